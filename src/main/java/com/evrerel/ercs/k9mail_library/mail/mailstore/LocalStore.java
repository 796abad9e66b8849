package com.evrerel.ercs.k9mail_library.mail.mailstore;

import android.content.Context;
import android.os.Environment;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.dao.FoldersDao;
import com.evrerel.ercs.tech.db.dao.MailMessagesDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account's mail on the device: folders and message rows in the database (tables folders and
 * mail_messages), each downloaded message as a raw .eml file in the account's mail folder.
 */
public class LocalStore {
    /** One store per account (by uuid); cleared when the login switches corporation. */
    public static final Map<String, LocalStore> sLocalStores = new ConcurrentHashMap<>();

    private final MailAccount mAccount;
    private final Context mContext;

    private LocalStore(MailAccount account, Context context) {
        mAccount = account;
        mContext = context;
    }

    public static LocalStore getInstance(MailAccount account, Context context) {
        LocalStore store = sLocalStores.get(account.getUuid());
        if (store == null) {
            store = new LocalStore(account, context);
            sLocalStores.put(account.getUuid(), store);
        }
        return store;
    }

    public MailAccount getAccount() {
        return mAccount;
    }

    FoldersDao folderDao() throws MessagingException {
        try {
            return DbManager.getInstance().getDaoSession().getFoldersDao();
        } catch (RuntimeException e) {
            throw new MessagingException("mail database is not open", e);
        }
    }

    MailMessagesDao messageDao() throws MessagingException {
        try {
            return DbManager.getInstance().getDaoSession().getMailMessagesDao();
        } catch (RuntimeException e) {
            throw new MessagingException("mail database is not open", e);
        }
    }

    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    public LocalFolder getFolderById(long folderId) throws MessagingException {
        Folders row = folderDao().load((int) folderId);
        if (row == null) {
            throw new MessagingException("no folder " + folderId);
        }
        return new LocalFolder(this, row.getName());
    }

    public List<LocalFolder> getPersonalNamespaces() throws MessagingException {
        List<LocalFolder> folders = new ArrayList<>();
        for (Folders row : folderDao().queryBuilder().where(FoldersDao.Properties.Uuid.eq(mAccount.getUuid())).list()) {
            folders.add(new LocalFolder(this, row.getName()));
        }
        return folders;
    }

    /** Marks the mail of this folder as turned into a task (1) or not (0). */
    public void setTaskFlag(int folderId, String uid, int isTask) throws MessagingException {
        MailMessagesDao dao = messageDao();
        for (MailMessages row : dao.queryBuilder().where(MailMessagesDao.Properties.Folder_id.eq(folderId),
                MailMessagesDao.Properties.Uid.eq(uid)).list()) {
            row.setIs_task(isTask);
            dao.update(row);
        }
    }

    /** The folder that holds this account's downloaded messages and attachments. */
    public File getMailDir() {
        File base = mContext.getExternalFilesDir(Environment.DIRECTORY_ALARMS);
        if (base == null) {
            base = mContext.getFilesDir();
        }
        File dir = new File(base, mAccount.getUuid());
        dir.mkdirs();
        return dir;
    }

    File getMessageFile(int folderId, String uid) {
        return new File(getMailDir(), folderId + "_" + uid + ".eml");
    }

    /** The folder the attachments of one message are saved into. */
    public File getAttachmentDir(int folderId, String uid) {
        File dir = new File(getMailDir(), folderId + "_" + uid);
        dir.mkdirs();
        return dir;
    }

    /** Deletes the account's folders, messages and files. */
    public void delete() {
        try {
            for (LocalFolder folder : getPersonalNamespaces()) {
                folder.delete();
            }
        } catch (MessagingException e) {
            // no database: nothing stored
        }
        deleteFiles(getMailDir());
    }

    private static void deleteFiles(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteFiles(c);
            }
        }
        f.delete();
    }
}
