/*
 * Implements IChat by forwarding conversation, message, group and contact requests to the chat
 * module's DAO helpers, caches, utilities and EventBus. The generic methods cast results to
 * whatever type the caller asks for, so a wrong type shows up as ClassCastException at the caller.
 * Group avatars take two steps. First, showGroupIcon fills in a missing member list on a worker
 * thread. Then showIcon passes the drawing to ThreadAspect, with ShowIconClosure carrying the
 * arguments to showIconBody.
 */
package com.evrerel.ercs.biz.chat.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.biz.chat.cache.GroupCache;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.utils.AvatarUtils;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.aop.annotation.MainThread;
import com.evrerel.ercs.tech.aop.aspect.ThreadAspect;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatProvider implements IChat {
    /**
     * Static description of the showIcon execution join point, built once by the static
     * initializer and reused for every call.
     */
    private static JoinPoint.StaticPart showIconJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChatProvider.java", ChatProvider.class);
        showIconJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showIcon", "com.evrerel.ercs.biz.chat.provider.ChatProvider",
                "android.content.Context:android.widget.ImageView:com.evrerel.ercs.tech.db.bean.GroupEQ",
                "context:imageView:group", "", "void"), 112);
    }

    @Override
    public <T> boolean updateConversation(T t) {
        // A null argument is refused with false without touching the database.
        if (t == null)
            return false;
        return ConversationDaoHelper.getInstance().updateData(t);
    }

    @Override
    public void postConversationEvent() {
        // Posts an update-type change straight to the default EventBus, unlike
        // notifyConvDataChanged, which goes through the DAO helper with a caller-chosen type.
        EventBus.getDefault().post(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
    }

    @Override
    public <T> T getConversationByType(int type) {
        return (T) ConversationDaoHelper.getInstance().getConversationByType(type);
    }

    @Override
    public <T> void addConversation(T t) {
        ConversationDaoHelper.getInstance().addData(t);
    }

    @Override
    public void deleteConversation(String conv) {
        ConversationDaoHelper.getInstance().deleteData(conv);
    }

    @Override
    public void notifyConvDataChanged(int type) {
        ConversationDaoHelper.getInstance().notifyEventBus(new ConvChangeEvent(type));
    }

    @Override
    public void showGroupIcon(final Context context, final ImageView imageView, final Object grp) {
        // Null and protobuf Group objects are ignored; anything else must be a GroupEQ, or the
        // cast on the worker thread fails.
        if (grp == null || grp instanceof Group)
            return;

        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                final GroupEQ g = (GroupEQ) grp;
                // An empty stored member list is rebuilt from the cached members of the current
                // company (corpId from UserInfoSP) and saved, so later calls skip this step.
                if (TextUtils.isEmpty(g.getMembers())) {
                    g.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().getGroupMemberFromMap(g.getGroup_id(), UserInfoSP.getLong("corpId")), null));
                    GroupDaoHelper.getInstance().updateData(g);
                }
                // Runs on the pool thread; showIcon hands the avatar drawing to ThreadAspect's
                // main-thread runner.
                showIcon(context, imageView, g);
            }
        });
    }

    @Override
    public void showConfMutiIcon(final Context context, final ImageView imageView, final String confId, final String members) {
        AvatarUtils.getHhAvatarMulti(imageView, confId, members);
    }

    @Override
    public <T> List<T> getGroupList(long corpId) {
        return (List<T>) GroupCache.getInstance().getGroupList(corpId);
    }

    @Override
    public <T> void updateMessage(T t) {
        MessageDaoHelper.getInstance().updateData(t);
    }

    @Override
    public void showContactDetailByUid(Context context, long uid) {
        ContactDetailActivity.showDetailActivity(context, uid);
    }

    @Override
    public <T> List<T> getContactListByUids(List<String> userUids, String korgCode) {
        return (List<T>) MsgUtils.getContactListFromUidList(userUids, korgCode);
    }

    // The body is handed to ThreadAspect, which runs it on the main thread
    @MainThread
    private void showIcon(Context context, ImageView imageView, GroupEQ group) {
        try {
            // The join point records this call's target and arguments for the aspect; state packs
            // them in the exact order ShowIconClosure unpacks them.
            JoinPoint point = Factory.makeJP(showIconJoinPoint, this, this, new Object[]{context, imageView, group});
            ThreadAspect aspect = ThreadAspect.aspectOf();
            Object[] state = {this, context, imageView, group, point};
            aspect.runInMainThread(new ShowIconClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged, checked ones included, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Real body of showIcon, reached through ShowIconClosure.run; it draws the composite avatar
     * from the group id and member list.
     */
    static final void showIconBody(ChatProvider provider, Context context, ImageView imageView, GroupEQ group,
            JoinPoint point) {
        AvatarUtils.getAvatarMultiBitmap(context, imageView, group.getGroup_id(), group.getMembers());
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
     * never returns, and its RuntimeException type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
