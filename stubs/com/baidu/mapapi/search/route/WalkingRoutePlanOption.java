/*
 * Stand-in for the Baidu map SDK's WalkingRoutePlanOption (not served on Maven Central): what a
 * walking route search is asked - from where to where.
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
