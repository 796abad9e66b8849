/*
 * Stand-in for the IM server (gRPC), which cannot be had. It listens on 127.0.0.1 and is built on
 * the project's *ServiceGrpc.*ImplBase classes: the connector session (login by password, token or
 * SMS code, ping, logout, pushed notifications) and unary requests, which the connector hands on
 * by service and method name to the user, group and chat services below (and to
 * ConfassistantService, the conference assistant). Users, corporations,
 * groups and messages are kept in memory; passwords arrive DES-encrypted and are decrypted with
 * the project's DESEncrypt_iv.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.ConnectorServiceGrpc;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.outer.GroupServiceGrpc;
import com.cmcc.selrilin.proto.outer.History;
import com.cmcc.selrilin.proto.outer.HistoryServiceGrpc;
import com.cmcc.selrilin.proto.outer.User;
import com.cmcc.selrilin.proto.outer.UserServiceGrpc;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.google.protobuf.ByteString;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ImServer {

    /** A registered user. */
    public static class Account {
        public final long userId;
        public final String phone;
        public String name;
        public String password;
        public String token = "";
        public long corpId;

        Account(long userId, String phone, String name, String password) {
            this.userId = userId;
            this.phone = phone;
            this.name = name;
            this.password = password;
        }
    }

    /** The verify code every SMS request "sends"; a real server texts a random one. */
    public static final String VERIFY_CODE = "123456";

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<Long, Account> byId = new ConcurrentHashMap<>();
    private final Map<Long, String> corps = new ConcurrentHashMap<>();
    /** The corporation directory the contact sync reads: departments, members' posts, and when each last changed. */
    private final Map<Long, User.DeptDetailInfo> depts = new ConcurrentHashMap<>();
    private final Map<Long, Long> deptCorp = new ConcurrentHashMap<>();
    private final Map<Long, User.UserDeptInfo> posts = new ConcurrentHashMap<>();
    private final Map<Long, Long> changed = new ConcurrentHashMap<>();
    private long clock = 1;
    private final Map<String, Group.GroupInfo> groups = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> members = new ConcurrentHashMap<>();
    private final Map<Long, List<Msg.MessageUnit>> inbox = new ConcurrentHashMap<>();
    private final Map<Long, StreamObserver<Connector.SessionNotify>> sessions = new ConcurrentHashMap<>();
    private final List<ServerServiceDefinition> services = new ArrayList<>();
    private final String inProcessName = "im-standin-" + UUID.randomUUID();
    private Server server;
    private Server inProcess;
    private ManagedChannel loopback;

    public ImServer() {
        services.add(new ConnectorImpl().bindService());
        services.add(new UserImpl().bindService());
        services.add(new GroupImpl().bindService());
        services.add(new HistoryImpl().bindService());
        services.add(new ConfassistantService().bindService());
        services.add(ServerServiceDefinition.builder("outer.chat.ChatService")
                .addMethod(CHAT_METHOD, io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<Chat.ChatMessageRequest, Chat.ChatMessageResponse>() {
                    @Override
                    public void invoke(Chat.ChatMessageRequest request, StreamObserver<Chat.ChatMessageResponse> observer) {
                        chat(request, observer);
                    }
                })).build());
    }

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public ImServer start(int port) throws IOException {
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port));
        InProcessServerBuilder local = InProcessServerBuilder.forName(inProcessName);
        for (ServerServiceDefinition s : services) {
            builder.addService(s);
            local.addService(s);
        }
        server = builder.build().start();
        inProcess = local.build().start();
        loopback = InProcessChannelBuilder.forName(inProcessName).build();
        return this;
    }

    public int getPort() {
        return server.getPort();
    }

    public void stop() {
        for (StreamObserver<Connector.SessionNotify> s : sessions.values()) {
            try {
                s.onCompleted();
            } catch (RuntimeException ignored) {
                // the client went away
            }
        }
        loopback.shutdownNow();
        inProcess.shutdownNow();
        server.shutdownNow();
    }

    /** Adds or changes a department of corporation corpId (parentId 0 for the top one). */
    public synchronized void putDept(long corpId, long deptId, long parentId, String name, boolean enabled) {
        depts.put(deptId, User.DeptDetailInfo.newBuilder().setDeptId(deptId).setParentDeptId(parentId).setDeptName(name)
                .setPinyin(name).setPriority((int) deptId)
                .setEnable(enabled ? com.cmcc.selrilin.proto.common.Enum.EEnable.ENABLED : com.cmcc.selrilin.proto.common.Enum.EEnable.DISABLED).build());
        deptCorp.put(deptId, corpId);
        changed.put(-deptId, ++clock);
    }

    /** Gives a user a post in a department (deptId 0: the user leaves the directory). */
    public synchronized void putPost(long userId, long deptId, String duty) {
        if (deptId == 0) {
            posts.remove(userId);
        } else {
            posts.put(userId, User.UserDeptInfo.newBuilder().setDeptId(deptId).setDuty(duty)
                    .setEnable(com.cmcc.selrilin.proto.common.Enum.EEnable.ENABLED).build());
        }
        changed.put(userId, ++clock);
    }

    private User.CorpUserDetailInfo detail(Account a) {
        User.CorpUserDetailInfo.Builder b = User.CorpUserDetailInfo.newBuilder().setUserCorpInfo(User.UserCorpInfo.newBuilder()
                .setUserId(a.userId).setName(a.name).setPinyin(a.name).setPhone(a.phone).setUserState(1).build());
        if (posts.containsKey(a.userId)) {
            b.addUserDeptInfos(posts.get(a.userId));
        }
        return b.build();
    }

    /** The corporation's departments and members changed after 'since' (0: all of them). */
    private synchronized void directory(long corpId, long since, List<User.DeptDetailInfo> deptsOut, List<User.CorpUserDetailInfo> usersOut) {
        for (User.DeptDetailInfo d : depts.values()) {
            if (deptCorp.get(d.getDeptId()) == corpId && changed.get(-d.getDeptId()) > since) {
                deptsOut.add(d);
            }
        }
        for (Account a : byId.values()) {
            Long at = changed.get(a.userId);
            if (a.corpId == corpId && at != null && at > since) {
                usersOut.add(detail(a));
            }
        }
    }

    /** Registers a user (in corporation corpName) and returns the account. */
    public Account addUser(String phone, String name, String password, String corpName) {
        Account a = new Account(ids.incrementAndGet(), phone, name, password);
        long corpId = 0;
        for (Map.Entry<Long, String> c : corps.entrySet()) {
            if (c.getValue().equals(corpName)) {
                corpId = c.getKey();
            }
        }
        if (corpId == 0) {
            corpId = ids.incrementAndGet();
            corps.put(corpId, corpName);
        }
        a.corpId = corpId;
        byPhone.put(phone, a);
        byId.put(a.userId, a);
        return a;
    }

    public boolean isOnline(long userId) {
        return sessions.containsKey(userId);
    }

    /** Pushes a notification down the user's session stream; false when the user is offline. */
    public boolean push(long userId, Ntf.ENtfType type, ByteString data) {
        StreamObserver<Connector.SessionNotify> s = sessions.get(userId);
        if (s == null) {
            return false;
        }
        send(s, type, data);
        return true;
    }

    public List<Msg.MessageUnit> inbox(long userId) {
        List<Msg.MessageUnit> l = inbox.get(userId);
        return l == null ? new ArrayList<Msg.MessageUnit>() : new ArrayList<>(l);
    }

    private static void send(StreamObserver<Connector.SessionNotify> s, Ntf.ENtfType type, ByteString data) {
        synchronized (s) {
            s.onNext(Connector.SessionNotify.newBuilder().setType(type.getNumber()).setData(data).build());
        }
    }

    private UserInfo.UserBasicInfo basic(Account a) {
        return UserInfo.UserBasicInfo.newBuilder().setUserId(a.userId).setPhone(a.phone).setName(a.name).build();
    }

    private String decrypt(String encrypted) {
        try {
            return DESEncrypt_iv.decrypt(encrypted);
        } catch (Exception e) {
            return null;
        }
    }

    private String newToken(Account a) {
        a.token = UUID.randomUUID().toString();
        return a.token;
    }

    // ---------------------------------------------------------------- connector

    private class ConnectorImpl extends ConnectorServiceGrpc.ConnectorServiceImplBase {
        @Override
        public StreamObserver<Connector.SessionRequest> sendSessionRequest(final StreamObserver<Connector.SessionNotify> client) {
            send(client, Ntf.ENtfType.STREAM_INIT_RESPONSE, ByteString.EMPTY);
            return new StreamObserver<Connector.SessionRequest>() {
                Account me;

                @Override
                public void onNext(Connector.SessionRequest request) {
                    try {
                        handle(request);
                    } catch (IOException e) {
                        client.onError(io.grpc.Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException());
                    }
                }

                private void handle(Connector.SessionRequest request) throws IOException {
                    switch (request.getType()) {
                        case LOGIN_BY_PASSWD: {
                            Connector.LoginByPasswdRequest r = Connector.LoginByPasswdRequest.parseFrom(request.getData());
                            Account a = byPhone.get(r.getPhone());
                            String password = decrypt(r.getPassword());
                            Connector.LoginByPasswdResponse.Builder b = Connector.LoginByPasswdResponse.newBuilder();
                            if (a == null || password == null || !password.equals(a.password)) {
                                b.setRet(EErrorCode.USER_NOT_EXISTED_OR_PWD_ERROR);
                            } else {
                                online(a);
                                b.setRet(EErrorCode.OK).setUserBasicInfo(basic(a)).setToken(newToken(a));
                            }
                            send(client, Ntf.ENtfType.LOGIN_BY_PASSWD_RESPONSE, b.build().toByteString());
                            break;
                        }
                        case LOGIN_BY_TOKEN: {
                            Connector.LoginByTokenRequest r = Connector.LoginByTokenRequest.parseFrom(request.getData());
                            Account a = byId.get(r.getUserId());
                            Connector.LoginByTokenResponse.Builder b = Connector.LoginByTokenResponse.newBuilder();
                            if (a == null || a.token.isEmpty() || !a.token.equals(r.getToken())) {
                                b.setRet(EErrorCode.USER_TOKEN_AUTH_ERROR);
                            } else {
                                online(a);
                                b.setRet(EErrorCode.OK).setUserBasicInfo(basic(a));
                            }
                            send(client, Ntf.ENtfType.LOGIN_BY_TOKEN_RESPONSE, b.build().toByteString());
                            break;
                        }
                        case LOGIN_BY_SMS: {
                            Connector.LoginBySmsRequest r = Connector.LoginBySmsRequest.parseFrom(request.getData());
                            Account a = byPhone.get(r.getPhone());
                            Connector.LoginBySmsResponse.Builder b = Connector.LoginBySmsResponse.newBuilder();
                            if (a == null) {
                                b.setRet(EErrorCode.USER_NOT_EXISTED);
                            } else if (!VERIFY_CODE.equals(r.getVerifyCode())) {
                                b.setRet(EErrorCode.USER_VERIFY_CODE_ERROR);
                            } else {
                                online(a);
                                b.setRet(EErrorCode.OK).setUserBasicInfo(basic(a)).setToken(newToken(a));
                            }
                            send(client, Ntf.ENtfType.LOGIN_BY_SMS_RESPONSE, b.build().toByteString());
                            break;
                        }
                        case PING: {
                            Connector.PingRequest r = Connector.PingRequest.parseFrom(request.getData());
                            send(client, Ntf.ENtfType.PING_RESPONSE, Connector.PingResponse.newBuilder().setMsgId(r.getMsgId()).build().toByteString());
                            break;
                        }
                        case LOGOUT: {
                            offline();
                            send(client, Ntf.ENtfType.LOGOUT_RESPONSE, Connector.LogoutResponse.newBuilder().setRet(EErrorCode.OK).build().toByteString());
                            break;
                        }
                        default:
                            break;
                    }
                }

                private void online(Account a) {
                    offline();
                    StreamObserver<Connector.SessionNotify> old = sessions.put(a.userId, client);
                    if (old != null && old != client) {
                        send(old, Ntf.ENtfType.KICK_NOTIFICATION, Ntf.KickNotification.newBuilder()
                                .setDesc("logged in on another device").build().toByteString());
                    }
                    me = a;
                }

                private void offline() {
                    if (me != null) {
                        sessions.remove(me.userId, client);
                        me = null;
                    }
                }

                @Override
                public void onError(Throwable t) {
                    offline();
                }

                @Override
                public void onCompleted() {
                    offline();
                    try {
                        client.onCompleted();
                    } catch (RuntimeException ignored) {
                        // already closed
                    }
                }
            };
        }

        /** Hands the request on to the service that serves "selrilin-x" (user also covers contacts). */
        @Override
        public void sendUnaryRequest(Connector.UnaryRequest request, StreamObserver<Connector.UnaryResponse> observer) {
            Connector.UnaryResponse.Builder response = Connector.UnaryResponse.newBuilder()
                    .setServiceName(request.getServiceName()).setMethodName(request.getMethodName());
            MethodDescriptor<byte[], byte[]> method = find(request.getServiceName(), request.getMethodName());
            if (method == null) {
                response.setRet(EErrorCode.FAILED_ACCESS_RESOURCE);
            } else {
                try {
                    byte[] answer = ClientCalls.blockingUnaryCall(loopback, method, CallOptions.DEFAULT, request.getData().toByteArray());
                    response.setRet(EErrorCode.OK).setData(ByteString.copyFrom(answer));
                } catch (RuntimeException e) {
                    response.setRet(EErrorCode.SERVER_INNER_ERROR);
                }
            }
            observer.onNext(response.build());
            observer.onCompleted();
        }
    }

    private static final MethodDescriptor.Marshaller<byte[]> RAW = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = stream.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private MethodDescriptor<byte[], byte[]> find(String serviceName, String methodName) {
        String area = serviceName.startsWith("selrilin-") ? serviceName.substring(9) : serviceName;
        String method = methodName.isEmpty() ? "" : Character.toUpperCase(methodName.charAt(0)) + methodName.substring(1);
        for (ServerServiceDefinition s : services) {
            String name = s.getServiceDescriptor().getName();
            String part = name.split("\\.")[1];
            if (!part.equals(area) && !(area.equals("user") && part.equals("contacts"))) {
                continue;
            }
            for (ServerMethodDefinition<?, ?> m : s.getMethods()) {
                if (m.getMethodDescriptor().getFullMethodName().equals(name + "/" + method)) {
                    return MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, name + "/" + method, RAW, RAW);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- user

    private class UserImpl extends UserServiceGrpc.UserServiceImplBase {
        @Override
        public void checkPhone(User.CheckPhoneRequest request, StreamObserver<User.CheckPhoneResponse> observer) {
            boolean registered = byPhone.containsKey(request.getPhone());
            boolean wantRegistered = request.getType() == User.CheckPhoneRequest.ECheckType.CHECK_REGISTERED;
            EErrorCode ret = registered == wantRegistered ? EErrorCode.OK
                    : registered ? EErrorCode.USER_HAS_REGISTERED : EErrorCode.USER_NOT_EXISTED;
            reply(observer, User.CheckPhoneResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void getVerifyCode(User.GetVerifyCodeRequest request, StreamObserver<User.GetVerifyCodeResponse> observer) {
            boolean registered = byPhone.containsKey(request.getPhone());
            boolean register = request.getType() == User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalRegister;
            EErrorCode ret = registered == register ? (register ? EErrorCode.USER_HAS_REGISTERED : EErrorCode.USER_NOT_EXISTED) : EErrorCode.OK;
            reply(observer, User.GetVerifyCodeResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void checkPasswd(User.CheckPasswdRequest request, StreamObserver<User.CheckPasswdResponse> observer) {
            Account a = byId.get(request.getUserId());
            String password = decrypt(request.getPasswd());
            EErrorCode ret = a != null && password != null && password.equals(a.password) ? EErrorCode.OK : EErrorCode.USER_PASSWORD_ERROR;
            reply(observer, User.CheckPasswdResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void refreshToken(User.RefreshTokenRequest request, StreamObserver<User.RefreshTokenResponse> observer) {
            Account a = byId.get(request.getUserId());
            User.RefreshTokenResponse.Builder b = User.RefreshTokenResponse.newBuilder();
            if (a == null || a.token.isEmpty() || !a.token.equals(request.getOldToken())) {
                b.setRet(EErrorCode.USER_OLD_TOKEN_NOT_MATCH);
            } else {
                b.setRet(EErrorCode.OK).setToken(newToken(a));
            }
            reply(observer, b.build());
        }

        @Override
        public void getModifiedCorpContacts(User.GetModifiedCorpContactsRequest request, StreamObserver<User.GetModifiedCorpContactsResponse> observer) {
            User.GetModifiedCorpContactsResponse.Builder b = User.GetModifiedCorpContactsResponse.newBuilder();
            if (request.getModified() == 0) {
                b.setFullSync(true);
            } else {
                List<User.DeptDetailInfo> d = new ArrayList<>();
                List<User.CorpUserDetailInfo> u = new ArrayList<>();
                directory(request.getCorpId(), request.getModified(), d, u);
                b.addAllDeptDetailInfos(d).addAllCorpUserDetailInfos(u).setModified(clock);
            }
            reply(observer, b.build());
        }

        @Override
        public void getFullCorpContacts(User.GetFullCorpContactsRequest request, StreamObserver<User.GetFullCorpContactsResponse> observer) {
            List<User.DeptDetailInfo> d = new ArrayList<>();
            List<User.CorpUserDetailInfo> u = new ArrayList<>();
            directory(request.getCorpId(), 0, d, u);
            reply(observer, User.GetFullCorpContactsResponse.newBuilder().setRet(EErrorCode.OK).setTotalBlock(1).setFinish(true)
                    .addAllDeptDetailInfos(d).addAllCorpUserDetailInfos(u).setModified(clock).build());
        }

        @Override
        public void getCorpList(User.GetCorpListRequest request, StreamObserver<User.GetCorpListResponse> observer) {
            Account a = byId.get(request.getUserId());
            User.GetCorpListResponse.Builder b = User.GetCorpListResponse.newBuilder();
            if (a == null) {
                b.setRet(EErrorCode.USER_NOT_EXISTED);
            } else {
                b.setRet(EErrorCode.OK).setLastLoginCorpId(a.corpId)
                        .addCorpBriefInfos(User.CorpBriefInfo.newBuilder().setCorpId(a.corpId).setCorpName(corps.get(a.corpId)).build());
            }
            reply(observer, b.build());
        }

        @Override
        public void getCorpUserInfo(User.GetCorpUserInfoRequest request, StreamObserver<User.GetCorpUserInfoResponse> observer) {
            Account a = byId.get(request.getQueryUserId());
            User.GetCorpUserInfoResponse.Builder b = User.GetCorpUserInfoResponse.newBuilder();
            if (a == null || (request.getCorpId() != 0 && request.getCorpId() != a.corpId)) {
                b.setRet(EErrorCode.USER_NOT_EXISTED);
            } else {
                b.setRet(EErrorCode.OK).setCorpUserDetailInfo(User.CorpUserDetailInfo.newBuilder()
                        .setUserCorpInfo(User.UserCorpInfo.newBuilder().setUserId(a.userId).setName(a.name).setPhone(a.phone).build()).build());
            }
            reply(observer, b.build());
        }
    }

    // ---------------------------------------------------------------- groups, chat, history

    private class GroupImpl extends GroupServiceGrpc.GroupServiceImplBase {
        @Override
        public void createGroup(Group.CreateGroupRequest request, StreamObserver<Group.CreateGroupResponse> observer) {
            String uri = "group_" + ids.incrementAndGet();
            Group.GroupInfo info = Group.GroupInfo.newBuilder().setUri(uri).setGroupName(request.getGroupName()).build();
            List<Long> list = new CopyOnWriteArrayList<>();
            list.add(request.getOwnerUserId());
            list.addAll(request.getMemberUserIdList());
            members.put(uri, list);
            groups.put(uri, info);
            count(uri);
            info = groups.get(uri);
            reply(observer, Group.CreateGroupResponse.newBuilder().setRet(EErrorCode.OK).setGroupInfo(info).build());
        }

        @Override
        public void getGroupInfo(Group.GetGroupInfoRequest request, StreamObserver<Group.GetGroupInfoResponse> observer) {
            Group.GroupInfo info = groups.get(request.getUri());
            reply(observer, info == null ? Group.GetGroupInfoResponse.newBuilder().setRet(EErrorCode.FAILED_ACCESS_RESOURCE).build()
                    : Group.GetGroupInfoResponse.newBuilder().setRet(EErrorCode.OK).setGroupInfo(info).build());
        }

        /** The users added without asking become members (invitees join once they accept). */
        @Override
        public void addMember(Group.AddMemberRequest request, StreamObserver<Group.AddMemberResponse> observer) {
            List<Long> list = members.get(request.getUri());
            if (list != null) {
                for (long id : request.getMemberUserIdList()) {
                    if (!list.contains(id)) {
                        list.add(id);
                    }
                }
                count(request.getUri());
            }
            reply(observer, Group.AddMemberResponse.newBuilder().setRet(list == null ? EErrorCode.FAILED_ACCESS_RESOURCE : EErrorCode.OK).build());
        }

        @Override
        public void kick(Group.KickRequest request, StreamObserver<Group.KickResponse> observer) {
            List<Long> list = members.get(request.getUri());
            if (list != null) {
                list.removeAll(request.getBekickedUserIdList());
                count(request.getUri());
            }
            reply(observer, Group.KickResponse.newBuilder().setRet(list == null ? EErrorCode.FAILED_ACCESS_RESOURCE : EErrorCode.OK).build());
        }

        @Override
        public void setGroupName(Group.SetGroupNameRequest request, StreamObserver<Group.SetGroupNameResponse> observer) {
            Group.GroupInfo info = groups.get(request.getUri());
            if (info != null) {
                groups.put(request.getUri(), Group.GroupInfo.newBuilder().setUri(info.getUri()).setGroupName(request.getGroupName())
                        .setCorpId(info.getCorpId()).setCreated(info.getCreated()).addAllCrew(info.getCrewList()).build());
            }
            reply(observer, Group.SetGroupNameResponse.newBuilder().setRet(info == null ? EErrorCode.FAILED_ACCESS_RESOURCE : EErrorCode.OK).build());
        }

        @Override
        public void sendGroupMessage(Group.GroupMessageRequest request, StreamObserver<Group.GroupMessageResponse> observer) {
            List<Long> list = members.get(request.getUri());
            if (list == null) {
                reply(observer, Group.GroupMessageResponse.newBuilder().setRet(EErrorCode.FAILED_ACCESS_RESOURCE).build());
                return;
            }
            Group.GroupMessage message = Group.GroupMessage.newBuilder().setMsgId(request.getMsgId()).setUri(request.getUri())
                    .setFromUserId(request.getFromUserId()).setMsgContentTypeValue(request.getMsgContentTypeValue()).setData(request.getData()).build();
            for (long member : list) {
                deliver(member, Msg.EMsgType.GROUP_MSG, message.toByteString(), member != request.getFromUserId());
            }
            reply(observer, Group.GroupMessageResponse.newBuilder().setRet(EErrorCode.OK).build());
        }
    }

    private static final MethodDescriptor<Chat.ChatMessageRequest, Chat.ChatMessageResponse> CHAT_METHOD = MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY, "outer.chat.ChatService/Chat",
            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chat.ChatMessageRequest.getDefaultInstance()),
            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chat.ChatMessageResponse.getDefaultInstance()));

    private void chat(Chat.ChatMessageRequest request, StreamObserver<Chat.ChatMessageResponse> observer) {
        if (!byId.containsKey(request.getToUserId())) {
            reply(observer, Chat.ChatMessageResponse.newBuilder().setRet(EErrorCode.USER_NOT_EXISTED).build());
            return;
        }
        Chat.ChatMessage message = Chat.ChatMessage.newBuilder().setMsgId(request.getMsgId()).setFromUserId(request.getFromUserId())
                .setToUserId(request.getToUserId()).setMsgContentTypeValue(request.getMsgContentTypeValue()).setData(request.getData()).build();
        deliver(request.getToUserId(), Msg.EMsgType.CHAT_MSG, message.toByteString(), true);
        reply(observer, Chat.ChatMessageResponse.newBuilder().setRet(EErrorCode.OK).setMsgId(request.getMsgId()).build());
    }

    /** Files the message in the user's inbox and, when asked, tells the user's session. */
    private void deliver(long userId, Msg.EMsgType type, ByteString data, boolean notify) {
        List<Msg.MessageUnit> box = inbox.get(userId);
        if (box == null) {
            inbox.putIfAbsent(userId, new CopyOnWriteArrayList<Msg.MessageUnit>());
            box = inbox.get(userId);
        }
        box.add(Msg.MessageUnit.newBuilder().setMsgType(type).setData(data).build());
        if (notify) {
            push(userId, Ntf.ENtfType.NEW_MSG, ByteString.EMPTY);
        }
    }

    private class HistoryImpl extends HistoryServiceGrpc.HistoryServiceImplBase {
        /** The messages filed for the user, from the one after lastGuid (a position) on. */
        @Override
        public void messageSync(History.MessageSyncRequest request, StreamObserver<History.MsgGetResponse> observer) {
            List<Msg.MessageUnit> box = inbox(request.getUserId());
            int from = (int) Math.min(request.getLastGuid(), box.size());
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK).addAllData(box.subList(from, box.size())).build());
        }

        /** The chat between the user and the peer, as filed in both inboxes: the latest count of them. */
        @Override
        public void chatHistoryMessageGet(History.ChatHistoryMessageGetRequest request, StreamObserver<History.MsgGetResponse> observer) {
            List<Msg.MessageUnit> chat = new ArrayList<>();
            for (long[] box : new long[][]{{request.getUserId(), request.getPeerId()}, {request.getPeerId(), request.getUserId()}}) {
                for (Msg.MessageUnit unit : inbox(box[0])) {
                    try {
                        if (unit.getMsgType() == Msg.EMsgType.CHAT_MSG && Chat.ChatMessage.parseFrom(unit.getData()).getFromUserId() == box[1]) {
                            chat.add(unit);
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // not a chat message: not part of this conversation
                    }
                }
            }
            int from = request.getCount() > 0 ? Math.max(0, chat.size() - request.getCount()) : 0;
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK).addAllData(chat.subList(from, chat.size())).build());
        }

    }

    /** Keeps the group info's crew (the member ids) in step with the members. */
    private void count(String uri) {
        Group.GroupInfo info = groups.get(uri);
        Group.GroupInfo.Builder b = Group.GroupInfo.newBuilder().setUri(uri).setGroupName(info.getGroupName())
                .setCorpId(info.getCorpId()).setCreated(info.getCreated());
        for (long id : members.get(uri)) {
            b.addCrew(String.valueOf(id));
        }
        groups.put(uri, b.build());
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }

    /** Starts the server on the port given (default 9001) and keeps running. */
    public static void main(String[] args) throws Exception {
        ImServer s = new ImServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 9001);
        System.out.println("IM stand-in on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }
}
