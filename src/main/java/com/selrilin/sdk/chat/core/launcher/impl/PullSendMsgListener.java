/*
 * The sent-stream counterpart of PullRecMsgListener. Responses go to MsgReceiveParser with false,
 * and both error and completion dispatch pullCompleted with the arguments true, false.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.common.DispatchController;

import io.grpc.stub.StreamObserver;

class PullSendMsgListener implements StreamObserver<Connector.UnaryResponse> {

    private MyLogger Logger = MyLogger.getLogger("PullSendMsgListener");

    @Override
    public void onNext(Connector.UnaryResponse unaryResponse) {
        Logger.e("onNext");
        MsgReceiveParser.parseUnaryResponse(unaryResponse, false);
    }

    @Override
    public void onError(Throwable t) {
        Logger.e(t.getMessage(), t);
        // An error sends exactly the same dispatch as onCompleted, and only the logger records it.
        DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullCompleted, true, false);
    }

    @Override
    public void onCompleted() {
        Logger.e("onCompleted");
        DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullCompleted, true, false);
    }
}
