/*
 * Stand-in for the Umeng social SDK's SocializeConfig (not served on Maven Central): which
 * platforms a share panel offers, and (for all services) which platforms the app has set up
 * through their handlers.
 */
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class SocializeConfig {

    private static final Set<SHARE_MEDIA> SET_UP = EnumSet.noneOf(SHARE_MEDIA.class);

    /** Called by a platform's handler when the app adds it. */
    public static synchronized void addPlatform(SHARE_MEDIA platform) {
        SET_UP.add(platform);
    }

    public static synchronized boolean isPlatformSetUp(SHARE_MEDIA platform) {
        return SET_UP.contains(platform);
    }

    private final List<SHARE_MEDIA> platforms = new ArrayList<>();

    /** Sets the platforms offered, in this order. */
    public void a(SHARE_MEDIA... platforms) {
        this.platforms.clear();
        this.platforms.addAll(Arrays.asList(platforms));
    }

    public List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<>(platforms);
    }
}
