/*
 * Ties account store URIs to store objects. URIs are built and parsed with the same code as
 * transport URIs, and getInstance always returns an ImapStore for the decoded settings, whatever
 * the URI names.
 */
package com.evrerel.ercs.k9mail_library.store;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.Store;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.store.imap.ImapStore;

/** A store on a mail server, made from the account's store URI. */
public abstract class RemoteStore extends Store {
    public static String createStoreUri(ServerSettings server) {
        // Store and transport URIs share one form.
        return Transport.createTransportUri(server);
    }

    public static ServerSettings decodeStoreUri(String uri) throws MessagingException {
        return Transport.decodeTransportUri(uri);
    }

    /**
     * A URI that fails to decode throws MessagingException before any store is made.
     */
    public static RemoteStore getInstance(String storeUri) throws MessagingException {
        return new ImapStore(decodeStoreUri(storeUri));
    }

    /** Drops the connection, if one is open. */
    public abstract void close();
}
