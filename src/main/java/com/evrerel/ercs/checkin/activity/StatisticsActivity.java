/*
 * Screen that switches between a team attendance fragment and a personal statistics fragment
 * through two buttons, with each step routed through LogAspect.testDebugLog. Each routed method
 * builds a JoinPoint from a static part made once in the static block. It packs the receiver,
 * arguments and join point into an Object[] and hands a matching closure to the aspect; the
 * closure's run unpacks that array and calls the static Body method that holds the real logic.
 * Startup runs onCreate, then initView, then initData, which shows the team side, and clicks go
 * onClick, changeSwitchState, onCheckedChanged, swithFragment. These steps share isMyStatistics,
 * the two buttons, the two fragments and the cached fragment manager.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.evrerel.ercs.checkin.fragment.MyStatisticsFragment;
import com.evrerel.ercs.checkin.fragment.TeamAttendanceFragment;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import weex.test.com.moudle_checkin.R;

public class StatisticsActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * One join point description per routed method, built by initStaticParts when the class loads;
     * each wrapper passes its own part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart showActivityPart;
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart onEventMainThreadPart;
    private static JoinPoint.StaticPart initDataPart;
    private static JoinPoint.StaticPart initViewPart;
    private static JoinPoint.StaticPart changeSwitchStatePart;
    private static JoinPoint.StaticPart showFragmentPart;
    private static JoinPoint.StaticPart onCheckedChangedPart;
    private static JoinPoint.StaticPart swithFragmentPart;
    private static JoinPoint.StaticPart onClickPart;

    private Button switchLeft;
    private Button switchRight;
    /**
     * Which side is showing: true for personal statistics, false for team. It starts false, is
     * written only in onCheckedChangedBody, and onClickBody reads it to ignore taps on the side
     * already shown.
     */
    private boolean isMyStatistics = false;
    /**
     * Either fragment is picked up by tag in showFragmentBody or created lazily, so each may be
     * null until one of those bodies sets it.
     */
    private TeamAttendanceFragment teamAttendanceFragment;
    private MyStatisticsFragment myStatisticsFragment;
    /**
     * Cached by initDataBody; showFragmentBody and swithFragmentBody dereference it, so they must
     * only run after initData has set it.
     */
    private FragmentManager fragmentManager;

    static {
        // Runs before any wrapper can execute, so no static part is null when a join point is
        // made.
        initStaticParts();
    }

    // Join point descriptions handed to LogAspect for each logged method
    private static void initStaticParts() {
        Factory factory = new Factory("StatisticsActivity.java", StatisticsActivity.class);
        // Each part records the method's name, declaring type, parameter type and name, and return
        // type for the join point its wrapper builds.
        showActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "android.content.Context", "context", "", "void"), 33);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 39);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "java.lang.Object", "iEventType", "", "void"), 48);
        initDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initData", "com.evrerel.ercs.checkin.activity.StatisticsActivity", "", "", "",
                "void"), 51);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.checkin.activity.StatisticsActivity", "", "", "",
                "void"), 60);
        changeSwitchStatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "changeSwitchState", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "boolean", "isMyStatistics", "", "void"), 76);
        showFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showFragment", "com.evrerel.ercs.checkin.activity.StatisticsActivity", "", "",
                "", "void"), 92);
        onCheckedChangedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "boolean", "isChecked", "", "void"), 100);
        swithFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "swithFragment", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "boolean", "isPersonStatstics", "", "void"), 110);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.checkin.activity.StatisticsActivity",
                "android.view.View", "view", "", "void"), 137);
    }

    public static void showActivity(Context context) {
        try {
            // The method is static, so the join point has no this or target, only the context
            // argument.
            JoinPoint point = Factory.makeJP(showActivityPart, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            // This must stay at exactly two entries: ShowActivityClosure runs StatisticsActivity's
            // body whenever the state length is not 5, so any other layout would be unpacked
            // wrongly.
            Object[] state = {context, point};
            // The closure carries the state, and its run method is what calls showActivityBody, so
            // the Intent starts only if the aspect proceeds through it.
            aspect.testDebugLog(new ShowActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body leaves unchanged through sneakyThrow,
            // checked ones included, though this method declares none.
            throw sneakyThrow(throwable);
        }
    }

    static final void showActivityBody(Context context, JoinPoint point) {
        // No extras are added, and initData always opens on the team side.
        Intent intent = new Intent(context, StatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            // Order must match OnCreateClosure's unpacking (activity, bundle, join point); that
            // closure also chooses the body by whether slot 0 is a StatisticsDetailActivity.
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onCreateBody(StatisticsActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static body cannot call super.onCreate, so the private superOnCreate helper makes that
        // call for the activity.
        activity.superOnCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById lookups need it. initView
        // must come before initData, because initData reaches changeSwitchStateBody, which uses
        // both buttons.
        activity.setContentView(R.layout.activity_statistics);
        activity.initView();
        activity.initData();
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onEventMainThreadBody(StatisticsActivity activity, Object iEventType, JoinPoint point) {

    }

    private void initData() {
        try {
            JoinPoint point = Factory.makeJP(initDataPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void initDataBody(StatisticsActivity activity, JoinPoint point) {
        // The manager is looked up once; later calls keep the cached one.
        if (activity.fragmentManager == null) {
            activity.fragmentManager = activity.getSupportFragmentManager();
        }
        // Order matters: showFragment adds or picks up the team fragment first. Then
        // changeSwitchState(false) hides any restored personal fragment, shows the team one and
        // styles the buttons to match.
        activity.showFragment();
        activity.changeSwitchState(false);

    }

    private void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void initViewBody(final StatisticsActivity activity, JoinPoint point) {
        activity.setTitle("考勤统计");
        activity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Both buttons use the activity itself as listener, so every tap passes through the routed
        // onClick wrapper.
        activity.switchLeft = (Button) activity.findViewById(R.id.btn_left);
        activity.switchRight = (Button) activity.findViewById(R.id.btn_right);
        activity.switchLeft.setOnClickListener(activity);
        activity.switchRight.setOnClickListener(activity);
    }

    private void changeSwitchState(boolean isMyStatistics) {
        try {
            // The flag is boxed twice, once as the join point's argument and once for the state,
            // where ChangeSwitchStateClosure unboxes it from slot 1.
            JoinPoint point = Factory.makeJP(changeSwitchStatePart, this, this, Conversions.booleanObject(isMyStatistics));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(isMyStatistics), point};
            aspect.testDebugLog(new ChangeSwitchStateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void changeSwitchStateBody(StatisticsActivity activity, boolean isMyStatistics, JoinPoint point) {
        if (isMyStatistics) {
            // onCheckedChanged records the side and swaps fragments before the buttons are
            // restyled. With true, the right button becomes selected and the left one deselected;
            // the false branch mirrors this.
            activity.onCheckedChanged(true);
            activity.switchLeft.setSelected(false);
            activity.switchRight.setSelected(true);
            activity.switchRight.setTextColor(Color.parseColor("#ffffff"));
            activity.switchLeft.setTextColor(Color.parseColor("#9c86e4"));
        } else {
            activity.onCheckedChanged(false);
            activity.switchLeft.setSelected(true);
            activity.switchRight.setSelected(false);
            activity.switchRight.setTextColor(Color.parseColor("#6cbd7b"));
            activity.switchLeft.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void showFragment() {
        try {
            JoinPoint point = Factory.makeJP(showFragmentPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ShowFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Picks up fragments restored by the fragment manager, and otherwise creates and adds the team
     * fragment. It is called only once, from initData.
     */
    static final void showFragmentBody(StatisticsActivity activity, JoinPoint point) {
        //默认显示团队考勤
        activity.teamAttendanceFragment = (TeamAttendanceFragment) activity.fragmentManager
                .findFragmentByTag(TeamAttendanceFragment.class.getName());
        // The tags are the class names used by every add call in this class, so instances restored
        // by the fragment manager are found instead of being added a second time.
        activity.myStatisticsFragment = (MyStatisticsFragment) activity.fragmentManager
                .findFragmentByTag(MyStatisticsFragment.class.getName());
        // A restored team fragment means the container is already filled, so nothing is added. Any
        // restored personal fragment found above is hidden later by changeSwitchState(false).
        if (activity.teamAttendanceFragment != null) {
            return;
        }
        activity.teamAttendanceFragment = TeamAttendanceFragment.newInstance();
        FragmentTransaction ft = activity.fragmentManager.beginTransaction();
        ft.add(R.id.my_fragment_content, activity.teamAttendanceFragment, TeamAttendanceFragment.class.getName());
        // commit only schedules the add; the transaction that swithFragmentBody opens right after
        // it then shows this same instance.
        ft.commit();
    }

    public void onCheckedChanged(boolean isChecked) {
        try {
            JoinPoint point = Factory.makeJP(onCheckedChangedPart, this, this, Conversions.booleanObject(isChecked));
            LogAspect aspect = LogAspect.aspectOf();
            // Slot order (activity, boxed flag, join point) must match OnCheckedChangedClosure's
            // unpacking.
            Object[] state = {this, Conversions.booleanObject(isChecked), point};
            aspect.testDebugLog(new OnCheckedChangedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onCheckedChangedBody(StatisticsActivity activity, boolean isChecked, JoinPoint point) {
        if (isChecked) {
            // The side is recorded before switching, so isMyStatistics always names the fragment
            // being requested.
            activity.isMyStatistics = true;
            activity.swithFragment(true);
        } else {
            activity.isMyStatistics = false;
            activity.swithFragment(false);
        }
    }

    private void swithFragment(boolean isPersonStatstics) {
        try {
            JoinPoint point = Factory.makeJP(swithFragmentPart, this, this, Conversions.booleanObject(isPersonStatstics));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(isPersonStatstics), point};
            aspect.testDebugLog(new SwithFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void swithFragmentBody(StatisticsActivity activity, boolean isPersonStatstics, JoinPoint point) {
        // One transaction hides the other side and shows the requested one, creating and adding it
        // on first use. Nothing is removed, so both fragments stay attached and are only hidden.
        FragmentTransaction ft = activity.fragmentManager.beginTransaction();
        if (isPersonStatstics) {
            if (activity.teamAttendanceFragment != null) {
                ft.hide(activity.teamAttendanceFragment);
            }
            if (activity.myStatisticsFragment != null) {
                ft.show(activity.myStatisticsFragment);
            } else {
                activity.myStatisticsFragment = MyStatisticsFragment.newInstance();
                // This is tagged with the class name so that showFragmentBody can find it again
                // after a restore.
                ft.add(R.id.my_fragment_content, activity.myStatisticsFragment, MyStatisticsFragment.class.getName());
            }
        } else {
            if (activity.myStatisticsFragment != null) {
                ft.hide(activity.myStatisticsFragment);
            }
            if (activity.teamAttendanceFragment != null) {
                ft.show(activity.teamAttendanceFragment);
            } else {
                activity.teamAttendanceFragment = new TeamAttendanceFragment();
                ft.add(R.id.my_fragment_content, activity.teamAttendanceFragment, TeamAttendanceFragment.class.getName());
            }
        }
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            // Slot order (activity, view, join point) must match OnClickClosure's unpacking.
            Object[] state = {this, v, point};
            aspect.testDebugLog(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(StatisticsActivity activity, View v, JoinPoint point) {
        // Example: with isMyStatistics false, a tap on btn_right calls changeSwitchState(true), a
        // tap on btn_left does nothing, and any other view id is ignored.
        int i = v.getId();
        if (i == R.id.btn_left) {
            if (activity.isMyStatistics) {
                activity.changeSwitchState(false);
            }
        } else if (i == R.id.btn_right) {
            if (!activity.isMyStatistics) {
                activity.changeSwitchState(true);
            }
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * This lets the static onCreateBody reach the superclass onCreate; the onCreate wrapper itself
     * never calls super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
