package com.evrerel.ercs.yqx.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/** Personal reminders set, changed and deleted from their screens through the IM stand-in's workflow service. */
@RunWith(RobolectricTestRunner.class)
public class PersonalReminderTest {
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<Object> result = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin("13800000001", "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD,
                new LCLoginCallBack() {
                    @Override
                    public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                        result.set(userBasicInfo);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        result.set(errorMsg);
                    }
                });
        assertTrue(await(new Callable<Object>() {
            @Override
            public Object call() {
                return result.get();
            }
        }) instanceof UserInfo.UserBasicInfo);
        UserInfoSP.putLong("corpId", alice.corpId);
    }

    @After
    public void tearDown() {
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
    }

    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return v;
    }

    /** The result dialog the screen shows (its message), once it is there. */
    private static Dialog dialog(final Activity activity) throws Exception {
        return await(new Callable<Dialog>() {
            @Override
            public Dialog call() {
                activity.getFragmentManager().executePendingTransactions();
                DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag("SingleCanceableConfirmDialog");
                return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
            }
        });
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString();
    }

    /** The user's reminders on the day of time, as the workflow list asks for them. */
    private static List<Workflow.WorkflowUnit> remindersOn(long time) throws Exception {
        return WorkFlowManager.getWorkflows(time);
    }

    private static PersonalReminderActivity openNew() {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalReminderActivity.showActivity(tab, PersonalReminderActivity.TYPE_PERSONAL_REMINDER_NEW);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalReminderActivity.class, intent).setup().get();
    }

    @Test
    public void aNewReminderIsSavedForFiveMinutesAheadAndTheScreenClosesOnConfirm() throws Exception {
        long before = System.currentTimeMillis();
        PersonalReminderActivity activity = openNew();
        String shown = ((TextView) activity.findViewById(R.id.tv_remind_time)).getText().toString();
        ((EditText) activity.findViewById(R.id.edit_et)).setText("交周报");
        activity.findViewById(R.id.reminder_finish_bt).performClick();

        Dialog result = dialog(activity);
        assertEquals("新建成功", message(result));
        List<Workflow.WorkflowUnit> saved = remindersOn(before + 5 * 60000);
        assertEquals(1, saved.size());
        assertEquals("交周报", saved.get(0).getContent());
        assertEquals(4, saved.get(0).getType());
        long time = saved.get(0).getTime();
        assertTrue(time >= before + 5 * 60000 && time <= System.currentTimeMillis() + 5 * 60000);
        assertEquals(SHOWN.format(new Date(time)), shown);

        result.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingIsSavedWithoutContentOrNetworkAndARefusalIsReported() throws Exception {
        long inFiveMinutes = System.currentTimeMillis() + 5 * 60000;
        PersonalReminderActivity activity = openNew();
        activity.findViewById(R.id.reminder_finish_bt).performClick();
        assertEquals("您的个人提醒还未输入", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_et)).setText("开会");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.reminder_finish_bt).performClick();
        assertEquals("网络异常", message(dialog(activity)));
        assertEquals(0, remindersOn(inFiveMinutes).size());

        // the server refuses one who is not in the corporation the request names
        shadowOf(cm).setActiveNetworkInfo(network);
        UserInfoSP.putLong("corpId", alice.corpId + 100);
        PersonalReminderActivity second = openNew();
        ((EditText) second.findViewById(R.id.edit_et)).setText("开会");
        second.findViewById(R.id.reminder_finish_bt).performClick();
        assertEquals("新建失败，请稍后重试", message(dialog(second)));
        assertFalse(second.isFinishing());
        UserInfoSP.putLong("corpId", alice.corpId);
        assertEquals(0, remindersOn(inFiveMinutes).size());
    }

    /** Opens the detail screen of the day's first reminder the way the workflow list does. */
    private static PersonalReminderDetailActivity openDetail(Workflow.WorkflowUnit unit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalReminderDetailActivity.class);
        intent.putExtra("content", unit.getContent());
        intent.putExtra("time", unit.getTime());
        intent.putExtra("workflow_id", unit.getWorkflowId());
        return Robolectric.buildActivity(PersonalReminderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theDetailEditsTheReminderKeepingItsTimeAndShowsTheChange() throws Exception {
        long at = System.currentTimeMillis() + 3600000;
        WorkFlowManager.addPersonalReminder(null, "买票", at);
        PersonalReminderDetailActivity detail = openDetail(remindersOn(at).get(0));
        assertEquals("买票", ((TextView) detail.findViewById(R.id.reminder_content_tv)).getText().toString());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) detail.findViewById(R.id.reminder_time_tv)).getText().toString());

        detail.findViewById(R.id.btn_edit).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        final PersonalReminderActivity edit = Robolectric.buildActivity(PersonalReminderActivity.class, editIntent).setup().get();
        EditText content = (EditText) edit.findViewById(R.id.edit_et);
        assertEquals("买票", content.getText().toString());
        assertEquals(2, content.getSelectionStart());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) edit.findViewById(R.id.tv_remind_time)).getText().toString());
        content.setText("买火车票");
        edit.findViewById(R.id.reminder_finish_bt).performClick();
        assertTrue(await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing() ? true : null;
            }
        }));

        List<Workflow.WorkflowUnit> kept = remindersOn(at);
        assertEquals(1, kept.size());
        assertEquals("买火车票", kept.get(0).getContent());
        assertEquals(at, kept.get(0).getTime());
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("买火车票", ((TextView) detail.findViewById(R.id.reminder_content_tv)).getText().toString());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) detail.findViewById(R.id.reminder_time_tv)).getText().toString());
    }

    @Test
    public void theDetailDeletesTheReminderAndADeletedOneCannotBeDeletedAgain() throws Exception {
        long at = System.currentTimeMillis() + 3600000;
        WorkFlowManager.addPersonalReminder(null, "还书", at);
        Workflow.WorkflowUnit unit = remindersOn(at).get(0);
        PersonalReminderDetailActivity detail = openDetail(unit);
        PersonalReminderDetailActivity stale = openDetail(unit);

        detail.findViewById(R.id.btn_delete).performClick();
        Dialog done = dialog(detail);
        assertEquals("删除成功", message(done));
        assertEquals(0, remindersOn(at).size());
        done.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(detail.isFinishing());

        stale.findViewById(R.id.btn_delete).performClick();
        assertEquals("删除失败，请稍后重试", message(dialog(stale)));
        assertFalse(stale.isFinishing());
    }
}
