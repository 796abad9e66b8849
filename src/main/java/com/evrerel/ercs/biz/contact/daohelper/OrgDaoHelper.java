/*
 * Holds the organization (department) table's greenDAO DAO and wraps CRUD, tree and search queries
 * over it. Successful writes post an OrgDaoEvent on the default EventBus, so subscribers learn of
 * changes after they reach the database. addList and deleteListByIds have overloads that skip this
 * post. A missing DAO makes writes return false and most reads return null. Departments form a
 * tree through Parent_id, where a Parent_id of 0 marks the root. Tree queries return only enabled
 * departments, and children are ordered by Priority.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.event.OrgDaoEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.dao.OrganizationDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Stack;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrgDaoHelper extends IDaoHelper {

    private static final String TAG = "OrgDaoHelper";

    /**
     * Set lazily by getInstance and cleared by release. The constructor is public, so other code
     * can also build separate helpers, each with its own DAO lookup.
     */
    private static OrgDaoHelper instance;

    private OrganizationDao orgDao;

    private static final String LOG_TAG = "OrgDaoHelper";

    public static OrgDaoHelper getInstance() {
        if (instance == null) {
            instance = new OrgDaoHelper();
        }
        return instance;
    }

    public OrgDaoHelper() {
        try {
            orgDao = DbManager.getInstance().getDaoSession().getOrganizationDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ADD_SINGLE event is posted only after insertOrReplace returns. A wrong type or a missing
     * DAO or item gives false and posts nothing.
     */
    public <T> boolean addData(T t) {
        boolean flag = true;
        try {
            MyLogger.getLogger(TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                flag = false;
            } else {
                orgDao.insertOrReplace((Organization) t);
                notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.ADD_SINGLE));
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).d("Add data: exception:" + e.toString());
            flag = false;
        }
        return flag;
    }

    public <T> boolean addList(Iterable<T> t) {
        return addList(t, true);
    }

    /**
     * Passing notifyEvent as false lets a caller run several batch writes and post one event of
     * its own afterwards. The single-argument overload always posts.
     */
    public <T> boolean addList(Iterable<T> t, boolean notifyEvent) {
        boolean flag = true;
        try {
            MyLogger.getLogger(TAG).d("addList: orgdao is null ?"+(orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                flag = false;
            } else {
                orgDao.insertOrReplaceInTx((List<Organization>) t);
                if (notifyEvent) {
                    notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.ADD_LIST));
                }
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("addList : exception:" + e.toString(), e);
            flag = false;
        }
        return flag;
    }

    public <T> boolean updateData(T t) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).d("updateData: orgdao is null ?" + (orgDao == null)+",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                result = false;
            } else {
                // update matches the row by the entity's key. The UPDATE_SINGLE event follows only
                // a completed update.
                orgDao.update((Organization) t);
                notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.UPDATE_SINGLE));
            }
        } catch (ClassCastException e) {
            result = false;
            MyLogger.getLogger(TAG).e("updateData: exception:" + e.toString());
        }
        return result;
    }

    /**
     * The id must be the numeric primary key as text. A non-numeric id throws
     * NumberFormatException, which is not caught. deleteByKey does not report whether a row
     * existed, so true is returned and DELETE_SINGLE is posted even when nothing was deleted.
     */
    public boolean deleteData(String id) {
        MyLogger.getLogger(TAG).d("deleteData: orgdao is null ?" + (orgDao == null) +",id is null ? "+(TextUtils.isEmpty(id)));
        boolean res = true;
        if (orgDao == null || TextUtils.isEmpty(id)){
            res = false;
        }else {

            orgDao.deleteByKey(Long.parseLong(id));
            notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_SINGLE));
        }
        return res;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).d("deleteList: orgdao is null ?" + (orgDao == null)+",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                result = false;
            } else {
                orgDao.deleteInTx((List<Organization>) t);
                notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_LIST));
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("deleteList: exception:" + e.toString());
            result = false;
        }
        return result;
    }

    public boolean deleteListByIds(List<Long> ids) {
        return deleteListByIds(ids, true);
    }

    /**
     * A null or empty id list returns false without touching the table or posting.
     */
    public boolean deleteListByIds(List<Long> ids, boolean notify) {
        boolean result = true;
        try {
            MyLogger.getLogger(TAG).e("deleteListByIds :orgDao is null ? " + (orgDao == null) + ",isd is null ? " +(ids == null) );
            if (orgDao == null || ids == null ||ids.size()<=0) {
                result = false;
            } else {
                orgDao.deleteByKeyInTx(ids);
                if (notify) {
                    notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_LIST));
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).e("deleteListByIds exception:" + e.toString(), e);
            result = false;
        }
        return result;
    }

    public Organization getDataById(Long id) {
        try {
            MyLogger.getLogger(TAG).e("getDataById :orgDao is null ? "+ (orgDao == null)+id);
            if(orgDao != null){
                // load looks up by primary key and gives null when no row has that key.
                return orgDao.load(id);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the enabled departments whose parent is any of the given ids. A missing DAO or an
     * empty or null id list gives null, not an empty list.
     */
    public List<Organization> getSubOrgsByIds(List<Long> ids) {
        try {
            MyLogger.getLogger(TAG).e("getSubOrgsByIds :orgDao is null ? "+ (orgDao == null) + ",isd is null ? " +(ids == null || ids.size() == 0 ));
            if (orgDao != null && !(ids == null || ids.size() <= 0)) {
                QueryBuilder<Organization> qb = orgDao.queryBuilder();
                qb.where(OrganizationDao.Properties.Parent_id.in(ids),OrganizationDao.Properties.IsEnable.eq(true));
                return qb.list();
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return null;
    }

    public List<Organization> getOrgsByIds(List<Long> ids) {
        return getOrgsByIds(ids, true);
    }

    /**
     * With isFiltRoot set, departments whose Parent_id is 0, which marks the root, are left out.
     * For example, with ids [10, 20] and 10 the root, only 20 is returned when it is enabled.
     */
    public List<Organization> getOrgsByIds(List<Long> ids, boolean isFiltRoot) {
        try {
            MyLogger.getLogger(TAG).e("getOrgsByIds :orgDao is null ? "+ (orgDao == null) + ",isd is null ? " +(ids == null || ids.size() == 0 ));
            if (orgDao != null && !(ids == null || ids.size() <= 0)) {
                String root = "0";
                QueryBuilder<Organization> qb = orgDao.queryBuilder();
                if(isFiltRoot){
                    qb.where(OrganizationDao.Properties.Org_id.in(ids),OrganizationDao.Properties.Parent_id.notEq(root),OrganizationDao.Properties.IsEnable.eq(true));
                }else {
                    qb.where(OrganizationDao.Properties.Org_id.in(ids),OrganizationDao.Properties.IsEnable.eq(true));
                }

                return qb.list();
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return null;
    }

    /**
     * Walks up the tree from current and pushes each department met. It stops after pushing one
     * whose Parent_id is at most 0, or when a parent id has no row. For example, with 30→20→10→0
     * it pushes 30, 20 and 10, so pops give 10, 20, 30, from the top down. A null current gives an
     * empty stack. A missing DAO or an exception gives null.
     */
    public Stack<Organization> getParentOrgs(Organization current) {
        if(current == null){
            return new Stack<Organization>();
        }
        Stack<Organization> stack = null;
        try {
            stack = new Stack<Organization>();
            Organization temp = current;
            if (orgDao != null) {
                while (true) {
                    stack.push(temp);
                    if (temp.getParent_id() <= 0) {
                        break;
                    }
                    temp = getDataById(temp.getParent_id());
                    if (temp == null) {
                        break;
                    }
                }
            } else {
                stack = null;
            }
        } catch (Exception e) {
            stack = null;
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return stack;
    }

    public Organization getRootOrg() {
        try {
            if (orgDao != null) {
                QueryBuilder<Organization> qb = orgDao.queryBuilder();
                qb.where(OrganizationDao.Properties.Parent_id.eq(0));
                // With no root row, get(0) throws IndexOutOfBoundsException, which the catch turns
                // into null. With several roots, the first one listed wins.
                return qb.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).e("OrgDaoHelpergetRootOrg exception:" + e.toString());
        }
        return null;
    }

    public List getAllData() {
        return orgDao != null ? orgDao.loadAll() : null;
    }

    /**
     * 获取 部门组织的子部门数据
     *
     * @param org
     * @return
     */
    public List<Organization> getDescdents(Organization org) {
        List<Organization> list = null;
        if (orgDao != null) {

            // org must not be null, because it is dereferenced without a check. Only direct
            // children are read, not deeper descendants.
            Long orgId = org.getOrg_id();

            QueryBuilder<Organization> qb = orgDao.queryBuilder();
            qb.where(OrganizationDao.Properties.Parent_id.eq(orgId),OrganizationDao.Properties.IsEnable.eq(true));
            qb.orderAsc(OrganizationDao.Properties.Priority);
            list = qb.list();
        }
        return list;
    }

    /**
     * Does the same as getDescdents, but takes the parent's id directly.
     */
    public List getDescdentsByOrgid(Long orgId) {
        List<Organization> list = null;
        if (orgDao != null) {
            QueryBuilder<Organization> qb = orgDao.queryBuilder();
            qb.where(OrganizationDao.Properties.Parent_id.eq(orgId),OrganizationDao.Properties.IsEnable.eq(true));
            qb.orderAsc(OrganizationDao.Properties.Priority);
            list = qb.list();
        }
        return list;
    }

    /**
     * 判断对应key 是是否存在
     *
     * @param id
     * @return boolean
     */
    public boolean hasKey(String id) {
        boolean has = false;
        if (orgDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<Organization> qb = orgDao.queryBuilder();
            // The string id is compared against the Org_id column, and any count above zero means
            // the key exists.
            qb.where(OrganizationDao.Properties.Org_id.eq(id));
            if (qb.buildCount().count() > 0) {
                has = true;
            }
        }
        return has;
    }

    /**
     * 获取 部门组织获取 插入数据库的所有部门总数
     *
     * @return
     */
    public long getTotalCount() {
        long mTotalCount;
        if (orgDao == null) {
            mTotalCount = 0;
        } else {
            QueryBuilder<Organization> qb = orgDao.queryBuilder();
            // Counts every row, including disabled departments. The result is 0 when the DAO is
            // missing.
            mTotalCount = qb.buildCount().count();
        }
        return mTotalCount;
    }

    /**
     *  删除所有的组织
     * @return
     */
    public boolean deleteAll(){
        boolean result  = false;
        if(orgDao != null){
            orgDao.deleteAll();
            result = true;
        }
        return result;
    }


    /**
     * 通过 关键字模糊搜索部门（名称或拼音）
     *
     * @param searchContent
     * @return List<Organization>
     */
    public List<Organization> queryDepartmentForSearch(String searchContent,int limit) {
        if (orgDao == null) {
            return null;
        }
        QueryBuilder<Organization> queryBuilder = orgDao.queryBuilder();
        // searchContent is placed between % signs in a LIKE pattern. Any % or _ it contains
        // therefore acts as a wildcard, not a literal character.
        queryBuilder.whereOr(OrganizationDao.Properties.Name.like("%" + searchContent + "%"), OrganizationDao.Properties.Pinyin.like("%" + searchContent + "%"));
        // A limit of 0 or less means no limit.
        if(limit>0){
            queryBuilder.limit(limit);
        }
        return queryBuilder.list();
    }

    /**
     * Posts to EventBus's default instance, so only subscribers registered there receive these
     * events.
     */
    public void notifyEventBus(IEventType eventType){
        EventBus.getDefault().post(eventType);
    }

    @Override
    public void release() {
        // Logs through LOG_TAG, which holds the same text as TAG. As in the group helper, only the
        // shared reference is cleared.
        MyLogger.getLogger(LOG_TAG).d("OrgDaoHelper release");
        instance = null;
    }
}
