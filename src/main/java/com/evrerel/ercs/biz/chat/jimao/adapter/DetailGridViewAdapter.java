/*
 * Binds each Contact of the list to one msg_detail_grid_item cell. convert fills a cell with the
 * avatar drawn by HeadImgCreate and the contact's name, and hides the delete icon.
 */
package com.evrerel.ercs.biz.chat.jimao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Grid of the receivers who have not read a JiMao message yet: avatar and name of each.
 */
public class DetailGridViewAdapter extends CommonAdapter<Contact> {

    public DetailGridViewAdapter(Context context, List<Contact> mDatas) {
        super(context, R.layout.msg_detail_grid_item, mDatas);
    }

    /** The contact at a grid position, or null outside the list. */
    public Contact getItem(int position) {
        // With 4 contacts, positions 0 to 3 return a contact, while 4 or -1 return null.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    protected void convert(ViewHolder holder, Contact contact, int position) {
        HeadImgCreate.getAvatarBitmap(mContext, (ImageView) holder.getView(R.id.riv_msg_detail_item_portrait), contact);
        // The icon is hidden on every bind, so no cell in this grid, recycled or not, offers
        // removal.
        holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
        holder.setText(R.id.tv_msg_detail_item_name, contact.getName());
    }
}
