/*
 * Wraps the greenDAO NotificationDao in one shared helper that adds, updates, deletes, loads and
 * counts Notification rows by numeric key, and finds one by its _address column. getInstance
 * builds the helper on first use, and its constructor fetches the DAO from DbManager's session
 * once. If that fetch throws, the field stays null and the data methods return false, null or 0
 * without touching the database. Generic arguments are cast to Notification or List<Notification>,
 * and a failed cast is reported as false or null. release drops the shared instance so the next
 * getInstance call builds a new helper.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.db.dao.NotificationDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NotificationDaoHelper extends IDaoHelper {
    /**
     * Null until the first getInstance call, and null again after release.
     */
    private  static NotificationDaoHelper instance;
    private NotificationDao notificationDao;
    private static final String TAG = "NotificationDaoHelper";

    public static NotificationDaoHelper getInstance() {
        if (instance == null) {
            instance = new NotificationDaoHelper();
        }

        return instance;
    }

    public NotificationDaoHelper() {
            // Any failure getting the session leaves notificationDao null, and the null checks in
            // the data methods depend on this.
            try {
                notificationDao = DbManager.getInstance().getDaoSession().getNotificationDao();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public <T> boolean addData(T t)   {
        try {
            if (notificationDao == null || t == null ) {
                return false;
            } else {
                // insertOrReplace overwrites an existing row with the same key instead of failing
                // on the duplicate.
                notificationDao.insertOrReplace((Notification) t);
            }
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public <T> boolean addList(Iterable<T> t)  {
        try {
            if (notificationDao == null || t == null) {
                return false;
            } else {
                // Only a List passes this unchecked cast, so any other Iterable ends in the catch
                // below and returns false; the whole list is written in one transaction.
                notificationDao.insertOrReplaceInTx((List<Notification>) t);
            }
            return true;
        }  catch (ClassCastException e) {
            return false;
        }
    }

    public <T> boolean updateData(T t)  {
        try {
            if (notificationDao == null || t == null) {
                return false;
            } else {
                notificationDao.update((Notification) t);
            }
            return true;
        }  catch (ClassCastException e) {
            return false;
        }
    }

    public boolean deleteData(String id)  {
        if (notificationDao == null || TextUtils.isEmpty(id)) {
            return false;
        } else {
            // Non-numeric text makes parseLong throw NumberFormatException, which is not caught
            // here; true is returned whether or not a row had this key.
            notificationDao.deleteByKey(Long.parseLong(id));
        }
        return true;

    }



    public <T> boolean deleteList(Iterable<T> t)  {
        try {
            if (notificationDao == null || t == null) {
                return false;
            } else {
                notificationDao.deleteInTx((List<Notification>) t);
            }
            return true;
        }  catch (ClassCastException e) {
            return false;
        }
    }

    public Notification getDataById(Long id)  {
        // Turns the key into its decimal text (42L becomes "42") so the String overload applies
        // the same checks and parses it back; id must not be null.
        return getDataById(id.toString());
    }

    public Notification getDataById(String id)  {
        try {
            if (notificationDao == null || TextUtils.isEmpty(id)) {
                return null;
            } else {
                // load returns null when no row has this key.
                return notificationDao.load(Long.parseLong(id));
            }
        }  catch (ClassCastException e) {
            return null;
        }
    }


    public List getAllData()  {
        if ( notificationDao != null ) {
            QueryBuilder<Notification> qb = notificationDao.queryBuilder();
            return qb.list();
        }
        // Null means the DAO is missing, while an empty table gives an empty list.
        return null;
    }


    public boolean hasKey(String id)  {
        if (notificationDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        QueryBuilder<Notification> qb = notificationDao.queryBuilder();
        qb.where(NotificationDao.Properties.Id.eq(id));
        // Counts in the database instead of loading the matching rows.
        if (qb.buildCount().count() > 0) {
            return true;
        }
        return false;
    }

    public long getTotalCount()  {
        if ( notificationDao == null ) {
            // Also 0 for an empty table, so callers cannot tell the two cases apart.
            return 0 ;
        }
        QueryBuilder<Notification> qb = notificationDao.queryBuilder();

        return qb.buildCount().count();
    }

    public boolean deleteAll()  {
        if (notificationDao == null ) {
            return false;
        }
        notificationDao.deleteAll();
        return true;
    }

    public void notifyEventBus(IEventType eventType) {
          // Posts to the default EventBus; none of the write methods in this class call it.
          EventBus.getDefault().post(eventType);
    }

    public Notification getNotifyByAddress(String address) {
        Notification notification= null;
        if (notificationDao != null) {
            QueryBuilder<Notification> notificationQueryBuilder = notificationDao.queryBuilder();
            notificationQueryBuilder.where(NotificationDao.Properties._address.eq(address));
            // When several rows share the address, the first in query order is returned; with
            // none, the result stays null.
            if (notificationQueryBuilder.list().size() != 0) {
                notification =  notificationQueryBuilder.list().get(0);
            } else {
                notification = null;
            }
        }
        return notification;
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("NotificationDaoHelper release");
        // Only the static reference is cleared: helpers already handed out keep their DAO, and the
        // next getInstance fetches the DAO again.
        instance = null;
    }
}
