package com.evrerel.ercs.k9mail_library;

import java.util.List;

/** A mail store: the folders of one account. */
public abstract class Store {
    public abstract Folder getFolder(String name);

    public abstract List<? extends Folder> getPersonalNamespaces() throws MessagingException;

    /** Connects and logs in once, so that wrong settings show before they are saved. */
    public abstract void checkSettings() throws MessagingException;
}
