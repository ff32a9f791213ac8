/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (not served on Maven Central). Planning a route
 * needs the road and transit network, which is not here, so the stand-in computes only what it
 * can: points less than 100 m apart give ST_EN_TOO_NEAR; otherwise a search answers the routes of
 * its kind that were given to the stand-in (give(...), as a test does), else RESULT_NOT_FOUND. The
 * listener is told on the main thread, after the call returns.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {

    private static final double TOO_NEAR_METRES = 100;

    private static final List<TransitRouteLine> givenTransit = new ArrayList<>();
    private static final List<DrivingRouteLine> givenDriving = new ArrayList<>();
    private static final List<WalkingRouteLine> givenWalking = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    /** Gives the stand-in a route that searches of its kind (transit, driving, walking) answer. */
    public static void give(RouteLine<?> route) {
        if (route instanceof TransitRouteLine) {
            givenTransit.add((TransitRouteLine) route);
        } else if (route instanceof DrivingRouteLine) {
            givenDriving.add((DrivingRouteLine) route);
        } else if (route instanceof WalkingRouteLine) {
            givenWalking.add((WalkingRouteLine) route);
        }
    }

    /** Forgets the given routes. */
    public static void clearGiven() {
        givenTransit.clear();
        givenDriving.clear();
        givenWalking.clear();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        // The option's city is never read here, while the SDK's transit search looks the route up
        // in that city.
        final SearchResult.ERRORNO error = errorFor(option.from, option.to, givenTransit);
        final List<TransitRouteLine> routes = new ArrayList<>(givenTransit);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(new TransitRouteResult(error, error == SearchResult.ERRORNO.NO_ERROR ? routes : null));
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final SearchResult.ERRORNO error = errorFor(option.from, option.to, givenDriving);
        final List<DrivingRouteLine> routes = new ArrayList<>(givenDriving);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(new DrivingRouteResult(error, error == SearchResult.ERRORNO.NO_ERROR ? routes : null));
            }
        });
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final SearchResult.ERRORNO error = errorFor(option.from, option.to, givenWalking);
        final List<WalkingRouteLine> routes = new ArrayList<>(givenWalking);
        return post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(new WalkingRouteResult(error, error == SearchResult.ERRORNO.NO_ERROR ? routes : null));
            }
        });
    }

    private boolean post(Runnable tell) {
        if (listener == null) {
            return false;
        }
        return main.post(tell);
    }

    private static SearchResult.ERRORNO errorFor(PlanNode from, PlanNode to, List<?> given) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            return SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        if (distanceMetres(from.getLocation(), to.getLocation()) < TOO_NEAR_METRES) {
            return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        }
        return given.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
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
