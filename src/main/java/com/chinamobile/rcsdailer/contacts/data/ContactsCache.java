/*
 * Holds an app-wide snapshot of the contacts: a sorted ContactList, a list of starred copies, and
 * two maps that lead from a phone number, or from its min-match form, to a contact. cacheData
 * loads everything through ContactAccessor, builds new structures locally and swaps them in under
 * locks; a background task then compares raw contact version tables and clears the photo of a
 * changed contact. The add and delete methods patch the lists and maps in place and call
 * notifyListener, and the delete methods also write to the contacts provider. Most methods guard
 * the two lists with the mContactListCache lock and both maps with the mContactsHash lock.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.util.Log;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.observer.CallLogsObserver;
import com.chinamobile.rcsdailer.contacts.observer.ContactsObserver;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;
import com.chinamobile.rcsdailer.contacts.utils.PhoneNumUtilsEx;
import com.welravio.rcsdailer.util.LogF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ContactsCache extends CacheLoader<ArrayList<?>> {

    private static final String TAG = ContactsCache.class.getSimpleName();

    /**
     * Raw id to version table from the previous load; it stays null until the first background
     * task after cacheData stores one.
     */
    private Hashtable<Integer, Integer> rawIdVersionHashtablePre;

    private static ContactsCache mContactsCache;

    /**
     * Double-checked creation under the class lock. ContactsObserver must already exist, or a
     * NullPointerException is thrown; otherwise it is registered with the new cache.
     */
    public static void init(Context context) {
        if (mContactsCache == null) {
            synchronized (ContactsCache.class) {
                if (mContactsCache == null) {
                    mContactsCache = new ContactsCache(context);
                    ContactsObserver observer = ContactsObserver.getObserver();
                    CallLogsObserver.getObserver();
                    if (observer == null) {
                        throw new NullPointerException("Are you init Contacts Observer in App ?");
                    }
                    registerObserver(observer, mContactsCache);
                }
            }
        }
    }

    /**
     * Creates the instance on first use with the application context.
     */
    public static ContactsCache getInstance() {
        if (mContactsCache == null) {
            init(App.getAppContext());
        }
        return mContactsCache;
    }

    /**
     * Number as stored, mapped to the first contact that claimed it.
     */
    private HashMap<String, SimpleContact> mContactsHash = new HashMap<String, SimpleContact>();
    /**
     * Min-match form from PhoneNumUtilsEx, mapped to the first contact that claimed it;
     * searchContactByNumber uses it as a fallback key when the exact number is not found.
     */
    private HashMap<String, SimpleContact> mContactsHashMinMatch = new HashMap<String, SimpleContact>();
    private final ContactList mContactListCache = new ContactList();
    private final ContactList mStarredContactListCache = new ContactList();

    private ContactsCache(Context context) {
        mContext = context;
    }
    /**
     * True while cacheData runs and until the first load finishes; read through isUnLoaded().
     */
    private boolean isUnLoaded = true;
    /**
     * Set by the background task in cacheData; true when a changed or removed raw id was found.
     */
    private boolean isDataChanged = true;

    /**
     * An existing entry is never overwritten, so when two contacts share a number the one added
     * first keeps it in both maps.
     */
    private void addSimpleContactToHashMap(SimpleContact contact,
            HashMap<String, SimpleContact> contactsHash,
            HashMap<String, SimpleContact> contactsHashMinMatch) {
        List<PhoneKind> addressList = contact.getAddressList();
        for (PhoneKind address : addressList) {
            String strDigits = address.getNumber();
            SimpleContact contactInfo = contactsHash.get(strDigits);
            if (contactInfo == null) {
                contactsHash.put(strDigits, contact);
            }
            strDigits = PhoneNumUtilsEx.getMinMatchNumber(address.getNumber());
            SimpleContact contactInfo1 = contactsHashMinMatch.get(strDigits);
            if (contactInfo1 == null) {
                contactsHashMinMatch.put(strDigits, contact);
            }

        }
    }

    @Override
    public void cacheData() {
        LogF.e(TAG, "start refresh contacts cache data!");
        // Marks loading as in progress; isUnLoaded() returns true until the swap below has
        // finished.
        isUnLoaded = true;
        long all = SystemClock.uptimeMillis();
        Hashtable<Integer, SimpleContact> cache = ContactAccessor.getInstance().loadContactList();
        long startTime = SystemClock.uptimeMillis();

        Iterator<SimpleContact> iterator = cache.values().iterator();
        // Since isDisplayEmptyNumber and hasType are both true, each loaded contact goes into the
        // list and maps whether or not it has a number.
        boolean isDisplayEmptyNumber = true;

        HashMap<String, SimpleContact> contactsHash = new HashMap<String, SimpleContact>();
        HashMap<String, SimpleContact> contactsHashMinMatch = new HashMap<String, SimpleContact>();

        ContactList contactListCache = new ContactList();
        while (iterator.hasNext()) {
            SimpleContact contact = iterator.next();
            boolean hasNumber = contact.isHasAddress();
            boolean hasType = true;
 
            if (isDisplayEmptyNumber && hasType) {
                contactListCache.add(contact);
                addSimpleContactToHashMap(contact, contactsHash, contactsHashMinMatch);
            } else if (!isDisplayEmptyNumber && hasType) {
                if (hasNumber) {
                    contactListCache.add(contact);
                    addSimpleContactToHashMap(contact, contactsHash, contactsHashMinMatch);
                }
            }
            filterMainPhone(contact);
        }
        long durationMillis = SystemClock.uptimeMillis() - startTime;
        LogF.e(TAG, "contacts account filter time: " + durationMillis + " ms");
        startTime = SystemClock.uptimeMillis();
        // New data is built outside the locks and only copied in under them, so readers wait only
        // for the copy, sort and cache build. The starred list is derived from the sorted list
        // inside the same lock.
        synchronized (mContactListCache) {
            mContactListCache.clear();
            mContactListCache.addAll(contactListCache);
            contactListCache.clear();
            mContactListCache.sortAndCreateCache();
            mStarredContactListCache.clear();
            mStarredContactListCache.addAll(mContactListCache.getStarredContactList());
        }
        // Both maps are replaced under the single mContactsHash lock, which searchContactByNumber
        // also takes.
        synchronized (mContactsHash) {
            mContactsHash.clear();
            mContactsHash.putAll(contactsHash);
            contactsHash.clear();
            mContactsHashMinMatch.clear();
            mContactsHashMinMatch.putAll(contactsHashMinMatch);
            contactsHashMinMatch.clear();
        }
        durationMillis = SystemClock.uptimeMillis() - startTime;
        LogF.e(TAG, "contact list sort time: " + durationMillis + " ms");
        LogF.e(TAG, "contacts cache size:" + cache.size());
        LogF.e(TAG, "load contact list all time: " + (SystemClock.uptimeMillis() - all) + " ms");
        isUnLoaded = false;
        // Runs on App.mExecutor. The first run only records the version table; later runs compare
        // the new table with it. A changed or removed raw id has its photo cleared from
        // ContactPhotoLoader and sets isDataChanged, and the call log change flag is reset when it
        // was set.
        App.mExecutor.execute(new Runnable() {

            @Override
            public void run() {
                if (rawIdVersionHashtablePre == null) {
                    rawIdVersionHashtablePre = ContactAccessor.getInstance()
                            .loadRawIdVersionTable();
                } else {

                    int rawid = findModifiedContact(ContactAccessor.getInstance()
                            .loadRawIdVersionTable());
                    Log.e("rcs", "rawid:::::::" + rawid);
                    if (rawid != -1) {
                        if (CallLogsObserver.getObserver().isCallLogsChange()) {
                            CallLogsObserver.isCallLogsChange = false;
                            ContactPhotoLoader.getInstance().clear(rawid);
                        } else {
                            ContactPhotoLoader.getInstance().clear(rawid);
                        }
                        isDataChanged = true;
                    } else {
                        isDataChanged = false;
                    }
                }
            }
        });
    }

    /**
     * Returns true on every call; the isDataChanged field is not read here.
     */
    @Override
    protected boolean isDataChanged() {
        return true;
    }

    /**
     * 比较新旧版本表，返回被删除或版本变化的rawId，没有则返回-1；之后以新表替换旧表
     */
    private int findModifiedContact(
                Hashtable<Integer, Integer> rawIdVersionHashtablePost) {
        long startTime = SystemClock.uptimeMillis();
        // If either table is null, returns -1 and leaves the stored table as it is.
        if (rawIdVersionHashtablePre == null || rawIdVersionHashtablePost == null) {
            return -1;
        }
        Set<Integer> keyset = rawIdVersionHashtablePre.keySet();
        int rawid = -1;
        // Scans only when the old table has at least as many entries as the new one, so a load
        // that only adds raw ids gives -1. Example: old {5:1, 7:2} with new {5:1, 7:3} gives 7,
        // while new {5:1, 7:2, 9:1} gives -1. Among several changes, only the first met in key
        // iteration order is returned.
        if (rawIdVersionHashtablePre.size() >= rawIdVersionHashtablePost.size()) {
            for (Integer i : keyset) {
                if (!rawIdVersionHashtablePost.containsKey(i)) {
                    rawid = i;
                    break;
                } else {
                    int v2 = rawIdVersionHashtablePost.get(i);
                    int v1 = rawIdVersionHashtablePre.get(i);
                    if (v2 != v1) {
                        rawid = i;
                        break;
                    }
                }
            }
        }
        // Once both tables are non-null, the new table becomes the baseline for the next
        // comparison.
        rawIdVersionHashtablePre.clear();
        rawIdVersionHashtablePre = null;
        rawIdVersionHashtablePre = rawIdVersionHashtablePost;
        long endTime = SystemClock.uptimeMillis();
        return rawid;
    }

    /**
     * A contact with exactly one number has that number's major flag cleared; contacts with more
     * numbers are left as they are.
     */
    private void filterMainPhone(SimpleContact contact) {

        if (contact != null && contact.getAddressCount() == 1) {
            contact.getAddress(0).setMajor(false);
        }
    }

    /**
     * Returns a copy whose maps are copied too, so the caller can sort or edit it without touching
     * the cache; the contact objects are still shared.
     */
    public ContactList getContactList() {
        ContactList contactList = new ContactList();
        synchronized (mContactListCache) {
            contactList.CopyFromContactList(mContactListCache);
        }
        return contactList;
    }

    public SimpleContact searchContactByRawId(int rawId) {
        synchronized (mContactListCache) {
            return mContactListCache.getByRawId(rawId);
        }
    }

    /**
     * Returns the live list itself, not a copy, without taking its lock.
     */
    public ContactList getContactListCache() {
        return mContactListCache;
    }

    /**
     * Tries the exact number first, then its min-match form; returns null when neither map has an
     * entry.
     */
    public SimpleContact searchContactByNumber(String number) {
        SimpleContact contact = null;
        synchronized (mContactsHash) {
            contact = mContactsHash.get(number);
        }
        if (contact == null) {
            String strDigits = PhoneNumUtilsEx.getMinMatchNumber(number);
            synchronized (mContactsHash) {
                contact = mContactsHashMinMatch.get(strDigits);
            }
        }
        return contact;
    }

    /**
     * If the cache was filled before, nextRefresh(false) is called before patching. addContact
     * merges by raw id and re-sorts, and a starred contact gets a type 2 copy in the starred list
     * unless its raw id is already there. Its numbers are then added to both maps without
     * replacing existing entries.
     */
    public void addSimpleContact(SimpleContact contact) {
        LogF.d(TAG, "add contact into cache : " + contact.getNumber() 
                    + "," + contact.getName());
        if (!mContactListCache.isEmpty()) { // 缓存使用过，需要重新获取缓存信息
            nextRefresh(false);
        }
        synchronized (mContactListCache) {
            mContactListCache.addContact(contact);
            if (contact.getStarred() == 1) {
                if (mStarredContactListCache.getByRawId((int) contact.getRawId()) == null) {
                    // 构建新的收藏联系人
                    SimpleContact tempContact = new SimpleContact();
                    tempContact.fill(contact);
                    tempContact.setContactType(2);
                    mStarredContactListCache.add(tempContact);
                }
            }
        }
        synchronized (mContactsHash) {
            addSimpleContactToHashMap(contact, mContactsHash, mContactsHashMinMatch);
        }
        notifyListener(true);
    }

    /**
     * Adds a type 2 copy only when the raw id is not yet in the starred list, and the starred list
     * is not re-sorted. This method locks the starred list itself rather than mContactListCache.
     */
    public void addStarContact(SimpleContact contact) {
        synchronized (mStarredContactListCache) {
            if (mStarredContactListCache.getByRawId((int) contact.getRawId()) == null) {
                // 构建新的收藏联系人
                SimpleContact tempContact = new SimpleContact();
                tempContact.fill(contact);
                tempContact.setContactType(2);
                mStarredContactListCache.add(tempContact);
            }
        }
        notifyListener(true);
    }

    /**
     * Removes the raw ids from both in-memory lists first, then deletes them through
     * ContactAccessor, notifies listeners, calls forceRefresh and returns the accessor's result.
     */
    public int deleteContacts(ContentResolver contentResolver, List<Integer> rawIds) {
        nextRefresh(false); // 缓存使用过，需要重新获取缓存信息
        synchronized (mContactListCache) {
            mContactListCache.deleteContacts(rawIds);
            mStarredContactListCache.deleteContacts(rawIds);
        }
        int result = ContactAccessor.getInstance().deleteContacts(rawIds);
        notifyListener(true);
        forceRefresh();
        return result;
    }

    public void deleteContactHash(String phone) {
        synchronized(mContactsHash) {
            mContactsHash.remove(phone);
        }
        synchronized(mContactsHashMinMatch) {
            // Removes the entry keyed by the min-match form of the phone.
            mContactsHashMinMatch.remove(PhoneNumUtilsEx.getMinMatchNumber(phone));
        }
    }

    /**
     * Gives the same copy as getContactList, for CacheLoader.
     */
    @Override
    public ArrayList<?> getDataList() {
        ContactList contactList = new ContactList();
        synchronized (mContactListCache) {
            contactList.CopyFromContactList(mContactListCache);
        }
        return contactList;
    }

    /**
     * Empties both lists; the number maps are left as they are.
     */
    @Override
    public void clearCache() {
        synchronized (mContactListCache) {
            mContactListCache.clear();
            mStarredContactListCache.clear();
        }
    }

    /**
     * Reads the starred list under mContactListCache, the lock cacheData uses when it rebuilds
     * that list.
     */
    public int getStarredContactListSize() {
        synchronized (mContactListCache) {
            return mStarredContactListCache.size();
        }
    }

    public ContactList getStarredContacts() {
        ContactList contactList = new ContactList();
        synchronized (mStarredContactListCache) {
            contactList.CopyFromContactList(mStarredContactListCache);
        }
        return contactList;
    }

    /**
     * The starred type 2 copies come first, followed by every contact, so a starred contact
     * appears twice. The result has no maps, so its id lookups scan.
     */
    public ContactList getGoodContactList() {
        ContactList contactList = new ContactList();
        synchronized (mContactListCache) {
            contactList.addAll(mStarredContactListCache);
            contactList.addAll(mContactListCache);
        }
        return contactList;
    }

    public boolean isUnLoaded() {
        return isUnLoaded;
    }

    /**
     * Rebuilds the starred list from a fresh copy of the main list, dropping copies added earlier
     * by addStarContact.
     */
    public void updateStarredContactList() {
        mStarredContactListCache.clear();
        mStarredContactListCache.addAll(getContactList().getStarredContactList());
    }

    /**
     * Works like deleteContacts, but the rows are removed through reContact instead of
     * ContactAccessor and no count is returned.
     */
    public void deleteContactsByRepeat(ContentResolver cr, List<Integer> rawIds) {
        nextRefresh(false); // 缓存使用过，需要重新获取缓存信息
        synchronized (mContactListCache) {
            mContactListCache.deleteContacts(rawIds);
            mStarredContactListCache.deleteContacts(rawIds);
        }
        reContact(cr, rawIds);
        notifyListener(true);
        forceRefresh();
    }

    /**
     * Deletes each raw contact by URI in batches. A batch is applied once it holds 51 operations,
     * and the rest goes at the end, which can be an empty batch. A failed batch is printed and
     * dropped while the loop goes on, so some ids can remain in the provider; withYieldAllowed
     * lets the provider yield between operations.
     */
    public static void reContact(ContentResolver cr, List<Integer> dirty) {

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        for (int i = 0; i < dirty.size(); i++) {
            ops.add(ContentProviderOperation.newDelete(
                    addCallerIsSyncAdapterParameter(ContentUris.withAppendedId(
                            ContactsContract.RawContacts.CONTENT_URI, dirty.get(i)))).withYieldAllowed(true)
                    .build());
            if (ops.size() > 50) {
                try {
                    cr.applyBatch(ContactsContract.AUTHORITY, ops);
                } catch (Exception e) {

                    e.printStackTrace();
                } finally {
                    ops.clear();
                }
            }
        }
        try {
            cr.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ops.clear();
        }
    }

    /**
     * With CALLER_IS_SYNCADAPTER set to true, the contacts provider removes the raw contacts
     * outright instead of only marking them deleted for sync.
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
    }
}
