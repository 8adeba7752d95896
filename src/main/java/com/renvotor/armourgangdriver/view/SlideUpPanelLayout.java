/*
 * Layout of two stacked children. The first fills the whole area. The second is a panel whose top
 * sits a visible height above the bottom, with the rest of the panel pushed below the edge.
 * Vertical drags that start on the panel are intercepted when the panel can still move that way.
 * The panel follows the finger's movement and, on release, snaps fully open or back to its
 * collapsed height. mVisibleHeight is the state shared by the touch handlers and onLayout, and
 * every change to it is followed by requestLayout.
 */
package com.renvotor.armourgangdriver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 底部可上拉的面板：第一个子 View 铺满（如地图），第二个子 View 为面板，贴底显示
 * mPanelDefaultHeight 的高度，上拉可全部展开，下拉收回；松手时停在较近的一端。
 */
public class SlideUpPanelLayout extends ViewGroup {
    private final int mTouchSlop;
    /** 收起时面板露出的高度，未设置时面板全部展开 */
    private int mPanelDefaultHeight = -1;
    /** 面板当前露出的高度，-1 表示收起 */
    private int mVisibleHeight = -1;
    private boolean mDragging;
    private float mDownX, mDownY, mLastY;

    public SlideUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlideUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 收起时面板露出的高度（像素） */
    public void setmPanelDefaultHeight(int px) {
        mPanelDefaultHeight = px;
        // Resetting to -1 collapses the panel to the new height on the next layout.
        mVisibleHeight = -1;
        requestLayout();
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedHeight(View panel) {
        int full = panel.getMeasuredHeight();
        // A negative default means there is no collapsed size, so collapsed equals the full height
        // and there is nothing to drag.
        return mPanelDefaultHeight < 0 ? full : Math.min(mPanelDefaultHeight, full);
    }

    private int visibleHeight(View panel) {
        int collapsed = collapsedHeight(panel);
        // Clamps the stored height between collapsed and full, and maps -1 to collapsed. Example:
        // with collapsed 300 and full 900, a stored 1000 gives 900.
        return mVisibleHeight < 0 ? collapsed : Math.max(collapsed, Math.min(mVisibleHeight, panel.getMeasuredHeight()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        View panel = panel();
        if (panel != null) {
            // The panel gets the exact width but at most the parent's height, so a full-height
            // panel can cover the first child entirely.
            measureChild(panel, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        View panel = panel();
        if (panel != null) {
            // The panel keeps its measured height and only its top moves, so the part beyond the
            // visible height lies below the bottom edge.
            int top = height - visibleHeight(panel);
            panel.layout(0, top, width, top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Gestures that began above the panel, are still within touch slop, or are more
                // horizontal than vertical are left to the children.
                if (mDownY < panel.getTop() || Math.abs(dy) < mTouchSlop
                        || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
                    break;
                }
                int visible = visibleHeight(panel);
                // An upward drag (dy < 0) is taken while the panel is not fully open. A downward
                // drag is taken only while the panel is above its collapsed height and the content
                // under the finger cannot scroll further up, so an inner list scrolls first.
                if (dy < 0 && visible < panel.getMeasuredHeight()) {
                    mDragging = true;
                } else if (dy > 0 && visible > collapsedHeight(panel)
                        && !canScrollUp(panel, mDownX, mDownY - panel.getTop())) {
                    mDragging = true;
                }
                // Updating mLastY here makes onTouchEvent move from the last intercepted position
                // rather than from the down point.
                mLastY = ev.getY();
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // 点在面板的空白处也可以拖动
                return ev.getY() >= panel.getTop();
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                // Moving the finger down (a positive delta) reduces the visible height. The stored
                // value may go out of range; visibleHeight clamps it whenever it is read.
                mVisibleHeight = visibleHeight(panel) - (int) (ev.getY() - mLastY);
                mLastY = ev.getY();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int collapsed = collapsedHeight(panel);
                    int full = panel.getMeasuredHeight();
                    // Snaps to the nearer end. With collapsed 300 and full 900, a visible 650
                    // gives 1300 > 1200 and opens fully. A visible 550 gives 1100 and collapses to
                    // -1.
                    mVisibleHeight = visibleHeight(panel) * 2 > collapsed + full ? full : -1;
                    requestLayout();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** view 内的点 (x, y) 处是否有还能向上滚动的 View */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked last to first, so the topmost one is tried first. Only the
            // first visible child under the point is followed. The point is moved into that
            // child's coordinates by adding the group's scroll and subtracting the child's offset.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cx < child.getWidth()
                        && cy >= 0 && cy < child.getHeight()) {
                    return canScrollUp(child, cx, cy);
                }
            }
        }
        return false;
    }
}
