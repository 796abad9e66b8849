/*
 * Wraps a ListView for PullToRefreshBase. createRefreshableView builds the inner list, and the two
 * isReadyFor overrides read the list's scroll position to say whether a pull may start at its top
 * or at its bottom. Adapter, scroll listener and empty view go straight to the inner list.
 */
package com.evrerel.ercs.biz.dialpad.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView; the list is the refreshable view.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements EmptyViewMethodAccessor {
    private boolean mScrollEmptyView = true;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        // Gives the list the platform's list id, so findViewById(android.R.id.list) finds it.
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView l = getRefreshableView();
        // Ready when the list is empty, or when item 0 is first and its top sits at or below the
        // top padding. With padding 8, a first child at top 8 passes and one at top -3 does not.
        return l.getCount() == 0 || (l.getFirstVisiblePosition() == 0 && l.getChildAt(0) != null
                && l.getChildAt(0).getTop() >= l.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView l = getRefreshableView();
        int last = l.getCount() - 1;
        // Before the first layout getChildAt returns null, so a non-empty list with no children
        // yet is not ready at the end.
        View child = l.getChildAt(l.getChildCount() - 1);
        return l.getCount() == 0 || (l.getLastVisiblePosition() == last && child != null
                && child.getBottom() <= l.getHeight() - l.getPaddingBottom());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    /** Whether the empty view scrolls with the pull; it stays where the list is either way. */
    public void setScrollEmptyView(boolean scroll) {
        mScrollEmptyView = scroll;
    }

    @Override
    public void setEmptyView(View emptyView) {
        setEmptyViewInternal(emptyView);
    }

    @Override
    public void setEmptyViewInternal(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }
}
