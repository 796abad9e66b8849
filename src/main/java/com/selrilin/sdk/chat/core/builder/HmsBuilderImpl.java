/*
 * Turns a method name and its arguments into one unary request of the history service. Each
 * constructor fills only the fields its request needs, and buildUnaryRequest encodes the matching
 * protobuf request, with the login user as user id, into the envelope's data. Fields a request
 * does not use stay at 0, false, null or an empty list.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.History;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

import java.util.Collections;
import java.util.List;

/**
 * Requests of the history service (selrilin-history): the message sync of one direction from a
 * guid on, the highest sent guid, a page of a conversation's history and the removal of messages.
 * The method name picks the request; an unknown name gives null.
 */
public class HmsBuilderImpl implements ILCBuilder {
    private static final String service_name = "selrilin-history";
    private final String methodName;
    private long guid;
    private boolean isSend;
    private String chatId;
    private int count;
    /**
     * Starts empty and is never set to null, so addAllGuid never gets null.
     */
    private List<Long> guids = Collections.emptyList();

    public HmsBuilderImpl(String methodName, long guid) {
        this.methodName = methodName;
        this.guid = guid;
    }

    /** isSend true syncs the messages the user sent (from other devices), false those received. */
    public HmsBuilderImpl(String methodName, long guid, boolean isSend) {
        this(methodName, guid);
        this.isSend = isSend;
    }

    /** A page of count messages of the conversation chatId older than beginGuid (0: the newest). */
    public HmsBuilderImpl(String methodName, String chatId, long beginGuid, int count) {
        this(methodName, beginGuid);
        this.chatId = chatId;
        this.count = count;
    }

    /** Removal of the listed messages of chatId; an empty list removes the whole conversation. */
    public HmsBuilderImpl(String methodName, String chatId, List<Long> guids) {
        this(methodName, 0L);
        this.chatId = chatId;
        this.guids = guids == null ? Collections.<Long>emptyList() : guids;
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        // Read when the request is built, not when the builder was made.
        long userId = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
        com.google.protobuf.MessageLite data;
        // A null method name throws NullPointerException here, before the default branch is
        // reached.
        switch (methodName) {
            case "messageSync":
                data = History.MessageSyncRequest.newBuilder().setUserId(userId).setLastGuid(guid).setIsSend(isSend).build();
                break;
            case "syncSendGUID":
                data = History.SyncSendGUIDRequest.newBuilder().setUserId(userId).build();
                break;
            case "chatHistoryMessageGet":
                // chatId must be a decimal user id here; text such as a group uri throws
                // NumberFormatException.
                data = History.ChatHistoryMessageGetRequest.newBuilder().setUserId(userId).setPeerId(Long.parseLong(chatId))
                        .setBeginGuid(guid).setCount(count).build();
                break;
            case "groupHistoryMessageGet":
                // Group requests pass chatId unchanged as the uri.
                data = History.GroupHistoryMessageGetRequest.newBuilder().setUserId(userId).setUri(chatId)
                        .setBeginGuid(guid).setCount(count).build();
                break;
            case "chatMessageRemove":
                data = History.ChatMessageRemoveRequest.newBuilder().setUserId(userId).setPeerId(Long.parseLong(chatId))
                        .addAllGuid(guids).build();
                break;
            case "groupMessageRemove":
                data = History.GroupMessageRemoveRequest.newBuilder().setUserId(userId).setUri(chatId).addAllGuid(guids).build();
                break;
            // An unknown name, for example a misspelt one, builds nothing and returns null instead
            // of throwing.
            default:
                return null;
        }
        // The service name is fixed; the method name goes through as given, so it must be one of
        // the cases above.
        return Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName)
                .setData(data.toByteString()).build();
    }
}
