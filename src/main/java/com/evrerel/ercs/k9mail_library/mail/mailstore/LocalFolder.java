package com.evrerel.ercs.k9mail_library.mail.mailstore;

import com.evrerel.ercs.k9mail_library.Address;
import com.evrerel.ercs.k9mail_library.Flag;
import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.Message;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.internet.MimeMessage;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.dao.FoldersDao;
import com.evrerel.ercs.tech.db.dao.MailMessagesDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/** A folder of the local store: one row of folders and its rows of mail_messages. */
public class LocalFolder extends Folder {
    private final LocalStore mStore;
    private final String mName;
    private Integer mFolderId;

    LocalFolder(LocalStore store, String name) {
        mStore = store;
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    public LocalStore getStore() {
        return mStore;
    }

    /** Finds the folder's row, creating it the first time. */
    @Override
    public void open(int mode) throws MessagingException {
        FoldersDao dao = mStore.folderDao();
        List<Folders> rows = dao.queryBuilder().where(FoldersDao.Properties.Name.eq(mName),
                FoldersDao.Properties.Uuid.eq(mStore.getAccount().getUuid())).list();
        Folders row;
        if (rows.isEmpty()) {
            row = new Folders();
            row.setName(mName);
            row.setUuid(mStore.getAccount().getUuid());
            row.setLast_updated(0);
            row.setUnread_count(0);
            row.setFlagged_count(0);
            row.setVisible_limit(0);
            dao.insert(row);
        } else {
            row = rows.get(0);
        }
        mFolderId = row.getId();
        mLastUpdate = row.getLast_updated() == null ? 0 : row.getLast_updated() * 1000L;
        mStatus = row.getStatus();
    }

    @Override
    public void close() {
    }

    public int getId() throws MessagingException {
        if (mFolderId == null) {
            open(OPEN_MODE_RW);
        }
        return mFolderId;
    }

    private Folders row() throws MessagingException {
        return mStore.folderDao().load(getId());
    }

    /** How many messages the screens show: grows as the user loads more. */
    public int getVisibleLimit() throws MessagingException {
        Integer limit = row().getVisible_limit();
        return limit == null ? 0 : limit;
    }

    public void setVisibleLimit(int limit) throws MessagingException {
        Folders row = row();
        row.setVisible_limit(limit);
        mStore.folderDao().update(row);
    }

    public void setLastChecked(long time, String status) throws MessagingException {
        Folders row = row();
        row.setLast_updated((int) (time / 1000));
        row.setStatus(status);
        row.setUnread_count(getUnreadMessageCount());
        mStore.folderDao().update(row);
        mLastUpdate = time;
        mStatus = status;
    }

    private QueryBuilder<MailMessages> query() throws MessagingException {
        return mStore.messageDao().queryBuilder().where(MailMessagesDao.Properties.Folder_id.eq(getId()),
                MailMessagesDao.Properties.Uid.isNotNull());
    }

    @Override
    public int getMessageCount() throws MessagingException {
        return (int) query().buildCount().count();
    }

    @Override
    public int getUnreadMessageCount() throws MessagingException {
        return (int) query().where(MailMessagesDao.Properties.Read.eq(0)).buildCount().count();
    }

    /**
     * The rows of the folder's mails for the list screens, ordered by the given column (date when
     * null), newest first unless ascending, at most limit of them (all when limit is 0 or less).
     */
    public List<MailMessages> getMailMessages(String orderColumn, boolean ascending, int limit)
            throws MessagingException {
        QueryBuilder<MailMessages> qb = query();
        String column = orderColumn != null ? orderColumn : MailMessagesDao.Properties.Date.columnName;
        qb.orderRaw(column + (ascending ? " ASC" : " DESC"));
        if (limit > 0) {
            qb.limit(limit);
        }
        return qb.list();
    }

    /** The message with this uid in this folder, or null. */
    public LocalMessage getMessage(String uid) throws MessagingException {
        MailMessages row = findRow(uid);
        return row == null ? null : new LocalMessage(this, row);
    }

    public List<LocalMessage> getMessages() throws MessagingException {
        List<LocalMessage> messages = new ArrayList<>();
        for (MailMessages row : query().list()) {
            messages.add(new LocalMessage(this, row));
        }
        return messages;
    }

    public Set<String> getUids() throws MessagingException {
        Set<String> uids = new HashSet<>();
        for (MailMessages row : query().list()) {
            uids.add(row.getUid());
        }
        return uids;
    }

    private MailMessages findRow(String uid) throws MessagingException {
        List<MailMessages> rows = query().where(MailMessagesDao.Properties.Uid.eq(uid)).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Stores a message from the server: its envelope and flags, and with full set also its whole
     * content (file, preview, html body, attachment count). Returns the stored message.
     */
    public LocalMessage storeMessage(MimeMessage message, boolean full) throws MessagingException {
        MailMessagesDao dao = mStore.messageDao();
        MailMessages row = findRow(message.getUid());
        boolean isNew = row == null;
        if (isNew) {
            row = new MailMessages();
            row.setFolder_id(getId());
            row.setUid(message.getUid());
            row.setUuid(mStore.getAccount().getUuid());
            row.setIs_task(0);
            row.setDeleted(0);
            row.setAttachment_count(0);
            row.setPreview("");
        }
        Date sent = message.getSentDate();
        row.setSubject(message.getSubject());
        row.setDate(sent != null ? sent.getTime() : System.currentTimeMillis());
        row.setInternal_date(row.getDate());
        row.setSender_list(Address.pack(message.getFrom()));
        row.setTo_list(Address.pack(message.getRecipients(Message.RecipientType.TO)));
        row.setCc_list(Address.pack(message.getRecipients(Message.RecipientType.CC)));
        row.setBcc_list(Address.pack(message.getRecipients(Message.RecipientType.BCC)));
        row.setMessage_id(message.getMessageId());
        row.setMime_type(message.getMimeType());
        Set<Flag> flags = message.getFlags();
        if (full) {
            writeFile(message, getId());
            MessageExtractor extracted = new MessageExtractor(message.getRootPart());
            row.setPreview(extracted.getPreview());
            row.setHtml_body(extracted.getHtml());
            row.setAttachment_count(extracted.getAttachments().size());
            flags.add(Flag.X_DOWNLOADED_FULL);
        } else if (!isNew) {
            flags.addAll(LocalMessage.storedFlags(row));
        }
        LocalMessage.writeFlags(row, flags);
        if (isNew) {
            dao.insert(row);
        } else {
            dao.update(row);
        }
        return new LocalMessage(this, row);
    }

    private void writeFile(MimeMessage message, int folderId) throws MessagingException {
        File file = mStore.getMessageFile(folderId, message.getUid());
        try (OutputStream out = new FileOutputStream(file)) {
            message.writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("cannot write " + file, e);
        }
    }

    File getMessageFile(String uid) throws MessagingException {
        return mStore.getMessageFile(getId(), uid);
    }

    /** Sets or clears one flag on the messages with these uids. */
    public void setFlags(Collection<String> uids, Flag flag, boolean value) throws MessagingException {
        MailMessagesDao dao = mStore.messageDao();
        for (String uid : uids) {
            MailMessages row = findRow(uid);
            if (row != null) {
                Set<Flag> flags = LocalMessage.storedFlags(row);
                if (value) {
                    flags.add(flag);
                } else {
                    flags.remove(flag);
                }
                LocalMessage.writeFlags(row, flags);
                dao.update(row);
            }
        }
    }

    /** Updates the server flags of a stored message, keeping the local X_ ones. */
    public void updateFlags(String uid, Set<Flag> serverFlags) throws MessagingException {
        MailMessages row = findRow(uid);
        if (row != null) {
            Set<Flag> flags = LocalMessage.storedFlags(row);
            for (Flag f : new Flag[]{Flag.SEEN, Flag.FLAGGED, Flag.ANSWERED, Flag.FORWARDED, Flag.DELETED, Flag.DRAFT}) {
                if (serverFlags.contains(f)) {
                    flags.add(f);
                } else {
                    flags.remove(f);
                }
            }
            LocalMessage.writeFlags(row, flags);
            mStore.messageDao().update(row);
        }
    }

    /** Removes the messages and their files. */
    public void destroyMessages(Collection<String> uids) throws MessagingException {
        MailMessagesDao dao = mStore.messageDao();
        for (String uid : uids) {
            MailMessages row = findRow(uid);
            if (row != null) {
                dao.delete(row);
                getMessageFile(uid).delete();
            }
        }
    }

    void delete() throws MessagingException {
        destroyMessages(getUids());
        mStore.folderDao().deleteByKey(getId());
    }
}
