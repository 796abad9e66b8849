/*
 * Prepares the request builder for the event service. For the upload method name it starts an
 * UploadEventRequest that carries the current user and corp ids.
 */
package com.evrerel.ercs.tech.net.analytics;

import com.cmcc.selrilin.proto.outer.Event;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;

public class EventBuilderImpl extends BaseBuilder {

    public static final String UPLOAD_EVENT = "uploadEvent";

    public EventBuilderImpl(String UNARY_REQUEST_METHOD) {
        super(UNARY_REQUEST_METHOD);
        // Any other method name leaves liteBuilder untouched here.
        switch (UNARY_REQUEST_METHOD){
            case UPLOAD_EVENT: {
                liteBuilder = Event.UploadEventRequest.newBuilder()
                        .setUserId(getUserId())
                        .setCorpId(getCorpId());
                break;
            }
        }
    }

    @Override
    protected String getServiceName() {
        return "selrilin-event";
    }
}
