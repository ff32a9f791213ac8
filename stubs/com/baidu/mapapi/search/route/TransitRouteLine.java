/*
 * Stand-in for the Baidu map SDK's TransitRouteLine (not served on Maven Central): a public
 * transport route, whose steps are bus, subway or walking legs.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

    public TransitRouteLine(RouteNode starting, RouteNode terminal, List<TransitStep> steps) {
        super(starting, terminal, steps);
    }

    /** Kind of a transit leg (WAKLING is spelled as the SDK spells it). */
    public enum TransitRouteStepType {
        BUSLINE,
        SUBWAY,
        WAKLING
    }

    /** The vehicle of a bus or subway leg. */
    public static class VehicleInfo {
        private final String title;

        public VehicleInfo(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TransitStep extends RouteStep {
        private final TransitRouteStepType stepType;
        private final VehicleInfo vehicleInfo;

        public TransitStep(RouteNode entrace, String instructions, TransitRouteStepType stepType,
                           VehicleInfo vehicleInfo) {
            super(entrace, instructions);
            this.stepType = stepType;
            this.vehicleInfo = vehicleInfo;
        }

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }
    }
}
