/*
 * Stores teleconference minute balances (free, paid and used) as floats in a SharedPreferences
 * file named per user, under keys prefixed by the corporation id. getInstance re-reads the user id
 * and corp id into shared statics on every call, before its singleton check. Every getter and
 * setter builds its file name and keys from those statics, so the manager must be fetched through
 * getInstance after the logged-in account changes. Reads return 0 when a key is absent.
 */
package com.evrerel.ercs.biz.conference.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

public class ConfManager {
    private static volatile String userId = "";
    /**
     * A Long concatenated into a key prints its number, so corp id 42 gives the key
     * 42teleconf_free. Before getInstance runs it is null, and the key reads nullteleconf_free.
     */
    private static volatile Long corp_id;
    private static volatile ConfManager instance;

    /**
     * @return 线程安全的 单例模式 ConfManager
     */
    public static ConfManager getInstance() {
        // Runs on every call, not only the first, so each lookup refreshes the user and
        // corporation that all later reads and writes use.
        userId = MediatorHelper.getModuleApi(IMain.class).getPerfer().getString("userId", "");
        corp_id = UserInfoSP.getLong("corpId");
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (ConfManager.class) {
                if (instance == null) {
                    instance = new ConfManager();
                }
            }
        }
        return instance;
    }

    public float getTeleconfFreeTime() {
        SharedPreferences preferences = MediatorHelper.getModuleApi(IMain.class).
                getApplication().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        // Falls back to 0 when nothing has been saved for this user and corporation.
        return preferences.getFloat(corp_id + "teleconf_free", 0);
    }

    public float getTeleconfPaidTime() {
        SharedPreferences preferences = MediatorHelper.getModuleApi(IMain.class).
                getApplication().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        return preferences.getFloat(corp_id + "teleconf_paid", 0);
    }

    public float getTeleconfUsedTime() {
        SharedPreferences preferences = MediatorHelper.getModuleApi(IMain.class).
                getApplication().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE);
        return preferences.getFloat(corp_id + "teleconf_used", 0);
    }

    public synchronized void setTeleconfPaidTime(float num) {
        Editor editor = MediatorHelper.getModuleApi(IMain.class).
                getApplication().getSharedPreferences("account_pref_" + userId, Context.MODE_PRIVATE).edit();
        editor.putFloat(corp_id + "teleconf_paid", num);
        // commit writes to storage before returning, on the calling thread.
        editor.commit();
    }

    /**
     * All three values go into one editor, so a single commit stores them together.
     */
    public synchronized void saveTeleconfTime(float teleconf_free, float teleconf_paid, float teleconf_used) {
        Editor editor = MediatorHelper.getModuleApi(IMain.class).
                getApplication().getSharedPreferences("account_pref_" + userId,
                Context.MODE_PRIVATE).edit();
        editor.putFloat(corp_id + "teleconf_free", teleconf_free);
        editor.putFloat(corp_id + "teleconf_paid", teleconf_paid);
        editor.putFloat(corp_id + "teleconf_used", teleconf_used);
        editor.commit();

    }
}
