/*
 * Keeps an in-memory list of groups for each login user and company, filled from the local group
 * table after that table has been synced with the server. getGroupList fills an entry on its first
 * request, while updateGroupInfo always resyncs and replaces the entry. The sync asks the server
 * only for changes since a saved modification time. It inserts enabled groups that are not yet
 * stored, renames the ones already stored, and passes each old and new uri pair to the IMain
 * module. It then saves the newest modification time under the same user-and-company key used for
 * the map.
 */
package com.evrerel.ercs.biz.chat.cache;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.common.Enum.EEnable;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.util.HashMap;
import java.util.List;

/**
 * 从内存中获取所有群信息，并做本地化保存
 */
public class GroupCache {

    private static final String TAG = "GroupCache";
    /**
     * volatile works with the double-checked locking in getInstance so another thread never sees a
     * partly built instance.
     */
    private static volatile GroupCache mInstance;
    private HashMap<String, List<GroupEQ>> groupListMap = new HashMap<String, List<GroupEQ>>();

    public static GroupCache getInstance() {
        if (mInstance == null) {
            synchronized (GroupCache.class) {
                if (mInstance == null) {
                    mInstance = new GroupCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * For example, login user "u1" and company 42 give "u1_42". The stored sync time is then read
     * from "groupListModified_u1_42", so each user and company pair keeps its own cache entry and
     * its own sync point.
     */
    private String getKey(long companyId) {
        return LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + String.valueOf(companyId);
    }

    public List<GroupEQ> getGroupList(long companyId) {
        MyLogger.getLogger("GroupCache").d("getGroupList");
        String key = getKey(companyId);
        List<GroupEQ> groupEQList = groupListMap.get(key);
        // A failed sync stores null here, and the next get returns null again. The following call
        // therefore retries the server instead of keeping the failure.
        if (groupEQList == null) {
            groupEQList = getGroupListFromServer(companyId);
            groupListMap.put(key, groupEQList);
            return groupEQList;
        } else {
            return groupEQList;
        }
    }

    public void updateGroupInfo(long companyId) {
        MyLogger.getLogger("GroupCache").d("updateGroupInfo");
        // Unlike getGroupList, this always hits the server and overwrites the entry, even with
        // null when the sync fails.
        groupListMap.put(getKey(companyId), getGroupListFromServer(companyId));

    }

    private List<GroupEQ> getGroupListFromServer(long companyId) {
        try {
            // The last saved modification time goes with the request, so the server call covers
            // changes since the previous successful sync.
            long modified_time = SdkInfoSp.getLong("groupListModified_" + getKey(companyId));
            List<Group.CrewInGroup> responseGroupList = LCClient.getInstance().groupManager().getGroupListFromServer(companyId, modified_time);
            MyLogger.getLogger("GroupCache").d("getGroupListFromServer size:" + responseGroupList.size() + ",modified_time:" + modified_time);
            for (Group.CrewInGroup crewInGroup : responseGroupList) {

                GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(crewInGroup.getGroupInfo().getUri());
                if (groupEQ == null) {
                    // A group that is not yet stored is added only when neither the membership nor
                    // the group itself is DISABLED. It is saved with an empty member string and
                    // save flag 0.
                    if (!(crewInGroup.getEnable() ==  EEnable.DISABLED || crewInGroup.getGroupInfo().getEnable() == EEnable.DISABLED)) {
                        groupEQ = new GroupEQ();
                        groupEQ.setGroup_id(crewInGroup.getGroupInfo().getUri());
                        groupEQ.setSubject(crewInGroup.getGroupInfo().getGroupName());
                        groupEQ.setMembers("");
                        groupEQ.setSave(0);
                        GroupDaoHelper.getInstance().addData(groupEQ);
                    } else {
                        MyLogger.getLogger("GroupCache").e("getGroupListFromServer ，groupEQ disable， groupId：" + crewInGroup.getGroupInfo().getUri() + ",name:" + crewInGroup.getGroupInfo().getGroupName());
                    }

                } else {
                    // A group that is already stored only has its name refreshed. The enable
                    // checks do not apply on this branch.
                    groupEQ.setSubject(crewInGroup.getGroupInfo().getGroupName());
                    GroupDaoHelper.getInstance().updateData(groupEQ);
                }
                // Keeps the largest modified value seen. For example, a saved 100 and entries of
                // 120 and 150 leave 150 to be written.
                if (crewInGroup.getModified() > modified_time) {
                    modified_time = crewInGroup.getModified();
                }

                String groupUri = crewInGroup.getGroupInfo().getUri();
                String groupUri_v1 = crewInGroup.getGroupInfo().getUriV1();
                // The old-to-new uri mapping is forwarded only when both uris are non-empty.
                if (!TextUtils.isEmpty(groupUri)&&!TextUtils.isEmpty(groupUri_v1)) {
                    MediatorHelper.getModuleApi(IMain.class).updateGroupData(groupUri_v1, groupUri);
                }
            }
            // Runs once after the loop, including when the response held no groups.
            MediatorHelper.getModuleApi(IMain.class).updateConversationData();

            // Zero means no time was saved before and no entry had a later one, so nothing is
            // written.
            if (modified_time != 0) {
                MyLogger.getLogger("GroupCache").d("getGroupListFromServer set group list modified:" + modified_time);
                SdkInfoSp.putLong("groupListModified_" + getKey(companyId), modified_time);
            }
            // Returns the DAO's getAllData result, not a list built from the response.
            return GroupDaoHelper.getInstance().getAllData();
        } catch (LCException e) {
            e.printStackTrace();
        }

        return null;
    }

}
