/*
 * Binds VOIP messages whose direct flag is 1, placing the message text in the from-content text
 * view of the from layout.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.Message;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class VoipFromMsgDelegate implements ItemViewDelegate<Message> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_from_voip_msglist;
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        // Together with VoipToMsgDelegate this splits VOIP messages by direct, 1 here and 0 there;
        // any other direct value matches neither.
        return message.getContentType() == Message.VOIP && message.getDirect() == 1;
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        holder.setText(R.id.tv_msg_list_item_text_from_content, message.getMsg());
    }
}
