/*
 * Stand-in for TransitRouteOverlay of the Baidu map SDK's overlay utilities (not served on Maven
 * Central): the markers of a transit route on a map.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay<TransitRouteLine> {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine route) {
        setRoute(route);
    }
}
