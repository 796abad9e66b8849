/*
 * Provides the app's static HTTP layer: a lazily built shared AsyncHttpClientEx,
 * relative-to-absolute URL routing, per-request signing headers, and constant or formatted
 * endpoint paths grouped in nested classes. Each request goes through httpWithVerifToken, which
 * adds the param, sign, Authorization and optional cache or compression headers, then wraps the
 * caller's handler. When the server reports code 510, the wrapper queues the request in saveList,
 * raises the refreshToken flag and asks LCGrpcClient to refresh the token. After the refresh,
 * doSaveHttp replays the queue, or failSaveHttp fails every queued handler. While the flag is up,
 * new requests are queued instead of sent.
 */
package com.evrerel.ercs.tech.net.temphttp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.http.MD5;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * All members are static, so the client, the user agent, the refresh flag and the queue are shared
 * by every caller in the process.
 */
public class HttpEqClient {

    public static final int VERSION_CODE = 88888;

    public static final String VERSION_NAME = "1.1.0";
    public static final String ANDROID_CLIENT_ID = "YOUR_ANDROID_CLIENT_ID";

    /**
     * Attendance.initUrl reads this value and may set it to 1, which selects
     * HTTP_ATTENDANCE_URL_TEST; once set to 1 it is never set back here.
     */
    public static int DEBUG = 2;
    public static String SERVICE_CONNECT_DOMAIN = "dev.server.example:9001";
    public static String SERVICE_FILE_DOMAIN = "http://dev.server.example:9002";
    /**
     * Set from the server config when the class loads, without a suffix. init and reInit overwrite
     * it with the server address plus "/ecircle2", and onDestroy sets it to an empty string.
     */
    public static String HTTP_CIRCLE_URL = getHttpAppServer();
    private static final String TAG = "temp HttpEqClient";
    public static final String HTTPOAUTH = "/login/";
    public static final String HTTPWORKMOMENT = "/service/moment/";
    public static final String HTTPRES = "/neas2/v1/";
    public static final String HTTP_ATTENDANCE_URL_TEST = "signin2";
    public static final String HTTP_ATTENDANCE_URL_DEV = "signin2";
    public static final String ATTENDANCEPREFIX = "/attendance/";

    /**
     * Built at most once per process, in init, and kept across onDestroy, so a later init reuses
     * the same agent string.
     */
    private static volatile String userAgent;


    /**
     * Stays null until the first request calls init. onDestroy sets it back to null, so the next
     * request builds a new client and adds its default headers again.
     */
    public static AsyncHttpClientEx client = null;
    
    static IMain application = null;
    /**
     * While true, httpWithVerifToken queues new requests in saveList instead of sending them; the
     * refresh callbacks clear it.
     */
    private static AtomicBoolean refreshToken = new AtomicBoolean(false);
    /**
     * Holds requests waiting for a token refresh, in arrival order. saveHttp adds to it;
     * doSaveHttp, failSaveHttp and cancelSaveHttp empty it.
     */
    private static List<SaveHttpInfo> saveList = new ArrayList<>();

    
    /**
     * Returns an install-wide id kept in the "eq" preferences: a random UUID with "_android"
     * appended, made on first use and written with a synchronous commit, so later calls return the
     * same value.
     */
    public static String getUUID() {
        Context context = LCGrpcClient.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences("eq", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid_android", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString() + "_android";
            sp.edit().putString("uuid_android", uuid).commit();
        }

        return uuid;
    }

    /**
     * Runs only while client is null. It points the circle URL at the current server, creates the
     * client with a 60 second timeout, fetches the IMain module, and sets the default
     * Content-Type, User-Agent and Version headers on the client.
     */
    private static void init() {
    	
    	HTTP_CIRCLE_URL = getHttpAppServer() + "/ecircle2";
        MyLogger.getLogger(TAG).d("HttpEqClient::init, server="+getHttpAppServer());
        if (client == null) {
            client = new AsyncHttpClientEx(false, 9109, 443);
            client.setTimeout(60 * 1000);
        }

        application = MediatorHelper.getModuleApi(IMain.class);
        
        Context context = LCGrpcClient.getInstance().getContext();
        String versionString = "";
        ApplicationInfo appInfo = null;
        try {
            // The channel name comes from the application's meta-data; if the package lookup
            // throws, versionString stays empty and the agent has no channel part.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // Bundle.getString returns null for a missing key, and string concatenation then
                // turns the suffix into "_null".
                versionString = "_" + appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (userAgent == null) {
            synchronized (HttpEqClient.class) {
                // The result reads as a prefix, "_" plus the channel,
                // "/android/1.1.0.88888(Android ", the OS release, ";", the device model, ";" and
                // the getUUID value, then ")".
                userAgent = new StringBuilder().append("yiqiapp").append(versionString).append("/android/").append(VERSION_NAME).append(".")
                        .append(VERSION_CODE).append("(Android ").append(Build.VERSION.RELEASE).append(";").append(Build.MODEL).append(";")
                        .append(getUUID()).append(")").toString();
            }
        }


        // These are client-wide headers, sent with every request, including uploadFile calls,
        // until they are removed or replaced.
        client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        client.addHeader("User-Agent", userAgent);
        client.addHeader("Version", getVersionHeader());

        MyLogger.getLogger(TAG).d("HttpEqClient::Application channel is " + appInfo.metaData.getString("UMENG_CHANNEL"));
        MyLogger.getLogger(TAG).d("HttpEqClient::userAgent is " + userAgent);
    }

    public static enum HttpType {
        POST, GET, DELETE, PUT, POST_ENTITY
    }

    /** The status EQHttpResponseHandler hands on with an answer. */
    public static class RequestResultStatus {
        public static final int Success = 0;
    }

    public static enum RequsetResult {
        DATA_NULL, RESPONSE_NULL, PARSE_ERROR, UNKNOWN_ERROR,SUCCESS,FAILED,DB_ERROR
    }

    public static void put(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.PUT, url, 0, params, responseHandler);
    }

    public static void get(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.GET, url, 0, params, responseHandler);
    }
    
    /**
     * An IfModifiedSince value above 0 is sent as the If-Modified-Since header; 0 means no such
     * header.
     */
    public static void get(String url, RequestParams params,long IfModifiedSince, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.GET, url, IfModifiedSince, params, responseHandler);
    }
    
    /**
     * With isCompress true, the request carries octet-stream and gzip headers instead of the form
     * Content-Type.
     */
    public static void get(String url, RequestParams params,long IfModifiedSince, TextHttpResponseHandler responseHandler,boolean isCompress) {
        httpWithVerifToken(HttpType.GET, url, IfModifiedSince, params, responseHandler, isCompress);
    }

    public static void post(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.POST, url, 0, params, responseHandler);
    }
    
    public static void post(String url, RequestParams params, long IfModifiedSince, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.POST, url, IfModifiedSince, params, responseHandler);
    }

    public static void delete(String url, RequestParams params, TextHttpResponseHandler responseHandler) {
        httpWithVerifToken(HttpType.DELETE, url, 0, params, responseHandler);
    }



    /**
     * Plain-request overload: isCompress is always false.
     */
    private static void httpWithVerifToken(final HttpType httpType, final String url, long IfModifiedSince, RequestParams requestParams,
    		final TextHttpResponseHandler responseHandler) {
    	httpWithVerifToken(httpType, url, IfModifiedSince, requestParams, responseHandler, false);
	}

    /**
     * Signs the request, sets its headers, and sends it through a wrapper handler that checks for
     * expired-token answers before the caller's handler is called. The caller's handler gets
     * exactly the callback the wrapper passes on, or none while the request waits in the queue.
     */
    public static void httpWithVerifToken(final HttpType httpType, final String url, long IfModifiedSince, RequestParams requestParams,
                                   final TextHttpResponseHandler responseHandler,boolean isCompress) {

        final RequestParams params1;
        // A null params argument becomes an empty RequestParams, so the URL logging and the has()
        // checks below never see null.
        if (requestParams == null) {
            params1 = new RequestParams();
        } else {
            params1 = requestParams;
        }
        // Lazy start: the first request, or the first one after onDestroy, builds the client.
        if (client == null) {
            init();
        }

        // During a refresh, the request is stored with its original, possibly null, params and the
        // caller gets no callback yet. doSaveHttp later sends it again through this method, or
        // failSaveHttp reports the refresh failure to its handler.
        if (HttpEqClient.refreshToken.get()) {
            MyLogger.getLogger(TAG).e("Token is refreshing, save http,return");
            saveHttp(httpType, url, requestParams, IfModifiedSince, responseHandler, isCompress);
            return;
        }


        // Sits between the network and the caller. It catches 510 answers and turns them into a
        // queued retry; the caller's handler receives every other outcome.
        TextHttpResponseHandler tokenResponseHandler=new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).e("HttpEqClient-onFailure::" + httpType + "::onFailure::back, " + AsyncHttpClient.getUrlWithQueryString(false, getAbsoluteUrl(url), params1) + " [" + statusCode + "]" + responseString);

                // The body is parsed only when present. A body that is not JSON throws, is logged
                // by the catch below, and then goes to the plain failure path.
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        JSONObject errorInfo = JSONObject.parseObject(responseString);
                        // A 401 with error "invalid_grant" and a 402 with error "license_expired"
                        // go straight to the caller with a log line. Other 401 or 402 bodies reach
                        // the caller by the same call after the if-chain, so only the logging
                        // differs.
                        if (statusCode == 401) {
                            String error = errorInfo.getString("error");
                            if("invalid_grant".equals(error)){
                                MyLogger.getLogger(TAG).d("invalid_grant error, so want to logout");
                                if (responseHandler != null) {
                                    responseHandler.onFailure(statusCode, headers, responseString, throwable);
                                }
                                return;
                            }
                        }else if (statusCode==402) {
                            String error = errorInfo.getString("error");
                            if("license_expired".equals(error)){
                                MyLogger.getLogger(TAG).e("HttpEqClient status code is 402,and license expired,the error info is :" + errorInfo);
                                if (responseHandler != null) {
                                    responseHandler.onFailure(statusCode, headers, responseString, throwable);
                                }
                                return;
                            }
                        }else if(statusCode == 510){
                            MyLogger.getLogger(TAG).e("onFailure,510, token out of time error, so want to get new access token");
                            handleTokenOutOfDate(httpType, url, params1, IfModifiedSince,  responseHandler, isCompress);
                            return;

                        }
                    }catch (Exception e) {
                        MyLogger.getLogger(TAG).e("httpWithVerifToken Exception ", e);
                    }
                }

                MyLogger.getLogger(TAG).e("httpWithVerifToken onFailure responseHandler is null ? " + (responseHandler == null));
                if (responseHandler != null) {
                    responseHandler.onFailure(statusCode, headers, responseString, throwable);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("HttpEqClient-onSuccess::" + httpType + "::onSuccess::back, " + AsyncHttpClient.getUrlWithQueryString(false, getAbsoluteUrl(url), params1) + " [" + statusCode + "],responseHander is null:" + (responseHandler == null));
                if (!TextUtils.isEmpty(responseString)) {
                    try {
                        MyLogger.getLogger(TAG).d("onSuccess ,responseString:" + responseString);
                        org.json.JSONObject resultObject = new org.json.JSONObject(responseString);
                        // A 2xx answer can also carry errcode "510" in its JSON body. optString
                        // gives "" when the key is absent, so the equals call cannot throw.
                        if (resultObject.optString("errcode").equals("510")) {
                            MyLogger.getLogger(TAG).e("onSuccess ,however 510,token out of time");
                            handleTokenOutOfDate(httpType, url, params1, IfModifiedSince, responseHandler, isCompress);
                            return;
                        }
                    } catch (JSONException e) {
                        MyLogger.getLogger(TAG).w("ignore jsonerror " );
                    }
                }

                if (responseHandler != null) {
                    responseHandler.onSuccess(statusCode, headers, responseString);
                }
            }
        };

        // Signature inputs: the current time and CommonUtils.getUUID(), which is a different
        // method from this class's getUUID. The base64 JSON of both goes in the "param" header,
        // and its salted MD5 goes in "sign".
        long timestap = CommonUtils.getCurrentTime();
        String uuid = CommonUtils.getUUID();
        String base64_sign = generateParamValue(timestap, uuid);
        String md5_sign = generateMd5Value(base64_sign);
        // Locking on the shared client keeps request-id creation, header setup and dispatch for
        // one request from interleaving with another thread's.
        synchronized (client) {
            // The headers added below are passed to the client together with this id.
            String reqId = client.generateRequestId(params1);

            client.addSpecHead(reqId, "param", base64_sign);
            client.addSpecHead(reqId, "sign", md5_sign);

            // The stored token is sent as the Authorization value exactly as UserInfoSP returns
            // it, with nothing added in front.
            String access_token = UserInfoSP.getToken();
            client.addSpecHead(reqId, "Authorization", access_token);

            MyLogger.getLogger(TAG).d("HttpEqClient::" + httpType + "::url::start, " + AsyncHttpClient.getUrlWithQueryString(true, getAbsoluteUrl(url), params1)+"; IfModifiedSince="+IfModifiedSince);
            if (IfModifiedSince > 0) {
	            client.addSpecHead(reqId, "If-Modified-Since", String.valueOf(IfModifiedSince));
	        } else {
	        	// Removed when not wanted, so a value used by an earlier request with the same id
	        	// is not resent.
	        	client.removepecHead(reqId, "If-Modified-Since");
	        }
            
            if (isCompress) {
            	client.addSpecHead(reqId, "Content-Type", "application/octet-stream");
            	client.addSpecHead(reqId, "Accept-Encoding", "gzip");
            	client.addSpecHead(reqId, "Content-Encoding", "gzip");
            } else {
            	// The compressed branch does not touch this client-wide header. This line puts the
            	// form type back, for example after uploadFile removed it.
            	client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            }
           
            if (httpType == HttpType.GET) {
                // If an exception is thrown while a GET is being started, it is printed and the
                // method returns without calling any handler.
                try {
                    client.get(getAbsoluteUrl(url), params1, tokenResponseHandler);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (httpType == HttpType.POST) {
            	String postUrl = url;
                // For POST, DELETE and PUT, when params contain KEY_REQUSTID and the URL has no
                // query yet, the request id is added to the query. For example, "/neas2/v1/users"
                // becomes "/neas2/v1/users?KEY_REQUSTID=" plus the id. A URL that already has "?"
                // is left as it is.
                if (!url.contains("?") && params1.has("KEY_REQUSTID")) {
                	postUrl += "?KEY_REQUSTID=" + reqId;
                }
                client.post(getAbsoluteUrl(postUrl), params1, tokenResponseHandler);
            } else if (httpType == HttpType.DELETE) {
            	String deleteUrl = url;
                if (!url.contains("?") && params1.has("KEY_REQUSTID")) {
                	deleteUrl += "?KEY_REQUSTID=" + reqId;
                }
                client.delete(getAbsoluteUrl(deleteUrl), params1, tokenResponseHandler);
            }else if (httpType == HttpType.PUT) {
                String putUrl = url;
                if (!url.contains("?") && params1.has("KEY_REQUSTID")) {
                    putUrl += "?KEY_REQUSTID=" + reqId;
                }
                client.put(getAbsoluteUrl(putUrl), params1, tokenResponseHandler);
            }
        }
    }



    /**
     * The order matters. The request is queued before the flag is set, and the flag is set before
     * the refresh starts, so requests arriving during the refresh wait behind this one. The
     * callback lowers the flag before replaying, because a replay made while the flag is still up
     * would only be queued again.
     */
    private static void handleTokenOutOfDate(final HttpType httpType, final String url, final RequestParams params, final long IfModifiedSince, final TextHttpResponseHandler responseHandler, boolean isCompress) {
        saveHttp(httpType, url, params, IfModifiedSince, responseHandler, isCompress);
        refreshToken.set(true);
        LCGrpcClient.getInstance().refreshTokenAndLogin(new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                MyLogger.getLogger(TAG).e("doSaveHttp");
                HttpEqClient.refreshToken.set(false);
                doSaveHttp();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                MyLogger.getLogger(TAG).e("failSaveHttp");
                HttpEqClient.refreshToken.set(false);
                // When the refresh fails with CONNECT_TOKEN_REFRESHING, the queued requests stay
                // in saveList and their handlers are not called here.
                if (code != LCError.CONNECT_TOKEN_REFRESHING.getValue()) {
                    failSaveHttp(code, null, errorMsg, null);
                }
            }
        });
    }

    /**
     * Example: uid "7" and time 100 give the file server address plus
     * "/neas2/v1/users/7/avatar?timetemp=100".
     */
    public static String getUerHeadUrl(String uid,long avatarUpdateTime) {
        return getHttpAppFileServer() + HTTPRES + "users/" + uid+"/avatar?timetemp=" + avatarUpdateTime;
    }

    public static String getIntegralUrl() {
        return getHttpAppServer() + "/ems/rest/promotion/fujian/receivePoints";
	}



    /**
     * Routing rules, checked in order: absolute http or https URLs are returned unchanged; paths
     * containing "/service/moment/" go to HTTP_CIRCLE_URL; paths containing "/upload/others/" go
     * to the file server; every other path goes to the app server. For example,
     * "/service/moment/like.json" becomes the server address plus
     * "/ecircle2/service/moment/like.json" once init has run.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            return relativeUrl;
        } else if (relativeUrl.contains(HTTPWORKMOMENT)) {
            relativeUrl =  HTTP_CIRCLE_URL + relativeUrl;
        } else if (relativeUrl.contains("/upload/others/")) {
        	relativeUrl = getHttpAppFileServer() + relativeUrl;
        } else {
        	relativeUrl = getHttpAppServer() + relativeUrl;
        }
        return relativeUrl;
    }

    /**
     * Absolute URLs are returned unchanged; any other value is added directly after the file
     * server address, so it should start with "/".
     */
    public static String getAbsoluteFileLink(String url){

        if (url.startsWith("http://") || url.startsWith("https://"))
        {
            return url;
        }else {
            return getHttpAppFileServer() + url;
        }
    }

    /**
     * Builds the JSON object {"timestap":…, "UUID":…}, encodes it as base64 without line breaks
     * from the platform-default byte encoding, and returns the result as the "param" header value.
     * generateMd5Value signs exactly this string.
     */
    public static synchronized String generateParamValue(long timestap, String uuid) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("timestap", timestap);
            jsonObject.put("UUID", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sign_base64 = android.util.Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);

        return sign_base64;
    }
    /**
     * Same as the two-argument form, with every body parameter of this RequestParams type also
     * placed in the JSON. A body parameter named "timestap" or "UUID" replaces that field, because
     * put overwrites existing keys.
     */
    public static synchronized String generateParamValue(long timestap, String uuid, com.evrerel.ercs.tech.net.temphttp.http.RequestParams params) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("timestap", timestap);
            jsonObject.put("UUID", uuid);
            if (params != null) {
                List<NameValuePair> paramList = params.getBodyParams();
                if (paramList != null && !paramList.isEmpty()) {
                    for (NameValuePair pv : paramList) {
                        jsonObject.put(pv.getName(), pv.getValue());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sign_base64 = android.util.Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
        MyLogger.getLogger(HttpEqClient.class.getName()).d("base64 value=" + Base64.decode(sign_base64, Base64.NO_WRAP));
        return sign_base64;
    }



    /**
     * Signs the base64 param value: MD5 over the value followed by a salt.
     */
    public static synchronized String generateMd5Value(String base64) {
        String key = "YOUR_SIGN_SALT";
        String value = base64 + key;
        // The sign is a function of the base64 value and the fixed salt alone, so identical param
        // values always give identical signs.
        String md5_value = MD5.md5Digest32(value);

        return md5_value;
    }

    /**
     *  获取app 列表未读
     * */
    public static String getAppsUnreadsUrl(Long corpId) {
        // "%1s" formats the id as plain text; corpId 42 gives "/neas2/v1/corps/42/statistics".
        return String.format(Apps.APPS_UNREADS, corpId);
    }

    public static String getUserInfoUrl(String userIds) {
        return "/neas2/v1/users/" + userIds;
    }

    public static String getUserQuitCorpUrl(Long corpId) {
        return String.format(User.USER_QUIT_CORP, corpId);
    }

    public static String getDeleteCorpUrl(Long corpId) {
        return String.format(Corporation.DELETE_CORP, corpId);
    }

    public static String getDeleteUserUrl(Long corpId, String user_id) {
        // Example: corpId 5 and user "u1" give "/neas2/v1/corps/5/users/u1".
        return String.format(User.USER_DELETE_FROM_CROP, corpId, user_id);
    }

    public static String getCheckUpdateUrl(String versionName) {
        return String.format(Version.CHECK_UPDATE, versionName);
    }

    public static String getEndConferenceUrl(String confernece_id) {
        return String.format(TeleConference.END_CONFERENCE, confernece_id);
    }

    /**
     * Fills the three slots in order; ("c9", 5, 8) gives "/neas2/v1/teleconfs/c9/5?userid=8".
     */
    public static String getConferenceDetail(String conference_id, long corp_id, long user_id) {
        return String.format(TeleConference.CONFERENCE_MEMBER_DETAIL, conference_id, corp_id, user_id);
    }

    public static String getAddConfMemberUri(String conference_id) {
        return String.format(TeleConference.ADD_CONFERENCE_MEMBER, conference_id);
    }
    public static String getConferenceStatistics(Long corpId) {
        return String.format(TeleConference.CONFERENCE_STATISTICS, corpId);
    }

    public static String getGrentCorpUrl(long corpId) {
        return String.format(Corporation.GRENT_CORP, corpId);
    }

    public static String getFrequencyContactUrl(long corpId) {
        return String.format(Corporation.FREQUENCY_CONTACT, corpId);
    }

    
    /**
     * Sends a multipart POST straight to url through the shared client. It does not use
     * getAbsoluteUrl, signing headers, the token check or the refresh queue, and it needs client
     * to have been built already by an earlier request. Content-Type is removed client-wide so the
     * multipart body can set its own; the next form request from httpWithVerifToken puts it back.
     * A missing or empty file sends nothing and calls no handler.
     */
    public static void uploadFile(String file_path, String url, String corp_id, AsyncHttpResponseHandler responseHandler) throws Exception {
    	MyLogger.getLogger(HttpEqClient.class.getName()).d("upload url = " + url);
        client.removeHeader("Content-Type");
        File file = new File(file_path);
        RequestParams p = new RequestParams();
        p.put("corp_id", corp_id);
        p.put("file", file);
        p.put("filename", file.getName());
        if (file.exists() && file.length() > 0) {
            client.post(url, p, responseHandler);
        }
    }


    /**
     * Same as the path form, with the file under the "content" part and no header changes, so any
     * client-wide Content-Type set earlier is still sent.
     */
    public static void uploadFile(File file, String url, AsyncHttpResponseHandler responseHandler) throws Exception {
        RequestParams p = new RequestParams();
        p.put("content", file);
        if (file.exists() && file.length() > 0) {
            client.post(url, p, responseHandler);
        }
    }

    /**
     * Returns the "error_description" field from a JSON error body. It returns "" for an empty
     * string, a body that is not JSON, or a missing field.
     */
    public static String getErrorStr(String strJson) {
        if (TextUtils.isEmpty(strJson)) {
            return "";
        }

        String errorStr = "";

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(strJson);
            errorStr = jsonObject.getString("error_description");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }

    /**
     * Queued requests are dropped without any callback. Running requests are then cancelled on the
     * client, if one exists.
     */
    public static void cancelAll() {
        MyLogger.getLogger(TAG).e("HttpEqclient cancel all request!");
        cancelSaveHttp();

        if (client != null) {
            client.cancelAllRequests(true);
        }
    }

	/**
	 * The nested classes from here on hold endpoint paths. Relative paths are resolved by
	 * getAbsoluteUrl when sent through httpWithVerifToken, and "%1s" templates are filled by the
	 * get…Url helpers above.
	 */
	public class Apps {
		public static final String APPS_UNREADS = "/neas2/v1/corps/%1s/statistics";
	}

    public static String getAttendanceUrl() {
        return "signin";
	}

    /**
     * Each getter re-runs initUrl on every call and then builds the app server address, "/" plus
     * the attendance prefix, and a fixed suffix. With both prefix constants set to "signin2",
     * getAttendanceRecords gives the server address plus "/signin2/signin/record".
     */
    public static class Attendance {
        static String HTTP_ATTENDANCE_URL = null;
        private static void initUrl() {
            // Checks the custom host against a fixed prefix on every call; a match forces DEBUG to
            // 1 for the rest of the process.
            if(LCChatConfig.ServerConfig.getCustomPortHost().startsWith("203.0.113")) {
                DEBUG = 1;
            }
        	if (DEBUG == 1) {
        		HTTP_ATTENDANCE_URL = HTTP_ATTENDANCE_URL_TEST;
        	} else {
        		HTTP_ATTENDANCE_URL = HTTP_ATTENDANCE_URL_DEV;
        	}
        }

        public static String getAttendanceRecords() {
        	initUrl();

        	// initUrl has just assigned one of the two constants, so this fallback applies only
        	// when the chosen constant is null.
        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/signin/record";
        }

        public static String getAttendanceSignIn() {
        	initUrl();

        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/signin/action";
        }

        public static String getAttendanceRules() {
        	initUrl();

        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/rule/get";
        }

        public static String getTeamStatistics() {
        	initUrl();

        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/statistics/group";
        }

        public static String getStateList() {
        	initUrl();

        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/statistics/stateList";
        }

        public static String getMyStatistics() {
        	initUrl();

        	if (HTTP_ATTENDANCE_URL == null) {
        		HTTP_ATTENDANCE_URL = getAttendanceUrl();
        	}

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/statistics/person";
        }
        public static String getAttendanceSetRule() {
            initUrl();

            if (HTTP_ATTENDANCE_URL == null) {
                HTTP_ATTENDANCE_URL = getAttendanceUrl();
            }

            return getHttpAppServer() + (TextUtils.isEmpty(HTTP_ATTENDANCE_URL) ? "" : "/" + HTTP_ATTENDANCE_URL) + "/rule/set";
        }
    }

	/**
	 * getUserTask and getSaveTask build the same path; the HTTP method the caller uses decides
	 * which action is requested.
	 */
	public static class Task {

		public static String getUserTask(long corpId, long user_id) {
			return "/neas2/v1/tasks/corp/" + corpId + "/user/" + user_id;
		}

		public static String getSaveTask(long corpId, long user_id) {
			return "/neas2/v1/tasks/corp/" + corpId + "/user/" + user_id;
		}

		public static String getTaskUpdateUrl(long task_id, long corp_id) {
			return "/neas2/v1/tasks/" + task_id + "/corp/" + corp_id;
		}

		public static String getTaskDeleteUrl(long task_id) {
			return "/neas2/v1/tasks/" + task_id;
		}

		public static String getDynamicUrl(long task_id) {
			return "/neas2/v1/tasks/" + task_id + "/statuses";
		}

	}

	/**
	 * getDownLoadUrl and getUploadUrl return absolute file-server URLs, which getAbsoluteUrl
	 * passes through unchanged. The other getters return relative paths that resolve against the
	 * app server.
	 */
	public static class Sky {

		public static String getSkyFiles(long corpId) {
			return "/neas2/v1/corp/getfiles";
		}

		public static String getPreviewUrl(long corpId) {
			return "/neas2/v1/corps/" + corpId + "/preview_files";
		}

		public static String getDownLoadUrl(long corpId, String relation_id) {
			return getHttpAppFileServer() + "/upload/others";
		}

		public static String getUploadUrl(long corpId) {
			return getHttpAppFileServer() + "/file/rest/uploadservices/cloudupload";
		}

		public static String getSkyDiskRoomUsed(long corpId) {
			return "/neas2/v1/corps/" + corpId + "/corpDirInfo";
		}

		public static String getSkyDiskDeleteUrl() {
			return "/neas2/v1/corp/delfiles";
		}
	}
    public static class Message {

        public static final String SEND_SMS_MESSAGE = "/neas2/v1/msgs/message";

        public static final String VERIFY_CODE = "/neas2/v1/msgs/verify_code";

        public static String getCreateJImao(long corpId) {
            return "/neas2/v1/corps/" + corpId + "/msgs/jimao";
        }

        public static String getJiMaoInfo(long jid) {
            return "/neas2/v1/msgs/jimao/" + jid;
        }
    }
    public class Logs {

        public static final String UPLOAD_CRASH_LOG = "/neas2/v1/logs";

    }
	/**
	 * CONFERENCE_MEMBER_DETAIL takes the conference id, corp id and user id in that order.
	 */
	public class TeleConference {
		public static final String CONFERENCE = "/neas2/v1/teleconfs";

		public static final String ADD_CONFERENCE_MEMBER = "/neas2/v1/teleconfs/%1s/members/";

		public static final String END_CONFERENCE = "/neas2/v1/teleconfs/%1s";

		public static final String CONFERENCE_MEMBER_DETAIL = "/neas2/v1/teleconfs/%1s/%2s?userid=%3s";

		public static final String CONFERENCE_STATISTICS = "/neas2/v1/corps/%1s/statistics";

	}

	/**
	 * OAUTH_TOKEN is the same path that autoRefreshAccessToken builds from HTTPOAUTH plus
	 * "oauth/token". REGISTER_VERIFY ends in "phone=", so the caller appends the number.
	 */
	public static class Account {
		public static final String REGISTER = "/neas2/v1/users";
		public static final String VERIFY = "/neas2/v1/msgs/verify_code";
		public static final String USER = "/neas2/v1/user";
		public static final String GROUPS = "/neas2/v1/users/grouping";
		public static final String PORTRAIT = "/neas2/v1/user/avatar";
		public static final String HEARTBEAT = "/neas2/v1/heartbeat";
		public static final String OAUTH_TOKEN = "/login/oauth/token";
        public static final String REGISTER_VERIFY = "/neas2/v1/users?phone=";

		public static final String getUserUrl(long corpId) {
			return "/neas2/v1/corps/" + corpId + "/users";
		}

		public static String getGroupList(long corpId) {
			return "/neas2/v1/user/corps/" + corpId + "/groups";
		}

		public static String getSaveGroup(long corpId, String groupId) {
			return "/neas2/v1/corps/" + corpId + "/groups/" + groupId;
		}
	}

	public class Corporation {
		public static final String CORP = "/neas2/v1/corp/";

		public static final String DELETE_CORP = "/neas2/v1/corps/%1s";

		public static final String GRENT_CORP = "/neas2/v1/corps/%1s/licenses";

		public static final String FREQUENCY_CONTACT = "/neas2/v1/user/corp/%1s/contacts";

		public static final String CORPS = "/neas2/v1/corps/";

		public static final String USER_CORPS = "/neas2/v1/user/corps";

		public static final String USER_LOGIN = "/neas2/v1/user/login_corp";

		public static final String CREATE_CORPS = "/neas2/v1/user/corps/";

        public static final String LICENSES = "/neas2/v1/licenses";
    }

    public class Version {
        public static final String CHECK_UPDATE = "/neas2/v1/versions";
    }

    public class User {

        public static final String USER_INFO = "/neas2/v1/user";

        public static final String USER_QUIT_CORP = "/neas2/v1/user/corps/%1s";

        public static final String USER_DELETE_FROM_CROP = "/neas2/v1/corps/%1s/users/%2s";

    }

    public class Register {
        public static final String APPLY_INVITE_JOIN_IN = "/neas2/v1/corps/%1s/users";

    }

	/**
	 * Every path here contains "/service/moment/", so getAbsoluteUrl sends all of them to
	 * HTTP_CIRCLE_URL instead of the app server.
	 */
	public class Workmoment {
		public static final String WORKMOMENT_GET_PUBLIC_TIMELINE = "/service/moment/get_public_timeline.json";
		public static final String WORKMOMENT_CREATE_MOMENT = "/service/moment/create_moment.json";
		public static final String WORKMOMENT_CREATE_COMMENT = "/service/moment/create_comment.json";
		public static final String WORKMOMENT_DELETE_COMMENT = "/service/moment/delete_comment.json";
		public static final String WORKMOMENT_GET_USER_PHOTO = "/service/moment/get_user_photo.json";
		public static final String WORKMOMENT_GET_COMMENT = "/service/moment/get_comment.json";
		public static final String WORKMOMENT_GET_LIKE = "/service/moment/get_like.json";
		public static final String WORKMOMENT_GET_NOTIFY = "/service/moment/get_notify.json";
		public static final String WORKMOMENT_GET_UNREAD_NUM = "/service/moment/get_unread_num.json";
		public static final String WORKMOMENT_LIKE = "/service/moment/like.json";
		public static final String WORKMOMENT_DELETE_MOMENT = "/service/moment/delete_moment.json";
		public static final String WORKMOMENT_GET_MOMENT_DETAIL = "/service/moment/share/get_moment_detail.json";
		public static final String WORKMOMENT_GET_USER_TIMELINE = "/service/moment/get_user_timeline.json";
	}

    /**
     * These templates use explicit "%1$s" and "%2$s" indexes, filled in argument order by
     * String.format.
     */
    public class BUSINESSCARD{
        public static final String BUSINESSCARD="/neas2/v1/bizCard";
        public static final String BUSINESSCARD_LIST="/neas2/v1/bizCard/%1$s/all";
        public static final String BUSINESSCARD_DETAIL="/neas2/v1/bizCard/%1$s/%2$s";
        public static final String BUSINESSCARD_INFO_COMFIRM="/neas2/v1/bizCard/%1$s/confirm";
        public static final String BUSINESSCARD_INFO_UPDATE="/neas2/v1/bizCard/%1$s/update";
        public static final String BUSINESSCARD_INFO_DELETE="/neas2/v1/bizCard/%1$s/delete";
        public static final String BUSINESSCARD_UPLOAD_PHOTO="/neas2/v1/bizCard/%1$s/%2$s/upload";

    }

    /**
     * One queued request: every argument httpWithVerifToken needs to send it again unchanged,
     * including the caller's handler.
     */
    private static class SaveHttpInfo {
    	public HttpType httpType;
        public String url;
        public long IfModifiedSince = 0; //lastModified
        public RequestParams params;
        public TextHttpResponseHandler responseHandler;
        public boolean isCompress = false;
    }
      
    
	/**
	 * Synchronized on the class, like doSaveHttp and failSaveHttp, so queue writes and drains do
	 * not overlap. The params object is stored by reference, so changes a caller makes after
	 * queuing are seen when the request is replayed.
	 */
	public static synchronized void saveHttp(HttpType originalHT, String originalUrl, RequestParams originalParams, long IfModifiedSince, TextHttpResponseHandler originalRH, boolean isCompress) {
		MyLogger.getLogger(TAG).d("HttpEqClient saveHttp, originalUrl="+originalUrl);

		SaveHttpInfo saveHttpInfo = new SaveHttpInfo();
		saveHttpInfo.httpType = originalHT;
		saveHttpInfo.url = originalUrl;
		saveHttpInfo.IfModifiedSince = IfModifiedSince;
		saveHttpInfo.params = originalParams;
		saveHttpInfo.responseHandler = originalRH;
		saveHttpInfo.isCompress = isCompress;
		saveList.add(saveHttpInfo);
	}

    /**
     * Not synchronized. It drops queued requests without calling their handlers.
     */
    public static void cancelSaveHttp() {
        saveList.clear();
    }

	
	/**
	 * The queue is copied and cleared before the replay. A replayed request that meets another 510
	 * or a raised flag can then queue itself in the fresh list, rather than being added to the
	 * list this loop is reading.
	 */
	private static synchronized void doSaveHttp() {
	    MyLogger.getLogger(TAG).d("HttpEqClient doSaveHttp");
	    List<SaveHttpInfo> tempList = new ArrayList<>(saveList);
	    saveList.clear();
	    
	    for (SaveHttpInfo saveHttpInfo : tempList) {
	      httpWithVerifToken(saveHttpInfo.httpType, saveHttpInfo.url,
	          saveHttpInfo.IfModifiedSince, saveHttpInfo.params,
	          saveHttpInfo.responseHandler, saveHttpInfo.isCompress);
	    }
       tempList.clear();
	}
	
	/**
	 * Every queued handler gets the same failure arguments. From handleTokenOutOfDate, headers and
	 * the throwable are null and content is the refresh error message.
	 */
	private static synchronized void failSaveHttp(int statusCode, Header[] headers, String content, Throwable err) {
	    MyLogger.getLogger(TAG).d("HttpEqClient failSaveHttp");
	    List<SaveHttpInfo> tempList = new ArrayList<>(saveList);
	    saveList.clear();
	    
	    for (SaveHttpInfo saveHttpInfo : tempList) {
	      // requests may have been queued without a response handler
	      if (saveHttpInfo.responseHandler != null) {
	        saveHttpInfo.responseHandler.onFailure(statusCode, headers, content, err);
	      }
	    }
       tempList.clear();
	}
	
	 //设置token相关操作
	public static synchronized void autoRefreshAccessToken() {
        MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken");
        RequestParams params = new RequestParams();
        params.add("grant_type", "refresh_token");
        params.add("refresh_token", application.getRefreshToken());
        params.add("client_id", ANDROID_CLIENT_ID);

        post(HTTPOAUTH + "oauth/token", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                synchronized (HttpEqClient.class) {
                    refreshToken.set(false);
                }
                failSaveHttp(statusCode, headers, errorString, throwable);
                MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken failed," + errorString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                synchronized (HttpEqClient.class) {
                    refreshToken.set(false);
                }
                MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken success");
                doSaveHttp();
            }
        });
        refreshToken.set(true);
    }

    /**
     * Builds a fixed prefix plus the installed version name, ".", and version code; name "2.0"
     * with code 15 ends in "/android/2.0.15".
     */
    public static String getVersionHeader() {
        Context context = LCGrpcClient.getInstance().getContext();
        int buildCode = CommonUtils.getAppVersionCode(context);
        String versionname = CommonUtils.getAppVersionName(context);
        String version = "yunqixin/android/" + versionname + "." + buildCode;

        return version;
    }

    /**
     * Read from the server config on every call, so a server switch reaches new requests at once.
     * HTTP_CIRCLE_URL is cached, though, and changes only through init or reInit.
     */
    public static String getHttpAppServer() {
        return LCChatConfig.ServerConfig.getTab3Address();
    }

    public static String getHttpAppFileServer() {
        return LCChatConfig.ServerConfig.getFileAddress();
    }

    /**
     * Call after the server address changes, so moment requests resolve against the new server.
     */
    public static void reInit() {
        HTTP_CIRCLE_URL = getHttpAppServer() + "/ecircle2";
    }

    /**
     * Drops the client so the next request runs init again. Queued requests in saveList are kept,
     * and userAgent is reused.
     */
    public static void onDestroy() {
        HTTP_CIRCLE_URL = "";
        client = null;
        HttpEqClient.refreshToken.set(false);
    }
    
}
