/*
 * Carries the parameters of one file download: the source URL, the destination path, two flags and
 * the callback typed to receive a File. The fields are plain mutable state read and written
 * through getters and setters, and nothing in this class performs the download itself.
 */
package com.evrerel.ercs.yqx.message.bean;

import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;

import java.io.File;

public class DownloadTask {
    private String url;
    private String filePath;
    /**
     * Defaults to true when the three-argument constructor is used; only the five-argument
     * constructor or the setter changes it.
     */
    private boolean isCheckExits = true;
    /**
     * Defaults to false unless set through the longer constructor or setIsRenameable.
     */
    private boolean isRenameable = false;

    private RequestCallBack<File> mRequestCallBack;

    public DownloadTask(String url, String filePath,RequestCallBack<File> callback) {
        this.url = url;
        this.filePath = filePath;
        this.mRequestCallBack = callback;
    }

    public DownloadTask(String url, String filePath,boolean isCheckExits,boolean isRenameable,RequestCallBack<File> callback) {
        this.url = url;
        this.filePath = filePath;
        this.isCheckExits = isCheckExits;
        this.isRenameable = isRenameable;
        this.mRequestCallBack = callback;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isCheckExits() {
        return isCheckExits;
    }

    public void setIsCheckExits(boolean isCheckExits) {
        this.isCheckExits = isCheckExits;
    }

    public boolean isRenameable() {
        return isRenameable;
    }

    public void setIsRenameable(boolean isRenameable) {
        this.isRenameable = isRenameable;
    }

    public RequestCallBack<File> getmRequestCallBack() {
        return mRequestCallBack;
    }

    public void setmRequestCallBack(RequestCallBack<File> mRequestCallBack) {
        this.mRequestCallBack = mRequestCallBack;
    }
}
