/*
 * Toggling expanded switches nested scrolling and requests a new layout. onMeasure then replaces
 * the height spec with a huge AT_MOST bound, so the view measures itself to its full content
 * height and the enclosing scroll container does the scrolling.
 */
package com.evrerel.ercs.tech.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A grid (RecyclerView with a grid layout manager) that, once expanded, is as tall as all its
 * rows, so it can sit inside a scrolling screen without scrolling itself.
 */
public class ExpandableHeightGridView extends RecyclerView {
    private boolean expanded;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Nested scrolling is off while expanded, so scroll gestures go to the enclosing view.
        setNestedScrollingEnabled(!expanded);
        requestLayout();
    }

    /**
     * Replaces the scroll listeners with this one (the image loader's pause-on-scroll).
     */
    public void setOnScrollListener(OnScrollListener listener) {
        // Clears every scroll listener, including ones added through addOnScrollListener
        // elsewhere.
        clearOnScrollListeners();
        addOnScrollListener(listener);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (expanded) {
            // The largest height a measure spec can carry, so every row is measured and laid out.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
