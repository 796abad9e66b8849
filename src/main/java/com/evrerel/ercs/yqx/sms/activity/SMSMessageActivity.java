/*
 * Shows and sends the SMS thread of one conversation. The conversation is found from an id extra
 * or from a list of contact uids, and its receivers are rebuilt from the stored JSON. Older
 * messages are paged in on pull-to-refresh. mUids is the shared state: a mixed list of Contact and
 * GroupEQ objects that feeds the receiver grid, the send path, the receiver editor and
 * conversation updates. Sending validates input and creates the conversation on first use. It
 * stores the message, re-reads it by create time to get its id, and then hands it to
 * SMSMessageManager.
 */
package com.evrerel.ercs.yqx.sms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.sms.SMSMessageUpdateEvent;
import com.evrerel.ercs.yqx.app.event.sms.SMSSendEvent;
import com.evrerel.ercs.yqx.app.event.sms.SMSUpdateEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.main.utils.TextUtil;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.yqx.sms.adapter.RecieverAdapter;
import com.evrerel.ercs.yqx.sms.adapter.SMSMessageAdapter;
import com.evrerel.ercs.biz.sms.entity.SmsMember;
import com.evrerel.ercs.yqx.sms.manager.SMSMessageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信对话界面
 *
 * 1,显示短信对话;
 * 2,显示单人或者群组会话
 */
public class SMSMessageActivity extends BaseSMSActivity{

    /**
     * Extra key holding the conversation's database id as a long; initData reads it with default 0
     * when the extra is absent.
     */
    public static final String SMS_CONVERSATION = "sms_conversation";
    /**
     * Extra key holding a string list of contact uids; only initMember reads it.
     */
    public static final String UIDS = "uids";

    /**
     * Upper bound checked against the raw EditText length before sending, so surrounding
     * whitespace counts: 200 characters pass, 201 are rejected.
     */
    public static final int MAX_LENGTH = 200;
    public static ArrayList mSelectedList;

    ListView lvMessage;
    GridView gvReceivers;
    ImageView ivSend;
    ImageView ivSetTime;
    View llAddReciever;
    View llRecievers;
    EditText etContent;
    AlertDialog mTimesetDialog;

    /**
     * Contacts from the last picker result; checkContacts may fill in their uids before they join
     * mUids.
     */
    ArrayList<Contact> mContacts;
    ArrayList<GroupEQ> mGroups;
    ArrayList<SMSMessage> mMessages;
    SMSConversation mConversation;
    /**
     * Receivers in display and send order, groups before contacts. checkUid replaces null with an
     * empty list, so after initData it is never null.
     */
    ArrayList<Object> mUids;

    SwipeRefreshLayout mSwipe;

    SMSMessageAdapter mMessageAdapter;
    RecieverAdapter mRecieverAdapter;

    Dialog mDialog;

    /**
     * Null means send at once. It is set only by the time dialog, and cleared after a successful
     * send.
     */
    Date mSendTime; //设置的发送时间

    /**
     * Opens a new or existing single-member thread. initMember looks up the conversation for these
     * uids.
     */
    public static void startActivity(Context context, ArrayList<String> uids) {
        Intent intent = new Intent(context, SMSMessageActivity.class);
        intent.putStringArrayListExtra(UIDS,uids);
        context.startActivity(intent);
    }

    /**
     * Only the id travels, so the activity reloads the conversation and its members from the
     * database.
     */
    public static void startActivityFromConveration(Context context, SMSConversation conversation){
        Intent intent = new Intent(context, SMSMessageActivity.class);
        intent.putExtra(SMS_CONVERSATION, conversation.getId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_message);

        // initView must run first because initData writes to the views it looks up.
        initView();
        initData();
    }

    @Override
    protected void initData(){
        // Without the extra this looks up id 0, and mConversation is null unless initMember finds
        // one by members.
        long convId = getIntent().getLongExtra(SMS_CONVERSATION, 0);
        mConversation = SMSConversationDaoHelper.getInstance().getDataById(convId);

        // Runs before the parsing below, so a conversation found by the uid list is also rebuilt
        // from its stored JSON.
        initMember();

        if(mConversation != null){
            List<String> groupIds = JSON.parseArray(mConversation.getGroup_id(),String.class);
            List<String> members = JSON.parseArray(mConversation.getMember_id(),String.class);

            // A fresh list replaces any contacts initMember added; receivers now come only from
            // the conversation's group_id and member_id JSON.
            mUids = new ArrayList<Object>();
            if(groupIds != null && !groupIds.isEmpty()){
                for (String gid : groupIds) {
                    GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(gid);
                    mUids.add(groupEQ);
                }
            }
            if(members != null && !members.isEmpty()){
                for (int i =0;i < members.size();i++) {
                    String uid = members.get(i);
                    // A uid with no stored contact is matched by phone digits against the
                    // conversation's SmsMember list. This matches picker contacts whose uid
                    // checkContacts built from the phone.
                    Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid);
                    if(contact == null){
                        List<SmsMember> phones = JSON.parseArray(mConversation.getMembers(),SmsMember.class);
                        for (SmsMember member : phones) {
                            if(member.getPhone().replaceAll("[^0-9]", "").equals(uid)){
                                contact = new Contact();
                                // The name is taken from the comma-separated conversation name at
                                // the same index as the member. For example, "Ann,Bob" at i = 1
                                // gives "Bob"; a shorter list leaves the name unset.
                                String [] names = mConversation.getConversationName().split(",");
                                if(names!= null && names.length >i) contact.setName(names[i]);
                                contact.setPhone(member.getPhone());
                            }
                        }
                    }
                    if(contact != null) mUids.add(contact);
                }
            }

            // Sets the title again because initView ran setConvTitle while mConversation was still
            // null.
            setConvTitle();
        }

        // Must run after mUids is final, since it chooses between the add-receiver row and the
        // receiver grid.
        checkUid();

        initMessage();
    }

    /**
     * Shows the new-message title until a conversation exists, otherwise the name formatted by
     * TextUtil.getSmsName.
     */
    private void setConvTitle() {
        if(mConversation == null){
            tvTitle.setText(R.string.new_sms_message);
        }else{
            tvTitle.setText(TextUtil.getSmsName(mConversation.getConversationName()));
        }
    }

    /**
     * Only uids with a stored contact are added. The whole uid list is then used to find an
     * existing conversation when no id was given.
     */
    private void initMember() {
        List<String> uids = getIntent().getStringArrayListExtra(UIDS);
        if(uids != null && !uids.isEmpty()){
            if(mUids == null) mUids = new ArrayList<Object>();
            for (String uid: uids) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid);
                if(contact != null) mUids.add(contact);
            }
            if(mConversation == null){
                mConversation = SMSConversationDaoHelper.getInstance().getDataBySingleMember(uids);
            }
        }

    }

    private void initMessage() {
        if(mConversation != null){
            // A null anchor asks for the first page; onRefresh later passes the oldest loaded
            // message as the anchor.
            mMessages = (ArrayList) SMSMessageDaoHelper.getInstance().getHistory(null,mConversation.getId());
        }
        if(mMessages == null) mMessages = new ArrayList<SMSMessage>();
        // The adapter is created once; later calls hand it the new list instead of replacing it.
        if(mMessageAdapter == null){
            mMessageAdapter = new SMSMessageAdapter( mMessages,this);
            lvMessage.setAdapter(mMessageAdapter);
        }else{
            mMessageAdapter.setData(mMessages);
        }
    }

    /**
     * 显示短信接收者UI
     */
    private void checkUid() {
        // A non-empty list hides the add row and shows the grid; an empty or null one shows the
        // add row and leaves an empty list behind.
        if(mUids != null && !mUids.isEmpty()){
            llAddReciever.setVisibility(View.GONE);
            llRecievers.setVisibility(View.VISIBLE);
            showRecievers();
        }else{
            mUids = new ArrayList<Object>();
            llAddReciever.setVisibility(View.VISIBLE);
            llRecievers.setVisibility(View.GONE);
        }
    }

    private void showRecievers() {
        List<Object> uids ;
        // At most three receivers are shown. With 3 the list itself is passed; with 5 a copy of
        // the first 3 is passed.
        if(mUids.size() < 4){
            uids = mUids;
        }else{
            uids = new ArrayList<Object>();
            for (int i = 0;i < 3 ; i++) {
                Object uid = mUids.get(i);
                uids.add(uid);
            }
        }
        if(mRecieverAdapter == null){
            // The conversation is passed only at creation; setData later updates the items but not
            // this reference.
            mRecieverAdapter = new RecieverAdapter(uids,this,mConversation);
            gvReceivers.setAdapter(mRecieverAdapter);
        }else{
            mRecieverAdapter.setData(uids);
        }
    }


    @Override
    protected void initView() {
        super.initView();

        // At this point in onCreate mConversation is still null, so the new-message title shows
        // until initData runs.
        setConvTitle();

        ivSend = (ImageView) findViewById(R.id.ivSend);
        ivSetTime = (ImageView) findViewById(R.id.ivSetTime);
        llAddReciever = findViewById(R.id.llAddReciever);
        llRecievers = findViewById(R.id.llSMSReciever);
        etContent = (EditText) findViewById(R.id.etContent);
        gvReceivers = (GridView) findViewById(R.id.gvReciever);

        mSwipe = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        lvMessage = (ListView) findViewById(R.id.lv_message);

        ivSend.setOnClickListener(this);
        ivSetTime.setOnClickListener(this);
        llAddReciever.setOnClickListener(this);
        llRecievers.setOnClickListener(this);

        // 下拉加载更早的短信
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With nothing loaded there is no anchor message, so the spinner is just stopped.
                if(mMessages.isEmpty()){
                    mSwipe.setRefreshing(false);
                }else{
                    // Index 0 holds the oldest loaded message, which is used as the paging anchor.
                    // A non-empty list means a conversation exists, because messages are only
                    // loaded or added once mConversation is set.
                    List<SMSMessage> messages = SMSMessageDaoHelper.getInstance().getHistory(mMessages.get(0), mConversation.getId());
                    if(messages != null && !messages.isEmpty()){
                        // Older messages go in front so the list stays oldest first.
                        mMessages.addAll(0, messages);
                        mMessageAdapter.setData(mMessages);
                        mSwipe.setRefreshing(false);
                    }else{
                        Toast.makeText(SMSMessageActivity.this, R.string.no_more_sms, Toast.LENGTH_SHORT).show();
                        mSwipe.setRefreshing(false);
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.llAddReciever: //选择短信接收者
                // The row is disabled for 500 ms so a double tap cannot open the picker twice.
                llAddReciever.setEnabled(false);
                // Request code 106 is the one onActivityResult handles.
                SelectContactActivity.startSelectContactActivityByTypeForResult(this,106,null, "");
                llAddReciever.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llAddReciever.setEnabled(true);
                    }
                },500);
                break;
            case R.id.llSMSReciever: //修改接收者
                llRecievers.setEnabled(false);
                // The flag is true while no conversation exists yet, i.e. the thread is still new.
                SMSRecieverUpdateActivity.startActivity(this,mUids,mConversation == null ? true:false);
                llRecievers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llRecievers.setEnabled(true);
                    }
                },500);
                break;
            case R.id.ivSetTime:
                showTimeSetDialog();

                break;
            case R.id.ivSend:

                // Checks run in this order: a receiver, then non-blank trimmed text, then the
                // length cap. Only when all pass is sendSMSMessage called, so it always sees a
                // non-empty mUids.
                if(mUids.isEmpty()){
                    Toast.makeText(this, R.string.sms_no_reciever,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(checkContent()){
                    Toast.makeText(this, R.string.sms_no_content,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(etContent.getText().length() >MAX_LENGTH){
                    Toast.makeText(this,getString(R.string.sms_limit,MAX_LENGTH),Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSMSMessage();

                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendSMSMessage() {
        // Builds the receiver phones, member ids and display name from mUids in one pass. Phones
        // are keyed by uid, so a contact chosen directly and also inside a chosen group is sent
        // once.
        StringBuilder sb=new StringBuilder();
        List<SmsMember> convMembers = new ArrayList<SmsMember>();//更新会话的成员集合
        List<String> groups = new ArrayList<String>();
        List<String> members = new ArrayList<String>();
        Map<String,String> recieversMap = new HashMap<String, String>();

        for (Object obj : mUids) {
            SmsMember member = new SmsMember();
            if(obj instanceof Contact){
                Contact contact = (Contact) obj;
                // The phone becomes the key when a contact has no uid, so such contacts are still
                // kept apart in the map.
                recieversMap.put(contact.getUid() != null ? String.valueOf(contact.getUid()) : contact.getPhone(),contact.getPhone());
                member.setPhone(contact.getPhone());
                member.setName(contact.getName());
                members.add(String.valueOf(contact.getUid()));
                sb.append(contact.getName()).append(",");
            }else if(obj instanceof GroupEQ){
                GroupEQ groupEQ = (GroupEQ) obj;
                // Only group members with a stored contact are sent to; the group itself is
                // recorded for the conversation.
                List<Contact> contacts = contactsOfGroup(groupEQ);
                for (Contact contact : contacts) {
                    recieversMap.put(String.valueOf(contact.getUid()),contact.getPhone());
                }
                groups.add(groupEQ.getGroup_id());
                // The group id is stored in the phone field, so the conversation's member list
                // keeps groups next to contacts.
                member.setPhone(groupEQ.getGroup_id());
                member.setName(groupEQ.getSubject());
                sb.append(groupEQ.getSubject()).append(",");
            }
            convMembers.add(member);
        }

        // Drops the trailing comma, so "Ann,Team," becomes "Ann,Team".
        sb.deleteCharAt(sb.length()-1);

        List<String> recievers = new ArrayList<String>();
        recievers.addAll(recieversMap.values());
        String msg = etContent.getText().toString();
        // 判断会话是否存在
        if (mConversation == null) {
            // An existing thread is reused only for exactly one contact and no groups; any other
            // mix always creates a new conversation.
            if((groups == null||groups.isEmpty())&& members != null && members.size() == 1){
                mConversation = SMSConversationDaoHelper.getInstance().getDataBySingleMember(members);
            }
            if(mConversation == null){
                mConversation = new SMSConversation();
                mConversation.setGroup_id(JSON.toJSONString(groups));
                mConversation.setMember_id(JSON.toJSONString(members));
                mConversation.setMembers(JSON.toJSONString(convMembers));
                mConversation.setCreate_time(new Date(System.currentTimeMillis()));
                mConversation.setConversationName(sb.toString());
                SMSConversationDaoHelper.getInstance().addData(mConversation);
                // The saved conversation is re-read by its create time so the instance carries its
                // stored id, which the message needs.
                mConversation = SMSConversationDaoHelper.getInstance().getDataByCreateTime(mConversation.getCreate_time());
            }else{
                MyLogger.getLogger(this.getClass().getName()).d("same conversation");
            }

        }

        // If the conversation could not be read back, the activity closes without sending.
        if (mConversation == null) {
            finish();
            return;
        }

        //先显示再发送
        SMSMessage message = new SMSMessage();
        message.setContent(msg);
        message.setCreate_time(new Date(System.currentTimeMillis()));
        // Status 0 marks the message as not yet sent; onEventMainThread stores the status reported
        // by SMSSendEvent.
        message.setStatus(0);
        message.setSend_time(mSendTime);
        message.setConv_id(mConversation.getId());
        message.setRecievers(JSON.toJSONString(recievers));

        SMSMessageDaoHelper.getInstance().addData(message);

        // The message is re-read the same way to get its id. If that read fails, nothing is shown
        // or sent and the typed text stays.
        message = SMSMessageDaoHelper.getInstance().getDataByCreateTime(message.getCreate_time());
        if(message != null){
            // The conversation's last message and time are updated before the chat-list entry.
            mConversation.setLast_msg_id(message.getId());
            mConversation.setLast_time(message.getCreate_time());
            SMSConversationDaoHelper.getInstance().updateData(mConversation);

            mMessageAdapter.addMessage(message);
            // Refreshes the single SMS entry in the chat list with this message's time and text.
            updateConversation(message);
            // Scrolls so the new last row is visible.
            lvMessage.setSelection(mMessageAdapter.getCount()-1);
            SMSMessageManager.getInstance().sendMessage(message);
            etContent.setText("");
            // The schedule applies to one message only, so both the time and the active icon are
            // reset.
            mSendTime = null;
            ivSetTime.setImageResource(R.drawable.input_icon_timeset);
        }

    }

    private void initConversation(List<String> recievers) {

    }

    /**
     * Returns true when the trimmed text is empty, i.e. the content is missing.
     */
    private boolean checkContent() {
        String str = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(str)){
            return true;
        }else{
            return false;
        }
    }

    /**
     *  显示定时短信日期设置对话框
     */
    private void showTimeSetDialog() {
        //send_time 设定
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout holds both a date and a time picker; the confirm handler reads both.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker,null);
        final TimePicker tp = (TimePicker) view.findViewById(R.id.timePicker);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tp.setIs24HourView(true);
        builder.setView(view);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTimesetDialog is assigned before show, so it is set by the time either button
                // is clicked.
                mTimesetDialog.dismiss();
            }
        });
        btnConfirm.setTextColor(getResources().getColor(R.color.bgcor3));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker dp = (DatePicker) mTimesetDialog.findViewById(R.id.datePicker);
                TimePicker tp = (TimePicker) mTimesetDialog.findViewById(R.id.timePicker);
                Calendar calendar = Calendar.getInstance();
                // Calendar.set leaves seconds and milliseconds at the values from when this click
                // ran.
                calendar.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), tp.getCurrentHour(), tp.getCurrentMinute());

                Calendar currentCal = Calendar.getInstance();
                // A time earlier than now is rejected and the dialog stays open for another try.
                if(currentCal.getTimeInMillis()>calendar.getTimeInMillis()){
                    Toast.makeText(SMSMessageActivity.this, R.string.time_early, Toast.LENGTH_SHORT).show();
                }else{
                    // The time is only stored here; it is applied to the next message sent.
                    mSendTime = calendar.getTime();
                    ivSetTime.setImageResource(R.drawable.input_icon_timeset_act);
                    MyLogger.getLogger(this.getClass().getName()).d(" select time = " + calendar.toString());
                    mTimesetDialog.dismiss();
                }
            }
        });

        mTimesetDialog = builder.create();
        mTimesetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or results without data leave the receivers unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 106:
                    // 选择好联系人后返回的数据
                    mContacts = (ArrayList<Contact>) data
                            .getSerializableExtra("key_selected_uid_list");
                    mGroups =(ArrayList<GroupEQ>) data.getSerializableExtra("selected_group_list");
                    // The selection replaces all receivers: groups first, then contacts, matching
                    // the order initData rebuilds.
                    mUids.clear();
                    if(mGroups != null && !mGroups.isEmpty())mUids.addAll(mGroups);
                    if(mContacts != null && !mContacts.isEmpty()){
                        // Contacts without a uid get one before they join mUids, because
                        // sendSMSMessage keys and stores members by uid.
                        checkContacts();
                        mUids.addAll(mContacts);
                    }

                    if (mUids != null)
                        checkUid();
                    //更新短信接收人修改到会话
                    if(mConversation!= null)updateConversationMember();
                    break;
            }
        }
    }

    private void checkContacts() {
        if(mContacts != null && !mContacts.isEmpty()){
            for (Contact contact : mContacts) {
                // A contact picked without a uid uses its phone as uid. This keeps the receiver
                // map key and member_id entries non-empty and lets initData match it by phone
                // later. Characters other than digits, such as '+', spaces or dashes, are dropped.
                if(contact.getUid() == null) contact.setUid(Long.valueOf(contact.getPhone().replaceAll("[^0-9]", "")));
            }
        }
    }

    /**
     * Serializes mUids the same way sendSMSMessage does, but without building receiver phones. The
     * length check covers an empty selection, which leaves an empty name.
     */
    private void updateConversationMember() {
        StringBuilder sb=new StringBuilder();
        List<SmsMember> recievers = new ArrayList<SmsMember>();
        List<String> groups = new ArrayList<String>();
        List<String> members = new ArrayList<String>();

        for (Object obj : mUids) {
            SmsMember member = new SmsMember();
            if(obj instanceof Contact){
                Contact contact = (Contact) obj;
                member.setPhone(contact.getPhone());
                member.setName(contact.getName());
                members.add(String.valueOf(contact.getUid()));
                sb.append(contact.getName()).append(",");
            }else if(obj instanceof GroupEQ){
                GroupEQ groupEQ = (GroupEQ) obj;
                contactsOfGroup(groupEQ);
                member.setPhone(groupEQ.getGroup_id());
                member.setName(groupEQ.getSubject());
                groups.add(groupEQ.getGroup_id());
                sb.append(groupEQ.getSubject()).append(",");
            }
            recievers.add(member);
        }

        if(sb.length()>0) sb.deleteCharAt(sb.length()-1);
        mConversation.setGroup_id(JSON.toJSONString(groups));
        mConversation.setMember_id(JSON.toJSONString(members));
        mConversation.setMembers(JSON.toJSONString(recievers));
        // Create time is reset to now whenever the receivers change.
        mConversation.setCreate_time(new Date(System.currentTimeMillis()));
        mConversation.setConversationName(sb.toString());
        SMSConversationDaoHelper.getInstance().updateData(mConversation);
    }

    @Override
    public void onBackPressed() {
        // Only a new conversation with receivers or typed text asks before leaving. The text check
        // is not trimmed, so whitespace alone also prompts.
        if(mConversation == null){
            if(mUids != null && !mUids.isEmpty()){
                showTipDialog();
            }else{
                if(!TextUtils.isEmpty(etContent.getText().toString())){
                    showTipDialog();
                }else{
                    super.onBackPressed();
                }
            }
        }else{
            super.onBackPressed();
        }

    }

    private void showTipDialog() {
        // The dialog is built once and reused; only the confirm button finishes the activity.
        if(mDialog == null){
            mDialog = DialogFactory.getConfirmDialog(this, getString(R.string.give_up),
                    getString(android.R.string.cancel), getString(android.R.string.ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mDialog.show();
    }

    /**
     * 更新会话
     * @param message
     */
    public void updateConversation(SMSMessage message) {
        //当前会话只更新一个
        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(5);
        if(conversation == null) conversation = createSmsConversation();
        if(conversation != null){
            conversation.setEdit_date(message.getCreate_time());
            conversation.setMsg_content(message.getContent());
            ConversationDaoHelper.getInstance().updateData(conversation);
        }
    }

    /**
     * Stores a fresh type-5 entry with zero counts and an empty address; updateConversation then
     * fills in its time and text.
     */
    private Conversation createSmsConversation() {
        Conversation conversation =new Conversation();
        conversation.setMsg_content_type("-3");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setType(5);
        conversation.setUnread_count(0);

        ConversationDaoHelper.getInstance().addData(conversation);
        return conversation;
    }

    @Override
    public void onEventMainThread(IEventType eventType) {
        // Errors are only logged. A send result is written back to the stored message. Update
        // events just redraw the message list.
        if (eventType instanceof ErrorEvent) {
            String errorStr = ((ErrorEvent) eventType).getErrorStr();
            MyLogger.getLogger(this.getClass().getName()).d(" sms message error = " + errorStr);
        }else if(eventType instanceof SMSSendEvent){
            SMSMessage message = ((SMSSendEvent) eventType).getMessage();
            message.setStatus(((SMSSendEvent) eventType).getStatus());
            SMSMessageDaoHelper.getInstance().updateData(message);
            // The title is refreshed after each send result, but only when a conversation exists.
            if(mConversation != null)setConvTitle();
        }else if(eventType instanceof SMSUpdateEvent){
            mMessageAdapter.notifyDataSetChanged();
        }else if(eventType instanceof SMSMessageUpdateEvent){
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The known contacts among a group's members ("uid_corp;..."), as MsgUtils.getContacListFromGroup
     * gives them for the chat's groups.
     */
    private static List<Contact> contactsOfGroup(GroupEQ groupEQ) {
        // Each ';'-separated entry is cut at its first '_' to get the uid. For example,
        // "12_3;45_6" looks up "12" and "45". Uids with no stored contact are skipped.
        List<Contact> contacts = new ArrayList<Contact>();
        for (String uid : groupEQ.getMembers().split(";")) {
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid.split("_")[0]);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
