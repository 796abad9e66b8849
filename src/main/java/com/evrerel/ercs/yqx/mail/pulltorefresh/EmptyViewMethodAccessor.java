/*
 * Declares two ways to set a list view's empty view: a public one and an internal one.
 */
package com.evrerel.ercs.yqx.mail.pulltorefresh;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyView(View emptyView);
    public void setEmptyViewInternal(View emptyView);
}
