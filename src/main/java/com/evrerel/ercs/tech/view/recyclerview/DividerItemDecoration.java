/*
 * Reserves space after every row through getItemOffsets and draws the theme's listDivider drawable
 * into that space in onDraw. Both use size(), which is the divider's intrinsic height for vertical
 * lists and its width otherwise.
 */
package com.evrerel.ercs.tech.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between rows; orientation 1 is vertical, 0 horizontal (as
 * LinearLayoutManager).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;
    /**
     * Any orientation other than 1 is treated as horizontal.
     */
    public static final int VERTICAL_LIST = 1;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Read from the context's theme; recycle hands the TypedArray back for reuse, so it must
        // not be used after that.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    private int size() {
        // When the theme has no divider, no space is reserved and nothing is drawn.
        if (mDivider == null) return 0;
        return mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        // At least 1 px, so a drawable with no intrinsic size still shows as a thin line.
        int size = Math.max(size(), 1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // Example: a row with bottom 120, a bottom margin of 8 and a 2 px divider gets
                // bounds from 128 to 130, spanning the width inside the parent's padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, including the last, gets the extra space at its bottom or right edge.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
