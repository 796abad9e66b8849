/*
 * Uploads one file to the app file server as a multipart POST and returns its status and body.
 * post picks an image or audio media type and sends two parts: a "param" part carrying JSON with
 * the type and file name, and a "file" part with the contents. It wraps the body in a
 * ProgressRequestBody so the OkHttp listener sees progress. The request runs through
 * HttpPostTask.doSynsExcute and the result is read right away, so post blocks until the reply is
 * in. CountingOutputStream and ProgressEntity are separate Apache HttpEntity helpers that report
 * bytes written to the nested ProgressListener.
 */
package com.evrerel.ercs.tech.net.temphttp;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.http.HttpPostTask;
import com.evrerel.ercs.tech.net.http.body.ProgressRequestBody;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.entity.HttpEntityWrapper;

public class UploadFileAsync {

    public static final int AUDIO_TYPE = 35;// 0x00000023
    public static final int IMAGE_TYPE = 34;// 0x00000022
    public static final String IMAGE_UPLOAD = "/file/rest/uploadservices/uploadfile";
    private static final String TAG = "UploadFileAsync";

    /**
     * Inside this class the simple name ProgressListener means the nested interface, so the OkHttp
     * listener type is written out in full.
     */
    public static ResponseHandler post(String url, File sendFile,
                                       com.evrerel.ercs.tech.net.http.listener.ProgressListener progressListener) {
        return post(url, sendFile, IMAGE_TYPE, progressListener);
    }

    public static ResponseHandler post(String url, File sendFile, int fileType,
                                       com.evrerel.ercs.tech.net.http.listener.ProgressListener progressListener) {
        HttpPostTask httpPostTask = new HttpPostTask();
        JSONObject param = new JSONObject();
        RequestBody fileBody = null;
        // Any fileType other than IMAGE_TYPE or AUDIO_TYPE is sent as an image.
        if (fileType == IMAGE_TYPE) {
            fileBody = RequestBody.create(MediaType.parse("image/*"), sendFile);
            param.put("type", "image");
        } else if (fileType == AUDIO_TYPE) {
            fileBody = RequestBody.create(MediaType.parse("audio/*"), sendFile);
            param.put("type", "audio");
        } else {
            fileBody = RequestBody.create(MediaType.parse("image/*"), sendFile);
            param.put("type", "image");
        }
        param.put("fileName", sendFile.getName());

        RequestBody requestBody = new MultipartBuilder()
                .addFormDataPart("param", param.toString())
                .addFormDataPart("file", sendFile.getName(), fileBody).build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(
                requestBody, progressListener, null);
        Response response = httpPostTask.doSynsExcute(
                getAbsoluteUrl(url), progressRequestBody);
        ResponseHandler responseVo = null;
        // A null response or a failure reading the body lands in the catch and is reported as
        // status 400 with the exception text.
        try {
            int code = response.code();
            String returnBody = response.body().string();
            Log.e("123", "UploadFileAsync body:" + returnBody);

            // Codes 200 to 299 count as success, but both branches build the same ResponseHandler
            // and differ only in the log line, so callers must check statusCode.
            if (response.code() / 100 == 2) {
                MyLogger.getLogger(TAG).d("UploadFileAsync success：" + url
                        + sendFile.getAbsolutePath());
                responseVo = new ResponseHandler(code, returnBody);
            } else {
                MyLogger.getLogger(TAG).d("UploadFileAsync fail：" + url
                        + sendFile.getAbsolutePath());
                responseVo = new ResponseHandler(code, returnBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseVo = new ResponseHandler(
                    HttpStatus.SC_BAD_REQUEST, e.toString());
        }
        return responseVo;
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return HttpEqClient.getHttpAppFileServer() + relativeUrl;
    }

    public static class CountingOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        /**
         * Running byte count, reported together with the fixed totalSize after every write.
         */
        private long transferred;
        private long totalSize = 0;

        CountingOutputStream(OutputStream out, long allLength,
                             ProgressListener l) {
            super(out);
            listener = l;
            transferred = 0;
            totalSize = allLength;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            transferred += len;
            if (listener != null) {
                listener.transferred(transferred, totalSize);
            }
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            if (listener != null) {
                listener.transferred(transferred, totalSize);
            }
        }
    }

    public static class ProgressEntity extends HttpEntityWrapper {
        private final ProgressListener listener;
        private long totalSize = 0;

        public ProgressEntity(HttpEntity entity, long allLength, ProgressListener progressListener) {
            super(entity);
            listener = progressListener;
            totalSize = allLength;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            // A stream that already counts is used as is, so bytes are not counted twice; in that
            // case its own listener and total apply, not this entity's.
            wrappedEntity
                    .writeTo(out instanceof CountingOutputStream ? out
                            : new CountingOutputStream(out, totalSize,
                            listener));
        }
    }

    public static interface ProgressListener {
        void transferred(long num, long allLength);
    }

    public static class ResponseHandler {
        public int statusCode = 0;

        public String responseString = null;

        /**
         * Package-private, so results are only built inside this package.
         */
        ResponseHandler(int statusCode, String responseString) {
            this.statusCode = statusCode;
            this.responseString = responseString;
        }

    }
}
