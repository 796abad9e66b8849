/*
 * Checks that a public account article posted after Alice logs in appears in her conversation list
 * and opens as a single image-text message in its chat. Tapping it opens the detail screen with
 * its title, time and text, and marks it read on ImServer. The account has to exist before login,
 * which is why setUp builds the environment without logging in.
 */
package com.evrerel.ercs.biz.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A public account's article (text, picture and a link that is no web page) opens its detail screen from the chat. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivtyTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void anArticleTappedInItsChatShowsItsTitleTimeAndTextAndIsReadOnTheServer() {
        // The account belongs to Alice's corp, so the post reaches her.
        long news = env.im.work.addPubaccount("Acme News", "news of the company", env.alice.corpId, "", "");
        MainTabActivity main = (MainTabActivity) env.login().current();
        // The id returned here is also what the detail screen's time is checked against.
        long id = env.im.work.postPubaccountMessage(news, "Canteen open", "The canteen opens at 11 today", "news/7", "/upload/picture/canteen.png");
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_converstaion);
        env.await("the post", () -> ChatEnv.rows(list).toString().contains("Canteen open|"));
        // Clicks every conversation row whose text holds the article title. The rows are read
        // again on each pass.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (ChatEnv.rows(list).get(i).contains("Canteen open|")) {
                list.getLayoutManager().findViewByPosition(i).performClick();
            }
        }
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.lv_message);
        // The chat must hold exactly the one article.
        env.await("the article", () -> ChatEnv.rows(messages).size() == 1);
        View article = messages.getLayoutManager().findViewByPosition(0);
        assertEquals("Canteen open", text(article, R.id.tv_msg_item_imagetext_title));
        article.findViewById(R.id.container_articles_incoming).performClick();

        TeamDetailActivty detail = env.awaitScreen(TeamDetailActivty.class);
        assertEquals("Canteen open", text(detail.getWindow().getDecorView(), R.id.msg_notification_title));
        assertEquals("The canteen opens at 11 today", text(detail.getWindow().getDecorView(), R.id.msg_main_content));
        // The post's id is read as epoch milliseconds and formatted to the minute in the default
        // time zone, so it must match the time shown.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(id)), text(detail.getWindow().getDecorView(), R.id.msg_creat_time));
        // Opening the detail screen reports the article read for Alice, which is polled on the
        // server.
        env.await("read on the server", () -> env.im.work.isPubaccountMessageRead(id, env.alice.userId));
        detail.findViewById(R.id.rl_imagetext_detail_title_bar_back).performClick();
        // The title bar's back button finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
