/*
 * Wraps the header array of an HTTP response and finds a value by name, ignoring case, with a
 * linear scan that stops at the first match.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import org.apache.http.Header;

/** The headers of an HTTP response, looked up by name. */
public class HeaderResult {
    private final Header[] headers;

    public HeaderResult(Header[] headers) {
        this.headers = headers;
    }

    /** The first header's value of that name (case ignored), or null. */
    public String getHeader(String name) {
        // A null array behaves like an empty one.
        if (headers != null) {
            for (Header header : headers) {
                if (header.getName().equalsIgnoreCase(name)) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
