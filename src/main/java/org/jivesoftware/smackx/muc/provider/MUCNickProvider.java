/*
 * Builds a MUCNick extension from events after its opening tag. It stops at the first end tag
 * named "x" and reads the nick and jid attributes of each "item" start tag.
 */
package org.jivesoftware.smackx.muc.provider;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smackx.muc.packet.MUCNick;
import org.xmlpull.v1.XmlPullParser;

public class MUCNickProvider implements PacketExtensionProvider {
	public PacketExtension parseExtension(XmlPullParser parser)
			throws Exception {
		MUCNick namesExtension = new MUCNick();
		boolean done = false;
		while (!done) {
			int eventType = parser.next();
			if (eventType == XmlPullParser.START_TAG) {
				if (parser.getName().equals("item")) {
					// setItem is called once for each item element found.
					namesExtension.setItem(parseItem(parser));
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				// Any end tag named "x" ends the loop, including one from a nested element.
				if (parser.getName().equals("x")) {
					done = true;
				}
			}
		}
		return namesExtension;
	}

	private MUCNick.Item parseItem(XmlPullParser parser) throws Exception {
		// A missing attribute yields null from getAttributeValue.
		MUCNick.Item item = new MUCNick.Item(parser.getAttributeValue("", "nick"));
		item.setJid(parser.getAttributeValue("", "jid"));
		return item;
	}
}
