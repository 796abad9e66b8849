package com.evrerel.ercs.tech.net.http;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Base for one-shot HTTP tasks. Subclasses build the request, and every task shares the single
 * client from HttpClient.getInstance().
 */
abstract class HttpBaseTask {

    private OkHttpClient _client;

    protected String url = null;
    protected Map<String, String> headers = null;


    protected static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");

    /**
     * 默认客户端
     */
    protected HttpBaseTask() {
        _client = HttpClient.getInstance();
    }

    public HttpBaseTask(String url) {
        this.url = url;
        _client = HttpClient.getInstance();
    }

    public HttpBaseTask(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        _client = HttpClient.getInstance();
    }

    protected abstract Request buildRequest();

    //指向请求的弱引用
    private WeakReference<Call> _carrentCall=null;
    /**
     * 同步请求
     */
    public Response doSynsExcute() {
        // Gives null when the call throws IOException, so callers must check for null before use.
        Response _reponse = null;
        try {
            _reponse = newCall(buildRequest()).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return _reponse;
    }

    /**
     * 异步请求
     */
    public void doAynsExcute(Callback callback) {
        newCall(buildRequest()).enqueue(callback);
    }


    protected void addInterceptors(Interceptor netInterceptors){

        // The client is shared, so the interceptor goes onto a copy that only this task's calls
        // use. The copy keeps the shared dispatcher and connection pool.
        _client = _client.clone();
        _client.networkInterceptors().add(netInterceptors);
    }


    protected void clearInterceptors(){

        // Removes every network interceptor on this task's client, which is its own copy once
        // addInterceptors has run.
        _client.networkInterceptors().clear();
    }

    /**
     * 建立请求创建弱引用请求
     * @param request 请求实体
     * @return 请求实例
     */
    protected  Call newCall(Request request){
        Call _call=_client.newCall(request);
        // Only the latest call is tracked, and only weakly, so cancel() reaches the most recent
        // call without keeping a finished one alive.
        _carrentCall =new WeakReference<Call>(_call);
        return _call;
    }


    /**
     * 取消请求
     */
    public void cancel() {
        if(_carrentCall!=null){
            Call _call=_carrentCall.get();
            if(_call!=null) {
                _call.cancel();
                // The reference is dropped only after a cancel. A collected call leaves it in
                // place.
                _carrentCall = null;
            }
        }
    }


    public OkHttpClient get_client() {
        return _client;
    }
}
