/*
 * Holds one file entry (name, path, size, id, version, creator and times) in public fields.
 * fromMessage builds one from a Message whose content type is 5: display data comes from the
 * message itself and identity data from its JSON content.
 */
package com.evrerel.ercs.yqx.discover.skydisk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.app.db.bean.Message;

import java.io.Serializable;

/**
 * item
 */
public class SkyDisk implements Serializable {

    public static int FILE_DONE = 0;
    public static int FILE_UPLOADING = 1;
    public static int FILE_WAITING = 2;
    public static int FILE_FAILED = 3;

    public boolean is_dir;

    public int action = 0;
    public String uploadCreator;
    public long createTime;
    public long bytes;
    public String id;

    public String version;


    public String fileName;
    public String filePath;
    public String fileSize;

    //file status, download/upload  process
    public int status;
    public int progress;


    //转换消息为item
    public static SkyDisk fromMessage(Message message) {
        SkyDisk disk = null;
        // Any other content type gives null rather than an entry.
        if (message.getContent_type().intValue() != 5) {
            return null;
        }

        disk = new SkyDisk();
        try {
            disk.is_dir = false;
            disk.fileName = message.getTitle();
            disk.filePath = message.getOrigin_url();
            disk.fileSize = message.getScale();

            // Unparseable content throws here and is caught below, as does a missing create_time
            // or bytes key, since getLong then gives null and unboxing it to long fails.
            JSONObject jFile = JSON.parseObject(message.getContent());
            disk.id = jFile.getString("id");
            disk.version = jFile.getString("version");
            disk.uploadCreator = jFile.getString("creator_id");
            disk.createTime = jFile.getLong("create_time");
            disk.bytes = jFile.getLong("bytes");

        } catch (Exception e) {
            // Callers get null instead of a half-filled entry.
            disk = null;
        }
        return disk;
    }

}
