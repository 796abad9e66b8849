/*
 * Runs the chat connection as a sticky Android service: on each start command it takes credentials
 * from the intent, or from the stored account when Android restarts it with no intent, and logs in
 * through LCClient, reporting the outcome to a one-shot static callback and to EventBus. Before
 * login it registers message, send-status, group-change, server-notification, system-push and
 * connection listeners. Their handlers store messages and conversations through the DAO helpers,
 * many of them on ThreadUtil's pool, and post UI events. The fields type, username and password
 * are set by doTcpLogin and read later by the login callbacks, so the login type chosen at start
 * decides whether the corp check and post-connect sync run. After a successful login, a code-605
 * result or a reconnect, syncAfterConnected pulls contacts, messages and corp data.
 */
package com.evrerel.ercs.yqx.message.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.Ntf.ENtfType;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.common.UserInfo.UserBasicInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Connector.SessionRequest.ESessionRequestType;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.chat.cache.GroupCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.GroupEditEvent;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.biz.chat.manager.MessageManager;
import com.evrerel.ercs.biz.chat.manager.NotificationManager;
import com.evrerel.ercs.biz.chat.service.MessageReceiver;
import com.evrerel.ercs.biz.chat.service.MessageSender;
import com.evrerel.ercs.biz.chat.utils.AvatarUtils;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.contact.daohelper.AdminContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactAdminChangedEvent;
import com.evrerel.ercs.biz.contact.favorite.FrequentContactMgr;
import com.evrerel.ercs.biz.contact.manager.CorpManager;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IMovement;
import com.evrerel.ercs.yqx.app.event.notice.DisplugEvent;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.ILCConnectionListener;
import com.evrerel.ercs.tech.net.grpc.ILCGrpcNtfListener;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.FullScreenEvent;
import com.evrerel.ercs.yqx.app.event.main.UpdateCropInfoEvent;
import com.evrerel.ercs.yqx.app.event.main.WorkFlowChangedEvent;
import com.evrerel.ercs.yqx.app.event.main.XmppConnectionEvent;
import com.evrerel.ercs.yqx.app.event.notice.PlugChangeEvent;
import com.evrerel.ercs.yqx.common.utils.CrashHandler;
import com.evrerel.ercs.yqx.cycle.event.CircleNotifyEvent;
import com.evrerel.ercs.yqx.main.activity.FullScreenActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.NoticeManager;
import com.selrilin.sdk.LCMessageListener;
import com.selrilin.sdk.chat.bean.LCAudioMessageBody;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCLocationMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.repeater.ExcTaskManager;
import com.selrilin.sdk.common.LCGroup;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.selrilin.sdk.utils.IdWorker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Offers static helpers to start and stop the service and to set a login callback; the instance
 * keeps the latest login request in fields so the asynchronous login callbacks can read it.
 */
public class MessageService extends Service {
    public static final String TAG = "MessageService" ;
    public static final String PACKAGE_INFO = MessageService.class.getCanonicalName(); //服务标识
    public static final String LOGIN_USERNAME = "username";
    public static final String LOGIN_PASSWORD = "password";
    public static final String LOGIN_TYPE = "type";

    /**
     * Login request of the latest start command, overwritten by doTcpLogin on every start. The
     * login callbacks read these fields when they run, so a new start before an older login
     * finishes changes what that older callback sees.
     */
    private ESessionRequestType type;
    private String username;
    private String password;
    /**
     * Static, so one callback is held across service instances; it fires at most once, because
     * each login outcome path that invokes it sets it back to null afterwards.
     */
    private static LCLoginCallBack loginCallBack;


    /**
     * Restarts login from the stored session, with the current account's phone as user name, the
     * saved access token as password and LOGIN_BY_TOKEN as type; getAccount() must return an
     * account here.
     */
    public static void startMessageServiceWithToken() {
        startMessageService(RCSApp.getInstance(), AccountManager.getInstance().getAccount().getPhone(), AccountManager.getInstance().getAccess_token(), Connector.SessionRequest.ESessionRequestType.LOGIN_BY_TOKEN);
    }

    /**
     * 登录入口
     *
     * @param context
     * @param name     用户名
     * @param password 密码
     */
    public static void startMessageService(Context context, String name, String password, ESessionRequestType type) {
        Intent intent = new Intent(context, MessageService.class);
        intent.putExtra(LOGIN_USERNAME, name);
        intent.putExtra(LOGIN_PASSWORD, password);
        // The enum travels as its protobuf number and doTcpLogin turns it back with forNumber, so
        // both sides must use the same numbering.
        intent.putExtra(LOGIN_TYPE, type.getNumber());
        context.startService(intent);
    }

    /**
     * Sets the receiver for the next login result; a new call replaces any callback that has not
     * fired yet.
     */
    public static void setLoginCallBack(LCLoginCallBack callBack) {
        loginCallBack = callBack;
    }

    /**
     * 停止服务
     *
     * @param context
     */
    public static void stopMessageService(Context context) {
        MyLogger.getLogger(TAG).d("MessageService stop!");
        Intent intent = new Intent(context, MessageService.class);
        // stopService ends the service however many start commands it received, which leads to
        // onDestroy and the release of MessageSender.
        context.stopService(intent);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        MyLogger.getLogger(TAG).d("MessageServiceonCreate");
        super.onCreate();
        // Starts the step service through the movement module when that module is registered,
        // tying it to this service's life; onDestroy stops it again.
        IMovement api = MediatorHelper.getModuleApi(IMovement.class);
        if (api != null) {
            api.startStepService(MessageService.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMovement api = MediatorHelper.getModuleApi(IMovement.class);
        if (api != null) {
            api.stopStepService();
        }
        // Any exception from releasing the sender is caught and dropped so destruction always
        // completes.
        try {
            MyLogger.getLogger(TAG).d("MessageServiceonDestroy");
            MessageSender.getInstance().release();
        } catch (Exception e) {

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLogger.getLogger(TAG).e("MessageServiceonStartCommand:" );
        // Login runs on every start command, including repeated starts while the service is
        // already running.
        doTcpLogin(intent);
        // START_STICKY lets Android recreate the service after killing it and call onStartCommand
        // with a null intent, the case doTcpLogin handles by reading the stored account.
        return START_STICKY;
    }

    private void doTcpLogin(Intent intent) {
        MyLogger.getLogger(TAG).d("MessageServicebegin tcp login");
        // A null intent comes from a sticky restart. Credentials then come from the account
        // reloaded by initAccount, and with no account the method returns without logging in.
        if (intent == null) {
            MyLogger.getLogger(TAG).d("MessageServiceintent == null get user_name and user_password from local");
            AccountManager.getInstance().initAccount();
            Account account = AccountManager.getInstance().getAccount();

            if (account == null) {
                return;
            }
            // On this path the phone becomes the user name and the access token the password,
            // always with LOGIN_BY_TOKEN.
            username = AccountManager.getInstance().getAccount().getPhone();
            password = AccountManager.getInstance().getAccess_token();
            type = ESessionRequestType.LOGIN_BY_TOKEN;
        } else {
            MyLogger.getLogger(TAG).d("MessageServicexmpp intent != null get user_name and user_password from intent");
            username = intent.getStringExtra(LOGIN_USERNAME);
            password = intent.getStringExtra(LOGIN_PASSWORD);
            // A missing type extra yields 0, which forNumber maps to the enum value numbered 0, or
            // to null if there is none.
            type = ESessionRequestType.forNumber(intent.getIntExtra(LOGIN_TYPE, 0));
        }

        doGrpcLogin();
    }

    /**
     * Subscribes, under listener id 1001, to a fixed set of server notification types and handles
     * each one in a switch. It then installs the MessageReceiver callback for system pushes, which
     * dispatches first on the push type string and then on the topic. Handlers either refresh data
     * through managers or post EventBus events and local notifications.
     */
    private void initPushListener() {
        //订阅云推送主动推送
        LCGrpcClient.getInstance().addGrpcNtfListener(1001, new ENtfType[]{ENtfType.CONTACTS_UPDATE_NOFITICATION,
                ENtfType.FRIEND_UPDATE_NOTIFICATION,
                ENtfType.EMPLOYEE_BE_KICKED, ENtfType.NOTICE_APP_UPDATE_NOTIFICATION, ENtfType.NEW_NOTICE_MSG_NOTIFICATION
                , ENtfType.CORP_INFO_UPDATE_NOTIFICATION, ENtfType.APP_CONFIG_UPDATE_NOTIFICATION, ENtfType.NEW_PAYROLL_NOTIFICATION, ENtfType.NEW_WORKFLOW_NOTIFICATION, ENtfType.CONTACTS_ADMIN_MODIFIED_NOTIFICATION}, new ILCGrpcNtfListener() {
            @Override
            public void onNext(Object response) {
                // Responses for these subscriptions arrive as SessionNotify; the int type is
                // converted with ENtfType.forNumber for the switch.
                Connector.SessionNotify notify = (Connector.SessionNotify) response;
                MyLogger.getLogger(TAG).d("receive Ntf ,type:" + notify.getType());
                switch (ENtfType.forNumber(notify.getType())) {
                    case EMPLOYEE_BE_KICKED:
                        MyLogger.getLogger(TAG).e("EMPLOYEE_BE_KICKED");
                        //被踢出公司
                        EventBus.getDefault().post(new FullScreenEvent(3));
                        break;
                    // Marks contacts as stale and asks the sync helper to check at once, with the
                    // foreground activity as context; friend updates take the same path.
                    case CONTACTS_UPDATE_NOFITICATION:
                        //收到此消息,通讯录需要更新
                        ContactSyncHelper.getInstance().setNeedSync(true);
                        ContactSyncHelper.getInstance().checkContactSync(FrameworkActivityManager.getInstance().currentActivity());
                        break;
                    case FRIEND_UPDATE_NOTIFICATION:
                        ContactSyncHelper.getInstance().setNeedSync(true);
                        ContactSyncHelper.getInstance().checkContactSync(FrameworkActivityManager.getInstance().currentActivity());
                        break;
                    case NOTICE_APP_UPDATE_NOTIFICATION: //公告啦
                        NoticeManager.getInstance().getNoticeUpdateNoti(notify);
                        break;
                    case NEW_NOTICE_MSG_NOTIFICATION: //公告通知啦
                        NoticeManager.getInstance().getNewNoticeNoti(notify);
                        break;
                    case CORP_INFO_UPDATE_NOTIFICATION: //企业信息刷新啦
                        // The corp id in the notification is only logged. The refresh uses the
                        // corp id stored in UserInfoSP, then tells the main screen and the contact
                        // views to reload.
                        MyLogger.getLogger(TAG).d("CORP_INFO_UPDATE_NOTIFICATION corpid:" + notify.getCorpId());
                        //本地企业信息需要刷新
                        LoginManager.getInstance().getCorporationInfo(UserInfoSP.getLong("corpId"));
                        //主界面企业信息需刷新
                        EventBus.getDefault().post(new UpdateCropInfoEvent());
                        EventBus.getDefault().post(new ContactAdminChangedEvent(ContactAdminChangedEvent.CONTACT_CHANGE));
                        break;
                    case APP_CONFIG_UPDATE_NOTIFICATION: //应用配置发生变化
                        // Only posts PlugChangeEvent with the fixed code 17; any reload is left to
                        // its subscribers.
                        EventBus.getDefault().post(new PlugChangeEvent(17));
                        break;
                    case NEW_PAYROLL_NOTIFICATION: //收到工资单
                        // Posts the payroll DisplugEvent code, then shows a local notification
                        // under id 12, which differs from the ids the other push kinds use.
                        DisplugEvent payEvent = new DisplugEvent(78L);
                        EventBus.getDefault().post(payEvent);
                        NotificationManager.getInstance(MessageService.this.getApplicationContext()).showNotification(12, "工资单", "您收到了一条工资单通知");

                        break;
                    case NEW_WORKFLOW_NOTIFICATION: //审批应用刷新
                        EventBus.getDefault().post(new WorkFlowChangedEvent());
                        break;
                    case CONTACTS_ADMIN_MODIFIED_NOTIFICATION: //管理员变更
                        // getCorpDetail returns its response synchronously, so the work moves to
                        // ThreadUtil's pool instead of blocking this callback. Admins are synced
                        // and ADMIN_CHANGE is posted only if the call succeeds; an LCException
                        // just prints its trace.
                        ThreadUtil.runInThreadPool(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    User.GetCorpDetailInfoResponse response = CorpManager.getInstance().getCorpDetail(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId(), BaseBuilder.getCorpId(), false);
                                    // The admin list is synced before the event is posted, so
                                    // subscribers that reload admins read the new list.
                                    AdminContactDaoHelper.getInstance().syncManagers(response.getCorpAdminInfosList());
                                    EventBus.getDefault().post(new ContactAdminChangedEvent(ContactAdminChangedEvent.ADMIN_CHANGE));
                                } catch (LCException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    default:
                        // Types outside the handled cases are logged and otherwise ignored.
                        MyLogger.getLogger(TAG).e("！！！receive Ntf ，type not found ！！！");
                        break;
                }
            }
        });

        MessageReceiver.getInstance(RCSApp.getInstance()).setSystemPushCallback(new MessageReceiver.SystemPushCallback() {
            @Override
            public void onReciveMsg(String topic, String type, JSONObject rawValue) {
                // Returns early only when all three inputs are empty; a push with just a topic or
                // just a type still reaches the branches below.
                if (rawValue == null && TextUtils.isEmpty(topic) && TextUtils.isEmpty(type)) return;
                MyLogger.getLogger(TAG).d("SystemPushCallback type:" + type + " ,rawValue:" + rawValue);
                // Type strings are checked first, and GW topics only when no type matches, so a
                // push carrying both a known type and a known topic takes the type branch.
                if ("TASKGROUP_NOTIFY_PUSH".equals(type)) {
                    // Task and task-status content go to TaskMgr with the raw JSON; teleconference
                    // content is handled by action; other content values do nothing.
                    if ("task".equals(rawValue.getString("content")) || "task_status".equals(rawValue.getString("content"))) {//todo消息推送处理
                        TaskMgr.getInstance().receivePullInfo(rawValue);
                    } else if ("teleconf".equals(rawValue.getString("content"))) {//电话会议消息接收
                        String conferenceId = rawValue.getString("res_id");
                        if ("PICKUP".equals(rawValue.getString("action"))) {
                            // PICKUP starts the conference named by res_id with the current
                            // account's phone. END and HANGUP both end it, and any other action is
                            // ignored.
                            TeleConferenceManager.getInstance().startTeleconf(conferenceId, AccountManager.getInstance().getAccount().getPhone());
                        } else if ("END".equals(rawValue.getString("action"))) {
                            TeleConferenceManager.getInstance().endTeleconf(conferenceId);
                        } else if ("HANGUP".equals(rawValue.getString("action"))) {
                            TeleConferenceManager.getInstance().endTeleconf(conferenceId);
                        }
                    }

                } else if ("ECIRCLE_NOTIFY_PUSH".equals(type)) {
                    // Circle pushes only post a refresh event, and only when the payload has a
                    // content key; the content itself is not read.
                    if (rawValue.containsKey("content")) {
                        EventBus.getDefault().post(new CircleNotifyEvent());
                    }
                } else if ("APPROVE_NOTIFY_PUSH".equals(type)) {
                    // Approval pushes post the approval DisplugEvent code and a system
                    // notification without reading the payload.
                    EventBus.getDefault().post(new DisplugEvent(5L));
                    NotificationManager.getInstance(RCSApp.getInstance()).showSystemNotification("审批", "shenpi");
                } else if (Msg.GWMsgType.SPORTS_UPDATE.toString().equals(topic)) {//爱运动
                    // A sport update is stored as a common conversation of kind 8, created when
                    // missing, plus a MovementMessage handed to the movement module.
                    Conversation conversation = MsgUtils.createCommonConvertionIfNoExits("", 8);
                    MyLogger.getLogger(TAG).d("rawValue:" + rawValue);
                    // Each push adds exactly one unread; a conversation at 2 becomes 3 before it
                    // is saved below.
                    int unread = conversation.getUnread_count();
                    conversation.setUnread_count(unread + 1);
                    // msg_type, corp_id, user_id and time_stamp are taken as present in every
                    // payload. The keys after them are copied only when present, and the
                    // MovementMessage defaults stay otherwise.
                    int sport_update_type = rawValue.getInteger("msg_type");
                    MovementMessage movementMessage = new MovementMessage();
                    movementMessage.setConv_id(conversation.getId());
                    movementMessage.setSportUpdateType(sport_update_type);
                    movementMessage.setCorp_id(rawValue.getLong("corp_id"));
                    movementMessage.setUser_id(rawValue.getLong("user_id"));
                    movementMessage.setTimestamp(rawValue.getLong("time_stamp"));
                    if (rawValue.containsKey("steps")) {
                        movementMessage.setSteps(rawValue.getInteger("steps"));
                    }
                    if (rawValue.containsKey("rank")) {
                        movementMessage.setRank(rawValue.getInteger("rank"));
                    }
                    if (rawValue.containsKey("guid")) {
                        movementMessage.setGuid(rawValue.getLong("guid"));
                    }
                    if (rawValue.containsKey("handler_id")) {
                        movementMessage.setHandles_id(rawValue.getLong("handler_id"));
                    }
                    if (rawValue.containsKey("vote_type")) {
                        int vote_type = rawValue.getInteger("vote_type");
                        movementMessage.setVoteType(vote_type);
                    }

                    // The preview comes from generateMsgContent, so it is empty for sport types
                    // other than 0 and 1.
                    String msg_content = generateMsgContent(movementMessage);
                    conversation.setMsg_content(msg_content);
                    // The push time_stamp, taken as epoch milliseconds, becomes both the
                    // conversation's date and its edit date.
                    conversation.setDate(new Date(movementMessage.getTimestamp()));
                    conversation.setEdit_date(new Date(movementMessage.getTimestamp()));
                    // The conversation, with its raised unread count and new preview, is written
                    // before the event is posted, so subscribers that read it afterwards see the
                    // update.
                    ConversationDaoHelper.getInstance().updateData(conversation);
                    DisplugEvent aycEvent = new DisplugEvent(75L);
                    EventBus.getDefault().post(aycEvent);
                    // The movement module is optional; without it, the update shows only in the
                    // conversation and the notification.
                    IMovement api = MediatorHelper.getModuleApi(IMovement.class);
                    if (api != null) {
                        api.addData(movementMessage);
                    }
                    // Sport updates notify under id 11, with the generated preview as text.
                    NotificationManager.getInstance(MessageService.this.getApplicationContext()).showNotification(11, "爱运动", msg_content);
                } else if (Msg.GWMsgType.CONF_ASSISTANT_UPDATE.toString().equals(topic)) {
                    //会议助手
                    DisplugEvent huassEvent = new DisplugEvent(72L);
                    // Conference-assistant topics post their DisplugEvent code and notify under id
                    // 10. Personal reminders notify under id 13, and EEC reminders upload the log
                    // file through CrashHandler.
                    EventBus.getDefault().post(huassEvent);
                    NotificationManager.getInstance(MessageService.this.getApplicationContext()).showNotification(10, "会议通知", "您收到了一条会议通知");
                } else if (Msg.GWMsgType.WORKFLOW_REMIND.toString().equals(topic)) {
                    //个人提醒
                    NotificationManager.getInstance(MessageService.this.getApplicationContext()).showNotification(13, "个人提醒", "您收到了一条个人提醒");
                } else if (Msg.GWMsgType.EEC_REMIND.toString().equals(topic)) {
                    //上报日志文件
                    CrashHandler.getInstance().sendLogFile("eec触发", 9);
                }
            }
        });
    }

    /**
     * Builds the sport preview from the update type. Type 0 is a vote: the handler's contact name
     * is followed by the "just liked you" text when vote type is 0 and by the other phrase for any
     * other vote type. Type 1 gives the fixed daily-ranking title, and any other type an empty
     * string. For example, type 0 with vote type 1 and a handler named N yields N followed by the
     * second phrase.
     */
    private String generateMsgContent(MovementMessage movementMessage) {
        String msg_content;
        int sport_type = movementMessage.getSportUpdateType();
        if (sport_type == 0) {
            // Type 0 needs the IHeader module registered, because the lookup result is used
            // directly; the name is resolved from the id copied from handler_id.
            String name = MediatorHelper.getModuleApi(IHeader.class).getContactName(movementMessage.getHandles_id());
            if (movementMessage.getVoteType() == 0) {
                msg_content = name + "刚赞了你";
            } else {
                msg_content = name + "刚鄙视了你";
            }
        } else if (sport_type == 1) {
            msg_content = "爱运动今日排行";
        } else {
            msg_content = "";
        }
        return msg_content;
    }

    /**
     * Registers the SDK message, send-status and group listeners and the push and connection
     * listeners before calling doLogin, so they are in place before any traffic the login brings.
     * The login outcome is then routed to the static callback, the connection event, the corp
     * check and the post-connect sync.
     */
    public void doGrpcLogin() {
        LCClient.getInstance().messageManager().addMessageListener(new MessageListener());
        LCClient.getInstance().messageManager().setMessageStatusCallback(new LCMessageSendCallBack());
        LCClient.getInstance().groupManager().addGroupChangeListener(new MyGroupChangeListener());
        initPushListener();
        initConnectionListener();
        MyLogger.getLogger(TAG).d("doGrpcLogin ,type=" + type);

        // username, password and type are read from the fields set by doTcpLogin just before this
        // call.
        LCClient.getInstance().doLogin(username, password, type, new LCLoginCallBack() {
            @Override
            public void onSuccess(UserBasicInfo userInfo, String token) {
                //登录成功
                MyLogger.getLogger(TAG).e("MessageServicegrpc dologin onSuccess");
                // The static callback is told first and then cleared, so it fires only once even
                // if login later succeeds again.
                if (loginCallBack != null) {
                    loginCallBack.onSuccess(userInfo, token);
                    loginCallBack = null;
                }
                AccountManager.getInstance().setPhone(userInfo.getPhone());
                // checkAutoLoginState can post a full-screen event and return false; the connected
                // event and the sync follow only when it returns true.
                boolean needContinue = checkAutoLoginState(userInfo.getUserId());
                if (needContinue) {
                    EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_CONNECTED));
                    // Post-connect sync runs here only for token and unified logins; other types
                    // stop after the connected event.
                    if (type == ESessionRequestType.LOGIN_BY_TOKEN || type == ESessionRequestType.LOGIN_BY_UNIFIED) {
                        syncAfterConnected();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MyLogger.getLogger(TAG).e("MessageServicegrpc dologin onFailed code:" + errorCode + ",errorMsg:" + errorMsg);
                // Code 605 is handled as a success for the user id already held in
                // LCChatGlobalStorage. The token passed on is null, and no connected event is
                // posted on this path.
                if (errorCode == 605) {//按已登录的用户继续处理
                    long loginedUserId = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
                    if (loginCallBack != null) {
                        // The callback gets a UserBasicInfo carrying only that user id, so its
                        // other fields hold protobuf defaults.
                        UserInfo.UserBasicInfo basicInfo = UserInfo.UserBasicInfo.newBuilder().setUserId(loginedUserId).build();
                        loginCallBack.onSuccess(basicInfo, null);
                        loginCallBack = null;
                    }
                    boolean needContinue = checkAutoLoginState(loginedUserId);
                    if (needContinue) {
                        // Here syncAfterConnected runs whenever the corp check passes, and that
                        // check always passes for types other than token and unified.
                        syncAfterConnected();
                    }
                } else {
                    // Any other code is reported to the callback as a failure and a disconnect
                    // event is posted; codes that CommonUtils counts as an account conflict also
                    // start the conflict flow.
                    if (loginCallBack != null) {
                        loginCallBack.onFailed(errorCode, errorMsg);
                        loginCallBack = null;
                    }
                    EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
                    if (CommonUtils.isAccountConflict(errorCode)) {
                        handlerAccountConflict(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 校验自动登录状态 并做处理
     *
     * @param userId
     * @return false 表示用户已被踢出所有企业, 否则为 true
     */
    private boolean checkAutoLoginState(long userId) {
        // For token and unified logins, fetches the user's corp list, blocking the calling thread
        // until it returns. A last-login corp id of 0 posts FullScreenEvent code 3 and returns
        // false. An LCException is printed and counts as passing, and every other login type
        // passes without a request.
        if (type == Connector.SessionRequest.ESessionRequestType.LOGIN_BY_TOKEN || type == ESessionRequestType.LOGIN_BY_UNIFIED) {
            try {
                User.GetCorpListResponse getCorpListResponse = CorpManager.getInstance().getCorpList(userId, 0L);
                //用户已被踢出所有企业
                MyLogger.getLogger(TAG).d("LastLoginCorpId:" + getCorpListResponse.getLastLoginCorpId());
                if (getCorpListResponse.getLastLoginCorpId() == 0L) {
                    EventBus.getDefault().post(new FullScreenEvent(3));
                    return false;
                }
            } catch (LCException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Refreshes state after a connection. Contacts are synced only when MainTabActivity is in the
     * stack and the foreground activity exists and is not FullScreenActivity. Guid sync, message
     * send/receive sync, the exc task module (when the DB manager's flag is set), corp info from
     * the stored corp id and frequent contacts then follow in that order in every case.
     */
    private void syncAfterConnected() {
        boolean isLogin = FrameworkActivityManager.getInstance().isExistTargetClass(MainTabActivity.class);
        Activity currentActivity = FrameworkActivityManager.getInstance().currentActivity();
        if (isLogin) {
            if (currentActivity != null && !(currentActivity instanceof FullScreenActivity)) {
                MyLogger.getLogger(TAG).d(" -----syncAfterConnected check contact sync -----");
                ContactSyncHelper.getInstance().setNeedSync(true);
                ContactSyncHelper.getInstance().checkContactSync(currentActivity);
            }
        }
        LCClient.getInstance().synSendGuid(); //同步发送guid
        LCClient.getInstance().synRecAndSendMessage(); //同步收发消息
        // ExcTaskManager starts only when getInstanceFlag() is true; otherwise the exc module is
        // left as it is.
        if (DBFactory.getDBManager().getInstanceFlag()) {
            ExcTaskManager.getInstance().startExcModule();
        }
        // Same corp refresh as the corp-info notification uses, taken from the corp id saved in
        // UserInfoSP.
        LoginManager.getInstance().getCorporationInfo(UserInfoSP.getLong("corpId"));
        FrequentContactMgr.featchFrequent();
    }

    /**
     * Maps SDK connection changes to XmppConnectionEvent posts. A reconnect also reruns
     * syncAfterConnected, while an account conflict goes to handlerAccountConflict.
     */
    private void initConnectionListener () {
        LCClient.getInstance().userManager().addConnectListener(new ILCConnectionListener() {

            @Override
            public void onDisConnected() {
                //连接已断开
                MyLogger.getLogger(TAG).d("MessageServicegrpc disConnected");
                EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_DISCONNECT));
            }

            @Override
            public void onAccountConflict(com.cmcc.selrilin.proto.common.Enum.EClientType clientType,String desc) {
                //登陆账号冲突
                MyLogger.getLogger(TAG).d("MessageServicegrpc account conflict,des:" + desc);
                handlerAccountConflict(desc);
            }


            @Override
            public void onReConnected() {
                MyLogger.getLogger(TAG).d("MessageServicegrpc reConnected");
                EventBus.getDefault().post(new XmppConnectionEvent(XmppConnectionEvent.TYPE_RECONNECTED));
                // Repeats the post-login sync, without the corp check that a token login does
                // first.
                syncAfterConnected();
            }
        });
    }

    /**
     * Shows the conflict screen. When MainTabActivity is in the stack, FullScreenEvent code 0 with
     * the description is posted at once. Otherwise the service is stopped, a resume callback is
     * registered and MainTabActivity is launched, so the event is posted once an activity resumes.
     */
    private void handlerAccountConflict(final String desc) {
        if (RCSApp.getInstance().isMainTabActivityInStack()) {
            //通知 界面被清空
            EventBus.getDefault().post(new FullScreenEvent(0, desc));
        } else {
            stopMessageService(RCSApp.getInstance());
            // Registered before MainTabActivity is launched so the resume that the launch causes
            // is caught; it fires on the first resume of any activity.
            FrameworkActivityManager.getInstance().registerResumeCallback(new FrameworkActivityManager.ActivityResumeCallback() {
                @Override
                public void onResume(Activity activity) {
                    EventBus.getDefault().post(new FullScreenEvent(0, desc));
                    // Unregisters itself so later resumes do not post the event again.
                    FrameworkActivityManager.getInstance().unRegisterCallback(this);
                }
            });
            // With no foreground activity, the application context is used to start
            // MainTabActivity.
            if (FrameworkActivityManager.getInstance().currentActivity() == null) {
                MainTabActivity.startActivity(getApplicationContext(), null);
            } else {
                MainTabActivity.startActivity(FrameworkActivityManager.getInstance().currentActivity(), null);
            }
        }
    }


    /**
     *消息监听
     */
    private class MessageListener implements LCMessageListener {


        /**
         * Receives a batch of chat messages and, walking the list from last to first, hands each
         * one to the pool, where MessageReceiver converts it and MessageDaoHelper stores the
         * result. The callback does not wait for the tasks, so the order in which they finish
         * depends on the pool; an empty list submits nothing.
         */
        @Override
        public void onReceivedChatMessage(List<LCMessage> lcMessages) {
            MyLogger.getLogger(TAG).e("receive chat message ,本地时间：" + new Date(System.currentTimeMillis()) + ",size:" + lcMessages.size());
            for (int i = lcMessages.size() - 1; i >= 0; i--) {
                final LCMessage lcMessage = lcMessages.get(i);
                ThreadUtil.runInThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        // lcMessage is a final local, so each task captures its own element rather
                        // than the loop index.
                        MessageDaoHelper.getInstance().addData(MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedMessage(lcMessage,false));
                    }
                });
            }
        }
    }

    /**
     * 消息发送结果监听
     */
    private class LCMessageSendCallBack implements com.selrilin.sdk.LCMessageSendCallBack {

        /**
         * Updates the stored outgoing message once the SDK reports a send. The row is found by a
         * packet id equal to the message id, and nothing happens when none exists. Every content
         * type sets status 2, the guid and a time rebuilt from that guid; image, audio and
         * location types also copy body URIs.
         */
        @Override
        public void onSuccess(LCMessage lcMessage) {
            //发送成功
            //发送完成后更新数据库
            Message msg = MessageDaoHelper.getInstance().getDataByPacketId(lcMessage.getMsgId());
            if (msg != null) {
                // Content type 0 needs only the common fields.
                if (lcMessage.contentType().value() == 0) {
                    MyLogger.getLogger(TAG).e("dd MessageActivity2 sendTextMessage:onSuccess +msgId：" + lcMessage.getMsgId());
                    msg.setStatus(2);
                    msg.setGuid(lcMessage.getGuid());
                    // IdWorker.restore yields the time held in the guid, which Date takes as epoch
                    // milliseconds, so the stored time comes from the guid and not from the local
                    // send time.
                    msg.setTime(new Date(IdWorker.getInstance().restore(lcMessage.getGuid())));
                    MessageDaoHelper.getInstance().updateData(msg);
                } else if (lcMessage.contentType().value() == 1) {
                    MyLogger.getLogger(TAG).d("MessageSender:send pic message success");
                    msg.setStatus(2);
                    msg.setGuid(lcMessage.getGuid());
                    msg.setTime(new Date(IdWorker.getInstance().restore(lcMessage.getGuid())));
                    // Type 1 is read as an image body: its original, small and middle URIs go to
                    // the origin, thumb and middle URLs.
                    LCImageMessageBody lcMessageBody = (LCImageMessageBody) lcMessage.LCMessageBody();
                    msg.setOrigin_url(lcMessageBody.getOriginalUri());
                    msg.setThumb_url(lcMessageBody.getSmallUri());
                    msg.setMiddle_url(lcMessageBody.getMiddleUri());
                    // The small height and width ints are read as float bits and divided. For
                    // example, bits of 200.0f and 100.0f give the string "2.0", and a width of
                    // 0.0f gives "Infinity" or "NaN".
                    msg.setScale("" + Float.intBitsToFloat(lcMessageBody.getSmall_height()) / Float.intBitsToFloat(lcMessageBody.getSmall_width()));
                    MessageDaoHelper.getInstance().updateData(msg);
                } else if (lcMessage.contentType().value() == 3) {
                    MyLogger.getLogger(TAG).d("MessageSender:send voice message success");
                    // Type 3 is read as an audio body whose original URI becomes origin_url.
                    LCAudioMessageBody lcMessageBody = (LCAudioMessageBody) lcMessage.LCMessageBody();
                    msg.setStatus(2);
                    msg.setGuid(lcMessage.getGuid());
                    msg.setTime(new Date(IdWorker.getInstance().restore(lcMessage.getGuid())));
                    msg.setOrigin_url(lcMessageBody.getOriginalUri());
                    MessageDaoHelper.getInstance().updateData(msg);
                } else if (lcMessage.contentType().value() == 4) {
                    MyLogger.getLogger(TAG).d("MessageSender:send location message success");
                    // Type 4 is read as a location body, and its original URI is stored as
                    // thumb_url.
                    LCLocationMessageBody lcMessageBody = (LCLocationMessageBody) lcMessage.LCMessageBody();
                    msg.setStatus(2);
                    msg.setGuid(lcMessage.getGuid());
                    msg.setTime(new Date(IdWorker.getInstance().restore(lcMessage.getGuid())));
                    msg.setThumb_url(lcMessageBody.getOriginalUri());
                    MessageDaoHelper.getInstance().updateData(msg);
                } else {
                    // Any other content type gets the common fields only.
                    msg.setStatus(2);
                    msg.setGuid(lcMessage.getGuid());
                    msg.setTime(new Date(IdWorker.getInstance().restore(lcMessage.getGuid())));
                    MessageDaoHelper.getInstance().updateData(msg);
                }
            }
        }

        /**
         * Progress updates are not stored or forwarded.
         */
        @Override
        public void onProgress(LCMessage lcMessage, int progress) {
            //发送进度
        }

        /**
         * Marks the stored message with status 3 and the SDK's guid. For codes 1441 and 1009 it
         * also posts a JiMaoEvent error carrying the remaining count reported on the message.
         */
        @Override
        public void onError(LCMessage lcMessage, int code, final String errorString) {
            //发送失败
            String messageInfo = "guid:" + lcMessage.getGuid() + ",msgId:" + lcMessage.getMsgId();
            MyLogger.getLogger(TAG).e("dd MessageActivity2 sendMessage:onError" + messageInfo + errorString);
            // As in onSuccess, a missing row is skipped, but the code check below still runs.
            Message msg = MessageDaoHelper.getInstance().getDataByPacketId(lcMessage.getMsgId());
            if (msg != null) {
                msg.setStatus(3);
                msg.setGuid(lcMessage.getGuid());
                MessageDaoHelper.getInstance().updateData(msg);
            }
            if (code == 1441 || code == 1009) {
                JiMaoEvent jiMaoEvent = new JiMaoEvent(null, JiMaoEvent.ACTION_ERROR);
                jiMaoEvent.setJimao_limit(lcMessage.getJimao_left_num());
                EventBus.getDefault().post(jiMaoEvent);
            }

        }
    }

    /**
     * Turns group changes into stored notice messages. Most handlers run the MessageReceiver
     * conversion and the DAO insert on ThreadUtil's pool. The membership handlers first clear the
     * group's avatar bitmap through clearAvatarMultiBitmap.
     */
    private class MyGroupChangeListener extends GroupChangeListener {

        @Override
        public void onGroupCreated(final LCMessage lcMessage, final LCGroup group, String operator) {
            MyLogger.getLogger(TAG).d("MessageServicereceive create group message");
            // GroupCache is refreshed for the stored corp on the callback thread before the
            // conversion is queued.
            GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    // stores the group; its notice is stored once, as the signal's received message
                    MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedCreateGroupMessage(lcMessage, group);
                }
            });
        }

        @Override
        public void onMemberRemoved(final LCMessage lcMessage, final String groupId, LCMember operator, final List<LCMember> kickedList, String operatorStr) {
            //踢出群通知
            MyLogger.getLogger(TAG).d("MessageServicereveive kick member message");
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    AvatarUtils.clearAvatarMultiBitmap(getApplicationContext(), groupId);
                    // Only the first entry of kickedList is passed to the receiver, so the list
                    // must hold at least one member.
                    Message message = MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedKickMemberMessage(lcMessage, groupId, kickedList.get(0));
                    MessageDaoHelper.getInstance().addData(message);
                }
            });
        }

        @Override
        public void onExitGroup(final LCMessage lcMessage, final String groupId, LCMember operator, String operatorStr) {
            //某人退群通知
            MyLogger.getLogger(TAG).d("receive exit group message");
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    AvatarUtils.clearAvatarMultiBitmap(getApplicationContext(), groupId);
                    // An exit can yield several messages, which are inserted together with
                    // addList.
                    List<Message> messages = MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedExitGroupMessage(lcMessage, groupId);
                    MessageDaoHelper.getInstance().addList(messages);
                }
            });
        }

        @Override
        public void onGroupNameChanged(final LCMessage lcMessage, final String groupId, LCMember operator, String newGroupName, String operatorStr) {
            MyLogger.getLogger(TAG).d("receive set group username message");
            // The cache refresh and the GroupEditEvent with the new name happen on the callback
            // thread, before the notice message is built on the pool.
            GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
            EventBus.getDefault().post(new GroupEditEvent(groupId, newGroupName, GroupEditEvent.GROUP_SUBJECT, GroupEditEvent.EDIT_SUCCESS));
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    Message message = MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedSetGroupNameMessage(lcMessage, groupId);
                    MessageDaoHelper.getInstance().addData(message);
                }
            });
        }

        @Override
        public void onMembersJoinGroup(final LCMessage lcMessage, final String groupId, LCMember operator, final List<LCMember> memberList, String operatorStr) {
            MyLogger.getLogger(TAG).d("MessageServiceonMembersJoinGroup add members message");
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    AvatarUtils.clearAvatarMultiBitmap(getApplicationContext(), groupId);
                    Message message = MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedAddMembersMessage(lcMessage, groupId, memberList);
                    MessageDaoHelper.getInstance().addData(message);
                }
            });
        }

        @Override
        public void onDirectlyJoinToGroup(final LCMessage lcMessage, final String groupId, LCMember member, String operatorStr) {
            // The single joined member is wrapped in a list so the same add-members conversion as
            // onMembersJoinGroup can be used.
            final List<LCMember> members = new ArrayList<>();
            members.add(member);
            MyLogger.getLogger(TAG).d("MessageServiceonDirectlyJoinToGroup add members message");
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    AvatarUtils.clearAvatarMultiBitmap(getApplicationContext(), groupId);
                    Message message = MessageManager.getInstance(getApplicationContext()).getMessageReceiver().onReceivedAddMembersMessage(lcMessage, groupId, members);
                    MessageDaoHelper.getInstance().addData(message);
                }
            });
        }
    }
}
