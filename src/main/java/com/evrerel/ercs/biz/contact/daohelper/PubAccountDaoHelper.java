/*
 * Manages the local public-account table through the greenDAO PubAccountDao taken from the shared
 * DbManager session, behind a lazily created singleton. Writes and deletes run on that DAO, and
 * most of them then post a PubAccountEvent on the default EventBus so subscribers can refresh. The
 * list variants make that event optional, and deleteAll never posts it. The data methods guard
 * against a DAO that failed to load by returning false, null or zero. release() drops the
 * singleton, so the next getInstance() builds a new helper that re-reads the DAO from the current
 * session.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.contact.event.PubAccountEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.db.dao.PubAccountDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 公众账号
 */
public class PubAccountDaoHelper extends IDaoHelper{
    private static final String TAG = "PubAccountDaoHelper";
    /**
     * Null when the DAO could not be obtained in the constructor; the methods below check it
     * before every use.
     */
    private PubAccountDao pubAccountDao;
    /**
     * Not final: release() clears it so that a later getInstance() creates a fresh helper.
     */
    private static PubAccountDaoHelper instance;

    private PubAccountDaoHelper() {
        try {
            // Exceptions are caught so getInstance() still returns a helper; that helper's DAO
            // stays null and its operations report failure.
            pubAccountDao = DbManager.getInstance().getDaoSession().getPubAccountDao();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper create Exception:" + e.toString(), e);
        }

    }

    public static PubAccountDaoHelper getInstance() {
        // Checked both outside and inside the class lock, so concurrent first calls do not each
        // construct a helper, and later calls skip the lock.
        if (instance == null) {
            synchronized (PubAccountDaoHelper.class) {
                if (instance == null) {
                    instance = new PubAccountDaoHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Inserts the account, or overwrites the row with the same key, then posts a PubAccountEvent
     * without an account attached. Any exception, including a wrong entity type, is logged and
     * yields false.
     */
    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(TAG).d("PubAccountDaoHelper addData ,pubAccountDao is null ? " + (pubAccountDao == null) +",t is null ? " + (t == null));
            if (pubAccountDao != null && t != null) {
                pubAccountDao.insertOrReplace((PubAccount) t);

                notifyEventBus(new PubAccountEvent());
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).w("PubAccountDaoHelper addData exception !" + e.toString(), e);
        }
        return false;
    }

    /**
     * Uses replace mode and posts no event; callers that need subscribers notified must use the
     * three-argument form.
     */
    public <T> boolean addList(Iterable<T> t) {
        return addList(t, false, false);
    }

    /**
     * isOnlyInsert chooses a plain transactional insert, which fails when a key already exists,
     * over insert-or-replace. The argument is cast to a List of PubAccount, so any other Iterable
     * ends in a logged ClassCastException and false. Other exceptions are not caught here and
     * reach the caller.
     */
    public <T> boolean addList(Iterable<T> t, boolean isNeedDisEvent, boolean isOnlyInsert) {
        try {
            MyLogger.getLogger(TAG).d("PubAccountDaoHelper addList:pubAccountDao is null ? " + (pubAccountDao == null)+",t is null ?"+(t==null));
            if (pubAccountDao != null && t != null) {
                if (isOnlyInsert) {
                    pubAccountDao.insertInTx((List<PubAccount>) t);
                }else {
                    pubAccountDao.insertOrReplaceInTx((List<PubAccount>) t);
                }

                // Posted once per batch and only on request, so bulk syncs can stay silent.
                if (isNeedDisEvent) {
                    notifyEventBus(new PubAccountEvent());
                }
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper addList Exception:" + e.toString(), e);
        }
        return false;
    }

    /**
     * Updates the existing row by its key. Unlike the other writes, the posted event carries the
     * updated account so subscribers can act on that one entry. Only ClassCastException is caught.
     */
    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(TAG).d("PubAccountDaoHelper pubAccountDao:pubAccountDao is null ? " + (pubAccountDao == null)+",t is null ?"+(t==null));
            if (pubAccountDao != null && t != null) {
                pubAccountDao.update((PubAccount) t);

                PubAccountEvent pubAccountEvent = new PubAccountEvent();
                pubAccountEvent.pubAccount = (PubAccount) t;
                notifyEventBus(pubAccountEvent);
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper updateData Exception:" + e.toString());
        }
        return false;
    }

    /**
     * The id string must be a decimal number: "42" deletes key 42, while a non-numeric id throws
     * NumberFormatException to the caller. The event is posted and true returned whether or not a
     * row with that key existed.
     */
    public boolean deleteData(String id) {
        boolean result = false;
        if (pubAccountDao != null && !TextUtils.isEmpty(id)) {
            Long tmpId = Long.parseLong(id);
            pubAccountDao.deleteByKey(tmpId);
            notifyEventBus(new PubAccountEvent());
            result = true;
        }
        return result;
    }

    /**
     * Deletes the given entities by their keys in one transaction; as in addList, the Iterable
     * must really be a List.
     */
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            if (pubAccountDao != null && t != null) {
                pubAccountDao.deleteInTx((List<PubAccount>) t);
                notifyEventBus(new PubAccountEvent());
                return true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper deleteList Exception:" + e.toString());
        }
        return false;
    }

    /**
     * Deletes by primary keys in one transaction. A null or empty list is logged and returns false
     * without touching the table, and the event is optional as in addList.
     */
    public boolean deleteListByIds(List<Long> ids, boolean isNeedDisEvent) {
        try {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper deleteListByIds ,pubAccountDao != null"  + (pubAccountDao != null) + ",ids != null");
            if (pubAccountDao != null && ids != null && ids.size()>0) {
                pubAccountDao.deleteByKeyInTx(ids);
                MyLogger.getLogger(TAG).e("PubAccountDaoHelper deleteByKeyInTx(ids) success,ids size:" + ids.size());
                if (isNeedDisEvent) {
                    notifyEventBus(new PubAccountEvent());
                }
                return true;
            }else {
                MyLogger.getLogger(TAG).e("PubAccountDaoHelper deleteListByIds pubAccountDao is null  or ids is null");
            }

        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("PubAccountDaoHelper deleteListByIds Exception:" +e.toString(), e);
        }
        return false;
    }

    public PubAccount getDataById(Long id) {
        PubAccount result = null;
        try {
            MyLogger.getLogger(TAG).d("PubAccountDaoHelper getDataById ,pubAccountDao is null ? " + (pubAccountDao == null)+",is is null ? "+id);
            if (pubAccountDao != null) {
                // Primary-key lookup; the result stays null when no row has this key.
                result = pubAccountDao.load(id);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).w("PubAccountDaoHelper getDataById exception !" + e.toString(), e);
        }
        return result;
    }

    /**
     * Accepts either a bare numeric id or one ending in "_PUB".
     */
    public PubAccount getDataById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String  tmpId = id;
        // Example: "1005_PUB" splits into ["1005"], so key 1005 is loaded. The remaining text must
        // parse as a long, or NumberFormatException reaches the caller.
        if(id.endsWith("_PUB")){
            String [] tmpIds = id.split("_PUB");
            tmpId = tmpIds[0];
        }
        return getDataById(Long.parseLong(tmpId));
    }

    /**
     * Returns every row, or null rather than an empty list when the DAO is missing.
     */
    public List getAllData() {
        List<PubAccount> allPubAccount = null;
        if (pubAccountDao != null) {
            QueryBuilder<PubAccount> queryBuilder = pubAccountDao.queryBuilder();
            allPubAccount = queryBuilder.list();
        }
        return allPubAccount;
    }

    public boolean hasKey(String id) {
        boolean result = false;
        MyLogger.getLogger(TAG).d("PubAccountDaoHelper hasKey ,pubAccountDao is null ? "+ (pubAccountDao == null)+",is is null ? "+TextUtils.isEmpty(id));
        if(pubAccountDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<PubAccount> queryBuilder = pubAccountDao.queryBuilder();
            // Matches the Pubaccount_id column rather than the primary key used by getDataById,
            // and only counts rows instead of loading them.
            queryBuilder.where(PubAccountDao.Properties.Pubaccount_id.eq(id));
            long count = queryBuilder.buildCount().count();
            if(count > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns 0 both for an empty table and when the DAO is missing.
     */
    public long getTotalCount() {
        long count = 0;
        if (pubAccountDao == null) {
            return count;
        }
        QueryBuilder<PubAccount> queryBuilder = pubAccountDao.queryBuilder();
        count = queryBuilder.buildCount().count();
        return count;
    }

    /**
     * Clears the table without posting any event, so subscribers are not told.
     */
    public boolean deleteAll() {
        MyLogger.getLogger(TAG).d("PubAccountDaoHelper deleteAll ,pubAccountDao is null ? "+ (pubAccountDao == null));
        if (pubAccountDao != null) {
            pubAccountDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * Posts to the process-wide default bus, which each helper method above uses for its change
     * notifications.
     */
    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);

    }

    /**
     * Uses the first matching row. Returns null when no row matches.
     */
    public String getPubAccountName(long pubAccountId) {
        String pubAccountName = null;
        if (pubAccountDao != null) {
            QueryBuilder<PubAccount> queryBuilder = pubAccountDao.queryBuilder();
            // Filters on the Pubaccount_id column, as hasKey does; the name also stays null when
            // the DAO is missing.
            queryBuilder.where(PubAccountDao.Properties.Pubaccount_id.eq(pubAccountId));
            List<PubAccount> pubAccounts = queryBuilder.list();
            if (!pubAccounts.isEmpty()) {
                pubAccountName = pubAccounts.get(0).getPubaccount_name();
            }
        }
        return pubAccountName;
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(" release");
        // Only the singleton reference is cleared; a helper already held by a caller keeps its old
        // DAO.
        instance = null;
    }
}
