/*
 * Wraps the greenDAO ContactDao for the local contact table and also reads contacts from the
 * device phone book and SIM card. A lazily created shared instance looks up the DAO through
 * DbManager, and getInstance retries that lookup until it succeeds; release drops the shared
 * instance so the next getInstance builds a new one. The insert, update and key or list delete
 * methods post a ContactDaoEvent on the default EventBus, and some overloads let the caller turn
 * that off; delete(Contact) and deleteAll never post. Queries filter on the User_state column,
 * where a null state is always kept and the values "2", "127" and "128" are excluded or selected
 * depending on the method. getAllPhoneContacts merges the phone-book and SIM results and keeps one
 * contact per number.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.dao.ContactDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.contact.ContactDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.StringUtils;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.contact.sync.AuthTool;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import org.greenrobot.greendao.query.CloseableListIterator;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactDaoHelper implements IDaoHelper {
    private static final String TAG = ContactDaoHelper.class.getSimpleName();

    public static final int REQ_FROM_REGISTER_ENTERPRISE=100;
    public static final int RESULT_CODE_TO_REGISTER=110;
    public static final int REQ_FROM_INVITE_FRIENDS=111;

    private static final String LOG_TAG = "ContactDaoHelper";
    private ContactDao contactDao;
    /**
     * Shared instance created by getInstance and cleared by release; contactDao stays null if
     * DbManager could not supply a session, and the methods that check it then return false, null
     * or zero.
     */
    private static ContactDaoHelper instance;

    // 电话簿请求字段
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,
            Phone.CONTACT_ID};

    // 联系人显示名字
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    // 电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    // 头像ID
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    // 联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    // 联系人名称
    private static final String UNKNOWN = "未知";

    public static ContactDaoHelper getInstance() {
        if (instance == null) {
            instance = new ContactDaoHelper();
        }
        // trySetDao runs on every call, not only on creation, so a DAO lookup that failed on an
        // earlier call is tried again here.
        instance.trySetDao();
        return instance;
    }

    public ContactDaoHelper() {
        trySetDao();
    }

    /**
     * Looks up the DAO only while the field is null; any exception from DbManager is logged and
     * leaves the field null, so the next getInstance can retry.
     */
    private void trySetDao() {
        if (contactDao == null) {
            try {
                contactDao = DbManager.getInstance().getDaoSession()
                        .getContactDao();
            } catch (Exception e) {
                MyLogger.getLogger().e(LOG_TAG + " create Exception:" + e.toString(),e);
            }
        }
    }

    @Override
    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d(LOG_TAG+" addData:contactDao is null ? "+(contactDao==null)+",t is null ?"+(t==null));
            // The argument is cast to Contact and written with insertOrReplace, so a row with the
            // same key is overwritten; a non-Contact argument throws ClassCastException, which is
            // logged and reported as false.
            if (contactDao != null  && t != null) {
                contactDao.insertOrReplace((Contact) t);
                notifyEventBus(new ContactDaoEvent());
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e(LOG_TAG + " addData Exception:" + e.toString());
        }
        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        // Default bulk add: insert-or-replace in one transaction, then post the event.
        return addList( t,true,false);
    }

    /**
     * isOnlyInsert chooses insertInTx, which does not replace rows with existing keys, over
     * insertOrReplaceInTx; isNeedEventBus false lets bulk callers skip the event. The Iterable is
     * cast to List, so any other Iterable ends in a logged ClassCastException and false.
     */
    public <T> boolean addList(Iterable<T> t,boolean isNeedEventBus,boolean isOnlyInsert) {
        try {
            MyLogger.getLogger(LOG_TAG).d(LOG_TAG + " addList:contactDao is null ? " + (contactDao == null) + ",t is null ?" + (t == null));
            if (contactDao != null && t != null) {
                if (isOnlyInsert) {
                    contactDao.insertInTx((List<Contact>) t);
                } else {
                    contactDao.insertOrReplaceInTx((List<Contact>) t);
                }
                if (isNeedEventBus) {
                    notifyEventBus(new ContactDaoEvent());
                }
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e(LOG_TAG + " addList Exception:" + e.toString(),e);
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d(LOG_TAG+" updateData:contactDao is null ? "+(contactDao==null)+",t is null ?"+(t==null));
            if (contactDao != null   && t != null) {
                contactDao.update((Contact) t);
                // Unlike the other write events, this one carries the updated contact in
                // itemModified.
                ContactDaoEvent event = new ContactDaoEvent();
                event.itemModified = (Contact) t;
                notifyEventBus(event);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e(LOG_TAG + " updateData Exception:" + e.toString());
        }
        return false;
    }

    @Override
    public boolean deleteData(String id) {
        // A null or empty id is rejected before the DAO is used; deleting a key that has no row
        // still returns true and posts an event.
        if (contactDao != null  && !TextUtils.isEmpty(id)) {
            contactDao.deleteByKey(id);
            ContactDaoEvent event = new ContactDaoEvent();
            notifyEventBus(event);
            return true;
        }
        return false;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            if (contactDao != null&& t != null) {
                // Deletes every entity of the list in one transaction; the argument must be a List
                // of Contact, as it is cast.
                contactDao.deleteInTx((List<Contact>) t);
                ContactDaoEvent event = new ContactDaoEvent();
                notifyEventBus(event);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e(LOG_TAG + " deleteList Exception:" + e.toString());
        }
        return false;
    }

    /**
     * Removes one entity without posting a ContactDaoEvent, unlike deleteData.
     */
    public <T> void delete(Contact t) {
        try {
            if (contactDao != null&& t != null) {
                contactDao.delete(t);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e(LOG_TAG + " delete Exception:" + e.toString());
        }
    }

    public boolean deleteListByIds(List<String> ids){
        return deleteListByIds(ids,true);
    }
    /**
     * An empty or null id list returns false with no database call; otherwise all keys are deleted
     * in one transaction and the event is posted only when isNeedEventBus is true.
     */
    public boolean deleteListByIds(List<String> ids,boolean isNeedEventBus){
        try {
            MyLogger.getLogger().e(LOG_TAG + " deleteListByIds ,contactDao != null"+(contactDao != null)+",ids != null");
            if(contactDao != null&& ids != null && ids.size() > 0){
                contactDao.deleteByKeyInTx(ids);
                MyLogger.getLogger().e(LOG_TAG + " deleteByKeyInTx(ids) success,ids size:"+ids.size());
                if(isNeedEventBus){
                    ContactDaoEvent event = new ContactDaoEvent();
                    notifyEventBus(event);
                }
                return true;
            }else{
                MyLogger.getLogger().e(LOG_TAG + " deleteListByIds contactDao is null  or ids is null");
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e(LOG_TAG + " deleteListByIds Exception:" + e.toString(),e);
        }
        return false;
    }

    @Override
    public Contact getDataById(String id) {
        try {
            if (contactDao != null && !TextUtils.isEmpty(id)) {
                final Contact contact=contactDao.load(id);
                // When no row exists for the id, the id is passed to ContactMgr.getDelUserInfo,
                // and this caller still receives null.
                if (contact==null){
                    ContactMgr.getInstance().getDelUserInfo(id);
                }
                return contact;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e(LOG_TAG + " getDataById Exception:" + e.toString());
        }
        return null;
    }

    public List<Contact> getDataByIds(List<String> uids){
        try {
            if (contactDao != null &&  uids != null && uids.size() > 0) {
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                        .queryBuilder();
                // Matches the Uid column with an SQL IN list; a null or empty list, or any
                // exception, gives null rather than an empty list.
                qb.where(ContactDao.Properties.Uid
                        .in(uids));
                return qb.list();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List getAllData() {
        return getAllData(true);
    }

    public List getAllData(boolean isFilterDel) {
        List data = null;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                    .queryBuilder();
            // With isFilterDel true, rows whose User_state is null or not "2" are returned; with
            // false, only rows with a null state. The isNull term is needed because in SQL a
            // not-equal test against NULL is not true, so null-state rows would otherwise be
            // dropped. Results are sorted by Pinyin.
            if (isFilterDel){
                qb.whereOr(ContactDao.Properties.User_state.isNull(), ContactDao.Properties.User_state.notEq("2"));
            }else {
                qb.where(ContactDao.Properties.User_state.isNull());
            }
            qb.orderAsc(ContactDao.Properties.Pinyin);
            data = qb.list();
        }
        return data;
    }

    public CloseableListIterator<Contact> getAllDataIterator() {
        CloseableListIterator<Contact> data = null;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // No filter and no order. The iterator reads from an open cursor, so the caller must
            // close it.
            Query<Contact> query = qb.build();
            data = query.listIterator();
        }
        return data;
    }

    public List getDataWithOutTeam() {
        List data = null;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                    .queryBuilder();
            // Keeps null-state rows plus rows whose state is none of "2", "127" or "128"; the
            // nested and makes all three exclusions hold together.
            qb.whereOr(ContactDao.Properties.User_state.isNull(), qb.and(ContactDao.Properties.User_state.notEq
                    ("2"), ContactDao.Properties.User_state.notEq("127"),ContactDao.Properties.User_state.notEq("128")));
            qb.orderAsc(ContactDao.Properties.Pinyin);
            data = qb.list();
        }
        return data;
    }

    public List getHasMailData(int limit) {
        List data = null;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                    .queryBuilder();
            // Both conditions are ANDed, so a row needs a Mail that is neither null nor empty; at
            // most limit rows, in no set order.
            qb.where(ContactDao.Properties.Mail.isNotNull(),
                    ContactDao.Properties.Mail.notEq(""))
                    .limit(limit);
            data = qb.list();
        }
        return data;
    }


    /**
     * 根据电话号码返回联系人 单联系人的情况
     *
     * @param phoneNumber
     * @return
     */
    public List<Contact> getContactsByNumber(String phoneNumber) {
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
        boolean isUseShortPhone = !AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum();
        // Matches the number anywhere inside Phone or a short-number column. The column is
        // Shortphone when the login corporation's isUseShortNum is false and ShortNums when it is
        // true.
        queryBuilder.whereOr(ContactDao.Properties.Phone.like("%" + phoneNumber + "%"), (isUseShortPhone ? ContactDao.Properties.Shortphone : ContactDao.Properties.ShortNums).like("%" + phoneNumber + "%"));
        // This second whereOr is ANDed with the first, dropping rows with state "2" while keeping
        // null states.
        queryBuilder.whereOr(ContactDao.Properties.User_state.isNull(), ContactDao.Properties.User_state.notEq("2"));
        List<Contact> contacts = queryBuilder.list();
        return contacts;
    }

    /**
     * 查看搜索可视范围
     *
     * @param searchContent
     * @param limit
     * @param onlyAuthContacts 只查有可视范围的人
     * @return
     */
    public List<Contact> queryContactForSearch(String searchContent, int limit, boolean onlyAuthContacts) {
        Account loginAccount = null;
        Contact loginContact = null;
        loginAccount = AccountManager.getInstance().getAccount();
        org.greenrobot.greendao.query.QueryBuilder<Contact> qb = null;
        List<Contact> data = null;
        boolean isUseShortPhone;
        if (loginAccount != null) {
            if (contactDao != null) {
                // The login user's own contact row supplies the authority string, and
                // AuthTool.getPerssions turns it into the positions used below to limit full-phone
                // matches.
                loginContact = getDataById(loginAccount.getUserId());
                String auth = loginContact != null ? loginContact.getAuthority() : null;
                isUseShortPhone = !AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum();
                String[] authPosition = AuthTool.getPerssions(auth);
                // The restricted branch runs only when onlyAuthContacts is set and both the
                // authority string and its position array exist; otherwise the unrestricted search
                // runs even though onlyAuthContacts was requested.
                if (onlyAuthContacts && !TextUtils.isEmpty(auth) && authPosition != null) {
                    qb = contactDao.queryBuilder();
                    // Name, pinyin, pinyin initials and short number may match any contact, but a
                    // match on the full Phone column counts only for contacts whose Position is
                    // authorized, or for the login user.
                    qb.whereOr(ContactDao.Properties.Name.like("%" + searchContent + "%")
                            , ContactDao.Properties.Pinyin.like("%" + searchContent + "%"),
                            ContactDao.Properties.Pinyin_head.like("%" + searchContent + "%"),
                            (isUseShortPhone ? ContactDao.Properties.Shortphone : ContactDao.Properties.ShortNums).like("%" + searchContent + "%"),
                            qb.and(qb.or(ContactDao.Properties.Position.in(authPosition), ContactDao.Properties.Uid.eq(loginAccount.getUserId())), ContactDao.Properties.Phone.like("%" + searchContent + "%")));
                    // isDigitsOnly is also true for an empty search. A digit search such as "138"
                    // excludes states "2", "127" and "128", while a search such as "li" excludes
                    // only "2"; this whereOr is ANDed with the match terms above.
                    boolean isKeyNumber = TextUtils.isDigitsOnly(searchContent);
                    qb.whereOr(ContactDao.Properties.User_state.isNull()
                            , isKeyNumber ? qb.and(ContactDao.Properties.User_state.notEq("2"), ContactDao.Properties.User_state.notEq("127"), ContactDao.Properties.User_state.notEq("128"))
                            : ContactDao.Properties.User_state.notEq("2"));
                    // This branch sets no order; a limit of zero or less becomes 200.
                    if(limit > 0) qb.limit(limit);
                    else qb.limit(200);
                    data = qb.list();
                } else {
                    qb = contactDao.queryBuilder();
                    // Unrestricted search: the full Phone column matches for every contact.
                    qb.whereOr(ContactDao.Properties.Name.like("%" + searchContent + "%")
                            , ContactDao.Properties.Phone.like("%" + searchContent + "%"),
                            ContactDao.Properties.Pinyin.like("%" + searchContent + "%"),
                            ContactDao.Properties.Pinyin_head.like("%" + searchContent + "%"),
                            (isUseShortPhone ? ContactDao.Properties.Shortphone : ContactDao.Properties.ShortNums).like("%" + searchContent + "%"),
                            ContactDao.Properties.Pinyin_head.like("%" + searchContent + "%"));

                    boolean isKeyNumber = TextUtils.isDigitsOnly(searchContent);
                    qb.whereOr(ContactDao.Properties.User_state.isNull()
                            , isKeyNumber ? qb.and(ContactDao.Properties.User_state.notEq("2"), ContactDao.Properties.User_state.notEq("127"), ContactDao.Properties.User_state.notEq("128"))
                            : ContactDao.Properties.User_state.notEq("2"));
                    // Sorted by Pinyin; a limit of zero or less becomes 1000.
                    qb.orderAsc(ContactDao.Properties.Pinyin);
                    if(limit > 0) qb.limit(limit);
                    else qb.limit(1000);
                    data = qb.list();
                }
            }
        }
        // Null when no account is logged in or the DAO is missing.
        return data;
    }

    /**
     * 单独查询联系人
     * @param phoneNumber
     * @return
     */
    public List<Contact> tempQueryContact(String phoneNumber,int limit) {
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
        // Matches Phone only and ignores User_state; results are sorted by Uid, and the limit is
        // applied only when it is positive, so zero or less returns every match.
        queryBuilder.where(ContactDao.Properties.Phone.like("%" + phoneNumber + "%"));
        queryBuilder.orderAsc(ContactDao.Properties.Uid);
        if(limit > 0) {
            queryBuilder.limit(limit);
        }
        return queryBuilder.list();
    }

    public ArrayList<String> getAllPhone() {
        // getAllData(true) skips state "2" rows; a contact without a phone adds a null entry, and
        // the result is empty rather than null when nothing loads.
        List<Contact> contacts = getAllData();
        ArrayList<String> phones = new ArrayList<String>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                phones.add(contact.getPhone());
            }
        }
        return phones;
    }

    @Override
    public boolean hasKey(String id) {
        boolean has = false;
        if (contactDao != null && !TextUtils.isEmpty(id)) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                    .queryBuilder();
            qb.where(ContactDao.Properties.Uid.eq(id));
            // Counts matches by Uid instead of loading an entity, so no Contact object is built.
            long rs = qb.buildCount().count();
            if (rs > 0) {
                has = true;
            }
        }
        return has;
    }


    @Override
    public long getTotalCount() {
        long rs = 0;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                    .queryBuilder();
            // Counts every row whatever its User_state; zero when the DAO is missing.
            rs = qb.buildCount().count();
        }
        return rs;
    }

    @Override
    public boolean deleteAll() {
        boolean has = false;
        if (contactDao != null) {
            // Clears the whole table without posting a ContactDaoEvent.
            contactDao.deleteAll();
            has = true;
        }
        return has;
    }


    /**
     * 获得群组
     *
     * @return
     */
    public Contact getGroupTeam() {
        try {
            if (contactDao != null) {
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                        .queryBuilder();
                qb.where(ContactDao.Properties.User_state.eq("128"));//群
                // Takes the first row with state "128"; with no such row get(0) throws, which is
                // caught and turned into null.
                return qb.list().get(0);
            }
        } catch (Exception e) {
            MyLogger.getLogger().e("unique user");
        }
        return null;
    }

    /**
     *  获得公众号联系人
     *
     * @return
     */
    public List<Contact> getServicContacts() {
        try {
            if (contactDao != null) {
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                        .queryBuilder();
                // Selects the same two states that isServiceContact checks, "127" and "128".
                qb.whereOr(ContactDao.Properties.User_state.eq("128"),
                        ContactDao.Properties.User_state.eq("127"));
                return qb.list();
            }
        } catch (Exception e) {
            MyLogger.getLogger().e("unique user");
        }
        return null;
    }

    public List<String> getServicContactIds() {
        try {
            if (contactDao != null) {
                List<String> uids = new ArrayList<String>();
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao.queryBuilder();
                qb.whereOr(ContactDao.Properties.User_state.eq("128"),
                        ContactDao.Properties.User_state.eq("127"));
                List<Contact> contants = qb.list();
                if (contants != null) {
                    for (Contact contact : contants) {
                        uids.add(contact.getUid());
                    }
                }
                // Same query as getServicContacts but returns only the uids: an empty list when
                // nothing matches, null only when the DAO is missing or an exception occurs.
                return uids;
            }
        } catch (Exception e) {
            MyLogger.getLogger().e("unique user");
        }
        return null;
    }


    /**
     * 获取电话或手机号相同的联系人
     *
     * @param phone
     * @return
     */
    public Contact getContactByNum(String phone) {
        try {
            if (contactDao != null) {
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                        .queryBuilder();
                // Exact match on Phone or Shortphone.
                qb.whereOr(ContactDao.Properties.Phone.eq(phone), ContactDao.Properties.Shortphone.eq(phone));
                // unique() returns null for no match and throws when several rows match; that
                // exception is swallowed, so both cases end in null.
                return qb.unique();
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 根据是否为公众或群组拿到联系人信息
     *
     * @param user_state
     * @return
     */
    public Contact getContactByUserState(String user_state) {
        try {
            if (contactDao != null) {
                org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao
                        .queryBuilder();
                qb.where(ContactDao.Properties.User_state.eq(user_state));
                // As with getContactByNum, both zero and several rows with this state give null.
                return qb.unique();
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 根据uid拿到联系人信息
     *
     * @param uid
     * @return
     */
    public Contact getContactByUid(String uid) {
        // Delegates to getDataById, so a miss also triggers ContactMgr.getDelUserInfo.
        return getDataById(uid);
    }

    /**
     * 判断是否什么服务类联系人
     *
     * @param contact
     * @return
     */
    public boolean isServiceContact(Contact contact) {
        // Null-safe: a null contact or a null state gives false.
        if (contact != null && ("127".equals(contact.getUser_state()) || "128".equals(contact.getUser_state()))) {
            return true;
        }
        return false;
    }


    /**
     * 根据邮箱获取联系人信息
     * @param mail
     * @return
     */
    public Contact getContactByMail(String mail){
        Contact contact=null;
        if (contactDao != null) {
            org.greenrobot.greendao.query.QueryBuilder<Contact> qb = contactDao.queryBuilder();
            qb.where(ContactDao.Properties.Mail.eq(mail));

            try {
                // Several rows may share a mail, and the first in query order is returned; the
                // exception from an empty result is swallowed, giving null.
                contact = qb.list().get(0);
            } catch (Exception e) {
            }
        }
        return contact;
    }



    @Override
    public void notifyEventBus(IEventType event) {
        MyLogger.getLogger().d(LOG_TAG + " notifyEventBus");
        // Posts on the default EventBus; the write methods that notify listeners all go through
        // here.
        EventBus.getDefault().post(event);
    }

    public void release() {
        MyLogger.getLogger().d(LOG_TAG + " release");
        // Clears only the static reference; this object keeps its DAO, and the next getInstance
        // creates and initializes a new helper.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public List<Contact> getAllPhoneContacts(Context context,String filter) {
        List<Contact> addresslist = null;
        // Numbers already kept. Both passes share this set, so a SIM entry never repeats a
        // phone-book number.
        HashSet<String> nums=new HashSet<>();
        try {
            addresslist =getPhoneContacts(context,filter);
            if (addresslist==null){
                addresslist=new ArrayList<>();
            }
            // Walks backwards so removing an item does not shift items not yet visited, and the
            // last copy of a number survives. Example: numbers [A, B, A] visit index 2 (A added),
            // 1 (B added), then 0 (A already present, removed), leaving [B, A].
            for (int index=addresslist.size()-1;index>=0;index--){
                if (!nums.add(addresslist.get(index).getPhone())){
                    addresslist.remove(index);
                }
            }
            // A SIM contact is appended only when its number is new; a null from getSIMContacts
            // adds nothing.
            List<Contact> dims = getSIMContacts(context,filter);
            if (dims!=null){
                for (Contact contact : dims) {
                    if (nums.add(contact.getPhone())){
                        addresslist.add(contact);
                    }
                }
            }
        } catch (Exception e) {
        }
        // An exception stops the merge and returns the list as built so far, or null if it was
        // thrown before the list existed.
        return addresslist;
    }

    /**
     * 得到手机SIM卡联系人人信息
     **/
    private List<Contact> getSIMContacts(Context context,String filter) {
        MyLogger.getLogger().d("SelectPhoneContactsActivity"+"中调用getSIMContacts");
        List<Contact> mContactList = new ArrayList<Contact>();
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null rather than an empty list when the SIM is not ready; getAllPhoneContacts
        // then adds no SIM entries.
        if (mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY){
            return null;
        }
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        Cursor phoneCursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            String selection=null;
            String[] selectionArgs=null;
            // The filter is matched as a substring of name or number through bound ? arguments, so
            // its text is not spliced into the selection.
            if (!TextUtils.isEmpty(filter)){
                selection ="name like ? OR number like ?";
                selectionArgs=new String[]{"%"+filter+"%", "%"+filter+"%"};
            }
            // A null projection returns all columns, which are then looked up by name.
            phoneCursor = resolver.query(uri, null, selection, selectionArgs, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    // 拿到手机号码
                    String phoneNumber = phoneCursor.getString(phoneCursor
                            .getColumnIndex("number"));
                    // 当手机号码为空或不是移动号码时 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isChinaMobileNum(phoneNumber))
                        continue;
                    // 拿到联系人名称
                    String contactName = phoneCursor.getString(phoneCursor
                            .getColumnIndex("name"));
                    // Only non-empty numbers accepted by StringUtils.isChinaMobileNum get an
                    // entry; SIM numbers are not passed through formatPhonenum first, unlike the
                    // phone-book path.
                    Contact mContactInfo = new Contact();
                    if (TextUtils.isEmpty(contactName)) {
                        mContactInfo.setName(UNKNOWN);
                    } else {
                        mContactInfo.setName(contactName);
                    }
                    mContactInfo.setPhone(phoneNumber);
                    mContactInfo.setUid(null);

                    if (mContactList != null) {
                        mContactList.add(mContactInfo);
                    }
                }
                // The cursor is closed only after a full walk; a NullPointerException in the loop
                // is logged and the contacts read so far are returned.
                phoneCursor.close();
            }
        }catch (NullPointerException e){
            MyLogger.getLogger().e("",e);
        }
        return mContactList;
    }

    /**
     * 从手机中获取通讯录联系人
     **/
    private List<Contact> getPhoneContacts(Context context,String filter) {
        MyLogger.getLogger().d("SelectPhoneContactsActivity"+"中调用getPhoneContacts");
        List<Contact> mContactList = null;
        try {
            mContactList = new ArrayList<Contact>();
            ContentResolver resolver = context.getContentResolver();
            Cursor phoneCursor = null;
            String selection=null;
            String[] selectionArgs=null;
            if (!TextUtils.isEmpty(filter)){
                selection=Phone.DISPLAY_NAME+" like ? OR "+Phone.NUMBER+" like ?";
                selectionArgs=new String[]{"%"+filter+"%", "%"+filter+"%"};
            }
            // PHONES_PROJECTION fixes the column order, so the PHONES_*_INDEX constants read the
            // name at 0 and the number at 1; reordering the array means changing those indices.
            // The Phone URI gives one row per number, so a person with two numbers yields two
            // entries.
            phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, selection, selectionArgs, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    // 得到手机号码
                    String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                    // Formatting runs before the mobile-number check so that a "+86" prefix or
                    // separators do not make a valid number fail it; a null number throws
                    // NullPointerException here, and the catch below turns that into a null
                    // result.
                    phoneNumber=formatPhonenum(phoneNumber);
                    // 当手机号码为空或不是移动号码时 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber) || !StringUtils.isChinaMobileNum(phoneNumber))
                        continue;
                    // 得到联系人名称
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                    Contact mContactInfo = new Contact();
                    if (TextUtils.isEmpty(contactName)) {
                        mContactInfo.setName(UNKNOWN);
                    } else {
                        mContactInfo.setName(contactName);
                    }
                    mContactInfo.setPhone(phoneNumber);
                    mContactList.add(mContactInfo);
                }
                phoneCursor.close();
            }
        }catch (NullPointerException e){
            MyLogger.getLogger().e("",e);
            // Partial results are discarded: any NullPointerException makes the whole phone-book
            // read return null, which getAllPhoneContacts replaces with an empty list.
            mContactList=null;
        }
        return mContactList;
    }

    /**
     * 格式化手机号码：去掉"+86"前缀，并去掉短横线、括号和空白字符
     **/

    private String formatPhonenum(String phonenums) {
        String singleNumber = phonenums;
        // Only a leading "+86" is removed. Example: "+86 (10) 123-4567" becomes " (10) 123-4567",
        // and the pattern then strips spaces, parentheses and hyphens to give "101234567".
        if (phonenums.startsWith("+86")) {
            singleNumber = phonenums.substring(3, phonenums.length());
        }

        //过滤掉电话号码中的"-"、括号和空白字符
        Pattern pattern = Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");
        // The \s* alternative can also match the empty string; replaceAll swaps those empty
        // matches for nothing, so only hyphens, parentheses and whitespace are actually removed.
        Matcher matcher = pattern.matcher(singleNumber);
        return matcher.replaceAll("");
    }


}
