/*
 * Holds one group row as plain fields, with a getter and setter for each and no logic, so every
 * value is whatever a caller last set and the numeric fields are 0 until then.
 */
package com.selrilin.sdk.database.entity;

/**
 * Group row behind LCGroup. mute and quit are 0 or 1.
 */
public class GroupEntity {
    private String groupId;
    private String groupName;
    private String desc;
    /**
     * A stored count, not one derived from member rows; nothing here keeps it in step with the
     * members.
     */
    private int memberCount;
    private long createDate;
    private long modifyDate;
    /**
     * An int flag rather than a boolean, to match the stored column; 0 on a new object.
     */
    private int mute;
    private int quit;

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
    public long getModifyDate() { return modifyDate; }
    public void setModifyDate(long modifyDate) { this.modifyDate = modifyDate; }
    public int getMute() { return mute; }
    public void setMute(int mute) { this.mute = mute; }
    public int getQuit() { return quit; }
    public void setQuit(int quit) { this.quit = quit; }
}
