/*
 * Holds one phone-conference record: conference id and name, a recipient address, start, end and
 * duration times, integer type, direction and status codes, a host and a members String. It is a
 * plain Serializable bean with no logic, so no field is checked or derived from another.
 */
package com.evrerel.ercs.yqx.app.db.bean;

/**
 * 电话会议记录
 */
public class TeleConf implements java.io.Serializable {

    private String conf_id;
    private String recipient_address;
    private String conf_name;
    private Long start_time;
    private Long end_time;
    /**
     * Stored separately rather than computed from start_time and end_time. Nothing here keeps it
     * equal to their difference, so a caller that changes either time must update this as well.
     */
    private Long conf_duration_time;
    /**
     * Boxed Integer codes: null means unset and is distinct from any code value, and unboxing a
     * null one throws.
     */
    private Integer type;
    private Integer in_out;
    private Integer status;
    private String host;
    private String members;

    public TeleConf() {
    }

    public String getConf_id() {
        return conf_id;
    }

    public void setConf_id(String conf_id) {
        this.conf_id = conf_id;
    }

    public String getRecipient_address() {
        return recipient_address;
    }

    public void setRecipient_address(String recipient_address) {
        this.recipient_address = recipient_address;
    }

    public String getConf_name() {
        return conf_name;
    }

    public void setConf_name(String conf_name) {
        this.conf_name = conf_name;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Long getConf_duration_time() {
        return conf_duration_time;
    }

    public void setConf_duration_time(Long conf_duration_time) {
        this.conf_duration_time = conf_duration_time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIn_out() {
        return in_out;
    }

    public void setIn_out(Integer in_out) {
        this.in_out = in_out;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

}
