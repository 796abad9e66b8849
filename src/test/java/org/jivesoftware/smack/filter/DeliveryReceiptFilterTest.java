/*
 * Checks, through Smack's own message parser, that a DeliveryReceiptFilter built for element
 * received, namespace urn:xmpp:receipts and packet id m42 passes only the arrive receipt of m42,
 * and that a parsed receipt keeps its type and guid while a newly built one writes itself back as
 * an arrive receipt without a guid. The provider is registered once before any test, so
 * parseMessage builds a MessageDeliveryReceipt from the received element, which the cast in the
 * second test relies on.
 */
package org.jivesoftware.smack.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrilin.sdk.extentions.MessageDeliveryReceipt;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;

/** The server's receipts as they arrive on the stream, parsed by Smack with the SDK's provider. */
public class DeliveryReceiptFilterTest {

    @BeforeClass
    public static void registerProvider() {
        ProviderManager.addExtensionProvider(MessageDeliveryReceipt.ELEMENT, MessageDeliveryReceipt.NAMESPACE,
                new MessageDeliveryReceipt.Provider());
    }

    private static Message parse(String xml) throws Exception {
        XmlPullParser parser = PacketParserUtils.newXmppParser();
        parser.setInput(new java.io.StringReader(xml));
        // parseMessage reads from the parser's current event, so next() first moves from the start
        // of the document onto the message start tag.
        parser.next();
        return (Message) PacketParserUtils.parseMessage(parser);
    }

    private static String receipt(String id, String type) {
        // Builds a server receipt whose from, to, message id r1 and guid 4711 are fixed, so only
        // the receipt's packet id and type vary between cases.
        return "<message from='im.example' to='u1@im.example' id='r1'><received xmlns='urn:xmpp:receipts' id='" + id
                + "' type='" + type + "' guid='4711'/></message>";
    }

    @Test
    public void acceptsOnlyTheArriveReceiptOfTheAwaitedPacket() throws Exception {
        DeliveryReceiptFilter filter = new DeliveryReceiptFilter("received", "urn:xmpp:receipts", "m42");
        assertTrue(filter.accept(parse(receipt("m42", "arrive"))));
        // Each rejection differs from the accepted case in one thing: the read type instead of
        // arrive, the id m43 instead of m42, or a chat message with no receipt at all.
        assertFalse(filter.accept(parse(receipt("m42", "readed"))));
        assertFalse(filter.accept(parse(receipt("m43", "arrive"))));
        assertFalse(filter.accept(parse("<message from='a@im.example' id='x'><body>hi</body></message>")));
    }

    @Test
    public void readReceiptCarriesTypeAndGuidAndWritesBack() throws Exception {
        MessageDeliveryReceipt r = (MessageDeliveryReceipt) parse(receipt("m42", "readed"))
                .getExtension("received", "urn:xmpp:receipts");
        assertEquals("readed", r.getReceiptType());
        assertEquals("4711", r.getGuid());
        // A receipt built from only an id writes type arrive and leaves out the guid attribute.
        assertEquals("<received xmlns='urn:xmpp:receipts' id='p1' type='arrive'/>",
                new MessageDeliveryReceipt("p1").toXML().toString());
    }
}
