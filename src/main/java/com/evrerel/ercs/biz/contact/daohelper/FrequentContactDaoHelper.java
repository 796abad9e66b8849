/*
 * Stores frequent-contact rows (FrequentContact) through a greenDAO FrequentContactDao fetched
 * from DbManager's session when the helper is built, and turns the stored uids back into full
 * Contact objects through ContactDaoHelper. One lazily created instance is shared, and release()
 * clears it so the next getInstance() fetches the DAO again. Unlike the contact-org helper,
 * nothing here posts EventBus events.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.FrequentContact;
import com.evrerel.ercs.tech.db.dao.FrequentContactDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FrequentContactDaoHelper extends IDaoHelper {

    private static final String TAG = "FrequentContactDaoHelper";
    private static FrequentContactDaoHelper instance;

    /**
     * Null if the session lookup in the constructor threw; methods check it before touching it.
     */
    private FrequentContactDao frequentContactDao;


    public static FrequentContactDaoHelper getInstance() {
        if (instance == null) {
            instance = new FrequentContactDaoHelper();
        }
        return instance;
    }

    private FrequentContactDaoHelper() {
        try {
            frequentContactDao = DbManager.getInstance().getDaoSession().getFrequentContactDao();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).w("FrequentContactDaoHelper exception:" + e.toString());
        }
    }

    /**
     * There is no try block here, so a non-FrequentContact argument's ClassCastException reaches
     * the caller.
     */
    public <T> boolean addData(T t) {
        if (frequentContactDao != null && t != null) {
            FrequentContact frequentContact = (FrequentContact) t;
            frequentContactDao.insertOrReplace(frequentContact);
            return true;
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> t) {
        try {
            if (frequentContactDao != null && t != null) {
                // The cast requires a List; any other Iterable throws, the stack trace is printed,
                // and false is returned.
                frequentContactDao.insertOrReplaceInTx((List<FrequentContact>) t);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies each Contact's uid and name into a new FrequentContact and writes them all in one
     * transaction, replacing rows with the same key. A null Iterable or element throws inside the
     * try and is only printed.
     */
    public boolean addContacts(Iterable<Contact> t) {
        try {
            List<FrequentContact> list = new ArrayList<>();
            for (Contact contact : t) {
                list.add(new FrequentContact(contact.getUid(), contact.getName(), null));
            }
            if (frequentContactDao != null && list != null) {
                frequentContactDao.insertOrReplaceInTx(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteData(String id) {
        if (frequentContactDao != null) {
            // id must parse as a long; otherwise NumberFormatException propagates, because nothing
            // here catches it.
            frequentContactDao.deleteByKey(Long.parseLong(id));
            return true;
        }
        return false;
    }

    public FrequentContact getDataById(Long id) {
        try {
            if (frequentContactDao != null) {
                return frequentContactDao.load(id);
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(TAG).e("FrequentContactDaoHelper getDataById Exception:" + e.toString());
        }

        return null;
    }

    public boolean deleteAll() {
        if (frequentContactDao != null) {
            frequentContactDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * Returns null when the DAO is missing. Otherwise it collects each stored uid in table order
     * and loads the matching Contact rows through ContactDaoHelper in a single call.
     */
    public List<Contact> getAllFrequentContact() {
        List<FrequentContact> temps = null;
        if (frequentContactDao != null) {
            QueryBuilder<FrequentContact> queryBuilder = frequentContactDao.queryBuilder();
            temps = queryBuilder.list();
        }
        if (temps == null) return null;
        List<Long> ids = new ArrayList<>();
        for (FrequentContact temp : temps) {
            ids.add(temp.getUid());
        }
        return ContactDaoHelper.getInstance().getDataByIds(ids);
    }

    /**
     * Returns an empty list for an empty table, but null when the DAO is missing or the query
     * throws.
     */
    public List<Long> getAllUids() {
        try {
            List<Long> list = new ArrayList<>();
            if (frequentContactDao != null) {
                QueryBuilder<FrequentContact> queryBuilder = frequentContactDao.queryBuilder();
                List<FrequentContact> fcList = queryBuilder.list();
                if (fcList != null) {
                    for (FrequentContact fc : fcList) {
                        list.add(fc.getUid());
                    }
                    return list;
                }
            }

        } catch (Exception e) {

        }
        return null;
    }


    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(TAG + " release");
        setEmpty();
    }


    private static void setEmpty() {
        instance = null;
    }

}
