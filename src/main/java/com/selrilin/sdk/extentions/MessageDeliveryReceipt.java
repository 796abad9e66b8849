/*
 * Reads and writes the receipt element with its three attributes. The one-argument constructor
 * builds the delivery receipt the client sends, and the Provider builds one from what the server
 * sends. toXML writes a self-closed element carrying whichever attributes are set.
 */
package com.selrilin.sdk.extentions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * The server's receipt element {@code <received xmlns="urn:xmpp:receipts" id=".." type=".." guid=".."/>}:
 * id names the message, type is "arrive" (delivered) or "readed" (read), guid the server's id of
 * the read message. Smack's own DeliveryReceipt has only the id; the Provider below is registered
 * for this element so received packets carry this class.
 */
public class MessageDeliveryReceipt implements PacketExtension {
    public static final String ELEMENT = "received";
    public static final String NAMESPACE = "urn:xmpp:receipts";
    public static final String TYPE_ARRIVE = "arrive";

    private final String id;
    private final String receiptType;
    private final String guid;

    /** The receipt the client sends for a packet it got. */
    public MessageDeliveryReceipt(String id) {
        // Type arrive, no guid.
        this(id, TYPE_ARRIVE, null);
    }

    public MessageDeliveryReceipt(String id, String receiptType, String guid) {
        this.id = id;
        // A missing type becomes the empty string, so getReceiptType never returns null and
        // callers can compare it without a null check.
        this.receiptType = receiptType == null ? "" : receiptType;
        this.guid = guid;
    }

    public String getId() {
        return id;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getGuid() {
        return guid;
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
        xml.optAttribute("id", id);
        xml.optAttribute("type", receiptType);
        xml.optAttribute("guid", guid);
        xml.closeEmptyElement();
        return xml;
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            MessageDeliveryReceipt receipt = new MessageDeliveryReceipt(parser.getAttributeValue("", "id"),
                    parser.getAttributeValue("", "type"), parser.getAttributeValue("", "guid"));
            // Starts on the received start tag and steps until an end tag named received; for a
            // self-closed element the first next() reaches it. The tag name, not the depth,
            // decides where the loop stops.
            while (!(parser.getEventType() == XmlPullParser.END_TAG && ELEMENT.equals(parser.getName()))) {
                parser.next();
            }
            return receipt;
        }
    }
}
