/*
 * Copies a Contact's visible numbers and email into the device address book away from the calling
 * thread, and reports the outcome through a callback. saveContact checks the four Initor
 * visibility flags, and fillSaveBean copies only the permitted fields into a ContactSaveBean. Then
 * either isLocalContactExist guards against a duplicate mobile number, or a check makes sure
 * something besides the mobile number is left to save. saveContactToPhone then creates a raw
 * contact and adds one data row per field. Every result goes through postSuccess or postFail,
 * which do nothing when the callback is null.
 */
package com.evrerel.ercs.biz.contact.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactSaveUtils {
    /**
     * Returns at once. A null contact fails immediately; otherwise the lookups and inserts run
     * inside a Runnable given to ThreadUtil.runInThreadPool, so the caller learns the result only
     * through callBack.
     */
    public static void saveContact(final Context context, final Contact contact, final OnContactSaveCallBack callBack) {
        if (contact == null) {
            postFail(callBack, "保存失败，联系人为空");
            return;
        }
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean canSaveLong = Initor.getContactLongNumShow(contact);
                    boolean canSaveShort = Initor.getContactShortNumShow(contact);
                    boolean canSaveFixed = Initor.getContactFixedNumShow(contact);
                    boolean canSaveEmail = Initor.getContactEmailShow(contact);
                    // If all four kinds are hidden there is nothing to write, so the save fails
                    // before the contacts provider is touched.
                    if (!canSaveLong && !canSaveShort && !canSaveFixed && !canSaveEmail) {
                        postFail(callBack, "抱歉，无法保存被隐藏的号码。");
                        return;
                    }
                    ContactSaveBean bean = fillSaveBean(contact, canSaveLong, canSaveShort, canSaveFixed, canSaveEmail);
                    // With the mobile number visible, the duplicate check compares only that
                    // number. If the bean's long number is empty because the contact has no phone,
                    // the check returns false and the other fields are saved as usual.
                    if (canSaveLong) {
                        // 先进行联系人是否存在的校验
                        if (isLocalContactExist(context, bean)) {
                            postFail(callBack, "本地联系人已存在！");
                        } else {
                            saveContactToPhone(context, bean, callBack);
                        }
                    } else {
                        // Without a visible mobile number, the three flags are reused to mean
                        // "this field is empty in the bean" rather than permission. Example: fixed
                        // visible but the contact has no fixphone, email hidden and no short
                        // numbers gives true, true, true, and the save fails. One stored short
                        // number is enough to proceed.
                        if (bean.getShortNums() == null || bean.getShortNums().isEmpty()) {
                            canSaveShort = true;
                        } else {
                            canSaveShort = false;
                        }

                        if (TextUtils.isEmpty(bean.getEmail())) {
                            canSaveEmail = true;
                        } else {
                            canSaveEmail = false;
                        }
                        if (TextUtils.isEmpty(bean.getFixedNum())) {
                            canSaveFixed = true;
                        } else {
                            canSaveFixed = false;
                        }

                        if (canSaveShort && canSaveEmail && canSaveFixed) {
                            postFail(callBack, "抱歉，无法保存被隐藏的号码。");
                        } else {
                            saveContactToPhone(context, bean, callBack);
                        }

                    }
                } catch (Exception e) {
                    postFail(callBack, "保存失败:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The raw contact is inserted first because every data row below needs its id. Each later
     * insert reuses one ContentValues, so clear() must come before each row, or keys from the
     * previous row would be sent along.
     */
    private static void saveContactToPhone(Context context, ContactSaveBean contact, OnContactSaveCallBack callBack) {
        long rawContactId = -1;
        ContentValues values = new ContentValues();
        // 新建的联系人不参与系统自动合并
        values.put(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED);
        Uri dataUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        try {
            // If the raw-contact insert yields no usable URI, parseId throws and the save stops
            // with a failure before any data row is written.
            rawContactId = ContentUris.parseId(dataUri);
        } catch (Exception e) {
            postFail(callBack, "保存失败rawContactId获取失败:" + e.getMessage());
            return;
        }
        values.clear();

        //姓名添加
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getName());
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        // 手机号添加
        if (!TextUtils.isEmpty(contact.getLongNum())) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getLongNum());
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

        // 固话号码添加
        if (!TextUtils.isEmpty(contact.getFixedNum())) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getFixedNum());
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

        // 邮件添加
        if (!TextUtils.isEmpty(contact.getEmail())) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Email.DATA, contact.getEmail());// Email
            values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

        // 短号添加
        if (contact.getShortNums() != null && !contact.getShortNums().isEmpty()) {
            for (String shortNamber : contact.getShortNums()) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, shortNamber);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE);
                context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
        }

        // Reached only when no insert above threw.
        postSuccess(callBack);
    }

    /**
     * Queries the Phone table for rows whose NUMBER equals the bean's long number exactly, so the
     * same number stored with different spacing does not count as a match. Returns false when
     * there is no long number or the query yields no cursor.
     */
    private static boolean isLocalContactExist(Context context, ContactSaveBean contactSaveBean) {
        boolean isExixst = false;
        if (!TextUtils.isEmpty(contactSaveBean.getLongNum())) {
            String[] PROJECTION = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
            };
            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                    new String[]{contactSaveBean.getLongNum()}, null);
            if (cursor != null) {
                isExixst = cursor.getCount() > 0;
                cursor.close();
            }
        }
        return isExixst;
    }

    /**
     * Copies each field only when it is non-empty and its flag allows it. A field left out stays
     * null, which saveContactToPhone reads as "skip".
     */
    private static ContactSaveBean fillSaveBean(Contact contact, boolean canSaveLong, boolean canSaveShort, boolean canSaveFixed, boolean canSaveEmail) {
        ContactSaveBean bean = new ContactSaveBean();
        bean.setName(contact.getName());
        if (!TextUtils.isEmpty(contact.getPhone()) && canSaveLong) {
            bean.setLongNum(contact.getPhone());
        }
        if (!TextUtils.isEmpty(contact.getFixphone()) && canSaveFixed) {
            bean.setFixedNum(contact.getFixphone());
        }
        if (!TextUtils.isEmpty(contact.getMail()) && canSaveEmail) {
            bean.setEmail(contact.getMail());
        }

        if (canSaveShort) {
            // Short numbers come from one of two sources, chosen by Initor.isUseShortPhone(). When
            // it is false, they are the vcode of each VTeamBean from VTool; when it is true, they
            // are the single shortphone value.
            if (!Initor.isUseShortPhone()) {
                List<VTeamBean> vTeamBeanList = VTool.getVTeamBeanList(contact);
                List<VTeamBean> enbleShowList = new ArrayList<>();
                if (vTeamBeanList != null && !vTeamBeanList.isEmpty()) {
                    for (VTeamBean bea : vTeamBeanList) {
                        if (!TextUtils.isEmpty(bea.getVcode())) {
                            // The list is created only once a non-empty vcode is found, so
                            // shortNums stays null when there is none, which both callers treat
                            // the same as an empty list.
                            if (bean.getShortNums() == null) {
                                bean.setShortNums(new ArrayList<String>());
                            }
                            enbleShowList.add(bea);
                        }
                    }
                }
                if (enbleShowList != null && !enbleShowList.isEmpty()) {
                    for (VTeamBean bea : enbleShowList) {
                        if (!TextUtils.isEmpty(bea.getVcode())) {
                            bean.getShortNums().add(bea.getVcode());
                        }
                    }
                }
            } else {
                String shortNo = contact.getShortphone();
                // An empty shortphone or the value "0" adds nothing; for example, "0" leaves
                // shortNums null.
                if (!TextUtils.isEmpty(shortNo) && !"0".equals(shortNo)) {
                    if (bean.getShortNums() == null) {
                        bean.setShortNums(new ArrayList<String>());
                    }
                    bean.getShortNums().add(shortNo);
                }
            }
        }
        return bean;
    }

    /**
     * Posts the success callback through ThreadUtil.runInUIThread; with a null callback the
     * outcome is dropped.
     */
    private static void postSuccess(final OnContactSaveCallBack callBack) {
        if (callBack != null) {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    callBack.contactSaveSuccess();
                }
            });
        }
    }

    /**
     * Works like postSuccess, but passes msg to contactSaveFail; msg is final so the posted
     * Runnable can read it.
     */
    private static void postFail(final OnContactSaveCallBack callBack, final String msg) {
        if (callBack != null) {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    callBack.contactSaveFail(msg);
                }
            });
        }
    }

    /**
     * Receives the outcome of saveContact; the calls are posted through ThreadUtil.runInUIThread
     * rather than made directly from the pooled Runnable.
     */
    public interface OnContactSaveCallBack {
        void contactSaveSuccess();

        void contactSaveFail(String msg);
    }


    /**
     * Holds only the fields cleared for saving; a null field or a null shortNums means nothing of
     * that kind is written.
     */
    public static class ContactSaveBean {
        private String name;
        private String longNum;
        private String fixedNum;
        private List<String> shortNums;
        private String email;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongNum() {
            return longNum;
        }

        public void setLongNum(String longNum) {
            this.longNum = longNum;
        }

        public String getFixedNum() {
            return fixedNum;
        }

        public void setFixedNum(String fixedNum) {
            this.fixedNum = fixedNum;
        }

        public List<String> getShortNums() {
            return shortNums;
        }

        public void setShortNums(List<String> shortNums) {
            this.shortNums = shortNums;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

}
