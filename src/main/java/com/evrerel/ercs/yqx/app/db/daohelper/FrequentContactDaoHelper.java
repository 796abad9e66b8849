/*
 * Keeps one shared helper that reads and writes FrequentContact rows through a greenDAO dao, keyed
 * by String, which it takes once from DbManager's session. If getting the dao fails, the field
 * stays null and each method that checks it returns false or null. addData, addList and deleteData
 * announce changes by posting a new FrequentContactDaoEvent through notifyEventBus, which routes
 * EventBus.post through the Hugo aspect by way of a closure class. delete and deleteAll post
 * nothing. release drops the shared instance so that the next getInstance builds a fresh one.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.FrequentContact;
import com.evrerel.ercs.yqx.app.db.dao.FrequentContactDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.contact.FrequentContactDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FrequentContactDaoHelper implements IDaoHelper {

    private static final String TAG = "FrequentContactDaoHelper";

    /**
     * Static description of the EventBus.post call, built once in ajc$preClinit during class
     * initialisation and reused for every join point that notifyEventBus creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private FrequentContactDao frequentContactDao;

    private static FrequentContactDaoHelper instance;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FrequentContactDaoHelper.java", FrequentContactDaoHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 163);
    }

    /**
     * Lazily creates the single helper; after release, the next call builds a new one and fetches
     * the dao again.
     */
    public static FrequentContactDaoHelper getInstance() {
        if (instance == null) {
            instance = new FrequentContactDaoHelper();
        }
        return instance;
    }

    /**
     * A failure while fetching the dao is logged as a warning and leaves frequentContactDao null
     * rather than throwing.
     */
    private FrequentContactDaoHelper() {
        try {
            frequentContactDao = DbManager.getInstance().getDaoSession().getFrequentContactDao();
        } catch (Exception e) {
            MyLogger.getLogger("FrequentContactDaoHelper").w("FrequentContactDaoHelper exception:" + e.toString());
        }

    }

    @Override
    public <T> boolean addData(T t) {
        if (frequentContactDao == null || t == null) {
            return false;
        }
        // Any type other than FrequentContact makes this cast throw ClassCastException, which is
        // not caught here.
        FrequentContact contact = (FrequentContact) t;
        // insertOrReplace overwrites a row with the same key, so re-adding a contact updates it
        // instead of failing.
        frequentContactDao.insertOrReplace(contact);
        notifyEventBus(new FrequentContactDaoEvent());
        return true;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        try {
            if (frequentContactDao != null && t != null) {
                // The Iterable must really be a List; any other Iterable makes this cast throw,
                // and the catch then returns false. The list is written in one transaction.
                frequentContactDao.insertOrReplaceInTx((List<FrequentContact>) t);
                notifyEventBus(new FrequentContactDaoEvent());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T t) {
        return false;
    }


    @Override
    public boolean deleteData(String id) {
        boolean result = false;
        // A null or empty id is refused, but a key with no row still posts the event and returns
        // true.
        if (frequentContactDao != null && !TextUtils.isEmpty(id)) {
            frequentContactDao.deleteByKey(id);
            notifyEventBus(new FrequentContactDaoEvent());
            result = true;
        }
        return result;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        return false;
    }

    @Override
    public FrequentContact getDataById(String id) {
        FrequentContact result = null;
        try {
            if (frequentContactDao != null && !TextUtils.isEmpty(id)) {
                // Returns null when no row has this key; a missing dao or empty id also falls
                // through to the null result.
                return frequentContactDao.load(id);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("FrequentContactDaoHelper getDataById Exception:" + e.toString());
        }
        return result;
    }

    @Override
    public List getAllData() {
        try {
            if (frequentContactDao != null) {
                QueryBuilder<FrequentContact> queryBuilder = frequentContactDao.queryBuilder();
                // Most recent Operatetime first. Exceptions are swallowed, so null means no dao or
                // a failed query, while an empty table gives an empty list.
                queryBuilder.orderDesc(FrequentContactDao.Properties.Operatetime);
                return queryBuilder.list();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Deletes by the entity itself and, unlike deleteData, posts no FrequentContactDaoEvent.
     */
    public <T> void delete(FrequentContact frequentContact) {
        try {
            if (frequentContactDao != null && frequentContact != null) {
                frequentContactDao.delete(frequentContact);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger().e("ContactDaoHelper delete Exception:" + e.toString());
        }
    }

    public List<String> getAllUids() {
        try {
            List<String> list = new ArrayList<String>();
            if (frequentContactDao != null) {
                // Uids come back in the same Operatetime-descending order as getAllData. An empty
                // table gives an empty list; a missing dao or any exception gives null.
                QueryBuilder<FrequentContact> queryBuilder = frequentContactDao.queryBuilder();
                queryBuilder.orderDesc(FrequentContactDao.Properties.Operatetime);
                List<FrequentContact> frequentContactList = queryBuilder.list();
                if (frequentContactList != null) {
                    for (FrequentContact commonFrequentContact : frequentContactList) {
                        list.add(commonFrequentContact.getUid());
                    }
                    return list;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean hasKey(String id) {
        return false;
    }

    @Override
    public long getTotalCount() {
        return 0;
    }

    @Override
    public boolean deleteAll() {
        boolean result = false;
        if (frequentContactDao != null) {
            // Clears the table without posting a FrequentContactDaoEvent.
            frequentContactDao.deleteAll();
            result = true;
        }
        return result;
    }

    /**
     * Body that the closure's run calls; the helper and join point are passed in, but only bus and
     * event are used.
     */
    static final void post_aroundBody0(FrequentContactDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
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
            // This order must match the closure's state indices 0 to 3; swapping entries makes its
            // casts throw ClassCastException.
            Object[] args = {this, bus, event, point};
            // Hugo receives the closure linked to its join point; bus.post is reached only through
            // the closure's run.
            hugo.eventBusLog(new FrequentContactDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable e) {
            // rethrow$ lets any Throwable, checked ones included, leave unchanged without being
            // declared.
            throw rethrow$(e);
        }
    }

    /**
     * Only forgets the shared instance; callers still holding the old helper keep using its dao.
     */
    public void release() {
        MyLogger.getLogger().d("FrequentContactDaoHelper release");
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }

    /**
     * The cast to the erased T performs no check, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow$(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
