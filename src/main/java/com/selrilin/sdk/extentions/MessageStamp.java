/*
 * Stores the server's per-message stamp as two longs and an optional string. The Provider parses
 * the attributes, and the static getters find the stamp on a Message by element name and
 * namespace, so callers need no cast.
 */
package com.selrilin.sdk.extentions;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * What the server stamps on each message it delivers:
 * {@code <stamp xmlns="jabber:x:message:stamp" guid=".." timestamp=".." forward=".."/>}: the
 * message's guid, its time in milliseconds, and for a copy of a message this user sent from
 * another device, that sender's full JID. The static getters read it off a message (0 or null
 * where it is absent).
 */
public class MessageStamp implements PacketExtension {
    public static final String ELEMENT = "stamp";
    public static final String NAMESPACE = "jabber:x:message:stamp";
    private final long guid;
    private final long timeStamp;
    private final String forward;

    public MessageStamp(long guid, long timeStamp, String forward) {
        this.guid = guid;
        this.timeStamp = timeStamp;
        this.forward = forward;
    }

    /**
     * Looks the extension up by element and namespace; the cast holds when this Provider is the
     * one registered for them. Returns null when the message has no stamp.
     */
    private static MessageStamp of(Message message) {
        return (MessageStamp) message.getExtension(ELEMENT, NAMESPACE);
    }

    public static long getGuid(Message message) {
        MessageStamp stamp = of(message);
        // 0 doubles as "no stamp", so a guid of 0 looks the same as a missing stamp.
        return stamp == null ? 0 : stamp.guid;
    }

    public static long getTimeStamp(Message message) {
        MessageStamp stamp = of(message);
        return stamp == null ? 0 : stamp.timeStamp;
    }

    public static String getForward(Message message) {
        MessageStamp stamp = of(message);
        return stamp == null ? null : stamp.forward;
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
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // guid and timestamp are always written, as 0 when unknown; forward is written only when
        // it is not null.
        xml.attribute("guid", String.valueOf(guid)).attribute("timestamp", String.valueOf(timeStamp));
        xml.optAttribute("forward", forward);
        xml.closeEmptyElement();
        return xml;
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            String guid = parser.getAttributeValue("", "guid");
            String time = parser.getAttributeValue("", "timestamp");
            // A missing attribute becomes 0; text that is not a decimal long throws
            // NumberFormatException out of parseExtension.
            MessageStamp stamp = new MessageStamp(guid == null ? 0 : Long.parseLong(guid),
                    time == null ? 0 : Long.parseLong(time), parser.getAttributeValue("", "forward"));
            int depth = parser.getDepth();
            // Checks the current event first, because the parser starts on the stamp start tag at
            // depth. It steps to the matching end tag, which for an empty element is the very next
            // event.
            while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                parser.next();
            }
            return stamp;
        }
    }
}
