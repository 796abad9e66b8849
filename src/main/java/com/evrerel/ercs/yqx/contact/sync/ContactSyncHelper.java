/*
 * Keeps one contact-directory sync running at a time for the logged-in corporation, either a full
 * reload or an increment since the last update time. startSync checks and sets isSyncing, then
 * sends a GET request whose answer goes to the shared _handler. A 200 response goes to
 * handleResponse, which parses a JSON string or a zip body on a thread pool under _lockObj and
 * writes the org and contact tables. Progress reaches registered callbacks through onCallback, and
 * onSyncCompleted clears the busy flag afterwards. checkContactSync is the Activity entry point:
 * it may first force a full reload, then starts the sync and opens the sync screen.
 */
package com.evrerel.ercs.yqx.contact.sync;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.DebugLog;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.app.event.contact.ContactDaoEvent;
import com.evrerel.ercs.yqx.app.event.contact.ContactFirstLoadEvent;
import com.evrerel.ercs.yqx.app.event.contact.ContactOrgDaoEvent;
import com.evrerel.ercs.yqx.app.event.contact.OrgDaoEvent;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.yqx.ex.PrefEx;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.activity.ContactSyncActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.service.MessageService;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;

/**
 * 通讯录同步、全量和增量通用
 */
public class ContactSyncHelper {
    private static final String TAG = "ContactSyncHelper";
    /**
     * Set under this object's monitor in startSync and cleared by onSyncCompleted, clear() or the
     * early returns in startSync. While it is true, setNeedSync ignores calls and
     * checkIfNeedForceUpdate never forces a reload.
     */
    private boolean isSyncing = false;
    //是否需要同步弹窗
    private boolean isNeedSyncLoading = false;
    //是否需要同步
    private boolean isNeedSync = false;
    //是否第一次load
    private boolean isFirstLoad = false;
    /**
     * Background processing in handleResponse holds this lock, so two responses cannot write the
     * contact tables at the same time.
     */
    Object _lockObj = new Object();
    /**
     * True when a full reload is required, either forced or because there is no update time yet.
     * It makes handleResponse wipe the three tables. It is reset only after a successful result,
     * which also stores VERSION, so after a failure the next sync is again a full reload.
     */
    boolean isDisableOld = false;
    //是否强制全量同步(清空本地通讯录)
    private boolean isNeedForceUpdate = false;
    /**
     * Millis of the last successful result; checkContactSync's forced path and clear() reset it to
     * 0.
     */
    private long lastSuccessTime = 0;
    /**
     * 同步请求回调
     */
    private TextHttpResponseHandler _handler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            if (!isCancel()) {

                // Only a 200 with a body reaches handleResponse. This overload receives byte
                // bodies, which handleResponse reads as a zip stream.
                if (statusCode != 200 || responseBytes == null) {
                    MyLogger.getLogger(TAG).i("Contact incremental response failed.");
                    handleResult(false);
                    onCallback(-1);
                    onSyncCompleted(false);
                } else {
                    handleResponse(statusCode, headers, responseBytes);
                }
            } else {
                onCallback(-1);
                onSyncCompleted(false);
            }
        }

        // A 304 counts as success (the existing comment reads it as an unchanged directory), so
        // progress ends at 100. Any other failure status ends at -1.
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            boolean isSuccess = false;
            try {
                // 304: 通讯录未变化
                if (statusCode == 304) {
                    isSuccess = true;
                    handleResult(true);
                } else {
                    handleResult(false);
                    MyLogger.getLogger(TAG).i("Contact incremental requests failed." + statusCode + "-");
                }
            } catch (Exception e) {

            } finally {
                // Being in finally, these run even if handleResult throws, for example on a
                // missing account, so the sync is always marked finished.
                onCallback(isSuccess ? 100 : -1);
                onSyncCompleted(isSuccess);
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if (!isCancel()) {
                if (statusCode != 200 || TextUtils.isEmpty(responseString)) {
                    MyLogger.getLogger(TAG).i("Contact incremental response failed.");
                    handleResult(false);
                    onCallback(-1);
                    onSyncCompleted(false);
                } else {
                    handleResponse(statusCode, headers, responseString);
                }
            } else {
                onCallback(-1);
                onSyncCompleted(false);
            }

        }
    };
    /**
     * Called in registration order on whichever thread reports progress, which can be the
     * thread-pool worker in handleResponse.
     */
    private List<ContactSyncCallback> _callbacks = new ArrayList<ContactSyncCallback>();

    public interface ContactSyncCallback {
        void onProgress(int progress);
    }
    /**
     * -1 means failed or not started, 0 to 99 means running, and 100 means finished.
     */
    private int progress = -1;

    public static final boolean NEW_PROTOCOL = true;
    public static final boolean NEW_PROTOCOL_TEST = false;

    /**
     * The local data format version, stored per user under KEY_CONTACT_VERSION plus "_" plus the
     * corp id. For corporations using short numbers, a stored value below this forces a full
     * reload.
     */
    public static final long VERSION = 2;

    public static final String KEY_CONTACT_VERSION = "KEY_CONTACT_VERSION";
    private static ContactSyncHelper _instance = new ContactSyncHelper();

    private ContactSyncHelper() {
    }

    public void register(ContactSyncCallback callback) {
        // There is no duplicate check: a callback added twice is called twice, and unRegister
        // removes only one entry.
        _callbacks.add(callback);
    }

    public void unRegister(ContactSyncCallback callback) {
        if (_callbacks.contains(callback)) {
            _callbacks.remove(callback);
        }
    }

    public static ContactSyncHelper getInstance() {
        return _instance;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        print("progress :"+progress);
    }

    public boolean isNeedSyncLoading() {
        return isNeedSyncLoading;
    }

    public void setNeedSyncLoading(boolean needSyncLoading) {
        isNeedSyncLoading = needSyncLoading;
    }

    public boolean isNeedSync() {
        return isNeedSync;
    }

    public long getLastSuccessTime() {
        return lastSuccessTime;
    }

    public void setNeedSync(boolean needSync) {
        // Because calls are ignored while syncing, onSyncCompleted clears isSyncing before it
        // calls this method.
        if (!isSyncing) {
            this.isNeedSync = needSync;
        }
    }

    private boolean isCancel() {
        // Counts as cancelled when there is no account or its user id is empty; the response is
        // then not processed.
        return AccountManager.getInstance().getAccount() == null || TextUtils.isEmpty(AccountManager.getInstance().getAccount().getUserId());
    }

    /**
     * 全量和增量结果通用处理
     */
    final void handleResult(boolean isSuccess) {
        // Only the first load started from checkContactSync (isFirst true) posts the load event,
        // with success or failure.
        if (isFirstLoad) {
            MyLogger.getLogger().e("ContactIncreResHander first load failed!");
            EventBus.getDefault().post(new ContactFirstLoadEvent(isSuccess ? ContactFirstLoadEvent.LOAD_SUCCESS : ContactFirstLoadEvent.LOAD_FAIL));
        }
        EventBus.getDefault().post(new AccountUpdateEvent(1, 0));
        if (isSuccess) {
            lastSuccessTime = System.currentTimeMillis();
            // The version preference is written only after a successful full reload. It needs an
            // account with a login corporation.
            if (isDisableOld) {
                PrefEx.setPref(AccountManager.getInstance().getAccount().getUserId(), KEY_CONTACT_VERSION + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), VERSION);
            }
            isDisableOld = false;
        }
    }

    final void printTime(String content, long time) {
        MyLogger.getLogger().e("synctest--> " + content + "  " + sdf.format(time));
    }

    public static void print(String content) {
        MyLogger.getLogger().e("synctest--> " + content);
    }

    /**
     * 通讯录数据解析
     */
    private void handleResponse(final int statusCode, Header[] headers, final Object response) {
        final long reciveTime = System.currentTimeMillis();
        printTime("recive:", reciveTime);
        MyLogger.getLogger(TAG).i("Contact incremental requests success." + statusCode);
        long lastUpdateTime = 0;
        boolean reload = false;
        // X-Reload "true" forces the tables to be wiped. Last-Modified is parsed as a long and
        // later stored as the account's update time for the next request.
        for (int i = 0; i < headers.length; i++) {
            Header h = headers[i];
            if (h.getName().equals("X-Reload")) {
                if (h.getValue().equals("true")) {
                    reload = true;
                }
            } else if (h.getName().equals("Last-Modified")) {
                lastUpdateTime = Long.parseLong(h.getValue());

            }
        }
        // Progress plan: 20 after the headers, 50 after the optional wipe, 60 after parsing or
        // opening the zip, then 60 plus tool progress times 40/100. For example, tool progress 50
        // gives 80 and 100 gives 100. Integer division makes 1 give 60.
        onCallback(20);
        final long finalLastUpdateTime = lastUpdateTime;
        // Captured before the worker runs, so later changes to isDisableOld do not affect this
        // response.
        final boolean forceReload = isDisableOld || reload;
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                synchronized (_lockObj) {
                    long start = System.currentTimeMillis();
                    printTime("start process:", start);
                    long end = 0;
                    boolean handleOk = false;
                    try {


                        // The wipe happens before parsing. If handling then fails the tables stay
                        // empty, but isDisableOld is still true, so the next sync reloads fully.
                        if (forceReload) {
                            OrgDaoHelper.getInstance().deleteAll();
                            ContactDaoHelper.getInstance().deleteAll();
                            ContactOrgDaoHelper.getInstance().deleteAll();
                        }
                        onCallback(50);
                        if (response instanceof String) {
                            JSONObject obj = JSON.parseObject((String) response);
                            onCallback(60);
                            end = System.currentTimeMillis();
                            print("parse completed:"+getTime(end ,start));
                            // The whole JSON is parsed into memory first. endTx sits in a finally
                            // so the transaction begun by beginTx is always closed, even when
                            // handling throws.
                            ContactSyncTool.beginTx();
                            try {
                            handleOk = new ContactSyncTool(false).handleResponse(obj, new ContactSyncTool.Callback() {
                                @Override
                                public void onProgress(int progress) {
                                    onCallback(60 + progress * 40 / 100);
                                }
                            });

                            }finally{
                                            ContactSyncTool.endTx(true);
                                }
                        } else if (response instanceof byte[]) {
                            // A byte body is read as a zip stream. The dispatcher also gets
                            // forceReload, and both streams are closed in the finally whatever the
                            // result.
                            print(" zip size:"+ ((byte[]) response).length);
                            InputStream byteis = new ByteArrayInputStream((byte[]) response);
                            ZipInputStream zis = new ZipInputStream(byteis);
                            onCallback(60);
                            try {
                                 handleOk = new ContactSyncDispatcher(zis, forceReload).start(new ContactSyncTool.Callback() {
                                    @Override
                                    public void onProgress(int progress) {
                                        onCallback(60 + progress * 40 / 100);
                                    }
                                });

                            } finally {
                                if (zis != null) {
                                    IOUtils.closeQuietly(zis);
                                }
                                if (byteis != null) {
                                    IOUtils.closeQuietly(byteis);
                                }
                                print("size:"+ ContactOrgDaoHelper.getInstance().getTotalCount() + "  "+ContactDaoHelper.getInstance().getTotalCount()+"  "+OrgDaoHelper.getInstance().getTotalCount());
                            }
                        }
                        // Clears the greenDAO session's identity cache, so later reads load the
                        // rows just written instead of stale cached entities.
                        DbManager.getInstance().getDaoSession().clear();
                        print("handle completed:"+getTime(System.currentTimeMillis() ,end));
                        print("All completed:"+getTime(System.currentTimeMillis() ,reciveTime));

                        // The update time moves forward only on success, so a failed increment is
                        // retried from the old time.
                        if (handleOk) {
                            print("update contact completed:"+finalLastUpdateTime);
                            AccountManager.getInstance().getAccount().setCorpContactUpdateTime(finalLastUpdateTime);
                        }
                        // The result and the three table-change events are posted whether or not
                        // handling succeeded.
                        handleResult(handleOk);

                        EventBus.getDefault().post(new OrgDaoEvent(OrgDaoEvent.EventType.ADD_LIST));
                        EventBus.getDefault().post(new ContactDaoEvent());
                        EventBus.getDefault().post(new ContactOrgDaoEvent());
                    } catch (JSONException e) {
                        MyLogger.getLogger(TAG).e(e.getMessage());
                        handleResult(false);
                    } catch (Exception e) {
                        MyLogger.getLogger(TAG).e(e.getMessage());
                        handleResult(false);
                    } finally {
                        // These always run, even when handling failed or threw. So progress always
                        // ends at 100 and the sync is reported as completed with its result.
                        onCallback(100);
                        onSyncCompleted(handleOk);
                    }
                }
            }
        });
    }
    /**
     * Gives seconds as a fraction; for example end minus start of 1500 ms gives 1.5.
     */
    static double getTime(long end , long start){
        return ((double)(end - start)/1000);
    }

    final void onCallback(int progress) {
        // For 0 to 99, isNeedSync is set. For -1, isNeedSync is cleared but isNeedSyncLoading is
        // kept. For 100 or more, both are cleared. Tool progress reaching 100 therefore ends the
        // loading state before the final onCallback(100).
        if (progress >= 0 && progress < 100) {
            isNeedSync = true;
        } else {
            isNeedSync = false;
            if (progress >= 100) {
                isNeedSyncLoading = false;
            }
        }
        setProgress(progress);
        for (ContactSyncCallback callback : _callbacks) {
            callback.onProgress(progress);
        }
    }

    final synchronized void onSyncCompleted(boolean isSuccess) {
        // On failure isNeedSync stays true, so the next checkContactSync retries. The message
        // service is then restarted for the user and corp id; any exception, such as a missing
        // login corporation, is ignored.
        isSyncing = false;
        setNeedSync(!isSuccess);
        try {
            if (AccountManager.getInstance().getAccount() == null || (TextUtils.isEmpty(AccountManager.getInstance().getAccount().getUserId()))) {
            } else {
                MessageService.startMessageService(RCSApp.getInstance(), AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), "123456");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查是否需要更新通讯录
     *
     * @return 是否打开了同步页面
     */
    @DebugLog
    public boolean checkContactSync(Activity activity) {
        // A one-element array serves as a mutable result. It becomes true only when the sync
        // screen was opened.
        final boolean[] isSyncLoading = {false};
        try {
            // The forced path sets update time 0 and isDisableOld, so startSync requests the full
            // directory and the response wipes the tables. The message service is stopped here and
            // restarted by onSyncCompleted.
            if (checkIfNeedForceUpdate()) {
                MyLogger.getLogger().d(TAG + " ContactSyncHelper need forceUpdate");
                isNeedForceUpdate = false;
                isDisableOld = true;
                lastSuccessTime = 0;
                setNeedSync(true);
                setNeedSyncLoading(true);
                Account account = AccountManager.getInstance().getAccount();
                if (account != null) {
                    account.setCorpContactUpdateTime(0);
                    MessageService.stopMessageService(RCSApp.getInstance());
                }

            }
            if (isNeedSync()) {
                MyLogger.getLogger().d(TAG + " ContactSyncHelper need sync");
                // Without a network nothing starts, and isNeedSync stays true for the next check.
                if (NetUtil.getNetworkState(activity)) {
                    // This must come before the isNeedSyncLoading check: for an incremental sync
                    // startSync clears that flag, so the screen opens only for a full reload.
                    ContactSyncHelper.getInstance().startSync(true);
                    if (isNeedSyncLoading()) {
                        MyLogger.getLogger().d(TAG + " ContactSyncHelper need syncLoading");
                        ContactSyncActivity.startActivity(activity);
                        isSyncLoading[0] = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isSyncLoading[0];
    }

    /**
     * 是否需要强制，还原数据
     */
    @DebugLog
    public void setNeedForceUpdate(boolean needForceUpdate) {
        isNeedForceUpdate = needForceUpdate;
    }

    /**
     * 非同步状态下，被要求强制更新或本地通讯录版本过旧时需要强制更新
     */
    @DebugLog
    private boolean checkIfNeedForceUpdate() {
        boolean needForceUpdate = false;
        // Never forces while a sync runs. An explicit request comes next, then the stored version
        // check, which applies only to short-number corporations.
        if (isSyncing) {

        } else if (isNeedForceUpdate) {
            needForceUpdate = true;
        } else if (AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum()) {
            long version = PrefEx.getLong(AccountManager.getInstance().getAccount().getUserId(), KEY_CONTACT_VERSION + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
            needForceUpdate = version < VERSION;
        }
        return needForceUpdate;
    }

    /**
     * 修改通讯录开始同步时间，发起同步请求
     *
     * @param isFirst 是否第一次获取通讯录
     * @return 通讯录上次更新时间，未发起请求时为-1
     */
    @DebugLog
    public long startSync(boolean isFirst) {
        MyLogger.getLogger().d("ContactSyncHelper startSync and is Syncing" + isSyncing);
        // Checking and setting together under this monitor keeps two callers from both starting.
        // The early returns below release the flag again.
        synchronized (this) {
            if (isSyncing) {
                return -1;
            }
            isSyncing = true;
        }
        Account account = AccountManager.getInstance().getAccount();
        if (account == null) {
            isSyncing = false;
            return -1;
        }
        Corporation corporation = account.getLoginCorporation();
        if (corporation == null || corporation.getCorp_id() <= 0) {
            isSyncing = false;
            return -1;
        }
        // Sends fast=true when no update time exists, together with a fixed container and page
        // size. Returns the update time used, or -1 when no request was sent.
        String url = "/neas/v1/corps/" + corporation.getCorp_id() + "/contact_new";
        SyncTime = System.currentTimeMillis();
        MyLogger.getLogger().d("ContactSyncHelper start  " + sdf.format(SyncTime) + ",url is:" + url);

        long updateTime = account.getCorpContactUpdateTime();
        MyLogger.getLogger().d("ContactMgr start sync ,and account update time is:" + updateTime);
        isFirstLoad = isFirst;
        RequestParams params = new RequestParams();
        //首次同步取全量通讯录
        params.add("fast", updateTime <= 0 ? "true" : "false");
        params.add("container", "nv_001");
        params.add("pageNum", "2000");
        // A full request sets isDisableOld so that the response wipes the tables. An incremental
        // one runs without the loading screen.
        if (updateTime <= 0) {
            isDisableOld = true;
        } else {
            setNeedSyncLoading(false);
        }
        MyLogger.getLogger().e("start sync contacts:" + updateTime);
        HttpEqClient.get(url, params, updateTime, _handler, true);
        return updateTime;
    }


    /**
     * 清空
     */
    @DebugLog
    public void clear() {
        MyLogger.getLogger().d("ContactSyncHelper clear!!!");
        // Resets the run state only; isDisableOld, isNeedForceUpdate and the registered callbacks
        // are left unchanged.
        isFirstLoad = false;
        isNeedSync = false;
        isNeedSyncLoading = false;
        isSyncing = false;
        SyncTime = 0;
        progress = -1;
        lastSuccessTime = 0;
    }

    /**
     * Start time of the latest request in millis; in this class it is only logged and reset.
     */
    public static long SyncTime = 0;
    /**
     * Used only to format times in log lines.
     */
    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
