/*
 * Holds table names, column names, and coded integer and string values for the app's SQLite
 * tables, grouped in one nested class per table or topic. RcsOpenHelper splices the Message and
 * Conversation column names into its trigger SQL, so renaming a value there changes that SQL.
 * Several code sets reuse the same numbers with different meanings, so a value only means
 * something together with the group it came from.
 */
package com.evrerel.ercs.tech.db;

/**
 * 数据库常量类，记录表格结构
 */
public class DbConstants {


    /**
     * Request codes run 100 to 106 and type codes run 0 to 14, so the two sets never overlap and
     * DEFAULT_CODE (-1) lies outside both.
     */
    public static class NotificationContants {
        public static final String NOTIFICATION_TYPE = "notification_type";
        public static final int DEFAULT_CODE = -1;
        public static final int REQUEST_CODE_DEFAULT = 100;
        public static final int REQUEST_CODE_CONFERENCE = 101;
        public static final int REQUEST_CODE_TASKFLOW = 102;
        public static final int REQUEST_CODE_MAIL = 103;
        public static final int REQUEST_CODE_VOIP = 104;
        public static final int REQUEST_CODE_CHAT = 105;
        public static final int REQUEST_CODE_SYSTEM = 106;
        public static final int TASKFLOW = 0;
        public static final int VIEWCHATLIST = 1;
        public static final int STARTCHAT = 2;
        public static final int STARTGROUPCHAT = 3;

        public static final int ADMIN = 4;
        public static final int GROUPTEAM = 5;
        public static final int CONFERENCE = 6;
        public static final int VOIP = 7;
        public static final int SYSTEM = 8;
        public static final int SIGN = 9;
        public static final int CONF_ASSISANTT = 10;
        public static final int MOVE_MENT = 11;
        public static final int GONG_ZI_DAN = 12;
        public static final int WORKFLOW = 13;
        public static final int PUBACCOUNT = 14;

    }


    /**
     * 发送方小能量
     */
    public static class Notification {
        public static String TABLE_NAME = "Notification";
        /**
         * _NOTIFY holds NOTIFY (0) or NOT_NOTIFY (1), and _NOTIFY_DETAIL holds NOTIFY_DETAIL (0)
         * or NOT_NOTIFY_DETAIL (1); in both, zero is the notifying value, so an integer left at 0
         * reads as notify.
         */
        public static final String _ID = "_id";
        public static final String _NOTIFY = "_notify";
        public static final int NOTIFY = 0;
        public static final int NOT_NOTIFY = 1;
        public static final String _NOTIFY_DETAIL = "_notify_detail";
        public static final int NOTIFY_DETAIL = 0;
        public static final int NOT_NOTIFY_DETAIL = 1;
        public static final String _ADDRESS = "_address";
    }

    /**
     * 任务表
     */
    public static class TaskDbContants {
        public static final String TABLE_NAME = "Task";

        /**
         * Categories are distinct powers of two (1, 2 and 4), so they can be OR-ed into one int: 1
         * | 4 = 5 holds STAR and COMPLETE, and 5 & CATEGORY_MUTE is 0.
         */
        public static final int CATEGORY_STAR = 1;
        public static final int CATEGORY_MUTE = 2;
        public static final int CATEGORY_COMPLETE = 4;
    }

    /**
     * 任务动态表
     */
    public static class DynamicDbContants {
        public static final String TABLE_NAME = "Dynamic";

        /**
         * ACTION_SENDER is -1, below the 0 to 3 run of the other action codes, so a test such as
         * action >= ACTION_SEND leaves it out.
         */
        public static final int ACTION_SENDER = -1;
        public static final int ACTION_SEND = 0;
        public static final int ACTION_SENDING = 1;
        public static final int ACTION_SENDED = 2;
        public static final int ACTION_SENDRS = 3;

        public static final int READ_ALL = -1;
        public static final int READ_NOT = 0;
        public static final int READ = 1;

        public static final int VOICE_READ_NOT = 0;
        public static final int VOICE_READ = 1;

        /**
         * Each integer category has a string twin in the same order (0 text, 1 audio, 2 picture, 3
         * file), and a conversion between the two forms must keep that pairing.
         */
        public static final int CATEGORY_TEXT = 0;
        public static final int CATEGORY_AUDIO = 1;
        public static final int CATEGORY_PICTURE = 2;
        public static final int CATEGORY_FILE = 3;
        public static final String CATEGORY_TEXT_STR = "text";
        public static final String CATEGORY_AUDIO_STR = "audio";
        public static final String CATEGORY_PICTURE_STR = "picture";
        public static final String CATEGORY_FILE_STR = "file";

        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SYSTEM = 1;

        /**
         * These system codes are Strings, not ints, so they compare with equals(); they run "0" to
         * "8" in steps of one.
         */
        public static final String SYSTEM_EDIT_CONTENT = "0";//@%@ 修改了任务内容”%“
        public static final String SYSTEM_ADD_DESCRIPTION = "1";//@%@添加了任务描述”%“
        public static final String SYSTEM_EDIT_DESCRIPTION = "2";//@%@ 修改了任务描述”%“
        public static final String SYSTEM_EDIT_MEMBER = "3";//@%@ 调整了任务成员”%“
        public static final String SYSTEM_EXIT_TASK = "4";//@%@ 退出了任务
        public static final String SYSTEM_EDIT_DEADTIME = "5";//@%@ 更改了截止时间”%“
        public static final String SYSTEM_COMPLETE = "6";//@%@ 完成了该任务
        public static final String SYSTEM_ADD_DEADTIME = "7";//@%@ 添加了截止时间”%“
        public static final String SYSTEM_ADD_ATTACHMENT = "8";//@%@ 添加了一个名为“%”的附件
    }

    /**
     * 群组表
     */
    public static class GroupDbContants {
        public static final String TABLE_NAME = "Group";

        /**
         * ID names the "_id" column, the same name that the Conversation and Message groups use
         * for their ID, and GROUP_ID is a separate column.
         */
        public static final String ID = "_id";
        public static final String MEMBERS = "members";
        public static final String CHAIRMAN = "chairman";
        public static final String PORTRAIT = "portrait";
        public static final String SUBJECT = "subject";
        public static final String _SAVE = "save";
        public static final String GROUP_ID = "group_id";

        /**
         * The _SAVE column holds SAVE (1), NOT_SAVE (0) or NOTIN (2); a check for saved must
         * compare with SAVE, since NOTIN is nonzero too.
         */
        public static final int SAVE = 1;
        public static final int NOT_SAVE = 0;
        public static final int NOTIN = 2;
    }

    /**
     * 会话列表
     */
    public static class ConversationDbContants {
        public static final String TABLE_NAME = "Conversation";

        /**
         * RcsOpenHelper's insert trigger rewrites DATE, EDIT_DATE and the MSG_ columns from the
         * new message and recounts TOTAL_COUNT and UNREAD_COUNT, while its status trigger rewrites
         * MSG_STATUS.
         */
        public static final String ID = "_id";
        public static final String TYPE = "type";
        public static final String RECIPIENT_ADDRESS = "recipient_address";
        public static final String TOTAL_COUNT = "total_count";
        public static final String UNREAD_COUNT = "unread_count";
        public static final String DATE = "date";
        public static final String EDIT_DATE = "edit_date";
        public static final String MSG_CONTENT_TYPE = "msg_content_type";
        public static final String MSG_CONTENT = "msg_content";
        public static final String MSG_STATUS = "msg_status";
        public static final String MSG_SEND_RECV = "msg_send_recv";

        public static final String _TOP = "top";
        public static final int NOT_TOP = 0;
        public static final int TOP = 1;

        /**
         * Conversation types 0 to 8 are consecutive; MessageDbContants has its own TYPE_ codes
         * over the same numbers, so 7 is TYPE_NOTICE here but TYPE_MAIL there.
         */
        public static final int TYPE_RCS = 0;
        public static final int TYPE_GROUP = 1;
        public static final int TYPE_GROUPTEAM = 2;
        public static final int TYPE_MAIL = 3;
        public static final int TYPE_APPROVE = 4;
        public static final int TYPE_SMS = 5;
        public static final int TYPE_TEL_CONF = 6;
        public static final int TYPE_NOTICE = 7;
        public static final int TYPE_AIYUNDONG = 8;
    }

    /**
     * 消息表
     */
    public static class MessageDbContants {
        public static final String TABLE_NAME = "Message";

        /**
         * RcsOpenHelper splices these names into trigger SQL as new.<name> and Message.<name>, so
         * each one must match a real column of the Message table.
         */
        public static final String ID = "_id";
        public static final String CONVERSATION_ID = "conversation_id";
        public static final String ADDRESS = "address";
        public static final String TIME = "time";
        public static final String CONTENT_TYPE = "content_type";
        public static final String CONTENT = "content";
        public static final String STATUS = "status";
        public static final String SEND_RECV = "send_recv";
        public static final String PACKET_ID = "packet_id";
        /**
         * READ holds UNREAD (1) or READED (0), the opposite of what the name suggests: the insert
         * trigger counts read = 1 rows as unread, and zeroing a conversation's unread_count sets
         * its messages back to 0.
         */
        public static final String READ = "read";
        public static final String THUMB_URL = "thumb_url";
        public static final String TASK = "task";
        public static final String ORIGIN_URL = "origin_url";
        public static final String MIDDLE_URL = "middle_url";
        public static final String PLAY = "play";
        public static final String SCALE = "scale";
        public static final String DURATION = "duration";

        public static final int MSG_SEND = 0;
        public static final int MSG_RECV = 1;

        /**
         * Status codes 1 to 3 are named for sending and 4 to 6 for receiving; STATUS_DRAFT (-1)
         * and STATUS_READY (0) sit below both ranges.
         */
        public static final int STATUS_SENDING = 1;
        public static final int STATUS_SENT = 2;
        public static final int STATUS_SEND_FAIL = 3;
        public static final int STATUS_RECVING = 4;
        public static final int STATUS_RECVED = 5;
        public static final int STATUS_RECV_FAIL = 6;

        public static final int STATUS_DRAFT = -1;
        public static final int STATUS_READY = 0;

        /**
         * Types 0 to 12 are consecutive, the custom ones are negative (-2, -4, -5), and VOIP (100)
         * and UNKNOW (111) sit far above, so a check like type <= TYPE_RICH_TEXT keeps the
         * negative types but drops those two.
         */
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_PIC = 1;
        public static final int TYPE_VOICE = 2;
        public static final int TYPE_VIDEO = 3;
        public static final int TYPE_NOTIFY = 4;
        public static final int TYPE_FILE = 5;
        public static final int TYPE_AUDIO = 6;
        public static final int TYPE_MAIL = 7;
        public static final int TYPE_TEXT_AND_PIC = 8;
        public static final int TYPE_ADMIN = 9;
        public static final int TYPE_LOCATION = 10;
        public static final int TYPE_ATMSG = 11;//富文本@消息
        public static final int TYPE_RICH_TEXT = 12;//富文本消息
        public static final int TYPE_JIMAO = -2;
        public static final int TYPE_QFDX = -4;//群发短信类型 code 自定义
        public static final int TYPE_TEL_METTING = -5;//电话会议通知类型自定义
        public static final int TYPE_VOIP = 100;
        public static final int TYPE_UNKNOW = 111;

        /**
         * VOICE_PLAY is 0 and VOICE_UNPLAY is 1, while IS_TASK is 1 and NOT_TASK is 0, so compare
         * each flag with its own constant instead of treating nonzero as true.
         */
        public static final int VOICE_PLAY = 0;
        public static final int VOICE_UNPLAY = 1;

        public static final int UNREAD = 1;
        public static final int READED = 0;
        public static final int IS_TASK = 1;
        public static final int NOT_TASK = 0;
    }

    /**
     * 组织架构
     */
    public static class OrganizationDbContants {
        public static final String TABLE_NAME = "Organization";

        public static final String ORG_ID = "org_id";
        public static final String NAME = "name";
        public static final String PARENT_ID = "parent_id";
        public static final String PRIORITY = "priority";
    }

    /**
     * 联系人
     */
    public static class ContactDbContants {
        public static final String TABLE_NAME = "Contact";

        public static final String UID = "uid";
        public static final String ORG_ID = "org_id";
        public static final String PRIORITY = "priority";
        public static final String NAME = "name";
        public static final String PHONE = "phone";
        public static final String IMAGE = "image";
        public static final String MAIL = "mail";
        public static final String TELE = "tele";
        public static final String DUTY = "duty";
        public static final String ORG_NAME = "org_name";
        public static final String IMACCT = "imacct";
        public static final String PINYIN = "pinyin";
        public static final String IS_MULTI = "isMulti";
        public static final String PINYIN_HEAD = "pinyin_head";
        public static final String SHORT_PHONE = "shortphone";

        /**
         * Kept as the string "128" rather than an int, so comparisons are against text.
         */
        public static final String USER_STATE_EQTEAM = "128";
    }

    public static class CorporationDbContants {
        /**
         * STATUT_NORMAL's value is "FREE", not "NORMAL", so match stored status text through the
         * constant and never through its name.
         */
        public static final String STATUT_EXPIRED = "EXPIRED";
        public static final String STATUT_ACTIVE = "ACTIVE";
        public static final String STATUT_NORMAL = "FREE";

        public static final int TASK_COMPLETE_SIZE = 1000;
    }
}
