/*
 * Passed to the main-thread handler after a successful upload. It calls TaskMgr.postDynamic with
 * the upload's dynamic and the URL built from the returned link.
 */
package com.evrerel.ercs.yqx.task.manager;

class DynamicUploadUrlRunnable implements Runnable {

    final DynamicUploadRunnable uploadTask;
    final String url;

    DynamicUploadUrlRunnable(DynamicUploadRunnable task, String urlString) {
        uploadTask = task;
        url = urlString;
    }

    @Override
    public void run() {
        uploadTask.taskMgr.postDynamic(uploadTask.dynamic, url);
    }

}
