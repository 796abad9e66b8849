/*
 * Builds POST requests from a URL, optional headers and a request body, then runs them either
 * blocking or asynchronously on the client inherited from HttpBaseTask. uploadFile first sends the
 * file's MD5 to a checking address in a blocking call. If that check reports the file as present,
 * the listener gets the check's response and nothing is uploaded. Otherwise the file is sent as a
 * multipart body wrapped for progress reporting.
 */
package com.evrerel.ercs.tech.net.http;

import android.text.TextUtils;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.http.body.ProgressRequestBody;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class HttpPostTask extends HttpBaseTask {

    /**
     * 创建post请求
     * @param url 请求地址
     * @param requestBody 请求携带实体
     */
    public HttpPostTask(String url, RequestBody requestBody) {
        super(url);
        this.requestBody =requestBody;
    }

    /**
     *  创建post请求
     * @param url 请求地址
     * @param requestBody 请求携带实体
     * @param headers 请求头
     */
    public HttpPostTask(String url, RequestBody requestBody,Map<String,String> headers) {
        super(url,headers);
        this.requestBody =requestBody;
    }


    /**
     *  创建post请求
     */
    public HttpPostTask(){
        // Leaves url and requestBody null, so only the overloads that take them can build a
        // request.
        super();
    }




    private RequestBody requestBody;

    protected RequestBody getRequestBody(){
        return  requestBody;
    }


    @Override
    protected Request buildRequest() {
        return buildRequest(url,requestBody,headers);
    }

    protected Request buildRequest(String url, RequestBody requestBody, Map<String,String> headers){

        if(TextUtils.isEmpty(url)){
            throw new IllegalArgumentException("url  mast not empty!") ;
        }
        Request.Builder _builder = new Request.Builder().url(url);
        if (headers != null) {
            for (String key : headers.keySet()) {
                _builder.addHeader(key, headers.get(key));
            }
        }

       // Without a body the builder keeps OkHttp's default GET method, so a null requestBody sends
       // a GET, not an empty POST.
       if(requestBody!=null){
           _builder.post(requestBody);
       }
        Request _request = _builder.build();
        return _request;
    }


    /**
     * 这是非主线程直接执行网络请求
     * @param url post 请求地址
     * @param requestBody post 请求体
     * @return 返回实体
     */
    public Response doSynsExcute(String url, RequestBody requestBody){
        Response _reponse =null;
        try {
            // An IOException is printed and null is returned; non-2xx responses are returned
            // unchanged.
            _reponse = newCall(buildRequest(url,requestBody,null)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  _reponse ;
    }


    /**
     * 这是非主线程直接执行网络请求
     * @param url post 请求地址
     * @param requestBody post 请求体
     * @param headers 当前请求 header
     * @return 返回实体
     */
    public Response doSynsExcute(String url, RequestBody requestBody,Map<String,String> headers){
        Response _reponse =null;
        try {
            _reponse = newCall(buildRequest(url,requestBody,headers)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  _reponse ;
    }

    /**
     * 异步请求
     */
    public void doAynsExcute(String url, RequestBody requestBody,Callback callback) {
        // OkHttp runs the callback on its dispatcher thread.
        newCall(buildRequest(url,requestBody,null)).enqueue(callback);
    }


    /**
     * 异步请求
     */
    public void doAynsExcute(String url, RequestBody requestBody,Map<String,String> headers,Callback callback) {
        newCall(buildRequest(url,requestBody,headers)).enqueue(callback);
    }

    /**
     * 上传文件,并通过进度监听器回调结果
     *
     * @param progressListener
     */
    public void uploadFile(final String url, String filePath, JSONObject jsonObject, final ProgressListener progressListener) {

        File file = new File(filePath);
        //先验证文件是否已经存在服务器
        String md5 = CommonUtils.getFileMD5(file.getAbsolutePath());
        // checkFileMd5 executes its call synchronously, so uploadFile blocks the calling thread
        // until the check returns.
        boolean isExitFile = checkFileMd5(md5, progressListener);
        if (!isExitFile) {

            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);
            // The multipart body has two parts: param carries the JSON text, and file carries the
            // file contents under the file name file.
            RequestBody requestBody = new MultipartBuilder()
                    .addFormDataPart("param", jsonObject.toString())
                    .addFormDataPart("file", "file", fileBody)
                    .build();
            // The wrapper receives the listener so that upload progress can be reported while the
            // body is written.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressListener, null);

            doAynsExcute(url, progressRequestBody, new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                    progressListener.onError(e.toString());
                }

                @Override
                public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                    // onSuccess receives every response the server sends back, whatever its status
                    // code; only transport failures reach onError.
                    progressListener.onSuccess(response);

                }
            });

        }
    }

    /**
     * Returns true only when the check call gets a 2xx status and the JSON status field equals
     * 600. Any exception, such as a non-JSON body, is printed and yields false, so the upload goes
     * ahead.
     */
    private boolean checkFileMd5(String fileMd5, final ProgressListener progressListener) {
        boolean isExit = false;
        try {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("md5", fileMd5);
            RequestBody requestBody = builder.build();
            //文件MD5校验地址
            Request request = new Request.Builder()
                    .url(LCChatConfig.ServerConfig.getMd5Address())
                    .post(requestBody)
                    .build();
            // This call goes through newCall and replaces the tracked weak reference; the upload
            // call that follows replaces it again, so cancel afterwards targets the upload.
            Response response = newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                MyLogger.getLogger(HttpPostTask.class.getName()).d(result);
                JSONObject jsonObject = new JSONObject(result);
                // optString yields an empty string for a missing field, so the comparison below
                // does not throw.
                String code = jsonObject.optString("status");
                if (code.equals("600")) {
                    //服务器已经存在该文件, 终止任务
                    progressListener.onSuccess(response);
                    isExit = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExit;
    }



}
