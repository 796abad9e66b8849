/*
 * Built by HttpHandler and passed to onSuccess; result cannot be reassigned once set.
 */
package com.evrerel.ercs.tech.net.temphttp.http;

/**
 * What a finished request hands its callback: the body as text, or the downloaded file.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
