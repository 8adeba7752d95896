/*
 * Stand-in for the AMap map SDK's MarkerOptions: how a marker to be added looks (icon, anchor)
 * and whether it can be dragged.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    boolean draggable;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
