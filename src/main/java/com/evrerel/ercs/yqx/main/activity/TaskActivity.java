/*
 * To-do screen that hosts a TaskTabFragment under its title bar. Double-tapping the title asks the
 * fragment to scroll to the top, and the right title button posts a TaskChangeEvent through
 * EventBus. That post is not made directly: clickRight wraps it in a PostEventClosure together
 * with a join point built from a static part created at class load. It then hands the closure to
 * the Hugo aspect's eventBusLog, and running the closure reaches postEvent.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.task.TaskChangeEvent;
import com.evrerel.ercs.yqx.ex.OnClickListenerEx;
import com.evrerel.ercs.yqx.sms.activity.BaseSMSActivity;
import com.evrerel.ercs.biz.todo.fragment.TaskTabFragment;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TaskActivity extends BaseSMSActivity {

    public static void showActivity(Context mContext){
        Intent intent = new Intent(mContext,TaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.daiban);
        Drawable right = getResources().getDrawable(R.drawable.main_menu_add);
        right.setBounds(0, 0, right.getMinimumWidth(),right.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, right, null);
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setAlpha(1.0f);
        // After recreation the fragment manager may already hold the fragment, and reusing it
        // avoids adding a second copy. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.taskContainer);
        final TaskTabFragment fragment = restored instanceof TaskTabFragment ? (TaskTabFragment) restored : new TaskTabFragment();
        if (fragment != restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.taskContainer, fragment).commitAllowingStateLoss();
        }
        findViewById(R.id.title_container).setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onDoubleClick() {
                fragment.toogleToTop();
            }
        });
    }

    /**
     * Static description of the EventBus.post call, created once in the static block and reused by
     * every click to build a join point.
     */
    private static JoinPoint.StaticPart postJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("TaskActivity.java", TaskActivity.class);
        postJoinPoint
                = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus",
                "java.lang.Object", "event", "", "void"), 58);

    }

    /**
     * Package-private so PostEventClosure can call it; only the bus and the event are used.
     */
    static final void postEvent(TaskActivity This, EventBus _bus, Object _event, JoinPoint joinPoint) {
        _bus.post(_event);
    }

    @Override
    protected void clickRight() {
        try {
            EventBus bus = EventBus.getDefault();
            TaskChangeEvent event = new TaskChangeEvent(-1,null);
            JoinPoint joinPoint = Factory.makeJP(postJoinPoint, this, bus, event);
            Hugo.aspectOf().eventBusLog(new PostEventClosure(new Object[] { this,
                    bus, event, joinPoint }).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect call leaves unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so nothing is converted; the RuntimeException return type exists
        // only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
