/*
 * Drives the SMS screens of a logged-in ChatEnv: compose opened through ISms, the receivers
 * screen, the contact selector, the send timer, and the SMS list reached from the messages tab.
 * Every sent SMS is posted to PATH on the server, and postedTo reads back who a post went to.
 * toBobAndTeam and addGroup pick people and groups on the selector as a user does. The checks
 * cover receivers picked twice, refused sends, scheduled times, deletion and the paging of older
 * messages.
 */
package com.evrerel.ercs.biz.sms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISms;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SMS screens from the program's start: compose (opened through ISms), receivers, the SMS list from the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class SmsScreensTest {
    private static final String PATH = "/neas2/v1/msgs/message";
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * With no ids the compose screen opens with no receivers.
     */
    private SMSMessageActivity compose(String... uids) {
        MediatorHelper.getModuleApi(ISms.class).startActivity(env.current(), new ArrayList<>(Arrays.asList(uids)));
        return env.awaitScreen(SMSMessageActivity.class);
    }

    private static void send(SMSMessageActivity sms, String text) {
        ((EditText) sms.findViewById(R.id.etContent)).setText(text);
        sms.findViewById(R.id.ivSend).performClick();
    }

    /** The phones the n-th posted SMS went to. */
    private List<String> postedTo(int n) throws Exception {
        env.await("SMS " + n + " posted", () -> env.starter.http.posted(PATH).size() >= n);
        // Posts count from 1, so post n sits at index n-1; its decrypted to field is a
        // comma-separated list of phones, sorted so the receivers' order does not matter.
        List<String> to = Arrays.asList(DESEncrypt_iv.decrypt(env.starter.http.posted(PATH).getJSONObject(n - 1).getString("to")).split(","));
        Collections.sort(to);
        return to;
    }

    /** A new SMS to Bob and to Bob's group (Alice and Bob), both chosen on the selector the add button opens. */
    private SMSMessageActivity toBobAndTeam() {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        // The group the other user creates reaches this client asynchronously, so compose opens
        // only after the group is stored locally.
        env.await("the group signalled", () -> GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null);
        SMSMessageActivity sms = compose();
        sms.findViewById(R.id.llAddReciever).performClick();
        SelectContactActivity selector = env.awaitScreen(SelectContactActivity.class);
        final RecyclerView people = (RecyclerView) selector.findViewById(R.id.listview);
        env.await("Bob listed", () -> ChatEnv.selectorRow(people, "Bob") != null);
        ChatEnv.selectorRow(people, "Bob").performClick();
        selector.findViewById(R.id.btgroup).performClick();
        final RecyclerView groups = (RecyclerView) selector.findViewById(R.id.fragment_container).findViewById(R.id.listview);
        // A group row can appear before its members load; the row's tag holds a GroupEQ whose
        // members are separated by semicolons, and two of them means both users are in.
        env.await("the group listed with its members", () -> ChatEnv.selectorRow(groups, "Team") != null
                && ((GroupEQ) ChatEnv.selectorRow(groups, "Team").findViewById(R.id.select_check).getTag()).getMembers().split(";").length == 2);
        ChatEnv.selectorRow(groups, "Team").findViewById(R.id.select_check).performClick();
        // a group SMS asks once more with the chosen list before it takes them
        selector.findViewById(R.id.tv_title_bar_next).performClick();
        // env.run gives the confirmation list time to show before the second click accepts it.
        env.run(100);
        selector.findViewById(R.id.tv_title_bar_next).performClick();
        assertTrue(selector.isFinishing());
        return env.awaitScreen(SMSMessageActivity.class);
    }

    @Test
    public void aContactChosenDirectlyAndThroughAGroupGetsOneMessage() throws Exception {
        final SMSMessageActivity sms = toBobAndTeam();
        send(sms, "hi");
        // The group holds both users, so the post goes to both phones, and the contact picked
        // twice appears once.
        assertEquals(Arrays.asList(env.alice.phone, env.bob.phone), postedTo(1));
        // The title is rebuilt from the stored conversation and lists the group, then the contact.
        env.await("the title from the stored conversation", () -> "Team,Bob".equals(sms.tvTitle.getText().toString()));
    }

    @Test
    public void theReceiversScreenDropsAnUncheckedGroupAndOnlyShowsThemOnceSent() throws Exception {
        SMSMessageActivity sms = toBobAndTeam();
        sms.findViewById(R.id.llSMSReciever).performClick();
        SMSRecieverUpdateActivity receivers = env.awaitScreen(SMSRecieverUpdateActivity.class);
        ListView rows = (ListView) receivers.findViewById(R.id.lvReciever);
        // The receivers screen lists the group and the contact as separate rows, with the group
        // first.
        assertEquals(2, rows.getAdapter().getCount());
        View team = rows.getAdapter().getView(0, null, rows);
        assertEquals("Team", ((TextView) team.findViewById(R.id.tvName)).getText().toString());
        ((CheckBox) team.findViewById(R.id.cbSelect)).setChecked(false);
        // Unchecking the group leaves one receiver, which the confirm label counts.
        assertEquals(receivers.getString(R.string.confirm_num, 1), receivers.tvRight.getText().toString());
        receivers.tvRight.performClick();
        assertTrue(receivers.isFinishing());
        // Robolectric does not deliver the closing screen's result, so it is handed to the compose
        // screen by hand.
        shadowOf(sms).receiveResult(receivers.getIntent(), Activity.RESULT_OK, shadowOf(receivers).getResultIntent());

        send(sms, "just you");
        assertEquals(Collections.singletonList(env.bob.phone), postedTo(1));
        // once the conversation is stored its receivers are only shown
        sms.findViewById(R.id.llSMSReciever).performClick();
        receivers = env.awaitScreen(SMSRecieverUpdateActivity.class);
        // After a send the receivers screen only shows: its title changes, it lists just the
        // contact, and the add button is hidden.
        assertEquals(receivers.getString(R.string.check_contacts_list), receivers.tvTitle.getText().toString());
        rows = (ListView) receivers.findViewById(R.id.lvReciever);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, receivers.findViewById(R.id.llAddReciever).getVisibility());
    }

    @Test
    public void groupsAddedInTurnOnTheReceiversScreenAreListedOnce() throws Exception {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        final Group.GroupInfo crew = env.bobCreatesGroup("Crew");
        env.await("the groups signalled", () -> GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null
                && GroupDaoHelper.getInstance().getGroupByGroupId(crew.getUri()) != null);
        SMSMessageActivity sms = compose("" + env.bob.userId);
        sms.findViewById(R.id.llSMSReciever).performClick();
        SMSRecieverUpdateActivity receivers = env.awaitScreen(SMSRecieverUpdateActivity.class);
        ListView rows = (ListView) receivers.findViewById(R.id.lvReciever);
        // Composing for one contact starts the list at one row, and each added group adds exactly
        // one row.
        assertEquals(1, rows.getAdapter().getCount());
        addGroup(receivers, "Team");
        assertEquals(2, rows.getAdapter().getCount());
        addGroup(receivers, "Crew");
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(receivers.getString(R.string.confirm_num, 3), receivers.tvRight.getText().toString());
    }

    /** Picks the group on the selector the receivers screen's add button opens. */
    private void addGroup(SMSRecieverUpdateActivity receivers, final String name) {
        receivers.findViewById(R.id.llAddReciever).performClick();
        final SelectContactActivity selector = env.awaitScreen(SelectContactActivity.class);
        selector.findViewById(R.id.btgroup).performClick();
        final RecyclerView groups = (RecyclerView) selector.findViewById(R.id.fragment_container).findViewById(R.id.listview);
        env.await(name + " listed with its members", () -> ChatEnv.selectorRow(groups, name) != null
                && ((GroupEQ) ChatEnv.selectorRow(groups, name).findViewById(R.id.select_check).getTag()).getMembers().split(";").length == 2);
        ChatEnv.selectorRow(groups, name).findViewById(R.id.select_check).performClick();
        // a group SMS asks once more with the chosen list before it takes them
        selector.findViewById(R.id.tv_title_bar_next).performClick();
        // Running the pending fragment transaction shows the confirmation list before the second
        // click.
        selector.getFragmentManager().executePendingTransactions();
        selector.findViewById(R.id.tv_title_bar_next).performClick();
        assertTrue(selector.isFinishing());
        // Waiting until this selector is destroyed keeps the next addGroup from finding it instead
        // of the new one.
        env.await("the selector closed", () -> selector.isDestroyed());
    }

    @Test
    public void refusesToSendWithoutReceiverWithoutTextOrPastTheLimit() {
        SMSMessageActivity none = compose();
        send(none, "hi");
        assertEquals(none.getString(R.string.sms_no_reciever), ShadowToast.getTextOfLatestToast());
        none.finish();

        SMSMessageActivity sms = compose("" + env.bob.userId);
        // Text made only of spaces counts as empty.
        send(sms, "   ");
        assertEquals(sms.getString(R.string.sms_no_content), ShadowToast.getTextOfLatestToast());
        // 201 characters is one past the limit of 200 that the toast names.
        char[] longText = new char[201];
        Arrays.fill(longText, 'x');
        send(sms, new String(longText));
        assertEquals(sms.getString(R.string.sms_limit, 200), ShadowToast.getTextOfLatestToast());
        // After queued work has had time to run, none of the refused sends was stored or posted.
        env.run(300);
        assertTrue(SMSMessageDaoHelper.getInstance().getAllData().isEmpty());
        assertTrue(env.starter.http.posted(PATH).isEmpty());
    }

    @Test
    public void aTimeChosenOnTheTimerGoesWithTheMessageAndAPastOneIsRefused() throws Exception {
        SMSMessageActivity sms = compose("" + env.bob.userId);
        sms.findViewById(R.id.ivSetTime).performClick();
        android.app.Dialog timer = ShadowDialog.getLatestDialog();
        android.widget.DatePicker date = (android.widget.DatePicker) timer.findViewById(R.id.datePicker);
        android.widget.TimePicker time = (android.widget.TimePicker) timer.findViewById(R.id.timePicker);
        // DatePicker months count from 0, so 0 here is January and the 2 below is March; a date in
        // 2000 is past, so it is refused and the dialog stays open.
        date.updateDate(2000, 0, 1);
        timer.findViewById(R.id.tvConfirm).performClick();
        assertEquals(sms.getString(R.string.time_early), ShadowToast.getTextOfLatestToast());
        assertTrue(timer.isShowing());
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        date.updateDate(year, 2, 5);
        time.setCurrentHour(9);
        time.setCurrentMinute(30);
        timer.findViewById(R.id.tvConfirm).performClick();
        assertFalse(timer.isShowing());

        send(sms, "later");
        env.await("posted", () -> env.starter.http.posted(PATH).size() == 1);
        // The first 17 characters of send_time hold the date, hour and minute with a trailing
        // colon, for example the next year followed by -03-05 09:30:.
        assertEquals(year + "-03-05 09:30:", env.starter.http.posted(PATH).getJSONObject(0).getString("send_time").substring(0, 17));
        // the time was for that message only
        send(sms, "now");
        env.await("posted again", () -> env.starter.http.posted(PATH).size() == 2);
        assertFalse(env.starter.http.posted(PATH).getJSONObject(1).getString("send_time").startsWith(year + "-03-05 09:30"));
    }

    @Test
    public void theMessagesTabsSmsEntryListsTheConversationsWhichOpenAndAreDeleted() throws Exception {
        SMSMessageActivity sms = compose("" + env.bob.userId);
        send(sms, "first");
        env.await("sent", () -> {
            List<?> all = SMSMessageDaoHelper.getInstance().getAllData();
            // The test waits until the message is stored with status 2, which it treats as sent,
            // before closing the screen.
            return all.size() == 1 && ((SMSMessage) all.get(0)).getStatus() == 2;
        });
        sms.finish();
        MainTabActivity main = env.awaitScreen(MainTabActivity.class);
        final RecyclerView tab = (RecyclerView) main.findViewById(R.id.list_converstaion);
        // The SMS entry is found by the SMS group label followed by a bar in the row text.
        final String entry = main.getString(R.string.sms_group) + "|";
        env.await("the SMS entry", () -> smsRow(tab, entry) != null);
        smsRow(tab, entry).performClick();

        SMSListActivity list = env.awaitScreen(SMSListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.lvMessage);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("first", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        // Tapping the row opens that conversation with its one message.
        rows.performItemClick(row, 0, 0);
        SMSMessageActivity again = env.awaitScreen(SMSMessageActivity.class);
        assertEquals(1, ((ListView) again.findViewById(R.id.lv_message)).getAdapter().getCount());
        again.finish();
        env.awaitScreen(SMSListActivity.class);

        // a long press asks, then deletes the conversation and, with the last one, the tab's entry
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        env.await("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        env.await("emptied", () -> rows.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmptyView).getVisibility());
        list.finish();
        env.awaitScreen(MainTabActivity.class);
        env.await("the SMS entry gone", () -> smsRow(tab, entry) == null);
        assertFalse(ChatEnv.rows(tab).toString().contains(entry));
    }

    @Test
    public void pullingDownShowsTheOlderMessagesAboveTheNewest() throws Exception {
        SMSMessageActivity sms = compose("" + env.bob.userId);
        // Each send waits for its own post, so the eleven messages are stored in order.
        for (int i = 1; i <= 11; i++) {
            send(sms, "m" + i);
            postedTo(i);
        }
        sms.finish();
        SMSMessageActivity again = compose("" + env.bob.userId);
        ListView shown = (ListView) again.findViewById(R.id.lv_message);
        // The reopened conversation shows only the newest ten.
        assertEquals(10, shown.getCount());
        // The pull listener is a private field of SwipeRefreshLayout, so it is read by reflection
        // and called directly instead of simulating a drag.
        java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(again.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The pull loads the one older message above the others, so m1 comes first.
        assertEquals(11, shown.getCount());
        assertEquals("m1", ((SMSMessage) shown.getItemAtPosition(0)).getContent());
    }

    /**
     * Finds the row whose text contains the entry and returns its laid-out view, or null when no
     * row matches or the matching row is not laid out.
     */
    private static View smsRow(RecyclerView tab, String entry) {
        List<String> rows = ChatEnv.rows(tab);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(entry)) {
                return tab.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }
}
