/*
 * A lazily created, process-wide instance forwards each DownloadTask's URL, target path and
 * callback to HttpUtils.download. How the transfer runs, and on which thread the callback fires,
 * is left to HttpUtils.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.yqx.message.bean.DownloadTask;

/**
 * Downloads the files of received messages (pictures, voice) one task at a time through the HTTP
 * client; each task's callback gets the saved file.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private HttpUtils httpUtils;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void addDownloadTask(DownloadTask task) {
        // The HTTP client is fetched when the first task arrives, not in the constructor.
        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }
        httpUtils.download(task.getUrl(), task.getFilePath(), task.getmRequestCallBack());
    }
}
