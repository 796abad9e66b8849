/*
 * Keeps a sorted list of contacts together with three lookup maps built from it: section index key
 * to first position, raw id to position, and contact id to position. sortAndCreateCache orders the
 * list with ContactUtils.ContactComparator, then createCache walks it once, marking section heads
 * on each contact and filling the maps. The maps therefore hold only until the list next changes.
 * Lookups by id use a map when it looks current and otherwise scan the list. addContact and
 * deleteContacts rebuild the maps themselves, and the search methods return new ContactList
 * instances that share the same contact objects.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.os.SystemClock;
import android.text.TextUtils;

import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactUtils;
import com.chinamobile.rcsdailer.contacts.utils.PhoneNumUtilsEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description: 联系人列表的缓存数据
 */
public class ContactList extends ArrayList<SimpleContact> {

    private static final long serialVersionUID = 1L;

    private static String TAG = "ContactList";

    private final boolean DEBUG = false;

    /**
     * Uppercased index key of each section head among type 0 contacts, mapped to that head's
     * position; only createCache fills it.
     */
    private final Map<String, Integer> mIndexCache = new HashMap<String, Integer>();
    /**
     * Raw contact id, narrowed to int, mapped to list position; when two contacts share a raw id
     * the later position wins.
     */
    private final Map<Integer, Integer> mRawIdPositionCache = new HashMap<Integer, Integer>();
    /**
     * Contact id, narrowed to int, mapped to list position; duplicates keep the later position as
     * above.
     */
    private final Map<Integer, Integer> mIDPositionCache = new HashMap<Integer, Integer>();

    private ContactUtils.ContactComparator mComparator = new ContactUtils.ContactComparator();
    private ContactAccessor mAccessor;

    public ContactList() {
        mAccessor = ContactAccessor.getInstance();
    }

    /**
     * 从另一个ContactList中拷贝所有缓存信息
     * 
     * @param list
     */
    public void CopyFromContactList(ContactList list) {
        // Replaces the contents and all three maps with those of list; addAll adds the same
        // SimpleContact references, so a change to a contact shows in both lists.
        clear();
        addAll(list);
        mIndexCache.clear();
        mIndexCache.putAll(list.mIndexCache);

        mRawIdPositionCache.clear();
        mRawIdPositionCache.putAll(list.mRawIdPositionCache);

        mIDPositionCache.clear();
        mIDPositionCache.putAll(list.mIDPositionCache);
    }

    public void createCache() {
        clearContactIndexKey();
        mRawIdPositionCache.clear();
        mIDPositionCache.clear();
        mIndexCache.clear();

        SimpleContact lastContact = null;
        // Any exception ends the pass, so the maps then hold only the entries made before the
        // failing element.
        try {
            for (int i = 0; i < size(); i++) {
                // isShowIndexKey runs first, so heads of every type are flagged, but only type 0
                // heads are recorded. Example: type 0 contacts keyed "a", "A", "b" at positions 0
                // to 2 make positions 0 and 2 heads and give the map "A"→0 and "B"→2.
                if (isShowIndexKey(get(i), lastContact) && get(i).getContactType() == 0) {
                    mIndexCache.put(get(i).getPinyin().getIndexKey().toUpperCase(), i);
                }
                lastContact = get(i);
                mRawIdPositionCache.put((int) get(i).getRawId(), i);
                mIDPositionCache.put((int) get(i).getId(), i);
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param contact
     * @param lastPeople 上一个联系人
     * @return 是否显示indexkey
     */
    private boolean isShowIndexKey(SimpleContact contact, SimpleContact lastPeople) {
        // The first contact always heads a section; after that a change of contact type, or a
        // case-insensitive change of index key, starts a new one. The flag is set on contact as a
        // side effect and the same value is returned.
        if (lastPeople == null) {
            contact.setShowIndexKey(true);
        } else {
            if (contact.getContactType() != lastPeople.getContactType()) {
                contact.setShowIndexKey(true);
            } else if (!contact.getPinyin().getIndexKey()
                    .equalsIgnoreCase(lastPeople.getPinyin().getIndexKey())) {
                contact.setShowIndexKey(true);
            } else {
                contact.setShowIndexKey(false);
                return false;
            }
        }
        return true;
    }

    /**
     * @param number
     * @param isWholeWord
     * @return 根据号码查找对应联系人的列表
     */
    public ContactList searchContactByNumber(String number, final boolean isWholeWord) {
        // Returns an empty list when number is empty or nothing matches; each contact is added at
        // most once because the inner loop breaks on its first matching address.
        ContactList searchResult = new ContactList();
        try {
            if (!TextUtils.isEmpty(number)) {
                for (int i = 0; i < size(); i++) {
                    SimpleContact contact = get(i);
                    if (contact != null) {
                        for (int j = 0; j < contact.getAddressCount(); j++) {
                            String tempnum = contact.getAddress(j).getValue();
                            // Whole-word mode drops a leading "+86" from both sides and needs
                            // exact equality, so "+8613800000000" matches a stored "13800000000";
                            // the stripped query is kept for later iterations. The other mode
                            // defers to PhoneNumUtilsEx.compare.
                            if (isWholeWord) {
                                if (number.startsWith("+86")) {
                                    number = number.substring("+86".length());
                                }
                                String cnum = tempnum;
                                if (tempnum.startsWith("+86")) {
                                    cnum = tempnum.substring("+86".length());
                                }
                                if (cnum.equals(number)) {
                                    searchResult.add(contact);
                                    break;
                                }
                            } else {
                                if (PhoneNumUtilsEx.compare(tempnum, number)) {
                                    searchResult.add(contact);
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchResult;
    }

    /**
     * 根据rawcontactid、进行批量搜索
     * 
     * @param rawContactIds
     * @return
     */
    public ContactList searchContactByRawId(List<Integer> rawContactIds) {
        long startTime = SystemClock.uptimeMillis();
        ContactList searchResult = new ContactList();
        if (rawContactIds != null) {
            for (int i = 0; i < rawContactIds.size(); i++) {
                // Reads positions straight from mRawIdPositionCache, so it relies on createCache
                // having run since this list last changed; ids with no entry are skipped. The
                // result is sorted and gets its own maps.
                SimpleContact contact = getByRawIdFast(rawContactIds.get(i));
                if (contact != null) {
                    searchResult.add(contact);
                }
            }
            searchResult.sortAndCreateCache();
        }
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        return searchResult;
    }

    /** 清除原来的indexkey信息 */
    public void clearContactIndexKey() {
        for (int i = 0; i < size(); i++) {
            get(i).setShowIndexKey(false);
        }
    }

    /**
     * 重新排序并读取indexkey
     */
    public void sortAndCreateCache() {
        long startTime = SystemClock.uptimeMillis();
        // Sorting must come first, because the maps store positions and a section head depends on
        // its neighbour in the final order.
        sort();
        createCache();
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
    }

    /**
     * 排序
     */
    public void sort() {
        Collections.sort(this, mComparator);
    }

    /**
     * Get index position of the specified word. e.g. "A" -> 0, "B" -> 8, ...
     * 
     * @param word
     * @return
     */
    public Integer getIndexPosition(String word) {
        // Gives the position of the first type 0 contact whose index key equals word; word must be
        // uppercase to match, and the result is null when the map is empty or the key has no
        // section.
        return (!mIndexCache.isEmpty()) ? mIndexCache.get(word) : null;
    }

    public void addContact(SimpleContact tempContact) {
        if (tempContact != null) {
            // The index key is refreshed before the merge so the re-sort and section pass below
            // use it.
            ContactUtils.updateIndexKey(tempContact);
            // An entry with the same raw id is updated in place through fill instead of being
            // added again, which keeps raw ids unique in the list.
            SimpleContact contact = getByRawId((int) tempContact.getRawId());
            if (contact == null) {
                add(tempContact);
            } else {
                contact.fill(tempContact);
            }
            // Every add re-sorts and rebuilds all three maps.
            sortAndCreateCache();
        }
    }

    /**
     * rawIds must not be null. Removal keeps the remaining order, so only createCache is needed,
     * not a re-sort. After the first removal the raw id map size no longer equals size(), so later
     * lookups in this loop fall back to a scan.
     */
    protected void deleteContacts(List<Integer> rawIds) {
        for (int i = 0; i < rawIds.size(); i++) {
            SimpleContact contact = getByRawId(rawIds.get(i));
            if (contact != null) {
                remove(contact);
            }
        }
        createCache();
    }

    /**
     * 根据ContactId查找联系人
     * 
     * @param contactId 联系人ContactId
     * @return 联系人
     */
    public SimpleContact getById(int contactId) {
        // The id map is used whenever it is non-empty, with no size check unlike getByRawId;
        // otherwise the list is scanned in order and the first match returned.
        if (mIDPositionCache == null || mIDPositionCache.isEmpty()) {
            Iterator<SimpleContact> iterator = iterator();
            while (iterator.hasNext()) {
                SimpleContact contact = iterator.next();
                if (contact.getId() == contactId) {
                    return contact;
                }
            }
        } else {
            return getByIDFast(contactId);
        }
        return null;
    }

    public SimpleContact getByRawId(int rawContactId) {
        // The map is trusted only when its size equals the list size, which fails after adds,
        // removals or duplicate raw ids; then the first contact with that raw id is found by scan.
        if (mRawIdPositionCache == null || mRawIdPositionCache.isEmpty()
                || mRawIdPositionCache.size() != size()) {
            Iterator<SimpleContact> iterator = iterator();
            while (iterator.hasNext()) {
                SimpleContact contact = iterator.next();
                if (contact.getRawId() == rawContactId) {
                    return contact;
                }
            }
        } else {
            return getByRawIdFast(rawContactId);
        }
        return null;
    }

    /**
     * 根据ContactId从mIDPositionCache中快速查找联系人
     * 
     * @param contactId 联系人id
     * @return
     */
    private SimpleContact getByIDFast(final int contactId) {
        SimpleContact contact = null;
        // Returns null when the id has no entry or the stored position lies past the current end
        // of the list.
        Integer position = mIDPositionCache.get(contactId);
        if (position != null) {
            if (position < size()) {
                try {
                    contact = get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return contact;
    }

    /**
     * 根据RawContactId从mRawIdPositionCache中快速查找联系人
     * 
     * @param rawContactId 联系人rawContactId
     * @return
     */
    private SimpleContact getByRawIdFast(final int rawContactId) {
        SimpleContact contact = null;
        // Works like getByIDFast but is keyed by raw id.
        Integer position = mRawIdPositionCache.get(rawContactId);
        if (position != null) {
            if (position < size()) {
                try {
                    contact = get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return contact;
    }

    /**
     * Raw ids in list order, each narrowed to int.
     */
    public ArrayList<Integer> getAllRawId() {
        ArrayList<Integer> rawArray = new ArrayList<Integer>();
        for (SimpleContact contact : this) {
            rawArray.add((int) contact.getRawId());
        }
        return rawArray;
    }

    /**
     * Builds copies rather than shared references: each contact with getStarred() == 1 is filled
     * into a new SimpleContact of type 2, and a raw id already copied is skipped. The new list is
     * neither sorted nor cached, so its getByRawId check scans.
     */
    public ContactList getStarredContactList() {
        ContactList list = new ContactList();
        for (int i = 0; i < size(); i++) {
            SimpleContact temp = get(i);
            if (temp.getStarred() == 1) { // 是收藏联系人
                if (list.getByRawId((int) temp.getRawId()) == null) {
                    // 构建新的收藏联系人
                    SimpleContact contact = new SimpleContact();
                    contact.fill(temp);
                    contact.setContactType(2);
                    list.add(contact);
                    long time = contact.getStarredTime();
                    long nextTime = time + 1;
                }
            }
        }
        return list;
    }

    public ContactList getNormalList() {
        ContactList list = new ContactList();
        for (int i = 0; i < size(); i++) {
            SimpleContact contact = get(i);
            // Keeps only type 0 contacts; setNumberType(-1) changes the shared contact objects, so
            // the change also shows in this list.
            if (contact.getContactType() == 0) {
                contact.setNumberType(-1);
                list.add(contact);
            }
        }
        return list;
    }

    private class StarredTimeComparator implements Comparator<SimpleContact> {
        @Override
        public int compare(SimpleContact contact1, SimpleContact contact2) {
            // Orders contacts by ascending starred time.
            return (contact1.getStarredTime() > contact2.getStarredTime()) ? 1 : -1;
        }
    }
}
