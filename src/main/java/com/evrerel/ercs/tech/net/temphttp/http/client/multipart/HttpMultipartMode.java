/*
 * Two modes a multipart body can be built in, strict or browser-compatible.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client.multipart;

public enum HttpMultipartMode {
    STRICT,
    BROWSER_COMPATIBLE
}
