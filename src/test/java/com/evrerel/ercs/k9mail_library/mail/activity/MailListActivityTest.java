/*
 * Runs the whole program through MailProgram with an account on the rule's server, delivering two
 * mails before it starts. Tests wait for notification 103, open the mail list from the messages
 * tab's conversation, and act on it with synthetic touch gestures. The helpers read the listed
 * subjects without header and footer rows, read the server inbox over IMAP as a string, send
 * drags, and find a view by its text. Server-side results are polled because list actions reach
 * the server later. stop in @After shuts down the program each test started.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.MailProgram;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.yqx.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Flags;

/**
 * The mail list from the program's start with an account: the main screen's poll finds the new
 * mail and notifies; the messages tab's mail conversation opens the list, which shows the inbox,
 * takes new mail on a pull, deletes a mail from its swipe menu and opens a tapped one, each on the
 * server too. A sync refused after the password changed on the server opens the password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MailListActivityTest {
    @Rule
    public MailServerRule server = new MailServerRule();
    /**
     * Created in start only after both mails are delivered, so the program's first poll already
     * finds them.
     */
    private MailProgram program;

    @Before
    public void start() throws Exception {
        server.deliver("周报", "本周");
        server.deliver("会议", "周五");
        program = new MailProgram();
    }

    @After
    public void stop() {
        program.stop();
    }

    /**
     * Builds each mail row's view from the adapter between header and footer views, so only
     * subjects are returned, in adapter order. For example, one header, two mails and one footer
     * give a count of 4 and read indices 1 and 2.
     */
    private static List<String> subjects(ListView rows) {
        List<String> out = new ArrayList<>();
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            out.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_mail_subject)).getText().toString());
        }
        return out;
    }

    /** The subjects of the mails the server's inbox keeps, "read" after those seen. */
    private String serverInbox() {
        try {
            javax.mail.Store store = server.greenMail.getImap().createStore();
            store.connect("me", MailServerRule.PASSWORD);
            javax.mail.Folder inbox = store.getFolder("INBOX");
            inbox.open(javax.mail.Folder.READ_ONLY);
            List<String> kept = new ArrayList<>();
            // Messages flagged DELETED but not yet expunged are skipped. A seen message gets "
            // read" appended, so two mails with the second seen print as "[周报, 通知 read]", in
            // server order.
            for (javax.mail.Message m : inbox.getMessages()) {
                if (!m.isSet(Flags.Flag.DELETED)) {
                    kept.add(m.getSubject() + (m.isSet(Flags.Flag.SEEN) ? " read" : ""));
                }
            }
            store.close();
            return kept.toString();
        } catch (javax.mail.MessagingException e) {
            // Turns the checked MessagingException into an unchecked one so the method can be
            // called inside await lambdas.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends down, a move to the midpoint, a move to the end and up, 50 ms apart, so the list's
     * gesture handling sees a full drag. From (100,10) to (100,600) the middle move is at
     * (100,305).
     */
    private static void drag(View v, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or
     * null; the tests use null to learn that a label has gone.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsRefreshesOnAPullDeletesFromTheSwipeMenuAndOpensAMail() throws Exception {
        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 103 appearing shows that the program's poll found the delivered mail.
        program.await("new mail notified", () -> shadowOf(nm).getNotification(103) != null);

        program.tapConversation("赶紧配置您的邮箱吧！");
        MailListActivity list = program.awaitScreen(MailListActivity.class);
        // Opening the list clears that notification.
        assertNull(shadowOf(nm).getNotification(103));
        assertEquals("收件箱", list.getTitle().toString());
        final ListView rows = (ListView) list.findViewById(R.id.mListView);
        program.await("inbox", () -> subjects(rows).size() == 2);
        // The later delivered mail comes first, so the list is newest first.
        assertEquals("会议", subjects(rows).get(0));

        // the sync the list starts as it opens ends; a pull then syncs again
        program.await("first sync over", () -> withText(rows, "正在刷新...") == null);
        server.deliver("通知", "新");
        // A downward drag of 590 pixels from near the top pulls the list to refresh.
        drag(rows, 100, 10, 100, 600);
        program.await("pulled", () -> subjects(rows).size() == 3);
        assertEquals("通知", subjects(rows).get(0));

        program.await("rows laid out", () -> rows.getChildCount() > 2);
        // Child views include the header, so header count plus one is the second mail, which after
        // the pull is 会议.
        View row = rows.getChildAt(rows.getHeaderViewsCount() + 1);
        assertEquals("会议", ((TextView) row.findViewById(R.id.tv_mail_subject)).getText().toString());
        // A right-to-left drag of 500 pixels along the row opens its swipe menu, whose delete
        // label is clicked next.
        drag(row, 600, 20, 100, 20);
        withText(row, "删除").performClick();
        program.await("deleted", () -> subjects(rows).size() == 2);
        assertEquals("[通知, 周报]", subjects(rows).toString());
        // The server lists by arrival, oldest first, while the list shows newest first, so the two
        // orders differ.
        program.await("deleted on the server", () -> serverInbox().equals("[周报, 通知]"));

        // a tapped mail opens and is read, on the server too
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        MailDetailActivity detail = program.awaitScreen(MailDetailActivity.class);
        assertEquals("通知", ((TextView) detail.findViewById(R.id.mail_subject)).getText().toString());
        program.await("mail shown", () -> detail.findViewById(R.id.mail_load_message_pb).getVisibility() == View.GONE);
        // Opening the mail sets SEEN on the server, which serverInbox shows as " read".
        program.await("read on the server", () -> serverInbox().equals("[周报, 通知 read]"));
    }

    @Test
    public void aPasswordChangedOnTheServerIsAskedForAndTheInboxSyncsAgain() throws Exception {
        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        program.await("first poll over", () -> shadowOf(nm).getNotification(103) != null);
        // Changes the user's password on the server after the first poll, so the list's sync with
        // the stored password is refused.
        server.greenMail.setUser(MailServerRule.EMAIL, "me", "changed");
        program.tapConversation("赶紧配置您的邮箱吧！");
        // the list's sync is refused: the password screen asks for the new one; a wrong one gets its message
        ModifyPasswordActivity modify = program.awaitScreen(ModifyPasswordActivity.class);
        AppDriver.type(modify, R.id.mail_modify_password_et, "wrong");
        modify.findViewById(R.id.mail_modify_password_btn).performClick();
        // Waits for a dialog with an OK button, which separates the refusal from a loading dialog.
        program.await("refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn) != null);
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        // The loading dialog fragment has been removed by the time the refusal shows.
        assertNull(modify.getFragmentManager().findFragmentByTag("LoadingDialog"));
        AppDriver.tapDialog(R.id.dialog_ok_btn);

        // the new one is taken on the account's own servers: back on the list, a pull syncs
        AppDriver.type(modify, R.id.mail_modify_password_et, "changed");
        modify.findViewById(R.id.mail_modify_password_btn).performClick();
        MailListActivity list = program.awaitScreen(MailListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.mListView);
        // Waits for the sync started as the list reopened to end before pulling, as in the first
        // test.
        program.await("refused sync over", () -> withText(rows, "正在刷新...") == null);
        server.deliver("通知", "新");
        drag(rows, 100, 10, 100, 600);
        // The pull only lists the new mail if the sync now logs in with the password just
        // accepted.
        program.await("synced", () -> subjects(rows).size() == 3);
        assertEquals("通知", subjects(rows).get(0));
    }
}
