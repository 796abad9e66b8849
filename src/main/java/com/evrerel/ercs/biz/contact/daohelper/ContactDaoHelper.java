/*
 * Wraps the greenDAO contact table for the contact module: lookups by uid, number, mail and user
 * state, admin checks, list queries that hide disabled contacts (IsEnable false) or service
 * contacts (Userstate 127/128), and a permission-aware search. A lazily created shared instance
 * holds the DAO, and getInstance re-reads it from DbManager on every call so it follows the
 * current session. Writes through addList and updateData post a ContactDaoEvent on the default
 * EventBus so listeners can refresh; deleteAll and setHeadAlphabet post nothing. release clears
 * the instance together with two static fields of ContactSyncTool.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.sync.ContactSyncTool;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.dao.ContactDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.PinYinUtility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONObject;

public class ContactDaoHelper extends IDaoHelper {

    private static final String TAG = "ContactDaoHelper";
    private static ContactDaoHelper instance;
    /**
     * Null until DbManager supplies a session. Most methods check it and return null, false, 0 or
     * an empty list when it is missing.
     */
    private ContactDao contactDao;

    public static ContactDaoHelper getInstance() {
        if(instance == null) {
            instance = new ContactDaoHelper();
        } else {
            // make sure inner dao is not null
            instance.trySetDao();
        }
        return instance;
    }

    public ContactDaoHelper() {
        trySetDao();
    }

    private void trySetDao() {
        try {
            // If the session lookup throws, the assignment is skipped, so an existing DAO is kept
            // and a brand-new helper keeps null.
            contactDao = DbManager.getInstance().getDaoSession().getContactDao();
        } catch(Exception e) {
            MyLogger.getLogger(TAG).e("ContactDaoHelper create Exception:" + e.toString(), e);
        }
    }

    public Contact getContactByUid(String uid) {
        // Alias for getDataById, so the uid string is used as the primary key for the load.
        return getDataById(uid);
    }

    public Contact getDataById(String id) {
        Contact contact = null;
        try {
            // A null or empty id gives null without a query; otherwise the text is parsed as a
            // long and loaded through the Long overload.
            if(!TextUtils.isEmpty(id)) {
                contact = getDataById(Long.valueOf(Long.parseLong(id)));
            }
        } catch(ClassCastException e) {
            MyLogger.getLogger(TAG).e("ContactDaoHelper getDataById Exception:" + e.toString());
        }

        return contact;
    }

    public Contact getDataById(Long id) {
        if(contactDao != null) {
            // load looks the row up by the entity's primary key and returns null when no row has
            // it.
            return contactDao.load(id);
        }
        return null;
    }

    public List<Contact> getAdmins() {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // Reads the IsCAdmin flag on the contact rows themselves, not the separate table kept
            // by AdminContactDaoHelper.
            qb.where(ContactDao.Properties.IsCAdmin.eq(true));
            return qb.list();
        }
        return null;
    }

    public boolean isAdmin(long uid) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            qb.where(ContactDao.Properties.IsCAdmin.eq(true), ContactDao.Properties.Uid.eq(uid));
            // True only when at least one row is both flagged as admin and carries this uid.
            if(qb.list() != null && qb.list().size() > 0)
                return true;
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> t) {
        // Public entry point: insert-or-replace, and always notify listeners.
        return addList(t, true, false);
    }

    private <T> boolean addList(Iterable<T> t, boolean notifyEventBus, boolean isOnlyInsert) {
        try {
            MyLogger.getLogger(TAG).d("ContactDaoHelper addList:" + "contactDao is null ? " + (contactDao == null) + ",t is null ?" + (t == null));
            if(contactDao != null && t != null) {
                // 整体插入
                if(isOnlyInsert) {
                    contactDao.insertInTx((List<Contact>)t);
                } else {
                    contactDao.insertOrReplaceInTx((List<Contact>)t);
                }
                // This event carries no item, so subscribers see it as a bulk change.
                if(notifyEventBus)
                    notifyEventBus(new ContactDaoEvent()); // 通知更新
                return true;
            }
        } catch(ClassCastException e) {
            MyLogger.getLogger(TAG).e("ContactDaoHelper addList Exception:" + e.toString(), e);
        }
        return false;
    }

    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(TAG).d("ContactDaoHelper updateData:" + "contactDao is null ? " + (contactDao == null) + ",t is null ?" + (t == null));
            if(contactDao != null && t != null) {
                ((Contact)t).setHeadAlphabet(PinYinUtility.getUpperCase(((Contact)t).getPinyin()));
                contactDao.update((Contact)t);
                ContactDaoEvent event = new ContactDaoEvent();
                // Setting itemModified lets subscribers tell a single-contact edit from the bulk
                // event that addList posts.
                event.itemModified = (Contact)t;
                notifyEventBus(event);
                return true;
            }
        } catch(ClassCastException e) {
            MyLogger.getLogger(TAG).e("ContactDaoHelper updateData Exception:" + e.toString());
        }
        return false;
    }

    /**
     * 查询数据库根据uid序列
     */
    public List<Contact> getDataByStringIds(List<String> list) {
        // A null or empty list returns null, not an empty list.
        if(list == null || list.size() == 0) {
            return null;
        }
        List<Long> idsLong = new ArrayList<>();
        for(String uid : list) {
            // Each entry must be a decimal long; a non-numeric uid makes parseLong throw
            // NumberFormatException out of this method.
            idsLong.add(Long.parseLong(uid));
        }
        return getDataByIds(idsLong);
    }

    public List<Contact> getDataByIds(List<Long> ids) {
        try {
            // A null DAO, null or empty ids, or any query failure all give null.
            if(contactDao != null && ids != null && ids.size() > 0) {
                QueryBuilder<Contact> qb = contactDao.queryBuilder();
                qb.where(ContactDao.Properties.Uid.in(ids));
                return qb.list();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List getAllData() {
        return getAllData(true);
    }

    public List getAllData(boolean isFilterDel) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // true keeps only enabled contacts. false drops that filter and keeps only rows with
            // no Userstate, which leaves out service contacts but includes disabled ones.
            if(isFilterDel) {
                qb.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
            } else {
                qb.where(ContactDao.Properties.Userstate.isNull());
            }
            // Both branches sort by pinyin in ascending order.
            qb.orderAsc(ContactDao.Properties.Pinyin);
            return qb.list();
        }
        return null;
    }

    public List getDataWithOutTeam() {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // Selects enabled contacts that are not service contacts. The isNull arm is needed
            // because in SQL, NULL NOT IN (...) is not true, so without it contacts with no
            // Userstate would drop out. Results are capped at 1000 rows.
            qb.where(ContactDao.Properties.IsEnable.eq(true), qb.or(ContactDao.Properties.Userstate.isNull(), ContactDao.Properties.Userstate.notIn("127", "128")));
            qb.orderAsc(ContactDao.Properties.Pinyin);
            qb.limit(1000);
            return qb.list();
        }
        return null;
    }

    public List getHasMailData(int limit) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // Empty-string mails are excluded as well as nulls.
            qb.where(ContactDao.Properties.Mail.isNotNull(), ContactDao.Properties.Mail.notEq("")).limit(limit);
            return qb.list();
        }
        return null;
    }

    public void setHeadAlphabet() {
        MyLogger.getLogger(TAG).d("setHeadAlphabet begin");
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // Backfills only contacts that are missing HeadAlphabet, deriving it from the pinyin
            // and saving all of them in one transaction.
            qb.where(ContactDao.Properties.HeadAlphabet.isNull());
            List<Contact> result = qb.list();
            // When nothing needs fixing, the method returns early, so the end log line is not
            // written.
            if(result.isEmpty()) {
                MyLogger.getLogger(TAG).d("setHeadAlphabet result empty ");
                return;
            }
            for(Contact c : result) {
                c.setHeadAlphabet(PinYinUtility.getUpperCase(c.getPinyin()));
            }
            contactDao.updateInTx(result);
        }
        MyLogger.getLogger(TAG).d("setHeadAlphabet end ");
    }

    /*
    * 获取号码相关的联系人
    * @param accountNum 短号或者团队号
    * */
    public List<Contact> getContactsByNumber(String accountNum, boolean isShowNum) {
        if(contactDao != null) {
            QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
            // Substring match on the long number or, depending on isShowNum, on the short number
            // or SameVteamVcodes. For example, accountNum 1234 matches a phone 5551234. The later
            // where clause is ANDed with this OR group, so disabled contacts are left out.
            queryBuilder.whereOr(ContactDao.Properties.Phone.like("%" + accountNum + "%")// 长号中可能包含短号
                    , ((isShowNum ? ContactDao.Properties.Shortphone : ContactDao.Properties.SameVteamVcodes).like("%" + accountNum + "%")));

            queryBuilder.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
            return queryBuilder.list();
        }
        return null;
    }

    public Contact getContactByNum(String num) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // Exact match on either number, among enabled contacts only.
            qb.whereOr(ContactDao.Properties.Phone.eq(num), ContactDao.Properties.Shortphone.eq(num));
            qb.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
            // limit(1) keeps unique() from throwing when several contacts share the number; the
            // first row in query order is returned.
            qb.limit(1);
            return qb.unique();
        }
        return null;
    }

    /**
     * 根据号码查找相关联系人
     */
    public List<Contact> getCallerDisplayByNum(String num) {
        // Starts as an empty list, so a missing DAO gives an empty result instead of null.
        List<Contact> contactList = new ArrayList<>();
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            qb.whereOr(ContactDao.Properties.Phone.eq(num), ContactDao.Properties.Shortphone.eq(num));//若两个联系人的短号一样呢
            qb.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
            contactList = qb.list();
        }
        return contactList;
    }

    /**
     * 用于搜索
     *
     * @param searchContent 搜索内容
     * @param limit 结果数量上限，不大于0时为200
     * @return 匹配的联系人
     */
    @Deprecated
    public List<Contact> queryContactForSearch(String searchContent, int limit, boolean openVisbility) {
        // 实现：是短号优先显示短号
        boolean isShowNum = Initor.isUseShortPhone();
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();

        Object[] authes = null;//权限对象
        if(openVisbility && 0 != 0 && authes.length > 0) {
            queryBuilder.whereOr(ContactDao.Properties.Name.like("%" + searchContent + "%"), //对名称模糊匹配
                    //对拼音模糊匹配
                    ContactDao.Properties.Pinyin.like("%" + searchContent + "%"),
                    (isShowNum ? ContactDao.Properties.Shortphone : ContactDao.Properties.SameVteamVcodes).like("%" + searchContent + "%"),
                    queryBuilder.and(queryBuilder.or(ContactDao.Properties.Position.in(authes), ContactDao.Properties.Uid.eq(Initor.getUid())),
                            ContactDao.Properties.Phone.like("%" + searchContent + "%")),
                    ContactDao.Properties.Fixphone.like("%" + searchContent + "%")
            );

        } else {
            // Applies the same leader-visibility rule as the current overload. If the current
            // user's contact has a non-zero VPermission and leader visibility is on, the rule JSON
            // maps that permission to the Position values the user may see.
            Object[] auth = null;
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(Initor.getUid() + "");
            if(contact != null) {
                int vpermission = contact.getVPermission();
                IMain api = MediatorHelper.getModuleApi(IMain.class);
                boolean leaderVisible = api.getLeaderVisbile();
                if(leaderVisible) {
                    String rule = api.getLeaderVisbileRule();
                    if(!TextUtils.isEmpty(rule)) {
                        if(vpermission != 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(rule);
                                JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(vpermission));
                                auth = new Object[jsonArray.length()];
                                for(int i = 0; i < jsonArray.length(); i++) {
                                    auth[i] = jsonArray.get(i);
                                }
                            } catch(Exception e) {
                            }
                        }
                    }
                }
            }
            queryBuilder.whereOr(ContactDao.Properties.Name.like("%" + searchContent + "%"),
                    ContactDao.Properties.Pinyin.like("%" + searchContent + "%"),
                    ContactDao.Properties.Phone.like("%" + searchContent + "%"),
                    ContactDao.Properties.Fixphone.like("%" + searchContent + "%"),
                    (isShowNum ? ContactDao.Properties.Shortphone : ContactDao.Properties.SameVteamVcodes).like("%" + searchContent + "%"));
            // With a rule, every match is restricted to those positions; without one, any enabled
            // contact can match.
            if(auth != null) {
                queryBuilder.where(ContactDao.Properties.Position.in(auth));
            }
            queryBuilder.orderAsc(ContactDao.Properties.Pinyin);//按拼音升序排列

        }
        queryBuilder.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
        // A limit of 0 or less falls back to 200 rows.
        if(limit > 0) {
            queryBuilder.limit(limit);
        } else {
            queryBuilder.limit(200);
        }
        return queryBuilder.list();
    }

    public List<Contact> queryContactForSearch(String searchContent, int limit) {
        // auth stays null, meaning no position restriction, unless all of these hold: the current
        // user is a known contact, leader visibility is on, the rule text is non-empty and
        // VPermission is non-zero.
        Object[] auth = null;
        Contact contact = ContactDaoHelper.getInstance().getContactByUid(Initor.getUid() + "");
        if(contact != null) {
            int vpermission = contact.getVPermission();
            IMain api = MediatorHelper.getModuleApi(IMain.class);
            boolean leaderVisible = api.getLeaderVisbile();
            if(leaderVisible) {
                String rule = api.getLeaderVisbileRule();
                if(!TextUtils.isEmpty(rule)) {
                    if(vpermission != 0) {
                        try {
                            // The rule is a JSON object keyed by the permission as text. For
                            // example, with VPermission 3 and a rule whose key "3" holds an array
                            // of two positions, auth gets those two values. A missing key or bad
                            // JSON throws before auth is assigned, the exception is swallowed, and
                            // auth stays null.
                            JSONObject jsonObject = new JSONObject(rule);
                            JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(vpermission));
                            auth = new Object[jsonArray.length()];
                            for(int i = 0; i < jsonArray.length(); i++) {
                                auth[i] = jsonArray.get(i);
                            }
                        } catch(Exception e) {
                        }
                    }
                }
            }
        }
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
        WhereCondition longCondition;
        ICorporation corporationApi = MediatorHelper.getModuleApi(ICorporation.class);
        // Each number type follows the same rule: when the corporation hides that number type and
        // auth is set, a number match counts only for contacts whose Position is in auth;
        // otherwise any contact may match on it.
        if(!corporationApi.getLongNumSee() && auth != null)
            longCondition = queryBuilder.and(ContactDao.Properties.Phone.like("%" + searchContent + "%"),
                    ContactDao.Properties.Position.in(auth));
        else
            longCondition = ContactDao.Properties.Phone.like("%" + searchContent + "%");

        WhereCondition shortCondition;
        // Short-number matching uses Shortphone or SameVteamVcodes depending on the short-phone
        // setting, as in getContactsByNumber.
        boolean isShowNum = Initor.isUseShortPhone();
        if(!corporationApi.getShortNumSee() && auth != null)
            shortCondition = queryBuilder.and((isShowNum ? ContactDao.Properties.Shortphone : ContactDao.Properties.SameVteamVcodes).like("%" + searchContent + "%"),
                    ContactDao.Properties.Position.in(auth));
        else
            shortCondition = (isShowNum ? ContactDao.Properties.Shortphone : ContactDao.Properties.SameVteamVcodes).like("%" + searchContent + "%");

        WhereCondition fixCodition;
        if(!corporationApi.getFixedNumSee() && auth != null)
            fixCodition = queryBuilder.and(ContactDao.Properties.Fixphone.like("%" + searchContent + "%"), ContactDao.Properties.Position.in(auth));
        else
            fixCodition = ContactDao.Properties.Fixphone.like("%" + searchContent + "%");

        // Name, pinyin and initials always match without restriction. For example, with long
        // numbers hidden and auth set, searching for digits finds a contact by Phone only if its
        // Position is in auth, but a hit on the name still returns it.
        queryBuilder.whereOr(ContactDao.Properties.Name.like("%" + searchContent + "%"),
                ContactDao.Properties.Pinyin.like("%" + searchContent + "%"),
                ContactDao.Properties.HeadAlphabet.like("%" + searchContent + "%"),
                longCondition, fixCodition, shortCondition);

        queryBuilder.orderAsc(ContactDao.Properties.Pinyin);//按拼音升序排列
        // This condition is ANDed with the OR group, so disabled contacts are left out.
        queryBuilder.where(ContactDao.Properties.IsEnable.eq(true));//过滤掉被删除联系人
        // A limit of 0 or less means the default cap of 200.
        if(limit > 0) {
            queryBuilder.limit(limit);
        } else {
            queryBuilder.limit(200);
        }
        return queryBuilder.list();
    }

    public ArrayList<String> getAllPhone() {
        ArrayList<String> phoneList = new ArrayList<>();
        // Built from getAllData(), so only enabled contacts contribute, in pinyin order; a missing
        // DAO gives an empty list.
        List<Contact> all = getAllData();
        if(all != null) {
            for(Contact c : all) {
                phoneList.add(c.getPhone());
            }
        }
        return phoneList;
    }

    public long getTotalCount() {
        long count = 0;
        if(contactDao != null) {
            QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
            // Counts every row, including disabled and service contacts, unlike the filtered
            // lists.
            count = queryBuilder.buildCount().count();
        }
        return count;
    }

    public boolean deleteAll() {
        if(contactDao != null) {
            // Clears the table without posting a ContactDaoEvent, unlike addList.
            contactDao.deleteAll();
            return true;
        }
        return false;
    }

    public Contact getGroupTeam() {
        try {
            if(contactDao != null) {
                QueryBuilder<Contact> qb = contactDao.queryBuilder();
                qb.where(ContactDao.Properties.Userstate.eq("128"));
                // Returns the first contact with Userstate 128; when there is none, get(0) throws
                // and the catch turns that into null.
                return qb.list().get(0);
            }
        } catch(Exception e) {
            MyLogger.getLogger(TAG).e("unique user");
        }
        return null;
    }

    // userstate 为 127 或 128 的服务联系人
    public List<Long> getServicContactIds() {
        try {
            if(contactDao != null) {
                List<Long> ids = new ArrayList<>();
                QueryBuilder<Contact> qb = contactDao.queryBuilder();
                // Collects the uids of contacts whose Userstate is 127 or 128. No matches give an
                // empty list, while a missing DAO or a query error gives null.
                qb.whereOr(ContactDao.Properties.Userstate.eq(128), ContactDao.Properties.Userstate.eq(127));
                List<Contact> contants = qb.list();
                if(contants != null) {
                    for(Contact contact : contants) {
                        ids.add(contact.getUid());
                    }
                }
                return ids;
            }
        } catch(Exception e) {
            MyLogger.getLogger(TAG).e("unique user");
        }
        return null;
    }

    /**
     * The service contacts (userstate 127 or 128); null when the DAO is missing or the query
     * throws.
     */
    public List<Contact> getServicContacts() {
        try {
            if (contactDao != null) {
                QueryBuilder<Contact> qb = contactDao.queryBuilder();
                qb.whereOr(ContactDao.Properties.Userstate.eq(128), ContactDao.Properties.Userstate.eq(127));
                return qb.list();
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("unique user");
        }
        return null;
    }

    /**
     * 根据userstate获取联系人
     */
    public Contact getContactByUserState(String user_state) {
        try {
            if(contactDao != null) {
                QueryBuilder<Contact> qb = contactDao.queryBuilder();
                qb.where(ContactDao.Properties.Userstate.eq(user_state));
                // unique() returns null for no match and throws for more than one; the empty catch
                // turns that case into null too.
                return qb.unique();
            }
        } catch(Exception e) {
        }
        return null;
    }

    public boolean isServiceContact(Contact contact) {
        // Service contacts are those whose Userstate is 127 or 128. A null contact counts as
        // not a service contact.
        return (contact != null && (Integer.valueOf(127).equals(contact.getUserstate()) || Integer.valueOf(128).equals(contact.getUserstate())));
    }

    public List getGroupMembers(List<Long> uids) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            // No IsEnable filter is applied, so disabled members are returned too.
            qb.where(ContactDao.Properties.Uid.in(uids));
            return qb.list();
        }
        return null;
    }

    public Contact getContactByMail(String mail) {
        if(contactDao != null) {
            QueryBuilder<Contact> qb = contactDao.queryBuilder();
            qb.where(ContactDao.Properties.Mail.eq(mail));
            try {
                // Returns the first row with this exact mail; no match throws inside get(0), and
                // the exception is swallowed into null.
                return qb.list().get(0);
            } catch(Exception e) {

            }
        }
        return null;
    }

    public void notifyEventBus(IEventType eventType) {
        MyLogger.getLogger(TAG).d("ContactDaoHelper notifyEventBus");
        // Posts on the same default bus that addList and updateData use for their
        // ContactDaoEvents.
        EventBus.getDefault().post(eventType);
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("ContactDaoHelper release");
        // Only static state is cleared; the next getInstance call creates a new helper.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
        // The two ContactSyncTool statics are nulled together with the instance, so they are
        // dropped whenever the helper is released.
        ContactSyncTool.deleteOrgStat = null;
        ContactSyncTool.deleteContctStat = null;
    }


}
