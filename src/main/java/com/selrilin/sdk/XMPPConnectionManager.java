/*
 * Holds the client's single XMPP connection and its configuration as process-wide state. init must
 * run before getConnection returns anything; it also registers the extension providers so that the
 * server's custom elements are parsed from the very first packet. The onlineAvailable flag follows
 * presence: sendOnlinePacketAfterReconected sets it, and disconnect clears it. disconnect forgets
 * the connection first, so callers afterwards see null and have to call init again.
 */
package com.selrilin.sdk;

import com.selrilin.sdk.entity.CMGroup;
import com.selrilin.sdk.entity.muc.provider.GroupModifiedProvider;
import com.selrilin.sdk.extentions.AtMessageExtention;
import com.selrilin.sdk.extentions.ExtraMessageData;
import com.selrilin.sdk.extentions.GroupChatSetName;
import com.selrilin.sdk.extentions.MessageDeliveryReceipt;
import com.selrilin.sdk.extentions.MessageStamp;
import com.selrilin.sdk.extentions.OffinePushPull;
import com.selrilin.sdk.utils.CMChatListener;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/** The XMPP connection of the client, and the parsers of the server's own elements. */
public class XMPPConnectionManager {
    /**
     * Created lazily by getInstance and never reset, so every caller shares one manager for the
     * life of the process.
     */
    private static XMPPConnectionManager instance;
    private XMPPConnection connection;
    private ConnectionConfiguration config;
    /**
     * True once an available presence has been sent; cleared when the connection is dropped.
     */
    private boolean onlineAvailable;

    private XMPPConnectionManager() {
    }

    /**
     * The synchronized lock ensures that two threads calling this at once still get a single
     * instance.
     */
    public static synchronized XMPPConnectionManager getInstance() {
        if (instance == null) {
            instance = new XMPPConnectionManager();
        }
        return instance;
    }

    /** Registers with Smack the providers of the elements the server adds to its packets. */
    public static void registerProviders() {
        ProviderManager.addExtensionProvider(MessageDeliveryReceipt.ELEMENT, MessageDeliveryReceipt.NAMESPACE,
                new MessageDeliveryReceipt.Provider());
        ProviderManager.addExtensionProvider(MessageStamp.ELEMENT, MessageStamp.NAMESPACE, new MessageStamp.Provider());
        ProviderManager.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new GroupModifiedProvider());
        ProviderManager.addExtensionProvider(CMGroup.ELEMENT, CMGroup.NAMESPACE, new CMGroup.Provider());
        ProviderManager.addExtensionProvider("x", GroupChatSetName.NAMESPACE, new GroupChatSetName.Provider());
        ProviderManager.addExtensionProvider("x", OffinePushPull.NAMESPACE, new OffinePushPull.Provider());
        ProviderManager.addExtensionProvider("x", AtMessageExtention.NAMESPACE, new AtMessageExtention.Provider());
        ProviderManager.addExtensionProvider("x", ExtraMessageData.NAMESPACE, new ExtraMessageData.Provider());
    }

    /**
     * Each call builds a new config and connection in place of the earlier ones; the previous
     * connection is not disconnected here.
     */
    public synchronized void init(String host, int port) {
        registerProviders();
        config = new ConnectionConfiguration(host, port);
        // Lets Smack's reconnection support restore the link after it drops; stopReconnection
        // turns this off.
        config.setReconnectionAllowed(true);
        // The connection is created but not yet opened; the caller has to connect it
        // (Register.accountManager does this when it is not connected).
        connection = new XMPPTCPConnection(config);
    }

    public synchronized XMPPConnection getConnection() {
        return connection;
    }

    /** No more reconnecting after the connection closes (log out). */
    public synchronized void stopReconnection() {
        // Before init there is no config, so the call does nothing.
        if (config != null) {
            config.setReconnectionAllowed(false);
        }
    }

    public void setOnlineAvailable(boolean available) {
        onlineAvailable = available;
    }

    public boolean isOnlineAvailable() {
        return onlineAvailable;
    }

    /** Tells the server again that this user is online, after the connection came back. */
    public void sendOnlinePacketAfterReconected() {
        // Reads through the synchronized getter so that a connection being swapped by init or
        // disconnect is seen consistently.
        XMPPConnection conn = getConnection();
        if (conn == null) {
            return;
        }
        try {
            conn.sendPacket(new Presence(Presence.Type.available));
            // Set only after sendPacket returned; on NotConnectedException the flag keeps its
            // earlier value.
            onlineAvailable = true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /** Closes and forgets the connection; the listener, if any, hears when it is done. */
    public synchronized void disconnect(CMChatListener.OnCMListener listener) {
        XMPPConnection conn = connection;
        // Cleared before disconnecting, so getConnection returns null from now on even if the
        // disconnect fails.
        connection = null;
        onlineAvailable = false;
        try {
            // A connection that is null or already closed is skipped, and the listener still
            // receives onSuccess.
            if (conn != null && conn.isConnected()) {
                conn.disconnect();
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (SmackException.NotConnectedException e) {
            // On failure the connection has already been forgotten; only the listener learns of
            // the error.
            if (listener != null) {
                listener.onFailed(e.toString());
            }
        }
    }
}
