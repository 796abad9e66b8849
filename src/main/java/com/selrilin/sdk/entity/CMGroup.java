/*
 * Carries a group's id, name, members and settings, and also reads and writes the server's
 * group-created notice as a Smack packet extension. The Provider turns the incoming element into a
 * CMGroup with its name, actor and item members, and toXML writes the same element back out. Only
 * name, actor and members travel in the XML; groupId, mute, creationDate and maxNumbers are never
 * written or read there, so a parsed group has a null groupId until one is set.
 */
package com.selrilin.sdk.entity;

import com.selrilin.sdk.utils.SdkUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * A group (multi-user chat room). It also is the server's notice that a group was created,
 * {@code <x xmlns="roomcreated" actor=".." name=".."><item jid=".." nick=".."/>...</x>}: actor
 * created it, the items are its members, the owner first.
 */
public class CMGroup implements PacketExtension {
    public static final String ELEMENT = "x";
    public static final String NAMESPACE = "roomcreated";

    private String groupId;
    private String groupName;
    /**
     * Starts empty and becomes null only if setMembers is given null; the parser adds to this list
     * directly.
     */
    private List<CMMember> members = new ArrayList<CMMember>();
    private String actor;
    private boolean mute;
    private long creationDate;
    private int maxNumbers;

    public CMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<CMMember> getMembers() {
        return members;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setMembers(List<CMMember> members) {
        this.members = members;
    }

    /** The members' nicks (the id where a member has no nick), joined with the separator. */
    public String getMembersString(String separator) {
        // The separator goes before every member but the first. With ", ", a member with nick
        // "Ann" and one with id "b" and no nick give "Ann, b"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (CMMember m : members) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(m.getMemberNick() == null ? m.getMemberId() : m.getMemberNick());
        }
        return sb.toString();
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getMaxNumbers() {
        return maxNumbers;
    }

    public void setMaxNumbers(int maxNumbers) {
        this.maxNumbers = maxNumbers;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML() {
        // The builder opens the start tag from this extension's element name and namespace.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // optAttribute leaves out null values, so a group with no actor or no name still writes a
        // valid start tag.
        xml.optAttribute("actor", actor);
        xml.optAttribute("name", groupName);
        // Closes the start tag; this must come after the attributes and before the items.
        xml.rightAngelBracket();
        for (CMMember m : members) {
            // Writes one empty item per member in list order, so whatever order the list holds is
            // the order sent.
            xml.halfOpenElement("item").attribute("jid", m.getMemberId()).optAttribute("nick", m.getMemberNick());
            xml.closeEmptyElement();
        }
        // Writes the end tag of x.
        xml.closeElement(this);
        return xml;
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // The element carries no group id, so the parsed group starts with a null id.
            CMGroup group = new CMGroup(null, parser.getAttributeValue("", "name"));
            group.setActor(SdkUtils.getAddressFromString(parser.getAttributeValue("", "actor"), false));
            // Records the depth of the opening x tag; the loop stops only at the end tag back at
            // this same depth, so end tags of nested elements never stop it early.
            int depth = parser.getDepth();
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                // Takes item tags at any depth inside x and skips every other event. For example,
                // x with item jid "u1" nick "A" and item jid "u2" gives two members, the second
                // with a null nick.
                if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    group.members.add(new CMMember(SdkUtils.getAddressFromString(
                            parser.getAttributeValue("", "jid"), false), parser.getAttributeValue("", "nick")));
                }
            }
            return group;
        }
    }
}
