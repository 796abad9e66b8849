/*
 * Shows a conversation list and a list of today's workflow units in two RecyclerViews, each
 * adapter holding one of the field lists, so every refresh clears and refills those lists in place
 * and then notifies the adapter. initDatas is the shared refresh path: it first clears stored mail
 * data when the logged-in email differs from the default mail account, then reloads conversations
 * from the DAO, then shows cached workflows for today and requests fresh ones asynchronously,
 * applying the result on the UI thread. It runs on resume while visible, on deferred update and on
 * workflow change events. Other EventBus events, received between registration in onCreate and
 * unregistration in onDestroy, refresh parts of the data, update notice conversations or show and
 * hide the connection-failure banner.
 */
package com.evrerel.ercs.yqx.message.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.contact.event.PubAccountEvent;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.StreamInterruptObserver;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.util.app.DeferUpdateUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.WorkFlowChangedEvent;
import com.evrerel.ercs.yqx.app.event.main.XmppConnectionEvent;
import com.evrerel.ercs.yqx.app.event.notice.NoticeMessageEvent;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.receiver.NetBroadcastReceiver;
import com.evrerel.ercs.yqx.message.adapter.FlowConversationAdapter;
import com.evrerel.ercs.yqx.message.adapter.UnitConversationAdapter;
import com.evrerel.ercs.yqx.message.manager.WorkFlowDaoHelper;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FlowDayConversationFragment extends BaseTabFragment implements DeferUpdateUtil.IDeferUpdate {

    /**
     * TAG serves as both the logger tag and the analytics page name, so the page start in onResume
     * and the page end in onPause pair under the same name.
     */
    private static final String TAG = "FlowDayConversationFragment";
    private RecyclerView list_conversation;
    private FlowConversationAdapter conversationAdapter;
    /**
     * This same list instance is handed to FlowConversationAdapter in initViews, so it must be
     * changed in place with clear and addAll, never reassigned, or the adapter would keep showing
     * the old list.
     */
    private List<Conversation> conversationList = new ArrayList<Conversation>();
    private NetBroadcastReceiver netBroadcastReceiver;
    private LinearLayout ll_connect_fial;
    private View view;

    private UnitConversationAdapter unitConversationAdapter;
    private RecyclerView list_flow_conversation;
    /**
     * Shared with UnitConversationAdapter in the same way as conversationList, so it too is only
     * refilled in place.
     */
    private List<WorkFlowUnit> workFlowUnitList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger(TAG).d("tab state onCreate");
        // The null check keeps to one receiver per fragment instance, and onDestroy unregisters it
        // only when it is set.
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetBroadcastReceiver();
            // 网络层面
            getActivity().registerReceiver(netBroadcastReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Pairs with the unregister call in onDestroy; events posted to the default bus arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    public void scrollToFirst() {
        list_conversation.scrollToPosition(0);
    }


    public void tooglePos() {
        // Any exception, for example a null first child when nothing is laid out yet, is
        // swallowed, and the call then does nothing.
        try {
            int pos = findTooglePos();
            final LinearLayoutManager linearManager = (LinearLayoutManager) list_conversation.getLayoutManager();
            int firstPos = linearManager.findFirstCompletelyVisibleItemPosition();
            // If the target row is already the first fully visible row, the target falls back to
            // the top, so repeated calls alternate between the target and position 0.
            if (firstPos == pos) {
                pos = 0;
            }
            // Estimates how many rows fit on screen. Example: a 1000px list with 99px rows gives a
            // row height of 100 and 10.0 visible rows, so with 25 conversations the scroll
            // position is capped at 15, and a target of 20 becomes 15.
            int scrollRange = list_conversation.getHeight();
            int height = list_conversation.getChildAt(0).getHeight() + 1;
            double visiCount = scrollRange * 1.0 / height;
            scrollRange = (int) Math.max(0, conversationList.size() - visiCount);
            scrollRange = Math.min(pos, scrollRange);
            // When the capped position equals the current first row, scrolling would not move the
            // list, so it jumps to the top instead.
            if (scrollRange == firstPos) {
                scrollRange = 0;
            }
            final int target = scrollRange;
            // The scroll is posted to the UI thread, and linearManager and target are final so the
            // Runnable can capture them.
            Utility.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    linearManager.scrollToPositionWithOffset(target, 0);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns the index of the first unread conversation. If there is none, it returns the index
     * just after a run of pinned conversations, or 0 when no pinned run is followed by an unpinned
     * one, and -1 for an empty list. Example: pin flags [1,1,0,0] with no unread give 2.
     */
    private int findTooglePos() {
        int pos = 0;
        if (conversationList.size() > 0) {
            boolean isTop = false;
            for (int i = 0; i < conversationList.size(); i++) {
                Conversation con = conversationList.get(i);
                if (con.getUnread_count() > 0) {
                    return i;
                }
                // remember the first position after a run of pinned conversations
                if (con.getTop() != 0) {
                    isTop = true;
                } else if (isTop) {
                    // Each later pinned run overwrites pos, so the end of the last run wins.
                    // Example: flags [1,0,1,0] give 3.
                    pos = i;
                    isTop = false;
                }
            }
            return pos;
        } else {
            return -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("tab state onDestroy");
        EventBus.getDefault().unregister(this);
        if (netBroadcastReceiver != null) {
            getActivity().unregisterReceiver(netBroadcastReceiver);
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_day_conversation;
    }

    @Override
    protected int getTabType() {
        return 6;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.getLogger(TAG).d("tab state onResume");
        MobclickAgent.onPageStart(TAG);
        // A hidden fragment skips loading here; initDatas still runs when onUpdate or a
        // WorkFlowChangedEvent arrives.
        if (!isHidden())
            initDatas();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    public void initDatas() {
        // Mail data is cleared before the conversation reload, so the reload runs after any
        // account change has been handled.
        initMail();
        initConversation();
        initWorkflow();
    }

    private void initConversation() {
        // A null result leaves the current list and the adapter untouched.
        List<Conversation> list = ConversationDaoHelper.getInstance().getFlowData();
        if (list != null) {
            if (!list.isEmpty()) {
                Iterator<Conversation> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Conversation conversation = iterator.next();
                    // Deletes each conversation whose recipient address equals the logged-in user
                    // ID, unless its type is 3. Deletion happens in the database and, through
                    // iterator.remove, in the list, which avoids a ConcurrentModificationException
                    // during the loop.
                    if (conversation.getType() != 3
                            && !TextUtils.isEmpty(conversation.getRecipient_address())
                            && (conversation.getRecipient_address().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()))) {
                        ConversationDaoHelper.getInstance().deleteData(conversation.getId() + "");
                        iterator.remove();
                    }
                }
                // When exactly one conversation remains, an unsaved placeholder of type -1 with an
                // empty address and zero counts is appended. Example: two loaded, one removed, so
                // one is left and the list becomes two. An empty list gets no placeholder because
                // this check sits inside the non-empty branch.
                if (list.size() == 1) {
                    Conversation conversation = new Conversation();
                    conversation.setDate(new Date());
                    conversation.setEdit_date(new Date());
                    conversation.setRecipient_address("");
                    conversation.setTop(0);
                    conversation.setTotal_count(0);
                    conversation.setType(-1);
                    conversation.setUnread_count(0);
                    list.add(conversation);
                }
            }

            conversationList.clear();
            conversationList.addAll(list);

            // The adapter is null before initViews runs; the list is still filled, so an adapter
            // built later starts with the data.
            if (conversationAdapter != null) {
                conversationAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * A null argument leaves the current workflow list unchanged.
     */
    private void refreashAdapterWorkFlows(List<WorkFlowUnit> workFlowUnits) {
        if (workFlowUnits != null) {
            workFlowUnitList.clear();
            workFlowUnitList.addAll(workFlowUnits);
            if (unitConversationAdapter != null)
                unitConversationAdapter.notifyDataSetChanged();
        }
    }

    private void initWorkflow() {
        Calendar currentCalendar = Calendar.getInstance();
        final int year = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2, which becomes 3.
        final int month = currentCalendar.get(Calendar.MONTH) + 1;
        final int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        // Cached rows for today are shown at once, before the network request returns.
        List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().getWorkflowsByDay(year, month, day);
        refreashAdapterWorkFlows(workFlowUnits);

        Date currentDate = new Date();
        // The captured year, month and day are final for the callback, so the response is synced
        // under the day of the request even if it arrives after midnight.
        WorkFlowManager.getWorkflowsAsync(currentDate.getTime(), new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse value) {
                super.onNext(value);
                try {
                    // A payload that fails to parse is only printed, and the displayed workflows
                    // stay as they were.
                    Workflow.GetWorkflowResponse dataResponse = Workflow.GetWorkflowResponse.parseFrom(value.getData());
                    if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) {
                        MyLogger.getLogger(TAG).e("getWorkflows error, code:" + dataResponse.getRet());
                    } else {
                        // The sync runs on the callback thread, and only the adapter refresh moves
                        // to the UI thread, where RecyclerView adapters must be changed.
                        final List<WorkFlowUnit> workFlowUnits = WorkFlowDaoHelper.getInstance().syncWorkflows(year, month, day, dataResponse.getWorkflowList());
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                refreashAdapterWorkFlows(workFlowUnits);
                            }
                        });
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录的邮箱发生变化,清理数据
     */
    private void initMail() {
        // Nothing is cleared when there is no account, the account email is empty, or there is no
        // default mail account. Only a default account whose email differs triggers clearMailData.
        if (AccountManager.getInstance().getAccount() != null) {
            String email = AccountManager.getInstance().getAccount().getEmail();
            if (!TextUtils.isEmpty(AccountManager.getInstance().getAccount().getEmail())) {
                MailAccount mailAccount = Preferences.getIntance(getActivity()).getDefaultAccount();
                if (mailAccount != null && !email.equals(mailAccount.getEmail())) {
                    Preferences.getIntance(getActivity()).clearMailData();
                }
            }
        }

    }


    public void initViews() {
        list_conversation = (RecyclerView) view.findViewById(R.id.list_converstaion);
        list_flow_conversation = (RecyclerView) view.findViewById(R.id.list_flow_converstaion);

        // Tells each RecyclerView that item changes do not alter its own size.
        list_conversation.setHasFixedSize(true);
        list_flow_conversation.setHasFixedSize(true);

        list_conversation.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_flow_conversation.setLayoutManager(new LinearLayoutManager(getActivity()));

        conversationAdapter = new FlowConversationAdapter(getActivity(), conversationList);
        unitConversationAdapter = new UnitConversationAdapter(getActivity(), workFlowUnitList);

        // The adapter date is set once, when the views are built, while initWorkflow reads the
        // calendar on every refresh.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        unitConversationAdapter.setDate(year, month, day);
        list_conversation.setAdapter(conversationAdapter);
        list_flow_conversation.setAdapter(unitConversationAdapter);

        ll_connect_fial = (LinearLayout) view.findViewById(R.id.ll_conv_connect_fail);
        ll_connect_fial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent;
                    // Newer API levels use the wireless settings action, older ones name the
                    // settings class directly. A failure to set the class returns without acting,
                    // and any failure of startActivity is swallowed.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        try {
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.WirelessSettings");
                        } catch (Exception e) {
                            return;
                        }
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // When the device is offline as the views are built, a disconnect event is posted, so the
        // banner state goes through the same handler as later connection changes.
        if (!NetUtils.isConnected(RCSApp.getInstance())) {
            EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
        }
    }


    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof ConvChangeEvent) {
            // ConvChangeEvents of type -1000 are ignored; all others reload mail state and
            // conversations.
            if (((ConvChangeEvent) iEventType).getEventType() != -1000) {
                initMail();
                initConversation();
            }
        } else if (iEventType instanceof XmppConnectionEvent) {
            final XmppConnectionEvent event = (XmppConnectionEvent) iEventType;
            // Before initViews the banner is null, so connection events that arrive this early are
            // ignored.
            if (ll_connect_fial == null) return;
            // Type 1 shows the banner and types 2 to 4 hide it; any other type leaves it as it is.
            switch (event.getType()) {
                case 1:
                    ll_connect_fial.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_connect_fial.setVisibility(View.GONE);
                    break;
                case 3:
                    ll_connect_fial.setVisibility(View.GONE);
                    break;
                case 4:
                    ll_connect_fial.setVisibility(View.GONE);
                    break;
            }
        } else if (iEventType instanceof SMSUpdateEvent) {
            initConversation();
        } else if (iEventType instanceof NoticeMessageEvent) {
            NoticeMessageTypeBean notice = ((NoticeMessageEvent) iEventType).getMessage();
            // The notice's app ID is used as the conversation address. An existing conversation
            // gets the new text, a fresh edit date and both counts raised by one, while a missing
            // one is created with both counts at 1.
            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(notice.getApp_id());
            if (conversation == null) {
                createNoticeConversation(notice);
            } else {
                conversation.setMsg_content(notice.getMainText());
                conversation.setTotal_count(conversation.getTotal_count() + 1);
                conversation.setUnread_count(conversation.getUnread_count() + 1);
                conversation.setEdit_date(new Date());
                ConversationDaoHelper.getInstance().updateData(conversation);
            }
        } else if (iEventType instanceof PubAccountEvent) {
            if (conversationAdapter != null) {
                conversationAdapter.notifyDataSetChanged();
            }
        } else if (iEventType instanceof WorkFlowChangedEvent) {
            initDatas();
        }
    }

    /**
     * 创建系统消息Conversation
     */
    private void createNoticeConversation(NoticeMessageTypeBean notice) {
        // Stored directly through addData; the displayed list changes only when a later reload
        // reads it back.
        Conversation conversation = new Conversation();
        conversation.setMsg_content_type("-3");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address(notice.getApp_id());
        conversation.setMsg_content(notice.getMainText());
        conversation.setTop(0);
        conversation.setTotal_count(1);
        conversation.setType(7);
        conversation.setUnread_count(1);
        ConversationDaoHelper.getInstance().addData(conversation);
    }

    @Override
    public void onUpdate() {
        // The deferred-update callback reloads mail state, conversations and workflows, just as
        // onResume does while visible.
        MyLogger.getLogger(TAG).d("ConversationFragment onUpdate");
        initDatas();
    }
}
