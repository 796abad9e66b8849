/*
 * Holds one Download row as plain fields that DownloadDao reads and writes, with no logic of its
 * own.
 */
package com.selrilin.sdk.database.entity;

/**
 * Row of the download task table: where a file comes from, where it goes, and how far it got. status holds an HttpTaskStatus value.
 */
public class DownloadDBEntity {
    /**
     * Primary key; it is never generated, so it must be set before the row is inserted.
     */
    private String id;
    private String url;
    private String filePath;
    /**
     * Boxed types let a field be null, stored as a NULL column instead of 0.
     */
    private Long totalSize;
    private Long completedSize;
    private Integer status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public Long getTotalSize() { return totalSize; }
    public void setTotalSize(Long totalSize) { this.totalSize = totalSize; }
    public Long getCompletedSize() { return completedSize; }
    public void setCompletedSize(Long completedSize) { this.completedSize = completedSize; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
