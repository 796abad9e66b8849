/*
 * Holds app-wide constants: a log tag, a client id, integer request codes and the mail pull
 * interval. That interval is 1000*60*15 = 900,000 ms, i.e. 15 minutes, which fits in int range
 * before widening to long.
 */
package com.evrerel.ercs.yqx.app;

/**
 * 系统配置参数信息
 */
public class RCSConfig {

    public static final String LOG_TAG = "RCSConfig";
    //版本更新id
    public static final String ANDROID_CLIENT_ID = "YOUR_ANDROID_CLIENT_ID";
    //过渡广告请求参数码
    public static final int TRANSITION_AD_CODE = 1;
    //图片或视频缓存请求参数码
    public static final int IMG_CACHE_CODE =1;
    //数据库升级请求参数码
    public static final int DB_UPDATE_CODE =3;
    //安装apk请求参数码
    public static final int INSTALL_CODE=1;
    //发现模块提示
    public static final int DISCOVER_CODE=7;
    //移动开发中心
    public static final int YIDAO_CODE =1;
    //邮件拉取时间间隔
    public static final long PULL_MAIL_TIME = 1000*60*15;

}
