/*
 * Binds each Conversation of a list held by reference into a row. The title is resolved on every
 * bind from the local contact or group tables, according to the conversation type. The preview and
 * time go through MsgUtils, and a row click is routed by type in openConversation. Nothing is
 * cached between binds, and the owner changes the list before calling refreshViews.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.sms.activity.SMSListActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import java.util.List;

/**
 * The conversation list (messages tab): per conversation its avatar and name, the preview of the
 * last message (MsgUtils.getConversationContentWithType), its time and the unread count. A tap
 * opens the conversation: chats (type 0 single, 1 group, 4 service) in MessageActivity2, the group
 * team (2) as such, mail (3) in the mail list, group SMS (5) in the SMS list.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConvItemHolder> {
    private final Context mContext;
    private final List<Conversation> list;

    public ConversationAdapter(Context context, List<Conversation> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * The list object is refilled in place by its owner; this redraws the rows.
     */
    public void refreshViews() {
        notifyDataSetChanged();
    }

    @Override
    public ConvItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConvItemHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_conversation_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ConvItemHolder holder, int position) {
        // Final so the click listener below captures this row's conversation, not whatever the
        // holder is bound to later.
        final Conversation conversation = list.get(position);
        String address = conversation.getRecipient_address();
        // The recipient address is the fallback title: it stays when the type has no lookup, or
        // when a type 0 contact or type 1 group is not found.
        String name = address;
        // Holders are recycled, so the previous row's avatar is cleared first. Without this, a
        // group row or an unknown contact would keep the earlier row's picture.
        holder.portrait.setImageDrawable(null);
        if (conversation.getType() == 0 && address != null) {
            // The contact uid is the part of the address before the first underscore, e.g.
            // "1001_abc" looks up "1001"; an address with no underscore is used whole.
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(address.split("_")[0]);
            if (contact != null) {
                name = contact.getName();
                HeadImgCreate.getAvatarBitmap(holder.portrait.getContext(), holder.portrait, contact);
            }
        } else if (conversation.getType() == 1) {
            // Looked up with the raw address, which may be null here, because only the type 0
            // branch checks for null.
            GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(address);
            if (group != null) {
                name = group.getSubject();
            }
        } else if (conversation.getType() == 5) {
            name = mContext.getString(R.string.sms_group);
        }
        holder.name.setText(name);
        holder.content.setText(MsgUtils.getConversationContentWithType(conversation, holder.content.getTextSize()));
        // A null edit date writes an empty string rather than leaving the recycled row's old time
        // in place.
        holder.date.setText(conversation.getEdit_date() == null ? "" : MsgUtils.getDetailFormattedTime(mContext, conversation.getEdit_date().getTime()));
        int unread = conversation.getUnread_count();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The count is capped for display: 150 shows "99+" and 7 shows "7". At 0 the text is still
        // set, but the badge is hidden.
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConversation(conversation);
            }
        });
    }

    /**
     * Types 2, 3 and 5 open their own screens without checking the address, and type 7 does
     * nothing. Every other type, 0, 1 and 4 included, opens the chat only when the recipient
     * address is neither null nor empty.
     */
    private void openConversation(Conversation conversation) {
        switch (conversation.getType()) {
            case 2:
                MessageActivity2.startMessageActivityFromGroupTeam(mContext, conversation.getId());
                break;
            case 3:
                com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity.showMailListActivity(mContext);
                break;
            case 5:
                SMSListActivity.startActivity(mContext);
                break;
            case 7:
                break;
            default:
                if (!TextUtils.isEmpty(conversation.getRecipient_address())) {
                    MessageActivity2.startMessageActivityFromConversation(mContext, conversation.getId());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ConvItemHolder extends RecyclerView.ViewHolder {
        final ImageView portrait;
        final TextView name;
        final TextView content;
        final TextView date;
        final TextView unread;

        ConvItemHolder(View itemView) {
            super(itemView);
            portrait = (ImageView) itemView.findViewById(R.id.riv_conv_list_item_portrait);
            name = (TextView) itemView.findViewById(R.id.tv_conv_list_item_name);
            content = (TextView) itemView.findViewById(R.id.tv_conv_list_item_content);
            date = (TextView) itemView.findViewById(R.id.tv_conv_list_item_date);
            unread = (TextView) itemView.findViewById(R.id.tv_conv_list_item_unread);
        }
    }
}
