/*
 * Shows one month's payroll: the user picks a year and month in a dialog, presses query, and a
 * background task fetches that month's payroll and renders one detail block per entry. Each
 * lifecycle and UI method builds a JoinPoint from a static part set in the static initializer and
 * passes a closure to LogAspect.testDebugLog, whose run calls the matching static Body method
 * holding the real logic. The selected month lives only as the yyyy-MM text of tvpayrollMonth,
 * which initData parses. onCreate must finish initView before any click, because later steps read
 * the views it caches, and results return to the UI through payrollHandler and
 * ThreadUtil.runInUIThread.
 */
package com.evrerel.ercs.yqx.payroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Payroll;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.evrerel.ercs.yqx.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayrollActivity extends BaseEventActivity {
    private static final String TAG = "PayrollActivity";

    /**
     * Written on a pool thread in initDataBody before updateAdapterData is called, then read on
     * the UI thread; stays null until a query returns at least one entry.
     */
    private List<Payroll.PayrollDetail> mpayrollDetailList;

    private RelativeLayout rlTimePicker; //  用来存放选择器

    private Button btPayrollQuery;  // 查询按钮

    /**
     * Cleared and refilled by updateAdapterDataBody, so it holds exactly one inflated
     * payroll_detail block per entry of the last successful query.
     */
    private LinearLayout llPayrollDetailParent; // 所有工资单的父布局，因为有多个工资单

    /**
     * Its text is the only record of the chosen month that initData reads; the picker and
     * initViewBody write it through dateTimeFormat.
     */
    private TextView tvpayrollMonth;  // 月

    private TextView tvPayrollName; // 姓名

    private TextView tvPayrollPhone; // 手机号

    private LinearLayout llPayrollReminder; // 当前时间如果没有工资单会显示，提示没有工资单

    private ScrollView svPayrollShow; // 有工资单时显示的内容

    /**
     * Built lazily on the first picker tap and reused afterwards, so the builder and its listeners
     * are created once per activity.
     */
    private DialogFragment payrollDateTimeFragment;

    /**
     * Zero-pads the month, so the seventh month becomes 07; initData splits on the hyphen and
     * parses both halves back into ints.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM");

    private Toolbar payrollToolbar;

    /**
     * Millis of the month currently picked: reset from calendar on each picker tap, moved by
     * onDateChanged, and formatted into the label on confirm.
     */
    private long mTempTime = 0;

    /**
     * Captured once in initViewBody and never advanced, so the picker always opens on the month
     * the screen was created in.
     */
    private Calendar calendar;

    /**
     * Created on the thread that constructs the activity, the main thread for activities the
     * framework creates. A what of 1 shows the scroll view with name and phone from the bundle, 2
     * shows the empty-month reminder and a toast, and any other value is ignored.
     */
    final Handler payrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                llPayrollReminder.setVisibility(View.GONE);
                svPayrollShow.setVisibility(View.VISIBLE);
                tvPayrollName.setText(msg.getData().getString("name"));
                tvPayrollPhone.setText(msg.getData().getString("phone"));
            }
            if (msg.what == 2) {
                llPayrollReminder.setVisibility(View.VISIBLE);
                svPayrollShow.setVisibility(View.GONE);
                Toast.makeText(PayrollActivity.this, "当前月份没有工资数据", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /*------------------------------------------------------------aspectj--------------------------*/
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    /**
     * Each static part is assigned once by ajc$preClinit from the static initializer, so it is set
     * before any method here can call Factory.makeJP with it.
     */
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Static entry point for opening this screen; the join point has null this and target because
     * no instance exists yet.
     */
    public static void showActivity(Context context){
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, null, null, context);
            // The state array order, context then join point, must match the casts in
            // ShowActivityClosure.run.
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$ShowActivityClosure(new Object[]{context, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // The advice may throw any Throwable; rethrow passes it on unchanged so this method
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The first signature argument is a java.lang.reflect.Modifier bit mask written as text: 9 is
     * public static, 4 protected, 2 private and 1 public, matching each method's declaration.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PayrollActivity.java", PayrollActivity.class);

        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "android.content.Context", "context", "","void"), 62);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "android.os.Bundle", "savedInstanceState", "","void"), 68);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initView", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "", "", "","void"), 75);// 初始化控件
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initData", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "", "", "","void"), 129); // 初始化数据
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateAdapterData", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "","","", "void"), 171); // 更新数据
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onPayrollTimeEdit", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "", "", "", "void"), 199); // 点击选择日期
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initToolBar", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "", "", "", "void"), 241); // 初始化toolbar
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.payroll.PayrollActivity", "java.lang.Object", "iEventType", "", "void"), 257); // 事件总线回调

    }

    /**
     * Starts this activity with an explicit intent from whatever context the caller passed in.
     */
    static final void showActivityBody(Context context, JoinPoint joinPoint){
        Intent intent=new Intent(context,PayrollActivity.class);
        context.startActivity(intent);
    }
    /**
     * Order matters: super.onCreate must run first, and setContentView must come before initView,
     * because initView's findViewById calls need the inflated layout.
     */
    static final  void onCreateBody(PayrollActivity payrollActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        payrollActivity.superOnCreate(savedInstanceState);
        payrollActivity.setContentView(R.layout.activity_payroll);
        payrollActivity.initView();

    }

    /**
     * The real work runs in the static onCreateBody, which cannot call super.onCreate itself, so
     * superOnCreate exposes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, savedInstanceState);
            // State order this, bundle, join point must match the casts in OnCreateClosure.run.
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * 初始化view
     */
    private void initView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$InitViewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * initView的具体实现,获取当前日期定位各个控件
     */
    static final void initViewBody(final PayrollActivity payrollActivity,JoinPoint joinPoint){
        payrollActivity.initToolBar();

        payrollActivity.rlTimePicker = (RelativeLayout) payrollActivity.findViewById(R.id.payroll_timepicker_rl);

        payrollActivity.btPayrollQuery = (Button) payrollActivity.findViewById(R.id.payroll_query_bt);

        payrollActivity.llPayrollDetailParent = (LinearLayout) payrollActivity.findViewById(R.id.payroll_detail_ll);

        payrollActivity.tvpayrollMonth = (TextView) payrollActivity.findViewById(R.id.payroll_date_tv);

        payrollActivity.tvPayrollName = (TextView) payrollActivity.findViewById(R.id.payroll_name_tv);

        payrollActivity.tvPayrollPhone = (TextView) payrollActivity.findViewById(R.id.payroll_phone_tv);

        payrollActivity.llPayrollReminder = (LinearLayout) payrollActivity.findViewById(R.id.payroll_reminder_ll);

        payrollActivity.svPayrollShow = (ScrollView) payrollActivity.findViewById(R.id.payroll_show_sv);

        // Snapshot of the creation time; the same instance is reused by the picker dialog.
        payrollActivity.calendar = Calendar.getInstance();

        payrollActivity.mTempTime = payrollActivity.calendar.getTimeInMillis();

        // Puts the current month in the label, so a query without opening the picker asks for this
        // month.
        payrollActivity.tvpayrollMonth.setText(payrollActivity.dateTimeFormat.format(new Date(payrollActivity.mTempTime)));

        //注册点击事件
        payrollActivity.rlTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap first resets mTempTime to the creation-time month, so the picker state
                // starts there again.
                payrollActivity.mTempTime =payrollActivity.calendar.getTimeInMillis();
                payrollActivity.onPayrollTimeEdit();
            }
        });

        payrollActivity.btPayrollQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query button is the only path that triggers initData.
                payrollActivity.initData();
            }
        });
    }

    /**
     * 拿到系统当前日期或者选择日期，再对某个月发起请求获取该月工资单
     */
    private void initData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5,this,this);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$InitDataClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * initData具体实现，子线程请求工资数据，把姓名，手机号通知UI更新
     */
    static final void initDataBody(final PayrollActivity payrollActivity,JoinPoint joinPoint) {

        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    String payrollDate = payrollActivity.tvpayrollMonth.getText().toString();

                    String[] date = payrollDate.split("-");

                    int year = Integer.parseInt(date[0]);

                    int month = Integer.parseInt(date[1]);

                    // A failed request surfaces as LCException, handled in the catch below.
                    Payroll.GetEmployeePayrollResponse payrollResponse = PayrollManager.getEmployeePayroll(year, month);

                    // A response with no detail entries is treated as an empty month and only
                    // flips the UI to the reminder.
                    if (payrollResponse.getDetailCount() == 0) {
                        MyLogger.getLogger("PayrollActivity").d("no PayrollDetail data");
                        //没有工资单数据 提示用户
                        Message msg = Message.obtain();
                        msg.what = 2;
                        payrollActivity.payrollHandler.sendMessage(msg);
                    } else {

                        // The list is stored before updateAdapterData is called, because the
                        // UI-thread body reads it from this field.
                        payrollActivity.mpayrollDetailList = payrollResponse.getDetailList();
                        MyLogger.getLogger("PayrollActivity").d("PayrollDetailList size:" + payrollActivity.mpayrollDetailList.size());
                        // 把姓名等放到bundle中传到UI更新
                        Message msg = Message.obtain();

                        Bundle bundle = new Bundle();

                        bundle.putString("name", payrollResponse.getName());

                        bundle.putString("phone", payrollResponse.getPhone());

                        msg.setData(bundle);

                        msg.what = 1;

                        // Name and phone travel in a Bundle so the handler can update the views on
                        // its own thread.
                        payrollActivity.payrollHandler.sendMessageDelayed(msg, 1);
                        // 向adapter传工资单list,通知adapter更新数据
                        payrollActivity.updateAdapterData();
                    }
                } catch (LCException e) {
                    // On failure the list and views are left as they were, and the toast is posted
                    // to the UI thread because it cannot be shown from a pool thread.
                    e.printStackTrace();
                    MyLogger.getLogger("PayrollActivity").d("initData LCException");

                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(payrollActivity, "同步该月工资失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });


    }

    /**
     * 负责把工资单list给adapter
     */
    private void updateAdapterData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4,this,this);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$UpdateAdapterDataClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * updateAdapterData的具体实现，主线程通知UI更新
     */
    static final void updateAdapterDataBody(final PayrollActivity payrollActivity,JoinPoint joinPoint){
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                payrollActivity.llPayrollDetailParent.removeAllViews();

                for (int i = 0; i < payrollActivity.mpayrollDetailList.size(); i++) {

                    LayoutInflater mInflater = (LayoutInflater) payrollActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Inflating with a null parent ignores the layout params of the XML root; the
                    // view is attached by the addView call that follows.
                    View linear = mInflater.inflate(R.layout.payroll_detail, null);

                    payrollActivity.llPayrollDetailParent.addView(linear);

                    TextView tvPayrollDetailDate = (TextView) linear.findViewById(R.id.date_tv);

                    tvPayrollDetailDate.setText("接收时间" + payrollActivity.mpayrollDetailList.get(i).getDate());

                    RecyclerView recyclerView = (RecyclerView) linear.findViewById(R.id.detail_payroll);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(payrollActivity);

                    recyclerView.setLayoutManager(linearLayoutManager);

                    PayrollDetailAdapter payrollDetailAdapter = new PayrollDetailAdapter(payrollActivity.mpayrollDetailList.get(i).getMenuList());

                    recyclerView.setAdapter(payrollDetailAdapter);
                }

            }
        });
    }

    /**
     * 处理选择时间
     */
    private void onPayrollTimeEdit() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3,this,this);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$OnPayrollTimeEditClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     *  onPayrollTimeEdit的具体实现，弹出日期选择框负责一些操作
     */
    static final void onPayrollTimeEditBody(final PayrollActivity payrollActivity,JoinPoint joinPoint){
        if (payrollActivity.payrollDateTimeFragment == null) {

            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.WagesAppThemeDialog_Light) {
                @Override
                protected void onBuildDone(Dialog dialog) {
                    DateTimePicker dateTimePicker = (DateTimePicker) dialog.findViewById(R.id.select_dt);

                    dateTimePicker.setDate(payrollActivity.calendar.getTimeInMillis(), "Accurate_To_Month");

                    dateTimePicker.setYear(1900, 9999);
                    dateTimePicker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DateTimePicker view, long dateTime) {
                            payrollActivity.mTempTime = dateTime;
                            payrollActivity.tvpayrollMonth.setText(payrollActivity.dateTimeFormat.format(new Date(payrollActivity.mTempTime)));
                        }

                    });
                }

                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);

                    payrollActivity.tvpayrollMonth.setText(payrollActivity.dateTimeFormat.format(new Date(payrollActivity.mTempTime)));
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.title("选择日期")
                    .line(true, true)
                    .cancel(false, false)
                    .positiveAction(payrollActivity.getResources().getString(R.string.btn_make_ok))
                    .positiveColor(R.color.bgcor3)
                    .negativeAction(payrollActivity.getResources().getString(R.string.btn_make_cancal))
                    .contentView(R.layout.dialog_select_datetime);
            payrollActivity.payrollDateTimeFragment = DialogFragment.newInstance(builder);
        }
        // Shown on every tap with the same tag, including when the fragment was built earlier.
        payrollActivity.payrollDateTimeFragment.show(payrollActivity.getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2,this,this);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$InitToolBarClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }
    /**
     * initToolBar的具体实现
     */
    static final void initToolBarBody(final PayrollActivity payrollActivity,JoinPoint joinPoint){
        payrollActivity.payrollToolbar = (Toolbar) payrollActivity.findViewById(R.id.toolbar_payroll);

        payrollActivity.payrollToolbar.setTitleTextColor(payrollActivity.getResources().getColor(R.color.sms_input_edge));

        payrollActivity.payrollToolbar.setTitle("工资单");

        payrollActivity.setSupportActionBar(payrollActivity.payrollToolbar);

        payrollActivity.payrollToolbar.setNavigationIcon(R.drawable.nav_icon_back_5);

        // 点击返回图标关闭页面
        payrollActivity.payrollToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                payrollActivity.finish();
            }
        });
    }

    /**
     * 事件总线在主线程的回调，此页面不处理任何事件
     */

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1,this,this,iEventType);
            LogAspect.aspectOf().testDebugLog(new PayrollActivity$OnEventMainThreadClosure(new Object[]{this, iEventType, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * onEventMainThread的具体实现
     */
    static final void onEventMainThreadBody(PayrollActivity payrollActivity,Object iEventType,JoinPoint joinPoint){

    }

    /**
     * 将切面抛出的异常原样抛出，不做受检异常包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody a way to reach super.onCreate, which a static method cannot
     * call directly.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static {
        // Fills every static part at class initialisation, before any instance or static method
        // can build a join point.
        ajc$preClinit();
    }
}
