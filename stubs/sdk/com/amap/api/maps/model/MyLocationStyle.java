/*
 * Stand-in for the AMap map SDK's MyLocationStyle: how the map shows the device's location. Only
 * the type matters here: with LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER the map does not move its
 * camera to new fixes; with the other types it does.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    int myLocationType = 4;
    long interval = 1000;
    int strokeColor;
    int radiusFillColor;
    float strokeWidth;
    BitmapDescriptor myLocationIcon;
    float anchorU = 0.5f;
    float anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
