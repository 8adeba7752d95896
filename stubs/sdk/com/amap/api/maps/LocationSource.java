/*
 * Stand-in for the AMap map SDK's LocationSource: an app-side source of device fixes for the
 * map's my-location layer. The map activates it when my-location is enabled and deactivates it
 * when disabled or destroyed.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
