/*
 * Tests how the XMPP client turns raw stanzas into CMMessage and SystemMessage objects. The
 * @Before method registers the providers and fills the static config the parser reads: app key,
 * service and conference domains, own JID and login user name. The expected values show the
 * "_appKey@domain" suffix stripped from JIDs, and one's own messages told apart from others. msg,
 * notice and item build the stanza strings fed to resovleMessageXML. System messages go through
 * BaseMessageParserUtil.handleSystemMessage, either directly or through readSystem.
 */
package com.selrilin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.SystemMessage;
import com.selrilin.sdk.entity.groupinfo.JoinRequestMessage;
import com.selrilin.sdk.entity.messagebody.AtTextMessageBody;
import com.selrilin.sdk.entity.messagebody.FileMessageBody;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.entity.messagebody.TextMessageBody;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.Message;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which the XMPP client reads the server's message stanzas (chat, group chat, group notices). */
@RunWith(RobolectricTestRunner.class)
public class MessageParserUtilsTest {
    /**
     * Bare room JID in the conference domain; a group message from an occupant adds "/" and the
     * occupant resource to it.
     */
    private static final String ROOM = "room1@group.im.test";

    @Before
    public void login() {
        // Providers are registered before any parsing, so the custom x extensions below are read
        // into their own types.
        XMPPConnectionManager.registerProviders();
        CMChatConfig.appKey = "123456ab";
        CMChatConfig.ServerConfig.xmppServiceName = "im.test";
        CMChatConfig.ServerConfig.xmppConferenceServiceName = "group.im.test";
        SdkUtils.myJid = "me_123456ab@im.test/Smack";
        CMChatGlobalStorage.getInstance().setLoginUserName("me");
    }

    private static String msg(String from, String type, String inner) {
        // Every stanza is addressed to the login user and carries id p1, which comes back as the
        // parsed packet id.
        return "<message from='" + from + "' to='me_123456ab@im.test' type='" + type + "' id='p1'>" + inner + "</message>";
    }

    private static String notice(String action, String items) {
        return msg(ROOM, "groupchat", "<x xmlns='http://jabber.org/protocol/muc#user' action='" + action + "'>" + items + "</x>");
    }

    /** An item of a notice; the server names the actor by user name. */
    private static String item(String user, String nick, String actor, String actorNick) {
        return "<item affiliation='member' role='participant' jid='" + user + "_123456ab@im.test' nick='" + nick + "'>"
                + (actor == null ? "" : "<actor jid='" + actor + "' nick='" + actorNick + "'/>") + "</item>";
    }

    private static String text(CMMessage m) {
        return ((TextMessageBody) m.getMessageBody()).getMessage();
    }

    @Test
    public void chatTextCarriesSenderDirectionAndTheServerStamp() {
        // The stamp extension supplies both guid and time; a text from another user gives
        // direction 1, chat type 0 and content type 0.
        CMMessage in = MessageParserUtils.resovleMessageXML(msg("bob_123456ab@im.test/Smack", "chat",
                "<body>hi</body><stamp xmlns='jabber:x:message:stamp' guid='6000000000000000001' timestamp='1700000000000'/>"));
        assertEquals("bob", in.getFrom());
        assertEquals(1, in.getSendOrRecv());
        assertEquals(0, in.getChatType());
        assertEquals(0, in.getContentType());
        assertEquals("hi", text(in));
        assertEquals(6000000000000000001L, in.getGuid());
        assertEquals(1700000000000L, in.getTime());
        assertEquals("p1", in.getPacketId());

        // Own messages sent from another resource (Phone rather than Smack) still count as sent,
        // with direction 0.
        CMMessage mine = MessageParserUtils.resovleMessageXML(msg("me_123456ab@im.test/Phone", "chat", "<body>x</body>"));
        assertEquals(0, mine.getSendOrRecv());
    }

    @Test
    public void groupTextSplitsTheOccupantAndMarksAMentionOfMe() {
        // The occupant resource "alice_123456ab Alice" splits at the space into user name "alice"
        // (suffix removed) and nick "Alice". The room's local part "room1" becomes the group id.
        // Content type is 11 because the atusers list, split on ";", includes the login user "me".
        CMMessage m = MessageParserUtils.resovleMessageXML(msg(ROOM + "/alice_123456ab Alice", "groupchat",
                "<body>@me hello</body><x xmlns='jabber:x:atMessageExtention'><atusers>carol;me</atusers></x>"));
        assertEquals(1, m.getChatType());
        assertEquals("alice", m.getFrom());
        assertEquals("Alice", m.getFromNick());
        assertEquals("room1", m.getGroupInfo().getGroupId());
        assertEquals(11, m.getContentType());
        assertEquals(Arrays.asList("carol", "me"), ((AtTextMessageBody) m.getMessageBody()).getAtUsernames());

        // A mention of someone else still gives an AtTextMessageBody, but the content type stays 0
        // (plain text).
        CMMessage other = MessageParserUtils.resovleMessageXML(msg(ROOM + "/alice_123456ab Alice", "groupchat",
                "<body>@carol</body><x xmlns='jabber:x:atMessageExtention'><atusers>carol</atusers></x>"));
        assertEquals(0, other.getContentType());
        assertTrue(other.getMessageBody() instanceof AtTextMessageBody);
    }

    @Test
    public void fileExtensionPicksTheBodyAndItsDefaults() {
        // fileType 1 selects an image body with content type 1; the unreadable fileLength "x"
        // becomes 0, and missing sizes default to 100 by 100.
        CMMessage image = MessageParserUtils.resovleMessageXML(msg("bob_123456ab@im.test/Smack", "chat",
                "<body>[pic]</body><x xmlns='jabber:x:fileMessageExtention'><fileType>1</fileType><fileName>a.jpg</fileName>"
                        + "<original_link>http://f/a</original_link><small_link>http://f/s</small_link><fileLength>x</fileLength></x>"));
        ImageMessageBody body = (ImageMessageBody) image.getMessageBody();
        assertEquals(1, image.getContentType());
        assertEquals("http://f/s", body.getSmallUri());
        assertEquals(0, body.getFileLength());
        assertEquals(100, body.getHeight());
        assertEquals(100, body.getWidth());

        // fileType 6 selects a FileMessageBody, and a numeric fileLength is kept as 2048.
        CMMessage file = MessageParserUtils.resovleMessageXML(msg("bob_123456ab@im.test/Smack", "chat",
                "<body>f</body><x xmlns='jabber:x:fileMessageExtention'><fileType>6</fileType><fileName>r.pdf</fileName>"
                        + "<fileLength>2048</fileLength><original_link>http://f/r</original_link></x>"));
        assertEquals(2048, ((FileMessageBody) file.getMessageBody()).getFileLength());

        // a file extension without its type cannot be read: the whole stanza gives null
        assertNull(MessageParserUtils.resovleMessageXML(msg("bob_123456ab@im.test/Smack", "chat",
                "<body>f</body><x xmlns='jabber:x:fileMessageExtention'><fileName>r.pdf</fileName></x>")));
    }

    @Test
    public void groupNoticesBecomeReadableText() {
        // A newmember notice gets content type 5 and takes its sender from the actor. The login
        // user's item shows as "你" rather than its nick "Me", and the other invitees follow by
        // nick, joined with "、".
        CMMessage added = MessageParserUtils.resovleMessageXML(notice("newmember",
                item("me", "Me", "alice", "Alice") + item("bob", "Bob", "alice", "Alice")));
        assertEquals(5, added.getContentType());
        assertEquals("alice", added.getFrom());
        assertEquals("Alice邀请你、Bob加入了群聊 ", text(added));

        // Room creation uses its own x namespace: the actor is a full JID, and the members are
        // listed by nick in item order after the group name.
        CMMessage created = MessageParserUtils.resovleMessageXML(msg(ROOM, "groupchat",
                "<x xmlns='roomcreated' actor='alice_123456ab@im.test' name='Team'><item jid='alice_123456ab@im.test' nick='Alice'/>"
                        + "<item jid='bob_123456ab@im.test' nick='Bob'/></x>"));
        assertEquals("Alice创建群（Team），成员包括 Alice、Bob", text(created));

        // A rename names the owner by nick and quotes the new name.
        CMMessage renamed = MessageParserUtils.resovleMessageXML(msg(ROOM, "groupchat",
                "<x xmlns='set-natural-name' name='New'><owner jid='bob_123456ab@im.test' nick='Bob'/></x>"));
        assertEquals("Bob修改群名字为\"New\"", text(renamed));

        // When the actor is the login user, the actor side also shows as "你".
        CMMessage admin = MessageParserUtils.resovleMessageXML(notice("beadmin", item("bob", "Bob", "me", "Me")));
        assertEquals("Bob 被 你设置为管理员", text(admin));

        CMMessage kicked = MessageParserUtils.resovleMessageXML(notice("bekicked", item("bob", "Bob", "alice", "Alice")));
        assertEquals("Alice将Bob移出了该群", text(kicked));

        // A refusal turns the group info into a JoinRequestMessage of type JoinRequestDeclined,
        // with its reason taken from refusereason. The text uses the item's nick "Me" as the one
        // who refused.
        CMMessage refused = MessageParserUtils.resovleMessageXML(notice("berefused",
                item("me", "Me", "alice", "Alice") + "<refusereason>full</refusereason>"));
        JoinRequestMessage request = (JoinRequestMessage) refused.getGroupInfo();
        assertEquals(JoinRequestMessage.Type.JoinRequestDeclined, request.getType());
        assertEquals("full", request.getReason());
        assertEquals("Me拒绝你加入群聊", text(refused));
    }

    @Test
    public void systemMessageContentIsRawUnlessItIsADeveloperPush() throws Exception {
        Message notice = new Message("me_123456ab@im.test");
        // The sender is reduced to the local part "sys", and the body's msgbiztype, msg_digest and
        // msg_content become type, title and content unchanged.
        notice.setFrom("sys@pubacct.im.test");
        notice.setBody("<m><msgbiztype>NOTICE</msgbiztype><msg_digest>Digest</msg_digest><msg_content>plain</msg_content></m>");
        SystemMessage sys = new BaseMessageParserUtil().handleSystemMessage(notice);
        assertEquals("sys", sys.getFrom());
        assertEquals("NOTICE", sys.getType());
        assertEquals("Digest", sys.getTitle());
        assertEquals("plain", sys.getContent());

        // For DEVELOPER_CENTER_PUSH, msg_content holds escaped inner XML whose title and content
        // replace the outer ones, even though no digest is given.
        notice.setBody("<m><msgbiztype>DEVELOPER_CENTER_PUSH</msgbiztype><msg_content>&lt;b&gt;&lt;title&gt;T&lt;/title&gt;"
                + "&lt;content&gt;C&lt;/content&gt;&lt;/b&gt;</msg_content></m>");
        SystemMessage push = new BaseMessageParserUtil().handleSystemMessage(notice);
        assertEquals("T", push.getTitle());
        assertEquals("C", push.getContent());
    }

    /** Reads the system message on a thread of its own, waiting at most 10 s for it. */
    private static SystemMessage readSystem(final Message notice) throws Exception {
        FutureTask<SystemMessage> read = new FutureTask<SystemMessage>(new Callable<SystemMessage>() {
            @Override
            public SystemMessage call() {
                return new BaseMessageParserUtil().handleSystemMessage(notice);
            }
        });
        Thread reader = new Thread(read);
        // The reader is a daemon thread, so a parse that never returns cannot keep the JVM alive;
        // get then throws TimeoutException and the test fails instead of hanging.
        reader.setDaemon(true);
        reader.start();
        return read.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void aSystemMessageWithoutContentIsReadAndTheReaderGoesOn() throws Exception {
        Message notice = new Message("me_123456ab@im.test");
        notice.setFrom("sys@pubacct.im.test");
        // Without msg_content the title is still read from the digest and the content is null.
        notice.setBody("<m><msgbiztype>NOTICE</msgbiztype><msg_digest>Digest</msg_digest></m>");
        SystemMessage sys = readSystem(notice);
        assertEquals("Digest", sys.getTitle());
        assertNull(sys.getContent());

        // A push whose inner XML has a title but no content gives a null content.
        notice.setBody("<m><msgbiztype>DEVELOPER_CENTER_PUSH</msgbiztype><msg_content>&lt;b&gt;&lt;title&gt;T&lt;/title&gt;&lt;/b&gt;</msg_content></m>");
        SystemMessage push = readSystem(notice);
        assertEquals("T", push.getTitle());
        assertNull(push.getContent());
    }
}
