/*
 * Holds the signed-in user's id, corporations and per-user settings, and keeps them in
 * SharedPreferences. The current userId goes in the app's default preferences, and everything else
 * goes in a file named "account_pref_" plus that id. getAccountFromSp reads the stored id and
 * calls loadAccount, which parses the corporation JSON and copies the notification and gesture
 * flags into RCSApp's static fields. save writes the id and corporations back. The per-setting
 * setters update both the static field and the file, so memory and storage agree. userId must be
 * set before any preference method runs; otherwise they all use the file "account_pref_" with an
 * empty suffix.
 */
package com.evrerel.ercs.yqx.main.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.FullScreenEvent;
import com.evrerel.ercs.yqx.contact.bean.OrgNode;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class Account {
    private static final String TAG = "Account";

    private String userId = "";
    private String phone = "";
    /**
     * Used only as a fallback: getName returns it when the contact database has no row for userId.
     */
    private String userName = "";
    private String thumb = "";
    private List<Corporation> corporationList = null;
    /**
     * Null means no login corporation. getLoginCorporation substitutes a blank one, but the
     * teleconf getters and setters use this field directly.
     */
    private Corporation loginCorporation = null;
    private OrgNode node;

    public Account() {

    }

    public static Account getAccountFromSp() {
        // Returns null when no id is stored, so callers must handle a missing account. Otherwise
        // it builds a fresh instance from the per-user file.
        String userId = RCSApp.getInstance().getPreferences().getString("userId", "");
        MyLogger.getLogger(TAG).d("Account::getAccountFromSp, userId is:" + userId);
        if (TextUtils.isEmpty(userId)) {
            return null;
        } else {
            Account a = new Account();
            a.loadAccount(userId);
            return a;
        }
    }

    public void setConflict(boolean conflict) {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before this returns.
        sharedPreferences.edit().putBoolean("conflict_status", conflict).commit();
    }

    public boolean isConflict() {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("conflict_status", false);
    }

    public void set_notify_recevice(boolean notify) {
        if (notify) {
            // The analytics event fires only when the setting is turned on, not when it is turned
            // off.
            MobStatAgent.onEvent(Events.EEventType.NOTIFICATION_NOTICE);
        }
        RCSApp.NOTIFY_RECEVICE = notify;
        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("notify_recevice", notify).commit();
    }

    public void set_notify_show_detail(boolean notify) {
        RCSApp.NOTIFY_SHOW_DETAIL = notify;
        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("notify_show_detail", notify).commit();
    }

    public void set_notify_voice(boolean notify) {
        RCSApp.NOTIFY_VOICE = notify;
        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("notify_voice", notify).commit();
    }

    public void set_notify_vibrate(boolean notify) {
        RCSApp.NOTIFY_VIBRATE = notify;
        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("notify_vibrate", notify).commit();
    }

    public void set_voice_play_in_cell(boolean play) {
        RCSApp.VOICE_PLAY_IN_CELL = play;
        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("voice_play_in_cell", play).commit();
    }

    public void set_gesturelock(boolean gesturelock, long passward) {
        if (gesturelock) {
            MobStatAgent.onEvent(Events.EEventType.GESTURE_PWD);
        }
        RCSApp.GESTURELOCK = gesturelock;
        // Marks the gesture as set to true on a pool thread, whatever gesturelock is. That write
        // may land after this method returns, so isGestureSetted may not see it at once.
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("is_set_gesture", true).commit();
            }
        });

        RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putBoolean("gesturelock", gesturelock).commit();
        // The password goes through SharedAccountPrefUtil under userId, not through the editor
        // used above.
        SharedAccountPrefUtil.putLong(userId, "gesture_passward_new", passward);
    }

    public boolean getIsGesturelock() {
        // Defaults to false when the key is absent, while loadAccount defaults the same key to
        // true. It also refreshes RCSApp.GESTURELOCK from the stored value.
        boolean b = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).getBoolean("gesturelock", false);
        RCSApp.GESTURELOCK = b;
        return b;
    }

    /**
     * 加载该userId的用户信息（首选项 account_pref_userId）
     */
    public synchronized void loadAccount(String userId) {
        this.userId = userId;
        MyLogger.getLogger(TAG).d("Account loadAccount and userId is:" + userId);
        // With an empty id, only the corporation data is cleared; the RCSApp flags keep whatever
        // values they had.
        if (TextUtils.isEmpty(userId)) {
            loginCorporation = null;
            corporationList = null;
        } else {
            SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
            SharedAccountPrefUtil.printfEntry(sharedPreferences);
            // Missing keys fall back to notifications on, in-cell playback off and gesture lock
            // on.
            RCSApp.NOTIFY_RECEVICE = sharedPreferences.getBoolean("notify_recevice", true);
            RCSApp.NOTIFY_SHOW_DETAIL = sharedPreferences.getBoolean("notify_show_detail", true);
            RCSApp.NOTIFY_VOICE = sharedPreferences.getBoolean("notify_voice", true);
            RCSApp.NOTIFY_VIBRATE = sharedPreferences.getBoolean("notify_vibrate", true);
            RCSApp.VOICE_PLAY_IN_CELL = sharedPreferences.getBoolean("voice_play_in_cell", false);
            RCSApp.GESTURELOCK = sharedPreferences.getBoolean("gesturelock", true);

            try {
                // An absent key parses as "[]", giving an empty list. If parsing fails,
                // corporationList keeps its previous value, which is null on a fresh instance.
                corporationList = JSON.parseArray(sharedPreferences.getString("corpList", "[]"), Corporation.class);
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e( "account corplist :  parse error!");
            }

            // The key is read again below only when it is non-empty, so the "{}" default there is
            // never used.
            String loginString = sharedPreferences.getString("loginCorporation", null);
            if (TextUtils.isEmpty(loginString))
                loginCorporation = null;
            else
                loginCorporation = JSON.parseObject(sharedPreferences.getString("loginCorporation", "{}"), Corporation.class);
        }
    }

    public synchronized void delete() {
        // Removes only the stored id. The per-user file stays, so loading the same id later
        // restores its settings.
        RCSApp.getInstance().getPreferences().edit().remove("userId").commit();
    }

    public synchronized void save() {
        // Does nothing without a userId.
        if (!TextUtils.isEmpty(userId)) {
            RCSApp.getInstance().getPreferences().edit().putString("userId", userId).commit();
            SharedPreferences.Editor editor = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
            // A null list is skipped, so the previously stored list survives.
            if (corporationList != null) {
                editor.putString("corpList", JSON.toJSONString(corporationList));
            }
            if (loginCorporation != null) {
                editor.putString("loginCorporation", JSON.toJSONString(loginCorporation));
            } else {
                // putString with null removes the key, so the next loadAccount sets
                // loginCorporation to null.
                editor.putString("loginCorporation", null);
            }
            editor.commit();
            MyLogger.getLogger(TAG).d("save done");
        }
    }

    @DebugLog
    public void setCorpContactUpdateTime(long time) {
        // getLoginCorporation never returns null. With no login corporation, this posts
        // FullScreenEvent(2) and writes under the blank Corporation's id.
        if (getLoginCorporation() != null) {
            // The key is the corp id followed by "__lastUpdateTime", so corp 42 writes
            // "42__lastUpdateTime". Each corporation thus keeps its own time.
            RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().putLong(getLoginCorporation().getCorp_id() + "__lastUpdateTime", time).commit();
        }
    }

    public void deleteCorpContactUpdateTimeSp() {
        if (getLoginCorporation() != null) {
            RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit().remove(getLoginCorporation().getCorp_id() + "__lastUpdateTime").commit();
        }
    }

    public long getCorpContactUpdateTime() {
        if (getLoginCorporation() == null)
            return 0;
        else
            return getCorpContactUpdateTime(getLoginCorporation().getCorp_id());
    }

    @DebugLog
    public long getCorpContactUpdateTime(long corpId) {
        // Returns 0 when no time has been stored for that corporation.
        return RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).getLong(corpId + "__lastUpdateTime", 0);
    }

    /*********************
     * teleconf
     **********************/
    public synchronized void saveTeleconfTime() {
        SharedPreferences.Editor editor = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
        // Reads the field, not the getter, so no event is posted. With no login corporation, it
        // commits an empty edit.
        if (loginCorporation != null) {
            // The keys have no separator: corp 42 gives "42teleconf_free", "42teleconf_paid" and
            // "42teleconf_used".
            editor.putFloat(loginCorporation.getCorp_id() + "teleconf_free", loginCorporation.getTeleconf_free());
            editor.putFloat(loginCorporation.getCorp_id() + "teleconf_paid", loginCorporation.getTeleconf_paid());
            editor.putFloat(loginCorporation.getCorp_id() + "teleconf_used", loginCorporation.getTeleconf_used());
        }
        editor.commit();
    }

    /*********************
     * setter/getter
     **********************/
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Contact getContact() {
        return ContactDaoHelper.getInstance().getDataById(userId);
    }

    /**
     * 获取用户的名字，注意这个并不是username,而是name
     */
    public String getName() {
        // The database row wins over userName. The field is only used when the row is missing.
        Contact c = ContactDaoHelper.getInstance().getDataById(userId);
        if (c != null) {
            return c.getName();
        } else {
            return userName;
        }
    }

    public String getThumb() {
        Contact c = ContactDaoHelper.getInstance().getDataById(userId);
        if (c != null) {
            return c.getThumb();
        } else {
            return thumb;
        }
    }

    /**
     * When the account's avatar last changed, as the avatar addresses carry it (0: no avatar),
     * from the account's row of the old contact table that keeps it.
     */
    public long getAvatarTime() {
        com.evrerel.ercs.yqx.app.db.bean.Contact c = com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper.getInstance().getDataById(userId);
        // Both a missing row and a null time read as 0.
        return c == null || c.getAvatarTime() == null ? 0 : c.getAvatarTime();
    }

    public String getPhone() {
        // Comes from AccountManager; the phone field here is not consulted.
        return AccountManager.getInstance().getPhone();
    }

    public String getEmail() {
        Contact contact = ContactDaoHelper.getInstance().getDataById(userId);
        // Returns an empty string, not null, when the contact row is missing.
        return contact != null ? contact.getMail() : "";
    }

    public void setEmail(String email) {
        Contact contact = ContactDaoHelper.getInstance().getDataById(userId);
        // Requires an existing contact row for userId, since the result is used without a null
        // check.
        contact.setMail(email);
        ContactDaoHelper.getInstance().updateData(contact);
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPhone(String phone) {
        // Requires an existing contact row for userId. The new phone goes to the database, not to
        // the phone field.
        Contact contact = ContactDaoHelper.getInstance().getDataById(userId);
        contact.setPhone(phone);
        ContactDaoHelper.getInstance().updateData(contact);
    }

    public Corporation getLoginCorporation() {
        if (loginCorporation == null) {
            MyLogger.getLogger(TAG).e("getLoginCorporation is null , new it ");
            // Each call while the field is null posts the event again and returns a new
            // Corporation. Edits to that object are not kept.
            EventBus.getDefault().post(new FullScreenEvent(2));
            return new Corporation();
        }
        return loginCorporation;
    }

    public void setLoginCorporation(Corporation loginCorporation) {
        this.loginCorporation = loginCorporation;
        // A null is stored only in memory; the file changes only when save runs. A non-null value
        // also records its id under "corpId" in UserInfoSP.
        if (loginCorporation != null)
            UserInfoSP.putLong("corpId", loginCorporation.getCorp_id());
    }

    public void setLoginCorporationAndSaveTeleconfTime(Corporation loginCorporation) {
        // Unlike setLoginCorporation, this does not record "corpId" in UserInfoSP. It persists the
        // teleconf values at once.
        this.loginCorporation = loginCorporation;
        saveTeleconfTime();
    }

    public List<Corporation> getCorporationList() {
        // Returns the stored reference itself, which may be null before loading.
        return corporationList;
    }

    public void setCorporationList(List<Corporation> corporationList) {
        this.corporationList = corporationList;
    }

    /**
     * 免费电话时长
     **/
    public float getTeleconfFreeTime() {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        // Uses loginCorporation directly, so it throws NullPointerException when no login
        // corporation is set. The same holds for all the teleconf getters and setters below.
        // Missing keys read as 0.
        return sharedPreferences.getFloat(loginCorporation.getCorp_id() + "teleconf_free", 0);
    }

    public boolean isGestureSetted() {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        // Becomes true once set_gesturelock's background write has run, even if that call disabled
        // the lock.
        return sharedPreferences.getBoolean("is_set_gesture", false);
    }


    public synchronized void setTeleconfFreeTime(float a) {
        SharedPreferences.Editor editor = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
        editor.putFloat(loginCorporation.getCorp_id() + "teleconf_free", a);
        editor.commit();
    }

    public float getTeleconfPaidTime() {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(loginCorporation.getCorp_id() + "teleconf_paid", 0);
    }

    public synchronized void setTeleconfPaidTime(float a) {
        SharedPreferences.Editor editor = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
        editor.putFloat(loginCorporation.getCorp_id() + "teleconf_paid", a);
        editor.commit();
    }

    public float getTeleconfUsedTime() {
        SharedPreferences sharedPreferences = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(loginCorporation.getCorp_id() + "teleconf_used", 0);
    }

    public synchronized void setTeleconfUsedTime(float a) {
        SharedPreferences.Editor editor = RCSApp.getInstance().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
        editor.putFloat(loginCorporation.getCorp_id() + "teleconf_used", a);
        editor.commit();
    }

    public OrgNode getNode() {
        return node;
    }

    public void setOrgTreeCache(OrgNode node) {
        // Kept in memory only; save does not persist it.
        this.node = node;
    }

}
