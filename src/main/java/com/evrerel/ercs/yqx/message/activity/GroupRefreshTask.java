/*
 * Runs on a worker thread and fetches a group's name and member list from the server. It compares
 * them with the group held by ChatDetailActivity, and on any difference writes that group to the
 * local database and posts a GroupOperateEvent to the EventBus. The activity's onEventMainThread
 * then reloads the group and updates the name label or the member grid.
 */
package com.evrerel.ercs.yqx.message.activity;

import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.yqx.app.event.message.GroupOperateEvent;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.selrilin.sdk.entity.CMMember;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.yqx.message.manager.GroupManager;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;


/**
 * 从服务器同步群名称、群成员和群主，有变化时写库并通知界面
 */
class GroupRefreshTask implements Runnable{

    /**
     * The screen whose group field this worker thread reads and modifies directly.
     */
    final ChatDetailActivity activity;

    GroupRefreshTask(ChatDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        boolean isChange = false;

        String subject = null;

        ArrayList<CMMember> members = null;

        CMMember owner = null;

        // An LCException from either call leaves the later values null, so nothing below changes.
        try {
            subject = LCClient.getInstance().groupManager().getGroupInfoFromServer(activity.group.getGroup_id()).getGroupName();
            members = new ArrayList<>(GroupManager.getGroupMembersFromServer(activity.group.getGroup_id()));
            for (CMMember member : members) {
                // If several members carry "owner", the last one wins.
                if ("owner".equals(member.getMemberShip())) {
                    owner = member;
                }
            }
        } catch (LCException e) {
            e.printStackTrace();
        }

        GroupOperateEvent groupOperateEvent = null;

        // All three values are required; a missing owner skips the whole update.
        if (subject != null && members != null && owner != null) {
            String locMembers = MsgUtils.getGroupMembersUid(members, null);

            //群名称有变化
            if (!subject.equals(activity.group.getSubject())) {
                isChange = true;
                activity.group.setSubject(subject);
                groupOperateEvent = new GroupOperateEvent(activity.group.getGroup_id(), 1, subject);
            }

            //群成员列表有变化
            if (!locMembers.equals(activity.group.getMembers())) {
                isChange = true;
                activity.group.setMembers(locMembers);
                // When both the name and the members change, this event replaces the name event,
                // so only the member event (type 0) is posted.
                groupOperateEvent = new GroupOperateEvent(activity.group.getGroup_id(), 0, locMembers);
            }

            //群主有变化
            if (!owner.getMemberId().equals(activity.group.getChairman())) {
                isChange = true;
                activity.group.setChairman(owner.getMemberId());
            }

            if (isChange) {
                GroupDaoHelper.getInstance().updateData(activity.group);
                if (groupOperateEvent != null) {
                    EventBus.getDefault().post(groupOperateEvent);
                }
            }

        }
    }
}
