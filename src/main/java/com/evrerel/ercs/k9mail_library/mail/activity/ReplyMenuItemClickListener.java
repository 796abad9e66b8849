/*
 * Acts on the reply dialog's choice by position. It reaches MailDetailActivity through the parent
 * listener and opens ComposeMailActivity to reply, reply all or forward mLocalMessage. Each branch
 * logs its own analytics event first and shows a toast instead when mLocalMessage is null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.umeng.analytics.MobclickAgent;

class ReplyMenuItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ReplyMenuClickListener parent;
    ReplyMenuItemClickListener(ReplyMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions follow the dialog's array: 0 is reply, 1 is reply all (the true flag) and 2 is
        // forward. Any other position does nothing.
        if (position == 0) {
            MobclickAgent.onEvent(parent.activity, "MailReply");
            // The event has already been logged even when the message is missing and the reply is
            // refused.
            if (null != parent.activity.mLocalMessage) {
                ComposeMailActivity.actionReply(parent.activity, parent.activity.mLocalMessage, false, null);
            } else {
                Toast.makeText(parent.activity, "邮件加载错误，不能回复！", Toast.LENGTH_SHORT).show();
            }
        } else if (position == 1) {
            MobclickAgent.onEvent(parent.activity, "MailReplyAll");
            if (null != parent.activity.mLocalMessage) {
                ComposeMailActivity.actionReply(parent.activity, parent.activity.mLocalMessage, true, null);
            } else {
                Toast.makeText(parent.activity, "邮件加载错误，不能回复！", Toast.LENGTH_SHORT).show();
            }
        } else if (position == 2) {
            MobclickAgent.onEvent(parent.activity, "MailForward");
            if (null != parent.activity.mLocalMessage) {
                ComposeMailActivity.actionForward(parent.activity, parent.activity.mLocalMessage, null);
            } else {
                Toast.makeText(parent.activity, "邮件加载错误，不能转发！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Long presses are not consumed: the method returns false.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
