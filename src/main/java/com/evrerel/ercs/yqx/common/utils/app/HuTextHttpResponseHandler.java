/*
 * Passes the library's DEFAULT_CHARSET to the loopj text handler; subclasses still implement its
 * onSuccess and onFailure.
 */
package com.evrerel.ercs.yqx.common.utils.app;

import com.loopj.android.http.TextHttpResponseHandler;

/** A text response handler of the enterprise HTTP API: the body arrives as UTF-8 text. */
public abstract class HuTextHttpResponseHandler extends TextHttpResponseHandler {
    public HuTextHttpResponseHandler() {
        super(DEFAULT_CHARSET);
    }
}
