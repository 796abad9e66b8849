/*
 * Header of the mail-reading screen, which switches between a one-line summary and an expanded
 * detail list. onFinishInflate binds the child views by id and wires the expand and shrink
 * buttons, so populate must only be called after inflation. populate fills the subject, sender,
 * send time, To and Cc name rows, summary sentence and task flag from a MailMessages record.
 * Addresses become display names through contact lookup.
 */
package com.evrerel.ercs.k9mail_library.mail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.ContactDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于邮件阅读界面邮件头部
 */
public class MailHeaderView extends LinearLayout implements View.OnClickListener {

    private TextView mSubject;//邮件主题
    private RelativeLayout mSummaryRl;//邮件概要
    private TextView mDetailSendInfoTv;//邮件概要的基本信息
    private TextView mShowDetailBtn;//展开按钮
    private LinearLayout mDetailLl;//邮件详细信息列表
    private TextView mFromView;//发件人
    private TextView mHideDetailBtn;//缩回详细列表
    private TextView mSendTime;//发送时间
    private FlowLayout mToView;//收件人
    private FlowLayout mCcView;//抄送人
    private LinearLayout mCcLl;

    private ImageView mTaskFlag;

    private Context mContext;

    public MailHeaderView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Expand and shrink are opposite toggles: one detail list and the summary row are never shown
     * together after a click.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.mail_receiver_detail_expand_btn) {
            mDetailLl.setVisibility(View.VISIBLE);
            mSummaryRl.setVisibility(View.GONE);
        } else if (id == R.id.mail_receiver_detail_shrink_btn) {
            mDetailLl.setVisibility(View.GONE);
            mSummaryRl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSubject = (TextView) findViewById(R.id.mail_subject);
        mSummaryRl = (RelativeLayout) findViewById(R.id.mail_receiver_detail_rl);
        mDetailSendInfoTv = (TextView) findViewById(R.id.mail_receiver_detail_sendinfo);

        mShowDetailBtn = (TextView) findViewById(R.id.mail_receiver_detail_expand_btn);
        mShowDetailBtn.setOnClickListener(this);

        mDetailLl = (LinearLayout) findViewById(R.id.mail_receiver_detail_expand_ll);
        mFromView = (TextView) findViewById(R.id.mail_sender_tv);
        mHideDetailBtn = (TextView) findViewById(R.id.mail_receiver_detail_shrink_btn);
        mHideDetailBtn.setOnClickListener(this);
        mSendTime = (TextView) findViewById(R.id.mail_receiver_time_tv);
        mToView = (FlowLayout) findViewById(R.id.mail_receiver_tonames_fl);
        mCcView = (FlowLayout) findViewById(R.id.mail_receiver_ccnames_fl);
        mCcLl = (LinearLayout) findViewById(R.id.mail_receiver_ccnames_ll);

        mTaskFlag = (ImageView) findViewById(R.id.mail_task_flag_iv);
    }

    public void populate(MailMessages message) {
        String subject = message.getSubject();
        String sender = message.getSender_list();
        String to_list = message.getTo_list();
        String cc_list = message.getCc_list();

        // An empty or null subject shows the fixed placeholder text instead.
        mSubject.setText(TextUtils.isEmpty(subject) ? "无主题" : subject);

        // The sender field holds "address;name" pairs, and only the first address is used, both
        // for the contact lookup and as the fallback label.
        String senderMail = sender.split(";")[0];

        Contact senderContact = ContactDaoHelper.getContactByMail(senderMail);

        if (senderContact != null) {
            mFromView.setText(senderContact.getName());
        } else {
            mFromView.setText(senderMail);
        }
        mSendTime.setText(DateUtils.getYearMonthDayHhMin(message.getDate()));

        List<String> toList = getReceiverList(to_list);
        // Nothing is removed from the flow layouts first, so each populate call appends name views
        // after any already present.
        initFlowViewData(mToView, getReceiverList(to_list));
        // With no Cc list the whole Cc row is hidden rather than left empty.
        if (!TextUtils.isEmpty(cc_list)) {
            initFlowViewData(mCcView, getReceiverList(cc_list));
        } else {
            mCcLl.setVisibility(GONE);
        }
        String temp = null;

        if (senderContact != null) {
            temp = senderContact.getName() + "发送至";
        } else {
            temp = senderMail + "发送至";
        }

        // Joins the To names into the summary, with "、" between names and "。" after the last. For
        // example, sender Bob and names [我, Alice] give "Bob发送至我、Alice。".
        for (int i = 0; i < toList.size(); i++) {
            if (i < toList.size() - 1) {
                temp = temp + toList.get(i) + "、";
            } else {
                temp = temp + toList.get(i) + "。";
            }
        }
        mDetailSendInfoTv.setText(temp);

        // A null task value counts as not a task, the same as zero.
        if (message.getIs_task() != null && message.getIs_task() > 0) {
            mTaskFlag.setVisibility(View.VISIBLE);
        } else {
            mTaskFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Each value gets its own inflated mail_tv TextView. It is inflated without attaching and then
     * added, so the flow layout's layout params are applied.
     */
    private void initFlowViewData(FlowLayout flowLayout, List<String> vals) {
        TextView mTextView;
        LayoutInflater mInflate = LayoutInflater.from(mContext);
        for (int i = 0; i < vals.size(); i++) {
            mTextView = (TextView) mInflate.inflate(R.layout.mail_tv, flowLayout, false);
            mTextView.setText(vals.get(i));
            flowLayout.addView(mTextView);
        }
    }

    public List<String> getReceiverList(String str) {
        List<String> list = new ArrayList<>();
        String[] arrarys = str.split(",");
        for (int i = 0; i < arrarys.length; i++) {
            String[] names = arrarys[i].split(";");
            if (names[0].equals(Preferences.getIntance(mContext).getDefaultAccount().getEmail())) {
                list.add("我");
            } else {
                Contact contact = ContactDaoHelper.getContactByMail(names[0].trim());
                if (contact != null) {
                    list.add(contact.getName());
                } else if (names.length > 1 && !TextUtils.isEmpty(names[1])) {
                    list.add(names[1]);
                } else {
                    list.add(names[0]);
                }
            }
        }
        return list;
    }

    private String findEmailInContact(String email) {
        return null;
    }

    /**
     * Returns whatever populate last put in the sender view: a contact name or the raw address.
     */
    public String getSender() {
        return mFromView.getText().toString();
    }

    public void showTaskFlag() {
        mTaskFlag.setVisibility(View.VISIBLE);
    }
}
