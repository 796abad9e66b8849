/*
 * Routes SDK events to the listeners the app set. Message, send and group events look up the
 * current listener on the manager through LCClient at every call, so a listener set or removed
 * later counts from the next event, and an event with no listener is lost. Pull requests instead
 * go to one callback kept in this singleton, set by register and cleared by onDestroy;
 * sendPullMessage turns a PullMessageMethodType into the matching callback call. Every listener
 * call runs on the caller's thread.
 */
package com.selrilin.sdk.common;

import com.selrilin.sdk.LCGroupChangeListener;
import com.selrilin.sdk.LCMessageListener;
import com.selrilin.sdk.LCMessageSendCallBack;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.launcher.IPullMessageCallBack;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.List;

/**
 * Hands what the SDK learns to the listeners the app set on the managers: received messages to
 * the message listener, send results to the send callback, group events to the group change
 * listener, and pull requests to the registered pull callback. An event with no listener set is
 * dropped.
 */
public class DispatchController {

    /**
     * register acts only on this value; nothing else can be registered.
     */
    public enum CallBackType {
        PULLMessageCallBack
    }

    /**
     * Each value selects one method of IPullMessageCallBack in sendPullMessage.
     */
    public enum PullMessageMethodType {
        pullAllMessage, pullCompleted, cancelPullTimer, synSendGuid
    }

    /**
     * Created eagerly with the class, so getInstance needs no lock.
     */
    private static final DispatchController INSTANCE = new DispatchController();
    /**
     * Volatile so a callback registered or cleared on one thread is seen by the thread that
     * dispatches the next pull request.
     */
    private volatile IPullMessageCallBack pullMessageCallBack;

    private DispatchController() {
    }

    public static DispatchController getInstance() {
        return INSTANCE;
    }

    public void register(CallBackType type, Object callBack) {
        if (type == CallBackType.PULLMessageCallBack) {
            // The cast throws ClassCastException when the object is not an IPullMessageCallBack.
            pullMessageCallBack = (IPullMessageCallBack) callBack;
        }
    }

    /**
     * flag is the pull's success for pullCompleted and is not read by the other methods;
     * recOrSend picks the receive (true) or the send (false) direction.
     */
    public void sendPullMessage(PullMessageMethodType type, boolean flag, boolean recOrSend) {
        // Read once into a local, so onDestroy clearing the field between the null test and the
        // call cannot cause a NullPointerException.
        IPullMessageCallBack callBack = pullMessageCallBack;
        if (callBack == null) {
            return;
        }
        switch (type) {
            case pullAllMessage:
                // recOrSend is forwarded unchanged to choose the direction of the pull.
                callBack.pullAllMessage(recOrSend);
                break;
            case pullCompleted:
                // pullCompleted is the only method that receives flag.
                callBack.pullCompleted(recOrSend, flag);
                break;
            case cancelPullTimer:
                callBack.cancelPullTimer(recOrSend);
                break;
            // synSendGuid takes neither flag nor recOrSend.
            case synSendGuid:
                callBack.synSendGuid();
                break;
        }
    }

    public void onReceivedChatMessage(List<LCMessage> messages) {
        // The listener is fetched anew for every batch, and the list reference is handed on as is.
        LCMessageListener listener = LCClient.getInstance().messageManager().getMessageListener();
        if (listener != null) {
            listener.onReceivedChatMessage(messages);
        }
    }

    public void onSuccess(LCMessage message) {
        // Send results go to the one send callback set on the message manager, whichever message
        // they concern.
        LCMessageSendCallBack callBack = LCClient.getInstance().messageManager().getMessageSendCallBack();
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }

    public void onProgress(LCMessage message, int progress) {
        // Progress is passed through untouched; its range is whatever the caller gives.
        LCMessageSendCallBack callBack = LCClient.getInstance().messageManager().getMessageSendCallBack();
        if (callBack != null) {
            callBack.onProgress(message, progress);
        }
    }

    public void onError(LCMessage message, int code, String desc) {
        // code and desc are passed through unchanged, so the app sees the caller's error code and
        // text.
        LCMessageSendCallBack callBack = LCClient.getInstance().messageManager().getMessageSendCallBack();
        if (callBack != null) {
            callBack.onError(message, code, desc);
        }
    }

    /**
     * Looked up on every group event, so each event sees the listener current at that moment.
     */
    private LCGroupChangeListener groupListener() {
        return LCClient.getInstance().groupManager().getGroupChangeListener();
    }

    /**
     * This and the following methods each forward their arguments unchanged to the listener method
     * of the same name, or drop the event when no group listener is set.
     */
    public void onGroupCreated(LCMessage message, LCGroup group, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onGroupCreated(message, group, msgId);
    }

    /**
     * Received and declined invitation and join request events carry a reason instead of a msgId.
     */
    public void onInvitationReceived(LCMessage message, String groupId, LCMember inviter, String reason) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onInvitationReceived(message, groupId, inviter, reason);
    }

    public void onInvitationAccepted(LCMessage message, String groupId, LCMember invitee) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onInvitationAccepted(message, groupId, invitee);
    }

    public void onInvitationDeclined(LCMessage message, String groupId, LCMember invitee, String reason) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onInvitationDeclined(message, groupId, invitee, reason);
    }

    public void onInviteesJoinGroup(LCMessage message, String groupId, LCMember inviter, LCMember invitee, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onInviteesJoinGroup(message, groupId, inviter, invitee, msgId);
    }

    /**
     * The members list is handed over by reference, not copied.
     */
    public void onMembersJoinGroup(LCMessage message, String groupId, LCMember inviter, List<LCMember> members, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onMembersJoinGroup(message, groupId, inviter, members, msgId);
    }

    public void onMemberRemoved(LCMessage message, String groupId, LCMember kicker, List<LCMember> kicked, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onMemberRemoved(message, groupId, kicker, kicked, msgId);
    }

    public void onExitGroup(LCMessage message, String groupId, LCMember exiter, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onExitGroup(message, groupId, exiter, msgId);
    }

    /**
     * onDestroyGroup, like onMemberNickChanged, carries no msgId, unlike most other group events.
     */
    public void onDestroyGroup(LCMessage message, String groupId, LCMember destroyer) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onDestroyGroup(message, groupId, destroyer);
    }

    public void onOwnerChanged(LCMessage message, String groupId, LCMember newOwner, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onOwnerChanged(message, groupId, newOwner, msgId);
    }

    public void onGroupNameChanged(LCMessage message, String groupId, LCMember actor, String groupName, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onGroupNameChanged(message, groupId, actor, groupName, msgId);
    }

    public void onMemberNickChanged(LCMessage message, String groupId, LCMember member) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onMemberNickChanged(message, groupId, member);
    }

    public void onAdminChanged(LCMessage message, String groupId, LCMember actor, LCMember admin, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onAdminChanged(message, groupId, actor, admin, msgId);
    }

    public void onJoinToGroupRequestReceived(LCMessage message, String groupId, LCMember applicant, String reason) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onJoinToGroupRequestReceived(message, groupId, applicant, reason);
    }

    public void onJoinToGroupRequestAccepted(LCMessage message, String groupId, LCMember approver, LCMember applicant, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onJoinToGroupRequestAccepted(message, groupId, approver, applicant, msgId);
    }

    public void onJoinToGroupRequestDeclined(LCMessage message, String groupId, LCMember refuser, String reason) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onJoinToGroupRequestDeclined(message, groupId, refuser, reason);
    }

    public void onDescChangeReceived(LCMessage message, String groupId, LCMember actor, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onDescChangeReceived(message, groupId, actor, msgId);
    }

    public void onDirectlyJoinToGroup(LCMessage message, String groupId, LCMember joiner, String msgId) {
        LCGroupChangeListener l = groupListener();
        if (l != null) l.onDirectlyJoinToGroup(message, groupId, joiner, msgId);
    }

    /** Logout: the pull callback registered by the last login goes. */
    public void onDestroy() {
        // Only the pull callback is cleared; the listeners are read from the managers and are not
        // touched here.
        pullMessageCallBack = null;
    }
}
