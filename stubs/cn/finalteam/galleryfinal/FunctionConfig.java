/*
 * Stand-in for GalleryFinal's FunctionConfig (cn.finalteam.galleryfinal, not served on Maven
 * Central): the gallery's feature switches (camera, edit, crop, rotate, preview ...), set through
 * the builder's one-letter setters. The stand-in gallery has no screens of its own, so it keeps
 * the switches but nothing in it depends on them.
 */
package cn.finalteam.galleryfinal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FunctionConfig {

    private final Map<Character, Boolean> switches;

    private FunctionConfig(Map<Character, Boolean> switches) {
        this.switches = Collections.unmodifiableMap(new HashMap<>(switches));
    }

    public static class Builder {
        private final Map<Character, Boolean> switches = new HashMap<>();

        public Builder b(boolean enabled) {
            switches.put('b', enabled);
            return this;
        }

        public Builder c(boolean enabled) {
            switches.put('c', enabled);
            return this;
        }

        public Builder d(boolean enabled) {
            switches.put('d', enabled);
            return this;
        }

        public Builder e(boolean enabled) {
            switches.put('e', enabled);
            return this;
        }

        public Builder f(boolean enabled) {
            switches.put('f', enabled);
            return this;
        }

        public Builder k(boolean enabled) {
            switches.put('k', enabled);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(switches);
        }
    }
}
