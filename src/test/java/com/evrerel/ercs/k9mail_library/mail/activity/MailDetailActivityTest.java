/*
 * Drives the mail detail screen against the rule's mail server. Each test delivers a mail, syncs
 * the inbox into the local store and takes the stored row's uid. It then calls
 * showMailDetailActivity from a bare activity and builds the real screen from the intent that
 * activity recorded. The first test covers the header, body, attachment, opening the attachment
 * and reply. The second deletes the stored body and swaps in a store URI whose login is refused,
 * so the password screen opens. The third removes the row before opening it.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;

import java.io.File;

/** The detail screen against GreenMail: header, body and attachment of a mail, the attachment opened, reply. */
@RunWith(RobolectricTestRunner.class)
public class MailDetailActivityTest {
    /**
     * A JUnit rule field is created per test, so each test gets its own server, account and the
     * deliver, syncInbox and waitFor helpers used below.
     */
    @Rule
    public MailServerRule server = new MailServerRule();

    @Test
    public void showsTheMailWithItsAttachmentOpensItAndReplies() throws Exception {
        // The third argument is the attachment's text; reading the saved file later must give
        // exactly this string back.
        server.deliverWithAttachment("计划", "<p>见附件</p>", "第一季度");
        server.syncInbox();
        LocalFolder inbox = server.account.getLocalStore().getFolder("INBOX");
        inbox.open(Folder.OPEN_MODE_RW);
        // With one mail delivered, index 0 of the stored rows is that mail.
        MailMessages row = inbox.getMailMessages(null, false, 15).get(0);

        // A bare Activity is the caller, so the intent showMailDetailActivity builds can be read
        // from its shadow and passed to buildActivity.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MailDetailActivity.showMailDetailActivity(list, server.account.getUuid(), row.getUid(), "INBOX");
        final MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("计划", ((TextView) detail.findViewById(R.id.mail_subject)).getText().toString());
        assertEquals("li.lei@example.org", ((TextView) detail.findViewById(R.id.mail_sender_tv)).getText().toString());
        final ViewGroup attachments = (ViewGroup) detail.findViewById(R.id.mail_attachments_ll);
        // The attachment rows are added after setup returns, so the count is polled first and only
        // then checked to be exactly one.
        MailServerRule.waitFor(() -> attachments.getChildCount() > 0);
        assertEquals(1, attachments.getChildCount());
        assertEquals("notes.txt", ((TextView) attachments.findViewById(R.id.mail_attachment_name_tv)).getText().toString());
        // Reads the HTML last given to the WebView through loadDataWithBaseURL, so the check sees
        // the data as handed over rather than as rendered.
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.mail_body_wv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("见附件"));
        // A hidden progress bar shows that loading has finished.
        assertEquals(View.GONE, detail.findViewById(R.id.mail_load_message_pb).getVisibility());

        // the attachment is saved to its file and handed to an app that shows text
        attachments.findViewById(R.id.mail_attachment_ll).performClick();
        // A one-element array lets the lambda keep the intent it found, because
        // getNextStartedActivity consumes it and a second call would return the next intent or
        // null.
        final Intent[] view = {null};
        MailServerRule.waitFor(() -> (view[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        // The VIEW intent's data path names the saved file, whose UTF-8 text must equal the
        // delivered attachment text.
        assertEquals("第一季度", FileUtils.readFileToString(new File(view[0].getData().getPath()), "UTF-8"));

        // reply opens the compose screen on this mail
        detail.findViewById(R.id.mail_reply_forward_rl).performClick();
        // Calls the listener chain directly with position 0 after the click opened the menu; the
        // assertions below show that position starts a reply.
        new ReplyMenuItemClickListener(new ReplyMenuClickListener(detail)).onItemClick(null, null, 0);
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComposeMailActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(ComposeMailActivity.ACTION_REPLY, reply.getStringExtra(ComposeMailActivity.EXTRA_ACTION));
        // The reply carries the same uid as the stored row, tying compose to this mail.
        assertEquals(row.getUid(), reply.getStringExtra(ComposeMailActivity.EXTRA_UID));
    }
    @Test
    public void aRefusedPasswordWhileDownloadingOpensThePasswordScreen() throws Exception {
        server.deliver("旧邮件", "body");
        server.syncInbox();
        LocalFolder inbox = server.account.getLocalStore().getFolder("INBOX");
        inbox.open(Folder.OPEN_MODE_RW);
        MailMessages row = inbox.getMailMessages(null, false, 15).get(0);
        // only the header is here, and the server no longer takes the stored password
        assertTrue(inbox.getMessage(row.getUid()).getFile().delete());
        // Copies the store URI of an account built by newAccount with "changed", and save persists
        // it, so the screen's download uses credentials the server refuses.
        server.account.setStoreUri(server.newAccount(RuntimeEnvironment.getApplication(), "changed").getStoreUri());
        server.account.save(Preferences.getIntance(RuntimeEnvironment.getApplication()));

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MailDetailActivity.showMailDetailActivity(list, server.account.getUuid(), row.getUid(), "INBOX");
        final MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final Intent[] next = {null};
        // Polls until the screen starts another activity, keeping the consumed intent as in the
        // first test.
        MailServerRule.waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(ModifyPasswordActivity.class.getName(), next[0].getComponent().getClassName());
        // The password screen receives the account's uuid under the extra key "UUID".
        assertEquals(server.account.getUuid(), next[0].getStringExtra("UUID"));
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next[0]).setup().get();
        assertEquals(MailServerRule.EMAIL, ((TextView) modify.findViewById(R.id.toolbar_mail)).getText().toString());
        // The failed download also shows this toast, checked after the password screen opened.
        assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMailGoneFromTheStoreOpensWithoutAFolderAndShowsNothing() throws Exception {
        server.deliver("旧邮件", "body");
        server.syncInbox();
        LocalFolder inbox = server.account.getLocalStore().getFolder("INBOX");
        inbox.open(Folder.OPEN_MODE_RW);
        MailMessages row = inbox.getMailMessages(null, false, 15).get(0);
        // listed by a search, then gone before it is opened
        inbox.destroyMessages(java.util.Collections.singletonList(row.getUid()));

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // A null folder name, the case of a mail opened from a search.
        MailDetailActivity.showMailDetailActivity(list, server.account.getUuid(), row.getUid(), null);
        final MailDetailActivity detail = Robolectric.buildActivity(MailDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Loading must still end; an empty subject afterwards means nothing was shown.
        MailServerRule.waitFor(() -> detail.findViewById(R.id.mail_load_message_pb).getVisibility() == View.GONE);
        assertEquals("", ((TextView) detail.findViewById(R.id.mail_subject)).getText().toString());
    }
}
