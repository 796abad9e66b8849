/*
 * Exercises the conversation list. Messages from env.bob, a group and a public account arrive
 * through ChatEnv while the list in MainTabActivity or ConversationActivity is polled row by row.
 * The tests check unread counts, previews, notifications, and which chat a tap opens. row lays the
 * list out at a fixed size before each lookup, rowWith scans every position for a text, and notice
 * reads a notification's text by id. Unlike the chat tests, setUp does not log in, so a test can
 * send messages before the client logs in.
 */
package com.evrerel.ercs.yqx.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.ConversationActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        // Login is left to each test, so the first test can have messages waiting on the server
        // before login.
        env = new ChatEnv();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at exactly 480 by 2000 pixels on every call, so the
        // layout manager has views bound for the positions that fit. A position outside that
        // height returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row showing the text in the view of the id (the last message when not given), or null. */
    static View rowWith(RecyclerView list, String content) {
        return rowWith(list, R.id.tv_conv_list_item_content, content);
    }

    static View rowWith(RecyclerView list, int id, String content) {
        // Scans positions in adapter order and returns the first match. Rows not laid out are
        // skipped, and null is returned when nothing matches, which the await conditions poll on.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && content.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        // The id must name a TextView in the row. Otherwise the cast or the missing view throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesReceivedWhileAwayShowAsOneConversationWithTheirUnreadCount() {
        // Both messages are sent before login, while no client is on.
        env.bobSends(0, text("hello"));
        env.bobSends(0, text("are you there"));

        MainTabActivity main = (MainTabActivity) env.login().current();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        env.await("Bob's conversation", () -> rowWith(list, R.id.tv_conv_list_item_name, "Bob") != null);
        View bob = rowWith(list, R.id.tv_conv_list_item_name, "Bob");
        // Two sends from one address give a single row with an unread count of 2.
        assertEquals("2", text(bob, R.id.tv_conv_list_item_unread));
        // the two are stored side by side on the pool: the preview is one of them
        assertTrue(Arrays.asList("hello", "are you there").contains(text(bob, R.id.tv_conv_list_item_content)));
        assertEquals(View.VISIBLE, bob.findViewById(R.id.tv_conv_list_item_unread).getVisibility());
    }

    private static com.google.protobuf.ByteString text(String s) {
        // Builds the serialized TextMessage body that bobSends takes for kind 0.
        return Msg.TextMessage.newBuilder().setText(s).build().toByteString();
    }

    private static String notice(int id) {
        // Reads the EXTRA_TEXT of the notification posted under id from the shadow
        // NotificationManager, or returns null when none is posted. The tests use it both to wait
        // for a notification and to check that none is there.
        android.app.Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushedMessageIsStoredListedAndNotifiedUntilItsChatIsOpen() {
        MainTabActivity main = (MainTabActivity) env.login().current();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        env.bobSends(0, text("ping"));
        env.await("Bob's conversation", () -> rowWith(list, "ping") != null);
        assertEquals("1", text(rowWith(list, "ping"), R.id.tv_conv_list_item_unread));
        final Conversation conv = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
        // The notification id is derived from the conversation id: conversation 3 gives 108.
        final int id = 105 + conv.getId().intValue();
        env.await("the notification", () -> notice(id) != null);
        // The notification text joins the sender's name and the message with ':'.
        assertEquals("Bob:ping", notice(id));

        // opening the conversation shows the message and takes the notification away
        rowWith(list, "ping").performClick();
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        RecyclerView messages = (RecyclerView) chat.findViewById(R.id.lv_message);
        assertEquals(1, messages.getAdapter().getItemCount());
        // Opening the chat cancels the notification for its conversation.
        assertNull(notice(id));

        // while the chat is open a new message shows in it, read, with no notification
        env.bobSends(0, text("pong"));
        env.await("pong in the chat", () -> messages.getAdapter().getItemCount() == 2);
        // env.run(2500) gives a late notification time to appear before the check. The unread
        // count stays at 1 from ping, so pong, read in the open chat, does not add to it.
        env.run(2500);
        assertNull(notice(id));
        assertEquals(1, (int) ConversationDaoHelper.getInstance().getDataById(conv.getId() + "").getUnread_count());

        // leaving the chat marks the conversation read
        chat.findViewById(R.id.rl_msg_list_title_bar_back).performClick();
        // Going back from the chat shows the list again with the badge GONE, and the stored count
        // drops to 0.
        env.await("the list again, read", () -> env.current() == main && rowWith(list, "pong") != null
                && rowWith(list, "pong").findViewById(R.id.tv_conv_list_item_unread).getVisibility() == View.GONE);
        assertEquals(0, (int) ConversationDaoHelper.getInstance().getDataById(conv.getId() + "").getUnread_count());

        // a notification tapped while the main tab is open brings up the conversations, Bob's chat there to open
        env.bobSends(0, text("again"));
        env.await("the notification", () -> notice(id) != null);
        // The notification's contentIntent is replayed by broadcasting its saved intent, as a tap
        // would deliver it. With the main tab open it leads to ConversationActivity, not straight
        // into the chat.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id).contentIntent).getSavedIntent());
        ConversationActivity conversations = env.awaitScreen(ConversationActivity.class);
        final RecyclerView listed = (RecyclerView) conversations.findViewById(R.id.list_converstaion);
        env.await("Bob's chat listed", () -> rowWith(listed, "again") != null);
        rowWith(listed, "again").performClick();
        // CONV_ID in the chat's intent shows which conversation the tap opened.
        assertEquals(conv.getId().longValue(), env.awaitScreen(MessageActivity2.class).getIntent().getLongExtra(MessageActivity2.CONV_ID, -1));
    }

    @Test
    public void theOlderOfTwoChatsNotificationsTappedFromOutsideTheAppOpensItsOwnChat() {
        MainTabActivity main = (MainTabActivity) env.login().current();
        final com.cmcc.selrilin.proto.outer.Group.GroupInfo team = env.bobCreatesGroup("Team");
        env.await("the group signalled", () -> com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null);
        env.bobSends(0, text("ping"));
        env.await("Bob's conversation", () -> ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId) != null);
        final Conversation bobs = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
        // Bob's notification is awaited before the group message is sent, so his is the older one.
        // Each notification uses 105 plus its own conversation id.
        env.await("Bob's notification", () -> notice(105 + bobs.getId().intValue()) != null);
        env.bobSendsToGroup(team.getUri(), 0, text("lunch?"));
        env.await("the group's notification", () -> {
            Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress(team.getUri());
            return c != null && "Bob:lunch?".equals(notice(105 + c.getId().intValue()));
        });

        // the user leaves the app with back; it keeps running, and he taps Bob's notification
        main.finish();
        // Finishing main leaves no current activity, so the tap below starts from outside the
        // app's screens.
        env.await("the app left", () -> env.current() == null);
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(105 + bobs.getId().intValue()).contentIntent).getSavedIntent());
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        // From outside, the tap opens MessageActivity2 directly on Bob's conversation id rather
        // than the newer group chat.
        assertEquals(bobs.getId().longValue(), chat.getIntent().getLongExtra(MessageActivity2.CONV_ID, -1));
    }

    @Test
    public void aPublicAccountsPostIsListedAndShownInItsServiceChat() {
        // The account is added before login, and its returned id is what posts are made under.
        long news = env.im.work.addPubaccount("Acme News", "news of the company", env.alice.corpId, "", "");
        MainTabActivity main = (MainTabActivity) env.login().current();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        // The list shows the post's title as the preview, and the chat shows its body.
        env.im.work.postPubaccountMessage(news, "Canteen open", "The canteen opens at 11 today");
        env.await("the post", () -> rowWith(list, "Canteen open") != null);
        assertEquals("1", text(rowWith(list, "Canteen open"), R.id.tv_conv_list_item_unread));

        rowWith(list, "Canteen open").performClick();
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        RecyclerView messages = (RecyclerView) chat.findViewById(R.id.lv_message);
        // The service chat fills its rows asynchronously, so the single row is polled for before
        // its text is checked.
        env.await("the post in the chat", () -> ChatEnv.rows(messages).size() == 1);
        assertTrue(ChatEnv.rows(messages).toString(), ChatEnv.rows(messages).get(0).contains("The canteen opens at 11 today|"));
    }
}
