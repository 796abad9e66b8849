/*
 * Extends the generated ContactDao with static helpers for bulk-syncing contacts and reading
 * department membership. A private instance built from a clone of the Contact DAO config exposes
 * its insert statements and the protected bindValues. This lets a caller write contacts row by row
 * on one statement without this class opening a transaction. That instance exists only after
 * reset() has been called. fillUserInfo and fillUserDept copy protobuf user records into Contact
 * entities, while the member queries combine a contact's primary department with ContactOrg rows
 * fetched through ContactOrgDaoEx.
 */
package com.evrerel.ercs.biz.contact.dbex;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.dao.ContactDao;
import com.evrerel.ercs.tech.db.dao.DaoSession;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.PinYinUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.QueryBuilder;

public class ContactDaoEx extends ContactDao {

    private static final String TAG = "ContactDaoEx";

    /**
     * Null until reset() runs, so getStatement and executeWithoutTX must not be used before then.
     */
    private static ContactDaoEx _instance = null;


    private ContactDaoEx() {
        super(DbManager.getInstance().getDaoMaster().getDaoConfig().get(ContactDao.class).clone());
    }

    /**
     * Binds the entity's fields into the statement and runs it: forPK uses executeInsert, whose
     * row id is discarded, otherwise plain execute. Any exception is swallowed, so one bad contact
     * does not stop the caller's batch and gives the caller no signal.
     */
    private void executeNoTX(DatabaseStatement stmt, Contact entity, boolean forPK) {
        try {
            bindValues(stmt, entity);

            if (forPK) {
                stmt.executeInsert();
            } else {
                stmt.execute();
            }
        } catch (Exception ex) {
            // failures of a single row are ignored
        }
    }

    public static void executeWithoutTX(DatabaseStatement stmt, Contact entity, boolean forPK) {
        _instance.executeNoTX(stmt, entity, forPK);
    }

    /**
     * true gives the plain INSERT statement, false the INSERT OR REPLACE one; both come from this
     * instance's config and are meant to be passed into executeWithoutTX.
     */
    public static DatabaseStatement getStatement(boolean execInsertPK) {
        if (execInsertPK) {
            return _instance.config.statements.getInsertStatement();
        }
        return _instance.config.statements.getInsertOrReplaceStatement();
    }

    public static void fillUserInfo(User.UserCorpInfo userCorpInfo, Contact contact) {
        // A null contact throws IllegalArgumentException; a null userCorpInfo instead resets the
        // contact to placeholder values.
        if (contact == null)
            throw new IllegalArgumentException("rpc data  can not be none!");
        if (userCorpInfo != null) {
            contact.setUid(userCorpInfo.getUserId());
            contact.setAddress(userCorpInfo.getAddress());
            contact.setMail(userCorpInfo.getEmail());
            contact.setFixphone(userCorpInfo.getFixedPhone());
            contact.setGender(userCorpInfo.getGender());
            contact.setIsCAdmin(userCorpInfo.getIsAdmin());
            contact.setName(userCorpInfo.getName());
            contact.setCover(userCorpInfo.getOriginalLink());
            contact.setThumb(userCorpInfo.getThunmnailLink());
            contact.setPhone(userCorpInfo.getPhone());
            contact.setUserstate(userCorpInfo.getUserState());
            // Bit 2 of the user state marks a disabled user: state 3 gives 3 & 2 = 2 and so
            // disabled, while state 1 gives 0 and so enabled.
            contact.setIsEnable((userCorpInfo.getUserState() & 2) == 0);
            contact.setPinyin(userCorpInfo.getPinyin());
            contact.setHeadAlphabet(PinYinUtility.getUpperCase(userCorpInfo.getPinyin()));
            contact.setShortphone(userCorpInfo.getShortPhone());
            // 设置职位
            contact.setPosition(userCorpInfo.getPosition());
            //设置查看权限
            contact.setVPermission(userCorpInfo.getAuthority());

        } else {
            // Placeholder branch: uid -1 and gender 1. isEnable, headAlphabet, position and
            // vPermission keep whatever values the contact already had.
            contact.setUid(-1l);
            contact.setAddress(null);
            contact.setMail(null);
            contact.setFixphone(null);
            contact.setGender(1);
            contact.setIsCAdmin(false);
            contact.setName(null);
            contact.setCover(null);
            contact.setThumb(null);
            contact.setPhone(null);
            contact.setUserstate(null);
            contact.setPinyin(null);
            contact.setShortphone(null);
        }
    }

    public static void fillUserDept(User.UserDeptInfo userDeptInfo, Contact contact) {
        if (contact == null)
            throw new IllegalArgumentException("rpc data  can not be none!");

        if (userDeptInfo != null) {
            contact.setDuty(userDeptInfo.getDuty());
            contact.setDeptId(userDeptInfo.getDeptId());
            // The department priority becomes orderRule, the key the member queries sort on in
            // descending order.
            contact.setOrderRule(userDeptInfo.getPriority());
        } else {
            // A null dept also resets position and vPermission, which fillUserInfo sets, so
            // calling this with null after fillUserInfo overwrites those two fields.
            contact.setDuty(null);
            contact.setPosition(null);
            contact.setVPermission(-1);
            contact.setDeptId(-1l);
            contact.setOrderRule(-1);
        }
    }

    /**
     * Throws IllegalArgumentException for a null or negative id or a missing session, and returns
     * null when the session has no Contact DAO.
     */
    public static List<Contact> getDeptMembers(Long deptid) {
        if (deptid == null || deptid < 0)
            throw new IllegalArgumentException("id must large  than or equal 0");
        DbManager dbManager = DbManager.getInstance();
        DaoSession session = dbManager.getDaoSession();
        if (session == null)
            throw new IllegalArgumentException("db session is null");
        ContactDao contactDao = session.getContactDao();
        if (contactDao == null)
            return null;

        //处理兼职，将兼职岗位的人员也获取到
        //获取兼职岗位的人员
        List<ContactOrg> contactOrgList = ContactOrgDaoEx.getMutiDeptMember(deptid);
        HashMap<Long, ContactOrg> contactOrgHashMap = new HashMap<>();
        List<Long> uids = new ArrayList<>();
        if (contactOrgList != null) {
            for (ContactOrg co : contactOrgList) {
                contactOrgHashMap.put(co.getUid(), co);
                // The map keeps every part-time row, with a later row for the same uid replacing
                // an earlier one. uids only grows while its size is at most 990, so at most 991
                // ids reach the IN clause.
                if (uids.size() <= 990) {
                    uids.add(co.getUid());
                }
            }
        }
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
        // Without part-time members the query is a plain department match; with them, contacts
        // whose primary department differs are pulled in by uid.
        if (uids.isEmpty()) {
            queryBuilder.where(ContactDao.Properties.DeptId.eq(deptid));
        } else {
            queryBuilder.whereOr(ContactDao.Properties.DeptId.eq(deptid), ContactDao.Properties.Uid.in(uids));
        }
        queryBuilder.orderDesc(ContactDao.Properties.OrderRule);
        queryBuilder.orderAsc(ContactDao.Properties.Pinyin);
        // At most 990 contacts are loaded, chosen by the database order before the part-time
        // priorities below are applied.
        queryBuilder.limit(990);
        List<Contact> contacts = queryBuilder.list();

        //处理兼职数据的OrderRule
        if (contactOrgHashMap != null && !contactOrgHashMap.isEmpty()) {
            // Each contact that has a part-time row here takes that row's orderRule and so ranks
            // by its priority in this department. This also applies to a contact whose primary
            // department is this one.
            for (Contact contact : contacts) {
                ContactOrg contactOrg = contactOrgHashMap.get(contact.getUid());
                if (contactOrg != null) {
                    MyLogger.getLogger(TAG).d("set value from contactOrg ,contact orderRule:" + contact.getOrderRule() + ",set orderRule:" + contactOrg.getOrderRule());
                    contact.setOrderRule(contactOrg.getOrderRule());
                }
            }
        }
        // Re-sorted in memory because orderRule values may have changed after the query.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact contact1, Contact contact2) {
                // Equal orderRule, with two nulls counting as equal, falls back to ascending
                // pinyin, a null pinyin read as empty. Otherwise the larger orderRule comes first,
                // a null read as 0. Example: 5 against 3 gives -(5.compareTo(3)) = -1, so the 5 is
                // placed first.
                if (contact1.getOrderRule() == null ? contact2.getOrderRule() == null
                        : contact1.getOrderRule().equals(contact2.getOrderRule())) {
                    String c1 = contact1.getPinyin() == null ? "" : contact1.getPinyin();
                    String c2 = contact2.getPinyin() == null ? "" : contact2.getPinyin();
                    return c1.compareTo(c2);
                } else {
                    Integer order1 = contact1.getOrderRule() == null ? 0 : contact1.getOrderRule();
                    Integer order2 = contact2.getOrderRule() == null ? 0 : contact2.getOrderRule();
                    return -order1.compareTo(order2);
                }
            }
        });
        return contacts;
    }


    /**
     * Returns null for a null or empty deptids list; a non-empty uids list narrows the result
     * further.
     */
    public static List<Contact> getDeptsMembers(List<Long> deptids, int limit, List<Long> uids) {
        MyLogger.getLogger(TAG).d("getDeptsMembers from deptIds ");
        if (deptids == null || deptids.size() <= 0)
            return null;
        DbManager dbManager = DbManager.getInstance();
        DaoSession session = dbManager.getDaoSession();
        if (session == null)
            throw new IllegalArgumentException("db session is null");
        ContactDao contactDao = session.getContactDao();
        if (contactDao == null)
            return null;
        //处理兼职信息，找到兼职的人员
        List<Long> muticoids = getUidsFromMutiDepts(deptids);
        QueryBuilder<Contact> queryBuilder = contactDao.queryBuilder();
        if (muticoids == null || muticoids.size() == 0) {
            queryBuilder.where(ContactDao.Properties.DeptId.in(deptids));
        } else {
            queryBuilder.whereOr(ContactDao.Properties.DeptId.in(deptids), ContactDao.Properties.Uid.in(muticoids));
        }
        // greenDAO joins separate where calls with AND, so the result is (DeptId in deptids OR Uid
        // in part-time ids) AND Uid in uids.
        if (uids != null && uids.size() > 0) {
            queryBuilder.where(ContactDao.Properties.Uid.in(uids));
        }

        queryBuilder.orderDesc(ContactDao.Properties.OrderRule);
        queryBuilder.orderAsc(ContactDao.Properties.Pinyin);
        // A limit of zero or less falls back to 1000 rows. Unlike getDeptMembers, orderRule values
        // are not replaced by part-time priorities here.
        if (limit > 0) {
            queryBuilder.limit(limit);
        } else {
            queryBuilder.limit(1000);
        }
        return queryBuilder.list();
    }

    /**
     * Returns null when ContactOrgDaoEx yields null, as for empty deptids or a missing DAO. A uid
     * with several matching rows appears several times.
     */
    private static List<Long> getUidsFromMutiDepts(List<Long> deptids) {
        List<Long> uids = null;
        List<ContactOrg> contactOrgs = ContactOrgDaoEx.getMutiDeptMember(deptids);
        if (contactOrgs != null) {
            uids = new ArrayList<>();
            for (ContactOrg co : contactOrgs) {
                uids.add(co.getUid());
            }
        }
        return uids;
    }


    /**
     * Builds the instance from the DaoMaster that DbManager currently holds; it must run before
     * the static statement helpers are used.
     */
    public static void reset() {
        _instance = new ContactDaoEx();
    }
}
