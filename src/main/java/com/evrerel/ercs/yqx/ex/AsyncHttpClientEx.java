/*
 * Lets single requests on the async HTTP client carry extra headers of their own. A caller takes a
 * numeric id from generateRequestId, which stores it in the request params under a fixed key, and
 * registers headers under that id string with addSpecHead. When the request is sent, an
 * interceptor on the underlying DefaultHttpClient reads the id back from the URL query. It then
 * takes that id's headers out of the shared map and sets them on the request, so each set is
 * applied once.
 */
package com.evrerel.ercs.yqx.ex;

import android.net.Uri;
import android.text.TextUtils;

import com.evrerel.ercs.tech.log.MyLogger;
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
    private static String KEY_REQUSTID = "KEY_REQUSTID";
    /**
     * Keys are request-id strings as returned by generateRequestId; each value maps header name to
     * header value.
     */
    WeakHashMap<String, HashMap<String, String>> specialHeadMap = new WeakHashMap<String, HashMap<String, String>>();
    private long _id = 0;

    public synchronized String generateRequestId(RequestParams params) {
        // Post-increment, so the first call returns "0", the next "1", and so on per client
        // instance.
        String id = String.valueOf(_id++);
        // put, not add: a request sent again (after a token refresh) carries only its new id, so
        // its per-request headers are the ones found.
        params.put(KEY_REQUSTID, id);
        return id;
    }

    /**
     * uriKey must equal the id string, for example "3", for the interceptor to find these headers;
     * registering the same name twice keeps the last value.
     */
    public void addSpecHead(String uriKey, String name, String value) {
        HashMap<String, String> map = specialHeadMap.get(uriKey);
        if (map == null) {
            map = new HashMap<String, String>();
            specialHeadMap.put(uriKey, map);
        }
        map.put(name, value);
    }

    /**
     * Drops the id's entry once its last header is removed, so no empty map is left behind.
     */
    public void removepecHead(String uriKey, String name) {
        HashMap<String, String> map = specialHeadMap.get(uriKey);
        if (map != null) {
            if (map.containsKey(name)) {
                map.remove(name);
                if(map.size() == 0) {
                	specialHeadMap.remove(uriKey);
                }
            }
        }
    }

    @Override
    public void removeAllHeaders() {
    	super.removeAllHeaders();
    	// Pending per-request headers are discarded along with the client-wide ones.
    	specialHeadMap.clear();
    }

    public AsyncHttpClientEx(boolean fixNoHttpResponseException,
                             int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);


        HttpClient httpclient = getHttpClient();
        // Without a DefaultHttpClient no interceptor is installed and registered headers are never
        // applied.
        if (httpclient != null && httpclient instanceof DefaultHttpClient) {
            DefaultHttpClient defaulthttpclient = (DefaultHttpClient) httpclient;


            defaulthttpclient.addRequestInterceptor(new HttpRequestInterceptor() {

                @Override
                public void process(HttpRequest request, HttpContext context) {


                    // Uses the same monitor as generateRequestId.
                    synchronized (AsyncHttpClientEx.this) {
                        MyLogger.getLogger().e("AsyncHttpClient ex add Request Interceptor process!");
                        try {

                            RequestLine line = request.getRequestLine();
                            if (line == null) {
                                return;
                            }
                            String url = line.getUri();
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }
                            Uri thisUri = Uri.parse(url);

                            // The id is found only when the params were encoded into the URI
                            // query, as in "/path?KEY_REQUSTID=3" giving "3"; request bodies are
                            // not read.
                            String requestIdStr = thisUri.getQueryParameter(KEY_REQUSTID);

                            if (TextUtils.isEmpty(requestIdStr)) {
                                return;
                            }

                            // Apply the special headers registered for this request id, replacing existing ones
                            HashMap<String, String> heads = specialHeadMap.remove(requestIdStr);
                            if (null == heads) {
                                return;
                            }
                            for (String key : heads.keySet()) {
                                // Only the first existing header with that name is removed before
                                // the new value is added.
                                if (request.containsHeader(key)) {
                                    Header header = request.getFirstHeader(key);
                                    request.removeHeader(header);
                                }
                                request.addHeader(key, heads.get(key));
                            }
                        } catch (Exception ex) {

                        }
                    }


                }


            });

        }
    }

}
