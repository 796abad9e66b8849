/*
 * Reports the outcome of a file upload with the disk object, a type code and a message text.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.discover.skydisk.bean.SkyDisk;

public class TaskFileUploadEvent implements IEventType {
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FAILURE = 0;
    private SkyDisk disk;
    private int type;
    private String info = "";

    /**
     * Shorthand for a success report: type becomes UPLOAD_SUCCESS and info stays empty.
     */
    public TaskFileUploadEvent(SkyDisk disk) {
        this.disk = disk;
        this.type = UPLOAD_SUCCESS;
    }

    /**
     * type is not checked, so values other than the two constants pass through.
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
