package com.evrerel.ercs.biz.conferencenotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Confassistant;
import com.cmcc.selrilin.proto.outer.ConfassistantServiceGrpc;
import com.evrerel.ercs.biz.conference.ConfEnv;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import io.grpc.ManagedChannel;
import io.grpc.netty.NettyChannelBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The conference assistant from the program's start, as Alice: Bob's meeting notices reach her
 * as a notification, the assistant opened from it or from the work tab lists them, and she
 * answers them in their detail and sees the participants by answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfAssistantScreensTest {
    private ConfEnv env;
    private ManagedChannel bobsClient;

    @Before
    public void setUp() throws Exception {
        env = new ConfEnv();
        env.starter.http.apps.add(env.alice.corpId, true, 72, "huiyitongzhi", "会议通知");
        bobsClient = NettyChannelBuilder.forAddress("127.0.0.1", env.im.getPort()).usePlaintext(true).build();
    }

    @After
    public void tearDown() {
        bobsClient.shutdownNow();
        env.stop();
    }

    /** Bob sends a meeting notice to Alice and himself from his own client. */
    private void bobCreates(String topic, long time) {
        Confassistant.CreateConferenceResponse r = ConfassistantServiceGrpc.newBlockingStub(bobsClient).createConference(
                Confassistant.CreateConferenceRequest.newBuilder().setUserId(env.bob.userId).setCorpId(env.bob.corpId)
                        .setConference(Confassistant.Conference.newBuilder().setTopic(topic).setTime(time).setContent("带上周报")
                                .addParticipantsUserId(env.bob.userId).addParticipantsUserId(env.alice.userId)).build());
        assertEquals(ErrorCode.EErrorCode.OK, r.getRet());
    }

    /** The assistant's list once it shows n notices. */
    private RecyclerView assistant(int n) {
        RecyclerView list = env.awaitScreen(ConfAssistantConversationActivity.class).findViewById(R.id.rcv_conf_notice_list);
        env.await("the notices", () -> list.getAdapter().getItemCount() == n);
        return ConfEnv.laidOut(list);
    }

    /** The row of the notice with the topic. */
    private static View row(RecyclerView list, String topic) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ConfEnv.find(list.getChildAt(i), topic) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no notice " + topic);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aliceIsToldOfBobsNoticeConfirmsItAndFindsHerselfAmongTheConfirmed() {
        env.login(env.alice);
        long time = System.currentTimeMillis() + 24 * 3600 * 1000L;
        bobCreates("周会", time);
        // The notification opens the assistant.
        env.tapNotification("会议通知".hashCode());
        RecyclerView list = assistant(1);
        TextView subject = row(list, "周会").findViewById(R.id.tv_subject);
        assertNotNull("unread", subject.getCompoundDrawables()[2]);
        row(list, "周会").performClick();
        ConfAssistantDetailActivity detail = env.awaitScreen(ConfAssistantDetailActivity.class);
        env.await("the notice", () -> "周会".equals(detail.getTitle().toString()));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)), text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("带上周报", text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("0人", text(detail.getWindow().getDecorView(), R.id.tv_participant_num));

        Button confirm = detail.findViewById(R.id.btn_confirm);
        confirm.performClick();
        env.awaitDialog("").findViewById(R.id.dialog_ok_btn).performClick();
        env.await("confirmed", () -> "已参会".equals(confirm.getText().toString()));
        assertFalse(confirm.isEnabled());
        assertFalse(detail.findViewById(R.id.btn_absent).isEnabled());
        assertEquals("1人", text(detail.getWindow().getDecorView(), R.id.tv_participant_num));

        detail.findViewById(R.id.ll_show_participants).performClick();
        RecyclerView groups = ConfEnv.laidOut(env.awaitScreen(ConfAssistantParticipantsActivity.class).findViewById(R.id.recycler_view));
        assertEquals(3, groups.getAdapter().getItemCount());
        View confirmed = groups.getChildAt(0);
        assertEquals("确认参会", text(confirmed, R.id.tv_parent_name));
        assertEquals("1人", text(confirmed, R.id.tv_parent_count));
        assertEquals("1人", text(groups.getChildAt(2), R.id.tv_parent_count));
        confirmed.performClick();
        ConfEnv.laidOut(groups);
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals("Alice", text(groups.getChildAt(1), R.id.tv_child_name));
        groups.getChildAt(0).performClick();
        assertEquals(3, groups.getAdapter().getItemCount());

        // Back on the list the notice has been read.
        env.awaitScreen(ConfAssistantParticipantsActivity.class).finish();
        env.awaitScreen(ConfAssistantDetailActivity.class).finish();
        env.awaitScreen(ConfAssistantConversationActivity.class);
        env.await("read", () -> ((TextView) row(ConfEnv.laidOut(list), "周会").findViewById(R.id.tv_subject)).getCompoundDrawables()[2] == null);
    }

    @Test
    public void askingLeaveFromTheWorkTabLocksTheAnswer() {
        MainTabActivity main = env.login(env.alice);
        bobCreates("评审", System.currentTimeMillis() + 3600 * 1000L);
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        env.await("the notification", () -> shadowOf(notices).getNotification("会议通知".hashCode()) != null);
        // The work tab's meeting notices app opens the assistant too, and clears the notification.
        main.findViewById(R.id.discover_tab_layout).performClick();
        env.await("the work tab's apps", () -> main.findViewById(R.id.displug_rv) != null
                && ConfEnv.find(ConfEnv.laidOut(main.findViewById(R.id.displug_rv)), "会议通知") != null);
        ConfEnv.tap(main.findViewById(R.id.displug_rv), "会议通知");
        row(assistant(1), "评审").performClick();
        assertNull(shadowOf(notices).getNotification("会议通知".hashCode()));
        ConfAssistantDetailActivity detail = env.awaitScreen(ConfAssistantDetailActivity.class);
        Button absent = detail.findViewById(R.id.btn_absent);
        env.await("the notice", () -> absent.isEnabled());
        absent.performClick();
        env.awaitDialog("").findViewById(R.id.dialog_ok_btn).performClick();
        env.await("on leave", () -> "已请假".equals(absent.getText().toString()));
        assertFalse(absent.isEnabled());
        assertFalse(detail.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("0人", text(detail.getWindow().getDecorView(), R.id.tv_participant_num));
    }

    @Test
    public void aNoticeThatArrivesWhileAliceReadsAnotherIsToldToTheListAsOneRowMore() {
        env.login(env.alice);
        bobCreates("周会", System.currentTimeMillis() + 24 * 3600 * 1000L);
        env.tapNotification("会议通知".hashCode());
        RecyclerView list = assistant(1);
        row(list, "周会").performClick();
        ConfAssistantDetailActivity detail = env.awaitScreen(ConfAssistantDetailActivity.class);
        env.await("the notice", () -> "周会".equals(detail.getTitle().toString()));
        bobCreates("评审", System.currentTimeMillis() + 48 * 3600 * 1000L);
        // The rows the list is told were inserted and removed as it goes from one notice to two.
        final int[] rows = new int[2];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[1] += itemCount;
            }
        });
        detail.finish();
        env.awaitScreen(ConfAssistantConversationActivity.class);
        env.await("both notices", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("rows inserted less rows removed", 1, rows[0] - rows[1]);
        ConfEnv.laidOut(list);
        row(list, "周会");
        row(list, "评审");
    }
}
