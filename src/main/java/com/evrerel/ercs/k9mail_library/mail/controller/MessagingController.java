/*
 * Process-wide controller that queues every mail operation on one background thread so they run
 * strictly in submission order. Each command gathers a snapshot of the registered listeners plus
 * an optional per-call listener. It opens the IMAP store, works through the remote and local
 * folders, and closes the store in a finally block. It then reports progress and results to those
 * listeners, or posts EventBus events for the list and operation screens.
 * synchronizeMailboxSynchronous is the shared sync core used by the sync, load-more and check-mail
 * commands. Its -1 return marks failure.
 */
package com.evrerel.ercs.k9mail_library.mail.controller;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.AuthenticationFailedException;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.k9mail_library.store.imap.ImapFolder;
import com.evrerel.ercs.k9mail_library.store.imap.ImapMessage;
import com.evrerel.ercs.k9mail_library.store.imap.ImapStore;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.app.event.mail.MailListChangeEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailMessageOperEvent;
import com.evrerel.ercs.yqx.app.event.mail.MailModifyPasswordEvent;
import com.evrerel.ercs.yqx.mail.notification.NotificationController;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the mail commands in the background, one after another: folder listing, mailbox sync,
 * downloads, flags, deletes, moves and sending. Results go to the listeners and, for the list
 * screens, out as events.
 */
public class MessagingController {
    private static final String TAG = "MessagingController";
    /** Mails of a folder kept in sync before the user loads more. */
    public static final int DEFAULT_VISIBLE_LIMIT = 15;
    /** Messages up to this size are downloaded whole during a sync. */
    private static final int MAX_SMALL_MESSAGE_SIZE = 32 * 1024;
    private static MessagingController instance;
    private final Context mContext;
    /**
     * A single worker thread means no two commands overlap. A sync and a delete on the same folder
     * can't interleave, but a long sync delays every command queued after it.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * A copy-on-write set lets screens add or remove listeners from the main thread while the
     * worker iterates, without locking.
     */
    private final Set<MessagingListener> mListeners = new CopyOnWriteArraySet<>();
    private MessagingListener mCheckMailListener;

    private MessagingController(Context context) {
        // The singleton lives as long as the process, so it keeps the application context when one
        // exists instead of the caller's context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so two threads calling first at the same moment can't build two controllers.
     * Later calls ignore the context they pass.
     */
    public static synchronized MessagingController getInstance(Context context) {
        if (instance == null) {
            instance = new MessagingController(context);
        }
        return instance;
    }

    public void addListener(MessagingListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(MessagingListener listener) {
        mListeners.remove(listener);
    }

    /** Registers the listener again so it hears the next commands. */
    public void refreshListener(MessagingListener listener) {
        // Adding to a set ignores a listener that is already present, so calling this repeatedly
        // never makes it hear events twice.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public MessagingListener getCheckMailListener() {
        return mCheckMailListener;
    }

    public void setCheckMailListener(MessagingListener listener) {
        // Replacing the check-mail listener unregisters the previous one, so at most one
        // registered listener comes from this setter.
        if (mCheckMailListener != null) {
            mListeners.remove(mCheckMailListener);
        }
        mCheckMailListener = listener;
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Returns a fresh snapshot, so a command keeps the same listeners for its whole run even if
     * others register meanwhile. An extra listener that is already registered appears only once
     * because the result is a set.
     */
    private Set<MessagingListener> listeners(MessagingListener extra) {
        Set<MessagingListener> all = new HashSet<>(mListeners);
        if (extra != null) {
            all.add(extra);
        }
        return all;
    }

    private void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** A refused password sends the user to the password screen. */
    private void reportFailure(MailAccount account, String what, Exception e) {
        MyLogger.getLogger(TAG).e(what + " failed: " + e.getMessage());
        // Only an authentication failure triggers MailModifyPasswordEvent, carrying the account's
        // uuid. Every other failure is just logged.
        if (e instanceof AuthenticationFailedException) {
            post(new MailModifyPasswordEvent(account.getUuid()));
        }
    }

    /** Reads the server's folders into the local store. */
    public void listFolders(final MailAccount account, final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (MessagingListener l : listeners(listener)) {
                    l.listFoldersStarted(account);
                }
                ImapStore store = null;
                try {
                    store = (ImapStore) account.getRemoteStore();
                    List<LocalFolder> folders = new ArrayList<>();
                    // Each server folder is matched by name to a local folder and opened
                    // read-write before it is handed to the listeners.
                    for (ImapFolder remote : store.getPersonalNamespaces()) {
                        LocalFolder local = account.getLocalStore().getFolder(remote.getName());
                        local.open(Folder.OPEN_MODE_RW);
                        folders.add(local);
                    }
                    for (MessagingListener l : listeners(listener)) {
                        // Each listener gets the folder list and then the finished call, back to
                        // back, before the next listener is called.
                        l.listFolders(account, folders);
                        l.listFoldersFinished(account);
                    }
                } catch (MessagingException e) {
                    reportFailure(account, "listFolders", e);
                    for (MessagingListener l : listeners(listener)) {
                        l.listFoldersFailed(account, e.getMessage());
                    }
                } finally {
                    // The store is null when getRemoteStore itself threw, so there is nothing to
                    // close in that case.
                    if (store != null) {
                        store.close();
                    }
                }
            }
        });
    }

    /** Syncs the folder's newest mails in the background; the list hears MailListChangeEvent(TYPE_LOAD_OVER). */
    public void synchronizeMailbox2(final MailAccount account, final String folder, final MessagingListener listener,
                                    Folder providedRemoteFolder, int startId, boolean notify) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int total = synchronizeMailboxSynchronous(account, folder, listener);
                // A failed sync returns -1. The event is clamped to 0 so the list never sees a
                // negative count.
                post(new MailListChangeEvent(MailListChangeEvent.TYPE_LOAD_OVER, Math.max(total, 0)));
            }
        });
    }

    /** Keeps count more of the folder's mails in sync, then syncs. */
    public void loadMoreMessages(final MailAccount account, final String folder, final MessagingListener listener,
                                 final int count) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LocalFolder local = account.getLocalStore().getFolder(folder);
                    local.open(Folder.OPEN_MODE_RW);
                    // A limit below the default is first raised to the default and then grows by
                    // count. For example, limit 0 with count 10 becomes 25, and limit 30 with
                    // count 10 becomes 40.
                    local.setVisibleLimit(Math.max(local.getVisibleLimit(), DEFAULT_VISIBLE_LIMIT) + count);
                } catch (MessagingException e) {
                    reportFailure(account, "loadMore", e);
                }
                // The sync runs even when the limit couldn't be raised, so the list still gets a
                // TYPE_LOAD_OVER event and stops waiting.
                int total = synchronizeMailboxSynchronous(account, folder, listener);
                post(new MailListChangeEvent(MailListChangeEvent.TYPE_LOAD_OVER, Math.max(total, 0)));
            }
        });
    }

    /**
     * Brings the local folder in line with the server for its newest visible-limit mails: new ones
     * are stored (small ones whole), flags are updated, and local mails the server no longer has
     * are removed. Returns the number of mails on the server, or -1 when the sync failed.
     */
    int synchronizeMailboxSynchronous(MailAccount account, String folder, MessagingListener listener) {
        // The snapshot is taken once, so the same listeners hear started, each new message, and
        // finished or failed.
        Set<MessagingListener> listeners = listeners(listener);
        for (MessagingListener l : listeners) {
            l.synchronizeMailboxStarted(account, folder);
        }
        LocalFolder local = null;
        ImapStore store = null;
        try {
            local = account.getLocalStore().getFolder(folder);
            local.open(Folder.OPEN_MODE_RW);
            int limit = local.getVisibleLimit();
            // A folder with no limit yet gets the default and keeps it, so later syncs and
            // loadMoreMessages start from 15.
            if (limit <= 0) {
                limit = DEFAULT_VISIBLE_LIMIT;
                local.setVisibleLimit(limit);
            }
            store = (ImapStore) account.getRemoteStore();
            ImapFolder remote = store.getFolder(folder);
            remote.open(Folder.OPEN_MODE_RW);
            int total = remote.getMessageCount();
            // Fetches the newest limit messages by sequence number. With 40 mails and limit 15
            // that is 26 to 40. With 10 mails the lower bound clamps to 1, giving 1 to 10.
            List<ImapMessage> messages = remote.getMessages(Math.max(1, total - limit + 1), total);
            Set<String> localUids = local.getUids();
            Set<String> remoteUids = new HashSet<>();
            int newMessages = 0;
            for (ImapMessage message : messages) {
                remoteUids.add(message.getUid());
                // A mail already stored locally only has its flags refreshed from the server. Its
                // body isn't fetched again.
                if (localUids.contains(message.getUid())) {
                    local.updateFlags(message.getUid(), message.getFlags());
                    continue;
                }
                // A size of -1 or any other negative value counts as not small, so such mails are
                // stored without a body. The flag passed to storeMessage is true exactly when
                // fetchBody ran.
                boolean small = message.getSize() >= 0 && message.getSize() <= MAX_SMALL_MESSAGE_SIZE;
                if (small) {
                    remote.fetchBody(message);
                }
                local.storeMessage(message, small);
                // Only new mails without SEEN count toward newMessages. checkMail uses that number
                // for its notification.
                if (!message.isSet(Flag.SEEN)) {
                    newMessages++;
                }
                for (MessagingListener l : listeners) {
                    l.synchronizeMailboxNewMessage(account, folder, message);
                }
            }
            List<String> gone = new ArrayList<>();
            for (String uid : localUids) {
                // Local mails older than the fetched window aren't in remoteUids, so each is
                // looked up on the server individually. Only uids the server no longer returns are
                // removed.
                if (!remoteUids.contains(uid) && remote.getMessage(uid) == null) {
                    gone.add(uid);
                }
            }
            local.destroyMessages(gone);
            remote.close();
            // A null error records a clean check. The failure path stores the exception message
            // instead.
            local.setLastChecked(System.currentTimeMillis(), null);
            for (MessagingListener l : listeners) {
                l.synchronizeMailboxFinished(account, folder, total, newMessages);
            }
            return total;
        } catch (MessagingException e) {
            reportFailure(account, "sync " + folder, e);
            if (local != null) {
                // Recording the failure time may fail as well. That second error is dropped so the
                // original failure is still reported to the listeners.
                try {
                    local.setLastChecked(System.currentTimeMillis(), e.getMessage());
                } catch (MessagingException ignored) {
                    // the database is gone too
                }
            }
            for (MessagingListener l : listeners) {
                l.synchronizeMailboxFailed(account, folder, e.getMessage());
            }
            // -1 is the failure signal: checkMail tests for a negative result, and the event
            // senders clamp it to 0.
            return -1;
        } finally {
            if (store != null) {
                store.close();
            }
        }
    }

    /** Sets or clears a flag on mails of the folder, here and then on the server. */
    public void setFlag2(final MailAccount account, final List<String> uids, final Flag flag, final boolean value,
                         final String folderName) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LocalFolder local = account.getLocalStore().getFolder(folderName);
                    local.open(Folder.OPEN_MODE_RW);
                    // The local flags change first and the screen is told via TYPE_FLAG before the
                    // server is contacted, so the list updates without waiting on the network.
                    local.setFlags(uids, flag, value);
                    post(new MailMessageOperEvent(MailMessageOperEvent.TYPE_FLAG));
                } catch (MessagingException e) {
                    reportFailure(account, "flag", e);
                    // If the local change failed, the server isn't touched either.
                    return;
                }
                ImapStore store = null;
                try {
                    store = (ImapStore) account.getRemoteStore();
                    ImapFolder remote = store.getFolder(folderName);
                    remote.setFlags(uids, flag, value);
                    remote.close();
                } catch (MessagingException e) {
                    // A server failure is only logged. The local flag change and the posted event
                    // stay as they are.
                    reportFailure(account, "flag on server", e);
                } finally {
                    if (store != null) {
                        store.close();
                    }
                }
            }
        });
    }

    /**
     * Deletes the mails: on the server they go to the trash folder (or are expunged when they are
     * in the trash already, or there is none), here they are removed.
     */
    public void deleteMessages(final List<LocalMessage> messages, final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                // Mails are grouped per account and folder, so each group costs one server
                // connection. A failing group sets ok to false but the remaining groups are still
                // processed.
                for (Map.Entry<LocalFolder, List<String>> entry : byFolder(messages).entrySet()) {
                    LocalFolder local = entry.getKey();
                    MailAccount account = local.getStore().getAccount();
                    ImapStore store = null;
                    try {
                        store = (ImapStore) account.getRemoteStore();
                        ImapFolder remote = store.getFolder(local.getName());
                        String trash = account.getTrashFolderName();
                        // Mails are moved to trash unless they are already in it or the server has
                        // no trash folder. In those cases they are deleted on the server directly.
                        if (!local.getName().equals(trash) && store.getFolder(trash).exists()) {
                            remote.moveMessages(entry.getValue(), trash);
                        } else {
                            remote.deleteMessages(entry.getValue());
                        }
                        remote.close();
                        // Local copies are removed only after the server call succeeded. A server
                        // failure leaves them in the list.
                        local.destroyMessages(entry.getValue());
                        for (MessagingListener l : listeners(listener)) {
                            // The unread count is read after the local removal, so listeners see
                            // the folder's new count.
                            l.folderStatusChanged(account, local.getName(), local.getUnreadMessageCount());
                        }
                    } catch (MessagingException e) {
                        ok = false;
                        reportFailure(account, "delete", e);
                    } finally {
                        if (store != null) {
                            store.close();
                        }
                    }
                }
                // One event is posted for the whole batch: TYPE_DELETE only if every folder group
                // succeeded, otherwise TYPE_ERROR.
                post(new MailMessageOperEvent(ok ? MailMessageOperEvent.TYPE_DELETE : MailMessageOperEvent.TYPE_ERROR));
            }
        });
    }

    /** Moves mails of one folder to another on the server and drops them here. */
    public void moveMessages(final MailAccount account, final String srcFolder, final List<LocalMessage> messages,
                             final String destFolder, final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ImapStore store = null;
                try {
                    List<String> uids = new ArrayList<>();
                    for (LocalMessage m : messages) {
                        // Null entries in the list are skipped rather than failing the move.
                        if (m != null) {
                            uids.add(m.getUid());
                        }
                    }
                    store = (ImapStore) account.getRemoteStore();
                    ImapFolder remote = store.getFolder(srcFolder);
                    remote.moveMessages(uids, destFolder);
                    remote.close();
                    LocalFolder local = account.getLocalStore().getFolder(srcFolder);
                    // Local removal happens only after the server move returned. A failure leaves
                    // the mails in place and posts TYPE_ERROR.
                    local.destroyMessages(uids);
                    post(new MailMessageOperEvent(MailMessageOperEvent.TYPE_MOVE));
                } catch (MessagingException e) {
                    reportFailure(account, "move", e);
                    post(new MailMessageOperEvent(MailMessageOperEvent.TYPE_ERROR));
                } finally {
                    if (store != null) {
                        store.close();
                    }
                }
            }
        });
    }

    /**
     * Groups message uids by owning account and folder name, keeping the order of first
     * appearance. For mails A in acc1/INBOX, B in acc1/Sent and C in acc1/INBOX, the result is
     * INBOX with A and C, then Sent with B.
     */
    private static Map<LocalFolder, List<String>> byFolder(List<LocalMessage> messages) {
        Map<String, LocalFolder> folders = new LinkedHashMap<>();
        Map<LocalFolder, List<String>> out = new LinkedHashMap<>();
        for (LocalMessage m : messages) {
            if (m == null) {
                continue;
            }
            // The account uuid is part of the key, so same-named folders of different accounts
            // stay separate. The first LocalFolder object seen for a key becomes the map key for
            // all of its mails.
            String key = m.getFolder().getStore().getAccount().getUuid() + "/" + m.getFolder().getName();
            LocalFolder folder = folders.get(key);
            if (folder == null) {
                folder = m.getFolder();
                folders.put(key, folder);
                out.put(folder, new ArrayList<String>());
            }
            out.get(folder).add(m.getUid());
        }
        return out;
    }

    /** Downloads the whole message and stores it; the listener hears loadMessageForViewFinished. */
    public void loadMessageForViewRemote(final MailAccount account, final String folder, final String uid,
                                         final MessagingListener listener, boolean loadPartialFromSearch,
                                         LocalMessage message) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadMessageForViewRemoteSynchronous(account, folder, uid, listener);
            }
        });
    }

    /** As above, with the folder given by its local id. */
    public void loadMessageForViewRemote(final MailAccount account, final int folderId, final String uid,
                                         final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the local id can't be resolved, listeners are told with a null folder
                    // name, because no name is known.
                    String folder = account.getLocalStore().getFolderById(folderId).getName();
                    loadMessageForViewRemoteSynchronous(account, folder, uid, listener);
                } catch (MessagingException e) {
                    for (MessagingListener l : listeners(listener)) {
                        l.loadMessageForViewFailed(account, null, uid, e);
                    }
                }
            }
        });
    }

    private void loadMessageForViewRemoteSynchronous(MailAccount account, String folder, String uid,
                                                     MessagingListener listener) {
        ImapStore store = null;
        try {
            for (MessagingListener l : listeners(listener)) {
                l.loadMessageForViewStarted(account, folder, uid);
            }
            store = (ImapStore) account.getRemoteStore();
            ImapFolder remote = store.getFolder(folder);
            ImapMessage message = remote.getMessage(uid);
            // A mail the server no longer returns is turned into a MessagingException, so it
            // follows the same failure path as a network error.
            if (message == null) {
                throw new MessagingException("the server no longer has message " + uid);
            }
            remote.fetchBody(message);
            remote.close();
            LocalFolder local = account.getLocalStore().getFolder(folder);
            local.open(Folder.OPEN_MODE_RW);
            // Stored as complete, and the returned LocalMessage is what the listeners receive for
            // display.
            LocalMessage stored = local.storeMessage(message, true);
            for (MessagingListener l : listeners(listener)) {
                l.loadMessageForViewFinished(account, folder, uid, stored);
            }
        } catch (MessagingException e) {
            reportFailure(account, "download " + uid, e);
            for (MessagingListener l : listeners(listener)) {
                l.loadMessageForViewFailed(account, folder, uid, e);
            }
        } finally {
            if (store != null) {
                store.close();
            }
        }
    }

    /**
     * Syncs the inbox of the account (of every account when null) and tells of new unread mail
     * with a notification.
     */
    public void checkMail(final Context context, final MailAccount account, boolean ignoreLastCheckedTime,
                          boolean useManualWakeLock, final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (MessagingListener l : listeners(listener)) {
                    l.checkMailStarted(context, account);
                }
                // A null account means every configured account is checked in turn.
                List<MailAccount> accounts = account != null ? Collections.singletonList(account)
                        : Preferences.getIntance(context).getAccounts();
                for (final MailAccount a : accounts) {
                    // A one-element array lets the anonymous listener write the new-mail count
                    // back to this loop.
                    final int[] newMail = {0};
                    // This counter replaces the caller's listener for the sync, so the caller only
                    // hears the check-mail callbacks. Registered listeners still hear the sync
                    // events.
                    MessagingListener counter = new MessagingListener() {
                        @Override
                        public void synchronizeMailboxFinished(MailAccount acc, String folder, int total, int numNew) {
                            newMail[0] = numNew;
                        }
                    };
                    if (synchronizeMailboxSynchronous(a, a.getInboxFolderName(), counter) < 0) {
                        for (MessagingListener l : listeners(listener)) {
                            l.checkMailFailed(context, a, "sync failed");
                        }
                        // A failed account is reported and skipped, and the remaining accounts are
                        // still checked.
                        continue;
                    }
                    // Notification and list refresh happen only when the sync found unread new
                    // mail. A sync with no new mail stays silent.
                    if (newMail[0] > 0) {
                        NotificationController.newMailNotification(context, a.getEmail(), newMail[0]);
                        post(new MailListChangeEvent());
                    }
                }
                for (MessagingListener l : listeners(listener)) {
                    // Passes the account as given, so it is null when all accounts were checked.
                    l.checkMailFinished(context, account);
                }
            }
        });
    }

    /** Sends the mail, then keeps a copy in the sent folder when the server has one. */
    public void sendMessage(final MailAccount account, final MimeMessage message, final MessagingListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Transport transport = null;
                try {
                    transport = Transport.getInstance(mContext, account);
                    transport.sendMessage(message);
                } catch (MessagingException e) {
                    reportFailure(account, "send", e);
                    for (MessagingListener l : listeners(listener)) {
                        l.sendPendingMessagesFailed(account);
                    }
                    // A failed send returns here, after the finally block has closed the
                    // transport, and no sent copy is made.
                    return;
                } finally {
                    if (transport != null) {
                        transport.close();
                    }
                }
                RemoteStore store = null;
                try {
                    store = account.getRemoteStore();
                    ImapFolder sent = ((ImapStore) store).getFolder(account.getSentFolderName());
                    if (sent.exists()) {
                        // The copy is added already marked SEEN so it doesn't show as unread in
                        // the sent folder.
                        sent.appendMessage(message, Flag.SEEN);
                    }
                } catch (MessagingException e) {
                    // Failing to store the copy is only logged. The send already succeeded, so
                    // completion is still reported below.
                    MyLogger.getLogger(TAG).e("no copy in the sent folder: " + e.getMessage());
                } finally {
                    if (store != null) {
                        store.close();
                    }
                }
                for (MessagingListener l : listeners(listener)) {
                    l.sendPendingMessagesCompleted(account);
                }
            }
        });
    }
}
