/*
 * Settings API for adding a corporation user, looking up a user name and changing mail; every
 * method throws Exception, which callers must catch or propagate.
 */
package com.evrerel.ercs.biz.mediator.base.module;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface ISetting extends BaseModuleApi{

    void addCorpUserByAdmin(String phone, String userName, long deptId)throws Exception;

    String getUserName(long id)throws Exception;

    void changeCorpUserMail(String mail)throws Exception;


}
