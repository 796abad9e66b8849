package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's platform names (no registry serves the SDK). */
public enum SHARE_MEDIA {
    /**
     * Only the two WeChat platforms exist here; the SDK's enum names many more.
     */
    WEIXIN, WEIXIN_CIRCLE
}
