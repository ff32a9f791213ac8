/*
 * Stand-in for the Baidu map SDK's Marker (not served on Maven Central): a marker on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

    private final BaiduMap map;
    final LatLng position;
    final String title;
    final BitmapDescriptor icon;
    final int zIndex;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Takes the marker off the map. */
    public void remove() {
        map.removeMarker(this);
    }
}
