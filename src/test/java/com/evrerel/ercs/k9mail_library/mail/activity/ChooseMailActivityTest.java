/*
 * Walks the mailbox-choice flow with Robolectric: the choice screen, then the corporate list, then
 * the login screen for the picked row. Each step follows the intent that the previous activity
 * started, through next. The test checks that a typed name without a domain is completed with the
 * row's domain, and that the setup screen receives matching imap. and smtp. servers.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The corporate mailbox's choice leads to a login on its domain: the typed name takes the domain. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMailActivityTest {
    /**
     * Takes the most recently started intent from the source activity, fails unless it targets
     * cls, and builds cls through setup with that intent so that its extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void theCorporateMailboxLogsInOnItsDomain() {
        // A bare Activity serves only as the starting point whose started intents next reads.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseMailActivity.showChooseMailActivity(list);
        ChooseMailActivity choose = next(list, ChooseMailActivity.class);
        choose.findViewById(R.id.mail_chinamobile_rl).performClick();
        ChinaMobileMailChooseActivity corporate = next(choose, ChinaMobileMailChooseActivity.class);
        RecyclerView rows = (RecyclerView) corporate.findViewById(R.id.mail_login_cmprovince_rv);
        // Measuring and laying out the list by hand creates the row views; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Position 1 is the second row; its domain is the one the hint and the extras below
        // expect.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mail_cm_province_name).performClick();

        MailLoginActivity login = next(corporate, MailLoginActivity.class);
        assertEquals("邮箱账号@corpmail.example", ((TextView) login.findViewById(R.id.mail_login_email_et)).getHint().toString());
        ((EditText) login.findViewById(R.id.mail_login_email_et)).setText("li lei");
        ((EditText) login.findViewById(R.id.mail_login_password_et)).setText("pw");
        // The button is enabled once both fields have text; the address is only validated when the
        // button is clicked.
        assertTrue(login.findViewById(R.id.mail_login_btn).isEnabled());
        // no address: nothing goes on
        login.findViewById(R.id.mail_login_btn).performClick();
        // A name that contains a space is rejected with a toast, and the login screen stays open.
        assertEquals("邮箱地址输入错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.mail_login_email_et)).setText("lilei");
        login.findViewById(R.id.mail_login_btn).performClick();
        // the newest start comes first
        ShadowActivity.IntentForResult setup = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(MailAccountSetupActivity.REQUEST_FOR_SETUP_ACCOUNT, setup.requestCode);
        // The bare name gets "@" and the chosen domain appended, and the servers are that domain
        // with the imap. and smtp. prefixes.
        assertEquals("lilei@corpmail.example", setup.intent.getStringExtra(MailAccountSetupActivity.USERNAME));
        assertEquals("imap.corpmail.example", setup.intent.getStringExtra(MailAccountSetupActivity.IMAP_SERVER));
        assertEquals("smtp.corpmail.example", setup.intent.getStringExtra(MailAccountSetupActivity.SMTP_SERVER));
    }
}
