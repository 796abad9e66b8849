/*
 * The actions AttachmentView hands back for one attachment: view it, save it, or save it to a
 * directory the user chooses.
 */
package com.evrerel.ercs.k9mail_library.mail.ui;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

public interface AttachmentViewCallback {
    public void onViewAttachment(AttachmentViewInfo attachment);

    public void onSaveAttachment(AttachmentViewInfo attachment);

    public void onSaveAttachmentToUserProvidedDirectory(AttachmentViewInfo attachment);
}
