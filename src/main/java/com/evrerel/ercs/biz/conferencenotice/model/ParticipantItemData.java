/*
 * Tree-list item for conference participants. It adds three type codes for confirmed, on-leave and
 * unconfirmed members, and passes every constructor argument to ItemData unchanged.
 */
package com.evrerel.ercs.biz.conferencenotice.model;

import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;

import java.util.List;

public class ParticipantItemData extends ItemData {
    /**
     * 已确认参会的成员
     */
    public static final int ITEM_TYPE_CONFIRMED = 2;

    /**
     * 已请假的成员
     */
    public static final int ITEM_TYPE_LEAVE = 3;

    /**
     * 未确认的成员
     */
    public static final int ITEM_TYPE_NOT_CONFIRMED = 4;

    public ParticipantItemData(int type, String text, String path, String uuid, int treeDepth, List<ItemData> children) {
        super(type, text, path, uuid, treeDepth, children);
    }
}
