/*
 * Wraps the greenDAO SMSConversation table behind a lazily created shared instance and posts an
 * SMSUpdateEvent after each successful write. The entity writes pass through checkData, which
 * needs both the DAO and the input to be non-null, and they catch any exception into a false
 * result. Deleting a conversation by id also deletes its messages through SMSMessageDaoHelper. The
 * String-keyed deleteData, getDataById and hasKey return false or null without touching the table,
 * while the long- and int-keyed overloads query it. Posting follows the same closure and Hugo
 * advice path as OrgDaoHelper.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.SMSConversation;
import com.evrerel.ercs.yqx.app.db.dao.SMSConversationDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.sms.SMSUpdateEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SMSConversationDaoHelper implements IDaoHelper {
    /**
     * Public and mutable. release sets it to null, so the next getInstance creates a helper with a
     * new DAO lookup.
     */
    public static SMSConversationDaoHelper instance = null;
    private static final String TAG = "SMSConversationDaoHelper";

    /**
     * Null when DbManager threw during construction. checkData and the other null checks guard
     * against this.
     */
    SMSConversationDao conversationDao;

    public static SMSConversationDaoHelper getInstance() {
        if (instance == null) {
            instance = new SMSConversationDaoHelper();
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to get a helper. A DbManager
     * failure is printed and leaves conversationDao null.
     */
    private SMSConversationDaoHelper() {
        try {
            conversationDao = DbManager.getInstance().getDaoSession().getSMSConversationDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or replaces by key and then posts. Any exception, including a failed cast, is
     * printed and returns false without posting.
     */
    @Override
    public <T> boolean addData(T t) {
        if (checkData(t)) {
            try {
                conversationDao.insertOrReplace((SMSConversation) t);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Casts to List, so a non-List Iterable fails inside the try and returns false. The batch is
     * written in one transaction.
     */
    @Override
    public <T> boolean addList(Iterable<T> t) {
        if (checkData(t)) {
            try {
                conversationDao.insertOrReplaceInTx((List<SMSConversation>) t);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T t) {
        if (checkData(t)) {
            try {
                conversationDao.update((SMSConversation) t);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    @Override
    public boolean deleteData(String id) {

        return false;
    }

    /**
     * Removes the conversation row, then its messages through
     * SMSMessageDaoHelper.deleteAllDataById with the same id, then posts. These are two separate
     * calls, so an exception from the second leaves the conversation deleted and returns false.
     */
    public boolean deleteData(long id) {
        if (conversationDao != null) {
            try {
                conversationDao.deleteByKey(id);
                SMSMessageDaoHelper.getInstance().deleteAllDataById(id);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        if (checkData(t)) {
            try {
                conversationDao.deleteInTx((List<SMSConversation>) t);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public <T> T getDataById(String id) {
        return null;
    }

    /**
     * Loads the conversation whose Id matches. unique throws if more than one row matches, and
     * that exception is not caught here.
     */
    public SMSConversation getDataById(long id) {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Id.eq(id));
            return builder.unique();
        }
        return null;
    }

    /**
     * Matches the creation timestamp exactly, so the Date must equal the stored value.
     */
    public SMSConversation getDataByCreateTime(Date date) {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Create_time.eq(date));
            return builder.unique();
        }
        return null;
    }

    /**
     * The two where calls are combined with AND: Group_id must be non-null and Member_id must
     * equal fastjson's JSON form of ids. Because of that, element order in ids matters.
     */
    public SMSConversation getDataBySingleMember(List<String> ids) {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Group_id.isNotNull());
            builder.where(SMSConversationDao.Properties.Member_id.eq(JSON.toJSON(ids)));
            return builder.unique();
        }
        return null;
    }

    /**
     * Newest first, ordered by Last_time descending.
     */
    @Override
    public List getAllData() {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.orderDesc(SMSConversationDao.Properties.Last_time);
            return builder.list();
        }
        return null;
    }

    @Override
    public boolean hasKey(String id) {
        return false;
    }

    /**
     * Counts matching Id rows instead of loading one. It takes an int, while the other id
     * overloads take long.
     */
    public boolean hasKey(int id) {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Id.eq(id));
            return builder.buildCount().count() > 0;
        }
        return false;
    }

    @Override
    public long getTotalCount() {
        if (conversationDao != null) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            return builder.buildCount().count();
        }
        return 0;
    }

    /**
     * Clears every conversation and posts. Unlike deleteData(long), it does not call
     * SMSMessageDaoHelper.
     */
    @Override
    public boolean deleteAll() {
        if (conversationDao != null) {
            conversationDao.deleteAll();
            notifyEventBus(new SMSUpdateEvent());
            return true;
        }
        return false;
    }

    /**
     * Same path as OrgDaoHelper. The state order of helper, bus, event and join point must match
     * what SMSConversationDaoHelperPostClosure.run reads.
     */
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus eventBus = EventBus.getDefault();
            JoinPoint joinPoint = Factory.makeJP(postEventJoinPoint, this, eventBus, event);
            Object[] closureState = {this, eventBus, event, joinPoint};
            // the post itself runs inside the Hugo around-advice via the closure
            Hugo.aspectOf().eventBusLog(new SMSConversationDaoHelperPostClosure(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void postToBus(SMSConversationDaoHelper daoHelper, EventBus eventBus, Object event, JoinPoint jp) {
        eventBus.post(event);
    }


    /**
     * Set by initJoinPoints in the static initializer, before any instance can post.
     */
    private static JoinPoint.StaticPart postEventJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("SMSConversationDaoHelper.java", SMSConversationDaoHelper.class);
        postEventJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 195);
    }

    static {
        initJoinPoints();
    }


    /**
     * Gate for addData, addList, updateData and deleteList. It checks only for null, not the
     * element type.
     */
    private <T> boolean checkData(T t) {
        if (conversationDao == null || t == null) {
            return false;
        }
        return true;
    }

    /**
     * Clears only the static reference, so held instances stay usable.
     */
    public void release() {
        MyLogger.getLogger().d("SMSConversationDaoHelper release");
        instance = null;
    }

    // rethrows any throwable unchecked, so checked exceptions from the advice pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
