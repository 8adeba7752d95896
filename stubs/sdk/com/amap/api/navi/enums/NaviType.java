/*
 * Stand-in for the AMap navigation SDK's NaviType: the kind of navigation passed to
 * AMapNavi.startNavi (the stand-in drives every kind the same way, in simulated time).
 */
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;

    private NaviType() {
    }
}
