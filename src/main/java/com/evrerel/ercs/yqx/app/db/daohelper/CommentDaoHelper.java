/*
 * Wraps the CommentDao from DbManager's DaoSession behind the IDaoHelper operations and tells
 * EventBus subscribers when comments change. Insert, update and delete methods write through the
 * DAO and then post a new CommentDaoEvent through notifyEventBus, which packs the helper, the
 * default bus, the event and an AspectJ join point into a PostEventClosure and hands it to the
 * Hugo aspect's eventBusLog. Query methods filter on Moment_id or Comment_id and sort by
 * Comment_time. A shared instance lives in a static field until release clears it, and methods
 * that use the DAO first check that it was obtained.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Comment;
import com.evrerel.ercs.yqx.app.db.dao.CommentDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.workmoment.CommentDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentDaoHelper implements IDaoHelper {
    private static final String LOG_TAG = "MomentDaoHelper";
    private static final String TAG = "CommentDaoHelper";
    /**
     * Built once in the static initializer, so it is ready before any instance posts an event.
     */
    private static JoinPoint.StaticPart postStaticPart = null;
    private static CommentDaoHelper instance = null;
    private CommentDao commentDao;

    static {
        preClinit();
    }

    // Describes the EventBus.post call site for the Hugo aspect
    private static void preClinit() {
        Factory factory = new Factory("CommentDaoHelper.java", CommentDaoHelper.class);
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 191);
    }

    public static CommentDaoHelper getInstance() {
        if (instance == null) {
            instance = new CommentDaoHelper();
        }
        return instance;
    }

    /**
     * If the session lookup throws, the error is only printed and commentDao stays null, so each
     * method that uses it then returns false, null or 0, or does nothing.
     */
    public CommentDaoHelper() {
        try {
            commentDao = DbManager.getInstance().getDaoSession().getCommentDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> boolean addData(T t) {
        boolean result = false;
        try {
            if (commentDao == null || t == null) {
                return result;
            } else {
                // A T that is not a Comment throws ClassCastException, which the catch turns into
                // a false result.
                Comment tag = (Comment) t;
                // Insert-or-replace overwrites an existing row with the same key rather than
                // failing on it.
                commentDao.insertOrReplaceInTx(tag);
                notifyEventBus(new CommentDaoEvent());
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        boolean result = false;
        try {
            if (commentDao == null || t == null) {
                return result;
            } else {
                // The Iterable must really be a List; other kinds fail the cast and return false.
                commentDao.insertOrReplaceInTx((List) t);
                notifyEventBus(new CommentDaoEvent());
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> boolean updateData(T t) {
        boolean result = false;
        try {
            if (commentDao == null || t == null) {
                return result;
            } else {
                commentDao.update((Comment) t);
                notifyEventBus(new CommentDaoEvent());
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public boolean deleteData(String key) {
        // The key here is a moment id, not the comment key: all comments of that moment are loaded
        // and passed to deleteList, which posts the event. True comes back even when no comment
        // matched, and nothing here catches query errors.
        if (commentDao == null || TextUtils.isEmpty(key)) {
            return false;
        } else {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.where(CommentDao.Properties.Moment_id.eq(key));
            deleteList(qb.list());
            return true;
        }
    }

    public void deleteDataBykey(String key) {
        if (commentDao == null || TextUtils.isEmpty(key)) {
        } else {
            // Unlike deleteData, this removes one row by its primary key.
            commentDao.deleteByKey(key);
            notifyEventBus(new CommentDaoEvent());
        }
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        boolean result = false;
        try {
            if (commentDao == null || t == null) {
                return result;
            } else {
                commentDao.deleteInTx((List) t);
                notifyEventBus(new CommentDaoEvent());
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public <T> T getDataById(String key) {
        return null;
    }

    @Override
    public List getAllData() {
        // Returns null, not an empty list, when the DAO is missing; otherwise every comment,
        // oldest Comment_time first.
        if (commentDao != null) {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.orderAsc(CommentDao.Properties.Comment_time);
            return qb.list();
        } else {
            return null;
        }
    }

    public List getAllDataByMomentId(String key) {
        if (commentDao != null) {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.where(CommentDao.Properties.Moment_id.eq(key));
            qb.orderAsc(CommentDao.Properties.Comment_time);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Counts the comments of one moment id, giving 0 when the DAO is missing.
     */
    public int getDataNum(String cloudServerId) {
        int num = 0;
        if (commentDao != null) {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.where(CommentDao.Properties.Moment_id.eq(cloudServerId));
            num = (int) qb.buildCount().count();
        }
        return num;
    }

    @Override
    public boolean hasKey(String key) {
        boolean result = false;
        // Like deleteData, this treats the key as a moment id and reports whether that moment has
        // any comment; hasRealKey below matches Comment_id instead.
        if (commentDao == null || TextUtils.isEmpty(key)) {
            return false;
        } else {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.where(CommentDao.Properties.Moment_id.eq(key));
            result = (qb.buildCount().count() > 0) ? true : false;
        }

        return result;
    }

    public boolean hasRealKey(String key) {
        boolean result = false;
        if (commentDao == null || TextUtils.isEmpty(key)) {
            return false;
        } else {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            qb.where(CommentDao.Properties.Comment_id.eq(key));
            result = (qb.buildCount().count() > 0) ? true : false;
        }

        return result;
    }

    @Override
    public long getTotalCount() {
        if (commentDao == null) {
            return 0;
        } else {
            QueryBuilder<Comment> qb = commentDao.queryBuilder();
            return qb.buildCount().count();
        }
    }

    @Override
    public boolean deleteAll() {
        boolean result = false;
        if (commentDao != null) {
            // The table is cleared without posting a CommentDaoEvent.
            commentDao.deleteAll();
            result = true;
        }
        return result;
    }

    /**
     * Performs the post itself; PostEventClosure.run calls it with its state array unpacked, and
     * only bus and event are used.
     */
    static final void postToBus(CommentDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus bus = EventBus.getDefault();
            JoinPoint point = Factory.makeJP(postStaticPart, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // The order helper, bus, event, join point must match the indexes PostEventClosure.run
            // reads, 0 through 3.
            Object[] args = {this, bus, event, point};
            // Hugo logs the post and performs it through the closure
            hugo.eventBusLog(new PostEventClosure(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves this method unchanged through rethrow
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    public void release() {
        MyLogger.getLogger().d("CommentDaoHelper release");
        // Only the static instance is cleared; the next getInstance builds a new helper and
        // fetches the DAO again.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so a checked Throwable can be thrown without
        // being declared; this never returns normally.
        throw (T) thrown;
    }
}
