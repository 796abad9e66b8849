/*
 * Keeps one process-wide greenDAO database. setDataBaseNameAndInit stores the context, name and
 * password in static fields and then builds the singleton, whose constructor opens a writable
 * database through RcsOpenHelper and creates a master and a session. The name must be set before
 * the first getInstance call, because an instance built with an empty name keeps a null helper,
 * master and session and is not rebuilt. release closes everything and clears the name and
 * instance, so the next setDataBaseNameAndInit opens a fresh one.
 */
package com.evrerel.ercs.tech.db;

import android.content.Context;
import android.text.TextUtils;

import com.evrerel.ercs.tech.db.dao.DaoSession;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.Collection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;


public class DbManager {
    private static final String TAG = "[tech db] DbManager";
    private static DbManager instance;

    public static String db_name = "";
    private static String db_passowrd = "";
    private DaoSession daoSession;
    private DaoMastEx daoMaster;
    private RcsOpenHelper openHelper;
    private static Context mContext;
    private Database db;


    /**
     * If an instance already exists it is kept, and the new name only takes effect after release.
     */
    public static synchronized void setDataBaseNameAndInit(Context context, String name, String passowrd) {
        MyLogger.getLogger(TAG).d("setDataBaseNameAndInit::name=" + name + ",and db_name:" + db_name + " ，instance is null ? " + (instance == null));
        mContext = context;
        db_name = name;
        db_passowrd = passowrd;
        getInstance();
    }

    public static DbManager getStaticInstance() {
        return instance;
    }

    public static String getDbName() {
        return db_name;
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    MyLogger.getLogger(TAG).e("DbManager getInstance and instance is null");
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public DbManager() {
        MyLogger.getLogger(TAG).d("DbManager:Current DataBase name is " + db_name + " ," + "BuildConfig.DEBUG:" + BuildConfig.DEBUG);
        // Returning here leaves daoMaster and daoSession null, so getDaoSession then returns null.
        if (TextUtils.isEmpty(db_name)) {
            MyLogger.getLogger(TAG).e("DbManager:Current DataBase name is empty ,return");
            return;
        }
        MyLogger.getLogger(TAG).d("new RcsOpenHelper db_name：" + db_name);
        openHelper = new RcsOpenHelper(mContext, db_name);
        // 数据库不加密，清空密码
        db_passowrd = "";
        db = openHelper.getWritableDb();
        daoMaster = new DaoMastEx(db);
        daoSession = daoMaster.newSession();
        MyLogger.getLogger(TAG).d("newSession ,db inited done ");
    }

    public void release() {
        MyLogger.getLogger(TAG).d("DbManager release!");
        if (db != null) {
            db.close();
        }
        if (openHelper != null) {
            openHelper.close();
        }
        if (daoSession != null) {
            daoSession.clear();
        }
        // With the name reset, a later getInstance that is not preceded by setDataBaseNameAndInit
        // yields an empty instance.
        db_name = "";
        instance = null;
    }

    public void clearAllData() {
        if (daoSession != null) {
            Collection<AbstractDao<?, ?>> daos = daoSession.getAllDaos();
            for (AbstractDao<?, ?> dao : daos) {
                dao.deleteAll();
            }
        }
    }

    public DaoMastEx getDaoMaster() {
        return daoMaster;
    }

    /**
     * Clears the session's cached entities on every call, so loads after it read fresh rows rather
     * than objects held from earlier.
     */
    public DaoSession getDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
        }
        return daoSession;
    }

    public DaoSession getNewDaoSession() {
        return daoMaster.newSession();
    }

    public String getDb_passowrd() {
        return "DB_PASSWORD_PREFIX_" + db_passowrd;
    }


}
