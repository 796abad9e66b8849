/*
 * Keeps one shared helper that stores GroupEQ rows through a greenDAO dao fetched once from
 * DbManager, and most calls log whether the dao and argument are present. Ids arrive as Strings
 * and are parsed to long for key loads and deletes, while group lookups match the separate
 * Group_id column. If the dao could not be obtained, guarded methods return false, zero or null.
 * notifyEventBus posts through the Hugo aspect via a closure class, but none of the write methods
 * here call it, so storage changes post no events on their own. release drops the shared instance.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.GroupEQ;
import com.evrerel.ercs.yqx.app.db.dao.GroupEQDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupDaoHelper implements IDaoHelper {

    private static final String TAG = "GroupDaoHelper";

    private static final String LOG_TAG = "GroupDaoHelper";

    /**
     * Static description of the EventBus.post call, filled by ajc$preClinit during class
     * initialisation and reused for every join point notifyEventBus makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private GroupEQDao groupDao;

    private static GroupDaoHelper instance;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupDaoHelper.java", GroupDaoHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 166);
    }

    /**
     * Lazily creates the single helper; after release, the next call builds a new one and fetches
     * the dao again.
     */
    public static GroupDaoHelper getInstance() {
        if (instance == null) {
            instance = new GroupDaoHelper();
        }
        return instance;
    }

    private GroupDaoHelper() {
        try {
            groupDao = DbManager.getInstance().getDaoSession().getGroupEQDao();
            // Logs whether the session handed back a null dao. An exception is logged with its
            // stack and leaves groupDao null.
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper constructor ,groupDao is null ? " + (groupDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper exception !" + e.toString(), e);
        }

    }

    @Override
    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper addData ,groupDao is null ? "+(groupDao==null)+",t is null ? "+(t == null));
            if (groupDao != null && t != null) {
                // A non-GroupEQ argument makes this cast throw; the broad catch logs it and
                // returns false.
                GroupEQ group = (GroupEQ) t;
                // Replaces any row with the same key instead of failing on a duplicate.
                groupDao.insertOrReplace(group);
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper addData exception !" + e.toString(), e);
        }
        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper addList ,groupDao is null ? "+(groupDao==null)+",t is null ? "+(t == null));
            if (groupDao != null && t != null) {
                // The Iterable must be a List; otherwise the cast throws ClassCastException, which
                // is logged and gives false. Other exceptions from the write are not caught here.
                groupDao.insertOrReplaceInTx((List<GroupEQ>) t);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper addList exception !" + e.toString(), e);
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper updateData ,groupDao is null ? "+(groupDao==null)+",t is null ? "+(t == null));
            if (groupDao != null && t != null) {
                GroupEQ group = (GroupEQ) t;
                // Only ClassCastException is caught, so exceptions raised by the update itself
                // reach the caller.
                groupDao.update(group);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper updateData exception !" + e.toString(), e);
        }
        return false;
    }

    @Override
    public boolean deleteData(String id) {
        boolean result = false;
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper deleteData ,groupDao is null ? "+(groupDao==null)+",is is null ? "+ TextUtils.isEmpty(id));
        if (groupDao != null && !TextUtils.isEmpty(id)) {
            // A non-numeric id makes parseLong throw NumberFormatException, which is not caught. A
            // key with no row still returns true.
            groupDao.deleteByKey(Long.parseLong(id));
            result = true;
        }
        return result;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper deleteList ,groupDao is null ? "+(groupDao==null)+",t is null ? "+(t == null));
            if (groupDao != null && t != null) {
                // Deletes the listed entities in one transaction; a non-List Iterable is caught as
                // ClassCastException and gives false.
                groupDao.deleteInTx((List<GroupEQ>)t);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper deleteList exception !" + e.toString(), e);
        }
        return false;
    }

    @Override
    public GroupEQ getDataById(String id) {
        GroupEQ result = null;
        try {
            MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper getDataById ,groupDao is null ? "+(groupDao==null)+",is is null ? "+ TextUtils.isEmpty(id));
            if (groupDao != null && !TextUtils.isEmpty(id)) {
                // A NumberFormatException from parseLong is not caught by the ClassCastException
                // handler and reaches the caller; an unknown key leaves result null.
                result = groupDao.load(Long.parseLong(id));
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("GroupDaoHelper getDataById exception !" + e.toString(), e);
        }
        return result;
    }

    @Override
    public List getAllData() {
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper getAllData ,groupDao is null ? "+(groupDao==null));
        List<GroupEQ> list = null;
        if (groupDao != null) {
            QueryBuilder<GroupEQ> queryBuilder = groupDao.queryBuilder();
            // No ordering is set, so rows come back in whatever order the database returns.
            list = queryBuilder.list();
        }
        return list;
    }

    @Override
    public boolean hasKey(String id) {
        boolean result = false;
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper hasKey ,groupDao is null ? "+(groupDao==null)+",is is null ? "+ TextUtils.isEmpty(id));
        if (groupDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<GroupEQ> queryBuilder = groupDao.queryBuilder();
            // Counts rows whose Id equals id and gives true for one or more; an empty id or
            // missing dao gives false.
            queryBuilder.where(GroupEQDao.Properties.Id.eq(id));
            long count = queryBuilder.buildCount().count();
            if (count > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public long getTotalCount() {
        if (groupDao == null) {
            return 0;
        }
        QueryBuilder<GroupEQ> qb = groupDao.queryBuilder();
        // Counts every row in the table.
        return qb.buildCount().count();
    }

    @Override
    public boolean deleteAll() {
        boolean result = false;
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper deleteAll ,groupDao is null ? "+(groupDao==null));
        if (groupDao != null) {
            // Clears the whole table and returns true without checking how many rows existed.
            groupDao.deleteAll();
            result = true;
        }
        return result;
    }

    /**
     * Body that the closure's run calls; only bus and event are used.
     */
    static final void post_aroundBody0(GroupDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    // Posts the event through the Hugo aspect so that the post gets logged
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus bus = EventBus.getDefault();
            // The join point records this helper as the caller, the default bus as the target and
            // the event as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // This order must match the closure's state indices 0 to 3; swapping entries breaks
            // its casts.
            Object[] args = {this, bus, event, point};
            // Hugo receives the closure linked to its join point; bus.post is reached only through
            // the closure's run.
            hugo.eventBusLog(new GroupDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable e) {
            // rethrow$ lets any Throwable, checked ones included, leave unchanged without being
            // declared.
            throw rethrow$(e);
        }
    }

    /**
     * 根据群组号取得该群组的成员号码列表
     */
    public List getMembersFromGroup(String group_id)
    {
        // Stays null when the dao is missing.
        List list = null;
        if (groupDao != null) {
            QueryBuilder<GroupEQ> queryBuilder = groupDao.queryBuilder();
            // Matches Group_id, not the Id key used by deleteData and getDataById. Returns null
            // when nothing matches.
            queryBuilder.where(GroupEQDao.Properties.Group_id.eq(group_id));
            List<GroupEQ> groups = queryBuilder.list();
            if (groups.isEmpty()) {
                return null;
            }
            // When several rows share this Group_id, only the first one returned is read.
            GroupEQ group = groups.get(0);
            // Members are stored as one ';'-separated string, so "a;b;c" gives [a, b, c]; none
            // stored gives an empty list. Arrays.asList returns a fixed-size list.
            list = TextUtils.isEmpty(group.getMembers()) ? new ArrayList<String>() : Arrays.asList(group.getMembers().split(";"));

        }
        return list;
    }

    public GroupEQ getGroupByGroupId(String group_id) {
        GroupEQ result = null;
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper getGroupByGroupId ,groupDao is null ? "+(groupDao==null)+",is is null ? "+TextUtils.isEmpty(group_id));
        if (groupDao != null) {
            QueryBuilder<GroupEQ> queryBuilder = groupDao.queryBuilder();
            queryBuilder.where(GroupEQDao.Properties.Group_id.eq(group_id));
            // Runs the query once to test for rows and again to take the first. The result is null
            // when no row has this Group_id or the dao is missing.
            if (queryBuilder.list().size() == 0) {
                return result;
            } else {
                result = queryBuilder.list().get(0);
                return result;
            }

        }
        return result;
    }

    /**
     * 取得被保存到通讯录的群
     * @return 群列表
     */
    public List getGroupIsSaved() {
        MyLogger.getLogger(LOG_TAG).d("GroupDaoHelper getGroupIsSaved ,groupDao is null ? "+(groupDao==null));
        List<GroupEQ> list = null;
        if (groupDao != null) {
            QueryBuilder<GroupEQ> queryBuilder = groupDao.queryBuilder();
            // Only rows whose Save column equals 1 are returned, in no set order; the result is
            // null when the dao is missing.
            queryBuilder.where(GroupEQDao.Properties.Save.eq(1));
            list = queryBuilder.list();
        }
        return list;
    }

    public void release() {
        MyLogger.getLogger().d("GroupDaoHelper release");
        // Only forgets the shared instance; existing references keep their dao.
        instance = null;
    }

    /**
     * The cast to the erased T performs no check, so the original Throwable is thrown as is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
