/*
 * Stand-in for the IM server (gRPC), which cannot be had. It listens on 127.0.0.1 and is built on
 * the project's *ServiceGrpc.*ImplBase classes: the connector session (login by password, token or
 * SMS code, ping, logout, pushed notifications) and unary requests, which the connector hands on
 * by service and method name to the user, group and chat services below. Users, corporations,
 * groups and messages are kept in memory; passwords arrive DES-encrypted and are decrypted with
 * the project's DESEncrypt_iv.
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
        public String phone;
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
    /** Phones sent a register code: an SMS login with the code makes their account. */
    private final Set<String> registering = ConcurrentHashMap.newKeySet();
    private final Map<Long, Account> byId = new ConcurrentHashMap<>();
    private final Map<Long, Corp> corps = new ConcurrentHashMap<>();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final Map<Long, List<Filed>> inbox = new ConcurrentHashMap<>();
    private final Map<Long, List<Filed>> sent = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> removed = new ConcurrentHashMap<>();
    private final Map<Long, StreamObserver<Connector.SessionNotify>> sessions = new ConcurrentHashMap<>();
    private final List<ServerServiceDefinition> services = new ArrayList<>();
    /** The office services: what a run sets up for them goes through here. */
    public final ImWork work = new ImWork(this);
    private final Map<Long, Sent> jimaos = new ConcurrentHashMap<>();
    private final String inProcessName = "im-standin-" + UUID.randomUUID();
    private Server server;
    private Server inProcess;
    private ManagedChannel loopback;

    public ImServer() {
        services.add(new ConnectorImpl().bindService());
        services.add(new UserImpl().bindService());
        services.add(new GroupImpl().bindService());
        services.add(new HistoryImpl().bindService());
        services.addAll(work.services());
        services.add(ServerServiceDefinition.builder("outer.chat.ChatService")
                .addMethod(CHAT_METHOD, io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<Chat.ChatMessageRequest, Chat.ChatMessageResponse>() {
                    @Override
                    public void invoke(Chat.ChatMessageRequest request, StreamObserver<Chat.ChatMessageResponse> observer) {
                        chat(request, observer);
                    }
                })).build());
    }

    /** Adds a further service (before start); unary requests to "selrilin-x" reach outer.x.*. */
    public ImServer addService(io.grpc.BindableService service) {
        services.add(service.bindService());
        return this;
    }

    /** Registers a service definition built by hand (before start). */
    public ImServer addService(ServerServiceDefinition service) {
        services.add(service);
        return this;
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

    /** Registers a user (a member of corporation corpName, whose first member is its admin) and returns the account. */
    public Account addUser(String phone, String name, String password, String corpName) {
        Account a = new Account(ids.incrementAndGet(), phone, name, password);
        Corp c = corp(corpName);
        a.corpId = c.id;
        byPhone.put(phone, a);
        byId.put(a.userId, a);
        enrol(c, a, new ArrayList<Long>());
        return a;
    }

    /** How the corporation shows the phone's user now: {name, picture link}; null when not (or no longer) a member. */
    public String[] memberCard(long corpId, String phone) {
        Account a = byPhone.get(phone);
        Member m = a == null ? null : member(corpId, a.userId);
        return m == null ? null : new String[]{m.name, m.originalLink};
    }

    /** The user's top (frequent) contacts in the corporation, as kept (in the order set); null when not a member. */
    public List<Long> topContacts(long corpId, long userId) {
        if (member(corpId, userId) == null) {
            return null;
        }
        Map<Long, List<Long>> top = corps.get(corpId).top;
        top.putIfAbsent(userId, new CopyOnWriteArrayList<Long>());
        return top.get(userId);
    }

    /** The user a session token was given to, or null. */
    public Account byToken(String token) {
        for (Account a : byId.values()) {
            if (!a.token.isEmpty() && a.token.equals(token)) {
                return a;
            }
        }
        return null;
    }

    /** A new corporation with the user as its first member (its admin); its id. */
    public long createCorp(Account owner, String name) {
        return createCorp(owner, name, null);
    }

    /** As createCorp, created with the invite code the user gave (null: none). */
    long createCorp(Account owner, String name, String inviteCode) {
        Corp c = new Corp(ids.incrementAndGet(), name, ids.incrementAndGet());
        c.inviteCode = inviteCode;
        c.depts.put(c.rootDeptId, User.DeptDetailInfo.newBuilder().setDeptId(c.rootDeptId).setDeptName(name).setPinyin(pinyin(name))
                .setEnable(Enum.EEnable.ENABLED).build());
        c.deptModified.put(c.rootDeptId, tick());
        corps.put(c.id, c);
        owner.corpId = c.id;
        enrol(c, owner, new ArrayList<Long>());
        return c.id;
    }

    /** The invite code the corporation was created with (null: none). */
    public String inviteCode(long corpId) {
        return corps.get(corpId).inviteCode;
    }

    /** The corporation's name. */
    public String corpName(long corpId) {
        return corps.get(corpId).name;
    }

    /** The corporations with a member whose phone is one of phones: {corp_id, corp_name, count, user_state}. */
    public com.alibaba.fastjson.JSONArray corpsOfPhones(List<Object> phones, Account user) {
        com.alibaba.fastjson.JSONArray out = new com.alibaba.fastjson.JSONArray();
        for (Corp c : corps.values()) {
            int count = 0;
            for (Member m : c.members.values()) {
                Account a = byId.get(m.userId);
                if (m.enabled && a != null && phones.contains(a.phone)) {
                    count++;
                }
            }
            if (count > 0) {
                com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
                o.put("corp_id", String.valueOf(c.id));
                o.put("corp_name", c.name);
                o.put("count", count);
                o.put("user_state", member(c.id, user.userId) != null ? 1 : 0);
                out.add(o);
            }
        }
        return out;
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

    /** Tells the corporation's members that its contacts changed, as a server does after each change to them. */
    private void contactsChanged(Corp c) {
        for (Member m : c.members.values()) {
            if (m.enabled) {
                push(m.userId, Ntf.ENtfType.CONTACTS_UPDATE_NOFITICATION, ByteString.EMPTY);
            }
        }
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
                            if (a == null && VERIFY_CODE.equals(r.getVerifyCode()) && registering.remove(r.getPhone())) {
                                // A new user, in no corporation yet, named by the phone until set.
                                a = new Account(ids.incrementAndGet(), r.getPhone(), r.getPhone(), null);
                                byPhone.put(a.phone, a);
                                byId.put(a.userId, a);
                            }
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

    // ---------------------------------------------------------------- user, corporations, contacts

    /** One member of a corporation: the corporation's own view of the user, and the departments. */
    static class Member {
        final long userId;
        String name;
        String email = "";
        String originalLink = "";
        String thumbnailLink = "";
        boolean enabled = true;
        long modified;
        /** Department id to duty; a department left stays with a null duty, disabled. */
        final Map<Long, String> depts = new java.util.LinkedHashMap<>();

        Member(long userId, String name) {
            this.userId = userId;
            this.name = name;
        }
    }

    /** A corporation: its department tree and members, each stamped with when it last changed. */
    static class Corp {
        final long id;
        String name;
        long rootDeptId;
        long modified;
        final Map<Long, User.DeptDetailInfo> depts = new java.util.concurrent.ConcurrentSkipListMap<>();
        final Map<Long, Long> deptModified = new ConcurrentHashMap<>();
        final Map<Long, Member> members = new java.util.concurrent.ConcurrentSkipListMap<>();
        final Set<Long> admins = ConcurrentHashMap.newKeySet();
        /** Each member's top (frequent) contacts, in the order set. */
        final Map<Long, List<Long>> top = new ConcurrentHashMap<>();
        User.TransitionalPicture transitional;
        /** The invite code it was created with, or null. */
        String inviteCode;

        Corp(long id, String name, long rootDeptId) {
            this.id = id;
            this.name = name;
            this.rootDeptId = rootDeptId;
        }
    }

    /** Adds a department under the parent (0: under the corporation's root) and returns its id. */
    public long addDept(long corpId, String name, long parentDeptId) {
        Corp c = corps.get(corpId);
        long deptId = ids.incrementAndGet();
        c.depts.put(deptId, User.DeptDetailInfo.newBuilder().setDeptId(deptId).setDeptName(name).setPinyin(pinyin(name))
                .setParentDeptId(parentDeptId == 0 ? c.rootDeptId : parentDeptId).setPriority(c.depts.size()).setEnable(Enum.EEnable.ENABLED).build());
        c.deptModified.put(deptId, tick());
        return deptId;
    }

    /**
     * Adds or changes a department with the given id; one with parent 0 becomes the corporation's
     * top department in place of the one it had, its members moving along.
     */
    public synchronized void putDept(long corpId, long deptId, long parentId, String name, boolean enabled) {
        Corp c = corps.get(corpId);
        if (parentId == 0 && deptId != c.rootDeptId) {
            c.depts.remove(c.rootDeptId);
            c.deptModified.remove(c.rootDeptId);
            for (Member m : c.members.values()) {
                if (m.depts.containsKey(c.rootDeptId)) {
                    m.depts.put(deptId, m.depts.remove(c.rootDeptId));
                    m.modified = tick();
                }
            }
            c.rootDeptId = deptId;
        }
        c.depts.put(deptId, User.DeptDetailInfo.newBuilder().setDeptId(deptId).setDeptName(name).setPinyin(pinyin(name)).setParentDeptId(parentId)
                .setPriority(c.depts.size()).setEnable(enabled ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED).build());
        c.deptModified.put(deptId, tick());
    }

    /** Gives the user one post, in a department of the login corporation (deptId 0: the user leaves its contacts). */
    public synchronized void putPost(long userId, long deptId, String duty) {
        Member m = corps.get(byId.get(userId).corpId).members.get(userId);
        for (Map.Entry<Long, String> d : m.depts.entrySet()) {
            d.setValue(null);
        }
        if (deptId != 0) {
            m.depts.remove(deptId);
            m.depts.put(deptId, duty);
        }
        m.modified = tick();
    }

    /** Puts a member of the corporation into a department too, with a duty. */
    public void addToDept(long corpId, long userId, long deptId, String duty) {
        Member m = corps.get(corpId).members.get(userId);
        m.depts.put(deptId, duty);
        m.modified = tick();
    }

    /** Sets the picture the corporation's members see on starting (null: none). */
    public void setTransitionalPicture(long corpId, String pictureUrl, String link, int seconds) {
        corps.get(corpId).transitional = pictureUrl == null ? null
                : User.TransitionalPicture.newBuilder().setPictureUrl(pictureUrl).setLink(link).setDuration(seconds).setCanBeSkip(true).build();
    }

    private Corp corp(String name) {
        for (Corp c : corps.values()) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        Corp c = new Corp(ids.incrementAndGet(), name, ids.incrementAndGet());
        c.depts.put(c.rootDeptId, User.DeptDetailInfo.newBuilder().setDeptId(c.rootDeptId).setDeptName(name).setPinyin(pinyin(name))
                .setEnable(Enum.EEnable.ENABLED).build());
        c.deptModified.put(c.rootDeptId, tick());
        corps.put(c.id, c);
        return c;
    }

    private Member enrol(Corp c, Account a, List<Long> deptIds) {
        Member m = new Member(a.userId, a.name);
        for (long d : deptIds.isEmpty() ? java.util.Collections.singletonList(c.rootDeptId) : deptIds) {
            m.depts.put(d, "");
        }
        m.modified = tick();
        if (c.members.isEmpty()) {
            c.admins.add(a.userId);
        }
        c.members.put(a.userId, m);
        return m;
    }

    private static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            String[] p = null;
            try {
                p = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(ch, PINYIN);
            } catch (Exception e) {
                // not a Chinese character
            }
            // Each syllable capitalised (ZhangSan): the client takes a name's initials from the capitals.
            sb.append(p != null && p.length > 0 ? Character.toUpperCase(p[0].charAt(0)) + p[0].substring(1) : String.valueOf(ch).toLowerCase());
        }
        return sb.toString();
    }

    private static final net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat PINYIN = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();

    static {
        PINYIN.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
    }

    private User.UserCorpInfo corpInfo(Corp c, Member m) {
        Account a = byId.get(m.userId);
        return User.UserCorpInfo.newBuilder().setUserId(m.userId).setName(m.name).setPinyin(pinyin(m.name)).setPhone(a.phone).setEmail(m.email)
                .setIsAdmin(c.admins.contains(m.userId)).setOriginalLink(m.originalLink).setThunmnailLink(m.thumbnailLink)
                .setUserState(m.enabled ? 1 : 3).build();
    }

    private User.CorpUserDetailInfo detail(Corp c, Member m) {
        User.CorpUserDetailInfo.Builder b = User.CorpUserDetailInfo.newBuilder().setUserCorpInfo(corpInfo(c, m));
        for (Map.Entry<Long, String> d : m.depts.entrySet()) {
            b.addUserDeptInfos(User.UserDeptInfo.newBuilder().setDeptId(d.getKey()).setDuty(d.getValue() == null ? "" : d.getValue())
                    .setEnable(m.enabled && d.getValue() != null ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED).build());
        }
        return b.build();
    }

    /** The member's corporation when the user is in it, else null. */
    private Member member(long corpId, long userId) {
        Corp c = corps.get(corpId);
        Member m = c == null ? null : c.members.get(userId);
        return m != null && m.enabled ? m : null;
    }

    /** The newest change stamp of the corporation's contacts. */
    private static long version(Corp c) {
        long v = c.modified;
        for (long d : c.deptModified.values()) {
            v = Math.max(v, d);
        }
        for (Member m : c.members.values()) {
            v = Math.max(v, m.modified);
        }
        return v;
    }

    private class UserImpl extends UserServiceGrpc.UserServiceImplBase {
        @Override
        public void checkPhone(User.CheckPhoneRequest request, StreamObserver<User.CheckPhoneResponse> observer) {
            boolean registered = byPhone.containsKey(request.getPhone());
            boolean wantRegistered = request.getType() == User.CheckPhoneRequest.ECheckType.CHECK_REGISTERED;
            EErrorCode ret = registered == wantRegistered ? EErrorCode.OK
                    : registered ? EErrorCode.USER_PHONE_HAS_REGISTERED : EErrorCode.USER_NOT_EXISTED;
            reply(observer, User.CheckPhoneResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void getVerifyCode(User.GetVerifyCodeRequest request, StreamObserver<User.GetVerifyCodeResponse> observer) {
            boolean registered = byPhone.containsKey(request.getPhone());
            boolean register = request.getType() == User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalRegister
                    || request.getType() == User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalUpdatePhone;
            EErrorCode ret = registered == register ? (register ? EErrorCode.USER_HAS_REGISTERED : EErrorCode.USER_NOT_EXISTED) : EErrorCode.OK;
            if (ret == EErrorCode.OK && request.getType() == User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalRegister) {
                registering.add(request.getPhone());
            }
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

        /** The corporations the user belongs to, and the one last logged in to. */
        @Override
        public void getCorpList(User.GetCorpListRequest request, StreamObserver<User.GetCorpListResponse> observer) {
            Account a = byId.get(request.getUserId());
            User.GetCorpListResponse.Builder b = User.GetCorpListResponse.newBuilder();
            if (a == null) {
                b.setRet(EErrorCode.USER_NOT_EXISTED);
            } else {
                b.setRet(EErrorCode.OK).setLastLoginCorpId(a.corpId);
                int n = 0;
                for (Corp c : corps.values()) {
                    if (member(c.id, a.userId) != null) {
                        b.addCorpBriefInfos(User.CorpBriefInfo.newBuilder().setCorpId(c.id).setCorpName(c.name).build());
                        n++;
                    }
                }
                if (n == 0) {
                    b.setRet(EErrorCode.CONTACTS_NO_OWN_CORPERATION);
                }
            }
            reply(observer, b.build());
        }

        @Override
        public void setLoginCorp(User.SetLoginCorpRequest request, StreamObserver<User.SetLoginCorpResponse> observer) {
            Account a = byId.get(request.getUserId());
            EErrorCode ret = a == null ? EErrorCode.USER_NOT_EXISTED : member(request.getCorpId(), a.userId) == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : EErrorCode.OK;
            if (ret == EErrorCode.OK) {
                a.corpId = request.getCorpId();
            }
            reply(observer, User.SetLoginCorpResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void getCorpDetailInfo(User.GetCorpDetailInfoRequest request, StreamObserver<User.GetCorpDetailInfoResponse> observer) {
            Corp c = corps.get(request.getCorpId());
            Member me = member(request.getCorpId(), request.getUserId());
            if (me == null) {
                reply(observer, User.GetCorpDetailInfoResponse.newBuilder().setRet(c == null ? EErrorCode.CONTACTS_NO_SUCH_CORP : EErrorCode.CONTACTS_USER_NOT_IN_CORP).build());
                return;
            }
            User.GetCorpDetailInfoResponse.Builder b = User.GetCorpDetailInfoResponse.newBuilder().setRet(EErrorCode.OK).setUserCorpInfo(corpInfo(c, me))
                    .setCorpDetailInfo(User.CorpDetailInfo.newBuilder().setCorpId(c.id).setCorpName(c.name).setRootDeptId(c.rootDeptId)
                            .addAllUser(c.members.keySet().stream().map(String::valueOf).collect(java.util.stream.Collectors.toList())).build());
            for (long id : c.admins) {
                Member m = c.members.get(id);
                b.addCorpAdminInfos(User.CorpAdminInfo.newBuilder().setUserId(id).setName(m.name).setPinyin(pinyin(m.name)).setPhone(byId.get(id).phone)
                        .setAdminType(User.CorpAdminInfo.EAdminType.CORP_ADMIN).setAdminScope(User.CorpAdminInfo.EAdminScope.CORP_SCOPE).build());
            }
            reply(observer, b.build());
        }

        /**
         * The whole contacts in pages of block entries (departments first, then members, each by
         * id after the given sync ids); the last page says finish.
         */
        @Override
        public void getFullCorpContacts(User.GetFullCorpContactsRequest request, StreamObserver<User.GetFullCorpContactsResponse> observer) {
            Corp c = corps.get(request.getCorpId());
            Member me = member(request.getCorpId(), request.getUserId());
            if (me == null) {
                reply(observer, User.GetFullCorpContactsResponse.newBuilder().setRet(c == null ? EErrorCode.CONTACTS_NO_SUCH_CORP : EErrorCode.CONTACTS_USER_NOT_IN_CORP).build());
                return;
            }
            int block = request.getBlock() > 0 ? request.getBlock() : Integer.MAX_VALUE;
            List<User.DeptDetailInfo> depts = new ArrayList<>();
            for (User.DeptDetailInfo d : c.depts.values()) {
                if (!(request.getOnlyValid() && d.getEnable() != Enum.EEnable.ENABLED)) {
                    depts.add(d);
                }
            }
            List<Member> members = new ArrayList<>();
            for (Member m : c.members.values()) {
                if (!(request.getOnlyValid() && !m.enabled)) {
                    members.add(m);
                }
            }
            User.GetFullCorpContactsResponse.Builder b = User.GetFullCorpContactsResponse.newBuilder().setRet(EErrorCode.OK)
                    .setSelfCorpUserDetailInfo(detail(c, me)).setModified(version(c))
                    .setTotalBlock((depts.size() + members.size() + block - 1) / Math.max(1, Math.min(block, depts.size() + members.size())));
            long deptSync = request.getDeptSyncId();
            long userSync = request.getUserSyncId();
            int n = 0;
            for (User.DeptDetailInfo d : depts) {
                if (d.getDeptId() > deptSync && n < block) {
                    b.addDeptDetailInfos(d);
                    deptSync = d.getDeptId();
                    n++;
                }
            }
            boolean deptsDone = depts.isEmpty() || deptSync >= depts.get(depts.size() - 1).getDeptId();
            for (Member m : members) {
                if (deptsDone && m.userId > userSync && n < block) {
                    b.addCorpUserDetailInfos(detail(c, m));
                    userSync = m.userId;
                    n++;
                }
            }
            boolean finish = deptsDone && (members.isEmpty() || userSync >= members.get(members.size() - 1).userId);
            reply(observer, b.setDeptSyncId(deptSync).setUserSyncId(userSync).setFinish(finish).build());
        }

        /** What changed after the given stamp; a client that has none must sync in full. */
        @Override
        public void getModifiedCorpContacts(User.GetModifiedCorpContactsRequest request, StreamObserver<User.GetModifiedCorpContactsResponse> observer) {
            Corp c = corps.get(request.getCorpId());
            Member me = member(request.getCorpId(), request.getUserId());
            User.GetModifiedCorpContactsResponse.Builder b = User.GetModifiedCorpContactsResponse.newBuilder();
            if (me == null || request.getModified() <= 0) {
                reply(observer, b.setFullSync(me != null).build());
                return;
            }
            b.setSelfCorpUserDetailInfo(detail(c, me)).setModified(version(c));
            for (User.DeptDetailInfo d : c.depts.values()) {
                if (c.deptModified.get(d.getDeptId()) > request.getModified()) {
                    b.addDeptDetailInfos(d);
                }
            }
            for (Member m : c.members.values()) {
                if (m.modified > request.getModified()) {
                    b.addCorpUserDetailInfos(detail(c, m));
                }
            }
            reply(observer, b.build());
        }

        @Override
        public void setTopContacts(User.SetTopContactsRequest request, StreamObserver<User.SetTopContactsResponse> observer) {
            List<Long> top = tops(request.getCorpId(), request.getUserId());
            EErrorCode ret = top == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : request.getContactIdsCount() == 0 ? EErrorCode.CONTACTS_EMPTY_TOP_CONTACTS : EErrorCode.OK;
            for (long id : request.getContactIdsList()) {
                if (ret == EErrorCode.OK && top.contains(id)) {
                    ret = EErrorCode.CONTACTS_ALREADY_TOP_CONTACTS;
                }
            }
            if (ret == EErrorCode.OK) {
                top.addAll(request.getContactIdsList());
            }
            reply(observer, User.SetTopContactsResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void cancelTopContacts(User.CancelTopContactsRequest request, StreamObserver<User.CancelTopContactsResponse> observer) {
            List<Long> top = tops(request.getCorpId(), request.getUserId());
            EErrorCode ret = top == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP
                    : !top.containsAll(request.getContactIdsList()) ? EErrorCode.CONTACTS_NOT_TOP_CONTACTS : EErrorCode.OK;
            if (ret == EErrorCode.OK) {
                top.removeAll(request.getContactIdsList());
            }
            reply(observer, User.CancelTopContactsResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void getTopContacts(User.GetTopContactsRequest request, StreamObserver<User.GetTopContactsResponse> observer) {
            List<Long> top = tops(request.getCorpId(), request.getUserId());
            User.GetTopContactsResponse.Builder b = User.GetTopContactsResponse.newBuilder().setRet(top == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : EErrorCode.OK);
            for (long id : top == null ? new ArrayList<Long>() : top) {
                Member m = corps.get(request.getCorpId()).members.get(id);
                b.addTopContactsInfos(User.TopContactsInfo.newBuilder().setUserId(id).setName(m == null ? "" : m.name).build());
            }
            reply(observer, b.build());
        }

        private List<Long> tops(long corpId, long userId) {
            return topContacts(corpId, userId);
        }

        @Override
        public void getCorpUserInfo(User.GetCorpUserInfoRequest request, StreamObserver<User.GetCorpUserInfoResponse> observer) {
            Account a = byId.get(request.getQueryUserId());
            long corpId = request.getCorpId() != 0 ? request.getCorpId() : a == null ? 0 : a.corpId;
            Member m = corps.containsKey(corpId) ? corps.get(corpId).members.get(request.getQueryUserId()) : null;
            User.GetCorpUserInfoResponse.Builder b = User.GetCorpUserInfoResponse.newBuilder();
            if (m == null) {
                b.setRet(EErrorCode.USER_NOT_EXISTED);
            } else {
                b.setRet(EErrorCode.OK).setCorpUserDetailInfo(detail(corps.get(corpId), m));
            }
            reply(observer, b.build());
        }

        @Override
        public void getCorpUserListInfo(User.GetCorpUserListInfoRequest request, StreamObserver<User.GetCorpUserListInfoResponse> observer) {
            EErrorCode ret = member(request.getCorpId(), request.getUserId()) == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : EErrorCode.OK;
            for (long id : request.getQueryUserIdsList()) {
                if (ret == EErrorCode.OK && member(request.getCorpId(), id) == null) {
                    ret = EErrorCode.USER_NOT_EXISTED;
                }
            }
            reply(observer, User.GetCorpUserListInfoResponse.newBuilder().setRet(ret).build());
        }

        /** The user's own name, or phone (with the code texted to the new number). */
        @Override
        public void updateUserBasic(User.UpdateUserBasicRequest request, StreamObserver<User.UpdateUserBasicResponse> observer) {
            Account a = byId.get(request.getUserId());
            EErrorCode ret = a == null ? EErrorCode.USER_NOT_EXISTED : EErrorCode.OK;
            if (ret == EErrorCode.OK && request.getType() == User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_PHONE) {
                ret = !VERIFY_CODE.equals(request.getVerifyCode()) ? EErrorCode.USER_VERIFY_CODE_ERROR
                        : byPhone.containsKey(request.getNewValue()) ? EErrorCode.USER_PHONE_HAS_REGISTERED : EErrorCode.OK;
                if (ret == EErrorCode.OK) {
                    byPhone.remove(a.phone);
                    a.phone = request.getNewValue();
                    byPhone.put(a.phone, a);
                }
            } else if (ret == EErrorCode.OK) {
                a.name = request.getNewValue();
            }
            if (ret == EErrorCode.OK) {
                for (Corp c : corps.values()) {
                    Member m = c.members.get(a.userId);
                    if (m != null) {
                        if (request.getType() == User.UpdateUserBasicRequest.EBasicUpdateType.UPDATE_USER_NAME) {
                            m.name = a.name;
                        }
                        m.modified = tick();
                        contactsChanged(c);
                    }
                }
            }
            reply(observer, User.UpdateUserBasicResponse.newBuilder().setRet(ret).build());
        }

        /** The user's name, phone or email as the corporation shows them. */
        @Override
        public void updateCorpUserBasic(User.UpdateCorpUserBasicRequest request, StreamObserver<User.UpdateCorpUserBasicResponse> observer) {
            Member m = member(request.getCorpId(), request.getUserId());
            EErrorCode ret = m == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : EErrorCode.OK;
            if (ret == EErrorCode.OK) {
                switch (request.getType()) {
                    case UPDATE_CORP_USER_PHONE:
                        Account a = byId.get(m.userId);
                        ret = !VERIFY_CODE.equals(request.getVerifyCode()) ? EErrorCode.USER_VERIFY_CODE_ERROR
                                : byPhone.containsKey(request.getNewValue()) ? EErrorCode.CONTACTS_PHONE_EXIST : EErrorCode.OK;
                        if (ret == EErrorCode.OK) {
                            byPhone.remove(a.phone);
                            a.phone = request.getNewValue();
                            byPhone.put(a.phone, a);
                        }
                        break;
                    case UPDATE_CORP_USER_EMAIL:
                        m.email = request.getNewValue();
                        break;
                    default:
                        m.name = request.getNewValue();
                        break;
                }
                m.modified = tick();
                contactsChanged(corps.get(request.getCorpId()));
            }
            reply(observer, User.UpdateCorpUserBasicResponse.newBuilder().setRet(ret).build());
        }

        /** By the old password, or by the SMS code; both arrive DES-encrypted. */
        @Override
        public void updateUserPasswd(User.UpdateUserPasswdRequest request, StreamObserver<User.UpdateUserPasswdResponse> observer) {
            Account a = byId.get(request.getUserId());
            String newPassword = decrypt(request.getNewPasswd());
            EErrorCode ret = a == null ? EErrorCode.USER_NOT_EXISTED : newPassword == null || newPassword.isEmpty() ? EErrorCode.USER_PASSWORD_INVALID
                    : request.getType() == User.UpdateUserPasswdRequest.EPasswdUpdateType.UPDATE_BY_SMS_CODE
                    ? (VERIFY_CODE.equals(request.getVerifyCode()) ? EErrorCode.OK : EErrorCode.USER_VERIFY_CODE_ERROR)
                    : (a.password.equals(decrypt(request.getOldPasswd())) ? EErrorCode.OK : EErrorCode.USER_CURRENT_PASSWORD_NOT_MATCH);
            if (ret == EErrorCode.OK) {
                a.password = newPassword;
            }
            reply(observer, User.UpdateUserPasswdResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void uploadAvatar(User.UploadAvatarRequest request, StreamObserver<User.UploadAvatarResponse> observer) {
            Account a = byId.get(request.getUserId());
            if (a != null) {
                for (Corp c : corps.values()) {
                    if (c.members.containsKey(a.userId)) {
                        avatar(c.members.get(a.userId), request.getAvatarBytes());
                        contactsChanged(c);
                    }
                }
            }
            reply(observer, User.UploadAvatarResponse.newBuilder().setRet(a == null ? EErrorCode.USER_NOT_EXISTED : EErrorCode.OK).build());
        }

        @Override
        public void uploadCorpUserAvatar(User.UploadCorpUserAvatarRequest request, StreamObserver<User.UploadCorpUserAvatarResponse> observer) {
            Member m = member(request.getCorpId(), request.getUserId());
            if (m == null) {
                reply(observer, User.UploadCorpUserAvatarResponse.newBuilder().setRet(EErrorCode.CONTACTS_USER_NOT_IN_CORP).build());
                return;
            }
            avatar(m, request.getAvatarBytes());
            contactsChanged(corps.get(request.getCorpId()));
            reply(observer, User.UploadCorpUserAvatarResponse.newBuilder().setRet(EErrorCode.OK)
                    .setOriginalLink(m.originalLink).setThumbnailLink(m.thumbnailLink).build());
        }

        /** The member's picture links, named after the picture's bytes. */
        private void avatar(Member m, ByteString bytes) {
            String key = Integer.toHexString(java.util.Arrays.hashCode(bytes.toByteArray())) + "-" + bytes.size();
            m.originalLink = "/avatar/" + key;
            m.thumbnailLink = "/avatar/" + key + "?thumbnail";
            m.modified = tick();
        }

        @Override
        public void updateCorpBasicByAdmin(User.UpdateCorpBasicByAdminRequest request, StreamObserver<User.UpdateCorpBasicByAdminResponse> observer) {
            EErrorCode ret = admin(request.getCorpId(), request.getUserId());
            if (ret == EErrorCode.OK) {
                Corp c = corps.get(request.getCorpId());
                c.name = request.getNewValue();
                c.depts.put(c.rootDeptId, c.depts.get(c.rootDeptId).toBuilder().setDeptName(c.name).setPinyin(pinyin(c.name)).build());
                c.deptModified.put(c.rootDeptId, tick());
                contactsChanged(c);
            }
            reply(observer, User.UpdateCorpBasicByAdminResponse.newBuilder().setRet(ret).build());
        }

        @Override
        public void updateCorpUserBasicByAdmin(User.UpdateCorpUserBasicByAdminRequest request, StreamObserver<User.UpdateCorpUserBasicByAdminResponse> observer) {
            EErrorCode ret = admin(request.getCorpId(), request.getUserId());
            Member m = member(request.getCorpId(), request.getUpdatedUseId());
            if (ret == EErrorCode.OK && m == null) {
                ret = EErrorCode.CONTACTS_USER_NOT_IN_CORP;
            }
            if (ret == EErrorCode.OK) {
                m.name = request.getNewValue();
                m.modified = tick();
                contactsChanged(corps.get(request.getCorpId()));
            }
            reply(observer, User.UpdateCorpUserBasicByAdminResponse.newBuilder().setRet(ret).build());
        }

        /** The members leave the corporation: their departments are disabled for the next sync. */
        @Override
        public void deleteCorpUserByAdmin(User.DeleteCorpUserByAdminRequest request, StreamObserver<User.DeleteCorpUserByAdminResponse> observer) {
            EErrorCode ret = admin(request.getCorpId(), request.getUserId());
            for (long id : request.getDeletedUserIdList()) {
                if (ret == EErrorCode.OK && member(request.getCorpId(), id) == null) {
                    ret = EErrorCode.CONTACTS_USER_NOT_IN_CORP;
                }
            }
            if (ret == EErrorCode.OK) {
                Corp c = corps.get(request.getCorpId());
                for (long id : request.getDeletedUserIdList()) {
                    Member m = c.members.get(id);
                    m.enabled = false;
                    for (Map.Entry<Long, String> d : m.depts.entrySet()) {
                        d.setValue(null);
                    }
                    c.admins.remove(id);
                    m.modified = tick();
                }
                contactsChanged(c);
            }
            reply(observer, User.DeleteCorpUserByAdminResponse.newBuilder().setRet(ret).build());
        }

        /** Adds a member by phone (registering the phone when new) into the given departments. */
        @Override
        public void addCorpUserByAdmin(User.AddCorpUserByAdminRequest request, StreamObserver<User.AddCorpUserByAdminResponse> observer) {
            EErrorCode ret = admin(request.getCorpId(), request.getUserId());
            User.CorpUserBriefInfo brief = request.getCorpUserBriefInfo();
            Corp c = corps.get(request.getCorpId());
            Account a = byPhone.get(brief.getPhone());
            if (ret == EErrorCode.OK && a != null && member(c.id, a.userId) != null) {
                ret = EErrorCode.CONTACTS_USER_ALREADY_IN_CORP;
            }
            for (long d : brief.getDeptIdList()) {
                if (ret == EErrorCode.OK && !c.depts.containsKey(d)) {
                    ret = EErrorCode.CONTACTS_NO_SUCH_DEPT;
                }
            }
            if (ret == EErrorCode.OK) {
                if (a == null) {
                    a = new Account(ids.incrementAndGet(), brief.getPhone(), brief.getName(), "");
                    a.corpId = c.id;
                    byPhone.put(a.phone, a);
                    byId.put(a.userId, a);
                }
                Member m = enrol(c, a, brief.getDeptIdList());
                m.name = brief.getName();
                contactsChanged(c);
            }
            reply(observer, User.AddCorpUserByAdminResponse.newBuilder().setRet(ret).build());
        }

        private EErrorCode admin(long corpId, long userId) {
            return member(corpId, userId) == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP
                    : corps.get(corpId).admins.contains(userId) ? EErrorCode.OK : EErrorCode.CONTACTS_USER_IS_NOT_ADMIN;
        }

        /** The picture the corporation set for starting, if any. */
        @Override
        public void getTransitionalPage(User.GetTransitionalPageRequest request, StreamObserver<User.GetTransitionalPageResponse> observer) {
            Member m = member(request.getCorpId(), request.getUserId());
            User.GetTransitionalPageResponse.Builder b = User.GetTransitionalPageResponse.newBuilder()
                    .setRet(m == null ? EErrorCode.CONTACTS_USER_NOT_IN_CORP : EErrorCode.OK);
            User.TransitionalPicture picture = m == null ? null : corps.get(request.getCorpId()).transitional;
            if (picture != null) {
                b.setType(User.GetTransitionalPageResponse.ETransitionaPage.PICTURE).setData(picture.toByteString());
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

    /** A message whose reading is reported (jimao): its sender, receivers and who has read it. */
    static class Sent {
        final long from;
        final List<Long> receivers;
        final Set<Long> read = ConcurrentHashMap.newKeySet();

        Sent(long from, List<Long> receivers) {
            this.from = from;
            this.receivers = receivers;
        }
    }

    Sent jimao(long guid) {
        return jimaos.get(guid);
    }

    long nextGuid() {
        return guid();
    }

    Account account(long userId) {
        return byId.get(userId);
    }

    boolean inCorp(long corpId, long userId) {
        return member(corpId, userId) != null;
    }

    List<Long> corpMembers(long corpId) {
        List<Long> out = new ArrayList<>();
        Corp c = corps.get(corpId);
        for (Member m : c == null ? new ArrayList<Member>() : c.members.values()) {
            if (m.enabled) {
                out.add(m.userId);
            }
        }
        return out;
    }

    List<Long> allUsers() {
        return new ArrayList<>(byId.keySet());
    }

    void deliverMessage(long userId, long guid, Msg.EMsgType type, ByteString data) {
        deliver(userId, guid, type, data, true);
    }

    /** A message of the gateway (public accounts, sports, conference notices ...) to the user. */
    void gateway(long userId, Msg.GWMsgType type, String notify, ByteString content) {
        long guid = guid();
        deliver(userId, guid, Msg.EMsgType.MSGGW_MSG, Msg.MsggwMessage.newBuilder().setGuid(guid).setType(type).setNotify(notify)
                .setIsDisplayNotify(!notify.isEmpty()).setContent(content).build().toByteString(), true);
    }

    /** A millisecond clock that never gives the same value twice. */
    synchronized long tick() {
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
                            .setEnable(r.members.contains(id) ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED).setSilent(r.silent.contains(id) ? Enum.EEnable.ENABLED : Enum.EEnable.DISABLED)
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
            long guid = 0;
            if (ret == EErrorCode.OK) {
                guid = guid();
                Group.GroupMessage message = Group.GroupMessage.newBuilder().setMsgId(request.getMsgId()).setUri(request.getUri())
                        .setFromUserId(request.getFromUserId()).setFromNick(crew(r, request.getFromUserId()).getNick()).setCorpId(r.corpId)
                        .setIsJimao(request.getIsJimao()).setGuid(guid).setMsgContentTypeValue(request.getMsgContentTypeValue()).setData(request.getData()).build();
                r.log.add(new Filed(guid, unit(Msg.EMsgType.GROUP_MSG, message.toByteString())));
                file(sent, request.getFromUserId(), new Filed(guid, unit(Msg.EMsgType.GROUP_MSG, message.toByteString())));
                if (request.getIsJimao()) {
                    List<Long> receivers = new ArrayList<>(r.members);
                    receivers.remove(request.getFromUserId());
                    jimaos.put(guid, new Sent(request.getFromUserId(), receivers));
                }
                for (long member : r.members) {
                    if (member != request.getFromUserId()) {
                        deliver(member, guid, Msg.EMsgType.GROUP_MSG, message.toByteString(), true);
                    }
                }
            }
            reply(observer, Group.GroupMessageResponse.newBuilder().setRet(ret).setGuid(guid).build());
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
        if (request.getIsJimao()) {
            jimaos.put(guid, new Sent(request.getFromUserId(), java.util.Collections.singletonList(request.getToUserId())));
        }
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

    /** The corporation a message is of: a chat's, a group's; 0 for one of none (the gateway's). */
    private static long corpOf(Msg.MessageUnit unit) {
        try {
            switch (unit.getMsgType()) {
                case CHAT_MSG:
                    return Chat.ChatMessage.parseFrom(unit.getData()).getCorpId();
                case GROUP_MSG:
                    return Group.GroupMessage.parseFrom(unit.getData()).getCorpId();
                case GROUP_SIGNAL:
                    return Group.GroupSignal.parseFrom(unit.getData()).getGroupInfo().getCorpId();
                default:
                    return 0;
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            return 0;
        }
    }

    private class HistoryImpl extends HistoryServiceGrpc.HistoryServiceImplBase {
        /**
         * The messages filed for the user (or, with isSend, sent by the user) after lastGuid, of the
         * corporation the user is logged in to (and those of none, as the gateway's).
         */
        @Override
        public void messageSync(History.MessageSyncRequest request, StreamObserver<History.MsgGetResponse> observer) {
            List<Filed> box = (request.getIsSend() ? sent : inbox).get(request.getUserId());
            Account a = byId.get(request.getUserId());
            List<Msg.MessageUnit> units = new ArrayList<>();
            for (Msg.MessageUnit u : pick(box, request.getUserId(), request.getLastGuid(), 0, 0)) {
                if (a == null || corpOf(u) == 0 || corpOf(u) == a.corpId) {
                    units.add(u);
                }
            }
            reply(observer, History.MsgGetResponse.newBuilder().setRet(EErrorCode.OK).addAllData(units).build());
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
