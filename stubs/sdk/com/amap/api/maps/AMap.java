/*
 * Stand-in for the AMap map SDK's AMap (the map controller of a MapView): keeps the camera, the
 * markers and overlays and the listeners. Moving the camera calls the camera-change listener
 * (onCameraChange, then onCameraChangeFinish); enabling my-location activates the LocationSource
 * and, unless the style says otherwise, moves the camera to each fix; a tap on the view hits the
 * nearest marker within reach or else reports the tapped point. Nothing is rendered.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** The camera starts over 合肥市, the city of the stand-in's place data. */
    private static final CameraPosition START =
            new CameraPosition(new LatLng(31.820586, 117.227239), 10, 0, 0);
    /** A tap this close (pixels) to a marker's point hits the marker. */
    private static final int MARKER_REACH = 48;

    private CameraPosition camera = START;
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean sourceActive;
    private Location myLocation;

    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    AMap() {
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        stopSource();
        this.locationSource = source;
        if (myLocationEnabled) {
            startSource();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            startSource();
        } else {
            stopSource();
        }
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options);
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    /** Removes all markers and overlays. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        circles.clear();
        polylines.clear();
    }

    private void startSource() {
        if (locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(this::onMyLocation);
        }
    }

    private void stopSource() {
        if (locationSource != null && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    private void onMyLocation(Location location) {
        if (!sourceActive || location == null) {
            return;
        }
        myLocation = location;
        if (myLocationStyle.getMyLocationType()
                != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
            moveCamera(CameraUpdateFactory.changeLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    void loaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void destroy() {
        stopSource();
    }

    CameraPosition getCamera() {
        return camera;
    }

    void setCamera(CameraPosition camera) {
        this.camera = camera;
    }

    /** A tap at pixel (x, y) of a view of the given size, whose centre shows the camera target. */
    void tap(float x, float y, int width, int height) {
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude))
                / Math.pow(2, camera.zoom);
        double dx = (x - width / 2f) * metresPerPixel;
        double dy = (y - height / 2f) * metresPerPixel;
        LatLng point = new LatLng(camera.target.latitude - Math.toDegrees(dy / 6371000),
                camera.target.longitude + Math.toDegrees(
                        dx / (6371000 * Math.cos(Math.toRadians(camera.target.latitude)))));
        Marker hit = null;
        double best = MARKER_REACH * metresPerPixel;
        for (Marker marker : markers) {
            if (marker.getPosition() != null) {
                double d = AMapUtils.calculateLineDistance(point, marker.getPosition());
                if (d <= best) {
                    best = d;
                    hit = marker;
                }
            }
        }
        if (hit != null) {
            boolean consumed = markerClickListener != null
                    && markerClickListener.onMarkerClick(hit);
            if (!consumed) {
                // The map's own handling of a marker tap: it shows the marker's info window.
                hit.showInfoWindow();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}
