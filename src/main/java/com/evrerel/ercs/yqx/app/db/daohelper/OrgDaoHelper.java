/*
 * Wraps the greenDAO Organization table with insert, update, delete, lookup and tree-building
 * operations, reached through a lazily created shared instance. Most writes first check that the
 * DAO was obtained and that the input is present, then call the DAO, then post an OrgDaoEvent
 * naming the kind of change, unless the caller passes isNotify false. Lookups follow Parent_id
 * links and treat "0" as the parent of the top organization. Posting goes through notifyEventBus,
 * which packs its arguments into an OrgDaoHelperPostClosure so that the Hugo eventBusLog advice
 * runs around the real EventBus post.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.dao.OrganizationDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.contact.OrgDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.contact.bean.OrgNode;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p/>
 * 说明:组织架构DaoHelper
 */
public class OrgDaoHelper implements IDaoHelper {
    /**
     * Null if DbManager threw during construction. Each method that uses it checks for null first
     * and then returns false, null or 0 instead of touching the table.
     */
    private OrganizationDao orgDao;
    /**
     * Shared instance made on the first getInstance call. release clears it, so the next call
     * builds a new helper with a fresh DAO lookup.
     */
    private static OrgDaoHelper instance = null;
    private final static String TAG = "OrgDaoHelper";
    private static final String LOG_TAG = "OrgDaoHelper";

    /**
     * Lazily creates the shared helper on the first call and returns the same object until release
     * clears the reference.
     */
    public static OrgDaoHelper getInstance() {
        if (instance == null) {
            instance = new OrgDaoHelper();
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can also build separate helpers outside the shared
     * instance. Any exception from DbManager is printed and leaves orgDao null.
     */
    public OrgDaoHelper() {
        try {
            orgDao = DbManager.getInstance().getDaoSession().getOrganizationDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or replaces one Organization by its key and then posts ADD_SINGLE. An argument that
     * is not an Organization fails the cast and returns false, and no event is posted.
     */
    @Override
    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                return false;
            }
            orgDao.insertOrReplace((Organization) t);
            notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.ADD_SINGLE));
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).d("Add data: exception:" + e.toString());
            return false;
        }


    }

    /**
     * Delegates with isNotify true, so ADD_LIST is posted after a successful write.
     */
    @Override
    public <T> boolean addList(Iterable<T> t) {
        return addList(t, true);
    }

    /**
     * Writes the whole batch in one transaction through insertOrReplaceInTx, and isNotify false
     * skips the ADD_LIST post. The cast to List means an Iterable that is not a List throws
     * ClassCastException, which is caught and becomes false.
     */
    public <T> boolean addList(Iterable<T> t, boolean isNotify) {
        try {
            MyLogger.getLogger(LOG_TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                return false;
            }
            orgDao.insertOrReplaceInTx((List<Organization>) t);
            if (isNotify)
                notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.ADD_LIST));
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e("addList : exception:" + e.toString(), e);
            return false;
        }


    }

    /**
     * Calls update rather than insertOrReplace, then posts UPDATE_SINGLE. A failed cast returns
     * false without posting.
     */
    @Override
    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                return false;
            }
            Organization bean = (Organization) t;
            orgDao.update(bean);
            notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.UPDATE_SINGLE));
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e("updateData: exception:" + e.toString());
            return false;
        }


    }

    /**
     * Deletes by key, and a null or empty id returns false. There is no catch here, so DAO
     * exceptions reach the caller.
     */
    @Override
    public boolean deleteData(String id) {
        MyLogger.getLogger(LOG_TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (orgDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        orgDao.deleteByKey(id);
        notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_SINGLE));
        return true;
    }

    /**
     * Deletes the given entities in one transaction and posts DELETE_LIST, the same event that
     * deleteListByIds posts.
     */
    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("Add data: orgdao is null ?" + (orgDao == null) + ",t is null ? " + (t == null));
            if (orgDao == null || t == null) {
                return false;
            }
            orgDao.deleteInTx((List<Organization>) t);
            notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_LIST));
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).e("deleteList: exception:" + e.toString());
            return false;
        }


    }

    /**
     * Delegates with isNotify true.
     */
    public boolean deleteListByIds(List<String> ids) {
        return deleteListByIds(ids, true);
    }

    /**
     * Unlike the other list methods, an empty list returns false here before the DAO is reached.
     * The keys are deleted in one transaction, and isNotify false skips the DELETE_LIST post.
     */
    public boolean deleteListByIds(List<String> ids, boolean isNotify) {
        try {
            MyLogger.getLogger().e("OrgDaoHelperdeleteListByIds :orgDao is null ? " + (orgDao == null) + ",isd is null ? " + (ids == null));
            if (orgDao == null || ids == null || ids.size() <= 0) {
                return false;
            }
            orgDao.deleteByKeyInTx(ids);
            if (isNotify) {
                notifyEventBus(new OrgDaoEvent(OrgDaoEvent.EventType.DELETE_LIST));
            }
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
            MyLogger.getLogger().e("OrgDaoHelperdeleteListByIds exception:" + e.toString(), e);
            return false;
        }
    }

    /**
     * Loads by primary key and returns null when the id is empty or no row exists. getParentOrgs
     * calls this once for each step up the hierarchy.
     */
    @Override
    public Organization getDataById(String id) {
        try {
            MyLogger.getLogger().e("OrgDaoHelperdeleteListByIds :orgDao is null ? " + (orgDao == null) + ",isd is null ? " + TextUtils.isEmpty(id));
            if (orgDao == null || TextUtils.isEmpty(id)) {
                return null;
            }
            return orgDao.load(id);
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("OrgDaoHelpergetDataById exception:" + e.toString());
            return null;
        }


    }

    /**
     * Returns the direct children of any of the given organizations with one IN query. For
     * example, ids [A, B] yield every row whose Parent_id is A or B. Missing or empty input gives
     * null, not an empty list.
     */
    public List<Organization> getSubOrgsByIds(List<String> orgIds) {
        try {
            MyLogger.getLogger().e("OrgDaoHelperdeleteListByIds :orgDao is null ? " + (orgDao == null) + ",isd is null ? " + (orgIds == null || orgIds.size() == 0));
            if (orgDao == null || orgIds == null || orgIds.size() <= 0) {
                return null;
            }
            QueryBuilder<Organization> builder = orgDao.queryBuilder();
            builder.where(OrganizationDao.Properties.Parent_id.in(orgIds));
            return builder.list();
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("OrgDaoHelpergetDataById exception:" + e.toString());
            return null;
        }


    }

    /**
     * Loads the organizations whose Org_id is in the list but leaves out any whose Parent_id is
     * "0", so the top organization is excluded even when its id is passed.
     */
    public List<Organization> getOrgsByIds(List<String> orgIds) {
        try {
            MyLogger.getLogger().e("OrgDaoHelperdeleteListByIds :orgDao is null ? " + (orgDao == null) + ",isd is null ? " + (orgIds == null || orgIds.size() == 0));
            if (orgDao == null || orgIds == null || orgIds.size() <= 0) {
                return null;
            }
            final String rootID = "0";
            QueryBuilder<Organization> builder = orgDao.queryBuilder();
            builder.where(OrganizationDao.Properties.Org_id.in(orgIds), OrganizationDao.Properties.Parent_id.notEq(rootID));
            return builder.list();
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("OrgDaoHelpergetDataById exception:" + e.toString());
            return null;
        }


    }

    /**
     * Climbs from child toward the top with repeated getDataById lookups, pushing each
     * organization as it goes. Example: child C has parent B, and B's parent is A with Parent_id
     * "0". The pushes are C, B, A, so pop returns A first. The climb stops at an empty or "0"
     * parent id, or when a parent row is missing. A null child gives an empty stack, while a null
     * orgDao or an exception gives null.
     */
    public Stack<Organization> getParentOrgs(Organization child) {
        if (child == null)
            return new Stack<>();
        try {
            Stack<Organization> parents = new Stack<>();
            Organization tempOrg = child;
            if (orgDao != null) {
                do {
                    parents.push(tempOrg);
                    if (!TextUtils.isEmpty(tempOrg.getParent_id()) && !tempOrg.getParent_id().equals("0")) {
                        tempOrg = getDataById(tempOrg.getParent_id());
                    } else {
                        break;
                    }
                } while (tempOrg != null);
                return parents;
            }
        } catch (Exception e) {
            MyLogger.getLogger().e("OrgDaoHelpergetDataById exception:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the first row whose Parent_id is "0". When there is none, get(0) throws, the
     * exception is caught and null is returned.
     */
    public Organization getRootOrg() {
        try {
            if (orgDao != null) {
                QueryBuilder<Organization> builder = orgDao.queryBuilder();

                builder.where(OrganizationDao.Properties.Parent_id.eq("0"));
                return builder.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLogger.getLogger().e("OrgDaoHelpergetRootOrg exception:" + e.toString());
        }

        return null;
    }

    /**
     * Raw List of every Organization row, or null when the DAO is missing. buildOrgTree reads
     * this.
     */
    @Override
    public List getAllData() {
        return orgDao != null ? orgDao.loadAll() : null;
    }

    /**
     * Returns the direct children of org in ascending Priority_level order. org must be non-null
     * because its id is read without a check.
     */
    public List getDescdents(Organization org) {
        if (orgDao != null) {
            String id = org.getOrg_id();
            QueryBuilder<Organization> builder = orgDao.queryBuilder();

            builder.where(OrganizationDao.Properties.Parent_id.eq(id));
            builder.orderAsc(OrganizationDao.Properties.Priority_level);
            return builder.list();
        }
        return null;
    }

    /**
     * Same query as getDescdents but keyed by an id string, which is not checked for empty.
     */
    public List getDescdentsByOrgid(String id) {
        if (orgDao != null) {
            QueryBuilder<Organization> builder = orgDao.queryBuilder();

            builder.where(OrganizationDao.Properties.Parent_id.eq(id));
            builder.orderAsc(OrganizationDao.Properties.Priority_level);
            return builder.list();
        }
        return null;
    }

    /**
     * Counts the rows with this Org_id instead of loading one, so it answers existence without
     * building an entity.
     */
    @Override
    public boolean hasKey(String id) {
        if (orgDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<Organization> builder = orgDao.queryBuilder();

            builder.where(OrganizationDao.Properties.Org_id.eq(id));
            return builder.buildCount().count() > 0;
        }
        return false;
    }

    @Override
    public long getTotalCount() {
        if (orgDao == null)
            return 0;
        QueryBuilder<Organization> builder = orgDao.queryBuilder();

        return builder.buildCount().count();
    }

    /**
     * Clears the table without posting an OrgDaoEvent, unlike the other deletes.
     */
    @Override
    public boolean deleteAll() {
        if (orgDao != null) {
            orgDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * Builds a runtime join point for the EventBus.post call from the static part prepared in the
     * static initializer. It then bundles the helper, the bus, the event and that join point in
     * exactly the index order that OrgDaoHelperPostClosure.run reads. Any Throwable from the
     * advice is rethrown unchanged.
     */
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus eventBus = EventBus.getDefault();
            JoinPoint joinPoint = Factory.makeJP(postEventJoinPoint, this, eventBus, event);
            Object[] closureState = {this, eventBus, event, joinPoint};
            // the post itself runs inside the Hugo around-advice via the closure
            Hugo.aspectOf().eventBusLog(new OrgDaoHelperPostClosure(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static target that the closure calls. Only the bus and the event are used; the helper and
     * join point are passed only because the closure's call has that shape.
     */
    static final void postToBus(OrgDaoHelper daoHelper, EventBus eventBus, Object event, JoinPoint jp) {
        eventBus.post(event);
    }

    /**
     * Static description of the EventBus.post call site. It is set by initJoinPoints in the static
     * initializer, so it exists before any notifyEventBus call.
     */
    private static JoinPoint.StaticPart postEventJoinPoint = null;

    /**
     * Describes the call as a method-call to EventBus.post(Object event) returning void in this
     * source file. The Hugo advice receives this description through the join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OrgDaoHelper.java", OrgDaoHelper.class);
        postEventJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 284);
    }

    static {
        initJoinPoints();
    }

    /**
     * Only clears the static reference. This object and its orgDao remain usable by anyone still
     * holding them, and the next getInstance builds a new helper.
     */
    public void release() {
        MyLogger.getLogger().d("OrgDaoHelper release");
        instance = null;

    }

    /**
     * 构建当前组织架构树
     */
    public OrgNode buildOrgTree() {
        // Groups every row into OrgNode lists keyed by Parent_id, takes the first node under "0"
        // as the root, and links children recursively through buildTreeNode. Example: rows
        // A(parent 0), B(parent A) and C(parent A) give the map {0:[A], A:[B,C]}, so A gets
        // subnodes [B, C]. It reads the shared instance rather than this object, and any exception
        // yields null.
        OrgNode topNode = null;
        try {
            OrgDaoHelper helper = OrgDaoHelper.getInstance();
            List<Organization> alls = helper.getAllData();
            if (alls != null && alls.size() > 0) {
                // One list per parent id. A null Parent_id becomes a HashMap null key, and those
                // rows are never reached from the root.
                HashMap<String, List<OrgNode>> allMaps = new HashMap<>();
                List<OrgNode> current;
                String pId;
                for (Organization org : alls) {
                    pId = org.getParent_id();
                    if (allMaps.containsKey(pId)) {
                        current = allMaps.get(pId);
                    } else {
                        current = new ArrayList<>();
                        allMaps.put(pId, current);

                    }
                    // OrgNode.parse reads the tech.db row; this table's row carries the same fields.
                    OrgNode node = new OrgNode();
                    node.setName(org.getName());
                    node.setOrg_id(org.getOrg_id());
                    node.setParent_id(org.getParent_id());
                    // The priority is kept both as a string and as its numeric value.
                    node.setPriority("" + org.getPriority_level());
                    node.setPriority_level(org.getPriority_level());
                    current.add(node);
                }
                if (allMaps.size() == 0) {
                    topNode = null;
                } else {
                    // Only the first top-level node becomes the root. Any further rows with
                    // Parent_id "0" are left out of the tree.
                    List<OrgNode> topNodeList = allMaps.get("0");
                    if (topNodeList == null || topNodeList.size() == 0) {
                        topNode = null;
                    } else {
                        topNode = topNodeList.get(0);
                        buildTreeNode(topNode, allMaps);
                    }
                }
            }
        } catch (Exception e) {
            topNode = null;
        }
        return topNode;
    }

    /**
     * Attaches the map's list for this node's id as its subnodes, which sets null for leaves. Each
     * child's parent is set before the depth-first recursion into it. No sorting happens here, so
     * children keep the order in which getAllData returned them.
     */
    @IgnoreAopLog
    private void buildTreeNode(OrgNode self, HashMap<String, List<OrgNode>> alls) {
        String id = self.getOrg_id();
        if (!TextUtils.isEmpty(id)) {
            List<OrgNode> temp = alls.get(id);
            self.setSubNodes(temp);
            if (temp != null) {
                for (OrgNode tempOrg : temp) {
                    tempOrg.setParentNode(self);
                    buildTreeNode(tempOrg, alls);
                }
            }
        }

    }

    // rethrows any throwable unchecked, so checked exceptions from the advice pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
