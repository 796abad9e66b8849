/*
 * Accepts a packet only when it carries a MessageDeliveryReceipt under the configured element and
 * namespace, the receipt type is "arrive", and its id equals the given packet id.
 */
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Packet;
import com.selrilin.sdk.extentions.MessageDeliveryReceipt;

public class DeliveryReceiptFilter implements PacketFilter {
	private String packetId;
	private String elementName;
	private String namespace;

	public DeliveryReceiptFilter(String elementName, String namespace,
			String packetId) {
		this.elementName = elementName;
		this.namespace = namespace;
		this.packetId = packetId;
	}

	public boolean accept(Packet packet) {
		MessageDeliveryReceipt extension = (MessageDeliveryReceipt) packet.getExtension(
				this.elementName, this.namespace);
		return (extension != null)
				&& (extension.getReceiptType().equals("arrive")
						&& (extension.getId().equals(this.packetId)));
	}
}
