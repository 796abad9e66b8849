/*
 * Supplies one short label per recipient entry for a list view, where each entry is a Contact, a
 * GroupEQ or null. A null entry takes its name from the comma-separated conversation name, using
 * the part at the same position. Any label longer than two characters is cut to its first three
 * characters plus an ellipsis.
 */
package com.evrerel.ercs.biz.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.SMSConversation;

import java.util.List;

public class RecieverAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Entries may be null, so labels can fall back to the conversation name.
     */
    List<Object> muids;

    SMSConversation conversation;

    public RecieverAdapter(List<Object> muids, Context mContext, SMSConversation conversation) {
        this.muids = muids;
        this.mContext = mContext;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast to TextView below, so item_reciever must have a TextView
            // as its root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reciever, null);
        }

        Object o = muids.get(position);
        String receiverName = "";
        if (null == o) {
            if (null != conversation) {
                // Example: with the name "Ann,Bob,Cy" and a null at position 1, the label is
                // "Bob"; if the name has fewer parts than the position, the label stays empty.
                String receiverNames[] = conversation.getConversationName().split(",");
                if (null != receiverNames && receiverNames.length > position) {
                    receiverName = receiverNames[position];
                }
            }
        } else if (o instanceof Contact) {
            receiverName = ((Contact) o).getName();
        } else if (o instanceof GroupEQ) {
            receiverName = ((GroupEQ) o).getSubject();
        }
        // "Alexander" becomes "Ale…"; a three-character name also gains the ellipsis, while "Al"
        // is shown as it is.
        if (receiverName.length() > 2) {
            receiverName = receiverName.substring(0, 3).concat("…");
        }
        ((TextView) convertView).setText(receiverName);

        return convertView;
    }

    /**
     * The adapter reads the given list directly rather than a copy.
     */
    public void setData(List<Object> erMsgs) {
        muids = erMsgs;
        notifyDataSetChanged();
    }
}
