/*
 * Lazily created singleton wrapping the greenDAO CardContactDao taken from DbManager's session,
 * used to store, change, delete and query CardContact rows. Most writes (add, add list, update,
 * delete list, delete all) change the table and then post a BusinessCardUpdateEvent on the default
 * EventBus so subscribers can reload. Reads go through QueryBuilder: by card id, by phone, by user
 * id, all rows newest first, and a fuzzy search. When the DAO lookup failed, the null-guarded
 * methods return false, null or an empty list. release() drops the singleton, so the next
 * getInstance builds a new helper that fetches the DAO again.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.dao.CardContactDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.businesscard.BusinessCardUpdateEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BusinessCardDaoHelper extends IDaoHelper{

    /**
     * Null before the first getInstance call and again after release.
     */
    public static BusinessCardDaoHelper instance = null;
    private BusinessCardDaoHelper() {
        try {
            // On failure the exception is only printed, leaving mCardDao null, which the guarded
            // methods below check.
            mCardDao =  DbManager.getInstance().getDaoSession().getCardContactDao();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static BusinessCardDaoHelper getInstance() {
        if (instance == null) {
            instance = new BusinessCardDaoHelper();
        }
        return instance;
    }


    /**
     * Null when the constructor could not obtain the DAO.
     */
    CardContactDao mCardDao;

    /**
     * insertOrReplace overwrites a row with the same key instead of adding a second one; the
     * argument must be a CardContact or the cast throws ClassCastException.
     */
    public <T> boolean addData(T t) {
        if(checkData(t)){
            mCardDao.insertOrReplace((CardContact) t);
            EventBus.getDefault().post(new BusinessCardUpdateEvent());
            return  true;
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> lists) {

        if(checkData(lists)){
            // The cast requires a List of CardContact, so any other Iterable throws
            // ClassCastException; all rows are written in one transaction.
            mCardDao.insertOrReplaceInTx((List<CardContact>) lists);
            EventBus.getDefault().post(new BusinessCardUpdateEvent());
            return  true;
        }
        return false;
    }

    public <T> boolean updateData(T t) {
        if(checkData(t)){
            mCardDao.update((CardContact) t);
            EventBus.getDefault().post(new BusinessCardUpdateEvent());
            return true;
        }
        return false;
    }

    /**
     * A null or empty id returns false without touching the database; otherwise it returns true
     * even when no row had that key, because deleteByKey reports nothing.
     */
    public boolean deleteData(String id) {
        if (mCardDao ==  null || TextUtils.isEmpty(id)) {
            return  false;
        }
        mCardDao.deleteByKey(id);
        return true;
    }

    public <T> boolean deleteList(Iterable<T> lists) {
        if(checkData(lists)){
            mCardDao.deleteInTx((List<CardContact>) lists);
            EventBus.getDefault().post(new BusinessCardUpdateEvent());
            return true;
        }
        return false;
    }

    public <T> T getDataById(Long id) {
        return null;
    }

    public CardContact getDataById(String id) {
        CardContact c = null;
        if (mCardDao !=  null && !TextUtils.isEmpty(id)) {
            QueryBuilder<CardContact> builder = mCardDao.queryBuilder();
            // Matches on Card_id; unique() returns null when nothing matches and throws when more
            // than one row matches.
            builder.where(CardContactDao.Properties.Card_id.eq(id));
            c = builder.unique();
        }
        return c;
    }

    /**
     * Newest rows come first because of the descending Create_date order; a failed query yields an
     * empty list instead of propagating.
     */
    public List<CardContact> getAllData() {
        try {
            if (mCardDao != null) {
                QueryBuilder<CardContact> builder = mCardDao.queryBuilder();
                builder.orderDesc(CardContactDao.Properties.Create_date);
                return builder.list();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    /**
     * Despite the parameter name, this tests whether any row has the given User_id, using a count
     * query rather than loading rows.
     */
    public boolean hasKey(String id) {

        if (mCardDao != null && !TextUtils.isEmpty(id)) {
            QueryBuilder<CardContact> builder = mCardDao.queryBuilder();
            builder.where(CardContactDao.Properties.User_id.eq(id));
            if (builder.buildCount().count() > 0) {
                return true;
            }
        }
        return false;
    }



    public long getTotalCount() {
        return 0;
    }

    public boolean deleteAll() {
        if(mCardDao !=  null){
            mCardDao.deleteAll();
            EventBus.getDefault().post(new BusinessCardUpdateEvent());
            return true;
        }
        return false;
    }

    public void notifyEventBus(IEventType t) {

    }

    /**
     * Only checks for a DAO and a non-null argument; it does not check the element type.
     */
    private <T> boolean checkData(T t){
        if(mCardDao != null && t != null ){
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        instance = null;
    }

    /**
     * @param searchKey 搜索关键字
     * @param limit 取前多少条
     */
    public List<CardContact> queryContactForSearch(String searchKey, int limit) {
        // For searchKey "13" each column is matched against "%13%", so a row is returned if its
        // name, phone or pinyin contains "13"; a limit of 0 or less returns every match.
        QueryBuilder builder = mCardDao.queryBuilder();

        builder.whereOr(CardContactDao.Properties.Name.like("%" + searchKey + "%"),
                CardContactDao.Properties.Phone.like("%" + searchKey + "%"),
                CardContactDao.Properties.Pinyin.like("%" + searchKey + "%"));
        if (limit > 0) {
            builder.limit(limit);
        }
        return builder.list();
    }

    /**
     * Returns the first row whose phone equals the argument, or null when none match or the DAO is
     * missing.
     */
    public CardContact getDataByPhone(String phone) {
        if (mCardDao != null) {
            QueryBuilder<CardContact> builder = mCardDao.queryBuilder();
            builder.where(CardContactDao.Properties.Phone.eq(phone));
            List<CardContact> list = builder.list();
            if (list == null || list.isEmpty()) {
                return null;
            }
            return builder.list().get(0);
        }
        return null;
    }
}
