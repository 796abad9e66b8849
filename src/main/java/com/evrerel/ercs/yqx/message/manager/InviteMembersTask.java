/*
 * Adds members to an existing group on the IM server. It then extends the locally stored member
 * string, writes a system notice into the group's conversation, calls
 * HeadImgCreate.clearAvatarMultiBitmap for the group and posts a GROUP_INVITE GroupEditEvent. The
 * event reaches the Hugo aspect wrapped in InviteMembersPostClosure1 or InviteMembersPostClosure3.
 * Those closures call back into postFirst or postSecond, using the join-point static parts set in
 * the static block. GroupManager.inviteMembersToGroup submits the task to the executor.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.message.GroupEditEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteMembersTask implements Runnable {

    final GroupManager groupManager;
    final String group_id;
    final List members;

    InviteMembersTask(GroupManager groupManager, String group_id, List members) {
        this.groupManager = groupManager;
        this.group_id = group_id;
        this.members = members;
    }

    @Override
    public void run() {
        try {
            try {
                // members must contain CMMember objects whose ids have numeric uid prefixes. A bad
                // entry throws here, before anything local changes, and produces the failure
                // event.
                LCClient.getInstance().groupManager().addUsersToGroup(group_id, UserInfoSP.getLong("corpId"), GroupManager.getUids(members), null, "");
                GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                // A group missing locally still counts as success: no record or notice is written,
                // but the avatar call and the success event still run.
                if (group != null) {
                    // The invited members' formatted ids are concatenated onto the stored string;
                    // unlike KickMemberTask, the list is not reloaded from the server.
                    group.setMembers(group.getMembers() + MsgUtils.getMembersFromList(members));
                    GroupDaoHelper.getInstance().updateData(group);
                    Message message = new Message();
                    message.setPacket_id(group.getGroup_id());
                    message.setConversation_id(MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1).getId() + "");
                    // The sender address is "<userId>_<corpId>"; for example, user 42 in
                    // corporation 7 gives "42_7".
                    String sender_uid = AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
                    message.setAddress(sender_uid);
                    message.setSend_recv(0);
                    message.setTime(new Date());
                    message.setStatus(2);
                    message.setContent_type(4);
                    // The notice names only the invited members, using the same formatted list
                    // that was appended.
                    message.setContent("你邀请" + MsgUtils.getGroupMembersName(MsgUtils.getMembersFromList(members)) + "加入群聊");
                    message.setRead(0);
                    message.setTask(0);
                    MessageDaoHelper.getInstance().addData(message);
                }
                // This runs whether or not the group is stored locally.
                HeadImgCreate.clearAvatarMultiBitmap(group_id);
                // the event is posted through the Hugo aspect, which logs it
                EventBus bus = EventBus.getDefault();
                // The success event carries the updated member string (null with no local record) and result 0.
                GroupEditEvent event = new GroupEditEvent(group_id, group != null ? group.getMembers() : null, GroupEditEvent.GROUP_INVITE, GroupEditEvent.EDIT_SUCCESS);
                JoinPoint joinPoint = Factory.makeJP(joinPointFirst, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new InviteMembersPostClosure1(closureState).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // Reached when the server rejects the call, and also by any later local failure
                // after the server has added the members. The failure event keeps group_id but
                // carries no member string.
                MyLogger.getLogger().e("TAG:" + e.toString());
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_INVITE, GroupEditEvent.EDIT_FAIL);
                JoinPoint joinPoint = Factory.makeJP(joinPointSecond, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new InviteMembersPostClosure3(closureState).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable thrown) {
            // Errors, and anything thrown while posting the failure event, leave run() unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only posts the event; the task and join-point arguments are not used.
     */
    static final void postFirst(InviteMembersTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointFirst;

    static final void postSecond(InviteMembersTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointSecond;

    static {
        // These static parts describe the EventBus.post call on the success and failure paths, and
        // class initialization sets them before run() uses them.
        Factory factory = new Factory("GroupManager.java", InviteMembersTask.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 189);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 192);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
