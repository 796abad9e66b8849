package com.evrerel.ercs.yqx.message.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.ChatEnv;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ImServer;

/** Forwarding from a chat: a long-pressed message goes through the selector to a colleague and a group. */
@RunWith(RobolectricTestRunner.class)
public class MessageForwardTest {
    private ChatEnv env;
    private ImServer.Account sun;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv();
        sun = env.im.addUser("13800000003", "Sun", "secret3", "Acme");
        env.login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /** The message units of the kind in the inbox on the stand-in. */
    private List<Msg.MessageUnit> inbox(long userId, Msg.EMsgType type) {
        List<Msg.MessageUnit> out = new ArrayList<>();
        for (Msg.MessageUnit u : env.im.inbox(userId)) {
            if (u.getMsgType() == type) {
                out.add(u);
            }
        }
        return out;
    }

    /** Long-presses the view of the chat's row, takes the menu's item (转发), chooses Sun and the group and confirms. */
    private void forward(RecyclerView chat, int position, int view, int item, final int n) {
        ChatEnv.rows(chat);
        chat.getLayoutManager().findViewByPosition(position).findViewById(view).performLongClick();
        env.await("the menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView menu = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        ChatEnv.rows(menu);
        menu.findViewHolderForAdapterPosition(item).itemView.performClick();
        SelectContactActivity selector = env.awaitScreen(SelectContactActivity.class);
        final RecyclerView people = (RecyclerView) selector.findViewById(R.id.listview);
        env.await("Sun listed", () -> ChatEnv.selectorRow(people, "Sun") != null);
        ChatEnv.selectorRow(people, "Sun").performClick();
        selector.findViewById(R.id.btgroup).performClick();
        final RecyclerView groups = (RecyclerView) selector.findViewById(R.id.fragment_container).findViewById(R.id.listview);
        env.await("the group listed", () -> ChatEnv.selectorRow(groups, "Team") != null);
        ChatEnv.selectorRow(groups, "Team").findViewById(R.id.select_check).performClick();
        selector.findViewById(R.id.tv_title_bar_next).performClick();
        env.await("forward " + n + " at Sun and the group", () -> inbox(sun.userId, Msg.EMsgType.CHAT_MSG).size() == n
                && inbox(env.bob.userId, Msg.EMsgType.GROUP_MSG).size() == n);
    }

    @Test
    public void aPictureAPlaceAndAVoiceFromBobAreForwardedToSunAndToAGroupAndShowAsSent() throws Exception {
        final Group.GroupInfo team = env.bobCreatesGroup("Team");
        env.await("the group signalled", () -> GroupDaoHelper.getInstance().getGroupByGroupId(team.getUri()) != null);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String link = env.bobUploads(picture);
        env.bobSends(1, Msg.ImageMessage.newBuilder().setFileName("sun.png").setOriginLink(link).setMiddleLink(link)
                .setSmallLink(link).setFileLength(picture.length).build().toByteString());
        env.bobSends(4, Msg.LocationMessage.newBuilder().setFileName("map.png").setOriginLink(link).setFileLength(picture.length)
                .setLatitude(39.9).setLongitude(116.4).setLocationAddress("1 Main St").setLocationDesc("Office").build().toByteString());
        env.bobSends(3, Msg.AudioMessage.newBuilder().setFileName("hi.amr").setAudioLink(env.bobUploads(new byte[]{'#', '!', 'A', 'M', 'R'}))
                .setFileLength(5).setDuration(4).build().toByteString());
        env.await("Bob's three with their files", () -> {
            Conversation c = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
            List<?> got = c == null ? new ArrayList<>() : MessageDaoHelper.getInstance().getMessageNewSize(c.getId(), -1, 0);
            for (Object m : got) {
                if (!new File(((Message) m).getContent()).exists()) {
                    return false;
                }
            }
            return got.size() == 3;
        });
        Conversation bobs = ConversationDaoHelper.getInstance().getConversationByAddress("" + env.bob.userId);
        MessageActivity2.startMessageActivityFromConversation(env.current(), bobs.getId());
        MessageActivity2 chat = env.awaitScreen(MessageActivity2.class);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.lv_message);
        forward(list, 0, R.id.biv_msg_list_item_pic_from_pic, 1, 1);
        forward(list, 1, R.id.biv_msg_list_item_location_from_pic, 0, 2);
        forward(list, 2, R.id.tv_msg_list_item_voice_from_content, 1, 3);
        List<Msg.MessageUnit> atSun = inbox(sun.userId, Msg.EMsgType.CHAT_MSG);
        Msg.ImageMessage image = Msg.ImageMessage.parseFrom(Chat.ChatMessage.parseFrom(atSun.get(0).getData()).getData());
        assertEquals(link, image.getOriginLink());
        Msg.LocationMessage place = Msg.LocationMessage.parseFrom(Chat.ChatMessage.parseFrom(atSun.get(1).getData()).getData());
        assertEquals("1 Main St", place.getLocationAddress());
        assertEquals(116.4, place.getLongitude(), 0);
        assertEquals(link, place.getOriginLink());
        Group.GroupMessage toTeam = Group.GroupMessage.parseFrom(inbox(env.bob.userId, Msg.EMsgType.GROUP_MSG).get(1).getData());
        assertEquals(team.getUri(), toTeam.getUri());
        assertEquals("Office", Msg.LocationMessage.parseFrom(toTeam.getData()).getLocationDesc());

        // the copies in Sun's and the group's chats are sent, and read as one's own messages are
        for (String address : new String[]{"" + sun.userId, team.getUri()}) {
            final List<Message> copies = new ArrayList<>();
            for (Object m : MessageDaoHelper.getInstance().getMessageNewSize(ConversationDaoHelper.getInstance().getConversationByAddress(address).getId(), -1, 0)) {
                if (((Message) m).getSend_recv() == 0) {
                    copies.add((Message) m);
                }
            }
            assertEquals(3, copies.size());
            for (final Message copy : copies) {
                env.await("the copy sent", () -> MessageDaoHelper.getInstance().getDataById(copy.getId()).getStatus() == 2);
                assertEquals(0, (int) copy.getRead());
            }
        }
        assertEquals(0, (int) ConversationDaoHelper.getInstance().getConversationByAddress("" + sun.userId).getUnread_count());
    }

    @Test
    public void aStoredPictureWhoseForwardFailsAtOnceShowsAsFailed() {
        Message picture = new Message();
        picture.setTime(new java.util.Date());
        picture.setSend_recv(0);
        picture.setRead(0);
        picture.setStatus(0);
        picture.setContent_type(1);
        picture.setContent("sun.png");
        picture.setOrigin_url("http://files/sun.png");
        picture.setMiddle_url("http://files/sun-m.png");
        picture.setThumb_url("http://files/sun-s.png");
        picture.setScale("0.75");
        MessageDaoHelper.getInstance().addData(picture);

        // the older chat client is not connected, so its forward fails on the spot
        com.evrerel.ercs.yqx.message.service.MessageSender.getInstance().selectForwardPicMsgOrSendPicMsg(picture, 0, "" + sun.userId);
        assertEquals(3, (int) MessageDaoHelper.getInstance().getDataById(picture.getId()).getStatus());
    }
}
