/*
 * Stand-in for GalleryFinal's ThemeConfig (cn.finalteam.galleryfinal, not served on Maven
 * Central). The stand-in gallery has no screens, so the theme carries nothing.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
