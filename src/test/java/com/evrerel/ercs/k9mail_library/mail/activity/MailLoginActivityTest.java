/*
 * Walks account creation through the program, and through directly built screens, against the
 * rule's server. The login sends an example.com address to the server settings screen. setServers
 * points that screen at the rule's local ports and hands its result back to the login by hand. A
 * wrong password brings a dialog and the IMAP guide and saves nothing, while the right one saves
 * the account and opens the list. Too large a port is refused, and a login started with a
 * contact's address ends in compose to that address.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.MailProgram;
import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a mail account from the program's start: the mail conversation of the messages tab leads,
 * with no account yet, through the choice of mailbox to the login, which asks for the servers of
 * an unknown domain, checks the account against GreenMail and saves it; from a contact's card the
 * login goes on to a mail to the contact.
 */
@RunWith(RobolectricTestRunner.class)
public class MailLoginActivityTest {
    /**
     * Built with false; the first test asserts that no account is saved before the login succeeds.
     */
    @Rule
    public MailServerRule server = new MailServerRule(false);
    /**
     * Stays null in the last test, which builds screens without starting the program, so stop
     * checks for null.
     */
    private MailProgram program;

    @After
    public void stop() {
        if (program != null) {
            program.stop();
        }
    }

    /**
     * Sets the text directly without key events, so only the field's content changes.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Points the server settings at GreenMail (plain ports, its login name) and saves them. */
    private void setServers(MailLoginActivity login, MailAccountSetupActivity setup) {
        type(setup, R.id.et_imap_server, "127.0.0.1");
        type(setup, R.id.et_smtp_server, "127.0.0.1");
        type(setup, R.id.et_username, "me");
        ((Switch) setup.findViewById(R.id.switch_imap_SSL)).setChecked(false);
        // With SSL off, the IMAP port shown is 143; it is then overwritten with the rule's port.
        assertEquals("143", ((TextView) setup.findViewById(R.id.et_imap_port)).getText().toString());
        ((Switch) setup.findViewById(R.id.switch_smtp_SSL)).setChecked(false);
        type(setup, R.id.et_imap_port, String.valueOf(server.imapPort));
        type(setup, R.id.et_smtp_port, String.valueOf(server.smtpPort));
        // Saves through the options menu; the screen finishing shows the entries were accepted.
        MailProgram.tapMenu(setup, R.id.action_save);
        assertTrue(setup.isFinishing());
        // the system hands the finished settings screen's result to the login that asked for it
        shadowOf(login).receiveResult(setup.getIntent(), shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
    }

    @Test
    public void chooseLoginServersRefusedPasswordGuideThenSavedAccountOpensTheList() throws Exception {
        program = new MailProgram();
        server.deliver("欢迎", "第一封");
        // With no account saved, the mail conversation leads to the mailbox choice.
        program.tapConversation("赶紧配置您的邮箱吧！");
        ChooseMailActivity choose = program.awaitScreen(ChooseMailActivity.class);
        // Picking the other-mailbox entry gives the login its title.
        choose.findViewById(R.id.mail_other_rl).performClick();
        MailLoginActivity login = program.awaitScreen(MailLoginActivity.class);
        assertEquals("其它邮箱", login.getTitle().toString());

        type(login, R.id.mail_login_email_et, MailServerRule.EMAIL);
        type(login, R.id.mail_login_password_et, "wrong");
        login.findViewById(R.id.mail_login_btn).performClick();
        // example.com is no known domain: its servers are asked for, prefilled by the usual names
        MailAccountSetupActivity setup = program.awaitScreen(MailAccountSetupActivity.class);
        // The IMAP host is filled from the address's domain with an "imap." prefix, and the
        // password typed on the login is carried over.
        assertEquals("imap.example.com", ((TextView) setup.findViewById(R.id.et_imap_server)).getText().toString());
        assertEquals("wrong", ((TextView) setup.findViewById(R.id.et_password)).getText().toString());
        setServers(login, setup);

        // GreenMail refuses the password: the dialog offers the IMAP guide, whose back leads to the login
        program.await("refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn) != null);
        assertEquals("账号或密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        MailGuideActivity guide = program.awaitScreen(MailGuideActivity.class);
        assertEquals("IMAP开启步骤", guide.getTitle().toString());
        // The refused check left no account saved.
        assertTrue(Preferences.getIntance(login).getAccounts().isEmpty());
        // Tapping the guide's toolbar navigation returns to the same login instance, which still
        // holds the typed address.
        assertTrue(com.evrerel.ercs.yqx.app.AppDriver.tapNavigation(guide, guide.mToolbar.getId()));
        assertTrue(program.awaitScreen(MailLoginActivity.class) == login);

        // Only the password changes; no settings screen is awaited this time, so the settings
        // saved earlier are used.
        type(login, R.id.mail_login_password_et, MailServerRule.PASSWORD);
        login.findViewById(R.id.mail_login_btn).performClick();
        MailListActivity list = program.awaitScreen(MailListActivity.class);
        MailAccount saved = Preferences.getIntance(RuntimeEnvironment.getApplication()).getDefaultAccount();
        assertEquals(MailServerRule.EMAIL, saved.getEmail());
        assertEquals("Alice", saved.getName());
        // The store URI carries the rule's IMAP port entered in setServers.
        assertTrue(saved.getStoreUri().contains("127.0.0.1:" + server.imapPort));
        // the list syncs the inbox as it opens
        final ListView rows = (ListView) list.findViewById(R.id.mListView);
        // Counts only mail rows; one mail is expected, and reading index 1 below assumes a single
        // header row.
        program.await("inbox listed", () -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        assertEquals("欢迎", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_mail_subject)).getText().toString());
    }

    @Test
    public void aPortTooLongForANumberIsRefusedAndTheServerSettingsStayOpen() throws Exception {
        program = new MailProgram();
        program.tapConversation("赶紧配置您的邮箱吧！");
        program.awaitScreen(ChooseMailActivity.class).findViewById(R.id.mail_other_rl).performClick();
        MailLoginActivity login = program.awaitScreen(MailLoginActivity.class);
        type(login, R.id.mail_login_email_et, MailServerRule.EMAIL);
        type(login, R.id.mail_login_password_et, MailServerRule.PASSWORD);
        login.findViewById(R.id.mail_login_btn).performClick();
        MailAccountSetupActivity setup = program.awaitScreen(MailAccountSetupActivity.class);
        // Eleven digits exceed the largest int, 2147483647, so the port cannot be parsed; saving
        // must show the toast and leave the screen open.
        type(setup, R.id.et_imap_port, "99999999999");
        MailProgram.tapMenu(setup, R.id.action_save);
        assertEquals("端口号无效！", ShadowToast.getTextOfLatestToast());
        assertTrue(!setup.isFinishing());
    }

    @Test
    public void aContactsMailButtonWithoutAnAccountLogsInThenWritesToTheContact() throws Exception {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a bare activity as from a contact's card; the last argument is the address
        // that compose later receives as EXTRA_TO.
        MailLoginActivity.showMailLoginActivity(card, "", "登录邮箱", "", "li.lei@example.org");
        final MailLoginActivity login = Robolectric.buildActivity(MailLoginActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        type(login, R.id.mail_login_email_et, MailServerRule.EMAIL);
        type(login, R.id.mail_login_password_et, MailServerRule.PASSWORD);
        login.findViewById(R.id.mail_login_btn).performClick();
        // Without the program, the settings screen is built from the login's pending for-result
        // intent.
        setServers(login, Robolectric.buildActivity(MailAccountSetupActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get());

        // The login finishes only after saving the account, so this is polled.
        MailServerRule.waitFor(() -> login.isFinishing());
        Intent compose = shadowOf(login).getNextStartedActivity();
        assertEquals(ComposeMailActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("li.lei@example.org", compose.getStringExtra(ComposeMailActivity.EXTRA_TO));
        assertEquals(MailServerRule.EMAIL, Preferences.getIntance(login).getDefaultAccount().getEmail());
    }
}
