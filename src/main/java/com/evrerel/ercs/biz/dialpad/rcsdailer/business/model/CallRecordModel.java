/*
 * Holds one call log entry, filled either field by field through the public fields or all at once
 * by the seven-argument constructor. It is passed between screens as a Serializable. checked is
 * the only private field and the one value meant to change while the list is on screen.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.business.model;

import java.io.Serializable;

/**
 * One call log row as the call record screens list it. type is the platform's call type
 * (incoming, outgoing, missed); callType the RCS kind of MultiCallLog (-1 for an ordinary call).
 * date and duration are kept as the provider's text.
 */
public class CallRecordModel implements Serializable {
    /**
     * A fixed version keeps serialized instances readable as long as the field set stays the same.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public int type;
    /**
     * The seven-argument constructor leaves this default in place, so a record is marked as an RCS
     * kind only when code assigns callType afterwards.
     */
    public int callType = MultiCallLog.TYPE_CALLOG_COMMON_CALL;
    public String phonenum;
    public String date;
    public String duration;
    public String displayName;
    private boolean checked;

    public CallRecordModel() {
    }

    public CallRecordModel(int id, String duration, String date, int type, String phonenum, String displayName,
            boolean checked) {
        this.id = id;
        this.duration = duration;
        this.date = date;
        this.type = type;
        this.phonenum = phonenum;
        this.displayName = displayName;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getDate() {
        return date;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Whether the record is ticked for bulk delete. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
