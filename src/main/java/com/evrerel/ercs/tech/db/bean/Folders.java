/*
 * Holds one folder record: name, id, uuid, type, status and push state, the unread and flagged
 * counts, a visible limit, last_updated and last_pushed values, and class strings for poll, push,
 * display and notify. It is built either by the 17-argument constructor or through setters whose
 * underscore names mirror the fields. No member computes anything, and each getter returns exactly
 * what was last stored.
 */
package com.evrerel.ercs.tech.db.bean;

public class Folders{
	private String name;
	/**
	 * Integer, not Long, so the stored value must fit in 32 bits.
	 */
	private Integer last_updated;
	private Integer unread_count;
	private Integer visible_limit;
	private String status;
	private String push_state;
	private Integer last_pushed;
	private Integer flagged_count;
	private Integer integrate;
	private Integer top_group;
	private Integer id;
	private String poll_class;
	private String push_class;
	private String display_class;
	private String notify_class;
	private String uuid;
	private String type;
	
	/**
	 * The parameter order differs from the field order: id comes first, before name, while the id
	 * field is declared after top_group, so callers that pass arguments by position must follow
	 * this list and not the field list.
	 */
	public Folders(Integer id, String name, Integer last_updated,
			Integer unread_count,Integer visible_limit,String status, String push_state,
			Integer last_pushed, Integer flagged_count,Integer integrate,
			Integer top_group,String poll_class,String push_class,String display_class,
			String notify_class,String uuid,String type) {
		this.id = id;
		this.name = name;
		this.last_updated = last_updated;
		this.unread_count = unread_count;
		this.visible_limit = visible_limit;
		this.status = status;
		this.push_state = push_state;
		this.last_pushed = last_pushed;
		this.flagged_count = flagged_count;
		this.integrate = integrate;
		this.top_group = top_group;
		this.poll_class = poll_class;
		this.push_class = push_class;
		this.display_class = display_class;
		this.notify_class = notify_class;
		this.uuid = uuid;
		this.type = type;
	}
	
	/**
	 * Leaves every field null; the class has no primitive fields, so unset values read as null and
	 * never as 0.
	 */
	public Folders(){
		
	}

	/**
	 * Returns the boxed id, which stays null until the constructor or setId stores one, so
	 * unboxing the result into an int throws NullPointerException.
	 */
	public Integer getId() {
		return this.id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLast_updated() {
		return this.last_updated;
	}

	public void setLast_updated(Integer last_updated) {
		this.last_updated = last_updated;
	}
	
	public Integer getUnread_count() {
		return this.unread_count;
	}

	public void setUnread_count(Integer unread_count) {
		this.unread_count = unread_count;
	}
	
	public Integer getVisible_limit() {
		return this.visible_limit;
	}

	public void setVisible_limit(Integer visible_limit) {
		this.visible_limit = visible_limit;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPush_state() {
		return this.push_state;
	}

	public void setPush_state(String push_state) {
		this.push_state = push_state;
	}

	public Integer getLast_pushed() {
		return this.last_pushed;
	}

	public void setLast_pushed(Integer last_pushed) {
		this.last_pushed = last_pushed;
	}
	
	public Integer getFlagged_count() {
		return this.flagged_count;
	}

	public void setFlagged_count(Integer flagged_count) {
		this.flagged_count = flagged_count;
	}
	
	public Integer getIntegrate() {
		return this.integrate;
	}

	public void setIntegrate(Integer integrate) {
		this.integrate = integrate;
	}
	
	public Integer getTop_group() {
		return this.top_group;
	}

	public void setTop_group(Integer top_group) {
		this.top_group = top_group;
	}

	public String getPoll_class() {
		return this.poll_class;
	}

	public void setPoll_class(String poll_class) {
		this.poll_class = poll_class;
	}
	
	public String getPush_class() {
		return this.push_class;
	}

	public void setPush_class(String push_class) {
		this.push_class = push_class;
	}
	
	public String getDisplay_class() {
		return this.display_class;
	}

	public void setDisplay_class(String display_class) {
		this.display_class = display_class;
	}

	public String getNotify_class() {
		return this.notify_class;
	}

	public void setNotify_class(String notify_class) {
		this.notify_class = notify_class;
	}
	
	public String getUuid() {
		return this.uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
