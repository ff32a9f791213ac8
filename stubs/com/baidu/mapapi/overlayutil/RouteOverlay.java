/*
 * Part of the stand-in for the Baidu map SDK's overlay utilities (not served on Maven Central):
 * the markers of one route - its start, one per step (titled with the step's instructions) and
 * its end. Tapping a step's marker calls onRouteNodeClick with the step's index.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {

    private L route;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    void setRoute(L route) {
        this.route = route;
    }

    /** Icon of the start; null for the map's plain marker. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Icon of the end; null for the map's plain marker. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** Told when the marker of step index is tapped; true when handled. */
    public boolean onRouteNodeClick(int index) {
        return false;
    }

    @Override
    protected final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (route == null) {
            return options;
        }
        addNode(options, route.getStarting(), "起点", getStartMarker(), 10);
        for (RouteStep step : route.getAllStep()) {
            addNode(options, step.getEntrace(), step.getInstructions(), null, 10);
        }
        addNode(options, route.getTerminal(), "终点", getTerminalMarker(), 10);
        return options;
    }

    private static void addNode(List<OverlayOptions> options, RouteNode node, String title,
                                BitmapDescriptor icon, int zIndex) {
        if (node != null && node.getLocation() != null) {
            options.add(new MarkerOptions().position(node.getLocation()).title(title).icon(icon).zIndex(zIndex));
        } else {
            // Keeps step markers at the index of their step.
            options.add(null);
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        int index = getMarkers().indexOf(marker);
        int stepCount = route == null ? 0 : route.getAllStep().size();
        // Marker 0 is the start; markers 1..stepCount are the steps.
        if (index >= 1 && index <= stepCount) {
            return onRouteNodeClick(index - 1);
        }
        return false;
    }
}
