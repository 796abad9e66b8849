/*
 * Toasts error text for callers that may be on a background thread, by posting the toast to the UI
 * thread.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrerel.ercs.tech.log.ThreadUtil;

/** Messages to the user from code that may run off the main thread. */
public class UIHelper {
    /** Shows the server's or the request's error text as a toast on the main thread; empty text shows nothing. */
    public static void showErrorInfo(final Context context, final String info) {
        // Null and empty text both return here, before anything is posted.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
