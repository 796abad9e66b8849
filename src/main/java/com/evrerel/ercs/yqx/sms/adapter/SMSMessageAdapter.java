/*
 * Backs an SMS conversation list. Each row shows one SMSMessage's text and creation time, plus a
 * progress bar or a retry icon depending on send status. A sent message with a send time also gets
 * a timing icon that toggles a scheduled-time label. Row handlers act directly on the shared
 * message list and the database: the retry icon resends after a confirmation dialog, a long press
 * on the text offers delete or copy, and the timing icon flips the message's show flag and
 * redraws. The context must be an Activity, because both dialogs cast it to one.
 */
package com.evrerel.ercs.yqx.sms.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.yqx.sms.activity.SMSMessageActivity;
import com.evrerel.ercs.yqx.sms.manager.SMSMessageManager;

import java.util.Date;
import java.util.List;

public class SMSMessageAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, so deletes and addMessage also change the caller's list.
     */
    List<SMSMessage> messages;
    Context mContext;
    Dialog mDialog;

    /**
     * Labels for the long-press dialog; their order matches the positions its click handler
     * switches on, 0 for delete and 1 for copy.
     */
    String[] actions;

    public SMSMessageAdapter(List<SMSMessage> list, Context context) {
        messages = list;
        mContext = context;
        actions = new String[]{context.getString(R.string.delete_action), context.getString(R.string.copy_action)};
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a holder, so each call looks up every child view again.
        View view = null;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sms_message, null);
        }
        final SMSMessage message = messages.get(position);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMessage);
        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        TextView tvSendTime = (TextView) view.findViewById(R.id.tvSendTime);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pbSending);
        ImageView ivStatus = (ImageView) view.findViewById(R.id.ivStatus);
        final ImageView ivSendTime = (ImageView) view.findViewById(R.id.ivSendTime);

        tvMsg.setText(message.getContent());
        // Formatted creation time; a null result shows as empty text.
        String timeStr = MsgUtils.getDetailFormattedTime(mContext, message.getCreate_time().getTime());
        if (timeStr == null) {
            timeStr = "";
        }
        tvTime.setText(timeStr);
        switch (message.getStatus()) {
            case 0://发送中
                ivStatus.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                break;
            case 1://失败
                ivStatus.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                break;
            case 2://成功
                ivStatus.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                break;
            default:

                break;
        }

        final Date date = message.getSend_time();

        // The timing icon appears only for status 2 with a non-null send time. The label under it
        // follows the message's show flag, and the message text is shifted right to make room for
        // the icon.
        if (message.getStatus() == 2) {
            if (date != null) {
                ivSendTime.setVisibility(View.VISIBLE);
                if (message.isShowSendTime()) {
                    tvSendTime.setVisibility(View.VISIBLE);
                } else {
                    tvSendTime.setVisibility(View.GONE);
                }
                setTextLayout(ivSendTime, tvMsg, true);
            } else {
                tvSendTime.setVisibility(View.GONE);
                ivSendTime.setVisibility(View.GONE);
                setTextLayout(ivSendTime, tvMsg, false);
            }
        } else {
            tvSendTime.setVisibility(View.GONE);
            ivSendTime.setVisibility(View.GONE);
            setTextLayout(ivSendTime, tvMsg, false);
        }

        // The label text is set on every row, even when it is hidden, from the send time with a
        // pattern holding month, day, hour and minute fields and a line break.
        tvSendTime.setText(DateUtils.getDateStr(date, "\u5c06\u4e8eMM\u6708dd\u65e5\nHH:mm\u53d1\u9001"));

        // The status icon is visible only for status 1, and tapping it asks for confirmation
        // before resending.
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = DialogFactory.getConfirmDialog((Activity) mContext, "\u91cd\u53d1\u8be5\u6d88\u606f?", "\u53d6\u6d88",
                        "\u786e\u8ba4", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resending resets the status to 0 and the creation time to now,
                                // saves the row, hands the message to the send manager, and lets
                                // an SMSMessageActivity host update its conversation.
                                message.setStatus(0);
                                message.setCreate_time(new Date());
                                SMSMessageDaoHelper.getInstance().updateData(message);
                                SMSMessageManager.getInstance();
                                SMSMessageManager.sendMessage(message);
                                if (mContext instanceof SMSMessageActivity) {
                                    ((SMSMessageActivity) mContext).updateConversation(message);
                                }
                            }
                        });
                dialog.show();
            }
        });

        tvMsg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens a list dialog built from actions, and the dialog is kept in
                // mDialog.
                mDialog = DialogFactory.getListDialog((Activity) mContext, actions, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0://删除
                                // Delete removes the message object from the list and its database
                                // row by id, then redraws.
                                messages.remove(message);
                                SMSMessageDaoHelper.getInstance().deleteData(message.getId());
                                notifyDataSetChanged();
                                break;
                            case 1:
                                ClipData clipData = ClipData.newPlainText("clip_text", message.getContent());
                                if (clipData != null) {
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setPrimaryClip(clipData);
                                    Toast.makeText(mContext, R.string.share_link_clip, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                mDialog.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });


        ivSendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the per-message flag that getView reads to show or hide the send-time
                // label, then redraws so the change appears.
                message.setShowSendTime(!message.isShowSendTime());
                SMSMessageAdapter.this.notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Sets the message text's left margin to half the timing icon's width and adds that margin to
     * the left padding. Before the icon is laid out its width is 0, so half the drawable's minimum
     * width is used instead. For example, a 40 px drawable gives a 20 px margin, and with a 10 px
     * padding dimension, 30 px of left padding. The text view's parent must supply
     * FrameLayout.LayoutParams.
     */
    private void setTextLayout(ImageView ivSendTime, TextView tvSendTime, boolean isShowTime) {
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.public_padding_10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvSendTime.getLayoutParams();
        if (isShowTime) {
            int left = ivSendTime.getWidth() / 2;
            if (left == 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.chat_icon_timing);
                left = drawable.getMinimumWidth() / 2;
            }
            params.leftMargin = left;
        } else {
            params.leftMargin = 0;
        }
        tvSendTime.setPadding(params.leftMargin + padding, padding, padding, 0);
        tvSendTime.setLayoutParams(params);
    }

    /**
     * Replaces the whole list and notifies that the data changed.
     */
    public void setData(List<SMSMessage> data) {
        messages = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws, so the message shows as the last row.
     */
    public void addMessage(SMSMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }
}
