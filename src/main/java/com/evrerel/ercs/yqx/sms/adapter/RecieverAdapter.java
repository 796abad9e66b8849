/*
 * Shows one name per SMS recipient in a list whose row layout root is a TextView. An item can be a
 * Contact, a GroupEQ or null. For a null item, the name is taken from the conversation's
 * comma-separated name at the same position; for example, "A,B,C" at position 1 gives "B", and
 * position 5 gives empty text.
 */
package com.evrerel.ercs.yqx.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.SMSConversation;

import java.util.List;

public class RecieverAdapter extends BaseAdapter {

    /**
     * The caller's list reference is held directly; setData swaps in another list and redraws.
     */
    List<Object> muids;
    Context mContext;
    SMSConversation conversation;

    public RecieverAdapter(List<Object> uids, Context context, SMSConversation conversation) {
        muids = uids;
        mContext = context;
        this.conversation = conversation;
    }

    @Override
    public int getCount() {
        return muids.size();
    }

    @Override
    public Object getItem(int position) {
        return muids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reciever, null);
        }
        Object obj = muids.get(position);
        String name = "";
        if (obj == null) {
            if (conversation != null) {
                String nameStr = conversation.getConversationName();
                String[] names = nameStr.split(",");
                if (names != null && names.length > position) {
                    name = names[position];
                }
            }
        } else if (obj instanceof Contact) {
            name = ((Contact) obj).getName();
        } else if (obj instanceof GroupEQ) {
            name = ((GroupEQ) obj).getSubject();
        }
        // The inflated row itself is cast to TextView, so the item layout's root must be one.
        TextView tvPhone = (TextView) convertView;
        tvPhone.setText(name);
        return convertView;
    }

    public void setData(List<Object> data) {
        muids = data;
        notifyDataSetChanged();
    }
}
