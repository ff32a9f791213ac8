/*
 * Stand-in for OverlayManager of the Baidu map SDK's overlay utilities (not served on Maven
 * Central): puts a group of markers on a map together, takes them off again, and zooms the map
 * to show them all. It listens for taps on its markers.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    /** Width, in dp, the span is fitted into by zoomToSpan (a phone-sized map). */
    private static final double FIT_DP = 300;

    protected final BaiduMap baiduMap;
    private final List<Marker> markers = new ArrayList<>();

    protected OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The markers this overlay consists of. */
    protected abstract List<OverlayOptions> getOverlayOptions();

    /** Puts the markers on the map, replacing those this overlay put there before. */
    public final void addToMap() {
        for (Marker marker : markers) {
            if (marker != null) {
                marker.remove();
            }
        }
        markers.clear();
        for (OverlayOptions options : getOverlayOptions()) {
            // A null entry (a point without a position) keeps the places of those after it.
            markers.add(options == null ? null : baiduMap.addOverlay(options));
        }
    }

    /** The markers on the map, in the order of getOverlayOptions (null where none was added). */
    protected final List<Marker> getMarkers() {
        return markers;
    }

    /** Centres the map on the markers and zooms so that they all show. */
    public void zoomToSpan() {
        double minX = 1, maxX = 0, minY = 1, maxY = 0;
        for (Marker marker : markers) {
            if (marker == null) {
                continue;
            }
            LatLng p = marker.getPosition();
            double x = (p.longitude + 180.0) / 360.0;
            double rad = Math.toRadians(Math.max(-85.0, Math.min(85.0, p.latitude)));
            double y = (1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        if (minX > maxX) {
            return;
        }
        double span = Math.max(maxX - minX, maxY - minY);
        float zoom = span <= 0 ? 16f : (float) Math.floor(Math.log(FIT_DP / (256.0 * span)) / Math.log(2));
        double centerY = (minY + maxY) / 2.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * centerY))));
        double longitude = (minX + maxX) / 2.0 * 360.0 - 180.0;
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(Math.max(3f, Math.min(19f, zoom))));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }
}
