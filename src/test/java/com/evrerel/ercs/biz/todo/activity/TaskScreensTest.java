package com.evrerel.ercs.biz.todo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.TaskTestEnv;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.biz.todo.fragment.TaskTabFragment;
import com.evrerel.ercs.biz.todo.fragment.TaskTabWorkFragment;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The task screens of the logged-in program, opened the way it opens them, against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    private TaskTestEnv env;
    private long CORP, ME, BOB;

    @Before
    public void setUp() throws Exception {
        env = new TaskTestEnv();
        CORP = env.corp;
        ME = env.me.userId;
        BOB = env.colleague.userId;
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    private boolean until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return env.until(condition);
    }

    /** The titles a list shows, top down. */
    private static List<String> titles(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.title_tv)).getText().toString());
        }
        return out;
    }

    /** The work tab's page for tab. */
    private static View page(android.support.v4.app.FragmentActivity activity, TaskTabFragment.Tab tab) {
        TaskTabFragment tabs = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            tabs = f instanceof TaskTabFragment ? (TaskTabFragment) f : tabs;
        }
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof TaskTabWorkFragment && f.getArguments().get(TaskTabWorkFragment.INTENT_ARGUMENT_TYPE) == tab) {
                return f.getView();
            }
        }
        return null;
    }

    private static List<String> titles(android.support.v4.app.FragmentActivity activity, TaskTabFragment.Tab tab) {
        return titles((RecyclerView) page(activity, tab).findViewById(R.id.task_rv));
    }

    @Test
    public void theWorkListSortsTasksIntoOngoingStarredAndCompletedAndAddsANewOneOnTop() throws Exception {
        env.http.tasks.add(CORP, ME, "写周报", 0);
        long room = env.http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        long done = env.http.tasks.add(CORP, ME, "交发票", 0);
        env.http.tasks.add(CORP, BOB, "别人的待办", 0);
        assertEquals("200", env.as(env.me, room, "category", "1"));
        assertEquals("200", env.as(env.me, done, "category", "4"));

        final TaskActivity activity = env.tasks();
        assertTrue(until(() -> page(activity, TaskTabFragment.Tab.CLOSED) != null
                && titles(activity, TaskTabFragment.Tab.ONGOING).size() == 2 && titles(activity, TaskTabFragment.Tab.CLOSED).size() == 1));
        assertEquals("[订会议室, 写周报]", titles(activity, TaskTabFragment.Tab.ONGOING).toString());
        assertEquals("[订会议室]", titles(activity, TaskTabFragment.Tab.IMPORTANT).toString());
        assertEquals("[交发票]", titles(activity, TaskTabFragment.Tab.CLOSED).toString());

        // the title bar's add opens the card on the ongoing page; blank text cannot be added
        activity.findViewById(R.id.tv_title_bar_next).performClick();
        View ongoing = page(activity, TaskTabFragment.Tab.ONGOING);
        assertEquals(View.VISIBLE, ongoing.findViewById(R.id.add_task_cv).getVisibility());
        EditText name = (EditText) ongoing.findViewById(R.id.add_task_et);
        name.setText("   ");
        assertTrue(!ongoing.findViewById(R.id.add_task_add_bt).isEnabled());
        name.setText("准备季度汇报");
        ongoing.findViewById(R.id.add_task_add_bt).performClick();
        assertTrue(until(() -> titles(activity, TaskTabFragment.Tab.ONGOING).size() == 3));
        assertEquals("准备季度汇报", titles(activity, TaskTabFragment.Tab.ONGOING).get(0));
        assertEquals(View.GONE, ongoing.findViewById(R.id.add_task_cv).getVisibility());
        Task added = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        assertEquals("准备季度汇报", added.getContent());
        assertEquals("" + ME, env.http.tasks.task(added.getTaskId()).getString("creator_id"));
    }

    /** The detail's rows as read: the head (title, members, due), a reply (name: text) or a system line. */
    private static List<String> rows(TaskDetailActivity activity) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.task_rv);
        rv.scrollToPosition(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.row_member_tv) != null) {
                TextView due = (TextView) row.findViewById(R.id.timeOfDead_tv);
                TextView prompt = (TextView) row.findViewById(R.id.description_tv);
                android.view.ViewGroup description = (android.view.ViewGroup) row.findViewById(R.id.description_ll);
                out.add(((TextView) row.findViewById(R.id.title_tv)).getText() + " | " + ((TextView) row.findViewById(R.id.row_member_tv)).getText()
                        + (due.getVisibility() == View.VISIBLE ? " | " + due.getText() : "")
                        + (prompt.getVisibility() == View.VISIBLE ? " | " + prompt.getText() : "")
                        + (description.getChildCount() > 0 ? " | " + ((TextView) description.getChildAt(0)).getText() : ""));
            } else if (row.findViewById(R.id.name_tv) != null) {
                out.add(((TextView) row.findViewById(R.id.name_tv)).getText() + ": " + ((TextView) row.findViewById(R.id.content_tv)).getText());
            } else {
                out.add(((TextView) row.findViewById(R.id.content_tv)).getText().toString());
            }
        }
        return out;
    }

    /** Opens the main tab's 待办 tab and from it the detail of the task titled title. */
    private TaskDetailActivity openDetail(String title) throws Exception {
        final MainTabActivity list = env.main;
        list.findViewById(R.id.task_tab_layout).performClick();
        assertTrue(until(() -> page(list, TaskTabFragment.Tab.ONGOING) != null && titles(list, TaskTabFragment.Tab.ONGOING).contains(title)));
        RecyclerView rv = (RecyclerView) page(list, TaskTabFragment.Tab.ONGOING).findViewById(R.id.task_rv);
        rv.getChildAt(titles(rv).indexOf(title)).findViewById(R.id.cardview).performClick();
        return env.next(TaskDetailActivity.class);
    }

    @Test
    public void theDetailShowsTheTaskWithItsRepliesTakesAReplyAndARenameAndMarksItOverdue() throws Exception {
        long room = env.http.tasks.add(CORP, BOB, "订会议室", System.currentTimeMillis() - 3600000, ME);
        env.http.tasks.addStatus(room, BOB, 0, "text", "周三下午可以吗");
        final TaskDetailActivity detail = openDetail("订会议室");
        assertTrue(until(() -> rows(detail).size() == 2));
        assertEquals("[订会议室 | Bob，Alice | 已逾期 | 添加描述, Bob: 周三下午可以吗]", rows(detail).toString());

        ((EditText) detail.findViewById(R.id.send_et)).setText("可以");
        detail.findViewById(R.id.send_btn).performClick();
        assertTrue(until(() -> rows(detail).contains("Alice: 可以") && env.http.tasks.statuses(room).size() == 2));
        assertEquals("可以", env.http.tasks.statuses(room).get(0).getString("content"));

        EditText title = (EditText) ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.title_tv);
        title.requestFocus();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_edit_rl).getVisibility());
        title.setText("订大会议室");
        detail.findViewById(R.id.title_ok_btn).performClick();
        assertTrue(until(() -> rows(detail).get(0).startsWith("订大会议室 |") && rows(detail).contains("Alice修改了内容")));
        assertEquals("订大会议室", env.http.tasks.task(room).getString("name"));

        // Bob's own rename reaches the open detail by the IM stand-in's push
        assertEquals("200", env.as(env.colleague, room, "name", "订小会议室"));
        assertTrue(until(() -> rows(detail).get(0).startsWith("订小会议室 |")));
    }

    @Test
    public void aColleaguesReplyIsNoticedAndTheNoticeOpensTheTask() throws Exception {
        long room = env.http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        final TaskActivity list = env.tasks();
        assertTrue(until(() -> page(list, TaskTabFragment.Tab.ONGOING) != null && titles(list, TaskTabFragment.Tab.ONGOING).contains("订会议室")));
        assertEquals("200", env.reply(env.colleague, room, "周三下午可以吗"));
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue(until(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        env.tapNotice("订会议室");
        final TaskDetailActivity detail = env.next(TaskDetailActivity.class);
        assertTrue(until(() -> rows(detail).size() == 2));
        assertEquals("Bob: 周三下午可以吗", rows(detail).get(1));
    }

    @Test
    public void ofTwoNoticesTheOlderOpensItsOwnTask() throws Exception {
        long room = env.http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        long report = env.http.tasks.add(CORP, BOB, "写周报", 0, ME);
        final TaskActivity list = env.tasks();
        assertTrue(until(() -> page(list, TaskTabFragment.Tab.ONGOING) != null && titles(list, TaskTabFragment.Tab.ONGOING).containsAll(java.util.Arrays.asList("订会议室", "写周报"))));
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals("200", env.reply(env.colleague, room, "周三下午可以吗"));
        assertTrue(until(() -> shadowOf(nm).getAllNotifications().size() == 1));
        assertEquals("200", env.reply(env.colleague, report, "周报写好了吗"));
        assertTrue(until(() -> shadowOf(nm).getAllNotifications().size() == 2));
        env.tapNotice("订会议室");
        final TaskDetailActivity detail = env.next(TaskDetailActivity.class);
        assertTrue(until(() -> rows(detail).size() == 2));
        assertEquals("Bob: 周三下午可以吗", rows(detail).get(1));
    }

    @Test
    public void aDeadlineIsPickedFromTheDetailAndOneBeforeTheHourIsRefused() throws Exception {
        long report = env.http.tasks.add(CORP, ME, "写周报", 0);
        final TaskDetailActivity detail = openDetail("写周报");
        assertTrue(until(() -> rows(detail).size() == 1));
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.time_tr).performClick();
        detail.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog picker = ((android.support.v4.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT")).getDialog();
        // the wheels turned back to an hour ago
        com.evrerel.ercs.tech.view.picker.DateTimePicker wheels = (com.evrerel.ercs.tech.view.picker.DateTimePicker) picker.findViewById(R.id.select_dt);
        java.lang.reflect.Field f = wheels.getClass().getDeclaredField("mOnDateChangedListener");
        f.setAccessible(true);
        com.evrerel.ercs.tech.view.picker.DateTimePicker.OnDateChangedListener turned = (com.evrerel.ercs.tech.view.picker.DateTimePicker.OnDateChangedListener) f.get(wheels);
        turned.onDateChanged(wheels, System.currentTimeMillis() - 3600000);
        withText(picker.getWindow().getDecorView(), detail.getString(R.string.btn_make_ok)).performClick();
        assertEquals("截止时间不得早于当前时间", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        // the next whole hour is taken
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.set(java.util.Calendar.MINUTE, 0);
        next.set(java.util.Calendar.SECOND, 0);
        next.set(java.util.Calendar.MILLISECOND, 0);
        next.add(java.util.Calendar.HOUR_OF_DAY, 1);
        turned.onDateChanged(wheels, next.getTimeInMillis());
        withText(picker.getWindow().getDecorView(), detail.getString(R.string.btn_make_ok)).performClick();
        final long due = next.getTimeInMillis();
        assertTrue(until(() -> env.http.tasks.task(report).getLongValue("deadline") == due
                && TaskDaoHelper.getInstance().getDataById(report).getTimeOfDead() == due));
        assertEquals("7", env.http.tasks.statuses(report).get(0).getString("content"));
    }

    @Test
    public void aDeadlineConfirmedUnmovedStaysAsItWas() throws Exception {
        java.util.Calendar due = java.util.Calendar.getInstance();
        due.add(java.util.Calendar.DAY_OF_MONTH, 2);
        due.set(java.util.Calendar.HOUR_OF_DAY, 16);
        due.set(java.util.Calendar.MINUTE, 30);
        due.set(java.util.Calendar.SECOND, 0);
        due.set(java.util.Calendar.MILLISECOND, 0);
        final long kept = due.getTimeInMillis();
        final long report = env.http.tasks.add(CORP, ME, "写周报", kept);
        final TaskDetailActivity detail = openDetail("写周报");
        assertTrue(until(() -> rows(detail).size() == 1));
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.time_tr).performClick();
        detail.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog picker = ((android.support.v4.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT")).getDialog();
        withText(picker.getWindow().getDecorView(), detail.getString(R.string.btn_make_ok)).performClick();
        assertTrue(until(() -> !env.http.tasks.statuses(report).isEmpty()));
        assertEquals(kept, env.http.tasks.task(report).getLongValue("deadline"));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** In the contact selector: finds the name by the search field, ticks it, and confirms. */
    private void choose(Activity selector, final String name) throws Exception {
        ((EditText) selector.findViewById(R.id.contact_list_select_search_input)).setText(name);
        final RecyclerView found = (RecyclerView) selector.findViewById(R.id.search_tree_list);
        final View[] row = {null};
        assertTrue(until(() -> {
            found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 1080, 1920);
            for (int i = 0; i < found.getChildCount(); i++) {
                row[0] = withText(found.getChildAt(i), name) != null ? found.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }));
        row[0].findViewById(R.id.select_check).performClick();
        selector.findViewById(R.id.tv_title_bar_next).performClick();
    }

    /** The view under root showing text (a dialog's action). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the settings dialog shown under tag with its positive action. */
    private void confirm(TaskSetActivity set, String tag, int action) throws Exception {
        assertTrue(until(() -> set.getSupportFragmentManager().findFragmentByTag(tag) != null));
        set.getSupportFragmentManager().executePendingTransactions();
        android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) set.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        withText(dialog.getWindow().getDecorView(), set.getString(action)).performClick();
    }

    private TaskSetActivity openSettings(TaskDetailActivity detail) throws Exception {
        shadowOf(detail).clickMenuItem(R.id.action_set);
        return env.next(TaskSetActivity.class);
    }

    @Test
    public void aMemberMutesAndLeavesATaskItsCreatorCompletesOne() throws Exception {
        final long room = env.http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        final long report = env.http.tasks.add(CORP, ME, "写周报", 0, BOB);

        final TaskSetActivity member = openSettings(openDetail("订会议室"));
        assertEquals(View.VISIBLE, member.findViewById(R.id.exit_btn).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.finish_btn).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.delete_btn).getVisibility());
        ((Switch) member.findViewById(R.id.trouble_s)).setChecked(true);
        assertTrue(until(() -> TaskMgr.getInstance().isMute(TaskDaoHelper.getInstance().getDataById(room).getCategory())));
        member.findViewById(R.id.exit_btn).performClick();
        confirm(member, "EXIT_TASK_FRAGMENT", R.string.task_make_exit);
        assertTrue(until(member::isFinishing));
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(until(() -> TaskDaoHelper.getInstance().getDataById(room) == null));
        assertEquals("[\"" + BOB + "\"]", env.http.tasks.task(room).getString("members"));

        final TaskSetActivity creator = openSettings(openDetail("写周报"));
        assertEquals(View.GONE, creator.findViewById(R.id.exit_btn).getVisibility());
        creator.findViewById(R.id.finish_btn).performClick();
        confirm(creator, "COMPLETE_TASK_FRAGMENT", R.string.task_make_complete);
        assertTrue(until(creator::isFinishing));
        assertTrue(env.http.tasks.task(report).getBooleanValue("complete"));
        assertTrue(TaskMgr.getInstance().isComplete(TaskDaoHelper.getInstance().getDataById(report).getCategory()));
    }

    @Test
    public void aTaskIsMadeFromAVoiceInTheChatQuotingItWithTheVoiceUploaded() throws Exception {
        // Alice holds the voice button in the chat with Bob; the microphone puts sound into the recorder's file
        com.evrerel.ercs.yqx.message.activity.MessageActivity2 chat = env.chatWithColleague();
        chat.findViewById(R.id.voice_btn).performClick();
        View hold = chat.findViewById(R.id.voice_record_tv);
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        final java.lang.reflect.Field recorder = VoiceRecorder.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        assertTrue(until(() -> recorder.get(VoiceRecorder.getInstance()) != null));
        java.lang.reflect.Field file = VoiceRecorder.class.getDeclaredField("file");
        file.setAccessible(true);
        java.nio.file.Files.write(java.nio.file.Paths.get((String) file.get(VoiceRecorder.getInstance())), "#!AMR voice".getBytes());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 3000, android.view.MotionEvent.ACTION_UP, 10, 10, 0));

        // its bubble's long press offers 转待办
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        final View[] bubble = {null};
        assertTrue(until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            bubble[0] = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_msg_list_item_voice_to_content);
            return bubble[0] != null;
        }));
        bubble[0].performLongClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "转待办");
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        final TaskCreateForMsgActivity create = env.next(TaskCreateForMsgActivity.class);
        final android.widget.LinearLayout quoted = (android.widget.LinearLayout) create.findViewById(R.id.message_ll);
        assertTrue(until(() -> quoted.getChildCount() == 1));
        assertEquals("Alice", ((TextView) quoted.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("3\"", ((TextView) quoted.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());

        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertEquals(create.getString(R.string.no_content_for_create), ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_tv)).setText("准备会议材料");
        shadowOf(create).clickMenuItem(R.id.action_ok);
        assertTrue(until(create::isFinishing));
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        assertEquals("准备会议材料", saved.getContent());
        com.alibaba.fastjson.JSONObject quote = com.alibaba.fastjson.JSON.parseObject(env.http.tasks.task(saved.getTaskId()).getString("quote"));
        assertEquals("message", quote.getString("type"));
        String link = quote.getJSONArray("list").getJSONObject(0).getString("content");
        assertTrue(link, link.startsWith("http://127.0.0.1:") && link.endsWith("?l=3"));
        java.net.URLConnection got = new java.net.URL(link.substring(0, link.indexOf('?'))).openConnection();
        assertEquals("#!AMR voice", new String(org.apache.commons.io.IOUtils.toByteArray(got.getInputStream()), "UTF-8"));
        // the chat's message is marked as made into a task
        assertTrue(until(() -> ((Message) com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper.getInstance().getAllData().get(0)).getTask() == 1));
    }

    @Test
    public void aDetailInTheBackgroundComesBackAfterItsCreatorDeletedTheTask() throws Exception {
        long room = env.http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        final TaskDetailActivity detail = openDetail("订会议室");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        assertEquals("200", env.as(env.colleague, room, null, null));
        assertTrue(until(() -> TaskDaoHelper.getInstance().getDataById(room) == null));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        assertTrue(until(() -> rows(detail).get(0).startsWith("订会议室 |")));
    }

    @Test
    public void aDescriptionWrittenFromTheDetailIsSavedAndShownThere() throws Exception {
        long report = env.http.tasks.add(CORP, ME, "写周报", 0);
        final TaskDetailActivity detail = openDetail("写周报");
        assertTrue(until(() -> rows(detail).size() == 1));
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.description_ll).performClick();
        final TaskEditDesActivity edit = env.next(TaskEditDesActivity.class);
        final android.widget.ListView parts = (android.widget.ListView) edit.findViewById(R.id.task_rv);
        assertTrue(until(() -> {
            parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            parts.layout(0, 0, 1080, 4000);
            return parts.getChildCount() == 1;
        }));
        ((EditText) parts.getChildAt(0).findViewById(R.id.content_et)).setText("  本周完成了三件事  ");
        edit.findViewById(R.id.title_ok_btn).performClick();
        assertTrue(until(edit::isFinishing));
        // the screen closes as the update goes out; the server has it once the answer is back
        assertTrue(until(() -> "[{\"type\":\"text\",\"content\":\"本周完成了三件事\"}]".equals(env.http.tasks.task(report).getString("comment"))));
        assertEquals("1", env.http.tasks.statuses(report).get(0).getString("content"));
        assertTrue(until(() -> rows(detail).get(0).endsWith("| 本周完成了三件事")));
    }

    @Test
    public void theCreatorAddsAMemberInTheSelectorAndRemovesOneFromTheMemberList() throws Exception {
        final long report = env.http.tasks.add(CORP, ME, "写周报", 0, BOB);
        final TaskDetailActivity detail = openDetail("写周报");
        assertTrue(until(() -> rows(detail).size() == 1));
        // the member row opens the selector: Carol, ticked there, joins
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.member_tr).performClick();
        choose(env.next(com.evrerel.ercs.base.selector.view.SelectContactActivity.class), "Carol");
        final String all = "[\"" + ME + "\",\"" + BOB + "\",\"" + env.other.userId + "\"]";
        assertTrue(until(() -> all.equals(env.http.tasks.task(report).getString("members")) && rows(detail).get(0).contains("Carol")));
        assertEquals("3", env.http.tasks.statuses(report).get(0).getString("content"));

        // the selector's 移除成员 opens the member list (the creator's only)
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.member_tr).performClick();
        env.next(com.evrerel.ercs.base.selector.view.SelectContactActivity.class).findViewById(R.id.remove_member_tv).performClick();
        TaskDelMemberActivity members = env.next(TaskDelMemberActivity.class);
        final android.widget.ListView list = (android.widget.ListView) members.findViewById(R.id.lv_contacts);
        final List<String> shown = new ArrayList<>();
        assertTrue(until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View name = list.getChildAt(i).findViewById(R.id.name_text);
                if (name != null && name.isShown()) {
                    shown.add(((TextView) name).getText() + (list.getChildAt(i).findViewById(R.id.btn_invite).isShown() ? " -" : ""));
                }
            }
            return shown.size() == 3;
        }));
        assertEquals("[Alice, Bob -, Carol -]", shown.toString());
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.name_text);
            if (name != null && "Carol".equals(((TextView) name).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.btn_invite).performClick();
            }
        }
        final String left = "[\"" + ME + "\",\"" + BOB + "\"]";
        assertTrue(until(() -> left.equals(env.http.tasks.task(report).getString("members"))
                && left.equals(TaskDaoHelper.getInstance().getDataById(report).getMembers())));
        assertEquals("3", env.http.tasks.statuses(report).get(0).getString("content"));
    }

    @Test
    public void aFileAttachedFromTheDetailIsListedCountedAndAnnounced() throws Exception {
        final long report = env.http.tasks.add(CORP, ME, "写周报", 0, BOB);
        final TaskDetailActivity detail = openDetail("写周报");
        assertTrue(until(() -> rows(detail).size() == 1));
        ((RecyclerView) detail.findViewById(R.id.task_rv)).getChildAt(0).findViewById(R.id.attachment_tr).performClick();
        final TaskAttachmentActivity files = env.next(TaskAttachmentActivity.class);
        // its add offers 选择文件: the phone's file chooser, where the file is ticked and sent back
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File picked = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "周报.docx");
        java.nio.file.Files.write(picked.toPath(), "weekly report".getBytes("UTF-8"));
        shadowOf(files).clickMenuItem(R.id.action_add);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.evrerel.ercs.tech.view.R.id.dialog_list)).getChildAt(1).performClick();
        Activity chooser = env.next(com.evrerel.ercs.biz.skydisk.activity.FileChooseActivity.class);
        RecyclerView found = (RecyclerView) chooser.findViewById(R.id.file_rv);
        assertTrue(until(() -> withText(laidOut(found), "周报.docx") != null));
        for (int i = 0; i < found.getChildCount(); i++) {
            if (withText(found.getChildAt(i), "周报.docx") != null) {
                found.getChildAt(i).findViewById(R.id.main_rl).performClick();
            }
        }
        chooser.findViewById(R.id.tv_title_bar_next).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(files).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        final RecyclerView rv = (RecyclerView) files.findViewById(R.id.task_attachment_rv);
        assertTrue(until(() -> env.http.skyDisk.files().size() == 1 && TaskDaoHelper.getInstance().getDataById(report).getAttachNum() == 1));
        // the list takes the new file when the upload's answer is back on the main thread
        assertTrue(until(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv.getChildCount() == 1;
        }));
        assertEquals("周报.docx", ((TextView) rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(String.valueOf(report), env.http.skyDisk.files().getJSONObject(0).getString("taskId"));
        assertEquals("8", env.http.tasks.statuses(report).get(0).getString("content"));
    }
}
