/*
 * Plain holder for one upload task row, with getters and setters and no logic. The numeric fields
 * are boxed, so each one can be null when its column was never set.
 */
package com.selrilin.sdk.database.entity;

/**
 * Row of the upload task table: the local file, the address it is posted to, how much went out and the link the server answered with. status holds an HttpTaskStatus value.
 */
public class UploadDBEntity {
    private String id;
    private String filePath;
    private String url;
    /**
     * Boxed Long: unboxing a null, as in long n = getTotalSize(), throws NullPointerException.
     */
    private Long totalSize;
    private Long completedSize;
    /**
     * Boxed like the sizes, so a task read back without a status gives null, not 0.
     */
    private Integer status;
    private String remoteUrl;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Long getTotalSize() { return totalSize; }
    public void setTotalSize(Long totalSize) { this.totalSize = totalSize; }
    public Long getCompletedSize() { return completedSize; }
    public void setCompletedSize(Long completedSize) { this.completedSize = completedSize; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
}
