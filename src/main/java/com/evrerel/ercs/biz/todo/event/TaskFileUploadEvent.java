/*
 * Event reporting an upload outcome for a SkyDisk item, with a type code and a status text. The
 * one-argument constructor records UPLOAD_SUCCESS with empty info. The three-argument constructor
 * stores type and info exactly as given, so info may be null.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 上传任务文件上传状态消息
 *
 */
public class TaskFileUploadEvent implements IEventType
{

    public static final int UPLOAD_FAILURE = 0;
    public static final int UPLOAD_SUCCESS = 1;

    private SkyDisk disk;
    private int type;
    //上传状态描述
    private String info = "";

    public TaskFileUploadEvent(SkyDisk disk) {
        this.disk = disk;
        this.type = TaskFileUploadEvent.UPLOAD_SUCCESS;
    }

    public TaskFileUploadEvent(SkyDisk disk, int type, String info) {
        this.disk = disk;
        this.type = type;
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public SkyDisk getDisk() {
        return disk;
    }

    public String getInfo() {
        return info;
    }
}
