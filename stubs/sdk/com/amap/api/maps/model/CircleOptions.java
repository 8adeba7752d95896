/*
 * Stand-in for the AMap map SDK's CircleOptions: a circle overlay to be added, by its radius in
 * metres. Nothing is drawn.
 */
package com.amap.api.maps.model;

public class CircleOptions {
    double radius;

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }
}
