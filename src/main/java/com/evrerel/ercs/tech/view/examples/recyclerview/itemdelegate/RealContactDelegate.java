/*
 * Binds CONTACT-type list items as contact rows in the layout shared with the section header
 * delegate, filling in a fixed avatar, the name and the phone number.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.ContactListItem;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class RealContactDelegate implements ItemViewDelegate<ContactListItem> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_addmemeber_contactlist;
    }

    @Override
    public boolean isForViewType(ContactListItem item, int position) {
        return item.getType() == ContactListItem.CONTACT;
    }

    @Override
    public void convert(ViewHolder holder, ContactListItem contactListItem, int position) {
        // Visibility is set on every bind because the same layout also serves header rows, where
        // the opposite parts are shown.
        holder.setVisible(R.id.section_text, false);
        holder.setVisible(R.id.item_content_layout, true);
        holder.setImageResource(R.id.avatar, R.drawable.public_avatar_s);
        // getContact() must be non-null for CONTACT items, since both name and number are read
        // from it.
        holder.setText(R.id.name_text, contactListItem.getContact().getName());
        holder.setText(R.id.phonenumber_text, contactListItem.getContact().getTelNumber());
    }
}
