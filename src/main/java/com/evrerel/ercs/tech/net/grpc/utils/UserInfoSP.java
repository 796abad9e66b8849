/*
 * Static accessors over the inherited preference helpers, split across two kinds of store. The
 * generic put, get and remove methods rebuild the store name from the current login user id on
 * every call, so each logged-in user keeps separate values. The user name, user id and token
 * methods use one shared user_common_config store for every user. The guid methods key their
 * entries by the cid from the IMain module, and a cid of 0 makes them log an error and skip the
 * store.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

public class UserInfoSP extends LCPreferenceUtils {

    private static final String TAG = "UserInfoSP";

    private static final String USER_COMMON_CONFIG = "user_common_config";

    public static void putString(String key, String value) {
        // The name is rebuilt on each call, so a value written before the login user id changes is
        // not read back after it; for a login user id of 7 the store is selrilin_7_userinfo.
        String userInfoSpName = "selrilin_"+ LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        putString(key, value, userInfoSpName);
    }

    public static void putInt(String key, int value) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        putInt(key, value, userInfoSpName);
    }

    public static void setBoolean(String key, boolean value) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        setBoolean(key, value, userInfoSpName);
    }

    public static boolean getBoolean(String key) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        return getBoolean(key, userInfoSpName);
    }


    public static String getString(String key, String defValue) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        return getString(key, defValue, userInfoSpName);
    }

    public static void removeString(String key) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        removeString(key, userInfoSpName);
    }

    public static void putLong(String key, long value) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        putLong(key, value, userInfoSpName);
    }

    public static long getLong(String key) {
        String userInfoSpName = "selrilin_"+LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId()+"_userinfo";
        return getLong(key, userInfoSpName);
    }


    public static void putUserName(String name) {
        // The user name is kept under the key phone in the common store, and getUserName passes an
        // empty string as the default.
        putString("phone", name, USER_COMMON_CONFIG);
    }

    public static String getUserName() {
        return getString("phone", "", USER_COMMON_CONFIG);
    }

    public static void putUserId(String userid) {
        putString("userid", userid, USER_COMMON_CONFIG);
    }

    public static String getUserId() {
        return getString("userid", "", USER_COMMON_CONFIG);
    }

    /**
     * With cid 0 this logs and returns 0 without reading the store; otherwise it reads
     * send_guid_<cid> through this class's per-user getLong.
     */
    public static long getSendGuid() {
        long guid = 0;
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        if (cid == 0) {
            MyLogger.getLogger(TAG).e("cid==0");
        } else {
            String guid_name = "send_guid_" + cid;
            guid = getLong(guid_name);
        }
        return guid;
    }

    public static long getRecvGuid() {
        long guid = 0;
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        if (cid == 0) {
            MyLogger.getLogger(TAG).e("cid==0");
        } else {
            String guid_name = "rev_guid_" + cid;
            guid = getLong(guid_name);
        }
        return guid;
    }

    /**
     * Builds the same keys the getters read: recOrSend true with cid 42 gives rev_guid_42, which
     * getRecvGuid reads, and false gives send_guid_42, which getSendGuid reads. With cid 0 nothing
     * is written.
     */
    public static void putGuid(boolean recOrSend, long val) {
        String guid = recOrSend ? "rev_guid" : "send_guid";
        long cid = MediatorHelper.getModuleApi(IMain.class).getCid();
        if (cid == 0) {
            MyLogger.getLogger(TAG).e("cid==0");
        } else {
            String guid_name = guid + "_" + cid;
            putLong(guid_name, val);
        }

    }

    /**
     * All three token methods use the key token in the common store, so unlike the generic
     * accessors the token is not scoped to the login user id.
     */
    public static void removeToken() {
        String TOKEN = "token";
        removeString(TOKEN, USER_COMMON_CONFIG);
    }

    public static synchronized String getToken() {
        String TOKEN = "token";
        return getString(TOKEN, "", USER_COMMON_CONFIG);
    }

    public static void putToken(String token) {
        String TOKEN = "token";
        putString(TOKEN, token, USER_COMMON_CONFIG);
    }

}
