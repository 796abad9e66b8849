/*
 * Carries a message's account uuid, folder name, uid and flag unchanged, plus an optional folder
 * id that can be set after construction.
 */
package com.evrerel.ercs.k9mail_library.mail.misc;

import com.evrerel.ercs.k9mail_library.Flag;

/** Names one message: account uuid, folder and uid, and the flag the caller is about to set. */
public class MessageReference {
    private final String accountUuid;
    private final String folderName;
    private final String uid;
    private final Flag flag;
    /**
     * -1 means no id was set, and LocalMessageLoader then falls back to the folder name.
     */
    private int folderId = -1;

    public MessageReference(String accountUuid, String folderName, String uid, Flag flag) {
        this.accountUuid = accountUuid;
        this.folderName = folderName;
        this.uid = uid;
        this.flag = flag;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getUid() {
        return uid;
    }

    public Flag getFlag() {
        return flag;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }
}
