package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * Stand-in for the Umeng share SDK's share request (no registry serves the SDK). There is no
 * share service behind it: share() keeps the platform's WeChat handler as the last share's (the
 * callback screen reads it when WeChat answers), reports the start and then an error to the
 * callback.
 */
public class ShareAction {
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMWXHandler wx = new UMWXHandler(activity, PlatformConfig.weixinId, PlatformConfig.weixinKey);
        wx.setToCircle(platform == SHARE_MEDIA.WEIXIN_CIRCLE);
        UMSocialService.Config.shared = wx;
        if (callback != null) {
            callback.onStart(platform);
            // The page given to withMedia is never sent and WeChat is never opened, so unlike the
            // SDK this share never ends in onResult or onCancel.
            callback.onError(platform, new UnsupportedOperationException("no share service"));
        }
    }
}
