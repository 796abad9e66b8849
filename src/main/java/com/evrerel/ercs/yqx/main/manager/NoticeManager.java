/*
 * Keeps a per-user, per-corporation cache of notice apps and of the discovered plug configuration,
 * and turns server push messages into system notifications. A push is parsed and debounced through
 * the handler for 500 ms; then the notice app list is fetched over gRPC on a pool thread, stored
 * under the grpc key, shown as a notification and merged into the stored configuration.
 * updateDisPlugsFromServer does the same merge with a fresh HTTP app list and stores the raw HTTP
 * response under its own key. All paths share three preference entries: the raw grpc notice array,
 * the raw HTTP object, and the merged configuration that also holds each plug's postion and
 * visibility. saveData writes the merged entry and assigns initial positions only when none is
 * stored yet.
 */
package com.evrerel.ercs.yqx.main.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Notice;
import com.evrerel.ercs.biz.chat.manager.NotificationManager;
import com.evrerel.ercs.biz.login.manager.INoticeCmdService;
import com.evrerel.ercs.biz.login.manager.NoticeCmdServiceImpl;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.notice.PlugChangeEvent;
import com.evrerel.ercs.yqx.discover.manager.DisPlugManager;
import com.evrerel.ercs.yqx.main.utils.JSONUtils;
import com.evrerel.ercs.yqx.notice.NoticeMessageTypeBean;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;

public class NoticeManager implements INoticeCmdService {

    public static final String TAG = "NoticeManager ";
    /**
     * Used as Message.what values, so each kind has its own pending-message slot in the handler,
     * and as the type passed to showNotification to pick the text prefix.
     */
    public static final int TYPE_NEW = 1;
    public static final int TYPE_UPDATE = 2;

    /**
     * Created without a Looper, so it runs on the Looper of the thread that constructs this
     * manager; after normal dispatch only TYPE_NEW and TYPE_UPDATE are acted on, other what values
     * do nothing more.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int type = msg.what;
            switch (type) {
                case TYPE_NEW:
                case TYPE_UPDATE:
                    // msg.obj holds the boxed Long set by the notify methods; the cast unboxes it.
                    final long newAppId = (long) msg.obj;
                    // The fetch runs on a pool thread, so both callbacks below, including
                    // showNotification and the EventBus post, run off the handler thread.
                    getNoticeAppInfoFromNet(new GetNoticeInfoCallBack() {
                        @Override
                        public void onGetSuccess(String data) {
                            // The fresh list is written to the grpc cache before showNotification,
                            // so the notification is looked up in data that already includes the
                            // pushed app.
                            NoticeManager.this.setNoticeJSONConfig(data);
                            NoticeManager.this.showNotification(newAppId, type);
                            MyLogger.getLogger(TAG).d("getNoticeAppInfoFromNet onGetSuccess id:" + newAppId);
                            // Merges the stored HTTP response with the notice array just written;
                            // it is null when no HTTP response was ever stored, and then only the
                            // grpc cache changes.
                            String fixData = NoticeManager.this.fixData();
                            if (!TextUtils.isEmpty(fixData)) {
                                //这里需要更新sp
                                NoticeManager.this.saveData(fixData);
                            }
                            // Posted even when the merge gave nothing, unlike
                            // updateDisPlugsFromServer, which posts only after a save.
                            EventBus.getDefault().post(new PlugChangeEvent(18));
                        }

                        @Override
                        public void onGetFail(String errInfo) {
                            // On failure the cache is not refreshed, so a notification appears
                            // only if the app id was already in the previous list.
                            NoticeManager.this.showNotification(newAppId, type);
                            MyLogger.getLogger(TAG).e("getNoticeAppInfoFromNet onGetFail id:" + newAppId);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Returns the instance held by LCSingletonFactory; setPlugPostion also reads the configuration
     * through it.
     */
    public static NoticeManager getInstance() {
        return LCSingletonFactory.getInstance(NoticeManager.class);
    }

    @Override
    public Notice.GetNoticeAppListResponse getNoticeList(long corpId, long uid) throws LCException {
        MyLogger.getLogger(TAG).e("getNoticeList corpId:" + corpId + " uid=" + uid);
        // A new NoticeCmdServiceImpl is built for each call, and LCException from it propagates to
        // the caller.
        return new NoticeCmdServiceImpl().getNoticeList(corpId, uid);
    }

    public void getNewNoticeNoti(Connector.SessionNotify message) {
        ByteString data = message.getData();
        try {
            Ntf.NewNoticeMsgNotification pkg = Ntf.NewNoticeMsgNotification.parseFrom(data);
            Log.d("123", "NoticeManager getNewNoticeNoti: id" + pkg.getNoticeAppId());
            long newAppId = pkg.getNoticeAppId();
            // While a TYPE_NEW message is waiting, later pushes are dropped, so only the first app
            // id in the 500 ms window is handled: pushes for ids 5 and 7, 200 ms apart, fetch once
            // and notify only for 5. The check covers queued messages only, not one already being
            // dispatched.
            if (!handler.hasMessages(TYPE_NEW)) {
                Message msg = new Message();
                msg.what = TYPE_NEW;
                msg.obj = newAppId;
                handler.sendMessageDelayed(msg, 500);
            }
        } catch (InvalidProtocolBufferException e) {
            // A payload that does not parse is only logged and no message is queued.
            e.printStackTrace();
        }
    }

    public void getNoticeUpdateNoti(Connector.SessionNotify message) {
        ByteString data = message.getData();
        try {
            // Update pushes carry the same NewNoticeMsgNotification payload but use TYPE_UPDATE,
            // so they are debounced apart from new-notice pushes.
            Ntf.NewNoticeMsgNotification pkg = Ntf.NewNoticeMsgNotification.parseFrom(data);
            MyLogger.getLogger(TAG).d("getNoticeUpdateNoti: id:" + pkg.getNoticeAppId());
            long newAppId = pkg.getNoticeAppId();
            if (!handler.hasMessages(TYPE_UPDATE)) {
                Message msg = new Message();
                msg.what = TYPE_UPDATE;
                msg.obj = newAppId;
                handler.sendMessageDelayed(msg, 500);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    private void showNotification(long id, int type) {
        //显示通知
        MyLogger.getLogger(TAG).d("NoticeManager showNotification id:" + id + " type:" + type);
        String appName = "";
        String title = "";
        String msg = "";
        String webVer = "";
        boolean dataExist = false;
        // Looks the app up in the cached grpc list; a null return for an empty cache, or no match,
        // leaves dataExist false and nothing is shown.
        final List<DisPlug> notistList = getNotistListBeanFromCache();
        if (notistList != null && notistList.size() > 0) {
            for (DisPlug info : notistList) {
                // Stops at the first entry whose appId matches.
                if (info.appId == id) {
                    dataExist = true;
                    msg = info.appInfo;
                    title = info.title;
                    webVer = info.appLink;
                    appName = info.appName;
                    break;
                }
            }
        }

        // The prefix is added even when no entry matched, but the text is then only logged.
        if (type == TYPE_NEW) {
            msg = "收到一条新的公告:" + msg;
        } else if (type == TYPE_UPDATE) {
            msg = "有新的公告更新:" + msg;
        }

        if (dataExist) {
            MyLogger.getLogger(TAG).d("NoticeManager showNotification dataExist id:" + id
                    + " appName:" + title + " msg:" + msg + " link:" + webVer);

            // The notice app id is passed as the numeric argument, the cached appLink as the last
            // one, and the title fills both the first and fourth positions.
            NotificationManager.getInstance(MediatorHelper.getModuleApi(IMain.class).getApplication()).showSystemNotification(title, msg, id, title, webVer);
        } else {
            MyLogger.getLogger(TAG).d("NoticeManager showNotification dataNotExist id:" + id + " type:" + type);
        }
    }

    /**
     * Result of the notice list fetch; both methods are called on the pool thread that did the
     * fetch, and onGetFail always receives an empty string.
     */
    public interface GetNoticeInfoCallBack {
        public void onGetSuccess(String data);

        public void onGetFail(String errInfo);
    }

    /**
     * Returns at once; the fetch and the callback run later on ThreadUtil's pool.
     */
    public void getNoticeAppInfoFromNet(final GetNoticeInfoCallBack callBack) {
        MyLogger.getLogger(TAG).e("getNoticeAppInfoFromNet");
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                JSONArray noticeApps = getNoticeAppInfoFromNet();
                // The private overload returns null on LCException, so a failed request reaches
                // onGetFail and the cached list is kept.
                if (noticeApps != null) {
                    // The array is serialized to a JSON string, the form stored under the grpc
                    // cache key.
                    callBack.onGetSuccess(noticeApps.toJSONString());
                } else {
                    callBack.onGetFail("");
                }
            }
        });
    }

    /**
     * Maps one gRPC notice app to the JSON shape kept in the caches, with app_type fixed at 2,
     * app_category at 3, and last_title copied into info as well.
     */
    private JSONObject parseNoticeAppList(Notice.NoticeApp netAppInfo) {
        JSONObject app = new JSONObject();
        app.put("app_name", netAppInfo.getName());
        app.put("app_type", 2);
        app.put("app_category", 3);
        app.put("id", netAppInfo.getNoticeAppId());
        app.put("link", netAppInfo.getLink());
        app.put("logo", netAppInfo.getLogo());
        app.put("priority", netAppInfo.getPriority());
        app.put("title", netAppInfo.getTitle());
        app.put("last_title", netAppInfo.getLastTitle());
        app.put("is_notice", true);
        // hasNewMsg becomes a notify_count of 1 or 0, not a real count.
        if (netAppInfo.getHasNewMsg()) {
            app.put("notify_count", 1);
        } else {
            app.put("notify_count", 0);
        }
        app.put("info", netAppInfo.getLastTitle());

        // Position and visibility come from DisPlugManager's lookup for category 3 with a null
        // config argument; when no plug is found the two keys are left out, not set to defaults.
        DisPlug disPlug = DisPlugManager.getDisPlugByAppId(null, 3, netAppInfo.getNoticeAppId());
        if (disPlug != null) {
            MyLogger.getLogger(TAG).d(
                    "NoticeManager:getNoticeAppInfoFromNet:success, p:" + disPlug.postion + ","
                            + "vis:" + disPlug.visibility
            );
            app.put("postion", disPlug.postion);
            app.put("visibility", disPlug.visibility);
        }
        return app;
    }

    /**
     * Returns an empty array when the server lists no apps and null only when getNoticeList throws
     * LCException, so callers can tell empty from failed.
     */
    private JSONArray getNoticeAppInfoFromNet() {
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        MyLogger.getLogger(TAG).e("getNoticeAppInfoFromNet");
        JSONArray applist = new JSONArray();
        try {
            Notice.GetNoticeAppListResponse rsp = getNoticeList(mIMainModule.getCid(), mIMainModule.getUid());
            MyLogger.getLogger(TAG).d(
                    "NoticeManager:getNoticeAppInfoFromNet:success, applist size:" + rsp.getAppList()
                            .size()
            );
            List<Notice.NoticeApp> apps = rsp.getAppList();
            if (apps != null && apps.size() > 0) {
                for (int i = 0; i < apps.size(); i++) {
                    Notice.NoticeApp netAppInfo = apps.get(i);
                    // Null entries are skipped, so the array can be shorter than the server list.
                    if (netAppInfo != null){
                        JSONObject app = parseNoticeAppList(netAppInfo);
                        applist.add(app);
                    }
                }
            }
        } catch (LCException e) {
            MyLogger.getLogger(TAG).e("getNoticeAppInfoFromNet，error：" + e);
            return null;
        }

        return applist;
    }

    /**
     * The app id becomes its decimal string, and the link fills both link and picUrl.
     */
    private NoticeMessageTypeBean generateNoticeMsgTypeBean(Notice.NoticeApp noticeApp) {
        NoticeMessageTypeBean msgOFNotice = new NoticeMessageTypeBean();
        msgOFNotice.setApp_id(noticeApp.getNoticeAppId() + "");
        msgOFNotice.setLink(noticeApp.getLink());
        msgOFNotice.setLogo(noticeApp.getLogo());
        msgOFNotice.setMainText(noticeApp.getLastTitle());
        msgOFNotice.setPicUrl(noticeApp.getLink());
        msgOFNotice.setTitle(noticeApp.getTitle());
        return msgOFNotice;
    }


    /**
     * Sums appUnreadCount over the cached notice list, 0 when the cache is empty: counts 2, 0 and
     * 3 give 5.
     */
    public int getUnreadCount() {
        int count = 0;
        List<DisPlug> noticeDataList = getNotistListBeanFromCache();
        if (noticeDataList != null && !noticeDataList.isEmpty()) {
            for (DisPlug plug : noticeDataList) {
                count += plug.appUnreadCount;
            }
        }
        return count;
    }

    /**
     * Every cache key is scoped by the current account's userId and ends with the corporation id,
     * so another corporation reads another entry; an absent entry reads as an empty string.
     */
    private String getNoticeJsonConfig() {
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        MyLogger.getLogger(TAG).d("getNoticeJsonConfig, userId:" + userId + ",cid:" + corp);
        return SharedAccountPrefUtil.getString(userId, "displugs_config_grpc_" + corp, "");
    }

    /**
     * Replaces the whole raw notice array for the current user and corporation.
     */
    private void setNoticeJSONConfig(String jsonStr) {
        MyLogger.getLogger(TAG).d("NoticeManager setNoticeJSONConfig");
        MyLogger.getLogger(TAG).json(null, jsonStr);
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        SharedAccountPrefUtil.putString(userId, "displugs_config_grpc_" + corp, jsonStr);
    }

    /**
     * The raw HTTP app list is kept apart so later notice pushes can be merged with it without a
     * new HTTP request.
     */
    private String getHttpJsonConfig() {
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        MyLogger.getLogger(TAG).d("getHttpJsonConfig, userId:" + userId + ",cid:" + corp);
        return SharedAccountPrefUtil.getString(userId, "displugs_config_http_" + corp, "");
    }

    private void setHttpJSONConfig(String jsonStr) {
        MyLogger.getLogger(TAG).d("NoticeManager setHttpJSONConfig");
        MyLogger.getLogger(TAG).json(null, jsonStr);
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        SharedAccountPrefUtil.putString(userId, "displugs_config_http_" + corp, jsonStr);
    }

    /**
     * 网页个人应用和企业应用
     */
    public void updateDisPlugsFromServer() {
        // Fetches the personal and corporation app list over HTTP, then the notice list over gRPC,
        // and saves both raw results and their merge.
        MyLogger.getLogger(TAG).d("updateDisPlugsFromServer ");
        long userId = RCSApp.getInstance().getAppMainProvider().getUid();
        long corp = RCSApp.getInstance().getAppMainProvider().getCid();
        // Needs an account with a login corporation, whose province code is sent along with the
        // corporation and user ids.
        int province_code = AccountManager.getInstance().getAccount().getLoginCorporation().getProvince_code();
        String url = HttpEqClient.getHttpAppServer() + "/neas2/v1/apps/" + corp + "/byType";
        RequestParams params = new RequestParams();
        params.put("corpId", corp);
        params.put("userid", userId);
        params.put("province_code", province_code);

        HttpEqClient.get(url, params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        MyLogger.getLogger(TAG).e("updateDisPlugsFromServer onFailure:" + s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, final String response) {
                        MyLogger.getLogger(TAG).json("updateDisPlugsFromServer onResponse:", response);
                        // Bodies that are empty, not a JSON object, or contain none of the
                        // substrings ads, apps or App are ignored and no cache changes.
                        if (TextUtils.isEmpty(response)) {
                            MyLogger.getLogger(TAG).e("updateDisPlugsFromServer return ");
                            return;
                        } else if (!response.startsWith("{")) {
                            MyLogger.getLogger(TAG).e("updateDisPlugsFromServer return ");
                            return;
                        } else if (!response.contains("ads") && !response.contains("apps") && !response.contains("App")) {
                            MyLogger.getLogger(TAG).e("updateDisPlugsFromServer return ");
                            return;
                        }
                        //获取公告应用信息
                        getNoticeAppInfoFromNet(new GetNoticeInfoCallBack() {
                            @Override
                            public void onGetSuccess(String data) {
                                MyLogger.getLogger(TAG).json("getNoticeAppInfoFromNet onGetSuccess", data);
                                // The HTTP response is stored only once the notice fetch succeeds;
                                // if that fetch fails, neither raw cache nor the merged
                                // configuration is touched.
                                NoticeManager.this.setHttpJSONConfig(response);
                                NoticeManager.this.setNoticeJSONConfig(data);
                                // Merges the strings just received rather than the caches; the
                                // change event is posted only when a merged configuration was
                                // saved.
                                String fixData = NoticeManager.this.mergerPlugJsonObject(response, data);
                                if (!TextUtils.isEmpty(fixData)) {
                                    //这里需要更新sp
                                    NoticeManager.this.saveData(fixData);
                                    EventBus.getDefault().post(new PlugChangeEvent(18));
                                }
                            }

                            @Override
                            public void onGetFail(String errInfo) {
                            }
                        });
                    }
                }
        );
    }

    /**
     * 获取公告应用列表信息
     */
    public List<DisPlug> getNotistListBeanFromCache() {
        // Returns null, not an empty list, when nothing is cached, so callers check for null; a
        // cached array with no elements gives an empty list.
        List<DisPlug> noticeDataList = new ArrayList<>();
        String result = getNoticeJsonConfig();
        if (TextUtils.isEmpty(result)) {
            MyLogger.getLogger(TAG).e("getNotistListBeanFromCache result is empty");
            return null;
        }
        List<DisPlug> noticeData = null;
        // fastjson maps each element of the cached array to a DisPlug; the result is copied into a
        // fresh list.
        noticeData = JSONArray.parseArray(result, DisPlug.class);
        if (noticeData != null && !noticeData.isEmpty()) {
            noticeDataList.addAll(noticeData);
        }
        MyLogger.getLogger(TAG).d("getNotistListBeanFromCache size:" + noticeDataList.size());
        return noticeDataList;
    }

    public void clearDisplug(long appId) {
        MyLogger.getLogger(TAG).d("clear Displug");
        // Nothing is written when the cache is empty or no app has the given appId.
        final List<DisPlug> noticeDataList = getNotistListBeanFromCache();
        if (noticeDataList != null && !noticeDataList.isEmpty()) {
            for (DisPlug plug : noticeDataList) {
                // Only the first matching app is cleared. The zeroed count is written to the grpc
                // notice cache that getUnreadCount reads and to the merged configuration.
                if (plug.appId == appId) {
                    plug.appUnreadCount = 0;
                    String httpJsonConfig = NoticeManager.this.getHttpJsonConfig();
                    // The whole list, with the one count zeroed, is serialized back with fastjson
                    // and replaces the grpc cache.
                    String noticeJsonConfig = JSON.toJSONString(noticeDataList);
                    setNoticeJSONConfig(noticeJsonConfig);
                    String fixData = mergerPlugJsonObject(httpJsonConfig, noticeJsonConfig);
                    if (!TextUtils.isEmpty(fixData)) {
                        saveData(fixData);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Merges the two stored raw caches; null when either is missing or not of the shape the merge
     * expects.
     */
    private String fixData(){
        String httpJsonConfig = NoticeManager.this.getHttpJsonConfig();
        String noticeJsonConfig = NoticeManager.this.getNoticeJsonConfig();
        return mergerPlugJsonObject(httpJsonConfig, noticeJsonConfig);
    }

    /**
     * 设置插件的位置和可见状态
     * @param type 插件类型
     * @param apps 插件列表
     */
    private void setPlugPostion(int type, org.json.JSONArray apps) throws JSONException{
        // Copies stored postion and visibility onto each app object of the given type; a null
        // array counts as empty.
        int len = apps == null ? 0 : apps.length();
        // getConfig depends only on the current user and corporation, so reading it through
        // getInstance gives the same entry this instance would read.
        String config = getInstance().getConfig();
        // Before the first saveData no configuration is stored, and the arrays keep whatever
        // postion and visibility they already carry.
        if (TextUtils.isEmpty(config)) {
            MyLogger.getLogger(TAG).e("setPlugPostion ,local config is empty!");
        }else{
            for (int i = 0; i < len; i++) {
                org.json.JSONObject jsonObject = apps.getJSONObject(i);
                if (jsonObject != null) {
                    // Looks up the stored plug by type and id; optLong gives 0 for an element
                    // without id. A match is written into the object in place, so the caller's
                    // array and its parent object see it.
                    DisPlug plug = DisPlugManager.getDisPlugByAppId(config, type,
                            jsonObject.optLong("id"));
                    if (plug != null) {
                        jsonObject.put("postion", plug.postion);
                        jsonObject.put("visibility", plug.visibility);
                    }
                }
            }
        }
    }

    /**
     * Applies stored positions to individualApp as type 2 and to corporationApp and the notice
     * array as type 3, then replaces corporationApp with JSONUtils.mergeCorpArray of the two.
     */
    private String mergerPlugJsonObject(String httpStr, String grpcStr){
        MyLogger.getLogger(TAG).d("mergerPlugJsonObject");
        MyLogger.getLogger(TAG).json("httpStr", httpStr);
        MyLogger.getLogger(TAG).json(",grpcStr", grpcStr);
        // The merge needs an object string and an array string; anything else returns null and
        // callers skip saving.
        if (TextUtils.isEmpty(httpStr) || TextUtils.isEmpty(grpcStr)
                || !httpStr.startsWith("{")
                || !grpcStr.startsWith("[")) {
            return null;
        }

        String fixJSON = null;
        try {
            org.json.JSONObject httpObj = new org.json.JSONObject(httpStr);
            if (httpObj != null) {
                org.json.JSONArray gonggaoArr = new org.json.JSONArray(grpcStr);
                if (gonggaoArr != null){
                    //只是保证个人应用的postsion和visibility是最新的
                    org.json.JSONArray indv_apps = httpObj.optJSONArray("individualApp");
                    if (indv_apps != null) {
                        setPlugPostion(2, indv_apps);
                    }

                    org.json.JSONArray corp_apps = httpObj.optJSONArray(
                            "corporationApp");
                    // Without corporationApp, or when mergeCorpArray returns null, fixJSON stays
                    // null and nothing is saved, even though individualApp was already updated in
                    // place.
                    if (corp_apps != null) {
                        setPlugPostion(3, corp_apps);
                        setPlugPostion(3, gonggaoArr);
                        org.json.JSONArray fixAppsArray = JSONUtils.mergeCorpArray(corp_apps, gonggaoArr);
                        if (fixAppsArray != null) {
                            httpObj.put("corporationApp", fixAppsArray);
                            fixJSON = httpObj.toString();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error is only logged, and the method returns null.
            e.printStackTrace();
        }

        return fixJSON;
    }

    /**
     *
     * @param httpStr http网络请求返回的可能为null值，
     * @param grpcStr grpc/本地，不同，考虑合并。
     */
    @Deprecated
    private String getFixStr(String httpStr, String grpcStr) {
        // Older merge: unlike mergerPlugJsonObject it keeps an HTTP object without corporationApp
        // by inserting the notice array there, joins arrays with JSONUtils.joinJSONArray, and
        // applies no positions to the notice array.
        MyLogger.getLogger(TAG).d("getFixStr,httpStr:" + httpStr + ",grpcStr:" + grpcStr);
        if (TextUtils.isEmpty(httpStr) || TextUtils.isEmpty(grpcStr)) {
            return null;
        }

        String fixJSON = null;
        if (!TextUtils.isEmpty(httpStr) && httpStr.startsWith("{")) {
            // fixJSON is set to the raw HTTP string first, so a JSONException below returns the
            // response unmerged.
            fixJSON = httpStr;
            try {
                org.json.JSONObject httpObj = new org.json.JSONObject(httpStr);
                if (TextUtils.isEmpty(grpcStr) || httpObj == null) {
                    return fixJSON;
                }

                org.json.JSONArray gonggaoArr = new org.json.JSONArray(grpcStr);
                if (gonggaoArr == null) {
                    return fixJSON;
                }

                //只是保证个人应用的postsion和visibility是最新的
                org.json.JSONArray indv_apps = httpObj.optJSONArray("individualApp");
                if (indv_apps != null) {
                    setPlugPostion(2, indv_apps);
                }

                org.json.JSONArray corp_apps = httpObj.optJSONArray(
                        "corporationApp");
                if (corp_apps == null) {
                    httpObj.put("corporationApp", gonggaoArr);
                    fixJSON = httpObj.toString();
                } else {
                    setPlugPostion(3, corp_apps);
                    String joinAppsJSON = JSONUtils.joinJSONArray(corp_apps, gonggaoArr);
                    if (joinAppsJSON != null) {
                        org.json.JSONArray fixAppsArray = new org.json.JSONArray(joinAppsJSON);
                        httpObj.put("corporationApp", fixAppsArray);
                        fixJSON = httpObj.toString();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(grpcStr) && grpcStr.startsWith("[")) {
            //仅仅保存网关
            try {
                // Reached only when the HTTP string is not an object; the result then wraps the
                // notice array alone under corporationApp.
                org.json.JSONArray gonggaoArr = new org.json.JSONArray(grpcStr);
                if (gonggaoArr != null) {
                    org.json.JSONObject fixObj = new org.json.JSONObject().put("corporationApp", gonggaoArr);
                    fixJSON = fixObj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return fixJSON;
    }

    /**
     * Sets the merged configuration on the login corporation object, then saves it; an empty
     * string does nothing.
     */
    public void saveData(String data) {
        if (!TextUtils.isEmpty(data)) {
            MyLogger.getLogger(TAG).d("save ConfigInfo:");
            AccountManager.getInstance().getAccount().getLoginCorporation().setConfigInfo(data);
            //保存位置和可见状态
            final String exist_config = getConfig();
            // Only when no configuration is stored yet are initial positions assigned by index;
            // otherwise data is saved as given, with the positions the merge copied from the
            // stored configuration.
            if (TextUtils.isEmpty(exist_config)) {
                MyLogger.getLogger(TAG).d("save ConfigInfo,init the sort");
                JSONObject jsonObject = JSONObject.parseObject(data);

                //设置individual
                JSONArray individual = jsonObject.getJSONArray("individualApp");
                for (int i = 0; individual != null && i < individual.size(); i++) {
                    JSONObject obj = individual.getJSONObject(i);
                    if (obj == null || obj.isEmpty()) {
                        MyLogger.getLogger(TAG).e("save ConfigInfo ，individual error，obj：" + obj);
                        continue;
                    }
                    // The first four individual apps are visible at positions 0 to 3; later ones
                    // are hidden and numbered from 0 again, so index 6 gets postion 2, hidden.
                    // Skipped empty entries still use up their index.
                    if (i < 4) {
                        obj.put("postion", i);
                        obj.put("visibility", true);
                    } else {
                        obj.put("postion", i - 4);
                        obj.put("visibility", false);
                    }
                }
                //设置corporation
                JSONArray corporation = jsonObject.getJSONArray("corporationApp");
                for (int i = 0; i < corporation.size(); i++) {
                    JSONObject obj = corporation.getJSONObject(i);
                    if (obj == null || obj.isEmpty()) {
                        MyLogger.getLogger(TAG).e("save ConfigInfo ，corporation error，obj：" + obj);
                        continue;
                    }
                    // Corporation apps use a limit of twelve: index 13 gets postion 1 and is
                    // hidden.
                    if (i < 12) {
                        obj.put("postion", i);
                        obj.put("visibility", true);
                    } else {
                        obj.put("postion", i - 12);
                        obj.put("visibility", false);
                    }
                }
                saveConfig(jsonObject.toJSONString());
            } else {
                saveConfig(data);
            }
        }
    }

    /**
     * Writes under displugs_configuration_ plus the corporation id, the entry read by getConfig
     * and through it by setPlugPostion.
     */
    private void saveConfig(String config) {
        MyLogger.getLogger(TAG).d("saveConfig to sp");
        MyLogger.getLogger(TAG).json(null, config);
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        MyLogger.getLogger(TAG).d("saveConfig, userId:" + userId + ",cid:" + corp);
        SharedAccountPrefUtil.putString(userId, "displugs_configuration_" + corp, config);
    }

    /**
     * Returns an empty string when nothing has been saved for the current user and corporation,
     * which saveData treats as the first save.
     */
    public String getConfig() {
        IMain mIMainModule = MediatorHelper.getModuleApi(IMain.class);
        Long corp = mIMainModule.getCid();
        String userId = AccountManager.getInstance().getAccount().getUserId();
        MyLogger.getLogger(TAG).d("getConfig, userId:" + userId + ",cid:" + corp);
        return SharedAccountPrefUtil.getString(userId, "displugs_configuration_" + corp, "");
    }
}
