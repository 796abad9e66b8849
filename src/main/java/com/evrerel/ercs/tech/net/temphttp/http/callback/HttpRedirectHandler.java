/*
 * Derives from an Apache HttpResponse the HttpRequestBase to issue next.
 */
package com.evrerel.ercs.tech.net.temphttp.http.callback;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public interface HttpRedirectHandler {
    HttpRequestBase getDirectRequest(HttpResponse response);
}
