/*
 * Adapts the loopj text response handler to two simpler abstract callbacks. A success wraps the
 * raw body in a one-entry map and passes a fixed status, and a failure is reduced to a single
 * string.
 */
package com.evrerel.ercs.tech.net.temphttp;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.util.HashMap;

/**
 * An answer handler for HttpEqClient's calls that hands on the answer's body under DATA with
 * HttpEqClient.RequestResultStatus.Success, and a failure as its error description (or the
 * error's message when the body has none).
 */
public abstract class EQHttpResponseHandler extends TextHttpResponseHandler {
    public static final String DATA = "data";

    public abstract void onSuccess(int status, HashMap<String, String> data);

    public abstract void onFailure(String error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        HashMap<String, String> data = new HashMap<>();
        data.put(DATA, responseString);
        // The HTTP status code is dropped here: subclasses always receive
        // HttpEqClient.RequestResultStatus.Success on this path.
        onSuccess(HttpEqClient.RequestResultStatus.Success, data);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        String error = HttpEqClient.getErrorStr(responseString);
        // When getErrorStr yields empty and no throwable is given, the empty result is passed on
        // as the error.
        onFailure(error.isEmpty() && throwable != null ? throwable.getMessage() : error);
    }
}
