/*
 * Returns the most recent cached fix from the system location service without requesting a new
 * one.
 */
package com.renvotor.armourgangdriver.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取系统最近一次定位。
 */
public class GPSUtils {
    private final LocationManager locationManager;

    private GPSUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        return new GPSUtils(context);
    }

    /**
     * 依次取 GPS、网络定位；都没有时返回 null
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        // GPS is tried first. A disabled provider, or one with no cached fix, falls through to the
        // network provider, and null means neither had a fix. Location permission must already be
        // granted; the lint check is suppressed, not enforced.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }
}
