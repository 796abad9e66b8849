/*
 * Holds one chat message row as a Serializable bean. It carries packet and conversation
 * identifiers, text content, type and status codes, direction, a time, image addresses at three
 * sizes, a media duration and a free-form extra string. Instances are filled through the
 * 22-argument constructor or through setters after the empty constructor, and are read back
 * through getters; toString renders the fields as text. Setting the read value also makes a
 * MyLogger call, so updating many messages through setRead makes one such call per message.
 */
package com.evrerel.ercs.tech.db.bean;

import com.evrerel.ercs.tech.log.MyLogger;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息数据库对应的实体类
 */
public class Message implements Serializable {

    /**
     * Pinned so that recompiling alone keeps previously serialized Message objects readable.
     */
    private static final long serialVersionUID = 4540886252032942480L;

    /**
     * Every field is a wrapper or reference type and starts as null after the empty constructor,
     * so getters may return null.
     */
    private Long id;
    private String packet_id; // 消息的ID
    private String atContacts; // @联系人
    private String conversation_id; // 会话ID
    private String content; // 消息 内容
    private Integer status; // 消息 状态
    private Integer content_type; // 消息 类型
    private Integer read;
    private Integer send_recv;// 自己发送还是接收
    private String address;
    private Date time;
    private String scale; // 图片尺寸
    private String thumb_url; // 图片 缩略图
    private String middle_url; // 图片 中等图
    private String origin_url; // 图片 原始图
    private String duration; // 时长
    private String title; // 标题
    private Integer play; // 是否播放
    private Integer task;
    private Long jimaoId;
    private Long guid;
    private String extra; // 扩展字段

    /**
     * Takes all 22 fields in declaration order. Several adjacent parameters share a type, such as
     * the three image addresses and the Integer codes, so a misplaced argument compiles and only
     * shows up as wrong data.
     */
    public Message(Long id, String packet_id, String atContacts, String conversation_id, String content,
            Integer status, Integer content_type, Integer read, Integer send_recv, String address, Date time,
            String scale, String thumb_url, String middle_url, String origin_url, String duration, String title,
            Integer play, Integer task, Long jimaoId, Long guid, String extra) {
        this.id = id;
        this.packet_id = packet_id;
        this.atContacts = atContacts;
        this.conversation_id = conversation_id;
        this.content = content;
        this.status = status;
        this.content_type = content_type;
        this.read = read;
        this.send_recv = send_recv;
        this.address = address;
        this.time = time;
        this.scale = scale;
        this.thumb_url = thumb_url;
        this.middle_url = middle_url;
        this.origin_url = origin_url;
        this.duration = duration;
        this.title = title;
        this.play = play;
        this.task = task;
        this.jimaoId = jimaoId;
        this.guid = guid;
        this.extra = extra;
    }

    public Message() {
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(String packet_id) {
        this.packet_id = packet_id;
    }

    public String getAtContacts() {
        return atContacts;
    }

    public void setAtContacts(String atContacts) {
        this.atContacts = atContacts;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getContent_type() {
        return content_type;
    }

    public void setContent_type(Integer content_type) {
        this.content_type = content_type;
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        // Each call, even one with an unchanged value, passes the fixed text "setMsgRead" to the
        // logger obtained with an empty name before the value is stored.
        MyLogger.getLogger("").e("setMsgRead");
        this.read = read;
    }

    public Integer getSend_recv() {
        return send_recv;
    }

    public void setSend_recv(Integer send_recv) {
        this.send_recv = send_recv;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the returned object changes this
     * message's time.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getMiddle_url() {
        return middle_url;
    }

    public void setMiddle_url(String middle_url) {
        this.middle_url = middle_url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPlay() {
        return play;
    }

    public void setPlay(Integer play) {
        this.play = play;
    }

    public Integer getTask() {
        return task;
    }

    public void setTask(Integer task) {
        this.task = task;
    }

    public Long getJimaoId() {
        return jimaoId;
    }

    public void setJimaoId(Long jimaoId) {
        this.jimaoId = jimaoId;
    }

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other values appear bare. A null content
        // prints as content='null', while a null status prints as status=null. The extra field is
        // not part of the output.
        return "Message{" + "id=" + id + ", packet_id='" + packet_id + '\'' + ", atContacts='" + atContacts + '\''
                + ", conversation_id='" + conversation_id + '\'' + ", content='" + content + '\'' + ", status="
                + status + ", content_type=" + content_type + ", read=" + read + ", send_recv=" + send_recv
                + ", address='" + address + '\'' + ", time=" + time + ", scale='" + scale + '\'' + ", thumb_url='"
                + thumb_url + '\'' + ", middle_url='" + middle_url + '\'' + ", origin_url='" + origin_url + '\''
                + ", duration='" + duration + '\'' + ", title='" + title + '\'' + ", play=" + play + ", task=" + task
                + ", jimaoId=" + jimaoId + ", guid=" + guid + '}';
    }

}
