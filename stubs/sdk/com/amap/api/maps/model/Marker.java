/*
 * Stand-in for the AMap map SDK's Marker: a marker kept by the map (position, title, snippet,
 * info window state); remove() takes it off the map. Nothing is drawn.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import java.util.List;

public class Marker {
    private final List<Marker> markers;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixelPosition;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    /** markers is the list of the map that keeps this marker. */
    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
        markers.add(this);
    }

    public void remove() {
        markers.remove(this);
        infoWindowShown = false;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixelPosition = null;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Pins the marker to a screen point, whatever the map's camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = markers.contains(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public String toString() {
        return "Marker " + title + " / " + snippet + " at "
                + (pixelPosition != null ? "pixel " + pixelPosition : String.valueOf(position));
    }
}
