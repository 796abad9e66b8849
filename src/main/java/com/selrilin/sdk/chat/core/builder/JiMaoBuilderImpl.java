/*
 * Builds a Connector.UnaryRequest for the selrilin-jimao service, with methodName choosing between
 * a readJimao payload and a getJimaoStatus payload. The two-argument constructor sets only the
 * guid, which is all buildGetJimaoStatus reads. The six-argument constructor also sets the chat
 * type, sender, corp and uri that buildReadJimaoRequest needs.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

/**
 * 及冒操作类
 */
public class JiMaoBuilderImpl implements ILCBuilder {

    private String service_name = "selrilin-jimao";
    /**
     * Both constructors overwrite this default, so it never reaches a request unchanged.
     */
    private String methodName="readJimao";
    private Msg.EMsgType chatType;
    private long toJiMaoUser;
    private long guid;
    private long corp_id;
    private String uri;

    public JiMaoBuilderImpl(String methodName,long guid) {
        this.methodName=methodName;
        this.guid = guid;

    }
    public JiMaoBuilderImpl(String methodName,Msg.EMsgType chatType, long toJiMaoUser, long corp_id,long guid,String uri) {
        this.chatType = chatType;
        this.toJiMaoUser = toJiMaoUser;
        this.corp_id = corp_id;
        this.guid = guid;
        this.uri = uri;
        this.methodName=methodName;
    }

    /**
     * chatType must be set, so this path needs the six-argument constructor; with the two-argument
     * one chatType is null and building throws NullPointerException. The logged-in user is the
     * reader, and toJiMaoUser goes into the from-user field.
     */
    private Jimao.ReadJimaoRequest buildReadJimaoRequest() {
        Jimao.ReadJimaoRequest.Builder builder=Jimao.ReadJimaoRequest.newBuilder();
        builder.setMsgType(chatType);
        builder.setCorpId(corp_id);
        builder.setFromUserId(toJiMaoUser);
        builder.setReadUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        builder.setGuid(guid);
        // Only group messages carry a uri; for other types it is left unset, so a null uri is
        // harmless there.
        if (chatType.equals(Msg.EMsgType.GROUP_MSG)){
            builder.setUri(uri);
        }
        return builder.build();
    }

    private Jimao.GetJimaoStatusRequest buildGetJimaoStatus() {
        Jimao.GetJimaoStatusRequest.Builder builder=Jimao.GetJimaoStatusRequest.newBuilder();
        builder.setGuid(guid);
        builder.setFromUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        return builder.build();
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        Connector.UnaryRequest.Builder requestBuilder=Connector.UnaryRequest.newBuilder();
        requestBuilder.setServiceName(service_name);
        requestBuilder.setMethodName(methodName);
        // With no default branch, an unknown methodName yields a request that has service and
        // method names but no data.
        switch (methodName){
            case "readJimao":
                requestBuilder.setData(buildReadJimaoRequest().toByteString());
                break;
            case "getJimaoStatus":
                requestBuilder.setData(buildGetJimaoStatus().toByteString());
                break;
        }
        return requestBuilder.build();
    }
}
