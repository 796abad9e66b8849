/*
 * Mutable record of one group membership. It is joined by the strings groupId and memberId rather
 * than by the Long id, and it carries a nickname and two Integer codes.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 群成员
 */
public class GroupMember {

    private Long id;
    private String groupId;
    private String memberId;
    private String memberNick;
    /**
     * memberShip and mute are raw nullable Integers with no values or checks defined here. Their
     * bean property names follow the accessors as memberShip and mute.
     */
    private Integer memberShip;
    private Integer mute;

    public GroupMember() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public Integer getMemberShip() {
        return memberShip;
    }

    public void setMemberShip(Integer memberShip) {
        this.memberShip = memberShip;
    }

    public Integer getMute() {
        return mute;
    }

    public void setMute(Integer mute) {
        this.mute = mute;
    }

}
