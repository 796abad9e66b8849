/*
 * Screen for writing and sending an SMS to a mix of contacts and groups, and for viewing the
 * history of one SMS conversation. It is opened either with a list of contact uids or with the id
 * of a stored SMSConversation. initData turns those into mUids, the shared list of Contact and
 * GroupEQ recipients, then loads the first page of messages; pulling to refresh adds older pages
 * at the top. Recipients come back from the contact selector through onActivityResult or
 * onSelected, which both replace mUids and, for an existing conversation, rewrite its stored
 * members. Sending finds or creates the SMSConversation, stores the message, updates the
 * conversation and the chat list entry, then hands the message to SMSMessageManager; a later
 * SMSSendEvent stores the resulting status.
 */
package com.evrerel.ercs.biz.sms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.event.ErrorEvent;
import com.evrerel.ercs.biz.contact.util.ContactUtil;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.biz.sms.adapter.RecieverAdapter;
import com.evrerel.ercs.biz.sms.adapter.SMSMessageAdapter;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.biz.sms.entity.SmsMember;
import com.evrerel.ercs.biz.sms.event.SMSMessageUpdateEvent;
import com.evrerel.ercs.biz.sms.event.SMSSendEvent;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.biz.sms.manager.SMSMessageManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.TitleUtil;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信发送页
 *
 */
public class SMSMessageActivity extends BaseSMSActivity implements Selector.SelectorCallback {

    private static final String TAG = "SMSMessageActivity";
    private static final String UIDS = "uids";
    private static final String SMS_CONVERSATION = "sms_conversation";
    /**
     * Milliseconds a recipient row stays disabled after a tap, so a quick double tap cannot open
     * the selector or the recipient screen twice.
     */
    private static final int PRESS_COLD_DOWN = 300;
    /**
     * Upper bound on the typed content length checked in onClick; longer text is refused with a
     * toast rather than trimmed.
     */
    private static final int MAX_LENGTH = 200;
    private ImageView ivSend;

    private View llAddReciever;
    private View llRecievers;
    private EditText etContent;

    private RecieverAdapter mRecieverAdapter;
    private GridView gvReceivers;

    /**
     * Scheduled send time chosen in the time dialog, or null when none was chosen. It is copied
     * into the next message and cleared after a send.
     */
    private Date mSendTime;
    private ImageView ivSetTime; //set time to send sms
    private AlertDialog mTimesetDialog;

    /**
     * Null until a conversation is loaded by id, matched by a single member, or created on the
     * first send. The title, the back key handling and member updates all branch on whether it is
     * null.
     */
    private SMSConversation mConversation;
    /**
     * When both kinds are present, groups are added before contacts.
     */
    private ArrayList<Object> mUids; //selected contacts and groups
    private List<Contact> mContacts; //selected contacts
    private List<GroupEQ> mGroups; //selected groups

    private ListView lvMessage;

    /**
     * Index 0 is the earliest loaded message; refresh passes it to getHistory as the anchor for
     * the next older page and inserts that page at the front.
     */
    private ArrayList<SMSMessage> mMessages; //history sms converstaion message
    private SMSMessageAdapter mMessageAdapter;
    private SwipeRefreshLayout mSwipe;

    private SimpleDialogFragment mDialog;

    /**
     * Opens a new-message screen for the given contact uids; initMember looks them up and may
     * match an existing single-member conversation.
     */
    public static void startActivity(Context context, ArrayList<String> uids) {
        Intent intent = new Intent(context, SMSMessageActivity.class);
        intent.putStringArrayListExtra(UIDS, uids);
        context.startActivity(intent);
    }

    /**
     * start Activity from sms conversation item
     * @param context
     * @param conversation
     */
    public static void startActivityFromConveration(Context context, SMSConversation conversation) {
        // Only the conversation id goes into the extra; initData reloads the record from the
        // database.
        Intent intent = new Intent(context, SMSMessageActivity.class);
        intent.putExtra(SMS_CONVERSATION, conversation.getId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_message);
        // initView must run before initData, because initData's helpers use the views found there:
        // the title, the message list and the recipient rows.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // mConversation is still null at this point, so the title first shows the new-message
        // text; initData sets it again once a conversation is loaded.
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
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With nothing loaded there is no anchor message for an older page, so the spinner
                // just stops.
                if (mMessages.isEmpty()) {
                    mSwipe.setRefreshing(false);
                } else {
                    // Fetches the page before the current first message; addAll at index 0 puts it
                    // ahead of what is already shown.
                    List<SMSMessage> messages = SMSMessageDaoHelper.getInstance().getHistory(mMessages.get(0), mConversation.getId());
                    if (messages != null && !messages.isEmpty()) {
                        mMessages.addAll(0, messages);
                        mMessageAdapter.setData(mMessages);
                        mSwipe.setRefreshing(false);
                    } else {
                        // A null or empty page means no older messages remain.
                        Toast.makeText(SMSMessageActivity.this, R.string.no_more_sms, Toast.LENGTH_SHORT).show();
                        mSwipe.setRefreshing(false);
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        // 0 is the fallback when the screen was opened with uids instead of a conversation id.
        long id = getIntent().getLongExtra(SMS_CONVERSATION, 0);
        mConversation = SMSConversationDaoHelper.getInstance().getDataById(id);
        // initMember runs after the id lookup, so it only searches for a single-member
        // conversation when no conversation was found by id.
        initMember();
        if (mConversation != null) {
            // Group and member ids are stored as JSON string arrays; the null checks below cover a
            // missing array.
            List<String> groupIds = JSON.parseArray(mConversation.getGroup_id(), String.class);
            List<String> members = JSON.parseArray(mConversation.getMember_id(), String.class);
            // A fresh list replaces any contacts initMember added, so the stored conversation
            // decides the recipients.
            mUids = new ArrayList<>();
            if (groupIds != null && !groupIds.isEmpty()) {
                for (String gid : groupIds) {
                    GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(gid);
                    mUids.add(groupEQ);
                }
            }

            if (members != null && !members.isEmpty()) {
                for (int i = 0; i < members.size(); i++) {
                    String uid = members.get(i);
                    Contact contact = ContactDaoHelper.getInstance().getContactByNum(uid);
                    // A member not found among contacts is rebuilt from the conversation itself:
                    // the i-th name in the comma-separated conversation name is matched against
                    // the stored SmsMember names to recover the phone. For example, member
                    // "5551234" at index 0 with name "Ann" and a stored member named Ann gives a
                    // Contact with uid 5551234, name Ann and Ann's phone. If several stored
                    // members share that name, the last match wins.
                    if(contact == null){
                        List<SmsMember> phones = JSON.parseArray(mConversation.getMembers(), SmsMember.class);
                        String[] names = mConversation.getConversationName().split(",");
                        if(names != null && names.length > i){
                            for(SmsMember member:phones){
                                if(member.getName().equals(names[i])) {
                                    contact = new Contact();
                                    contact.setUid(Long.parseLong(uid));
                                    contact.setName(names[i]);
                                    contact.setPhone(member.getPhone());
                                }
                            }

                        }
                    }
                    // Members that still cannot be resolved are left out of the recipients.
                    if (contact != null) {
                        mUids.add(contact);
                    }
                }
            }
            setConvTitle();
        }
        // Besides updating the recipient rows, checkUid makes mUids non-null for the click and
        // selector handlers.
        checkUid();
        initMessage();
    }



    private void setConvTitle() {
        if (mConversation == null) {
            tvTitle.setText(R.string.new_sms_message);
        } else {
            tvTitle.setText(TitleUtil.getSmsName(mConversation.getConversationName()));
        }
    }

    private void initMember() {
        List<String> uids = getIntent().getStringArrayListExtra(UIDS);
        if (uids != null && !uids.isEmpty()) {
            if (mUids == null) {
                mUids = new ArrayList<>();
            }
            for (String uid : uids) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid);
                if (contact != null){
                    mUids.add(contact);
                }
            }
            if (mConversation == null) {
                mConversation = SMSConversationDaoHelper.getInstance().getDataBySingleMember(uids);
            }
        }
    }

    private void initMessage() {
        if (mConversation != null) {
            // Passing null instead of an anchor message loads the first page of history.
            mMessages = (ArrayList<SMSMessage>) SMSMessageDaoHelper.getInstance().getHistory(null, mConversation.getId());
        }
        // Covers both a missing conversation and a null result, so the refresh handler and sends
        // always have a list.
        if (mMessages == null) {
            mMessages = new ArrayList<>();
        }
        // The adapter is created once and reused; later calls only swap its data.
        if(mMessageAdapter == null) {
            mMessageAdapter = new SMSMessageAdapter(mMessages, SMSMessageActivity.this);
            lvMessage.setAdapter(mMessageAdapter);
        }else{
            mMessageAdapter.setData(mMessages);
        }
    }


    /**
     * Switches between the empty add-recipient row and the recipient grid, depending on whether
     * any recipient is selected.
     */
    private void checkUid() {
        if (mUids != null && !mUids.isEmpty()) {
            llAddReciever.setVisibility(View.GONE);
            llRecievers.setVisibility(View.VISIBLE);
            showRecievers();
        } else {
            // Resetting to a new list here is what keeps mUids non-null after initData, even when
            // nothing was selected.
            mUids = new ArrayList<>();
            llAddReciever.setVisibility(View.VISIBLE);
            llRecievers.setVisibility(View.GONE);
        }
    }

    private void showRecievers() {
        List<Object> uids = null;
        // At most three recipients are shown: with four or more, only the first three go to the
        // grid, e.g. five selections show items 0 to 2. The full list stays in mUids for sending
        // and for the recipient screen.
        if (mUids.size() < 4) {
            uids = mUids;
        } else {
            uids = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                Object uid = mUids.get(i);
                uids.add(uid);
            }
        }

        if (mRecieverAdapter == null) {
            // The conversation passed here is the one current when the adapter is first built;
            // later calls only replace the items.
            mRecieverAdapter = new RecieverAdapter(uids, this,mConversation);
            gvReceivers.setAdapter(mRecieverAdapter);
        } else {
            mRecieverAdapter.setData(uids);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        MyLogger.getLogger(TAG).d("onClick:" + v);
        if (i == R.id.ivSend) {
            // Checks run in order: no recipient, blank content (only spaces counts as blank), then
            // length over MAX_LENGTH. Only when all pass is the message sent.
            if (mUids.isEmpty()) {
                Toast.makeText(this, R.string.sms_no_reciever, Toast.LENGTH_SHORT).show();
            } else if (checkContent()) {
                Toast.makeText(this, R.string.sms_no_content, Toast.LENGTH_SHORT).show();
            } else if (etContent.getText().length() > MAX_LENGTH) {
                Toast.makeText(this, getString(R.string.sms_limit, MAX_LENGTH), Toast.LENGTH_SHORT).show();
            } else {
                sendSMSMessage();
            }
        } else if (i == R.id.ivSetTime) {
            showTimeSetDialog();
        } else if (i == R.id.llAddReciever) {
            // The row stays disabled for PRESS_COLD_DOWN ms so repeated taps do not start the
            // selector again. The callback is registered before the selector starts, so onSelected
            // can receive the result.
            llAddReciever.setEnabled(false);
            Selector.setSelectorCallback(this);
            // Type 106 here is the same code checked in onActivityResult and onSelected.
            Selector.startSelectContactActivityByType(SMSMessageActivity.this, 106, null, "");
            llAddReciever.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llAddReciever.setEnabled(true);
                }
            }, PRESS_COLD_DOWN);
        } else if (i == R.id.llSMSReciever) {
            llRecievers.setEnabled(false);
            // The last argument is true only when there is no conversation yet.
            SMSRecieverUpdateActivity.startActivity(this, mUids, mConversation != null ? false : true);
            llRecievers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llRecievers.setEnabled(true);
                }
            }, PRESS_COLD_DOWN);

        }
    }


    private void sendSMSMessage() {
        // sb collects display names for the conversation name, convMembers the stored member
        // records, groups and members the id lists, and recieversMap the phone numbers to send to.
        StringBuilder sb = new StringBuilder();
        List<SmsMember> convMembers = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        List<String> members = new ArrayList<>();
        // Keyed by uid, so a contact reached both directly and through a group, or through two
        // groups, gets one phone entry; the last phone stored for a uid wins.
        Map<String, String> recieversMap = new HashMap<>();
        for (Object obj : mUids) {
            SmsMember member = new SmsMember();
            if (obj instanceof Contact) {
                Contact contact = (Contact) obj;
                recieversMap.put(contact.getUid()+"", contact.getPhone());
                member.setPhone(contact.getPhone());
                member.setName(contact.getName());
                members.add(contact.getUid()+"");
                sb.append(contact.getName()).append(",");
            } else if (obj instanceof GroupEQ) {
                GroupEQ groupEQ = (GroupEQ) obj;
                // Groups are expanded to their contacts only for the phone list; the stored member
                // record keeps the group id in its phone field and the subject as its name.
                List<Contact> datas = ContactUtil.getContacListFromGroup(groupEQ, null);
                for (Contact contact : datas) {
                    recieversMap.put(contact.getUid()+"", contact.getPhone());
                }
                groups.add(groupEQ.getGroup_id());
                member.setPhone(groupEQ.getGroup_id());
                member.setName(groupEQ.getSubject());
                sb.append(groupEQ.getSubject()).append(",");
            }
            convMembers.add(member);
        }
        // Drops the trailing comma, e.g. "Ann,Team," becomes "Ann,Team". mUids is non-empty here
        // because onClick checks it first.
        sb.deleteCharAt(sb.length() - 1);
        List<String> recievers = new ArrayList<>();
        // Only distinct phones are sent, in the map's iteration order rather than the order of
        // selection.
        recievers.addAll(recieversMap.values());
        String msg = etContent.getText().toString();
        //create new conversation for sms message
        if (mConversation == null) {
            // A single contact with no group reuses an existing one-member conversation, so
            // messaging the same person again adds to the same conversation.
            if ((groups == null || groups.isEmpty()) && members != null && members.size() == 1) {
                mConversation = SMSConversationDaoHelper.getInstance().getDataBySingleMember(members);
            }
            if(mConversation == null) {
                mConversation = new SMSConversation();
                mConversation.setGroup_id(JSON.toJSONString(groups));
                mConversation.setMember_id(JSON.toJSONString(members));
                mConversation.setMembers(JSON.toJSONString(convMembers));
                mConversation.setCreate_time(new Date(System.currentTimeMillis()));
                mConversation.setConversationName(sb.toString());
                // The saved conversation is read back by its create time and that copy replaces
                // the local object, so later steps use the stored record, including its id.
                SMSConversationDaoHelper.getInstance().addData(mConversation);
                mConversation = SMSConversationDaoHelper.getInstance().getDataByCreateTime(mConversation.getCreate_time());
            }else{
                MyLogger.getLogger(this.getClass().getName()).d("same conversation");
            }
        }

        // If no conversation record is available, the screen closes without sending.
        if (mConversation == null) {
            finish();
            return;
        }
        SMSMessage message = new SMSMessage();
        message.setContent(msg);
        message.setCreate_time(new Date(System.currentTimeMillis()));
        // Status starts at 0; onEventMainThread later stores the status carried by SMSSendEvent.
        message.setStatus(0);
        // Null when no time was chosen in the dialog.
        message.setSend_time(mSendTime);
        message.setConv_id(mConversation.getId());
        message.setRecievers(JSON.toJSONString(recievers));
        SMSMessageDaoHelper.getInstance().addData(message);
        // Read back by create time, as with the conversation, so the message holds its stored id
        // before it is linked and sent.
        message = SMSMessageDaoHelper.getInstance().getDataByCreateTime(message.getCreate_time());

        //save sms message to sms table
        if (message != null) {
            // The conversation's last message and time point at the new message before the
            // conversation is saved again.
            mConversation.setLast_msg_id(message.getId());
            mConversation.setLast_time(message.getCreate_time());
            SMSConversationDaoHelper.getInstance().updateData(mConversation);
            mMessageAdapter.addMessage(message);
            //update conversation
            updateConversation(message);
            // Scrolls to the last row, where the new message was added.
            lvMessage.setSelection(mMessageAdapter.getCount() - 1);

            //send sms to server
            SMSMessageManager.getInstance();
            SMSMessageManager.sendMessage(message);
            // Input, scheduled time and time icon are reset only after the message was stored and
            // handed over; if the read-back failed, the text stays in the box.
            etContent.setText("");
            mSendTime = null;
            ivSetTime.setImageResource(R.drawable.input_icon_timeset);
        }

    }

    private void initConversation(List<String> recievers) {
    }

    /**
     * True means there is nothing to send, so onClick treats true as the error case.
     */
    private boolean checkContent() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        return false;
    }


    private void showTimeSetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker, null);
        TimePicker tp = (TimePicker) view.findViewById(R.id.timePicker);
        DatePicker dp = (DatePicker) view.findViewById(R.id.datePicker);
        TextView btnConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tp.setIs24HourView(true);

        //set current
        Calendar calendar = Calendar.getInstance();
        // Only the time picker is preset to the current hour and minute.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        tp.setCurrentHour(Integer.valueOf(hour));
        tp.setCurrentMinute(Integer.valueOf(minute));

        //disable edit text
        tp.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dp.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        builder.setView(view);

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTimesetDialog is assigned before show, so it is set by the time either button
                // can be tapped.
                mTimesetDialog.dismiss();
            }
        });

        btnConfirm.setTextColor(getResources().getColor(R.color.bgcor3));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker dp = ((DatePicker) mTimesetDialog.findViewById(R.id.datePicker));
                TimePicker tp = ((TimePicker) mTimesetDialog.findViewById(R.id.timePicker));

                Calendar calendar = Calendar.getInstance();
                // Seconds and milliseconds stay at the moment calendar was created, and currentCal
                // is taken after it, so picking the current minute is normally refused as too
                // early while a later minute is accepted.
                calendar.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), tp.getCurrentHour(), tp.getCurrentMinute());
                Calendar currentCal = Calendar.getInstance();
                // A past time shows a toast and leaves the dialog open so another time can be
                // picked.
                if (currentCal.getTimeInMillis() > calendar.getTimeInMillis()) {
                    Toast.makeText(SMSMessageActivity.this, R.string.time_early, Toast.LENGTH_SHORT).show();
                } else {
                    // A valid time is kept in mSendTime and the icon switches to its active image
                    // until the next send.
                    mSendTime = calendar.getTime();
                    ivSetTime.setImageResource(R.drawable.input_icon_timeset_act);
                    MyLogger.getLogger(getClass().getName()).d(" select time = " + calendar.toString());
                    mTimesetDialog.dismiss();
                }
            }
        });


        setDisabledTextViews(tp);
        setDisabledTextViews(dp);

        mTimesetDialog = builder.create();

        mTimesetDialog.show();

        //close input method
        new Handler().post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) SMSMessageActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = SMSMessageActivity.this.mTimesetDialog.getWindow()
                        .getCurrentFocus();
                if (v != null && v.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });


    }

    /**
     * Walks the view tree depth first and disables every TextView; EditText extends TextView, so
     * it is caught by the first branch.
     */
    private void setDisabledTextViews(ViewGroup dp) {
        int n = dp.getChildCount();
        for (int x = 0; x < n; x++) {
            View v = dp.getChildAt(x);
            if (v instanceof TextView) {
                v.setEnabled(false);
            } else if (v instanceof EditText) {
                v.setEnabled(false);
            } else if (v instanceof ViewGroup) {
                setDisabledTextViews((ViewGroup) v);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with data are used; a cancelled selection leaves the recipients
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 106:
                    // A missing extra gives null, which the checks below accept.
                    mContacts = (ArrayList<Contact>) (data.getSerializableExtra("key_selected_uid_list"));
                    mGroups = (ArrayList<GroupEQ>) data.getSerializableExtra("selected_group_list");
                    // The new selection replaces the old one rather than adding to it; groups go
                    // in before contacts.
                    mUids.clear();
                    if (mGroups != null && !mGroups.isEmpty()) {
                        mUids.addAll(mGroups);
                    }
                    if (mContacts != null && !mContacts.isEmpty()) {
                        // checkContacts runs before the contacts are added, so typed numbers
                        // already carry a uid.
                        checkContacts();
                        mUids.addAll(mContacts);
                    }
                    if (mUids != null) {
                        checkUid();
                    }
                    // For an existing conversation the stored members and name are rewritten right
                    // away; a new conversation is only created on send.
                    if (mConversation != null) {
                        updateConversationMember();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void checkContacts() {
        if (mContacts != null && !mContacts.isEmpty()) {
            for (Contact contact : mContacts) {
                // A uid of 0 or less marks a number typed in rather than a stored contact. The
                // phone becomes the uid, e.g. phone "5551234" gives uid 5551234. Characters other
                // than digits, such as '+', spaces or dashes, are dropped first.
                if (contact.getUid() <= 0) {
                    contact.setUid(Long.parseLong(contact.getPhone().replaceAll("[^0-9]", "")));
                }
            }
        }
    }

    /**
     * Rebuilds from the current mUids the same group id, member id, member record and name fields
     * that sendSMSMessage stores, and saves them. Unlike sending, it builds no phone list, and the
     * trailing comma is only removed when something was appended, so an empty selection stores an
     * empty name.
     */
    private void updateConversationMember() {
        StringBuilder sb = new StringBuilder();
        List<SmsMember> recievers = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        List<String> members = new ArrayList<>();
        for (Object obj : mUids) {
            SmsMember member = new SmsMember();
            if (obj instanceof Contact) {
                Contact contact = (Contact) obj;
                member.setPhone(contact.getPhone());
                member.setName(contact.getName());
                members.add(contact.getUid() + "");
                sb.append(contact.getName()).append(",");
            } else if (obj instanceof GroupEQ) {
                GroupEQ groupEQ = (GroupEQ) obj;
                ContactUtil.getContacListFromGroup(groupEQ, null);
                member.setPhone(groupEQ.getGroup_id());
                member.setName(groupEQ.getSubject());
                groups.add(groupEQ.getGroup_id());
                sb.append(groupEQ.getSubject()).append(",");
            }
            recievers.add(member);
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        mConversation.setGroup_id(JSON.toJSONString(groups));
        mConversation.setMember_id(JSON.toJSONString(members));
        mConversation.setMembers(JSON.toJSONString(recievers));
        // The create time is reset to now on each member change.
        mConversation.setCreate_time(new Date(System.currentTimeMillis()));
        mConversation.setConversationName(sb.toString());

        SMSConversationDaoHelper.getInstance().updateData(mConversation);
    }

    @Override
    public void onBackPressed() {
        // Leaving a screen that has no conversation yet but has recipients or typed text asks for
        // confirmation first. Text counts here even if it is only spaces, unlike checkContent.
        if (mConversation == null) {
            if (mUids != null && !mUids.isEmpty()) {
                showTipDialog();
                return;
            } else if (!TextUtils.isEmpty(etContent.getText().toString())) {
                showTipDialog();
                return;
            }
        }
        super.onBackPressed();
    }

    private void showTipDialog(){
        // Only the confirm button gets a listener here; it finishes the screen and drops the
        // unsent draft.
        mDialog = DialogFactory.getConfirmDialog(this,
                getString(R.string.give_up),
                getString(android.R.string.cancel),
                getString(android.R.string.ok),
                null,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mDialog.show();

    }

    /**
     * Keeps one chat-list entry of type 5 for SMS: it is fetched through the IChat module, created
     * when absent, then given the message's time and text.
     */
    public void updateConversation(SMSMessage message) {
        Conversation conversation = null;
        conversation = (Conversation) MediatorHelper.getModuleApi(IChat.class).getConversationByType(5);
        if (conversation == null) {
            conversation = createSmsConversation();
        }
        if (conversation != null) {
            conversation.setEdit_date(message.getCreate_time());
            conversation.setMsg_content(message.getContent());
            MediatorHelper.getModuleApi(IChat.class).updateConversation(conversation);
        }
    }

    /**
     * 创建会话
     */
    private Conversation createSmsConversation() {
        // The new entry starts with zero counts and no pin, and its type is 5, the value
        // updateConversation looks up.
        Conversation conversation = new Conversation();
        conversation.setMsg_content_type("-3");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setType(5);
        conversation.setUnread_count(0);
        MediatorHelper.getModuleApi(IChat.class).addConversation(conversation);
        return conversation;
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // Errors are only logged; the screen shows nothing for them.
        if (iEventType instanceof ErrorEvent) {
            String errorStr = ((ErrorEvent) iEventType).getErrorStr();
            MyLogger.getLogger(this.getClass().getName()).d(" sms message error = " + errorStr);
        } else if (iEventType instanceof SMSSendEvent) {
            // The message from the event takes the event's status and is saved; the title is
            // refreshed when a conversation exists.
            SMSMessage message = ((SMSSendEvent) iEventType).getMessage();
            message.setStatus(((SMSSendEvent) iEventType).getStatus());
            SMSMessageDaoHelper.getInstance().updateData(message);
            if(mConversation != null){
                setConvTitle();
            }
        }else if(iEventType instanceof SMSUpdateEvent){
            // Both update events only redraw the list from the adapter's current data; nothing is
            // reloaded from the database here.
            mMessageAdapter.notifyDataSetChanged();
        } else if (iEventType instanceof SMSMessageUpdateEvent){
            mMessageAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSelected(Activity context, int type, List<Contact> contacts, List<GroupEQ> groups, List<Organization> depts) {
        // Same handling as the 106 branch of onActivityResult, for results delivered through the
        // Selector callback; afterwards it also finishes the selector screen passed in.
        if (type == 106) {
            mGroups = groups;
            mContacts = contacts;
            mUids.clear();
            if (mGroups != null && !mGroups.isEmpty()) {
                mUids.addAll(mGroups);
            }
            if (mContacts != null && !mContacts.isEmpty()) {
                checkContacts();
                mUids.addAll(mContacts);
            }
            if (mUids != null) {
                checkUid();
            }
            if (mConversation != null) {
                updateConversationMember();
            }
            context.finish();
        }
    }

}
