package com.evrerel.ercs.biz.dialpad.widget.pulltorefresh;

import android.view.View;

/**
 * Interface that allows PullToRefresh to abstract which methods to we can call to
 * set Empty View's on AdapterView's.
 *
 */
public interface EmptyViewMethodAccessor {

    /**
     * Sets the empty view.
     */
    void setEmptyView(View emptyView);

    /**
     * Sets the empty view directly, without redirection.
     */
    void setEmptyViewInternal(View emptyView);
}
