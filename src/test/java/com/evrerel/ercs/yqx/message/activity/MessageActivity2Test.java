package com.evrerel.ercs.yqx.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.GridView;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.location.GaoDeLocationActivity;
import com.evrerel.ercs.yqx.location.LocationDetailActivity;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.biz.chat.activity.CloudMessageActivity;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.yqx.message.ChatEnv;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MessageActivity2Test {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /** The chat messages Bob's inbox on the stand-in holds, oldest first. */
    private List<Chat.ChatMessage> bobsInbox() throws Exception {
        List<Chat.ChatMessage> out = new ArrayList<>();
        for (Msg.MessageUnit u : env.im.inbox(env.bob.userId)) {
            out.add(Chat.ChatMessage.parseFrom(u.getData()));
        }
        return out;
    }

    private Chat.ChatMessage awaitBobsMessage(final int n) throws Exception {
        env.await("Bob's message " + n, () -> bobsInbox().size() >= n);
        return bobsInbox().get(n - 1);
    }

    private <T extends Activity> void answer(Activity screen, Class<T> started, Intent result) {
        T picker = env.awaitScreen(started);
        shadowOf(screen).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        picker.finish();
    }

    @Test
    public void aChatOpenedFromTheContactSendsTextEmojiPictureAndPlaceToBob() throws Exception {
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        assertEquals("Bob", ((android.widget.TextView) chat.findViewById(R.id.tv_msg_list_title_bar_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.send_et)).setText("hello Bob");
        chat.findViewById(R.id.send_btn).performClick();
        Chat.ChatMessage text = awaitBobsMessage(1);
        assertEquals(env.alice.userId, text.getFromUserId());
        assertEquals("hello Bob", Msg.TextMessage.parseFrom(text.getData()).getText());
        assertEquals("", ((EditText) chat.findViewById(R.id.send_et)).getText().toString());

        // a face from the emoji panel goes in as its code
        chat.findViewById(R.id.emoji_btn).performClick();
        ViewPager faces = (ViewPager) chat.findViewById(R.id.vp_emoji);
        GridView page = (GridView) faces.getAdapter().instantiateItem(faces, 0);
        page.performItemClick(null, 0, 0);
        String face = ((EditText) chat.findViewById(R.id.send_et)).getText().toString();
        assertTrue(face, face.startsWith("[") && face.endsWith("]"));
        chat.findViewById(R.id.send_btn).performClick();
        assertEquals(face, Msg.TextMessage.parseFrom(awaitBobsMessage(2).getData()).getText());

        // a picture chosen in the image chooser is uploaded and sent
        File png = new File(chat.getFilesDir(), "sunset.png");
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        chat.findViewById(R.id.plus_btn).performClick();
        chat.findViewById(R.id.send_plus_image_btn).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        answer(chat, ImageChooserActivity.class, new Intent().putStringArrayListExtra("select_imgs", picked));
        Chat.ChatMessage picture = awaitBobsMessage(3);
        assertEquals(1, picture.getMsgContentTypeValue());

        // a place chosen on the map
        shadowOf(chat.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        chat.findViewById(R.id.send_location_message_btn).performClick();
        answer(chat, GaoDeLocationActivity.class, new Intent().putExtra("longitude", 116.4).putExtra("latitude", 39.9)
                .putExtra("address", "1 Main St").putExtra("title", "Office").putExtra("imagePath", png.getPath()).putExtra("content", "1 Main St"));
        Chat.ChatMessage place = awaitBobsMessage(4);
        assertEquals("1 Main St", Msg.TextMessage.parseFrom(place.getData()).getText());

        // each message is stored sent once the server took it, in the order sent
        final long conv = MsgUtils.createConvertionIfNoExits("" + env.bob.userId, 0).getId();
        env.await("all sent", () -> {
            for (Object m : MessageDaoHelper.getInstance().getMessageNewSize(conv, -1, 10)) {
                if (((Message) m).getStatus() != 2) {
                    return false;
                }
            }
            return true;
        });
        List<Message> stored = MessageDaoHelper.getInstance().getMessageNewSize(conv, -1, 10);
        assertEquals(4, stored.size());
        assertEquals("hello Bob", stored.get(0).getContent());
        assertEquals(face, stored.get(1).getContent());
    }

    @Test
    public void theCloudMessagesShowTheChatAsTheServerKeepsItInOrder() throws Exception {
        env.bobSends(0, Msg.TextMessage.newBuilder().setText("one").build().toByteString());
        env.bobSends(0, Msg.TextMessage.newBuilder().setText("two").build().toByteString());
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        ((EditText) chat.findViewById(R.id.send_et)).setText("three");
        chat.findViewById(R.id.send_btn).performClick();
        awaitBobsMessage(1);

        chat.findViewById(R.id.plus_btn).performClick();
        chat.findViewById(R.id.get_plus_message_btn).performClick();
        CloudMessageActivity cloud = env.awaitScreen(CloudMessageActivity.class);
        final RecyclerView list = (RecyclerView) cloud.findViewById(R.id.lv_message);
        env.await("the history", () -> list.getAdapter().getItemCount() == 3);
        List<String> rows = ChatEnv.rows(list);
        assertTrue(rows.toString(), rows.get(0).contains("one|") && rows.get(1).contains("two|") && rows.get(2).contains("three|"));
    }

    @Test
    public void aLongChatOpensAtItsNewestPageAndPullingBringsTheOlderOnesBefore() throws Exception {
        for (int i = 1; i <= 25; i++) {
            env.bobSends(0, Msg.TextMessage.newBuilder().setText("m" + i).build().toByteString());
            final int n = i;
            env.await("m" + i + " stored", () -> {
                Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
                return c != null && MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0).size() == n;
            });
        }
        Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
        MessageActivity2.startMessageActivityFromConversation(env.current(), c.getId());
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(ChatEnv.rows(list).get(0).contains("m6|"));

        chat.onRefresh();
        env.run(300);
        List<String> rows = ChatEnv.rows(list);
        assertEquals(25, rows.size());
        for (int i = 0; i < 25; i++) {
            assertTrue(rows.get(i), rows.get(i).contains("m" + (i + 1) + "|"));
        }
    }

    @Test
    public void aMessageTheServerRefusesIsMarkedFailedAndSentAgainOnAsk() throws Exception {
        // Carol is in the address book but not yet on the server (the stand-in numbers users in turn)
        final Contact carol = new Contact();
        carol.setUid(env.bob.userId + 1);
        carol.setPhone("13800000003");
        carol.setName("Carol");
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), carol);
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        ((EditText) chat.findViewById(R.id.send_et)).setText("are you new here?");
        chat.findViewById(R.id.send_btn).performClick();
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        env.await("failed", () -> {
            ChatEnv.rows(list);
            return list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_msg_list_item_text_to_retry).getVisibility() == View.VISIBLE;
        });
        final Message failed = (Message) MessageDaoHelper.getInstance().getAllData().get(0);
        assertEquals(3, (int) failed.getStatus());

        // once Carol is there, the message goes again when asked
        assertEquals(carol.getUid().longValue(), env.im.addUser("13800000003", "Carol", "secret3", "Acme").userId);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_msg_list_item_text_to_retry).performClick();
        env.await("the resend dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        env.await("Carol's message", () -> !env.im.inbox(carol.getUid()).isEmpty());
        assertEquals("are you new here?", Msg.TextMessage.parseFrom(Chat.ChatMessage.parseFrom(env.im.inbox(carol.getUid()).get(0).getData()).getData()).getText());
        env.await("sent", () -> MessageDaoHelper.getInstance().getDataById(failed.getId()).getStatus() == 2);
    }

    @Test
    public void aVoiceRecordedWithTheHeldButtonGoesToBobWithItsLength() throws Exception {
        MessageActivity2.startMessageActivityFromContactDetail(env.current(), ContactDaoHelper.getInstance().getContactByUid("" + env.bob.userId));
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        chat.findViewById(R.id.voice_btn).performClick();
        View hold = chat.findViewById(R.id.voice_record_tv);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // held: the long press starts the recorder; the microphone puts sound into its file
        final Field recorder = VoiceRecorder.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        env.await("recording", () -> recorder.get(VoiceRecorder.getInstance()) != null);
        Field file = VoiceRecorder.class.getDeclaredField("file");
        file.setAccessible(true);
        Files.write(Paths.get((String) file.get(VoiceRecorder.getInstance())), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));

        Chat.ChatMessage voice = awaitBobsMessage(1);
        assertEquals(3, voice.getMsgContentTypeValue());
        assertEquals(3, Msg.AudioMessage.parseFrom(voice.getData()).getDuration());
    }

    @Test
    public void aPictureAVoiceAndAPlaceFromBobAreStoredWithTheirKindsAndFilesAndShownInTheChat() throws Exception {
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        byte[] sound = {'#', '!', 'A', 'M', 'R', '\n', 9, 9};
        String pictureLink = env.bobUploads(picture);
        String soundLink = env.bobUploads(sound);
        env.bobSends(1, Msg.ImageMessage.newBuilder().setFileName("sun.png").setOriginLink(pictureLink).setMiddleLink(pictureLink)
                .setSmallLink(pictureLink).setFileLength(picture.length).build().toByteString());
        awaitStored(1);
        env.bobSends(3, Msg.AudioMessage.newBuilder().setFileName("hi.amr").setAudioLink(soundLink).setFileLength(sound.length).setDuration(4).build().toByteString());
        awaitStored(2);
        env.bobSends(4, Msg.LocationMessage.newBuilder().setFileName("map.png").setOriginLink(pictureLink).setFileLength(picture.length)
                .setLatitude(39.9).setLongitude(116.4).setLocationAddress("1 Main St").setLocationDesc("Office").build().toByteString());
        final Conversation c = awaitStored(3);
        env.await("the files fetched", () -> {
            for (Object m : MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0)) {
                if (!new File(((Message) m).getContent()).exists()) {
                    return false;
                }
            }
            return true;
        });
        List<?> stored = MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0);
        Message pic = (Message) stored.get(0);
        Message voice = (Message) stored.get(1);
        Message place = (Message) stored.get(2);
        assertEquals(1, (int) pic.getContent_type());
        assertTrue(Arrays.equals(picture, Files.readAllBytes(Paths.get(pic.getContent()))));
        assertEquals(2, (int) voice.getContent_type());
        assertEquals("4", voice.getDuration());
        assertTrue(Arrays.equals(sound, Files.readAllBytes(Paths.get(voice.getContent()))));
        assertEquals(10, (int) place.getContent_type());
        assertEquals("39.9_116.4", place.getDuration());
        assertEquals("1 Main St", place.getTitle());

        // the JiMao intro, which covers the chat on first use, was seen before
        env.current().getSharedPreferences("task_pref", 0).edit().putBoolean("use_plus_jimao", true).commit();
        MessageActivity2.startMessageActivityFromConversation(env.current(), c.getId());
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(ChatEnv.rows(list).get(1).contains("4"));

        // the place opens on the map with its name and address
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.biv_msg_list_item_location_from_pic).performClick();
        LocationDetailActivity detail = env.awaitScreen(LocationDetailActivity.class);
        assertEquals("Office", ((TextView) detail.findViewById(R.id.location_title_tv)).getText().toString());
        assertEquals("1 Main St", ((TextView) detail.findViewById(R.id.location_subtitle_tv)).getText().toString());
        detail.finish();
        env.awaitScreen(MessageActivity2.class);

        // the voice plays on a tap, its playing animation running
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getContent()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        View row = list.getLayoutManager().findViewByPosition(1);
        row.findViewById(R.id.tv_msg_list_item_voice_from_content).performClick();
        final ImageView playing = (ImageView) row.findViewById(R.id.iv_msg_list_item_voice_from_playing);
        env.await("the voice playing", () -> playing.getBackground() instanceof AnimationDrawable && ((AnimationDrawable) playing.getBackground()).isRunning());
    }

    @Test
    public void aPictureTheFileServerNoLongerHasIsNotKeptAndIsFetchedWhenBobSendsItAgain() throws Exception {
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        env.bobSends(1, Msg.ImageMessage.newBuilder().setFileName("gone.png").setOriginLink("/upload/others/gone").setMiddleLink("/upload/others/gone")
                .setSmallLink("/upload/others/gone").setFileLength(picture.length).build().toByteString());
        awaitStored(1);
        final com.squareup.okhttp.Dispatcher downloads = new com.evrerel.ercs.tech.net.http.HttpGetTask().get_client().getDispatcher();
        env.await("the download ended", () -> downloads.getRunningCallCount() == 0 && downloads.getQueuedCallCount() == 0);

        String link = env.bobUploads(picture);
        env.bobSends(1, Msg.ImageMessage.newBuilder().setFileName("gone.png").setOriginLink(link).setMiddleLink(link)
                .setSmallLink(link).setFileLength(picture.length).build().toByteString());
        final Conversation c = awaitStored(2);
        env.await("the picture fetched", () -> {
            Message again = (Message) MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0).get(1);
            return new File(again.getContent()).exists();
        });
        Message again = (Message) MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0).get(1);
        assertTrue(Arrays.equals(picture, Files.readAllBytes(Paths.get(again.getContent()))));
    }

    @Test
    public void aChatOpenedForAConversationDeletedMeanwhileClosesAndCreatesNothing() throws Exception {
        final long id = MsgUtils.createConvertionIfNoExits("" + env.bob.userId, 0).getId();
        ConversationDaoHelper.getInstance().deleteData(id + "");
        Activity main = env.current();
        MessageActivity2.startMessageActivityFromConversation(main, id);
        env.await("the chat screen came and went", () -> shadowOf(main.getApplication()).peekNextStartedActivity() == null && env.current() == main);
        assertEquals(null, ConversationDaoHelper.getInstance().getDataById(id + ""));
        assertEquals(null, ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId));
    }

    private Conversation awaitStored(final int n) {
        env.await(n + " stored", () -> {
            Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
            return c != null && MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0).size() == n;
        });
        return ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
    }
}
