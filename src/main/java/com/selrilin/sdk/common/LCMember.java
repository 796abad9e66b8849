/*
 * Wraps a MemberEntity record for one group member and exposes it through typed accessors. Every
 * getter and setter reads or writes that single backing entity, so a member built from an existing
 * entity shares it, and changes made here appear in that entity directly. Stored ints are turned
 * into richer types on the way out: a stored mute value of 1 becomes true, and the membership
 * number becomes a MemberShip constant through getNumber.
 */
package com.selrilin.sdk.common;

import com.selrilin.sdk.database.entity.MemberEntity;

/**
 * LittleCLCMember 对象，对应一个群成员。
 * 群组创建者称为Owner，群组管理员称为Admin，普通成员称为Member。
 * 群组创建者权限大于群组管理员，群组管理员权限大于普通成员。
 */
public class LCMember {
    /**
     * Backing store for every accessor. The no-argument constructor fills it with a fresh entity
     * and the other constructor stores whatever it is given, so a null stored here makes each
     * accessor throw NullPointerException.
     */
    private MemberEntity memberEntity;

    public LCMember() {
        memberEntity = new MemberEntity();
    }

    public LCMember(MemberEntity entity) {
        this.memberEntity = entity;
    }

    /**
     * 获取群成员username
     *
     * @return 群成员username
     */
    public String getMemberUserName() {
        // The username is kept in the entity's memberId field, and setMemberUserName writes to the
        // same field.
        return memberEntity.getMemberId();
    }

    /**
     * 设置群成员username
     *
     * @param memberId 群成员username
     */
    public void setMemberUserName(String memberId) {
        memberEntity.setMemberId(memberId);
    }

    /**
     * 获取群成员昵称
     *
     * @return 群成员昵称
     */
    public String getMemberNick() {
        return memberEntity.getMemberNick();
    }

    /**
     * 设置群成员昵称
     *
     * @param memberNick 群成员昵称
     */
    public void setMemberNick(String memberNick) {
        memberEntity.setMemberNick(memberNick);
    }

    /**
     * 设置群组ID
     */
    public void setGroupId(String groupId) {
        memberEntity.setGroupId(groupId);
    }

    /**
     * 获取群组ID
     */
    public String getGroupId() {
        return memberEntity.getGroupId();
    }

    /**
     * 设置群成员创建时间
     *
     * @param createDate long型Date
     */
    public void setCreateDate(long createDate) {
        memberEntity.setCreateDate(createDate);
    }

    /**
     * 获取群成员创建时间
     *
     * @return 群成员创建时间
     */
    public long getCreateDate() {
        return memberEntity.getCreateDate();
    }

    /**
     * 设置群成员最后一次修改时间
     *
     * @param modified long型Date
     */
    public void setModifiedDate(long modified) {
        memberEntity.setModifyDate(modified);
    }

    /**
     * 获取群成员最后一次修改时间
     *
     * @return 群成员最后一次修改时间
     */
    public long getModifiedDate() {
        return memberEntity.getModifyDate();
    }

    /**
     * 设置群成员是否静言
     *
     * @param isSilent true是被禁言,false为不被禁言
     */
    public void setMute(boolean isSilent) {
        // Stored as 1 for muted and 0 otherwise.
        memberEntity.setMute(isSilent ? 1 : 0);
    }

    /**
     * 获取群成员静言状态
     */
    public boolean getMute() {
        // Only a stored 1 reads as muted; 0 or any other number gives false.
        return memberEntity.getMute() == 1 ? true : false;
    }

    /**
     * 获取群成员级别
     *
     * @return MemberShip
     */
    public MemberShip getMemberShip() {
        // Returns null when the stored number is not 0, 1 or 2, for example a stored 5.
        return MemberShip.getNumber(memberEntity.getMemberShip());
    }

    /**
     * 设置群成员级别
     *
     * @param memberShip int型，0-群组所有者，1-管理员，2-普通成员
     */
    public void setMemberShip(int memberShip) {
        // The int is stored without a range check, so a value such as 7 is kept and later read
        // back as null by getMemberShip.
        memberEntity.setMemberShip(memberShip);
    }

    @Override
    public String toString() {

        // A null membership prints as "null" through string concatenation instead of throwing.
        return "MemberUserName=" + getMemberUserName() + " memberNick=" + getMemberNick() + " memberShip=" + getMemberShip() + " mute="
                + getMute() + " createDate=" + getCreateDate() + " modifyDate=" + getModifiedDate();
    }

    /**
     * 群成员类型：群主-创建者；管理员-管理群成员；成员-普通成员。
     */
    public enum MemberShip {
        /**
         * 群主-创建者0、管理员-1、成员-2
         */
        Owner(0), Admin(1), Member(2);

        /**
         * The initializer is always overwritten by the constructor, since every constant passes
         * its own value.
         */
        private int value = 2;

        MemberShip(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Looks up by the explicit number, not by ordinal; unknown numbers fall through to default
         * and yield null.
         */
        public static MemberShip getNumber(int number) {
            MemberShip result = null;
            switch (number) {
                case 0:
                    result = MemberShip.Owner;
                    break;
                case 1:
                    result = MemberShip.Admin;
                    break;
                case 2:
                    result = MemberShip.Member;
                    break;
                default:
                    break;
            }
            return result;
        }
    }
}
