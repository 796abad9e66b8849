/*
 * Vertical index bar that draws a column of section labels, symbols then A to Z then "#", in
 * equal-height slots. While the bar is touched it highlights the label under the finger.
 * dispatchTouchEvent maps the touch y to a slot index with getIndexByPoint and stores it in
 * mChoose. It reports the label to OnTouchingLetterChangedListener, mirrors it in an optional
 * TextView, and redraws. onSizeChanged must run before drawing or touching, because both read
 * mIndexbarRect, which is created there.
 */
package com.evrerel.ercs.tech.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    public static final String TAG = "SideBar";
    /**
     * 29 labels: the two symbols occupy indexes 0 and 1, A to Z occupy 2 to 27, and "#" is 28.
     */
    public String[] mSections = {"↑", "☆", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index of the highlighted label, or -1 when nothing is selected and the bar is drawn idle.
     */
    private int mChoose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;
    //文本缩放密度，用于计算文字大小
    float mScaledDensity = 1;

    /**
     * Width and height of view in pixel.
     */
    private int mViewHeight;
    private int mViewWith;
    /**
     * Width and margin of index bar in pixel.
     */
    private final float mIndexbarWidth;
    private final float mIndexbarMargin;
    /**
     * Density
     */
    private final float mDensity;
    /**
     * The bounds of index bar.
     */
    private RectF mIndexbarRect;
    /**
     * Set on ACTION_DOWN. MOVE and UP events are only handled while it is true.
     */
    private boolean mIsIndexing = false;


    public SideBar(Context context) {
        super(context);
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        mDensity = context.getResources().getDisplayMetrics().density;
        mIndexbarWidth = 15 * mDensity;
        // With a zero margin, the index rect covers the whole view.
        mIndexbarMargin = 0 * mDensity;
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        mDensity = context.getResources().getDisplayMetrics().density;
        mIndexbarWidth = 15 * mDensity;
        mIndexbarMargin = 0 * mDensity;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mIndexbarWidth = 15 * mDensity;
        mIndexbarMargin = 0 * mDensity;
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public TextView getTextView() {
        return this.mTextDialog;
    }


    /**
     * Maps an upper-case letter to its slot by subtracting 'A' and skipping the two symbols, for
     * example 'C' (67) gives 67 - 65 + 2 = 4, which is mSections[4] = "C". Characters with codes
     * below 63 wrap to a large char and fail the bound check, leaving mChoose unchanged.
     */
    public void setChoose(char c) {
        char select = (char) (c - 65 + 2);
        if (select < mSections.length) {
            mChoose = select;
        }
    }

    /**
     * When the view's size has changed, the bounds of index bar are calculated
     * again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWith = w;
        mViewHeight = h;
        // Rebuilt on every size change, so slot height and hit testing follow the current height.
        mIndexbarRect = new RectF(mIndexbarMargin, 0, mViewWith
                - mIndexbarMargin, mViewHeight);
    }

    /**
     * Draw indexbar in onDraw
     *
     * @see View#onDraw(Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw rect bg
        Paint indexbarPaint = new Paint();
        indexbarPaint.setColor(Color.BLACK);
        indexbarPaint.setAlpha(30);
        // The translucent black background appears only while a label is selected.
        if (mChoose >= 0) {
            canvas.drawRect(mIndexbarRect, indexbarPaint);
        }
        indexbarPaint.setAntiAlias(true);


        // draw text
        Paint indexPaint = new Paint();
        indexPaint.setAlpha(255);
        indexPaint.setAntiAlias(true);
        indexPaint.setTextSize(11 * mScaledDensity);
        float sectionHeight = mIndexbarRect.height() / mSections.length;
        // Centres the text's ascent-to-descent height inside one slot. For example, a 20px slot
        // with 14px text gives 3px of padding above.
        float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint
                .ascent())) / 2;
        // While touching, the chosen label is drawn dark blue and the others white. When idle, all
        // labels are black.
        for (int i = 0; i < mSections.length; i++) {
            if (mChoose >= 0) {
                if (mChoose == i)
                    indexPaint.setColor(0xFF004488);
                else
                    indexPaint.setColor(0xFFFFFFFF);
            } else {
                indexPaint.setColor(0xFF000000);
            }

            // x centres the label using half the view width (integer division). The baseline is
            // the slot top plus padding minus the negative ascent.
            canvas.drawText(
                    mSections[i],
                    mViewWith/2 - indexPaint.measureText(mSections[i])/2,
                    mIndexbarRect.top + i * sectionHeight
                            + paddingTop - indexPaint.ascent(), indexPaint);
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final float y = event.getY();
        // Every event recomputes the slot, including events whose y lies outside the bar. The
        // range checks below filter such indexes.
        mChoose = getIndexByPoint(y);

        // The listener is invoked without a null check, so setOnTouchingLetterChangedListener must
        // be called before the bar can be touched.
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsIndexing = true;
                if (mChoose >= 0 && mChoose < mSections.length)
                    listener.onTouchingLetterChanged(mSections[mChoose]);
                if (mTextDialog != null) {
                    if (mChoose >= 0 && mChoose < mSections.length) {
                        mTextDialog.setText(mSections[mChoose]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                }
                invalidate();
                // Returning true on DOWN keeps the following MOVE and UP events of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves only report while a DOWN on this view started indexing, and only for
                // in-range slots.
                if (mIsIndexing) {
                    if (mChoose >= 0 && mChoose < mSections.length)
                        listener.onTouchingLetterChanged(mSections[mChoose]);
                    if (mTextDialog != null) {
                        if (mChoose >= 0 && mChoose < mSections.length) {
                            mTextDialog.setText(mSections[mChoose]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP clears the selection, hides the dialog and calls onThouchFinish, but only
                // after an indexing DOWN.
                if (mIsIndexing) {
                    mIsIndexing = false;
                    mChoose = -1;
                    invalidate();
                    if (mTextDialog != null)
                        mTextDialog.setVisibility(View.INVISIBLE);
                    listener.onThouchFinish();
                    return true;
                }
                break;
            // Cancel hides the dialog and clears the highlight. It leaves mIsIndexing as it was
            // and does not call onThouchFinish.
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                if (mTextDialog != null)
                    mTextDialog.setVisibility(View.INVISIBLE);
                break;
        }

        return false;
    }

    private int getIndexByPoint(float y) {
        // A y at or below the bar's bottom maps to the last slot. Otherwise it is divided by the
        // slot height. For example, with a 580px bar and 29 labels, slots are 20px high, so y = 45
        // gives 2, which is "A". Values slightly above the top truncate toward 0, while y = -30
        // gives -1.
        return y >= mIndexbarRect.top + mIndexbarRect.height() - mIndexbarMargin ? mSections.length - 1
                : (int) ((y - mIndexbarRect.top - mIndexbarMargin) / ((mIndexbarRect.height() - 2 * mIndexbarMargin) / mSections.length));
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);

        /**
         * Called once when an indexing gesture ends with ACTION_UP.
         */
        public void onThouchFinish();
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }


}
