/*
 * Carries the user names a group message mentions, as an x element in its own namespace; toXML
 * writes it and the nested Provider reads it back.
 */
package com.selrilin.sdk.extentions;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * The users a group message mentions: {@code <x xmlns="jabber:x:atMessageExtention"><atusers>u1;u2</atusers></x>},
 * user names joined with ';'.
 */
public class AtMessageExtention implements PacketExtension {
    public static final String NAMESPACE = "jabber:x:atMessageExtention";
    private final List<String> atUsernames;

    public AtMessageExtention(List<String> atUsernames) {
        this.atUsernames = atUsernames;
    }

    public List<String> getatUsernames() {
        return atUsernames;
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
        XmlStringBuilder xml = new XmlStringBuilder(this).rightAngelBracket();
        // Writes one atusers element per list entry. CMMessageManager passes a single entry
        // already joined with ';', e.g. ["a;b"] gives one atusers element with text a;b.
        for (String users : atUsernames) {
            xml.element("atusers", users);
        }
        return xml.closeElement(this);
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            List<String> users = new ArrayList<String>();
            int depth = parser.getDepth();
            // Reads each atusers child's text as one entry, without splitting on ';', and stops at
            // the x end tag; an x with no atusers gives an empty list.
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "atusers".equals(parser.getName())) {
                    users.add(parser.nextText());
                }
            }
            return new AtMessageExtention(users);
        }
    }
}
