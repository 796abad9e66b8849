/*
 * Runs group-chat operations against the chat SDK client on a thread pool, each using the
 * corporate id read from UserInfoSP. After the remote call succeeds, the code brings the local
 * group table, caches, conversation and composite avatars in line, and most methods then post a
 * GroupEditEvent with success or failure on EventBus. A single shared instance holds a context
 * that every later getInstance call replaces, and queued jobs read it only when they run. Group
 * creation differs from the other operations: on success it opens the message screen, and on
 * failure it shows a toast.
 */
package com.evrerel.ercs.biz.chat.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.cache.GroupCache;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.GroupEditEvent;
import com.evrerel.ercs.biz.chat.utils.AvatarUtils;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupManager {

    private static GroupManager mGroupManager;
    /**
     * Read when a background job runs, so a queued job uses whichever context was passed last, not
     * the one current when it was queued.
     */
    private Context context;
    private static final String TAG = "GroupManager";

    private GroupManager(Context context){
        this.context = context;
    }

    public static GroupManager getInstance(Context context){
        if (mGroupManager == null){
            synchronized (GroupManager.class){
                if (mGroupManager == null){
                    mGroupManager = new GroupManager(context);
                }
            }
        }else {
            // For an existing instance, the new context replaces the old one.
            mGroupManager.setContext(context);
        }
        return mGroupManager;
    }

    private void setContext(Context context){
        this.context = context;
    }

    /**
     * Keeps the members' order and any duplicates, but drops contacts whose uid is 0. A null list
     * throws.
     */
    private List<Long> ContactToLong(List<Contact> members){
        List<Long> groupMembers = new ArrayList<>();
        for (Contact contact : members){
            if (contact.getUid() != 0){
                groupMembers.add(contact.getUid());
            }
        }
        return groupMembers;
    }

    /**
     * 建群
     * @param groupName
     * @param describe
     * @param members
     */
    public void creatGroupChat(final String groupName, final String describe, final List<Contact> members){
        // The conversion runs on the caller's thread, before the job is queued.
        final List<Long> groupMembers = ContactToLong(members);
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    Group.GroupInfo groupInfo = LCClient.getInstance().groupManager().createGroup(groupName
                            , UserInfoSP.getLong("corpId"), groupMembers, null, "", describe);
                    // The group cache is refreshed before the local row is written.
                    GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
                    // Reuses a row already stored under the new group's uri, and otherwise starts
                    // a new one.
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(groupInfo.getUri());
                    if (group == null){
                        group = new GroupEQ();
                    }
                    group.setGroup_id(groupInfo.getUri());
                    // The member string puts the logged-in user id first, then ";", then the ids
                    // built from the chosen contacts.
                    group.setMembers(String.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()) + ";" + MsgUtils.getGroupMembersUid(members, null));
                    group.setSubject(groupName);
                    group.setPortrait("");
                    group.setSave(0);
                    GroupDaoHelper.getInstance().addData(group);
                    EventBus.getDefault().post(new GroupEditEvent(group.getGroup_id(), null, GroupEditEvent.GROUP_CREATE, GroupEditEvent.EDIT_SUCCESS));
                    // Opens the message screen on the new group's conversation, creating that
                    // conversation if none exists, using the stored context.
                    MessageActivity2.startMessageActivityFromConversation(context , MsgUtils.createConvertionIfNoExits(group.getGroup_id() , 1).getId());
                } catch (Exception e){
                    // Any exception from the server call or the local steps ends here, and unlike
                    // the other operations no fail event is posted.
                    MyLogger.getLogger(TAG).e("CreateGroupFailed:"+e.toString());
                    // The toast is posted to the main looper because this code runs on a pool
                    // thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context , "创群失败" , Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 添加群成员
     * @param group_id
     * @param members
     */
    public void inviteMembersToGroup(final String group_id, final List<Contact> members){
        final List<Long> member = ContactToLong(members);
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only LCException is caught below, so other failures leave the job without
                    // posting an event.
                    LCClient.getInstance().groupManager().addUsersToGroup(group_id, UserInfoSP.getLong("corpId"), member, null, "");
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                    if (group != null){
                        // New ids are appended to the stored member string as text, and nothing
                        // here removes duplicates.
                        group.setMembers(group.getMembers() + MsgUtils.getMembersFromList(members));
                        GroupDaoHelper.getInstance().updateData(group);
                    }
                    AvatarUtils.clearAvatarMultiBitmap(context , group_id);
                    // The event carries the updated member string, or null when the group is not
                    // stored locally.
                    EventBus.getDefault().post(new GroupEditEvent(group_id, group != null ? group.getMembers() : null , GroupEditEvent.GROUP_INVITE, GroupEditEvent.EDIT_SUCCESS));
                }catch (LCException e){
                    MyLogger.getLogger("GroupManager").e("TAG:"+e.toString());
                    EventBus.getDefault().post(new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_INVITE, GroupEditEvent.EDIT_FAIL));
                }
            }
        });
    }

    /**
     * 退群
     * @param group_id
     */
    public void quitGroup(final String group_id){
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    LCClient.getInstance().groupManager().exitGroup(group_id, UserInfoSP.getLong("corpId"));
                    deleteGroupData(group_id);
                }catch (LCException e){
                    MyLogger.getLogger("GroupManager").e("quitGroup　:"+e.toString());
                    // Error code 1407 is handled like success and removes the local data. Any
                    // other code posts a fail event and leaves the data in place.
                    if (e.getErrorCode() == 1407){
                        deleteGroupData(group_id);
                    }else {
                        EventBus.getDefault().post(new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_QUIT, GroupEditEvent.EDIT_FAIL));
                    }

                }
            }
        });
    }

    /**
     * 删除群数据
     * @param group_id
     */
    private void deleteGroupData(String group_id){
        // Runs on the pool thread from quitGroup. It deletes the stored group, refreshes the
        // cache, deletes the conversation whose address is the group id, clears the avatar and
        // reports a successful quit.
        GroupDaoHelper.getInstance().deleteGroupByGroupId(group_id);
        GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group_id);
        if (conversation != null) {
            ConversationDaoHelper.getInstance().deleteData("" + conversation.getId());
        }
        AvatarUtils.clearAvatarMultiBitmap(context , group_id);
        EventBus.getDefault().post(new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_QUIT, GroupEditEvent.EDIT_SUCCESS));
    }

    /**
     * 踢人
     * @param group_id
     * @param kickContact
     */
    public void kickGroupMember(final String group_id, final Contact kickContact){
        final List<Long> kickList = new ArrayList<>();
        // The uid is passed as it is, so unlike ContactToLong a 0 uid is not filtered out.
        kickList.add(kickContact.getUid());
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                boolean removed = false;
                try {
                    LCClient.getInstance().groupManager().removeUserFromGroup(group_id, UserInfoSP.getLong("corpId"), kickList);
                    // Set right after the server call, so if a later local step fails the event
                    // still reports success, because the member was already removed remotely.
                    removed = true;
                    GroupMemberCache.getInstance().updateGroupMemberMap(group_id, UserInfoSP.getLong("corpId"));
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                    if (group != null){
                        // The stored member string is rebuilt from the refreshed member cache
                        // rather than edited in place.
                        group.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().getGroupMemberFromMap(group_id , UserInfoSP.getLong("corpId"))
                        , null));
                        GroupDaoHelper.getInstance().updateData(group);
                    }
                    AvatarUtils.clearAvatarMultiBitmap(context , group_id);
                    EventBus.getDefault().post(new GroupEditEvent(group_id, kickContact, GroupEditEvent.GROUP_KICK, GroupEditEvent.EDIT_SUCCESS));
                }catch (Exception e){
                    MyLogger.getLogger("GroupManager").e("TAG:"+e.toString());
                    // removed tells apart a failed server call from a failure in the local update
                    // that followed it.
                    EventBus.getDefault().post(new GroupEditEvent(group_id, kickContact, GroupEditEvent.GROUP_KICK, removed ? GroupEditEvent.EDIT_SUCCESS : GroupEditEvent.EDIT_FAIL));
                }
            }
        });
    }

    /**
     * 修改群聊名称
     * @param group_id
     * @param newGroupName
     */
    public void setGroupSubject(final String group_id, final String newGroupName){
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    LCClient.getInstance().groupManager().modifyGroupName(group_id, UserInfoSP.getLong("corpId"), newGroupName);
                    GroupCache.getInstance().updateGroupInfo(UserInfoSP.getLong("corpId"));
                    GroupEQ groupEQ = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                    if (groupEQ != null){
                        groupEQ.setSubject(newGroupName);
                        GroupDaoHelper.getInstance().updateData(groupEQ);
                    }
                    EventBus.getDefault().post(new GroupEditEvent(group_id, newGroupName, GroupEditEvent.GROUP_SUBJECT, GroupEditEvent.EDIT_SUCCESS));
                }catch (Exception e){
                    MyLogger.getLogger("GroupManager").e("TAG:" + e.toString());
                    // The failure event carries an empty name instead of the requested one.
                    EventBus.getDefault().post(new GroupEditEvent(group_id, "", GroupEditEvent.GROUP_SUBJECT, GroupEditEvent.EDIT_FAIL));
                }
            }
        });
    }

    /**
     * 从服务器获取群聊列表
     */
    public void getSaveGroupFromServer(){
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                    // Only asks GroupCache for the group list. The returned value is discarded and
                    // no event is posted here.
                    GroupCache.getInstance().getGroupList(UserInfoSP.getLong("corpId"));
            }
        });
    }
}
