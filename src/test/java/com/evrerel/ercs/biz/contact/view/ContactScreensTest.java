/*
 * Drives the contact screens by clicks on a ContactsApp session and waits for each activity with
 * app.await. It checks the text the screens show and the intents they send. Each test builds its
 * own ContactsApp, which tearDown stops.
 */
package com.evrerel.ercs.biz.contact.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.contact.activity.ContactDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact screens opened the way the contacts tab and the card open them, on the logged-in account's synced directory. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void adminListShowsTheDirectorysNumberAndDialsIt() throws Exception {
        // The first test clicks the admin row on the contacts tab without calling login, then
        // waits for the admin list to open.
        app.contactsTab().findViewById(R.id.rl_admin_contact).performClick();
        ContactWithCorpAdminListActivity admins = app.await(ContactWithCorpAdminListActivity.class);
        RecyclerView list = (RecyclerView) admins.findViewById(R.id.admin_rv);
        // A RecyclerView creates no child rows until it is measured and laid out, so it gets an
        // exact 1080x1920 size before getChildAt(0) is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The corporation's admin (its first member) is in the directory: shown with its name and number.
        View first = list.getChildAt(0);
        assertEquals("周一", ((TextView) first.findViewById(R.id.contact_person_name_tv)).getText().toString());
        assertEquals(app.me.phone, ((TextView) first.findViewById(R.id.number_phone_tv)).getText().toString());
        first.findViewById(R.id.contact_phone_iv).performClick();
        // step lets queued work run, so the dial intent is recorded before it is read from
        // app.outside, where the last entry is the newest.
        app.step();
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.me.phone, dial.getDataString());
    }

    @Test
    public void bigAvatarShowsTheContactScreenWideAndClosesOnTouch() throws Exception {
        app.login();
        // The detail screen is opened from the current top activity, with the uid passed as a
        // string.
        ContactDetailActivity.showDetailActivity(app.top(), String.valueOf(app.wu.userId));
        app.await(ContactDetailActivity.class).findViewById(R.id.contact_avatar).performClick();
        BigAvatarActivity big = app.await(BigAvatarActivity.class);
        LinearLayout holder = (LinearLayout) big.findViewById(R.id.llayout);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof ImageView);
        // A single ACTION_UP event at (0, 0) is enough to make the screen finish.
        big.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(big.isFinishing());
    }
}
