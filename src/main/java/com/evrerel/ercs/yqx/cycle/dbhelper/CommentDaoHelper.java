/*
 * Wraps the greenDAO CommentDao as a lazily created singleton that inserts, updates, deletes and
 * counts comment rows, and posts a CommentDaoEvent on the default EventBus after each successful
 * insert, update or keyed delete so subscribers can refresh. The DAO is fetched once from the
 * DbManager session in the constructor. If that fetch fails it stays null, and every database
 * method then returns false, null or 0, or does nothing, without touching storage. Per-moment
 * reads filter on Moment_id and sort by Comment_time, oldest first. release() clears the
 * singleton, so the next getInstance() builds a fresh helper that fetches the DAO again.
 */
package com.evrerel.ercs.yqx.cycle.dbhelper;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Comment;
import com.evrerel.ercs.tech.db.dao.CommentDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.cycle.event.CommentDaoEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CommentDaoHelper extends IDaoHelper {

    private static final String TAG = "CommentDaoHelper";
    private static final String LOG_TAG = "MomentDaoHelper";
    private static CommentDaoHelper instance = null;
    private CommentDao commentDao = null;

    /**
     * Builds the helper on the first call, or on the first call after release() has cleared the
     * static instance.
     */
    public static CommentDaoHelper getInstance() {
        if (instance == null) instance = new CommentDaoHelper();
        return instance;
    }

    public CommentDaoHelper() {
        try {
            // Any exception from the session lookup is caught here, so construction never throws
            // and commentDao simply stays null.
            commentDao = DbManager.getInstance().getDaoSession().getCommentDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> boolean addData(T data) {
        try {
            if (commentDao == null || data == null) return false;
            // insertOrReplace replaces a row that has the same primary key. Passing anything other
            // than a Comment throws ClassCastException, which is caught, so the method returns
            // false and posts no event.
            commentDao.insertOrReplaceInTx((Comment) data);
            notifyEventBus(new CommentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> data) {
        try {
            if (commentDao == null || data == null) return false;
            // The Iterable is cast to a raw List, so a non-List Iterable fails the cast and the
            // method returns false without posting.
            commentDao.insertOrReplaceInTx((List) data);
            notifyEventBus(new CommentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> boolean updateData(T data) {
        try {
            if (commentDao == null || data == null) return false;
            // update writes by primary key, so the entity must already carry its key.
            commentDao.update((Comment) data);
            notifyEventBus(new CommentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes all comments belonging to the given moment.
     */
    public boolean deleteData(String moemntId) {
        // A null or empty id returns false before any query runs.
        if (commentDao == null || TextUtils.isEmpty(moemntId)) return false;
        QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
        commentQueryBuilder.where(CommentDao.Properties.Moment_id.eq(moemntId));
        // deleteList posts the CommentDaoEvent. Its boolean result is not passed on, so true is
        // returned once the query has run.
        deleteList(commentQueryBuilder.list());
        return true;
    }

    public void deleteDataBykey(String commentId) {
        if (commentDao == null || TextUtils.isEmpty(commentId)) return;
        // Treats commentId as the row's primary key. Unlike the other writes, this method returns
        // nothing, so callers cannot see whether a row existed.
        commentDao.deleteByKey(commentId);
        notifyEventBus(new CommentDaoEvent());
    }

    public <T> boolean deleteList(Iterable<T> data) {
        try {
            if (commentDao == null || data == null) return false;
            commentDao.deleteInTx((List) data);
            notifyEventBus(new CommentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> T getDataById(String key) {
        return null;
    }

    public <T> T getDataById(Long key) {
        return null;
    }

    public List getAllData() {
        if (commentDao != null) {
            QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
            // Ascending Comment_time puts the oldest comment first.
            commentQueryBuilder.orderAsc(CommentDao.Properties.Comment_time);
            return commentQueryBuilder.list();
        }
        return null;
    }

    public List getAllDataByMomentId(String momentId) {
        if (commentDao != null) {
            QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
            commentQueryBuilder.where(CommentDao.Properties.Moment_id.eq(momentId));
            commentQueryBuilder.orderAsc(CommentDao.Properties.Comment_time);
            return commentQueryBuilder.list();
        }
        return null;
    }

    public int getDataNum(String momentId) {
        int result = 0;
        if (commentDao != null) {
            QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
            commentQueryBuilder.where(CommentDao.Properties.Moment_id.eq(momentId));
            // The count is a long narrowed to int, so totals above Integer.MAX_VALUE would wrap.
            result = (int) commentQueryBuilder.buildCount().count();
        }
        return result;
    }

    /**
     * Whether any comment exists for the given moment.
     */
    public boolean hasKey(String moemntId) {
        if (commentDao == null || TextUtils.isEmpty(moemntId)) return false;
        QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
        commentQueryBuilder.where(CommentDao.Properties.Moment_id.eq(moemntId));
        return commentQueryBuilder.buildCount().count() > 0;
    }

    public boolean hasRealKey(String commentId) {
        if (commentDao == null || TextUtils.isEmpty(commentId)) return false;
        QueryBuilder<Comment> commentQueryBuilder = commentDao.queryBuilder();
        // Matches on the Comment_id column, whereas hasKey matches on Moment_id.
        commentQueryBuilder.where(CommentDao.Properties.Comment_id.eq(commentId));
        return commentQueryBuilder.buildCount().count() > 0;
    }

    public long getTotalCount() {
        // Returns 0 when the DAO could not be obtained.
        return commentDao == null ? 0 : commentDao.queryBuilder().buildCount().count();
    }

    public boolean deleteAll() {
        if (commentDao != null) {
            // No CommentDaoEvent is posted here, unlike the other deletes.
            commentDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * 提醒 eventbus 更新
     */
    public void notifyEventBus(IEventType e) {
        // Posts synchronously to the process-wide default bus; delivery threads depend on each
        // subscriber's registration.
        EventBus.getDefault().post(e);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("CommentDaoHelper release");
        // Only the static reference is dropped; callers that still hold this helper keep using its
        // DAO.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }
}
