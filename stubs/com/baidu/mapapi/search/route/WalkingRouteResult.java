/*
 * Stand-in for the Baidu map SDK's WalkingRouteResult (not served on Maven Central): the routes a
 * walking search found, or the error saying why there are none.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

    private final List<WalkingRouteLine> routeLines;

    public WalkingRouteResult(ERRORNO error, List<WalkingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines == null ? Collections.<WalkingRouteLine>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(routeLines));
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
