package com.evrerel.ercs.yqx.app.db;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.TableStatements;

public abstract class DaoEx<T,K> extends AbstractDao<T, K>{


    DatabaseStatement mStmt = null;

    private final Map<String, DatabaseStatement> mStmts = new HashMap<>();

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

    // Keeps one compiled statement per SQL text; later ones for the same text are closed
    public DatabaseStatement compileStat(String  stat){
        DatabaseStatement stmt = db.compileStatement(stat);
        DatabaseStatement cached;
        synchronized (this) {
            if(mStmt ==null)
                mStmt =  stmt;
            if(!mStmts.containsKey(stat))
                mStmts.put(stat, stmt);
            cached = mStmts.get(stat);
        }

        // Every call compiles a new statement, so calls after the first with the same SQL text
        // return the statement cached for that text.
        if(cached != stmt)
            stmt.close();

        return cached;
    }



}
