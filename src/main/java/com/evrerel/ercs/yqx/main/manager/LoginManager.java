/*
 * Drives the account life cycle: password or other login through the message service, fetching and
 * choosing the user's corporation, opening the database for that user and corporation, logging out
 * or quitting, and checking whether another device has taken the session. Results mostly travel as
 * EventBus events (LoginResponseEvent, AuthoGrantEvent, FullScreenEvent, ConvChangeEvent) rather
 * than return values, so callers subscribe instead of waiting. Shared state lives in
 * AccountManager's current Account, Initor's uid and cid, and per-user SharedAccountPrefUtil keys.
 * A working order is login first, then the corporation list and choice, then
 * initAccountDataAfterLogin, which needs the account and its login corporation already set.
 */
package com.evrerel.ercs.yqx.main.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.manager.GroupManager;
import com.evrerel.ercs.biz.conference.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.AdminContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactAdminChangedEvent;
import com.evrerel.ercs.biz.contact.manager.CorpManager;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.biz.contact.sync.PubAccountSyncHelper;
import com.evrerel.ercs.biz.login.bean.TransitionalAd;
import com.evrerel.ercs.biz.login.manager.UserServiceManager;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MessagePartsDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalStore;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.StreamInterruptObserver;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.DataBaseOldManager;
import com.evrerel.ercs.yqx.app.db.daohelper.BusinessCardDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.PendingCommandsDaoHelper;
import com.evrerel.ercs.yqx.app.event.main.AuthoGrantEvent;
import com.evrerel.ercs.yqx.app.event.main.FullScreenEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.app.event.main.MainSuicideEvent;
import com.evrerel.ercs.yqx.common.utils.xutils.ServiceUtil;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.cycle.dbhelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.cycle.dbhelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.main.activity.GestureLockActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.activity.TransitionalAdActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.message.service.MessageService;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lazily created singleton; doLogin, checkforUpdate and getTransitionAd are static and work
 * without an instance, while everything else goes through getInstance.
 */
public class LoginManager {
    private static final String TAG = "LoginManager";

    /**
     * Assigned only inside getInstance, so the constructor, and with it the listener registration,
     * runs once per process.
     */
    private static LoginManager mLoginManager;
    /**
     * Registration happens here, so it follows the instance and is not repeated by later
     * getInstance calls.
     */
    private LoginManager() {
        registerContactLoadedListener();
    }

    public static LoginManager getInstance() {
        // The first null check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both passed the first check from each building an instance.
        if (mLoginManager == null) {
            synchronized (LoginManager.class) {
                if (mLoginManager == null) {
                    mLoginManager = new LoginManager();
                }
            }
        }
        return mLoginManager;
    }

    //用户登录
    public static void doLogin(final String username, final String password,
                               Connector.SessionRequest.ESessionRequestType type,
                               final LoginCallback callback) {
        // The callback is installed before the service is started, so a result the service
        // produces while starting already has a listener to reach.
        MessageService.setLoginCallBack(new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                MyLogger.getLogger(LoginManager.class.getSimpleName())
                        .d(TAG + ":getLoginAccessTokenAsync:" + "success" + " token:" + token);
                if (callback != null) {
                    // The user id is turned into a string by concatenation, and null is passed as
                    // the token, so LoginCallback.onSuccess never receives the token given to this
                    // method; it is only written to the log above.
                    callback.onSuccess(userBasicInfo.getUserId() + "", null);
                }
            }

            @Override
            public void onFailed(int errorCode, String description) {
                MyLogger.getLogger(LoginManager.class.getSimpleName())
                        .d(TAG + ":getLoginAccessTokenAsync:" + "failure" + " [" + errorCode + "]" + description);
                if (callback != null) {
                    callback.onFailed(errorCode, description);
                }
            }
        });
        // The login itself runs inside the message service, which gets the credentials and request
        // type; its outcome comes back only through the callback set above.
        MessageService.startMessageService(RCSApp.getInstance(), username, password, type);
    }

    /**
     * 异步请求（登录）
     * @param username
     * @param password
     */
    public void getLoginAccessTokenAsync(final String username, final String password,
                                         Connector.SessionRequest.ESessionRequestType type) {
        // Turns the raw login result into application state and a LoginResponseEvent whose first
        // argument is 0 for this login stage and whose second is 0 on success and 1 on failure.
        LoginManager.doLogin(username, password, type, new LoginCallback() {
            @Override
            public void onSuccess(String userid, String token) {
                Account account = new Account();
                // The account is loaded and made current before the global uid and preferences are
                // written, so anything reading AccountManager after this sees the new user.
                account.loadAccount(userid);
                AccountManager.getInstance().setAccount(account);
                // Long.valueOf would throw NumberFormatException on an empty string, so an empty
                // id leaves Initor's uid unchanged instead of failing the whole success path.
                if (!TextUtils.isEmpty(userid)) {
                    Initor.setUid(Long.valueOf(userid));
                }
                // Preferences are keyed by user id first, so several users on one device keep
                // separate stored names.
                SharedAccountPrefUtil.putString(userid, "username_new", username);
                // The password is stored only for password logins; other request types leave any
                // earlier stored value under that key as it was.
                if (type == Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD) {
                    SharedAccountPrefUtil.putString(userid, "passward_new", password);
                }
                // A fresh login makes the next contact sync a full one rather than an incremental
                // one.
                ContactSyncHelper.getInstance().setFullSync(true);
                EventBus.getDefault().post(new LoginResponseEvent(0, 0, 0, token));
            }

            @Override
            public void onFailed(int errorCode, String description) {
                // For unified login the description is replaced by null, so listeners must rely on
                // the error code alone in that case.
                EventBus.getDefault().post(new LoginResponseEvent(0, 1, errorCode,
                        type == Connector.SessionRequest.ESessionRequestType.LOGIN_BY_UNIFIED
                                ? null:description));
            }
        });
    }


    /**
     * Called once from the constructor, so the callback is registered only once for the singleton.
     */
    public void registerContactLoadedListener() {//TODO,暂时没有关联这里
        ContactSyncHelper.getInstance().register(new ContactSyncHelper.ContactSyncCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(boolean isFullLoad, boolean isHaveRST) {

            }
        });
    }

    /**
     * Runs on a pool thread: asks CorpManager for the corporation list synchronously, turns each
     * entry into a Corporation, marks the last-login one and fetches its details, stores the list
     * on the account, then reports through the callback on that same pool thread. The callback is
     * used without a null check, so callers must pass one.
     */
    public void doFeatchCorporationList(final FeatchCallback callback) {
        Utility.runInThreadPool(new Runnable() {

            @Override
            public void run() {
                try {
                    // Needs a current Account whose user id parses as a long; a missing account or
                    // a non-numeric id falls to the generic Exception branch and is reported as
                    // -1.
                    String cache_user_id = AccountManager.getInstance().getAccount().getUserId();
                    User.GetCorpListResponse corpListResponse = CorpManager.getInstance().getCorpList( Long.valueOf(cache_user_id), 0L);
                    List<Corporation> corpList = new ArrayList<>();
                    long lastLoginCorp = corpListResponse.getLastLoginCorpId();
                    for (User.CorpBriefInfo corpBriefInfo : corpListResponse.getCorpBriefInfosList()) {
                        Corporation corporation = new Corporation();
                        corporation.setCorp_id(corpBriefInfo.getCorpId());
                        corporation.setCorp_name(corpBriefInfo.getCorpName());
                        corporation.setCorp_logo(corpBriefInfo.getCorpLogo());
                        MyLogger.getLogger(LoginManager.class.getSimpleName()).d("doFeatchCorporationList, corporation name:" + corporation.getCorp_name());
                        // Example: last-login id 42 with a list of 17 and 42 marks only 42 as last
                        // login and fetches details for 42; if no entry matches, no detail fetch
                        // happens and no entry is marked.
                        if (lastLoginCorp == corporation.getCorp_id()) {
                            corporation.setLast_login(true);
                            MyLogger.getLogger(LoginManager.class.getSimpleName()).d("doFeatchCorporationList, get lastlogin corporationInfo");
                            // getCorporationInfo is synchronized and makes its own server call, so
                            // the loop waits here until the details are saved to the account; its
                            // failures surface only as AuthoGrantEvent(false), not as a failure of
                            // this fetch.
                            LoginManager.this.getCorporationInfo(lastLoginCorp);
                        }
                        corpList.add(corporation);
                    }

                    // The account's list is replaced only after the whole loop; an exception
                    // part-way through leaves the previous list in place.
                    AccountManager.getInstance().getAccount().setCorporationList(corpList);

                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationListAsync:" + "success" + ",size:" + corpList.size());
                    callback.onSuccess();
                } catch (LCException e) {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + ":getCorporationListAsync:" + "LCException" + ",e:" + e);
                    // LCException keeps the server's code and description, while any other
                    // exception is flattened to code -1 and the text "error".
                    callback.onFailed(e.getErrorCode(), e.getDescription());
                } catch (Exception e) {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + ":getCorporationListAsync:" + "Exception" + ",e:" + e);
                    callback.onFailed(-1, "error");
                }
            }
        });

    }


    /**
     * Turns the fetch result into LoginResponseEvent with first argument 2, second 0 on success
     * and 1 on failure; the error code and description are not passed on.
     */
    public void getCorporationListAsync() {//在异步调用
        doFeatchCorporationList(new FeatchCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post( new LoginResponseEvent(2, 0) );
            }

            @Override
            public void onFailed(int errorCode, String description) {
                EventBus.getDefault().post( new LoginResponseEvent(2, 1) );
            }
        });
    }


    /**
     * 设置默认登录企业
     */
    public void setCorporationAsync(final long logincorpid,final FeatchCallback callback) {
        // On a pool thread this sets the current corporation on the server, loads its details into
        // the account and Initor, updates the system conference number and finally clears the app
        // cache, so the cache is dropped only after the new corporation is in place. The callback
        // may be null, and only LCException is caught, so other exceptions end the task without
        // calling the callback.
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager :set Login Corporation ,corp id is " + logincorpid);
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    // The user id comes from LCChatGlobalStorage rather than the Account, so the
                    // chat layer must already hold a logged-in user.
                    CorpManager.getInstance().setCurrentCorp(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId(), logincorpid);
                    // getCorporationInfo catches its own LCException and reports failure as
                    // AuthoGrantEvent(false), so a failed detail fetch still lets the callback
                    // below report success.
                    LoginManager.this.getCorporationInfo(logincorpid);
                    ContactMgr.getInstance().updateSystemConfTel();
                    RCSApp.getInstance().clearCache();
                    if(callback != null){
                        callback.onSuccess();
                    }
                } catch (LCException e) {
                    e.printStackTrace();
                    if(callback != null){
                        callback.onFailed(e.getErrorCode(),e.getDescription());
                    }
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":setLogingetCorporation:" + "failure" + e.getDescription());
                }
            }
        });
    }


    /**
     * 设置默认登录企业
     */
    public void setLogingetCorporation(long logincorpid) {
        // Success clears the cached local mail stores, then posts LoginResponseEvent with first
        // argument 3 and second 0, followed by ConvChangeEvent(2); failure posts stage 3 with
        // second argument 1 plus the code and description.
        setCorporationAsync(logincorpid,new FeatchCallback() {
            @Override
            public void onSuccess() {
                // Emptying this shared collection keeps local stores built for the previous
                // corporation from being reused after the switch.
                LocalStore.sLocalStores.clear();
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d("setLogingetCorporation onSuccess ");
                EventBus.getDefault().post(new LoginResponseEvent(3, 0));
                EventBus.getDefault().post(new ConvChangeEvent(2));
            }

            @Override
            public void onFailed(int errorCode, String description) {
                EventBus.getDefault().post(new LoginResponseEvent(3, 1, errorCode, description));
            }
        });
    }

    /**
     * Keeps a JSON array of corporation id strings under "login_corp_id_new" for the current uid;
     * getCorporationInfo reads the same key to decide the flag it sends with the detail request.
     */
    public void updataLoginedCorpList(long lastlogincorpid) {
        String corpidsString = SharedAccountPrefUtil.getString(Initor.getUid() + "", "login_corp_id_new", "");
        List<String> corpids = null;
        // A missing or empty pref skips parsing and goes straight to a new list.
        if (!TextUtils.isEmpty(corpidsString)) {
            corpids = JSON.parseArray(corpidsString, String.class);
        }
        // Parsing can also yield null, so both cases start from an empty list and the add below
        // never meets null.
        if (corpids == null) {
            corpids = new ArrayList<String>();
        }
        // Ids are stored as strings so the contains check in getCorporationInfo, which also builds
        // a string, can match them. Example: 40 is saved as "40", and the list then goes through
        // CommonUtils.listUnique before it is written back.
        corpids.add(lastlogincorpid + "");
        corpids = CommonUtils.listUnique(corpids);
        SharedAccountPrefUtil.putString(Initor.getUid() + "", "login_corp_id_new", JSON.toJSONString(corpids));
    }

    /**
     * 加载企业详细信息
     * @param logini
     */
    public synchronized void getCorporationInfo(long logini) {
        // Synchronized because it is called from the corporation-list task, setCorporationAsync
        // and initConfig, and concurrent calls would otherwise interleave their writes to the
        // shared Account and Initor. It derives a flag from the stored id list, fetches the
        // corporation details, builds a Corporation, saves it on the account, sets Initor's cid,
        // posts AuthoGrantEvent(true) and syncs admins if the database is ready; any failure posts
        // AuthoGrantEvent(false).
        try {
            String corpidsString = SharedAccountPrefUtil.getString(Initor.getUid() + "", "login_corp_id_new", "");
            List<String> corpids = null;
            if (!TextUtils.isEmpty(corpidsString)) {
                corpids = JSON.parseArray(corpidsString, String.class);
            }
            // The flag starts true and turns false only when the id is already in the stored list.
            // Example: stored "12" and "40" with id 40 gives false, id 7 gives true, and no stored
            // list gives true; this method never adds to the list, updataLoginedCorpList does.
            boolean areULogin = true;
            if (corpids != null && !corpids.isEmpty()) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo,corpIds:" + corpids);
                if (corpids.contains(logini + "")) {
                    areULogin = false;
                }
            }

            MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo,corpId:" + logini + ",isNewTerminal:" + areULogin);

            User.GetCorpDetailInfoResponse corporationResponse = CorpManager.getInstance().getCorpDetail(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId(), logini, areULogin);

            // A non-OK result code is handled like an exception: AuthoGrantEvent(false) is posted
            // and the account is left untouched.
            if (corporationResponse.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + ":getCorporationInfo:" + "failure" + " [" + corporationResponse.getRet().getNumber() + "]" + corporationResponse.getRet().toString());
                EventBus.getDefault().post(new AuthoGrantEvent(false));
            } else {

                User.CorpDetailInfo info = corporationResponse.getCorpDetailInfo();
                // Initor.bossFlag is a global, so it changes as soon as details arrive, before the
                // account itself is saved below.
                Initor.bossFlag = info.getIsBoss();
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d("isBoss:" + info.getIsBoss());
                User.CorpConfigInfo cf = corporationResponse.getCorpConfigInfo();
                User.UserCorpInfo uci = corporationResponse.getUserCorpInfo();
                Corporation ci = new Corporation();
                ci.setCorp_id(info.getCorpId());
                ci.setCorp_name(info.getCorpName());
                ci.setCorp_logo(info.getCorpLogo());
                ci.setCity(info.getCity());
                ci.setProvince(info.getProvince());
                ci.setProvince_code(info.getProvinceCode());
                // The root department id is boxed and narrowed with intValue, which keeps only the
                // low 32 bits of the long.
                ci.setRoot_dept_id(Long.valueOf(info.getRootDeptId()).intValue());
                ci.setLast_login(true);
                ci.setUsers_cnt(info.getUserCount());
                // Admin user ids are collected into a JSON array string; admins 5 and 9 give
                // "[5,9]".
                JSONArray adminIds = new JSONArray();
                for (User.CorpAdminInfo admin : corporationResponse.getCorpAdminInfosList()) {
                    adminIds.put(admin.getUserId());
                }
                ci.setAdmins(adminIds.toString());
                List<User.Popup> poplist = cf.getPopupsList();

                MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo:" + "success" + ",name:" + info.getCorpName() + ", popupList size:" + poplist.size());
                // When the server sends no popups, those of the account's current login
                // corporation are carried over, so a switch with an empty list keeps the earlier
                // popups; if that list is empty too, none are set.
                if (!poplist.isEmpty()) {
                    ci.setPopupList(poplist);
                } else {
                    //切换企事业圈仍然是原企业圈
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo: get current corporation");
                    Corporation currentCorp = AccountManager.getInstance().getAccount().getLoginCorporation();
                    // The account may not have a login corporation yet on a first login, so a null
                    // corporation simply means no popups to carry over.
                    List<User.Popup> poplist2 = null == currentCorp ? null : currentCorp.getPopupList();
                    if (null != poplist2 && !poplist2.isEmpty()) {
                        ci.setPopupList(poplist2);
                    }
                }
                // Leader visibility is stored as the strings "0" or "1"; in the visible case the
                // rule is reset to an empty string, and the authority list below may replace it.
                if(!cf.getVisiable()){
                    ci.setLeaderVisbile("0");
                }else {//如果显示领导，给ci添加领导visiable参数
                    ci.setLeaderVisbile("1");
                    ci.setLeaderVisbileRule("");
                }
                if(null != cf.getVisualInfo()) {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo:" + "success" + ",getVisualInfo:" + JSON.toJSONString(cf.getVisualInfo()));
                    User.VisualInfo visualInfo = cf.getVisualInfo();
                    ci.setLongNumAuthority(visualInfo.getPhoneVisible());
                    ci.setShortNumAuthority(visualInfo.getShortNumVisible());
                    ci.setFixedNumAuthority(visualInfo.getFixedPhoneVisible());
                    ci.setEmailAuthority(visualInfo.getEmailVisible());
                }
                if(null != cf.getVisualAuthorityList()){
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":getCorporationInfo:" + "success" + ",getVisualAuthorityList:" + JSON.toJSONString(cf.getVisualAuthorityList()));
                    // The inner catch keeps a failure while building the rule JSON from stopping
                    // the rest of the save; the rule then keeps whatever value it had before.
                    try {
                        List<User.VisualAuthority> mVisualAuthorityList = cf.getVisualAuthorityList();
                        JSONObject resultObj = new JSONObject();
                        // Builds an object keyed by the authority number as a string, each mapped
                        // to its array of visual values; authority 2 with values 1 and 3 gives
                        // {"2":[1,3]}, and a repeated authority overwrites the earlier entry.
                        for (User.VisualAuthority authority : mVisualAuthorityList) {
                            JSONArray visualArray = new JSONArray();
                            for (int value  : authority.getVisualList()) {
                                visualArray.put(value);
                            }
                            resultObj.put(String.valueOf(authority.getAuthority()),visualArray);
                        }
                        ci.setLeaderVisbileRule(resultObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // The corporation, the user's name and avatar link from the user-corporation info
                // are set and then saved once, only after every field has been built.
                AccountManager.getInstance().getAccount().setLoginCorporation(ci);
                AccountManager.getInstance().getAccount().setName(uci.getName());
                AccountManager.getInstance().getAccount().setThumb(uci.getOriginalLink());
                AccountManager.getInstance().getAccount().save();
                ContactMgr.getInstance().updateSystemConfTel();
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ": setCid:" + logini);
                // Initor's cid follows only a successful detail fetch; failures above leave the
                // previous cid in place.
                Initor.setCid(logini);
                EventBus.getDefault().post(new AuthoGrantEvent(true));
                AccountManager.getInstance().setUpdateCorporationTime();

                // Admin sync writes to the database, so it runs only when a database name is set
                // and a DbManager exists; on a first login before initConfig the admins live only
                // in the Corporation's admins string.
                if (!TextUtils.isEmpty(DbManager.getDbName()) && DbManager.getStaticInstance() != null)
                {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e("DbManager has inited,syncManagers");
                    AdminContactDaoHelper.getInstance().syncManagers(corporationResponse.getCorpAdminInfosList());
                    EventBus.getDefault().post(new ContactAdminChangedEvent(1));
                }else{
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e("DbManager has not inited, cannot syncManagers");
                }

            }

        } catch (LCException e) {
            // Only LCException is caught here; any other exception goes back to the caller, and
            // the synchronized lock is released as the method exits.
            e.printStackTrace();
            MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + ":getCorporationInfo:" + "failure" + " [" + e.getErrorCode() + "]" + e.getDescription());
            EventBus.getDefault().post(new AuthoGrantEvent(false));
        }

    }


    //验证码下发
    public void sendVerifyCodeAsync(final String phone, final User.GetVerifyCodeRequest.ESmsVerifyCodeType type, final int time) {
        // Results become LoginResponseEvent with first argument 4: second 0 on success, second 1
        // with the server code and message on failure.
        LCClient.getInstance().userManager().getVerifyCode(phone, type, new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":sendVerifyCodeAsync:" + "success");
                EventBus.getDefault().post(new LoginResponseEvent(4, 0));
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":sendVerifyCodeAsync:" + "failure" + " [" + code + "]" + errorMsg);
                EventBus.getDefault().post(new LoginResponseEvent(4, 1, code, errorMsg));
            }
        });
    }

    /**
     * 注销登录
     * @param context
     */
    public void logOut(final Context context) {
        // Each teardown step runs in order and any exception is swallowed, so the code after the
        // try still returns the user to the login screen. The server logout is asynchronous, while
        // the login screen, helper release and activity cleanup run at once without waiting for
        // it.
        try {
            if (AccountManager.getInstance().getAccount() != null) {
                AccountManager.getInstance().getAccount().setConflict(false);
            }
            //退出登录时取消http 请求
            HttpEqClient.cancelAll();
            ContactSyncHelper.getInstance().clear();//由于退出登录后，信息还是会在加载缓存，所以用该方法在取消掉不必要的数据
            MyLogger.getLogger("LoginManager").e("LoginManager do log out!," + context.getClass().getName() + ",context instanceof  Activity ? "
                    + (context instanceof Activity));
            MessageService.stopMessageService(context);
            Preferences.getIntance(context).removeAllAccount();
            // HttpEqClient.onDestroy runs in both callbacks, so tearing down the client does not
            // depend on the server accepting the logout.
            LCClient.getInstance().doLogOut(new LCCommonCallBack() {
                @Override
                public void onSuccess() {
                    MyLogger.getLogger( LoginManager.class.getName() ).d("onSuccess");
                    HttpEqClient.onDestroy();
                }

                @Override
                public void onFailed(int errorCode, String description) {
                    MyLogger.getLogger( LoginManager.class.getName() ).d("onFailed code=" + errorCode + " errorMsg=" + description );
                    HttpEqClient.onDestroy();
                }
            });

        } catch (Exception e) {

        }
        // Placed outside the try so it runs even if a step above threw; the phone passed on is the
        // current account's, or an empty string if there is no account.
        LoginActivity.startByLogout(context, null == AccountManager.getInstance().getAccount() ? "" : AccountManager.getInstance().getAccount().getPhone(), true);
        DBHelperManager.releaseAll();

        Utility.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because activities must be finished there; every activity
                // above the login screen is closed while LoginActivity itself is kept.
                FrameworkActivityManager.getInstance().popAndFinishAboveAndWithoutClass(LoginActivity.class);
            }
        });
    }

    public void initGroup() {

        // Groups are fetched from the server only when DBFactory's manager reports its instance
        // flag as set.
        if (DBFactory.getDBManager().getInstanceFlag()) {
            GroupManager.getInstance(RCSApp.getInstance()).getSaveGroupFromServer();
        }

    }

    /**
     * Clears the contact update-time prefs and the task manager, then deletes rows table by table,
     * and only then asks DbManager to clear its data.
     */
    public void clearAllData(){
        AccountManager.getInstance().getAccount().deleteCorpContactUpdateTimeSp();
        TaskMgr.getInstance().clear();
        clearAllDataBaseData();

        DbManager.getInstance().clearAllData();
    }

    /**
     * Every table is emptied through its own helper; a new table needs its helper added here, or
     * its rows survive a data wipe.
     */
    public void clearAllDataBaseData(){

        ContactDaoHelper.getInstance().deleteAll();
        ConversationDaoHelper.getInstance().deleteAll();
        FoldersDaoHelper.getInstance().deleteAll();
        GroupDaoHelper.getInstance().deleteAll();
        MailMessageDaoHelper.getInstance().deleteAll();
        MessageDaoHelper.getInstance().deleteAll();
        NotificationDaoHelper.getInstance().deleteAll();
        OrgDaoHelper.getInstance().deleteAll();
        TaskDaoHelper.getInstance().deleteAll();
        ContactOrgDaoHelper.getInstance().deleteAll();
        MomentDaoHelper.getInstance().deleteAll();
        CommentDaoHelper.getInstance().deleteAll();

        FrequentContactDaoHelper.getInstance().deleteAll();
        SMSConversationDaoHelper.getInstance().deleteAll();
        SMSMessageDaoHelper.getInstance().deleteAll();

        TeleConfDaoHelper.getInstance().deleteAll();
        BusinessCardDaoHelper.getInstance().deleteAll();
        PendingCommandsDaoHelper.getInstance().deleteAll();

        PubAccountDaoHelper.getInstance().deleteAll();
        //新增的表也有要删除的。
        MessagePartsDaoHelper.getInstance().deleteAll();
    }

    /**
     * Unlike logOut there is no server logout and no HTTP cancel; the default account is removed
     * and MainSuicideEvent is posted before the login screen opens.
     */
    public void quitTeam(Context context, String phone) {

        MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + " quitTeam!");
        MessageService.stopMessageService(context);
        DBHelperManager.releaseAll();
        Preferences.getIntance(context).removeAllAccount();
        AccountManager.getInstance().removeDefaultAccout();
        EventBus.getDefault().post(new MainSuicideEvent());
        LoginActivity.startByLogout(context, phone, true);

        // MainTabActivity is not finished here and is left to the MainSuicideEvent posted above;
        // any other Activity passed in closes itself.
        if (context instanceof Activity && !(context instanceof MainTabActivity)) {
            ((Activity) context).finish();
        }
    }

    public void release(Context context) {
        // Stops the message service only; account data, helpers and the database are left as they
        // are.
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + " release");
        MessageService.stopMessageService(context);

    }

    /**
     * Start When Login Success
     */
    public void initAccountDataAfterLogin(Context context, boolean isFromLgoin) {
        // Order matters: initConfig opens the database for the current user and corporation, and
        // the mail placeholder, public accounts and first contact load all write through helpers
        // bound to that database.
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":initAccountDataAfterLogin");
        initConfig();
        initMailAccount();
        initPubAccount();
        ContactMgr.getInstance().firstLoad(false);
    }

    /**
     * Runs on the calling thread and only when the connection is available; a missing account or
     * login corporation is logged and the fetch skipped.
     */
    private void initPubAccount() {
        Account account = AccountManager.getInstance().getAccount();
        if (LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {//只有联网情况，才获取公众账号
            if(account == null){
                MyLogger.getLogger(LoginManager.class.getSimpleName()).e("account null");
            }else {
                if (account.getLoginCorporation() == null) {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e("loginCorporation null");
                }else{
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d("getPubAccountList");
                    // The province code is turned into a string by concatenation and sent with the
                    // city; the returned list is added to the local table as is.
                    List<PubAccount> tempPubList = PubAccountSyncHelper.getPubAccountList(account.getLoginCorporation().getProvince_code()+"", account.getLoginCorporation().getCity());
                    PubAccountDaoHelper.getInstance().addList(tempPubList);
                }
            }

        }
    }

    public void startMainTabActivity(Context context) {
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":startMainTabActivity");
        MainTabActivity.startActivity(context, this.getClass().getSimpleName());
    }

    public void initConfig() {
        Account account = AccountManager.getInstance().getAccount();

        // Any missing piece, whether no account, an empty user id, no login corporation, or a
        // corporation id of zero or less, is only logged, and the previously opened database stays
        // in use.
        if (account == null || TextUtils.isEmpty(account.getUserId()) || account.getLoginCorporation() == null || account.getLoginCorporation().getCorp_id() <= 0) {
            MyLogger.getLogger(LoginManager.class.getSimpleName()).e(TAG + ":initConfig, but account some param is null");
        } else {
            MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":initConfig, " + "BuildConfig.DEBUG：false");
            Corporation corp = account.getLoginCorporation();

            String cache_user_id = account.getUserId();
            Long cache_corp_id = corp.getCorp_id();

            // One database per user and corporation pair: user "1001" with corporation 55 gives
            // "1001_55_debug.db".
            String dbname = cache_user_id + "_" + cache_corp_id + "_debug.db";
            //释放之前的daoHelper
            releaseDaohelper();

            // The helper singletons have already been reset just above, even when the name
            // matches; that early return also skips the sync, the corporation refresh, file setup
            // and Initor.init below.
            if (DbManager.getDbName().equals(dbname)) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).e("initConfig name same, return ");
                return;
            }
            else
            {
                // The old manager is released before a new name is set, so two databases are never
                // left open through it at once.
                DbManager dbManager = DbManager.getStaticInstance();
                if (null != dbManager)
                {
                    // 先释放之前的dbmanager
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).e("initConfig instance not null ,release it ");
                    dbManager.release();
                }

                // After the database is opened under the new name, DataBaseOldManager starts
                // converting existing data into it.
                DbManager.setDataBaseNameAndInit(RCSApp.getInstance(), dbname, "123456");
                //设置需要升级的数据库参数
                DataBaseOldManager.getInstance().startConvertData();

            }

            MyLogger.getLogger(LoginManager.class.getSimpleName()).e("selrilin sdk initDataBase");
            // The SDK's own database is initialised with the same user and corporation pair as the
            // app database above.
            DBFactory.getDBManager().initDataBase(RCSApp.getInstance(), cache_user_id, cache_corp_id);
            // Online only: pending guid and message sync start and the corporation details are
            // refreshed; offline, the cached login corporation stays as it was.
            if (LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
                LCClient.getInstance().synSendGuid();
                LCClient.getInstance().synRecAndSendMessage();
                //同步企业信息
                getCorporationInfo(cache_corp_id);
            }
            // Creates the account file area under the same "userId_corpId" pair used for the
            // database name.
            FileUtil.initAccountFile(cache_user_id + "_" + cache_corp_id);//业务sd卡初始化
            //全局初始化
            Initor.init(Long.parseLong(cache_user_id), cache_corp_id);

            // Runs after Initor.init with the new ids, so the alphabet headers are built for the
            // database just opened.
            ContactDaoHelper.getInstance().setHeadAlphabet();

        }
    }

    public void releaseDaohelper() {
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":releaseDaohelper");

        // Dropping the helper instances makes later getInstance calls build new helpers against
        // whichever database is current.
        IDaoHelper.resetInstance();
    }

    public void startMessageService(Context context) {
        try {
            MyLogger.getLogger(LoginManager.class.getSimpleName()).d(TAG + ":startMessageService");
            // Starts the service with the stored token rather than credentials; any exception is
            // printed and not rethrown, so callers cannot tell whether the start succeeded.
            MessageService.startMessageServiceWithToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void startMessageServiceWithUI(Context context) {
        MyLogger.getLogger( LoginManager.class.getSimpleName() ).d(TAG + ":startMessageServiceWithUI" );
        startMessageService( context );
        // The main tab is opened only if it is not already on the activity stack, so returning
        // here never stacks a second copy.
        if (!FrameworkActivityManager.getInstance().isExistTargetClass( MainTabActivity.class )) {
            LoginManager.getInstance().startMainTabActivity( context );
        }
    }

    public void startMessageServiceWithUI(final Context context, boolean isIgnoreGesture) {
        MyLogger.getLogger( LoginManager.class.getSimpleName() ).d(TAG + ":startMessageServiceWithUI ，isIgnoreGesture："+isIgnoreGesture);
        final Account account = AccountManager.getInstance().getAccount();
        // With no gesture set and isIgnoreGesture true, the gesture setup screen opens on the
        // current activity and the main tab follows its success; that branch does not call
        // startMessageService. The account is dereferenced here, so one must exist.
        if (!account.isGestureSetted() && isIgnoreGesture) {


            GestureLockActivity.trySetGestureLock(FrameworkActivityManager.getInstance().currentActivity(), account.getUserId(), true
                    , GestureLockActivity.GestureMode.SET, new GestureLockActivity.OnGestureSuccessCallback() {
                        @Override
                        public boolean onSuccess(GestureLockActivity context,long keepFlag) {
                            MyLogger.getLogger( LoginManager.class.getSimpleName() ).d(TAG + ":trySetGestureLock call back onSuccess ");
                            if (!FrameworkActivityManager.getInstance().isExistTargetClass( MainTabActivity.class )) {
                                LoginManager.getInstance().startMainTabActivity( context );
                            }

                            return false;
                        }

                        @Override
                        public Account getAccount() {
                            return account;
                        }
                    } );
        }
        else {
            startMessageService( context );
            if (!FrameworkActivityManager.getInstance().isExistTargetClass( MainTabActivity.class )) {
                LoginManager.getInstance().startMainTabActivity( context );
            }
        }
    }

    private void initMailAccount(){
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d( "LoginManager initMailAccount" );

        //如果已经存在邮件会话，则不再试图初始化邮件账号。
        if (ConversationDaoHelper.getInstance().isMailConversationExit()) {
            return;
        }
        else
        {
            // Builds a placeholder mail conversation with zero total and unread counts, not
            // pinned, dated now, carrying a prompt to set up the mailbox.
            Conversation conversation = new Conversation();
            conversation.setMsg_content_type("-3");
            conversation.setDate(new Date());
            conversation.setEdit_date(new Date());
            conversation.setRecipient_address("");
            conversation.setMsg_content("赶紧配置您的邮箱吧！");
            conversation.setTop(0);
            conversation.setTotal_count(0);
            conversation.setType(3);
            conversation.setUnread_count(0);
            ConversationDaoHelper.getInstance().addData(conversation);
        }
    }

    private void tempData(){
    }

    /**
     * Asks the server whether this login still holds the corporation and feeds the answer into
     * setConflictResult. In either handler a 400 status whose JSON body has error "logout" counts
     * as conflicted; otherwise the failure handler reports FAIL, which retries, and the success
     * handler reports UNCONFLICT.
     */
    public void getConflictStatus(long corpId)
    {
        MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager : getConflictStatus : get Login Corporation ,corp id is " + corpId);
        RequestParams params = new RequestParams();
        params.add("corp_id", String.valueOf(corpId));
        HttpEqClient.get("/neas2/v1/user/login_corp", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager : getConflictStatus : failure" + " [" + statusCode + "]" + responseString);
                // Example: status 400 with body {"error":"logout"} gives CONFLICTED; 400 with
                // another error, an unparsable body or status 500 falls through to FAIL.
                if (statusCode == 400) {
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(responseString);
                        String error = jsonObject.getString("error");
                        if ("logout".equals(error)) {
                            setConflictResult(LoginManager.DETECT_CONFLICT_CONFLICTED);
                            return;
                        }
                    } catch (Exception e) {
                        MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager : getConflictStatus parse JSON fail");
                    }
                }
                setConflictResult(LoginManager.DETECT_CONFLICT_FAIL);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager : getConflictStatus : success" + " [" + statusCode + "]" + responseString);
                // The same 400 check is repeated here; any other case, including a body that does
                // not parse, falls through to UNCONFLICT.
                if (statusCode == 400) {
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(responseString);
                        String error = jsonObject.getString("error");
                        if ("logout".equals(error)) {
                            setConflictResult(LoginManager.DETECT_CONFLICT_CONFLICTED);
                            return;
                        }
                    } catch (Exception e) {
                        MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager : getConflictStatus parse JSON fail");
                    }
                }
                setConflictResult(LoginManager.DETECT_CONFLICT_UNCONFLICT);
            }
        });
    }

    /**
     * Counts consecutive failed conflict checks; it is reset to zero by any definite answer and
     * again after giving up.
     */
    private int detectConflictRetryNum = 0;
    private static final int DETECT_CONFLICT_FAIL = -1;
    private static final int DETECT_CONFLICT_UNCONFLICT = 0;
    private static final int DETECT_CONFLICT_CONFLICTED = 1;

    /**
     * 处理是否被其他设备登录的检测结果
     */
    public void setConflictResult(int status) {
        // Applies the result of a conflict check. A clear result starts the message service if it
        // is not running, checked by the class name as a string, which must follow MessageService
        // if that class moves or is renamed.
        if (status == DETECT_CONFLICT_UNCONFLICT) {
            detectConflictRetryNum = 0;
            if (!ServiceUtil.isServiceRun(RCSApp.getInstance(), "com.evrerel.ercs.yqx.message.service.MessageService")) {
                try {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager:startMessageServiceWithUI without conflict");
                    MessageService.startMessageServiceWithToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (status == DETECT_CONFLICT_CONFLICTED) {
            detectConflictRetryNum = 0;
            //延迟1.5s后通知被其他设备登录
            Handler handler = new Handler();
            // The Handler is built without a Looper, so it binds to the calling thread's Looper
            // and this branch must run on a thread that has one; FullScreenEvent(0) is posted
            // after 1.5 seconds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager: account conflict : login by other");
                    EventBus.getDefault().post(new FullScreenEvent(0));
                }
            }, 1500);
        } else if (status == DETECT_CONFLICT_FAIL) {
            // Example: the first failure makes the count 1 and retries, the second makes it 2 and
            // retries, the third makes it 3, which is not below 3, so at most three requests are
            // sent before giving up.
            detectConflictRetryNum++; // 失败重试次数加1
            MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager: detectAccountConflict failed retry number : " + detectConflictRetryNum);
            if (detectConflictRetryNum < 3) { // 如果失败重试次数小于3， 则重新发起请求
                // Without an account or login corporation the retry is skipped silently, and the
                // counter keeps its raised value.
                if (AccountManager.getInstance().getAccount() != null && AccountManager.getInstance().getAccount().getLoginCorporation() != null) {
                    getConflictStatus(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                }
            } else {
                // After three failures the counter is reset and the message service starts anyway,
                // so a check that keeps failing does not block messaging.
                detectConflictRetryNum = 0;
                try {
                    MyLogger.getLogger(LoginManager.class.getSimpleName()).d("LoginManager:startMessageServiceWithUI failed 3 times ");
                    MessageService.startMessageServiceWithToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void checkforUpdate(Context mContext, StreamInterruptObserver observer) {
        // Builds a version request from the local version code and the platform "android", wraps
        // it as a unary call to "getVersion", and sends it asynchronously; the reply goes only to
        // the given observer, and nothing here reads it.
        int versionCode = CommonUtils.getAppVersionCode(mContext);
        MyLogger.getLogger( MainTabActivity.class.getName()).d("checkUpForUpdate local versionCode：" + versionCode);
        Eec.GetVersionRequest getVersionRequest = Eec.GetVersionRequest.newBuilder().
                setBuild(versionCode).setPlatform("android").build();
        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder().
                setMethodName("getVersion").setServiceName("selrilin-eec").setData(getVersionRequest.toByteString()).build();
        LCGrpcClient.getInstance().sendAynRequest(request, observer);
    }


    /**
     * 登录获取开屏广告之后，开启广告页面
     * @param mContext
     */
    public static boolean getTransitionAd(final Activity mContext){
        // Returns true only when the server's ad has the same URL as the cached one and the ad
        // activity was started. A new or changed URL starts an image load and returns false, so
        // the ad first shows on a later login once the image is cached; a null ad clears the
        // cache. Only LCException is caught, so a missing account or login corporation throws to
        // the caller.
        boolean return_show_result = false;
        try {
            MyLogger.getLogger("LoginManager").d("getTransitionAd");
            final TransitionalAd ad = UserServiceManager.getTransitionalPage();
            Account account = AccountManager.getInstance().getAccount();
            final String userId = account.getUserId();
            final long cid = account.getLoginCorporation().getCorp_id();
            if(null == ad){
                // The cache key is per user and corporation; corporation 55 gives
                // "splash_trans_ad_55" under that user's prefs.
                SharedAccountPrefUtil.putString(userId, "splash_trans_ad_" + cid, null);
            }else{

                TransitionalAd localAd = com.alibaba.fastjson.JSONObject.parseObject(SharedAccountPrefUtil.getString(userId, "splash_trans_ad_" + cid, null), TransitionalAd.class);
                //本地没有缓存，或者与本地的url地址不一样，就先加载图片
                if(null == localAd || !ad.getUrl().equals(localAd.getUrl()))
                {
                    MyLogger.getLogger("LoginManager").d("getTransitionAd loadImage");
                    ImageLoader.getInstance().loadImage(CommonUtils.getFullLink(ad.getUrl()), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            MyLogger.getLogger("LoginManager").e("getTransitionAd onLoadingFailed");
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            MyLogger.getLogger("LoginManager").d("getTransitionAd onLoadingComplete");
                            //把ad写入缓存，作为下次是否重新载图的依据
                            SharedAccountPrefUtil.putString(userId, "splash_trans_ad_" + cid, null == ad?null:com.alibaba.fastjson.JSONObject.toJSONString(ad));
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            MyLogger.getLogger("LoginManager").e("getTransitionAd onLoadingCancelled");
                        }
                    });

                }else{
                    MyLogger.getLogger("LoginManager").d("getTransitionAd show TransitionalAdActivity");
                    // Started for a result, so the calling activity receives the outcome when the
                    // ad screen closes.
                    TransitionalAdActivity.startActivityForResult(mContext);
                    return_show_result = true;
                }
            }

        } catch (LCException e) {
            MyLogger.getLogger("LoginManager").e("getTransitionAd error");
            e.printStackTrace();
        }
        return return_show_result;
    }

    /**
     * Login results as passed on by doLogin, which hands over the user id as a string and null as
     * the token.
     */
    public interface LoginCallback {
        void onSuccess(String userid, String token);
        void onFailed(int errorCode, String description);
    }

    /**
     * Callbacks from doFeatchCorporationList and setCorporationAsync arrive on a pool thread, not
     * the UI thread.
     */
    public interface FeatchCallback{
        void onSuccess();
        void onFailed(int errorCode, String description);
    }
}
