package com.evrerel.ercs.yqx.contact.adapter.base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Common contract for contact list adapters, so a host can forward clicks and tell them apart.
 */
public interface IContactBaseAdapter {

    /**
     * 列表项被点击时调用
     *
     * @param parent
     * @param view
     * @param position
     */
    public void onItemClick(AdapterView<?> parent, View view, int position);

    /**
     * 通过该方法来了解当前adapter的类型
     *
     * @return list adapter的AdapterType类型
     */
    public AdapterType getType();
}
