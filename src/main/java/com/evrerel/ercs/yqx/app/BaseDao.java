package com.evrerel.ercs.yqx.app;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Lets callers insert many entities on one statement within one transaction: call beginTx, then
 * executeNoTx once per entity, then endTx.
 */
public abstract class BaseDao<T,K> extends AbstractDao<T,K>{


    public BaseDao(DaoConfig config) {
        super(config);
    }

    public BaseDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Starts a transaction on this DAO's database. It returns the plain insert statement when
     * isOnlyInsert is true, and the insert-or-replace statement otherwise.
     */
    public DatabaseStatement beginTx(boolean isOnlyInsert){
        Database db = getDatabase();
        db.beginTransaction();
        return isOnlyInsert ? statements.getInsertStatement(): statements.getInsertOrReplaceStatement();
    }

    /**
     * Must follow every beginTx. When isSuccess is false the transaction is ended without being
     * marked successful, so its changes are rolled back.
     */
    public void endTx(boolean isSuccess){
        Database db = getDatabase();
        if(isSuccess)
        {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
    }

    /**
     * executeInsert is used when the caller needs the row id. Otherwise the statement is executed
     * without reading it back.
     */
    public  void  executeNoTx(DatabaseStatement stmt,T entity,boolean setPrimaryKey){
        bindValues(stmt, entity);
        if(setPrimaryKey){
            updateKeyAfterInsertAndAttach(entity, stmt.executeInsert(), true);
        }else{
            stmt.execute();
        }

    }
}
