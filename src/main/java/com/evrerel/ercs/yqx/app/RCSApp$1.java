/*
 * Implements the ITask module that RCSApp registers with MediatorHelper. Each call opens one task
 * activity on top of the activity that FrameworkActivityManager reports as current: delete member,
 * create from a message, create from mail, or create directly from a mail. Every public method and
 * the constructor box their arguments into an around-closure whose state array matches the order
 * its run method unpacks, and hand it to LogAspect.testDebugLog. The real work sits in the
 * matching static _aroundBody method. Join-point descriptors are built once when the class loads,
 * and any Throwable from the aspect is rethrown unchanged.
 */
package com.evrerel.ercs.yqx.app;

import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.biz.todo.activity.TaskCreateForMailActivity;
import com.evrerel.ercs.biz.todo.activity.TaskCreateForMailDirectlyActivity;
import com.evrerel.ercs.biz.todo.activity.TaskCreateForMsgActivity;
import com.evrerel.ercs.biz.todo.activity.TaskDelMemberActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RCSApp$1 implements ITask {
    /**
     * Static join-point parts, one per advised member, filled by ajc$preClinit. The class
     * initializer runs before any instance exists, so makeJP never sees them null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    /**
     * The owning application. It is assigned before the aspect is invoked, so it is set whatever
     * the advice does.
     */
    RCSApp app;

    /**
     * Describes each advised member by kind, modifiers, declaring type, colon-separated parameter
     * types and names, and return type, plus a source line number. For example,
     * startFromMailActivity lists two String parameters, mailInfo and attahcmentJson, and returns
     * void. Keep these strings in step with the real signatures.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RCSApp.java", RCSApp$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.app.RCSApp$1", "com.evrerel.ercs.yqx.app.RCSApp", "this$0", ""), 150);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openDeleteMember", "com.evrerel.ercs.yqx.app.RCSApp$1", "long", "id", "", "void"), 153);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startFromMessageActivity", "com.evrerel.ercs.yqx.app.RCSApp$1", "java.lang.String", "msg", "", "void"), 158);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startFromMailActivity", "com.evrerel.ercs.yqx.app.RCSApp$1", "java.lang.String:java.lang.String", "mailInfo:attahcmentJson", "", "void"), 163);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startFromMailActivityDirect", "com.evrerel.ercs.yqx.app.RCSApp$1", "java.lang.String:long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.Long", "uid:folderId:folderName:subject:preview:sender:internalTime", "", "void"), 169);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Hands this instance, the app and a constructor join point to the aspect. The closure body is
     * empty, so the field assignment above is the constructor's only fixed effect.
     */
    RCSApp$1(final RCSApp app) {
        try {
            this.app = app;
            RCSApp$1$AjcClosure1 closure = new RCSApp$1$AjcClosure1(new Object[]{this, app, Factory.makeJP(ajc$tjp_0, this, this, app)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler. rethrow itself throws the original
            // Throwable, so this expression never completes.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs via RCSApp$1$AjcClosure1 and has nothing to do, because the field is already assigned
     * in the constructor itself.
     */
    static final void init$_aroundBody0(RCSApp$1 task, RCSApp app, JoinPoint joinPoint) {
    }

    /**
     * Launches through TaskDelMemberActivity.showAddPhoneContactActivity with the id, using the
     * current foreground activity as the launching context.
     */
    static final void openDeleteMember_aroundBody2(RCSApp$1 ajc$this, long id, JoinPoint joinPoint) {
        TaskDelMemberActivity.showAddPhoneContactActivity(FrameworkActivityManager.getInstance().currentActivity(), id);
    }

    /**
     * Boxes id with Conversions.longObject because both the closure state and the join-point
     * arguments are Object arrays. The closure unboxes it again before calling the body.
     */
    public void openDeleteMember(long id) {
        try {
            RCSApp$1$AjcClosure3 closure = new RCSApp$1$AjcClosure3(new Object[]{this, Conversions.longObject(id), Factory.makeJP(ajc$tjp_1, this, this, Conversions.longObject(id))});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens TaskCreateForMsgActivity from the current activity and passes the message text through
     * unchanged.
     */
    static final void startFromMessageActivity_aroundBody4(RCSApp$1 ajc$this, String msg, JoinPoint joinPoint) {
        TaskCreateForMsgActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), msg);
    }

    /**
     * Packs this, msg and a one-argument join point in the slot order that RCSApp$1$AjcClosure5
     * reads back.
     */
    public void startFromMessageActivity(String msg) {
        try {
            RCSApp$1$AjcClosure5 closure = new RCSApp$1$AjcClosure5(new Object[]{this, msg, Factory.makeJP(ajc$tjp_2, this, this, msg)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens TaskCreateForMailActivity from the current activity with the mail info and attachment
     * JSON strings exactly as received.
     */
    static final void startFromMailActivity_aroundBody6(RCSApp$1 ajc$this, String mailInfo, String attahcmentJson, JoinPoint joinPoint) {
        TaskCreateForMailActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), mailInfo, attahcmentJson);
    }

    /**
     * Two-argument variant: the join point carries both strings, and the closure state holds them
     * in slots 1 and 2.
     */
    public void startFromMailActivity(String mailInfo, String attahcmentJson) {
        try {
            RCSApp$1$AjcClosure7 closure = new RCSApp$1$AjcClosure7(new Object[]{this, mailInfo, attahcmentJson, Factory.makeJP(ajc$tjp_3, this, this, mailInfo, attahcmentJson)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Forwards all seven mail fields, in the order received, to TaskCreateForMailDirectlyActivity
     * on the current activity.
     */
    static final void startFromMailActivityDirect_aroundBody8(RCSApp$1 ajc$this, String uid, long folderId, String folderName, String subject, String preview, String sender, Long internalTime, JoinPoint joinPoint) {
        TaskCreateForMailDirectlyActivity.showActivity(FrameworkActivityManager.getInstance().currentActivity(), uid, folderId, folderName, subject, preview, sender, internalTime);
    }

    /**
     * Uses the Object[] form of Factory.makeJP because there are seven arguments. Only folderId
     * needs boxing, since internalTime is already a Long.
     */
    public void startFromMailActivityDirect(String uid, long folderId, String folderName, String subject, String preview, String sender, Long internalTime) {
        try {
            RCSApp$1$AjcClosure9 closure = new RCSApp$1$AjcClosure9(new Object[]{this, uid, Conversions.longObject(folderId), folderName, subject, preview, sender, internalTime, Factory.makeJP(ajc$tjp_4, this, this, new Object[]{uid, Conversions.longObject(folderId), folderName, subject, preview, sender, internalTime})});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将切面抛出的异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is,
        // whether checked or not. The declared RuntimeException return never happens.
        throw (T) thrown;
    }
}
