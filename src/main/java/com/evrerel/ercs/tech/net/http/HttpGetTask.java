/*
 * Builds GET requests from a URL and an optional header map, then runs them on the client
 * inherited from HttpBaseTask. A run either blocks and returns null after an IOException, or hands
 * the result to an OkHttp callback. Each run goes through newCall, so cancel targets the most
 * recent call. downloadFile adds a progress-reporting network interceptor to the task's client
 * copy and streams the body into the target file. It then reports the outcome to the optional
 * listener and clears the interceptors when the call ends.
 */
package com.evrerel.ercs.tech.net.http;

import android.text.TextUtils;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.http.body.ProgressResponseBody;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpGetTask extends HttpBaseTask {

    /**
     * 创建get 请求任务
     *
     * @param url 网络地址
     */
    public HttpGetTask(String url) {
        super(url);
    }

    /**
     * 创建get 请求任务
     *
     * @param url     网络地址
     * @param headers http 请求头
     */
    public HttpGetTask(String url, Map<String, String> headers) {
        super(url, headers);
    }

    /**
     * Leaves url and headers null, so only the overloads that take a url can run; the
     * parameterless buildRequest would throw.
     */
    public HttpGetTask() {
    }

    @Override
    protected Request buildRequest() throws IllegalArgumentException {
        return buildRequest(url, headers);
    }

    protected Request buildRequest(String url, Map<String, String> headers) {
        // TextUtils.isEmpty is true for null as well as for empty text, so both throw before any
        // call is created.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url  mast not empty!");
        }
        Request.Builder _builder = new Request.Builder().url(url);
        if (headers != null) {
            // addHeader appends rather than replaces, so each map entry adds one header line, and
            // a null map adds none.
            for (String key : headers.keySet()) {
                _builder.addHeader(key, headers.get(key));
            }
        }
        Request _request = _builder.build();
        return _request;
    }


    /**
     * 这是非主线程直接执行网络请求
     *
     * @param url 请求地址
     * @return 返回实体
     */
    public Response doSynsExcute(String url) {
        Response _reponse = null;
        try {
            // An IOException is printed and swallowed, so a null return means the call failed; any
            // response, including a non-2xx one, is returned as is.
            _reponse = newCall(buildRequest(url, null)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return _reponse;
    }


    /**
     * 这是非主线程直接执行网络请求
     *
     * @param url 请求地址
     * @return 返回实体
     */
    public Response doSynsExcute(String url, Map<String, String> headers) {
        Response _reponse = null;
        try {
            _reponse = newCall(buildRequest(url, headers)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return _reponse;
    }

    /**
     * 异步请求
     */
    public void doAynsExcute(String url, Callback callback) {
        // OkHttp runs the callback on its dispatcher thread, not on the caller's thread.
        newCall(buildRequest(url, null)).enqueue(callback);
    }


    /**
     * 异步请求
     */
    public void doAynsExcute(String url, Map<String, String> headers, Callback callback) {
        newCall(buildRequest(url, headers)).enqueue(callback);
    }

    /**
     * 下载文件,可添加进度监听器，也可以不添加
     *
     * @param url
     * @param savePath         下载完成文件保存路径
     * @param progressListener
     */
    public void downloadFile(final String url, String savePath, final ProgressListener progressListener) {
        final File file = new File(savePath);
        // When the file already exists nothing is requested and the listener receives no callback
        // at all.
        if (!file.exists()) {
            // Goes onto this task's own copy of the shared client (see addInterceptors), so only
            // this download's body reports to this listener.
            addInterceptors(new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Wrapping the body makes progress report as the copy loop in onResponse reads
                    // it, not when the headers arrive.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            });

            doAynsExcute(url, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                    if (progressListener != null) {
                        progressListener.onError(e.toString());
                    }
                    MyLogger.getLogger(HttpGetTask.class.getName()).d("下载失败");
                    // Clears the interceptors so later calls on this task do not carry this
                    // download's progress wrapper.
                    clearInterceptors();
                }

                @Override
                public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                    if (response != null) {
                        String _error = null;
                        try {
                            // A non-2xx status is sent into the catch block: a 404 yields the
                            // error text java.io.IOException: HTTP 404, and the file is deleted.
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            InputStream is = response.body().byteStream();
                            FileOutputStream fos = new FileOutputStream(file);
                            // The body is copied in 1024-byte chunks.
                            byte[] buf = new byte[1024];
                            int hasRead = 0;
                            //使用永远为true的do--while来保证is.read(byte[])不会被忽略
                            do {
                                // Copies until read returns 0 or -1. Any exception here removes
                                // the partial file and is reported as an error.
                                hasRead = is.read(buf);
                                if (hasRead <= 0) {
                                    break;
                                }
                                fos.write(buf, 0, hasRead);
                            } while (true);

                            fos.close();
                            is.close();
                            MyLogger.getLogger(HttpGetTask.class.getName()).d("下载成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                            _error = e.toString();
                            // Removes whatever was written, so a failed download leaves no file
                            // behind and a retry is not skipped by the exists check above.
                            file.delete();
                        }
                        // Reports success only when the copy above completed.
                        if (progressListener != null) {
                            if (_error == null) {
                                progressListener.onSuccess(response);
                            } else {
                                progressListener.onError(_error);
                            }
                        }
                        // Removes the network interceptors on this task's copy of the client.
                        clearInterceptors();
                    }
                }


            });
        }
    }



}
