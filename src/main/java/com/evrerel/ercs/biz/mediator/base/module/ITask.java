package com.evrerel.ercs.biz.mediator.base.module;

import com.evrerel.ercs.biz.mediator.base.BaseModuleApi;

public interface ITask extends BaseModuleApi{

    void startFromMessageActivity(String msg);

    void startFromMailActivity(String mailInfo, String attachmentJson);

    /**
     * Only internalTime can be passed as null; folderId is a primitive long.
     */
    void startFromMailActivityDirect(String uid, long folderId, String folderName, String subject, String preview, String sender, Long internalTime);

    void openDeleteMember(long taskId);

}
