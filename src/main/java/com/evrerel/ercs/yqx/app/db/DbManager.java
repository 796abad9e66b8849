package com.evrerel.ercs.yqx.app.db;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.dao.DaoMaster;
import com.evrerel.ercs.yqx.app.db.dao.DaoSession;
import com.evrerel.ercs.yqx.app.db.daohelper.BusinessCardDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.CommentDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.FoldersDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.GroupDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.MailMessageDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.MessageDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.MomentDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.PendingCommandsDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.TeleConfDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ThreadsDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one encrypted database per DB_NAME. instance stays null until an account exists and
 * DB_NAME is non-empty.
 */
public class DbManager {
    private static final String LOG_TAG = "DbManager";

    private static DbManager instance = null;

    /**
     * An empty DB_NAME means no database is selected. release() resets it to empty.
     */
    public static String DB_NAME = "";

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private RcsOpenHelper openHelper;
    private Database db;
    private String db_passowrd = "";

    /**
     * Needs a non-null account, because getAccount() is dereferenced here to build the password.
     * getWritableDatabase may run RcsOpenHelper.onCreate or onUpgrade before the session is
     * created.
     */
    public DbManager() {
        MyLogger.getLogger().d("DbManager:Current DataBase name is " + DB_NAME + " ,debuggable ?" + " false");
        openHelper = new RcsOpenHelper(RCSApp.getInstance(), DB_NAME);
        db_passowrd = "yi.qi_" + AccountManager.getInstance().getAccount().getUserId();
        db = openHelper.getWritableDatabase(db_passowrd);
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Passing the current name does nothing. For a new name, release() must run before the
     * assignment, because release() clears DB_NAME and instance. The old database is closed first,
     * then the new one is opened.
     */
    public synchronized static void setDataBaseNameAndInit(String name) {
        MyLogger.getLogger().d("LoginManager:initDatabase::name=" + name + ",and DBNAME IS:" + DB_NAME + "? and instance is null ? " + (instance == null));
        if (!DB_NAME.equals(name)) {
            if (instance != null) {
                instance.release();
            }
            DB_NAME = name;
            getInstance();
        }
    }

    /**
     * Returns null while there is no account or DB_NAME is empty, so callers must handle null.
     */
    public static DbManager getInstance() {

        MyLogger.getLogger().d("DbManager getInstance and instance is " + (instance == null ? "null " : " notnull") + " and Account " + (AccountManager.getInstance().getAccount() == null ? "null " : " notnull"));
        if (instance == null && AccountManager.getInstance().getAccount() != null && !TextUtils.isEmpty(DB_NAME)) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Closes the helper, clears the session, and releases every DAO helper singleton. After that,
     * getInstance returns null until a name is set again.
     */
    public void release() {
        MyLogger.getLogger().d("DbManager release!");
        openHelper.close();
        daoSession.clear();

        ContactDaoHelper.getInstance().release();
        ConversationDaoHelper.getInstance().release();
        FoldersDaoHelper.getInstance().release();
        GroupDaoHelper.getInstance().release();
        MailMessageDaoHelper.getInstance().release();
        MessageDaoHelper.getInstance().release();
        NotificationDaoHelper.getInstance().release();
        OrgDaoHelper.getInstance().release();
        TaskDaoHelper.getInstance().release();
        ThreadsDaoHelper.getInstance().release();
        ContactOrgDaoHelper.getInstance().release();
        MomentDaoHelper.getInstance().release();
        CommentDaoHelper.getInstance().release();
        FrequentContactDaoHelper.getInstance().release();
        TeleConfDaoHelper.getInstance().release();
        SMSConversationDaoHelper.getInstance().release();
        SMSMessageDaoHelper.getInstance().release();
        BusinessCardDaoHelper.getInstance().release();
        PendingCommandsDaoHelper.getInstance().release();
        DB_NAME = "";
        instance = null;
    }

    /**
     * Deletes the rows of every table but leaves the database open and selected. It needs a
     * non-null account, which is dereferenced first.
     */
    public void clearAllData() {
        AccountManager.getInstance().getAccount().deleteCorpContactUpdateTimeSp();
        TaskMgr.getInstance().clear();
        ContactDaoHelper.getInstance().deleteAll();
        ConversationDaoHelper.getInstance().deleteAll();
        FoldersDaoHelper.getInstance().deleteAll();
        GroupDaoHelper.getInstance().deleteAll();
        MailMessageDaoHelper.getInstance().deleteAll();
        MessageDaoHelper.getInstance().deleteAll();
        NotificationDaoHelper.getInstance().deleteAll();
        OrgDaoHelper.getInstance().deleteAll();
        TaskDaoHelper.getInstance().deleteAll();
        ThreadsDaoHelper.getInstance().deleteAll();
        ContactOrgDaoHelper.getInstance().deleteAll();
        MomentDaoHelper.getInstance().deleteAll();
        CommentDaoHelper.getInstance().deleteAll();
        FrequentContactDaoHelper.getInstance().deleteAll();
        SMSConversationDaoHelper.getInstance().deleteAll();
        SMSMessageDaoHelper.getInstance().deleteAll();
        TeleConfDaoHelper.getInstance().deleteAll();
        BusinessCardDaoHelper.getInstance().deleteAll();
        PendingCommandsDaoHelper.getInstance().deleteAll();
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Recomputes the value from the current account when it is empty. This throws if no account
     * exists.
     */
    public String getDb_passowrd() {
        if (TextUtils.isEmpty(db_passowrd)) {
            db_passowrd = "yi.qi_" + AccountManager.getInstance().getAccount().getUserId();
        }
        return db_passowrd;
    }
}
