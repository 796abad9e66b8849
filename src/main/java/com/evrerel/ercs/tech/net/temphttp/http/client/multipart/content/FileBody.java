/*
 * Streams a file from disk as one multipart part, opening it again on every writeTo so that the
 * entity can be written more than once. Its length and name are read from the File when asked, so
 * the file must not change between the length being taken and the write.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content;

import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.MultipartEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * A file part of a multipart body. Writing it reports each block to the entity's progress
 * callback and stops when the callback says the request was cancelled.
 */
public class FileBody implements ContentBody {
    private final File file;
    /**
     * Set by MultipartEntity just before writeTo. While it is null, no progress is counted.
     */
    private MultipartEntity.CallBackInfo callBackInfo;

    public FileBody(File file) {
        this.file = file;
    }

    @Override
    public String getFilename() {
        return file.getName();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Opening the file here means a missing file fails at send time with
        // FileNotFoundException, not when the part is added.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                if (callBackInfo != null) {
                    callBackInfo.pos += n;
                    // A false answer means the request was cancelled. InterruptedIOException is an
                    // IOException, so HttpHandler turns it into a failure, which post then drops.
                    if (!callBackInfo.doCallBack(false)) {
                        throw new InterruptedIOException("cancel");
                    }
                }
            }
            out.flush();
        } finally {
            in.close();
        }
    }

    @Override
    public void setCallBackInfo(MultipartEntity.CallBackInfo callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    @Override
    public String getMimeType() {
        return "application/octet-stream";
    }

    @Override
    public String getCharset() {
        return null;
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    @Override
    public long getContentLength() {
        // File.length gives 0 for a file that does not exist.
        return file.length();
    }
}
