package com.evrerel.ercs.yqx.main.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.biz.simcontact.fragment.SelectDepartmentFragment;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.activity.TeamSingleMemberOperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ImServer;

/**
 * The admin's member jobs from the side menu's team screen (TeamManageActivity's member entry),
 * against the IM stand-in: adding a member into a department, renaming and removing one; the
 * member list follows each change (through the contacts-update notice and the contact sync).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMembersTest {
    private AppDriver driver;
    private ImServer.Account alice;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        driver.im.addUser("13800000002", "Bob", "secret2", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Alice (the admin) logs in and opens the team's member list. */
    private Activity members() {
        Activity main = driver.loginToMenu("13800000001", "secret1");
        AppDriver.tap(main, R.id.rl_menu_left_accounts);
        Activity team = driver.settle(TeamManageActivity.class, 10000);
        assertTrue(AppDriver.tap(team, R.id.tv_team_member));
        return driver.settle(TeamEditMemberActivity.class, 10000);
    }

    /** Taps the member's row of the list. */
    private Activity open(Activity list, String name) {
        ListView rows = (ListView) list.findViewById(R.id.contact_index_List);
        assertTrue(driver.settleUntil(() -> rows.getAdapter() != null, 10000));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                rows.performItemClick(row, i, i);
                return driver.settle(TeamSingleMemberOperActivity.class, 10000);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The names the member list shows, in its order (the admin's own row first). */
    private static List<String> names(Activity list) {
        ListView rows = (ListView) list.findViewById(R.id.contact_index_List);
        List<String> names = new ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (((ListItem) rows.getAdapter().getItem(i)).getType() == ListItem.CONTACT) {
                names.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    /** The member list comes to show these names, and shows them when opened again. */
    private void shows(Activity list, String... names) {
        List<String> expected = Arrays.asList(names);
        driver.settleUntil(() -> expected.equals(names(list)), 30000);
        assertEquals(expected, names(list));
        list.finish();
        assertTrue(AppDriver.tap(driver.settle(TeamManageActivity.class, 10000), R.id.tv_team_member));
        Activity again = driver.settle(TeamEditMemberActivity.class, 10000);
        driver.settleUntil(() -> expected.equals(names(again)), 30000);
        assertEquals(expected, names(again));
    }

    @Test
    public void theAdminAddsAMemberIntoTheChosenDepartment() {
        driver.im.addDept(alice.corpId, "研发部", 0);
        Activity add = members();
        assertTrue(AppDriver.tap(add, R.id.ll_team_add_memeber));
        AddMemberActivity form = (AddMemberActivity) driver.settle(AddMemberActivity.class, 10000);
        AppDriver.type(form, R.id.etName, "Carol");
        AppDriver.tap(form, R.id.tvAdd);
        assertEquals(form.getString(R.string.no_phone), driver.latestToast());
        // A phone already in the team is refused and the form stays for another.
        invite(form, "13800000002");
        // The request goes to the server off the UI thread: no answer yet right after the pick.
        assertEquals(form.getString(R.string.no_phone), driver.latestToast());
        assertTrue(driver.settleUntil(() -> "该号码已存在，请登录企业服务平台进行操作".equals(driver.latestToast()), 10000));
        assertFalse(form.isFinishing());
        invite(form, "13800000003");
        assertFalse(form.isFinishing());
        assertTrue(driver.settleUntil(() -> "邀请成功".equals(driver.latestToast()) && form.isDestroyed(), 10000));
        assertEquals("Carol", driver.im.memberCard(alice.corpId, "13800000003")[0]);
        shows(add, "Alice", "Bob", "Carol");
    }

    /** Adds the phone under the typed name, picking 研发部 in the department picker. */
    private void invite(AddMemberActivity form, String phone) {
        AppDriver.type(form, R.id.etPhone, phone);
        AppDriver.tap(form, R.id.tvAdd);
        driver.settle(null, 1000);
        SelectDepartmentFragment picker = (SelectDepartmentFragment) form.getSupportFragmentManager().findFragmentByTag("SelectDpartmentFragment");
        RecyclerView depts = (RecyclerView) picker.getView().findViewById(R.id.listview);
        layout(depts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_org_rl).performClick();
        View second = layout(depts).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("研发部", ((TextView) second.findViewById(R.id.contact_org_name_tv)).getText().toString());
        second.findViewById(R.id.select_check).performClick();
        picker.getView().findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void theAdminRenamesAMember() {
        Activity list = members();
        Activity oper = open(list, "Bob");
        assertEquals("13800000002", AppDriver.text(oper, R.id.tv_member_phone));
        // A name is cut at 20 characters as it is typed.
        AppDriver.type(oper, R.id.et_team_name, "abcdefghijklmnopqrstuvwxy");
        assertEquals("名字最多20个字", driver.latestToast());
        assertEquals("abcdefghijklmnopqrst", AppDriver.text(oper, R.id.et_team_name));
        AppDriver.type(oper, R.id.et_team_name, "Bob<>");
        AppDriver.tap(oper, R.id.tv_title_bar_next);
        assertEquals("姓名含有非法字符，请重新输入", driver.latestToast());
        AppDriver.type(oper, R.id.et_team_name, "Robert");
        assertTrue(AppDriver.tap(oper, R.id.tv_title_bar_next));
        // The new name goes to the server off the UI thread: the loading dialog shows meanwhile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(oper.isFinishing());
        assertTrue(driver.settleUntil(oper::isDestroyed, 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Robert", driver.im.memberCard(alice.corpId, "13800000002")[0]);
        shows(list, "Alice", "Robert");
    }

    @Test
    public void theAdminRemovesAMemberButNotHerself() {
        Activity list = members();
        Activity self = open(list, "Alice");
        assertEquals(View.GONE, self.findViewById(R.id.tv_team_delete).getVisibility());
        self.finish();
        driver.settle(TeamEditMemberActivity.class, 5000);

        Activity oper = open(list, "Bob");
        assertTrue(AppDriver.tap(oper, R.id.tv_team_delete));
        assertTrue(AppDriver.tapDialog(R.id.dialog_ok_btn));
        // The removal goes to the server off the UI thread: the loading dialog shows meanwhile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(oper.isFinishing());
        assertTrue(driver.settleUntil(oper::isDestroyed, 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(driver.im.memberCard(alice.corpId, "13800000002"));
        assertNotNull(driver.im.memberCard(alice.corpId, "13800000001"));
        shows(list, "Alice");
    }

    @Test
    public void aMemberWhoIsNoAdminSeesNoMemberEntryAndCannotRenameTheTeam() {
        Activity main = driver.loginToMenu("13800000002", "secret2");
        AppDriver.tap(main, R.id.rl_menu_left_accounts);
        Activity team = driver.settle(TeamManageActivity.class, 10000);
        assertEquals(View.GONE, team.findViewById(R.id.tv_team_member).getVisibility());
        AppDriver.tap(team, R.id.ll_team_name);
        assertTrue(driver.settle(null, 1000) instanceof TeamManageActivity);
    }

    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }
}
