package com.evrerel.ercs.biz.conferencenotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.github.mzule.activityrouter.router.RouterMapping_confassistant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * Creating a meeting notice from the main screen's route, with participants chosen in the
 * selector, and finding it in the assistant's conversation screen, against the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateConfAssistantTest {
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;
    private TestDb db;

    @Before
    public void setUp() throws Exception {
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "pw", "Acme");
        bob = im.addUser("13800000002", "Bob", "pw", "Acme");
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<Object> login = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin("13800000001", "pw", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD, new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo info, String token) {
                login.set(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                login.set(msg);
            }
        });
        assertTrue(String.valueOf(await(login)), await(login) instanceof UserInfo.UserBasicInfo);
        UserInfoSP.putLong("corpId", alice.corpId);
        db = new TestDb("createconf.db");
        ContactDaoHelper.getInstance().addList(Arrays.asList(contact(alice), contact(bob)));
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // The assistant module's routes, as the router's init maps them.
        RouterMapping_confassistant.map();
    }

    @After
    public void tearDown() {
        db.close();
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    private static Contact contact(ImServer.Account a) {
        Contact c = new Contact();
        c.setUid(a.userId);
        c.setName(a.name);
        c.setPhone(a.phone);
        c.setIsEnable(true);
        c.setIsCAdmin(false);
        c.setDeptId(1L);
        return c;
    }

    private static <T> T await(final AtomicReference<T> ref) throws Exception {
        return await(new Callable<T>() {
            @Override
            public T call() {
                return ref.get();
            }
        });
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

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the time picker and presses 确定 on the time it offers (five minutes on). */
    private static void pickTime(CreateConfAssistantActivity create) {
        create.findViewById(R.id.tv_time).performClick();
        create.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT");
        withText(picker.getDialog().getWindow().getDecorView(), "确定").performClick();
        create.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void aNoticeCreatedWithChosenParticipantsIsListedByTheAssistant() throws Exception {
        Activity mainTab = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LCRouters.open(mainTab, "confassistant_createConfActivity"));
        CreateConfAssistantActivity create = Robolectric.buildActivity(CreateConfAssistantActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView ok = (TextView) create.findViewById(R.id.tv_title_bar_next);
        assertFalse(ok.isEnabled());

        ((EditText) create.findViewById(R.id.et_topic)).setText("周会");
        ((EditText) create.findViewById(R.id.et_content)).setText("带上周报");
        assertFalse("no time yet", ok.isEnabled());

        create.findViewById(R.id.ll_add).performClick();
        Intent chooser = shadowOf(create).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(Arrays.asList(String.valueOf(alice.userId)), chooser.getStringArrayListExtra("key_selected_uid_list"));
        SelectContactActivity selector = Robolectric.buildActivity(SelectContactActivity.class, chooser).setup().get();
        Selector.getSelectorCallback().onSelected(selector, 103,
                Arrays.asList(ContactDaoHelper.getInstance().getContactByUid("" + alice.userId), ContactDaoHelper.getInstance().getContactByUid("" + bob.userId)), null, null);
        assertTrue(selector.isFinishing());
        assertEquals("2人", ((TextView) create.findViewById(R.id.tv_num)).getText().toString());

        pickTime(create);
        assertTrue(ok.isEnabled());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("创建成功", ((TextView) done.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString());
        done.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(create.isFinishing());

        // The assistant, opened from the discover plug-in's route, lists it.
        assertTrue(LCRouters.open(mainTab, "confassistant_conversationActivity"));
        ConfAssistantConversationActivity assistant = Robolectric.buildActivity(ConfAssistantConversationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("会议助手", assistant.getTitle().toString());
        final RecyclerView list = (RecyclerView) assistant.findViewById(R.id.rcv_conf_notice_list);
        assertNotNull(await(new Callable<Object>() {
            @Override
            public Object call() {
                return list.getAdapter().getItemCount() == 1 ? true : null;
            }
        }));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("周会", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());

        shadowOf(assistant).clickMenuItem(R.id.action_add);
        assertEquals(CreateConfAssistantActivity.class.getName(), shadowOf(assistant).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimeThatHasPassedIsRefused() throws Exception {
        CreateConfAssistantActivity create = Robolectric.buildActivity(CreateConfAssistantActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_topic)).setText("周会");
        create.findViewById(R.id.tv_time).performClick();
        create.getSupportFragmentManager().executePendingTransactions();
        // The picker reports a time a minute ago, as when its wheels are turned back.
        com.evrerel.ercs.tech.view.picker.DateTimePicker picker = (com.evrerel.ercs.tech.view.picker.DateTimePicker)
                ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT")).getDialog().findViewById(R.id.select_dt);
        java.lang.reflect.Field f = picker.getClass().getDeclaredField("mOnDateChangedListener");
        f.setAccessible(true);
        ((com.evrerel.ercs.tech.view.picker.DateTimePicker.OnDateChangedListener) f.get(picker)).onDateChanged(picker, System.currentTimeMillis() - 60000);
        withText(((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT")).getDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("会议时间需晚于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) create.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(create.findViewById(R.id.tv_title_bar_next).isEnabled());
    }
}
