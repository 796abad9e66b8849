/*
 * Adds nothing to ConversationAdapter: rows, type routing and refreshViews are inherited
 * unchanged, and the list passed in is held by reference the same way.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Conversation;

import java.util.List;

/**
 * The chat conversations shown above the day's workflow units (FlowDayConversationFragment): the
 * same rows as the conversation list.
 */
public class FlowConversationAdapter extends ConversationAdapter {

    public FlowConversationAdapter(Context context, List<Conversation> list) {
        super(context, list);
    }
}
