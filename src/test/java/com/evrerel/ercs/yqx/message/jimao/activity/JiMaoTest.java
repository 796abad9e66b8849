package com.evrerel.ercs.yqx.message.jimao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.jimao.activity.JiMaoShowActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JiMaoTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /** Alice writes a JiMao to Bob from their chat; returns it as Bob's inbox has it, the chat's list in list[0]. */
    private Chat.ChatMessage aliceSendsJimao(RecyclerView[] list) throws Exception {
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        final MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        chat.findViewById(R.id.plus_btn).performClick();
        chat.findViewById(R.id.send_plus_msm_btn).performClick();
        if (chat.findViewById(R.id.jimao_know) != null && chat.findViewById(R.id.jimao_know).isShown()) {
            chat.findViewById(R.id.jimao_know).performClick(); // the first use explains it
        }
        final JiMaoCreateActivity create = env.awaitScreen(JiMaoCreateActivity.class);
        ((EditText) create.findViewById(R.id.jimao_type_text_et)).setText("urgent: call me");
        create.findViewById(R.id.jimao_send_btn).performClick();
        env.await("the JiMao created", create::isFinishing);
        shadowOf(chat).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());

        env.await("Bob's JiMao", () -> !env.im.inbox(env.bob.userId).isEmpty());
        list[0] = (RecyclerView) chat.findViewById(R.id.lv_message);
        return Chat.ChatMessage.parseFrom(env.im.inbox(env.bob.userId).get(0).getData());
    }

    @Test
    public void aJiMaoWrittenInAChatReachesBobAndShowsReadOnceHeReadsIt() throws Exception {
        RecyclerView[] lists = new RecyclerView[1];
        Chat.ChatMessage jimao = aliceSendsJimao(lists);
        final RecyclerView list = lists[0];
        assertTrue(jimao.getIsJimao());
        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        // the bubble shows the text written, not the JiMao as it travels
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("urgent: call me"));

        env.bobReadsJimao(jimao.getGuid());
        env.await("read", () -> ChatEnv.rows(list).get(0).startsWith("已读|"));
    }

    @Test
    public void theUnreadMarkOfASentJiMaoListsWhoHasNotReadItUntilHeDoes() throws Exception {
        RecyclerView[] lists = new RecyclerView[1];
        Chat.ChatMessage jimao = aliceSendsJimao(lists);
        final RecyclerView list = lists[0];
        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_jimao_read_tv).performClick();

        com.evrerel.ercs.biz.chat.jimao.activity.JiMaoReadActivity read = env.awaitScreen(com.evrerel.ercs.biz.chat.jimao.activity.JiMaoReadActivity.class);
        final TextView title = (TextView) read.findViewById(R.id.jimao_read_tv);
        final RecyclerView unread = (RecyclerView) read.findViewById(R.id.jimao_read_gv);
        env.await("the unread list", () -> "未读人（1）".equals(title.getText().toString()));
        assertEquals(1, unread.getAdapter().getItemCount());
        assertTrue(ChatEnv.rows(unread).get(0).contains("Bob"));

        env.bobReadsJimao(jimao.getGuid());
        env.await("all read", () -> "全部已读".equals(title.getText().toString()));
        assertEquals(0, unread.getAdapter().getItemCount());
    }

    @Test
    public void aJiMaoFromBobOpensOverTheAppShowingItsTextAndReadingItTellsBob() throws Exception {
        // the app is in front (the device's running task is its main screen)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(env.current(), MainTabActivity.class);
        shadowOf((ActivityManager) env.current().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Bob writes it as the program does: the JiMao created on the HTTP stand-in goes in his chat message
        JSONObject fields = new JSONObject();
        fields.put("members", "[" + env.alice.userId + "]");
        fields.put("module", "im_jimao");
        fields.put("content", "{\"type\":\"text\",\"content\":\"lunch at noon\"}");
        String jimao = env.starter.http.jimao.answer(fields).toJSONString();
        long guid = env.bobSends(0, Msg.TextMessage.newBuilder().setText(jimao).build().toByteString(), true);
        JiMaoShowActivity show = env.awaitScreen(JiMaoShowActivity.class);
        final View card = find(show.getWindow().getDecorView(), "lunch at noon");
        assertTrue(card != null);
        View read = show.findViewById(R.id.jimao_read);
        read.performClick();
        env.await("Bob told", () -> env.bobsJimaoRead(guid));

        // the chat with Bob shows it as written too
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        final RecyclerView list = (RecyclerView) env.awaitScreen(MessageActivity2.class).findViewById(R.id.lv_message);
        env.await("Bob's JiMao in the chat", () -> ChatEnv.rows(list).size() == 1);
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("lunch at noon"));
    }

    /** The view under v showing the given text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
