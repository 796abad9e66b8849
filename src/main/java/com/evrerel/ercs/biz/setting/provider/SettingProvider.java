/*
 * Implements ISetting by forwarding each call to the shared SettingManager instance.
 */
package com.evrerel.ercs.biz.setting.provider;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.biz.setting.manager.SettingManager;

public class SettingProvider implements ISetting {


    @Override
    public String getUserName(long userId) throws Exception {
        User.GetCorpUserInfoResponse response = SettingManager.getInstance().getUserInfo(userId);
        // A null response yields a fixed fallback name. Otherwise the name is read through the
        // nested detail and corp info messages.
        return response != null? response.getCorpUserDetailInfo().getUserCorpInfo().getName() : "未知成员" ;
    }

    @Override
    public void changeCorpUserMail(String mail) throws Exception {
        // The response is discarded, so only a thrown exception tells the caller the change
        // failed.
        SettingManager.getInstance().changeCorpUserMail(mail);
    }

    @Override
    public void addCorpUserByAdmin(String telePhone, String userName, long deptId) throws Exception {
        SettingManager.getInstance().addCorpUserByAdmin(telePhone, userName,deptId);
    }
}
