/*
 * Registers the parser for delivery receipts, so incoming receipt elements are read as
 * MessageDeliveryReceipt.
 */
package com.selrilin.sdk.business;

import com.selrilin.sdk.extentions.MessageDeliveryReceipt;

import org.jivesoftware.smack.provider.ProviderManager;

/** Receipt handling of the XMPP client. */
public class MessageService {

    /** From now on receipts arrive as MessageDeliveryReceipt (with their type and guid). */
    public static void enableDeliverReceiptPacket() {
        // This is the same registration that XMPPConnectionManager.registerProviders makes;
        // registering again replaces the provider held for this element and namespace.
        ProviderManager.addExtensionProvider(MessageDeliveryReceipt.ELEMENT, MessageDeliveryReceipt.NAMESPACE,
                new MessageDeliveryReceipt.Provider());
    }
}
