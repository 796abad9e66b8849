/*
 * Shows the people in one attendance state on a given day, with a headcount above the list.
 * showActivity starts the screen with the day, state and count as intent extras. onCreate then
 * sets the layout, initView wires up the RecyclerView and adapter, and initData reads the extras,
 * requests the list from AttendanceMgr and sets the title and count text. Each of these methods,
 * and onEventMainThread, builds an AspectJ JoinPoint and hands its arguments in a closure to
 * LogAspect.testDebugLog, while the work itself sits in a static Body method that takes the
 * activity as an explicit first argument. The list fills in when a successful
 * StateDetailsListEvent arrives.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.checkin.adapter.StateListAdapter;
import com.evrerel.ercs.checkin.event.StateDetailsListEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import weex.test.com.moudle_checkin.R;

public class StatisticsDetailActivity extends BaseEventActivity {

    /**
     * Each static part describes one intercepted method; all are built once in the static block
     * and reused for every call of that method.
     */
    private static final JoinPoint.StaticPart SHOW_ACTIVITY_PART;
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart INIT_VIEW_PART;
    private static final JoinPoint.StaticPart ON_EVENT_MAIN_THREAD_PART;
    private static final JoinPoint.StaticPart INIT_DATA_PART;

    private RecyclerView rvList;
    private TextView tvSum;

    /**
     * The adapter is built on this same list object, so its contents are replaced in place and the
     * field is never reassigned.
     */
    private ArrayList<String> stateDetailList = new ArrayList<>();
    /**
     * Stays null until initView runs, so onEventMainThread relies on initView having finished
     * first.
     */
    private StateListAdapter mAdapter = null;

    private String day;
    private String state;

    // Join point descriptions used by LogAspect
    static {
        Factory factory = new Factory("StatisticsDetailActivity.java", StatisticsDetailActivity.class);
        SHOW_ACTIVITY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.checkin.activity.StatisticsDetailActivity",
                "android.content.Context:java.lang.String:java.lang.String:int", "context:day:state:num", "", "void"),
                34);
        ON_CREATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.checkin.activity.StatisticsDetailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 43);
        INIT_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.checkin.activity.StatisticsDetailActivity", "",
                "", "", "void"), 50);
        ON_EVENT_MAIN_THREAD_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.checkin.activity.StatisticsDetailActivity", "java.lang.Object", "iEventType", "", "void"),
                67);
        INIT_DATA_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initData", "com.evrerel.ercs.checkin.activity.StatisticsDetailActivity", "",
                "", "", "void"), 80);
    }

    /**
     * The args array has the same order as showActivityBody's parameters, with the JoinPoint
     * appended last.
     */
    public static void showActivity(Context context, String day, String state, int num) {
        try {
            JoinPoint point = Factory.makeJP(SHOW_ACTIVITY_PART, null, null,
                    new Object[]{context, day, state, Conversions.intObject(num)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {context, day, state, Conversions.intObject(num), point};
            aspect.testDebugLog(new ShowActivityClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Checked throwables raised inside the aspect call pass through unchanged, without
            // being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The count travels as an int extra, and initData later reads it back with a default of 0.
     */
    static void showActivityBody(Context context, String day, String state, int num, JoinPoint point) {
        Intent intent = new Intent(context, StatisticsDetailActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("state", state);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * superOnCreate has to run before setContentView, and initView has to run before initData,
     * because initData writes to tvSum, which initView looks up.
     */
    static void onCreateBody(StatisticsDetailActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super directly, so this goes through the instance bridge
        // superOnCreate.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_statistics_detail);
        activity.initView();
        activity.initData();
    }

    private void initView() {
        try {
            JoinPoint point = Factory.makeJP(INIT_VIEW_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new InitViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initViewBody(final StatisticsDetailActivity activity, JoinPoint point) {
        // The navigation click handler closes the screen.
        activity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        activity.rvList = (RecyclerView) activity.findViewById(R.id.rv_list);
        activity.tvSum = (TextView) activity.findViewById(R.id.tv_sum);

        activity.rvList.setHasFixedSize(true);
        activity.rvList.setItemAnimator(new DefaultItemAnimator());
        activity.rvList.setLayoutManager(new LinearLayoutManager(activity));
        // Hands the adapter the shared stateDetailList, so later clear and addAll calls on that
        // list are what it displays.
        activity.mAdapter = new StateListAdapter(activity.stateDetailList, activity, true);
        activity.rvList.setAdapter(activity.mAdapter);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(ON_EVENT_MAIN_THREAD_PART, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void onEventMainThreadBody(StatisticsDetailActivity activity, Object iEventType, JoinPoint point) {
        // A failed StateDetailsListEvent leaves the list untouched and triggers no refresh, while
        // any other event type only redraws the current data.
        if (iEventType instanceof StateDetailsListEvent) {
            StateDetailsListEvent mEvent = (StateDetailsListEvent) iEventType;

            if (mEvent.getResult() == StateDetailsListEvent.RESULT_SUCCESS) {
                // The list is cleared before adding, so each successful result replaces earlier
                // rows rather than appending duplicates.
                activity.stateDetailList.clear();
                activity.stateDetailList.addAll(mEvent.getStateDetailList());
                activity.mAdapter.notifyDataSetChanged();
            }
        } else {
            activity.mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        try {
            JoinPoint point = Factory.makeJP(INIT_DATA_PART, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new InitDataClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initDataBody(StatisticsDetailActivity activity, JoinPoint point) {
        Intent intent = activity.getIntent();
        activity.day = intent.getStringExtra("day");
        activity.state = intent.getStringExtra("state");
        // Falls back to 0 when the starter passed no count.
        int num = intent.getIntExtra("num", 0);
        //只有状态标识时才显示人数
        if (!TextUtils.isEmpty(activity.state)) {
            activity.tvSum.setVisibility(View.VISIBLE);
        }

        // The request only starts the load here; the rows appear later through
        // onEventMainThreadBody.
        AttendanceMgr.getInstance().getStateDetailList(activity.day, activity.state);

        // Each known state code selects a title and a count text, for example state "3" with num 5
        // gives the title 迟到人员 (late staff) and the text 迟到5人. Codes 1, 2, 4, 5, 7 and 8 cover on
        // time, field work, early leave, absence, leave and business trips, and there is no branch
        // for "6".
        if ("1".equals(activity.state)) {
            activity.setTitle("按时打卡人员");
            activity.tvSum.setText("按时打卡" + num + "人");
        } else if ("2".equals(activity.state)) {
            activity.setTitle("外勤人员");
            activity.tvSum.setText("外勤" + num + "人");
        } else if ("3".equals(activity.state)) {
            activity.setTitle("迟到人员");
            activity.tvSum.setText("迟到" + num + "人");
        } else if ("4".equals(activity.state)) {
            activity.setTitle("早退人员");
            activity.tvSum.setText("早退" + num + "人");
        } else if ("5".equals(activity.state)) {
            activity.setTitle("缺勤人员");
            activity.tvSum.setText("缺勤" + num + "人");
        } else if ("7".equals(activity.state)) {
            activity.setTitle("请假人员");
            activity.tvSum.setText("请假" + num + "人");
        } else if ("8".equals(activity.state)) {
            activity.setTitle("出差人员");
            activity.tvSum.setText("出差" + num + "人");
        } else {
            // Any unlisted state, including null or empty, keeps the default title and hides the
            // count even if it was made visible above.
            activity.tvSum.setVisibility(View.GONE);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler sees no checked exception here, so callers
        // can write throw rethrow(thrown) without a throws clause. The return type exists only to
        // let that throw statement end the method.
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach BaseEventActivity's onCreate on the given instance.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
