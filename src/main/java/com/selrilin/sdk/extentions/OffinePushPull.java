/*
 * Carries a single count attribute; toXML writes it and the Provider reads it back.
 */
package com.selrilin.sdk.extentions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * How many messages wait offline for this user: {@code <x xmlns="cmcc:offline:pushpull:count" count="n"/>}
 * on the newest of them; the client then pulls the rest from the history server.
 */
public class OffinePushPull implements PacketExtension {
    public static final String NAMESPACE = "cmcc:offline:pushpull:count";
    private final int count;

    public OffinePushPull(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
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
        // count is always written, including 0.
        XmlStringBuilder xml = new XmlStringBuilder(this).attribute("count", String.valueOf(count));
        xml.closeEmptyElement();
        return xml;
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            String count = parser.getAttributeValue("", "count");
            int depth = parser.getDepth();
            // Consumes the element up to its end tag at the starting depth before building the
            // result.
            while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                parser.next();
            }
            // Example: count="12" gives 12. A missing count reads as 0, and a value that is not an
            // int throws NumberFormatException.
            return new OffinePushPull(count == null ? 0 : Integer.parseInt(count));
        }
    }
}
