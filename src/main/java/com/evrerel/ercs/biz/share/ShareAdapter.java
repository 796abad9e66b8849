/*
 * Feeds share options to a grid: each item is an icon from resIds paired with a label from strIds
 * at the same index. Unless setData replaces both arrays, two default entries are used.
 */
package com.evrerel.ercs.biz.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ShareAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The defaults pair by index: icon 0 goes with label 0 and icon 1 with label 1.
     */
    private int[] resIds = new int[]{R.drawable.icon_share_wei_xin, R.drawable.icon_share_duan_xin};
    private int[] strIds = new int[]{R.string.weiChat, R.string.sms};

    public ShareAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(int[] resIds, int[] strIds) {
        // If either array is null, the call is ignored; a popup built without arrays therefore
        // keeps both defaults.
        if(resIds == null || strIds == null){
            return;
        }
        this.resIds = resIds;
        this.strIds = strIds;
    }

    @Override
    public int getCount() {
        // The count follows strIds alone, so resIds must be at least as long or getView throws
        // ArrayIndexOutOfBoundsException.
        return strIds.length;
    }

    @Override
    public Integer getItem(int position) {
        // Returns the label's string resource id, not a view or text; ShareCardPopupWindow
        // compares it to choose the callback.
        return strIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a reused view is simply refilled for the
        // new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_card, null);
        }
        ImageView ivShare = (ImageView) convertView.findViewById(R.id.ivShare);
        TextView tvShare = (TextView) convertView.findViewById(R.id.tvShare);
        ivShare.setImageResource(resIds[position]);
        tvShare.setText(strIds[position]);
        return convertView;
    }
}
