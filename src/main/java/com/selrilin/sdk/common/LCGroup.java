/*
 * Wraps a GroupEntity and exposes its fields through getters and setters, turning the entity's
 * integer mute and quit flags into booleans. Every accessor except those for the member list reads
 * or writes the wrapped entity directly, so changes made here land in that entity. The member list
 * is held only in this object and is not copied into the entity.
 */
package com.selrilin.sdk.common;

import com.selrilin.sdk.database.entity.GroupEntity;

import java.util.List;

public class LCGroup {
    private GroupEntity groupEntity;
    private List<LCMember> memberList;

    public LCGroup(GroupEntity groupEntity) {
        // A null entity is replaced by a new GroupEntity, so the delegating accessors below do not
        // hit a null reference.
        this.groupEntity = groupEntity == null ? new GroupEntity() : groupEntity;
    }

    public LCGroup(String groupId, String groupName, boolean mute){
        groupEntity = new GroupEntity();
        groupEntity.setGroupId(groupId);
        groupEntity.setGroupName(groupName);
        // Flags are stored as 1 for true and 0 for false; getMute and getQuit treat only 1 as
        // true.
        groupEntity.setMute(mute? 1: 0);
    }

    /**
     * 设置群组ID
     *
     * @param groupId 组ID
     */
    public void setGroupId(String groupId) {
        groupEntity.setGroupId(groupId);
    }

    /**
     * 获取组ID
     *
     * @return 组ID
     */
    public String getGroupId() {
        return groupEntity.getGroupId();
    }

    /**
     * 设置群名称
     *
     * @param groupName 名称
     */
    public void setGroupName(String groupName) {
        groupEntity.setGroupName(groupName);
    }

    /**
     * 获取群名称
     *
     * @return 名称
     */
    public String getGroupName() {
        return groupEntity.getGroupName();
    }

    /**
     * 设置群成员数量
     *
     * @param memberCount 群成员数量
     */
    public void setMemberCount(int memberCount) {
        groupEntity.setMemberCount(memberCount);
    }

    /**
     * 获取群成员数量
     *
     * @return 群成员数量
     */
    public int getMemberCount() {
        return groupEntity.getMemberCount();
    }

    /**
     * 设置群创建时间
     *
     * @param createDate 创建时间
     */
    public void setCreateDate(long createDate) {
        groupEntity.setCreateDate(createDate);
    }

    /**
     * 获取群创建时间
     *
     * @return 时间
     */
    public long getCreateData() {
        return groupEntity.getCreateDate();
    }

    /**
     * 设置群修改时间
     *
     * @param modifiedDate 修改时间
     */
    public void setModifiedDate(long modifiedDate) {
        groupEntity.setModifyDate(modifiedDate);
    }

    /**
     * 获取群修改时间
     *
     * @return 时间
     */
    public long getModifiedDate() {
        return groupEntity.getModifyDate();
    }

    /**
     * 设置是否设置群免打扰
     *
     * @param isMute 是否设置群免打扰
     */
    public void setMute(boolean isMute) {
        groupEntity.setMute(isMute ? 1 : 0);
    }

    /**
     * 设置群成员列表
     */
    public void setMemberList(List<LCMember> memberList) {
        // The caller's list reference is kept as given, so later changes to that list show through
        // here; it stays null until this is called.
        this.memberList = memberList;
    }

    /**
     * 获取群成员列表
     */
    public List<LCMember> getMemberList() {
        return memberList;
    }

    public void setQuit(boolean isQuit){
        groupEntity.setQuit(isQuit? 1 : 0);
    }

    public boolean getQuit(){
        // Only a stored 1 reads as true; any other value, for example 2, reads as false.
        return groupEntity.getQuit() == 1 ? true : false;
    }

    /**
     * 设置群描述
     */
    public void setDesc(String desc) {
        groupEntity.setDesc(desc);
    }

    public String getDesc() {
        return groupEntity.getDesc();
    }

    public boolean getMute(){
        return groupEntity.getMute()==1? true: false;
    }

    @Override
    public String toString() {
        if (groupEntity != null) {
            // Builds a debug string from name, id, description (listed twice), both dates and the
            // raw integer quit and mute values.
            return "GroupName=" + groupEntity.getGroupName() + " groupId" + groupEntity.getGroupId() + " desc=" + groupEntity.getDesc()+ " createDate=" +groupEntity.getCreateDate() + " modifiedData"
                    +groupEntity.getModifyDate()+ " quit"+groupEntity.getQuit() + " mute" + groupEntity.getMute()+ " desc" + groupEntity.getDesc();
        }
        return null;
    }
}
