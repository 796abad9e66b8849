/*
 * Sends an LCMessage that is carried as this task's packet. run builds a UnaryRequest through
 * MessageBuilderImpl and LCDirector and hands it to the message service with an anonymous
 * observer. On an OK reply the task ID is removed from ExcTaskManager's exception lists and the
 * guid is copied when the body decoded. The message is then marked sent and reported through
 * DispatchController.onSuccess. A non-OK reply or a transport error calls resetTask from
 * LCBaseTask instead.
 */
package com.selrilin.sdk.chat.core.repeater;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.LCBaseTask;
import com.selrilin.sdk.chat.core.builder.MessageBuilderImpl;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.common.DispatchController;

import io.grpc.stub.StreamObserver;

/**
 * Package-private, so only classes in the repeater package can create it.
 */
class ExcMsgTask extends LCBaseTask {

    private MyLogger Logger = MyLogger.getLogger("ExcMsgTask");

    public ExcMsgTask(Object object) {
        super(object);
    }

    @Override
    public void run() {
        Logger.e("ExcMsgTask start= " + getTaskID());
        // A null packet is only logged; the task is neither removed nor reset, and no callback
        // fires.
        if (packet == null) {
            Logger.e("packet null");
        } else {
            // packet must be an LCMessage; any other type throws ClassCastException here. The
            // local is final so the anonymous observer can capture it.
            final LCMessage message = (LCMessage) packet;
            ILCBuilder builder = new MessageBuilderImpl(message);
            LCDirector director = new LCDirector();
            final Connector.UnaryRequest request = director.constructUnaryRequest(builder);

            // The send is asynchronous: run returns right away, and every state change happens
            // later in the observer callbacks.
            LCPacketManagerFactory.getMessageService().sendPacket(request,
                    new StreamObserver<Connector.UnaryResponse>() {

                        @Override
                        public void onNext(Connector.UnaryResponse unaryResponse) {
                            Chat.ChatMessageResponse realRs = null;
                            try {
                                // If decoding fails realRs stays null. The success path can still
                                // run, just without setting a guid.
                                realRs = Chat.ChatMessageResponse.parseFrom(unaryResponse.getData());
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            Logger.e(getTaskID() + "onNext");
                            // Success is judged by the outer unary reply's ret, not by the decoded
                            // chat response's own ret.
                            if (unaryResponse.getRet() == ErrorCode.EErrorCode.OK) {
                                Logger.e("send success");
                                // Removal from both the in-memory and the stored exception lists
                                // is keyed by this task's ID, so the task is not sent again.
                                ExcTaskManager.getInstance().removeExceptionTask(getTaskID());
                                Logger.d(getTaskID());
                                ExcTaskManager.getInstance().removeDBExceptionTask(getTaskID());
                                if (realRs != null) {
                                    message.LCMessageEntity().setGuid(realRs.getGuid());
                                }
                                //设置消息状态为发送成功
                                message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
                                //添加消息发送成功回调

                                DispatchController.getInstance().onSuccess(message);
                                Logger.e("success="+message.getMsgId());
                            } else {
                                Logger.e("no ok");
                                // A non-OK reply is handled like a transport failure, through
                                // resetTask.
                                resetTask();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.e(getTaskID() + "onError");
                            // Network or stream errors take the same resetTask path as a non-OK
                            // reply.
                            resetTask();
                        }

                        @Override
                        public void onCompleted() {
                            // Nothing changes on completion; all state updates happen in onNext or
                            // onError.
                            Logger.e(getTaskID() + "onCompleted");
                        }
                    });
        }
    }
}
