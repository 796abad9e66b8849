/*
 * Drives the TaskMgr singleton through TaskTestEnv. Tasks are seeded in EnterpriseHttpServer's
 * task table and pulled into TaskDaoHelper, then created, updated, deleted and replied to. Changes
 * made as the colleague reach the device as pushes that start pulls. Every TaskMgr call completes
 * later, so the test subscribes itself to the default EventBus, records each event as a short
 * string in events, and polls with env.until for an event string or a stored state. Several
 * assertions compare the whole recorded list, so events is cleared right before each step whose
 * sequence is checked.
 */
package com.evrerel.ercs.biz.todo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.todo.TaskTestEnv;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.biz.todo.event.DynamicSendEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDataEvent;
import com.evrerel.ercs.biz.todo.event.TaskDbEvent;
import com.evrerel.ercs.biz.todo.event.TaskNotifyEvent;
import com.evrerel.ercs.tech.db.bean.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import standin.server.EnterpriseHttpServer;

/**
 * The task manager of the logged-in program, as the work tab and the task screens call it, against
 * the HTTP stand-in; what colleagues change reaches it by the IM stand-in's push.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskMgrTest {
    private TaskTestEnv env;
    private EnterpriseHttpServer http;
    /**
     * Account and company ids, copied from env in setUp so each test uses the ids of its own
     * environment.
     */
    private long CORP, ME, BOB, CAROL;
    /**
     * Copy-on-write, so contains and toString can walk the list while a handler adds to it.
     */
    private final List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        env = new TaskTestEnv();
        http = env.http;
        CORP = env.corp;
        ME = env.me.userId;
        BOB = env.colleague.userId;
        CAROL = env.other.userId;
        // Registering makes the onEventMainThread methods below receive events; tearDown
        // unregisters first, so a finished test instance stops recording before the environment
        // stops.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        env.stop();
    }

    public void onEventMainThread(TaskChangeEvent e) {
        // Each handler reduces its event to a string the tests compare; for example, a
        // TaskChangeEvent with action 3 is kept as "change 3".
        events.add("change " + e.getAction());
    }

    public void onEventMainThread(TaskDataEvent e) {
        // A pull that brought no task list is kept as the result followed by " none"; pull()
        // relies on "data 1 none" to mean nothing changed.
        events.add("data " + e.getResult() + (e.getTaskList() == null ? " none" : " " + e.getTaskList().size()));
    }

    public void onEventMainThread(TaskNotifyEvent e) {
        events.add("notify " + e.notifyType);
    }

    public void onEventMainThread(TaskDbEvent e) {
        events.add("stored");
    }

    public void onEventMainThread(DynamicSendEvent e) {
        events.add("send " + e.getDynamic().getAction());
    }

    private void waitFor(final String event) throws Exception {
        // The failure message carries the recorded list, so a timeout shows which events did come.
        assertTrue(event + " in " + events, env.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains(event);
            }
        }));
    }

    /**
     * Waits for the row, but ignores the result of until, so it returns null if the task never
     * appears in time.
     */
    private Task stored(final long taskId) throws Exception {
        env.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TaskDaoHelper.getInstance().getDataById(taskId) != null;
            }
        });
        return TaskDaoHelper.getInstance().getDataById(taskId);
    }

    /** Pulls the list as the work tab does and waits until the pull has been stored (or nothing changed). */
    private void pull() throws Exception {
        // Clearing first and remembering the time stamp lets the check below count only this pull:
        // a "stored" event alone is accepted only once the pull has also moved the time stamp.
        events.clear();
        final long before = TaskMgr.getInstance().getTaskHttpTimeStamp();
        TaskMgr.getInstance().getTaskListFormWeb(null, 0);
        assertTrue(env.until(() -> events.contains("data 1 none")
                || events.contains("stored") && TaskMgr.getInstance().getTaskHttpTimeStamp() != before));
    }

    @Test
    public void theListPullStoresTheUsersTasksThenOnlyWhatChangedAndDropsDeletedOnes() throws Exception {
        // Only the task ME created and the one naming ME as a member belong to ME in CORP; the
        // colleague's private task and the other company's task must stay out, which gives the
        // count of 2.
        long mine = http.tasks.add(CORP, ME, "写周报", 0);
        long shared = http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        http.tasks.add(CORP, BOB, "别人的待办", 0);
        http.tasks.add(CORP + 1, ME, "另一家公司", 0);

        pull();
        assertEquals(2, TaskDaoHelper.getInstance().getAllData().size());
        assertEquals("写周报", stored(mine).getContent());
        Task room = stored(shared);
        assertEquals(String.valueOf(BOB), room.getCreator());
        // Members are stored as a JSON array of id strings, the creator first and then the
        // members.
        assertEquals(JSON.toJSONString(new String[]{"" + BOB, "" + ME}), room.getMembers());
        assertTrue(TaskMgr.getInstance().getTaskHttpTimeStamp() > 0);

        pull();
        // With nothing changed on the server, the second pull yields exactly one event and stores
        // nothing.
        assertEquals("[data 1 none]", events.toString());

        // Bob renames his task, then deletes it: the pulls his pushes start bring the name, then the deletion
        assertEquals("200", env.as(env.colleague, shared, "name", "订大会议室"));
        assertTrue(env.until(() -> "订大会议室".equals(stored(shared).getContent())));
        assertEquals("200", env.as(env.colleague, shared, null, null));
        assertTrue(env.until(() -> TaskDaoHelper.getInstance().getDataById(shared) == null));
        assertEquals(1, TaskDaoHelper.getInstance().getAllData().size());
    }

    @Test
    public void aNewTaskIsSavedOnTheServerAndAnnouncedWithTheStoredTask() throws Exception {
        TaskMgr.getInstance().saveTask("", null);
        TaskMgr.getInstance().saveTask("准备季度汇报", "{\"type\":\"mail\"}");
        waitFor("change 3");
        // The two saves together must yield exactly these four change actions in this order,
        // ending with 3 once the task is stored.
        assertEquals("[change -5, change -2, change -3, change 3]", events.toString());
        Task saved = (Task) TaskDaoHelper.getInstance().getAllData().get(0);
        assertEquals("准备季度汇报", saved.getContent());
        assertEquals("" + ME, saved.getCreator());
        JSONObject kept = http.tasks.task(saved.getTaskId());
        assertEquals("准备季度汇报", kept.getString("name"));
        // The second argument of saveTask reaches the server unchanged as the task's quote.
        assertEquals("{\"type\":\"mail\"}", kept.getString("quote"));
    }

    @Test
    public void categoryBitsAreSetAndClearedOneAtATime() {
        // Star, mute and complete are bits 1, 2 and 4, and null counts as 0: setStar(4) is 5,
        // cancelStar(5) is 4, setMute(1) is 3, setComplete(3) is 7, so 5 is starred and complete
        // but not muted.
        TaskMgr m = TaskMgr.getInstance();
        assertEquals(1, m.setStar(null));
        assertEquals(5, m.setStar(4));
        assertEquals(4, m.cancelStar(5));
        assertEquals(3, m.setMute(1));
        assertEquals(1, m.cancelMute(3));
        assertEquals(7, m.setComplete(3));
        assertEquals(3, m.cancelComplete(7));
        assertTrue(m.isStar(5) && !m.isMute(5) && m.isComplete(5));
        assertFalse(m.isStar(null) || m.isMute(null) || m.isComplete(null));
    }

    @Test
    public void starAndMuteAreTheMembersOwnButOnlyTheCreatorCompletesOrRemovesMembers() throws Exception {
        long shared = http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        pull();
        TaskMgr m = TaskMgr.getInstance();

        events.clear();
        // The pulled category is turned into star plus mute, and the stored category becomes 3.
        m.updateTask(shared, null, null, 0, null, m.setMute(m.setStar(stored(shared).getCategory())));
        assertTrue(env.until(() -> stored(shared).getCategory() == 3));

        events.clear();
        // ME is only a member, so completing is answered with change -8; the local category is not
        // completed and the server still holds complete false.
        m.updateTask(shared, null, null, 0, null, m.setComplete(3));
        waitFor("change -8");
        assertFalse(m.isComplete(stored(shared).getCategory()));
        assertFalse(http.tasks.task(shared).getBooleanValue("complete"));

        events.clear();
        // Category -1 is passed where only members or the deadline change; here the member list
        // adds CAROL after the creator and ME.
        m.updateTask(shared, null, null, 0, "[" + CAROL + "]", -1);
        assertTrue(env.until(() -> stored(shared).getMembers().equals(JSON.toJSONString(new String[]{"" + BOB, "" + ME, "" + CAROL}))));
        events.clear();
        // The same member list sent again is answered with change -8, and CAROL stays a member.
        m.updateTask(shared, null, null, 0, "[" + CAROL + "]", -1);
        waitFor("change -8");
        assertTrue(stored(shared).getMembers().contains("" + CAROL));

        // Bob completes it: the pull his push starts shows it complete, still starred and muted by
        // the member, and tells the tab that a task was completed by someone else
        assertEquals("200", env.as(env.colleague, shared, "category", "4"));
        // The colleague's category 4 sets the complete bit; the stored category then becomes 7,
        // which is that 4 plus the 3 of this member's own star and mute.
        waitFor("notify 0");
        assertTrue(env.until(() -> stored(shared).getCategory() == 7));
        assertEquals(7, stored(shared).getCategory().intValue());
    }

    @Test
    public void aMemberLeavesATaskTheCreatorDeletesIt() throws Exception {
        // In shared the colleague is creator and ME a member; in mine ME is creator and the
        // colleague a member.
        long shared = http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        long mine = http.tasks.add(CORP, ME, "写周报", 0, BOB);
        pull();

        events.clear();
        // For a task ME only belongs to, the server drops ME from the members and records a status
        // with content "4", while the three change actions arrive in this order.
        TaskMgr.getInstance().deleteTask(shared);
        waitFor("change 4");
        assertEquals("[change -9, change -10, change 4]", events.toString());
        assertEquals("[\"" + BOB + "\"]", http.tasks.task(shared).getString("members"));
        assertEquals("4", http.tasks.statuses(shared).get(0).getString("content"));

        // For ME's own task the server row is removed and the local table empties.
        TaskMgr.getInstance().deleteTask(mine);
        assertTrue(env.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TaskDaoHelper.getInstance().getAllData().isEmpty();
            }
        }));
        assertNull(http.tasks.task(mine));

        events.clear();
        // Deleting the already removed task again is answered with change -11.
        TaskMgr.getInstance().deleteTask(mine);
        waitFor("change -11");
    }

    @Test
    public void aDeadlineIsFirstAddedThenChanged() throws Exception {
        long mine = http.tasks.add(CORP, ME, "写周报", 0);
        pull();
        // 3 * 86400000 ms is three days from now.
        long friday = System.currentTimeMillis() + 3 * 86400000L;
        events.clear();
        // A deadline with category -1 changes only the deadline; each of the two updates leaves a
        // status on the server, asserted below.
        TaskMgr.getInstance().updateTask(mine, null, null, friday, null, -1);
        assertTrue(env.until(() -> stored(mine).getTimeOfDead() == friday));
        TaskMgr.getInstance().updateTask(mine, null, null, friday + 86400000L, null, -1);
        assertTrue(env.until(() -> stored(mine).getTimeOfDead() == friday + 86400000L));
        assertEquals("5", http.tasks.statuses(mine).get(0).getString("content"));
        assertEquals("7", http.tasks.statuses(mine).get(1).getString("content"));
    }

    @Test
    public void aReplyIsPostedAndRekeyedAndAColleaguesReplyArrivesByPushWithANotice() throws Exception {
        long shared = http.tasks.add(CORP, BOB, "订会议室", 0, ME);
        pull();

        events.clear();
        // The reply is reported first with action 0 and later with action 2; the stored dynamic is
        // then found under the server's status_id, and the task's status count becomes 1.
        TaskMgr.getInstance().sendDynamicText(shared, 0, "收到");
        waitFor("send 2");
        assertEquals("send 0", events.get(0));
        JSONObject posted = http.tasks.statuses(shared).get(0);
        assertEquals("收到", posted.getString("content"));
        assertTrue(env.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TaskDaoHelper.getInstance().getDynamicDataById(posted.getLongValue("status_id")) != null;
            }
        }));
        assertEquals(1, stored(shared).getStatusCnt().intValue());

        // Bob's reply reaches the member by the IM stand-in's push, with a notice under the task's title
        assertEquals("200", env.reply(env.colleague, shared, "好的，周三下午"));
        final long reply = http.tasks.statuses(shared).get(0).getLongValue("status_id");
        assertTrue(env.until(() -> TaskDaoHelper.getInstance().getDynamicDataById(reply) != null && notices("订会议室") == 1));
        assertEquals(0, TaskDaoHelper.getInstance().getDynamicDataById(reply).getRead().intValue());
        assertEquals(2, stored(shared).getStatusCnt().intValue());

        // muted, the next reply is stored without a notice
        TaskMgr.getInstance().updateTask(shared, null, null, 0, null, TaskMgr.getInstance().setMute(stored(shared).getCategory()));
        assertTrue(env.until(() -> TaskMgr.getInstance().isMute(stored(shared).getCategory())));
        assertEquals("200", env.reply(env.colleague, shared, "改到周四"));
        final long next = http.tasks.statuses(shared).get(0).getLongValue("status_id");
        assertTrue(env.until(() -> TaskDaoHelper.getInstance().getDynamicDataById(next) != null));
        // The muted reply is stored, but the notice count stays at the 1 from before.
        assertEquals(1, notices("订会议室"));
    }

    /** The notices shown under the title. */
    private static int notices(String title) {
        // Counts the notifications Robolectric's shadow has recorded whose content title equals
        // the given title.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        int n = 0;
        for (android.app.Notification notice : shadowOf(nm).getAllNotifications()) {
            n += title.equals(String.valueOf(shadowOf(notice).getContentTitle())) ? 1 : 0;
        }
        return n;
    }
}
