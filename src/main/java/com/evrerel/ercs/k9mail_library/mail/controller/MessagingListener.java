/*
 * Defines every messaging event callback as an empty method, so a listener subclass overrides only
 * the events it needs and inherits no-ops for the rest. By name, the callbacks fall into groups:
 * folder listing, local message listing, mailbox synchronization with separate header progress,
 * loading a message for display, mail checks, sending pending messages, pending commands,
 * attachment loading and remote search. No method returns a value or keeps state, so overriding
 * one cannot change how the others behave.
 */
package com.evrerel.ercs.k9mail_library.mail.controller;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.Message;
import com.evrerel.ercs.k9mail_library.Part;
import com.evrerel.ercs.yqx.mail.account.AccountStats;
import com.evrerel.ercs.yqx.mail.account.BaseAccount;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import java.util.List;

/**
 * 邮件事件监听器，所有回调默认不做任何处理，子类按需覆盖。
 */
public class MessagingListener {

    /**
     * Both of these carry AccountStats, but only accountStatusChanged pairs it with an account,
     * typed as BaseAccount rather than MailAccount.
     */
    public void searchStats(AccountStats stats) {
    }

    public void accountStatusChanged(BaseAccount account, AccountStats stats) {
    }

    /**
     * Sizes arrive as the old and new values, so an override computes the change itself; for
     * example, 5000 to 4200 is a drop of 800.
     */
    public void accountSizeChanged(MailAccount account, long oldSize, long newSize) {
    }

    public void listFoldersStarted(MailAccount account) {
    }

    public void listFolders(MailAccount account, List<? extends Folder> folders) {
    }

    public void listFoldersFinished(MailAccount account) {
    }

    public void listFoldersFailed(MailAccount account, String message) {
    }

    public void listLocalMessagesStarted(MailAccount account, String folder) {
    }

    /**
     * Added messages come as a list of LocalMessage, while update and remove pass a single
     * Message, so an override cannot assume the stored subtype there.
     */
    public void listLocalMessagesAddMessages(MailAccount account, String folder, List<LocalMessage> messages) {
    }

    public void listLocalMessagesUpdateMessage(MailAccount account, String folder, Message message) {
    }

    public void listLocalMessagesRemoveMessage(MailAccount account, String folder, Message message) {
    }

    public void listLocalMessagesFinished(MailAccount account, String folder) {
    }

    public void listLocalMessagesFailed(MailAccount account, String folder, String message) {
    }

    public void synchronizeMailboxStarted(MailAccount account, String folder) {
    }

    public void synchronizeMailboxHeadersStarted(MailAccount account, String folder) {
    }

    /**
     * completed and total are plain counts, so progress is completed / total; with total 0, that
     * int division throws ArithmeticException.
     */
    public void synchronizeMailboxHeadersProgress(MailAccount account, String folder, int completed, int total) {
    }

    public void synchronizeMailboxHeadersFinished(MailAccount account, String folder, int totalMessagesInMailbox, int numNewMessages) {
    }

    public void synchronizeMailboxProgress(MailAccount account, String folder, int completed, int total) {
    }

    public void synchronizeMailboxNewMessage(MailAccount account, String folder, Message message) {
    }

    public void synchronizeMailboxAddOrUpdateMessage(MailAccount account, String folder, Message message) {
    }

    public void synchronizeMailboxRemovedMessage(MailAccount account, String folder, Message message) {
    }

    public void synchronizeMailboxFinished(MailAccount account, String folder, int totalMessagesInMailbox, int numNewMessages) {
    }

    public void synchronizeMailboxFailed(MailAccount account, String folder, String message) {
    }

    public void loadMessageForViewStarted(MailAccount account, String folder, String uid) {
    }

    public void loadMessageForViewHeadersAvailable(MailAccount account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewBodyAvailable(MailAccount account, String folder, String uid, Message message) {
    }

    /**
     * Only the finished step gives a LocalMessage; the headers and body steps give Message, and
     * failure gives a Throwable instead of the String reason that other failure callbacks take.
     */
    public void loadMessageForViewFinished(MailAccount account, String folder, String uid, LocalMessage message) {
    }

    public void loadMessageForViewFailed(MailAccount account, String folder, String uid, Throwable t) {
    }

    public void messageViewFinished() {
    }

    /**
     * The mail-check callbacks are the only ones here that receive a Context.
     */
    public void checkMailStarted(Context context, MailAccount account) {
    }

    public void checkMailFinished(Context context, MailAccount account) {
    }

    public void checkMailFailed(Context context, MailAccount account, String reason) {
    }

    public void sendPendingMessagesStarted(MailAccount account) {
    }

    public void sendPendingMessagesCompleted(MailAccount account) {
    }

    public void sendPendingMessagesFailed(MailAccount account) {
    }

    public void emptyTrashCompleted(MailAccount account) {
    }

    public void folderStatusChanged(MailAccount account, String folderName, int unreadMessageCount) {
    }

    public void systemStatusChanged() {
    }

    public void messageDeleted(MailAccount account, String folder, Message message) {
    }

    public void messageUidChanged(MailAccount account, String folder, String oldUid, String newUid) {
    }

    public void setPushActive(MailAccount account, String folderName, boolean enabled) {
    }

    public void loadAttachmentFinished(MailAccount account, Message message, Part part) {
    }

    public void loadAttachmentFailed(MailAccount account, Message message, Part part, String reason) {
    }

    public void pendingCommandStarted(MailAccount account, String commandTitle) {
    }

    public void pendingCommandsProcessing(MailAccount account) {
    }

    public void pendingCommandCompleted(MailAccount account, String commandTitle) {
    }

    public void pendingCommandsFinished(MailAccount account) {
    }

    /**
     * The remote search callbacks name a folder but no account; numDone and numTotal report
     * progress, and extraResults carries a list of Message alongside numResults and maxResults.
     */
    public void remoteSearchStarted(String folder) {  /* do nothing */ }

    public void remoteSearchAddMessage(String folder, Message message, int numDone, int numTotal) {  /* do nothing */ }

    public void remoteSearchFinished(String folder, int numResults, int maxResults, List<Message> extraResults) {  /* do nothing */ }


    public void enableProgressIndicator(boolean enable) {
    }

    public void controllerCommandCompleted(boolean moreCommandsToRun) {

    }

    public void remoteSearchFailed(String folder, String err) {
    }

    public void remoteSearchServerQueryComplete(String folderName, int numResults, int maxResults) {
    }

}
