/*
 * Binds CHARACTER-type contact list items as section headers, using the layout shared with the
 * contact-row delegate and toggling which part of it is visible.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.ContactListItem;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class InitialContactDelegate implements ItemViewDelegate<ContactListItem> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_addmemeber_contactlist;
    }

    @Override
    public boolean isForViewType(ContactListItem item, int position) {
        return item.getType() == ContactListItem.CHARACTER;
    }

    @Override
    public void convert(ViewHolder holder, ContactListItem contactListItem, int position) {
        // The shared layout holds both a section block and a contact block, so the header shows
        // the first and hides the second before setting the letter text.
        holder.setVisible(R.id.item_section_layout,true);
        holder.setVisible(R.id.item_content_layout,false);
        holder.setText(R.id.section_text, contactListItem.getCharacter());
    }
}
