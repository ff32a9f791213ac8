/*
 * Stand-in for the Baidu map SDK's DrivingRouteResult (not served on Maven Central): the routes a
 * driving search found, or the error saying why there are none.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines;

    public DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines == null ? Collections.<DrivingRouteLine>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(routeLines));
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
