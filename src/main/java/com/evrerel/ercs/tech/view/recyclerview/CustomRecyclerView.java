/*
 * A RecyclerView with one extra method that diffs old and new data through DiffUtil and dispatches
 * the row-level changes to the attached adapter.
 */
package com.evrerel.ercs.tech.view.recyclerview;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that can apply a data change to its adapter as a diff (only the rows that changed
 * are updated).
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Works out the difference between the callback's old and new data and dispatches it to the
     * current adapter.
     */
    public void notifyContentDataSetChange(DiffCallBack callBack) {
        if (getAdapter() == null) return;
        // The diff is computed on the calling thread with move detection on; with no adapter
        // attached, nothing is computed.
        DiffUtil.calculateDiff(callBack, true).dispatchUpdatesTo(getAdapter());
    }
}
