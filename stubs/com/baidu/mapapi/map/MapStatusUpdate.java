/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (not served on Maven Central): a change of the
 * map's zoom level or of its centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final float zoom;
    final LatLng center;

    MapStatusUpdate(float zoom, LatLng center) {
        this.zoom = zoom;
        this.center = center;
    }
}
