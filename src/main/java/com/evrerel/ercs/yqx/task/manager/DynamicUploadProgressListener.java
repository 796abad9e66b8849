/*
 * Progress callback that DynamicUploadRunnable passes to UploadFileAsync.post. It keeps the
 * runnable that created it and takes no action on progress reports.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.common.utils.app.UploadFileAsync;

class DynamicUploadProgressListener implements UploadFileAsync.ProgressListener {

    final DynamicUploadRunnable uploadTask;

    DynamicUploadProgressListener(DynamicUploadRunnable task) {
        uploadTask = task;
    }

    @Override
    public void transferred(long transBytes, long totalSize) {
    }

}
