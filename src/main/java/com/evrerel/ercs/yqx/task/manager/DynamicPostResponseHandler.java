/*
 * Receives the HTTP response for posting one dynamic on behalf of a TaskMgr. A failure, or a
 * success body that fastjson cannot parse, sets the dynamic's action to -1, queues its database
 * write on TaskMgr.EXECUTOR_POOL and posts a DynamicSendEvent. A parsed body goes to
 * DynamicPostSuccessRunnable on Utility's thread pool. Each EventBus post goes through
 * Hugo.eventBusLog with a closure that calls postEvent or postEvent2, and those two methods do the
 * actual post. The runnables read the dynamic and the TaskMgr back from this handler's fields.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.event.task.DynamicSendEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.helper.Utility;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicPostResponseHandler extends TextHttpResponseHandler {
    /**
     * Static join point parts for the two post sites, one per callback. The static block builds
     * them once, before any instance is made.
     */
    private static JoinPoint.StaticPart postStaticPart0 = null;
    private static JoinPoint.StaticPart postStaticPart1 = null;

    final TaskMgr taskMgr;
    final Dynamic dynamic;

    static {
        initStaticParts();
    }

    // Describes the EventBus.post call sites that are routed through the Hugo aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TaskMgr.java", DynamicPostResponseHandler.class);
        postStaticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 915);
        postStaticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 932);
    }

    DynamicPostResponseHandler(TaskMgr taskMgr, Dynamic dynamic) {
        this.taskMgr = taskMgr;
        this.dynamic = dynamic;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            // Sets -1 before the write is queued, so the stored row and the event both carry the
            // failed action.
            dynamic.setAction(-1);
            // The write runs on the pool, so it has no fixed order relative to the event posted
            // below. Subscribers may get the event before the row changes.
            TaskMgr.EXECUTOR_POOL.execute(new DynamicPostReplaceRunnable1(this));
            EventBus bus = EventBus.getDefault();
            DynamicSendEvent event = new DynamicSendEvent(dynamic, dynamic.getTaskId());
            // Joins the static call-site part with this handler as the caller, the bus as the
            // target and the event as the argument.
            JoinPoint point = Factory.makeJP(postStaticPart0, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // The closure reads this array by position: handler, bus, event, then join point.
            Object[] args = {this, bus, event, point};
            // eventBusLog receives the closure linked to the join point. The post itself happens
            // when the closure runs.
            hugo.eventBusLog(new DynamicPostResponseHandlerPostClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared) {
            // rethrow passes any throwable on unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Does the actual EventBus.post for onFailure. DynamicPostResponseHandlerPostClosure1 calls it
     * with the values it stored.
     */
    final static void postEvent(DynamicPostResponseHandler aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            JSONObject dynamicJSON;
            try {
                // Any exception thrown while parsing sends the response down the failure path
                // below instead of to the success runnable.
                dynamicJSON = JSON.parseObject(responseString);
            } catch (Exception e) {
                MyLogger.getLogger().d("TaskMgr::postDynamic, success back [" + responseString + "]is not JSON");
                // Handled the same way as onFailure (action -1, queued write, DynamicSendEvent),
                // but through the second static part and the second closure.
                dynamic.setAction(-1);
                TaskMgr.EXECUTOR_POOL.execute(new DynamicPostReplaceRunnable2(this));
                EventBus bus = EventBus.getDefault();
                DynamicSendEvent event = new DynamicSendEvent(dynamic, dynamic.getTaskId());
                JoinPoint point = Factory.makeJP(postStaticPart1, this, bus, event);
                Hugo hugo = Hugo.aspectOf();
                Object[] args = {this, bus, event, point};
                hugo.eventBusLog(new DynamicPostResponseHandlerPostClosure2(args).linkClosureAndJoinPoint(4112));
                // Returning here means no success runnable is scheduled for a body that cannot be
                // parsed.
                return;
            }
            // The parsed object and this handler go to DynamicPostSuccessRunnable, which updates
            // the dynamic and its task on a pool thread.
            Utility.runInThreadPool(new DynamicPostSuccessRunnable(this, dynamicJSON));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The same post as postEvent. DynamicPostResponseHandlerPostClosure2 calls it for the non-JSON
     * success branch.
     */
    final static void postEvent2(DynamicPostResponseHandler aspectInstance, EventBus eventBus, Object o, JoinPoint joinPoint) {
        eventBus.post(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
