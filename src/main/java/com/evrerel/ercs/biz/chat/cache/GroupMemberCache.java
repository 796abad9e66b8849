/*
 * Caches the member list for each group id in memory, backed by a local member table that
 * getGroupMemberFromService syncs with the server. getGroupMemberFromMap loads a group on its
 * first request, and updateGroupMemberMap always reloads it; both lock the instance. The sync asks
 * for changes since a time stored in UserInfoSP under the group id. It deletes members whose
 * enable number is 0, writes the rest, saves the newest modification time and sets the group's
 * save flag to 0. Error codes 1407 and 1404 instead set the save flag to 2 and return null.
 */
package com.evrerel.ercs.biz.chat.cache;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.chat.daohelper.GroupMemberDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberCache {

    private static final String TAG = "GroupMemberCache";
    private static volatile GroupMemberCache mInstance;
    /**
     * Keyed by group id alone. The corpId given with a request is used only when the entry is
     * loaded.
     */
    private HashMap<String, List<GroupMember>> groupMemberMap = new HashMap<String, List<GroupMember>>();

    public static GroupMemberCache getInstance() {
        if (mInstance == null) {
            synchronized (GroupMemberCache.class) {
                if (mInstance == null) {
                    mInstance = new GroupMemberCache();
                }
            }
        }
        return mInstance;
    }

    public synchronized List<GroupMember> getGroupMemberFromMap(String group_id, long corpId) {

        if (groupMemberMap == null) {
            return null;
        } else {
            List<GroupMember> members = groupMemberMap.get(group_id);
            // A failed sync stores null, which reads back as a miss, so the next call asks the
            // server again.
            if (members == null) {
                members = getGroupMemberFromService(group_id, corpId);
                groupMemberMap.put(group_id, members);
                return members;
            } else {
                return members;
            }
        }
    }


    /**
     * Holds the instance lock during the server call, so concurrent getGroupMemberFromMap callers
     * wait until it finishes.
     */
    public synchronized List<GroupMember> updateGroupMemberMap(String group_id, long corpId) {
        List<GroupMember> members = getGroupMemberFromService(group_id, corpId);
        groupMemberMap.put(group_id, members);
        return members;
    }


        public List<GroupMember> getGroupMemberFromService(String groupId,long uc_id) {
        // An empty group id or a uc_id of 0 returns null without touching the server or the
        // tables.
        if (TextUtils.isEmpty(groupId) || uc_id == 0) {
            return null;
        }
        List<GroupMember> groupMembers = new ArrayList<GroupMember>();
        long modified = 0;
        try {
            MyLogger.getLogger("GroupMemberCache").e("getGroupMemberFromService");
            // The group's last saved modification time is passed so the server call covers changes
            // since then.
            List<Group.CrewDetail> crewDetailList = LCClient.getInstance().groupManager().getGroupMemberFromServer(groupId,uc_id,UserInfoSP.getLong(groupId));
            if (crewDetailList != null && crewDetailList.size() > 0) {
                for (Group.CrewDetail crewDetail : crewDetailList) {
                    GroupMember groupMember;
                    // Members whose enable number is 0 are deleted locally and skipped. They never
                    // move the saved modification time forward.
                    if (crewDetail.getEnable().getNumber() == 0) {
                        GroupMemberDaoHelper.getInstance().deleteDataByMemberId(groupId, String.valueOf(crewDetail.getUserId()));
                        continue;
                    }
                    // Locking on this makes the lookup and write for a member atomic against other
                    // callers. The lock is reentrant when reached from the synchronized methods
                    // above.
                    synchronized (this) {
                        List<GroupMember> list = GroupMemberDaoHelper.getInstance().getDataByMemberId(groupId, String.valueOf(crewDetail.getUserId()));
                        // No stored row creates a new record and one row is reused. More than one
                        // row deletes every duplicate and writes one fresh record.
                        if (list.size() == 0) {
                            groupMember = new GroupMember();
                        } else if (list.size() == 1) {
                            groupMember = list.get(0);
                        } else if (list.size() > 1) {
                            GroupMemberDaoHelper.getInstance().deleteList(list);
                            groupMember = new GroupMember();
                        } else {
                            continue;
                        }

                        groupMember.setMemberId(String.valueOf(crewDetail.getUserId()));
                        groupMember.setGroupId(groupId);
                        groupMember.setMemberNick(crewDetail.getNick());
                        groupMember.setMemberShip(crewDetail.getRole().getNumber());
                        groupMember.setMute(crewDetail.getSilent().getNumber());
                        // The same addData call writes both new and reused records.
                        GroupMemberDaoHelper.getInstance().addData(groupMember);
                        // Keeps the largest modified value. For example, entries at 120 and 90
                        // with an initial 0 leave 120.
                        if (crewDetail.getModified() > modified) {
                            modified = crewDetail.getModified();
                        }
                    }
                }
            }
            // Written only when at least one enabled member had a nonzero time, so a response with
            // no changes keeps the old value.
            if (modified != 0) {
                UserInfoSP.putLong(groupId, modified);
            }
            // 置位已拉群成员的标识
            GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(groupId);
            // A successful sync resets the flag to 0, overwriting a 2 left by an earlier error.
            if (groupEQ != null) {
                groupEQ.setSave(0);
                GroupDaoHelper.getInstance().updateData(groupEQ);
            }
            // Returns every member stored for the group, not only those in this response.
            return GroupMemberDaoHelper.getInstance().getDataByGroupId(groupId);
        } catch (LCException e) {
            MyLogger.getLogger("GroupMemberCache").e("getGroupMemberFromService error: " + e);
            e.printStackTrace();
            // For these two codes, null is returned after the group is flagged 2. The map methods
            // then cache null, so the next request retries.
            if (e.getErrorCode() == 1407 || e.getErrorCode() == 1404) {
                GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(groupId);
                if (groupEQ != null) {
                    groupEQ.setSave(2);
                    boolean ret = GroupDaoHelper.getInstance().updateData(groupEQ);
                    if (ret) {
                        MyLogger.getLogger("GroupMemberCache").d("getGroupMemberFromService update group success");
                    } else {
                        MyLogger.getLogger("GroupMemberCache").e("getGroupMemberFromService update group fail");
                    }
                }
                return null;
            }
        }
        // Other LCExceptions fall through to whatever the table already holds for the group.
        return GroupMemberDaoHelper.getInstance().getDataByGroupId(groupId);
    }


}
