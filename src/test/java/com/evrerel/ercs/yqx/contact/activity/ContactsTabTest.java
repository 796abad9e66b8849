/*
 * Tests the contacts tab after ContactsApp's login. The tests walk the directory tree down to a
 * colleague, whose card starts a call and an SMS (recorded as outside intents) and a chat. They
 * add frequent contacts through SelectContactActivity and remove one on the server, save a card
 * into the device's contacts through Phonebook, and list service accounts, company admins and the
 * phone's own contacts. Each test gets a fresh ContactsApp, stopped in tearDown.
 */
package com.evrerel.ercs.yqx.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.contact.view.BigAvatarActivity;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.contact.view.ContactWithCorpAdminListActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.biz.simcontact.activity.AddPhoneContactActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactDetailActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ImServer;

/** The contacts tab after login: the directory synced from the IM stand-in, the tree, a colleague's card and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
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
    public void theTreeLeadsToAColleagueWhoseCardStartsAChatACallAndAnSms() throws Exception {
        MainTabActivity main = app.contactsTab();
        assertEquals("测试公司", ((TextView) main.findViewById(R.id.tv_corporation_name)).getText().toString());
        // The user's own department is listed on the tab.
        assertNotNull(ContactsApp.find(main.findViewById(R.id.ll_department), "研发部"));

        main.findViewById(R.id.ll_corporation).performClick();
        app.await(ContactsWithOrganizationListActivity.class);
        // The top department holds the sub-department and its own member.
        assertNotNull(ContactsApp.find(app.top().getWindow().getDecorView(), "郑三"));
        app.tap("研发部");
        app.waitFor(() -> ContactsApp.find(app.top().getWindow().getDecorView(), "吴二") != null);
        // Inside the sub-department only its members are listed, so zheng is gone.
        assertNull(ContactsApp.find(app.top().getWindow().getDecorView(), "郑三"));
        app.tap("吴二");

        ContactDetailActivity card = app.await(ContactDetailActivity.class);
        assertEquals("吴二", ((TextView) card.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("13800000002", ((TextView) card.findViewById(R.id.contact_phone)).getText().toString());

        card.findViewById(R.id.contact_avatar).performClick();
        // An ACTION_UP on the big avatar closes it; the card on top again proves that.
        app.await(BigAvatarActivity.class).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        app.await(ContactDetailActivity.class);

        card.findViewById(R.id.contact_phone_btn).performClick();
        // Each button asks for confirmation first. tap looks in the showing dialog before the
        // screen, and each confirmed implicit intent lands in outside in start order.
        app.tap("呼叫");
        card.findViewById(R.id.contact_sms_btn).performClick();
        app.tap("发送");
        assertEquals(2, app.outside.size());
        assertEquals(Intent.ACTION_DIAL, app.outside.get(0).getAction());
        assertEquals("tel:13800000002", app.outside.get(0).getDataString());
        assertEquals(Intent.ACTION_SENDTO, app.outside.get(1).getAction());
        assertEquals("smsto:13800000002", app.outside.get(1).getDataString());

        card.findViewById(R.id.start_message_btn).performClick();
        MessageActivity2 chat = app.await(MessageActivity2.class);
        // The chat is started with the contact carried in the intent, not by looking up a name.
        assertEquals(app.wu.userId, ((Contact) chat.getIntent().getSerializableExtra("contact")).getUid().longValue());
    }

    @Test
    public void colleaguesTickedInTheSelectorAreListedAsFrequentContacts() throws Exception {
        // Added before login so the sync includes the fourth colleague.
        ImServer.Account wang = app.im.addUser("13800000004", "王四", "pw4", "测试公司");
        app.im.putPost(wang.userId, app.dept, "工程师");
        MainTabActivity main = app.contactsTab();
        RecyclerView frequent = (RecyclerView) main.findViewById(R.id.id_recyclerview);
        // two at once from 立即添加常用联系人, then one more from the 常用联系人 header
        app.tap("立即添加常用联系人");
        // zheng is ticked in the top list, then the sub-department is opened to tick wu, giving
        // two frequent contacts; the second round opens it again to reach the new colleague.
        pick("郑三", "研发部", "吴二");
        app.waitFor(() -> frequent.getAdapter().getItemCount() == 2);
        assertEquals("添加常用联系人成功！", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.rl_often_contact).performClick();
        pick("研发部", "王四");
        app.waitFor(() -> frequent.getAdapter().getItemCount() == 3);
        for (String name : new String[]{"吴二", "郑三", "王四"}) {
            assertNotNull(name, ContactsApp.find(frequent, name));
        }
        // The blank placeholder is hidden once the list holds anyone.
        assertEquals(View.GONE, main.findViewById(R.id.rl_blank_contact).getVisibility());
    }

    @Test
    public void aFrequentContactTakenBackOnAnotherDeviceLeavesTheList() throws Exception {
        MainTabActivity main = app.login();
        ContactDetailActivity.showDetailActivity(main, app.wu.userId);
        ContactDetailActivity card = app.await(ContactDetailActivity.class);
        TextView label = (TextView) card.findViewById(R.id.contact_ar_frequency_tv);
        card.findViewById(R.id.contact_add_frequency_ll).performClick();
        app.waitFor(() -> "取消常用联系人".equals(label.getText().toString()));
        card.finish();
        app.await(MainTabActivity.class);
        // the last frequent contact taken back on another device
        app.im.topContacts(app.me.corpId, app.me.userId).clear();
        // Reselecting the tab is what makes the program reload frequent contacts; the list must
        // then be empty with the placeholder shown.
        main.findViewById(R.id.contact_tab_layout).performClick();
        app.waitFor(() -> main.findViewById(R.id.rl_blank_contact).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.id_recyclerview)).getAdapter().getItemCount());
    }

    /** Taps the names in the selector on top (a colleague is ticked, a department opened) and confirms. */
    private void pick(String... names) throws Exception {
        SelectContactActivity selector = app.await(SelectContactActivity.class);
        for (String name : names) {
            // Each name is awaited because a department's members load after it is opened.
            app.waitFor(() -> ContactsApp.find(selector.getWindow().getDecorView(), name) != null);
            app.tap(name);
        }
        selector.findViewById(com.evrerel.ercs.base.selector.R.id.tv_title_bar_next).performClick();
        // Waiting for finishing is enough; later steps destroy the selector and deliver its result
        // to the tab.
        app.waitFor(selector::isFinishing);
    }

    @Test
    public void aColleaguesCardSavedToThePhoneIsInTheDevicesContacts() throws Exception {
        // Phonebook is installed before the program starts so the device contacts provider is
        // there for the save.
        Phonebook.install();
        app.contactsTab();
        ContactDetailActivity.showDetailActivity(app.top(), app.wu.userId);
        app.await(ContactDetailActivity.class).findViewById(R.id.contact_add_to_local_ll).performClick();
        // Polls the device contacts by display name and number until exactly one row matches; the
        // cursor is closed each round.
        app.waitFor(() -> {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Phone.CONTENT_URI, null,
                    Phone.DISPLAY_NAME + " = ? AND " + Phone.NUMBER + " = ?", new String[] {"吴二", "13800000002"}, null)) {
                return c.getCount() == 1;
            }
        });
    }

    @Test
    public void theServiceAccountsAreListedAndOpenTheirChat() throws Exception {
        long pub = app.im.work.addPubaccount("行政服务", "报修与领用", app.me.corpId, "", "");
        MainTabActivity main = app.contactsTab();
        main.findViewById(R.id.ll_servers).performClick();
        app.await(ServiceContactsActivity.class);
        app.waitFor(() -> ContactsApp.find(app.top().getWindow().getDecorView(), "行政服务") != null);
        app.tap("行政服务");
        MessageActivity2 chat = app.await(MessageActivity2.class);
        // The chat's recipient is the account id that addPubaccount returned, followed by "_PUB".
        assertEquals(pub + "_PUB", chat.mCurrentRecipient);
        assertEquals("行政服务", ((TextView) chat.findViewById(R.id.tv_msg_list_title_bar_title)).getText().toString());
    }

    @Test
    public void theAdminsOfTheCompanyAreListed() throws Exception {
        MainTabActivity main = app.contactsTab();
        main.findViewById(R.id.rl_admin_contact).performClick();
        ContactWithCorpAdminListActivity admins = app.await(ContactWithCorpAdminListActivity.class);
        RecyclerView list = (RecyclerView) admins.findViewById(R.id.admin_rv);
        // The seeded company lists one admin, the logged-in user.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(ContactsApp.find(list, "周一"));
    }

    @Test
    public void thePhonesContactsAreListedWithoutAddingAndOpenTheirCard() throws Exception {
        Phonebook.install();
        Phonebook.contact(null, "张三", "13800138000");
        app.contactsTab().findViewById(R.id.ll_local_contact).performClick();
        Activity phone = app.await(AddPhoneContactActivity.class);
        app.waitFor(() -> ContactsApp.find(phone.findViewById(R.id.lv_contacts), "张三") != null);
        // Opened from the tab the list only shows: no add button.
        assertNull(ContactsApp.find(phone.findViewById(R.id.lv_contacts), "添加"));
        // The card names a number from the phone book the program caches in the background.
        app.waitFor(() -> ContactsCache.getInstance().searchContactByNumber("13800138000") != null);
        app.tap("张三");
        LocalContactDetailActivity card = app.await(LocalContactDetailActivity.class);
        assertEquals("张三", ((TextView) card.findViewById(R.id.contact_name)).getText().toString());
        assertNotNull(ContactsApp.find(card.findViewById(R.id.lvPhoneList), "13800138000"));
    }
}
