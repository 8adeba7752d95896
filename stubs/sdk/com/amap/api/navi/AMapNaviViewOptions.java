/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions: whether the navigation view keeps
 * the screen on.
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean screenAlwaysBright = true;

    public void setScreenAlwaysBright(boolean bright) {
        this.screenAlwaysBright = bright;
    }
}
