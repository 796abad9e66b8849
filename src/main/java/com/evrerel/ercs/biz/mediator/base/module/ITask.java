package com.evrerel.ercs.biz.mediator.base.module;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface ITask extends BaseModuleApi{

    void startFromMessageActivity(String id);

    void startFromMailActivity(String id, String name);

    /**
     * Only deadTime can be passed as null; tid is a primitive long.
     */
    void startFromMailActivityDirect(String id, long tid, String title, String createId, String createTime, String corpId, Long deadTime);

    void openDeleteMember(long groupId);

}
