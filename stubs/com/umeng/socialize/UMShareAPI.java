package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's entry point (no registry serves the SDK). isInstall asks the
 * package manager whether the platform's client (WeChat) is installed.
 */
public class UMShareAPI {
    static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Ignores the platform and always asks about WeChat, where the SDK checks the given platform's
     * client.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity);
    }

    static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
