/*
 * Runs one navigation flow through AMap's shared navigator. Registering as a listener in
 * `onCreate` starts a chain: init success leads to a drive-route request, and route success leads
 * to GPS navigation. A failed route only shows a toast, and the remaining callbacks are empty
 * hooks. The navigator is stopped and destroyed in `onDestroy`.
 */
package com.renvotor.armourgangdriver.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 导航页基类：转发导航视图的生命周期；导航初始化后按子类的起点列表 sList、终点列表 eList 规划驾车路线，
 * 规划成功后开始导航。子类在 super.onCreate 之后设置 mAMapNaviView 并调用它的 onCreate。
 */
public class BaseNaviActivity extends AppCompatActivity implements AMapNaviListener {
    /** 驾车策略：默认（速度优先） */
    private static final int DRIVE_STRATEGY = 0;

    /**
     * Stays null until the subclass assigns it; every lifecycle forward below checks for null, so
     * a page without the view still works.
     */
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `getInstance` is given the application context, so the navigator does not hold this
        // activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registering here is what makes `onInitNaviSuccess` and the route callbacks reach this
        // activity.
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAMapNaviView != null) {
            mAMapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        // Navigation is stopped before the navigator is destroyed; both calls run even when no
        // view was set.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
        // Both lists are read by reflection at the moment init succeeds, so subclasses must fill
        // `sList` and `eList` before then. A missing field passes null, and no waypoints are
        // given.
        mAMapNavi.calculateDriveRoute(routeList("sList"), routeList("eList"), null, DRIVE_STRATEGY);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Starts real GPS guidance on the calculated route rather than a simulated run.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtils.showTextToast(this, "路线规划失败");
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onArriveDestination() {
    }

    /**
     * 子类声明的起点或终点列表（字段名 sList、eList），没有时为 null
     */
    @SuppressWarnings("unchecked")
    private List<NaviLatLng> routeList(String fieldName) {
        // Walks from the runtime class up through its superclasses and stops before
        // `BaseNaviActivity`, so fields declared here or higher are never read. For example, with
        // `MyNavi extends BaseNaviActivity`, only `MyNavi` is searched.
        for (Class<?> c = getClass(); c != BaseNaviActivity.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                // The unchecked cast is not verified at this point; a field of another element
                // type only fails later, when its elements are used.
                return (List<NaviLatLng>) field.get(this);
            } catch (NoSuchFieldException e) {
                // 到上一级类里找
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the search with null instead of trying superclasses.
                return null;
            }
        }
        return null;
    }
}
