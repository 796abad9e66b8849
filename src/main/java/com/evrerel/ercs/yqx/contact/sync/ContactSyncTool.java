/*
 * Applies a contact-directory sync response to the local greenDAO database, adding, updating or
 * deleting users and departments according to each entry's action_type, where 2 means delete.
 * handleResponse fixes the order: splitTask sizes the user work, checkVcode refreshes short
 * numbers on stored contacts, and parseUsers/handleUsers write user ranges, sending all but the
 * last range to the thread pool. Departments follow, then a latch waits for pooled ranges before
 * saveUser removes the users queued for deletion. The instance shares the callback, the
 * pending-delete id lists and the operatorDbSuccess flag across these steps. beginTx/endTx wrap
 * the session database's transaction, which handleUsers restarts every 2001 rows.
 */
package com.evrerel.ercs.yqx.contact.sync;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.dao.ContactDao;
import com.evrerel.ercs.yqx.app.db.dao.ContactOrgDao;
import com.evrerel.ercs.yqx.app.db.dao.DaoSession;
import com.evrerel.ercs.yqx.app.db.dao.OrganizationDao;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.app.event.contact.OrganizationRefreshEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;

import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.query.CloseableListIterator;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.IOUtils;

public class ContactSyncTool {

    /**
     * Target number of user rows per worker; splitTask divides the user count by this to decide
     * how many ranges to make.
     */
    private final int USER_ASYNC_COUNT = 5000;//每个线程为满足此数量

    /**
     * Upper bound on the ranges from splitTask; with the value 1, tCount is only ever 0 or 1, so
     * no latch is created and every user row is handled on the calling thread.
     */
    private int MAX_USER_THREAD_COUNT = 1;//用户数据最大允许同时启动同异步的数量

    private final int USER_FACTOR = 1;//用户可用同步方线程数量计算因子，作为分子

    /**
     * Cleared by any failed bulk delete/add or by an exception in handleDepts; nothing in this
     * class sets it back to true.
     */
    private boolean operatorDbSuccess = true;//数据库操作状态

    Callback _callback = null;

    DaoSession session;

    /**
     * When true, handleUsers skips removing a user's existing CONTACT_ORG rows before writing new
     * ones.
     */
    boolean isFirstDptLoad = false;

    public ContactSyncTool(boolean isFirstDptLoad) {
        session = DbManager.getInstance().getDaoSession();
        this.isFirstDptLoad = isFirstDptLoad;
    }

    /**
     * Returns false for a null root object or when any step throws, true once every step has run.
     * The latch counts tCount - 1 because the last user range runs synchronously inside parseUsers
     * and needs no countdown. Departments are written on this thread while pooled user ranges may
     * still be running; the await comes just before saveUser so pending deletes are applied only
     * after every range has queued its ids.
     */
    public boolean handleResponse(final JSONObject rootObject, Callback callback) {
        try {
            _callback = callback;
            boolean ret = false;
            if (rootObject != null) {
                CountDownLatch user_count = null;
                final JSONArray userArray = rootObject.getJSONArray("users");//需要新增、更新、删除的用户列表
                final JSONArray orgArray = rootObject.getJSONArray("depts");//需要新增、更新、删除的部门列表
                int tCount = splitTask(orgArray, userArray);
                if (tCount > 1) {
                    user_count = new CountDownLatch(tCount - 1);
                }

                // Runs before any user row is written, so the vcode rewrite covers contacts
                // already stored before this response.
                checkVcode(rootObject);

                parseUsers(userArray, tCount, user_count);//在此方法获取userDeleteList

                if (_callback != null) {
                    _callback.onProgress(98);
                }

                parseDepts(orgArray, false, user_count);
                if (_callback != null) {
                    _callback.onProgress(100);
                }

                if (tCount > 1) {
                    user_count.await();
                }

                saveUser();
                ret = true;
            }
            return ret;
        } catch (Exception e) {
            Log.e("", "");
        }
        return false;
    }


    /**
     * 查验 当前用户的vcode列表 是否有所调整
     *
     * @param rootObject
     **/
    private void checkVcode(JSONObject rootObject) {
        // One prepared statement is reused for every contact rewritten in the loop below.
        ContactDao dao = DbManager.getInstance().getDaoSession().getContactDao();
        DatabaseStatement statement = dao.getStatement(false);

        if (rootObject.containsKey("vteams")) {
            String vteams = rootObject.getString("vteams");

            // Rewriting stops here when VTool.init returns false for the vteams value, leaving
            // stored contacts as they are.
            if (!VTool.init(vteams, true)) {
                return;
            }

            CloseableListIterator<Contact> iterator = null;
            try {
                iterator = ContactDaoHelper.getInstance().getAllDataIterator();
                StringBuilder builder = new StringBuilder();
                // Walks every stored contact, parses its raw vcode JSON when present (a null array
                // otherwise) and lets VTool recompute the short numbers before writing the row
                // back; an exception on one row is swallowed so the rest are still processed.
                while (iterator.hasNext()) {
                    try {
                        Contact current = iterator.next();
                        JSONArray array = null;
                        String rawString = current.getRawVcodes();
                        if (!TextUtils.isEmpty(rawString)) {
                            array = JSON.parseArray(rawString);
                        }

                        VTool.setShortNums(current, array, builder);
                        dao.executeNoTx(statement, current, true);
                    } catch (Exception e) {
                    }
                }

            } finally {
                // Closes the iterator in finally even if the loop throws; closeQuietly also
                // tolerates a null iterator.
                IOUtils.closeQuietly(iterator);
            }

        }

    }


    /**
     * 分配同步任务
     *
     * @param orgArray
     * @param userArray
     */
    private int splitTask(JSONArray orgArray, JSONArray userArray) {
        // Returns 0 for a null user array.
        int tCount = 0;//个数统计
        if (userArray != null) {
            double d = 0;
            d = userArray.size() * (1.0) / USER_ASYNC_COUNT;
            // floor(d + 0.9) rounds up once at least a tenth of a block is present, then the cap
            // applies. Example: 12000 users gives d = 2.4 and floor(3.3) = 3, capped to 1; 300
            // users gives d = 0.06 and floor(0.96) = 0.
            tCount += Math.min(Math.floor(d + 0.9), MAX_USER_THREAD_COUNT);//最多分配 MAX_USER_THREAD_COUNT 个线程
            Log.e("synctest-->", "tCount   reset  " + tCount);
        }
        return tCount;
    }

    /**
     * 逐个解析更新部门表数据
     *
     * @param orgArray
     */
    public void parseDepts(final JSONArray orgArray, boolean isAsync, final CountDownLatch t) {
        // With isAsync true the departments go to the thread pool and the latch, if any, is
        // counted down when they finish; handleResponse always passes false.
        if (!isAsync) {
            handleDepts(orgArray);
        } else {
            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    handleDepts(orgArray);
                    if (t != null) {
                        t.countDown();
                    }
                    Log.e("synctest-->", "org complete t   -1");
                }
            });
        }

    }

    private void handleDepts(final JSONArray orgArray) {
        try {
            List<Organization> orgUpdateList = new ArrayList<Organization>();
            List<String> orgDeleteList = new ArrayList<String>();

            // A null orgArray throws here; the catch below marks the sync as failed, and the
            // finally still posts the refresh event.
            int orgSize = orgArray.size();
            OrganizationDao dao = session.getOrganizationDao();
            DatabaseStatement statement = dao.getStatement(false);
            for (int i = 0; i < orgSize; i++) {
                JSONObject temp = (JSONObject) orgArray.get(i);
                int actionType = temp.getIntValue("action_type");
                // Deletions are only collected and removed in one batch after the loop, while
                // every other action type is written immediately through the reused prepared
                // statement.
                if (actionType == 2) {
                    String dept_id = temp.getString("dept_id");
                    orgDeleteList.add(dept_id);
                } else {
                    Organization org1 = new Organization();
                    org1.setOrg_id(temp.getString("dept_id"));
                    org1.setName(temp.getString("dept_name"));
                    org1.setParent_id(temp.getString("belong_dept_id"));
                    org1.setPriority_level(temp.getIntValue("priority"));
                    dao.executeNoTx(statement, org1, true);
                }
            }
            if (orgDeleteList.size() > 0) {
                MyLogger.getLogger().d("ContactDaoHelp orgDeleteList ,and the orgDeleteList is:" + orgDeleteList.size() + ",");
                boolean b = OrgDaoHelper.getInstance().deleteListByIds(orgDeleteList, false);
                if (!b) {
                    operatorDbSuccess = false;
                }
            }
            if (orgUpdateList.size() > 0) {
                MyLogger.getLogger().d("ContactDaoHelp orgUpdateList ,and the orgUpdateList is:" + orgUpdateList.size() + ",");
                boolean b = OrgDaoHelper.getInstance().addList(orgUpdateList, false);
                if (!b) {
                    operatorDbSuccess = false;
                }
            }

        } catch (Exception e) {
            operatorDbSuccess = false;
        } finally {
            // Posted in finally, so listeners refresh the organization tree whether the department
            // pass succeeded or not.
            EventBus.getDefault().post(new OrganizationRefreshEvent());
        }
    }

    /**
     * 逐个解析更新人员、用户信息对应的表数据
     *
     * @param userArray
     */
    public void parseUsers(final JSONArray userArray, int tCount, CountDownLatch t) {
        // Null or empty user arrays return at once without touching the database or the latch.
        if (userArray == null) {
            return;
        }
        int count = userArray.size();
        if (count == 0) {
            return;
        }
        // tCount 0 is treated as one range so that small inputs are still processed.
        if (tCount == 0) {
            tCount = 1;
        }

        int percount = 0;
        double sum = (tCount * USER_FACTOR);
        // Each range gets count / tCount rows, truncated. Example: 10 users with tCount 3 gives
        // percount 3.
        percount = (int) (1 * count / sum);
        Log.e("synctest-->", "param    percount:" + percount + "   sum:" + sum + "  isFirstDptLoad:" + isFirstDptLoad);

        int startTag = -1;
        for (int i = 0; i < tCount; i++) {
            // USER_FACTOR is 1, so the power is always 1 and every range has percount rows.
            int factor = (int) (Math.pow(USER_FACTOR, i) * percount);

            int start = startTag + 1;
            // Continuing the example of 10 users in 3 ranges: ranges 0..2 and 3..5 go to the pool,
            // and the last range always runs from its start to count - 1, here 6..9, so truncation
            // leftovers land there.
            int end = start + factor - 1;
            end = Math.min(end, count - 1);
            startTag = end;
            if (i == tCount - 1) {
                Log.e("synctest-->", "not thread set    " + start + " " + (count - 1));
                handleUsers(userArray, start, (count - 1), false);
            } else {
                Log.e("synctest-->", "thread set    " + start + " " + end);
                final int start1 = start;
                final int end1 = end;
                Utility.runInThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        handleUsers(userArray, start1, end1, false);
                        if (t != null) {
                            t.countDown();
                        }
                        Log.e("synctest-->", "user one complete t   -1");
                    }
                });
            }
        }

    }

    /**
     * 分段处理用户数据
     *
     * @param userArray
     * @param start
     * @param end
     * @param forceSave
     */
    public void handleUsers(JSONArray userArray, int start, int end, boolean forceSave) {
        // One ContactOrg is reused for every row, and each saved row starts from a new Contact. A
        // ContactOrg field not assigned for a row keeps the value from the previous row.
        Contact contact = new Contact();
        ContactOrg contactOrg = new ContactOrg();

        ContactDao dao = session.getContactDao();
        ContactOrgDao orgDao = session.getContactOrgDao();
        DatabaseStatement statement = dao.getStatement(false);
        DatabaseStatement orgStat = orgDao.getStatement(false);

        DatabaseStatement oreDelStat = null;
        if (!isFirstDptLoad) {
            oreDelStat = orgDao.compileStat("delete from CONTACT_ORG where " + ContactOrgDao.Properties.Uid.columnName + " =?");
        }

        if (isFirstDptLoad) {

        }

        // Holds end - start and is compared against the absolute row index, so the 50 and 90
        // progress marks fall at the intended points only when start is 0. Example: start 0, end
        // 100 reports 50 at i = 50 and 90 at i = 75.
        int offset = end - start;
        // One builder is shared with VTool.json2Contact for every row in this range.
        StringBuilder builder = new StringBuilder();

        for (int i = start; i <= end; i++) {
            JSONObject temp = (JSONObject) userArray.get(i);

            if (_callback != null) {
                if (i == offset / 2) {
                    _callback.onProgress(50);
                } else if (i == offset * 3 / 4) {
                    _callback.onProgress(90);
                }
            }

            int actionType = temp.getIntValue("action_type");

            String uid = temp.getString("user_id");

            // A user's existing department memberships are deleted before anything else, whatever
            // the action type, so an update replaces them and a deleted user loses them here
            // rather than in saveUser.
            if (!isFirstDptLoad && oreDelStat != null) {
                oreDelStat.bindString(1, uid);
                try {
                    oreDelStat.execute();
                } catch (Exception e) {
                    Log.e("", "");
                }
            }

            // forceSave makes delete entries be written like updates instead of being queued for
            // removal.
            if (actionType != 2 || forceSave) {//非删除，可能是增加或更新
                JSONArray deptInfoArray = temp.getJSONArray("user_dept_info");

                // A user with an empty department list is neither saved nor queued for deletion.
                int deptInfoSize = deptInfoArray.size();
                if (deptInfoSize > 0) {
                    String name = temp.getString("name");
                    String mail = temp.getString("email");
                    String phone = temp.getString("phone");
                    String short_num = temp.getString("short_num");
                    String fixphone = temp.getString("fixed_phone");
                    String pinyin = temp.getString("pinyin");
                    String pinyinHead = "";
                    String user_state = temp.getString("user_state");
                    // Keeps only the non-lowercase characters as the initials. Example: "ZhangSan"
                    // gives "ZS"; an all-lowercase "zhangsan" leaves an empty string, so the full
                    // pinyin is used instead.
                    if (!TextUtils.isEmpty(pinyin)) {
                        pinyinHead = pinyin.replaceAll("[a-z]", "");
                        if (TextUtils.isEmpty(pinyinHead)) {
                            pinyinHead = pinyin;
                        }
                    }
                    long avatar_update_time = temp.getLongValue("avatar_update_time");

                    contact = new Contact();
                    // json2Contact fills the contact first; the setters below then overwrite the
                    // fields they name with values from this entry.
                    VTool.json2Contact(contact, temp, builder);

                    contact.setUid(uid);
                    contact.setName(name);
                    contact.setMail(mail);
                    contact.setPhone(phone);
                    contact.setShortphone(short_num);
                    contact.setPinyin(pinyin);
                    contact.setPinyin_head(pinyinHead);
                    contact.setAvatarTime(avatar_update_time);
                    contact.setUser_state(user_state);
                    contact.setFixphone(fixphone);

                    for (int j = 0; j < deptInfoSize; j++) {
                        // States 128 and 127 on the user itself exclude every department row; the
                        // check does not depend on j, so it gives the same answer on each pass.
                        if (TextUtils.isEmpty(user_state) || !(user_state.equals("128") || user_state.equals("127"))) { //判断用户的活跃状态，排除锁定人员

                            JSONObject deptInfoObject = (JSONObject) deptInfoArray.get(j);
                            int user_state_indept = deptInfoObject.getIntValue("user_state");

                            if (ContactMgr.isNormalContact(user_state_indept)) {//用户状态是普通状态，才会进行保存
                                contactOrg.setUid(uid);
                                contactOrg.setOrg_id(deptInfoObject.getString("belong_dept_id"));
                                contactOrg.setDuty(deptInfoObject.getString("duty"));
                                contactOrg.setPriority(deptInfoObject.getLongValue("priority"));
                                String position = deptInfoObject.getString("position");
                                contactOrg.setPosition(position);
                                contact.setPosition(position);
                                // A position that is not an integer throws NumberFormatException
                                // out of handleUsers, ending this range.
                                contactOrg.setPosition_int(Integer.parseInt(position));
                                // Contact position and authority end up holding the values from
                                // the last department row that passed the state checks.
                                contact.setPosition_int(Integer.parseInt(position));
                                String authority = deptInfoObject.getString("authority");
                                contactOrg.setAuthority(authority);
                                contact.setAuthority(authority);
                                contactOrg.setPinyin(pinyin);
                                contactOrg.setUser_state(user_state_indept + "");
                                orgDao.executeNoTx(orgStat, contactOrg, true);
                            }
                        }
                    }

                    //分批提交事务
                    if (i - start > 0 && (i - start) % 2001 == 0 && i < end - 1) {
                        endTx(true);
                        beginTx();
                    }

                    try {
                        // The contact row is written after its department rows; a failure on this
                        // write is swallowed and the loop goes on.
                        dao.executeNoTx(statement, contact, true);
                    } catch (Exception e) {
                    }

                }
            } else {
                // Queued here and removed only by saveUser, after every user range has finished.
                userDeleteList.add(uid);
            }
        }

    }


    /**
     * 删除待删除的用户
     */
    private void saveUser() {
        // Deletes all queued user ids in one helper call, then empties the list whatever the
        // result, so a failed delete is not retried by a later call.
        if (userDeleteList.size() > 0) {
            boolean b = ContactDaoHelper.getInstance().deleteListByIds(userDeleteList, false);
            if (!b) {
                operatorDbSuccess = false;
            }
        }
        userDeleteList.clear();
    }

    List<String> userDeleteList = new ArrayList<String>();

    List<String> userDeptDeleteList = new ArrayList<String>();

    /**
     * Runs saveDepart on the pool and counts down the given latch when it finishes, if one is
     * given.
     */
    private void handeSaveDepts(final CountDownLatch t) {
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                saveDepart();
                if (t != null) {
                    t.countDown();
                }
                Log.e("synctest-->", "save dept complete t   -1");
            }
        });
    }

    private void saveDepart() {
        // Removes the queued CONTACT_ORG entries in one helper call and always clears the list
        // afterwards.
        if (userDeptDeleteList.size() > 0) {
            boolean b = ContactOrgDaoHelper.getInstance().deleteListByIds(userDeptDeleteList, false);
            if (!b) {
                operatorDbSuccess = false;
            }
        }

        userDeptDeleteList.clear();
    }


    /**
     * Errors while beginning are only logged, so callers continue without an open transaction if
     * this fails.
     */
    public static void beginTx() {
        try {
            Database db = DbManager.getInstance().getDaoSession().getDatabase();
            db.beginTransaction();
            MyLogger.getLogger().e("synctest-->tx begin");
        } catch (Exception e) {
            MyLogger.getLogger().e(Log.getStackTraceString(e));
        }
    }

    /**
     * Passing false ends the transaction without marking it successful, which rolls back its
     * writes under Android's SQLite transaction rules; unlike beginTx, errors here are not caught.
     */
    public static void endTx(boolean success) {
        Database db = DbManager.getInstance().getDaoSession().getDatabase();
        if (success) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        MyLogger.getLogger().e("synctest-->,tx success");
    }

    /**
     * Receives progress values from 0 to 100 during a sync; handleResponse reports 98 and 100 and
     * handleUsers reports 50 and 90.
     */
    public interface Callback {

        void onProgress(int progress);
    }
}
