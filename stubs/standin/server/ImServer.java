/*
 * Stand-in for the IM server (gRPC), which cannot be had. It listens on 127.0.0.1 and is built on
 * the project's *ServiceGrpc.*ImplBase classes: the connector session (login by password, token or
 * SMS code, ping, logout, pushed notifications) and unary requests, which the connector hands on
 * by service and method name to the user, group, chat, history and robot services below. Users,
 * corporations, groups, messages and what the robot is taught are kept in memory; passwords arrive
 * DES-encrypted and are decrypted with the project's DESEncrypt_iv.
 */
package standin.server;

import com.cmcc.selrilin.proto.common.Enum;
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
import com.cmcc.selrilin.proto.outer.Robot;
import com.cmcc.selrilin.proto.outer.User;
import com.cmcc.selrilin.proto.outer.UserServiceGrpc;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.google.protobuf.ByteString;
import com.selrilin.sdk.utils.IdWorker;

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
import java.util.Set;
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
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final Map<Long, List<Filed>> inbox = new ConcurrentHashMap<>();
    private final Map<Long, List<Filed>> sent = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> removed = new ConcurrentHashMap<>();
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
        services.add(ServerServiceDefinition.builder("outer.chat.ChatService")
                .addMethod(CHAT_METHOD, io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<Chat.ChatMessageRequest, Chat.ChatMessageResponse>() {
                    @Override
                    public void invoke(Chat.ChatMessageRequest request, StreamObserver<Chat.ChatMessageResponse> observer) {
                        chat(request, observer);
                    }
                })).build());
        services.add(ServerServiceDefinition.builder("outer.robot.RobotService")
                .addMethod(ROBOT_METHOD, io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<Robot.AutoReplyRequest, Robot.AutoReplyResponse>() {
                    @Override
                    public void invoke(Robot.AutoReplyRequest request, StreamObserver<Robot.AutoReplyResponse> observer) {
                        autoReply(request, observer);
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
        return pick(inbox.get(userId), userId, 0, 0, 0);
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

    /** A group: its crew, roles, nicks and pending invitations and applications. */
    static class Room {
        final String uri;
        String name;
        String desc = "";
        final long corpId;
        final long created;
        long owner;
        long modified;
        boolean enabled = true;
        final List<Long> members = new CopyOnWriteArrayList<>();
        final Set<Long> admins = ConcurrentHashMap.newKeySet();
        final Set<Long> silent = ConcurrentHashMap.newKeySet();
        final Set<Long> invitees = ConcurrentHashMap.newKeySet();
        final Map<Long, String> nicks = new ConcurrentHashMap<>();
        final Map<Long, String> askers = new ConcurrentHashMap<>();
        /** When each user's membership (or role, nick, silence) last changed, members and leavers. */
        final Map<Long, Long> crewModified = new ConcurrentHashMap<>();
        final List<Filed> log = new CopyOnWriteArrayList<>();

        Room(String uri, String name, long corpId, long created) {
            this.uri = uri;
            this.name = name;
            this.corpId = corpId;
            this.created = created;
        }
    }

    /** A message unit filed under its guid. */
    static class Filed {
        final long guid;
        final Msg.MessageUnit unit;

        Filed(long guid, Msg.MessageUnit unit) {
            this.guid = guid;
            this.unit = unit;
        }
    }

    private final IdWorker guids = new IdWorker(7);
    private long lastTick;

    private long guid() {
        return guids.nextId();
    }

    /** A millisecond clock that never gives the same value twice. */
    private synchronized long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    /** The member ids of a group, empty when there is none. */
    public List<Long> groupMembers(String uri) {
        Room r = rooms.get(uri);
        return r == null ? new ArrayList<Long>() : new ArrayList<>(r.members);
    }

    private Group.GroupInfo info(Room r) {
        Group.GroupInfo.Builder b = Group.GroupInfo.newBuilder().setUri(r.uri).setGroupName(r.name).setCorpId(r.corpId)
                .setCreated(r.created).setEnable(r.enabled ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED);
        for (long id : r.members) {
            b.addCrew(String.valueOf(id));
        }
        return b.build();
    }

    private Group.Crew crew(Room r, long userId) {
        String nick = r == null ? null : r.nicks.get(userId);
        Account a = byId.get(userId);
        return Group.Crew.newBuilder().setUserId(userId).setNick(nick != null ? nick : a != null ? a.name : "").build();
    }

    private Enum.CrewType role(Room r, long userId) {
        return r.owner == userId ? Enum.CrewType.OWNER : r.admins.contains(userId) ? Enum.CrewType.ADMIN : Enum.CrewType.MEMBER;
    }

    private void join(Room r, long userId) {
        if (!r.members.contains(userId)) {
            r.members.add(userId);
        }
        r.invitees.remove(userId);
        r.askers.remove(userId);
        r.crewModified.put(userId, tick());
    }

    private void leave(Room r, long userId) {
        r.members.remove(userId);
        r.admins.remove(userId);
        r.crewModified.put(userId, tick());
    }

    /** Files a signal in the group's history and delivers it to the receivers. */
    private void signal(Room r, Group.GroupSignal.ESignalType type, com.google.protobuf.MessageLite data, java.util.Collection<Long> receivers) {
        long guid = guid();
        Group.GroupSignal s = Group.GroupSignal.newBuilder().setGroupInfo(info(r)).setGuid(guid).addAllReceiver(new ArrayList<>(receivers))
                .setSignalType(type).setData(data.toByteString()).build();
        r.log.add(new Filed(guid, unit(Msg.EMsgType.GROUP_SIGNAL, s.toByteString())));
        for (long u : new java.util.LinkedHashSet<>(receivers)) {
            deliver(u, guid, Msg.EMsgType.GROUP_SIGNAL, s.toByteString(), true);
        }
    }

    private List<Long> with(List<Long> list, long... more) {
        List<Long> all = new ArrayList<>(list);
        for (long m : more) {
            all.add(m);
        }
        return all;
    }

    /** Why the actor may not act on the group (OK when allowed); manage asks for the owner or an admin. */
    private EErrorCode check(Room r, long actor, boolean manage) {
        if (r == null || !r.enabled) {
            return EErrorCode.GROUP_NOT_EXIST;
        }
        if (!r.members.contains(actor)) {
            return EErrorCode.GROUP_REQUESTER_NOT_IN_GROUP;
        }
        return manage && role(r, actor) == Enum.CrewType.MEMBER ? EErrorCode.GROUP_REQUESTER_IS_NOT_OWNER_OR_ADMIN : EErrorCode.OK;
    }

    private EErrorCode checkOwner(Room r, long actor) {
        EErrorCode ret = check(r, actor, false);
        return ret == EErrorCode.OK && r.owner != actor ? EErrorCode.GROUP_REQUESTER_IS_NOT_OWNER : ret;
    }

    private class GroupImpl extends GroupServiceGrpc.GroupServiceImplBase {
        /** The owner and members join at once; the invitees are asked. */
        @Override
        public void createGroup(Group.CreateGroupRequest request, StreamObserver<Group.CreateGroupResponse> observer) {
            Room r = new Room("group_" + ids.incrementAndGet(), request.getGroupName(), request.getCorpId(), tick());
            r.owner = request.getOwnerUserId();
            r.desc = request.getDesc();
            join(r, r.owner);
            Group.GroupCreatedSignal.Builder created = Group.GroupCreatedSignal.newBuilder().setOwner(crew(r, r.owner));
            for (long id : request.getMemberUserIdList()) {
                join(r, id);
                created.addMember(crew(r, id));
            }
            rooms.put(r.uri, r);
            signal(r, Group.GroupSignal.ESignalType.GROUP_CREATED_SIGNAL, created.build(), r.members);
            invite(r, request.getOwnerUserId(), request.getInviteeUserIdList(), request.getInviteReason());
            reply(observer, Group.CreateGroupResponse.newBuilder().setRet(EErrorCode.OK).setGroupInfo(info(r)).build());
        }

        @Override
        public void getGroupInfo(Group.GetGroupInfoRequest request, StreamObserver<Group.GetGroupInfoResponse> observer) {
            Room r = rooms.get(request.getUri());
            reply(observer, r == null ? Group.GetGroupInfoResponse.newBuilder().setRet(EErrorCode.GROUP_NOT_EXIST).build()
                    : Group.GetGroupInfoResponse.newBuilder().setRet(EErrorCode.OK).setGroupInfo(info(r)).build());
        }

        /** The users added without asking become members (invitees join once they accept). */
        @Override
        public void addMember(Group.AddMemberRequest request, StreamObserver<Group.AddMemberResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getFromUserId(), false);
            if (ret == EErrorCode.OK) {
                Group.JoinGroupSignal.Builder joined = Group.JoinGroupSignal.newBuilder().setActor(crew(r, request.getFromUserId()));
                boolean any = false;
                for (long id : request.getMemberUserIdList()) {
                    if (!r.members.contains(id)) {
                        join(r, id);
                        joined.addNewMember(crew(r, id));
                        any = true;
                    }
                }
                if (any) {
                    signal(r, Group.GroupSignal.ESignalType.JOIN_GROUP_SIGNAL, joined.build(), r.members);
                }
                invite(r, request.getFromUserId(), request.getInviteeUserIdList(), request.getInviteReason());
            }
            reply(observer, Group.AddMemberResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void acceptInvitation(Group.AcceptInvitationRequest request, StreamObserver<Group.AcceptInvitationResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = r == null || !r.enabled ? EErrorCode.GROUP_NOT_EXIST
                    : !r.invitees.contains(request.getUserId()) ? EErrorCode.GROUP_INVITATIN_UNAVAILABLE : EErrorCode.OK;
            if (ret == EErrorCode.OK) {
                join(r, request.getUserId());
                signal(r, Group.GroupSignal.ESignalType.INVITATION_ACCEPTED_SIGNAL,
                        Group.InvitationAcceptedSignal.newBuilder().setAcceptFrom(crew(r, request.getUserId())).build(), with(new ArrayList<Long>(), request.getAcceptToUserId()));
                signal(r, Group.GroupSignal.ESignalType.INVITEE_JOIN_GROUP_SIGNAL, Group.InviteeJoinGroupSignal.newBuilder()
                        .setInvitee(crew(r, request.getUserId())).setInviter(crew(r, request.getAcceptToUserId())).build(), r.members);
            }
            reply(observer, Group.AcceptInvitationResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void declineInvitation(Group.DeclineInvitationRequest request, StreamObserver<Group.DeclineInvitationResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = r == null || !r.enabled ? EErrorCode.GROUP_NOT_EXIST
                    : !r.invitees.remove(request.getUserId()) ? EErrorCode.GROUP_INVITATIN_UNAVAILABLE : EErrorCode.OK;
            if (ret == EErrorCode.OK) {
                signal(r, Group.GroupSignal.ESignalType.INVITATION_DECLINED_SIGNAL, Group.InvitationDeclinedSignal.newBuilder()
                        .setDeclineFrom(crew(r, request.getUserId())).setDeclineReason(request.getDeclineReason()).build(),
                        with(new ArrayList<Long>(), request.getDeclineToUserId()));
            }
            reply(observer, Group.DeclineInvitationResponse.newBuilder().setRet(ret).build());
        }

        /** The owner may remove anyone, an admin only plain members; nobody removes himself. */
        @Override
        public void kick(Group.KickRequest request, StreamObserver<Group.KickResponse> observer) {
            Room r = rooms.get(request.getUri());
            long kicker = request.getKickerUserId();
            EErrorCode ret = check(r, kicker, true);
            List<Long> out = new ArrayList<>();
            if (ret == EErrorCode.OK) {
                for (long id : request.getBekickedUserIdList()) {
                    if (id == kicker) {
                        ret = EErrorCode.GROUP_SELF_KICK_FORBIDDEN;
                    } else if (r.members.contains(id) && (r.owner == kicker || role(r, id) == Enum.CrewType.MEMBER)) {
                        out.add(id);
                    } else if (r.members.contains(id)) {
                        ret = EErrorCode.GROUP_MEMBER_DO_KICK_FORBIDDEN;
                    }
                }
                if (ret == EErrorCode.OK && out.isEmpty()) {
                    ret = EErrorCode.GROUP_NO_VALID_MEMBER_TO_BE_KICKED;
                }
            }
            if (ret == EErrorCode.OK) {
                Group.BeKickedSignal.Builder kicked = Group.BeKickedSignal.newBuilder().setKicker(crew(r, kicker));
                for (long id : out) {
                    kicked.addBeKicked(crew(r, id));
                    leave(r, id);
                }
                List<Long> receivers = new ArrayList<>(r.members);
                receivers.addAll(out);
                signal(r, Group.GroupSignal.ESignalType.BE_KICKED_SIGNAL, kicked.build(), receivers);
            }
            reply(observer, Group.KickResponse.newBuilder().setRet(ret).build());
        }

        /** The owner cannot leave: he hands the group over or destroys it. */
        @Override
        public void exit(Group.ExitRequest request, StreamObserver<Group.ExitResponse> observer) {
            Room r = rooms.get(request.getUri());
            long exiter = request.getExiterUserId();
            EErrorCode ret = check(r, exiter, false);
            if (ret == EErrorCode.OK && r.owner == exiter) {
                ret = EErrorCode.GROUP_OWNER_CAN_NOT_EXIT;
            }
            if (ret == EErrorCode.OK) {
                leave(r, exiter);
                signal(r, Group.GroupSignal.ESignalType.EXITED_SIGNAL, Group.ExitedSignal.newBuilder().setExiter(crew(r, exiter)).build(), with(r.members, exiter));
            }
            reply(observer, Group.ExitResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void destroy(Group.DestroyRequest request, StreamObserver<Group.DestroyResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = checkOwner(r, request.getDestroyUserId());
            if (ret == EErrorCode.OK) {
                List<Long> crew = new ArrayList<>(r.members);
                r.enabled = false;
                r.modified = tick();
                for (long id : crew) {
                    leave(r, id);
                }
                signal(r, Group.GroupSignal.ESignalType.GROUP_DESTROYED_SIGNAL,
                        Group.GroupDestroyedSignal.newBuilder().setDestroyer(crew(r, request.getDestroyUserId())).build(), crew);
            }
            reply(observer, Group.DestroyResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void handoverOwner(Group.HandoverOwnerRequest request, StreamObserver<Group.HandoverOwnerResponse> observer) {
            Room r = rooms.get(request.getUri());
            long to = request.getNewOwnerUserId();
            EErrorCode ret = checkOwner(r, request.getActorUserId());
            if (ret == EErrorCode.OK) {
                ret = to == r.owner ? EErrorCode.GROUP_NEW_OWNER_ALREADY_OWNER : !r.members.contains(to) ? EErrorCode.GROUP_NEW_OWNER_NOT_IN_GROUP : ret;
            }
            if (ret == EErrorCode.OK) {
                r.crewModified.put(r.owner, tick());
                r.owner = to;
                r.admins.remove(to);
                r.crewModified.put(to, tick());
                signal(r, Group.GroupSignal.ESignalType.OWNER_CHANGED_SIGNAL, Group.OwnerChangedSignal.newBuilder().setNewOwner(crew(r, to)).build(), r.members);
            }
            reply(observer, Group.HandoverOwnerResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void setGroupName(Group.SetGroupNameRequest request, StreamObserver<Group.SetGroupNameResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getActorUserId(), false);
            if (ret == EErrorCode.OK) {
                r.name = request.getGroupName();
                r.modified = tick();
                signal(r, Group.GroupSignal.ESignalType.GROUP_NAME_CHANGED_SIGNAL, Group.GroupNameChangedSignal.newBuilder()
                        .setActor(crew(r, request.getActorUserId())).setGroupName(r.name).build(), r.members);
            }
            reply(observer, Group.SetGroupNameResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void setDesc(Group.SetDescRequest request, StreamObserver<Group.SetDescResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getActorUserId(), true);
            if (ret == EErrorCode.OK) {
                r.desc = request.getDesc();
                r.modified = tick();
                signal(r, Group.GroupSignal.ESignalType.DESC_CHANGED_SIGNAL, Group.DescChangedSignal.newBuilder().setActor(crew(r, request.getActorUserId())).build(), r.members);
            }
            reply(observer, Group.SetDescResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void changeNick(Group.ChangeNickRequest request, StreamObserver<Group.ChangeNickResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getActorUserId(), false);
            if (ret == EErrorCode.OK) {
                r.nicks.put(request.getActorUserId(), request.getNick());
                r.crewModified.put(request.getActorUserId(), tick());
                signal(r, Group.GroupSignal.ESignalType.NICK_CHANGED_SIGNAL, Group.NickChangedSignal.newBuilder().setNickChangedCrew(crew(r, request.getActorUserId())).build(), r.members);
            }
            reply(observer, Group.ChangeNickResponse.newBuilder().setRet(ret).build());
        }

        /** The user's groups whose membership or details changed after the given time, left ones disabled. */
        @Override
        public void getMyGroupList(Group.GetMyGroupListRequest request, StreamObserver<Group.GetMyGroupListResponse> observer) {
            Group.GetMyGroupListResponse.Builder b = Group.GetMyGroupListResponse.newBuilder().setRet(EErrorCode.OK).setMsgId(request.getMsgId());
            for (Room r : rooms.values()) {
                Long since = r.crewModified.get(request.getUserId());
                if (since == null || (request.getCorpId() != 0 && r.corpId != 0 && r.corpId != request.getCorpId())) {
                    continue;
                }
                long modified = Math.max(since, r.modified);
                if (modified > request.getModified()) {
                    boolean in = r.enabled && r.members.contains(request.getUserId());
                    b.addCrewInGroup(Group.CrewInGroup.newBuilder().setGroupInfo(info(r)).setModified(modified)
                            .setEnable(in ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED).build());
                }
            }
            reply(observer, b.build());
        }

        /** The crew whose membership, role, nick or silence changed after the given time. */
        @Override
        public void getCrewList(Group.GetCrewListRequest request, StreamObserver<Group.GetCrewListResponse> observer) {
            Room r = rooms.get(request.getUri());
            if (r == null) {
                reply(observer, Group.GetCrewListResponse.newBuilder().setRet(EErrorCode.GROUP_NOT_EXIST).build());
                return;
            }
            Group.GetCrewListResponse.Builder b = Group.GetCrewListResponse.newBuilder().setRet(EErrorCode.OK);
            for (Map.Entry<Long, Long> c : r.crewModified.entrySet()) {
                if (c.getValue() > request.getModified()) {
                    long id = c.getKey();
                    b.addCrewDetail(Group.CrewDetail.newBuilder().setUserId(id).setNick(crew(r, id).getNick()).setRole(role(r, id))
                            .setEnable(r.members.contains(id)).setSilent(r.silent.contains(id) ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED)
                            .setModified(c.getValue()).build());
                }
            }
            reply(observer, b.build());
        }

        @Override
        public void setAdmin(Group.SetAdminRequest request, StreamObserver<Group.SetAdminResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = checkOwner(r, request.getActorUserId());
            Group.BeAdminSignal.Builder admins = Group.BeAdminSignal.newBuilder();
            for (long id : request.getAdminUserIdList()) {
                if (ret != EErrorCode.OK) {
                    break;
                }
                ret = !r.members.contains(id) ? EErrorCode.GROUP_MEMBER_NOT_IN : role(r, id) != Enum.CrewType.MEMBER ? EErrorCode.GROUP_SETADMIN_MEMBER_REPEATED : ret;
                admins.addAdmins(Group.BeAdminSignal.NewAdmin.newBuilder().setAdmin(crew(r, id)).setOldRole(Enum.CrewType.MEMBER).build());
            }
            if (ret == EErrorCode.OK) {
                for (long id : request.getAdminUserIdList()) {
                    r.admins.add(id);
                    r.crewModified.put(id, tick());
                }
                signal(r, Group.GroupSignal.ESignalType.BE_ADMIN_SIGNAL, admins.setActor(crew(r, request.getActorUserId())).build(), r.members);
            }
            reply(observer, Group.SetAdminResponse.newBuilder().setRet(ret).setMsgId(request.getMsgId()).build());
        }

        @Override
        public void abolishAdmin(Group.AbolishAdminRequest request, StreamObserver<Group.AbolishAdminResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = checkOwner(r, request.getActorUserId());
            Group.AbolishedAdminSignal.Builder abolished = Group.AbolishedAdminSignal.newBuilder();
            for (long id : request.getAdminUserIdList()) {
                if (ret == EErrorCode.OK && !r.admins.contains(id)) {
                    ret = EErrorCode.GROUP_UNSETADMIN_MEMBER_REPEATED;
                }
                abolished.addAbolishedAdmins(Group.AbolishedAdminSignal.AbolishedAdmin.newBuilder().setAdmin(crew(r, id)).setNewRole(Enum.CrewType.MEMBER).build());
            }
            if (ret == EErrorCode.OK) {
                for (long id : request.getAdminUserIdList()) {
                    r.admins.remove(id);
                    r.crewModified.put(id, tick());
                }
                signal(r, Group.GroupSignal.ESignalType.ABOLISHED_ADMIN_SIGNAL, abolished.setActor(crew(r, request.getActorUserId())).build(), r.members);
            }
            reply(observer, Group.AbolishAdminResponse.newBuilder().setRet(ret).setMsgId(request.getMsgId()).build());
        }

        /** Joins at once, or asks the owner and admins when approval is required. */
        @Override
        public void joinGroup(Group.JoinGroupRequest request, StreamObserver<Group.JoinGroupResponse> observer) {
            Room r = rooms.get(request.getUri());
            long asker = request.getUserId();
            EErrorCode ret = r == null || !r.enabled ? EErrorCode.GROUP_NOT_EXIST : r.members.contains(asker) ? EErrorCode.GROUP_REQUESTER_ALREADY_IN : EErrorCode.OK;
            if (ret == EErrorCode.OK && request.getRequireApprove()) {
                r.askers.put(asker, request.getReason());
                List<Long> managers = new ArrayList<>(r.admins);
                managers.add(r.owner);
                signal(r, Group.GroupSignal.ESignalType.APPLY_JOIN_SIGNAL, Group.ApplyJoinSignal.newBuilder().setAsker(crew(r, asker)).setReason(request.getReason()).build(), managers);
            } else if (ret == EErrorCode.OK) {
                join(r, asker);
                signal(r, Group.GroupSignal.ESignalType.DIRECTLY_JOIN_SIGNAL, Group.DirectlyJoinSignal.newBuilder().setJoin(crew(r, asker)).build(), r.members);
            }
            reply(observer, Group.JoinGroupResponse.newBuilder().setRet(ret).setMsgId(request.getMsgId()).build());
        }

        @Override
        public void approveJoin(Group.ApproveJoinRequest request, StreamObserver<Group.ApproveJoinResponse> observer) {
            Room r = rooms.get(request.getUri());
            long asker = request.getAskerUserId();
            EErrorCode ret = check(r, request.getActorUserId(), true);
            if (ret == EErrorCode.OK && !r.askers.containsKey(asker)) {
                ret = EErrorCode.GROUP_JOIN_GROUP_HAS_BEEN_PROCESSED;
            }
            if (ret == EErrorCode.OK) {
                join(r, asker);
                signal(r, Group.GroupSignal.ESignalType.BE_APPROVED_JOIN_SIGNAL, Group.BeApprovedJoinSignal.newBuilder()
                        .setAsker(crew(r, asker)).setApproveActor(crew(r, request.getActorUserId())).build(), r.members);
            }
            reply(observer, Group.ApproveJoinResponse.newBuilder().setRet(ret).setMsgId(request.getMsgId()).build());
        }

        @Override
        public void refuseJoin(Group.RefuseJoinRequest request, StreamObserver<Group.RefuseJoinResponse> observer) {
            Room r = rooms.get(request.getUri());
            long asker = request.getAskerUserId();
            EErrorCode ret = check(r, request.getActorUserId(), true);
            if (ret == EErrorCode.OK && r.askers.remove(asker) == null) {
                ret = EErrorCode.GROUP_JOIN_GROUP_HAS_BEEN_PROCESSED;
            }
            if (ret == EErrorCode.OK) {
                signal(r, Group.GroupSignal.ESignalType.BE_REFUSE_JOIN_SIGNAL, Group.BeRefuseJoinSignal.newBuilder()
                        .setRefuseActor(crew(r, request.getActorUserId())).setRefuseReason(request.getRefuseReason()).build(), with(new ArrayList<Long>(), asker));
            }
            reply(observer, Group.RefuseJoinResponse.newBuilder().setRet(ret).build());
        }

        /** The member's own do-not-disturb setting for the group. */
        @Override
        public void setSilent(Group.SetSilentRequest request, StreamObserver<Group.SetSilentResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getUserId(), false);
            if (ret == EErrorCode.OK) {
                if (request.getIsSilent()) {
                    r.silent.add(request.getUserId());
                } else {
                    r.silent.remove(request.getUserId());
                }
                r.crewModified.put(request.getUserId(), tick());
            }
            reply(observer, Group.SetSilentResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void sendGroupMessage(Group.GroupMessageRequest request, StreamObserver<Group.GroupMessageResponse> observer) {
            Room r = rooms.get(request.getUri());
            EErrorCode ret = check(r, request.getFromUserId(), false);
            if (ret == EErrorCode.OK) {
                long guid = guid();
                Group.GroupMessage message = Group.GroupMessage.newBuilder().setMsgId(request.getMsgId()).setUri(request.getUri())
                        .setFromUserId(request.getFromUserId()).setFromNick(crew(r, request.getFromUserId()).getNick()).setCorpId(r.corpId)
                        .setIsJimao(request.getIsJimao()).setGuid(guid).setMsgContentTypeValue(request.getMsgContentTypeValue()).setData(request.getData()).build();
                r.log.add(new Filed(guid, unit(Msg.EMsgType.GROUP_MSG, message.toByteString())));
                file(sent, request.getFromUserId(), new Filed(guid, unit(Msg.EMsgType.GROUP_MSG, message.toByteString())));
                for (long member : r.members) {
                    if (member != request.getFromUserId()) {
                        deliver(member, guid, Msg.EMsgType.GROUP_MSG, message.toByteString(), true);
                    }
                }
            }
            reply(observer, Group.GroupMessageResponse.newBuilder().setRet(ret).build());
        }
    }

    /** Asks the invitees who are not yet in the group. */
    private void invite(Room r, long from, List<Long> invitees, String reason) {
        List<Long> asked = new ArrayList<>();
        for (long id : invitees) {
            if (!r.members.contains(id)) {
                r.invitees.add(id);
                asked.add(id);
            }
        }
        if (!asked.isEmpty()) {
            signal(r, Group.GroupSignal.ESignalType.INVITING_SIGNAL, Group.InvitingSignal.newBuilder().setFromCrew(crew(r, from)).setReason(reason).build(), asked);
        }
    }

    // ---------------------------------------------------------------- robot

    /** What the robot has been taught: a keyword, the class of the answer and its data. */
    private final Map<String, Robot.AutoReplyResponse> lessons = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<String, Robot.AutoReplyResponse>());

    /** Teaches the robot to answer a request containing keyword with the given class and data. */
    public void teachRobot(String keyword, Robot.ERobotClass robotClass, ByteString data) {
        lessons.put(keyword, Robot.AutoReplyResponse.newBuilder().setRet(EErrorCode.OK).setRobotClass(robotClass).setData(data).build());
    }

    private static final MethodDescriptor<Robot.AutoReplyRequest, Robot.AutoReplyResponse> ROBOT_METHOD = MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY, "outer.robot.RobotService/AutoReply",
            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Robot.AutoReplyRequest.getDefaultInstance()),
            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Robot.AutoReplyResponse.getDefaultInstance()));

    /** The first lesson whose keyword the content holds; without one the robot says the content back as text. */
    private void autoReply(Robot.AutoReplyRequest request, StreamObserver<Robot.AutoReplyResponse> observer) {
        Robot.AutoReplyResponse.Builder b = Robot.AutoReplyResponse.newBuilder();
        if (!byPhone.containsKey(request.getFromUsername())) {
            reply(observer, b.setRet(EErrorCode.USER_NOT_EXISTED).build());
            return;
        }
        synchronized (lessons) {
            for (Map.Entry<String, Robot.AutoReplyResponse> lesson : lessons.entrySet()) {
                if (request.getContent().contains(lesson.getKey())) {
                    reply(observer, lesson.getValue());
                    return;
                }
            }
        }
        reply(observer, b.setRet(EErrorCode.OK).setRobotClass(Robot.ERobotClass.CLASS_TEXT)
                .setData(Robot.ClassTextData.newBuilder().setText(request.getContent()).build().toByteString()).build());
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
        long guid = guid();
        Chat.ChatMessage message = Chat.ChatMessage.newBuilder().setMsgId(request.getMsgId()).setFromUserId(request.getFromUserId())
                .setFromNick(byId.containsKey(request.getFromUserId()) ? byId.get(request.getFromUserId()).name : "").setCorpId(request.getCorpId())
                .setIsJimao(request.getIsJimao()).setGuid(guid).setToUserId(request.getToUserId())
                .setMsgContentTypeValue(request.getMsgContentTypeValue()).setData(request.getData()).build();
        file(sent, request.getFromUserId(), new Filed(guid, unit(Msg.EMsgType.CHAT_MSG, message.toByteString())));
        deliver(request.getToUserId(), guid, Msg.EMsgType.CHAT_MSG, message.toByteString(), true);
        reply(observer, Chat.ChatMessageResponse.newBuilder().setRet(EErrorCode.OK).setMsgId(request.getMsgId()).setGuid(guid).build());
    }

    private static Msg.MessageUnit unit(Msg.EMsgType type, ByteString data) {
        return Msg.MessageUnit.newBuilder().setMsgType(type).setData(data).build();
    }

    private static void file(Map<Long, List<Filed>> boxes, long userId, Filed filed) {
        List<Filed> box = boxes.get(userId);
        if (box == null) {
            boxes.putIfAbsent(userId, new CopyOnWriteArrayList<Filed>());
            box = boxes.get(userId);
        }
        box.add(filed);
    }

    /** Files the message in the user's inbox and, when asked, tells the user's session. */
    private void deliver(long userId, long guid, Msg.EMsgType type, ByteString data, boolean notify) {
        file(inbox, userId, new Filed(guid, unit(type, data)));
        if (notify) {
            push(userId, Ntf.ENtfType.NEW_MSG, ByteString.EMPTY);
        }
    }

    /** The units of the box after lastGuid (or before beginGuid, the latest count of them) that the user has not removed. */
    private List<Msg.MessageUnit> pick(List<Filed> box, long userId, long after, long before, int count) {
        List<Msg.MessageUnit> out = new ArrayList<>();
        Set<Long> gone = removed.get(userId);
        for (Filed f : box == null ? new ArrayList<Filed>() : box) {
            if (f.guid > after && (before <= 0 || f.guid < before) && (gone == null || !gone.contains(f.guid))) {
                out.add(f.unit);
            }
        }
        return count > 0 && out.size() > count ? new ArrayList<>(out.subList(out.size() - count, out.size())) : out;
    }

    /** The chat messages between the two users, as filed in their inboxes, oldest first. */
    private List<Filed> conversation(long userId, long peerId) {
        List<Filed> chat = new ArrayList<>();
        for (long[] box : new long[][]{{userId, peerId}, {peerId, userId}}) {
            for (Filed f : inbox.containsKey(box[0]) ? inbox.get(box[0]) : new ArrayList<Filed>()) {
                try {
                    if (f.unit.getMsgType() == Msg.EMsgType.CHAT_MSG && Chat.ChatMessage.parseFrom(f.unit.getData()).getFromUserId() == box[1]) {
                        chat.add(f);
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // not a chat message: not part of this conversation
                }
            }
        }
        java.util.Collections.sort(chat, (a, b) -> Long.compare(a.guid, b.guid));
        return chat;
    }

    private class HistoryImpl extends HistoryServiceGrpc.HistoryServiceImplBase {
        /** The messages filed for the user (or, with isSend, sent by the user) after lastGuid. */
        @Override
        public void messageSync(History.MessageSyncRequest request, StreamObserver<History.MsgGetResponse> observer) {
            List<Filed> box = (request.getIsSend() ? sent : inbox).get(request.getUserId());
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK)
                    .addAllData(pick(box, request.getUserId(), request.getLastGuid(), 0, 0)).build());
        }

        /** The chat between the user and the peer before beginGuid (all when 0): the latest count of them, newest first. */
        @Override
        public void chatHistoryMessageGet(History.ChatHistoryMessageGetRequest request, StreamObserver<History.MsgGetResponse> observer) {
            List<Msg.MessageUnit> chat = pick(conversation(request.getUserId(), request.getPeerId()), request.getUserId(), 0, request.getBeginGuid(), request.getCount());
            java.util.Collections.reverse(chat);
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK).addAllData(chat).build());
        }

        /** The group's messages and signals before beginGuid (all when 0): the latest count, newest first, for a member or former member. */
        @Override
        public void groupHistoryMessageGet(History.GroupHistoryMessageGetRequest request, StreamObserver<History.MsgGetResponse> observer) {
            Room r = rooms.get(request.getUri());
            if (r == null || !r.crewModified.containsKey(request.getUserId())) {
                reply(observer, History.MsgGetResponse.newBuilder().setRet(r == null ? EErrorCode.GROUP_NOT_EXIST : EErrorCode.GROUP_NEVER_JOIN_GROUP).build());
                return;
            }
            List<Msg.MessageUnit> log = pick(r.log, request.getUserId(), 0, request.getBeginGuid(), request.getCount());
            java.util.Collections.reverse(log);
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK).addAllData(log).build());
        }

        /** The guid of the last message the user sent (0 before the first). */
        @Override
        public void syncSendGUID(History.SyncSendGUIDRequest request, StreamObserver<History.SyncSendGUIDResponse> observer) {
            List<Filed> box = sent.get(request.getUserId());
            reply(observer, History.SyncSendGUIDResponse.newBuilder().setRet(EErrorCode.OK)
                    .setSendGuid(box == null || box.isEmpty() ? 0 : box.get(box.size() - 1).guid).build());
        }

        /** Without guids the whole conversation goes. */
        @Override
        public void chatMessageRemove(History.ChatMessageRemoveRequest request, StreamObserver<History.MessageRemoveResponse> observer) {
            remove(request.getUserId(), request.getGuidList(), conversation(request.getUserId(), request.getPeerId()), observer);
        }

        @Override
        public void groupMessageRemove(History.GroupMessageRemoveRequest request, StreamObserver<History.MessageRemoveResponse> observer) {
            Room r = rooms.get(request.getUri());
            remove(request.getUserId(), request.getGuidList(), r == null ? new ArrayList<Filed>() : r.log, observer);
        }

        /** Removes the messages from the user's own history (others keep theirs). */
        private void remove(long userId, List<Long> guids, List<Filed> all, StreamObserver<History.MessageRemoveResponse> observer) {
            removed.putIfAbsent(userId, ConcurrentHashMap.<Long>newKeySet());
            if (guids.isEmpty()) {
                for (Filed f : all) {
                    removed.get(userId).add(f.guid);
                }
            }
            removed.get(userId).addAll(guids);
            reply(observer, History.MessageRemoveResponse.newBuilder().setRet(EErrorCode.OK).build());
        }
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
