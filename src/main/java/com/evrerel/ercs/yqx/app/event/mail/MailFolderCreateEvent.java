/*
 * Reports a mail folder creation result; the no-argument constructor means success.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailFolderCreateEvent implements IEventType {

    /**
     * These are not final, and the no-argument constructor reads FOLDER_CREATE_SUCCESS when it
     * runs, so it stores whatever value the field holds at that moment.
     */
    public static int FOLDER_CREATE_FAILED = 1;
    public static int FOLDER_CREATE_SUCCESS = 0;

    private int type;

    public MailFolderCreateEvent()
    {
        this.type = FOLDER_CREATE_SUCCESS;
    }

    public MailFolderCreateEvent(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }

}
