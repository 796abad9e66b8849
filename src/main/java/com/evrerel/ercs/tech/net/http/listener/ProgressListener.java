/*
 * Callbacks for an OkHttp request's progress, its successful Response, or an error string.
 */
package com.evrerel.ercs.tech.net.http.listener;

import com.squareup.okhttp.Response;

public interface ProgressListener {
    void update(final int progress, final boolean loaded);

    void onSuccess(Response response);

    void onError(String response);
}
