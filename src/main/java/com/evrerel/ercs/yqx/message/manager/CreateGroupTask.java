/*
 * Creates a group chat on the IM server, then mirrors it locally: it stores a group record whose
 * members are read back from the server, writes a system notice into the group's conversation, and
 * announces the outcome as a GROUP_CREATE GroupEditEvent. The event is handed to the Hugo aspect
 * wrapped in CreateGroupPostClosure1 on success or CreateGroupPostClosure3 on failure. Each
 * closure calls back into postFirst or postSecond here, using the join-point static parts built in
 * the static block. GroupManager.creatGroupChat submits the task to the app executor.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.message.GroupEditEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.ChatDetailActivity;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.cmcc.selrilin.proto.outer.Group;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateGroupTask implements Runnable {

    final GroupManager groupManager;
    final String groupName;
    final String describe;
    final String chairman;
    final List members;
    final String owner;

    /**
     * The argument order differs from GroupManager.creatGroupChat, which passes owner, chairman,
     * members; here members comes before chairman.
     */
    CreateGroupTask(GroupManager groupManager, String groupName, String describe, String owner, List members, String chairman) {
        this.groupManager = groupManager;
        this.groupName = groupName;
        this.describe = describe;
        this.owner = owner;
        this.members = members;
        this.chairman = chairman;
    }

    @Override
    public void run() {
        try {
            try {
                // members must hold CMMember entries whose ids begin with a numeric uid, because
                // getUids casts and parses each one. A bad entry throws inside this try and ends
                // in the failure event.
                Group.GroupInfo groupInfo = LCClient.getInstance().groupManager().createGroup(groupName, UserInfoSP.getLong("corpId"), GroupManager.getUids(members), null, "", describe);
                GroupEQ group = new GroupEQ();
                group.setChairman(chairman);
                group.setGroup_id(groupInfo.getUri());
                // Members are read back from the server rather than taken from the members
                // argument, so the stored list follows the server's answer.
                group.setMembers(MsgUtils.getGroupMembersUid(GroupManager.getGroupMembersFromServer(groupInfo.getUri()), null));
                group.setSubject(groupName);
                group.setPortrait("");
                // A newly created group starts with save value 0; getSaveGroupFromServer sets it
                // to 1 once the server's saved list names the group.
                group.setSave(0);
                GroupDaoHelper.getInstance().addData(group);

                Message message = new Message();
                message.setPacket_id(groupInfo.getUri());
                // The conversation is created if it is missing, so the notice can be attached even
                // to a brand-new group.
                message.setConversation_id(MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1).getId() + "");
                // The sender address is "<userId>_<corpId>": for example, user 42 in corporation 7
                // gives "42_7". A null account or corporation throws here, and the task then
                // reports failure.
                String sender_uid = AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
                message.setAddress(sender_uid);
                message.setSend_recv(0);
                message.setTime(new Date());
                message.setStatus(2);
                message.setContent_type(4);
                // The member names come from the stored member string, so the notice lists the
                // members the server returned.
                message.setContent("你创建了群聊「" + groupName + "」，群成员包括：" + MsgUtils.getGroupMembersName(group.getMembers()));
                message.setRead(0);
                message.setTask(0);
                MessageDaoHelper.getInstance().addData(message);

                // the event is posted through the Hugo aspect, which logs it
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group.getGroup_id(), null, GroupEditEvent.GROUP_CREATE, GroupEditEvent.EDIT_SUCCESS);
                JoinPoint joinPoint = Factory.makeJP(joinPointFirst, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new CreateGroupPostClosure1(closureState).linkClosureAndJoinPoint(4112));
                // This runs only on the success path, and only after the success event has been
                // posted.
                ChatDetailActivity.doSateGroup(group, true);
            } catch (Exception e) {
                // Any exception from any step lands here, including one thrown after createGroup
                // has returned. The failure event carries an empty group id.
                MyLogger.getLogger().e("CreateGroupFailed:" + e.toString());
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent("", null, GroupEditEvent.GROUP_CREATE, GroupEditEvent.EDIT_FAIL);
                JoinPoint joinPoint = Factory.makeJP(joinPointSecond, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new CreateGroupPostClosure3(closureState).linkClosureAndJoinPoint(4112));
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
    static final void postFirst(CreateGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointFirst;

    static final void postSecond(CreateGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointSecond;

    static {
        // These static parts describe the EventBus.post call on the success and failure paths.
        // Class initialization sets them before run() can build a join point from them.
        Factory factory = new Factory("GroupManager.java", CreateGroupTask.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 121);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 125);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
