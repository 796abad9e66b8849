/*
 * Binds one participant row of the conference-notice tree list. On each bind it looks the item's
 * uuid up in the contact directory through ContactDaoHelper and picks one of two displays: the
 * contact's name and avatar when a row matches, or the item's own text with the avatar call given
 * null arguments when none does.
 */
package com.evrerel.ercs.biz.conferencenotice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;
import com.evrerel.ercs.tech.view.treerecyclerview.viewholder.BaseViewHolder;

/**
 * A participant row: the colleague whose user id the item carries (its uuid), by name and
 * avatar; one not in the directory shows the item's text.
 */
public class ChildViewHolder extends BaseViewHolder {
    /**
     * Both views are found once in the constructor and reused on every bind of this recycled
     * holder.
     */
    private ImageView avatar;
    private TextView name;

    public ChildViewHolder(View itemView) {
        super(itemView);
        avatar = (ImageView) itemView.findViewById(R.id.iv_child_avatar);
        name = (TextView) itemView.findViewById(R.id.tv_child_name);
    }

    public void bindView(ItemData data, int position) {
        // The lookup runs on every bind rather than being cached, so a reused holder always
        // reflects the item it is given now.
        Contact contact = ContactDaoHelper.getInstance().getContactByUid(data.getUuid());
        if (contact == null) {
            name.setText(data.getText());
            // The avatar call is made in both branches, so every bind sets the image view again
            // instead of leaving the picture of the row's previous item.
            HeadImgCreate.getAvatarBitmap(itemView.getContext(), avatar, null, null);
        } else {
            name.setText(contact.getName());
            HeadImgCreate.getAvatarBitmap(itemView.getContext(), avatar, contact);
        }
    }
}
