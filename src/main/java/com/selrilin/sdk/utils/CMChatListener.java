/*
 * Groups the callback interfaces that the SDK reports through: per-message send progress and
 * outcome, connection state changes, every kind of received chat, group and system message, and
 * the results of port, group, contact and plain operations. CallBack extends Parcelable.
 * CMCallBack is an abstract base that supplies empty Parcelable methods, so implementers write
 * only the three message methods.
 */
package com.selrilin.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrilin.sdk.entity.AckMessage;
import com.selrilin.sdk.entity.CMContact;
import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.SystemMessage;

import java.util.List;

public class CMChatListener {

    /**
     * Every method receives the message it concerns, so one instance can follow several messages.
     * Being Parcelable lets it go into a Parcel or Bundle, but only what writeToParcel writes
     * travels with it.
     */
    public interface CallBack extends Parcelable {
        /**
         * 消息发送失败后调用的接口
         *
         * @param errMsg 发送失败的错误信息
         */
        public void onError(CMMessage message, String errMsg);

        /**
         * 进度显示的接口
         *
         * @param progress 进度
         */
        public void onProgress(CMMessage message, int progress);

        /**
         * 消息发送成功后调用的接口
         */
        public void onSuccess(CMMessage message);
    }

    /**
     * Reports connection state changes that happen outside any request; there is no method for the
     * first connect.
     */
    public interface OnConnectionListener {
        /**
         * 异常断开的时候调用的接口
         */
        public void onDisConnected();

        /**
         * 重连成功时调用的接口
         */
        public void onReConnected();

        /**
         * 账号冲突时调用
         */
        public void onAccountConflict();

        /**
         * 账号被销毁时调用
         */
        public void onAccountDestroyed();
    }

    /**
     * One method for each kind of received event. Several group-event methods pass the affected
     * group id, member, nick or member list as separate arguments beside the CMMessage. ACK and
     * system notices arrive as their own types rather than as CMMessage.
     */
    public interface CMMessageReceivedCallBack {
        /**
         * 当接收到一条单聊消息的回调接口
         */
        public void onReceivedChatMessage(CMMessage message);

        /**
         * 当接收到一条群聊消息的回调接口
         */
        public void onReceivedGroupChatMessage(CMMessage message);

        /**
         * 当接收到一条群邀请消息的回调接口
         */
        public void onReceivedInvitationMessage(CMMessage message);

        /**
         * 当接收到群被销毁消息的回调接口
         */
        public void onReceivedGroupDestoryedMessage(CMMessage message);

        /**
         * 当接收到创建群消息的回调接口
         */
        public void onReceivedCreateGroupMessage(CMMessage message, CMGroup group);

        /**
         * 当接收到退出群消息的回调接口
         */
        public void onReceivedExitGroupMessage(CMMessage message, String groupId);

        /**
         * 当接收到踢出群成员消息的回调接口
         */
        public void onReceivedKickMemberMessage(CMMessage message, String groupId, CMMember member);

        /**
         * 当接收到群主变更消息的回调接口
         */
        public void onReceivedOwnerChangedMessage(CMMessage message, String groupId, CMMember newOwner);

        /**
         * 当接收到群成员昵称变更消息的回调接口
         */
        public void onReceivedMemberNickChangedMessage(CMMessage message, String groupId, String newNick);

        /**
         * 当接收到群添加群成员消息的回调接口
         */
        public void onReceivedAddMembersMessage(CMMessage message, String groupId, List<CMMember> memberList);

        /**
         * 当接收到设置群名称消息的回调接口
         */
        public void onReceivedSetGroupNameMessage(CMMessage message, String groupId, String groupName);

        /**
         * 当接收到群管理员变更消息的回调接口
         */
        public void onReceivedAdminChangedMessage(CMMessage message);

        /**
         * 当接收到申请加入群组消息的回调接口
         */
        public void onReceivedJoinRequestMessage(CMMessage message);

        /**
         * 当接收到要拉取消息的回调接口
         *
         * @param messageList 收到的要拉取的消息
         * @param contentType 需要拉取的消息的getContentType
         */
        public void onReceivedToPullMessages(CMMessage messageList, int contentType);

        /**
         * 当接收到ACK消息的回调接口
         */
        public void onReceivedAckMessage(AckMessage message);

        /**
         * 当接收到系统消息的回调接口
         */
        public void onReceivedSystemMessage(SystemMessage message);

    }

    /**
     * Leaves the three send callbacks abstract for subclasses and fills in the Parcelable part.
     */
    public abstract static class CMCallBack implements CallBack {

        @Override
        public abstract void onError(CMMessage message, String errMsg);

        @Override
        public abstract void onProgress(CMMessage message, int progress);

        @Override
        public abstract void onSuccess(CMMessage message);

        /**
         * Returning 0 declares that the parcelled content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, so no subclass field survives a trip through a Parcel; a subclass that
         * needs its state parcelled has to override this.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Delivers a port number as its only result; there is no failure method.
     */
    public interface OnPortListener {
        /**
         * 返回端口
         */
        void onResult(int port);
    }

    /**
     * Result callback for operations that return no data, with an error message on failure.
     */
    public interface OnCMListener {
        /**
         * 执行成功时调用的接口
         */
        public void onSuccess();

        /**
         * 失败时调用的接口
         *
         * @param msg 错误信息
         */
        public void onFailed(String msg);
    }

    /**
     * Same success and failure shape as OnCMListener, but success delivers the list of groups.
     */
    public interface OnGroupListener {
        /**
         * 获取群信息成功时调用的接口
         */
        public void onSuccess(List<CMGroup> groupList);

        /**
         * 获取群信息失败时调用的接口
         *
         * @param msg 错误信息
         */
        public void onFailed(String msg);
    }

    /**
     * Same shape again, delivering the contact list on success.
     */
    public interface OnContactListener {
        /**
         * 获取联系人信息成功时调用的接口
         */
        public void onSuccess(List<CMContact> contactList);

        /**
         * 获取联系人信息失败时调用的接口
         *
         * @param msg 错误信息
         */
        public void onFailed(String msg);
    }
}
