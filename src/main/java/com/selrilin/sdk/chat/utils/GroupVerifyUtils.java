/*
 * Validates the arguments of group requests before they are sent: each public check first runs the
 * session check, then tests ids, names, member lists and texts in a fixed order, and throws an
 * LCException carrying the error of the first rule that fails. Member lists are checked entry by
 * entry through the base id check, while uniqAndExcludeOwner and checkListRepeatUser clean and
 * cross-check the two invitee lists.
 */
package com.selrilin.sdk.chat.utils;

import android.text.TextUtils;

import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Checks of group requests. Names and nicks are 1 to MAX_NAME characters after trimming; a
 * description or reason may be empty and has at most MAX_TEXT characters.
 */
public class GroupVerifyUtils extends BaseVerifyUtils {
    static final int MAX_NAME = 64;
    static final int MAX_TEXT = 256;

    public static boolean checkGroupId(String groupId) {
        // The first test also catches null before trim is called; "   " passes it but trims to
        // empty and fails.
        return !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupId.trim());
    }

    public static boolean checkGroupName(String name) {
        // Length is counted after trimming, so "  ab  " counts 2; 64 trimmed characters pass and
        // 65 fail.
        return name != null && name.trim().length() > 0 && name.trim().length() <= MAX_NAME;
    }

    private static boolean checkText(String text) {
        // Unlike names, null passes and the length is not trimmed: 256 characters pass, 257 fail.
        return text == null || text.length() <= MAX_TEXT;
    }

    private static void checkMembers(List<Long> members) throws LCException {
        // A null list is allowed; a null entry, 0 or a negative id throws GROUP_USERNAME_ILLEGAL
        // at the first bad entry.
        if (members != null) {
            for (Long id : members) {
                if (id == null || !checkUserName(id)) {
                    throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
                }
            }
        }
    }

    public static void checkCreateGroup(String groupName, long corpId, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree,
                                        String inviteReason, String desc) throws LCException {
        checkNetworkAndLoginFlag();
        if (!checkGroupName(groupName)) {
            throw new LCException(LCError.GROUP_NEWNAME_ILLEGAL);
        }
        if (!checkUserName(corpId)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        // Both invitee lists may be null or empty here, so a group can be created with no
        // invitees.
        checkMembers(inviteeNoAgree);
        checkMembers(inviteeNeedAgree);
        if (!checkText(inviteReason)) {
            throw new LCException(LCError.GROUP_JOINREASON_ILLEGAL);
        }
        if (!checkText(desc)) {
            throw new LCException(LCError.GROUP_DESC_ILLEGAL);
        }
    }

    public static void addUsersToGroupVerfiy(String groupId, long corpId, List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree,
                                             String inviteReason) throws LCException {
        checkNetworkAndLoginFlag();
        if (!checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!checkUserName(corpId)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        // Here at least one list must hold an entry: a null list together with an empty list
        // throws COMMON_CONTENT_NULL.
        if ((inviteeNoAgree == null || inviteeNoAgree.isEmpty()) && (inviteeNeedAgree == null || inviteeNeedAgree.isEmpty())) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        checkMembers(inviteeNoAgree);
        checkMembers(inviteeNeedAgree);
        if (!checkText(inviteReason)) {
            throw new LCException(LCError.GROUP_JOINREASON_ILLEGAL);
        }
    }

    /** accept false is a refusal, whose reason must fit. */
    public static void dealInvitation(String groupId, long corpId, String reason, boolean accept) throws LCException {
        checkNetworkAndLoginFlag();
        if (!checkGroupId(groupId)) {
            throw new LCException(LCError.GROUP_ID_ILLEGAL);
        }
        if (!checkUserName(corpId)) {
            throw new LCException(LCError.ACCOUNT_CORPID_ILLEGAL);
        }
        // On acceptance the reason is never checked.
        if (!accept && !checkText(reason)) {
            throw new LCException(LCError.GROUP_REFUSE_REASON_ILLEGAL);
        }
    }

    /** The ids once each, in first-seen order, without the login user; null stays null. */
    public static List<Long> uniqAndExcludeOwner(List<Long> ids) {
        if (ids == null) {
            return null;
        }
        // The LinkedHashSet keeps the first occurrence of each id: with login user 3, [5, 3, 5, 7]
        // becomes [5, 7].
        LinkedHashSet<Long> set = new LinkedHashSet<>(ids);
        set.remove(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        return new ArrayList<>(set);
    }

    /** An id may be in only one of the two invitee lists. */
    public static void checkListRepeatUser(List<Long> inviteeNoAgree, List<Long> inviteeNeedAgree) throws LCException {
        // If either list is null nothing is compared; repeats inside one list are not looked for
        // here.
        if (inviteeNoAgree != null && inviteeNeedAgree != null) {
            for (Long id : inviteeNoAgree) {
                if (inviteeNeedAgree.contains(id)) {
                    throw new LCException(LCError.GROUP_USERNAME_ILLEGAL);
                }
            }
        }
    }
}
