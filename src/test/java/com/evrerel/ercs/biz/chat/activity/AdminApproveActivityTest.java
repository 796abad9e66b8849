/*
 * Checks that the admin approval screen lists pending join applications, and that agreeing to or
 * refusing one changes both the application state on ImServer and that row's label. Dave and Erin
 * apply to Alice's corp before the screen opens, so the list must load exactly two entries. The
 * test then finds each row by name, clicks its buttons and polls until the server and the UI
 * agree.
 */
package com.evrerel.ercs.biz.chat.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ImServer;

@RunWith(RobolectricTestRunner.class)
public class AdminApproveActivityTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * Finds the row whose ChatEnv.rows text holds the name between pipe separators, so "Dave" has
     * to be a whole field. That index is then turned into its current laid-out view, and null
     * comes back when no row matches.
     */
    private static View row(RecyclerView list, String name) {
        List<String> rows = ChatEnv.rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains("|" + name + "|")) {
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    @Test
    public void theAdministratorSeesWhoAskedToJoinAndAnswersEach() {
        ImServer.Account dave = env.im.addUser("13800000004", "Dave", "secret4", "Other");
        ImServer.Account erin = env.im.addUser("13800000005", "Erin", "secret5", "Other");
        env.starter.http.applications.apply(env.alice.corpId, dave);
        env.starter.http.applications.apply(env.alice.corpId, erin);

        AdminApproveActivity.startAdminApproveActivity(env.current());
        AdminApproveActivity screen = env.awaitScreen(AdminApproveActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.lv_msg_admin_approve);
        env.await("the applications", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The phone shown in Dave's row is the one he registered with, so the list is reading the
        // applicant's account.
        assertEquals("13800000004", ((TextView) row(list, "Dave").findViewById(R.id.tv_admin_approve_phone)).getText().toString());

        row(list, "Dave").findViewById(R.id.btn_admin_approve_agree).performClick();
        // The row is looked up again on every poll, so the check reads whatever view the adapter
        // has bound after the click. The test requires server state 1 after agreeing and 64 after
        // refusing.
        env.await("Dave let in", () -> env.starter.http.applications.state(env.alice.corpId, dave.userId) == 1
                && ((TextView) row(list, "Dave").findViewById(R.id.tv_admin_approve_state)).getText().toString().equals("已同意"));
        row(list, "Erin").findViewById(R.id.btn_admin_approve_reject).performClick();
        env.await("Erin refused", () -> env.starter.http.applications.state(env.alice.corpId, erin.userId) == 64
                && ((TextView) row(list, "Erin").findViewById(R.id.tv_admin_approve_state)).getText().toString().equals("已拒绝"));
        // A refused row keeps its agree button's space but hides it as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, "Erin").findViewById(R.id.btn_admin_approve_agree).getVisibility());
    }
}
