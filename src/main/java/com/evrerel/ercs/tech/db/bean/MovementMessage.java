/*
 * Holds one sport-related message: sender, conversation, company, update type, vote type, step
 * count, rank and a timestamp. It also provides string constants naming the matching storage
 * columns. Apart from the boxed id, every field is a public primitive, so values can be read or
 * written directly, through the getters, or through paired primitive and boxed setters. The class
 * does not implement Serializable.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 运动消息实体类
 */
public class MovementMessage {

    /**
     * The only field that can be null; it stays null after the empty constructor until setId is
     * called.
     */
    private Long id;

    public long user_id; // 用户id
    public long conv_id; // 会话ID
    public long corp_id; // 企业id
    /**
     * This and voteType start at -1 rather than Java's default 0, so an object from the empty
     * constructor reports -1 for both until they are assigned; the full constructor overwrites
     * them.
     */
    public int sportUpdateType = -1;    // 运动消息更新类型
    public int steps;              // 步数
    public int rank;                // 排名
    public long guid;
    public long handles_id;
    public long timestamp;           // 消息的时间戳
    public int voteType = -1;             // 投票类型

    // 字段名
    public static final String USER_ID = "user_id";
    /**
     * Constant values do not always match field names: SPORT_UPDATE_TYPE is "msg_type", HANDLER_ID
     * is "handler_id" for the handles_id field, and TIME_STAMP is "time_stamp". No constant exists
     * for conv_id or id.
     */
    public static final String CORP_ID = "corp_id";
    public static final String GUID = "guid";
    public static final String HANDLER_ID = "handler_id";
    public static final String TIME_STAMP = "time_stamp";
    public static final String SPORT_UPDATE_TYPE = "msg_type";
    public static final String STEPS = "steps";
    public static final String RANK = "rank";
    public static final String VOTE_TYPE = "vote_type";

    public MovementMessage() {
    }

    public MovementMessage(Long id, long user_id, long conv_id, long corp_id, int sportUpdateType, int steps, int rank,
                           long guid, long handles_id, long timestamp,
                           int voteType) {
        this.id = id;
        this.user_id = user_id;
        this.conv_id = conv_id;
        this.corp_id = corp_id;
        this.sportUpdateType = sportUpdateType;
        this.steps = steps;
        this.rank = rank;
        this.guid = guid;
        this.handles_id = handles_id;
        this.timestamp = timestamp;
        this.voteType = voteType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxes the primitive field, so the result is never null; getGuid and getHandles_id behave the
     * same way.
     */
    public Long getUser_id() {
        return user_id;
    }

    /**
     * Boxed setters such as this one unbox their argument into a primitive field, so passing null
     * throws NullPointerException; the primitive overloads further down take the same values
     * without that risk.
     */
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public long getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(long corp_id) {
        this.corp_id = corp_id;
    }

    public int getSportUpdateType() {
        return sportUpdateType;
    }

    public void setSportUpdateType(int sportUpdateType) {
        this.sportUpdateType = sportUpdateType;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public Long getHandles_id() {
        return handles_id;
    }

    public void setHandles_id(Long handles_id) {
        this.handles_id = handles_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public long getConv_id() {
        return conv_id;
    }

    public void setConv_id(long conv_id) {
        this.conv_id = conv_id;
    }

    /**
     * A long argument is boxed into the Long id. A literal null cannot convert to long, so
     * setId(null) resolves to the Long overload and clears the id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public void setHandles_id(long handles_id) {
        this.handles_id = handles_id;
    }

    public void setConv_id(Long conv_id) {
        this.conv_id = conv_id;
    }

    public void setCorp_id(Long corp_id) {
        this.corp_id = corp_id;
    }

    public void setSportUpdateType(Integer sportUpdateType) {
        this.sportUpdateType = sportUpdateType;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVoteType(Integer voteType) {
        this.voteType = voteType;
    }
}
