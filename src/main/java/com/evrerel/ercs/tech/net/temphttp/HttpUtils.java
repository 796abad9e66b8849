/*
 * Holds a lazily created singleton that owns one Apache HttpClient with a thread-safe connection
 * manager, a fixed pool of three worker threads, and a synchronized set of download target paths.
 * send and download each build an HttpHandler around the shared client, queue it on the pool and
 * return it at once. The handler runs the request later and removes its target from the shared set
 * when it finishes, fails or is cancelled, and isDownloading reads that set.
 */
package com.evrerel.ercs.tech.net.temphttp;

import com.evrerel.ercs.tech.net.temphttp.http.HttpHandler;
import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests (text answers) and downloads files on a small pool of worker threads, over one
 * shared HTTP client; each call returns the HttpHandler that can cancel it.
 */
public class HttpUtils {
    /**
     * Used as both the connect timeout and the socket read timeout, in milliseconds.
     */
    private static final int TIMEOUT = 15 * 1000;
    private static HttpUtils instance;

    private final DefaultHttpClient client;
    /**
     * At most three requests run at once. Further calls wait in the pool's queue, and their
     * handlers post onStart only when a thread picks them up.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Shared with every HttpHandler, which removes its own target. It is synchronized because
     * workers and callers touch it from different threads.
     */
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    private HttpUtils() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The thread-safe connection manager lets the three workers use this one client
        // concurrently.
        client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot create two
     * instances.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        // A null target makes the handler read the body as text rather than save it.
        HttpHandler<String> handler = new HttpHandler<>(client, method, url, params, null, downloading, callBack);
        executor.execute(handler);
        return handler;
    }

    /** Saves what url answers to the file target (its folders are made). */
    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        // Added before queuing, so isDownloading is already true while the request waits for a
        // thread. Because this is a set, two downloads to the same path share one entry, and the
        // first to finish clears it for both.
        downloading.add(target);
        HttpHandler<File> handler = new HttpHandler<>(client, HttpRequest.HttpMethod.GET, url, null, target, downloading, callBack);
        executor.execute(handler);
        return handler;
    }

    /** Whether a download to this file is still running. */
    public boolean isDownloading(String target) {
        return downloading.contains(target);
    }
}
