/*
 * Reads and writes the rows that link contacts to departments (ContactOrg) through a greenDAO
 * ContactOrgDao, fetched from DbManager's session when the helper is built. Most writes go through
 * the DAO and then post a ContactOrgDaoEvent on the default EventBus; some let a flag suppress
 * that event, and deleteAll never posts it. Several lookups hand off to ContactDaoEx,
 * ContactOrgDaoEx, ContactDaoHelper or OrgDaoHelper instead of querying the DAO. Callers share one
 * lazily created instance, and release() drops it so the next getInstance() builds a new helper
 * and fetches the DAO again.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.dbex.ContactDaoEx;
import com.evrerel.ercs.biz.contact.dbex.ContactOrgDaoEx;
import com.evrerel.ercs.biz.contact.event.ContactOrgDaoEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.dao.ContactOrgDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ContactOrgDaoHelper extends IDaoHelper {

    /**
     * The constructor and most methods log under this tag; deleteListByIds, getDatasByOrgIds and
     * release log under TAG.
     */
    private static final String LOG_TAG = "ContactDeptDaoHelper";
    private static final String TAG = "ContactOrgDaoHelper";
    /**
     * Built on the first getInstance() call and set back to null by release().
     */
    private static ContactOrgDaoHelper instance;
    /**
     * Stays null if the session lookup in the constructor threw; every method that touches it
     * checks for null first and returns false, null or 0.
     */
    private ContactOrgDao contactOrgDao;

    public static ContactOrgDaoHelper getInstance() {
        if (instance == null) {
            instance = new ContactOrgDaoHelper();
        }
        return instance;
    }

    public ContactOrgDaoHelper() {
        try {
            // Any exception from DbManager or the session is logged and swallowed, so the helper
            // is still created, just with a null DAO.
            contactOrgDao = DbManager.getInstance().getDaoSession().getContactOrgDao();
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper constructor ,contactOrgDao is null ? " + (contactOrgDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper exception !" + e.toString(), e);
        }
    }

    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper addData ,contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao == null || t == null) {
                return false;
            }
            // Insert-or-replace overwrites a row that has the same key instead of failing. A
            // non-ContactOrg argument throws ClassCastException, which the catch turns into false,
            // and no event is posted.
            contactOrgDao.insertOrReplaceInTx((ContactOrg) t);
            notifyEventBus(new ContactOrgDaoEvent());
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper addData exception !" + e.toString(), e);
            return false;
        }
        return true;
    }

    public <T> boolean addList(Iterable<T> t) {
        return addList(t, true, false);
    }

    /**
     * The event is posted only when flag is true. isOnlyInsert selects a plain insert, which fails
     * on an existing key; the catch then returns false. The Iterable must really be a List, or the
     * cast throws and false is returned.
     */
    public <T> boolean addList(Iterable<T> t, boolean flag, boolean isOnlyInsert) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper addList ,contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao == null || t == null) {
                return false;
            }
            if (isOnlyInsert) {
                contactOrgDao.insertInTx((List<ContactOrg>) t);
            } else {
                contactOrgDao.insertOrReplaceInTx((List<ContactOrg>) t);
            }
            if (flag) {
                notifyEventBus(new ContactOrgDaoEvent());
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper addList exception !" + e.toString(), e);
            return false;
        }
        return true;
    }

    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper updateData ,contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao == null || t == null) {
                return false;
            }
            contactOrgDao.update((ContactOrg) t);
            // Posted only after update returns; if update throws, the event is skipped and false
            // is returned.
            notifyEventBus(new ContactOrgDaoEvent());
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper updateData exception !" + e.toString(), e);
            return false;
        }
        return true;
    }

    public boolean deleteData(String id) {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper updateData ,contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + (TextUtils.isEmpty(id)));
        if (contactOrgDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        notifyEventBus(new ContactOrgDaoEvent());
        return true;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper deleteList ,contactOrgDao is null ? " + (contactOrgDao == null) + ",t is null ? " + (t == null));
            if (contactOrgDao == null || t == null) {
                return false;
            }
            // Removes the given entities by key in one transaction; a non-List argument fails the
            // cast and yields false.
            contactOrgDao.deleteInTx((List<ContactOrg>) t);
            notifyEventBus(new ContactOrgDaoEvent());
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper deleteList exception !" + e.toString(), e);
            return false;
        }

        return true;
    }


    /**
     * Unlike the public deletes, this posts no event and reports failure only through the log.
     */
    private <T> void delete(ContactOrg t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper delete ,contactOrgDao is null ? " + (contactOrgDao == null));
            if (contactOrgDao == null || t == null) {
                return;
            }
            contactOrgDao.delete(t);
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper delete exception !" + e.toString(), e);
        }

    }

    /**
     * Looks up the link row for one contact uid in one department id, returning null when the DAO
     * is missing or nothing matches.
     */
    public ContactOrg getDataByUid(long id, long deptId) {
        ContactOrg contactOrg = null;
        try {
            if (contactOrgDao != null) {
                QueryBuilder<ContactOrg> queryBuilder = contactOrgDao.queryBuilder();
                // The where conditions stay on queryBuilder, so each list() call below runs the
                // same filtered query again.
                queryBuilder.where(ContactOrgDao.Properties.Uid.eq(id), ContactOrgDao.Properties.DeptId.eq(deptId)).list();
                // With no matching row, get(0) throws IndexOutOfBoundsException and the catch
                // leaves the result null.
                contactOrg = queryBuilder.list() != null ? queryBuilder.list().get(0) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactOrg;
    }

    public boolean deleteListByIds(List<String> ids) {
        return deleteListByIds(ids, true);
    }

    /**
     * Deletes every link row whose uid is in ids; flag controls whether one event is posted after
     * all batches finish.
     */
    public boolean deleteListByIds(List<String> ids, boolean flag) {
        try {
            MyLogger.getLogger(TAG).d("ContactOrgDaoHelper:deleteListByIds ,contactOrgDao is null ? " + (contactOrgDao == null));
            if (contactOrgDao != null && ids != null && ids.size() > 0) {
                MyLogger.getLogger(TAG).d("ContactOrgDaoHelper:deleteListByIds:" + ids.size());
                // delete in batches of 100 ids
                int step = 100;
                // Keeps each IN clause to at most 100 bound ids. Example: 250 ids give (250 - 1) /
                // 100 = 2, so i runs 0..2 over the ranges [0,100), [100,200) and [200,250), where
                // toIndex is clamped from 300 to 250.
                for (int i = 0; i <= (ids.size() - 1) / step; i++) {
                    int fromIndex = i * step;
                    int toIndex = (i + 1) * step;
                    if (toIndex > ids.size()) {
                        toIndex = ids.size();
                    }
                    List<String> ids2 = ids.subList(fromIndex, toIndex);
                    QueryBuilder<ContactOrg> queryBuilder = contactOrgDao.queryBuilder();
                    queryBuilder.where(ContactOrgDao.Properties.Uid.in(ids2));
                    // Matching rows are loaded first and then deleted as entities in one
                    // transaction per batch.
                    contactOrgDao.deleteInTx(queryBuilder.list());
                }
                if (flag) {
                    notifyEventBus(new ContactOrgDaoEvent());
                }
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ContactOrgDaoHelper delete exception !" + e.toString(), e);
            return false;
        }
        // Reached when the DAO is null or ids is null or empty; no event is posted.
        return false;
    }

    public <T> T getDataById(Long id) {
        return null;
    }

    /**
     * Returns the members of one department straight from ContactDaoEx without using
     * contactOrgDao.
     */
    public List getDataByOrgId(Long id) {
        return ContactDaoEx.getDeptMembers(id);
    }

    /**
     * Collects every department id a contact is linked to. When there are no link rows, it falls
     * back to the single deptId on the Contact record. Example: two link rows for departments 5
     * and 9 give [5, 9]; no link rows and a contact with deptId 3 give [3]; neither gives an empty
     * list.
     */
    public List<Long> getDeptIdsByUid(Long id) {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper getDataByOrgId ,contactOrgDao is null ? " + (contactOrgDao == null) + ", " + id);
        List<Long> depts = new ArrayList<Long>();
        List<ContactOrg> temps = ContactOrgDaoEx.getMutiOrgs(id);
        if (temps != null && temps.size() > 0) {
            for (ContactOrg temp : temps) {
                depts.add(temp.getDeptId());
            }
        } else {
            Contact contact = ContactDaoHelper.getInstance().getDataById(id);
            if (contact != null) {
                depts.add(contact.getDeptId());
            }
        }
        return depts;
    }


    /**
     * Returns null rather than an empty list when the DAO is missing or ids is empty; a null ids
     * list throws NullPointerException.
     */
    public List getDatasByUids(List<Long> ids) {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper getDataByOrgId ,contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? ");
        List<ContactOrg> list = null;
        if (contactOrgDao != null && ids.size() > 0) {
            QueryBuilder<ContactOrg> queryBuilder = contactOrgDao.queryBuilder();
            queryBuilder.where(ContactOrgDao.Properties.Uid.in(ids));
            list = queryBuilder.list();
        }
        return list;
    }


    public List getAllData() {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper getAllData ,contactOrgDao is null ? " + (contactOrgDao == null));
        List<ContactOrg> list = null;
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> queryBuilder = contactOrgDao.queryBuilder();
            list = queryBuilder.list();
        }
        return list;
    }

    /**
     * maxCount and keyScop pass unchanged to ContactDaoEx; only ClassCastException is caught, and
     * it leaves the result null.
     */
    public List<Contact> getDatasByOrgIds(List<Long> ids, int maxCount, List<Long> keyScop) {
        List<Contact> contacts = null;
        try {
            contacts = ContactDaoEx.getDeptsMembers(ids, maxCount, keyScop);
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return contacts;
    }


    /**
     * Resolves a contact's departments to Organization rows: ids come from getDeptIdsByUid,
     * including its fallback to the contact's own deptId, and OrgDaoHelper loads them.
     */
    public List<Organization> getDataByUid(Long id) {
        List<Organization> list = null;
        if (contactOrgDao != null) {
            List<Long> depts = getDeptIdsByUid(id);
            list = OrgDaoHelper.getInstance().getOrgsByIds(depts, false);
        }
        return list;
    }

    /**
     * Runs the same uid IN query as getDatasByUids but takes string ids and has no size check.
     */
    public List getDataByUids(List<String> ids) {
        List<ContactOrg> list = null;
        if (contactOrgDao != null) {
            QueryBuilder<ContactOrg> queryBuilder = contactOrgDao.queryBuilder();
            queryBuilder.where(ContactOrgDao.Properties.Uid.in(ids));
            list = queryBuilder.list();
        }
        return list;
    }

    /**
     * Counts matching rows instead of loading them, so only the existence of at least one link for
     * this uid is tested.
     */
    public boolean hasKey(String id) {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper hasKey ,contactOrgDao is null ? " + (contactOrgDao == null) + ",id is null ? " + (TextUtils.isEmpty(id)));
        if (contactOrgDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        QueryBuilder queryBuilder = contactOrgDao.queryBuilder();
        queryBuilder.where(ContactOrgDao.Properties.Uid.eq(id));
        return (queryBuilder.buildCount().count() > 0);
    }

    public long getTotalCount() {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper getTotalCount ,contactOrgDao is null ? " + (contactOrgDao == null));
        if (contactOrgDao == null) {
            return 0;
        }
        QueryBuilder queryBuilder = contactOrgDao.queryBuilder();
        return queryBuilder.buildCount().count();
    }

    /**
     * Removes every link row, and no ContactOrgDaoEvent is posted.
     */
    public boolean deleteAll() {
        MyLogger.getLogger(LOG_TAG).d("ContactOrgDaoHelper deleteAll ,contactOrgDao is null ? " + (contactOrgDao == null));
        if (contactOrgDao != null) {
            contactOrgDao.deleteAll();
            return true;
        } else {
            return false;
        }
    }


    public void joinSearch(String queryString) {
    }

    public void notifyEventBus(IEventType event) {
        // Each subscriber registered for this event type receives it, on the thread its own
        // subscription mode selects.
        EventBus.getDefault().post(event);
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(TAG + " release");
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }

    /**
     * Returns the names of the contact's departments, separated by commas.
     *
     * @param contact
     * @return
     */
    public String getDepartmentInfo(Contact contact, String searchString) {
        // A null contact gives an empty string, while a contact with no departments gives null, so
        // callers must handle both results. Example: departments Sales and Support give
        // "Sales,Support", because a comma follows every name except the last. The lookup goes
        // through the shared instance rather than this one.
        if (contact == null) return "";
        List<Organization> list = getInstance().getDataByUid(contact.getUid());
        if (list == null || list.size() == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String deparmentName = list.get(i).getName();
            sb.append(deparmentName);
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
