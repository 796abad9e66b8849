/*
 * Parses the server's group notice element into a GroupUser, which is a MUCUser subclass, so code
 * that expects Smack's MUCUser still gets one. The extra attributes are kept in package-private
 * subclasses of MUCUser.Item, Invite, Decline and Destroy. parseExtension fills all of these
 * objects in a single pass over the children. The static getters then use instanceof to check
 * whether a given MUCUser or child object came from this parser, and read its extra fields;
 * otherwise they return null, or a list built from getItem(). The getters only read, so they can
 * be called on any MUCUser.
 */
package com.selrilin.sdk.entity.muc.provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;
import org.jivesoftware.smackx.muc.packet.MUCUser;

/**
 * Provider of the server's group notices, the muc#user element with what the server adds to it:
 * {@code <x xmlns="http://jabber.org/protocol/muc#user" action="newmember">} with any number of
 * {@code <item jid nick affiliation role><actor jid nick/><reason/></item>}, {@code <invite from
 * to nick roomname>}, {@code <accept from nick/>}, {@code <decline from to nick>}, {@code <destroy
 * jid nick>}, {@code <status code/>}, {@code <password>}, {@code <joinreason>} and
 * {@code <refusereason>}. It gives a MUCUser (so Smack's group chat reads it as before) that
 * carries the extra data; the static accessors read it (null or empty for a plain MUCUser).
 */
public class GroupModifiedProvider implements PacketExtensionProvider {

    /** What happened in the group. */
    public enum ActionType {
        inviting, invitationaccepted, invitationdeclined, newmember, nicknamechanged, exited, bekicked,
        roomdestroyed, ownerbehandover, newowner, beadmin, admincanceled, joinrequest, beapproved, berefused
    }

    /**
     * Null when the notice had no action attribute, or when its value matched no constant.
     */
    public static ActionType getActionType(MUCUser mucUser) {
        return mucUser instanceof GroupUser ? ((GroupUser) mucUser).action : null;
    }

    /** Every item of the notice, in order (getItem() is the first). */
    public static List<MUCUser.Item> getItems(MUCUser mucUser) {
        // For a GroupUser this returns the parser's own list, in document order, and it may be
        // empty; a plain MUCUser yields at most its single item.
        if (mucUser instanceof GroupUser) {
            return ((GroupUser) mucUser).items;
        }
        return mucUser.getItem() == null ? Collections.<MUCUser.Item>emptyList() : Collections.singletonList(mucUser.getItem());
    }

    public static String getJoinReason(MUCUser mucUser) {
        return mucUser instanceof GroupUser ? ((GroupUser) mucUser).joinReason : null;
    }

    public static String getRefuseReason(MUCUser mucUser) {
        return mucUser instanceof GroupUser ? ((GroupUser) mucUser).refuseReason : null;
    }

    public static Accept getAccept(MUCUser mucUser) {
        return mucUser instanceof GroupUser ? ((GroupUser) mucUser).accept : null;
    }

    public static String getActorNick(MUCUser.Item item) {
        return item instanceof Item ? ((Item) item).actorNick : null;
    }

    public static String getNick(MUCUser.Invite invite) {
        return invite instanceof Invite ? ((Invite) invite).nick : null;
    }

    public static String getRoomName(MUCUser.Invite invite) {
        return invite instanceof Invite ? ((Invite) invite).roomName : null;
    }

    public static String getNick(MUCUser.Decline decline) {
        return decline instanceof Decline ? ((Decline) decline).nick : null;
    }

    public static String getNick(MUCUser.Destroy destroy) {
        return destroy instanceof Destroy ? ((Destroy) destroy).nick : null;
    }

    /**
     * Holds what MUCUser has no field for; parseExtension is the only place these fields are set.
     */
    static class GroupUser extends MUCUser {
        ActionType action;
        /**
         * Keeps every item, while MUCUser.setItem keeps only one; the first item is also set as
         * MUCUser's item.
         */
        final List<MUCUser.Item> items = new ArrayList<MUCUser.Item>();
        String joinReason;
        String refuseReason;
        Accept accept;
    }

    /**
     * Adds the actor's nick; the actor's jid goes into MUCUser.Item's own actor field.
     */
    static class Item extends MUCUser.Item {
        String actorNick;

        Item(String affiliation, String role) {
            super(affiliation, role);
        }
    }

    static class Invite extends MUCUser.Invite {
        String nick;
        String roomName;
    }

    static class Decline extends MUCUser.Decline {
        String nick;
    }

    static class Destroy extends MUCUser.Destroy {
        String nick;
    }

    /** A member accepted an invitation. */
    public static class Accept {
        private final String from;
        private final String nick;

        Accept(String from, String nick) {
            this.from = from;
            this.nick = nick;
        }

        public String getFrom() {
            return from;
        }

        public String getNick() {
            return nick;
        }
    }

    @Override
    public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        GroupUser user = new GroupUser();
        // Example: action="newmember" gives ActionType.newmember. valueOf is case-sensitive, so
        // "NewMember" throws, and the action stays null instead of the whole packet failing.
        String action = parser.getAttributeValue("", "action");
        if (action != null) {
            try {
                user.action = ActionType.valueOf(action);
            } catch (IllegalArgumentException e) {
                user.action = null;
            }
        }
        // The parser sits on the x start tag, and the loop stops only at the end tag of that same
        // depth. Nested end tags (of item, reason, invite) therefore don't end it early, and the
        // whole element is consumed before returning.
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            // Only start tags are dispatched; text and nested end tags fall through, and names not
            // listed below are passed over.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("item".equals(name)) {
                Item item = new Item(parser.getAttributeValue("", "affiliation"), parser.getAttributeValue("", "role"));
                item.setJid(parser.getAttributeValue("", "jid"));
                item.setNick(parser.getAttributeValue("", "nick"));
                // The inner loop consumes everything up to item's own end tag, so actor and reason
                // are read here and never reach the outer dispatch.
                int itemDepth = parser.getDepth();
                while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == itemDepth)) {
                    if (parser.getEventType() == XmlPullParser.START_TAG && "actor".equals(parser.getName())) {
                        item.setActor(parser.getAttributeValue("", "jid"));
                        item.actorNick = parser.getAttributeValue("", "nick");
                    } else if (parser.getEventType() == XmlPullParser.START_TAG && "reason".equals(parser.getName())) {
                        // nextText leaves the parser on reason's end tag, one level deeper than
                        // itemDepth, so the inner loop continues.
                        item.setReason(parser.nextText());
                    }
                }
                user.items.add(item);
                // Only the first item becomes MUCUser's item, which matches the order getItems
                // returns.
                if (user.getItem() == null) {
                    user.setItem(item);
                }
            } else if ("invite".equals(name)) {
                Invite invite = new Invite();
                invite.setFrom(parser.getAttributeValue("", "from"));
                invite.setTo(parser.getAttributeValue("", "to"));
                invite.nick = parser.getAttributeValue("", "nick");
                invite.roomName = parser.getAttributeValue("", "roomname");
                user.setInvite(invite);
            } else if ("decline".equals(name)) {
                Decline decline = new Decline();
                decline.setFrom(parser.getAttributeValue("", "from"));
                decline.setTo(parser.getAttributeValue("", "to"));
                decline.nick = parser.getAttributeValue("", "nick");
                user.setDecline(decline);
            } else if ("accept".equals(name)) {
                user.accept = new Accept(parser.getAttributeValue("", "from"), parser.getAttributeValue("", "nick"));
            } else if ("destroy".equals(name)) {
                Destroy destroy = new Destroy();
                destroy.setJid(parser.getAttributeValue("", "jid"));
                destroy.nick = parser.getAttributeValue("", "nick");
                user.setDestroy(destroy);
            } else if ("status".equals(name)) {
                user.setStatus(new MUCUser.Status(parser.getAttributeValue("", "code")));
            } else if ("password".equals(name)) {
                // nextText ends on this child's end tag, which is deeper than depth, so the outer
                // loop continues with the next sibling.
                user.setPassword(parser.nextText());
            } else if ("joinreason".equals(name)) {
                user.joinReason = parser.nextText();
            } else if ("refusereason".equals(name)) {
                user.refuseReason = parser.nextText();
            }
        }
        return user;
    }
}
