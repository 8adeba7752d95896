/*
 * Stand-in for the AMap search SDK's DistanceSearch: computes the straight (haversine) line from
 * each origin to the destination and a duration at 40 km/h, on a worker thread, and answers the
 * listener on the main thread with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    /** Code for a query without origins or destination. */
    private static final int CODE_INVALID_PARAMS = 1901;

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type;

        public DistanceQuery() {
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** 0 straight line, 1 driving; both are measured along the straight line here. */
        public void setType(int type) {
            this.type = type;
        }
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        // The app reuses one query object, so its points are taken now, not on the worker.
        List<LatLonPoint> origins = query.origins == null ? new ArrayList<>()
                : new ArrayList<>(query.origins);
        LatLonPoint destination = query.destination;
        Places.async(() -> {
            List<DistanceItem> items = new ArrayList<>();
            if (origins.isEmpty() || destination == null) {
                DistanceResult empty = new DistanceResult(items);
                return () -> deliver(empty, CODE_INVALID_PARAMS);
            }
            for (LatLonPoint origin : origins) {
                double metres = Places.distance(origin.getLatitude(), origin.getLongitude(),
                        destination.getLatitude(), destination.getLongitude());
                items.add(new DistanceItem((float) metres, (float) Places.drivingSeconds(metres)));
            }
            DistanceResult result = new DistanceResult(items);
            return () -> deliver(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void deliver(DistanceResult result, int code) {
        if (listener != null) {
            listener.onDistanceSearched(result, code);
        }
    }
}
