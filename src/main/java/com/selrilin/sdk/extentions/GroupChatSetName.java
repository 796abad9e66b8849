/*
 * Models a group rename notice: the new name as an attribute and an optional owner child turned
 * into a CMMember. toXML writes the element from the two fields, and the Provider rebuilds the two
 * fields from a received element.
 */
package com.selrilin.sdk.extentions;

import com.selrilin.sdk.entity.CMMember;
import com.selrilin.sdk.utils.SdkUtils;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * The notice that a group got a new name: {@code <x xmlns="set-natural-name" name=".."><owner jid=".." nick=".."/></x>},
 * owner being the member who renamed it.
 */
public class GroupChatSetName implements PacketExtension {
    public static final String NAMESPACE = "set-natural-name";
    private final String groupName;
    private final CMMember owner;

    public GroupChatSetName(String groupName, CMMember owner) {
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupName() {
        return groupName;
    }

    public CMMember getOwner() {
        return owner;
    }

    @Override
    public String getElementName() {
        return "x";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML() {
        // optAttribute leaves the name attribute out when groupName is null.
        XmlStringBuilder xml = new XmlStringBuilder(this).optAttribute("name", groupName).rightAngelBracket();
        // Without an owner no child is written, and the Provider then returns a null owner.
        if (owner != null) {
            xml.halfOpenElement("owner").attribute("jid", owner.getMemberId()).optAttribute("nick", owner.getMemberNick());
            xml.closeEmptyElement();
        }
        return xml.closeElement(this);
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // Null when the attribute is absent.
            String name = parser.getAttributeValue("", "name");
            CMMember owner = null;
            int depth = parser.getDepth();
            // Walks to x's own end tag, so if several owner elements appear the last one wins. The
            // jid passes through SdkUtils.getAddressFromString before it becomes the member id.
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "owner".equals(parser.getName())) {
                    owner = new CMMember(SdkUtils.getAddressFromString(parser.getAttributeValue("", "jid"), false),
                            parser.getAttributeValue("", "nick"));
                }
            }
            return new GroupChatSetName(name, owner);
        }
    }
}
