/*
 * Sends the app's REST calls through one shared static client and builds the server paths they
 * use. The get, post, put and delete wrappers all pass into httpWithVerifToken. It creates the
 * client on first use through init and holds requests back while AccountManager reports a token
 * refresh. It then picks each request's headers under the client's lock and wraps the caller's
 * handler so that 401 and 402 errors can trigger a token refresh, a logout or a corporation
 * reload. getAbsoluteUrl resolves relative paths against base fields that init rewrites, so a path
 * resolved before the first request uses the initial base.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.discover.manager.DiscoversMgr;
import com.evrerel.ercs.yqx.ex.AsyncHttpClientEx;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.Base64;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.UUID;

import org.apache.http.Header;

public class HttpEqClient {

    /**
     * The base for relative paths; init overwrites it, so this initial value holds only until the
     * first request through httpWithVerifToken.
     */
    public static String HTTP_APP_SERVER = "203.0.113.10:8080";
    /**
     * Copies the initial server value at class load; init rebuilds it from the new server, and
     * getAbsoluteUrl uses it for every path containing HTTPWORKMOMENT.
     */
    public static String HTTP_CIRCLE_URL = HTTP_APP_SERVER;
    /**
     * Path segment inserted between the server and each attendance path; the Attendance builders
     * refill it from DiscoversMgr only when it is null.
     */
    public static String HTTP_ATTENDANCE_URL = "nercs-signin";
    public static final String HTTPOAUTH = "/login/";  //登录服务器地址
    public static final String HTTPRES = "/neas/v1/";
    public static final String HTTPWORKMOMENT = "/service/moment/"; //工作圈地址
    public static final String ATTENDANCEPREFIX = "/attendance/";
    /**
     * Created lazily by httpWithVerifToken; uploadFile and cancelAll never create it, so uploads
     * need an earlier request to have run.
     */
    public static AsyncHttpClientEx client = null;

    /**
     * Runs once, from the first httpWithVerifToken call. It switches both base fields, builds the
     * client with a 60 second timeout and form-encoded Content-Type, then adds a User-Agent built
     * from the manifest channel, device data and the persisted install id.
     */
    private static void init() {
        HTTP_APP_SERVER = "https://api.server.example";
        HTTP_CIRCLE_URL = HTTP_APP_SERVER + "/ecircle_yiqi";
        MyLogger.getLogger().d("HttpEqClient::init, server=" + HTTP_APP_SERVER);
        client = new AsyncHttpClientEx(false, 80, 443);
        client.setTimeout(60000);
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

        ApplicationInfo info = null;
        try {
            PackageManager packageManager = RCSApp.getInstance().getPackageManager();
            info = packageManager.getApplicationInfo(RCSApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Shape is "yiqiapp_<channel>/android/<version>(Android <release>;<model>;<uuid>)"; the
        // "_<channel>" part is left out when the package lookup failed and info stayed null.
        String userAgent = "yiqiapp" + (info != null ? "_" + info.metaData.getString("UMENG_CHANNEL") : "") + "/android/" + "1.1.0" + "." + 40615 + "("
                + "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + getUUID() + ")";
        MyLogger.getLogger().d("HttpEqClient::Application channel is " + info.metaData.getString("UMENG_CHANNEL"));
        MyLogger.getLogger().d("HttpEqClient::userAgent is " + userAgent);
        client.addHeader("User-Agent", userAgent);

    }

    /**
     * Returns one id per install: the first call stores a random UUID plus "_android" under
     * "uuid_android" and commits it synchronously, so later calls, even after a restart, read back
     * the same value.
     */
    public static String getUUID() {
        String key = "uuid_android";
        String uuid = RCSApp.getInstance().getPreferences().getString(key, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString() + "_android";
            RCSApp.getInstance().getPreferences().edit().putString(key, uuid).commit();
        }
        return uuid;
    }

    /**
     * Each of these wrappers only fills in the HTTP method and a zero If-Modified-Since, which
     * means the header is not sent, and leaves compression off unless isCompress is passed.
     */
    static public void put(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.PUT, url, 0, params, responseHandler);
    }


    static public void get(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.GET, url, 0, params, responseHandler);
    }

    static public void get(String url, RequestParams params, long IfModifiedSince, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.GET, url, IfModifiedSince, params, responseHandler);
    }

    static public void get(String url, RequestParams params, long IfModifiedSince, TextHttpResponseHandler responseHandler, boolean isCompress) {
        httpWithVerifToken(HttpType.GET, url, IfModifiedSince, params, responseHandler, isCompress);
    }

    static public void post(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.POST, url, 0, params, responseHandler);
    }

    static public void post(String url, RequestParams params, long IfModifiedSince, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.POST, url, IfModifiedSince, params, responseHandler);
    }

    static public void delete(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.DELETE, url, 0, params, responseHandler);
    }

    private static void httpWithVerifToken(final HttpType httpType, final String url, final long IfModifiedSince, final RequestParams requestParams, final TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(httpType, url, IfModifiedSince, requestParams, responseHandler, false);
    }

    /**
     * Order matters here: the client must exist before anything else, held requests must return
     * before any header is touched, and headers for this requestId must be in place before the
     * client call that sends the request.
     */
    public static void httpWithVerifToken(final HttpType httpType, final String url, final long IfModifiedSince, final RequestParams requestParams, final TextHttpResponseHandler responseHandler, final boolean isCompress) {
        if (client == null) {
            init();
        }

        // While a refresh is under way every call except the token request itself is handed to
        // saveHttp with all its arguments and nothing is sent now; the token request must pass, or
        // the refresh could never finish.
        if (!url.equals(Account.OAUTH_TOKEN) && AccountManager.getInstance().isRefreshToken()) {
            MyLogger.getLogger().d("HttpEqClient:: is refreshToken, save http");
            AccountManager.getInstance().saveHttp(httpType, url, requestParams, IfModifiedSince, responseHandler, isCompress);
            return;
        }

        final RequestParams params;
        // A null params object is replaced by an empty one so that requestId generation, logging
        // and the query checks below never see null.
        if (requestParams == null) {
            params = new RequestParams();
        } else {
            params = requestParams;
        }
        // This id keys the per-request headers set below, so the same params object must reach the
        // client call that follows.
        final String requestId = client.generateRequestId(params);
        MyLogger.getLogger().d("HttpEqClient::" + httpType + "::url::start, " + AsyncHttpClient.getUrlWithQueryString(true, getAbsoluteUrl(url), params) + "; IfModifiedSince=" + IfModifiedSince);
        final RequestParams finalParams = params;
        // Wraps the caller's handler so that token, grant and licence errors are handled here
        // first; every other outcome is passed straight on to responseHandler when it is not null.
        TextHttpResponseHandler tokenResponseHandler = new TextHttpResponseHandler() {
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable t) {
                MyLogger.getLogger().e("HttpEqClient-onFailure::" + httpType + "::onFailure::back, " + AsyncHttpClient.getUrlWithQueryString(false, getAbsoluteUrl(url), finalParams) + " [" + statusCode + "]" + responseString);
                // An empty body skips all error parsing; a body that is not JSON throws into the
                // catch below, and both cases end at the plain forward at the bottom.
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        JSONObject errorInfo = JSONObject.parseObject(responseString);


                        // For invalid_token the call is always saved for replay. Only the first
                        // caller starts autoRefreshAccessToken; calls that fail while a refresh is
                        // already running just join the saved queue, so one 401 storm causes one
                        // refresh.
                        if (statusCode == 401) { // token error
                            if ("invalid_token".equals(errorInfo.getString("error"))) {
                                MyLogger.getLogger().d("invalid_token error, so want to get new access token");
                                //refresh token
                                if (AccountManager.getInstance().isRefreshToken()) {
                                    AccountManager.getInstance().saveHttp(httpType, url, finalParams, IfModifiedSince, responseHandler, isCompress);
                                    return;
                                } else {
                                    AccountManager.getInstance().saveHttp(httpType, url, finalParams, IfModifiedSince, responseHandler, isCompress);
                                    AccountManager.getInstance().autoRefreshAccessToken();
                                    return;
                                }
                            } else if ("invalid_grant".equals(errorInfo.getString("error"))) {
                                MyLogger.getLogger().d("invalid_grant error, so want to logout");
                                if (responseHandler != null)
                                    responseHandler.onFailure(statusCode, headers, responseString, t);
                                //logout
                                LoginManager.getInstance().logOut(RCSApp.getInstance());
                                return;
                            }
                        } else if (statusCode == 402) {
                            if ("license_expired".equals(errorInfo.getString("error"))) {
                                MyLogger.getLogger().e("HttpEqClient status code is 402,and license expired,the error info is :" + errorInfo);
                                LoginManager.getInstance().getCorporationInfo(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                                if (responseHandler != null) {
                                    responseHandler.onFailure(statusCode, headers, responseString, t);
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        MyLogger.getLogger().e("httpWithVerifToken Exception ", e);

                    }
                }
                // Reached for every failure not handled above: other status codes, other error
                // values, an empty body, or a parse exception.
                MyLogger.getLogger().d("httpWithVerifToken responseHandler is null ? " + (responseHandler == null));
                if (responseHandler != null)
                    responseHandler.onFailure(statusCode, headers, responseString, t);
            }

            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger().d("HttpEqClient-onSuccess::" + httpType + "::onSuccess::back, " + AsyncHttpClient.getUrlWithQueryString(false, getAbsoluteUrl(url), finalParams) + " [" + statusCode + "]" + ",responseHander is null:" + (responseHandler == null));


                if (responseHandler != null)
                    responseHandler.onSuccess(statusCode, headers, responseString);
            }

            // With isCompress the raw bytes go to the caller untouched, so a gzip body is never
            // decoded as text. Otherwise the TextHttpResponseHandler superclass decodes the bytes
            // and calls the String onSuccess above.
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {

                if (isCompress) {
                    if (responseHandler != null)
                        responseHandler.onSuccess(statusCode, headers, responseString);
                } else {
                    super.onSuccess(statusCode, headers, responseString);
                }
            }
        };

        // This block holds the client's lock while one request's headers are chosen. The send
        // happens after the lock is released and the headers are read only when a worker thread
        // runs the request, so Authorization is kept per requestId (like If-Modified-Since below)
        // and not on the shared client, where a later request would overwrite it first.
        synchronized (client) {
            // Verify-code calls and phone lookups (any url containing "users?phone=") drop
            // Authorization from the shared client headers; Account.VERIFY has the same value as
            // Message.VERIFY_CODE, so either constant matches.
            if (url.equals(Message.VERIFY_CODE) || url.contains(Account.REGISTER_VERIFY)) {
                client.removeHeader("Authorization");
            } else {
                // Basic credential for client-level calls, made from a fixed client string encoded
                // without line breaks.
                String BasicBase = Base64.encodeToString("YOUR_CLIENT_ID:".getBytes(), Base64.NO_WRAP);

                // The token endpoint, and registration only when POSTed, authenticate the app
                // rather than a user, so they always use Basic even when an access token exists.
                if (url.equals(Account.OAUTH_TOKEN) || (url.equals(Account.REGISTER) && httpType == HttpType.POST)) {
                    client.addSpecHead(requestId, "Authorization", "Basic " + BasicBase);
                } else {
                    String token = AccountManager.getInstance().getAccess_token();
                    // Without an access token, for example before the first login, a user call
                    // falls back to Basic rather than sending "Bearer " with nothing after it.
                    if (TextUtils.isEmpty(token)) {
                        client.addSpecHead(requestId, "Authorization", "Basic " + BasicBase);
                    } else {
                        client.addSpecHead(requestId, "Authorization", "Bearer " + AccountManager.getInstance().getAccess_token());
                    }
                }

            }
            // The value is sent as the raw decimal of the long, e.g. 1234 becomes "1234", not as
            // an HTTP date; a value of 0 or less clears any entry left for this id.
            if (IfModifiedSince > 0) {
                client.addSpecHead(requestId, "If-Modified-Since", String.valueOf(IfModifiedSince));
            } else {
                client.removepecHead(requestId, "If-Modified-Since");
            }
            // Compressed calls declare a gzip octet-stream body and accept gzip back. Uncompressed
            // calls reset the shared Content-Type to form encoding, which a compressed call or
            // uploadFile may have changed.
            if (isCompress) {
                client.addSpecHead(requestId, "Content-Type", "application/octet-stream");
                client.addSpecHead(requestId, "Accept-Encoding", "gzip");
                client.addSpecHead(requestId, "Content-Encoding", "gzip");
            } else {
                client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            }
        }

        // Only the GET call is wrapped in a catch; an exception from the POST, DELETE or PUT calls
        // reaches the caller of httpWithVerifToken.
        if (httpType == HttpType.GET)
            try {
                client.get(getAbsoluteUrl(url), params, tokenResponseHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else if (httpType == HttpType.POST) {
            String newUrl = url;
            // The id is appended only when the url has no query yet and params carry a
            // KEY_REQUSTID entry; e.g. "/neas/v1/logs" with that entry becomes
            // "/neas/v1/logs?KEY_REQUSTID=<id>".
            if (!url.contains("?") && params.has("KEY_REQUSTID")) {
                newUrl = newUrl + "?KEY_REQUSTID=" + requestId;
            }
            client.post(getAbsoluteUrl(newUrl), params, tokenResponseHandler);
        } else if (httpType == HttpType.DELETE) {
            client.delete(getAbsoluteUrl(url), params, tokenResponseHandler);
        } else if (httpType == HttpType.PUT) {
            // A PUT also sends its params in the body, so its id goes into the query as for POST;
            // without it the request would go out without its Authorization.
            String putUrl = url;
            if (!url.contains("?") && params.has("KEY_REQUSTID")) {
                putUrl = putUrl + "?KEY_REQUSTID=" + requestId;
            }
            client.put(getAbsoluteUrl(putUrl), params, tokenResponseHandler);
        }
    }

    /**
     * Builds a full URL with the current base; changing the time value changes the query, e.g. uid
     * "u1", time 5 gives "<server>/neas/v1/users/u1/avatar?timetemp=5".
     */
    public static String getUerHeadUrl(String uid, long avatarUpdateTime) {
        return getAbsoluteUrl("/neas/v1/users/" + uid + "/avatar" + "?timetemp=" + avatarUpdateTime);
    }

    @IgnoreAopLog
    public static String getAbsoluteUrl(String relativeUrl) {
        if (!relativeUrl.startsWith("http://") && !relativeUrl.startsWith("https://")) {
            if (relativeUrl.contains(HTTPWORKMOMENT)) {
                relativeUrl = HTTP_CIRCLE_URL + relativeUrl;
            } else {
                relativeUrl = HTTP_APP_SERVER + relativeUrl;
            }
        }
        return relativeUrl;
    }

    /**
     * These builders use "%1s", a plain string with a minimum width of 1 rather than a positional
     * index, so corpId 42 gives "/neas/v1/corps/42/statistics"; a null Long formats as "null".
     */
    public static String getAppsUnreadsUrl(Long corpId) {
        return String.format(Apps.APPS_UNREADS, corpId);
    }

    public static String getUserInfoUrl(String userIds) {
        // Returns a relative path, e.g. "42" gives "/neas/v1/users/42"; the caller's request
        // resolves it later.
        return HTTPRES + "users/" + userIds;
    }

    public static String getUserQuitCorpUrl(Long corpId) {
        return String.format(User.USER_QUIT_CORP, corpId);
    }

    public static String getDeleteCorpUrl(Long corpId) {
        return String.format(Corporation.DELETE_CORP, corpId);
    }

    public static String getDeleteUserUrl(Long corpId, String user_id) {
        return String.format(User.USER_DELETE_FROM_CROP, corpId, user_id);
    }

    /**
     * CHECK_UPDATE has no placeholder, so String.format ignores versionName and this always
     * returns "/neas/v1/versions".
     */
    public static String getCheckUpdateUrl(String versionName) {
        return String.format(Version.CHECK_UPDATE, versionName);
    }

    public static String getEndConferenceUrl(String url) {
        return String.format(TeleConference.END_CONFERENCE, url);
    }

    public static String getConferenceDetail(String url) {
        return String.format(TeleConference.CONFERENCE_MEMBER_DETAIL, url);
    }

    public static String getAddConfMemberUri(String string) {
        return String.format(TeleConference.ADD_CONFERENCE_MEMBER, string);
    }

    public static String getConferenceStatistics(Long corpId) {
        return String.format(TeleConference.CONFERENCE_STATISTICS, corpId);
    }

    /**
     * The primitive is boxed before formatting, so corpId 7 gives "/neas/v1/corps/7/licenses".
     */
    public static String getGrentCorpUrl(long corpId) {
        return String.format(Corporation.GRENT_CORP, Long.valueOf(corpId));
    }

    public static String getFrequencyContactUrl(long corpId) {
        return String.format(Corporation.FREQUENCY_CONTACT, Long.valueOf(corpId));
    }

    // ======================= URL ======================== //

    public static class Account {

        /**
         * httpWithVerifToken compares urls against this by equality to let the token call pass
         * during a refresh and to choose Basic authorization.
         */
        public static final String OAUTH_TOKEN = HTTPOAUTH + "oauth/token";
        public static final String REGISTER = HTTPRES + "users";
        public static final String VERIFY = HTTPRES + "msgs/verify_code";
        public static final String GROUPS = HTTPRES + "users/grouping";
        /**
         * Ends in "?phone=", so callers append the number, and httpWithVerifToken detects these
         * calls with contains rather than equals.
         */
        public static final String REGISTER_VERIFY = HTTPRES + "users?phone=";
        public static final String USER = HTTPRES + "user";
        public static final String PORTRAIT = "/neas/v1/user/avatar";
        public static final String HEARTBEAT = HTTPRES + "heartbeat";

        /**
         * e.g. corpId 3 gives "/neas/v1/corps/3/users".
         */
        public static final String getUserUrl(long corpId) {
            return HTTPRES + "corps/" + corpId + "/users";
        }

        public static String getGroupList(long corpId) {
            return HTTPRES + "user/corps/" + corpId + "/groups";
        }

        public static String getSaveGroup(long corpId, String groupId) {
            return HTTPRES + "corps/" + corpId + "/groups/" + groupId;
        }
    }

    public class Corporation {

        public static final String CORPS = HTTPRES + "corps/";
        public static final String CORP = HTTPRES + "corp/";
        public static final String CREATE_CORPS = HTTPRES + "user/corps/";

        /**
         * Filled by getDeleteCorpUrl; "%1s" takes the id as a string, e.g. 9 gives
         * "/neas/v1/corps/9".
         */
        public static final String DELETE_CORP = HTTPRES + "corps/%1s";

        public static final String USER_CORPS = HTTPRES + "user/corps";
        public static final String LICENSES = HTTPRES + "licenses";
        public static final String USER_LOGIN = HTTPRES + "user/login_corp";
        public static final String GRENT_CORP = HTTPRES + "corps/%1s/licenses";
        public static final String FREQUENCY_CONTACT = HTTPRES + "user/corp/%1s/contacts"; // 常用联系人
    }

    public class Register {
        public static final String APPLY_INVITE_JOIN_IN = "/neas/v1/corps/%1s/users";
    }

    public class User {
        public static final String USER_INFO = HTTPRES + "user";
        public static final String USER_QUIT_CORP = HTTPRES + "user/corps/%1s";
        /**
         * Takes two arguments in order, corp then user: getDeleteUserUrl(4L, "u2") gives
         * "/neas/v1/corps/4/users/u2".
         */
        public static final String USER_DELETE_FROM_CROP = HTTPRES + "corps/%1s/users/%2s";
    }

    public class Apps {
        public static final String APPS_UNREADS = HTTPRES + "corps/%1s/statistics";
    }

    public class Version {
        public static final String CHECK_UPDATE = HTTPRES + "versions";
    }

    /**
     * Sets Bearer Authorization on the shared client headers and removes the shared Content-Type,
     * so the form-encoded type set by init is not sent with the file parts. The url is used as
     * given, without getAbsoluteUrl, and a missing or empty file sends nothing and never calls the
     * handler.
     */
    public static void uploadFile(String path, String url, AsyncHttpResponseHandler responseHandler) throws Exception {
        MyLogger.getLogger(HttpEqClient.class.getName()).d("upload url = " + url);

        client.addHeader("Authorization", "Bearer " + AccountManager.getInstance().getAccess_token());
        client.removeHeader("Content-Type");

        File file = new File(path);
        RequestParams params = new RequestParams();
        params.put("file", file);
        params.put("filename", file.getName());
        if (file.exists() && file.length() > 0) {
            client.post(url, params, responseHandler);
        }

    }

    /**
     * This overload sets no headers of its own, so it goes with the shared client's headers only
     * (no Authorization, which is kept per request), and needs client to exist already. A missing
     * or empty file sends nothing.
     */
    public static void uploadFile(File file, String url, AsyncHttpResponseHandler responseHandler) throws Exception {

        RequestParams params = new RequestParams();
        params.put("content", file);
        if (file.exists() && file.length() > 0) {
            client.post(url, params, responseHandler);
        }
    }

    /**
     * Returns the "error_description" field of a JSON error body, or an empty result when the body
     * is empty, is not a JSON object, or lacks the field, because org.json's getString throws on a
     * missing key.
     */
    public static String getErrorStr(final String response) {
        String errorStr = "";
        if (TextUtils.isEmpty(response)) {
            return errorStr;
        }
        try {
            org.json.JSONObject httpErrorJson = new org.json.JSONObject(response);
            errorStr = httpErrorJson.getString("error_description");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }

    /**
     * Drops the calls saved during a refresh first, so none is replayed, then cancels the requests
     * in flight with interruption; it is safe to call before any request because of the null
     * check.
     */
    public static void cancelAll() {
        MyLogger.getLogger().e("HttpEqclient cancel all request!");
        AccountManager.getInstance().cancelSaveHttp();
        if (client != null) {
            client.cancelAllRequests(true);
        }
    }

    public class Logs {
        public static final String UPLOAD_CRASH_LOG = HTTPRES + "logs";
    }

    public static class Sky {
        /**
         * getSkyFiles and getUploadUrl build the same path, e.g. corpId 3 gives
         * "/neas/v1/corps/3/files"; only the HTTP method the caller picks tells them apart.
         */
        public static String getSkyFiles(long corpId) {
            return HTTPRES + "corps/" + corpId + "/files";
        }

        public static String getPreviewUrl(long corpId) {
            return HTTPRES + "corps/" + corpId + "/preview_files";
        }

        public static String getDownLoadUrl(long corpId, String id) {
            return HTTPRES + "corps/" + corpId + "/files/" + id;
        }

        public static String getUploadUrl(long corpId) {
            return HTTPRES + "corps/" + corpId + "/files";
        }

        public static String getSkyDiskRoomUsed(long corpId) {
            return HTTPRES + "corps/" + corpId + "/corpDirInfo";
        }
    }

    public static class Task {
        /**
         * Corp-scoped builders take the corp id and task-scoped ones take the task id, e.g. taskId
         * 8 gives "/neas/v1/tasks/8/statuses" for getDynamicUrl.
         */
        public static String getUserTask(long corpId) {
            return HTTPRES + "user/corps/" + corpId + "/tasks";
        }

        public static String getSaveTask(long corpId) {
            return HTTPRES + "corps/" + corpId + "/tasks";
        }

        public static String getTaskUpdateUrl(long taskId) {
            return HTTPRES + "tasks/" + taskId;
        }

        public static String getDynamicUrl(long taskId) {
            return HTTPRES + "tasks/" + taskId + "/statuses";
        }
    }

    public class TeleConference {
        public static final String CONFERENCE = "/neas/v1/teleconfs";
        public static final String CONFERENCE_MEMBER_DETAIL = "/neas/v1/teleconfs/%1s";
        public static final String CONFERENCE_STATISTICS = "/neas/v1/corps/%1s/statistics";

        /**
         * 结束会议
         */
        public static final String END_CONFERENCE = HTTPRES + "teleconfs/%1s";

        /**
         * 添加成员
         */
        public static final String ADD_CONFERENCE_MEMBER = HTTPRES + "teleconfs/%1s/members/";
    }

    public class BUSINESSCARD {
        public static final String BUSINESSCARD = HTTPRES + "bizCard";
        /**
         * Unlike the "%1s" constants these use explicit positions; DETAIL needs two arguments and
         * the others one, e.g. format(BUSINESSCARD_LIST, 6) gives "/neas/v1/bizCard/6/all".
         */
        public static final String BUSINESSCARD_DETAIL = HTTPRES + "bizCard/%1$s/%2$s";
        public static final String BUSINESSCARD_LIST = HTTPRES + "bizCard/%1$s/all";
        public static final String BUSINESSCARD_INFO_UPDATE = HTTPRES + "bizCard/%1$s/update";
        public static final String BUSINESSCARD_INFO_COMFIRM = HTTPRES + "bizCard/%1$s/confirm";
        public static final String BUSINESSCARD_INFO_DELETE = HTTPRES + "bizCard/%1$s/delete";
        public static final String BUSINESSCARD_UPLOAD_PHOTO = HTTPRES + "bizCard/%1$s/upload";

    }

    static public class Attendance {
        /**
         * With the initial segment this gives HTTP_APP_SERVER + "/nercs-signin/signin/record". An
         * empty segment drops the extra slash, giving server + "/signin/record". The base is read
         * at call time, so results differ before and after init.
         */
        public static String getAttendanceRecords() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/signin/record";
        }

        public static String getAttendanceSignIn() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/signin/action";
        }

        public static String getAttendanceRules() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/rule/get";
        }

        public static String getTeamStatistics() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/statistics/group";
        }

        public static String getStateList() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/statistics/stateList";
        }

        public static String getMyStatistics() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL)
                    + "/statistics/person";
        }

        public static String getAttendanceSetRule() {
            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = DiscoversMgr.getInstance()
                        .getAttendanceUrl();
            }
            return HTTP_APP_SERVER
                    + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/"
                    + HTTP_ATTENDANCE_URL) + "/rule/set";
        }

    }


    public static class Message {
        /**
         * e.g. corpId 5 gives "/neas/v1/corps/5/msgs/jimao".
         */
        public static String getCreateJImao(long corpId) {
            return HTTPRES + "corps/" + corpId + "/msgs/jimao";
        }

        public static String getJiMaoInfo(long jid) {
            return HTTPRES + "msgs/jimao/" + jid;
        }

        /**
         * Compared by equality in httpWithVerifToken, so a request to exactly this path goes out
         * without Authorization.
         */
        public static final String VERIFY_CODE = HTTPRES + "msgs/verify_code";
        public static final String SEND_SMS_MESSAGE = HTTPRES + "msgs/message";
    }

    /**
     * 工作圈接口相关
     */
    public class Workmoment {
        /**
         * Every path here contains HTTPWORKMOMENT, which is what makes getAbsoluteUrl send it to
         * HTTP_CIRCLE_URL instead of the main server.
         */
        public static final String WORKMOMENT_GET_USER_PHOTO = HTTPWORKMOMENT + "get_user_photo.json";//获取item人物头像
        public static final String WORKMOMENT_GET_USER_TIMELINE = HTTPWORKMOMENT + "get_user_timeline.json"; //请求我的工作圈列表
        public static final String WORKMOMENT_GET_MOMENT_DETAIL = HTTPWORKMOMENT + "share/get_moment_detail.json";
        public static final String WORKMOMENT_GET_PUBLIC_TIMELINE = HTTPWORKMOMENT + "get_public_timeline.json"; //获得更多帖子
        public static final String WORKMOMENT_CREATE_MOMENT = HTTPWORKMOMENT + "create_moment.json"; //发布新帖子
        public static final String WORKMOMENT_DELETE_MOMENT = HTTPWORKMOMENT + "delete_moment.json"; //删除帖子
        public static final String WORKMOMENT_LIKE = HTTPWORKMOMENT + "like.json";
        public static final String WORKMOMENT_GET_LIKE = HTTPWORKMOMENT + "get_like.json";
        public static final String WORKMOMENT_GET_NOTIFY = HTTPWORKMOMENT + "get_notify.json"; //返回通知列表
        public static final String WORKMOMENT_CREATE_COMMENT = HTTPWORKMOMENT + "create_comment.json"; //创建评论
        public static final String WORKMOMENT_DELETE_COMMENT = HTTPWORKMOMENT + "delete_comment.json"; //删除评论
        public static final String WORKMOMENT_GET_COMMENT = HTTPWORKMOMENT + "get_comment.json"; //获取评论
        public static final String WORKMOMENT_GET_UNREAD_NUM = HTTPWORKMOMENT + "get_unread_num.json"; //圈子未读评论数量
    }

    /**
     * httpWithVerifToken compares this value to choose the client's get, post, delete or put call,
     * and to decide whether POST and PUT urls get the KEY_REQUSTID query.
     */
    public enum HttpType {
        POST,
        GET,
        DELETE,
        PUT,
        POST_ENTITY
    }

    public enum RequsetResult {
        DATA_NULL,
        RESPONSE_NULL,
        PARSE_ERROR,
        UNKNOWN_ERROR,
        SUCCESS,
        FAILED,
        DB_ERROR
    }
}
