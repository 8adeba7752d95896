/*
 * Stand-in for the AMap location SDK's AMapLocationClient: hands on to Android's LocationManager
 * (the newest last-known fix of the GPS, network and passive providers; Robolectric lets a test
 * or the start set one) and delivers it on the main thread as an AMapLocation whose address comes
 * from the stand-in's place data (nearest district and places); errorCode 0 for a fix, else 12
 * (no permission), 13 (no fix) or 15 (mock fix refused). Locates once, or again every interval
 * until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    /** A place this close (metres) to the fix gives its POI name and street address. */
    private static final double POI_RADIUS = 300;
    private static final String[] PROVIDERS = {
        LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
        LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locateTask = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locateTask);
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        AMapLocation location = currentLocation();
        if (option.onceLocation) {
            started = false;
        } else {
            handler.postDelayed(locateTask,
                    Math.max(option.interval, AMapLocationClientOption.MIN_INTERVAL));
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation currentLocation() {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location fix = manager == null ? null : manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException e) {
                // The device has no such provider.
            }
        }
        if (best == null) {
            return denied ? new AMapLocation(12, "缺少定位权限")
                    : new AMapLocation(13, "定位失败，没有可用的定位结果");
        }
        if (!option.mockEnable && best.isMock()) {
            return new AMapLocation(15, "定位结果是模拟位置，已被拒绝");
        }
        AMapLocation location = new AMapLocation(best);
        if (option.needAddress) {
            Places.Spot spot = Places.locate(best.getLatitude(), best.getLongitude(), POI_RADIUS);
            if (spot.district != null) {
                Places.District d = spot.district;
                location.setAddress(d.city.province, d.city.name, d.name, spot.formatAddress(),
                        d.adcode, d.city.citycode,
                        spot.nearby.isEmpty() ? "" : spot.nearby.get(0).name,
                        spot.areas.isEmpty() ? "" : spot.areas.get(0).name);
            }
        }
        return location;
    }
}
