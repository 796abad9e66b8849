package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.BaseShareContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the old Umeng share SDK's share service (no registry serves the SDK). There is no
 * share service behind it: postShare reports the start and then a failure code (not 200).
 */
public class UMSocialService {
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /**
     * The content is dropped, unlike the SDK, which keeps it as what the next postShare sends.
     */
    public void setShareMedia(BaseShareContent content) {
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        Config.shared = Config.HANDLERS.get(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? 10085 : 10086);
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, 40000, new SocializeEntity());
        }
    }

    /**
     * The service's settings: the platform handlers by request code, and the handler of the last
     * share, whose answer WeChat hands to the callback screen.
     */
    public static class Config {
        public static final Map<Integer, UMWXHandler> HANDLERS = new HashMap<>();
        public static UMWXHandler shared;

        public void cleanListeners() {
        }

        public UMWXHandler getSsoHandler(int requestCode) {
            return HANDLERS.get(requestCode);
        }
    }
}
