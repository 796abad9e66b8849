/*
 * Handles the HTTP reply for a task id and reports the result as TaskChangeEvent posts. A failure
 * posts one event with code -11 and no id. A success first runs TaskMgr$7$1 synchronously, then
 * posts code -10 and code 4, both with the task id. No post calls EventBus directly: each builds a
 * join point from a static descriptor and hands Hugo.eventBusLog an around closure. That closure
 * ends in one of the static post_aroundBody methods, which does the actual bus.post. The static
 * descriptors are shared by every instance and are filled once in the static initializer, before
 * any callback can use them.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 断开任务通知的响应处理
 */
class TaskMgr$7 extends TextHttpResponseHandler {
    /**
     * One static descriptor per post call site: ajc$tjp_0 serves onFailure, ajc$tjp_1 and
     * ajc$tjp_2 serve the two posts in onSuccess.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    final TaskMgr this$0;
    /**
     * Task id carried by both success events; it is fixed at construction.
     */
    final long val$taskId;

    static {
        // Runs at class initialization, so the descriptors are non-null before any callback passes
        // them to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TaskMgr.java", TaskMgr$7.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 703);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 715);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 716);
    }

    TaskMgr$7(TaskMgr taskMgr, long taskId) {
        super();
        this.this$0 = taskMgr;
        val$taskId = taskId;
    }

    /**
     * Posts the event; the handler and join point arguments are not read, and they are there only
     * so all three bodies share one signature.
     */
    static final void post_aroundBody0(TaskMgr$7 handler, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            EventBus bus = EventBus.getDefault();
            TaskChangeEvent event = new TaskChangeEvent(-11, null);
            // Binds this call's target (bus) and argument (event) to the static descriptor so the
            // aspect can inspect them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, event, point};
            // The args order (handler, bus, event, point) must match the state indices that the
            // closure's run method casts.
            hugo.eventBusLog(new TaskMgr$7$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            // Throwables from the aspect path are rethrown unchanged even though onFailure
            // declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // 从本地库中删除已退出的任务
            new TaskMgr$7$1(this).run();
            // TaskMgr$7$1.run is called directly on this thread, so its work finishes before this
            // first event is posted.
            EventBus bus = EventBus.getDefault();
            TaskChangeEvent event = new TaskChangeEvent(-10, val$taskId);
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, event, point};
            hugo.eventBusLog(new TaskMgr$7$AjcClosure3(args).linkClosureAndJoinPoint(4112));
            // A second event for the same task id, code 4, is issued after the first and goes
            // through its own join point and closure.
            EventBus removeBus = EventBus.getDefault();
            TaskChangeEvent removeEvent = new TaskChangeEvent(4, val$taskId);
            JoinPoint removePoint = Factory.makeJP(ajc$tjp_2, this, removeBus, removeEvent);
            Hugo removeHugo = Hugo.aspectOf();
            Object[] removeArgs = {this, removeBus, removeEvent, removePoint};
            removeHugo.eventBusLog(new TaskMgr$7$AjcClosure5(removeArgs).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body for the first success post, reached through TaskMgr$7$AjcClosure3.
     */
    static final void post_aroundBody2(TaskMgr$7 handler, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    /**
     * Body for the second success post, reached through TaskMgr$7$AjcClosure5.
     */
    static final void post_aroundBody4(TaskMgr$7 handler, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
