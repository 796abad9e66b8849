/*
 * Calls IChat, obtained from MediatorHelper after ChatEnv has logged in, as another module would.
 * It checks the effects both in the conversation list on the current screen and in the data the
 * API returns. Rows are located by their content through the row helper at the bottom and awaited,
 * because the list refreshes asynchronously. Each test starts a logged-in ChatEnv and stops it
 * afterwards.
 */
package com.evrerel.ercs.biz.chat.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat module's API (IChat) as the other modules call it, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ChatProviderTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    @Test
    public void aModulesConversationShowsInTheMessagesTabAndIsReadAndDroppedThroughTheApi() {
        IChat chat = MediatorHelper.getModuleApi(IChat.class);
        Conversation sports = new Conversation();
        // Type 8 is the key the later getConversationByType lookup uses; unread count 3 makes the
        // row show its badge.
        sports.setType(8);
        sports.setRecipient_address("");
        sports.setMsg_content("You walked 9000 steps");
        sports.setDate(new Date());
        sports.setEdit_date(new Date());
        sports.setTop(0);
        sports.setTotal_count(3);
        sports.setUnread_count(3);
        chat.addConversation(sports);
        final RecyclerView list = (RecyclerView) env.current().findViewById(R.id.list_converstaion);
        // The list refreshes asynchronously, so the test polls until the row appears.
        env.await("the sports row", () -> row(list, "You walked 9000 steps") != null);
        assertEquals(View.VISIBLE, row(list, "You walked 9000 steps").findViewById(R.id.tv_conv_list_item_unread).getVisibility());

        // the movement screen reads it: it finds it by type and clears its count
        Conversation stored = chat.getConversationByType(8);
        // Setting the count to 0 and passing the stored object to updateConversation is enough to
        // hide the badge; no separate read call is made.
        stored.setUnread_count(0);
        chat.updateConversation(stored);
        env.await("read", () -> row(list, "You walked 9000 steps").findViewById(R.id.tv_conv_list_item_unread).getVisibility() == View.GONE);

        chat.deleteConversation(String.valueOf(stored.getId()));
        // The row's removal is awaited only after postConversationEvent follows the delete.
        chat.postConversationEvent();
        env.await("gone", () -> row(list, "You walked 9000 steps") == null);
        assertNull(chat.getConversationByType(8));
    }

    @Test
    public void theGroupsAndContactsOtherModulesAskForComeFromTheChatData() {
        IChat chat = MediatorHelper.getModuleApi(IChat.class);
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        // the group's signal refreshes the chat part's group list (the row is stored before the list is)
        env.await("the group signalled", () -> chat.getGroupList(UserInfoSP.getLong("corpId")).size() == 1);
        List<GroupEQ> groups = chat.getGroupList(UserInfoSP.getLong("corpId"));
        assertEquals(team.getUri(), groups.get(0).getGroup_id());
        // The second argument is null here; Bob's contact comes back by his user id, with his
        // name.
        List<Contact> contacts = chat.getContactListByUids(Collections.singletonList("" + env.bob.userId), null);
        assertEquals(1, contacts.size());
        assertEquals("Bob", contacts.get(0).getName());
    }

    /**
     * A row matches when its text holds the content directly followed by "|", so a longer content
     * sharing the prefix does not match; the row's index maps to its view through the layout
     * manager, and null means it is not shown.
     */
    private static View row(RecyclerView list, String content) {
        List<String> rows = ChatEnv.rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(content + "|")) {
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }
}
