/*
 * Defines the table names, column names and integer or string codes used to store and read the
 * app's database rows: conversations, groups, dynamics, messages, tasks, contacts, organizations
 * and notification settings. Each nested class groups the constants for one area. String fields
 * name columns, and int fields are values held in those columns or used as notification codes.
 * Code that writes a row and code that reads it must use the same constant, because a stored
 * integer carries no meaning on its own. Changing a value here changes how rows already on disk
 * are read.
 */
package com.evrerel.ercs.yqx.app.db;

/**
 * 数据库常量
 */
public class DbConstants {

    /**
     * 会话表常量
     */
    public static class ConversationDbContants {
        //数据表名称
        public static final String TABLE_NAME = "Conversation";

        //列“ID”
        public static final String ID = "_id";
        //列“相关人地址”
        public static final String RECIPIENT_ADDRESS = "recipient_address";
        //列“消息发送或接收时间”
        public static final String DATE = "date";
        //列“消息内容类型”
        public static final String MSG_CONTENT_TYPE = "msg_content_type";
        //列“消息类型”
        public static final String TYPE = "type";
        //列“编辑时间”
        public static final String EDIT_DATE = "edit_date";
        //列“会话消息总数”
        public static final String TOTAL_COUNT = "total_count";
        //列“未读消息数”
        public static final String UNREAD_COUNT = "unread_count";
        //列“消息内容”
        public static final String MSG_CONTENT = "msg_content";
        //列“消息发送或接收状态”
        public static final String MSG_SEND_RECV = "msg_send_recv";
        //列“消息状态”
        public static final String MSG_STATUS = "msg_status";
        /**
         * _TOP names the column that holds TOP (1) or NOT_TOP (0); the underscore prefix keeps it
         * apart from the int constant TOP.
         */
        public static final String _TOP = "top";

        //会话置顶
        public static final int TOP = 1;
        /**
         * A row whose top column holds 0 is not pinned.
         */
        public static final int NOT_TOP = 0;

        //1v1会话
        public static final int TYPE_RCS = 0;

        //群聊会话
        public static final int TYPE_GROUP = 1;
        //联系人
        public static final int TYPE_GROUPTEAM = 2;
        //邮件
        public static final int TYPE_MAIL=3;
        //审批
        public static final int TYPE_APPROVE = 4;
        //短信
        public static final int TYPE_SMS = 5;
        //电话
        public static final int TYPE_TEL_CONF = 6;

        // 消息通知
        public static final int TYPE_NOTICE = 7;
    }


    /**
     * 群聊表常量
     */
    public static class GroupDbContants {
        //表名
        public static final String TABLE_NAME = "Group";

        //列“ID”
        public static final String ID = "_id";
        //列“是否保存”
        public static final String _SAVE ="save";
        //列“群号”
        public static final String GROUP_ID = "group_id";
        //列“主题”
        public static final String SUBJECT = "subject";
        //列“组长”
        public static final String CHAIRMAN = "chairman";
        //列“头像”
        public static final String PORTRAIT = "portrait";
        //列“成员”
        public static final String MEMBERS = "members";

        //保存
        public static final int SAVE = 1;

        //未保存
        public static final int NOT_SAVE = 0;
    }

    /**
     * 动态表常量
     */
    public static class DynamicDbContants {
        //表名
        public static final String TABLE_NAME = "Dynamic";
        //类型1文本
        public static final String CATEGORY_TEXT_STR = "text";
        /**
         * Each category has a string form and an int form, paired as text=0, audio=1, picture=2
         * and file=3; any mapping between the two forms must keep these pairs aligned.
         */
        public static final int CATEGORY_TEXT = 0;
        //类型2语音
        public static final String CATEGORY_AUDIO_STR = "audio";
        public static final int CATEGORY_AUDIO = 1;
        //类型3图片
        public static final String CATEGORY_PICTURE_STR = "picture";
        public static final int CATEGORY_PICTURE = 2;
        //类型4文件
        public static final String CATEGORY_FILE_STR = "file";
        /**
         * File is the highest category, at 3.
         */
        public static final int CATEGORY_FILE = 3;

        //发送中
        public static final int ACTION_SENDING =1;
        //发送成功
        public static final int ACTION_SENDED = 2;
        //发送
        public static final int ACTION_SEND = 0;
        //发送失败
        public static final int ACTION_SENDRS = 3;
        //发送者
        public static final int ACTION_SENDER = -1;

        //普通动态
        public static final int TYPE_NORMAL = 0;
        //任务动态
        public static final String SYSTEM_EDIT_CONTENT = "0";
        /**
         * With SYSTEM_EDIT_CONTENT ("0"), the task dynamic codes run "0" to "8" as digit strings
         * rather than ints, so compare them with equals() and not ==.
         */
        public static final String SYSTEM_ADD_DESCRIPTION = "1";
        public static final String SYSTEM_EDIT_DESCRIPTION = "2";
        public static final String SYSTEM_EDIT_MEMBER = "3";
        public static final String SYSTEM_EXIT_TASK = "4";
        public static final String SYSTEM_EDIT_DEADTIME = "5";
        public static final String SYSTEM_COMPLETE = "6";
        public static final String SYSTEM_ADD_DEADTIME = "7";
        /**
         * SYSTEM_ADD_ATTACHMENT is "8", the highest of the nine task codes.
         */
        public static final String SYSTEM_ADD_ATTACHMENT = "8";
        //系统动态
        public static final int TYPE_SYSTEM = 1;

        //所有动态已读
        public static final int READ_ALL = -1;
        //已读
        public static final int READ = 1;
        //未读
        public static final int READ_NOT = 0;

        //语音播放或未播放
        public static final int VOICE_READ = 1;
        /**
         * VOICE_READ_NOT is 0 and VOICE_READ is 1, the same 0/1 layout as READ_NOT and READ above.
         */
        public static final int VOICE_READ_NOT = 0;
    }

    /**
     * 消息一般常量
     */
    public static class MessageDbContants {
        //表名
        public static final String TABLE_NAME = "Message";

        // 列“ID”
        public static final String ID = "_id";
        // 列“消息会话id”
        public static final String CONVERSATION_ID = "conversation_id";
        //列“时间”
        public static final String TIME = "time";
        //列“语音是否播放”
        public static final String PLAY = "play";
        // 列“语音是否听到”
        public static final String READ = "read";
        //列“消息发送或接收者地址”
        public static final String ADDRESS = "address";
        //列“消息内容类型”
        public static final String CONTENT_TYPE = "content_type";
        //列“消息内容”
        public static final String CONTENT = "content";
        //列“缩略图url”
        public static final String THUMB_URL = "thumb_url";
        //列“中间件图url”
        public static final String MIDDLE_URL = "middle_url";
        //列“原图url”
        public static final String ORIGIN_URL = "origin_url";
        //列“图片或视频比例”
        public static final String SCALE = "scale";
        //列“语音消息时长”
        public static final String DURATION = "duration";
        //列“消息发送或接收状态”
        public static final String SEND_RECV = "send_recv";
        //列“消息状态”
        public static final String STATUS = "status";
        //列“相关联任务id”
        public static final String TASK = "task";
        // 消息id
        public static final String PACKET_ID = "packet_id";


        // 消息是否已读或未读 0 已读，1未读
        public static final int READED = 0;
        /**
         * The sense is reversed here: READED is 0 and UNREAD is 1, while DynamicDbContants has
         * READ as 1 and READ_NOT as 0. A read flag can't be copied between the two tables
         * unchanged.
         */
        public static final int UNREAD = 1;
        //消息发送或接收
        public static final int MSG_SEND = 0;
        /**
         * MSG_SEND (0) marks an outgoing message and MSG_RECV (1) an incoming one.
         */
        public static final int MSG_RECV = 1;
        //消息状态
        public static final int STATUS_READY = 0;
        /**
         * Statuses 1 to 3 cover the sending path (sending, sent, failed) and 4 to 6 the receiving
         * path. 0 is ready and -1 is a draft, so a check for 4 to 6 picks out every receive state.
         */
        public static final int STATUS_SENDING = 1;
        public static final int STATUS_SENT = 2;
        public static final int STATUS_SEND_FAIL = 3;
        public static final int STATUS_RECVING = 4;
        public static final int STATUS_RECVED = 5;
        public static final int STATUS_RECV_FAIL = 6;
        /**
         * STATUS_DRAFT is -1, the only negative status.
         */
        public static final int STATUS_DRAFT=-1;
        //关联任务
        public static final int IS_TASK = 1;
        /**
         * NOT_TASK (0) and IS_TASK (1) are the two values for whether a message is linked to a
         * task.
         */
        public static final int NOT_TASK = 0;
        //消息类型
        public static final int TYPE_TEXT = 0;
        /**
         * Content types run from 0 to 12 with no gaps; the constants after VOICE_UNPLAY add codes
         * outside that range.
         */
        public static final int TYPE_PIC = 1;
        public static final int TYPE_VOICE = 2;
        public static final int TYPE_VIDEO = 3;
        public static final int TYPE_NOTIFY = 4;
        public static final int TYPE_FILE = 5;
        public static final int TYPE_AUDIO = 6;
        public static final int TYPE_MAIL=7;
        public static final int TYPE_TEXT_AND_PIC = 8;                    //图文混排
        public static final int TYPE_ADMIN =9;
        public static final int TYPE_LOCATION = 10;
        public static final int TYPE_ATMSG = 11;
        /**
         * TYPE_RICH_TEXT is 12, the top of the gap-free range.
         */
        public static final int TYPE_RICH_TEXT = 12;

        //消息语音是否播放
        public static final int VOICE_PLAY = 0;
        /**
         * VOICE_PLAY is 0 and VOICE_UNPLAY is 1, the opposite order to DynamicDbContants, where
         * VOICE_READ is 1 and VOICE_READ_NOT is 0.
         */
        public static final int VOICE_UNPLAY = 1;

        /**
         * These types use negative values (-5, -4, -2) and large ones (100, 111), so they don't
         * overlap the 0 to 12 range above; -3 and -1 are not assigned to any content type.
         */
        public static final int TYPE_TEL_METTING = -5;      //电话会议
        public static final int TYPE_QFDX = -4;             //群发短信
        public static final int TYPE_JIMAO = -2;             //自适应邮件
        public static final int TYPE_VOIP = 100;             //语音消息
        /**
         * TYPE_UNKNOW is 111, above TYPE_VOIP's 100.
         */
        public static final int TYPE_UNKNOW = 111;
    }

    /**
     * 任务表常量
     */
    public static class TaskDbContants {
        //表名
        public static final String TABLE_NAME = "Task";

        //是否标记为星标任务
        public static final int CATEGORY_STAR = 1;
        //免打扰
        public static final int CATEGORY_MUTE = 2;
        // 完成标签
        public static final int CATEGORY_COMPLETE = 4;
    }

    /**
     * 企业表常量
     */
    public static class CorporationDbContants {
        /**
         * Corporation statuses are strings; STATUT_NORMAL holds "FREE", not "NORMAL", so compare
         * against the constant, not a literal built from its name.
         */
        public static final String STATUT_ACTIVE   = "ACTIVE";
        public static final String STATUT_EXPIRED  = "EXPIRED";
        public static final String STATUT_NORMAL   = "FREE";

        /**
         * TASK_COMPLETE_SIZE is an int count of 1000, unlike the three status strings beside it.
         */
        public static final int TASK_COMPLETE_SIZE = 1000;
    }

    /**
     * 联系人表常量
     */
    public static class ContactDbContants {
        /**
         * USER_STATE_EQTEAM is the string "128", not an int, so it has to be compared as text with
         * equals().
         */
        public static final String USER_STATE_EQTEAM = "128";
        /**
         * IS_MULTI uses camelCase "isMulti", unlike the snake_case column names below.
         */
        public static final String IS_MULTI         = "isMulti";
        public static final String TABLE_NAME       = "Contact";

        //列“联系人UID”
        public static final String UID          = "uid";
        //列“联系人姓名”
        public static final String NAME         = "name";
        //列“联系人所属组织”
        public static final String ORG_ID       = "org_id";
        //列“联系人所属组织名称”
        public static final String ORG_NAME     = "org_name";
        //列“用户在组织中的优先级”
        public static final String PRIORITY     = "priority";
        //列“联系人工作号码”
        public static final String TELE         = "tele";
        //列“联系人手机号码”
        public static final String PHONE        = "phone";
        //列“联系人短号”
        public static final String SHORT_PHONE  = "shortphone";
        //列“联系人邮箱地址”
        public static final String MAIL         = "mail";
        //列“联系人飞信帐号”
        public static final String IMACCT       = "imacct";
        //列“联系人职位”
        public static final String POSITION     = "position";
        //列“联系人头像”
        public static final String IMAGE        = "image";
        //列“联系人姓名拼音”
        public static final String PINYIN       = "pinyin";
        /**
         * PINYIN_HEAD names a second pinyin column, pinyin_head, kept beside pinyin.
         */
        public static final String PINYIN_HEAD  = "pinyin_head";

        //联系人职务
        public static final String DUTY         = "duty";
    }

    /**
     * 组织架构表常量
     */
    public static class OrganizationDbContants {
        /**
         * The org_id and priority spellings match ContactDbContants.ORG_ID and PRIORITY, so both
         * tables share those column names.
         */
        public static final String TABLE_NAME = "Organization";

        //列“组织ID”
        public static final String ORG_ID = "org_id";
        //列“组织名称”
        public static final String NAME = "name";
        //列“联系人在组织中的优先级”
        public static final String PRIORITY = "priority";
        //列“父组织ID”
        public static final String PARENT_ID = "parent_id";
    }

    /**
     * Holds two separate int ranges: request codes 100 to 106 and notification kinds 0 to 10.
     */
    public static class NotificationContants {
        /**
         * DEFAULT_CODE is -1, which lies outside both ranges below.
         */
        public static final int DEFAULT_CODE = -1;
        /**
         * NOTIFICATION_TYPE is a string key, "notification_type", unlike the int codes around it.
         */
        public static final String NOTIFICATION_TYPE = "notification_type";
        /**
         * Request codes rise by one from REQUEST_CODE_DEFAULT (100) to REQUEST_CODE_SYSTEM (106).
         */
        public static final int REQUEST_CODE_DEFAULT = 100;
        public static final int REQUEST_CODE_CONFERENCE =101;//电话会议
        public static final int REQUEST_CODE_TASKFLOW =102;//任务流
        public static final int REQUEST_CODE_MAIL =103;//邮件
        public static final int REQUEST_CODE_VOIP =104;//语音录音
        public static final int REQUEST_CODE_CHAT  = 105;
        public static final int REQUEST_CODE_SYSTEM  = 106;



        /**
         * Kinds run with no gaps from 0 (TASKFLOW) to 10 (CONF_ASSISANTT); a value outside 0 to 10
         * matches none of them.
         */
        public static final int TASKFLOW = 0;
        public static final int VIEWCHATLIST  = 1;
        public static final int STARTCHAT  = 2;
        public static final int STARTGROUPCHAT  = 3;
        public static final int ADMIN = 4;
        public static final int GROUPTEAM = 5;
        public static final int CONFERENCE  = 6;
        public static final int VOIP  = 7;
        public static final int SYSTEM =8;
        public static final int SIGN =9;
        public static final int CONF_ASSISANTT =10;

    }

    /**
     * In the Notification table, each column name starts with an underscore, and the int values
     * use 0 for on and 1 for off.
     */
    public static class Notification {
        public static String TABLE_NAME  = "Notification";
        public static final String _ID = "_id";
        public static final String _NOTIFY = "_notify";
        public static final String _NOTIFY_DETAIL = "_notify_detail";
        public static final String _ADDRESS = "_address";
        /**
         * NOTIFY is 0 and NOT_NOTIFY is 1, so the enabled state is the zero value; TOP and NOT_TOP
         * in the conversation table use the reverse.
         */
        public static final int NOTIFY = 0;
        public static final int NOT_NOTIFY = 1;
        /**
         * NOTIFY_DETAIL uses the same layout: 0 turns detail on and 1 turns it off.
         */
        public static final int NOTIFY_DETAIL = 0;
        public static final int NOT_NOTIFY_DETAIL = 1;

    }
}
