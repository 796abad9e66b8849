package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Conversation;
import com.evrerel.ercs.yqx.app.db.dao.ContactDao;
import com.evrerel.ercs.yqx.app.db.dao.ConversationDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.main.ConvChangeEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Singleton helper over the conversation table. Every write posts a ConvChangeEvent; in this class
 * type 1 is add, 2 is update and 3 is delete. Every method first checks that the DAO exists.
 */
public class ConversationDaoHelper implements IDaoHelper {

    private static final String TAG = ConversationDaoHelper.class.getSimpleName();  //调试信息的标签
    private static final String LOG_TAG = "ContactDaoHelper"; //log输出的标签
    private static ConversationDaoHelper instance;
    private ConversationDao conversationDao;

    public static ConversationDaoHelper getInstance() {
        if (instance == null) {
            instance = new ConversationDaoHelper();
        }
        return instance;
    }

    /**
     * If DbManager throws, the exception is only logged and conversationDao stays null. The
     * methods then return false, null or 0 instead of failing.
     */
    public ConversationDaoHelper() {
        try {
            conversationDao = DbManager.getInstance().getDaoSession().getConversationDao();
            MyLogger.getLogger(LOG_TAG).d(TAG + " constructor ,conversationDao is null ? " + (conversationDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " exception !" + e.toString(), e);
        }
    }

    @Override
    public <T> boolean addData(T t) {
        // insertOrReplace overwrites a row with the same key. An add of an existing conversation
        // therefore still returns true and posts type 1.
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " addData ,conversationDao is null ? " + (conversationDao == null) + ",t is null ? " + (t == null));
            if (conversationDao != null && t != null) {
                conversationDao.insertOrReplace((Conversation)t);
                notifyEventBus(new ConvChangeEvent(1));
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " addData exception !" + e.toString(), e);
            return false;
        }
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        // The cast only checks that t is a List, because the element type is erased. A non-List
        // Iterable is caught and gives false.
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " addList ,conversationDao is null ? " + (conversationDao == null) + ",t is null ? " + (t == null));
            if (conversationDao != null && t != null) {
                conversationDao.insertOrReplaceInTx((List<Conversation>)t);
                notifyEventBus(new ConvChangeEvent(1));
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " addList exception !" + e.toString(), e);
            return false;
        }
    }

    /**
     * type is passed straight into the event. markConversationReaded passes -1000 here.
     */
    public <T> boolean updateData(T t, int type) {
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " updateData ,conversationDao is null ? " + (conversationDao == null) + ",t is null ? " + (t == null));
            if (conversationDao != null && t != null) {
                conversationDao.update((Conversation)t);
                notifyEventBus(new ConvChangeEvent(type));
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " updateData exception !" + e.toString(), e);
            return false;
        }
    }

    @Override
    public <T> boolean updateData(T t) {
        notifyEventBus(new ConvChangeEvent(2));
        return updateData(t, 2);
    }

    @Override
    public boolean deleteData(String id) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " deleteData ,conversationDao is null ? " + (conversationDao == null) + ",id is null ? " + (TextUtils.isEmpty(id)));
        if (conversationDao != null && !TextUtils.isEmpty(id)) {
            conversationDao.deleteByKey(Long.parseLong(id));
            notifyEventBus(new ConvChangeEvent(3));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " deleteList ,conversationDao is null ? " + (conversationDao == null) + ",t is null ? " + (t == null));
            if (conversationDao != null && t != null) {
                conversationDao.deleteInTx((List<Conversation>)t);
                notifyEventBus(new ConvChangeEvent(3));
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " deleteList exception !" + e.toString(), e);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Conversation getDataById(String id) {
        try {
            MyLogger.getLogger(LOG_TAG).d(TAG + " getDataById ,conversationDao is null ? " + (conversationDao == null) + ",id is  ? " + (TextUtils.isEmpty(id) ? "" : id));
            if (conversationDao != null && !TextUtils.isEmpty(id)) {
                return conversationDao.load(Long.parseLong(id));
            } else {
                return null;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " getDataById exception !" + e.toString(), e);
            return null;
        }
    }

    @Override
    public List getAllData() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getAllData ,conversationDao is null ? " + (conversationDao == null));
        List<Conversation> conversationList = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            conversationList = qb.list();
        }
        return conversationList;
    }

    /**
     * greenDAO's unique() returns null when no row has Type 3 and throws when more than one does.
     */
    public Conversation getMailData() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getMailData ,conversationDao is null ? " + (conversationDao == null));
        Conversation conversation = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Type.eq(3));
            conversation = qb.unique();
        }
        return conversation;
    }


    public Conversation getTelConfData() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getMailData ,conversationDao is null ? " + (conversationDao == null));
        Conversation conversation = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Type.eq(6));
            conversation = qb.unique();
        }
        return conversation;
    }



    public Conversation deleteMailData() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " deleteMailData ,conversationDao is null ? " + (conversationDao == null));
        Conversation conversation = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Type.eq(3));
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
        return conversation;
    }

    @SuppressWarnings("unchecked")
    public List getAllOrderData() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getAllOrderData ,conversationDao is null ? " + (conversationDao == null));
        List<Conversation> conversationList = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Top.gt(0));
            qb.orderDesc(ConversationDao.Properties.Edit_date);
            conversationList = qb.list();
            // A fresh builder is needed because the first one already holds the Top > 0 condition.
            qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Top.eq(0));
            qb.orderDesc(ConversationDao.Properties.Edit_date);
            conversationList.addAll(qb.list());
        }
        return conversationList;
    }

    @Override
    public boolean hasKey(String id) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " hasKey ,conversationDao is null ? " + (conversationDao == null) + ",id is null ? " + (TextUtils.isEmpty(id)));
        if (conversationDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ContactDao.Properties.Uid.eq(id));
            return qb.buildCount().count() > 0;
        } else {
            return false;
        }
    }

    @Override
    public long getTotalCount() {
        // Counts every row, with no condition.
        MyLogger.getLogger(LOG_TAG).d(TAG + " getTotalCount ,conversationDao is null ? " + (conversationDao == null));
        if (conversationDao == null) {
            return 0;
        } else {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            long count = qb.buildCount().count();
            return count;
        }
    }

    @Override
    public boolean deleteAll() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " deleteAll ,conversationDao is null ? " + (conversationDao == null));
        if (conversationDao != null) {
            conversationDao.deleteAll();
            return true;
        } else {
            return false;
        }
    }

    // EventBus.post 调用点的静态连接点信息

    private final static JoinPoint.StaticPart postJoinPoint;


    static {
        Factory factory = new Factory("ConversationDaoHelper.java", ConversationDaoHelper.class);
        postJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 231);
    }

    /**
     * This is the actual post. It runs only when the Hugo advice proceeds through
     * NotifyEventBusClosure.
     */
    final static void postAroundBody(ConversationDaoHelper conversationDaoHelper, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    // 经 Hugo 切面的 eventBusLog 环绕执行 EventBus.post

    @Override
    public void notifyEventBus(IEventType event) {
        // Wraps EventBus.post in a join point so Hugo's eventBusLog advice runs around it. The
        // state array order (helper, bus, event, joinPoint) must match what
        // NotifyEventBusClosure.run reads.
        try {
            EventBus eventBus = EventBus.getDefault();
            JoinPoint joinPoint = Factory.makeJP(postJoinPoint,this,eventBus,event);
            Hugo aspect = Hugo.aspectOf();
            aspect.eventBusLog(new NotifyEventBusClosure(new Object[]{this,eventBus,event,joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * changeState false posts type -1000 instead of 2. Unread count is saved as 0 either way.
     */
    public void markConversationReaded(String conversationId,boolean changeState) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " markConversationReaded ,conversationDao is null ? " + (conversationDao == null) + ",id is null ? " + (TextUtils.isEmpty(conversationId)));
        if (conversationDao != null) {
            Conversation conversation = getDataById(conversationId);
            conversation.setUnread_count(0);
            updateData(conversation,changeState?2:-1000);
        }
    }

    /**
     * Returns the first of possibly several matches, or null when none match.
     */
    public Conversation getConversationByAddress(String address) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getConversationByAddress ,conversationDao is null ? " + (conversationDao == null) + ",address is null ? " + (TextUtils.isEmpty(address)));
        Conversation conversation = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Recipient_address.eq(address));
            conversation = qb.list().size() == 0 ? null:qb.list().get(0);
        }
        return conversation;
    }

    public Conversation getConversationByType(int type) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getConversationByType ,conversationDao is null ? " + (conversationDao == null) + ",type is :" + type);
        Conversation conversation = null;
        if (conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Type.eq(type));
            conversation = qb.list().size() == 0 ? null:qb.list().get(0);
        }
        return conversation;
    }

    /**
     * Refreshing Edit_date moves this conversation to the head of the pinned group in
     * getAllOrderData.
     */
    public void setConversationTop(String conversationId) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " setConversationTop ,conversationDao is null ? " + (conversationDao == null) + ",id is null ? " + (TextUtils.isEmpty(conversationId)));
        if (conversationDao != null) {
            Conversation conversation = getDataById(conversationId);
            conversation.setTop(1);
            conversation.setEdit_date(new Date());
            updateData(conversation);
        }
    }

    /**
     * Edit_date is left as is, so the conversation returns to its former place among unpinned
     * rows.
     */
    public void setConversationNotTop(String conversationId) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " setConversationNotTop ,conversationDao is null ? " + (conversationDao == null) + ",id is null ? " + (TextUtils.isEmpty(conversationId)));
        if (conversationDao != null) {
            Conversation conversation = getDataById(conversationId);
            conversation.setTop(0);
            updateData(conversation);
        }
    }

    public boolean isMailConversationExit () {
        if (conversationDao != null) {
            try {
                QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
                qb.where(ConversationDao.Properties.Type.eq(3));
                if (qb.list().size() == 0) {
                    return false;
                } else {
                    return true;
                }
            } catch (ClassCastException e) {
                MyLogger.getLogger(LOG_TAG).w(TAG + " isMailConversationExit exception !" + e.toString(), e);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Counts conversations with unread messages, not the messages. Unread counts 3 and 5 give 2
     * here.
     */
    public int getConversationNum() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getConversationNum ,conversationDao is null ? " + (conversationDao == null));
       int num = 0;
        try {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Unread_count.notEq(0));
            num = qb.list().size();
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w(TAG + " getConversationNum exception !" + e.toString(), e);
        }
        return num;
    }

    /**
     * Sums unread messages over conversations whose notify flag is 0. Unread counts 3 and 5, with
     * the second flagged non-zero, give 3.
     */
    public int getConversationUnreadNum() {
        MyLogger.getLogger(LOG_TAG).d(TAG + " getConversationUnreadNum ,conversationDao is null ? " + (conversationDao == null));
        int num = 0;
        if (conversationDao != null) {
            try {
                int total = 0;
                QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
                qb.where(ConversationDao.Properties.Unread_count.notEq(0));
                List<Conversation> convList = qb.list();
                for (Conversation conversation : convList) {
                    // 只统计未设置免打扰的会话
                    if (MsgUtils.createNotificationIfNotExits(conversation.getRecipient_address()).get_notify() == 0) {
                        total += conversation.getUnread_count();
                    }
                }
                num = total;
            } catch (ClassCastException e) {
                MyLogger.getLogger(LOG_TAG).w(TAG + " getConversationUnreadNum exception !" + e.toString(), e);
            }
        }
        return num;
    }

    public void updateMailUnreadNum(int num) {
        MyLogger.getLogger(LOG_TAG).d(TAG + " updateMailUnreadNum ,conversationDao is null ? " + (conversationDao == null));
        if(conversationDao != null) {
            QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
            qb.where(ConversationDao.Properties.Msg_content_type.eq("-3"));
            Conversation conversation = new Conversation();
            conversationDao.update(conversation);
        }
    }

    /**
     * Only drops the singleton. The next getInstance builds a new helper and fetches the DAO from
     * DbManager again.
     */
    public void release() {
        MyLogger.getLogger().d("ConversationDaoHelper release");
        instance = null;
    }

    // 不声明受检异常地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
