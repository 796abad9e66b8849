/*
 * Exercises personal reminders end to end on TaskTestEnv: creation from the add menu, refusals,
 * editing and deleting from the workflow tab, and the notice when a reminder's time comes. Results
 * are checked on screen, mostly through the result dialog, and through
 * WorkFlowManager.getWorkflows for the reminder's day. openNew and fromTheFlowTab open a screen,
 * dialog polls for the result dialog, and laterToday picks a time the tab still lists today.
 */
package com.evrerel.ercs.yqx.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Workflow;
import com.evrerel.ercs.biz.todo.TaskTestEnv;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Personal reminders of the logged-in program, set from the main tab's add menu and changed and
 * deleted from their detail as the 工作流 tab opens it, through the IM stand-in's workflow service.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalReminderTest {
    /**
     * Same format as the times the screens show, so a shown time can be compared with a saved one
     * to the minute.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private TaskTestEnv env;

    @Before
    public void setUp() throws Exception {
        env = new TaskTestEnv();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** The result dialog the screen shows, once it is there. */
    private Dialog dialog(final Activity activity) throws Exception {
        // One-element array so the polling lambda can hand the dialog out.
        final Dialog[] shown = {null};
        env.until(() -> {
            // Pending fragment transactions run first, so a dialog fragment that was just
            // committed can be found by its tag.
            activity.getFragmentManager().executePendingTransactions();
            DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag("SingleCanceableConfirmDialog");
            // Only a fragment whose dialog is showing counts; anything else leaves null and the
            // wait goes on.
            shown[0] = f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
            return shown[0] != null;
        });
        return shown[0];
    }

    private static String message(Dialog dialog) {
        // The message view's id comes from the tech view module's resources, not the app's R.
        return ((TextView) dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString();
    }

    /** The user's reminders on the day of time, as the workflow list asks for them. */
    private static List<Workflow.WorkflowUnit> remindersOn(long time) throws Exception {
        return WorkFlowManager.getWorkflows(time);
    }

    private PersonalReminderActivity openNew() throws Exception {
        // Picks the personal reminder item from the main tab's add menu; the next screen must be
        // the reminder editor.
        env.addMenu(R.id.btn_create_personal_notice);
        return env.next(PersonalReminderActivity.class);
    }

    /**
     * A new reminder defaults to five minutes ahead: it is saved with type 4 and the typed
     * content, and the time shown when the screen opened matches the saved one.
     */
    @Test
    public void aNewReminderIsSavedForFiveMinutesAheadAndTheScreenClosesOnConfirm() throws Exception {
        long before = System.currentTimeMillis();
        PersonalReminderActivity activity = openNew();
        String shown = ((TextView) activity.findViewById(R.id.tv_remind_time)).getText().toString();
        ((EditText) activity.findViewById(R.id.edit_et)).setText("交周报");
        activity.findViewById(R.id.reminder_finish_bt).performClick();

        Dialog result = dialog(activity);
        assertEquals("新建成功", message(result));
        // 5 * 60000 is 300000 ms, so querying at before plus five minutes asks for the day the
        // default time falls on.
        List<Workflow.WorkflowUnit> saved = remindersOn(before + 5 * 60000);
        assertEquals(1, saved.size());
        assertEquals("交周报", saved.get(0).getContent());
        assertEquals(4, saved.get(0).getType());
        long time = saved.get(0).getTime();
        // The lower bound uses the time before the screen opened and the upper bound the time now,
        // because the default was taken somewhere in between.
        assertTrue(time >= before + 5 * 60000 && time <= System.currentTimeMillis() + 5 * 60000);
        assertEquals(SHOWN.format(new Date(time)), shown);

        // Only confirming the success dialog finishes the screen.
        result.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Three refusals in order: empty content gives a toast, no active network gives a network
     * error dialog, and a corpId the server refuses gives a creation failure; none of them saves a
     * reminder.
     */
    @Test
    public void nothingIsSavedWithoutContentOrNetworkAndARefusalIsReported() throws Exception {
        long inFiveMinutes = System.currentTimeMillis() + 5 * 60000;
        PersonalReminderActivity activity = openNew();
        activity.findViewById(R.id.reminder_finish_bt).performClick();
        assertEquals("您的个人提醒还未输入", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_et)).setText("开会");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back for the third case.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the screen see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.reminder_finish_bt).performClick();
        assertEquals("网络异常", message(dialog(activity)));
        assertEquals(0, remindersOn(inFiveMinutes).size());

        // the server refuses one who is not in the corporation the request names
        shadowOf(cm).setActiveNetworkInfo(network);
        // Shifting the stored corpId by 100 makes the request name a corporation the user is not
        // in; the finally block restores it so that later steps and tests see the real one.
        UserInfoSP.putLong("corpId", env.corp + 100);
        try {
            PersonalReminderActivity second = openNew();
            ((EditText) second.findViewById(R.id.edit_et)).setText("开会");
            second.findViewById(R.id.reminder_finish_bt).performClick();
            assertEquals("新建失败，请稍后重试", message(dialog(second)));
            // On failure the screen stays open for another try.
            assertFalse(second.isFinishing());
        } finally {
            UserInfoSP.putLong("corpId", env.corp);
        }
        assertEquals(0, remindersOn(inFiveMinutes).size());
    }

    /** Within the hour, and today (the 工作流 tab lists the day's). */
    private static long laterToday() {
        // The cap is 23:59:00 today, so the chosen time stays on today's list.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Rounds now down to the whole minute and adds one hour, unless that passes the cap: e.g.
        // 14:37:25 gives 15:37:00, while 23:30:10 gives 00:30 tomorrow and so 23:59:00.
        return Math.min(System.currentTimeMillis() / 60000 * 60000 + 3600000, end.getTimeInMillis());
    }

    /**
     * The user, back at the main tab, taps the reminder's row on its 工作流 tab (the edit icon with
     * edit): the screen it opens.
     */
    private <T extends Activity> T fromTheFlowTab(String content, boolean edit, Class<T> screen) throws Exception {
        // Returns to the main tab and opens its workflow tab, whose list is then searched for the
        // row titled content.
        env.backToMain();
        env.main.findViewById(R.id.flow_conv_tab_layout).performClick();
        final RecyclerView list = (RecyclerView) env.main.findViewById(R.id.list_flow_converstaion);
        final View[] row = {null};
        assertTrue(env.until(() -> {
            // Measuring and laying out at a fixed 1080x1920 on every poll makes the RecyclerView
            // create and bind child rows, so only rows within that size are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_work_info_title);
                // If several rows match, the last one wins.
                if (title != null && content.equals(title.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        // edit picks either the row's edit icon, which opens the editor, or the row itself, which
        // opens the detail.
        row[0].findViewById(edit ? R.id.iv_work_info_edit : R.id.rl_work_conv_list_item).performClick();
        return env.next(screen);
    }

    /**
     * The detail shows a reminder created through WorkFlowManager. Its edit button opens the
     * editor filled in, and saving changes only the content while the time stays the same.
     */
    @Test
    public void theDetailEditsTheReminderKeepingItsTimeAndShowsTheChange() throws Exception {
        long at = laterToday();
        // set on another of the user's devices, with the call the reminder screen makes
        WorkFlowManager.addPersonalReminder(null, "买票", at);
        PersonalReminderDetailActivity detail = fromTheFlowTab("买票", false, PersonalReminderDetailActivity.class);
        assertEquals("买票", ((TextView) detail.findViewById(R.id.reminder_content_tv)).getText().toString());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) detail.findViewById(R.id.reminder_time_tv)).getText().toString());

        detail.findViewById(R.id.btn_edit).performClick();
        final PersonalReminderActivity edit = env.next(PersonalReminderActivity.class);
        EditText content = (EditText) edit.findViewById(R.id.edit_et);
        assertEquals("买票", content.getText().toString());
        // Selection at 2 is the end of the two-character content, so the cursor starts after the
        // text.
        assertEquals(2, content.getSelectionStart());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) edit.findViewById(R.id.tv_remind_time)).getText().toString());
        content.setText("买火车票");
        edit.findViewById(R.id.reminder_finish_bt).performClick();
        assertTrue(env.until(edit::isFinishing));

        List<Workflow.WorkflowUnit> kept = remindersOn(at);
        assertEquals(1, kept.size());
        assertEquals("买火车票", kept.get(0).getContent());
        // The saved time is unchanged, because only the content was edited.
        assertEquals(at, kept.get(0).getTime());
        // the edit's result goes back to the detail, as it asked for one
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Once the result is handed over, the detail shows the new content with the old time.
        assertEquals("买火车票", ((TextView) detail.findViewById(R.id.reminder_content_tv)).getText().toString());
        assertEquals(SHOWN.format(new Date(at)), ((TextView) detail.findViewById(R.id.reminder_time_tv)).getText().toString());
    }

    @Test
    public void aReminderRingsAtItsTimeWithANotice() throws Exception {
        WorkFlowManager.addPersonalReminder(null, "喝水", System.currentTimeMillis() + 2000);
        final android.app.NotificationManager nm = (android.app.NotificationManager) env.main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(env.until(() -> {
            for (android.app.Notification notice : shadowOf(nm).getAllNotifications()) {
                // Returns on the first notice with the matching title, so its text alone decides
                // the result.
                if ("个人提醒".equals(String.valueOf(shadowOf(notice).getContentTitle()))) {
                    return "您收到了一条个人提醒".equals(String.valueOf(shadowOf(notice).getContentText()));
                }
            }
            return false;
        }));
    }

    @Test
    public void theTabsEditIconChangesTheReminder() throws Exception {
        long at = laterToday();
        WorkFlowManager.addPersonalReminder(null, "还书", at);
        final PersonalReminderActivity edit = fromTheFlowTab("还书", true, PersonalReminderActivity.class);
        ((EditText) edit.findViewById(R.id.edit_et)).setText("还两本书");
        edit.findViewById(R.id.reminder_finish_bt).performClick();
        assertTrue(env.until(edit::isFinishing));
        assertEquals("还两本书", remindersOn(at).get(0).getContent());
    }

    /**
     * Deleting from the detail succeeds and finishes it on confirm. A reminder already deleted
     * elsewhere fails to delete with a retry message, and its detail stays open.
     */
    @Test
    public void theDetailDeletesTheReminderAndOneDeletedMeanwhileIsNotDeletedAgain() throws Exception {
        long at = laterToday();
        WorkFlowManager.addPersonalReminder(null, "还书", at);
        Workflow.WorkflowUnit unit = remindersOn(at).get(0);
        PersonalReminderDetailActivity detail = fromTheFlowTab("还书", false, PersonalReminderDetailActivity.class);
        detail.findViewById(R.id.btn_delete).performClick();
        Dialog done = dialog(detail);
        assertEquals("删除成功", message(done));
        // The deletion is already visible through getWorkflows before the dialog is confirmed.
        assertEquals(0, remindersOn(at).size());
        done.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(detail.isFinishing());

        // another reminder, deleted on another of the user's devices while its detail is open
        WorkFlowManager.addPersonalReminder(null, "取快递", at);
        PersonalReminderDetailActivity stale = fromTheFlowTab("取快递", false, PersonalReminderDetailActivity.class);
        // Deleted by workflow id directly while its detail is open, so the detail's delete then
        // targets a reminder that no longer exists.
        WorkFlowManager.deletePersonalRemind(remindersOn(at).get(0).getWorkflowId());
        stale.findViewById(R.id.btn_delete).performClick();
        assertEquals("删除失败，请稍后重试", message(dialog(stale)));
        assertFalse(stale.isFinishing());
    }
}
