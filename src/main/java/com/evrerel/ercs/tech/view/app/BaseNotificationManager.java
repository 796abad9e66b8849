package com.evrerel.ercs.tech.view.app;

/**
 * 定制统一的广播接受过滤器
 * 
 */
public class BaseNotificationManager {

    /** 任务消息广播 **/
    public final static String RECEIVER_NOTIF_OF_TASK = "com.evrerel.ercs.yqx.receiver_notif_task";

    /** 消息id **/
    public final static String INTENT_TASK_ID = "task_id";
}
