/*
 * Stand-in for the AMap navigation SDK's AMapNaviListener: the callbacks that the stand-in
 * AMapNavi makes, all on the main thread.
 */
package com.amap.api.navi;

import com.amap.api.navi.model.NaviInfo;

public interface AMapNaviListener {
    /** After the listener is added: navigation can be used. */
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    /** type is the value given to startNavi. */
    void onStartNavi(int type);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onArriveDestination();
}
