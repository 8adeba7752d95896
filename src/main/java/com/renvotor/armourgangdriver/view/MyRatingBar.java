/*
 * Custom view that draws five stars from a path and turns a touch position into a whole-star
 * rating. setStar stores the value and redraws. onDraw lights the first round(mStar) stars.
 * Touches map the x position to a star, call setStar, and notify the listener only when the value
 * changes. The view's size comes from the fixed star size and spacing plus padding.
 */
package com.renvotor.armourgangdriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.DensityUtils;

/**
 * 五角星评分条：默认 4 星，点按或滑动选整星；setClickable(false) 后只显示。
 */
public class MyRatingBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpace;
    private final int mOnColor;
    private final int mOffColor;
    /**
     * Stored as a float, so setStar accepts fractional values, but touches only ever set whole
     * numbers from 1 to 5.
     */
    private float mStar = 4;
    private OnRatingChangeListener mListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = DensityUtils.dip2px(context, 22);
        mStarSpace = DensityUtils.dip2px(context, 8);
        mOnColor = ContextCompat.getColor(context, R.color.orangef1);
        mOffColor = ContextCompat.getColor(context, R.color.line_gray);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** 设置星数（0–5） */
    public void setStar(float star) {
        // Clamped to the range 0–5; for example, 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is five stars plus four gaps plus padding. resolveSize then honours an exact or
        // at-most spec from the parent.
        int width = getPaddingLeft() + getPaddingRight() + mStarSize * STAR_COUNT + mStarSpace * (STAR_COUNT - 1);
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            starPath(left, getPaddingTop(), mStarSize);
            // Math.round decides which stars are lit, so 3.5 lights four stars and 3.4 lights
            // three.
            mPaint.setColor(i < Math.round(mStar) ? mOnColor : mOffColor);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    private void starPath(float left, float top, float size) {
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            // The ten points alternate between the outer and inner radius every 36°. Starting at
            // -90° makes the first point the top tip.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // Returning false when the bar is not clickable leaves touches to the parent, which
            // makes the bar display-only.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star plus its gap forms one slot. With a 44px star and a 16px gap, x=130
                // gives 130/60=2, so star 3. A touch in a gap counts for the star to its left, and
                // positions before or past the row clamp to 1 or 5.
                int star = Math.max(1, Math.min(STAR_COUNT, (int) (x / (mStarSize + mStarSpace)) + 1));
                // Comparing this int with the float mStar skips repeated callbacks while the
                // finger moves within the same star.
                if (star != mStar) {
                    setStar(star);
                    if (mListener != null) {
                        mListener.onRatingChange(star);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Calling performClick on release runs any OnClickListener set on the bar once
                    // per gesture.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
