/*
 * Stand-in for the AMap search SDK's RideRouteResult: only a type of the route listener; the
 * stand-in plans drive routes only, so it never produces one.
 */
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}
