/*
 * Holds one cloud-disk file entry with its upload state, and can build such an entry from a chat
 * Message whose content type is 5. The Message title, origin URL and scale fill the name, path and
 * display size, and the Message content is parsed as a JSON object for id, version, creator,
 * creation time and byte size. The static status values tag an entry's upload state and are set on
 * entries by UploadManager.
 */
package com.evrerel.ercs.biz.skydisk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.db.bean.Message;

import java.io.Serializable;

public class SkyDisk implements Serializable {

    public static int FILE_UPLOADING = 1;
    public static int FILE_DONE = 0;
    public static int FILE_WAITING = 2;
    public static int FILE_FAILED = 3;
    public String fileName;
    public String filePath;
    public String creatorName;
    public String uploadCreator;
    public String fileSize;
    public String id;

    public String version;
    /**
     * Raw size in bytes, kept apart from fileSize, which holds a display string.
     */
    public long bytes;

    /**
     * Only set here for entries built by fromMessage, which always yields false.
     */
    public boolean is_dir;
    public long createTime;

    public int progress;
    public int status;

    public int action = 0;


    /**
     * Returns null for any other content type, and also when anything in the try throws, for
     * example content that is not a JSON object or lacks createTime or sizeLong, since unboxing a
     * missing Long throws and the catch turns it into null.
     */
    public static SkyDisk fromMessage(Message message){
        SkyDisk skyDisk = null;
        if (message.getContent_type() == 5){
            skyDisk = new SkyDisk();
            try {
                skyDisk.is_dir = false;
                skyDisk.fileName = message.getTitle();
                skyDisk.filePath = message.getOrigin_url();
                skyDisk.fileSize = message.getScale();
                JSONObject jFile = JSON.parseObject(message.getContent());
                skyDisk.id = jFile.getString("id");
                skyDisk.version = jFile.getString("version");
                skyDisk.uploadCreator = jFile.getString("creatorId");
                skyDisk.createTime = jFile.getLong("createTime");
                skyDisk.bytes = jFile.getLong("sizeLong");
            } catch (Exception e){
                skyDisk = null;
            }
        }
        return skyDisk;
    }
}
