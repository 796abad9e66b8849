/*
 * Shows one personal reminder, with its content and time taken from the launch intent, and lets
 * the user edit it in PersonalReminderActivity or delete it on a background thread. Every
 * lifecycle and helper method is split in two. A wrapper builds an AspectJ join point and hands a
 * closure to LogAspect.testDebugLog, and a static Body method holds the real work, which the
 * closure's run calls. initViewBody fills mContentTv, mtime and mWorkflowId, and the button
 * listeners read them back through static accessors. That setup is reached from onCreate, so it
 * must finish before any click. onActivityResult refreshes the content and time after an edit.
 */
package com.evrerel.ercs.yqx.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人提醒-详情
 */
public class PersonalReminderDetailActivity extends BaseEventActivity {
    private static final String TAG = "PersonalReminderDetailActivity";
    /**
     * These three codes select the dialog in showConfirmDialogBody. Any other value shows nothing.
     */
    private static final int TYPE_FAILED = -1;
    private static final int TYPE_NET_ERROR = -2;
    private static final int TYPE_SUCCESS = 0;
    /**
     * Signatures for the join points. initStaticParts fills them in the static initializer, and
     * every wrapper passes them to Factory.makeJP, so the initializer must run before any wrapper
     * is called.
     */
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart onEventMainThreadPart;
    private static JoinPoint.StaticPart initViewPart;
    private static JoinPoint.StaticPart initToolBarPart;
    private static JoinPoint.StaticPart showConfirmDialogPart;
    private static JoinPoint.StaticPart onActivityResultPart;
    /**
     * These four are package-visible, not private, and are used by the static accessors that the
     * button listeners call.
     */
    static JoinPoint.StaticPart getContentTvPart;
    static JoinPoint.StaticPart getMtimePart;
    static JoinPoint.StaticPart getWorkflowIdPart;
    static JoinPoint.StaticPart accessShowConfirmDialogPart;
    /**
     * Formats reminder times for display. If no time extra is present, mtime is 0 and the view
     * shows the epoch instant in the device's time zone.
     */
    private SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private Toolbar mToolbar;
    private TextView mContentTv;
    private TextView mTimeTv;
    private Button mDeleteBtn;
    private Button mEditBtn;
    /**
     * Comes from the "workflow_id" intent extra, default 0, and is sent to WorkFlowManager on
     * delete and to PersonalReminderActivity on edit.
     */
    private long mWorkflowId;
    /**
     * Reminder time in epoch milliseconds. Set from the intent and again from an edit result.
     */
    private long mtime;
    /**
     * Request code that onActivityResultBody matches.
     */
    public static final int REQUEST_REMIND = 0;

    static {
        // Creates the join point signatures once, when the class loads.
        initStaticParts();
    }

    // Builds the join point descriptions handed to the logging aspect.
    private static void initStaticParts() {
        // The factory ties each signature to this class, so the aspect can report which method
        // ran.
        Factory factory = new Factory("PersonalReminderDetailActivity.java", PersonalReminderDetailActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 46);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "java.lang.Object", "iEventType", "",
                "void"), 55);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "",
                "", "", "void"), 58);
        initToolBarPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initToolBar", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "", "", "", "void"), 118);
        showConfirmDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showConfirmDialog",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "int", "type", "", "void"), 132);
        onActivityResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:data", "", "void"), 156);
        getContentTvPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "x0", "", "android.widget.TextView"), 23);
        getMtimePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "x0", "", "long"), 23);
        getWorkflowIdPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity", "x0", "", "long"), 23);
        accessShowConfirmDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300", "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderDetailActivity:int", "x0:x1", "", "void"), 23);
    }

    /**
     * Reads mContentTv for the edit listener. Factory.makeJP gets null for this and target and the
     * activity as the only argument, because the accessor is static.
     */
    static TextView getContentTv(PersonalReminderDetailActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(getContentTvPart, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            // The aspect's return value becomes the result. It must be the TextView that
            // GetContentTvClosure.run returns, or the cast fails.
            return (TextView) aspect.testDebugLog(new GetContentTvClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The real read. The join point parameter exists only so the closure's call shape matches and
     * is not used.
     */
    static final TextView getContentTvBody(PersonalReminderDetailActivity activity, JoinPoint point) {
        return activity.mContentTv;
    }

    static long getMtime(PersonalReminderDetailActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(getMtimePart, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            // The aspect returns a boxed Long, which Conversions.longValue unwraps into the
            // primitive time.
            return Conversions.longValue(aspect.testDebugLog(new GetMtimeClosure(state)
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getMtimeBody(PersonalReminderDetailActivity activity, JoinPoint point) {
        return activity.mtime;
    }

    /**
     * Reads mWorkflowId through the aspect. Both the edit and the delete paths use it.
     */
    static long getWorkflowId(PersonalReminderDetailActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(getWorkflowIdPart, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {activity, point};
            return Conversions.longValue(aspect.testDebugLog(new GetWorkflowIdClosure(state)
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final long getWorkflowIdBody(PersonalReminderDetailActivity activity, JoinPoint point) {
        return activity.mWorkflowId;
    }

    /**
     * Lets the listeners, which live in static code, open the result dialog. type is boxed once
     * for the join point's arguments and once for the closure state.
     */
    static void accessShowConfirmDialog(PersonalReminderDetailActivity activity, int type) {
        try {
            JoinPoint point = Factory.makeJP(accessShowConfirmDialogPart, null, null, activity,
                    Conversions.intObject(type));
            LogAspect aspect = LogAspect.aspectOf();
            // The order activity, type, join point must match the indexes that
            // AccessShowConfirmDialogClosure.run casts. The join point goes last because
            // linkClosureAndJoinPoint takes it from the end of the state.
            Object[] state = {activity, Conversions.intObject(type), point};
            aspect.testDebugLog(new AccessShowConfirmDialogClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Goes one step further through showConfirmDialog, so the dialog call builds its own join
     * point and passes through the aspect a second time.
     */
    static final void accessShowConfirmDialogBody(PersonalReminderDetailActivity activity, int type,
            JoinPoint point) {
        activity.showConfirmDialog(type);
    }

    /**
     * Order matters. The superclass onCreate runs first, then the layout is set, then initView
     * looks up views that exist only after setContentView.
     */
    static final void onCreateBody(PersonalReminderDetailActivity activity, Bundle savedInstanceState,
            JoinPoint point) {
        // A static method cannot call super.onCreate, so the private superOnCreate helper makes
        // the call.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_person_reminder_detail);
        activity.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Instance wrappers pass this as both the executing object and the target, unlike the
            // static accessors, which pass null.
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // Nothing here calls super.onCreate directly; it runs only when the closure reaches
            // onCreateBody.
            aspect.testDebugLog(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes no action for any event, so the override only sends each event through the logging
     * aspect.
     */
    static final void onEventMainThreadBody(PersonalReminderDetailActivity activity, Object iEventType,
            JoinPoint point) {
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * activity is final so the anonymous listeners below can capture it.
     */
    static final void initViewBody(final PersonalReminderDetailActivity activity, JoinPoint point) {
        // The toolbar is set up before the other views are looked up. initToolBar goes through its
        // own aspect wrapper.
        activity.initToolBar();
        activity.mDeleteBtn = (Button) activity.findViewById(R.id.btn_delete);
        activity.mEditBtn = (Button) activity.findViewById(R.id.btn_edit);
        activity.mContentTv = (TextView) activity.findViewById(R.id.reminder_content_tv);
        activity.mTimeTv = (TextView) activity.findViewById(R.id.reminder_time_tv);
        // A missing "content" extra gives null, which the TextView shows as empty text.
        activity.mContentTv.setText(activity.getIntent().getStringExtra("content"));
        // A missing "time" extra falls back to 0. For example, 0 is formatted as the epoch date in
        // local time.
        activity.mtime = activity.getIntent().getLongExtra("time", 0L);
        activity.mTimeTv.setText(activity.mDateTimeFormat.format(new Date(activity.mtime)));
        activity.mWorkflowId = activity.getIntent().getLongExtra("workflow_id", 0L);
        activity.mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shown text, time and id to the edit screen. Its result comes back
                // through onActivityResult with REQUEST_REMIND.
                PersonalReminderActivity.showActivity(activity, getContentTv(activity).getText().toString(),
                        getMtime(activity), getWorkflowId(activity));
            }
        });
        activity.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the network-error dialog is shown at once and no request is made.
                if (!NetUtils.isConnected(activity)) {
                    accessShowConfirmDialog(activity, TYPE_NET_ERROR);
                } else {
                    // The delete request runs on a pool thread to keep it off the UI thread. Each
                    // outcome is posted back with runInUIThread, because dialogs must be shown
                    // from the UI thread.
                    ThreadUtil.runInThreadPool(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The workflow id is read on the pool thread through the
                                // aspect-wrapped accessor. Only an LCException from this call
                                // leads to the failure dialog.
                                WorkFlowManager.deletePersonalRemind(getWorkflowId(activity));
                                // Posted only after deletePersonalRemind returns without throwing.
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        accessShowConfirmDialog(activity, TYPE_SUCCESS);
                                    }
                                });
                            } catch (LCException e) {
                                // The stack trace and a debug log line are recorded before the
                                // user sees the failure dialog.
                                e.printStackTrace();
                                MyLogger.getLogger(TAG).d("deletePersonalRemind LCException");
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        accessShowConfirmDialog(activity, TYPE_FAILED);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    private void initToolBar() {
        try {
            JoinPoint point = Factory.makeJP(initToolBarPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new InitToolBarClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the view with id toolbar_person_reminder_detail as the action bar, with a fixed title
     * and a back icon.
     */
    static final void initToolBarBody(final PersonalReminderDetailActivity activity, JoinPoint point) {
        activity.mToolbar = (Toolbar) activity.findViewById(R.id.toolbar_person_reminder_detail);
        activity.mToolbar.setTitleTextColor(activity.getResources().getColor(R.color.sms_input_edge));
        activity.mToolbar.setTitle("个人提醒");
        // setSupportActionBar is called before the navigation icon and listener are set.
        activity.setSupportActionBar(activity.mToolbar);
        activity.mToolbar.setNavigationIcon(R.drawable.nav_icon_back_5);
        // The back arrow closes this screen without any result.
        activity.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void showConfirmDialog(int type) {
        try {
            JoinPoint point = Factory.makeJP(showConfirmDialogPart, this, this, Conversions.intObject(type));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(type), point};
            aspect.testDebugLog(new ShowConfirmDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * dialog stays null for any type other than the three codes, and then nothing is shown.
     */
    static final void showConfirmDialogBody(final PersonalReminderDetailActivity activity, int type,
            JoinPoint point) {
        SimpleDialogFragment dialog = null;
        switch (type) {
            case TYPE_NET_ERROR:
                // The network-error and failure dialogs pass a null listener, so their confirm
                // button does not finish the activity.
                dialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "网络异常", "确定", null);
                break;
            case TYPE_FAILED:
                dialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "删除失败，请稍后重试", "确定", null);
                break;
            case TYPE_SUCCESS:
                // Only the success dialog closes the activity when its confirm button is pressed,
                // so the user returns to the previous screen once the delete is done.
                dialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "删除成功", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.finish();
                            }
                        });
                break;
            default:
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    static final void onActivityResultBody(PersonalReminderDetailActivity activity, int requestCode,
            int resultCode, Intent data, JoinPoint point) {
        // Acts only on the edit request with RESULT_OK. A cancelled edit leaves the shown values
        // unchanged.
        if (requestCode == REQUEST_REMIND && resultCode == RESULT_OK) {
            // Only content and time are refreshed from the result, and mWorkflowId keeps its
            // launch value.
            activity.mContentTv.setText(data.getStringExtra("content"));
            // If the result has no "time" extra, the time resets to 0 and the epoch date is shown.
            activity.mtime = data.getLongExtra("time", 0L);
            activity.mTimeTv.setText(activity.mDateTimeFormat.format(new Date(activity.mtime)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // requestCode and resultCode are boxed into the argument array. The same order,
            // followed by the join point, is what OnActivityResultClosure reads from state.
            JoinPoint point = Factory.makeJP(onActivityResultPart, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.testDebugLog(new OnActivityResultClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass through
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(thrown), but the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody a way to call the superclass onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
