/*
 * Binds VOIP messages whose direct flag is 0, placing the message text in the to-content text view
 * of its own layout.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.Message;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class VoipToMsgDelegate implements ItemViewDelegate<Message> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_to_voip_msglist;
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        // VOIP messages with direct 1 go to VoipFromMsgDelegate instead, so the two never claim
        // the same message.
        return message.getContentType() == Message.VOIP && message.getDirect() == 0;
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        holder.setText(R.id.tv_msg_list_item_text_to_content, message.getMsg());
    }
}
