/*
 * Stand-in for the Baidu map SDK's OnGetRoutePlanResultListener (not served on Maven Central):
 * told the result of a route search, on the main thread.
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetWalkingRouteResult(WalkingRouteResult result);
}
