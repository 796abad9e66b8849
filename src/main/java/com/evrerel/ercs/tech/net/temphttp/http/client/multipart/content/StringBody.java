/*
 * Holds a text field as its UTF-8 bytes, encoded once in the constructor so that getContentLength
 * and writeTo agree on the count: "é" is 2 bytes, not 1 character.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content;

import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.MultipartEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text field of a multipart body, in UTF-8.
 */
public class StringBody implements ContentBody {
    private final byte[] content;
    private MultipartEntity.CallBackInfo callBackInfo;

    public StringBody(String text) {
        // text must be non-null.
        content = text.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String getFilename() {
        return null;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
        // The cancel answer is not checked here; the whole field has already been written in one
        // call.
        if (callBackInfo != null) {
            callBackInfo.pos += content.length;
            callBackInfo.doCallBack(false);
        }
    }

    @Override
    public void setCallBackInfo(MultipartEntity.CallBackInfo callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    @Override
    public String getMimeType() {
        return "text/plain";
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public String getTransferEncoding() {
        return "8bit";
    }

    @Override
    public long getContentLength() {
        return content.length;
    }
}
