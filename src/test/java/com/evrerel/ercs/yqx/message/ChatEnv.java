/*
 * Runs one chat session and drives it by hand: the main looper, the services RcsStarter reports
 * and the activities the program asks for all advance only inside step, which await calls in a
 * loop until a condition holds or 30 seconds pass. Screens are kept as ActivityController entries
 * in launch order, so the newest one still alive is the screen on top. bob's side bypasses the app
 * and calls the IM server directly over one lazily built gRPC channel. The constructor and stop
 * both clear the chat singletons by reflection, and stop must follow every session so background
 * work, deferred pulls, screens, services and connections have ended before the next session
 * starts.
 */
package com.evrerel.ercs.yqx.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.JimaoServiceGrpc;
import com.cmcc.selrilin.proto.outer.Group;
import com.cmcc.selrilin.proto.outer.GroupServiceGrpc;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.google.protobuf.ByteString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.netty.NettyChannelBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import standin.server.ImServer;

/**
 * The chat part's test session: the program started by RcsStarter, Alice and Bob of one
 * corporation on the IM stand-in, Alice logged in through the LoginManager calls the login screen
 * makes (password login, corporation list, the last corporation, account data, groups, then the
 * message service and MainTabActivity). It brings up each activity and service the program starts
 * and lets time pass; Bob talks to the stand-in over its own gRPC connection.
 */
public class ChatEnv {
    public final RcsStarter starter;
    public final ImServer im;
    public final ImServer.Account alice;
    public final ImServer.Account bob;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity brought up in this session, oldest first. Entries stay in the list after they
     * are destroyed, so every loop over it checks isFinishing and isDestroyed.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Services keyed by class; RcsStarter.runServices fills the map, and stop destroys every
     * entry.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Built by channel() on the first call made for bob, and shut down in stop.
     */
    private ManagedChannel channel;

    public ChatEnv() throws Exception {
        // Setting the chat.log system property sends Robolectric's log output to standard out.
        if (System.getProperty("chat.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // Clearing before start means that even if an earlier session ended without stop, no
        // singleton still points at the old application.
        dropSingletons();
        starter = RcsStarter.start();
        im = starter.im;
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "Bob", "secret2", "Acme");
    }

    /**
     * Logs Alice in on the login screen (opened as a logout opens it, without the gesture lock):
     * the password login its login button makes, after which the screen itself fetches the
     * corporations, sets the last one and starts the message service and MainTabActivity.
     */
    public ChatEnv login() {
        LoginActivity.startByLogout(app, alice.phone, false);
        awaitScreen(LoginActivity.class);
        // Calls the same LoginManager method the login button calls, instead of filling in the
        // fields; the screen's own callbacks then go on to MainTabActivity.
        LoginManager.getInstance().getLoginAccessTokenAsync(alice.phone, alice.password, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
        awaitScreen(MainTabActivity.class);
        // the login screen's dialog stays until the contacts are loaded
        await("the contacts", () -> ContactDaoHelper.getInstance().getContactByUid("" + bob.userId) != null);
        return this;
    }

    /** Runs the program (main looper, started screens and services) until the condition holds. */
    public void await(String what, Callable<Boolean> condition) {
        // The 30 s limit is wall-clock time, while each step advances the looper by 50 ms of
        // Robolectric time, so both clocks move during a wait.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                // A wait that runs out fails with an assertion naming what was awaited, instead of
                // returning quietly.
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                step();
                // The short real sleep gives gRPC and background threads time to post their work
                // to the main looper.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition or from step are wrapped, so callers need no
            // throws clause; an AssertionError is not an Exception, so it passes through
            // untouched.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /** Lets the program run for the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // For example, run(500) steps the program until 500 ms of wall time have passed, so at
        // least one step always runs.
        await(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    @SuppressWarnings("unchecked")
    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        RcsStarter.runServices(app, services);
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Only explicit intents work here: the component's class name is loaded to learn which
            // screen to build.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> alive = null;
            // The loop keeps overwriting its match, so it ends with the newest live instance of
            // that screen.
            for (ActivityController<? extends Activity> c : activities) {
                if (cls.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    alive = c;
                }
            }
            // Only screens declared singleTask in the manifest are reused; in any other launch
            // mode a new instance is built even when one is alive.
            if (alive != null && app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a single-task screen already there comes back on top with the new intent
                for (ActivityController<? extends Activity> c : activities.subList(activities.indexOf(alive) + 1, activities.size())) {
                    c.get().finish();
                }
                alive.newIntent(next);
            } else {
                open(cls, next);
            }
        }
        // Screens that called finish, either on their own or through the step above, are taken
        // through pause, stop and destroy here, because nothing else does this under Robolectric.
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Brings up a screen started with the intent (as the system would) and returns it. */
    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start, postCreate, resume and visible, so the
        // screen returned is already resumed.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        return c.get();
    }

    /** The screen on top. */
    public Activity current() {
        // Searches from the newest entry back and skips finishing or destroyed screens; returns
        // null when none is alive.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Waits for the screen of the class to come on top and returns it. */
    public <T extends Activity> T awaitScreen(final Class<T> cls) {
        // The condition checks only current(), so a live screen of this class lying under another
        // screen does not end the wait.
        await(cls.getSimpleName(), () -> cls.isInstance(current()));
        return cls.cast(current());
    }

    private ManagedChannel channel() {
        if (channel == null) {
            channel = NettyChannelBuilder.forAddress("127.0.0.1", im.getPort()).usePlaintext(true).build();
        }
        return channel;
    }

    /** Bob creates a group with Alice (and the others) on the stand-in (which signals it to them) and returns it. */
    public Group.GroupInfo bobCreatesGroup(String name, Long... others) {
        // bob is the owner, and alice plus any user ids given are the members; with no others, the
        // group holds just the two of them.
        return GroupServiceGrpc.newBlockingStub(channel()).createGroup(Group.CreateGroupRequest.newBuilder().setGroupName(name)
                .setOwnerUserId(bob.userId).setCorpId(bob.corpId).addMemberUserId(alice.userId)
                .addAllMemberUserId(java.util.Arrays.asList(others)).build()).getGroupInfo();
    }

    /** Bob puts a file on the HTTP stand-in's file server; returns its link. */
    public String bobUploads(byte[] bytes) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://" + starter.http.getHostPort() + "/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        c.getOutputStream().write(bytes);
        // The whole response body, read as UTF-8, is returned as the link.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(org.apache.commons.io.IOUtils.toByteArray(in), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Bob reads Alice's JiMao of the guid on the stand-in (which tells her). */
    public void bobReadsJimao(long guid) {
        // The JiMao being read is one alice sent, so she is the sender and bob the reader.
        JimaoServiceGrpc.newBlockingStub(channel()).readJimao(Jimao.ReadJimaoRequest.newBuilder().setMsgType(Msg.EMsgType.CHAT_MSG)
                .setCorpId(bob.corpId).setFromUserId(alice.userId).setGuid(guid).setReadUserId(bob.userId).build());
    }

    /** Whether every receiver of Bob's JiMao of the guid has read it, as the stand-in says. */
    public boolean bobsJimaoRead(long guid) {
        // Only a status of exactly 1 gives true; any other value gives false.
        return JimaoServiceGrpc.newBlockingStub(channel()).getJimaoStatus(Jimao.GetJimaoStatusRequest.newBuilder()
                .setGuid(guid).setFromUserId(bob.userId).build()).getJimaoStatus() == 1;
    }

    /** Bob sends a message to the group on the stand-in (which hands it to the members). */
    public void bobSendsToGroup(String uri, int contentType, ByteString data) {
        // The message id is built from System.nanoTime, so it differs on every call.
        GroupServiceGrpc.newBlockingStub(channel()).sendGroupMessage(Group.GroupMessageRequest.newBuilder().setUri(uri)
                .setFromUserId(bob.userId).setCorpId(bob.corpId).setMsgId("bob-" + System.nanoTime())
                .setMsgContentTypeValue(contentType).setData(data).build());
    }

    /** The group as the stand-in has it now. */
    public Group.GroupInfo groupInfo(String uri) {
        return GroupServiceGrpc.newBlockingStub(channel()).getGroupInfo(Group.GetGroupInfoRequest.newBuilder().setUri(uri).build()).getGroupInfo();
    }

    /** Bob sends Alice a message over his own connection to the stand-in (the stand-in pushes it). */
    public long bobSends(int contentType, ByteString data) {
        return bobSends(contentType, data, false);
    }

    /** As bobSends, as a JiMao when jimao is set. */
    public long bobSends(int contentType, ByteString data, boolean jimao) {
        // Makes sure the channel field is built, because the blocking call below uses the field
        // directly.
        channel();
        // The Chat method is described by hand with lite marshallers and called through
        // ClientCalls instead of a generated stub. The guid returned is the one bobsJimaoRead and
        // bobReadsJimao take.
        MethodDescriptor<Chat.ChatMessageRequest, Chat.ChatMessageResponse> chat = MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
                "outer.chat.ChatService/Chat", ProtoLiteUtils.marshaller(Chat.ChatMessageRequest.getDefaultInstance()),
                ProtoLiteUtils.marshaller(Chat.ChatMessageResponse.getDefaultInstance()));
        return ClientCalls.blockingUnaryCall(channel, chat, CallOptions.DEFAULT, Chat.ChatMessageRequest.newBuilder()
                .setMsgId("bob-" + System.nanoTime()).setFromUserId(bob.userId).setToUserId(alice.userId).setCorpId(bob.corpId)
                .setMsgContentTypeValue(contentType).setData(data).setIsJimao(jimao).build()).getGuid();
    }

    /** Runs the program until what it does in the background (a signal being stored) has ended. */
    public void awaitBackground() throws Exception {
        // Reaches ThreadUtil's private static sPool executor by reflection; the wait ends once no
        // task is running and none is queued.
        java.lang.reflect.Field pool = ThreadUtil.class.getDeclaredField("sPool");
        pool.setAccessible(true);
        final ThreadPoolExecutor tasks = (ThreadPoolExecutor) pool.get(null);
        await("the background tasks", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
    }

    /**
     * Tears down in a fixed order: background tasks and deferred pulls first, while the program
     * can still run, then screens, services and bob's channel, then the chat connection, caches
     * and global storage, then the starter, and last the singletons.
     */
    public void stop() throws Exception {
        // what the program still does in the background (a signal being stored) ends first
        awaitBackground();
        // and a pull the chat client put off runs (its timer would run it after the end)
        java.lang.reflect.Field ntf = LCClient.class.getDeclaredField("ntfListener");
        ntf.setAccessible(true);
        final Object listener = ntf.get(LCClient.getInstance());
        // A null listener means the chat client has none set, so there are no deferred pulls to
        // wait for.
        if (listener != null) {
            final java.lang.reflect.Field rec = listener.getClass().getDeclaredField("pullRevDelayTaskExist");
            final java.lang.reflect.Field send = listener.getClass().getDeclaredField("pullSendDelayTaskExist");
            rec.setAccessible(true);
            send.setAccessible(true);
            // Both flags must read false, meaning neither a deferred receive pull nor a deferred
            // send pull is still pending.
            await("the put-off pulls", () -> !((java.util.concurrent.atomic.AtomicBoolean) rec.get(listener)).get()
                    && !((java.util.concurrent.atomic.AtomicBoolean) send.get(listener)).get());
            // the chat client's push listener lives on in this JVM into the next run: a pull cut
            // off by the stop would keep it from pulling there
            for (String running : new String[]{"pullRevMsgTaskRunning", "pullSendMsgTaskRunning"}) {
                java.lang.reflect.Field f = listener.getClass().getDeclaredField(running);
                f.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicBoolean) f.get(listener)).set(false);
            }
        }
        // Only screens not yet destroyed are taken down, because step already destroys finished
        // ones and destroying twice is not allowed.
        for (ActivityController<? extends Activity> c : activities) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        if (channel != null) {
            channel.shutdownNow();
        }
        // The connection manager and the LCSingletonFactory cache are process-wide, so they are
        // closed and released before the starter stops.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        starter.stop();
        dropSingletons();
    }

    /** The chat part's singletons keep the context and state of the run that made them. */
    private static void dropSingletons() throws Exception {
        // Each pair names a class and one of its static fields, and every field is set to null so
        // the next use builds a new instance for the current application. A renamed field throws
        // NoSuchFieldException, which stops the session from starting.
        Object[][] fields = {{com.evrerel.ercs.biz.chat.service.MessageReceiver.class, "mMessageReceiver"},
                {com.evrerel.ercs.biz.chat.service.MessageSender.class, "mMessageSender"},
                {com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager.class, "INSTANCE"},
                {com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager.class, "context"},
                {com.evrerel.ercs.yqx.message.manager.NotificationManager.class, "mNotificationManager"},
                {com.evrerel.ercs.yqx.message.manager.MessageManager.class, "mMessageManager"},
                {com.evrerel.ercs.biz.chat.cache.GroupCache.class, "mInstance"},
                {com.evrerel.ercs.biz.chat.cache.GroupMemberCache.class, "mInstance"},
                {com.evrerel.ercs.yqx.message.manager.EmojiManager.class, "mEmojiManager"}};
        for (Object[] f : fields) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The row of the selector's list showing the name. */
    public static View selectorRow(RecyclerView list, String name) {
        // Only rows currently laid out as children are searched, so a name scrolled out of view
        // gives null. The match is on the exact text of contact_person_name_tv.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(R.id.contact_person_name_tv);
            if (tv != null && name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts each row of the list shows, row by row. */
    public static List<String> rows(RecyclerView list) {
        // Laying the list out at 480 by 4000 pixels makes it create views for every row that fits
        // in that height. A row past it gives null from findViewByPosition, and an empty string in
        // the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            StringBuilder sb = new StringBuilder();
            texts(row, sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        // Visible TextViews add their text followed by '|'; hidden or gone ones add nothing. The
        // visibility check applies only to TextViews, so the children of a hidden container are
        // still read. Example: a row showing a name and a time gives "name|time|".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
