/*
 * Extends Smack's no-op ConnectionListener adapter, so subclasses override only the events they
 * need and forward them to the app listener held here.
 */
package com.selrilin.sdk.manager;

import com.selrilin.sdk.utils.CMChatListener;

import org.jivesoftware.smack.AbstractConnectionListener;

/** A connection listener that reports to the app's OnConnectionListener. */
public abstract class CMAbstractConnectionListener extends AbstractConnectionListener {
    /**
     * Not checked for null; subclasses use it as given.
     */
    protected final CMChatListener.OnConnectionListener listener;

    public CMAbstractConnectionListener(CMChatListener.OnConnectionListener listener) {
        this.listener = listener;
    }
}
