/*
 * Shows one conversation's messages from the local database and sends new ones through
 * MessageSender. Each static starter writes a "from" mode and ids into the Intent. onCreate then
 * runs initDatas, which loads the conversation, contact or group, the recipient address and a
 * first page of at most MAX_SIZE messages; initViews then builds the title bar and adapter for
 * that mode. Sends from the input bar listener and from onActivityResult first call
 * checkConversation, which creates the conversation record for modes that may lack one, then save
 * the message and hand it to the sender. Database events received in onEventMainThread, and
 * pull-to-refresh, append or prepend pages to msgList, which always holds the adapter's current
 * list. The receiver is told the on-screen recipient on create and resume and cleared on pause;
 * onDestroy saves or deletes the draft and marks the conversation read.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.biz.chat.event.GroupEditEvent;
import com.evrerel.ercs.biz.chat.event.GroupOperateEvent;
import com.evrerel.ercs.biz.chat.event.MessageDbOperateEvent;
import com.evrerel.ercs.yqx.app.event.message.QuitContactSearchEvent;
import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.yqx.auth.activity.BuyTeleconfTimeActivity;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.biz.conference.activity.TeleConferenceSdActivity;
import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.biz.chat.activity.ContactChoiceActivity;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.location.GaoDeLocationActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.biz.chat.activity.ChatDetailActivity;
import com.evrerel.ercs.biz.chat.activity.CloudMessageActivity;
import com.evrerel.ercs.biz.chat.adapter.MessageAdapter2;
import com.evrerel.ercs.yqx.message.jimao.activity.JiMaoCreateActivity;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.message.manager.MessageManager;
import com.evrerel.ercs.biz.chat.service.MessageReceiver;
import com.evrerel.ercs.biz.chat.service.MessageSender;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.base.chatinput.widget.DynamicSendView;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.MessageHistory;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.manager.HistoryMessageManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageActivity2 extends BaseEventActivity
        implements View.OnClickListener, View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra key for the conversation's database id, read as a long by initDatas. The
     * starters write the other keys ("from", "msg_id", "contact", "group", "recipient", "pre") as
     * literals.
     */
    public static final String CONV_ID = "conv_id";
    public static  final  String EXTRA_JIMAO = "jimao" ;
    public static  final  String EXTRA_RICH_TEXT = "richText" ;
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_FILE = "cloud_file";
    /**
     * Values of the "from" extra. They select how initDatas finds the conversation and recipient
     * and how initViews draws the title bar; initDatas reads a missing extra as 1,
     * FROM_CONVERSATION.
     */
    private static final int FROM_CONVERSATION = 1;
    private static final int FROM_CONTACT_WITH_NO_CONV = 2;
    private static final int FROM_GROUP_WITH_NO_CONV = 3;
    private static final int FROM_SEARCH = 4;
    private static final int FROM_GROUP_TEAM = 5;
    private static final int FROM_CONVERSATION_REPLY = 6;
    private static final int FROM_SERVICE = 7;
    /**
     * Page size for the first load, for each batch appended on a database insert event and for
     * each pull-to-refresh page of older messages.
     */
    private static final int MAX_SIZE = 20;
    private RecyclerView msgListView;
    /**
     * Set by initViews from the screen width: the minimum is a third of it and the maximum is 1.5
     * times that, so a 1080 px screen gives 360 and 540. Being static and public, the last opened
     * screen's values are the ones other code reads.
     */
    public static int IMAGE_MAX_WIDTH;
    public static int IMAGE_MIN_WIDTH;
    private ImageView iv_msg_list_title_bar_slient;
    private ImageView iv_msg_list_title_bar_in_call;
    private TextView tv_title_bar_title;
    private TextView new_message_count;
    private RelativeLayout rl_msg_list_title_bar_detail;
    private RelativeLayout rl_msg_title_bar_back;
    private RelativeLayout rl_msg_title_bar_call;
    private ImageView iv_msg_title_bar_group;
    private ImageView iv_msg_title_bar_single;

    private Dialog loading_dialog;
    private DynamicSendView mDynamicSendDsv;
    private MessageAdapter2 messageAdapter;
    /**
     * One of the FROM_ constants once initDatas has run; 0 only before then.
     */
    private int from_type = 0;
    /**
     * Null until it is found in the database or created by checkConversation. Methods that use
     * getId() call checkConversation first, except in the modes where it never creates one.
     */
    private Conversation conversation;
    /**
     * Kept oldest first: the first element's id anchors older-history loads and the last element's
     * id anchors newer-message loads. It is replaced by the list that messageAdapter.addAll
     * returns, so it stays the same object the adapter draws.
     */
    private List<Message> msgList;
    private Contact contact;
    private GroupEQ group;
    /**
     * Set only by sendGroupTeamMessage; when true, onBackPressed keeps a service conversation even
     * if it holds no messages.
     */
    private boolean isSendMsg = false;
    /**
     * Address of the other side: the peer's uid, a group id or the conversation's recipient
     * address. It is handed to MessageReceiver so it knows which chat is on screen, and it is
     * passed to every sender call.
     */
    public String mCurrentRecipient;
    /**
     * 0 for single chats, 2 for group-team and service screens and for searched type-2
     * conversations, 1 otherwise. It picks the adapter's layout, and at 2 text goes out through
     * sendGroupTeamMessage instead of sendTextMessage.
     */
    private int chatType;
    /**
     * Set true only when opened from search. Any text, voice, image, JIMAO send or matching
     * database event clears it; while false, onBackPressed jumps to the main tab and closes the
     * other screens.
     */
    private boolean needback = false;
    private SwipeRefreshLayout mSwipeLayout = null;
    private boolean isNoMoreMsg = false;
    /**
     * Reset to 0 when the new-message badge is tapped.
     */
    int noTMReadSize = 0;
    /**
     * Server guid that downloadMessageFromNetwork uses as its start point; 0 when the shown list
     * is empty or can't be read.
     */
    private long startGuid = 0;
    /**
     * Message codes for handler: one shows the no-more-messages toast, the other stops the refresh
     * spinner.
     */
    public final int NO_MORE_MESSAGE =1;
    public final int STOP_REFRESH =2;
    /**
     * Created without a Looper argument, so it binds to the thread building the activity, the main
     * thread. This lets the history download thread post toasts and stop the spinner through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case NO_MORE_MESSAGE:
              Toast.makeText(MessageActivity2.this, "没有更多的消息了！", Toast.LENGTH_SHORT).show();
                   break;
            case STOP_REFRESH:
                if(null != mSwipeLayout) {
                    mSwipeLayout.setRefreshing(false);
                }
                break;
            }
        }
    };
    /**
     * Extra input panels offered by the send view. It stays null when a mode sets none, as for
     * group conversations and group-team screens; the self-chat gets only picture and cloud
     * messages.
     */
    DynamicSendView.PLUG[] plugs;
    /**
     * Set true when the new-message badge is tapped and never reset in this class.
     */
    private boolean isTranscriptMode = false;

    /**
     * Opens an existing conversation by id; if the record is gone, initDatas finishes the screen
     * before any view is built.
     */
    public static void startMessageActivityFromConversation(Context context, long conv_id) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_CONVERSATION);
        intent.putExtra(CONV_ID, conv_id);
        context.startActivity(intent);
    }
    
    /**
     * Same as opening from the conversation list, plus a msg_id extra. Reply mode still loads the
     * newest page rather than the page holding that message.
     */
    public static void startMessageActivityFromConversationReply(Context context, long conv_id , long messageId) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_CONVERSATION_REPLY);
        intent.putExtra(CONV_ID, conv_id);
        intent.putExtra("msg_id", messageId);
        context.startActivity(intent);
    }

    /**
     * Opens a conversation at a searched message: initDatas loads the page from getMessageWithID
     * and sets needback, so back only closes this screen.
     */
    public static void startMessageActivityFromSearch(Context context, long conv_id, long msg_id) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_SEARCH);
        intent.putExtra(CONV_ID, conv_id);
        intent.putExtra("msg_id", msg_id);
        context.startActivity(intent);
    }

    /**
     * Starts a single chat from a contact, whether or not a conversation exists; initDatas fetches
     * or creates one right away through checkConversation.
     */
    public static void startMessageActivityFromContactDetail(Context context, Contact contact) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_CONTACT_WITH_NO_CONV);
        intent.putExtra("contact", contact);
        context.startActivity(intent);
    }

    /**
     * Starts a group chat with an empty list; the type-1 conversation is created only by the first
     * send, refresh or other path that calls checkConversation.
     */
    public static void startMessageActivityFromCreateGroup(Context context, GroupEQ group) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_GROUP_WITH_NO_CONV);
        intent.putExtra("group", group);
        context.startActivity(intent);
    }
    
    /**
     * The recipient extra is used only when no conversation has the given id; without it,
     * initDatas falls back to "group_team".
     */
    public static void startMessageActivityFromGroupTeam(Context context, long conv_id, String recipient) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_GROUP_TEAM);
        intent.putExtra(CONV_ID, conv_id);
        intent.putExtra("recipient", recipient);
        context.startActivity(intent);
    }
    
    /**
     * Like the group-team starter, but onBackPressed deletes the conversation again if it ends up
     * with no messages and nothing was sent from this screen.
     */
    public static void startMessageActivityFromService(Context context, long conv_id, String recipient) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_SERVICE);
        intent.putExtra(CONV_ID, conv_id);
        intent.putExtra("recipient", recipient);
        context.startActivity(intent);
    }

    /**
     * Adds the "pre" flag, which onBackPressed reads into isFromDetail.
     */
    public static void startMessageActivityFromGroupTeam(Context context,long conv_id,String recipient, boolean isFromDetail) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_GROUP_TEAM);
        intent.putExtra("pre",isFromDetail);
        intent.putExtra(CONV_ID, conv_id);
        intent.putExtra("recipient", recipient);
        context.startActivity(intent);
    }
    /**
     * Contact starter carrying the "pre" flag as well.
     */
    public static void startMessageActivityFromContactDetail(Context context, Contact contact,boolean isFromDetail) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_CONTACT_WITH_NO_CONV);
        intent.putExtra("pre",isFromDetail);
        intent.putExtra("contact", contact);
        context.startActivity(intent);
    }
    /**
     * No recipient extra, so a missing conversation leaves the screen addressed to "group_team".
     */
    public static void startMessageActivityFromGroupTeam(Context context,long conv_id) {
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_GROUP_TEAM);
        intent.putExtra(CONV_ID, conv_id);
        context.startActivity(intent);
    }
    
    /**
     * Conversation starter carrying the "pre" flag.
     */
    public static void startMessageActivityFromConversation(Context context,long conv_id , boolean isFromDetail){
        Intent intent = new Intent(context, MessageActivity2.class);
        intent.putExtra("from", FROM_CONVERSATION);
        intent.putExtra("pre",isFromDetail);
        intent.putExtra(CONV_ID, conv_id);
        context.startActivity(intent);
    }
    /**
     * Filled from the "pre" extra in onBackPressed.
     */
    private boolean isFromDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmessage);
        MyLogger.getLogger().d("MessageActivity onCreate");
        // Views are found before initDatas because initDatas already hands data to
        // mDynamicSendDsv.
        findViews();
        initDatas(savedInstanceState);
        // initDatas may call finish() when the conversation is missing; stopping here keeps
        // initViews from reading the null conversation.
        if (isFinishing()) {
            return;
        }
        initViews();
        setListeners();
    }

    private void findViews() {
        msgListView = (RecyclerView) findViewById(R.id.lv_message);
        mDynamicSendDsv = (DynamicSendView) findViewById(R.id.dynamic_send_dsv);
        iv_msg_list_title_bar_slient = (ImageView) findViewById(R.id.iv_msg_list_title_bar_slient);
        iv_msg_list_title_bar_in_call = (ImageView) findViewById(R.id.iv_msg_list_title_bar_in_call);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_msg_list_title_bar_title);
        new_message_count = (TextView) findViewById(R.id.new_message_count);
        rl_msg_list_title_bar_detail = (RelativeLayout) findViewById(R.id.rl_msg_list_title_bar_detail);
        rl_msg_title_bar_back = (RelativeLayout) findViewById(R.id.rl_msg_list_title_bar_back);
        rl_msg_title_bar_call = (RelativeLayout) findViewById(R.id.rl_msg_list_title_bar_call);
        iv_msg_title_bar_group = (ImageView) findViewById(R.id.iv_msg_list_title_bar_group);
        iv_msg_title_bar_single = (ImageView) findViewById(R.id.iv_msg_list_title_bar_single);
        mSwipeLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
    }

    private void initDatas(Bundle savedInstanceState) {
        // Missing extra reads as FROM_CONVERSATION.
        from_type = getIntent().getIntExtra("from", 1);

        switch (from_type) {
        case FROM_CONVERSATION:
                // The DAO is looked up by the id as a string; a missing extra becomes "0".
                conversation = ConversationDaoHelper.getInstance().getDataById(getIntent().getLongExtra(CONV_ID, 0) + "");
                if (conversation == null) {
                    checkConversation();
                    // checkConversation creates none for this mode (the id names no recipient), so
                    // a conversation deleted since its id was taken closes the screen.
                    if (conversation == null) {
                        finish();
                        return;
                    }
                }
                // An anchor of -1 asks for the newest page; onEventMainThread passes a real
                // message id to the same call to fetch only messages after it.
                msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, MAX_SIZE);
               if (conversation.getType() == 0 || conversation.getType() == 2) {
                    // Single-chat recipient addresses are the peer's uid, as built for
                    // FROM_CONTACT_WITH_NO_CONV below; split("_")[0] also takes the uid out of the
                    // older "uid_corp" form, so "u1_c9" becomes "u1".
                    contact = ContactDaoHelper.getInstance().getContactByUid(conversation.getRecipient_address().split("_")[0]);
                } else {
                    group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                }
                mCurrentRecipient = conversation.getRecipient_address();
                // A chat with oneself, detected by comparing the contact's uid with the logged-in
                // user id as strings, offers only pictures and cloud messages.
                if (contact != null && String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                    plugs = new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC, DynamicSendView.PLUG.CLOUDMSG};
                        } else if (conversation.getType() == 0) {
                    plugs = new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC, DynamicSendView.PLUG.JIMAO, DynamicSendView.PLUG.CLOUDMSG, DynamicSendView.PLUG.LOCATION};
                }
                break;
        case FROM_CONTACT_WITH_NO_CONV:
                // The contact must be in the extra; its uid and name are read without a null
                // check.
                contact = (Contact) getIntent().getSerializableExtra("contact");
                // The recipient is the peer's user id, the address the chat client sends to and the
                // receiver files the peer's messages under.
                mCurrentRecipient = String.valueOf(contact.getUid());
                // Fetches or creates the type-0 conversation now. If anything in the load below
                // throws, the screen opens with an empty list.
                checkConversation();
                try {
                    msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, MAX_SIZE);
                } catch (Exception e) {
                    msgList = new ArrayList<Message>();
                }
                
                if (String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                    plugs = new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC, DynamicSendView.PLUG.CLOUDMSG};
                } else {
                    plugs = new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC, DynamicSendView.PLUG.JIMAO, DynamicSendView.PLUG.CLOUDMSG, DynamicSendView.PLUG.LOCATION};
                }
                break;
        case FROM_GROUP_WITH_NO_CONV:
                // The group must be in the extra; nothing is read from the database here.
                group = (GroupEQ) getIntent().getSerializableExtra("group");
                msgList = new ArrayList<Message>();
                // Group chats are addressed by the group id.
                mCurrentRecipient = group.getGroup_id();
                break;
        case FROM_SEARCH:
                conversation = ConversationDaoHelper.getInstance().getDataById(getIntent().getLongExtra(CONV_ID, 0) + "");
                // Loads the page that holds the searched message, by conversation id and msg_id.
                msgList = MessageDaoHelper.getInstance().getMessageWithID(conversation.getId(), getIntent().getLongExtra("msg_id", 0));
                // A searched type-2 conversation gets no panels and neither a contact nor a group.
                if (conversation.getType() == 2) {
                    plugs = null;
                } else if (conversation.getType() == 0) {
                    contact = ContactDaoHelper.getInstance().getContactByUid(conversation.getRecipient_address().split("_")[0]);
                } else {
                    group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                }
                mCurrentRecipient = conversation.getRecipient_address();
                needback = true;
                break;
        case FROM_GROUP_TEAM:
        case FROM_SERVICE:
                conversation = ConversationDaoHelper.getInstance().getDataById(getIntent().getLongExtra(CONV_ID, 0) + "");
                // These conversations may not exist yet; checkConversation creates a type-2 record
                // on the first send or refresh.
                if (conversation != null) {
                    msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, MAX_SIZE);
                    mCurrentRecipient = conversation.getRecipient_address();
                } else {
                    msgList = new ArrayList<Message>();
                    mCurrentRecipient = getIntent().getStringExtra("recipient");
                    if (mCurrentRecipient == null) {
                        mCurrentRecipient = "group_team";
                    }
                }
                // Group-team and service screens offer no extra panels.
                plugs = null;
                break;
        case FROM_CONVERSATION_REPLY:
        	// Reply mode assumes the conversation exists; it loads the newest page and, for a
        	// self-chat, offers only pictures and cloud messages.
        	conversation = ConversationDaoHelper.getInstance().getDataById(getIntent().getLongExtra(CONV_ID, 0) + "");
        	msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, MAX_SIZE);
             if (conversation.getType() == 0) {
                 contact = ContactDaoHelper.getInstance().getContactByUid(conversation.getRecipient_address().split("_")[0]);
             } else {
                 group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
             }
             mCurrentRecipient = conversation.getRecipient_address();
             if (contact != null && String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                 plugs = new DynamicSendView.PLUG[]{DynamicSendView.PLUG.PIC, DynamicSendView.PLUG.CLOUDMSG};
                     }
             break;
            }
        // Registers the on-screen recipient before the views are drawn; onResume sets it again and
        // onPause clears it.
        MessageReceiver.getInstance(RCSApp.getInstance()).setCurrentRecipient(mCurrentRecipient);
    	// A saved draft is shown in the input bar; any error while reading it leaves the bar
    	// empty.
    	String draftText = null;
	        if (conversation != null) {
	        	try
	        	{
	                Message draftMessage = MessageDaoHelper.getInstance().getDraftMessageByConversation(conversation.getId());
	                if (draftMessage != null) {
	                    draftText = draftMessage.getContent();
	                }
	        		
	        	}
	        	catch(Exception e)
	        	{
	        	}
            }
        // The send view gets the conversation id, or 0 while none exists, along with the listener,
        // draft text, panels and the root layout.
        mDynamicSendDsv.setData(conversation == null ? 0 : conversation.getId(), mDynamicSendListener, draftText, null, plugs, (RelativeLayout) findViewById(R.id.rl_message_main));
        if (conversation != null ) {
            NotificationManager notificationManager = (NotificationManager) RCSApp.getInstance().getSystemService(NOTIFICATION_SERVICE);
            // The notification for this chat uses id 105 plus the conversation id, so conversation
            // 7 clears notification 112.
            notificationManager.cancel(105+conversation.getId().intValue());
        }
    }

    /**
     * Forwards only when the origin, middle and thumb URLs are all set, which means a copy is
     * already on the server. If any of them is empty, the full image is uploaded again.
     */
    private void selectForwardPicMsgOrSendPicMsg(Message msg) {
        if (TextUtils.isEmpty(msg.getOrigin_url()) || TextUtils.isEmpty(msg.getMiddle_url()) || TextUtils.isEmpty(msg.getThumb_url())) {
            sendPicMessage(msg);
        } else {
            forwardPicMessage(msg);
        }
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        msgListView.setLayoutManager(linearLayoutManager);
        msgListView.setHasFixedSize(true);
        // A 720 px wide screen gives a minimum of 240 and a maximum of 360.
        IMAGE_MIN_WIDTH = ScreenUtil.getScreenWidth(this) / 3;
        IMAGE_MAX_WIDTH = (int) (IMAGE_MIN_WIDTH * 1.5);
        // The in-call icon follows RCSApp.VOICE_PLAY_IN_CELL when the screen opens.
        iv_msg_list_title_bar_in_call.setVisibility(RCSApp.VOICE_PLAY_IN_CELL ? View.VISIBLE : View.GONE);
        switch (from_type) {
        case FROM_CONVERSATION:
        case FROM_CONVERSATION_REPLY:
        	// Any type other than 0 is drawn as a group chat.
        	chatType = conversation.getType() == 0 ? 0 : 1;
        	messageAdapter = new MessageAdapter2(this, msgList, chatType, mCurrentRecipient);
                // Single chats show the contact's name, or a fallback label when the contact was
                // not found. Groups show the subject and the member count from MsgUtils, for
                // example "Team(5)".
                tv_title_bar_title
                        .setText(conversation.getType() == 0 ? (contact == null ? "未知成员" : contact
                                .getName()) : (group.getSubject() + "(" + MsgUtils.getContacListFromGroup(group,null).size() + ")"));
                // The silent icon shows when the chat's notify flag is non-zero;
                // createNotificationIfNotExits supplies the setting record. Here it is GONE when
                // off, while the other modes use INVISIBLE.
                iv_msg_list_title_bar_slient.setVisibility(MsgUtils.createNotificationIfNotExits(conversation.getRecipient_address())
                        .get_notify() == 0 ? View.GONE : View.VISIBLE);
                // Only single chats get the call button and the single-chat detail icon.
                if (conversation.getType() == 0) {
                	 
                    iv_msg_title_bar_single.setVisibility(View.VISIBLE);
                    iv_msg_title_bar_group.setVisibility(View.GONE);
                    rl_msg_title_bar_call.setVisibility(View.VISIBLE);
                } else {
                    iv_msg_title_bar_single.setVisibility(View.GONE);
                    iv_msg_title_bar_group.setVisibility(View.VISIBLE);
                    rl_msg_title_bar_call.setVisibility(View.GONE);
                }
                msgListView.setAdapter(messageAdapter);
                break;
        case FROM_CONTACT_WITH_NO_CONV:
        	chatType = 0;
        	messageAdapter = new MessageAdapter2(this, msgList, chatType, mCurrentRecipient);
                // The title comes straight from the contact passed in the Intent.
                tv_title_bar_title.setText(contact.getName());
                iv_msg_title_bar_single.setVisibility(View.VISIBLE);
                iv_msg_title_bar_group.setVisibility(View.GONE);
                rl_msg_title_bar_call.setVisibility(View.VISIBLE);
                msgListView.setAdapter(messageAdapter);
                iv_msg_list_title_bar_slient.setVisibility(MsgUtils.createNotificationIfNotExits(mCurrentRecipient).
                        get_notify() == 0 ? View.INVISIBLE : View.VISIBLE);
                break;
        case FROM_GROUP_WITH_NO_CONV:
        	chatType = 1;
        	messageAdapter = new MessageAdapter2(this, msgList, chatType, mCurrentRecipient);
                // The member count is the number of ";"-separated entries, so "a;b;c" gives 3. A
                // trailing ";" adds nothing, because split drops trailing empty strings.
                tv_title_bar_title.setText(group.getSubject() + "(" + group.getMembers().split(";").length + ")");
                iv_msg_title_bar_single.setVisibility(View.GONE);
                iv_msg_title_bar_group.setVisibility(View.VISIBLE);
                rl_msg_title_bar_call.setVisibility(View.GONE);
                msgListView.setAdapter(messageAdapter);
                iv_msg_list_title_bar_slient.setVisibility(MsgUtils.createNotificationIfNotExits(mCurrentRecipient).
                        get_notify() == 0 ? View.INVISIBLE : View.VISIBLE);
                break;
        case FROM_SEARCH:
                // Maps conversation type 0 to 0, type 2 to 2 and any other type to 1.
                chatType = conversation.getType() == 0 ? 0 : conversation.getType() == 2 ? 2 : 1;
                messageAdapter = new MessageAdapter2(this, msgList, chatType, mCurrentRecipient);
                if(conversation.getType() == 2) {
                	// The group-team title comes from the group-team contact, falling back to a
                	// string resource.
                	Contact groupTeamContact = ContactDaoHelper.getInstance().getGroupTeam();
                	String groupTeamName = groupTeamContact == null ? getString(R.string.yiqi_group) : groupTeamContact.getName();
                    tv_title_bar_title.setText(groupTeamName);
                    rl_msg_list_title_bar_detail.setVisibility(View.GONE);
                    rl_msg_title_bar_call.setVisibility(View.GONE);
                    // Also hides the media input area, since these chats only send text.
                    mDynamicSendDsv.hideMediaView();
                }
                else
                {
                    tv_title_bar_title
                        .setText(conversation.getType() == 0 ? (contact == null ? "未知成员" : contact.getName()) :
                                group.getSubject() + "(" + group.getMembers().split(";").length + ")");
                    if (conversation.getType() == 0) {
                        iv_msg_title_bar_single.setVisibility(View.VISIBLE);
                        iv_msg_title_bar_group.setVisibility(View.GONE);
                        rl_msg_title_bar_call.setVisibility(View.VISIBLE);
                    } else {
                        iv_msg_title_bar_single.setVisibility(View.GONE);
                        iv_msg_title_bar_group.setVisibility(View.VISIBLE);
                        rl_msg_title_bar_call.setVisibility(View.GONE);
                    }
                    iv_msg_list_title_bar_slient.setVisibility(MsgUtils.createNotificationIfNotExits(conversation.getRecipient_address()).
                            get_notify() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                
                msgListView.setAdapter(messageAdapter);
                break;
        case FROM_GROUP_TEAM:
        case FROM_SERVICE:
            // For these screens the recipient's uid (before any "_" suffix) is looked up as a
            // contact to find the title; a public account's address ("<id>_PUB") titles it with its name.
            chatType = 2;
            // Public-account addresses end in "_PUB" and are looked up by the full address.
            PubAccount pub = mCurrentRecipient.endsWith("_PUB") ? PubAccountDaoHelper.getInstance().getDataById(mCurrentRecipient) : null;
            if (contact == null && pub == null) {
                contact = ContactDaoHelper.getInstance().getContactByUid(mCurrentRecipient.split("_")[0]);
            }
            // The title prefers the public account's name, then the contact's name, then a
            // fallback label.
            String grouTeamTitle = pub != null ? pub.getPubaccount_name() : contact == null?"未知":contact.getName();
            messageAdapter = new MessageAdapter2(this, msgList, chatType, mCurrentRecipient);
            msgListView.setAdapter(messageAdapter);
            tv_title_bar_title.setText(grouTeamTitle);
            // These screens have no chat detail page and no call button.
            rl_msg_list_title_bar_detail.setVisibility(View.GONE);
            rl_msg_title_bar_call.setVisibility(View.GONE);
            mDynamicSendDsv.hideMediaView();
            break;
        }
        // Search results scroll to the first row; every other mode jumps to the newest message, or
        // to position 0 when the list is empty.
        if (from_type == FROM_SEARCH) {
            msgListView.smoothScrollToPosition(0);
        } else {
            try {
                if (msgList != null && msgListView != null ) {
                   ((LinearLayoutManager) msgListView.getLayoutManager())
                            .scrollToPositionWithOffset(msgList.size() > 0 ? msgList.size()-1: 0, 0);
                }
            } catch (Exception e) {
                // A failed jump is only logged; the list stays at its default position.
                MyLogger.getLogger().e("scroll to  positionWith offset error", e);
            }
        }
    }

    /**
     * The activity itself handles the title-bar clicks, the list touches and pull-to-refresh.
     */
    private void setListeners() {
        rl_msg_title_bar_back.setOnClickListener(this);
        rl_msg_title_bar_call.setOnClickListener(this);
        rl_msg_list_title_bar_detail.setOnClickListener(this);
        new_message_count.setOnClickListener(this);
        msgListView.setOnTouchListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        
        // When the list's bottom edge moves up (oldBottom greater than bottom), it scrolls to the
        // newest message 100 ms later, once the new layout is in place. This keeps the last
        // message visible while the input area grows.
        msgListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, final int bottom, int oldLeft, int oldTop, int oldRight, final int oldBottom) {
                if (oldBottom > bottom ) {
                    msgListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager) msgListView.getLayoutManager()).scrollToPositionWithOffset(msgList != null && msgList.size() > 0 ? msgList.size()-1: 0, 0);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Group-team text is always sent as the current user, whose contact record is loaded here;
     * this also replaces the contact field.
     */
    private void sendGroupTeamMessage(final Message message) {
        // Marks that this screen sent something, so onBackPressed keeps a service conversation.
        isSendMsg = true;
        contact = ContactDaoHelper.getInstance().getContactByUid(AccountManager.getInstance().getAccount().getUserId());
        // Passes the current user's uid and phone along with the text and the group-team
        // recipient.
        MessageSender.getInstance().sendGroupTeamMessage(0,message.getContent(), String.valueOf(contact.getUid()), contact.getPhone(), mCurrentRecipient);
        // Status 1 is written after the message is handed to the sender.
        message.setStatus(1);
        MessageDaoHelper.getInstance().updateData(message);
    }
    /**
     * Sends a location with its snapshot image file. The chat client's send result (MessageService)
     * stores the server guid and resets the message time from it.
     */
    public void sendLocationMessage(final Message message,int chat_type, String mCurrentRecipient,double latitude, double longitude, String address,String picPath){
        MessageSender.getInstance().sendLocationMessage(chat_type, mCurrentRecipient, message, latitude, longitude, address, picPath, null);
    }
    /**
     * Builds the rich-text JSON with picture, subject, preview, source and contentUrl keys. It
     * saves it as a content type 12 message tagged "richText" and sends the same JSON string.
     * checkConversation runs first so that modes without a conversation get one.
     */
    public void sendRichTextMessage(String title,String preview,String imageUrl,String contentUrl,String source){
    	
    	checkConversation();
    	JSONObject richTextJson = new JSONObject();
        richTextJson.put("picture",imageUrl);
        richTextJson.put("subject", title);
        richTextJson.put("preview", preview);
        richTextJson.put("source",source);
        richTextJson.put("contentUrl",contentUrl);
        Message  message = MessageSender.getInstance().saveTextMessageAndReadyToSend(conversation, richTextJson.toJSONString(),0,null,12,"richText", preview, title, imageUrl, contentUrl);
        sendTextMessage(message, chatType, mCurrentRecipient, richTextJson.toJSONString(), "richText",null);
    }
    /**
     * Shared path for plain text, JIMAO, location and rich text. "type" is the tag passed to the
     * sender, and null is used for plain text. The sender marks the message sending (1); the chat
     * client's send result (MessageService) moves it to 2 or 3.
     */
    public void sendTextMessage(final Message message,int chat_type, String mCurrentRecipient,String str,String type,String atContactId_JSON) {
        MessageSender.getInstance().sendTextMessage(message, chat_type, mCurrentRecipient, str, type, atContactId_JSON);
    }

    /**
     * Re-sends an already uploaded image: the server forwards the stored message by its packet id.
     */
    private void forwardPicMessage(final Message message) {
        MessageSender.getInstance().forwardPicMessage(message, chatType, mCurrentRecipient);
    }

    /**
     * Uploads the image at message.getContent(). The chat client's send result (MessageService)
     * stores the three returned URLs and the scale, which is what lets forwardPicMessage reuse this
     * message later.
     */
    private void sendPicMessage(final Message message) {
        MessageSender.getInstance().sendPicMessage(message, chatType, mCurrentRecipient);
    }

    /**
     * The duration is stored as a string and parsed by the sender. A non-numeric value throws
     * before sending and is only logged.
     */
    private void sendVoiceMessage(final Message message) {
        // The save step in onVoiceSend stored the duration on the message.
        MessageSender.getInstance().sendVoiceMessage(message, chatType, mCurrentRecipient);
    }

    /**
     * Registering the recipient again covers a return from another screen, since onPause cleared
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MessageReceiver.getInstance(RCSApp.getInstance()).setCurrentRecipient(mCurrentRecipient);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any voice clip still playing is stopped when the screen leaves the foreground.
        VoicePlayer.getInstance().stopPlayVoice(false);
        MessageReceiver.getInstance(RCSApp.getInstance()).clearCurrentRecipient();
    }

    /**
     * Input bar callbacks. Each send first makes sure a conversation exists, then saves the
     * message locally, then hands it to a send method.
     */
    private DynamicSendView.OnDynamicSendListener mDynamicSendListener = new DynamicSendView.OnDynamicSendListener() {
        @Override
        public void onTextSend(String texts , String atContactId_JSON) {
            // The message is saved before the edit box is cleared, so it is stored even if sending
            // fails.
            checkConversation();
            Message message = MessageSender.getInstance().saveTextMessageAndReadyToSend(conversation, texts,0,atContactId_JSON);
            mDynamicSendDsv.clearEdit();
            needback = false;
            if(chatType == 2){
            	sendGroupTeamMessage(message);
            }else{
            sendTextMessage(message,chatType, mCurrentRecipient,texts,null,atContactId_JSON);
            }
        }

        @Override
        public void onImageSelect() {
        	// Lets the user pick up to 9 images; the chosen paths are read back in the select_imgs
        	// branch of onActivityResult.
        	ImageChooserActivity.startImageChooserActivityMulti(MessageActivity2.this, "选择", 9, "");
        }

        @Override
        public void onFileSelect() {
            }

        @Override
        public void onJimaoSelect() {
            // Allowed in single chats, or in a group whose members string contains the current
            // user id as a substring. Members become a uid list from MsgUtils for groups, or
            // "[42]" for contact 42. When both or neither of contact and group are set, members
            // stays empty and nothing opens.
            if (group == null ||group != null && group.getMembers().contains(AccountManager.getInstance().getAccount().getUserId())) {
                String members = "";
                if (contact == null  && group != null) {
                        members =MsgUtils.getGroupMembersUid(group.getMembers());
                    }
                if (contact != null && group == null) {
                        members = "["+contact.getUid()+"]";
                    }
                if (!TextUtils.isEmpty(members)){
                    JiMaoCreateActivity.showActivity(MessageActivity2.this, members, "im_jimao");
                }
            }
        }

        @Override
        public void onMeetSelect() {

            // While a conference is running, creation is refused, and the current conference's
            // info is requested.
            if (TeleConferenceManager.getInstance().isInConference()) {
                Toast.makeText(getApplicationContext(),"当前有电话会议正在进行，请结束后重试",Toast.LENGTH_SHORT).show();
                TeleConferenceManager.getInstance().getConferenceInfo();
                return;
            }
            // For single chats the company's remaining conference time is requested first;
            // onSuccess goes straight to createTeleConf, and the waiting dialog stays up until
            // that request finishes.
            if (isMeetCreateFromRcs()) {
                showWaitingDialog();
                TeleConferenceManager.getInstance().requestConferenceTime(MessageActivity2.this, new TeleConferenceManager.RequestConferenceTimeCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        createTeleConf();
                    }

                    @Override
                    public void onFailure(String response) {
                        dismissWaitingDialog();
                        Toast.makeText(MessageActivity2.this, "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLeftTimeLow(float lefttime, final float teleconf_free, final float teleconf_paid, final float teleconf_used) {
                        dismissWaitingDialog();
                        // A negative balance refuses outright. Below 10 a warning dialog's first
                        // button creates the conference anyway, and its second opens the purchase
                        // page for administrators. At 10 or more nothing happens beyond closing
                        // the dialog.
                        if (lefttime < 0) {
                            Toast.makeText(getApplicationContext(),"该企业账户已欠费，暂时无法发起电话会议", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (lefttime < 10) {
                            if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()){
                            DialogFactory.getConfirmDialog(MessageActivity2.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你及时购买通话时长", "知道了", "前往购买", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createTeleConf();

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BuyTeleconfTimeActivity.showBuyTeleconfTimeActivity(MessageActivity2.this,teleconf_free,teleconf_paid,teleconf_used);
                                }
                            }).show();
                            }
                            else {
                                DialogFactory.getConfirmDialog(MessageActivity2.this, "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你通知管理员及时购买通话时长", "知道了", "通知管理员", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        createTeleConf();

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Admins is a JSON array of uids, and the first one's
                                        // contact page is opened, so ["7","9"] opens contact 7.
                                        String admins = AccountManager.getInstance().getAccount().getLoginCorporation().getAdmins();
                                        if(!TextUtils.isEmpty(admins)){
                                            JSONArray jsonArray = JSONArray.parseArray(admins);
                                            Contact contact = ContactDaoHelper.getInstance().getContactByUid(jsonArray.getString(0));
                                            ContactDetailActivity.showDetailActivity(MessageActivity2.this, contact);
                                        }
                                    }
                                }).show();
                            }
                        }
                    }
                });
            } else if (isMeetCreateFromGroup()) {
                // For groups, more than 8 members opens the picker with none preselected; 8 or
                // fewer opens it with every member preselected. Both use request code 188.
                ArrayList<Contact> contacs = MsgUtils.getContacListFromGroup(group,null);
                ArrayList<String> uid_list = new ArrayList<String>();
                for (Contact contact : contacs) {
                    uid_list.add(String.valueOf(contact.getUid()));
                }
                dismissWaitingDialog();
                if (contacs.size() > 8) {
                    SelectContactActivity.startSelectContactActivityByList(MessageActivity2.this, 188, uid_list, null, "电话会议", false);
                } else {
                    SelectContactActivity.startSelectContactActivityByList(MessageActivity2.this, 188, uid_list, uid_list, "电话会议", true);
                }
            }
        }

        @Override
        public void onVoipSelect() {
            // Only ensures a conversation exists; no call is placed here.
            checkConversation();
        }

        @Override
        public void onVoiceSend(String file_path , int duration) {
            // The recording is saved with its duration, then uploaded and sent.
            needback = false;
            checkConversation();
            Message message = MessageSender.getInstance().saveVoiceMessageAndReadyToSend(conversation, file_path,duration, 0);
            sendVoiceMessage(message);
        }

        @Override
        public void onAtEvent() {
            // The @ picker opens only when the list MsgUtils builds from the group with the
            // current user id is non-empty. A chosen contact comes back through the list_contact
            // branch of onActivityResult.
            if (group!=null && MsgUtils.getContacListFromGroup(group, AccountManager.getInstance().getAccount().getUserId())!= null && MsgUtils.getContacListFromGroup(group, AccountManager.getInstance().getAccount().getUserId()).size()> 0) {
                ContactChoiceActivity.showActivity(MessageActivity2.this, "选择要@的人", MsgUtils.getContacListFromGroup(group, AccountManager.getInstance().getAccount().getUserId()),null);
            }
        }

		@Override
		public void onLoadClouldMessage() {

			
			// The cloud message screen needs the conversation id, so a conversation is ensured
			// first.
			checkConversation();
			CloudMessageActivity.startActivity(MessageActivity2.this,conversation.getId(),chatType,mCurrentRecipient);
		}

		@Override
		public void onLocationSelect() {
			// Only coarse location permission is checked; without it a toast asks the user to
			// enable it in settings.
			boolean isAccessCoarseLocation = PermissionChecker.checkSelfPermission(MessageActivity2.this,
					"android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED;
			
			if (isAccessCoarseLocation == true) {
				GaoDeLocationActivity.showActivityForResult(MessageActivity2.this, GaoDeLocationActivity.REQUEST_TO_SEND_LOCATION);
			}
			else
			{
				 Toast.makeText(MessageActivity2.this,
		         "没有定位权限，请打开系统设置开启",
			         Toast.LENGTH_SHORT).show();
			}
			
		}
    };

    /**
     * The loading dialog is built lazily and shown only if it is not already showing.
     */
    public void showWaitingDialog() {
        if (loading_dialog == null) {
            loading_dialog = DialogFactory.getLoadingDialog(MessageActivity2.this, getString(R.string.hint_create_groupcall));
        }
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
        // Clearing the field makes the next showWaitingDialog build a new dialog.
        loading_dialog = null;
    }

    /**
     * True for single-chat conversations, and for the contact screen before a conversation exists.
     */
    public boolean isMeetCreateFromRcs() {
        if ((conversation != null && conversation.getType() == 0)
                || (conversation == null && from_type == FROM_CONTACT_WITH_NO_CONV )) {
            return true;
        }
        return false;
    }

    public boolean isMeetCreateFromGroup() {
        if ((conversation != null && conversation.getType() == 1)
                || conversation != null || from_type != FROM_GROUP_WITH_NO_CONV) {
        }
        return true;
    }

    /**
     * For single chats, asks the conference manager to create a call with the contact as the only
     * participant. On success it parses the response, starts the conference with the user's phone
     * and opens the conference screen. The group path repeats onMeetSelect's member selection.
     */
    public void createTeleConf() {
        if (isMeetCreateFromRcs()) {
            TeleConferenceManager.getInstance().createTeleConfRequest(MessageActivity2.this, Collections.singletonList(contact), new TeleConferenceManager.CreateConferenceCallBack() {
                @Override
                public void onSuccess(String responseString) {
                    dismissWaitingDialog();
                    CreateConfInfo confInfo = new CreateConfInfo(responseString);
                    final MyLogger logger = MyLogger.getLogger();
                    if (confInfo != null) {
                        ArrayList<Contact> contacs = new ArrayList<Contact>();
                        contacs.add(contact);
                        TeleConferenceManager.getInstance().createConference(confInfo, AccountManager.getInstance().getAccount().getPhone(), contacs);
                        TeleConferenceSdActivity.showActivity(MessageActivity2.this);
                    } else {
                        logger.w("Conference 创建CreateConfInfo 失败" + responseString);
                        Toast.makeText(MessageActivity2.this, "初始化电话会议信息失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String response) {
                    dismissWaitingDialog();
                    Toast.makeText(MessageActivity2.this, "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (isMeetCreateFromGroup()) {
            // The same member picker rules as in onMeetSelect: more than 8 members means no
            // preselection.
            ArrayList<Contact> contacs = MsgUtils.getContacListFromGroup(group, null);
            ArrayList<String> uid_list = new ArrayList<String>();
            for (Contact contact : contacs) {
                uid_list.add(String.valueOf(contact.getUid()));
            }
            dismissWaitingDialog();
            if (contacs.size() > 8) {
                SelectContactActivity.startSelectContactActivityByList(MessageActivity2.this, 188, uid_list, null, "电话会议", false);
            } else {
                SelectContactActivity.startSelectContactActivityByList(MessageActivity2.this, 188, uid_list, uid_list, "电话会议", true);
            }
        } else {
            dismissWaitingDialog();
        }
    }

    /**
     * Fills conversation only when it is null. It uses type 0 for contacts, 1 for groups and 2 for
     * group-team and service screens; the conversation, search and reply modes are left unchanged.
     */
    private void checkConversation() {
        if (conversation == null) {
            switch (from_type) {
                case FROM_CONVERSATION:
                    break;
                case FROM_CONTACT_WITH_NO_CONV:
                    conversation = MsgUtils.createConvertionIfNoExits(mCurrentRecipient, 0);
                    break;
                case FROM_GROUP_WITH_NO_CONV:
                    conversation = MsgUtils.createConvertionIfNoExits(mCurrentRecipient, 1);
                    break;
                case FROM_GROUP_TEAM:
                case FROM_SERVICE:
                    conversation = MsgUtils.createConvertionIfNoExits(mCurrentRecipient, 2);
                default :
                	break;
            }
        }
    }
    /**
     * Uses the same mode-to-type mapping as checkConversation, but gets the record from
     * MsgUtils.returnTempleConvertion.
     */
    private void checkConversationNotCreate() {
        if (conversation == null) {
            switch (from_type) {
                case FROM_CONVERSATION:
                    break;
                case FROM_CONTACT_WITH_NO_CONV:
                    conversation = MsgUtils.returnTempleConvertion(mCurrentRecipient, 0);
                    break;
                case FROM_GROUP_WITH_NO_CONV:
                    conversation = MsgUtils.returnTempleConvertion(mCurrentRecipient, 1);
                    break;
                case FROM_GROUP_TEAM:
                case FROM_SERVICE:
                    conversation = MsgUtils.returnTempleConvertion(mCurrentRecipient, 2);
                default :
                	break;
            }
        }
    }

    /**
     * Handles events posted to the activity's event bus, on the main thread. Message database
     * events refresh the list, and the other events update the recording timer, the group title or
     * the row display.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof MessageDbOperateEvent) {
            MessageDbOperateEvent messageDbOperateEvent = (MessageDbOperateEvent) event;
            MyLogger.getLogger().e("dd messageDbOperateEvent.getType():" + messageDbOperateEvent.getType());
            // Only events for the shown conversation count; ids are compared as strings.
            if (conversation != null && messageDbOperateEvent.getConv_id().equals(String.valueOf(conversation.getId()))) {
                needback = false;
                // Insert: fetches up to 20 messages newer than the last shown id, or from -1 when
                // the list is empty, appends them and scrolls to the newest. With ids 10 to 29
                // shown, the anchor is 29.
                if (messageDbOperateEvent.getType() == MessageDbOperateEvent.TYPE_INSERT) {
                    int originSize = msgList.size();
                    long max_id = msgList.size()>0?msgList.get(msgList.size()-1).getId():-1;
                    List<Message> curMsgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), max_id, MAX_SIZE);
                    if(curMsgList!= null && curMsgList.size() > 0) {
                        msgList = messageAdapter.addAll(curMsgList, originSize, curMsgList.size(),true);
                        ((LinearLayoutManager) msgListView.getLayoutManager()).scrollToPositionWithOffset(msgList.size() > 0 ? msgList.size()-1: 0, 0);
                        }
                } else if (messageDbOperateEvent.getType() == MessageDbOperateEvent.TYPE_UPDATE) {
                    // Update: reloads the newest originSize messages so the shown count stays the
                    // same; with 40 rows shown, the newest 40 are reloaded.
                    int originSize = msgList.size();
                    msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, originSize);
                    messageAdapter.refreshAdapterWithNewDatas(msgList);
                } else if (messageDbOperateEvent.getType() == MessageDbOperateEvent.TYPE_DELETE) {
                    // Delete reloads the same way, so the rows after a removal come from the
                    // database.
                    int originSize = msgList.size();
                    msgList = MessageDaoHelper.getInstance().getMessageNewSize(conversation.getId(), -1, originSize);
                    messageAdapter.refreshAdapterWithNewDatas(msgList);
                } else if (messageDbOperateEvent.getType() == MessageDbOperateEvent.TYPE_INSERT_HISTORY) {
                    // History insert: fetches up to 20 messages older than the first shown id,
                    // prepends them (false flag) and nudges the list up 200 px.
                    int originSize = msgList.size();
                    long origin_id = msgList.size()>0?msgList.get(0).getId():-1;
                    List<Message> curMsgList = MessageDaoHelper.getInstance().getMessageHistorySize(conversation.getId(), origin_id, MAX_SIZE);
                    if(curMsgList!= null && curMsgList.size() > 0) {
                        msgList = messageAdapter.addAll(curMsgList, originSize, curMsgList.size(), false);
                        msgListView.smoothScrollBy(0,-200);
                    }
                }
            }
        } else if (event instanceof RecordEvent) {
            // Forwards recording progress to the input bar's timer.
            mDynamicSendDsv.changeVoiceRecordTimer((RecordEvent) event);
        } else if (event instanceof GroupEditEvent) {
            GroupEditEvent groupEditEvent = (GroupEditEvent) event;
            // Only the shown group's edits count; the group is reloaded and the title redrawn with
            // the new member count.
            if (group != null && groupEditEvent.getGroup_id().equals(group.getGroup_id())) {
                group = GroupDaoHelper.getInstance().getGroupByGroupId(((GroupEditEvent) event).getGroup_id());
                tv_title_bar_title.setText(group.getSubject() + "(" + group.getMembers().split(";").length + ")");
            }
        } else if (event instanceof GroupOperateEvent) {
            GroupOperateEvent groupOpEvent = (GroupOperateEvent) event;
            if (group != null && groupOpEvent.getGroup_id().equals(group.getGroup_id())) {
                group = GroupDaoHelper.getInstance().getGroupByGroupId(((GroupOperateEvent) event).getGroup_id());
                tv_title_bar_title.setText(group.getSubject() + "(" + group.getMembers().split(";").length + ")");
                // Group operations may change the notify setting, so the silent icon is refreshed
                // too.
                iv_msg_list_title_bar_slient.setVisibility(MsgUtils.createNotificationIfNotExits(mCurrentRecipient)
                        .get_notify() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (event instanceof QuitContactSearchEvent) {
            // Redraws every row once a contact search is left.
            messageAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is offered to the input bar first, so an open panel closes before the screen does.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDynamicSendDsv.onKeyBack()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; each request code gets its own branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // Picked images need a conversation to be saved into.
                    checkConversation();
                    ArrayList<String> resultArray = data.getStringArrayListExtra(
                            "select_imgs");
                    if (resultArray != null && resultArray.size() > 0) {
                        needback = false;
                        // Each picked image is saved and uploaded as its own message, in the order
                        // chosen.
                        for (String pic_file : resultArray) {
                            Message message = MessageSender.getInstance().saveImageMessageAndReadyToSend(conversation, pic_file);
                            sendPicMessage(message);
                        }
                    }
                }
            }
            else if (requestCode == 51126 && data != null) {
                // content is a JSON object, and its "content" object holds the JIMAO's type,
                // content and duration.
                String content = data.getStringExtra("jimao_info");
                long jimao_id = data.getLongExtra("jimao_id_info", 0);
                needback = false;
                checkConversation();
                // A JIMAO is sent as text tagged "jimao", carrying the id returned by the create
                // screen. The id is 0 when the extra is missing. A voice JIMAO goes out as a voice
                // carrying the id, from the copy of the recording that the create screen keeps under
                // the uploaded link's name.
                JSONObject created = JSONObject.parseObject(content).getJSONObject("content");
                if (created != null && "audio".equals(created.getString("type"))) {
                    Message message = MessageSender.getInstance().saveTextMessageAndReadyToSend(conversation, FileUtil.getVoiceOutPutPath(created.getString("content")), jimao_id, null, created.getIntValue("duration"));
                    sendVoiceMessage(message);
                } else {
                    Message message = MessageSender.getInstance().saveTextMessageAndReadyToSend(conversation, content,jimao_id, null);
                    sendTextMessage(message,chatType, mCurrentRecipient,message.getContent(),"jimao",null);
                }
            } else if (requestCode == 21008 && data != null) {
                // Adds the contact picked in the @ screen to the input bar.
                Contact contact=(Contact) data.getSerializableExtra("list_contact");
        		if(contact != null)
        		{
        			mDynamicSendDsv.addAtContact(contact);
        		}
            	
            }
            else if(requestCode == GaoDeLocationActivity.REQUEST_TO_SEND_LOCATION)
            {
            	if(data!= null )
            	{
                    // The location screen's bundle supplies the coordinates, address, title,
                    // snapshot path and display text.
                    checkConversation();
            	Bundle bundle = data.getExtras();
				double longitude = bundle.getDouble("longitude");
				double latitude = bundle.getDouble("latitude");
				String address = bundle.getString("address");
				String locationTitle = bundle.getString("title");
                        String picPath = bundle.getString("imagePath");
                        String content = bundle.getString("content");
            	
                       // Saved as a content type 10 message tagged "location", with the
                       // coordinates joined as "lat_lng", for example "31.2_121.5", then sent with
                       // the display text.
                       Message message = MessageSender.getInstance().saveLocationMessageAndReadyToSend(conversation, content, picPath,0, null, 10, "location", latitude+"_"+longitude, locationTitle);
                        sendTextMessage(message, chatType, mCurrentRecipient, content, "location",null);
            	}
            }
            else if(requestCode == 84931)
            {
            	// A shared web page is sent as rich text only when both its title and its url are
            	// non-empty.
            	String title = data.getStringExtra("web_back_title");
    			String url = data.getStringExtra("web_back_url");
    			if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)){
    				String content = data.getStringExtra("web_back_content");
    				String imgUrl = data.getStringExtra("web_back_imgUrl");
    				String fromWhere = data.getStringExtra("web_back_fromWhere");
                    String jsonStr = data.getStringExtra("web_back_info");
            	sendRichTextMessage(title, content, imgUrl, url, fromWhere);
            }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_msg_list_title_bar_back:
            onBackPressed();
                break;
        case R.id.new_message_count:
            // Tapping the badge clears the unread counter and hides it.
            noTMReadSize = 0;
            new_message_count.setVisibility(View.GONE);
            if (!isTranscriptMode) {
                isTranscriptMode = true;
            }
            break;
        case R.id.rl_msg_list_title_bar_detail:
            MobclickAgent.onEvent(this, "MessageChatDetail");
            // The group icon's visibility decides between the group's and the contact's detail
            // page; a missing contact shows a deleted-contact toast.
            if (iv_msg_title_bar_group.isShown()) {
                ChatDetailActivity.startChatDetailActivityWithGroup(MessageActivity2.this, group.getGroup_id());
            } else {
                if (contact != null) {
                    ChatDetailActivity.startChatDetailActivityWithContact(MessageActivity2.this, String.valueOf(contact.getUid()));
                } else {
                    Toast.makeText(MessageActivity2.this, getString(R.string.contact_has_deleted), Toast.LENGTH_SHORT).show();
                }
            }
            break;
        case R.id.rl_msg_list_title_bar_call:
            MobclickAgent.onEvent(this, "MessageDoCall");
            if (contact != null) {
                // When ContactMgr lets the contact be reached, a short number is preferred unless
                // it is empty or "0", then the phone number, else a dialog. When it doesn't, a
                // dialog suggests mail or a message depending on whether a mail address exists.
                if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                    if (!TextUtils.isEmpty(contact.getShortphone()) && !contact.getShortphone().equals("0")) {
                        CallUtils.doCall(MessageActivity2.this, contact.getShortphone());
                    } else if (!TextUtils.isEmpty(contact.getPhone())) {
                        CallUtils.doCall(MessageActivity2.this, contact.getPhone());
                    } else {
                        DialogFactory.getSingleConfirmDialog(this, getString(R.string.phone_is_null), "确定", null).show();
                    }
                } else {
                    String mail = contact.getMail();
                    String content = TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息";
                    String fDetailMsg = getString(R.string.can_not_contact_leader, content);
                    DialogFactory.getSingleConfirmDialog(this, fDetailMsg, "确定", null).show();
                }
            } else {
                Toast.makeText(MessageActivity2.this, getString(R.string.contact_has_deleted), Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Touch state for collapsing the input bar when the list is dragged.
     */
    private float downY = 0;
    private int mTouchSlop = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A vertical drag of more than twice the system touch slop (16 px for a slop of 8)
        // collapses the input bar. downY is then reset to 0, so the next move starts a new
        // measurement. Returning false lets the list scroll.
        if (v.getId() == R.id.lv_message) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
                if (mTouchSlop == 0) {
                    mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (downY == 0) {
                    downY = event.getRawY();
                }
                if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                    downY = 0;
                    mDynamicSendDsv.pickUpView();
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the cleanup below runs while it closes.
        super.onBackPressed();

        MyLogger.getLogger().d("MessageActivity onBackPressed and need back ? " + needback);
        // A service conversation left with no messages, and with nothing sent from here, is
        // deleted so it doesn't stay in the list.
        if(!isSendMsg && conversation != null && from_type == FROM_SERVICE){
            List<Message> msgList = MessageDaoHelper.getInstance().getAllMessageByConversation(conversation.getId());
            if(msgList == null || msgList.isEmpty()) {
                ConversationDaoHelper.getInstance().deleteData(conversation.getId()+"");
            }
        }
        // Unless the screen came from search and nothing changed, it selects tab 0 of the main
        // screen and closes every other activity.
        if(!needback){
        isFromDetail =getIntent().getBooleanExtra("pre",false);
            int tabTag = 0;
            MainTabActivity mainActivity = (MainTabActivity) FrameworkActivityManager.getInstance().findActivityByClass(MainTabActivity.class);
            if(mainActivity!=null ){
                mainActivity.setTabSelection(tabTag);
                FrameworkActivityManager.getInstance().finishAllExcept(MainTabActivity.class);
            }

        }
        
    }

    @Override
    protected void onDestroy() {
        MyLogger.getLogger().d("MessageActivity2 onDestroy--!");
        
        super.onDestroy();
        // Stops the spinner and any playing voice so nothing keeps running after the screen is
        // gone.
        if(mSwipeLayout.isRefreshing())
        {
        	mSwipeLayout.setRefreshing(false);
        }
        		if (VoicePlayer.getInstance().isPlaying()) {
        		    VoicePlayer.getInstance().stopPlayVoice(false);
        		}
        
            mSwipeLayout.setOnRefreshListener(null);
            // Removes this screen's refresh listener and clears the emoji manager's data.
            EmojiManager.getInstance().clear();
            if(mDynamicSendDsv!=null) {
                // Non-empty input text is kept as a draft, creating a conversation if needed.
                // Empty text removes any stored draft.
                String content = mDynamicSendDsv.finish();
                if(!content.equals("")) {
                    checkConversation();
                    MsgUtils.saveDraftMessage(content, conversation.getId());
                } else if(conversation!=null) {
                    MessageDaoHelper.getInstance().deleteDraftMessageByConversation(conversation.getId());
                }
            }
        if(conversation!= null) {
            // The unread count is read again from the database; the conversation is marked read
            // only when it is above zero.
            Conversation conv = ConversationDaoHelper.getInstance().getDataById(""+conversation.getId());
            if(conv!=null && conv.getUnread_count().intValue()>0) {
                ConversationDaoHelper.getInstance().markConversationReaded("" + conv.getId(),true);
            }
        }
    }

	@Override
	public void onRefresh()
	{
	    // Modes where the conversation may not exist yet get one before older messages are
	    // queried.
	    if (from_type == FROM_CONTACT_WITH_NO_CONV || from_type == FROM_GROUP_WITH_NO_CONV || from_type == FROM_GROUP_TEAM || from_type == FROM_SERVICE) {
            checkConversation();
        }
        try
            {
                // Queued before the load, so the spinner stops once onRefresh returns, even when
                // the load below throws and the exception is swallowed.
                handler.sendEmptyMessage(STOP_REFRESH);
                int originSize = msgList.size();
                // Loads up to 20 messages older than the first shown id, so with ids 50 to 69
                // shown the page ends before 50. An empty result shows the no-more-messages toast.
                long origin_id = msgList.size() > 0 ? msgList.get(0).getId() : -1;
                List<Message> curMsgList = MessageDaoHelper.getInstance().getMessageHistorySize(conversation.getId(), origin_id, MAX_SIZE);
                if(curMsgList!= null && curMsgList.size() > 0) {
                    msgList = messageAdapter.addAll(curMsgList, originSize, curMsgList.size(), false);

                    // The 200 px nudge shows that older rows were added above.
                    msgListView.smoothScrollBy(0,-200);
                }
                else
                {
                    handler.sendEmptyMessage(NO_MORE_MESSAGE);
                }
            } catch (Exception e)
            {
            }
	}

    /**
     * Requests server history anchored at the oldest shown message's guid when isInverse is set,
     * otherwise at the newest. When the list is empty the anchor becomes 0. Only single (type 0)
     * and group (type 1) conversations send a request; for any other type nothing is sent and the
     * spinner is left as is.
     */
    private void downloadMessageFromNetwork(boolean isInverse, final int amount, final String conversationId) {
        try {
            if (isInverse) {
                startGuid = msgList.get(0).getGuid();
            }else {
                startGuid = msgList.get(msgList.size() -1).getGuid();
            }
        } catch (Exception e) {
            e.printStackTrace();
            startGuid = 0;
        }
        MessageHistory messageHistory = new MessageHistory(mCurrentRecipient, startGuid, amount);
        messageHistory.setInverse(isInverse);

        HistoryMessageManager.HistoryMessageCallback mCallback = new HistoryMessageManager.HistoryMessageCallback() {
            @Override
            public void Success(final List<CMMessage> replyMsgs) {

                // Replies are converted and stored on a new thread; toasts and the spinner go
                // through handler, back on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Message> messageList = new ArrayList<Message>();
                        // Each reply is converted by the receiver for single or group chats, under
                        // the given conversation id.
                        for (CMMessage replyMsg : replyMsgs) {
                            if (conversation != null && conversation.getType() == 0) {
                                messageList.add(MessageManager.getInstance().getMessageReceiver()
                                        .onPullChatHistoryMessage(replyMsg, "" + conversationId));
                            } else if (conversation != null && conversation.getType() == 1) {
                                messageList.add(MessageManager.getInstance().getMessageReceiver()
                                        .onPullGroupHistoryMessage(replyMsg, "" + conversationId));
                            }
                        }
                            // Converted messages are stored as history; an empty batch shows the
                            // no-more-messages toast.
                            if (messageList.size() > 0) {
                                MessageDaoHelper.getInstance().addHistoryList(messageList);
                                
                            }
                            else
                            {
                            	handler.sendEmptyMessage(NO_MORE_MESSAGE);
                            }
                        handler.sendEmptyMessage(STOP_REFRESH);
                    }
                }).start();
            }
            @Override
            public void Error(int code, int procedureGuid) {
                // On a failed request the spinner stops without a toast.
                handler.sendEmptyMessage(STOP_REFRESH);
            }
            @Override
            public void RequestedAll() {
                // When the server reports that everything has been fetched, the spinner stops and
                // the no-more-messages toast is shown.
                handler.sendEmptyMessage(STOP_REFRESH);
            	handler.sendEmptyMessage(NO_MORE_MESSAGE);
            }
        };
         if (conversation != null && conversation.getType() == 0) {
            CMIMHelper.getHistoryMessageManager().getChatMessages(messageHistory, mCallback);
        } else if (conversation != null && conversation.getType() == 1) {
            CMIMHelper.getHistoryMessageManager().getGroupChatMessages(messageHistory, mCallback);
        }
    }



    @Override
    public void finish() {
        super.finish();
    }

    /**
     * On the app's executor, every shown message with content type 100 and title "1" gets its
     * title cleared and read set to 0, then it is saved. Afterwards the conversation is marked
     * read with false as the second argument.
     */
    private void markMsgs() {
        RCSApp.getInstance().getExecutorServices().submit(new Runnable() {
            @Override
            public void run() {
                if (msgList != null) {
                    for (Message msg : msgList) {
                        if (msg.getContent_type().intValue() == 100 && "1".equals(msg.getTitle())) {
                            msg.setTitle(null);
                            msg.setRead(0);
                            MessageDaoHelper.getInstance().updateData(msg);
                        }
                    }
                }

                ConversationDaoHelper.getInstance().markConversationReaded("" + conversation.getId(),false);
            }
        });
    }
}
