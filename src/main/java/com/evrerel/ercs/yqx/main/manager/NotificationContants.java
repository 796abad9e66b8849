/*
 * Shared constants for notification handling: an Intent extra key, the integer types stored under
 * it, and a separate range of request codes.
 */
package com.evrerel.ercs.yqx.main.manager;

/**
* Description: 通知常量类
*/
public class NotificationContants {
    /**
     * NotifClickReceiver reads the type under this key, with -1 as the default, and forwards it to
     * MainTabActivity.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final int CONFERENCE = 0; // 会议
    public static final int TASKFLOW = 1; // 任务流程
    public static final int VIEWCHATLIST = 2; // 聊天列表
    public static final int STARTCHAT = 3; // 开始单聊
    public static final int STARTGROUPCHAT = 4; // 开始群聊
    public static final int MAILSINGLE = 5; // 单封邮件
    public static final int MAILMULTI = 6; // 多封邮件
    public static final int VOIP = 7;
    public static final int DEFAULT_CODE = -1;

    /**
     * Request codes run from 100 to 106, so they never overlap the type values 0 to 7 or
     * DEFAULT_CODE.
     */
    public static final int REQUEST_CODE_DEFAULT = 100; //默认获取
    public static final int REQUEST_CODE_CONFERENCE = 101;  //会议
    public static final int REQUEST_CODE_TASKFLOW = 102;  //任务流
    public static final int REQUEST_CODE_CHAT = 103;  //聊天 消息
    public static final int REQUEST_CODE_MAIL = 104;  //邮件
    public static final int REQUEST_CODE_VOIP = 105;  //VOIP
    public static final int REQUEST_CODE_DOWNLOAD = 106;  //下载相关

}
