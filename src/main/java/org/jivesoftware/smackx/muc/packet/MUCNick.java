/*
 * Holds one optional item with a nick and a JID and writes it as XML. With no item, toXML gives an
 * empty x element that carries only the namespace.
 */
package org.jivesoftware.smackx.muc.packet;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A room member's nick: {@code <x xmlns="http://jabber.org/protocol/muc#nick"><item nick=".." jid=".."/></x>},
 * read by MUCNickProvider.
 */
public class MUCNick implements PacketExtension {
    public static final String NAMESPACE = "http://jabber.org/protocol/muc#nick";
    private Item item;

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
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
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Closes the start tag that the builder opened with the element name and namespace.
        xml.rightAngelBracket();
        if (item != null) {
            // optAttribute leaves out an attribute whose value is null, so an item without a JID
            // writes only the nick.
            xml.halfOpenElement("item").optAttribute("nick", item.getNick()).optAttribute("jid", item.getJid()).closeEmptyElement();
        }
        xml.closeElement(this);
        return xml;
    }

    public static class Item {
        private final String nick;
        /**
         * Not final, unlike nick, because it is set after construction.
         */
        private String jid;

        public Item(String nick) {
            this.nick = nick;
        }

        public String getNick() {
            return nick;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }
    }
}
