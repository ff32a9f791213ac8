/*
 * Stand-in for the Baidu map SDK's route step (not served on Maven Central): one step of a route,
 * with the point where it begins ("entrace", spelled as the SDK spells it) and its instructions.
 */
package com.baidu.mapapi.search.core;

public class RouteStep {

    private final RouteNode entrace;
    private final String instructions;

    public RouteStep(RouteNode entrace, String instructions) {
        this.entrace = entrace;
        this.instructions = instructions;
    }

    public RouteNode getEntrace() {
        return entrace;
    }

    public String getInstructions() {
        return instructions;
    }
}
