/*
 * Opens a mail attachment from the detail screen, downloading it first when it isn't stored yet.
 * viewAttachment is the only entry point. A saved attachment opens at once. Otherwise the screen
 * blocks further clicks on that attachment and a fresh thread runs save(). The thread posts a
 * MailDownloadAttachmentEvent with the outcome. It then switches back to the main thread to
 * re-enable the click and, on success, open the file.
 */
package com.evrerel.ercs.k9mail_library.mail.controller;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.yqx.app.event.mail.MailDownloadAttachmentEvent;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Opens an attachment of the mail on the detail screen: saves it to its file first (with the
 * downloading dialog up; MailDownloadAttachmentEvent takes it down), then hands the file to an
 * app for its type.
 */
public class AttachmentController {
    private static final String TAG = "AttachmentController";
    private final MessagingController controller;
    private final MailDetailActivity activity;
    private final AttachmentViewInfo attachment;

    public AttachmentController(MessagingController controller, MailDetailActivity activity,
                                AttachmentViewInfo attachment) {
        this.controller = controller;
        this.activity = activity;
        this.attachment = attachment;
    }

    public void viewAttachment() {
        // An attachment already on disk skips the dialog, the click lock and the thread, and goes
        // straight to the viewer.
        if (attachment.isSaved()) {
            FileSuffix.OpenFileIntent(new File(attachment.getFilePath()), activity);
            return;
        }
        activity.showAttachmentDownloadingDialog();
        // Blocks a second click from starting another save of the same attachment while this one
        // runs.
        activity.disableViewOrDownLoadClick(attachment);
        // The save runs on its own thread rather than the MessagingController executor, so it
        // doesn't wait behind queued mail commands.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int type = MailDownloadAttachmentEvent.TYPE_SUCCESS;
                try {
                    attachment.save();
                } catch (MessagingException e) {
                    MyLogger.getLogger(TAG).e("saving " + attachment.displayName + " failed", e);
                    type = MailDownloadAttachmentEvent.TYPE_FAILED;
                }
                EventBus.getDefault().post(new MailDownloadAttachmentEvent(type));
                // Copied into a final local so the main-thread runnable can read the outcome.
                final boolean saved = type == MailDownloadAttachmentEvent.TYPE_SUCCESS;
                activity.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The click is re-enabled on both outcomes. Only a successful save
                        // refreshes the icon and opens the file.
                        activity.enableViewOrDownLoadClick(attachment);
                        if (saved) {
                            activity.refreshAttachmentIcon(attachment);
                            FileSuffix.OpenFileIntent(new File(attachment.getFilePath()), activity);
                        }
                    }
                });
            }
        }).start();
    }
}
