package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's platform keys (no registry serves the SDK): keeps the WeChat
 * app id and key the app sets.
 */
public class PlatformConfig {
    public static String weixinId;
    public static String weixinKey;

    public static void setWeixin(String appId, String appKey) {
        weixinId = appId;
        weixinKey = appKey;
    }

    /** One share platform's settings. */
    public static class Platform {
        private final SHARE_MEDIA name;

        public Platform(SHARE_MEDIA name) {
            this.name = name;
        }

        public SHARE_MEDIA getName() {
            return name;
        }
    }
}
