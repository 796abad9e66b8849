/*
 * Checks SelectContactActivity against a test database holding a two-level organisation of four
 * people. The corporation and main modules are replaced with fixed answers through MediatorHelper.
 * open starts the selector through Selector as a calling screen would, so the request code, preset
 * members and extras travel in the real intent. Results come back through the callback open
 * installs, into delivered and deliveredRequest. Rows are found by laying out the RecyclerView at
 * a fixed size and matching name text, and idle runs the main looper so loading and search results
 * appear. tearDown clears the static callback and module registrations so they do not carry into
 * the next test.
 */
package com.evrerel.ercs.base.selector.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.base.selector.R;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The contact selector opened through Selector the way the modules open it, on a directory made here. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactActivityTest {
    /**
     * A fresh database per test, closed in tearDown.
     */
    private TestDb db;
    /**
     * The contacts the selector callback delivered; null means the callback has not run.
     */
    private List<Contact> delivered;
    private int deliveredRequest;

    @Before
    public void setUp() {
        db = new TestDb("selector.db");
        SharedAccountPrefUtil.init(RuntimeEnvironment.getApplication());
        // 900 and 1 match the uid of the user's row and the org_id of the top organisation added
        // below.
        Initor.init(900L, 1L);
        // ImageLoader is a process-wide instance, so it is initialised only when no earlier test
        // has done so.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // Every number kind and the email are reported as visible.
        MediatorHelper.registerModule(ICorporation.class, new ICorporation() {
            public boolean getShortNumSee() { return true; }
            public boolean getLongNumSee() { return true; }
            public boolean getFixedNumSee() { return true; }
            public boolean getEmailSee() { return true; }
        });
        // the main module: no leader-visibility rule
        MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(IMain.class.getClassLoader(),
                new Class<?>[]{IMain.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
        // company (1) with 张三 and 李四, its department 研发部 (2) with 王五; the user (900) in 研发部
        OrgDaoHelper.getInstance().addList(Arrays.asList(org(1, 0, "公司"), org(2, 1, "研发部")));
        ContactDaoHelper.getInstance().addList(Arrays.asList(person(11, "张三", "zhangsan", 1),
                person(12, "李四", "lisi", 1), person(13, "王五", "wangwu", 2), person(900, "自己", "ziji", 2)));
        // Reset so that each test can tell whether the callback ran.
        delivered = null;
    }

    @After
    public void tearDown() {
        // Selector holds its callback statically; clearing it stops a finished test's lambda from
        // receiving later results.
        Selector.setSelectorCallback(null);
        MediatorHelper.unRegister(ICorporation.class);
        MediatorHelper.unRegister(IMain.class);
        db.close();
    }

    private static Organization org(long id, long parent, String name) {
        Organization o = new Organization();
        o.setOrg_id(id);
        o.setParent_id(parent);
        o.setName(name);
        o.setPriority(0);
        o.setIsEnable(true);
        return o;
    }

    private static Contact person(long uid, String name, String pinyin, long dept) {
        Contact c = new Contact();
        c.setUid(uid);
        c.setName(name);
        c.setPinyin(pinyin);
        // Each phone number is the uid appended to a fixed prefix, so every person's number
        // differs.
        c.setPhone("138000000" + uid);
        c.setDeptId(dept);
        c.setIsEnable(true);
        c.setVPermission(0);
        c.setIsCAdmin(false);
        return c;
    }

    /** Opens the selector from a screen as the modules do, with the given extras added. */
    private SelectContactActivity open(int request, ArrayList<String> chosen, Intent extras) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback must be installed before the selector starts, because it is what receives
        // the result on confirm.
        Selector.setSelectorCallback((activity, requestCode, contacts, groups, departments) -> {
            deliveredRequest = requestCode;
            delivered = contacts;
        });
        Selector.startSelectContactActivityByType(from, request, chosen);
        // Selector only starts the intent. The shadow records it, and the test builds the activity
        // from it.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), opened.getComponent().getClassName());
        if (extras != null) {
            // Extras added here are in the intent before onCreate, so the selector reads them as
            // if the caller had set them.
            opened.putExtras(extras);
        }
        SelectContactActivity selector = Robolectric.buildActivity(SelectContactActivity.class, opened).setup().get();
        // Lets the selector's first load finish before the test looks at rows.
        idle();
        return selector;
    }

    private static void idle() {
        // Runs every main-looper task that falls due within the next 600 ms of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The row showing the name, after laying the list out. */
    private static View row(RecyclerView list, String name) {
        // A RecyclerView only creates row views during layout. A fixed 1080 by 4000 size is enough
        // to hold every row of this small directory.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // People and departments show their names in different fields, so both are tried.
            for (int id : new int[]{R.id.contact_person_name_tv, R.id.contact_org_name_tv}) {
                TextView tv = (TextView) child.findViewById(id);
                if (tv != null && name.equals(tv.getText().toString())) {
                    return child;
                }
            }
        }
        // null means no laid-out row has that name; the tests use it to assert that a row is
        // hidden.
        return null;
    }

    private static RecyclerView tree(Activity selector) {
        return (RecyclerView) selector.findViewById(R.id.listview);
    }

    private static List<String> names(List<Contact> contacts) {
        List<String> out = new ArrayList<String>();
        for (Contact c : contacts) {
            out.add(c.getName());
        }
        // Sorting by code unit makes the comparison independent of delivery order.
        java.util.Collections.sort(out);
        return out;
    }

    @Test
    public void contactsPickedFromTheOrgTreeAreHandedBack() {
        // Request code 101 with nothing preset.
        SelectContactActivity selector = open(101, null, null);
        RecyclerView list = tree(selector);
        // the company opens at once with its people and departments; a tap opens 研发部
        assertTrue(row(list, "张三") != null && row(list, "李四") != null);
        // A department's members are not listed until the department is opened.
        assertNull(row(list, "王五"));
        row(list, "研发部").performClick();
        View wang = row(list, "王五");
        wang.performClick();
        // Tapping the row and tapping its check box both select the person.
        row(list, "张三").findViewById(R.id.select_check).performClick();
        assertTrue(((CheckBox) row(list, "王五").findViewById(R.id.select_check)).isChecked());
        TextView next = (TextView) selector.findViewById(R.id.tv_title_bar_next);
        assertEquals("确定(2)", next.getText().toString());

        // a second tap on a row takes it back out
        row(list, "张三").performClick();
        assertEquals("确定(1)", next.getText().toString());
        // A third tap selects the row again, so two people are still chosen at confirm.
        row(list, "张三").performClick();

        next.performClick();
        // The callback receives the same request code the caller passed.
        assertEquals(101, deliveredRequest);
        assertEquals(Arrays.asList("张三", "王五"), names(delivered));
        assertTrue(selector.isFinishing());
    }

    @Test
    public void aContactFoundBySearchIsHandedBack() {
        // Request code 106, which the steps below show takes the two-step confirm.
        SelectContactActivity selector = open(106, null, null);
        EditText input = (EditText) selector.findViewById(R.id.contact_list_select_search_input);
        // The query is matched against pinyin, so it finds only the department member whose pinyin
        // contains it.
        input.setText("wang");
        idle();
        RecyclerView results = (RecyclerView) selector.findViewById(R.id.search_tree_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The company member whose pinyin lacks the query is not among the results.
        assertNull(row(results, "张三"));
        row(results, "王五").findViewById(R.id.select_check).performClick();

        // clearing the search hides the results and keeps the pick
        input.setText("");
        idle();
        assertEquals(View.GONE, results.getVisibility());
        TextView next = (TextView) selector.findViewById(R.id.tv_title_bar_next);
        assertEquals("确定(1)", next.getText().toString());

        // mass messages are confirmed twice: first the list of the chosen, then the result
        next.performClick();
        // The first confirm only shows the chosen list with a back button, and delivers nothing.
        assertNull(delivered);
        assertEquals(View.VISIBLE, selector.findViewById(R.id.btback).getVisibility());
        idle();
        // The button is enabled by hand before the second press, and that press delivers the pick.
        next.setEnabled(true);
        next.performClick();
        assertEquals(Arrays.asList("王五"), names(delivered));
    }

    @Test
    public void selectionLimitsCountPresetMembersAndWholeDepartments() {
        // an approver: one person at most, and a member already chosen counts
        SelectContactActivity approve = open(110, new ArrayList<String>(Arrays.asList("12")), null);
        RecyclerView list = tree(approve);
        CheckBox preset = (CheckBox) row(list, "李四").findViewById(R.id.select_check);
        // A preset member's box is disabled, and tapping that row changes nothing.
        assertFalse(preset.isEnabled());
        row(list, "李四").performClick();
        CheckBox zhang = (CheckBox) row(list, "张三").findViewById(R.id.select_check);
        zhang.performClick();
        // The preset member already fills the limit of 1, so a new pick is refused: its box stays
        // clear and a toast states the limit.
        assertFalse(zhang.isChecked());
        assertEquals("审批人最多选择1人", ShadowToast.getTextOfLatestToast());
        // Confirm stays disabled because no new person was chosen.
        assertFalse(approve.findViewById(R.id.tv_title_bar_next).isEnabled());

        // with a limit of 2, a department of 3 is refused but one of 1 is taken whole
        Intent max = new Intent().putExtra("max_num", 2);
        SelectContactActivity limited = open(101, null, max);
        // The callback is called directly, so each result type can be checked without tapping
        // rows.
        SelectContactActivity.SelectCallBack cb = limited.getmSelectCallBack();
        Organization company = OrgDaoHelper.getInstance().getDataById(1L);
        Organization dept = OrgDaoHelper.getInstance().getDataById(2L);
        // The company holds three selectable people: its two direct members plus one in the
        // department, with the user excluded. 3 > 2, so the result is MAX_NUM.
        assertEquals(SelectResultType.MAX_NUM, cb.onSelected(company));
        assertEquals("选择上限人数为2人", ShadowToast.getTextOfLatestToast());
        // The department holds one selectable person, because its other member is the user. 1 ≤ 2,
        // so it is taken whole.
        assertEquals(SelectResultType.SUCCESS, cb.onSelected(dept));
        // the user is left out of the department and can't be picked
        assertFalse(cb.onCheckBoxEnable(ContactDaoHelper.getInstance().getDataById(900L)));
        assertTrue(cb.onChecked(dept));
        // Taking the department also marks its member as chosen.
        assertTrue(cb.onChecked(ContactDaoHelper.getInstance().getDataById(13L)));
        // Selecting a person who is already chosen returns CONTAIN.
        assertEquals(SelectResultType.CONTAIN, cb.onSelected(ContactDaoHelper.getInstance().getDataById(13L)));
        // taking a member back out unmarks the department
        assertEquals(SelectResultType.SUCCESS, cb.onUndoSelected(ContactDaoHelper.getInstance().getDataById(13L)));
        assertFalse(cb.onChecked(dept));
        // Removing someone who is not chosen returns NOT_CONTAIN.
        assertEquals(SelectResultType.NOT_CONTAIN, cb.onUndoSelected(ContactDaoHelper.getInstance().getDataById(13L)));
    }

    @Test
    public void nothingChosenIsRefusedAndBackCancels() {
        SelectContactActivity selector = open(101, null, null);
        TextView next = (TextView) selector.findViewById(R.id.tv_title_bar_next);
        // With nothing chosen, the confirm button starts disabled.
        assertFalse(next.isEnabled());
        // Forced on and pressed, it shows a toast, delivers nothing and leaves the screen open.
        next.setEnabled(true);
        next.performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        assertNull(delivered);
        assertFalse(selector.isFinishing());

        // an empty search shows no results; back first leaves the search, then cancels
        EditText input = (EditText) selector.findViewById(R.id.contact_list_select_search_input);
        // A query that matches no one.
        input.setText("nobody");
        idle();
        // The first back clears the search and keeps the screen open.
        selector.findViewById(R.id.rl_title_bar_back).performClick();
        assertEquals("", input.getText().toString());
        assertFalse(selector.isFinishing());
        // The second back finishes with RESULT_CANCELED and never calls the callback.
        selector.findViewById(R.id.rl_title_bar_back).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
        assertNull(delivered);
    }
}
