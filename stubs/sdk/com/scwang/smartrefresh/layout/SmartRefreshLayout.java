/*
 * Stand-in for SmartRefreshLayout 1.0.x (pull to refresh): a FrameLayout holding its content
 * view. A pull down while the content is at its top, or autoRefresh(), calls onRefresh; a pull up
 * while the content is at its end, or autoLoadmore(), calls onLoadmore; both synchronously, on
 * the thread that pulls. A text header or footer shows until finishRefresh() / finishLoadmore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** How far (dp) a pull must go to start a refresh or load-more. */
    private static final int PULL_DISTANCE_DP = 60;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreWhenContentNotFull;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(context, "正在刷新...", Gravity.TOP);
        footer = indicator(context, "正在加载...", Gravity.BOTTOM);
    }

    private static TextView indicator(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(GONE);
        return view;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    /** The first colour is the header and footer background, the second their text colour. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            int background = getResources().getColor(colorIds[0], getContext().getTheme());
            header.setBackgroundColor(background);
            footer.setBackgroundColor(background);
        }
        if (colorIds.length > 1) {
            int text = getResources().getColor(colorIds[1], getContext().getTheme());
            header.setTextColor(text);
            footer.setTextColor(text);
        }
        return this;
    }

    /** Whether a pull up loads more also when the content does not fill the layout. */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        this.loadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Starts a refresh as a pull down would; false while one is running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as a pull up at the end would; false while one is running. */
    public boolean autoLoadmore() {
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        show(footer);
        if (listener != null) {
            listener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    private void show(TextView indicator) {
        if (indicator.getParent() == null) {
            addView(indicator);
        }
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    /** The content: the first child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        if (content == null || content.canScrollVertically(1)) {
            return false;
        }
        return loadmoreWhenContentNotFull || content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && !refreshing && !loading) {
            float dy = event.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            float pull = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            if (dy >= pull && canPullDown()) {
                autoRefresh();
            } else if (dy <= -pull && canPullUp()) {
                autoLoadmore();
            }
        }
        return true;
    }
}
