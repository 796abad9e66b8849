/*
 * Main module API that exposes the current account and corporation identity, admin status,
 * notification and voice settings, shared preferences and screen size, and opens several app
 * screens. It lets other modules reach this state through MediatorHelper.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import android.app.Application;
import android.content.SharedPreferences;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface IMain extends BaseModuleApi{

    SharedPreferences getPerfer();

    void updateConversationData();
    void updateGroupData(String oldGroupUri, String newGroupUri);

    int getScreenWidth();

    int getScreenHeight();

    /**
     * Returns a Class rather than an instance, so a caller can build an Intent for that screen
     * itself.
     */
    Class<?> getMainTabClass();

    String getRefreshToken();

    /**
     * Cid and Uid are boxed Long, so an implementation can return null.
     */
    Long getCid();
    Long getUid();
    String getCName();
    String getUName();
    String getLicense();
    String getConfigInfo();
    String getCorpAdmins();
    boolean isAdministrator();
    boolean isAimin();
    void setAdmin(String admins);
    String getLeaderVisbileRule();
    boolean getNotifyReceive();
    boolean getNotifyVoice();
    boolean getNotifyVibrate();
    boolean getNotifyShowDetail();
    boolean getVoicePlayInCell();
    boolean getLeaderVisbile();
    String getPhone();
    String getMail();
    String getCropPortal();
    String getCorpStatus();

    void showAuthoActivity();


    void showImageActivity(String url);

    boolean hasAccount();



    Object getSelfContact();

    Object getStatesList();

    void showHTMLActivity(String title, String path);

    void showPubAccountHTMLActivity(String title, String path, boolean isPubAccount);


    String getContactName(long targetId);

    /**
     * Hands out the Application, giving callers a Context that does not depend on any Activity.
     */
    Application getApplication();

    String getPubAccountName(long serviceId);

    String getPubAccountLogo(long serviceId);
}
