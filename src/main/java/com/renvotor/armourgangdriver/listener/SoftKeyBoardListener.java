/*
 * Reports the soft keyboard showing and hiding. It compares the window's visible height across
 * global layouts of the activity's decor view with a remembered height.
 */
package com.renvotor.armourgangdriver.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出与收起：比较窗口可见区域高度的变化。
 */
public class SoftKeyBoardListener {
    /** 可见高度变化超过这个值（像素）才算键盘弹出或收起 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the starting height; no callback is made.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int change = rootViewVisibleHeight - visibleHeight;
                // Changes of 200px or less are ignored and leave the stored height as it is. For
                // example, 1800px shrinking to 1000px gives a change of 800 and calls
                // keyBoardShow(800).
                if (listener == null || Math.abs(change) <= MIN_KEYBOARD_HEIGHT) {
                    return;
                }
                if (change > 0) {
                    listener.keyBoardShow(change);
                } else {
                    listener.keyBoardHide(-change);
                }
                // The new height becomes the baseline only after a reported change, so returning
                // from 1000 to 1800 calls keyBoardHide(800).
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // No instance is returned. Each call registers another layout observer on the decor view.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
