/*
 * Stores and queries blacklist rows through the greenDAO BlackListDao, each row pairing a
 * contact's raw id with one phone number. A lazily created single instance gets the dao from the
 * DbManager session in its constructor; if that fails the dao stays null, and the methods that use
 * it return false or null without touching it. addContact writes one row per phone, so one raw id
 * can own several rows. hasKey and deleteData look rows up by phone; hasRawId, deleteDataByRawId
 * and getDataByRawId look them up by raw id. release drops the instance, so the next getInstance
 * builds a new one.
 */
package com.evrerel.ercs.biz.simcontact.util;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.BlackList;
import com.evrerel.ercs.tech.db.dao.BlackListDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BlackListDaoHelper extends IDaoHelper {

    public static BlackListDaoHelper instance;
    private BlackListDao blackListDao;

    private BlackListDaoHelper() {
        try {
            blackListDao = DbManager.getInstance().getDaoSession().getBlackListDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BlackListDaoHelper getInstance() {
        // Built on first use and again after each release.
        if (instance == null) instance = new BlackListDaoHelper();
        return instance;
    }


    public <T> boolean addData(T data) {
        if (checkData(data)) {
            try {
                // insertOrReplace overwrites a row with the same primary key instead of adding a
                // duplicate.
                blackListDao.insertOrReplace((BlackList) data);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> data) {
        if (checkData(data)) {
            try {
                // The Iterable is cast to List<BlackList> and written in one transaction; an
                // exception prints and returns false.
                blackListDao.insertOrReplaceInTx((List<BlackList>) data);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean updateData(T data) {
        if (checkData(data)) {
            try {
                // update matches the row by its key, so the key must already be set; any exception
                // prints and returns false.
                blackListDao.update((BlackList) data);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean deleteData(String key) {

        boolean isOK = false;

        if (blackListDao != null) {
            try {
                QueryBuilder<BlackList> blackListQueryBuilder = blackListDao.queryBuilder();
                // key is the phone, as hasKey matches it. Every row with that phone is removed.
                blackListQueryBuilder.where(BlackListDao.Properties.Phone.eq(key));
                List<BlackList> blackLytList = blackListQueryBuilder.list();
                // An empty match still counts as success: deleteInTx runs on no rows and isOK
                // becomes true.
                blackListDao.deleteInTx(blackLytList);
                isOK = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOK;
    }

    public boolean deleteDataByRawId(int rawId) {

        boolean isOK = false;

        if (blackListDao != null) {
            try {
                QueryBuilder<BlackList> blackListQueryBuilder = blackListDao.queryBuilder();
                // All rows for the raw id are removed, one per stored phone.
                blackListQueryBuilder.where(BlackListDao.Properties.Raw_id.eq(rawId));
                List<BlackList> blackLytList = blackListQueryBuilder.list();
                blackListDao.deleteInTx(blackLytList);
                isOK = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOK;
    }

    public <T> boolean deleteList(Iterable<T> keys) {
        return false;
    }

    public <T> T getDataById(Long id) {
        return null;
    }

    public List getAllData() {
        return null;
    }

    public void notifyEventBus(IEventType data) {

    }

    public boolean hasKey(String key) {
        boolean isHave = false;
        if (blackListDao != null) {
            try {
                QueryBuilder<BlackList> blackListQueryBuilder = blackListDao.queryBuilder();
                // Matches the phone string exactly, as deleteData does.
                blackListQueryBuilder.where(BlackListDao.Properties.Phone.eq(key));
                // Counts in SQL instead of loading rows; any count above zero means the key is
                // present.
                long count = blackListQueryBuilder.buildCount().count();
                if (count > 0) {
                    isHave = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isHave;
    }

    public boolean hasRawId(int raw_id) {
        boolean isHave = false;
        if (blackListDao != null) {
            try {
                QueryBuilder<BlackList> blackListQueryBuilder = blackListDao.queryBuilder();
                blackListQueryBuilder.where(BlackListDao.Properties.Raw_id.eq(raw_id));
                // Any count above zero means at least one phone is stored for this raw id.
                long count = blackListQueryBuilder.buildCount().count();
                if (count > 0) {
                    isHave = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isHave;
    }

    public long getTotalCount() {
        return 0;
    }

    public boolean deleteAll() {
        return false;
    }

    @Override
    public void release() {
        // dropped with the account's database, as the other dao helpers are
        instance = null;
    }

    private <T> boolean checkData(T t) {
        // Both the dao and the value must be non-null; the value's type is checked only by the
        // callers' casts.
        return blackListDao != null && t != null;
    }

    public BlackList getDataByRawId(int rawId) {
        if (blackListDao != null) {
            try {
                QueryBuilder<BlackList> blackListQueryBuilder = blackListDao.queryBuilder();
                blackListQueryBuilder.where(BlackListDao.Properties.Raw_id.eq(rawId));
                // A contact stored with two numbers has two rows for its rawId; only the first
                // row is returned.
                blackListQueryBuilder.limit(1);
                // unique returns null when no row matches, and with the limit it never gets more
                // than one row.
                return blackListQueryBuilder.unique();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void addContact(DetailContact detContact, int rawId) {
        if (detContact != null) {
            List<PhoneKind> phoneKinds = detContact.getPhones();
            if (phoneKinds == null || phoneKinds.isEmpty()) return;
            // Each PhoneKind becomes its own row under the same raw id. addData's result is
            // ignored, so a failed row does not stop the rest.
            for (PhoneKind phoneKind : phoneKinds) {
                BlackList blackList = new BlackList();
                blackList.setRaw_id(Long.valueOf(rawId));
                blackList.setPhone(phoneKind.getNumber());
                addData(blackList);
            }
        }
    }

    public void addContact(SimpleContact detContact, int rawId) {
        if (detContact != null) {
            // Same as the DetailContact form, but the numbers come from getAddressList.
            List<PhoneKind> phoneKinds = detContact.getAddressList();
            if (phoneKinds == null || phoneKinds.isEmpty()) return;
            for (PhoneKind phoneKind : phoneKinds) {
                BlackList blackList = new BlackList();
                blackList.setRaw_id(Long.valueOf(rawId));
                blackList.setPhone(phoneKind.getNumber());
                addData(blackList);
            }
        }
    }
}
