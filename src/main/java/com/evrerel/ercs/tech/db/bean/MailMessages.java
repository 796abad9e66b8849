/*
 * Represents one stored mail message as a Serializable bean whose boxed fields each start as null.
 * An object is filled in one of three ways: the all-field constructor, the empty constructor
 * followed by setters, or populateFromGetMessageCursor. That method copies a fixed set of columns
 * from the current row of an Android Cursor by position. Because columns are read by index, the
 * query that builds the cursor and this class must agree on column order.
 */
package com.evrerel.ercs.tech.db.bean;

import android.database.Cursor;

import java.io.Serializable;

/**
 * 邮件详情数据库对应实体类
 */
public class MailMessages implements Serializable {

	/**
	 * Pinned explicitly so that recompiling the class does not by itself change its serialization
	 * identity. With the same value, fields added later read back as null from older serialized
	 * data.
	 */
	private static final long serialVersionUID = 6065829453769461392L;

	/**
	 * Every field uses a wrapper type, so any getter can return null until the value is set; code
	 * that unboxes a result into an int or long must handle that case.
	 */
	private Integer id;
	private Integer deleted;
	private Integer folder_id;
	private String uid;
	private String subject;
	private Long date;
	private String flags;
	private String sender_list;
	private String to_list;
	private String cc_list;
	private String bcc_list;
	private String reply_to_list;
	private Integer attachment_count;
	private Long internal_date;
	private String message_id;
	private String preview;
	private String mime_type;
	private Integer normalized_subject_hash;
	private Integer empty;
	private Integer read;
	private Integer flagged;
	private Integer answered;
	private Integer forwarded;
	private Integer message_part_id;
	private String uuid;
	private String html_body;
	private Integer is_task;

	/**
	 * Assigns all 27 fields in declared order. Many neighbouring parameters share a type, such as
	 * the String address lists and the Integer flags, so a swapped argument still compiles and
	 * must be checked by position.
	 */
	public MailMessages(Integer id, Integer deleted, Integer folder_id, String uid, String subject, Long date,
			String flags, String sender_list, String to_list, String cc_list, String bcc_list, String reply_to_list,
			Integer attachment_count, Long internal_date, String message_id, String preview, String mime_type,
			Integer normalized_subject_hash, Integer empty, Integer read, Integer flagged, Integer answered,
			Integer forwarded, Integer message_part_id, String uuid, String html_body, Integer is_task) {
		this.id = id;
		this.deleted = deleted;
		this.folder_id = folder_id;
		this.uid = uid;
		this.subject = subject;
		this.date = date;
		this.flags = flags;
		this.sender_list = sender_list;
		this.to_list = to_list;
		this.cc_list = cc_list;
		this.bcc_list = bcc_list;
		this.reply_to_list = reply_to_list;
		this.attachment_count = attachment_count;
		this.internal_date = internal_date;
		this.message_id = message_id;
		this.preview = preview;
		this.mime_type = mime_type;
		this.normalized_subject_hash = normalized_subject_hash;
		this.empty = empty;
		this.read = read;
		this.flagged = flagged;
		this.answered = answered;
		this.forwarded = forwarded;
		this.message_part_id = message_part_id;
		this.uuid = uuid;
		this.html_body = html_body;
		this.is_task = is_task;
	}

	/**
	 * Leaves every field null; the object is meant to be filled afterwards by setters or by
	 * populateFromGetMessageCursor.
	 */
	public MailMessages() {
		super();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDeleted() {
		return deleted;
	}

	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}

	public Integer getFolder_id() {
		return folder_id;
	}

	public void setFolder_id(Integer folder_id) {
		this.folder_id = folder_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Long getDate() {
		return date;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public String getSender_list() {
		return sender_list;
	}

	public void setSender_list(String sender_list) {
		this.sender_list = sender_list;
	}

	public String getTo_list() {
		return to_list;
	}

	public void setTo_list(String to_list) {
		this.to_list = to_list;
	}

	public String getCc_list() {
		return cc_list;
	}

	public void setCc_list(String cc_list) {
		this.cc_list = cc_list;
	}

	public String getBcc_list() {
		return bcc_list;
	}

	public void setBcc_list(String bcc_list) {
		this.bcc_list = bcc_list;
	}

	public String getReply_to_list() {
		return reply_to_list;
	}

	public void setReply_to_list(String reply_to_list) {
		this.reply_to_list = reply_to_list;
	}

	public Integer getAttachment_count() {
		return attachment_count;
	}

	public void setAttachment_count(Integer attachment_count) {
		this.attachment_count = attachment_count;
	}

	public Long getInternal_date() {
		return internal_date;
	}

	public void setInternal_date(Long internal_date) {
		this.internal_date = internal_date;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public String getMime_type() {
		return mime_type;
	}

	public void setMime_type(String mime_type) {
		this.mime_type = mime_type;
	}

	public Integer getNormalized_subject_hash() {
		return normalized_subject_hash;
	}

	public void setNormalized_subject_hash(Integer normalized_subject_hash) {
		this.normalized_subject_hash = normalized_subject_hash;
	}

	public Integer getEmpty() {
		return empty;
	}

	public void setEmpty(Integer empty) {
		this.empty = empty;
	}

	public Integer getRead() {
		return read;
	}

	public void setRead(Integer read) {
		this.read = read;
	}

	public Integer getFlagged() {
		return flagged;
	}

	public void setFlagged(Integer flagged) {
		this.flagged = flagged;
	}

	public Integer getAnswered() {
		return answered;
	}

	public void setAnswered(Integer answered) {
		this.answered = answered;
	}

	public Integer getForwarded() {
		return forwarded;
	}

	public void setForwarded(Integer forwarded) {
		this.forwarded = forwarded;
	}

	public Integer getMessage_part_id() {
		return message_part_id;
	}

	public void setMessage_part_id(Integer message_part_id) {
		this.message_part_id = message_part_id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getHtml_body() {
		return html_body;
	}

	public void setHtml_body(String html_body) {
		this.html_body = html_body;
	}

	public Integer getIs_task() {
		return is_task;
	}

	public void setIs_task(Integer is_task) {
		this.is_task = is_task;
	}

	/**
	 * 按列索引从游标填充字段，主题和预览为空时置为空串
	 */
	public void populateFromGetMessageCursor(Cursor cursor) {
		// The cursor must already be positioned on a row. The query must place subject at 0,
		// sender list at 1, date at 2, uid at 3 and id at 5. Recipient lists go at 6 to 9,
		// attachment count at 10, internal date at 11 and preview at 14. The status flags go at 17
		// to 21, mime type at 23 and the task value at 24.
		String subject = cursor.getString(0);
		// A NULL subject becomes an empty string, so getSubject() returns "" rather than null
		// after this method; only subject and preview are normalized this way.
		subject = subject == null ? "" : subject;
		this.setSubject(subject);

		// Other string columns are stored exactly as returned, so a NULL sender, recipient list or
		// mime type leaves that field null.
		this.setSender_list(cursor.getString(1));
		this.setDate(cursor.getLong(2));
		// Internal date comes from column 11 although it is set between the date and uid reads;
		// each call reads an independent column, so the order of these setter calls has no effect.
		this.setInternal_date(cursor.getLong(11));
		this.setUid(cursor.getString(3));
		// Column indices 4, 12, 13, 15, 16 and 22 are never read. Folder_id, flags, message_id,
		// normalized_subject_hash, empty, message_part_id, uuid and html_body are not touched, so
		// they keep whatever value the object held before the call.
		this.setId(cursor.getInt(5));
		this.setTo_list(cursor.getString(6));
		this.setCc_list(cursor.getString(7));
		this.setBcc_list(cursor.getString(8));
		this.setReply_to_list(cursor.getString(9));
		this.setAttachment_count(cursor.getInt(10));

		// Example: a row whose column 14 is NULL leaves getPreview() returning "", so callers can
		// use the preview without a null check after this method.
		String preview = cursor.getString(14);
		preview = preview == null ? "" : preview;
		this.setPreview(preview);

		// The getInt results for the flag columns are autoboxed, so after this method these fields
		// are never null, unlike after the empty constructor.
		this.setDeleted(cursor.getInt(17));
		this.setRead(cursor.getInt(18));
		this.setFlagged(cursor.getInt(19));
		this.setAnswered(cursor.getInt(20));
		this.setForwarded(cursor.getInt(21));
		this.setMime_type(cursor.getString(23));
		this.setIs_task(cursor.getInt(24));
	}

}
