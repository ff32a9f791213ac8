/*
 * Stand-in for the Baidu map SDK's BaiduMap (not served on Maven Central): the state of one plain
 * map view - centre and zoom, markers, the shown info window, the device's own position and the
 * display switches - and the listeners for taps. It has no map tiles and no traffic data; the
 * MapView draws a plain background with the markers and positions on it.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Told once the map view has been laid out. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told when a marker is tapped; true when the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    float zoom = 12f;
    LatLng center;
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    boolean trafficEnabled;
    int mapType = MAP_TYPE_NORMAL;
    OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Same as setMapStatus: the stand-in map does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(3f, Math.min(21f, update.zoom));
        }
        if (update.center != null) {
            center = update.center;
        }
        view.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedCallback != null) {
                onMapLoadedCallback.onMapLoaded();
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Adds a marker; markers are the only overlays of the stand-in map. */
    public Marker addOverlay(OverlayOptions options) {
        // Other OverlayOptions, such as polyline or circle options, throw here in this stub, while
        // the real map accepts them and draws them as overlays of their own.
        if (!(options instanceof MarkerOptions) || ((MarkerOptions) options).position == null) {
            throw new IllegalArgumentException("a marker needs MarkerOptions with a position");
        }
        Marker marker = new Marker(this, (MarkerOptions) options);
        markers.add(marker);
        // The real map keeps its own centre when an overlay is added; this stub moves a map that
        // has no centre yet to its first marker, and setMyLocationData does the same with the
        // first position it is given.
        if (center == null) {
            center = marker.getPosition();
        }
        view.invalidate();
        return marker;
    }

    void removeMarker(Marker marker) {
        if (markers.remove(marker)) {
            view.invalidate();
        }
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    /** Removes the markers and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (center == null && data != null) {
            center = new LatLng(data.latitude, data.longitude);
        }
        view.invalidate();
    }

    /** The device's position last given to the map (null before the first). */
    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** The markers on the map, in the order they were added (stand-in only, for a look at the map). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    /** Kept as a switch: the stand-in has no traffic data to show. */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }
}
