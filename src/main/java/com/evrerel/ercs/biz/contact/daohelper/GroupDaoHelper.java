/*
 * Wraps the group table's greenDAO DAO behind one shared helper that callers reach through
 * getInstance. The constructor looks up the DAO once from DbManager's session. If that lookup
 * fails, the DAO stays null, and every method checks it: writes return false, getAllData and
 * getGroupIsSaved return null, and getMembersFromGroup returns an empty list. release only drops
 * the shared reference, so the next getInstance builds a fresh helper and looks up the DAO again.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.dao.GroupEQDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class GroupDaoHelper extends IDaoHelper {

    private static final String TAG = "GroupDaoHelper";

    /**
     * Created lazily on the first getInstance call and cleared by release.
     */
    private static GroupDaoHelper instance;

    private GroupEQDao groupDao;

    public static GroupDaoHelper getInstance() {
        if (instance == null) {
            instance = new GroupDaoHelper();
        }
        return instance;
    }

    private GroupDaoHelper() {
        try {
            // A failure here is only logged, so a helper can exist with a null DAO, which every
            // method below tolerates.
            groupDao = DbManager.getInstance().getDaoSession().getGroupEQDao();
            MyLogger.getLogger(TAG).d("GroupDaoHelper constructor ,groupDao is null ? " + (groupDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(TAG).w("GroupDaoHelper exception !" + e.toString(), e);
        }
    }

    /**
     * Returns false when the DAO or item is missing, or when any exception is thrown, including a
     * ClassCastException for an item that is not a GroupEQ. insertOrReplace overwrites any row
     * with the same key instead of failing.
     */
    public <T> boolean addData(T t) {
        boolean flag = true;
        try {
            MyLogger.getLogger(TAG).d("GroupDaoHelper addData ,groupDao is null ? " + (groupDao == null) + ",t is null ? " + (t == null));
            if (groupDao == null || t == null) {
                flag = false;
            } else {
                groupDao.insertOrReplace((GroupEQ) t);
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).w("GroupDaoHelper addData exception !" + e.toString(), e);
            return false;
        }
        return flag;
    }

    /**
     * The cast checks only that t is a List, because the element type is erased. Only
     * ClassCastException is caught here, so other exceptions from the DAO reach the caller. The
     * whole list is written in one transaction.
     */
    public <T> boolean addList(Iterable<T> t) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).d("GroupDaoHelper addList ,groupDao is null ? " + (groupDao == null) + ",t is null ? " + (t == null));
            if (groupDao == null || t == null) {
                result = false;
            } else {
                groupDao.insertOrReplaceInTx((List<GroupEQ>) t);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).w("GroupDaoHelper addList exception !" + e.toString(), e);
            return false;
        }
        return result;
    }


    /**
     * update relies on the entity's key to find the row. Only a wrong type or a missing DAO or
     * item gives false.
     */
    public <T> boolean updateData(T t) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).d("GroupDaoHelper updateData ,groupDao is null ? " + (groupDao == null) + ",t is null ? " + (t == null));
            if (groupDao == null || t == null) {
                result = false;
            } else {
                groupDao.update((GroupEQ) t);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).w("GroupDaoHelper updateData exception !" + e.toString(), e);
            return false;
        }
        return result;
    }

    /**
     * Deletes the given entities in one transaction. As in addList, only ClassCastException is
     * turned into false.
     */
    public <T> boolean deleteList(Iterable<T> t) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).d("GroupDaoHelper deleteList ,groupDao is null ? " + (groupDao == null) + ",t is null ? " + (t == null));
            if (groupDao == null || t == null) {
                result = false;
            } else {
                groupDao.deleteInTx((List<GroupEQ>) t);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).w("GroupDaoHelper deleteList exception !" + e.toString(), e);
            return false;
        }
        return result;
    }


    public List getAllData() {
        List<GroupEQ> groups = null;
        MyLogger.getLogger(TAG).d("GroupDaoHelper getAllData ,groupDao is null ? " + (groupDao == null));
        if (groupDao != null) {
            QueryBuilder<GroupEQ> qb = groupDao.queryBuilder();
            // SQL's `<> 2` is not true for NULL, so the isNull branch is needed to keep groups
            // whose Save was never set. The result is every group except those with Save equal to
            // 2.
            qb.whereOr(GroupEQDao.Properties.Save.isNull(), GroupEQDao.Properties.Save.notEq(2));
            groups = qb.list();
        }
        return groups;
    }

    /**
     * Reads the members column of the first group with this id, a ';'-separated list of numbers.
     * For example, "12;34" gives [12, 34].
     */
    public List getMembersFromGroup(String group_id) {
        List<Long> list;
        if (groupDao != null) {
            QueryBuilder<GroupEQ> qb = groupDao.queryBuilder();
            qb.where(GroupEQDao.Properties.Group_id.eq(group_id));
            List<GroupEQ> rows = qb.list();
            GroupEQ eq = rows.isEmpty() ? null : rows.get(0);
            String members = eq == null ? null : eq.getMembers();

            // A missing group or an empty column gives an empty list. String.split drops trailing
            // empty parts, so "12;34;" also yields two ids.
            List<String> li = TextUtils.isEmpty(members) ? new ArrayList<String>() : Arrays.asList(members.split(";"));

            if ( li == null || li.isEmpty()) {
                list = new ArrayList<Long>();
            } else {
                list = new ArrayList<Long>();
                for (String member : li) {
                    // A part that is not a number throws NumberFormatException, which is not
                    // caught here.
                    long s = Long.valueOf(member);
                    list.add(s);
                }
            }
        } else {
            list = new ArrayList<Long>();
        }
        return list;
    }

    /**
     * The groups kept in the contacts (Save is 1); null when the DAO is missing.
     */
    public List getGroupIsSaved() {
        if (groupDao == null) {
            return null;
        }
        return groupDao.queryBuilder().where(GroupEQDao.Properties.Save.eq(1)).list();
    }

    public GroupEQ getGroupByGroupId(String group_id) {
        GroupEQ eq = null;
        MyLogger.getLogger(TAG).d("GroupDaoHelper getGroupByGroupId ,groupDao is null ? " + (groupDao == null) + ",is is null ? " + (TextUtils.isEmpty(group_id)));
        if (groupDao != null) {
            QueryBuilder<GroupEQ> qb = groupDao.queryBuilder();
            qb.where(GroupEQDao.Properties.Group_id.eq(group_id));
            // Returns the first matching row, or null when nothing matches or the DAO is missing.
            eq = qb.list().size() == 0 ? null : qb.list().get(0);
        }
        return eq;
    }

    public void deleteGroupByGroupId(String group_id) {
        MyLogger.getLogger(TAG).d("GroupDaoHelper deleteGroupByGroupId ,groupDao is null ? " + (groupDao == null) + ",group_id:" + (group_id));
        if (groupDao != null) {
            QueryBuilder<GroupEQ> qb = groupDao.queryBuilder();
            DeleteQuery<GroupEQ> bd = qb.where(GroupEQDao.Properties.Group_id.eq(group_id)).buildDelete();
            // The rows are removed in the database, but entity objects already cached in the
            // session's identity scope are left as they are.
            bd.executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Returns false only when the DAO is missing. Otherwise every group row is removed.
     */
    public boolean deleteAll() {
        boolean result = true;
        MyLogger.getLogger(TAG).d("GroupDaoHelper deleteAll ,groupDao is null ? " + (groupDao == null));
        if (groupDao != null) {
            groupDao.deleteAll();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("GroupDaoHelper release");
        instance = null;
    }
}
