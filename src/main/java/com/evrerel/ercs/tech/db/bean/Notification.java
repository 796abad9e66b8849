/*
 * Holds one notification setting row: an id, an address and two Integer values, all nullable and
 * all null after the empty constructor.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 通知详情数据库对应实体类
 */
public class Notification {

	private Long id;
	private String _address;
	private Integer _notify;
	private Integer _notify_detail;

	/**
	 * Stores the four values as given with no checks, so null arguments remain null.
	 */
	public Notification(Long id, String _address, Integer _notify,
			Integer _notify_detail) {
		this.id = id;
		this._address = _address;
		this._notify = _notify;
		this._notify_detail = _notify_detail;
	}

	public Notification() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String get_address() {
		return _address;
	}

	public void set_address(String _address) {
		this._address = _address;
	}

	public Integer get_notify() {
		return _notify;
	}

	public void set_notify(Integer _notify) {
		this._notify = _notify;
	}

	public Integer get_notify_detail() {
		return _notify_detail;
	}

	public void set_notify_detail(Integer _notify_detail) {
		this._notify_detail = _notify_detail;
	}

}
