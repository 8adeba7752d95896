/*
 * Stand-in for the AMap map SDK's MapView: a plain view (an empty FrameLayout with a land-coloured
 * background) holding the AMap controller. It keeps the camera across onSaveInstanceState and
 * onCreate, tells the map it is loaded after onCreate, hands taps to the map and deactivates the
 * map's location source in onDestroy. No tiles are drawn.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap();
    private float tapX = -1;
    private float tapY = -1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (c != null && c.length == 5) {
                map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2],
                        (float) c[3], (float) c[4]));
            }
        }
        new Handler(Looper.getMainLooper()).post(map::loaded);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCamera();
        outState.putDoubleArray(STATE_CAMERA, new double[] {
            c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A click without a touch point (e.g. from a test) taps the centre of the map. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = tapX >= 0 ? tapX : getWidth() / 2f;
        float y = tapY >= 0 ? tapY : getHeight() / 2f;
        tapX = -1;
        tapY = -1;
        map.tap(x, y, getWidth(), getHeight());
        return handled;
    }
}
