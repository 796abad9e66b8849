/*
 * Callback reporting a clicked item view and its adapter position.
 */
package com.evrerel.ercs.yqx.discover;

import android.view.View;

/**
 * 点击回调
 */
public interface OnItemOnclikListener {
    public void OnItemClik(View view, int position);
}
