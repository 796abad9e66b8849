/*
 * Scopes settings to the logged-in user and the current corporation. The user id becomes the
 * preferences file name and the stored corpId is appended to the key, so ATTENDANCE_RULE with corp
 * 42 is stored as "attendance_rule_42". The calls resolve to the three-argument parent methods.
 */
package com.evrerel.ercs.tech.net.util;

import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

/**
 * sharepreference工具类
 */
public class SharedCorpPrefUtil extends SharedAccountPrefUtil {

    public final static String ATTENDANCE_RULE = "attendance_rule_";

    public static void putString(String key, String value) {
        long username = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
        long corp_id = UserInfoSP.getLong("corpId");
        putString(String.valueOf(username), key + corp_id, value);
    }

    public static String getString(String key, String defaultValue) {
        long username = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
        long corp_id = UserInfoSP.getLong("corpId");
        return getString(String.valueOf(username), key + corp_id, defaultValue);
    }


}
