/*
 * Handles the responses of a received-stream pull. Each response goes to MsgReceiveParser with
 * true for the received direction. Both onError and onCompleted dispatch pullCompleted through
 * DispatchController with the arguments true, true.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.selrilin.sdk.common.DispatchController;

import io.grpc.stub.StreamObserver;

class PullRecMsgListener implements StreamObserver<Connector.UnaryResponse> {

    private MyLogger Logger = MyLogger.getLogger("PullRecMsgListener");

    @Override
    public void onNext(Connector.UnaryResponse unaryResponse) {
        Logger.d("onNext");
        // Called once for each response the server streams back. The parsing itself happens in
        // MsgReceiveParser.
        MsgReceiveParser.parseUnaryResponse(unaryResponse, true);
    }

    @Override
    public void onError(Throwable t) {
        // Errors are logged, and completion is dispatched so the running flag is released.
        Logger.e(t.getMessage(), t);
        // The full stack trace is also written to standard output, in addition to the logger entry
        // above.
        System.out.println(CommonUtils.getExcPrintStackTrace(t));
        DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullCompleted, true, true);
    }

    @Override
    public void onCompleted() {
        Logger.d("onCompleted");
        // Normal completion sends the same dispatch as an error.
        DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullCompleted, true, true);
    }
}
