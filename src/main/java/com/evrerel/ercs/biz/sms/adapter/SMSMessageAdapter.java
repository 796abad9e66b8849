/*
 * Shows the messages of one SMS conversation as list rows and connects each row's actions to
 * storage and sending. Each row shows the content and creation time, plus a progress bar or
 * failure icon chosen by status. A sent message with a nonzero send time also gets a clock icon,
 * and tapping it toggles a scheduled-time label. Tapping the failure icon asks for confirmation,
 * then resets the message, saves it through SMSMessageDaoHelper, hands it to SMSMessageManager and
 * notifies a hosting SMSMessageActivity. Long-pressing the text opens a delete/copy menu. The
 * context must be an Activity because the dialogs are built from it.
 */
package com.evrerel.ercs.biz.sms.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.biz.sms.activity.SMSMessageActivity;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.biz.sms.manager.SMSMessageManager;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.Date;
import java.util.List;

public class SMSMessageAdapter extends BaseAdapter {

    /**
     * These are the labels for the long-press menu; their order matches the indices handled in
     * onItemClick, with delete at 0 and copy at 1.
     */
    String[] actions;
    Context mContext;
    List<SMSMessage> messages;

    /**
     * Holds the most recent long-press dialog; each long press replaces it.
     */
    SimpleDialogFragment mDialog;

    public SMSMessageAdapter(List<SMSMessage> messages, Context mContext) {
        this.messages = messages;
        this.mContext = mContext;
        actions = new String[]{mContext.getString(R.string.delete_action), mContext.getString(R.string.copy_action)};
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sms_message, null);
        }

        // convertView may come from another row, so the visibilities and margins below are set
        // again on each call to keep an earlier row's state from showing.
        final SMSMessage message = messages.get(position);
        TextView tvMsg = (TextView) convertView.findViewById(R.id.tvMessage);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
        TextView tvSendTime = (TextView) convertView.findViewById(R.id.tvSendTime);
        ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.pbSending);
        ImageView ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
        ImageView ivSendTime = (ImageView) convertView.findViewById(R.id.ivSendTime);

        tvMsg.setText(message.getContent());
        String showTime = DateUtils.getDetailFormattedTime(mContext, message.getCreate_time().getTime());
        tvTime.setText(showTime == null ? "" : showTime);
        // status: 0 sending, 1 failed, 2 sent
        switch (message.getStatus()) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                break;
            case 2:
                ivStatus.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                break;
        }

        final Date send_time = message.getSend_time();
        // Only a sent message with a real send time gets the clock icon; a null or zero send time
        // means there is no scheduled time to show.
        if (message.getStatus() == 2) {
            if (null == send_time || send_time.getTime() == 0) {
                tvSendTime.setVisibility(View.GONE);
                ivSendTime.setVisibility(View.GONE);
                setTextLayout(ivSendTime, tvMsg, false);
            } else {
                ivSendTime.setVisibility(View.VISIBLE);
                // The per-message flag toggled by the clock icon decides whether the
                // scheduled-time label is open.
                if (message.isShowSendTime()) {
                    tvSendTime.setVisibility(View.VISIBLE);
                } else {
                    tvSendTime.setVisibility(View.GONE);
                }
                setTextLayout(ivSendTime, tvMsg, true);
            }
        } else {
            tvSendTime.setVisibility(View.GONE);
            ivSendTime.setVisibility(View.GONE);
            setTextLayout(ivSendTime, tvMsg, false);
        }
        // The label text is set even when the label is hidden; the pattern puts month and day on
        // one line and hour and minute on the next.
        tvSendTime.setText(DateUtils.getDateStr(send_time, "将于MM月dd日\nHH:mm发送"));

        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs mContext to be an Activity; the listener below runs only when the
                // user confirms.
                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) mContext, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //resend
                        message.setStatus(0);
                        // A fresh creation time moves the resent message to the newest place in
                        // time-ordered queries such as getHistory and getLastMessage; the row is
                        // saved before sending, so storage shows it as sending.
                        message.setCreate_time(new Date());
                        SMSMessageDaoHelper.getInstance().updateData(message);
                        SMSMessageManager.getInstance().sendMessage(message);
                        // Other hosts still get the resend but no conversation refresh.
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
                mDialog = DialogFactory.getListDialog((Activity) mContext, actions, new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        switch (position) {
                            case 0:
                                // Removes the message from the adapter's list, which is the same
                                // list object the caller passed in, then deletes the stored row by
                                // id before redrawing.
                                messages.remove(message);
                                SMSMessageDaoHelper.getInstance().deleteData(message.getId());
                                SMSMessageAdapter.this.notifyDataSetChanged();
                                break;
                            case 1:
                                // Copies the message text to the system clipboard as plain text
                                // and confirms with a short toast.
                                ClipData clip = ClipData.newPlainText("clip_text", message.getContent());
                                if (clip != null) {
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setPrimaryClip(clip);
                                    Toast.makeText(mContext, R.string.share_link_clip, Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                mDialog.show();
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still react.
                return false;
            }
        });

        ivSendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives only on the in-memory message; notifyDataSetChanged reruns
                // getView, which reads the flag to show or hide the label.
                message.setShowSendTime(!message.isShowSendTime());
                SMSMessageAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Shifts the text view passed as the second argument (the message text at each call) right by
     * half the clock icon's width when show is true. Otherwise it resets the margin to zero, so a
     * recycled row loses an old offset. Example: a 40-pixel icon gives a 20-pixel left margin and
     * a left padding of padding10 plus 20.
     */
    private void setTextLayout(ImageView ivSendTime, TextView tvSendTime, boolean show) {
        int padding10 = mContext.getResources().getDimensionPixelSize(R.dimen.public_padding_10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvSendTime.getLayoutParams();
        if (show) {
            int leftMargin = ivSendTime.getWidth() / 2;
            // The width is zero before the icon has been laid out, so half the drawable's minimum
            // width is used instead.
            if (leftMargin == 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.chat_icon_timing);
                leftMargin = drawable.getMinimumWidth() / 2;
            }
            params.leftMargin = leftMargin;
        } else {
            params.leftMargin = 0;
        }
        tvSendTime.setPadding(padding10 + params.leftMargin, padding10, padding10, 0);
        tvSendTime.setLayoutParams(params);
    }

    /**
     * Replaces the list reference and redraws; the given list is used directly, not copied.
     */
    public void setData(List<SMSMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which is the list last passed to the constructor or setData.
     */
    public void addMessage(SMSMessage message) {
        messages.add(message);
        this.notifyDataSetChanged();
    }
}
