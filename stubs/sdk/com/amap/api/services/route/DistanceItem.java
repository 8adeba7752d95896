/*
 * Stand-in for the AMap search SDK's DistanceItem: the straight-line distance from one origin to
 * the destination and the time to drive it at 40 km/h.
 */
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;
    private final float duration;

    DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
