/*
 * Signals that a file upload finished, optionally carrying the picture info of that upload.
 */
package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.discover.workmoments.activity.WorkMomentPublishActivity;

/**
 * Classdes: 文件上传结束事件
 */
public class FileUploadDoneEvent implements IEventType {

    private WorkMomentPublishActivity.PicInfo picInfo;

    /**
     * With this constructor getPicInfo returns null, so receivers must handle a missing picture.
     */
    public FileUploadDoneEvent(){

    }

    public FileUploadDoneEvent(WorkMomentPublishActivity.PicInfo picInfo){
        this.picInfo = picInfo;
    }

    public WorkMomentPublishActivity.PicInfo getPicInfo() {
        return picInfo;
    }
}
