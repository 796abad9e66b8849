/*
 * Drives the search screens end to end under Robolectric through a ContactsApp harness. Each test
 * logs in, opens search from the main tab's menu or through the ISearch module, types a query and
 * waits for the results list to fill. It then checks what is shown and taps into the next screen.
 * A new ContactsApp is built before each test and stopped after it, so users, posts and messages
 * added in one test never reach another. The results helper is the shared step: it writes the
 * query and returns only once the list holds at least one row.
 */
package com.evrerel.ercs.yqx.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISearch;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the main tab's menu and through the search module, over what the program stored. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    /**
     * Harness holding the IM server object (im), the logged-in account (me) with its department
     * (dept), and helpers for logging in, waiting, tapping and finding text.
     */
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Only the text is set and no search button is pressed, so results must come from the text
     * change itself. The wait polls the adapter count until it is above zero, and waitFor decides
     * when to give up if nothing matches.
     */
    private RecyclerView results(Activity screen, String query) throws Exception {
        ((EditText) screen.findViewById(R.id.search_et)).setText(query);
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.search_rv);
        app.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void contactsFoundFromTheMenuShowThreeAndTheRestOnTheirOwnScreen() throws Exception {
        // Four users share one surname, so a single query matches all of them; their ids are kept
        // so posts can be assigned below.
        String[] names = {"王一", "王二", "王三", "王四"};
        long[] ids = new long[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each phone number is the shared prefix plus the index (index 2 gives 13900000002),
            // which keeps the four accounts distinct.
            ids[i] = app.im.addUser("1390000000" + i, names[i], "pw", "测试公司").userId;
        }
        // 王一 sits two levels below the company, 王二 in 研发部, the others in the company itself.
        app.im.putDept(app.me.corpId, 102, app.dept, "前端组", true);
        // ids[0] is 王一 and ids[1] is 王二; 王三 and 王四 get no post, so the later check expects the
        // company name beside them.
        app.im.putPost(ids[0], 102, "组长");
        app.im.putPost(ids[1], app.dept, "");
        // login returns the main tab screen; the search entry is a menu item, so the shadow clicks
        // it by id rather than a view.
        MainTabActivity main = app.login();
        shadowOf(main).clickMenuItem(R.id.action_search);
        RecyclerView sections = results(app.await(SearchActivity.class), "王");
        // All four names match, yet the adapter holds a single item, so the contacts are grouped
        // inside one section row rather than shown as four rows.
        assertEquals(1, sections.getAdapter().getItemCount());
        // Three of them, by pinyin, and a way to the rest.
        assertNotNull(ContactsApp.find(sections, "王二"));
        // 王一 was added first but is not among the three shown here, so it can only be reached
        // through 更多联系人.
        assertNull(ContactsApp.find(sections, "王一"));
        app.tap("更多联系人");

        // The full list opens on its own screen and its rows may load after the activity appears,
        // hence the wait for 王一 before reading the texts.
        RecyclerView all = (RecyclerView) app.await(SearchTypeActivity.class).findViewById(R.id.search_rv);
        app.waitFor(() -> ContactsApp.find(all, "王一") != null);
        // Each is placed by the department tree: below the company, a department with its parent.
        String shown = ContactsApp.texts(all);
        // texts quotes each string of the list in order, so every check pins a name together with
        // the department label beside it; the whole dump is the failure message.
        assertTrue(shown, shown.contains("\"王一\" \"前端组(研发部)\""));
        assertTrue(shown, shown.contains("\"王二\" \"研发部\""));
        assertTrue(shown, shown.contains("\"王三\" \"测试公司\""));
        // Tapping a result opens that contact's detail screen, and the name shown there confirms
        // the right row was followed.
        app.tap("王一");
        assertEquals("王一", ((TextView) app.await(ContactDetailActivity.class).findViewById(R.id.contact_name)).getText().toString());
    }

    @Test
    public void aSentMessageIsFoundAndOpensItsChat() throws Exception {
        // 吴二 is not added in this test, so it must already be known once logged in.
        MainTabActivity main = app.login();
        shadowOf(main).clickMenuItem(R.id.action_search);
        // Found by the initials of the name's pinyin (Wu Er).
        results(app.await(SearchActivity.class), "we");
        app.tap("吴二");
        // The chat is opened from the contact's detail page, the route a user takes, and the
        // message is sent through its text box and button.
        app.await(ContactDetailActivity.class).findViewById(R.id.start_message_btn).performClick();
        MessageActivity2 chat = app.await(MessageActivity2.class);
        ((EditText) chat.findViewById(R.id.send_et)).setText("季度报告已发");
        chat.findViewById(R.id.send_btn).performClick();
        // Finishing the chat returns to the main tab, so the second menu click opens a new search
        // screen.
        chat.finish();

        shadowOf(main).clickMenuItem(R.id.action_search);
        // This search is for the message text, not a name; the hit must come from the sent
        // message, shown under a 聊天记录 heading.
        RecyclerView sections = results(app.await(SearchActivity.class), "季度");
        assertNotNull(ContactsApp.texts(sections), ContactsApp.find(sections, "聊天记录"));
        // The conversation row is labelled by its partner, and tapping it opens the chat rather
        // than the contact.
        app.tap("吴二");
        MessageActivity2 found = app.await(MessageActivity2.class);
        RecyclerView messages = (RecyclerView) found.findViewById(R.id.lv_message);
        // Measuring and laying out the list at a fixed 480 by 800 makes it create and bind row
        // views, which find then searches for the sent text.
        messages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 480, 800);
        assertNotNull(ContactsApp.find(messages, "季度报告已发"));
    }
    @Test
    public void theSearchModuleOpensADepartmentSearchOnTopOfTheCallingScreen() throws Exception {
        app.login();
        // No screen is tapped: the module API alone must start the type-specific search screen
        // with the department type and the query.
        MediatorHelper.getModuleApi(ISearch.class).doSearch(ISearch.SEARCH_DEPARTMENT, "研发");
        RecyclerView rv = (RecyclerView) app.await(SearchTypeActivity.class).findViewById(R.id.search_rv);
        // Matching departments load after the screen appears, so the wait polls until 研发部 is
        // listed.
        app.waitFor(() -> ContactsApp.find(rv, "研发部") != null);
        app.tap("研发部");
        app.await(ContactsWithOrganizationListActivity.class);
        // The member list is checked on whichever activity is on top, by searching its whole view
        // tree for 吴二, a member expected in that department.
        app.waitFor(() -> ContactsApp.find(app.top().getWindow().getDecorView(), "吴二") != null);
    }
}
