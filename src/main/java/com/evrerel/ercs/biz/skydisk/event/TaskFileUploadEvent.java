/*
 * Carries the outcome of one task file upload as an event: the resulting SkyDisk, a type of
 * UPLOAD_SUCCESS or UPLOAD_FAILURE, and an info text. The one-argument constructor means success,
 * with info left empty.
 */
package com.evrerel.ercs.biz.skydisk.event;

import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class TaskFileUploadEvent implements IEventType {
    public static final int UPLOAD_FAILURE = 0;
    public static final int UPLOAD_SUCCESS = 1;
    private SkyDisk disk;
    private int type;
    private String info = "";

    public TaskFileUploadEvent(SkyDisk disk) {
        this.disk = disk;
        this.type = UPLOAD_SUCCESS;
    }

    /**
     * The type is stored as given and is not checked against the two constants.
     */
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
