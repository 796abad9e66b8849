/*
 * A base StreamObserver that only logs. It logs UnaryResponse values whose ret is not OK and any
 * stream error, and it ignores completion. Subclasses override whichever methods they need.
 */
package com.evrerel.ercs.tech.net.grpc;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;

import io.grpc.stub.StreamObserver;

/**
 * 默认只打印错误返回与异常的StreamObserver
 */
public abstract class StreamInterruptObserver<V> implements StreamObserver<V> {

    private static final String TAG = "StreamInterruptObserver";

    @Override
    public void onNext(V value) {
        // Values of any other type, and OK responses, are ignored without logging.
        if (value != null && value instanceof Connector.UnaryResponse) {
            Connector.UnaryResponse response = (Connector.UnaryResponse) value;
            if (response.getRet() != ErrorCode.EErrorCode.OK) {
                MyLogger.getLogger(TAG).e("onNext ,method:" + response.getMethodName() + ",ret:" + response.getRet());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // A null throwable is not logged.
        if (t != null) {
            MyLogger.getLogger(TAG).e("onError ,Throwable:" + t);
        }
    }

    @Override
    public void onCompleted() {
    }
}
