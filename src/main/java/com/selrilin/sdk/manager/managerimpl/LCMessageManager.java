/*
 * Messages enter through sendMessage, directly or by resume and forward. Each is recorded in the
 * sent map, then, on a pool thread, uploaded if needed and passed to the message service for
 * sending. Pause and cancel go by msgId to the shared upload manager, which the running upload
 * checks between chunks. The listener and send callback are plain fields kept for the SDK to read
 * through the getters. The remaining methods check network and login, then delegate to the message
 * service.
 */
package com.selrilin.sdk.manager.managerimpl;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.selrilin.sdk.LCMessageListener;
import com.selrilin.sdk.LCMessageSendCallBack;
import com.selrilin.sdk.chat.bean.LCFileMessageBody;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.LCPoolFactory;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.chat.utils.BaseVerifyUtils;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.manager.imanager.ILCMessageManager;
import com.selrilin.sdk.network.UploadFactory;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends messages on the SDK's pool. A message whose body is a local file is uploaded first
 * (UPLOAD_PATH on the file server) and goes out with the link the server gave; progress and the
 * outcome reach the send callback. The messages sent in this session are kept by msgId for
 * forwarding and for pausing, resuming or cancelling their upload.
 */
class LCMessageManager extends LCBaseManager implements ILCMessageManager {
    /**
     * A relative path, turned into the full upload address by CommonUtils.getFullLink.
     */
    static final String UPLOAD_PATH = "/upload";

    private LCMessageListener messageListener;
    private LCMessageSendCallBack sendCallBack;
    /**
     * Entries stay until cancel or onDestroy removes them; the map is concurrent because callers
     * on any thread may pause, resume or forward while sends run.
     */
    private final Map<String, LCMessage> sent = new ConcurrentHashMap<>();

    private LCMessageManager() {
    }

    @Override
    public void addMessageListener(LCMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public LCMessageListener getMessageListener() {
        return messageListener;
    }

    @Override
    public LCMessageSendCallBack getMessageSendCallBack() {
        return sendCallBack;
    }

    @Override
    public void setMessageStatusCallback(LCMessageSendCallBack callBack) {
        this.sendCallBack = callBack;
    }

    @Override
    public void sendMessage(final LCMessage message) {
        if (message == null) {
            throw new NullPointerException();
        }
        // Recorded before the task is queued, so a cancel, pause or forward that follows at once
        // can find the message.
        sent.put(message.getMsgId(), message);
        LCPoolFactory.getThreadPoolManager().execute(new Runnable() {
            @Override
            public void run() {
                // The upload blocks this pool thread until it finishes or stops, and only a true
                // result lets the packet go out.
                if (uploadFile(message)) {
                    LCPacketManagerFactory.getMessageService().sendPacket(message);
                }
            }
        });
    }

    /** True when the message may go out: no file to upload, or the upload gave its link. */
    private boolean uploadFile(final LCMessage message) {
        if (!(message.LCMessageBody() instanceof LCFileMessageBody)) {
            return true;
        }
        LCFileMessageBody body = (LCFileMessageBody) message.LCMessageBody();
        // An original uri means the file already has its link, for example a resumed message whose
        // upload had finished; without a local path there is nothing to upload. Both cases go out
        // unchanged.
        if (body.getOriginalUri() != null || body.getLocalUrl() == null) {
            return true;
        }
        try {
            String link = UploadFactory.getUploadManager().upload(message.getMsgId(), body.getLocalUrl(),
                    CommonUtils.getFullLink(UPLOAD_PATH), new ProgressListener() {
                        @Override
                        public void update(int progress, boolean loaded) {
                            // Progress reaches the dispatcher as a percentage; for example, 8192
                            // of 16384 bytes gives 50.
                            DispatchController.getInstance().onProgress(message, progress);
                        }

                        @Override
                        public void onSuccess(Response response) {
                        }

                        @Override
                        public void onError(String response) {
                        }
                    });
            // Null means the upload was paused or cancelled, so the message is held back without
            // an error; a resume uploads it again from the start.
            if (link == null) {
                return false;
            }
            // The link replaces the local file for the receiver. An image gets the same link for
            // all three sizes, since only one file was uploaded.
            body.setOriginalUri(link);
            if (body instanceof LCImageMessageBody) {
                LCImageMessageBody image = (LCImageMessageBody) body;
                image.setLargeUri(link);
                image.setMiddleUri(link);
                image.setSmallUri(link);
            }
            return true;
        } catch (IOException e) {
            Logger.e("upload " + message.getMsgId(), e);
            // Marks the message failed and reports a connection error with the exception text; the
            // packet is not sent.
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());
            DispatchController.getInstance().onError(message, LCError.COMMON_CONNECT_ERROR.getValue(), e.getMessage());
            return false;
        }
    }

    @Override
    public void cancelSendingMessage(String msgId) throws LCException {
        // Once removed, the message can no longer be resumed or forwarded; an unknown or already
        // cancelled id throws.
        LCMessage message = sent.remove(msgId);
        if (message == null) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        UploadFactory.getUploadManager().cancel(msgId);
    }

    @Override
    public void pauseSendingMessage(String msgId) {
        // The message stays in the map, so resumeSendingMessage can still find it. For an id with
        // no running upload, this leaves a pending stop that the next upload of that id clears
        // when it starts.
        UploadFactory.getUploadManager().pause(msgId);
    }

    @Override
    public void resumeSendingMessage(String msgId) {
        // Resuming means sending again, so the upload starts over from byte zero; an unknown id is
        // ignored.
        LCMessage message = sent.get(msgId);
        if (message != null) {
            sendMessage(message);
        }
    }

    /** Sends the body of a message sent in this session to another conversation. */
    @Override
    public void forwardMessage(LCMessage.ChatType chatType, String toId, String msgId) throws LCException {
        // Only messages sent in this session can be forwarded; the lookup fails after a cancel or
        // onDestroy.
        LCMessage original = sent.get(msgId);
        if (original == null || toId == null || chatType == null) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        // The copy takes the original's body and corp id, and goes through sendMessage, so it is
        // recorded and uploaded if its body still needs it.
        LCMessage message = LCMessage.initMessageWithBody(original.LCMessageBody(), chatType, toId,
                original.LCMessageEntity().getCorpId());
        message.setExtra(original.getExtra());
        sendMessage(message);
    }

    /** Failed login or logout: the packet writer stops and the session's messages are dropped. */
    @Override
    public void onDestroy() {
        // Cleared first, so no later resume or forward can reach a message from the ended session.
        sent.clear();
        LCPacketManagerFactory.getMessageService().onDestroy();
    }

    @Override
    public void clearToken(LCCommonCallBack commonCallBack) {
        LCPacketManagerFactory.getMessageService().clearToken(commonCallBack);
    }

    @Override
    public void setToken(String deviceNo, String platform, String token) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        // The service takes the token first and the device number last, the reverse of this
        // method's parameter order.
        LCPacketManagerFactory.getMessageService().setToken(token, platform, deviceNo);
    }

    @Override
    public long sendUserEnquire(long userId, long jimaoId, String enquiry) throws LCException {
        // Like the other account calls below, fails fast when offline or logged out, then returns
        // whatever the message service answers.
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        return LCPacketManagerFactory.getMessageService().sendUserEnquire(userId, jimaoId, enquiry);
    }

    @Override
    public Jimao.GetJimaoStatusResponse getJimaoStatusResponse(long userId) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        return LCPacketManagerFactory.getMessageService().getJimaoStatus(userId);
    }

    @Override
    public Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(long pubAccountId) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        return LCPacketManagerFactory.getMessageService().queryPubaccountInfo(pubAccountId);
    }

    @Override
    public void sendReadJimaoRequest(Msg.EMsgType messageType, long userId, long fromId, long guid, String sequenceId) throws LCException {
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        LCPacketManagerFactory.getMessageService().readJimao(messageType, userId, fromId, guid, sequenceId);
    }
}
