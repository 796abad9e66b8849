/*
 * Coordinates contact updates for the logged-in account. firstLoad and update hand syncing to
 * ContactSyncHelper, with update either running at once or passing itself to DeferUpdateUtil,
 * which later calls onUpdate. Ids given to getDelUserInfo are gathered for five seconds by a
 * one-shot Timer and then sent as one comma-separated user info request from the UI thread.
 * updateSystemConfTel keeps one phone-book entry with the conference name in step with the numbers
 * from AccountManager.
 */
package com.evrerel.ercs.yqx.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.DeferUpdateUtil;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.activity.ChangeRcsActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

public class ContactMgr implements DeferUpdateUtil.IDeferUpdate {

    private static final String TAG = "ContactMgr";

    private static ContactMgr instance = null;
    /**
     * Pending user ids for the next batch; a map used as a set, so a repeated id is sent once.
     */
    private Map<String, Boolean> delUserIds = new HashMap<>();
    /**
     * Non-null only while a batch is waiting; exeGetDelUserInfo cancels and nulls it so the next
     * id starts a fresh timer.
     */
    private Timer getUserTimer;

    /**
     * Runs on the Timer's background thread and posts the batch send to the UI thread through
     * ThreadUtil.
     */
    private class GetUserTimerTask extends TimerTask {
        @Override
        public void run() {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    exeGetDelUserInfo();
                }
            });
        }
    }

    public static ContactMgr getInstance() {
        if (instance == null) {
            instance = new ContactMgr();
        }
        return instance;
    }

    /**
     * Clears pending batch ids first. When MainTabActivity is in the activity stack a sync is
     * requested and, if checkContactSync on the current activity returns true, the stack is
     * trimmed via popAndFinishAboveAndWithoutClasses with ChangeRcsActivity. Otherwise a sync is
     * requested only when the last successful sync time is more than 20000 ms from now in either
     * direction: 25 s ago requests one, 10 s ago does not.
     */
    public void firstLoad(boolean login) {
        delUserIds.clear();
        MyLogger.getLogger("ContactMgr").d("ContactMgr::firstLoad");

        if (FrameworkActivityManager.getInstance().isExistTargetClass(MainTabActivity.class)) {
            ContactSyncHelper.getInstance().setNeedSync(true);
            if (ContactSyncHelper.getInstance().checkContactSync(FrameworkActivityManager.getInstance().currentActivity())) {
                FrameworkActivityManager.getInstance()
                        .popAndFinishAboveAndWithoutClasses(ChangeRcsActivity.class);
            }
        }else{
            MyLogger.getLogger("ContactMgr").d("ContactMgr::firstLoad do not need sync");
            //同步联系人
            if(Math.abs(ContactSyncHelper.getInstance().getLastSuccessTime() - System.currentTimeMillis()) >  20000L) {
                ContactSyncHelper.getInstance().setNeedSync(true);
            }
        }
    }

    /**
     * Asks the server for the corporation's changed contacts, at once or, when deferred, once a
     * burst of calls has settled (DeferUpdateUtil).
     */
    public void update(boolean defer) {
        if (defer) {
            DeferUpdateUtil.getInstance().doDefer(this);
        } else {
            onUpdate();
        }
    }

    @Override
    public void onUpdate() {
        MyLogger.getLogger("ContactMgr").d("ContactMgr::onUpdate");
        Account account = AccountManager.getInstance().getAccount();
        if (account == null || account.getLoginCorporation() == null) {
            return;
        }
        //查询同步
        Long corpid = account.getLoginCorporation().getCorp_id();
        Long uid = Long.parseLong(account.getUserId());

        ContactSyncHelper.getInstance().asyncGetModifiedCorpContacts(corpid, uid, ContactSyncHelper.getInstance().getModify(uid, corpid));
    }

    /**
     * Empty or null ids are ignored. The first id while no timer exists starts a 5000 ms one-shot
     * timer; ids added before it fires join the same batch.
     */
    public void getDelUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            delUserIds.put(userId, true);
            if (getUserTimer == null && delUserIds.size() > 0) {
                getUserTimer = new Timer();
                getUserTimer.schedule(new GetUserTimerTask(), 5000);
            }
        }
    }

    /**
     * Returns at once when nothing is pending. Ids are joined in HashMap iteration order, so ids
     * 12 and 34 give 12,34 or 34,12.
     */
    private void exeGetDelUserInfo() {
        if (delUserIds.size() == 0) {
            return;
        }

        //拼装userId
        String appendUserId = null;
        for (Map.Entry<String, Boolean> entry : delUserIds.entrySet()) {
            if (appendUserId == null) {
                appendUserId = entry.getKey();
            } else {
                appendUserId = appendUserId + "," + entry.getKey();
            }
        }

        //清空数据
        delUserIds.clear();

        //停止定时器
        if (getUserTimer != null) {
            // The map is already empty and the timer is cancelled, purged and nulled before the
            // request goes out, so ids arriving during the request schedule a new batch.
            getUserTimer.cancel();
            getUserTimer.purge();
            getUserTimer = null;
        }

        HttpEqClient.get(HttpEqClient.getUserInfoUrl(appendUserId), null,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        // Only a 200 response with a non-empty body is parsed, as a JSON array.
                        if (statusCode == 200) {
                            if (TextUtils.isEmpty(responseString)) {
                                return;
                            }
                            JSONArray jsonArray = JSON.parseArray(responseString);
                            if (jsonArray != null && jsonArray.size() != 0) {
                                Utility.runInThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1, String arg2,
                                          Throwable arg3) {

                    }
                });

    }

    /**
     * Numbers from AccountManager.getConfTels are compared with the phone rows whose display name
     * equals the conference name, and on a mismatch the entry is replaced. Any exception is
     * logged, not thrown, and finally closes a cursor still open.
     */
    public void updateSystemConfTel() {
        ContentResolver resolver = null;
        Cursor cursor = null;
        String conttactId = null;
        boolean isNeedUpdate = false;
        try {
            String[] names = AccountManager.getInstance().getConfTels();
            if (names == null) {
                return;
            }
            String confName = "中国移动电话会议";
            //根据名称查询联系人
            resolver = RCSApp.getInstance().getContentResolver();
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{Phone.CONTACT_ID, Phone.NUMBER},
                    Phone.DISPLAY_NAME + "='" + confName + "'", null, null);
            // With no matching rows the check and delete are skipped and a fresh entry is only
            // inserted.
            if (cursor != null && cursor.getCount() > 0) {
                //判断数据是否一致
                if (names.length == cursor.getCount()) {
                    // No change is needed only when the row count equals the array length and
                    // every row's number is in the array: numbers {a, b} with rows {a, b} return
                    // here, while rows {a, c} or three rows fall through to a rewrite. The return
                    // still runs finally, which closes the cursor.
                    while (cursor.moveToNext()) {
                        String number = cursor.getString(cursor
                                .getColumnIndex(Phone.NUMBER));
                        boolean hasInArray = false;
                        for (String name : names) {
                            if (number.equals(name)) {
                                hasInArray = true;
                                break;
                            }
                        }
                        if (!hasInArray) {
                            isNeedUpdate = true;
                            break;
                        }
                    }
                    if (!isNeedUpdate) {
                        return;
                    }
                }
                // 删除
                if (cursor.moveToFirst()) {
                    conttactId = cursor.getString(cursor
                            .getColumnIndex(Phone.CONTACT_ID));
                    int num = resolver.delete(RawContacts.CONTENT_URI,
                            RawContacts.CONTACT_ID + "=" + conttactId, null);
                    MyLogger.getLogger("ContactMgr").d("updateSystemConfTel delete contactId = " + conttactId + ", size = " + num);
                }
                cursor.close();
                // Nulled after closing so finally does not close it a second time.
                cursor = null;
            }

            //插入
            ContentValues values = new ContentValues();
            //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            Uri uri = resolver.insert(RawContacts.CONTENT_URI, values);
            // The id parsed from the returned Uri is the new raw contact's id, which every data
            // row below references through RAW_CONTACT_ID.
            long contactId = ContentUris.parseId(uri);
            MyLogger.getLogger("ContactMgr").d("updateSystemConfTel add contactId = " + contactId);
            //往data表入姓名数据
            values.put(StructuredName.RAW_CONTACT_ID, contactId);
            values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.GIVEN_NAME, confName);

            resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI,
                    values);

            // 往data表入电话数据
            for (String name : names) {
                // values still holds the name row's fields on the first pass, so it is cleared
                // before each number; one Phone row of type TYPE_COMPANY_MAIN is inserted per
                // number.
                values.clear();
                values.put(Phone.RAW_CONTACT_ID, contactId);
                values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                values.put(Phone.NUMBER, name);
                values.put(Phone.TYPE, Phone.TYPE_COMPANY_MAIN);
                resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI,
                        values);
            }
        } catch (Exception e) {
            MyLogger.getLogger("ContactMgr").e("updateSystemConfTel update contact error", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Hands the visibility decision for the contact to Initor.
     */
    public boolean resultOfVisbility(Contact contact) {
        return Initor.resultOfVisbility(contact);
    }


}
