/*
 * Builds the unary request envelope for the notice service. The header carries the service and
 * method names, and for getNoticeAppList the corp and user ids are encoded into the data bytes.
 */
package com.evrerel.ercs.biz.login.manager;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Notice;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;

public class NoticeBuilderImpl implements ILCBuilder {
    /**
     * Default service name; only the two-argument constructor replaces it.
     */
    private String service_name = "selrilin-notice";
    public static final String REQUEST_GET_NOTICE_INFO = "getNoticeAppList";

    private String method_name;
    private long cropId;
    private long uid;

    public NoticeBuilderImpl(String method_name) {
        this.method_name = method_name;
    }

    public NoticeBuilderImpl(String service_name, String method_name) {
        this.service_name = service_name;
        this.method_name = method_name;
    }

    public long getCropId() {
        return cropId;
    }

    public void setCropId(long cropId) {
        this.cropId = cropId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        Connector.UnaryRequest req = null;
        Connector.UnaryRequest.Builder builder = Connector.UnaryRequest.newBuilder()
                .setServiceName(service_name)
                .setMethodName(method_name);

        // Any method other than REQUEST_GET_NOTICE_INFO returns null. cropId and uid stay 0 unless
        // their setters are called first.
        switch (method_name){
            case REQUEST_GET_NOTICE_INFO:
                builder.setData(buildGetNoticeListRequest().toByteString());
                req = builder.build();
                break;
            default:
                break;
        }
        return req;
    }


    private Notice.GetNoticeAppListRequest buildGetNoticeListRequest(){
        Notice.GetNoticeAppListRequest.Builder requestBuilder = Notice.GetNoticeAppListRequest.newBuilder()
                .setCorpId(cropId)
                .setUserId(uid);
        return requestBuilder.build();
    }

}
