/*
 * Gives network code the app's version name through the shared helper, returning an empty string
 * when no context is passed.
 */
package com.evrerel.ercs.tech.net.util;

import android.content.Context;

import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;

public class PackageUtil {
    /**
     * The app's version name, "" without a context.
     */
    public static String getVersionName(Context context) {
        return context == null ? "" : CommonUtils.getAppVersionName(context);
    }
}
