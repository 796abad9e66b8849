package com.evrerel.ercs.tech.net.temphttp;

/**
 * 有优先级的请求
 */
public enum Priority {

    /**
     * 请求优先级枚举类型
     */

    UI_TOP,
    /**
     * UI线程中的请求
     */
    UI_NORMAL, UI_LOW,

    /**
     * UI线程中默认请求
     */
    DEFAULT,
    /**
     * 后台线程中的请求
     */
    BG_TOP,
    /**
     * 后台线程中的请求
     */
    BG_NORMAL, BG_LOW
}
