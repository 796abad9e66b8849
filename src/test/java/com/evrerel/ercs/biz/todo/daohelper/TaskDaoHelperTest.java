/*
 * Checks TaskDaoHelper against a fresh TestDb file for each test. It covers storing a batch of
 * tasks with their dynamics while deleting by id, and the counting, filtering, ordering and
 * read-marking of dynamics. The task and dynamic builders fill only the fields the assertions
 * read. Results are read back through the same singleton helper, plus the TaskDbEvent that
 * db.events recorded.
 */
package com.evrerel.ercs.biz.todo.daohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrerel.ercs.biz.todo.event.TaskDbEvent;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDaoHelperTest {
    /**
     * Created before and closed after every test, so each test starts on an empty task.db.
     */
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("task.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Only id, content and update time are set; the order assertion on getAllData depends on the
     * update times given here.
     */
    private static Task task(long id, String content, long updated) {
        Task t = new Task();
        t.setTaskId(id);
        t.setContent(content);
        t.setTimeOfUpdate(updated);
        return t;
    }

    /**
     * The content is "d" plus the id, so dynamic(11, ...) is stored with content "d11"; created
     * fills both time arguments, and the remaining positional values are the same for every
     * dynamic.
     */
    private static Dynamic dynamic(long id, long taskId, int read, int contentType, long created) {
        return new Dynamic(id, taskId, read, 0, 0, "d" + id, contentType, "9", created, created, 2, null);
    }

    @Test
    public void changeListStoresTasksWithTheirDynamicsDeletesAndPostsTheResult() {
        TaskDaoHelper helper = TaskDaoHelper.getInstance();
        Task a = task(1, "write report", 100);
        // Task 1 carries one unread dynamic (read 0) and one read dynamic (read 1), both under
        // task 1.
        a.setDynamicList(Arrays.asList(dynamic(11, 1, 0, 0, 5), dynamic(12, 1, 1, 0, 6)));
        List<Task> add = new ArrayList<Task>(Arrays.asList(a, task(2, "call", 300), task(3, "gone", 200)));
        // Task 3 is both added and listed for deletion; the later assertNull shows the deletion
        // wins.
        helper.changeList(add, Arrays.asList(3L));

        assertEquals(TaskDbEvent.RESULT_SUCCESS, db.events(TaskDbEvent.class).get(0).getResult());
        assertNull(helper.getDataById(3));
        Task loaded = helper.getDataById(1);
        assertEquals("write report", loaded.getContent());
        // The dynamics are not attached to the loaded task, yet they were stored separately, as
        // the lookup of dynamic 11 shows.
        assertNull(loaded.getDynamicList());
        assertEquals("d11", helper.getDynamicDataById(11).getContent());
        // Task 2 (updated 300) comes before task 1 (updated 100), so getAllData lists the latest
        // update first.
        assertEquals(2, helper.getAllData().size());
        assertEquals(2L, ((Task) helper.getAllData().get(0)).getTaskId().longValue());
    }

    @Test
    public void unreadDynamicsAreCountedFilteredNewestFirstAndMarkedRead() {
        TaskDaoHelper helper = TaskDaoHelper.getInstance();
        helper.replaceTask(task(1, "t", 1));
        // Dynamics 1 and 2 are unread under task 1, created at 10 and 30; dynamic 3 is read under
        // task 1; dynamic 4 is unread but belongs to task 2 even though it is passed with task 1.
        helper.changeDynamicList(1, Arrays.asList(dynamic(1, 1, 0, 0, 10), dynamic(2, 1, 0, 2, 30),
                dynamic(3, 1, 1, 0, 20), dynamic(4, 2, 0, 0, 40)));

        // Unread for task 1 is dynamics 1 and 2, giving 2; task id 0 counts unread over all tasks
        // (1, 2 and 4), giving 3; read -1 counts task 1's dynamics in any state (1, 2 and 3),
        // giving 3.
        assertEquals(2, helper.getTotalCount(1, 0));
        assertEquals(3, helper.getTotalCount(0, 0));
        assertEquals(3, helper.getTotalCount(1, -1));
        // Newest first: dynamic 2 (created 30) comes before dynamic 1 (created 10).
        List<Dynamic> unread = helper.queryTask_Dynamics(1, 0, -1, 0);
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(unread.get(0).getDynamicId(), unread.get(1).getDynamicId()));
        // Only dynamic 2 has content type 2, so that filter with read -1 leaves one row.
        assertEquals(1, helper.queryTask_Dynamics(1, -1, 2, 0).size());
        assertEquals(30L, helper.queryTask_Dynamics(1, -1, -1, 1).get(0).getTimeOfCreate().longValue());

        // Marks only task 1's dynamics read; task 2 keeps its one unread dynamic, as the next two
        // counts show.
        helper.updateDynamicRead(1);
        assertEquals(0, helper.getTotalCount(1, 0));
        assertEquals(1, helper.getTotalCount(2, 0));
        // After clearRead, dynamic 4, which was still unread, holds read -1 and is still counted
        // for task 2 with read -1.
        assertTrue(helper.clearRead());
        assertEquals(1, helper.getTotalCount(2, -1));
        assertEquals(-1, helper.getDynamicDataById(4).getRead().intValue());
    }
}
