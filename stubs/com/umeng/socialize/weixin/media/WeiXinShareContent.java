package com.umeng.socialize.weixin.media;

/** Stand-in for the old Umeng share SDK's WeChat share content (no registry serves the SDK). */
public class WeiXinShareContent extends BaseShareContent {
}
