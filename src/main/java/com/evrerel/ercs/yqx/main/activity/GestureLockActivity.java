/*
 * Runs a gesture pattern screen in one of three modes, read from the intent in onCreate. The
 * caller's callback cannot travel in an intent, so it is kept in the static sCallback. Patterns
 * reach onGestureSuccess and onGestureError through access$000 and access$100. A pattern is a list
 * of point numbers that parsePassward packs into a long, and setDefaultPassW unpacks a stored long
 * back into the view's answer. Setting a new pattern is a two-step state held in isSetting and
 * firstPoints. Every finishing path meets in succeed, which uses up the callback once.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.view.activity.ActivityEx;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockViewGroup;

import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The gesture lock. CHECK asks for the account's pattern (five wrong ones log out; the login
 * password may stand in for a forgotten pattern); SET has the user draw a new pattern twice and
 * stores it on the account; SET_AFTER_CHECK asks for the old pattern first. Where the caller
 * allows it, the user may skip. The caller's callback hears of the success; when it answers false
 * (or there is none) this screen closes itself. Each method runs through LogAspect like the rest
 * of the woven code: the wrapper packs the arguments into its closure, the *_aroundBody* method
 * holds the logic.
 */
public class GestureLockActivity extends ActivityEx {

    /**
     * Travels in the intent as name() and is turned back into a constant by valueOf in onCreate.
     */
    public enum GestureMode {
        CHECK, SET, SET_AFTER_CHECK;

        /**
         * Bodies for the enum's values, valueOf and constructor join points. They only delegate,
         * and the constructor body does nothing.
         */
        static final GestureMode[] values_aroundBody0(JoinPoint joinPoint) {
            return values();
        }

        static final GestureMode valueOf_aroundBody2(String name, JoinPoint joinPoint) {
            return valueOf(name);
        }

        static final void init$_aroundBody4(GestureMode mode, String name, int ordinal, JoinPoint joinPoint) {
        }
    }

    /**
     * Held statically from trySetGestureLock until succeed; while it is set, getAccount also reads
     * its account.
     */
    public interface OnGestureSuccessCallback {
        /** @return true when the callback closes this screen itself */
        boolean onSuccess(GestureLockActivity context, long pass);

        Account getAccount();
    }

    /**
     * Keys read back in onCreate. The mode extra must be present, since valueOf throws on a null
     * or unknown name.
     */
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_CAN_SKIP = "isCanSkip";
    private static final String EXTRA_USER = "userName";
    /** The least number of points a new pattern must join. */
    private static final int MIN_POINTS = 4;

    /**
     * A single slot shared by every instance: a second trySetGestureLock before the first screen
     * succeeds replaces the first caller's callback.
     */
    private static OnGestureSuccessCallback sCallback;

    /**
     * One static join point part per wrapped method or constructor, built once in the class
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5,
            ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12, ajc$tjp_13,
            ajc$tjp_14, ajc$tjp_15, ajc$tjp_16, ajc$tjp_17, ajc$tjp_18, ajc$tjp_19, ajc$tjp_20, ajc$tjp_21,
            ajc$tjp_22, ajc$tjp_23, ajc$tjp_24, ajc$tjp_25, ajc$tjp_26, ajc$tjp_27, ajc$tjp_28, ajc$tjp_29,
            ajc$tjp_30, ajc$tjp_31, ajc$tjp_32, ajc$tjp_33, ajc$tjp_34;

    static {
        ajc$preClinit();
    }

    /**
     * Starts as CHECK and is always overwritten from the intent in onCreate.
     */
    private GestureMode mode = GestureMode.CHECK;
    /**
     * User id from the intent; the stored pattern is read from the preferences kept under this
     * name.
     */
    private String userName;
    private GestureLockViewGroup mGestureLockViewGroup;
    private TextView mResetTv;
    private TextView mTipTv;
    private TextView mNameTv;
    private View mSkipTv;
    private View mForgetTv;
    private View mOtherTv;
    /** True while a new pattern is being drawn. */
    private boolean isSetting;
    /** The first drawing of a new pattern, until the second one confirms it. */
    private LinkedList<Integer> firstPoints;

    /**
     * Builds a constructor-execution or a method-execution static part, chosen by the kind prefix.
     * For constructors the name and return type are not used.
     */
    private static JoinPoint.StaticPart sjp(Factory f, String kind, String mod, String name, String params, String names, String ret, int line) {
        String type = "com.evrerel.ercs.yqx.main.activity.GestureLockActivity";
        return f.makeSJP(kind, kind.startsWith("constructor") ? f.makeConstructorSig(mod, type, params, names, "")
                : f.makeMethodSig(mod, name, type, params, names, "", ret), line);
    }

    private static void ajc$preClinit() {
        Factory f = new Factory("GestureLockActivity.java", GestureLockActivity.class);
        String m = "method-execution";
        String act = "com.evrerel.ercs.yqx.main.activity.GestureLockActivity";
        ajc$tjp_0 = sjp(f, "constructor-execution", "1", "", "", "", "", 40);
        ajc$tjp_1 = sjp(f, m, "9", "trySetGestureLock", "android.app.Activity:java.lang.String:boolean:" + act + "$GestureMode:" + act + "$OnGestureSuccessCallback", "activity:text:flag:mode:callback", "void", 60);
        ajc$tjp_2 = sjp(f, m, "9", "checkGesture", "android.app.Activity:" + act + "$OnGestureSuccessCallback:" + act + "$GestureMode:boolean", "activity:callback:mode:isCanSkip", "void", 70);
        ajc$tjp_3 = sjp(f, m, "4", "onCreate", "android.os.Bundle", "savedInstanceState", "void", 80);
        ajc$tjp_4 = sjp(f, m, "2", "initViews", "", "", "void", 88);
        ajc$tjp_5 = sjp(f, m, "2", "initListener", "", "", "void", 100);
        ajc$tjp_6 = sjp(f, m, "2", "initData", "boolean", "flag", "void", 110);
        ajc$tjp_7 = sjp(f, m, "2", "initHeadView", "com.evrerel.ercs.yqx.main.bean.Account", "account", "void", 140);
        ajc$tjp_8 = sjp(f, m, "2", "showPasswardDialog", "", "", "void", 225);
        ajc$tjp_9 = sjp(f, m, "2", "onComfirmPasswardSuccess", "long", "pass", "void", 260);
        ajc$tjp_10 = sjp(f, m, "2", "showErrorComfirmDialog", "", "", "void", 270);
        ajc$tjp_11 = sjp(f, m, "2", "initGestureView", "", "", "void", 95);
        ajc$tjp_12 = sjp(f, m, "2", "setDefaultPassW", "long", "pass", "void", 285);
        ajc$tjp_13 = sjp(f, m, "2", "parsePassward", "java.util.List", "points", "long", 295);
        ajc$tjp_14 = sjp(f, m, "2", "onGestureSuccess", "java.util.List", "points", "void", 320);
        ajc$tjp_15 = sjp(f, m, "2", "onGestureError", "java.util.List", "points", "void", 290);
        ajc$tjp_16 = sjp(f, m, "2", "resetGrstureLockViewGroup", "long", "delay", "void", 420);
        ajc$tjp_17 = sjp(f, m, "2", "showErrorDes", "java.lang.String", "des", "void", 430);
        ajc$tjp_18 = sjp(f, m, "2", "showTipDes", "java.lang.String", "des", "void", 440);
        ajc$tjp_19 = sjp(f, m, "2", "getAccount", "", "", "com.evrerel.ercs.yqx.main.bean.Account", 450);
        ajc$tjp_20 = sjp(f, m, "1", "dispatchKeyEvent", "android.view.KeyEvent", "event", "boolean", 460);
        ajc$tjp_21 = sjp(f, m, "4", "onResume", "", "", "void", 470);
        ajc$tjp_22 = sjp(f, m, "4", "onDestroy", "", "", "void", 475);
        ajc$tjp_23 = sjp(f, m, "1", "finish", "", "", "void", 480);
        ajc$tjp_24 = sjp(f, m, "1008", "access$000", act + ":java.util.List", "x0:x1", "void", 1);
        ajc$tjp_25 = sjp(f, m, "1008", "access$100", act + ":java.util.List", "x0:x1", "void", 1);
        ajc$tjp_26 = sjp(f, m, "1008", "access$200", act, "x0", "java.lang.String", 1);
        ajc$tjp_27 = sjp(f, m, "1008", "access$300", act, "x0", "com.evrerel.ercs.yqx.main.view.gesturelock.GestureLockViewGroup", 1);
        ajc$tjp_28 = sjp(f, m, "1008", "access$400", act, "x0", "android.widget.TextView", 1);
        ajc$tjp_29 = sjp(f, m, "1008", "access$502", act + ":boolean", "x0:x1", "boolean", 1);
        ajc$tjp_30 = sjp(f, m, "1008", "access$600", act + ":java.lang.String", "x0:x1", "void", 1);
        ajc$tjp_31 = sjp(f, m, "1008", "access$700", act, "x0", "void", 1);
        ajc$tjp_32 = sjp(f, m, "1008", "access$800", act, "x0", "com.evrerel.ercs.yqx.main.bean.Account", 1);
        ajc$tjp_33 = sjp(f, m, "1008", "access$900", act + ":long", "x0:x1", "void", 1);
        ajc$tjp_34 = sjp(f, m, "1008", "access$1000", act, "x0", "void", 1);
    }

    /** Hands the closure to LogAspect, which runs the body. */
    private static Object advise(AroundClosure closure) {
        try {
            return LogAspect.aspectOf().testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, the checked ones included, by casting it to the unchecked
     * type T. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Even construction passes through advise; the constructor body it runs is empty.
     */
    public GestureLockActivity() {
        advise(new GestureLockActivity$AjcClosure1(new Object[]{this, Factory.makeJP(ajc$tjp_0, this, this)}));
    }

    static final void init$_aroundBody0(GestureLockActivity ajc$this, JoinPoint joinPoint) {
    }

    /**
     * Opens the screen for the account named by text (its user id) in the given mode; flag lets the
     * user skip.
     */
    public static void trySetGestureLock(Activity activity, String text, boolean flag, GestureMode mode, OnGestureSuccessCallback callback) {
        // flag is boxed with Conversions, because the closure carries only Objects.
        advise(new GestureLockActivity$AjcClosure3(new Object[]{activity, text, Conversions.booleanObject(flag), mode, callback,
                Factory.makeJP(ajc$tjp_1, null, null, new Object[]{activity, text, Conversions.booleanObject(flag), mode, callback})}));
    }

    static final void trySetGestureLock_aroundBody2(Activity activity, String text, boolean flag, GestureMode mode, OnGestureSuccessCallback callback, JoinPoint joinPoint) {
        // Stored before the screen starts, so that getAccount, called from the new activity's
        // initData, already sees this callback.
        sCallback = callback;
        Intent intent = new Intent(activity, GestureLockActivity.class);
        intent.putExtra(EXTRA_MODE, mode.name());
        intent.putExtra(EXTRA_CAN_SKIP, flag);
        intent.putExtra(EXTRA_USER, text);
        // Not started for a result: the outcome reaches the caller only through the callback.
        activity.startActivity(intent);
    }

    /** Opens the screen for the callback's account. */
    public static void checkGesture(Activity activity, OnGestureSuccessCallback callback, GestureMode mode, boolean isCanSkip) {
        advise(new GestureLockActivity$AjcClosure5(new Object[]{activity, callback, mode, Conversions.booleanObject(isCanSkip),
                Factory.makeJP(ajc$tjp_2, null, null, new Object[]{activity, callback, mode, Conversions.booleanObject(isCanSkip)})}));
    }

    static final void checkGesture_aroundBody4(Activity activity, OnGestureSuccessCallback callback, GestureMode mode, boolean isCanSkip, JoinPoint joinPoint) {
        // A null account sends a null user name on to the intent.
        Account account = callback.getAccount();
        trySetGestureLock(activity, account == null ? null : account.getUserId(), isCanSkip, mode, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        advise(new GestureLockActivity$AjcClosure7(new Object[]{this, savedInstanceState, Factory.makeJP(ajc$tjp_3, this, this, savedInstanceState)}));
    }

    static final void onCreate_aroundBody6(GestureLockActivity ajc$this, Bundle savedInstanceState, JoinPoint joinPoint) {
        ajc$this.superOnCreate(savedInstanceState);
        ajc$this.setContentView(R.layout.activity_gesture_lock);
        Intent intent = ajc$this.getIntent();
        // Throws if the mode extra is missing, so the screen must be opened through
        // trySetGestureLock or checkGesture.
        ajc$this.mode = GestureMode.valueOf(intent.getStringExtra(EXTRA_MODE));
        ajc$this.userName = intent.getStringExtra(EXTRA_USER);
        // Order matters. Views must be found before listeners are set on them, and listeners must
        // be set before initData, because SET mode clicks the reset view straight away.
        ajc$this.initViews();
        ajc$this.initListener();
        ajc$this.initData(intent.getBooleanExtra(EXTRA_CAN_SKIP, false));
    }

    private void initViews() {
        advise(new GestureLockActivity$AjcClosure9(new Object[]{this, Factory.makeJP(ajc$tjp_4, this, this)}));
    }

    static final void initViews_aroundBody8(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.mGestureLockViewGroup = (GestureLockViewGroup) ajc$this.findViewById(R.id.gesture_lock_group);
        ajc$this.mResetTv = (TextView) ajc$this.findViewById(R.id.tv_gesture_reset);
        ajc$this.mTipTv = (TextView) ajc$this.findViewById(R.id.tv_gesture_tip);
        ajc$this.mNameTv = (TextView) ajc$this.findViewById(R.id.tv_gesture_name);
        ajc$this.mSkipTv = ajc$this.findViewById(R.id.tv_gesture_skip);
        ajc$this.mForgetTv = ajc$this.findViewById(R.id.tv_gesture_forget);
        ajc$this.mOtherTv = ajc$this.findViewById(R.id.tv_gesture_other);
        // The pattern listener is attached only after the view group has been found.
        ajc$this.initGestureView();
    }

    private void initListener() {
        advise(new GestureLockActivity$AjcClosure11(new Object[]{this, Factory.makeJP(ajc$tjp_5, this, this)}));
    }

    static final void initListener_aroundBody10(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.mSkipTv.setOnClickListener(new GestureLockActivity$2(ajc$this));
        ajc$this.mResetTv.setOnClickListener(new GestureLockActivity$3(ajc$this));
        ajc$this.mOtherTv.setOnClickListener(new GestureLockActivity$5(ajc$this));
        ajc$this.mForgetTv.setOnClickListener(new GestureLockActivity$7(ajc$this));
    }

    private void initData(boolean flag) {
        advise(new GestureLockActivity$AjcClosure13(new Object[]{this, Conversions.booleanObject(flag), Factory.makeJP(ajc$tjp_6, this, this, Conversions.booleanObject(flag))}));
    }

    /** flag: the user may skip. */
    static final void initData_aroundBody12(GestureLockActivity ajc$this, boolean flag, JoinPoint joinPoint) {
        ajc$this.mSkipTv.setVisibility(flag ? View.VISIBLE : View.GONE);
        ajc$this.initHeadView(ajc$this.getAccount());
        // INVISIBLE keeps the view's layout space. performClick below still runs its listener
        // while the view is hidden.
        ajc$this.mResetTv.setVisibility(View.INVISIBLE);
        if (ajc$this.mode == GestureMode.SET) {
            ajc$this.mForgetTv.setVisibility(View.GONE);
            ajc$this.mOtherTv.setVisibility(View.GONE);
            // Same as the reset button: draw a new pattern.
            ajc$this.mResetTv.performClick();
        } else {
            ajc$this.mGestureLockViewGroup.setSetOrCheck(false);
            // The pattern stored under this user's id becomes the view's answer; a stored value of
            // zero or less gives an empty answer.
            ajc$this.setDefaultPassW(SharedAccountPrefUtil.getLong(ajc$this.userName, SharedAccountPrefUtil.GESTURE_PASSWARD));
            // Here CHECK and SET_AFTER_CHECK differ only in this prompt.
            ajc$this.showTipDes(ajc$this.mode == GestureMode.CHECK ? "请绘制解锁图案" : "请绘制原手势密码");
        }
    }

    private void initHeadView(Account account) {
        advise(new GestureLockActivity$AjcClosure15(new Object[]{this, account, Factory.makeJP(ajc$tjp_7, this, this, account)}));
    }

    static final void initHeadView_aroundBody14(GestureLockActivity ajc$this, Account account, JoinPoint joinPoint) {
        // A missing account shows an empty name instead of failing.
        ajc$this.mNameTv.setText(account == null ? "" : account.getName());
    }

    /** Asks for the login password instead of a forgotten pattern. */
    private void showPasswardDialog() {
        advise(new GestureLockActivity$AjcClosure17(new Object[]{this, Factory.makeJP(ajc$tjp_8, this, this)}));
    }

    static final void showPasswardDialog_aroundBody16(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        // A new dialog is built and shown on every call; no reference to it is kept.
        Dialog dialog = DialogFactory.getInputDialog(ajc$this, "请输入登录密码", true, "密码", null,
                "取消", "验证", null, new GestureLockActivity$9(ajc$this));
        dialog.show();
    }

    private void onComfirmPasswardSuccess(long pass) {
        advise(new GestureLockActivity$AjcClosure19(new Object[]{this, Conversions.longObject(pass), Factory.makeJP(ajc$tjp_9, this, this, Conversions.longObject(pass))}));
    }

    /** The password stood in for the pattern: a reset goes on to draw a new one, a check passes. */
    static final void onComfirmPasswardSuccess_aroundBody18(GestureLockActivity ajc$this, long pass, JoinPoint joinPoint) {
        if (ajc$this.mode == GestureMode.SET_AFTER_CHECK) {
            ajc$this.mResetTv.performClick();
        } else {
            ajc$this.succeed(pass);
        }
    }

    private void showErrorComfirmDialog() {
        advise(new GestureLockActivity$AjcClosure21(new Object[]{this, Factory.makeJP(ajc$tjp_10, this, this)}));
    }

    static final void showErrorComfirmDialog_aroundBody20(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        DialogFactory.getConfirmDialog(ajc$this, "密码错误", "取消", "重试", null, new GestureLockActivity$10(ajc$this)).show();
    }

    private void initGestureView() {
        advise(new GestureLockActivity$AjcClosure23(new Object[]{this, Factory.makeJP(ajc$tjp_11, this, this)}));
    }

    static final void initGestureView_aroundBody22(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockActivity$1(ajc$this));
    }

    private void setDefaultPassW(long pass) {
        advise(new GestureLockActivity$AjcClosure25(new Object[]{this, Conversions.longObject(pass), Factory.makeJP(ajc$tjp_12, this, this, Conversions.longObject(pass))}));
    }

    /** The stored pattern becomes the answer: its decimal digits are the points in order. */
    static final void setDefaultPassW_aroundBody24(GestureLockActivity ajc$this, long pass, JoinPoint joinPoint) {
        // Zero or a negative number means nothing is stored and gives an empty answer. For
        // example, 2584 gives {2, 5, 8, 4}.
        String digits = pass > 0 ? Long.toString(pass) : "";
        int[] answer = new int[digits.length()];
        for (int i = 0; i < answer.length; i++) {
            // Subtracting the character '0' turns each digit character into its value, e.g. '8'
            // becomes 8.
            answer[i] = digits.charAt(i) - '0';
        }
        ajc$this.mGestureLockViewGroup.setAnswer(answer);
    }

    private long parsePassward(List points) {
        // The body's long comes back boxed and is unboxed here.
        return Conversions.longValue(advise(new GestureLockActivity$AjcClosure27(new Object[]{this, points, Factory.makeJP(ajc$tjp_13, this, this, points)})));
    }

    /** Points 1 to 9 in drawing order as the digits of one number, e.g. 1-5-9 is 159. */
    static final long parsePassward_aroundBody26(GestureLockActivity ajc$this, List points, JoinPoint joinPoint) {
        // Multiply and add moves earlier points one digit left: for 2-5-8-4 the value goes 0, 2,
        // 25, 258, 2584. A point 0 drawn first would vanish, which is why the numbering starts at
        // 1.
        long pass = 0;
        for (Object point : points) {
            // Every element must be an Integer; any other element throws ClassCastException.
            pass = pass * 10 + ((Integer) point);
        }
        return pass;
    }

    private void onGestureSuccess(List points) {
        advise(new GestureLockActivity$AjcClosure29(new Object[]{this, points, Factory.makeJP(ajc$tjp_14, this, this, points)}));
    }

    /** A matching pattern, or none at all when the user skipped. */
    static final void onGestureSuccess_aroundBody28(GestureLockActivity ajc$this, List points, JoinPoint joinPoint) {
        if (points == null) {
            // Skipped: the account goes without a lock and is not asked to set one again (the
            // lock is on for an account with nothing stored).
            Account account = ajc$this.getAccount();
            if (account != null) {
                account.set_gesturelock(false, 0);
            }
            ajc$this.succeed(0);
        } else if (ajc$this.mode == GestureMode.SET_AFTER_CHECK && !ajc$this.isSetting) {
            ajc$this.mResetTv.performClick();
        } else {
            // A check passed: the drawn pattern's number goes to the callback.
            ajc$this.succeed(ajc$this.parsePassward(points));
        }
    }

    private void onGestureError(List points) {
        advise(new GestureLockActivity$AjcClosure31(new Object[]{this, points, Factory.makeJP(ajc$tjp_15, this, this, points)}));
    }

    /**
     * While setting, every pattern lands here (the answer matches none): the first is kept, the
     * second must repeat it. While checking, it was wrong.
     */
    static final void onGestureError_aroundBody30(GestureLockActivity ajc$this, List points, JoinPoint joinPoint) {
        if (ajc$this.isSetting) {
            // A pattern that is too short is neither kept nor compared. firstPoints stays as it
            // was, so a short second drawing does not lose the first one.
            if (points.size() < MIN_POINTS) {
                ajc$this.showErrorDes("至少连接" + MIN_POINTS + "个点，请重新绘制");
            } else if (ajc$this.firstPoints == null) {
                // Copied, so that the kept first drawing does not depend on the list that was
                // passed in.
                ajc$this.firstPoints = new LinkedList<Integer>(points);
                ajc$this.showTipDes("请再次绘制解锁图案");
            } else if (ajc$this.firstPoints.equals(points)) {
                long pass = ajc$this.parsePassward(points);
                // GestureLockActivity$11 receives the kept list and its number before the field is
                // cleared below.
                ajc$this.runOnUiThread(new GestureLockActivity$11(ajc$this, ajc$this.firstPoints, pass));
                // Cleared, so that any further drawing starts a new pair instead of being compared
                // with this pattern.
                ajc$this.firstPoints = null;
                // The set pattern stays shown for a moment before the screen goes on.
                ThreadUtil.runInUIThreadDelayed(new SucceedTask(ajc$this, pass), 1000);
                // This skips the reset that every other outcome schedules below.
                return;
            } else {
                // A mismatch drops the first drawing as well, so the user starts again from the
                // first of the two drawings.
                ajc$this.firstPoints = null;
                ajc$this.showErrorDes("与上次绘制不一致，请重新绘制");
            }
        } else {
            // When checking, the message shows the tries left as getTryTimes reports them.
            ajc$this.showErrorDes("密码错误，还可以再输入" + ajc$this.mGestureLockViewGroup.getTryTimes() + "次");
        }
        // Every outcome that does not finish the screen schedules a reset one second later.
        ajc$this.resetGrstureLockViewGroup(1000);
    }

    /** Runs succeed later (a named class: the $n names belong to the listener files). */
    private static class SucceedTask implements Runnable {
        private final GestureLockActivity activity;
        private final long pass;

        SucceedTask(GestureLockActivity activity, long pass) {
            this.activity = activity;
            this.pass = pass;
        }

        @Override
        public void run() {
            // Calls the outer class's private succeed directly, without going through advise.
            activity.succeed(pass);
        }
    }

    /** The callback goes on; unless it closes this screen itself, the screen closes. */
    private void succeed(long pass) {
        // Read and cleared before onSuccess runs. A later succeed call finds no callback and just
        // finishes. A callback that opens another lock screen keeps its own newly stored callback.
        OnGestureSuccessCallback callback = sCallback;
        sCallback = null;
        // onSuccess returning true means the callback closes the screen itself, so finish is
        // skipped.
        if (callback == null || !callback.onSuccess(this, pass)) {
            finish();
        }
    }

    private void resetGrstureLockViewGroup(long delay) {
        advise(new GestureLockActivity$AjcClosure33(new Object[]{this, Conversions.longObject(delay), Factory.makeJP(ajc$tjp_16, this, this, Conversions.longObject(delay))}));
    }

    static final void resetGrstureLockViewGroup_aroundBody32(GestureLockActivity ajc$this, long delay, JoinPoint joinPoint) {
        // Runs GestureLockActivity$12 on the UI thread after delay milliseconds.
        ThreadUtil.runInUIThreadDelayed(new GestureLockActivity$12(ajc$this), delay);
    }

    private void showErrorDes(String des) {
        advise(new GestureLockActivity$AjcClosure35(new Object[]{this, des, Factory.makeJP(ajc$tjp_17, this, this, des)}));
    }

    static final void showErrorDes_aroundBody34(GestureLockActivity ajc$this, String des, JoinPoint joinPoint) {
        // Only the text color tells an error from a tip, since both are written to mTipTv.
        ajc$this.mTipTv.setTextColor(ajc$this.getResources().getColor(R.color.gesture_error));
        ajc$this.mTipTv.setText(des);
    }

    private void showTipDes(String des) {
        advise(new GestureLockActivity$AjcClosure37(new Object[]{this, des, Factory.makeJP(ajc$tjp_18, this, this, des)}));
    }

    static final void showTipDes_aroundBody36(GestureLockActivity ajc$this, String des, JoinPoint joinPoint) {
        ajc$this.mTipTv.setTextColor(ajc$this.getResources().getColor(R.color.gesture_tip));
        ajc$this.mTipTv.setText(des);
    }

    private Account getAccount() {
        return (Account) advise(new GestureLockActivity$AjcClosure39(new Object[]{this, Factory.makeJP(ajc$tjp_19, this, this)}));
    }

    static final Account getAccount_aroundBody38(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        // While a caller's callback is pending, its account is used. Once succeed has cleared it,
        // the account manager's current account is used instead.
        return sCallback != null ? sCallback.getAccount() : AccountManager.getInstance().getAccount();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return Conversions.booleanValue(advise(new GestureLockActivity$AjcClosure41(new Object[]{this, event, Factory.makeJP(ajc$tjp_20, this, this, event)})));
    }

    /** Back does not get past a check: the app goes to the background instead. */
    static final boolean dispatchKeyEvent_aroundBody40(GestureLockActivity ajc$this, KeyEvent event, JoinPoint joinPoint) {
        // Only CHECK traps back; the other modes pass the key to the base class.
        if (ajc$this.mode == GestureMode.CHECK && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both down and up are consumed, but only the up sends the task back, so that happens
            // once per press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ajc$this.moveTaskToBack(true);
            }
            return true;
        }
        return ajc$this.callSuperDispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        advise(new GestureLockActivity$AjcClosure43(new Object[]{this, Factory.makeJP(ajc$tjp_21, this, this)}));
    }

    static final void onResume_aroundBody42(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.superOnResume();
    }

    @Override
    protected void onDestroy() {
        advise(new GestureLockActivity$AjcClosure45(new Object[]{this, Factory.makeJP(ajc$tjp_22, this, this)}));
    }

    static final void onDestroy_aroundBody44(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.superOnDestroy();
    }

    @Override
    public void finish() {
        // Every finish, including the one in succeed, passes through the aspect before the base
        // finish runs.
        advise(new GestureLockActivity$AjcClosure47(new Object[]{this, Factory.makeJP(ajc$tjp_23, this, this)}));
    }

    static final void finish_aroundBody46(GestureLockActivity ajc$this, JoinPoint joinPoint) {
        ajc$this.superFinish();
    }

    // Accessors for the listener classes GestureLockActivity$1 .. $12.

    static void access$000(GestureLockActivity x0, List x1) {
        advise(new GestureLockActivity$AjcClosure49(new Object[]{x0, x1, Factory.makeJP(ajc$tjp_24, null, null, x0, x1)}));
    }

    static final void _access$000_aroundBody48(GestureLockActivity x0, List x1, JoinPoint joinPoint) {
        // The accessor runs through advise, and onGestureSuccess then runs through advise a second
        // time.
        x0.onGestureSuccess(x1);
    }

    static void access$100(GestureLockActivity x0, List x1) {
        advise(new GestureLockActivity$AjcClosure51(new Object[]{x0, x1, Factory.makeJP(ajc$tjp_25, null, null, x0, x1)}));
    }

    static final void _access$100_aroundBody50(GestureLockActivity x0, List x1, JoinPoint joinPoint) {
        x0.onGestureError(x1);
    }

    /** The account's user id: the name its preferences are kept under. */
    static String access$200(GestureLockActivity x0) {
        return (String) advise(new GestureLockActivity$AjcClosure53(new Object[]{x0, Factory.makeJP(ajc$tjp_26, null, null, x0)}));
    }

    static final String _access$200_aroundBody52(GestureLockActivity x0, JoinPoint joinPoint) {
        return x0.userName;
    }

    static GestureLockViewGroup access$300(GestureLockActivity x0) {
        return (GestureLockViewGroup) advise(new GestureLockActivity$AjcClosure55(new Object[]{x0, Factory.makeJP(ajc$tjp_27, null, null, x0)}));
    }

    static final GestureLockViewGroup _access$300_aroundBody54(GestureLockActivity x0, JoinPoint joinPoint) {
        return x0.mGestureLockViewGroup;
    }

    static TextView access$400(GestureLockActivity x0) {
        return (TextView) advise(new GestureLockActivity$AjcClosure57(new Object[]{x0, Factory.makeJP(ajc$tjp_28, null, null, x0)}));
    }

    static final TextView _access$400_aroundBody56(GestureLockActivity x0, JoinPoint joinPoint) {
        return x0.mResetTv;
    }

    static boolean access$502(GestureLockActivity x0, boolean x1) {
        return Conversions.booleanValue(advise(new GestureLockActivity$AjcClosure59(new Object[]{x0, Conversions.booleanObject(x1),
                Factory.makeJP(ajc$tjp_29, null, null, x0, Conversions.booleanObject(x1))})));
    }

    static final boolean _access$502_aroundBody58(GestureLockActivity x0, boolean x1, JoinPoint joinPoint) {
        // Changing the stage always drops any kept first drawing, so every setting round starts
        // with an empty pair.
        x0.firstPoints = null;
        // Returns the new value, as the assignment expression yields it.
        return x0.isSetting = x1;
    }

    static void access$600(GestureLockActivity x0, String x1) {
        advise(new GestureLockActivity$AjcClosure61(new Object[]{x0, x1, Factory.makeJP(ajc$tjp_30, null, null, x0, x1)}));
    }

    static final void _access$600_aroundBody60(GestureLockActivity x0, String x1, JoinPoint joinPoint) {
        x0.showTipDes(x1);
    }

    static void access$700(GestureLockActivity x0) {
        advise(new GestureLockActivity$AjcClosure63(new Object[]{x0, Factory.makeJP(ajc$tjp_31, null, null, x0)}));
    }

    static final void _access$700_aroundBody62(GestureLockActivity x0, JoinPoint joinPoint) {
        x0.showPasswardDialog();
    }

    static Account access$800(GestureLockActivity x0) {
        return (Account) advise(new GestureLockActivity$AjcClosure65(new Object[]{x0, Factory.makeJP(ajc$tjp_32, null, null, x0)}));
    }

    static final Account _access$800_aroundBody64(GestureLockActivity x0, JoinPoint joinPoint) {
        return x0.getAccount();
    }

    static void access$900(GestureLockActivity x0, long x1) {
        advise(new GestureLockActivity$AjcClosure67(new Object[]{x0, Conversions.longObject(x1), Factory.makeJP(ajc$tjp_33, null, null, x0, Conversions.longObject(x1))}));
    }

    static final void _access$900_aroundBody66(GestureLockActivity x0, long x1, JoinPoint joinPoint) {
        // The entered password stood in for the pattern; its number decides what happens next.
        x0.onComfirmPasswardSuccess(x1);
    }

    static void access$1000(GestureLockActivity x0) {
        advise(new GestureLockActivity$AjcClosure69(new Object[]{x0, Factory.makeJP(ajc$tjp_34, null, null, x0)}));
    }

    static final void _access$1000_aroundBody68(GestureLockActivity x0, JoinPoint joinPoint) {
        // Shows the wrong-password dialog again for each failed attempt.
        x0.showErrorComfirmDialog();
    }

    // Bridges so that the static bodies can reach the super methods.
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean callSuperDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superFinish() {
        super.finish();
    }
}
