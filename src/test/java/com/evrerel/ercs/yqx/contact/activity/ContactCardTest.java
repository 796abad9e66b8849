/*
 * Tests ContactDetailActivity opened for wu over whatever screen is on top after login. The tests
 * cover starting a chat and reopening it with its message, the free SMS screen, and toggling the
 * frequent-contact star against ImServer's top contacts. They also check that a colleague in two
 * departments lists both. Each test gets a fresh ContactsApp, stopped in tearDown.
 */
package com.evrerel.ercs.yqx.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.biz.sms.activity.SMSMessageActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The yqx contact card, as the conference screens open it for a participant. */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {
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
     * Opens the card over the top screen with wu's id as a string; await steps until the card is
     * on top.
     */
    private ContactDetailActivity card() throws Exception {
        ContactDetailActivity.showDetailActivity(app.top(), String.valueOf(app.wu.userId));
        return app.await(ContactDetailActivity.class);
    }

    @Test
    public void theCardReopensTheChatWithItsMessagesAndStartsAFreeSms() throws Exception {
        app.login();
        ContactDetailActivity card = card();
        assertEquals("吴二", ((TextView) card.findViewById(R.id.contact_name)).getText().toString());
        card.findViewById(R.id.start_message_btn).performClick();
        MessageActivity2 chat = app.await(MessageActivity2.class);
        ((EditText) chat.findViewById(R.id.send_et)).setText("明天见");
        chat.findViewById(R.id.send_btn).performClick();
        // Lets the send finish before the chat closes.
        app.step();
        // After finish, the next await steps the program so the chat is destroyed and the card is
        // on top again.
        chat.finish();

        // The second time the card opens the chat held, with what was said.
        app.await(ContactDetailActivity.class).findViewById(R.id.start_message_btn).performClick();
        MessageActivity2 again = app.await(MessageActivity2.class);
        RecyclerView messages = (RecyclerView) again.findViewById(R.id.lv_message);
        // A RecyclerView lays out no rows until measured and laid out, so an exact 480×800 pass is
        // needed before find can see the message.
        messages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 480, 800);
        // The list's visible texts serve as the failure message.
        assertNotNull(ContactsApp.texts(messages), ContactsApp.find(messages, "明天见"));
        again.finish();

        app.await(ContactDetailActivity.class).findViewById(R.id.free_sms_btn).performClick();
        SMSMessageActivity sms = app.await(SMSMessageActivity.class);
        // The uids extra carries only wu's id, as a string.
        assertEquals(Arrays.asList(String.valueOf(app.wu.userId)), sms.getIntent().getStringArrayListExtra("uids"));
    }

    @Test
    public void theStarMakesTheColleagueAFrequentContactOnTheServerAndTakesItBack() throws Exception {
        app.login();
        ContactDetailActivity card = card();
        View star = card.findViewById(R.id.contact_ar_frequency_iv);
        TextView label = (TextView) card.findViewById(R.id.contact_ar_frequency_tv);
        card.findViewById(R.id.contact_add_frequency_ll).performClick();
        // The label change is the sign the server answered. ImServer's top-contact list for me
        // must then hold exactly wu, and the second click must empty it.
        app.waitFor(() -> "取消常用联系人".equals(label.getText().toString()));
        assertEquals(R.drawable.contact_icon_frequency, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals(Collections.singletonList(app.wu.userId), app.im.topContacts(app.me.corpId, app.me.userId));

        card.findViewById(R.id.contact_add_frequency_ll).performClick();
        app.waitFor(() -> "添加到常用".equals(label.getText().toString()));
        assertEquals(R.drawable.contact_icon_not_frequency, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals(Collections.emptyList(), app.im.topContacts(app.me.corpId, app.me.userId));
    }

    @Test
    public void aColleagueInTwoDepartmentsHasBothOnTheCard() throws Exception {
        // A second post in department 100 is added before login so the sync brings both
        // departments.
        app.im.addToDept(app.me.corpId, app.wu.userId, 100, "顾问");
        app.login();
        ViewGroup orgs = (ViewGroup) card().findViewById(R.id.org_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < orgs.getChildCount(); i++) {
            // The separator is stripped from each entry, and both lists are sorted because the
            // test does not fix the order of departments.
            shown.add(((TextView) orgs.getChildAt(i)).getText().toString().replace("、", ""));
        }
        Collections.sort(shown);
        List<String> both = new ArrayList<>(Arrays.asList("测试公司", "研发部"));
        Collections.sort(both);
        assertEquals(both, shown);
    }
}
