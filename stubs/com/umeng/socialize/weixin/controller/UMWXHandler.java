package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Stand-in for the old Umeng share SDK's WeChat handler (no registry serves the SDK). It registers
 * under the SDK's request codes (10086 friends, 10085 moments) and tells whether WeChat is
 * installed.
 */
public class UMWXHandler {
    private final Context context;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appKey) {
        this.context = context;
        PlatformConfig.setWeixin(appId, appKey);
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
        UMSocialService.Config.HANDLERS.put(toCircle ? 10085 : 10086, this);
    }

    public boolean isClientInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public PlatformConfig.Platform getConfig() {
        return new PlatformConfig.Platform(toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
    }
}
