/*
 * Collects address-book and SIM contacts whose name or number contains an optional search key, and
 * keeps only numbers that pass the StringUtils number check. getAllPhoneContacts calls
 * getPhoneContacts and drops repeated phone numbers from its result. It then appends SIM contacts
 * from getSIMContacts whose number has not been seen yet. Both readers can return null on failure,
 * which the merge treats as no contacts. getInstance hands out one shared instance, created lazily
 * under a lock.
 */
package com.evrerel.ercs.biz.contact.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SimConatctHelper {
    public static SimConatctHelper instance = null;

    static Object object = new Object();
    /**
     * The index constants below must match this array's order: display name at 0, number at 1.
     */
    private static final String[] PHONES_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Photo.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    /**
     * 联系人显示名称
     **/
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;

    /**
     * 电话号码
     **/
    private static final int PHONES_NUMBER_INDEX = 1;

    private static final String TAG = "SimConatctHelper";


    private SimConatctHelper() {
    }

    public static SimConatctHelper getInstance() {
        // Takes the lock on every call, so concurrent first calls still create only one instance.
        synchronized (object) {
            if (instance == null) {
                instance = new SimConatctHelper();
            }
        }
        return instance;
    }

    /**
     * Any exception is swallowed and whatever has been gathered is returned; that is null if
     * getPhoneContacts itself threw something other than a NullPointerException.
     */
    public List<Contact> getAllPhoneContacts(Context ctx, String key) {
        List<Contact> contacts = null;
        HashSet<String> phone = new HashSet<String>();
        try {
            contacts = getPhoneContacts(ctx, key);
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            // Walking backwards lets remove(i) run without skipping entries, and the later of two
            // equal numbers is kept. For example, [A, B, A] becomes [B, A], with the second A
            // kept.
            for (int i = contacts.size() - 1; i >= 0; i--) {
                Contact con = contacts.get(i);
                if (!phone.add(con.getPhone())) {
                    contacts.remove(i);
                }
            }
            List<Contact> sims = getSIMContacts(ctx, key);
            if (sims != null) {
                for (Contact con : sims) {
                    // A SIM contact is added only if its number has not appeared in the
                    // address-book list or earlier in the SIM list.
                    if (phone.add(con.getPhone())) {
                        contacts.add(con);
                    }
                }
            }
        } catch (Exception e) {
        }

        return contacts;
    }

    /**
     * Returns null if a NullPointerException occurs while reading; other exceptions pass to the
     * caller.
     */
    private List<Contact> getPhoneContacts(Context ctx, String key) {
        MyLogger logger = MyLogger.getLogger(TAG);
        logger.d("SelectPhoneContactsActivity中调用getPhoneContacts");
        List<Contact> mContactList;
        try {
            mContactList = new ArrayList<>();

            // 得到手机通讯录联系人信息
            ContentResolver resolver = ctx.getContentResolver();

            // 获取手机联系人
            String selection = null;
            String[] selectionArgs = null;
            // With a non-empty key, a row matches when its display name or number contains the
            // key; for example, key 138 becomes %138%. An empty key reads every phone row.
            if (!TextUtils.isEmpty(key)) {
                selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?"
                        + " OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?";
                selectionArgs = new String[]{"%" + key + "%", "%" + key + "%"};
            }
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION,
                    selection,
                    selectionArgs, null);


            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {

                    // 得到手机号码
                    String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);

                    // 字符串格式化
                    phoneNumber = StringUtils.formatPhonenum(phoneNumber);
                    // The number is formatted before the empty check and the number check, so both
                    // apply to the formatted form, which is also the value stored.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }

                    // 过滤非中国移动号码
                    if (!StringUtils.isChinaMobileNum(phoneNumber)) {
                        continue;
                    }

                    // 得到联系人名称
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                    // init contactInfo
                    Contact mContactInfo = new Contact();
                    if (TextUtils.isEmpty(contactName)) {
                        mContactInfo.setName("unknown");
                    } else {
                        mContactInfo.setName(contactName);
                    }
                    mContactInfo.setPhone(phoneNumber);

                    // Each Phone row gives its own Contact, so a person with two numbers that pass
                    // the checks appears twice, once per number.
                    mContactList.add(mContactInfo);
                }

                phoneCursor.close();
            }
        } catch (NullPointerException ee) {
            MyLogger.getLogger(TAG).e("", ee);
            mContactList = null;
        }
        return mContactList;
    }

    /**
     * 得到手机SIM卡联系人信息
     **/
    private List<Contact> getSIMContacts(Context ctx, String key) {
        // Returns null when the SIM is not ready; otherwise it returns a list that may be empty. A
        // NullPointerException while reading is logged, and the rows gathered so far are kept.
        MyLogger logger = MyLogger.getLogger(TAG);
        logger.d("SelectPhoneContactsActivity中调用getSIMContacts");

        List<Contact> mContactList = new ArrayList<>();

        // 判断是否插入SIM卡
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // 得到手机SIM卡联系人信息
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            mContactList = null;
            return mContactList;
        }

        // SIM entries are read from this content URI with all columns, and the "name" and "number"
        // columns are found by getColumnIndex on each row.
        Uri uri = Uri.parse("content://icc/adn");

        try {
            ContentResolver resolver = ctx.getContentResolver();
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(key)) {
                selection = "name like ? OR "
                        + "number like ?";
                selectionArgs = new String[]{"%" + key + "%", "%" + key + "%"};
            }

            Cursor phoneCursor = resolver.query(uri, null, selection, selectionArgs, null);

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {

                    // 得到手机号码
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("number"));

                    // Unlike in getPhoneContacts, the SIM number is not passed through
                    // formatPhonenum, so one number written differently in the two sources is not
                    // caught by the duplicate check in the merge.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }

                    // 过滤非中国移动号码
                    if (!StringUtils.isChinaMobileNum(phoneNumber)) {
                        continue;
                    }

                    // 得到联系人名称
                    String contactName = phoneCursor.getString(phoneCursor.getColumnIndex("name"));

                    // init contactInfo
                    Contact mContactInfo = new Contact();
                    if (TextUtils.isEmpty(contactName)) {
                        mContactInfo.setName("unknown");
                    } else {
                        mContactInfo.setName(contactName);
                    }
                    mContactInfo.setPhone(phoneNumber);
                    mContactInfo.setUid(null);

                    mContactList.add(mContactInfo);
                }

                phoneCursor.close();
            }
        } catch (NullPointerException ee) {
            MyLogger.getLogger(TAG).e("", ee);
        }
        return mContactList;
    }


}
