/*
 * Stand-in for the AMap navigation SDK's AMapNaviView: a plain view (an empty FrameLayout) with
 * the lifecycle calls a navigation screen forwards; its options decide whether it keeps the
 * screen on. Nothing is drawn.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewOptions options = new AMapNaviViewOptions();

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        setKeepScreenOn(options.screenAlwaysBright);
    }

    public void onCreate(Bundle savedInstanceState) {
        setKeepScreenOn(options.screenAlwaysBright);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        setKeepScreenOn(false);
    }
}
