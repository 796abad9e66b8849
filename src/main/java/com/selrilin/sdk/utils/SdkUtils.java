/*
 * Converts between user names, user ids and JIDs using the app key and the two service names in
 * CMChatConfig, checks user input, and derives display names for members and group messages. Every
 * conversion reads CMChatConfig.appKey when it is called, so results follow the current app key;
 * with no app key, names pass through unchanged. getAddressFromString and getShowName(Message)
 * build on getUserNameFromUserId, which builds on getStringWithoutAppkey.
 */
package com.selrilin.sdk.utils;

import android.text.TextUtils;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.entity.CMMember;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.muc.packet.MUCUser;

/**
 * Addresses and input rules of the XMPP client. A user's node on the server is its user name
 * followed by "_" and the app key; a group's node is its id, on the conference service. An
 * occupant of a group writes as room@service/"id nick".
 */
public class SdkUtils {
    /** The full JID of the logged-in user. */
    public static String myJid;

    /**
     * For a group (isGroup) the node of the JID. For a user: the resource of an occupant address
     * ("id nick"), else the user name of the node (without the app key); a string without '@'
     * is taken as the node itself.
     */
    public static String getAddressFromString(String address, boolean isGroup) {
        if (address == null) {
            return null;
        }
        if (isGroup) {
            // A bare id passes through; otherwise the part before '@' is taken, e.g.
            // "g1@service/x" gives "g1".
            return address.indexOf('@') < 0 ? address : StringUtils.parseName(address);
        }
        String server = StringUtils.parseServer(address);
        String resource = StringUtils.parseResource(address);
        // An address counts as an occupant only when it has a node (the '@' is not first), is on
        // the conference service and has a non-empty resource, e.g. "g1@conf/12 nick" gives "12
        // nick"; a room JID without a resource falls through.
        if (address.indexOf('@') > 0 && server.equals(CMChatConfig.ServerConfig.xmppConferenceServiceName)
                && !TextUtils.isEmpty(resource)) {
            return resource;
        }
        // Any other address, including one on the user service, is reduced to its user name.
        return getUserNameFromUserId(address);
    }

    /** The user name in a user id or JID: the node without the app key. */
    public static String getUserNameFromUserId(String userId) {
        if (userId == null) {
            return null;
        }
        // Without '@' only the resource is cut off; with '@' the node is taken, so
        // "u1_key@server/res" and "u1_key" both give "u1_key" before the app key is removed.
        String node = userId.indexOf('@') < 0 ? StringUtils.parseBareAddress(userId) : StringUtils.parseName(userId);
        return getStringWithoutAppkey(node);
    }

    public static String getStringWithAppkey(String userName) {
        // Applying this twice does not double the suffix: a name already ending in "_" plus the
        // app key is returned unchanged.
        if (TextUtils.isEmpty(CMChatConfig.appKey) || userName == null || userName.endsWith("_" + CMChatConfig.appKey)) {
            return userName;
        }
        return userName + "_" + CMChatConfig.appKey;
    }

    public static String getStringWithoutAppkey(String userId) {
        if (TextUtils.isEmpty(CMChatConfig.appKey) || userId == null || !userId.endsWith("_" + CMChatConfig.appKey)) {
            return userId;
        }
        // Cuts the app key and its underscore: with app key "123456ab", "u1_123456ab" (11
        // characters) keeps the first 11 - 8 - 1 = 2, giving "u1".
        return userId.substring(0, userId.length() - CMChatConfig.appKey.length() - 1);
    }

    /** The bare JID of a user (with the app key) or of a group; a JID is returned as it is. */
    public static String getJidWithServiceName(String id, boolean isGroup) {
        // id must not be null; any id that already contains '@' is taken as a full JID, even one
        // on another service.
        if (id.indexOf('@') >= 0) {
            return id;
        }
        return isGroup ? id + "@" + CMChatConfig.ServerConfig.xmppConferenceServiceName
                : getStringWithAppkey(id) + "@" + CMChatConfig.ServerConfig.xmppServiceName;
    }

    /** The time (milliseconds, as text) at which the server made the guid. */
    public static String restoreGuidToTime(long guid) {
        // Uses the shared IdWorker, whose restore does not depend on the worker id.
        return String.valueOf(IdWorker.getInstance().restore(guid));
    }

    public static boolean checkUserName(String userName) {
        // Letters, digits, '_', '.' and '-', 1 to 64 characters; null is refused.
        return userName != null && userName.matches("[A-Za-z0-9_.\\-]{1,64}");
    }

    public static boolean checkNickName(String nickName) {
        // A nick needs one non-blank character, but the limit of 32 counts the untrimmed length,
        // spaces included.
        return nickName != null && nickName.trim().length() > 0 && nickName.length() <= 32;
    }

    /** A password has 6 to 32 characters; a current password only needs to be non-empty. */
    public static boolean checkPassWord(String passWord, boolean isNew) {
        if (passWord == null || passWord.length() == 0 || passWord.length() > 32) {
            return false;
        }
        // E.g. "abc" is refused as a new password but accepted as a current one.
        return !isNew || passWord.length() >= 6;
    }

    public static void checkGroupId(String groupId) {
        if (groupId == null || !groupId.matches("[A-Za-z0-9_.\\-]+")) {
            // Group ids take the same characters as user names, but with no length limit.
            throw new IllegalArgumentException("群id不合法");
        }
    }

    /** The trimmed group name; empty or longer than 32 characters is refused. */
    public static String checkGroupName(String groupName) {
        String name = groupName == null ? "" : groupName.trim();
        // The length limit applies after trimming, so surrounding spaces do not count.
        if (name.length() == 0 || name.length() > 32) {
            throw new IllegalArgumentException("群名称不合法");
        }
        return name;
    }

    /** Six digits followed by two letters. */
    public static boolean checkAppKey(String appKey) {
        // The key is trimmed only for the check; callers keep their untrimmed value.
        return appKey != null && appKey.trim().matches("\\d{6}[A-Za-z]{2}");
    }

    /** True when the server configuration was not yet fetched for the current app key. */
    public static boolean isAppkeyEnvironmentNeedChange() {
        // Compares with the app key stored under config_appkey, which GetServerConfigTask writes
        // last; a missing stored key means a change is needed unless the current app key is null
        // too.
        return !TextUtils.equals(CMChatConfig.appKey, SDKSharedPreferences.getString("config_appkey", null));
    }

    /** The list without repeats, in its order. */
    public static <T> List<T> listUnique(List<T> list) {
        // The LinkedHashSet drops repeats by equals and keeps each first occurrence in place, e.g.
        // [a, b, a] gives [a, b]; null stays null.
        return list == null ? null : new ArrayList<T>(new LinkedHashSet<T>(list));
    }

    public static String getShowName(CMMember member) {
        // member must not be null; an empty nick falls back to the member id.
        return TextUtils.isEmpty(member.getMemberNick()) ? member.getMemberId() : member.getMemberNick();
    }

    /** The member a group notice is about (its item), by nick or else user name; else the sender. */
    public static String getShowName(Message message) {
        // The muc#user extension carries the item a group notice is about; when it is absent the
        // sender is used.
        MUCUser mucUser = (MUCUser) message.getExtension("x", "http://jabber.org/protocol/muc#user");
        MUCUser.Item item = mucUser == null ? null : mucUser.getItem();
        if (item != null && !TextUtils.isEmpty(item.getNick())) {
            return item.getNick();
        }
        if (item != null && item.getJid() != null) {
            return getAddressFromString(item.getJid(), false);
        }
        // For a message from an occupant address this gives the occupant's "id nick" resource.
        return getAddressFromString(message.getFrom(), false);
    }
}
