/*
 * Shows a screen for creating or editing a personal reminder. It reads a mode, plus optional
 * content, time and workflow id, from the launching Intent. It shows a text field and a reminder
 * time that defaults to five minutes ahead. When the finish button is pressed, it checks the text
 * and the network, then queues an add or edit task on a thread pool. Most methods are thin
 * wrappers that build an AspectJ join point and pass a closure to LogAspect.testDebugLog, while a
 * static aroundBody method beside each holds the logic. onCreate must run superOnCreate,
 * setContentView, initdata and initView in that order, because the view setup reads the mode and
 * needs the inflated layout.
 */
package com.evrerel.ercs.yqx.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.guideview.Guide;
import com.evrerel.ercs.tech.view.guideview.GuideBuilder;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.view.guidecompent.CompleteReminderComponent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人提醒新建/修改界面
 */
public class PersonalReminderActivity extends BaseEventActivity {

    private static final String TAG = "PersonalReminderActivity";
    /**
     * Result codes for showConfirmDialog: -1 means failure, -2 means no network and 0 means
     * success. The switch there uses the literal values rather than these names, so renumbering
     * one of them means changing the matching case label too.
     */
    private static final int TYPE_FAILED = -1;
    private static final int TYPE_NET_ERROR = -2;
    private static final int TYPE_SUCCESS = 0;
    /**
     * Launch modes read from the "type" extra. Modes 2 and 3 both create a reminder, and 3 also
     * schedules the guide overlay in onCreate. Mode 4 edits an existing reminder. Any other value
     * is treated as a new reminder by handleCompleteReminder.
     */
    public static final int TYPE_PERSONAL_REMINDER_NEW = 2;//新建
    public static final int TYPE_PERSONAL_REMINDER_NEW_NEED_TIP = 3;//新建且需要引导页
    public static final int TYPE_PERSONAL_REMINDER_EDIT = 4;

    /**
     * Static join point descriptors, one per wrapped method. ajc$preClinit fills them from the
     * static initializer, and Factory.makeJP receives them on every call. They stay null until
     * class initialization has run.
     */
    private static JoinPoint.StaticPart showActivityContextJp = null;
    private static JoinPoint.StaticPart showActivityJp = null;
    private static JoinPoint.StaticPart onCreateJp = null;
    private static JoinPoint.StaticPart showCompleteGuideJp = null;
    private static JoinPoint.StaticPart onEventMainThreadJp = null;
    private static JoinPoint.StaticPart initdataJp = null;
    private static JoinPoint.StaticPart initViewJp = null;
    private static JoinPoint.StaticPart handleEditJp = null;
    private static JoinPoint.StaticPart handleAddJp = null;
    private static JoinPoint.StaticPart handleCompleteJp = null;
    private static JoinPoint.StaticPart initToolBarJp = null;
    private static JoinPoint.StaticPart showConfirmDialogJp = null;
    /**
     * Descriptors for the static access$ accessors, which have default access rather than private
     * and are paired with them by name suffix.
     */
    static JoinPoint.StaticPart accessShowGuideJp = null;
    static JoinPoint.StaticPart accessEditEtJp = null;
    static JoinPoint.StaticPart accessCompleteJp = null;
    static JoinPoint.StaticPart accessCountEditTvJp = null;
    static JoinPoint.StaticPart accessTimeFragmentJp = null;
    static JoinPoint.StaticPart accessCalendarJp = null;
    static JoinPoint.StaticPart accessTypeJp = null;
    static JoinPoint.StaticPart accessTempTimeJp = null;
    static JoinPoint.StaticPart setTempTimeJp = null;
    static JoinPoint.StaticPart accessDateTimeFormatJp = null;
    static JoinPoint.StaticPart accessRemindTimeTvJp = null;
    static JoinPoint.StaticPart setTimeFragmentJp = null;
    static JoinPoint.StaticPart accessWorkflowIdJp = null;
    static JoinPoint.StaticPart accessShowConfirmDialogJp = null;

    /**
     * View references looked up in initView. They are null until initView runs, so anything that
     * reads them must come after onCreate.
     */
    private RelativeLayout mEditRl;
    private EditText mEditEt;
    private TextView mCountEditTv;
    private RelativeLayout mRemindTimeRl;
    private TextView mRemindTimeTv;
    private Button mRemindFinishBt;
    private Toolbar mToolbar;

    /**
     * Formats the reminder time shown in mRemindTimeTv as year, month and day with Chinese unit
     * characters, followed by the 24-hour HH:mm time. It uses the device's default locale and time
     * zone.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * Time picker dialog. It is null until something stores one through access$402, and initView
     * never sets it.
     */
    private DialogFragment timeFragment;
    /**
     * Created in initView at the current time plus five minutes, and also readable through
     * access$500.
     */
    private Calendar calendar;
    /**
     * Launch mode taken from the "type" extra in initdata. It defaults to
     * TYPE_PERSONAL_REMINDER_NEW when the extra is absent.
     */
    private int type;
    /**
     * Workflow id of the reminder being edited. It is read from the "workflow_id" extra only in
     * edit mode, and stays 0 otherwise.
     */
    private long mWorkflowId;
    /**
     * Selected reminder time in epoch milliseconds. initView replaces this 0 before the time text
     * is drawn, and access$702 writes any later value.
     */
    private long mTempTime = 0L;

    static {
        // Runs before any static method or instance can be used, so every StaticPart above is
        // non-null by the time a wrapper hands it to Factory.makeJP.
        ajc$preClinit();
    }

    // join point descriptions handed to LogAspect for every woven method
    private static void ajc$preClinit() {
        // Each makeSJP pairs the join point kind with a method signature. The signature is given
        // as modifiers, name, declaring type, parameter types, parameter names, exception types
        // and return type, and the trailing int is stored with the descriptor as given.
        Factory factory = new Factory("PersonalReminderActivity.java", PersonalReminderActivity.class);
        showActivityContextJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "android.content.Context:int", "context:type", "", "void"), 77);
        showActivityJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "android.app.Activity:java.lang.String:long:long", "context:content:time:mWorkflowId", "", "void"), 83);
        initToolBarJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initToolBar", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "", "",
                "", "void"), 342);
        showConfirmDialogJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showConfirmDialog", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "int", "type", "", "void"), 357);
        // Accessor descriptors name this class as the declaring type and take the instance as
        // parameter x0. The setter forms access$702 and access$402 add the new value as x1 and
        // return it.
        accessShowGuideJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "void"), 49);
        accessEditEtJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "android.widget.EditText"), 49);
        accessCompleteJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "void"), 49);
        accessCountEditTvJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "android.widget.TextView"), 49);
        accessTimeFragmentJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$400", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "",
                "com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment"), 49);
        accessCalendarJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$500", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "java.util.Calendar"), 49);
        accessTypeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$600", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "int"), 49);
        accessTempTimeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$700", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "long"), 49);
        onCreateJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 93);
        setTempTimeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$702", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity:long", "x0:x1", "", "long"), 49);
        accessDateTimeFormatJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$800", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "java.text.SimpleDateFormat"), 49);
        accessRemindTimeTvJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$900", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "android.widget.TextView"), 49);
        setTimeFragmentJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$402", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity:com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment",
                "x0:x1", "", "com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment"), 49);
        accessWorkflowIdJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$1000", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "x0", "", "long"), 49);
        accessShowConfirmDialogJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$1100", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity:int", "x0:x1", "", "void"), 49);
        showCompleteGuideJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showCompleteReminderGuideView",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "", "", "", "void"), 111);
        onEventMainThreadJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "java.lang.Object", "iEventType", "", "void"), 141);
        initdataJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initdata", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "", "",
                "", "void"), 144);
        initViewJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "", "",
                "", "void"), 152);
        handleEditJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleEditReminder", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "java.lang.String:java.lang.String", "title:content", "", "void"), 262);
        handleAddJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleAddReminder", "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity",
                "java.lang.String:java.lang.String", "title:content", "", "void"), 292);
        handleCompleteJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleCompleteReminder",
                "com.evrerel.ercs.yqx.reminder.PersonalReminderActivity", "", "", "", "void"), 324);
    }

    /**
     * Gives code outside this class body a way to run the private showCompleteReminderGuideView.
     * Like the other static wrappers, it builds its join point from accessShowGuideJp with null
     * for both this and target, and the activity as the only argument.
     */
    static void access$000(PersonalReminderActivity activity) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure25(new Object[]{activity,
                    Factory.makeJP(accessShowGuideJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow$ lets any Throwable from the aspect leave unchanged, whether checked or not.
            // Writing throw in front of it satisfies the method's flow rules even though rethrow$
            // never returns normally.
            throw rethrow$(throwable);
        }
    }

    static final void _access$000_aroundBody24(PersonalReminderActivity activity, JoinPoint point) {
        // Logic of access$000: it delegates straight to the guide method with no checks of its
        // own.
        activity.showCompleteReminderGuideView();
    }

    static EditText access$100(PersonalReminderActivity activity) {
        try {
            // The aspect returns Object, so each accessor casts the result back to its declared
            // type. A result of any other type would raise ClassCastException here.
            return (EditText) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure27(new Object[]{activity,
                    Factory.makeJP(accessEditEtJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static long access$1000(PersonalReminderActivity activity) {
        try {
            // Primitive results come back boxed and are unboxed with Conversions.longValue or
            // intValue. Primitive arguments are boxed with Conversions.intObject or longObject
            // before entering the closure array.
            return Conversions.longValue(LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure49(new Object[]{activity,
                    Factory.makeJP(accessWorkflowIdJp, null, null, activity)}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final long _access$1000_aroundBody48(PersonalReminderActivity activity, JoinPoint point) {
        return activity.mWorkflowId;
    }

    static final EditText _access$100_aroundBody26(PersonalReminderActivity activity, JoinPoint point) {
        return activity.mEditEt;
    }

    /**
     * Accessor for the private showConfirmDialog. value is expected to be one of the TYPE_ result
     * codes, and it is boxed twice: once for the closure's argument array and once for the join
     * point's arguments.
     */
    static void access$1100(PersonalReminderActivity activity, int value) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure51(new Object[]{activity, Conversions.intObject(value),
                    Factory.makeJP(accessShowConfirmDialogJp, null, null, activity, Conversions.intObject(value))}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void _access$1100_aroundBody50(PersonalReminderActivity activity, int value, JoinPoint point) {
        activity.showConfirmDialog(value);
    }

    /**
     * Accessor for the private handleCompleteReminder, so the same checks and dispatch run
     * whichever code reaches it.
     */
    static void access$200(PersonalReminderActivity activity) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure29(new Object[]{activity,
                    Factory.makeJP(accessCompleteJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void _access$200_aroundBody28(PersonalReminderActivity activity, JoinPoint point) {
        activity.handleCompleteReminder();
    }

    static TextView access$300(PersonalReminderActivity activity) {
        try {
            return (TextView) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure31(new Object[]{activity,
                    Factory.makeJP(accessCountEditTvJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final TextView _access$300_aroundBody30(PersonalReminderActivity activity, JoinPoint point) {
        return activity.mCountEditTv;
    }

    /**
     * Reads timeFragment. The result is null until a value has been stored through access$402.
     */
    static DialogFragment access$400(PersonalReminderActivity activity) {
        try {
            return (DialogFragment) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure33(new Object[]{activity,
                    Factory.makeJP(accessTimeFragmentJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final DialogFragment _access$400_aroundBody32(PersonalReminderActivity activity, JoinPoint point) {
        return activity.timeFragment;
    }

    static DialogFragment access$402(PersonalReminderActivity activity, DialogFragment value) {
        try {
            return (DialogFragment) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure47(new Object[]{activity, value,
                    Factory.makeJP(setTimeFragmentJp, null, null, activity, value)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final DialogFragment _access$402_aroundBody46(PersonalReminderActivity activity, DialogFragment value,
            JoinPoint point) {
        // Stores the new dialog and returns it, mirroring an assignment expression, so one call
        // can both assign and use the value.
        activity.timeFragment = value;
        return value;
    }

    static Calendar access$500(PersonalReminderActivity activity) {
        try {
            return (Calendar) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure35(new Object[]{activity,
                    Factory.makeJP(accessCalendarJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final Calendar _access$500_aroundBody34(PersonalReminderActivity activity, JoinPoint point) {
        return activity.calendar;
    }

    static int access$600(PersonalReminderActivity activity) {
        try {
            return Conversions.intValue(LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure37(new Object[]{activity,
                    Factory.makeJP(accessTypeJp, null, null, activity)}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final int _access$600_aroundBody36(PersonalReminderActivity activity, JoinPoint point) {
        return activity.type;
    }

    static long access$700(PersonalReminderActivity activity) {
        try {
            return Conversions.longValue(LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure39(new Object[]{activity,
                    Factory.makeJP(accessTempTimeJp, null, null, activity)}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final long _access$700_aroundBody38(PersonalReminderActivity activity, JoinPoint point) {
        return activity.mTempTime;
    }

    static long access$702(PersonalReminderActivity activity, long value) {
        try {
            return Conversions.longValue(LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure41(new Object[]{activity, Conversions.longObject(value),
                    Factory.makeJP(setTempTimeJp, null, null, activity, Conversions.longObject(value))}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final long _access$702_aroundBody40(PersonalReminderActivity activity, long value, JoinPoint point) {
        // Writes mTempTime and returns the stored value. For example, passing 1000 leaves both the
        // field and the result at 1000.
        activity.mTempTime = value;
        return value;
    }

    static SimpleDateFormat access$800(PersonalReminderActivity activity) {
        try {
            return (SimpleDateFormat) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure43(new Object[]{activity,
                    Factory.makeJP(accessDateTimeFormatJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final SimpleDateFormat _access$800_aroundBody42(PersonalReminderActivity activity, JoinPoint point) {
        // Returns the shared formatter instance itself, so whatever is done with it through this
        // accessor also affects how initView formats the time.
        return activity.dateTimeFormat;
    }

    static TextView access$900(PersonalReminderActivity activity) {
        try {
            return (TextView) LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure45(new Object[]{activity,
                    Factory.makeJP(accessRemindTimeTvJp, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final TextView _access$900_aroundBody44(PersonalReminderActivity activity, JoinPoint point) {
        return activity.mRemindTimeTv;
    }

    /**
     * Starts the screen in the given mode with no content, time or workflow id. initView therefore
     * falls back to an empty text field and the current time plus five minutes. Passing 3 also
     * makes onCreate schedule the guide.
     */
    public static void showActivity(Context context, int type) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure1(new Object[]{context, Conversions.intObject(type),
                    Factory.makeJP(showActivityContextJp, null, null, context, Conversions.intObject(type))}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void showActivity_aroundBody0(Context context, int type, JoinPoint point) {
        // Uses startActivity, so no result comes back to the caller.
        Intent intent = new Intent(context, PersonalReminderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens edit mode prefilled with the reminder's content and time. It expects a result under
     * PersonalReminderDetailActivity.REQUEST_REMIND, which is why it takes an Activity rather than
     * a plain Context.
     */
    public static void showActivity(Activity context, String content, long time, long mWorkflowId) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure3(new Object[]{context, content, Conversions.longObject(time), Conversions.longObject(mWorkflowId),
                    Factory.makeJP(showActivityJp, null, null, new Object[]{context, content, Conversions.longObject(time), Conversions.longObject(mWorkflowId)})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void showActivity_aroundBody2(Activity context, String content, long time, long mWorkflowId1, JoinPoint point) {
        Intent intent = new Intent(context, PersonalReminderActivity.class);
        // These extra keys must match what initdata and initView read: type, content, time and
        // workflow_id. Renaming one on either side silently drops the value and brings back the
        // defaults.
        intent.putExtra("type", TYPE_PERSONAL_REMINDER_EDIT);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        intent.putExtra("workflow_id", mWorkflowId1);
        context.startActivityForResult(intent, PersonalReminderDetailActivity.REQUEST_REMIND);
    }

    /**
     * 布局入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Instance wrappers pass this as both the this and target of the join point, unlike
            // the static accessors, which pass null for both.
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure5(new Object[]{this, savedInstanceState,
                    Factory.makeJP(onCreateJp, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCreate_aroundBody4(PersonalReminderActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // Order matters here. The superclass is set up first, the layout must exist before any
        // findViewById, and initdata must fill type before initView and initToolBar branch on it.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_personal_reminder);
        activity.initdata();
        activity.initView();
        // Only mode 3 shows the guide. The PersonalReminderActivity$1 runnable is posted to the
        // toolbar's queue, so it runs after onCreate returns rather than during it.
        if (activity.type == TYPE_PERSONAL_REMINDER_NEW_NEED_TIP) {
            activity.mToolbar.post(new PersonalReminderActivity$1(activity));
        }
    }


    /**
     * 显示个人提醒新建提示
     */
    private void showCompleteReminderGuideView() {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure7(new Object[]{this,
                    Factory.makeJP(showCompleteGuideJp, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void showCompleteReminderGuideView_aroundBody6(final PersonalReminderActivity activity, JoinPoint point) {
        MyLogger.getLogger("PersonalReminderActivity").d("showCompleteReminderGuideView");
        GuideBuilder guideBuilder = new GuideBuilder();
        // The guide is anchored to the invisible_top_line view, with overlay alpha 180. The target
        // is not overlaid and outside touches are disabled. If the layout lacks that view,
        // findViewById returns null and the builder gets null as its target.
        guideBuilder.setTargetView(activity.findViewById(R.id.invisible_top_line)).
                setAlpha(180).setOverlayTarget(false).setOutsideTouchable(false);
        guideBuilder.setOnVisibilityChangedListener(new PersonalReminderActivity$2(activity));
        guideBuilder.addComponent(new CompleteReminderComponent());
        Guide guide = guideBuilder.createGuide();
        // Turned on before show, so the guide checks the target's location in the window when it
        // is displayed.
        guide.setShouldCheckLocInWindow(true);
        guide.show(activity);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure9(new Object[]{this, iEventType,
                    Factory.makeJP(onEventMainThreadJp, this, this, iEventType)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The body is empty, so every event delivered here is dropped after passing through LogAspect.
     */
    static final void onEventMainThread_aroundBody8(PersonalReminderActivity activity, Object iEventType, JoinPoint point) {
    }

    private void initdata() {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure11(new Object[]{this,
                    Factory.makeJP(initdataJp, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void initdata_aroundBody10(PersonalReminderActivity activity, JoinPoint point) {
        // A missing type extra gives mode 2. workflow_id is read only when the mode is 4, and it
        // falls back to 0 when that extra is absent too.
        activity.type = activity.getIntent().getIntExtra("type", TYPE_PERSONAL_REMINDER_NEW);
        if (activity.type == TYPE_PERSONAL_REMINDER_EDIT) {
            activity.mWorkflowId = activity.getIntent().getLongExtra("workflow_id", 0);
        }
    }

    private void initView() {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure13(new Object[]{this,
                    Factory.makeJP(initViewJp, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void initView_aroundBody12(PersonalReminderActivity activity, JoinPoint point) {
        // Runs first because it reads type for the title and sets mToolbar, which onCreate later
        // posts to.
        activity.initToolBar();

        //声明控件
        activity.mEditRl = (RelativeLayout) activity.findViewById(R.id.edit_rl);
        activity.mEditEt = (EditText) activity.findViewById(R.id.edit_et);
        activity.mCountEditTv = (TextView) activity.findViewById(R.id.count_edit_tv);
        activity.mRemindTimeRl = (RelativeLayout) activity.findViewById(R.id.rl_remind_time);
        activity.mRemindTimeTv = (TextView) activity.findViewById(R.id.tv_remind_time);
        activity.mRemindFinishBt = (Button) activity.findViewById(R.id.reminder_finish_bt);

        //事件监听
        activity.mEditRl.setOnClickListener(new PersonalReminderActivity$3(activity));
        activity.mEditEt.addTextChangedListener(new PersonalReminderActivity$4(activity));
        // Default time is the current time plus five minutes. Calendar is lenient by default, so a
        // minute past 59 rolls into the next hour: at 10:58 the minute is set to 63, which is
        // stored as 11:03.
        activity.calendar = Calendar.getInstance();
        activity.calendar.set(Calendar.MINUTE, activity.calendar.get(Calendar.MINUTE) + 5);
        activity.mTempTime = activity.calendar.getTimeInMillis();
        // In edit mode the passed time wins, and the five-minute default is kept when the time
        // extra is absent. The content fills the text field, and setSelection places the cursor
        // after its last character.
        if (activity.type == TYPE_PERSONAL_REMINDER_EDIT) {
            activity.mTempTime = activity.getIntent().getLongExtra("time", activity.mTempTime);
            activity.mEditEt.setText(activity.getIntent().getStringExtra("content"));
            activity.mEditEt.setSelection(activity.mEditEt.getText().length());
        }
        // Shows whichever time was chosen above, formatted with the shared formatter.
        activity.mRemindTimeTv.setText(activity.dateTimeFormat.format(new Date(activity.mTempTime)));

        activity.mRemindTimeRl.setOnClickListener(new PersonalReminderActivity$5(activity));
        //完成设置
        activity.mRemindFinishBt.setOnClickListener(new PersonalReminderActivity$6(activity));
    }

    private void handleEditReminder(String title, String content) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure15(new Object[]{this, title, content,
                    Factory.makeJP(handleEditJp, this, this, title, content)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void handleEditReminder_aroundBody14(final PersonalReminderActivity activity, final String title, final String content, JoinPoint point) {
        // Queues a PersonalReminderActivity$7 task carrying the title and content on ThreadUtil's
        // pool and returns at once. Nothing after this call can assume the edit has already been
        // saved.
        ThreadUtil.runInThreadPool(new PersonalReminderActivity$7(activity, title, content));
    }

    private void handleAddReminder(String title, String content) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure17(new Object[]{this, title, content,
                    Factory.makeJP(handleAddJp, this, this, title, content)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void handleAddReminder_aroundBody16(final PersonalReminderActivity activity, final String title, final String content, JoinPoint point) {
        // Same pattern as the edit path, using a PersonalReminderActivity$8 task. The caller
        // returns before the add has finished.
        ThreadUtil.runInThreadPool(new PersonalReminderActivity$8(activity, title, content));
    }

    /**
     * 完成个人提醒编辑
     */

    private void handleCompleteReminder() {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure19(new Object[]{this,
                    Factory.makeJP(handleCompleteJp, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void handleCompleteReminder_aroundBody18(PersonalReminderActivity activity, JoinPoint point) {
        //提醒内容
        String title = null;
        // title stays null on every path, so both save paths always receive a null title alongside
        // the typed text.
        String content = activity.mEditEt.getText().toString();
        // Checks run in a fixed order: empty text, then connectivity, then mode. Only a
        // zero-length string counts as empty, so text made only of spaces goes on to the save
        // path.
        if (content.isEmpty()) {
            //内容不能为空，给出提示语
            Toast.makeText(activity, "您的个人提醒还未输入", Toast.LENGTH_SHORT).show();
        } else if (!NetUtils.isConnected(activity)) {
            //无网络给出提示
            activity.showConfirmDialog(TYPE_NET_ERROR);
        } else if (activity.type == TYPE_PERSONAL_REMINDER_EDIT) {//编辑个人提醒
            activity.handleEditReminder(title, content);
        } else {
            // Modes 2 and 3, and any unrecognized mode, all take the add path.
            activity.handleAddReminder(title, content);
        }
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure21(new Object[]{this,
                    Factory.makeJP(initToolBarJp, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void initToolBar_aroundBody20(PersonalReminderActivity activity, JoinPoint point) {
        activity.mToolbar = (Toolbar) activity.findViewById(R.id.toolbar_person_reminder);
        activity.mToolbar.setTitleTextColor(activity.getResources().getColor(R.color.sms_input_edge));
        // The title depends on type, so initdata must already have run. The toolbar is installed
        // as the action bar before the navigation icon and the PersonalReminderActivity$9 listener
        // are set.
        activity.mToolbar.setTitle(activity.type == TYPE_PERSONAL_REMINDER_EDIT?"编辑个人提醒":"新建个人提醒");
        activity.setSupportActionBar(activity.mToolbar);
        activity.mToolbar.setNavigationIcon(R.drawable.nav_icon_back_5);
        activity.mToolbar.setNavigationOnClickListener(new PersonalReminderActivity$9(activity));
    }

    /**
     * 显示个人提醒保存结果提示
     */
    private void showConfirmDialog(int type) {
        try {
            LogAspect.aspectOf().testDebugLog(new PersonalReminderActivity$AjcClosure23(new Object[]{this, Conversions.intObject(type),
                    Factory.makeJP(showConfirmDialogJp, this, this, Conversions.intObject(type))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 根据个人提醒不同的保存结果，给出不同的提示和后续处理
     * type = 0 添加成功
     * type = -1 添加失败
     * type = -2 网络错误
     */
    static final void showConfirmDialog_aroundBody22(final PersonalReminderActivity activity, int type, JoinPoint point) {
        // type here is the parameter, which shadows the mode field. Any code other than -2, -1 or
        // 0 leaves confirmDialog null, so nothing is shown.
        SimpleDialogFragment confirmDialog = null;
        switch (type) {
            case -2:
                // Error dialogs are built with a null listener.
                confirmDialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "网络异常", "确定", null);
                break;
            case -1:
                confirmDialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "新建失败，请稍后重试", "确定", null);
                break;
            case 0:
                confirmDialog = DialogFactory.getSingleCanceableConfirmDialog(activity, "新建成功", "确定", new PersonalReminderActivity$10(activity));
                // The success dialog can't be dismissed with back or an outside touch, so the user
                // has to press its button, whose listener is the PersonalReminderActivity$10
                // instance.
                confirmDialog.setCancelable(false);
                break;
        }
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    // rethrows checked throwables from the aspect without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast is erased, so it does no check at run time and the original Throwable
        // propagates whether checked or not. The RuntimeException return type only lets callers
        // write throw rethrow$(t).
        throw (T) thrown;
    }

    // lets the woven onCreate body reach the superclass implementation
    private void superOnCreate(Bundle bundle) {
        // Must be the first call in onCreate_aroundBody4. Android raises SuperNotCalledException
        // if an activity's onCreate finishes without reaching Activity.onCreate.
        super.onCreate(bundle);
    }

}
