/*
 * Holds one process-wide Apache HttpClient, created on first request and backed by a thread-safe
 * connection pool so callers on different threads can share it. getHttpClient and
 * closeHttpConnection are both synchronized on the class, so creation and shutdown do not
 * interleave. After a close, the next getHttpClient builds a fresh client.
 */
package com.selrilin.sdk.utils;

import com.evrerel.ercs.tech.log.MyLogger;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HotPotHttpClient {
    private final static String TAG = "HotPotHttpClient";

    private static HttpClient sHttpClient = null;

    // HTTP_AGENT:eRcs/Android/1.0
    private static String ERCS_HTTP_AGENT = "eRcs" + "/" + "Android";

    /**
     * Static initializers run in textual order, so this logger is set before the static block
     * below logs with it.
     */
    private static final MyLogger sLogger = MyLogger.getLogger(TAG);
    /**
     * The private constructor keeps the class static-only.
     */
    private HotPotHttpClient() {
    }

    static {
        // Appends the version to the user agent. Static initialization finishes before any static
        // method runs, so getHttpClient always sees the completed string.
        StringBuffer sb = new StringBuffer();
        sb.append(ERCS_HTTP_AGENT).append("/")
                .append("1.0");
        ERCS_HTTP_AGENT = sb.toString();

        sLogger.d("HotPotHttpClient UA = " + ERCS_HTTP_AGENT);
    }

    public static synchronized HttpClient getHttpClient() {
        if (sHttpClient == null) {
            // The pool allows 50 connections in total and 20 per route. Expect-continue makes
            // requests that carry a body wait for the server's 100 response before sending that
            // body.
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setUserAgent(params, ERCS_HTTP_AGENT);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpProtocolParams.setUseExpectContinue(params, true);
            ConnManagerParams.setTimeout(params, 5000);// 5秒
            HttpConnectionParams.setConnectionTimeout(params, 5000);// 5秒
            HttpConnectionParams.setSoTimeout(params, 15000);// 读取超时时间
            ConnManagerParams.setMaxTotalConnections(params, 50);
            ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(20));

            // Maps the http and https schemes to default ports 80 and 443, using the library's
            // default plain and SSL socket factories.
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));

            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));

            ClientConnectionManager cm = new ThreadSafeClientConnManager(
                    params, schemeRegistry);

            sHttpClient = new DefaultHttpClient(cm, params);
        }
        return sHttpClient;
    }

    public static synchronized void closeHttpConnection() {
        sLogger.w("closeHttpConnection");

        // A client is shut down and cleared only when it has a connection manager. Shutdown closes
        // the pooled connections, and clearing the field makes the next getHttpClient create a new
        // client.
        if ((sHttpClient != null)
                && (sHttpClient.getConnectionManager() != null)) {
            sLogger.w("shutdown");
            sHttpClient.getConnectionManager().shutdown();
            sHttpClient = null;
        }
    }
}
