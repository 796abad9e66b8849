/*
 * Callbacks for each stage of a DownloadTask's life, on top of ProgressListener; onError gets a
 * reason code such as the two negative constants.
 */
package com.selrilin.sdk.network;

import com.evrerel.ercs.tech.net.http.listener.ProgressListener;

public interface DownloadTaskListener extends ProgressListener {
    public static final int DOWNLOAD_ERROR_FILE_NOT_FOUND = -1;
    public static final int DOWNLOAD_ERROR_IO_ERROR = -2;

      void onPrepare(DownloadTask task);
      void onStart(DownloadTask task);
      void onDownloading(DownloadTask task);
      void onPause(DownloadTask task);
      void onCancel(DownloadTask task);
      void onError(DownloadTask task, int reason);
      void onCompleted(DownloadTask task);
}
