/*
 * Binds JIMAO messages whose direct flag is 1 by putting the message text into the from-content
 * view of its layout.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.examples.recyclerview.bean.Message;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class JimaoMsgDelegate implements ItemViewDelegate<Message> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_jimao_msglist;
    }

    @Override
    public boolean isForViewType(Message msg, int position) {
        // JIMAO messages with direct 0 are claimed neither here nor by the other chat delegates.
        return msg.getContentType() == Message.JIMAO
                && msg.getDirect() == 1;
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        holder.setText(R.id.tv_jimao_from_content, message.getMsg());
    }
}
