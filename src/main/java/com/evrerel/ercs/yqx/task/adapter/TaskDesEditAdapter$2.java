/*
 * Handles clicks on an image row's delete icon by posting a TaskDesDelEvent that carries the row's
 * DesData id to the default EventBus. The post goes through Hugo's eventBusLog advice, which
 * receives a closure over the listener, the bus, the event and the join point. post_aroundBody0 is
 * what finally calls post. The static join point part is built in the static initializer, before
 * any click can happen.
 */
package com.evrerel.ercs.yqx.task.adapter;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.task.TaskDesDelEvent;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskDesEditAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final TaskDesEditAdapter this$0;

    final TaskDesEditAdapter.DesData val$desData;

    TaskDesEditAdapter$2(TaskDesEditAdapter taskDesEditAdapter, TaskDesEditAdapter.DesData desData) {
        this.this$0 = taskDesEditAdapter;
        this.val$desData = desData;
    }

    /**
     * Runs the post itself, and the closure calls it when the advice proceeds.
     */
    static final void post_aroundBody0(TaskDesEditAdapter$2 listener, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            EventBus eventBus = EventBus.getDefault();
            TaskDesDelEvent object = new TaskDesDelEvent(this.val$desData.id);
            // Any throwable from the advice reaches the catch below and is rethrown unchanged.
            Hugo.aspectOf().eventBusLog(new TaskDesEditAdapter$2$AjcClosure1(new Object[]{this, eventBus, object, Factory.makeJP(ajc$tjp_0, this, eventBus, object)}).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable from the advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TaskDesEditAdapter.java", TaskDesEditAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 151);
    }
}
