/*
 * Builds a chat list adapter by giving the base adapter three item delegates, each claiming a
 * Message by content type and direction and binding it to its own layout.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview.adapter;

import android.content.Context;

import com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate.JimaoMsgDelegate;
import com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate.VoipFromMsgDelegate;
import com.evrerel.ercs.tech.view.examples.recyclerview.itemdelegate.VoipToMsgDelegate;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

public class ChatAdapter extends MultiItemTypeAdapter {
    public ChatAdapter(Context context, List datas) {
        super(context, datas);
        // A JIMAO message with direct 0 matches none of these three delegates.
        addItemViewDelegate(new JimaoMsgDelegate());
        addItemViewDelegate(new VoipFromMsgDelegate());
        addItemViewDelegate(new VoipToMsgDelegate());
    }
}
