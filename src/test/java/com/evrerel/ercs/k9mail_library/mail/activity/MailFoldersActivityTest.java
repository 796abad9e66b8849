/*
 * Checks the folder picker against the mail server. A "Work" folder is created over IMAP with
 * javax.mail, and one unread mail is delivered and synced. The picker is then started for result
 * from a bare activity. The test waits for two rows, compares the inbox's local name and unread
 * count with Work's empty count, and taps Work. The picker must then finish with RESULT_OK and
 * return Work's name and local folder id.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The folder screen against GreenMail: the server's folders with unread counts; a pick goes back to the list. */
@RunWith(RobolectricTestRunner.class)
public class MailFoldersActivityTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    @Test
    public void listsTheServersFoldersAndHandsThePickBack() throws Exception {
        // Connects with the login name "me" and the rule's password, the credentials the account
        // uses on the server.
        javax.mail.Store store = server.greenMail.getImap().createStore();
        store.connect("me", MailServerRule.PASSWORD);
        // HOLDS_MESSAGES creates a folder that can hold mail; it becomes the second row.
        store.getFolder("Work").create(javax.mail.Folder.HOLDS_MESSAGES);
        store.close();
        server.deliver("新邮件", "unread");
        server.syncInbox();

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for result, so the request code and the result returned on finish can both be
        // checked.
        MailFoldersActivity.showMailFoldersActivity(list, "INBOX", 1);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MailFoldersActivity.REQUEST_OPEN_FOLDER, started.requestCode);
        final MailFoldersActivity folders = Robolectric.buildActivity(MailFoldersActivity.class, started.intent).setup().get();
        final ListView lv = (ListView) folders.findViewById(R.id.mail_folders_lv);
        // Rows arrive after setup, so the adapter count is polled until it reaches two.
        MailServerRule.waitFor(() -> lv.getAdapter().getCount() == 2);

        // the inbox first, under its own name, with its unread count
        android.view.View inbox = lv.getAdapter().getView(0, null, lv);
        assertEquals("收件箱", ((TextView) inbox.findViewById(R.id.mail_folder_name_tv)).getText().toString());
        assertEquals("1", ((TextView) inbox.findViewById(R.id.mail_folder_unread_tv)).getText().toString());
        android.view.View work = lv.getAdapter().getView(1, null, lv);
        assertEquals("Work", ((TextView) work.findViewById(R.id.mail_folder_name_tv)).getText().toString());
        // A folder with no unread mail shows an empty count rather than "0".
        assertEquals("", ((TextView) work.findViewById(R.id.mail_folder_unread_tv)).getText().toString());

        lv.performItemClick(work, 1, 1);
        assertTrue(folders.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folders).getResultCode());
        Intent result = shadowOf(folders).getResultIntent();
        assertEquals("Work", result.getStringExtra("foldername"));
        // folderid is the local store's id for Work; -1 is returned only if the extra is missing,
        // which would fail the check.
        assertEquals(server.account.getLocalStore().getFolder("Work").getId(), result.getIntExtra("folderid", -1));
    }
}
