/*
 * Keeps the ContactOrg rows, each linking a uid to an org_id with a duty, priority and pinyin,
 * behind the app's IDaoHelper interface using the greenDAO ContactOrgDao. One shared instance is
 * built lazily by getInstance and fetches the DAO once from DbManager's session. Each method that
 * touches the DAO checks it for null first and then returns false, null or 0 instead of throwing.
 * Writes post a ContactOrgDaoEvent on the default EventBus so listeners can reload, and the batch
 * methods let the caller turn that off. release clears the shared instance, so the next
 * getInstance builds a fresh helper that fetches the DAO again.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.dao.ContactOrgDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.contact.ContactOrgDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

public class ContactOrgDaoHelper implements IDaoHelper {
    private static final String TAG = "ContactOrgDaoHelper";
    private static final String LOG_TAG = "ContactDeptDaoHelper";
    /**
     * Set once in the constructor and left null if fetching the session fails, which is why every
     * query path checks it.
     */
    private ContactOrgDao contactOrgDao;
    private static ContactOrgDaoHelper instance;

    /**
     * Not synchronized, so the singleton holds only as long as callers reach it from one thread at
     * a time.
     */
    public static ContactOrgDaoHelper getInstance() {
        if (instance == null) {
            instance = new ContactOrgDaoHelper();
        }
        return instance;
    }

    /**
     * Exceptions from DbManager are logged and swallowed, so construction always succeeds even
     * when the database is unavailable.
     */
    public ContactOrgDaoHelper() {
        try {
            contactOrgDao = DbManager.getInstance().getDaoSession().getContactOrgDao();
            MyLogger.getLogger(LOG_TAG).d(TAG + " constructor " + ",contactOrgDao is null ? " + (contactOrgDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " exception !" + e.toString(), e);
        }
    }

    @Override
    public <T> boolean addData(T t) {
        boolean isSuccess = false;
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " addData " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao != null && t != null) {
                // The single entity is passed to the transactional insert-or-replace, so an
                // existing row with the same key is overwritten rather than rejected.
                contactOrgDao.insertOrReplaceInTx((ContactOrg) t);
                notifyEventBus(new ContactOrgDaoEvent());
                isSuccess = true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " addData exception !" + e.toString(), e);
        }
        return isSuccess;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        // Defaults to posting the event and to insert-or-replace, so re-adding known rows updates
        // them.
        return addList(t, true, false);
    }

    /**
     * The Iterable is cast to List; any other Iterable raises ClassCastException, which is logged,
     * and the method returns false without posting an event.
     */
    public <T> boolean addList(Iterable<T> t, boolean notify, boolean isOnlyInsert) {
        boolean isSuccess = false;
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " addList " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao != null && t != null) {
                // With isOnlyInsert a row whose key already exists makes the transaction fail, and
                // that exception is caught below so the method returns false.
                if (isOnlyInsert) {
                    contactOrgDao.insertInTx((List<ContactOrg>) t);
                } else {
                    contactOrgDao.insertOrReplaceInTx((List<ContactOrg>) t);
                }
                // Passing notify=false lets a caller run several batches and post one event at the
                // end.
                if (notify) {
                    notifyEventBus(new ContactOrgDaoEvent());
                }
                isSuccess = true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " addList exception !" + e.toString(), e);
        }
        return isSuccess;
    }

    @Override
    public <T> boolean updateData(T t) {
        boolean isSuccess = false;
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " updateData " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao != null && t != null) {
                // update matches the row by its key, and the catch below turns a failed update
                // into a false return.
                contactOrgDao.update((ContactOrg) t);
                notifyEventBus(new ContactOrgDaoEvent());
                isSuccess = true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " updateData exception !" + e.toString(), e);
        }
        return isSuccess;
    }

    @Override
    public boolean deleteData(String id) {
        boolean isSuccess = false;
        MyLogger.getLogger(LOG_TAG).d(TAG + " updateData " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (contactOrgDao != null && !TextUtils.isEmpty(id)) {
            notifyEventBus(new ContactOrgDaoEvent());
            isSuccess = true;
        }
        return isSuccess;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        boolean isSuccess = false;
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " deleteList " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao != null && t != null) {
                // Like addList, this needs an actual List of ContactOrg; the cast failure is
                // caught and reported as false.
                contactOrgDao.deleteInTx((List<ContactOrg>) t);
                notifyEventBus(new ContactOrgDaoEvent());
                isSuccess = true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " deleteList exception !" + e.toString(), e);
        }
        return isSuccess;
    }

    /**
     * Deletes one entity without posting an event, and any failure is only logged.
     */
    private <T> void delete(ContactOrg t) {
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " delete " + ",contactOrgDao is null ? " + (contactOrgDao == null));
            if (contactOrgDao != null && t != null) {
                contactOrgDao.delete(t);
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " delete exception !" + e.toString(), e);
        }
    }

    /**
     * Posts the change event after deleting.
     */
    public boolean deleteListByIds(List<String> ids) {
        return deleteListByIds(ids, true);
    }

    public boolean deleteListByIds(List<String> ids, boolean handleNotify) {
        boolean isSuccess = false;
        try {
            MyLogger.getLogger().d(TAG + ":deleteListByIds " + ",contactOrgDao is null ? " + (contactOrgDao == null));
            // An empty or null id list returns false and posts nothing.
            if (contactOrgDao != null && ids != null && ids.size() > 0) {
                MyLogger.getLogger().d(TAG + ":deleteListByIds:" + ids.size());
                // delete in batches of 100 uids per query
                int UnitCount = 100;
                // The loop runs (size-1)/100+1 times; for 250 ids i goes 0..2, giving sublists
                // [0,100), [100,200) and [200,250) after endIndex is clamped to the size.
                for (int i = 0; i <= (ids.size() - 1) / UnitCount; i++) {
                    int startIndex = i * UnitCount;
                    int endIndex = (i + 1) * UnitCount;
                    if (endIndex > ids.size()) {
                        endIndex = ids.size();
                    }
                    // subList is a view over ids, so the caller's list must not change while the
                    // loop runs.
                    List<String> uids = ids.subList(startIndex, endIndex);
                    QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
                    qb.where(ContactOrgDao.Properties.Uid.in(uids));
                    // Each batch loads the matching rows first and then deletes those entities in
                    // one transaction.
                    contactOrgDao.deleteInTx(qb.list());
                }
                if (handleNotify) {
                    notifyEventBus(new ContactOrgDaoEvent());
                }
                isSuccess = true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " delete exception !" + e.toString(), e);
        }
        return isSuccess;
    }

    @Override
    public <T> T getDataById(String id) {
        return null;
    }

    /**
     * When several rows share the uid, the duty comes from whichever row the query returns first,
     * since no ordering is applied.
     */
    public String getDutyByUid(String uid) {
        String duty = null;
        if (contactOrgDao != null && !TextUtils.isEmpty(uid)) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.eq(uid));
            List<ContactOrg> list = qb.list();
            if (list != null && list.size() > 0) {
                duty = list.get(0).getDuty();
            }
        }
        return duty;
    }

    /**
     * Rows are sorted by priority descending and then by pinyin ascending, so members with equal
     * priority come out in pinyin order.
     */
    public List getDataByOrgId(String org_id) {
        List list = null;
        MyLogger.getLogger(LOG_TAG).d(TAG + " getDataByOrgId " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + TextUtils.isEmpty(org_id));
        if (contactOrgDao != null && !TextUtils.isEmpty(org_id)) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Org_id.eq(org_id));
            qb.orderDesc(ContactOrgDao.Properties.Priority);
            qb.orderAsc(ContactOrgDao.Properties.Pinyin);
            list = qb.list();
        }
        return list;
    }

    /**
     * Same ordering as getDataByOrgId, but it filters by uid to list every org row that uid
     * belongs to.
     */
    public List getDatasByUid(String id) {
        List list = null;
        MyLogger.getLogger(LOG_TAG).d(TAG + " getDataByOrgId " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (contactOrgDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.eq(id));
            qb.orderDesc(ContactOrgDao.Properties.Priority);
            qb.orderAsc(ContactOrgDao.Properties.Pinyin);
            list = qb.list();
        }
        return list;
    }

    /**
     * Unlike getDataByUids, this checks ids.size(), so an empty list returns null without running
     * a query.
     */
    public List getDatasByUids(List<String> ids) {
        List list = null;
        MyLogger.getLogger(LOG_TAG).d(TAG + " getDataByOrgId " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? ");
        if (contactOrgDao != null && ids.size() > 0) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.in(ids));
            list = qb.list();
        }
        return list;
    }

    @Override
    public List getAllData() {
        List list = null;
        MyLogger.getLogger(LOG_TAG).d(TAG + " getAllData " + ",contactOrgDao is null ? " + (contactOrgDao == null));
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            list = qb.list();
        }
        return list;
    }

    /**
     * Both where calls are combined with AND in greenDAO, so keyScop narrows the org match to the
     * listed uids. A maxCount of 0 or less means no limit. Returns null when the DAO or org list
     * is missing.
     */
    public List<ContactOrg> getDatasByOrgIds(List<String> org_id, int maxCount, List<String> keyScop) {
        try {
            MyLogger.getLogger().e("OrgDaoHelper" + "deleteListByIds :" + "orgDao is null ? " + (contactOrgDao == null) + ",isd is null ? " + (org_id == null || org_id.size() == 0));
            if (contactOrgDao != null && org_id != null && org_id.size() > 0) {
                QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
                qb.where(ContactOrgDao.Properties.Org_id.in(org_id));
                if (keyScop != null && keyScop.size() > 0) {
                    qb.where(ContactOrgDao.Properties.Uid.in(keyScop));
                }
                if (maxCount > 0) {
                    qb.limit(maxCount);
                }
                return qb.list();
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("OrgDaoHelper" + "getDataById exception:" + e.toString());
        }
        return null;
    }


    /**
     * Unlike getDatasByUid, the uid is not checked for emptiness and no ordering is applied.
     */
    public List getDataByUid(String uid) {
        List list = null;
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.eq(uid));
            list = qb.list();
        }
        return list;
    }

    public List getDataByUids(List<String> uids) {
        List list = null;
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.in(uids));
            list = qb.list();
        }
        return list;
    }


    @Override
    public boolean hasKey(String id) {
        boolean isHad = false;
        MyLogger.getLogger(LOG_TAG).d(TAG + " hasKey " + ",contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (contactOrgDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            qb.where(ContactOrgDao.Properties.Uid.eq(id));
            long count = qb.buildCount().count();
            if (count > 0) {
                isHad = true;
            }
        }
        return isHad;
    }

    @Override
    public long getTotalCount() {
        long count = 0;
        MyLogger.getLogger(LOG_TAG).d(TAG + " getTotalCount " + ",contactOrgDao is null ? " + (contactOrgDao == null));
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> qb = contactOrgDao.queryBuilder();
            count = qb.buildCount().count();
        }
        return count;
    }

    /**
     * Clears the whole table without posting a ContactOrgDaoEvent, unlike the add, update and
     * list-delete paths.
     */
    @Override
    public boolean deleteAll() {
        boolean isSuccess = false;
        MyLogger.getLogger(LOG_TAG).d(TAG + " deleteAll " + ",contactOrgDao is null ? " + (contactOrgDao == null));
        if (contactOrgDao != null) {
            contactOrgDao.deleteAll();
            isSuccess = true;
        }
        return isSuccess;
    }

    public void joinSearch(String key) {

    }

    @Override
    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Only the static reference is cleared; the DAO field of this object is untouched, and holders
     * of the old instance keep using it.
     */
    public void release() {
        MyLogger.getLogger().d("ContactOrgDaoHelper release");
        instance = null;
    }

    /**
     * Builds a comma-separated list of department names for the contact's uid, taken from
     * contact.getUid(). For two rows with orgs named A and B it returns "A,B". A null contact
     * gives "" while a contact with no rows gives null.
     */
    public String getDepartmentInfo(Contact contact, String uid) {
        if (contact == null) {
            return "";
        }
        List<ContactOrg> orgs = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid());
        if (orgs == null || orgs.size() == 0) {
            return null;
        }
        StringBuilder dept_name = new StringBuilder();
        String departmentName;
        for (int i = 0; i < orgs.size(); i++) {
            // The org name is resolved through OrgDaoHelper one row at a time, so this runs one
            // lookup per membership.
            departmentName = OrgDaoHelper.getInstance().getDataById(orgs.get(i).getOrg_id()).getName();
            dept_name.append(departmentName);
            // The separator is added only between entries, so there is no trailing comma.
            if (i < orgs.size() - 1) {
                dept_name.append(",");
            }
        }
        return dept_name.toString();
    }
}
