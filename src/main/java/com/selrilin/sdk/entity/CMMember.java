/*
 * Holds a member's id, nick and membership string. Equality and hashing use only the id, so list
 * and set lookups find a member whatever its nick or role.
 */
package com.selrilin.sdk.entity;

/**
 * A group member: user id, nick in the group and membership ("owner", "admin", "member").
 * Two members are equal when their ids are.
 */
public class CMMember {
    private String memberId;
    private String memberNick;
    private String memberShip;

    public CMMember(String memberId) {
        this(memberId, null);
    }

    public CMMember(String memberId, String memberNick) {
        this.memberId = memberId;
        this.memberNick = memberNick;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public void setMemberNick(String memberNick) {
        this.memberNick = memberNick;
    }

    public String getMemberShip() {
        return memberShip;
    }

    public void setMemberShip(String memberShip) {
        this.memberShip = memberShip;
    }

    @Override
    public boolean equals(Object o) {
        // Two null ids count as equal, and nick and membership are ignored, so contains or remove
        // on a list of members matches by id alone.
        return o instanceof CMMember && (memberId == null ? ((CMMember) o).memberId == null
                : memberId.equals(((CMMember) o).memberId));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0.
        return memberId == null ? 0 : memberId.hashCode();
    }
}
