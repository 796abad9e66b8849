/*
 * Wraps one string as the text content of an x element; toXML escapes it on the way out, and the
 * Provider reads it back.
 */
package com.selrilin.sdk.extentions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

/** Free text a message carries besides its body: {@code <x xmlns="jabber:x:message:extraData">text</x>}. */
public class ExtraMessageData implements PacketExtension {
    public static final String NAMESPACE = "jabber:x:message:extraData";
    private final String extraData;

    public ExtraMessageData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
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
        // A null value is written as an empty element, which the Provider reads back as an empty
        // string, not null.
        return new XmlStringBuilder(this).rightAngelBracket().escape(extraData == null ? "" : extraData).closeElement(this);
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // nextText returns the text and leaves the parser on x's end tag, as a provider must;
            // a child element inside x makes nextText throw.
            return new ExtraMessageData(parser.nextText());
        }
    }
}
