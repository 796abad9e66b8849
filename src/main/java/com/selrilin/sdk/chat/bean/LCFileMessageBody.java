/*
 * Common base for the message bodies whose content is a file (audio, image, location): it keeps
 * the file's name, length and the two paths, and each subclass sets its own content type.
 */
package com.selrilin.sdk.chat.bean;

/**
 * A body whose content is a file: the local file it was made from and the link the server gave
 * once it was uploaded.
 */
public abstract class LCFileMessageBody extends LCMessageBody {
    private String fileName;
    /**
     * The URI of the source file the body was created from.
     */
    private String originalUri;
    private String localUrl;
    /**
     * The file's length as a long, which stays 0 until it is set.
     */
    private long fileLength;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getOriginalUri() { return originalUri; }
    public void setOriginalUri(String originalUri) { this.originalUri = originalUri; }
    public String getLocalUrl() { return localUrl; }
    public void setLocalUrl(String localUrl) { this.localUrl = localUrl; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
}
