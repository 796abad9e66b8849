/*
 * Wraps the greenDAO ServiceNtfDao in one shared helper that stores, updates, deletes, loads and
 * counts ServiceNtf rows by their numeric primary key, and logs each call and whether the DAO is
 * present. getInstance builds the helper under a class lock, and its constructor fetches the DAO
 * from DbManager once. If that fetch fails, the field stays null and the data methods return
 * false, null or 0. Single and list inserts pass a ConvChangeEvent of TYPE_INSERT to
 * notifyEventBus, while updates and deletes do not. getAllOrderData returns rows with the largest
 * ServiceNtfTime first, and release drops the shared instance so the next getInstance call
 * rebuilds it.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.ServiceNtf;
import com.evrerel.ercs.tech.db.dao.ContactDao;
import com.evrerel.ercs.tech.db.dao.ServiceNtfDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ServiceNtfDaoHelper extends IDaoHelper {
    private final static String LOG_TAG = "ServiceNtfDaoHelper";
    private static ServiceNtfDaoHelper instance;
    /**
     * Null when the constructor's lookup failed; the data methods check it before each query.
     */
    private ServiceNtfDao serviceNtfDao;

    public static ServiceNtfDaoHelper getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a helper.
            synchronized (ServiceNtfDaoHelper.class) {
                if (instance == null) {
                    instance = new ServiceNtfDaoHelper();
                }
            }
        }
        return instance;
    }

    public ServiceNtfDaoHelper() {
        try {
            serviceNtfDao = DbManager.getInstance().getDaoSession().getServiceNtfDao();
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper constructor ,serviceNtfDao is null ? " + (serviceNtfDao == null));
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the helper still exists and callers see
            // the missing DAO only through false, null or 0 results.
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper exception !" + e.toString(),e);
        }
    }

    public <T> boolean addData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper addData ,serviceNtfDao is null ? " +
                            (serviceNtfDao == null) + ",t is null ? "+ (t == null)
            );
            if (serviceNtfDao == null || t == null) {
                return false;
            } else {
                serviceNtfDao.insertOrReplace((ServiceNtf) t);
                // A failed cast throws on the line above, so this step is skipped and no event is
                // handed on.
                notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            }
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper addData exception !" + e.toString(),e);
            return false;
        }
    }

    public <T> boolean addList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper addList ,serviceNtfDao is null ? " +
                            (serviceNtfDao == null) + ",t is null ? " + (t == null)
            );
            if (serviceNtfDao == null || t == null) {
                return false;
            } else {
                // Writes the list in one transaction; only a List passes the unchecked cast, so
                // any other Iterable ends in the catch below and returns false.
                serviceNtfDao.insertOrReplaceInTx((List<ServiceNtf>) t);
                notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            }
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper addList exception !" + e.toString(),e);
            return false;
        }
    }

    public <T> boolean updateData(T t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper updateData ,serviceNtfDao is null ? " +
                            (serviceNtfDao == null) + ",t is null ? " + (t == null)
            );
            if ( serviceNtfDao == null || t == null) {
                return false;
            } else {
                // Unlike the inserts, an update does not hand an event to notifyEventBus.
                serviceNtfDao.update((ServiceNtf) t);
            }
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper updateData exception !" + e.toString(),e);
            return false;
        }
    }

    public boolean deleteData(String id) {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper deleteData ,serviceNtfDao is null ? " +
                        (serviceNtfDao == null) + ",id is null ? " + (TextUtils.isEmpty(id))
        );
        if (serviceNtfDao == null || TextUtils.isEmpty(id)) {
            return false;
        } else {
            // Non-numeric text makes parseLong throw NumberFormatException, which leaves this
            // method; a numeric key with no matching row still yields true.
            serviceNtfDao.deleteByKey(Long.parseLong(id));
        }

        return true;

    }


    public <T> boolean deleteList(Iterable<T> t) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper deleteList ,serviceNtfDao is null ? " +
                            (serviceNtfDao == null) + ",t is null ? " + (t == null)
            );
            if (serviceNtfDao == null || t == null) {
                return false;
            } else {
                serviceNtfDao.deleteInTx((List<ServiceNtf>) t);
            }
            return true;
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper deleteList exception !" + e.toString(),e);
            return false;
        }
    }

    /**
     * The unchecked cast lets the caller choose T, but the value is a ServiceNtf or null, so any
     * other choice fails with ClassCastException where the caller assigns it; id must not be null.
     */
    public <T> T getDataById(Long id) {
        return (T) getDataById(id.toString());
    }

    public ServiceNtf getDataById(String id) {
        try {
            MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper getDataById ,serviceNtfDao is null ? "
                            + (serviceNtfDao == null) + ",id is  ? " + (TextUtils.isEmpty(id) ? "" : id)
            );
            if (serviceNtfDao == null || TextUtils.isEmpty(id)) {
                return null;
            } else {
                // load returns null when no row has this key; a parseLong failure is not a
                // ClassCastException, so the catch below does not handle it.
                return serviceNtfDao.load(Long.parseLong(id));
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("ServiceNtfDaoHelper getDataById exception !" + e.toString(),e);
            return null;
        }
    }


    public List getAllData() {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper getAllData ,serviceNtfDao is null ? " +
               (serviceNtfDao == null)
        );
        if (serviceNtfDao != null) {
            QueryBuilder<ServiceNtf> qb = serviceNtfDao.queryBuilder();
            return qb.list();
        }
        // Null means the DAO is missing, while an empty table gives an empty list.
        return null;
    }
    public List getAllOrderData() {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper getAllOrderData ,serviceNtfDao is null ? " +
                        (serviceNtfDao == null)
        );
        if (serviceNtfDao != null) {
            QueryBuilder<ServiceNtf> qb = serviceNtfDao.queryBuilder();
            // Sorts the largest ServiceNtfTime first; the query sets no order for rows with equal
            // times.
            qb.orderDesc(ServiceNtfDao.Properties.ServiceNtfTime);
            return qb.list();
        }
        return null;
    }


    public boolean hasKey(String id) {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper hasKey ,serviceNtfDao is null ? " + (serviceNtfDao == null) + ",id is null ? " + (TextUtils.isEmpty(id)));
        if (serviceNtfDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        QueryBuilder<ServiceNtf> qb = serviceNtfDao.queryBuilder();

        // Matches on the DAO's primary-key property using the parsed number ("17" becomes 17L),
        // and a count above zero means the key exists.
        qb.where(serviceNtfDao.getPkProperty().eq(Long.parseLong(id)));

        if (qb.buildCount().count() > 0) {
            return true;
        }
        return false;
    }

    public long getTotalCount() {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper getTotalCount ,serviceNtfDao is null ? " + (serviceNtfDao == null)
        );
        if (serviceNtfDao == null) {
            // Also 0 for an empty table, so callers cannot tell the two cases apart.
            return 0;
        }
        QueryBuilder<ServiceNtf> qb = serviceNtfDao.queryBuilder();

        return qb.buildCount().count();
    }

    public boolean deleteAll() {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper deleteAll ,serviceNtfDao is null ? " + (serviceNtfDao == null)
        );
        if (serviceNtfDao != null) {
            // Removes every ServiceNtf row and passes no event.
            serviceNtfDao.deleteAll();

            return true;
        } else {
            return false;
        }
    }



    public void notifyEventBus(IEventType eventType) {
    }


    @Override
    public void release() {
        MyLogger.getLogger(LOG_TAG).d("ServiceNtfDaoHelper release");
        // Only the static reference is cleared: the next getInstance runs the constructor again
        // and fetches the DAO again, while earlier references keep theirs.
        instance = null;
    }
}
