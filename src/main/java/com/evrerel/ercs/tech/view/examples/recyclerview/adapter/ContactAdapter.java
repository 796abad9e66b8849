/*
 * Builds a contact list adapter over ContactListItem rows, which are split by type between a
 * letter section header delegate and a contact row delegate.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.adapter;

import android.content.Context;

import com.evrerel.ercs.tech.view.examples.recyclerview.bean.ContactListItem;
import com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate.InitialContactDelegate;
import com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate.RealContactDelegate;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

public class ContactAdapter extends MultiItemTypeAdapter<ContactListItem> {

    public ContactAdapter(Context context, List<ContactListItem> datas) {
        super(context, datas);
        // Both delegates inflate the same layout, so the item's type field alone decides which one
        // binds a row.
        addItemViewDelegate(new InitialContactDelegate());
        addItemViewDelegate(new RealContactDelegate());
    }
}
