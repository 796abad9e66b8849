package com.evrerel.ercs.biz.sms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.biz.sms.SmsApi;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.biz.sms.event.SMSSendEvent;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.checkin.TestMain;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.EnterpriseHttpServer;

/** The SMS screens: the compose screen, opened through the ISms module API, sending through the enterprise API stand-in, and the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class SmsScreensTest {
    private static final String PATH = "/neas2/v1/msgs/message";
    private TestDb db;
    private EnterpriseHttpServer http;
    private final List<Object[]> chatCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        db = new TestDb("smsscreen.db");
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final String[] adapter = new String[1];
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                adapter[0] = "ok";
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                adapter[0] = code + errorMsg;
            }
        });
        assertEquals("ok", await(() -> adapter[0]));
        HttpEqClient.reInit();
        TestMain.register(false);
        // the chat module's conversation list entry for SMS, as the screen asks it
        MediatorHelper.registerModule(IChat.class, (IChat) Proxy.newProxyInstance(IChat.class.getClassLoader(),
                new Class<?>[]{IChat.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("toString") ? "IChat" : method.getName().equals("hashCode") ? (Object) 0 : false;
                    }
                    chatCalls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return method.getReturnType() == boolean.class ? (Object) true : null;
                }));
        contact(5L, "张三", "13900000005");
        contact(6L, "李四", "13900000006");
        // the application sets up the image loader at its start; the avatars load through it
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
    }

    @After
    public void tearDown() {
        http.stop();
        db.close();
    }

    private static void contact(long uid, String name, String phone) {
        Contact c = new Contact();
        c.setUid(uid);
        c.setName(name);
        c.setPhone(phone);
        c.setIsEnable(true);
        c.setIsCAdmin(false);
        ContactDaoHelper.getInstance().addList(Collections.singletonList(c));
    }

    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    /** Opened the way other modules open it: ISms.startActivity with the chosen uids. */
    private SMSMessageActivity open(String... uids) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        new SmsApi().startActivity(caller, new ArrayList<>(Arrays.asList(uids)));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SMSMessageActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SMSMessageActivity.class, started).setup().get();
    }

    private static void send(SMSMessageActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etContent)).setText(text);
        activity.findViewById(R.id.ivSend).performClick();
    }

    @Test
    public void sendsTheTypedTextToTheChosenContactAndStoresItSent() throws Exception {
        SMSMessageActivity activity = open("5");
        send(activity, "明天九点开会");

        SMSMessage stored = await(() -> {
            List<?> all = SMSMessageDaoHelper.getInstance().getAllData();
            SMSMessage m = all.isEmpty() ? null : (SMSMessage) all.get(0);
            return m != null && m.getStatus() == SMSSendEvent.STATUS_SUCCESS ? m : null;
        });
        assertEquals("明天九点开会", stored.getContent());
        JSONArray posted = http.posted(PATH);
        assertEquals(1, posted.size());
        assertEquals("13900000005", DESEncrypt_iv.decrypt(posted.getJSONObject(0).getString("to")));
        assertEquals("明天九点开会", posted.getJSONObject(0).getString("sign"));
        // the typed text is cleared, the message listed, the conversation named after the receiver
        assertEquals("", ((EditText) activity.findViewById(R.id.etContent)).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_message)).getAdapter().getCount());
        assertEquals("张三", activity.tvTitle.getText().toString());
        // the chat list's single SMS entry (type 5) is created, then carries the last text
        assertEquals("addConversation", chatCalls.get(chatCalls.size() - 2)[0]);
        assertEquals("updateConversation", chatCalls.get(chatCalls.size() - 1)[0]);
        Conversation entry = (Conversation) chatCalls.get(chatCalls.size() - 1)[1];
        assertEquals(5, entry.getType());
        assertEquals("明天九点开会", entry.getMsg_content());

        // opening the same receiver again shows the history of that conversation
        SMSMessageActivity again = open("5");
        assertEquals(1, ((ListView) again.findViewById(R.id.lv_message)).getAdapter().getCount());
    }

    @Test
    public void aContactChosenDirectlyAndThroughAGroupGetsOneMessage() throws Exception {
        SMSMessageActivity activity = open();
        GroupEQ group = new GroupEQ();
        group.setGroup_id("g1");
        group.setSubject("项目组");
        group.setMembers("5;6");
        Contact zhang = ContactDaoHelper.getInstance().getContactByUid("5");
        Activity selector = Robolectric.setupActivity(Activity.class);
        activity.onSelected(selector, 106, new ArrayList<>(Collections.singletonList(zhang)),
                new ArrayList<>(Collections.singletonList(group)), null);
        assertTrue(selector.isFinishing());

        send(activity, "hi");
        // the title follows the stored conversation once the send result is in
        await(() -> activity.tvTitle.getText().toString().equals("项目组,张三") ? true : null);
        List<String> to = Arrays.asList(DESEncrypt_iv.decrypt(http.posted(PATH).getJSONObject(0).getString("to")).split(","));
        assertEquals(2, to.size());
        assertTrue(to.containsAll(Arrays.asList("13900000005", "13900000006")));
        assertEquals("项目组,张三", activity.tvTitle.getText().toString());
    }

    @Test
    public void refusesToSendWithoutReceiverWithoutTextOrPastTheLimit() throws Exception {
        SMSMessageActivity none = open();
        send(none, "hi");
        assertEquals(none.getString(R.string.sms_no_reciever), ShadowToast.getTextOfLatestToast());

        SMSMessageActivity activity = open("5");
        send(activity, "   ");
        assertEquals(activity.getString(R.string.sms_no_content), ShadowToast.getTextOfLatestToast());
        char[] longText = new char[201];
        Arrays.fill(longText, '字');
        send(activity, new String(longText));
        assertEquals(activity.getString(R.string.sms_limit, 200), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SMSMessageDaoHelper.getInstance().getAllData().isEmpty());
        assertTrue(http.posted(PATH).isEmpty());
        assertTrue(chatCalls.isEmpty());
    }

    @Test
    public void theListShowsTheConversationsWithTheirLastTextOpensOneAndDeletesIt() throws Exception {
        SMSMessageActivity compose = open("5");
        send(compose, "第一条");
        await(() -> compose.tvTitle.getText().toString().equals("张三") ? true : null);
        Activity caller = Robolectric.setupActivity(Activity.class);
        SMSListActivity.startActivity(caller);
        SMSListActivity list = Robolectric.buildActivity(SMSListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lvMessage);
        assertEquals(1, rows.getAdapter().getCount());
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("张三", ((android.widget.TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("第一条", ((android.widget.TextView) row.findViewById(R.id.tvMessage)).getText().toString());

        rows.performItemClick(row, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        SMSMessageActivity conversation = Robolectric.buildActivity(SMSMessageActivity.class, opened).setup().get();
        assertEquals(1, ((ListView) conversation.findViewById(R.id.lv_message)).getAdapter().getCount());

        // a long press asks, then the conversation goes and with the last one the chat list's SMS entry
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        list.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("deleteConversation", chatCalls.get(chatCalls.size() - 2)[0]);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmptyView).getVisibility());
    }
}
