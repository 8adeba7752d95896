/*
 * Stand-in for the AMap map SDK's AMapUtils: the straight-line (great-circle) distance between
 * two points, in metres.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.Places;

public final class AMapUtils {
    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) Places.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
