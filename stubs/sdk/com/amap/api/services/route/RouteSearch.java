/*
 * Stand-in for the AMap search SDK's RouteSearch (drive route planning): the route runs in
 * straight legs from the start through the waypoints to the end, measured along the great circle,
 * with a duration at 40 km/h; computed on a worker thread and answered on the main thread with
 * code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    /** Code for a query without start or end. */
    private static final int CODE_INVALID_PARAMS = 1901;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;

        /** Avoided areas and roads are accepted but not used: the route is a straight line. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        Places.async(() -> {
            if (query == null || query.fromAndTo == null || query.fromAndTo.from == null
                    || query.fromAndTo.to == null) {
                return () -> deliver(null, CODE_INVALID_PARAMS);
            }
            List<LatLonPoint> points = new ArrayList<>();
            points.add(query.fromAndTo.from);
            if (query.passedByPoints != null) {
                points.addAll(query.passedByPoints);
            }
            points.add(query.fromAndTo.to);
            List<DriveStep> steps = new ArrayList<>();
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1);
                LatLonPoint b = points.get(i);
                metres += Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(),
                        b.getLongitude());
                steps.add(new DriveStep(Arrays.asList(a, b)));
            }
            DrivePath path = new DrivePath(steps, (float) metres,
                    Math.round(Places.drivingSeconds(metres)));
            DriveRouteResult result = new DriveRouteResult(new ArrayList<>(Arrays.asList(path)));
            return () -> deliver(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void deliver(DriveRouteResult result, int code) {
        if (listener != null) {
            listener.onDriveRouteSearched(result, code);
        }
    }
}
