/*
 * Shows a conversation's message history fetched from the server, newest page first, with
 * pull-to-refresh loading older pages. Startup reads the conversation from intent extras and the
 * local database, builds the list and adapter, then posts the first fetch. Each fetch picks a
 * starting guid from the current list and asks the SDK for a page on a background thread. A second
 * thread keeps messages from the last thirty days, converts and sorts them, and hands them to the
 * adapter on the UI thread. The Handler carries refresh-spinner and toast signals from those
 * threads back to the UI.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.adapter.MessageAdapter2;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.manager.MessageManager;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CloudMessageActivity extends BaseEventActivity implements View.OnClickListener,View.OnTouchListener,SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView msgListView;
    private Contact contact;
    public String mCurrentRecipient;
    private Conversation conversation;
    private int from_type = 0;
    private long conversationId;
    private int chatType;
    public static final String CONV_ID = "conv_id";
    private GroupEQ group;
    private MessageAdapter2 messageAdapter;
    private RelativeLayout rl_msg_title_bar_back,rl_msg_list_title_bar_detail;
    private TextView tv_title_bar_title;
    private RelativeLayout grant_info_rl;
    private boolean needback = false;
    private List<Message> msgList = new ArrayList<>();
    private static final String TAG = "CloudMessageActivity";
    private SwipeRefreshLayout mSwipeLayout = null;
    private boolean isNoMoreMsg = false;
    /**
     * Cursor for the next history request: 0 when the list is empty, otherwise the guid of an edge
     * message, set just before each fetch and read by the fetch thread.
     */
    private long startGuid = 0;

    /**
     * Static and written in initViews, so any code reading these sees the sizes from the most
     * recently created instance.
     */
    public static int IMAGE_MAX_WIDTH;
    public static int IMAGE_MIN_WIDTH;

    /**
     * Codes for the Handler's msg.what; background threads send these instead of touching views
     * directly.
     */
    public final int START_REFRESH = 0;
    public final int NO_MORE_MESSAGE = 1;
    public final int STOP_REFRESH = 2;

    private static final int FROM_CONVERSATION = 1;

    /**
     * Page size for every history request.
     */
    private static final int MAX_SIZE = 20;

    /**
     * A Handler built without a Looper binds to the thread that creates it, which here is the one
     * constructing the activity, so these cases run on the UI thread even when sent from fetch
     * threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_REFRESH:
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setRefreshing(true);
                    }
                    break;
                case NO_MORE_MESSAGE:
                    Toast.makeText(CloudMessageActivity.this, "没有更多的消息了！", Toast.LENGTH_SHORT).show();
                    break;
                case STOP_REFRESH:
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    /**
     * The extra keys must match those read in initDatas; "from" is never set here, so it falls
     * back to FROM_CONVERSATION.
     */
    public static void startActivity(Context context, long conversationId, int chatType, String currentRecipient) {
        Intent intent = new Intent(context, CloudMessageActivity.class);
        intent.putExtra("conversation_id", conversationId);
        intent.putExtra("chat_type", chatType);
        intent.putExtra("current_recipient", currentRecipient);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must exist before initDatas posts to msgListView, and chatType and
        // mCurrentRecipient must be read before initViews builds the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_message);
        findViews();
        initDatas();
        initViews();
        setListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice clip still playing when the screen leaves the foreground.
        VoicePlayer.getInstance(this).stopPlayVoice(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void findViews() {
        msgListView = (RecyclerView) findViewById(R.id.lv_message);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_msg_list_title_bar_title);
        rl_msg_list_title_bar_detail = (RelativeLayout) findViewById(R.id.rl_msg_list_title_bar_detail);
        rl_msg_title_bar_back = (RelativeLayout) findViewById(R.id.rl_msg_list_title_bar_back);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        grant_info_rl = (RelativeLayout) findViewById(R.id.grant_info_rl);
        // The grant banner starts hidden and nothing in this activity shows it again.
        grant_info_rl.setVisibility(View.GONE);
    }

    private void initDatas() {
        from_type = getIntent().getIntExtra("from", FROM_CONVERSATION);
        // A missing id gives 0, which is looked up as "0".
        conversationId = getIntent().getLongExtra("conversation_id", 0);
        chatType = getIntent().getIntExtra("chat_type", 0);
        mCurrentRecipient = getIntent().getStringExtra("current_recipient");
        conversation = ConversationDaoHelper.getInstance().getDataById(conversationId+"");
        // For chatType 0 the group is loaded using the conversation's recipient address, so
        // conversation must exist here.
        if (chatType == 0) {
            group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
        }
        goToLoadData();
    }

    private void goToLoadData() {
        // Posting defers the first fetch until after onCreate returns, so messageAdapter is set by
        // the time results are merged.
        msgListView.post(new Runnable() {
            @Override
            public void run() {
                // Only starts the spinner when it is not already showing, so a swipe-triggered
                // refresh is not re-signalled.
                if (!mSwipeLayout.isRefreshing()) {
                    handler.sendEmptyMessage(START_REFRESH);
                }
                downloadMessageFromNetwork(true, MAX_SIZE, conversation.getId() + "");
            }
        });
    }

    private void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        msgListView.setLayoutManager(mLayoutManager);
        msgListView.setItemAnimator(new DefaultItemAnimator());
        msgListView.setHasFixedSize(true);
        // For a 1080-pixel-wide screen: min = 1080/3 = 360, max = (int)(360*1.5) = 540.
        IMAGE_MIN_WIDTH = ScreenUtil.getScreenWidth(this)/3;
        IMAGE_MAX_WIDTH = (int)(IMAGE_MIN_WIDTH*(1.5));
        // Only chatType 0, 1 and 2 create an adapter; any other value leaves messageAdapter null.
        if (chatType == 0 || chatType == 1) {
            messageAdapter = new MessageAdapter2(this, msgList, chatType,mCurrentRecipient,true);
            msgListView.setAdapter(messageAdapter);
            msgListView.smoothScrollToPosition(msgList.size());
        } else if (chatType == 2) {
            // For chatType 2 the title comes from the group-team contact, or a string resource if
            // none is stored, and the detail button is hidden.
            Contact contact = ContactDaoHelper.getInstance().getGroupTeam();
            String title = null;
            if (contact == null) {
                title = this.getString(R.string.yiqi_group);
            } else {
                title = contact.getName();
            }
            tv_title_bar_title.setText(title);
            rl_msg_list_title_bar_detail.setVisibility(View.GONE);
            messageAdapter = new MessageAdapter2(this, msgList, chatType,mCurrentRecipient,true);
            msgListView.setAdapter(messageAdapter);
            msgListView.smoothScrollToPosition(msgList.size());
        }
    }

    private void setListeners() {
        rl_msg_title_bar_back.setOnClickListener(this);
        msgListView.setOnTouchListener(this);
        mSwipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_msg_list_title_bar_back) {
            onBackPressed();
        } else if (view.getId() == R.id.grant_info_rl) {
            // commit() writes the flag synchronously before returning.
            getSharedPreferences("eq", MODE_PRIVATE).edit().putBoolean("grant_30days_read", true).commit();
        }
    }

    @Override
    public void onRefresh() {
        // Both callers pass inverse=true, so every refresh asks for messages before the oldest one
        // shown.
        downloadMessageFromNetwork(true, MAX_SIZE, conversation.getId() + "");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the list still scrolls normally.
        return false;
    }

    //从服务器拉取历史消息
    private void downloadMessageFromNetwork(boolean inverse, int num, String conversationId) {
        // Worked case: with msgList holding guids [105, 110, 120], inverse=true starts from 105
        // and inverse=false from 120; an empty list starts from 0.
        if (msgList.size() == 0) {
            startGuid = 0;
        } else {
            try {
                if (inverse) { //下拉加载更多是为true，表示获取当前页面最小的guid
                    startGuid = msgList.get(0).getGuid();
                } else {
                    startGuid = msgList.get(msgList.size() - 1).getGuid();
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(STOP_REFRESH);
                startGuid = 0;
            }
        }

        final int pageSize = num;
        new Thread(new Runnable() {
            @Override
            public void run() {
        List<LCMessage> lcMessageList = null;
        try {
            // Runs off the UI thread; the SDK call blocks until the page of up to pageSize
            // messages arrives.
            lcMessageList = LCClient.getInstance().hmsManager().getHistoryMessage(LCMessage.ChatType.forNumber(chatType), mCurrentRecipient, startGuid, pageSize);
            // An empty page stops the spinner and shows the toast, but the list is not null, so
            // the merge thread below still runs and reaches its empty branch.
            if (lcMessageList.size() == 0) {//没有更多历史消息了
                handler.sendEmptyMessage(STOP_REFRESH);
                handler.sendEmptyMessage(NO_MORE_MESSAGE);
            }
        } catch (LCException e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CloudMessageActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
            handler.sendEmptyMessage(STOP_REFRESH);
        }

        // On LCException the list stays null, so the merge thread does not start and nothing is merged.
        if (lcMessageList != null) {
            final List<LCMessage> replyList = lcMessageList;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Built on this worker thread and only passed to the adapter inside a posted
                    // Runnable, so msgList itself is changed only on the UI thread.
                    final List<Message> messageList = new ArrayList<>();
                    //只显示一个月以内的消息，超过一个月的不显示
                    for (LCMessage lcMessage : replyList) {
                        Date currentTime = new Date();
                        // 1000L*24*60*60*30 = 2,592,000,000 ms; the L suffix keeps it a long,
                        // because as an int it would exceed 2,147,483,647 and overflow.
                        Date thrityDaysBefore = new Date(System.currentTimeMillis() - 1000L*24*60*60*30);
                        Date msgTime = new Date(lcMessage.getCreateTime());

                        if (msgTime.before(thrityDaysBefore)) {
                            // break ends the whole loop at the first message older than thirty
                            // days, so any items after it in the page are skipped even if they are
                            // newer.
                            break;
                        }

                        MyLogger.getLogger("CloudMessageActivity").e("dd-" + startGuid + "conversationType:" + conversation.getType() + ",conversation id:" + conversation.getId());
                        // Conversation types 0 and 1 convert through the same receiver; for any
                        // other type nothing is added, and null results are dropped.
                        if (conversation != null && conversation.getType() == 0) {
                            Message tempMessage = MessageManager.getInstance(CloudMessageActivity.this).getMessageReceiver().onReceivedMessage(lcMessage, true);
                            if(tempMessage!=null){
                                messageList.add(tempMessage);
                            }
                        }

                        if (conversation != null && conversation.getType() == 1) {
                            Message tempMessage = MessageManager.getInstance(CloudMessageActivity.this).getMessageReceiver().onReceivedMessage(lcMessage, true);
                            if(tempMessage!=null){
                                messageList.add(tempMessage);
                            }
                        }

                    }

                    //将不足一个月的消息按时间排序
                    Collections.sort(messageList, new Comparator<Message>() {
                        @Override
                        public int compare(Message o1, Message o2) {
                            // Sorts oldest first: if o1 is 10:05 and o2 is 10:00, o2 is before o1
                            // and 1 is returned, placing o1 after o2.
                            if (o2.getTime().before(o1.getTime())) {
                                return 1;
                            } else if (o2.getTime().after(o1.getTime())) {
                                return -1;
                            }

                            return 0;
                        }
                    });

                    if (messageList.size() > 0) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // addAll returns the list the adapter now holds, and msgList is
                                // replaced with it so later guid lookups see the merged items.
                                msgList = messageAdapter.addAll(messageList, msgList.size(),messageList.size(), false);
                                // Scrolls up 200 pixels after inserting the page.
                                msgListView.smoothScrollBy(0,-200);
                            }
                        });
                    } else {
                        handler.sendEmptyMessage(NO_MORE_MESSAGE);
                    }
                    // Sent after the post above; the Handler's queue is FIFO, so the merge runs
                    // before the spinner is stopped.
                    handler.sendEmptyMessage(STOP_REFRESH);
                }
            }).start();
        }
            }
        }).start();

    }

}
