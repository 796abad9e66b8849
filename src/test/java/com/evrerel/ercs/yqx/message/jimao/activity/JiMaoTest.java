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

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.jimao.activity.JiMaoShowActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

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

    @Test
    public void aJiMaoWrittenInAChatReachesBobAndShowsReadOnceHeReadsIt() throws Exception {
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
        Chat.ChatMessage jimao = Chat.ChatMessage.parseFrom(env.im.inbox(env.bob.userId).get(0).getData());
        assertTrue(jimao.getIsJimao());
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        assertTrue(ChatEnv.rows(list).toString(), ChatEnv.rows(list).get(0).contains("urgent: call me"));

        env.bobReadsJimao(jimao.getGuid());
        env.await("read", () -> ChatEnv.rows(list).get(0).startsWith("已读|"));
    }

    @Test
    public void aJiMaoFromBobOpensOverTheAppAndReadingItTellsBob() throws Exception {
        // the app is in front (the device's running task is its main screen)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(env.current(), MainTabActivity.class);
        shadowOf((ActivityManager) env.current().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        long guid = env.bobSends(0, Msg.TextMessage.newBuilder().setText("{\"jid\":1,\"content\":\"lunch at noon\"}").build().toByteString(), true);
        JiMaoShowActivity show = env.awaitScreen(JiMaoShowActivity.class);
        final View card = find(show.getWindow().getDecorView(), "lunch at noon");
        assertTrue(card != null);
        View read = show.findViewById(R.id.jimao_read);
        read.performClick();
        env.await("Bob told", () -> env.bobsJimaoRead(guid));
    }

    /** The view under v showing a text that contains the given one. */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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
