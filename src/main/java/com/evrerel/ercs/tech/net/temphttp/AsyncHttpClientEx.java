/*
 * Extends the loopj client so that a single request can carry its own headers. A caller gets an id
 * from generateRequestId, which also adds that id to the RequestParams as a query parameter. The
 * caller then registers headers for that id with addSpecHead before sending. An Apache request
 * interceptor reads the id back from the outgoing URI, takes that id's header map out of
 * specialHeadMap and writes the headers onto the request. The interceptor and the add, remove and
 * clear methods all lock this client, so only one thread changes the map at a time.
 */
package com.evrerel.ercs.tech.net.temphttp;

import android.net.Uri;
import android.text.TextUtils;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.RequestLine;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class AsyncHttpClientEx extends AsyncHttpClient {

    private static final String TAG = "AsyncHttpClientEx";

    private static final String KEY_REQUSTID = "KEY_REQUSTID";
    WeakHashMap<String, HashMap<String, String>> specialHeadMap = new WeakHashMap<String, HashMap<String, String>>();
    /**
     * Last id handed out, kept so that ids never repeat or go backwards.
     */
    private long lastRequestId;

    public AsyncHttpClientEx(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
        HttpClient httpClient = getHttpClient();
        // The interceptor is installed only when the underlying client is a DefaultHttpClient;
        // otherwise headers stored here are never applied.
        if ((httpClient != null) && (httpClient instanceof DefaultHttpClient)) {
            ((DefaultHttpClient) httpClient).addRequestInterceptor(new HttpRequestInterceptor() {

                @Override
                public void process(HttpRequest request, HttpContext context) {
                    synchronized (AsyncHttpClientEx.this) {
                        MyLogger.getLogger(TAG).d("AsyncHttpClient ex add Request Interceptor process!");
                        try {
                            RequestLine readLine = request.getRequestLine();
                            if (readLine == null) {
                                MyLogger.getLogger(TAG).e("readLine null");
                                return;
                            }
                            String uri = readLine.getUri();
                            if (TextUtils.isEmpty(uri)) {
                                MyLogger.getLogger(TAG).e("uri null");
                                return;
                            }
                            Uri parse = Uri.parse(uri);
                            String key = parse.getQueryParameter(KEY_REQUSTID);
                            if (TextUtils.isEmpty(key)) {
                                MyLogger.getLogger(TAG).e("key null");
                                return;
                            }
                            // Removing the map rather than reading it makes the headers one-shot:
                            // a later pass for the same id finds no map and leaves the request
                            // untouched.
                            HashMap<String, String> headMap = specialHeadMap.remove(key);
                            if (headMap == null) {
                                MyLogger.getLogger(TAG).e("headMap null");
                                return;
                            }
                            if (headMap.size() == 0) {
                                MyLogger.getLogger(TAG).e("headMap size 0");
                            }
                            for (String field : headMap.keySet()) {
                                // A stored header replaces an existing one of the same name, but
                                // only the first such header is removed, so a name present twice
                                // keeps one old copy.
                                if (request.containsHeader(field)) {
                                    Header firstHeader = request.getFirstHeader(field);
                                    request.removeHeader(firstHeader);
                                }
                                request.addHeader(field, headMap.get(field));
                            }

                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    public synchronized String generateRequestId(RequestParams params) {
        long now = CommonUtils.getCurrentTime();
        // If two calls see the same time, say 1000, the first gets 1000 and the second 1001, so
        // ids stay unique and increasing.
        lastRequestId = (now > lastRequestId) ? now : lastRequestId + 1;
        String reqeustId = String.valueOf(lastRequestId);
        params.put(KEY_REQUSTID, reqeustId);
        return reqeustId;
    }

    /**
     * 添加指定请求头
     */
    public synchronized void addSpecHead(String requestId, String key, String value) {
        HashMap<String, String> headMap = specialHeadMap.get(requestId);
        if (headMap == null) {
            headMap = new HashMap<String, String>();
            specialHeadMap.put(requestId, headMap);
        }
        headMap.put(key, value);
    }

    /**
     * 移除指定请求头
     */
    public synchronized void removepecHead(String requestId, String key) {
        HashMap<String, String> headMap = specialHeadMap.get(requestId);
        if ((headMap != null) && (headMap.containsKey(key))) {
            headMap.remove(key);
            // An emptied map is dropped, so the id then behaves as if no headers had been added
            // for it.
            if (headMap.size() == 0) {
                specialHeadMap.remove(requestId);
            }
        }
    }

    @Override
    public void removeAllHeaders() {
        // Clears the client's default headers and also any per-request headers still pending.
        super.removeAllHeaders();
        synchronized (this) {
            specialHeadMap.clear();
        }
    }
}
