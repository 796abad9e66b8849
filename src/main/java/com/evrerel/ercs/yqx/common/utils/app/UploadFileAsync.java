/*
 * Uploads one local file to the app file server as a multipart POST and returns its status code
 * and body. post builds a JSON "param" part with the file type and name plus a "file" part, wraps
 * the request for progress, sends it to the file server base joined to the given path, and maps
 * the reply or any failure to a ResponseHandler. A separate HttpEntity wrapper and counting stream
 * report byte progress for Apache-style entities.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.http.HttpPostTask;
import com.evrerel.ercs.tech.net.http.body.ProgressRequestBody;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class UploadFileAsync {

    /**
     * Type codes for post's fileType; any other value is sent the same way as IMAGE_TYPE.
     */
    public static final int AUDIO_TYPE = 35;
    public static final int IMAGE_TYPE = 34;

    public static final String IMAGE_UPLOAD = "/file/rest/uploadservices/uploadfile";

    private final static String TAG = "UploadFileAsync";

    /**
     * Result of post: the HTTP status and body, or 400 with the exception text when reading the
     * reply failed.
     */
    public static class ResponseHandler {
        public int statusCode = 0;
        public String responseString = null;


        ResponseHandler(int statusCode,String responseString){
            this.statusCode=statusCode;
            this.responseString=responseString;
        }
    }


    public static ResponseHandler post(String url, File sendFile,
            com.evrerel.ercs.tech.net.http.listener.ProgressListener listener) {
        return post(url, sendFile, IMAGE_TYPE, listener);
    }

    public static ResponseHandler post(String url, File sendFile, int fileType,
            com.evrerel.ercs.tech.net.http.listener.ProgressListener listener) {

        HttpPostTask postTask = new HttpPostTask();
        RequestBody body = null;
        JSONObject param=new JSONObject();
        if (fileType == IMAGE_TYPE) {
            body = RequestBody.create(MediaType.parse("image/*"), sendFile);
            param.put("type" ,"image");
        } else if (fileType == AUDIO_TYPE) {
            body = RequestBody.create(MediaType.parse("audio/*"), sendFile);
            param.put("type" ,"audio");
        } else {
            body = RequestBody.create(MediaType.parse("image/*"), sendFile);
            param.put("type" ,"image");
        }
        param.put("fileName",sendFile.getName());

        // The server gets two form fields: "param" holding JSON such as
        // {"type":"image","fileName":"a.jpg"}, and "file" carrying the bytes under the same file
        // name.
        RequestBody requestBody = new MultipartBuilder()
                .addFormDataPart("param", param.toString())
                .addFormDataPart("file", sendFile.getName(), body)
                .build();
        // The whole multipart body, both parts, is wrapped together with listener for progress
        // reporting.
        ProgressRequestBody progressRequestBody  = new ProgressRequestBody(requestBody,listener,null);
        Response response = postTask.doSynsExcute(getAbsoluteUrl(url), progressRequestBody);
        // Any exception from here on, including one from a null response or body, becomes a 400
        // result carrying the exception's text instead of propagating.
        try{
            int code = response.code();
            String returnBody = response.body().string();
            MyLogger.getLogger(TAG).d("UploadFileAsync body:" + returnBody);
            // Integer division accepts the whole 2xx range, e.g. 204 / 100 == 2, while 199 and 300
            // fail.
            if (response.code() / 100 == 2) {
                MyLogger.getLogger(TAG).d("UploadFileAsync success："+url+sendFile.getAbsolutePath());
                return new ResponseHandler(code,returnBody);
            } else {
                MyLogger.getLogger(TAG).d("UploadFileAsync fail："+url+sendFile.getAbsolutePath());
                // On 401 a token refresh starts only when the body mentions invalid_token; the
                // failed result is still returned, so the caller must retry.
                if(response.code()==401){
                    MyLogger.getLogger(TAG).d("UploadFileAsync token out of time ");
                    if(returnBody==null) returnBody="";
                    if(returnBody.contains("invalid_token")) HttpEqClient.autoRefreshAccessToken();
                }
                return new ResponseHandler(code,returnBody);
            }
        }catch (Exception e){
            e.printStackTrace();
            return new ResponseHandler(400,e.toString());
        }

    }

    /**
     * No separator is added, so IMAGE_UPLOAD is appended directly after the base returned by
     * HttpEqClient.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return HttpEqClient.getHttpAppFileServer() + relativeUrl;
    }

    public interface ProgressListener {
        void transferred(long num, long total);
    }

    /**
     * Reports cumulative bytes written against a caller-given totalSize; the size is not measured
     * from the entity.
     */
    public static class ProgressEntity extends HttpEntityWrapper {

        private final ProgressListener listener;

        private long totalSize = 0;

        public ProgressEntity(
                final HttpEntity entity, long totalSize, final ProgressListener listener) {
            super(entity);
            this.listener = listener;
            this.totalSize = totalSize;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            // An already counting stream is reused rather than wrapped again, so bytes are not
            // counted twice when writeTo is nested.
            wrappedEntity.writeTo(out instanceof CountingOutputStream ?
                    out : new CountingOutputStream(out, totalSize, this.listener));
        }

    }

    /**
     * Passes each write through, then gives listener the running count, e.g. two 1024-byte writes
     * with totalSize 4096 report (1024, 4096) then (2048, 4096).
     */
    public static class CountingOutputStream extends FilterOutputStream {

        private long totalSize = 0;
        private final ProgressListener listener;
        private long transferred;

        CountingOutputStream(
                final OutputStream out, long totalSize, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
            this.totalSize = totalSize;
        }

        @Override
        public void write(final byte[] b, final int off, final int len) throws IOException {
            // Writing the whole slice here keeps FilterOutputStream's byte-by-byte default from
            // calling write(int) and counting each byte again.
            out.write(b, off, len);
            this.transferred += len;
            if (this.listener != null) {
                this.listener.transferred(this.transferred, totalSize);
            }
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            if (this.listener != null) {
                this.listener.transferred(this.transferred, totalSize);
            }
        }

    }

}
