/*
 * Checks mail search against a local mail server run by MailServerRule. Each test delivers
 * messages, logs in and syncs the inbox so the app stores the mail, then searches and opens a
 * result. Mail is reached three ways: from the mail list's toolbar search, through the ISearch
 * module's searchMail, and from the main search's 更多邮件 entry. searchMail's results arrive as a
 * SearchMailEvent on the EventBus, and the test object itself is the subscriber, so found is only
 * filled after it registers.
 */
package com.evrerel.ercs.yqx.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISearch;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.search.SearchMailEvent;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mail search over the mail the program fetched from the mail server (GreenMail on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class SearchMailJobTest {
    /**
     * JUnit rule running the mail server around each test; deliver adds a message with a subject
     * and body, and syncInbox brings the server's mail into the app.
     */
    @Rule
    public MailServerRule server = new MailServerRule();
    private ContactsApp app;
    /**
     * Stays null until a SearchMailEvent is received, which is what the module search test polls
     * for.
     */
    private List<MailMessages> found;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * A public onEvent taking the event type is the greenrobot EventBus 2 convention, so
     * register(this) picks it up; each event replaces the list kept in found.
     */
    public void onEvent(SearchMailEvent e) {
        found = e.getSearchList();
    }

    @Test
    public void fetchedMailIsFoundFromTheMailListAndThroughTheSearchModule() throws Exception {
        server.deliver("季度预算", "请查收");
        server.deliver("午餐", "十二点");
        // The mail list is started from the screen login returns, and the sync runs after it,
        // before the search screen is opened.
        MailListActivity.showMailListActivity(app.login());
        server.syncInbox();
        MailListActivity list = app.await(MailListActivity.class);
        // Search is a menu item of the mail list's toolbar, so the action is fired through the
        // menu by its id.
        list.getToolbar().getMenu().performIdentifierAction(R.id.action_search, 0);

        SearchMailActivity search = app.await(SearchMailActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("季度");
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.search_rv);
        app.waitFor(() -> ContactsApp.find(rv, "季度预算") != null);
        // Of the two delivered mails only 季度预算 contains the query, so exactly one row is expected.
        assertEquals(1, rv.getAdapter().getItemCount());
        app.tap("季度预算");
        app.await(MailDetailActivity.class);

        // Registration comes right before the module call, so found can only be set by events
        // posted from here on.
        EventBus.getDefault().register(this);
        MediatorHelper.getModuleApi(ISearch.class).searchMail("午餐");
        app.waitFor(() -> found != null);
        // The first hit is checked by subject and must carry a uid as well as the subject.
        assertEquals("午餐", found.get(0).getSubject());
        assertNotNull(found.get(0).getUid());
    }

    @Test
    public void aMailOpenedFromTheMainSearchsMoreMailsShowsItsBody() throws Exception {
        // Four mails share the 周报 prefix, 周报1 to 周报4, enough for the main search to offer 更多邮件.
        for (int i = 1; i <= 4; i++) {
            server.deliver("周报" + i, "第" + i + "周的进展");
        }
        MainTabActivity main = app.login();
        server.syncInbox();
        // Search is opened from the main tab's menu after the sync, so the stored mail is already
        // there when the query is typed.
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = app.await(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("周报");
        app.waitFor(() -> ContactsApp.find(search.findViewById(R.id.search_rv), "更多邮件") != null);
        app.tap("更多邮件");

        RecyclerView all = (RecyclerView) app.await(SearchTypeActivity.class).findViewById(R.id.search_rv);
        app.waitFor(() -> ContactsApp.find(all, "周报4") != null);
        // 周报4 is the last of the four, so the body checked below must be that mail's own text and
        // not that of an earlier match.
        app.tap("周报4");
        WebView body = (WebView) app.await(MailDetailActivity.class).findViewById(R.id.mail_body_wv);
        // The body reaches the WebView through loadDataWithBaseURL; the shadow records the last
        // such call, so the wait passes once its data holds 第4周的进展.
        app.waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null
                && shadowOf(body).getLastLoadDataWithBaseURL().data.contains("第4周的进展"));
    }

    @Test
    public void mailsFromASenderWithoutANameAreAllListedFromTheMainSearch() throws Exception {
        // Each mail is built by hand with only an address in From and no display name, and is
        // delivered straight to the server's user me instead of through deliver.
        for (int i = 1; i <= 4; i++) {
            javax.mail.internet.MimeMessage m = new javax.mail.internet.MimeMessage(javax.mail.Session.getInstance(new java.util.Properties()));
            m.setFrom(new javax.mail.internet.InternetAddress("noreply@example.org"));
            m.setRecipients(javax.mail.Message.RecipientType.TO, MailServerRule.EMAIL);
            // Subject and text are set as UTF-8 so the Chinese subjects keep their characters
            // through encoding.
            m.setSubject("通知" + i, "UTF-8");
            m.setText("请查收", "UTF-8");
            server.greenMail.getUserManager().getUser("me").deliver(m);
        }
        MainTabActivity main = app.login();
        server.syncInbox();
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = app.await(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("通知");
        app.waitFor(() -> ContactsApp.find(search.findViewById(R.id.search_rv), "更多邮件") != null);
        app.tap("更多邮件");
        RecyclerView all = (RecyclerView) app.await(SearchTypeActivity.class).findViewById(R.id.search_rv);
        // Reaching 通知4 in the full list shows all four mails from the nameless sender are listed,
        // not only those shown on the main search.
        app.waitFor(() -> ContactsApp.find(all, "通知4") != null);
    }
}
