/*
 * Hosts a three-step feedback flow in one container: a type-selection fragment, a submit fragment
 * for the chosen type, and a result fragment. Each public or overridden method builds a join point
 * and hands an AspectJ closure to LogAspect.testDebugLog; the closure calls the matching static
 * Body method, which holds the real logic. The title bar's right text view acts as the submit
 * button: it shows the submit label only on the submit step, and a click is forwarded to the
 * visible submit fragment. A SendLogEvent delivered to onEventMainThread moves to the result step
 * or shows a failure toast, then closes the loading dialog.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.biz.sms.activity.BaseSMSActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.SendLogEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.fragment.FeedbackResultFragment;
import com.evrerel.ercs.yqx.main.fragment.FeedbackSubmitFragment;
import com.evrerel.ercs.yqx.main.fragment.FeedbackTypeSelectFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackActivity extends BaseSMSActivity {
    /**
     * ajc$tjp_0 to ajc$tjp_8 stay null until initJoinPoints runs from the static block; each
     * wrapper method reads only its own one.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    /**
     * Set in initViewBody; every navigation step uses it, so initView must have run before back,
     * submit or result calls.
     */
    FragmentManager fragmentManager;
    /**
     * Kept as one instance so going back from the submit step shows this same fragment object
     * again.
     */
    FeedbackTypeSelectFragment mFeedbackTypeSelectFragment;
    /**
     * Built by the first showLoadingDialog and reused; closed when a SendLogEvent arrives.
     */
    Dialog mLoadingDialog;

    static {
        // The static block fills the join point descriptions at class load, before any wrapper can
        // read them.
        initJoinPoints();
    }

    // Static join point descriptions used by LogAspect for every logged method
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedbackActivity.java", FeedbackActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 30);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "", "", "",
                "void"), 37);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "", "",
                "", "void"), 49);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoSubmit", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "int",
                "type", "", "void"), 60);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoResult", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "", "", "",
                "void"), 69);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "clickRight", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "", "", "",
                "void"), 75);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity",
                "java.lang.Object", "iEventType", "", "void"), 83);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showLoadingDialog", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity", "",
                "", "", "void"), 96);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSubmitEnable", "com.evrerel.ercs.yqx.main.activity.FeedbackActivity",
                "boolean", "b", "", "void"), 103);
    }

    /**
     * Base setup comes first, then the layout is set before initView fills the title bar and adds
     * a fragment to the container inside that layout.
     */
    static final void onCreateBody(FeedbackActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_feedback);
        activity.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Every wrapper here follows this pattern: build the join point from this method's
            // static part and arguments, pack the Body arguments into the closure state in the
            // order the closure unpacks them, and let LogAspect run it.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, passes through unchanged instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void initViewBody(FeedbackActivity activity, JoinPoint point) {
        activity.superInitView();
        activity.tvTitle.setText(R.string.feedback);
        activity.tvRight.setVisibility(View.VISIBLE);
        // The right text is empty on the type-selection step; gotoSubmitBody sets the submit
        // label.
        activity.tvRight.setText("");

        activity.fragmentManager = activity.getSupportFragmentManager();
        // A new selection fragment is created on every initView, even when a fragment is restored.
        activity.mFeedbackTypeSelectFragment = new FeedbackTypeSelectFragment();
        Fragment restored = activity.fragmentManager.findFragmentById(R.id.feedback_container);
        // After the activity is recreated, the fragment manager has already put the previous
        // fragment back in the container, so only a fresh start adds the selection fragment; this
        // keeps two fragments from stacking.
        if (restored == null) {
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, accepting that it may be lost on restore.
            activity.fragmentManager.beginTransaction().add(R.id.feedback_container, activity.mFeedbackTypeSelectFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onBackPressedBody(FeedbackActivity activity, JoinPoint point) {
        // Going back from the submit step returns to type selection instead of leaving the
        // activity.
        Fragment fragment = activity.getVisibleFragment(activity.fragmentManager);
        if (fragment instanceof FeedbackSubmitFragment){
            ((FeedbackSubmitFragment) fragment).closeKeyBord();
            activity.fragmentManager.beginTransaction().replace(R.id.feedback_container, activity.mFeedbackTypeSelectFragment).commitAllowingStateLoss();
            activity.tvRight.setText("");
        } else {
            // Any other step, including the result step, uses the base class back behaviour.
            activity.superOnBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void gotoSubmitBody(FeedbackActivity activity, int type, JoinPoint point) {
        Bundle bundle = new Bundle();
        // The chosen type reaches the submit fragment through its arguments under the key type.
        bundle.putInt("type", type);
        FeedbackSubmitFragment feedbackSubmitFragment = new FeedbackSubmitFragment();
        feedbackSubmitFragment.setArguments(bundle);
        // replace keeps one fragment in the container, and no back-stack entry is added, which is
        // why onBackPressedBody handles the submit step itself.
        activity.fragmentManager.beginTransaction().replace(R.id.feedback_container, feedbackSubmitFragment).commitAllowingStateLoss();
        activity.tvRight.setText(R.string.submit);
    }

    public void gotoSubmit(int type){
        try {
            // The int is boxed with Conversions for both the join point and the closure state, and
            // the closure unboxes it again.
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(type));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(type), point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure7(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void gotoResultBody(FeedbackActivity activity, JoinPoint point) {
        // The result step clears the right text; clickRightBody ignores clicks here anyway, since
        // only a submit fragment responds.
        activity.fragmentManager.beginTransaction().replace(R.id.feedback_container, new FeedbackResultFragment()).commitAllowingStateLoss();
        activity.tvRight.setText("");
    }

    public void gotoResult(){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure9(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void clickRightBody(FeedbackActivity activity, JoinPoint point) {
        // Clicks on the right text do nothing unless the submit fragment is the visible one.
        Fragment fragment = activity.getVisibleFragment(activity.fragmentManager);
        if (fragment instanceof FeedbackSubmitFragment){
            ((FeedbackSubmitFragment) fragment).submit();
        }
    }

    @Override
    protected void clickRight() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure11(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onEventMainThreadBody(FeedbackActivity activity, Object iEventType, JoinPoint point) {
        // Other event types are ignored; for a SendLogEvent the loading dialog is closed on both
        // success and failure.
        if (iEventType instanceof SendLogEvent){
            if (((SendLogEvent) iEventType).isSucceed()) {
                // This goes through the wrapped gotoResult, so the navigation is logged as well.
                activity.gotoResult();
            } else {
                Toast.makeText(activity, R.string.submit_failed, Toast.LENGTH_SHORT).show();
            }
            if (activity.mLoadingDialog != null && activity.mLoadingDialog.isShowing()){
                activity.mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, iEventType, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure13(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void showLoadingDialogBody(FeedbackActivity activity, JoinPoint point) {
        // The dialog is built once with the submit-loading text and shown again on later submits.
        if (activity.mLoadingDialog == null){
            activity.mLoadingDialog = DialogFactory.getLoadingDialog(activity, activity.getString(R.string.submit_loading));
        }
        activity.mLoadingDialog.show();
    }

    public void showLoadingDialog(){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure15(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void setSubmitEnableBody(FeedbackActivity activity, boolean b, JoinPoint point) {
        activity.tvRight.setEnabled(b);
        // The disabled state shows as 60% opacity; enabled restores full opacity.
        if (b){
            activity.tvRight.setAlpha(1f);
        } else {
            activity.tvRight.setAlpha(0.6f);
        }
    }

    public void setSubmitEnable(boolean b){
        try {
            // The boolean is boxed for the join point and the closure state, and the closure
            // unboxes it.
            JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, Conversions.booleanObject(b));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = {this, Conversions.booleanObject(b), point};
            aspect.testDebugLog(new FeedbackActivity$AjcClosure17(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so checked throwables leave without a throws
        // clause; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * These helpers let the static Body methods, which cannot use super, reach the base class
     * versions.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superInitView() {
        super.initView();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
