/*
 * Settings screen for notifications, voice, vibration, voice playback, gesture lock, cache
 * clearing and logout. Each of the activity's own methods except the superOn helpers and rethrow
 * builds a JoinPoint and wraps its arguments in a matching closure. It then hands that closure to
 * LogAspect.testDebugLog; the real work lives in the static ...Body methods the closures call.
 * onCreate looks up the views, fills the switches from RCSApp flags and the current Account, then
 * attaches listeners that write each change back to the Account. Turning the gesture lock on runs
 * a chain: a password dialog, a background checkPassword call, then either success handling or an
 * error dialog that reopens the password dialog.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.FShow;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.ClearCacheHandler;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置页面
 */
public class SetActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Logger tag, used when the user confirms logout.
     */
    private static final String TAG = "SetActivity";

    // Join point descriptions for the LogAspect, filled in by the static initializer
    private static JoinPoint.StaticPart startSetActivityPoint;
    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart onResumePoint;
    private static JoinPoint.StaticPart findViewsPoint;
    private static JoinPoint.StaticPart initViewsPoint;
    private static JoinPoint.StaticPart setLinstenersPoint;
    private static JoinPoint.StaticPart showPasswardDialogPoint;
    private static JoinPoint.StaticPart onComfirmPasswardSuccessPoint;
    private static JoinPoint.StaticPart showErrorComfirmDialogPoint;
    private static JoinPoint.StaticPart onEventMainThreadPoint;
    private static JoinPoint.StaticPart onClickPoint;
    private static JoinPoint.StaticPart logOutPoint;
    private static JoinPoint.StaticPart onDestroyPoint;

    /**
     * These view fields are set in findViewsBody and dereferenced by initViewsBody and
     * setLinstenersBody. findViews must therefore run first, or those methods throw
     * NullPointerException.
     */
    private RelativeLayout rl_set_title_bar_back;
    private Switch switch_set_notify;
    private Switch switch_set_notify_detail;
    private Switch switch_set_voice;
    private Switch switch_set_vibrate;
    private Switch switch_set_voice_play;
    private Switch switch_set_gesturelock;

    /**
     * Reset-gesture button. It is visible only while the gesture lock switch is on: initViewsBody,
     * the gesture switch listener, the password dialog's cancel path and
     * onComfirmPasswardSuccessBody all keep this in step.
     */
    private View btReset = null;

    private int count = 0;
    private LinearLayout ll_set_notify_detail;
    private LinearLayout ll_set_voice;
    private LinearLayout ll_set_vibrate;

    /**
     * Loading dialog shown after the user confirms logout. onDestroyBody dismisses it if it is
     * still showing.
     */
    private Dialog mLoadingDialog;

    /**
     * Stays false until the first onResume finishes. onCreate has already run initViews, so the
     * first resume skips it; every later resume re-reads the settings into the switches.
     */
    boolean isInited = false;
    int testMsgClick = 0;
    /**
     * Logout confirmation dialog, kept in a field so that an FShow event in onEventMainThreadBody
     * can dismiss it. It is null until logOut has run once.
     */
    Dialog dialog = null;

    /**
     * Static launcher. The join point gets null for both this and target because there is no
     * instance. The closure carries the Context, and the body starts SetActivity from it.
     */
    public static void startSetActivity(Context context) {
        try {
            JoinPoint makeJP = Factory.makeJP(startSetActivityPoint, null, null, context);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{context, makeJP};
            // testDebugLog receives the closure, not the result. Whether and when
            // startSetActivityBody runs is up to that advice calling run on the closure.
            aspectOf.testDebugLog(new SetActivity$StartSetActivityClosure(objArr).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            // rethrow passes any Throwable from the advice through unchanged, including checked
            // ones, without this method declaring them. The throw keyword only tells the compiler
            // that this path ends.
            throw rethrow(th);
        }
    }

    static {
        // The StaticPart fields are read by every wrapper method. They are filled when the class
        // loads, before any instance or static call can reach a wrapper.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeSJP call pairs the "method-execution" kind with a method signature. The
        // signature strings give modifiers, name, declaring type, parameter types, parameter
        // names, exceptions and return type. Multiple parameters are joined by colons, as in
        // showErrorComfirmDialog's "boolean:java.lang.String".
        Factory factory = new Factory("SetActivity.java", SetActivity.class);
        startSetActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startSetActivity", "com.evrerel.ercs.yqx.main.activity.SetActivity", "android.content.Context", "context", "", "void"), 61);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.SetActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 67);
        onEventMainThreadPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.main.activity.SetActivity", "java.lang.Object", "iEventType", "", "void"), 310);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 78);
        findViewsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findViews", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 87);
        initViewsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initViews", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 111);
        setLinstenersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setLinsteners", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 149);
        showPasswardDialogPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPasswardDialog", "com.evrerel.ercs.yqx.main.activity.SetActivity", "boolean", "isHasGesture", "", "void"), 222);
        onComfirmPasswardSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onComfirmPasswardSuccess", "com.evrerel.ercs.yqx.main.activity.SetActivity", "boolean", "isHasGesture", "", "void"), 287);
        showErrorComfirmDialogPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showErrorComfirmDialog", "com.evrerel.ercs.yqx.main.activity.SetActivity", "boolean:java.lang.String", "isHasGesture:msg", "", "void"), 299);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.SetActivity", "android.view.View", "view", "", "void"), 318);
        logOutPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "logOut", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 334);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evrerel.ercs.yqx.main.activity.SetActivity", "", "", "", "void"), 356);
    }

    static final void startSetActivityBody(Context context, JoinPoint aJoinPoint) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order matters. The superclass onCreate runs first. setContentView must come before
     * findViews, because findViewById only finds views of the inflated layout. findViews must
     * precede initViews and setLinsteners, which use the fields it sets.
     */
    static final void onCreateBody(SetActivity activity, Bundle savedInstanceState, JoinPoint aJoinPoint) {
        // A static method cannot call super, so the body goes through the instance helper
        // superOnCreate.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_set);
        activity.findViews();
        activity.initViews();
        activity.setLinsteners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint makeJP = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
            LogAspect aspectOf = LogAspect.aspectOf();
            // The state array order must match the casts in SetActivity$OnCreateClosure.run:
            // activity, then the method's arguments, then the JoinPoint. Every wrapper here
            // follows the same layout.
            Object[] objArr = new Object[]{this, savedInstanceState, makeJP};
            aspectOf.testDebugLog(new SetActivity$OnCreateClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * On the first resume only the flag is set, since onCreate already filled the switches. On
     * later resumes initViews re-syncs them with settings that may have changed elsewhere.
     */
    static final void onResumeBody(SetActivity activity, JoinPoint aJoinPoint) {
        activity.superOnResume();
        if (activity.isInited) {
            activity.initViews();
        }
        activity.isInited = true;
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint makeJP = Factory.makeJP(onResumePoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$OnResumeClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void findViews() {
        try {
            JoinPoint makeJP = Factory.makeJP(findViewsPoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$FindViewsClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Looks up every view field used later. Tapping tv_set_voice_play opens MailListActivity
     * rather than changing a setting. tvClearCache is routed through this activity's onClick,
     * which dispatches on the view id.
     */
    static final void findViewsBody(final SetActivity activity, JoinPoint aJoinPoint) {
        activity.rl_set_title_bar_back = (RelativeLayout) activity.findViewById(R.id.rl_set_title_bar_back);
        activity.ll_set_notify_detail = (LinearLayout) activity.findViewById(R.id.ll_set_notify_detail);
        activity.ll_set_voice = (LinearLayout) activity.findViewById(R.id.ll_set_voice);
        activity.ll_set_vibrate = (LinearLayout) activity.findViewById(R.id.ll_set_vibrate);
        activity.btReset = activity.findViewById(R.id.btReset);

        activity.switch_set_notify = (Switch) activity.findViewById(R.id.switch_set_notify);
        activity.switch_set_notify_detail = (Switch) activity.findViewById(R.id.switch_set_notify_detail);
        activity.switch_set_voice = (Switch) activity.findViewById(R.id.switch_set_voice);
        activity.switch_set_vibrate = (Switch) activity.findViewById(R.id.switch_set_vibrate);
        activity.switch_set_voice_play = (Switch) activity.findViewById(R.id.switch_set_voice_play);
        activity.switch_set_gesturelock = (Switch) activity.findViewById(R.id.gesturelock);
        activity.findViewById(R.id.tv_set_voice_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailListActivity.showMailListActivity(activity);
            }
        });
        activity.findViewById(R.id.tvClearCache).setOnClickListener(activity);
    }

    private void initViews() {
        try {
            JoinPoint makeJP = Factory.makeJP(initViewsPoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$InitViewsClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Copies the stored settings into the switches and shows or hides the three notification
     * sub-rows along with the notify switch. On the onCreate call no change listeners are attached
     * yet. On later calls from onResume they are, and Android fires a listener whenever setChecked
     * changes a switch's state. For example, flipping the gesture switch from off to on here would
     * open the password dialog.
     */
    static final void initViewsBody(SetActivity activity, JoinPoint aJoinPoint) {
        if (RCSApp.NOTIFY_RECEVICE) {
            activity.switch_set_notify.setChecked(true);
            activity.ll_set_notify_detail.setVisibility(View.VISIBLE);
            activity.ll_set_voice.setVisibility(View.VISIBLE);
            activity.ll_set_vibrate.setVisibility(View.VISIBLE);
        } else {
            activity.switch_set_notify.setChecked(false);
            activity.ll_set_notify_detail.setVisibility(View.GONE);
            activity.ll_set_voice.setVisibility(View.GONE);
            activity.ll_set_vibrate.setVisibility(View.GONE);
        }
        if (RCSApp.NOTIFY_SHOW_DETAIL) {
            activity.switch_set_notify_detail.setChecked(true);
        } else {
            activity.switch_set_notify_detail.setChecked(false);
        }
        if (RCSApp.NOTIFY_VOICE) {
            activity.switch_set_voice.setChecked(true);
        } else {
            activity.switch_set_voice.setChecked(false);
        }
        if (RCSApp.NOTIFY_VIBRATE) {
            activity.switch_set_vibrate.setChecked(true);
        } else {
            activity.switch_set_vibrate.setChecked(false);
        }
        if (RCSApp.VOICE_PLAY_IN_CELL) {
            activity.switch_set_voice_play.setChecked(true);
        } else {
            activity.switch_set_voice_play.setChecked(false);
        }
        // Gesture lock state comes from the current Account, not from RCSApp. The result decides
        // both the switch and whether btReset is visible.
        if (AccountManager.getInstance().getAccount().getIsGesturelock()) {
            activity.switch_set_gesturelock.setChecked(true);

            activity.btReset.setVisibility(View.VISIBLE);
        } else {
            activity.switch_set_gesturelock.setChecked(false);

            activity.btReset.setVisibility(View.GONE);
        }
        // The logout row's click listener is set here, so each initViews call sets it again.
        // Clicks go to onClick and then logOut.
        activity.findViewById(R.id.ll_account_logout).setOnClickListener(activity);
    }

    private void setLinsteners() {
        try {
            JoinPoint makeJP = Factory.makeJP(setLinstenersPoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$SetLinstenersClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Each switch listener writes its new value to the current Account from AccountManager. The
     * notify switch also shows or hides the same three rows that initViewsBody handles. The
     * gesture switch asks for the login password before turning the lock on.
     */
    static final void setLinstenersBody(final SetActivity activity, JoinPoint aJoinPoint) {
        activity.rl_set_title_bar_back.setOnClickListener(activity);
        activity.switch_set_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity.ll_set_notify_detail.setVisibility(View.VISIBLE);
                    activity.ll_set_voice.setVisibility(View.VISIBLE);
                    activity.ll_set_vibrate.setVisibility(View.VISIBLE);
                } else {
                    activity.ll_set_notify_detail.setVisibility(View.GONE);
                    activity.ll_set_voice.setVisibility(View.GONE);
                    activity.ll_set_vibrate.setVisibility(View.GONE);
                }
                // The visibility change happens before the value is stored, so the rows follow the
                // switch even though Account.set_notify_recevice is called on every change.
                AccountManager.getInstance().getAccount().set_notify_recevice(isChecked);
            }

        });

        activity.switch_set_notify_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().getAccount().set_notify_show_detail(isChecked);
            }
        });

        activity.switch_set_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().getAccount().set_notify_voice(isChecked);

            }
        });
        activity.switch_set_gesturelock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgent.onEvent(activity, "gesture encryption");
                // Reads the stored gesture value for this user under "gesture_passward_new". A
                // stored 0 leads to showPasswardDialog(false), and after the password check
                // GestureLockActivity opens in SET mode. A stored value above 0 leads to
                // showPasswardDialog(true), which re-enables the lock with that stored value.
                long oldPassward = SharedAccountPrefUtil.getLong(AccountManager.getInstance().getAccount().getUserId(), "gesture_passward_new");
                if (isChecked) {
                    if (oldPassward > 0) {
                        activity.showPasswardDialog(true);
                    } else {
                        activity.showPasswardDialog(false);
                    }
                } else {
                    // Turning the lock off asks for no password. It passes false together with the
                    // stored value to the Account and hides the reset button.
                    AccountManager.getInstance().getAccount().set_gesturelock(false, oldPassward);
                    activity.btReset.setVisibility(View.GONE);
                }
            }
        });

        activity.btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset opens GestureLockActivity in SET_AFTER_CHECK mode for the current user.
                // SET mode is used instead when no gesture exists yet.
                GestureLockActivity.trySetGestureLock(activity, AccountManager.getInstance().getAccount().getUserId(),
                        false, GestureLockActivity.GestureMode.SET_AFTER_CHECK, null);
            }
        });
        activity.switch_set_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().getAccount().set_notify_vibrate(isChecked);
            }
        });
        activity.switch_set_voice_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AccountManager.getInstance().getAccount().set_voice_play_in_cell(isChecked);
            }
        });

    }

    /**
     * Boxes isHasGesture with Conversions.booleanObject, both for the join point arguments and for
     * the closure state. The closure's run unboxes it again.
     */
    private void showPasswardDialog(boolean isHasGesture) {
        try {
            JoinPoint makeJP = Factory.makeJP(showPasswardDialogPoint, this, this, Conversions.booleanObject(isHasGesture));
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, Conversions.booleanObject(isHasGesture), makeJP};
            aspectOf.testDebugLog(new SetActivity$ShowPasswardDialogClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shows the password input dialog. Cancel unchecks the gesture switch and hides btReset; if
     * the switch was on, that uncheck also fires the gesture listener's off branch, which stores
     * false in the Account. Confirm checks the typed password against the server off the UI
     * thread.
     */
    static final void showPasswardDialogBody(final SetActivity activity, final boolean isHasGesture, JoinPoint aJoinPoint) {

        String label = "请输入当前账户的登录密码";
        String desc = "";

        Dialog d = DialogFactory.getInputDialog(activity,
                label,
                true,
                "", desc,
                "取消", "确定", new View.OnClickListener() {
                    public void onClick(View v) {
                        activity.switch_set_gesturelock.setChecked(false);
                        activity.btReset.setVisibility(View.GONE);
                    }
                }, new View.OnClickListener() {
                    public void onClick(final View v) {
                        Account account = AccountManager.getInstance().getAccount();
                        if (account != null)
                        {
                            final String uid = account.getUserId();
                            String name = SharedAccountPrefUtil.getString(uid, "username_new", null);
                            if (!TextUtils.isEmpty(name)) {
                                // The typed password is read from the clicked view's tag. An empty
                                // value skips the server call and falls through to the error
                                // dialog below.
                                if (!TextUtils.isEmpty(v.getTag().toString())) {
                                    activity.showLoading("验证中...");
                                    // The server call runs on a pool thread. Results are posted
                                    // back with runInUIThread because the loading and error
                                    // dialogs must be touched on the main thread.
                                    ThreadUtil.runInThreadPool(new Runnable() {
                                        public void run() {

                                            try {
                                                // Success means checkPassword returned without
                                                // throwing. A user id that Long.valueOf cannot parse
                                                // throws NumberFormatException, which the catch
                                                // below treats like any other failure and answers
                                                // with the network message.
                                                LCGrpcClient.getInstance().checkPassword(Long.valueOf(uid), v.getTag().toString());
                                                ThreadUtil.runInUIThread(new Runnable() {
                                                    public void run() {
                                                        activity.dismissLoading();
                                                        activity.onComfirmPasswardSuccess(isHasGesture);
                                                    }
                                                });

                                            } catch (final Exception e) {
                                                e.printStackTrace();
                                                ThreadUtil.runInUIThread(new Runnable() {
                                                    public void run() {
                                                        activity.dismissLoading();
                                                        // An LCException with error code 520 shows the
                                                        // default wrong-password text, because the message
                                                        // passed is null. Every other exception shows the
                                                        // network_not_available string.
                                                        if (e instanceof LCException && ((LCException) e).getErrorCode() == 520) {
                                                            activity.showErrorComfirmDialog(isHasGesture, null);
                                                        } else {
                                                            activity.showErrorComfirmDialog(isHasGesture, activity.getString(R.string.network_not_available));
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                    // Returning here keeps the error dialog below from opening at
                                    // once while the check is still running.
                                    return;
                                }
                            }
                        }
                        // Reached when there is no account, no stored "username_new" for the user,
                        // or an empty input. The null message makes the error dialog use its
                        // default wrong-password text.
                        activity.showErrorComfirmDialog(isHasGesture,null);
                    }
                });
        d.show();
    }

    /**
     * Runs on the UI thread, posted from the password check's success path, after the loading
     * dialog has been dismissed.
     */
    private void onComfirmPasswardSuccess(boolean isHasGesture) {
        try {
            JoinPoint makeJP = Factory.makeJP(onComfirmPasswardSuccessPoint, this, this, Conversions.booleanObject(isHasGesture));
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, Conversions.booleanObject(isHasGesture), makeJP};
            aspectOf.testDebugLog(new SetActivity$OnComfirmPasswardSuccessClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * When a gesture is already stored, the lock is turned back on using the value stored under
     * "gesture_passward_new", the reset button is shown and a toast confirms. Otherwise
     * GestureLockActivity opens in SET mode so the user can draw a new gesture.
     */
    static final void onComfirmPasswardSuccessBody(SetActivity activity, boolean isHasGesture, JoinPoint aJoinPoint) {
        if (isHasGesture) {
            long oldPassward = SharedAccountPrefUtil.getLong(AccountManager.getInstance().getAccount().getUserId(), "gesture_passward_new");
            AccountManager.getInstance().getAccount().set_gesturelock(true, oldPassward);
            activity.btReset.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "手势设置成功", Toast.LENGTH_SHORT).show();
        } else {
            //没有手势，设置手势
            GestureLockActivity.trySetGestureLock(activity, AccountManager.getInstance().getAccount().getUserId(),
                    false, GestureLockActivity.GestureMode.SET, null);
        }
    }

    private void showErrorComfirmDialog(boolean isHasGesture, String msg) {
        try {
            JoinPoint makeJP = Factory.makeJP(showErrorComfirmDialogPoint, this, this, Conversions.booleanObject(isHasGesture), msg);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, Conversions.booleanObject(isHasGesture), msg, makeJP};
            aspectOf.testDebugLog(new SetActivity$ShowErrorComfirmDialogClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A null msg falls back to the built-in wrong-password text. Confirming reopens the password
     * dialog with the same isHasGesture, so the user can retry until the password succeeds or
     * cancel unchecks the switch.
     */
    static final void showErrorComfirmDialogBody(final SetActivity activity, final boolean isHasGesture, String msg, JoinPoint aJoinPoint) {
        DialogFactory.getSingleConfirmDialog(
                activity,
                msg != null ? msg : "密码错误，请重新输入",
                "确定",
                new View.OnClickListener() {
                    public void onClick(View v) {
                        activity.showPasswardDialog(isHasGesture);
                    }
                }).show();

    }

    /**
     * Only an FShow event acts: it closes the logout confirmation dialog if that dialog exists and
     * is showing. All other events, and events before logOut has created the dialog, are ignored.
     */
    static final void onEventMainThreadBody(SetActivity activity, Object iEventType, JoinPoint aJoinPoint) {
        if (iEventType instanceof FShow && activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint makeJP = Factory.makeJP(onEventMainThreadPoint, this, this, iEventType);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, iEventType, makeJP};
            aspectOf.testDebugLog(new SetActivity$OnEventMainThreadClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Dispatches clicks by view id: clear cache, back from the title bar, or logout. Any other id
     * does nothing.
     */
    static final void onClickBody(SetActivity activity, View view, JoinPoint aJoinPoint) {
        switch (view.getId()) {
            case R.id.tvClearCache:
                // A new ClearCacheHandler is created for each click.
                new ClearCacheHandler(activity).clearCache();
                break;
            case R.id.rl_set_title_bar_back:
                activity.finish();
                break;
            case R.id.ll_account_logout:
                activity.logOut();
            default:
                break;
        }
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickPoint, this, this, view);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, view, makeJP};
            aspectOf.testDebugLog(new SetActivity$OnClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void logOut() {
        try {
            JoinPoint makeJP = Factory.makeJP(logOutPoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$LogOutClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The "Logout" analytics event is sent when the confirmation opens, not when the user
     * confirms. Cancel gets a null listener. Confirm shows the loading dialog and hands off to
     * LoginManager.logOut. onDestroyBody dismisses that loading dialog if it is still showing.
     */
    static final void logOutBody(final SetActivity activity, JoinPoint aJoinPoint) {
        MobclickAgent.onEvent(activity, "Logout");
        // The dialog is stored in activity.dialog so that an FShow event can dismiss it later.
        activity.dialog = DialogFactory.getConfirmDialog(activity, "退出后将接收不到消息，确认退出？", "取消", "退出", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLogger.getLogger(TAG).e("AccountActivity user manual log out!");
                activity.mLoadingDialog = DialogFactory.getLoadingDialog(activity, "正在退出账号…");
                activity.mLoadingDialog.show();
                LoginManager.getInstance().logOut(activity);
            }
        });
        activity.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        activity.dialog.show();
    }

    /**
     * Dismisses the logout loading dialog before the superclass onDestroy runs, so the dialog does
     * not stay attached to a window that is being destroyed.
     */
    static final void onDestroyBody(SetActivity activity, JoinPoint aJoinPoint) {
        if (activity.mLoadingDialog != null && activity.mLoadingDialog.isShowing()) {
            activity.mLoadingDialog.dismiss();
        }
        activity.superOnDestroy();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint makeJP = Factory.makeJP(onDestroyPoint, this, this);
            LogAspect aspectOf = LogAspect.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.testDebugLog(new SetActivity$OnDestroyClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Static ...Body methods cannot use super, so these instance helpers expose the
     * BaseEventActivity lifecycle methods to them.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    // Rethrows any throwable unchanged without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T is erased, so th is thrown as it is, whatever its type.
        // Declaring a RuntimeException return lets callers write "throw rethrow(th)", which
        // satisfies the compiler's check that the path ends.
        throw (T) th;
    }
}
