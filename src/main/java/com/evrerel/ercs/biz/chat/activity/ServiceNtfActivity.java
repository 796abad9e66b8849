/*
 * Shows the stored service notifications, loaded through ServiceNtfDaoHelper, in a list view that
 * has an empty-state view. Each lifecycle, setup and event method is split into two parts. A
 * wrapper builds an AspectJ join point, packs the activity, its arguments and the join point into
 * a state array, and passes a matching closure to LogAspect's testDebugLog advice. The real work
 * is in a Body method that only that closure's run calls. onCreateBody runs setup in a fixed
 * order: layout, views, data, adapter, then listeners.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.adapter.ServiceNtfAdapter;
import com.evrerel.ercs.biz.chat.daohelper.ServiceNtfDaoHelper;
import com.evrerel.ercs.biz.chat.widge.EmptyRecyclerView;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.ServiceNtf;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ServiceNtfActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * There is one static join point per wrapped method, and initJoinPoints fills them. Each
     * wrapper reads its own, so all of them are null until the class initializer has run.
     */
    private static JoinPoint.StaticPart onResumePart = null;
    private static JoinPoint.StaticPart onStopPart = null;
    private static JoinPoint.StaticPart onCreatePart = null;
    private static JoinPoint.StaticPart findViewsPart = null;
    private static JoinPoint.StaticPart initDatasPart = null;
    private static JoinPoint.StaticPart initViewsPart = null;
    private static JoinPoint.StaticPart initListenerPart = null;
    private static JoinPoint.StaticPart onClickPart = null;
    private static JoinPoint.StaticPart onEventMainThreadPart = null;

    public final int NO_MORE_MESSAGE = 1;
    public final int STOP_REFRESH = 2;


    /**
     * Created once in the constructor and never reassigned. initDatasBody refills it in place, and
     * initViewsBody hands this same instance to the adapter.
     */
    private List<ServiceNtf> serviceNtfList;
    private EmptyRecyclerView serviceNtfListView;
    private ServiceNtfAdapter serviceNtfAdapter;

    private RelativeLayout rl_service_ntf_list_title_bar_back;
    private TextView tv_service_ntf_empty;

    static {
        // Runs when the class is initialized, before any instance exists, so every wrapper finds
        // its static part already set.
        initJoinPoints();
    }

    // Static join point descriptions for the methods routed through LogAspect's around advice.
    private static void initJoinPoints() {
        // The signature strings below must match the real methods' names, parameter types and
        // parameter names. If a method is renamed or its parameters change, its entry here must be
        // updated too.
        Factory factory = new Factory("ServiceNtfActivity.java", ServiceNtfActivity.class);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "", "",
                "void"), 65);
        onStopPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "", "",
                "void"), 70);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 75);
        findViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "findViews", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "",
                "", "void"), 85);
        initDatasPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initDatas", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "",
                "", "void"), 94);
        initViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "",
                "", "void"), 100);
        initListenerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initListener", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity", "", "",
                "", "void"), 111);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity",
                "android.view.View", "v", "", "void"), 117);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.biz.chat.activity.ServiceNtfActivity",
                "java.lang.Object", "iEventType", "", "void"), 122);
    }

    @Override
    protected void onResume() {
        try {
            // The activity is passed as both this and target. onResume takes no arguments, so none
            // are appended.
            JoinPoint point = Factory.makeJP(onResumePart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            // The state layout is the activity, then the join point.
            // ServiceNtfActivityOnResumeClosure reads these slots by index, so this order must
            // match it.
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityOnResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice or the body leaves unchanged, checked ones included,
            // instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * This stays an instance method because super.onResume can only be called from inside this
     * class. Package access lets the closure in the same package reach it.
     */
    final void onResumeBody(JoinPoint point) {
        super.onResume();

    }

    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(onStopPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityOnStopClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Like onResumeBody, this must be an instance method so that super.onStop is callable. Package
     * access lets the stop closure reach it.
     */
    final void onStopBody(JoinPoint point) {
        super.onStop();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            // The Bundle sits between the activity and the join point, matching the three slots
            // the create closure unpacks.
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new ServiceNtfActivityOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    final void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        // super.onCreate must run first, before any view or window work in this activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicentf_list);
        // The layout must be set before findViews, or findViewById finds nothing. findViews must
        // come before initViews, which uses the list view. initDatas must also come before
        // initViews, so the adapter and the scroll check see the loaded list.
        findViews();
        initDatas();
        initViews();
        initListener();
    }

    private void findViews() {
        try {
            JoinPoint point = Factory.makeJP(findViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityFindViewsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The method is static and takes the activity as a parameter, so a closure in another class
     * can call it. Because it lives in this class, it can still write the activity's private
     * fields.
     */
    static final void findViewsBody(ServiceNtfActivity activity, JoinPoint point) {
        activity.serviceNtfListView = (EmptyRecyclerView) activity.findViewById(R.id.lv_service_ntf_list);
        activity.rl_service_ntf_list_title_bar_back = (RelativeLayout) activity.findViewById(R.id.rl_service_ntf_list_title_bar_back);
        activity.serviceNtfListView.setEmptyView(activity.findViewById(R.id.tv_service_ntf_empty));
    }

    private void initDatas() {
        try {
            JoinPoint point = Factory.makeJP(initDatasPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityInitDatasClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads every notification through getAllOrderData and copies it into the activity's list.
     */
    static final void initDatasBody(ServiceNtfActivity activity, JoinPoint point) {
        List<ServiceNtf> serviceNtfListDB = ServiceNtfDaoHelper.getInstance().getAllOrderData();
        // Clearing before addAll keeps a repeated call from duplicating rows. Because the list
        // object is kept, the field still holds the instance made in the constructor.
        activity.serviceNtfList.clear();
        activity.serviceNtfList.addAll(serviceNtfListDB);
    }

    private void initViews() {
        try {
            JoinPoint point = Factory.makeJP(initViewsPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityInitViewsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void initViewsBody(ServiceNtfActivity activity, JoinPoint point) {
        activity.serviceNtfAdapter = new ServiceNtfAdapter(activity, activity.serviceNtfList, R.layout.service_ntf_list_item);

        activity.serviceNtfListView.setAdapter(activity.serviceNtfAdapter);
        // The layout manager is used without a check, so the list view must already have one when
        // this runs.
        RecyclerView.LayoutManager mLayoutManager = activity.serviceNtfListView.getLayoutManager();

        // Scrolls to the last row only when there are at least two rows. For example, with five
        // notifications it scrolls to position 4; with zero or one it leaves the list where it is.
        if (activity.serviceNtfList.size() > 1) {
            mLayoutManager.scrollToPosition(activity.serviceNtfList.size() - 1);
        }
    }


    private void initListener() {
        try {
            JoinPoint point = Factory.makeJP(initListenerPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceNtfActivityInitListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void initListenerBody(ServiceNtfActivity activity, JoinPoint point) {

    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            // The event object becomes the join point's argument and is stored in slot 1 of the
            // state, where the event closure expects it.
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new ServiceNtfActivityOnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onEventMainThreadBody(ServiceNtfActivity activity, Object iEventType, JoinPoint point) {

    }

    @Override
    public void onClick(View v) {
        try {
            // The clicked view becomes the join point's argument and fills slot 1 of the state for
            // the click closure.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.testDebugLog(new ServiceNtfActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ServiceNtfActivity activity, View v, JoinPoint point) {

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown as
        // is. The RuntimeException return type only lets callers write throw rethrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }

    public ServiceNtfActivity() {
        serviceNtfList = new ArrayList<ServiceNtf>();
    }

}
