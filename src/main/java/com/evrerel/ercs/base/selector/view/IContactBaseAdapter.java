/*
 * Contract for contact-list adapters that mix several row kinds: each reports its AdapterType and
 * handles a row click by position.
 */
package com.evrerel.ercs.base.selector.view;

import android.view.View;
import android.widget.AdapterView;

import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;

/**
 * 包含多种显示的联系人列表通用接口
 */
public interface IContactBaseAdapter {

    public AdapterType getType();

    void onItemClick(AdapterView<?> parent, View view, int position);

}
