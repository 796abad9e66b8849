/*
 * Fills each cell of msg_detail_grid_item through CommonAdapter's convert callback, which hands in
 * the cell's ViewHolder and the Contact at that position.
 */
package com.evrerel.ercs.yqx.message.jimao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;

import java.util.List;

/**
 * Grid of the receivers who have not read a JiMao message yet: avatar and name of each.
 */
public class DetailGridViewAdapter extends CommonAdapter<Contact> {

    public DetailGridViewAdapter(Context context, List<Contact> mDatas) {
        super(context, mDatas, R.layout.msg_detail_grid_item);
    }

    @Override
    public void convert(ViewHolder holder, Contact contact, int position) {
        // Avatar loading is handed to HeadImgCreate along with the portrait view and the contact.
        // The portrait view is looked up through the holder twice.
        HeadImgCreate.getAvatarBitmap(((ImageView) holder.getView(R.id.riv_msg_detail_item_portrait)).getContext(), (ImageView) holder.getView(R.id.riv_msg_detail_item_portrait), contact);
        // The item layout also carries a delete icon. It is hidden on every bind, so recycled
        // cells never show it either.
        holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
        holder.setText(R.id.tv_msg_detail_item_name, contact.getName());
    }
}
