/*
 * Runs MessageViewInfo.decode on the loader's worker thread and keeps the result, so a restarted
 * loader delivers it again without decoding twice.
 */
package com.evrerel.ercs.k9mail_library.mail.message;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;
import com.evrerel.ercs.tech.log.MyLogger;

/** Decodes a downloaded message into its text and attachments; null when it cannot be read. */
public class DecodeMessageLoader extends AsyncTaskLoader<MessageViewInfo> {
    private final LocalMessage message;
    private MessageViewInfo info;

    public DecodeMessageLoader(Context context, LocalMessage message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onStartLoading() {
        // A failed decode leaves info null, so the next start of the loader tries again.
        if (info != null) {
            deliverResult(info);
        } else {
            forceLoad();
        }
    }

    @Override
    public MessageViewInfo loadInBackground() {
        try {
            info = MessageViewInfo.decode(message);
        } catch (MessagingException e) {
            // The failure is logged with the message uid and reaches the caller only as a null
            // result.
            MyLogger.getLogger("DecodeMessageLoader").e("cannot decode " + message.getUid() + ": " + e.getMessage());
            info = null;
        }
        return info;
    }
}
