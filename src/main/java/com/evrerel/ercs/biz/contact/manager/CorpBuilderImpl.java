/*
 * Assembles a connector UnaryRequest for one of three corp calls on a single service. The method
 * name chosen at construction decides which User request message is built from the fields and
 * serialized into the data bytes. Callers construct it with a method name, call the setters that
 * request needs, then call buildUnaryRequest. Fields never set go out as 0 or false.
 */
package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;

class CorpBuilderImpl implements ILCBuilder {
    public final static String REQUEST_GET_CORP_LIST = "getCorpList";
    public final static String REQUEST_GET_CORP_DETAILINFO = "getCorpDetailInfo";
    public final static String REQUEST_SET_LOGIN_CORP = "setLoginCorp";

    private String service_name = "selrilin-user";
    private String method_name;
    /**
     * Request inputs filled by the setters. Each builder method below reads only some of them; for
     * example, the corp list request ignores corpId and isNewTerminal.
     */
    private long userId;
    private int corpUserState;
    private long modified;
    private long corpId;
    private boolean isNewTerminal;

    /**
     * service_name keeps its default "selrilin-user".
     */
    public CorpBuilderImpl(String method_name) {
        this.method_name = method_name;
    }

    public CorpBuilderImpl(String service_name, String method_name) {
        this.service_name = service_name;
        this.method_name = method_name;
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        Connector.UnaryRequest.Builder builder = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(method_name);
        // A null method_name makes this String switch throw NullPointerException. Any name other
        // than the three constants returns null instead of a request, so the caller gets nothing
        // to send.
        switch (method_name) {
            case REQUEST_GET_CORP_LIST:
                builder.setData(buildGetCorpListRequest().toByteString());
                break;
            case REQUEST_GET_CORP_DETAILINFO:
                builder.setData(buildGetCorpDetailInfoRequest().toByteString());
                break;
            case REQUEST_SET_LOGIN_CORP:
                builder.setData(buildSetLoginCorpRequest().toByteString());
                break;
            default:
                return null;
        }
        return builder.build();
    }

    private User.GetCorpListRequest buildGetCorpListRequest() {
        User.GetCorpListRequest.Builder requestBuilder = User.GetCorpListRequest.newBuilder().setUserId(this.userId).setCorpUserState(this.corpUserState).setModified(this.modified);
        return requestBuilder.build();
    }

    private User.GetCorpDetailInfoRequest buildGetCorpDetailInfoRequest() {
        User.GetCorpDetailInfoRequest.Builder requestBuilder = User.GetCorpDetailInfoRequest.newBuilder().setUserId(this.userId).setCorpId(this.corpId).setIsNewTerminal(this.isNewTerminal);
        return requestBuilder.build();
    }

    /**
     * Only userId and corpId are carried, so corpUserState, modified and isNewTerminal have no
     * effect on this call.
     */
    private User.SetLoginCorpRequest buildSetLoginCorpRequest() {
        User.SetLoginCorpRequest.Builder requestBuilder = User.SetLoginCorpRequest.newBuilder().setUserId(this.userId).setCorpId(this.corpId);
        return requestBuilder.build();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCorpUserState(int corpUserState) {
        this.corpUserState = corpUserState;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setNewTerminal(boolean newTerminal) {
        isNewTerminal = newTerminal;
    }
}
