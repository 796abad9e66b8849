/*
 * Drives the JiMao feature end to end under Robolectric: each test logs Alice in through ChatEnv,
 * clicks through the chat and JiMao screens, and checks two things, what reaches Bob's inbox on
 * the IM side and what the chat list shows. The private helpers are meant to be used in order.
 * aliceOpensJimao opens the chat and the create screen, aliceRecords fills the voice tab, and
 * aliceSendsJimao sends, hands the create screen's result back to the chat and returns Bob's first
 * inbox message. One-element arrays carry the chat activity or its list back to the caller beside
 * the return value.
 */
package com.evrerel.ercs.yqx.message.jimao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.jimao.activity.JiMaoShowActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JiMaoTest {
    /**
     * Rebuilt for every test by setUp and stopped by tearDown; the helpers reach screens, users
     * and the IM inbox through it.
     */
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        // @After runs even when a test fails, so every environment that setUp logged in is
        // stopped.
        env.stop();
    }

    /** Alice opens the JiMao screen of her chat with Bob (the chat in chats[0]). */
    private JiMaoCreateActivity aliceOpensJimao(MessageActivity2[] chats) {
        // Opens the chat the way the contact detail does, looking Bob up by his user id turned
        // into a string; the awaited chat is stored in chats[0], because the method itself returns
        // the create screen.
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        final MessageActivity2 chat = chats[0] = env.awaitScreen(MessageActivity2.class);
        chat.findViewById(R.id.plus_btn).performClick();
        chat.findViewById(R.id.send_plus_msm_btn).performClick();
        // The explanation view is clicked only when it exists and is shown, so the helper works
        // both on first use and afterwards.
        if (chat.findViewById(R.id.jimao_know) != null && chat.findViewById(R.id.jimao_know).isShown()) {
            chat.findViewById(R.id.jimao_know).performClick(); // the first use explains it
        }
        return env.awaitScreen(JiMaoCreateActivity.class);
    }

    /** On the JiMao screen's voice tab, Alice records for the given time (the microphone puts sound into the file). */
    private void aliceRecords(JiMaoCreateActivity create, Duration length) throws Exception {
        create.findViewById(R.id.jimao_type_voice_tv).performClick();
        create.findViewById(R.id.voice_action_iv).performClick();
        // Reflection reads the recorder singleton's private file path after the start click;
        // writing SOUND there gives the recording known bytes, which the four-second test later
        // compares with the file the player uses.
        Field file = VoiceRecorder.class.getDeclaredField("file");
        file.setAccessible(true);
        Files.write(Paths.get((String) file.get(VoiceRecorder.getInstance())), SOUND);
        // Advancing the main looper's clock by length is the time spent recording: 600 ms is
        // refused as too short, and 4 s yields a duration of 4 in the sent message.
        shadowOf(Looper.getMainLooper()).idleFor(length);
        // A second click on the same button stops the recording.
        create.findViewById(R.id.voice_action_iv).performClick();
    }

    /**
     * Fixed bytes for the recording; the playback check requires the played file to equal them
     * exactly.
     */
    private static final byte[] SOUND = {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3};

    /** Alice writes a JiMao to Bob from their chat; returns it as Bob's inbox has it, the chat's list in list[0]. */
    private Chat.ChatMessage aliceSendsJimao(RecyclerView[] list) throws Exception {
        // A null voice selects the text tab instead of recording.
        return aliceSendsJimao(list, null);
    }

    /** As aliceSendsJimao, a voice of the given length when one is given. */
    private Chat.ChatMessage aliceSendsJimao(RecyclerView[] list, Duration voice) throws Exception {
        MessageActivity2[] chats = new MessageActivity2[1];
        final JiMaoCreateActivity create = aliceOpensJimao(chats);
        final MessageActivity2 chat = chats[0];
        // With no voice, the text tab gets a fixed text, which the first test later finds among
        // the chat row's fields.
        if (voice == null) {
            ((EditText) create.findViewById(R.id.jimao_type_text_et)).setText("urgent: call me");
        } else {
            aliceRecords(create, voice);
        }
        create.findViewById(R.id.jimao_send_btn).performClick();
        // The create screen finishes once sending is done; waiting for that means its result code
        // and intent are set before they are read below.
        env.await("the JiMao created", create::isFinishing);
        // The create screen's result is handed to the chat explicitly, as the caller of
        // startActivityForResult would receive it, so the chat's list gets the sent JiMao.
        shadowOf(chat).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());

        // Bob's inbox fills asynchronously; only its first message is parsed, so the helper
        // expects the JiMao to be the only one he has.
        env.await("Bob's JiMao", () -> !env.im.inbox(env.bob.userId).isEmpty());
        list[0] = (RecyclerView) chat.findViewById(R.id.lv_message);
        // The inbox entry's data is a serialized Chat.ChatMessage, parsed back for the caller's
        // assertions.
        return Chat.ChatMessage.parseFrom(env.im.inbox(env.bob.userId).get(0).getData());
    }

    /**
     * Round trip: the delivered message is flagged as a JiMao, the bubble first shows one unread
     * reader, and after Bob reads it the row's first field becomes the read mark.
     */
    @Test
    public void aJiMaoWrittenInAChatReachesBobAndShowsReadOnceHeReadsIt() throws Exception {
        RecyclerView[] lists = new RecyclerView[1];
        Chat.ChatMessage jimao = aliceSendsJimao(lists);
        final RecyclerView list = lists[0];
        assertTrue(jimao.getIsJimao());
        // ChatEnv.rows renders each list row as text with fields joined by '|'; this wait passes
        // once any row shows the one-unread count.
        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        // the bubble shows the text written, not the JiMao as it travels
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("urgent: call me"));

        env.bobReadsJimao(jimao.getGuid());
        // The read mark must be the first '|'-separated field of the first row.
        env.await("read", () -> ChatEnv.rows(list).get(0).startsWith("已读|"));
    }

    /**
     * The unread list and its count title update while open: one entry naming Bob before he reads,
     * and none with the all-read title after.
     */
    @Test
    public void theUnreadMarkOfASentJiMaoListsWhoHasNotReadItUntilHeDoes() throws Exception {
        RecyclerView[] lists = new RecyclerView[1];
        Chat.ChatMessage jimao = aliceSendsJimao(lists);
        final RecyclerView list = lists[0];
        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        // Row 0 is the JiMao just sent; clicking its read mark opens the readers screen.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_jimao_read_tv).performClick();

        com.evrerel.ercs.biz.chat.jimao.activity.JiMaoReadActivity read = env.awaitScreen(com.evrerel.ercs.biz.chat.jimao.activity.JiMaoReadActivity.class);
        final TextView title = (TextView) read.findViewById(R.id.jimao_read_tv);
        final RecyclerView unread = (RecyclerView) read.findViewById(R.id.jimao_read_gv);
        // The title carries the unread count, here 1, and changes to the all-read text once nobody
        // is left.
        env.await("the unread list", () -> "未读人（1）".equals(title.getText().toString()));
        assertEquals(1, unread.getAdapter().getItemCount());
        assertTrue(ChatEnv.rows(unread).get(0).contains("Bob"));

        env.bobReadsJimao(jimao.getGuid());
        env.await("all read", () -> "全部已读".equals(title.getText().toString()));
        assertEquals(0, unread.getAdapter().getItemCount());
    }

    /**
     * A JiMao arriving from Bob while the app is in front must pop up over the app with its text;
     * pressing read must notify Bob, and the JiMao must also appear in the chat.
     */
    @Test
    public void aJiMaoFromBobOpensOverTheAppShowingItsTextAndReadingItTellsBob() throws Exception {
        // the app is in front (the device's running task is its main screen)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(env.current(), MainTabActivity.class);
        // The ActivityManager shadow answers running-task queries with this single task, with
        // MainTabActivity on top.
        shadowOf((ActivityManager) env.current().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Bob writes it as the program does: the JiMao created on the HTTP stand-in goes in his chat message
        JSONObject fields = new JSONObject();
        // members is a JSON array holding only Alice's id, and content is nested JSON naming a
        // text JiMao with its words.
        fields.put("members", "[" + env.alice.userId + "]");
        fields.put("module", "im_jimao");
        fields.put("content", "{\"type\":\"text\",\"content\":\"lunch at noon\"}");
        // The JSON answered for these fields becomes the text of Bob's TextMessage, as the
        // existing comment describes.
        String jimao = env.starter.http.jimao.answer(fields).toJSONString();
        // The returned guid identifies this JiMao when checking later that Bob was told it was
        // read; the first argument pairs with the payload kind, 0 here for text and 3 in the voice
        // test for audio.
        long guid = env.bobSends(0, Msg.TextMessage.newBuilder().setText(jimao).build().toByteString(), true);
        JiMaoShowActivity show = env.awaitScreen(JiMaoShowActivity.class);
        // The card is found by walking the whole window for a TextView with exactly this text.
        final View card = find(show.getWindow().getDecorView(), "lunch at noon");
        assertTrue(card != null);
        View read = show.findViewById(R.id.jimao_read);
        read.performClick();
        env.await("Bob told", () -> env.bobsJimaoRead(guid));

        // the chat with Bob shows it as written too
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        // Exactly one row is expected, because Bob sent nothing else into this chat.
        final RecyclerView list = (RecyclerView) env.awaitScreen(MessageActivity2.class).findViewById(R.id.lv_message);
        env.await("Bob's JiMao in the chat", () -> ChatEnv.rows(list).size() == 1);
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("lunch at noon"));
    }

    /**
     * Sends a four-second voice JiMao, then checks the delivered message, the row's layout and the
     * playback of the recording.
     */
    @Test
    public void aVoiceJiMaoOfFourSecondsReachesBobAsAJiMaoAndShowsAsAVoiceOfFourSeconds() throws Exception {
        RecyclerView[] lists = new RecyclerView[1];
        Chat.ChatMessage jimao = aliceSendsJimao(lists, Duration.ofSeconds(4));
        final RecyclerView list = lists[0];
        assertTrue(jimao.getIsJimao());
        // Content type 3 goes with the audio payload: the data parses as Msg.AudioMessage, whose
        // duration of 4 comes from the 4 s the looper was advanced while recording.
        assertEquals(3, jimao.getMsgContentTypeValue());
        assertEquals(4, Msg.AudioMessage.parseFrom(jimao.getData()).getDuration());

        env.await("one unread", () -> ChatEnv.rows(list).toString().contains("1人未读"));
        View row = list.getLayoutManager().findViewByPosition(0);
        // A sent voice JiMao shows the outgoing voice layout and hides the outgoing text one.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg_list_item_jimaovoice_to_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_msg_list_item_jimaotext_to_layout).getVisibility());
        // The 4'' field is the duration shown on the bubble.
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("4''"));

        // and plays the recording for Alice
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // The provider gives every data source 4000 ms of media and no preparation delay, so the
        // shadow player can start when the bubble is clicked.
        row.findViewById(R.id.tv_msg_list_item_voice_to_content).performClick();
        // Reflection reads VoicePlayer's private source path, so the test can check that the file
        // being played holds SOUND, meaning the recording itself travelled through sending.
        final Field source = VoicePlayer.class.getDeclaredField("voiceSource");
        source.setAccessible(true);
        env.await("the recording playing", () -> VoicePlayer.getInstance().isPlaying()
                && Arrays.equals(SOUND, Files.readAllBytes(Paths.get((String) source.get(VoicePlayer.getInstance())))));
    }

    @Test
    public void aVoiceJiMaoFromBobShowsAsAVoiceAndPlaysAfterTheFetch() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        byte[] sound = {'#', '!', 'A', 'M', 'R', '\n', 7, 7};
        // The AudioMessage links to this upload and states its byte length; at the end, the file
        // the player reads must equal these bytes.
        String link = env.bobUploads(sound);
        env.bobSends(3, Msg.AudioMessage.newBuilder().setFileName("hi.amr").setAudioLink(link).setFileLength(sound.length).setDuration(4).build().toByteString(), true);

        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        final RecyclerView list = (RecyclerView) env.awaitScreen(MessageActivity2.class).findViewById(R.id.lv_message);
        env.await("Bob's JiMao in the chat", () -> ChatEnv.rows(list).size() == 1);
        final View row = list.getLayoutManager().findViewByPosition(0);
        // A received voice JiMao uses the incoming layouts: voice shown, text hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg_list_item_jimaovoice_from_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_msg_list_item_jimaotext_from_layout).getVisibility());
        assertTrue(ChatEnv.rows(list).toString(), Arrays.asList(ChatEnv.rows(list).get(0).split("\\|")).contains("4''"));

        row.findViewById(R.id.tv_msg_list_item_voice_from_content).performClick();
        final Field source = VoicePlayer.class.getDeclaredField("voiceSource");
        source.setAccessible(true);
        // Playing is detected by the row's playing icon getting an AnimationDrawable background;
        // the source file must hold Bob's uploaded bytes, which shows the fetch happened before
        // playback.
        env.await("Bob's voice playing", () -> row.findViewById(R.id.iv_msg_list_item_voice_from_playing).getBackground() instanceof AnimationDrawable
                && Arrays.equals(sound, Files.readAllBytes(Paths.get((String) source.get(VoicePlayer.getInstance())))));
    }

    /**
     * A 600 ms recording is under one second, so the recorder refuses it with a toast and the send
     * button stays hidden.
     */
    @Test
    public void aVoiceJiMaoUnderOneSecondIsRefusedAsTooShort() throws Exception {
        JiMaoCreateActivity create = aliceOpensJimao(new MessageActivity2[1]);
        aliceRecords(create, Duration.ofMillis(600));
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.findViewById(R.id.jimao_send_btn).isShown());
    }

    /** The view under v showing the given text. */
    private static View find(View v, String text) {
        // Depth-first, with children visited in order, so the first match wins; a view that is
        // neither a matching TextView nor a group yields null.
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
