/*
 * Stand-in for the Baidu map SDK's RouteLine (not served on Maven Central): a planned route - its
 * start, its end and its steps.
 */
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteLine<T extends RouteStep> {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<T> steps;

    protected RouteLine(RouteNode starting, RouteNode terminal, List<T> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = Collections.unmodifiableList(new ArrayList<>(steps));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
