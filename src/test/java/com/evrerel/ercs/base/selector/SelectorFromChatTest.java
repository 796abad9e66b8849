/*
 * Follows the path from a one-to-one chat to a new group. The chat's title bar opens the detail
 * screen, its '+' tile opens the contact selector, and confirming a pick creates a group chat.
 * LoggedIn supplies the logged-in app and moves between screens through next. The result is
 * checked against the IM server's member list.
 */
package com.evrerel.ercs.base.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.chat.activity.ChatDetailActivity;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The selector through ISelector, from the "+" of a chat's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectorFromChatTest {
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /** The row of the list showing that person. */
    private static View person(RecyclerView list, String name) {
        // Only rows already laid out as children are searched; a name further down the list is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(R.id.contact_person_name_tv);
            if (tv != null && name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void aColleaguePickedFromTheChatDetailMakesAGroupWithTheChatsMember() throws Exception {
        run.chatWithColleague().findViewById(com.evrerel.ercs.yqx.R.id.rl_msg_list_title_bar_detail).performClick();
        ChatDetailActivity detail = run.next(ChatDetailActivity.class);
        // the member grid (a RecyclerView grid): Bob, then the "+" tile
        RecyclerView grid = (RecyclerView) detail.findViewById(com.evrerel.ercs.biz.chat.R.id.gv_msg_detail);
        // Two tiles means exactly one member besides the user, followed by the add tile.
        assertEquals(2, grid.getChildCount());
        assertEquals("Bob", ((TextView) grid.getChildAt(0).findViewById(com.evrerel.ercs.biz.chat.R.id.tv_msg_detail_item_name)).getText().toString());
        grid.getChildAt(1).findViewById(com.evrerel.ercs.biz.chat.R.id.rl_msg_detail_item).performClick();

        SelectContactActivity selector = run.next(SelectContactActivity.class);
        RecyclerView list = (RecyclerView) selector.findViewById(R.id.listview);
        // the chat's member is already chosen and can't be taken out
        assertFalse(person(list, "Bob").findViewById(R.id.select_check).isEnabled());
        person(list, "Carol").performClick();
        TextView next = (TextView) selector.findViewById(R.id.tv_title_bar_next);
        // The count is 1 because only the new pick counts, not the preset member.
        assertEquals("确定(1)", next.getText().toString());
        next.performClick();

        MessageActivity2 group = run.next(MessageActivity2.class);
        // The conversation id comes from the new chat screen's intent, with -1 when it is absent.
        // The stored recipient address of that conversation is the group's identifier on the
        // server.
        String uri = ConversationDaoHelper.getInstance()
                .getDataById(String.valueOf(group.getIntent().getLongExtra(MessageActivity2.CONV_ID, -1))).getRecipient_address();
        // Sorting makes the check independent of the server's order. The three ids must be the
        // user, the chat partner and the new pick.
        List<Long> members = run.starter.im.groupMembers(uri);
        Collections.sort(members);
        assertEquals(Arrays.asList(run.me.userId, run.colleague.userId, run.other.userId), members);
        // Creating the group finishes both the selector and the detail screen.
        assertTrue(selector.isFinishing() && detail.isFinishing());
    }
}
