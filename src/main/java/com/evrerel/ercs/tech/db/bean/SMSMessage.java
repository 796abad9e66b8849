/*
 * Holds one short message row as a Serializable bean with conversation and message ids, content,
 * creation and send times, a status, a receivers string and a display flag. The flag can be read
 * or written through two accessor pairs that share one field.
 */
package com.evrerel.ercs.tech.db.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 存储短信，对应数据库内容
 */
public class SMSMessage implements Serializable {

	/**
	 * Pinned so that rebuilding the class does not alone change its serialization identity.
	 */
	private static final long serialVersionUID = 5686331295471822464L;
	private Long id;
	private Long conv_id; // 会话ID
	private Integer message_id;
	private String content; // 消息 内容
	private Date create_time; // 消息 创建时间
	private Integer status; // 消息 状态
	private Date send_time;// 发送时间
	private String recievers;// 接收者
	/**
	 * Package-private and false by default; it is not transient, so it is serialized with the
	 * other fields.
	 */
	boolean isShowSendTime = false;
	public SMSMessage() {

	}

	public SMSMessage(Long id, Long conv_id, Integer message_id,
			String content, Date create_time, Integer status, Date send_time,
			String recievers, boolean isShowSendTime) {
		this.id = id;
		this.conv_id = conv_id;
		this.message_id = message_id;
		this.content = content;
		this.create_time = create_time;
		this.status = status;
		this.send_time = send_time;
		this.recievers = recievers;
		this.isShowSendTime = isShowSendTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getConv_id() {
		return conv_id;
	}

	public void setConv_id(Long conv_id) {
		this.conv_id = conv_id;
	}

	public Integer getMessage_id() {
		return message_id;
	}

	public void setMessage_id(Integer message_id) {
		this.message_id = message_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Returns the stored Date itself, so changing the returned object changes this message's send
	 * time.
	 */
	public Date getSend_time() {
		return send_time;
	}

	public void setSend_time(Date send_time) {
		this.send_time = send_time;
	}

	public String getRecievers() {
		return recievers;
	}

	public void setRecievers(String recievers) {
		this.recievers = recievers;
	}

	/**
	 * Both isShowSendTime/setShowSendTime and getIsShowSendTime/setIsShowSendTime use this same
	 * field, so a value set through one pair is seen by the other.
	 */
	public boolean isShowSendTime() {
		return isShowSendTime;
	}

	public void setShowSendTime(boolean isShowSendTime) {
		this.isShowSendTime = isShowSendTime;
	}
	public boolean getIsShowSendTime() {
		return isShowSendTime;
	}
	public void setIsShowSendTime(boolean isShowSendTime) {
		this.isShowSendTime = isShowSendTime;
	}
}
