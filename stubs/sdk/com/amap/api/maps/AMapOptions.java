/*
 * Stand-in for the AMap map SDK's AMapOptions: the logo position constant the app passes to
 * UiSettings.setLogoPosition.
 */
package com.amap.api.maps;

public final class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;

    private AMapOptions() {
    }
}
