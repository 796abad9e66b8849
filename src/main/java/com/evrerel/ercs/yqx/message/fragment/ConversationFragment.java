/*
 * Shows the list of conversations in a RecyclerView, loading them through ConversationDaoHelper
 * into one list that is also handed to ConversationAdapter. The fragment registers with EventBus
 * in onCreate and unregisters in onDestroy. While registered, onEventMainThread reloads or redraws
 * the list on conversation, SMS and public-account events, shows or hides a connection-failure
 * banner on connection events, and writes notice messages into the database. initView stores the
 * root view, loads data and then binds the views, and the event handlers check the view fields for
 * null because events can arrive while those fields are still unset. tooglePos scrolls to the
 * first unread conversation, or to the first row after a run of rows with a non-zero top value.
 */
package com.evrerel.ercs.yqx.message.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.contact.event.PubAccountEvent;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.util.app.DeferUpdateUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.XmppConnectionEvent;
import com.evrerel.ercs.yqx.app.event.notice.NoticeMessageEvent;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.adapter.ConversationAdapter;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 消息列表页
 */
public class ConversationFragment extends BaseTabFragment implements DeferUpdateUtil.IDeferUpdate {
    /**
     * Used both as the logger tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private static final String TAG = "ConversationFragment";
    private View view;
    private RecyclerView list_conversation;
    private ImageView iv_content_blank;
    /**
     * The same instance is passed to ConversationAdapter in initViews and is refilled in place by
     * initConversation, never reassigned.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    /**
     * Connection-failure banner: XmppConnectionEvent types show or hide it, and tapping it opens
     * the wireless settings.
     */
    private LinearLayout ll_connect_fial;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views exist, which is why onEventMainThread and
        // updateDatas check view fields for null.
        EventBus.getDefault().register(this);

    }

    /**
     * Requires initViews to have run; list_conversation is null before that.
     */
    public void scrollToFirst() {
        list_conversation.scrollToPosition(0);
    }

    /**
     * Scrolls to the position from findTooglePos, capped so the list stops at its last full
     * screen. Example: a 1000px list with 100px rows (101 with the added pixel) fits about 9.9
     * rows, so with 30 conversations the cap is (int)(30 - 9.9) = 20, and a target of 25 becomes
     * 20. Any exception is swallowed, for example with an empty list, where getChildAt(0) returns
     * null.
     */
    public void tooglePos() {
        try {
            int pos = findTooglePos();
            LinearLayoutManager linearManager = (LinearLayoutManager) list_conversation.getLayoutManager();
            int firstPos = linearManager.findFirstCompletelyVisibleItemPosition();
            // Repeated calls alternate: when the candidate is already the first fully visible row,
            // the target becomes position 0 instead.
            if (firstPos == pos) {
                pos = 0;
            }
            int scrollRange = list_conversation.getHeight();
            // Row height is taken from the first visible child and treated as the same for every
            // row; the added pixel means even a zero-height child gives a divisor of 1.
            int height = list_conversation.getChildAt(0).getHeight() + 1;
            double visiCount = scrollRange * 1.0 / height;
            scrollRange = (int) Math.max(0, conversationList.size() - visiCount);
            scrollRange = Math.min(pos, scrollRange);
            // If the capped target is already at the top of the view, scrolling would not move
            // anything, so it falls back to position 0.
            if (scrollRange == firstPos) {
                scrollRange = 0;
            }
            final int target = scrollRange;
            // Only the scroll call goes through the UI-thread helper; the measurements above are
            // read on the calling thread.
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
     * Returns the index of the first conversation with unread messages. If no conversation is
     * unread, it returns the index of the last row that directly follows a run of rows with a
     * non-zero top value, or 0 when no such row exists. An empty list gives -1. Example: top
     * values [1,1,0,0,1,0] with nothing unread set pos to 2 and then to 5, so 5 is returned.
     */
    private int findTooglePos() {
        int pos = 0;
        if (conversationList.size() > 0) {
            boolean isTop = false;
            for (int i = 0; i < conversationList.size(); i++) {
                Conversation con = conversationList.get(i);
                // An unread conversation returns at once, even if more rows with a non-zero top
                // value come after it.
                if (con.getUnread_count() > 0) {
                    return i;
                }
                if (con.getTop() != 0) {
                    isTop = true;
                } else {
                    if (isTop) {
                        isTop = false;
                        pos = i;
                    }
                }
            }
            return pos;
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report page start and page end in pairs under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The root view must be stored before initViews, which finds every child view through it;
        // initDatas runs first so the adapter starts with the loaded list.
        this.view = view;
        initDatas();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected int getTabType() {
        return 1;
    }


    /**
     * Mail data is checked before conversations are reloaded; updateDatas calls this again on
     * every refresh.
     */
    public void initDatas() {
        initMail();
        initConversation();
    }

    /**
     * Loads all conversations in the order the DAO returns them and deletes any whose recipient
     * address equals the logged-in user's id, both from the database and from the loaded list. A
     * null result leaves the current list untouched, while an empty result clears it.
     */
    private void initConversation() {
        List<Conversation> list = ConversationDaoHelper.getInstance().getAllOrderData();
        if (list != null) {
            if (!list.isEmpty()) {
                // An explicit Iterator lets rows be removed during the loop without a
                // ConcurrentModificationException.
                Iterator<Conversation> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Conversation conversation = iterator.next();
                    // The isEmpty check comes first, so a null or empty address never reaches
                    // equals.
                    if (!TextUtils.isEmpty(conversation.getRecipient_address()) && conversation.getRecipient_address().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId())) {
                        ConversationDaoHelper.getInstance().deleteData(conversation.getId() + "");
                        iterator.remove();
                    }
                }

            }
            // Refilled in place so the adapter keeps the same list object.
            conversationList.clear();
            conversationList.addAll(list);

        }
    }

    /**
     * Stored mail data is cleared only when the signed-in account has a non-empty email and a
     * default mail account exists whose email differs. The comparison is exact and case-sensitive,
     * so addresses that differ only in letter case also trigger clearing.
     */
    public void initMail() {
        if (AccountManager.getInstance().getAccount() != null) {
            String email = AccountManager.getInstance().getAccount().getEmail();
            if (!TextUtils.isEmpty(AccountManager.getInstance().getAccount().getEmail())) {
                MailAccount mailAccount = Preferences.getIntance(getActivity()).getDefaultAccount();
                if (mailAccount != null) {
                    // 默认邮箱账号与当前账号不一致时清除邮件数据
                    if (!email.equals(mailAccount.getEmail())) {
                        Preferences.getIntance(getActivity()).clearMailData();
                    }
                }

            }

        }
    }





    /**
     * Must run after this.view is set; it binds the list, adapter and banner, and sets the blank
     * image from the list that initDatas loaded.
     */
    public void initViews() {
        list_conversation = (RecyclerView) view.findViewById(R.id.list_converstaion);
        list_conversation.setHasFixedSize(true);
        list_conversation.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list_conversation.setLayoutManager(manager);

        ll_connect_fial = (LinearLayout) view.findViewById(R.id.ll_conv_connect_fail);
        iv_content_blank = (ImageView) view.findViewById(R.id.iv_content_blank);
        conversationAdapter = new ConversationAdapter(getActivity(), conversationList);
        list_conversation.setAdapter(conversationAdapter);

        // Only the initial visibility; updateDatas recomputes it after each reload.
        if (conversationList.size() == 0) {
            iv_content_blank.setVisibility(View.VISIBLE);
        } else {
            iv_content_blank.setVisibility(View.GONE);
        }
        ll_connect_fial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The intent uses the wireless settings action on API levels above
                    // GINGERBREAD_MR1, and otherwise names the settings activity by explicit
                    // class.
                    Intent intent = null;
                    // 判断手机系统的版本 即API大于10 就是3.0或以上版本
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        try {
                            intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // Any failure to start the activity, such as ActivityNotFoundException, is
                    // swallowed, so a tap on the banner cannot crash the fragment.
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // With no network at setup, a disconnect event is posted through EventBus, where this
        // fragment is already registered and so receives it too.
        if (!NetUtils.isConnected(RCSApp.getInstance())) {
            EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
        }

    }


    /**
     * EventBus delivers every IEventType here on the main thread; dispatch is by instanceof, and
     * any other subtype is ignored.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof ConvChangeEvent) {
            int event_type = ((ConvChangeEvent) iEventType).getEventType();
            if (event_type != -1000) { //列表清空时不刷新
            // Every other event type value triggers a full reload through onUpdate.
            onUpdate();
        }
        } else if (iEventType instanceof XmppConnectionEvent) {
            XmppConnectionEvent xmppConnectionEvent = (XmppConnectionEvent) iEventType;
            if (ll_connect_fial != null) {
                // Type 1 shows the banner and types 2 to 4 hide it; any other value leaves it as
                // it is.
                switch (xmppConnectionEvent.getType()) {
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
                    default:
                        break;
                }
            }
        } else if (iEventType instanceof SMSUpdateEvent) {
            // SMS updates reload the list and notify the adapter, but unlike updateDatas they do
            // not update the blank image.
            initConversation();
            if (conversationAdapter != null) {
                conversationAdapter.notifyDataSetChanged();
            }
        } else if (iEventType instanceof NoticeMessageEvent) {
            // This branch only writes to the database; it does not reload the list itself.
            NoticeMessageTypeBean notice = ((NoticeMessageEvent) iEventType).getMessage();
            // The notice's app id serves as the conversation address, so all notices carrying the
            // same app id add up in one conversation.
            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(notice.getApp_id());
            if (conversation == null) {
                createNoticeConversation(notice);

            } else {
                // An existing conversation takes the newest text, both counters go up by one, and
                // its edit date moves to now.
                conversation.setMsg_content(notice.getMainText());
                conversation.setTotal_count(conversation.getTotal_count() + 1);
                conversation.setUnread_count(conversation.getUnread_count() + 1);
                conversation.setEdit_date(new Date());
                ConversationDaoHelper.getInstance().updateData(conversation);

            }


        } else if (iEventType instanceof PubAccountEvent) {
            // Only redraws rows; the list is not reloaded.
            if (conversationAdapter != null) {
                conversationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 消息盒子会话
     */
    private void createNoticeConversation(NoticeMessageTypeBean notice) {
        // A new conversation starts with total and unread counts of 1, top 0 and both dates set to
        // now, and is written with content type "-3" and type 7.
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


    /**
     * Callback of DeferUpdateUtil.IDeferUpdate, also called directly from the ConvChangeEvent
     * branch; both paths end in updateDatas.
     */
    @Override
    public void onUpdate() {
        MyLogger.getLogger(TAG).d(TAG + " onUpdate");
        updateDatas();
    }

    /**
     * Reloads mail and conversation data, asks the adapter to redraw and syncs the blank image.
     * The null checks let it run before initViews has created the adapter and the image.
     */
    private void updateDatas() {
        MyLogger.getLogger(TAG).d("updateDatas");
        initDatas();
        if (conversationAdapter != null) {
            conversationAdapter.refreshViews();
        }

        if (iv_content_blank != null) {
            iv_content_blank.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
        }

    }
}
