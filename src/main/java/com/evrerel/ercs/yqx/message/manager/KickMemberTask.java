/*
 * Removes one contact from a group on the IM server. It then refreshes the local member list,
 * writes a system notice, calls HeadImgCreate.clearAvatarMultiBitmap and posts a GROUP_KICK
 * GroupEditEvent carrying the contact. The removed flag records whether the server call returned,
 * so a later local failure still reports success. Events go to the Hugo aspect wrapped in
 * KickMemberPostClosure1 or KickMemberPostClosure3, which call back into postFirst or postSecond
 * using the join-point static parts from the static block.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.Contact;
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
import java.util.Collections;

import de.greenrobot.event.EventBus;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KickMemberTask implements Runnable {

    final GroupManager groupManager;
    final String group_id;
    final Contact kickContact;

    KickMemberTask(GroupManager groupManager, String group_id, Contact kickContact) {
        this.groupManager = groupManager;
        this.group_id = group_id;
        this.kickContact = kickContact;
    }

    @Override
    public void run() {
        try {
            // Declared outside the inner try so that the catch block can read it.
            boolean removed = false;
            try {
                // Only the uid is sent to the server. A null kickContact throws here, while
                // removed is still false.
                LCClient.getInstance().groupManager().removeUserFromGroup(group_id, UserInfoSP.getLong("corpId"), Collections.singletonList(kickContact.getUid()));
                // Set right after the server call, so every later failure counts as a completed
                // kick.
                removed = true;
                GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                if (group != null) {
                    // Unlike invite, the member list is reloaded from the server, not edited
                    // locally. If that second call fails after the kick has succeeded, the
                    // removed member is dropped from the stored list instead.
                    try {
                        group.setMembers(MsgUtils.getGroupMembersUid(GroupManager.getGroupMembersFromServer(group_id), null));
                        GroupDaoHelper.getInstance().updateData(group);
                    } catch (Exception e) {
                        MyLogger.getLogger().e("TAG:" + e.toString());
                        // getGroupMembersExcept receives the uid as a decimal string; for example,
                        // uid 42 is passed as "42".
                        group.setMembers(MsgUtils.getGroupMembersExcept(group.getMembers(), String.valueOf(kickContact.getUid())));
                        GroupDaoHelper.getInstance().updateData(group);
                    }
                    Message message = new Message();
                    message.setPacket_id(group.getGroup_id());
                    message.setConversation_id(MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1).getId() + "");
                    // The sender address is "<userId>_<corpId>"; a null account or corporation
                    // throws here after removed is already true.
                    String sender_uid = AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
                    message.setAddress(sender_uid);
                    message.setSend_recv(0);
                    message.setTime(new Date());
                    message.setStatus(2);
                    message.setContent_type(4);
                    // The notice uses the contact's display name, not its uid.
                    message.setContent("你将" + kickContact.getName() + "从群聊中移除");
                    message.setRead(0);
                    message.setTask(0);
                    MessageDaoHelper.getInstance().addData(message);
                }
                // This runs even when the group is not stored locally.
                HeadImgCreate.clearAvatarMultiBitmap(group_id);
                // the event is posted through the Hugo aspect, which logs it
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group_id, kickContact, GroupEditEvent.GROUP_KICK, GroupEditEvent.EDIT_SUCCESS);
                JoinPoint joinPoint = Factory.makeJP(joinPointFirst, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new KickMemberPostClosure1(closureState).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                MyLogger.getLogger().e("TAG:" + e.toString());
                EventBus bus = EventBus.getDefault();
                // Trace: the server removal succeeds, then the message insert throws; removed is
                // true, so the event reports EDIT_SUCCESS. If removeUserFromGroup itself throws,
                // removed stays false and the event reports EDIT_FAIL. Both cases carry
                // kickContact.
                GroupEditEvent event = new GroupEditEvent(group_id, kickContact, GroupEditEvent.GROUP_KICK, removed ? GroupEditEvent.EDIT_SUCCESS : GroupEditEvent.EDIT_FAIL);
                JoinPoint joinPoint = Factory.makeJP(joinPointSecond, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new KickMemberPostClosure3(closureState).linkClosureAndJoinPoint(4112));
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
    static final void postFirst(KickMemberTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointFirst;

    static final void postSecond(KickMemberTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointSecond;

    static {
        // These static parts describe the EventBus.post call on the success and failure paths, and
        // class initialization sets them before run() uses them.
        Factory factory = new Factory("GroupManager.java", KickMemberTask.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 245);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 248);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
