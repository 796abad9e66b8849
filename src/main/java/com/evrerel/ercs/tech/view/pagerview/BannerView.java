/*
 * Draws a row of page indicator dots, filled for the current position and outlined for the rest,
 * centred horizontally in the content area. setToatlSize and setChangePosition store the count and
 * index and request a redraw. onMeasure caches the content size that onDraw scales the dots from.
 */
package com.evrerel.ercs.tech.view.pagerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrerel.ercs.tech.view.R;

public class BannerView extends View {
    private Paint mRipplePaint = new Paint();
    private int totalSize = 0;
    private int position = 0;

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Content width and height after padding, set in onMeasure; onDraw draws nothing until both
     * are positive, and nothing at all for fewer than two pages.
     */
    private float mBitmapWidth;
    private float mBitmapHeight;

    private void initView() {
        mRipplePaint.setAntiAlias(true);
        mRipplePaint.setStyle(Paint.Style.FILL);
    }

    public void setToatlSize(int size) {
        totalSize = size;
        invalidate();
    }

    public void setChangePosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mBitmapWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mBitmapHeight = getMeasuredHeight() - getPaddingTop()
                - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapWidth > 0 && mBitmapHeight > 0 && totalSize > 1) {
            // Each dot's diameter is three fifths of the content height, and the row spans 2n+1
            // diameters so dots alternate with equal gaps. For height 50, n=3 and width 400:
            // circle 30, row width 210, left edge 95, centres at x 140, 200 and 260, radius 15, y
            // 25.
            float circle = mBitmapHeight * 3 / 5;
            float width = circle * (totalSize * 2 + 1);
            for (int i = 0; i < totalSize; i++) {
                // A position outside 0..totalSize-1 leaves every dot outlined.
                if (i == position) {
                    mRipplePaint.setColor(getResources().getColor(R.color.indexgray));
                    mRipplePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle((mBitmapWidth - width) / 2 + (((i + 1) * 2) - 1) * circle + circle / 2, mBitmapHeight / 2, circle / 2, mRipplePaint);
                } else {
                    mRipplePaint.setColor(getResources().getColor(R.color.indexgray));
                    mRipplePaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle((mBitmapWidth - width) / 2 + (((i + 1) * 2) - 1) * circle + circle / 2, mBitmapHeight / 2, circle / 2, mRipplePaint);
                }
            }
        }
    }
}
