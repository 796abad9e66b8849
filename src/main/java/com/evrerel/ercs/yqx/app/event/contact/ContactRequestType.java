/*
 * Lists the three reasons a contact data update may be requested.
 */
package com.evrerel.ercs.yqx.app.event.contact;

public enum ContactRequestType {
    FIRST_LOAD, //首次加载通讯录
    NORMAL, //重启进程、重新登录都会直接做的通讯录更新操作
    UPDATE, //如果当前请求符合后一个请求，那么就可以直接丢弃前一个请求
}
