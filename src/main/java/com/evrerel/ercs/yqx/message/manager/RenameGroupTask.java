/*
 * Renames a group on the IM server. On success it updates the local subject, writes a system
 * notice into the group's conversation and posts a GROUP_SUBJECT GroupEditEvent carrying the new
 * name. Success and failure events go to the Hugo aspect wrapped in RenameGroupPostClosure1 or
 * RenameGroupPostClosure3. Those closures call back into postFirst or postSecond with the
 * join-point static parts built in the static block. GroupManager.setGroupSubject submits the task
 * to the executor.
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
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import de.greenrobot.event.EventBus;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RenameGroupTask implements Runnable {

    final GroupManager groupManager;
    final String group_id;
    final String newGroupName;

    RenameGroupTask(GroupManager groupManager, String group_id, String newGroupName) {
        this.groupManager = groupManager;
        this.group_id = group_id;
        this.newGroupName = newGroupName;
    }

    @Override
    public void run() {
        try {
            try {
                // newGroupName is sent to the server as given; the local record changes only after
                // this call returns.
                LCClient.getInstance().groupManager().modifyGroupName(group_id, UserInfoSP.getLong("corpId"), newGroupName);
                GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                // A group missing locally gets no update and no notice, but success is still
                // posted.
                if (group != null) {
                    group.setSubject(newGroupName);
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
                    // The notice is a fixed prefix followed by the new name; renaming to Team
                    // appends "Team".
                    message.setContent("你将群名称修改为：" + newGroupName);
                    message.setRead(0);
                    message.setTask(0);
                    MessageDaoHelper.getInstance().addData(message);
                }
                // the event is posted through the Hugo aspect, which logs it
                EventBus bus = EventBus.getDefault();
                // Listeners get the new name in the event itself, so they need not read it back
                // from the database.
                GroupEditEvent event = new GroupEditEvent(group_id, newGroupName, GroupEditEvent.GROUP_SUBJECT, GroupEditEvent.EDIT_SUCCESS);
                JoinPoint joinPoint = Factory.makeJP(joinPointFirst, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new RenameGroupPostClosure1(closureState).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // Any failure, including a database or account error after the server accepted the
                // name, reports EDIT_FAIL. The failure event does not carry the requested name.
                MyLogger.getLogger().e("TAG:" + e.toString());
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group_id, "", GroupEditEvent.GROUP_SUBJECT, GroupEditEvent.EDIT_FAIL);
                JoinPoint joinPoint = Factory.makeJP(joinPointSecond, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new RenameGroupPostClosure3(closureState).linkClosureAndJoinPoint(4112));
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
    static final void postFirst(RenameGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointFirst;

    static final void postSecond(RenameGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointSecond;

    static {
        // These static parts describe the EventBus.post call on the success and failure paths, and
        // class initialization sets them before run() uses them.
        Factory factory = new Factory("GroupManager.java", RenameGroupTask.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 277);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 280);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
