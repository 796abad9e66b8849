/*
 * Base for file-backed bodies, built either from remote data (name, length and link) or from a
 * local File that supplies the name and length. Subclasses keep this data and override the content
 * type.
 */
package com.selrilin.sdk.entity.messagebody;

import java.io.File;

/** A file: its name, length and link on the file server, or the local file to send. */
public class FileMessageBody extends MessageBody {
    private String fileName;
    private long fileLength;
    private String originalUri;
    private File localFile;

    public FileMessageBody(String fileName, long fileLength, String originalUri) {
        this.fileName = fileName;
        this.fileLength = fileLength;
        this.originalUri = originalUri;
    }

    public FileMessageBody(File localFile) {
        // Name and length are read only once, here. A null file gives a null name and length 0,
        // and File.length() also returns 0 for a file that does not exist.
        this(localFile == null ? null : localFile.getName(), localFile == null ? 0 : localFile.length(), null);
        this.localFile = localFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public File getLocalFile() {
        return localFile;
    }

    @Override
    public String getContent() {
        // The file name serves as the content text; it is null when the body was built from a null
        // file.
        return fileName;
    }

    @Override
    public int getContentType() {
        return 6;
    }
}
