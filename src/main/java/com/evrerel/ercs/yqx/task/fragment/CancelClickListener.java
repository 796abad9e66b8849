/*
 * Turns a click on the add-task cancel button into a TaskChangeEvent with action -3 posted on the
 * default EventBus. The post is wrapped in an AspectJ join point and a PostEventClosure and handed
 * to Hugo's eventBusLog. The actual post happens only when the closure runs and calls
 * postAroundBody.
 */
package com.evrerel.ercs.yqx.task.fragment;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    /**
     * Static join-point description of the EventBus.post call; it is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        // makes Factory instance
        Factory factory = new Factory("TaskTabWorkFragment.java", CancelClickListener.class);
        joinPointPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 165);
    }

    final TaskTabWorkFragment fragment;

    CancelClickListener(TaskTabWorkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Body that the closure executes; it does the real bus.post(event).
     */
    final static void postAroundBody(final CancelClickListener cal, EventBus bus, Object event, JoinPoint jp) {
        bus.post(event);
    }

    // Posts the cancel event through the Hugo event bus logging aspect
    @Override
    public void onClick(View v) {
        try {
            EventBus bus = EventBus.getDefault();
            TaskChangeEvent event = new TaskChangeEvent(-3, null);
            // Join point records this listener as target, with the bus and event as call details.
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // Element order must match the casts in PostEventClosure.run: listener, bus, event,
            // join point.
            Object[] closureState = new Object[]{this, bus, event, joinPoint};
            hugo.eventBusLog(new PostEventClosure(closureState).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Passes any Throwable out unchanged without declaring it, since onClick cannot
            // declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the inferred unchecked type lets a checked exception escape; the RuntimeException
     * return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
