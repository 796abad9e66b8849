package com.evrerel.ercs.biz.conferencenotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Confassistant;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.fragment.ConfAssistantConversationFragment;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The conference assistant against the IM stand-in on 127.0.0.1, logged in as Alice: the list of
 * meeting notices, a notice's detail with her answer, and its participants by answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfAssistantScreensTest {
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
        // The corporation chosen at login, as the account keeps it.
        UserInfoSP.putLong("corpId", alice.corpId);
        db = new TestDb("confassistant.db");
        ContactDaoHelper.getInstance().addList(Arrays.asList(contact(alice), contact(bob)));
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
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

    /** Runs the main looper until the value is there (at most 10 s). */
    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    /** Bob sends a meeting notice to Alice and himself, as his create screen does. */
    private long bobCreates(String topic, long time, boolean withAlice) throws Exception {
        Confassistant.Conference.Builder c = Confassistant.Conference.newBuilder().setTopic(topic).setTime(time).setContent("带上周报")
                .addParticipantsUserId(bob.userId);
        if (withAlice) {
            c.addParticipantsUserId(alice.userId);
        }
        Connector.UnaryResponse r = LCGrpcClient.getInstance().sendUnaryRequest(Connector.UnaryRequest.newBuilder()
                .setServiceName("selrilin-confassistant").setMethodName("createConference")
                .setData(Confassistant.CreateConferenceRequest.newBuilder().setUserId(bob.userId).setCorpId(bob.corpId)
                        .setConference(c).build().toByteString()).build());
        assertEquals(ErrorCode.EErrorCode.OK, Confassistant.CreateConferenceResponse.parseFrom(r.getData()).getRet());
        Confassistant.GetConferenceListResponse list = Confassistant.GetConferenceListResponse.parseFrom(LCGrpcClient.getInstance()
                .sendUnaryRequest(Connector.UnaryRequest.newBuilder().setServiceName("selrilin-confassistant").setMethodName("getConferenceList")
                        .setData(Confassistant.GetConferenceListRequest.newBuilder().setUserId(bob.userId).setCorpId(bob.corpId).build().toByteString())
                        .build()).getData());
        return list.getCrewInConferenceList(0).getConference().getConfId();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void confirmDialog(android.app.Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aliceSeesBobsNoticeConfirmsItAndFindsHerselfAmongTheConfirmed() throws Exception {
        long time = System.currentTimeMillis() + 24 * 3600 * 1000L;
        long confId = bobCreates("周会", time, true);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ConfAssistantConversationFragment.newInstance()).commitNow();
        final RecyclerView list = (RecyclerView) host.get().findViewById(R.id.rcv_conf_notice_list);
        assertNotNull(await(new Callable<Object>() {
            @Override
            public Object call() {
                return list.getAdapter().getItemCount() == 1 ? true : null;
            }
        }));
        TextView subject = (TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_subject);
        assertEquals("周会", subject.getText().toString());
        assertNotNull("unread", subject.getCompoundDrawables()[2]);

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(confId, opened.getLongExtra(ConfAssistantDetailActivity.CONF_ID, -1));
        ConfAssistantDetailActivity detail = Robolectric.buildActivity(ConfAssistantDetailActivity.class, opened).setup().get();
        assertEquals("周会", detail.getTitle().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time)),
                ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("带上周报", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("0人", ((TextView) detail.findViewById(R.id.tv_participant_num)).getText().toString());
        Button confirm = (Button) detail.findViewById(R.id.btn_confirm);
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        confirmDialog(detail);
        assertEquals("已参会", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        assertFalse(detail.findViewById(R.id.btn_absent).isEnabled());
        assertEquals("1人", ((TextView) detail.findViewById(R.id.tv_participant_num)).getText().toString());

        // Back on the list the notice has been read.
        host.pause().resume();
        assertNotNull(await(new Callable<Object>() {
            @Override
            public Object call() {
                laidOut(list);
                View row = list.getChildAt(0);
                return row != null && ((TextView) row.findViewById(R.id.tv_subject)).getCompoundDrawables()[2] == null ? true : null;
            }
        }));
        assertEquals(1, list.getAdapter().getItemCount());

        detail.findViewById(R.id.ll_show_participants).performClick();
        ConfAssistantParticipantsActivity participants = Robolectric.buildActivity(ConfAssistantParticipantsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView groups = laidOut((RecyclerView) participants.findViewById(R.id.recycler_view));
        assertEquals(3, groups.getAdapter().getItemCount());
        View confirmed = groups.getChildAt(0);
        assertEquals("确认参会", ((TextView) confirmed.findViewById(R.id.tv_parent_name)).getText().toString());
        assertEquals("1人", ((TextView) confirmed.findViewById(R.id.tv_parent_count)).getText().toString());
        assertEquals("1人", ((TextView) groups.getChildAt(2).findViewById(R.id.tv_parent_count)).getText().toString());

        confirmed.performClick();
        laidOut(groups);
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals("Alice", ((TextView) groups.getChildAt(1).findViewById(R.id.tv_child_name)).getText().toString());
        groups.getChildAt(0).performClick();
        assertEquals(3, groups.getAdapter().getItemCount());
    }

    @Test
    public void askingLeaveLocksTheAnswerAndOnlyParticipantsMayAnswer() throws Exception {
        long confId = bobCreates("评审", System.currentTimeMillis() + 3600 * 1000L, true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfAssistantDetailActivity.class).putExtra(ConfAssistantDetailActivity.CONF_ID, confId);
        ConfAssistantDetailActivity detail = Robolectric.buildActivity(ConfAssistantDetailActivity.class, open).setup().get();
        Button absent = (Button) detail.findViewById(R.id.btn_absent);
        absent.performClick();
        confirmDialog(detail);
        assertEquals("已请假", absent.getText().toString());
        assertFalse(absent.isEnabled());
        assertFalse(detail.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("0人", ((TextView) detail.findViewById(R.id.tv_participant_num)).getText().toString());

        // A notice Alice is not invited to: she sees it but has nothing to answer.
        long notMine = bobCreates("董事会", System.currentTimeMillis() + 3600 * 1000L, false);
        ConfAssistantDetailActivity other = Robolectric.buildActivity(ConfAssistantDetailActivity.class,
                new Intent(open).putExtra(ConfAssistantDetailActivity.CONF_ID, notMine)).setup().get();
        assertEquals("董事会", other.getTitle().toString());
        assertFalse(other.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(other.findViewById(R.id.btn_absent).isEnabled());

        // An unknown notice leaves the screen empty.
        ConfAssistantDetailActivity unknown = Robolectric.buildActivity(ConfAssistantDetailActivity.class,
                new Intent(open).putExtra(ConfAssistantDetailActivity.CONF_ID, 99999L)).setup().get();
        assertEquals("", ((TextView) unknown.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(unknown.findViewById(R.id.btn_confirm).isEnabled());
    }
}
