/*
 * Click listener for password confirmation: it compares the text in the clicked view's tag with
 * the locally stored password and, on a match, passes the stored gesture password to
 * GestureLockActivity.access$900 at once. Otherwise, when both a stored username and input exist,
 * it shows a loading indicator, checks the password with LCGrpcClient on a pool thread and posts
 * the outcome to a GestureLockActivity$9$1 callback on the UI thread; every other case goes to
 * access$1000. The constructor and onClick only build a JoinPoint and AroundClosure for
 * LogAspect's testDebugLog, and the real bodies run when that advice proceeds.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Also reached by GestureLockActivity$9$1 through its owner field.
     */
    final GestureLockActivity activity;

    GestureLockActivity$9(GestureLockActivity activity) {
        try {
            this.activity = activity;
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, this.activity, point};
            aspect.testDebugLog(new GestureLockActivity$9$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void init$_aroundBody0(GestureLockActivity$9 ajc$this, GestureLockActivity activity,
            JoinPoint thisJoinPoint) {}

    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.testDebugLog(new GestureLockActivity$9$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Checks the entered password locally first, then with the server (checkPassword).
    static final void onClick_aroundBody2(GestureLockActivity$9 ajc$this, View v, JoinPoint thisJoinPoint) {
        // A null account skips every check and goes straight to access$1000.
        Account account = GestureLockActivity.access$800(ajc$this.activity);
        if (account != null) {
            String username = SharedAccountPrefUtil.getString(GestureLockActivity.access$200(ajc$this.activity), "username_new", (String)null);
            String passward = SharedAccountPrefUtil.getString(GestureLockActivity.access$200(ajc$this.activity), "passward_new", (String)null);
            // Read up front so the local match and the server path both hand the same value to
            // access$900.
            long pass = SharedAccountPrefUtil.getLong(GestureLockActivity.access$200(ajc$this.activity), "gesture_passward_new");
            // The clicked view's tag must be non-null; its string form is the entered password. A
            // match needs no network call: stored "abc" with tag "abc" goes straight to
            // access$900.
            if (passward != null && passward.equals(v.getTag().toString())) {
                GestureLockActivity.access$900(ajc$this.activity, pass);
            } else {
                // An empty stored username or empty input fails at once without contacting the
                // server; a null stored password with a username and input present still reaches
                // the server check.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(v.getTag().toString())) {
                    GestureLockActivity.access$1000(ajc$this.activity);
                    return;
                }

                ajc$this.activity.showLoading("验证中...");
                // The callback keeps pass so the server path ends the same way as the local match.
                final LoginManager.LoginCallback callback = new GestureLockActivity$9$1(ajc$this, pass);
                // Read on the UI thread before the handoff, so the pool thread never touches the
                // view.
                final String password = v.getTag().toString();
                // A password login would not do: the program is connected, so the SDK answers 605
                // (already logged in) without sending the password.
                ThreadUtil.runInThreadPool(() -> {
                    try {
                        // Long.valueOf parses the String user id, so "1024" becomes 1024L; a
                        // non-numeric id throws NumberFormatException, which the catch below
                        // reports like a rejected password.
                        LCGrpcClient.getInstance().checkPassword(Long.valueOf(account.getUserId()), password);
                        // Results are posted to the UI thread because the callback dismisses the
                        // loading indicator and drives the activity.
                        ThreadUtil.runInUIThread(() -> callback.onSuccess(account.getUserId(), null));
                    } catch (Exception e) {
                        // Every failure carries code -1 and the exception's message, which can be
                        // null.
                        ThreadUtil.runInUIThread(() -> callback.onFailed(-1, e.getMessage()));
                    }
                });
            }
        } else {
            GestureLockActivity.access$1000(ajc$this.activity);
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred unchecked T lets checked throwables from the advice leave
        // without a throws clause.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$9.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity", "this$0", ""), 228);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9", "android.view.View", "v", "", "void"), 232);
    }

    static {
        // Runs at class initialization so both join point parts are set before the first
        // constructor call.
        ajc$preClinit();
    }
}
