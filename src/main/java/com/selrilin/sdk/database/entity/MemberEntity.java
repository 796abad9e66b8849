/*
 * Plain holder for one member row, with a getter and setter per field and no logic; a member is
 * tied to its group only through the groupId string.
 */
package com.selrilin.sdk.database.entity;

/**
 * Group member row behind LCMember. memberShip holds an LCMember.MemberShip value.
 */
public class MemberEntity {
    private String memberId;
    private String memberNick;
    /**
     * Links this row to a GroupEntity by id; one object holds one groupId, so a user in two groups
     * needs two rows.
     */
    private String groupId;
    private long createDate;
    private long modifyDate;
    /**
     * An int flag like GroupEntity's mute; 0 until set.
     */
    private int mute;
    private int memberShip;

    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }
    public String getMemberNick() { return memberNick; }
    public void setMemberNick(String memberNick) { this.memberNick = memberNick; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
    public long getModifyDate() { return modifyDate; }
    public void setModifyDate(long modifyDate) { this.modifyDate = modifyDate; }
    public int getMute() { return mute; }
    public void setMute(int mute) { this.mute = mute; }
    public int getMemberShip() { return memberShip; }
    public void setMemberShip(int memberShip) { this.memberShip = memberShip; }
}
