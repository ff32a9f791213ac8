/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (not served on Maven Central). Planning a route
 * needs the road and transit network, which is not here, so the stand-in computes only what it
 * can: points less than 100 m apart give ST_EN_TOO_NEAR, anything else RESULT_NOT_FOUND. The
 * listener is told on the main thread, after the call returns.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private static final double TOO_NEAR_METRES = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final SearchResult.ERRORNO error = errorFor(option.from, option.to);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(new TransitRouteResult(error, null));
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final SearchResult.ERRORNO error = errorFor(option.from, option.to);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(new DrivingRouteResult(error, null));
            }
        });
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final SearchResult.ERRORNO error = errorFor(option.from, option.to);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(new WalkingRouteResult(error, null));
            }
        });
    }

    private boolean post(Runnable tell) {
        if (listener == null) {
            return false;
        }
        return main.post(tell);
    }

    private static SearchResult.ERRORNO errorFor(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            return SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        if (distanceMetres(from.getLocation(), to.getLocation()) < TOO_NEAR_METRES) {
            return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        }
        return SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }

    /** Great-circle distance (haversine). */
    private static double distanceMetres(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
