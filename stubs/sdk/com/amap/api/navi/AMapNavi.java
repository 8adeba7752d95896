/*
 * Stand-in for the AMap navigation SDK's AMapNavi: plans a drive route as the straight
 * (great-circle) line from the start through the waypoints to the end, timed at 40 km/h, and
 * reports it to the listeners (onCalculateRouteSuccess). startNavi then drives it in simulated
 * time: onStartNavi, a NaviInfo at once and every second (on the main looper's clock), and
 * onArriveDestination at the end. All callbacks are posted to the main thread.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AMapNavi {
    /** Code for a route request without a start or an end. */
    private static final int ERROR_NO_POINTS = 2;
    private static final long STEP_MILLIS = 1000;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Runnable driveTask = this::drive;
    private int routeId;
    private double routeLength = -1;
    private double retainDistance;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            handler.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            });
        }
    }

    /** Uses the first point of from and of to; strategy is accepted but the line is straight. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
            List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            post(l -> l.onCalculateRouteFailure(ERROR_NO_POINTS));
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            length += Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(),
                    b.getLongitude());
        }
        stopNavi();
        routeLength = length;
        int id = ++routeId;
        post(l -> l.onCalculateRouteSuccess(new int[] {id}));
        return true;
    }

    /** Starts driving the last planned route; false when none was planned. */
    public boolean startNavi(int type) {
        if (routeLength < 0) {
            return false;
        }
        handler.removeCallbacks(driveTask);
        navigating = true;
        retainDistance = routeLength;
        NaviInfo info = info();
        post(l -> l.onStartNavi(type));
        post(l -> l.onNaviInfoUpdate(info));
        handler.postDelayed(driveTask, STEP_MILLIS);
        return true;
    }

    public void stopNavi() {
        navigating = false;
        handler.removeCallbacks(driveTask);
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void drive() {
        if (!navigating) {
            return;
        }
        // Metres driven in one step at the speed behind Places.drivingSeconds.
        double metresPerStep = (STEP_MILLIS / 1000.0) / Places.drivingSeconds(1);
        retainDistance -= metresPerStep;
        if (retainDistance < 1) {
            retainDistance = 0;
        }
        NaviInfo info = info();
        forEach(l -> l.onNaviInfoUpdate(info));
        if (retainDistance == 0) {
            navigating = false;
            forEach(AMapNaviListener::onArriveDestination);
        } else {
            handler.postDelayed(driveTask, STEP_MILLIS);
        }
    }

    private NaviInfo info() {
        return new NaviInfo((int) Math.round(retainDistance),
                (int) Math.round(Places.drivingSeconds(retainDistance)));
    }

    private void post(Consumer<AMapNaviListener> call) {
        handler.post(() -> forEach(call));
    }

    private void forEach(Consumer<AMapNaviListener> call) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            call.accept(listener);
        }
    }
}
