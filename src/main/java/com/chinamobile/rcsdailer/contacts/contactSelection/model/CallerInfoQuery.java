/*
 * Mutable holder for one grouped call-log entry. It stores the caller's contact, name and number
 * labels, the call time and duration, and counters for total calls and missed calls.
 */
package com.chinamobile.rcsdailer.contacts.contactSelection.model;

import android.text.TextUtils;

import com.chinamobile.rcsdailer.contacts.model.Contact;

public class CallerInfoQuery {
	private Contact contact;
	private String name;
	private int callerId;
	private int type;
	private int numberType;
	private String numberLabel;
	/**
	 * 通话的最后时间
	 */
	private long mDate;
	/**
	 * 是否继续累计未接来电次数
	 */
	private boolean isLast = true;
	/**
	 * 通话类型
	 */
	private int mCallType;
	/**
	 * 一个联系人的通话次数
	 */
	private int mCount = 1;
	/**
	 * 未接来电
	 */
	private int mLastMissedCount = 1;
	/**
	 * 通话持续时长
	 */
	private long mDuration;

	/**
	 * 当前分组的日期
	 */
	private long categoryDate = -1;

	/**
	 * Stays at -1 until setCategoryDate is called.
	 */
	public long getCategoryDate() {
		return categoryDate;
	}

	public void setCategoryDate(long date) {
		this.categoryDate = date;
	}

	public int getCallerId() {
		return callerId;
	}

	public void setCallerId(int callerId) {
		this.callerId = callerId;
	}

	/**
	 * Returns the field written by setCallType. mCallType is separate and has its own
	 * getmCallType/setmCallType pair.
	 */
	public int getCallType() {
		return type;
	}

	public void setCallType(int type) {
		this.type = type;
	}

	public long getDuration() {
		return mDuration;
	}

	public void setDuration(long mDuration) {
		this.mDuration = mDuration;
	}

	public long getDate() {
		return mDate;
	}

	public void setDate(long date) {
		this.mDate = date;
	}

	public int getCount() {
		return mCount;
	}

	/**
	 * Adds one rather than setting a value. The count starts at 1, so two calls here make it 3.
	 */
	public void setCount() {
		this.mCount += 1;
	}

	/**
	 * Adds one only while the mark from setLastMissedMark is true. Once the mark is set false,
	 * further calls leave the count unchanged.
	 */
	public void setLastMissedCount() {
		if (isLast) {
			this.mLastMissedCount += 1;
		}
	}

	public void setLastMissedMark(boolean isLast) {
		this.isLast = isLast;
	}

	public int getLastMissedCount() {
		return mLastMissedCount;
	}

	/**
	 * Resolves the contact through Contact.get. getNumber dereferences the result, so this must
	 * run before getNumber.
	 */
	public void setNumber(String number) {
		this.contact = Contact.get(number);
	}

	/**
	 * An empty contact number is reported as "-2".
	 */
	public String getNumber() {
		return TextUtils.isEmpty(contact.getNumber()) ? "-2" : contact.getNumber();
	}

	public Contact getContact() {
		return contact;
	}

	public int getNumberType() {
		return numberType;
	}

	public void setNumberType(int mNumberType) {
		this.numberType = mNumberType;
	}

	public String getNumberLabel() {
		return numberLabel;
	}

	public void setNumberLabel(String numberLabel) {
		this.numberLabel = numberLabel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getmCallType() {
		return mCallType;
	}

	public void setmCallType(int mCallType) {
		this.mCallType = mCallType;
	}

}
