/*
 * Plain holder for a message's file data, with a getter and setter per field; nothing is checked,
 * so the remote link stays null until a caller sets it after the upload.
 */
package com.selrilin.sdk.database.entity;

/**
 * File part of a message: the text or local path it was built from, and the link the server holds once uploaded.
 */
public class MediaEntity {
    private String content;
    private String localPath;
    private String remoteUrl;
    /**
     * A long, so files over 2 GB fit; 0 until set.
     */
    private long fileLength;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
}
