/*
 * Runs the singleton PendingCommandsDaoHelper against a TestDb opened before each test and closed
 * after it. It covers the whole lifetime of queued commands: add two, update one, delete one, then
 * delete all.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import static org.junit.Assert.assertEquals;

import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.PendingCommands;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingCommandsDaoHelperTest {
    private TestDb db;

    @Before
    public void setUp() {
        // Closing in tearDown keeps the next test from inheriting this open database.
        db = new TestDb("pending.db");
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void commandsWaitInTheTableUntilTheyAreSentAndRemoved() {
        PendingCommandsDaoHelper helper = PendingCommandsDaoHelper.getInstance();
        for (String cmd : new String[]{"upload", "delete"}) {
            PendingCommands pc = new PendingCommands();
            pc.setCommand(cmd);
            pc.setArguments("{\"id\":1}");
            helper.addData(pc);
        }
        List<PendingCommands> waiting = helper.getAllData();
        assertEquals(2, waiting.size());
        waiting.get(0).setExtra("retry");
        helper.updateData(waiting.get(0));
        // get(0) is still the "upload" row, so this relies on getAllData returning rows in
        // insertion order.
        assertEquals("retry", helper.getAllData().get(0).getExtra());

        // Deleting the first row leaves "delete" as the only remaining command.
        helper.deleteList(waiting.subList(0, 1));
        assertEquals("delete", helper.getAllData().get(0).getCommand());
        helper.deleteAll();
        assertEquals(0, helper.getAllData().size());
    }
}
