/*
 * Keeps one Preferences per process over a private shared preferences file and builds MailAccount
 * objects from the uuid list stored there. The list is a comma-joined string that is read again on
 * every call, so each method sees the latest commit. Removing an account shortens that list, drops
 * every key under the account's uuid prefix, and then deletes the account's local mail. Removing
 * all accounts also clears the whole file. Each call returns new MailAccount objects, never cached
 * ones.
 */
package com.evrerel.ercs.k9mail_library.mail.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * The mail accounts, kept in the shared preferences file "mail_accounts": the uuids in
 * "accountUuids" and each account's settings under "uuid.key".
 */
public class Preferences {
    private static final String ACCOUNT_UUIDS = "accountUuids";
    private static final String DEFAULT_ACCOUNT = "defaultAccountUuid";
    private static Preferences instance;
    private final Context mContext;
    private final SharedPreferences mStorage;

    private Preferences(Context context) {
        // The application context is kept when there is one, so the singleton does not hold on to
        // the caller's context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mStorage = mContext.getSharedPreferences("mail_accounts", Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getIntance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public SharedPreferences getStorage() {
        return mStorage;
    }

    private List<String> uuids() {
        List<String> uuids = new ArrayList<>();
        // An empty stored value splits into one empty string, and "a,,b" gives an empty middle
        // entry. Both are skipped, giving [] and [a, b].
        for (String uuid : mStorage.getString(ACCOUNT_UUIDS, "").split(",")) {
            if (!TextUtils.isEmpty(uuid)) {
                uuids.add(uuid);
            }
        }
        return uuids;
    }

    public synchronized List<MailAccount> getAccounts() {
        List<MailAccount> accounts = new ArrayList<>();
        for (String uuid : uuids()) {
            accounts.add(new MailAccount(this, uuid));
        }
        return accounts;
    }

    /** The saved account with this uuid, or null. */
    public synchronized MailAccount getAccount(String uuid) {
        // A uuid not in the saved list, including one removed by deleteAccount, gives null instead
        // of an account.
        return uuid != null && uuids().contains(uuid) ? new MailAccount(this, uuid) : null;
    }

    public synchronized MailAccount newAccount() {
        return new MailAccount(mContext);
    }

    /** The account chosen as default, else the first one, else null. */
    public synchronized MailAccount getDefaultAccount() {
        String uuid = getDefaultUuid();
        return uuid == null ? null : new MailAccount(this, uuid);
    }

    public synchronized String getDefaultUuid() {
        List<String> uuids = uuids();
        String uuid = mStorage.getString(DEFAULT_ACCOUNT, null);
        // A default that is no longer in the list is ignored, and the first saved uuid is used
        // instead.
        if (uuid != null && uuids.contains(uuid)) {
            return uuid;
        }
        return uuids.isEmpty() ? null : uuids.get(0);
    }

    public synchronized void setDefaultAccount(MailAccount account) {
        mStorage.edit().putString(DEFAULT_ACCOUNT, account.getUuid()).commit();
    }

    /** Adds the uuid to the account list; the account's own settings are written by MailAccount.save. */
    public synchronized void addAccountUuid(String uuid) {
        List<String> uuids = uuids();
        if (!uuids.contains(uuid)) {
            uuids.add(uuid);
            // A uuid already present leaves the file untouched, so the list never holds
            // duplicates. commit writes before returning.
            mStorage.edit().putString(ACCOUNT_UUIDS, TextUtils.join(",", uuids)).commit();
        }
    }

    public synchronized void deleteAccount(MailAccount account) {
        if (account == null) {
            return;
        }
        List<String> uuids = uuids();
        uuids.remove(account.getUuid());
        SharedPreferences.Editor editor = mStorage.edit().putString(ACCOUNT_UUIDS, TextUtils.join(",", uuids));
        // Every key starting with "<uuid>." is removed in the same commit as the shortened list.
        for (String key : mStorage.getAll().keySet()) {
            if (key.startsWith(account.getUuid() + ".")) {
                editor.remove(key);
            }
        }
        editor.commit();
        // The local store is deleted after the preferences commit, so the account's rows and files
        // go even though it has already left the list.
        account.getLocalStore().delete();
    }

    public synchronized void removeAllAccount() {
        for (MailAccount account : getAccounts()) {
            deleteAccount(account);
        }
        // clear also removes the default-account key and anything else left in the file.
        mStorage.edit().clear().commit();
    }

    /** Drops the downloaded mail of every account; the accounts stay. */
    public synchronized void clearMailData() {
        for (MailAccount account : getAccounts()) {
            account.getLocalStore().delete();
        }
    }

    /** Drops every mail account with its mail, and this instance, when the user leaves the team. */
    public void onDestroy() {
        removeAllAccount();
        // getIntance is static synchronized and so also locks Preferences.class. Taking that lock
        // here keeps this reset from interleaving with a creation.
        synchronized (Preferences.class) {
            instance = null;
        }
    }
}
