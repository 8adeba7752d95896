/*
 * Puts a full-size RecyclerView together with a 24dp letter bar on the right and an optional
 * centered overlay. The bar draws the group letters from the adapter. On touch it calls
 * onIndexTouched, which shows the letter in the overlay and scrolls the list so that letter's
 * title row is at the top. The letters are refreshed whenever the adapter reports a full data
 * change. Scrolling needs setAdapter to have been called; the layout manager is set separately
 * through setLayoutManager.
 */
package com.renvotor.armourgangdriver.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带字母索引条的列表：右侧字母条按下或滑动时，列表滚到该字母的分组。
 */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mOverlay;
    private IndexableAdapter<?> mAdapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        // The list is added first, so the bar and overlay added later draw above it.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(DensityUtils.dip2px(context, 24), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 排序方式。只有按拼音排序一种（0），其他值也按拼音排序
     */
    public void setCompareMode(int mode) {
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // Only onChanged is overridden. setDatas triggers it through notifyDataSetChanged;
        // finer-grained notifications do not refresh the bar.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mIndexBar.setIndexes(mAdapter.getIndexList());
            }
        });
        mIndexBar.setIndexes(adapter.getIndexList());
    }

    /**
     * 滑动字母条时在屏幕中间显示当前字母
     */
    public void setOverlayStyle_Center() {
        // Calling this again keeps the first overlay and does not add a second view.
        if (mOverlay != null) {
            return;
        }
        int size = DensityUtils.dip2px(getContext(), 70);
        mOverlay = new TextView(getContext());
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(36);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    private void onIndexTouched(String index) {
        if (mOverlay != null) {
            // null means the finger was lifted or the gesture was cancelled, so the overlay is
            // hidden.
            if (index == null) {
                mOverlay.setVisibility(GONE);
            } else {
                mOverlay.setText(index);
                mOverlay.setVisibility(VISIBLE);
            }
        }
        if (index == null || mAdapter == null) {
            return;
        }
        int position = mAdapter.getPositionOfIndex(index);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // An offset of 0 puts the title row at the very top. Plain scrollToPosition only scrolls
        // until the row is visible somewhere on screen.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * 右侧竖排字母条
     */
    private class IndexBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Cap on a cell's height (18dp). With few letters the column is shorter than the bar and
         * is centered vertically.
         */
        private final int mMaxCellHeight;
        private List<String> mIndexes = new ArrayList<>();
        private String mTouched;

        IndexBar(Context context) {
            super(context);
            mMaxCellHeight = DensityUtils.dip2px(context, 18);
            mPaint.setColor(ContextCompat.getColor(context, R.color.center_text_color));
            mPaint.setTextSize(DensityUtils.dip2px(context, 12));
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setIndexes(List<String> indexes) {
            mIndexes = indexes;
            invalidate();
        }

        private float cellHeight() {
            // Cells share the bar height equally, up to the cap. For example, 5 letters in a
            // 1000px bar would get 200px each but are capped at 18dp, which is 54px at density 3.
            // An empty list gives 0.
            return mIndexes.isEmpty() ? 0 : Math.min((float) getHeight() / mIndexes.size(), mMaxCellHeight);
        }

        private float top() {
            // Leftover space is split evenly above and below the column. For a 1000px bar with 5
            // cells of 54px, the top is (1000 - 270) / 2 = 365.
            return (getHeight() - cellHeight() * mIndexes.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = cellHeight();
            float top = top();
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (int i = 0; i < mIndexes.size(); i++) {
                // ascent is negative, so subtracting ascent and descent and halving places the
                // glyph's vertical center on the cell's center.
                float baseline = top + cell * i + (cell - fm.ascent - fm.descent) / 2;
                canvas.drawText(mIndexes.get(i), getWidth() / 2f, baseline, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With no letters cellHeight is 0, so this avoids the division below. Returning false
            // leaves the touch unconsumed.
            if (mIndexes.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Positions above or below the column, even while dragging outside the view,
                    // are clamped to the first or last letter. For example, y = 400 with top 365
                    // and 54px cells gives (400 - 365) / 54 = 0.65, which becomes index 0.
                    int i = (int) ((event.getY() - top()) / cellHeight());
                    String index = mIndexes.get(Math.max(0, Math.min(i, mIndexes.size() - 1)));
                    // Moving within the same cell does not repeat the scroll or the overlay
                    // update.
                    if (!index.equals(mTouched)) {
                        mTouched = index;
                        onIndexTouched(index);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mTouched = null;
                    onIndexTouched(null);
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
