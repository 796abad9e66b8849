/*
 * Leaves a group on the IM server. Once that succeeds, it deletes the local group record and the
 * group's conversation, calls HeadImgCreate.clearAvatarMultiBitmap and posts a GROUP_QUIT
 * GroupEditEvent; unlike the other tasks, it writes no system notice. Events go to the Hugo aspect
 * wrapped in QuitGroupPostClosure1 or QuitGroupPostClosure3, which call back into postFirst or
 * postSecond using the join-point static parts set in the static block. GroupManager.quitGroup
 * submits it.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.yqx.app.event.message.GroupEditEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuitGroupTask implements Runnable {

    final GroupManager groupManager;
    final String group_id;

    QuitGroupTask(GroupManager groupManager, String group_id) {
        this.groupManager = groupManager;
        this.group_id = group_id;
    }

    @Override
    public void run() {
        try {
            try {
                // If the server refuses, nothing local is touched and only the failure event is
                // sent.
                LCClient.getInstance().groupManager().exitGroup(group_id, UserInfoSP.getLong("corpId"));
                GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                // The null checks skip deletes for a group or conversation that is not stored, so
                // quitting a group unknown locally still reports success.
                if (group != null) {
                    GroupDaoHelper.getInstance().deleteGroupByGroupId(group_id);
                }
                // The conversation is looked up using the group id as its address.
                Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group_id);
                if (conversation != null) {
                    ConversationDaoHelper.getInstance().deleteData(conversation.getId() + "");
                }
                HeadImgCreate.clearAvatarMultiBitmap(group_id);
                // the event is posted through the Hugo aspect, which logs it
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_QUIT, GroupEditEvent.EDIT_SUCCESS);
                JoinPoint joinPoint = Factory.makeJP(joinPointFirst, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new QuitGroupPostClosure1(closureState).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // A failure in the local deletes after the server exit also lands here and reports
                // EDIT_FAIL, even though the exit was already accepted on the server.
                MyLogger.getLogger().e("TAG:" + e.toString());
                EventBus bus = EventBus.getDefault();
                GroupEditEvent event = new GroupEditEvent(group_id, null, GroupEditEvent.GROUP_QUIT, GroupEditEvent.EDIT_FAIL);
                JoinPoint joinPoint = Factory.makeJP(joinPointSecond, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] closureState = {this, bus, event, joinPoint};
                hugo.eventBusLog(new QuitGroupPostClosure3(closureState).linkClosureAndJoinPoint(4112));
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
    static final void postFirst(QuitGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointFirst;

    static final void postSecond(QuitGroupTask ajc$this, EventBus bus, Object event, JoinPoint joinPoint) {
        bus.post(event);
    }

    private static final JoinPoint.StaticPart joinPointSecond;

    static {
        // These static parts describe the EventBus.post call on the success and failure paths, and
        // class initialization sets them before run() uses them.
        Factory factory = new Factory("GroupManager.java", QuitGroupTask.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 212);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 215);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
