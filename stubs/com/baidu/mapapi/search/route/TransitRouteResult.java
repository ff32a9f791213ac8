/*
 * Stand-in for the Baidu map SDK's TransitRouteResult (not served on Maven Central): the routes a
 * transit search found, or the error saying why there are none.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransitRouteResult extends SearchResult {

    private final List<TransitRouteLine> routeLines;

    public TransitRouteResult(ERRORNO error, List<TransitRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines == null ? Collections.<TransitRouteLine>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(routeLines));
    }

    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
