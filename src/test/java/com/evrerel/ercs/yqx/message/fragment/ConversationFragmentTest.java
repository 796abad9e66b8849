package com.evrerel.ercs.yqx.message.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row whose last-message text is the given one, or null. */
    static View rowWith(RecyclerView list, String content) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && content.equals(text(row, R.id.tv_conv_list_item_content))) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesReceivedWhileAwayShowAsOneConversationWithTheirUnreadCount() {
        env.bobSends(0, Msg.TextMessage.newBuilder().setText("hello").build().toByteString());
        env.bobSends(0, Msg.TextMessage.newBuilder().setText("are you there").build().toByteString());

        MainTabActivity main = (MainTabActivity) env.login().current();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        env.await("Bob's conversation", () -> rowWith(list, "are you there") != null);
        View bob = rowWith(list, "are you there");
        assertEquals("Bob", text(bob, R.id.tv_conv_list_item_name));
        assertEquals("2", text(bob, R.id.tv_conv_list_item_unread));
        assertEquals(View.VISIBLE, bob.findViewById(R.id.tv_conv_list_item_unread).getVisibility());
    }
}
