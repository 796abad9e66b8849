/*
 * Settings screen with one switch that turns attendance warning notifications on or off, opened
 * through showActivity. Each entry method (showActivity, onCreate, initView, finishActivity and
 * the access$000 accessor) builds a JoinPoint from a static part made at class load, packs its
 * arguments into an array, wraps it in the matching WarmingSetActivity$AjcClosure class and hands
 * it to LogAspect.testDebugLog. The method's real work lives in a static *_aroundBody method
 * reached only through that closure's run. The switch starts from AttendanceMgr.NOTIFY_SHOW_WRAN
 * and writes each change back through AttendanceMgr.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import weex.test.com.moudle_checkin.R;

public class WarmingSetActivity extends BaseActivity {
    /**
     * Static join-point descriptors, one per advised method, filled by ajc$preClinit; each stays
     * null until class initialization runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    static JoinPoint.StaticPart ajc$tjp_4 = null;
    /**
     * Bound in onCreate_aroundBody2 after setContentView, so it is null before onCreate has run.
     */
    private Switch switch_signin_set_notify;

    static {
        // Runs once when the class loads, so every static part exists before any advised method
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    public WarmingSetActivity() {
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WarmingSetActivity.java", WarmingSetActivity.class);
        // The names and parameter types recorded here are what each JoinPoint reports for its
        // method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.checkin.activity.WarmingSetActivity",
                "android.content.Context", "context", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.checkin.activity.WarmingSetActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 30);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.evrerel.ercs.checkin.activity.WarmingSetActivity", "", "", "",
                "void"), 46);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity", "com.evrerel.ercs.checkin.activity.WarmingSetActivity", "",
                "", "", "void"), 56);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.checkin.activity.WarmingSetActivity",
                "com.evrerel.ercs.checkin.activity.WarmingSetActivity", "x0", "", "void"), 20);
    }

    // Accessor used by the navigation click listener, advised like the other methods
    static void access$000(WarmingSetActivity x0) {
        try {
            // Static context, so the this and target slots are null and the instance travels as
            // the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, x0);
            LogAspect aspect = LogAspect.aspectOf();
            // Element order must match the casts in WarmingSetActivity$AjcClosure9.run: instance
            // first, join point second.
            Object[] os = {x0, point};
            aspect.testDebugLog(new WarmingSetActivity$AjcClosure9(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the outer throw only marks the path as ending; any
            // Throwable, checked or not, leaves the method as it was thrown.
            throw rethrow$(undeclared$);
        }
    }

    static final void _access$000_aroundBody8(WarmingSetActivity x0, JoinPoint point) {
        x0.finishActivity();
    }

    public static void showActivity( Context context ) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {context, point};
            aspect.testDebugLog(new WarmingSetActivity$AjcClosure1(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void showActivity_aroundBody0(Context context, JoinPoint point) {
        // Explicit intent naming this class with no flags set, so the screen opens in the task of
        // the given context.
        Intent intent = new Intent(context, WarmingSetActivity.class);
        context.startActivity( intent );
    }

    static final void onCreate_aroundBody2(WarmingSetActivity ajc$this, Bundle savedInstanceState, JoinPoint point) {
        // Goes through super$onCreate because this static body has no super of its own; it runs
        // first so the base Activity is set up before any views are touched.
        ajc$this.super$onCreate(savedInstanceState);

        // The layout must be in place before findViewById below can find the switch.
        ajc$this.setContentView(R.layout.activity_attendance_warming_set);
        ajc$this.initView();
        ajc$this.switch_signin_set_notify = (Switch) ajc$this.findViewById( R.id.switch_signin_set_notify );
        // The stored state is applied before the listener is attached, so restoring it does not
        // call set_notify_show_warn.
        ajc$this.switch_signin_set_notify.setChecked( AttendanceMgr.NOTIFY_SHOW_WRAN);
        ajc$this.switch_signin_set_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores the new value at once; the second argument is true on every
                // call.
                AttendanceMgr.getInstance().set_notify_show_warn( isChecked, true );
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is both the executing object and the target; the saved Bundle is the
            // only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new WarmingSetActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void initView_aroundBody4(final WarmingSetActivity ajc$this, JoinPoint point) {
        ajc$this.setTitle("考勤设置");
        ajc$this.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the static accessor instead of the private finishActivity, so a navigation
                // tap passes through LogAspect twice: once for access$000 and once for
                // finishActivity.
                WarmingSetActivity.access$000(ajc$this);
            }
        });
    }

    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new WarmingSetActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void finishActivity() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new WarmingSetActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void finishActivity_aroundBody6(WarmingSetActivity ajc$this, JoinPoint point) {
        // Ends the screen; no save step is needed because the switch listener has already stored
        // every change.
        ajc$this.finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass through
        // with no wrapping and no throws clause.
        throw (T) thrown;
    }

    /**
     * Instance bridge that lets the static onCreate body reach the base class's onCreate.
     */
    private void super$onCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
