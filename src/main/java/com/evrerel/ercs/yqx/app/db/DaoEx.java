package com.evrerel.ercs.yqx.app.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.TableStatements;

public abstract class DaoEx<T,K> extends AbstractDao<T, K>{


    DatabaseStatement mStmt = null;

    public DaoEx(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public DaoEx(DaoConfig config) {
        super(config);
    }

    /**
     * true gives the plain INSERT statement and false the INSERT OR REPLACE one.
     */
    public DatabaseStatement getStatement(boolean isOnlyInsert) {
        return  isOnlyInsert?  statements.getInsertStatement(): statements.getInsertOrReplaceStatement();
    }

    public TableStatements getStatements(){
        return statements;
    }

    /**
     * Runs without a transaction. The lock on stmt keeps another thread from rebinding it between
     * bindValues and execution.
     */
    public void executeNoTx(DatabaseStatement stmt,  T entity ,boolean impotId) {
        synchronized (stmt) {
            bindValues(stmt, entity);
            if (impotId) {
                stmt.executeInsert();
            } else {
                stmt.execute();
            }
        }
    }

    // Keeps only the first compiled statement; later ones are closed
    public DatabaseStatement compileStat(String  stat){
        DatabaseStatement stmt = db.compileStatement(stat);
        synchronized (this) {
            if(mStmt ==null)
                mStmt =  stmt;
        }

        // Every call compiles a new statement, so calls after the first return the first statement
        // even when the SQL text differs.
        if(mStmt != stmt)
            stmt.close();

        return mStmt;
    }



}
