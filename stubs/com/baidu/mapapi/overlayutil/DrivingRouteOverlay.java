/*
 * Stand-in for DrivingRouteOverlay of the Baidu map SDK's overlay utilities (not served on Maven
 * Central): the markers of a driving route on a map.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay<DrivingRouteLine> {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine route) {
        setRoute(route);
    }
}
