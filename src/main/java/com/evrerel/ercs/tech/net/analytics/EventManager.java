/*
 * Sends one analytics event to the server as a unary request and checks the reply code. A non-OK
 * code becomes an LCException carrying the code's number and name.
 */
package com.evrerel.ercs.tech.net.analytics;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Events;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Event;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;

public class EventManager extends BaseClient {
        private static final String TAG = "EventManager";


    /**
     * 上传事件
     */
    public static Event.UploadEventResponse uploadEvent(Events.Event event) throws LCException {
        MyLogger.getLogger(TAG).e("uploadEvent");
        EventBuilderImpl eventBuilder = new EventBuilderImpl(EventBuilderImpl.UPLOAD_EVENT);
        // The cast holds because the UPLOAD_EVENT constructor set liteBuilder to an
        // UploadEventRequest builder. The event must be set before buildUnaryRequest is called.
        Event.UploadEventRequest.Builder liteBuilder = (Event.UploadEventRequest.Builder) eventBuilder.getLiteBuilder();
        liteBuilder.setEvent(event);
        Connector.UnaryResponse response = sendUnaryRequest(eventBuilder.buildUnaryRequest());
        Event.UploadEventResponse dataResponse = null;
        try {
            dataResponse = Event.UploadEventResponse.parseFrom(response.getData());
            // An LCException thrown here is not caught by the catch below, so it reaches the
            // caller.
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK){
                MyLogger.getLogger(TAG).e("uploadEvent, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            } else {
                MyLogger.getLogger(TAG).d("uploadEvent success");
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataResponse;
    }

}
