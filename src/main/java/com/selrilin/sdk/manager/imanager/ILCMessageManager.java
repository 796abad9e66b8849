package com.selrilin.sdk.manager.imanager;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.LCMessageListener;
import com.selrilin.sdk.LCMessageSendCallBack;
import com.selrilin.sdk.chat.bean.LCMessage;

/**
 * sendMessage, pauseSendingMessage and resumeSendingMessage return nothing and throw nothing, so
 * their outcome reaches the app only through the LCMessageSendCallBack set earlier. Unlike the
 * other managers, onDestroy is part of this public interface. LCClient calls it after most failed
 * logins and at the end of logout.
 */
public interface ILCMessageManager {
    /**
     * 往sdk注册消息事件接收的监听事件。
     *
     */
    void addMessageListener(LCMessageListener messageListener);

    /**
     * 获取前台设置的消息监听
     */
    LCMessageListener getMessageListener();

    /**
     * 获取前台设置的消息发送处理回调，用于前台处理消息。
     */
    LCMessageSendCallBack getMessageSendCallBack();

    /**
     * 前台需要根据消息的状态来更新UI界面的消息状态显示，需要先设置消息的状态回调。
     *
     * @param callBack 消息状态的回调，参考{@link LCMessageSendCallBack}
     */
    void setMessageStatusCallback(LCMessageSendCallBack callBack);

    /**
     * 通用的消息发送方法，消息类型通过LCMessage对象的属性type进行区分。
     * 消息的状态通过回调的方式反馈到前台应用层，参考{@link LCMessageSendCallBack}
     *
     */
    void sendMessage(LCMessage message);

    /**
     * 取消发送中的消息
     *
     * @param msgId 消息Id
     * @throws LCException
     */
    void cancelSendingMessage(String msgId) throws LCException;

    /**
     * 暂停发送大文件消息（暂停上传）
     *
     * @param msgId 消息Id
     */
    void pauseSendingMessage(String msgId);

    /**
     * 继续发送大文件消息（继续上传）
     *
     * @param msgId 消息Id
     */
    void resumeSendingMessage(String msgId);

    /**
     * 将消息转发给指定账号
     *
     * @param chatType 要转发的目标会话类型
     * @param toId     要转发的目标会话ID，群ID或者帐号
     * @param msgId    消息id
     * @throws LCException
     */
    void forwardMessage(LCMessage.ChatType chatType, String toId, String msgId) throws LCException;

    /**
     * 退出登录调用，释放资源。
     */
    void onDestroy();


    /**
     * 清除消息推送
     *
     * @param commonCallBack
     */
    void clearToken(LCCommonCallBack commonCallBack);

    /**
     * 上传token
     *
     * @param deviceNo 设备号
     * @param platform 平台
     * @param token
     * @throws LCException
     */
    void setToken(String deviceNo, String platform, String token) throws LCException;

    /**
     * 建机猫询问购买意思咨询
     *
     * @param userId
     * @param jimaoId
     * @param enquiry
     */
    long sendUserEnquire(long userId, long jimaoId, String enquiry) throws LCException;

    /**
     * 获取建猫猫的购买意向以及服务情况
     *
     * @param userId   用户id
     */
    Jimao.GetJimaoStatusResponse getJimaoStatusResponse(long userId) throws LCException;

    /**
     * 根据公众号Id查询公众号信息
     *
     * @param pubAccountId
     */
    Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(long pubAccountId) throws LCException;

    /**
     * 发送公众号消息已读回执
     *
     * @param messageType  消息类型
     * @param userId       用户id
     * @param fromId       消息来源id
     * @param guid         客户端消息 guid
     */
    void sendReadJimaoRequest(Msg.EMsgType messageType, long userId, long fromId, long guid, String sequenceId) throws LCException;

}
