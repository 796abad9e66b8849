/*
 * Looks up a message in the account's local store on a worker thread and caches it for later
 * starts of the loader. The reference's folder id, when set, picks the folder row directly;
 * otherwise the folder is taken by name.
 */
package com.evrerel.ercs.k9mail_library.mail.message;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.misc.MessageReference;
import com.evrerel.ercs.tech.log.MyLogger;

/** Loads the referenced message from the local store (by folder id when the reference has one); null when it is not there. */
public class LocalMessageLoader extends AsyncTaskLoader<LocalMessage> {
    private final MailAccount account;
    private final MessageReference reference;
    private LocalMessage message;

    public LocalMessageLoader(Context context, MessagingController controller, MailAccount account,
                              MessageReference reference) {
        super(context);
        this.account = account;
        this.reference = reference;
    }

    @Override
    protected void onStartLoading() {
        // A message already found is handed back without another lookup. A null result leads to a
        // new lookup on the next start.
        if (message != null) {
            deliverResult(message);
        } else {
            forceLoad();
        }
    }

    @Override
    public LocalMessage loadInBackground() {
        try {
            // MessageReference starts with folder id -1, so the id path is taken only after
            // setFolderId was given a value of 0 or more. getFolderById throws when no row has
            // that id.
            LocalFolder folder = reference.getFolderId() >= 0
                    ? account.getLocalStore().getFolderById(reference.getFolderId())
                    : account.getLocalStore().getFolder(reference.getFolderName());
            // The folder is opened before it is asked for the message with this uid.
            folder.open(Folder.OPEN_MODE_RW);
            message = folder.getMessage(reference.getUid());
        } catch (MessagingException e) {
            // A MessagingException from the lookup, the open or the read is logged and turns into
            // a null result.
            MyLogger.getLogger("LocalMessageLoader").e("cannot load " + reference.getUid() + ": " + e.getMessage());
            message = null;
        }
        return message;
    }
}
