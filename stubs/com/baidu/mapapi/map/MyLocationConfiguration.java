/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration (not served on Maven Central): how the
 * device's own position is drawn - mode, whether its direction is shown, and its icon.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    /**
     * The SDK also has FOLLOWING and COMPASS modes; only NORMAL exists here.
     */
    public enum LocationMode {
        NORMAL
    }

    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor icon;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.icon = icon;
    }
}
