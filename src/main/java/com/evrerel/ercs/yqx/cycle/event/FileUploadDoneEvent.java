/*
 * Event carrying an optional WorkMomentPublishActivity.PicInfo. The no-argument constructor leaves
 * it null, so subscribers must null-check getPicInfo() before use.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentPublishActivity;

public class FileUploadDoneEvent implements IEventType {

    private WorkMomentPublishActivity.PicInfo picInfo;

    public FileUploadDoneEvent() {
    }

    public FileUploadDoneEvent(WorkMomentPublishActivity.PicInfo picInfo) {
        this.picInfo = picInfo;
    }

    public WorkMomentPublishActivity.PicInfo getPicInfo() {
        return picInfo;
    }

}
