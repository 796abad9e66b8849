/*
 * Holds column-name strings for two older tables, one nested class per table, so that code reading
 * old data spells each column the same way.
 */
package com.evrerel.ercs.yqx.app.db;

public class DataBaseOldConstant {

    /**
     * 几猫
     */
    public static class JiMao {

        /**
         * Each value is the lowercase snake_case column name in the JiMao table.
         */
        public static final String JID        = "jid";
        public static final String CORP_ID    = "corp_id";
        public static final String CREATOR_ID = "creator_id";
        public static final String CONTENT    = "content";
        public static final String CREATE_TIME = "create_time";
        public static final String UNREAD_MEMBERS = "unread_members";
        public static final String READ_MEMBERS = "read_members";
        public static final String TYPE = "type";
        public static final String DURATION = "duration";
        public static final String ACTION = "action";
        public static final String CHAT_TYPE = "chat_type";
    }
    /**
     * 消息
     */
    public static class Message {
        /**
         * Message lists just two columns here, subtitle and url.
         */
        public static final String SUBTITLE = "subtitle";
        public static final String URL = "url";
    }

}
