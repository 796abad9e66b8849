/*
 * HttpHandler calls these on the main thread: onStart once, onLoading any number of times, then
 * exactly one of onSuccess or onFailure. Once a request is cancelled, nothing more is delivered.
 */
package com.evrerel.ercs.tech.net.temphttp.http.callback;

import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;

/**
 * What a request started through HttpUtils reports, on the main thread: start, progress of the
 * upload or download (total is -1 when the length is unknown), then success or failure.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
