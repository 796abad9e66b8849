package com.evrerel.ercs.k9mail_library.mail.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalStore;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.yqx.mail.account.BaseAccount;

import java.util.UUID;

/** One mail account: its address, its servers (as store and transport URIs) and its special folders. */
public class MailAccount implements BaseAccount {
    private final Context mContext;
    private final String mUuid;
    private String mEmail;
    private String mName;
    private String mDescription;
    private String mStoreUri;
    private String mTransportUri;
    private String mInboxFolderName;
    private String mDraftsFolderName;
    private String mSentFolderName;
    private String mTrashFolderName;
    private String mSpamFolderName;
    private String mArchiveFolderName;
    private String mOutboxFolderName;
    private String mStarFolderName;

    public MailAccount(Context context) {
        mContext = context;
        mUuid = UUID.randomUUID().toString();
        mInboxFolderName = "INBOX";
        mDraftsFolderName = "Drafts";
        mSentFolderName = "Sent";
        mTrashFolderName = "Trash";
        mSpamFolderName = "Junk";
        mArchiveFolderName = "Archive";
        mOutboxFolderName = "OUTBOX";
        mStarFolderName = "Starred";
    }

    public MailAccount(Preferences preferences, String uuid) {
        mContext = preferences.getApplicationContext();
        mUuid = uuid;
        SharedPreferences s = preferences.getStorage();
        mEmail = s.getString(key("email"), null);
        mName = s.getString(key("name"), null);
        mDescription = s.getString(key("description"), null);
        mStoreUri = s.getString(key("storeUri"), null);
        mTransportUri = s.getString(key("transportUri"), null);
        mInboxFolderName = s.getString(key("inboxFolderName"), "INBOX");
        mDraftsFolderName = s.getString(key("draftsFolderName"), "Drafts");
        mSentFolderName = s.getString(key("sentFolderName"), "Sent");
        mTrashFolderName = s.getString(key("trashFolderName"), "Trash");
        mSpamFolderName = s.getString(key("spamFolderName"), "Junk");
        mArchiveFolderName = s.getString(key("archiveFolderName"), "Archive");
        mOutboxFolderName = s.getString(key("outboxFolderName"), "OUTBOX");
        mStarFolderName = s.getString(key("starFolderName"), "Starred");
    }

    private String key(String name) {
        return mUuid + "." + name;
    }

    /** Writes the settings and adds the account to the list. */
    public synchronized void save(Preferences preferences) {
        preferences.getStorage().edit()
                .putString(key("email"), mEmail)
                .putString(key("name"), mName)
                .putString(key("description"), mDescription)
                .putString(key("storeUri"), mStoreUri)
                .putString(key("transportUri"), mTransportUri)
                .putString(key("inboxFolderName"), mInboxFolderName)
                .putString(key("draftsFolderName"), mDraftsFolderName)
                .putString(key("sentFolderName"), mSentFolderName)
                .putString(key("trashFolderName"), mTrashFolderName)
                .putString(key("spamFolderName"), mSpamFolderName)
                .putString(key("archiveFolderName"), mArchiveFolderName)
                .putString(key("outboxFolderName"), mOutboxFolderName)
                .putString(key("starFolderName"), mStarFolderName)
                .commit();
        preferences.addAccountUuid(mUuid);
    }

    public RemoteStore getRemoteStore() throws MessagingException {
        return RemoteStore.getInstance(mStoreUri);
    }

    public LocalStore getLocalStore() {
        return LocalStore.getInstance(this, mContext);
    }

    /** A folder that mails may be moved to: not the drafts, the outbox or the starred view. */
    public boolean isMoveableFolders(String folderName) {
        return folderName != null && !folderName.equals(mDraftsFolderName) && !folderName.equals(mOutboxFolderName)
                && !folderName.equalsIgnoreCase(mStarFolderName);
    }

    /** A folder that mails of selfName may be moved to. */
    public boolean isMoveableFolders(String selfName, String folderName) {
        return isMoveableFolders(folderName) && !folderName.equals(selfName);
    }

    @Override
    public String getUuid() {
        return mUuid;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public void setDescription(String description) {
        mDescription = description;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getStoreUri() {
        return mStoreUri;
    }

    public void setStoreUri(String storeUri) {
        mStoreUri = storeUri;
    }

    public String getTransportUri() {
        return mTransportUri;
    }

    public void setTransportUri(String transportUri) {
        mTransportUri = transportUri;
    }

    public String getInboxFolderName() {
        return mInboxFolderName;
    }

    public String getDraftsFolderName() {
        return mDraftsFolderName;
    }

    public void setDraftsFolderName(String name) {
        mDraftsFolderName = name;
    }

    public String getSentFolderName() {
        return mSentFolderName;
    }

    public void setSentFolderName(String name) {
        mSentFolderName = name;
    }

    public String getTrashFolderName() {
        return mTrashFolderName;
    }

    public void setTrashFolderName(String name) {
        mTrashFolderName = name;
    }

    public String getSpamFolderName() {
        return mSpamFolderName;
    }

    public void setSpamFolderName(String name) {
        mSpamFolderName = name;
    }

    public String getArchiveFolderName() {
        return mArchiveFolderName;
    }

    public String getOutboxFolderName() {
        return mOutboxFolderName;
    }

    public String getStarFolderName() {
        return mStarFolderName;
    }
}
