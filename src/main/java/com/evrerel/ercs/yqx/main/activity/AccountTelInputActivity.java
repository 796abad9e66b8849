/*
 * Runs the screen where a signed-in user types a new phone number, checks it, asks for a
 * verification code and opens VerifyCodeActivity. onCreate sets the layout and then calls
 * findViews, initDatas, initViews and setLinsteners in that order, so the view fields are filled
 * before anything reads them. Each method that has a body is split in two. The visible method
 * packs its arguments and a JoinPoint into an AroundClosure and hands it to
 * LogAspect.testDebugLog. The matching _aroundBody method holds the real work and is reached
 * through the closure's run. A TextWatcher keeps the Next label's alpha and the clear icon in step
 * with the input, and onClick_aroundBody checks the number, sends the code and moves on when Next
 * is tapped.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 更换手机时新手机号录入界面
 */
public class AccountTelInputActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Static join point parts, one per advised method, built once in the static block and joined
     * with runtime values by Factory.makeJP on each call: 0 is startAccountTelInputActivity, 1
     * onCreate, 2 findViews, 3 initDatas, 4 initViews, 5 setLinsteners, 6 onEventMainThread and 7
     * onClick.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    /**
     * Parts 8 to 11 describe the four static view accessors used by the TextWatcher. They are
     * registered under the names access$000 to access$300, in the order EditText, Next label,
     * error tip and clear icon.
     */
    static final JoinPoint.StaticPart ajc$tjp_8;
    static final JoinPoint.StaticPart ajc$tjp_9;
    static final JoinPoint.StaticPart ajc$tjp_10;
    static final JoinPoint.StaticPart ajc$tjp_11;

    /**
     * View fields are null until findViews runs. initViews, setLinsteners, the TextWatcher and
     * onClick_aroundBody all read them, so findViews must come first.
     */
    private RelativeLayout rl_title_bar_back;

    private EditText et_account_change_tel;

    private TextView tv_title_bar_title;

    private TextView tv_title_bar_next;

    /**
     * Error text under the input. It is shown with a message when a check fails, and hidden once
     * the check passes or the field is edited to non-empty text.
     */
    private TextView tv_account_change_tel_error_tip;

    /**
     * Hint text that initViews fills with the account's current phone number.
     */
    private TextView tv_account_change_tel_tip;

    private ImageView iv_account_change_tel_clear;

    /* Join point descriptions handed to LogAspect */
    static {
        // The Factory is keyed to this class and file name. Each makeSJP pairs the
        // method-execution kind with a method signature, so LogAspect gets each method's name,
        // declaring type, parameter types and names, and return type.
        Factory factory = new Factory("AccountTelInputActivity.java", AccountTelInputActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAccountTelInputActivity",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "android.content.Context", "context", "",
                "void"), 41);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 47);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "x0", "", "android.widget.TextView"), 27);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "x0", "", "android.widget.ImageView"), 27);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "findViews", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "",
                "", "", "void"), 56);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initDatas", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "",
                "", "", "void"), 69);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initViews", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "",
                "", "", "void"), 72);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setLinsteners", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "", "", "", "void"), 79);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "java.lang.Object", "iEventType", "", "void"),
                110);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "android.view.View", "view", "", "void"), 115);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "x0", "", "android.widget.EditText"), 27);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100", "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity",
                "com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity", "x0", "", "android.widget.TextView"), 27);
    }

    /**
     * Static entry point. The JoinPoint has null this and target because no instance exists yet,
     * and the closure state is {context, JoinPoint}, which StartAccountTelInputActivityClosure
     * unpacks.
     */
    public static void startAccountTelInputActivity(Context context) {
        try {
            LogAspect.aspectOf().testDebugLog(new StartAccountTelInputActivityClosure(new Object[]{context, Factory.makeJP(ajc$tjp_0, null, null, context)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow is typed to return RuntimeException, so this throw statement lets the method
            // compile without a return or throws clause. The original Throwable, checked or not,
            // reaches the caller unchanged.
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    /***
     * 启动界面时调用的方法
     * @param context
     */
    static final void startAccountTelInputActivity_aroundBody(Context context, JoinPoint joinPoint) {
        // Opens this screen with an explicit Intent and no extras. The screen reads the current
        // phone from AccountManager, not from the Intent.
        Intent intent = new Intent(context, AccountTelInputActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        try {
            // State is {this, savedInstanceState, JoinPoint}. OnCreateClosure calls
            // onCreate_aroundBody on state[0], so the lifecycle body runs inside LogAspect's
            // advice.
            LogAspect.aspectOf().testDebugLog(new OnCreateClosure(new Object[]{this, savedInstanceState, Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    /***
     * 创建时调用的方法
     * @param savedInstanceState
     */
    void onCreate_aroundBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate runs before setContentView. The layout must be set before findViews,
        // because findViewById only finds views in the fragment_account_tel layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_tel);
        // initViews and setLinsteners dereference the fields that findViews assigns, so moving
        // either of them ahead of it would throw NullPointerException.
        findViews();
        initDatas();
        initViews();
        setLinsteners();
    }

    static final void findViews_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        // Each cast must match the view type declared in the layout, or a ClassCastException is
        // thrown here.
        activity.rl_title_bar_back = ((RelativeLayout) activity.findViewById(R.id.rl_title_bar_back));
        activity.tv_title_bar_title = ((TextView) activity.findViewById(R.id.tv_title_bar_title));
        activity.tv_title_bar_next = ((TextView) activity.findViewById(R.id.tv_title_bar_next));
        activity.tv_account_change_tel_error_tip = ((TextView) activity.findViewById(R.id.tv_account_change_tel_error_tip));
        activity.tv_account_change_tel_tip = ((TextView) activity.findViewById(R.id.tv_account_change_tel_tip));
        activity.et_account_change_tel = ((EditText) activity.findViewById(R.id.et_account_change_tel));
        activity.iv_account_change_tel_clear = ((ImageView) activity.findViewById(R.id.iv_account_change_tel_clear));
    }

    public void findViews() {
        try {
            // The closure state is {this, JoinPoint}, which is the layout FindViewsClosure
            // unpacks.
            LogAspect.aspectOf().testDebugLog(new FindViewsClosure(new Object[]{this, Factory.makeJP(ajc$tjp_2, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    private void initDatas() {
        try {
            LogAspect.aspectOf().testDebugLog(new InitDatasClosure(new Object[]{this, Factory.makeJP(ajc$tjp_3, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void initDatas_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
    }

    static final void initViews_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        // Shows the title bar's Next label. Its alpha is not set here, so until the first edit it
        // keeps the layout's value.
        activity.tv_title_bar_next.setText("下一步");
        activity.tv_title_bar_next.setVisibility(View.VISIBLE);
        activity.tv_title_bar_title.setText("填写新手机号");
        // The tip joins a fixed line about logging in with the new phone next time to the phone of
        // AccountManager's current account. That phone is read once, when the screen is created.
        activity.tv_account_change_tel_tip.setText("更换手机后，下次可以使用新手机登录\n" + "当前手机号：" + AccountManager.getInstance().getAccount().getPhone());
    }

    public void initViews() {
        try {
            LogAspect.aspectOf().testDebugLog(new InitViewsClosure(new Object[]{this, Factory.makeJP(ajc$tjp_4, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    private void setLinsteners() {
        try {
            LogAspect.aspectOf().testDebugLog(new SetLinstenersClosure(new Object[]{this, Factory.makeJP(ajc$tjp_5, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void setLinsteners_aroundBody(final AccountTelInputActivity activity, JoinPoint joinPoint) {
        // The activity itself is the click listener for Next, back and clear, and onClick then
        // dispatches on the view id.
        activity.tv_title_bar_next.setOnClickListener(activity);
        activity.rl_title_bar_back.setOnClickListener(activity);
        activity.iv_account_change_tel_clear.setOnClickListener(activity);
        // The watcher reaches the views through the static accessors, so each text change makes
        // three or four accessor calls, each routed through LogAspect.
        activity.et_account_change_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text brightens Next, hides any old error and shows the clear icon.
                // Empty text dims Next to 0.4 and hides the clear icon, but leaves the error tip
                // as it was. The dimming is visual only: Next stays clickable, and the empty check
                // in onClick_aroundBody is what stops it.
                if (!TextUtils.isEmpty(getEtAccountChangeTel(activity).getText())) {
                    getTvTitleBarNext(activity).setAlpha(1.0f);
                    getTvAccountChangeTelErrorTip(activity).setVisibility(View.GONE);
                    getIvAccountChangeTelClear(activity).setVisibility(View.VISIBLE);
                } else {
                    getTvTitleBarNext(activity).setAlpha(0.4f);
                    getIvAccountChangeTelClear(activity).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            LogAspect.aspectOf().testDebugLog(new OnEventMainThreadClosure(new Object[]{this, iEventType, Factory.makeJP(ajc$tjp_6, this, this, iEventType)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void onEventMainThread_aroundBody(AccountTelInputActivity activity, Object iEventType, JoinPoint joinPoint) {

    }

    static final void onClick_aroundBody(AccountTelInputActivity activity, View view, JoinPoint joinPoint) {
        // Only the three ids given listeners in setLinsteners lead anywhere; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_account_change_tel_clear:
                // Setting empty text fires the TextWatcher, which then dims Next and hides this
                // clear icon.
                activity.et_account_change_tel.setText("");
                break;
            case R.id.tv_title_bar_next:
                // Empty input does nothing, and no error is shown. Whitespace-only input is not
                // equal to "", so it goes on to validateUserTel.
                if (!activity.et_account_change_tel.getText().toString().equals("")) {
                /*发送验证码，并跳转到验证码输入界面*/
                    String newPhone = activity.et_account_change_tel.getText().toString();
                    // The local format check runs first, so a badly formed number shows the format
                    // error without calling SettingManager.
                    if (AccountUtils.validateUserTel(newPhone)) {
                        // checkPhone runs first. If any call here throws LCException, the steps
                        // after it are skipped, so a failed check sends no code and opens no
                        // screen. Only after checkPhone returns is the tip hidden, the code
                        // requested and VerifyCodeActivity started with the new number.
                        try {
                            /*校验手机号是否可用*/
                            SettingManager.getInstance().checkPhone(newPhone, 1);
                            activity.tv_account_change_tel_error_tip.setVisibility(View.GONE);
                            /*发送验证码*/
                            LoginManager.getInstance().sendVerifyCodeAsync(newPhone, User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalUpdatePhone, 600);
                            /*跳转验证码输入界面*/
                            VerifyCodeActivity.startVerifyCodeActivity(activity, newPhone, 1);
                        } catch (LCException e) {
                            // The tip is shown and its text is chosen by error code. For example,
                            // code 513 shows the already-registered message, while 504 and every
                            // other code show the format-error message.
                            e.printStackTrace();
                            activity.tv_account_change_tel_error_tip.setVisibility(View.VISIBLE);
                            switch (e.getErrorCode()) {
                                case 504: {
                                    activity.tv_account_change_tel_error_tip.setText("手机号格式错误");
                                }
                                break;
                                case 513: {
                                    activity.tv_account_change_tel_error_tip.setText("该手机号已注册");
                                }
                                break;
                                default: {
                                    activity.tv_account_change_tel_error_tip.setText("手机号格式错误");
                                }
                                break;
                            }
                        }
                    } else {
                        // A number that fails validateUserTel gets the same format-error text as
                        // code 504, without calling SettingManager or LoginManager.
                        activity.tv_account_change_tel_error_tip.setVisibility(View.VISIBLE);
                        activity.tv_account_change_tel_error_tip.setText("手机号格式错误");
                    }
                }
                break;
            case R.id.rl_title_bar_back:
                // Back closes only this screen, and the typed number is not kept.
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // State is {this, view, JoinPoint}, and OnClickClosure routes it to onClick_aroundBody
            // for this class.
            LogAspect.aspectOf().testDebugLog(new OnClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_7, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * These static accessors let the anonymous TextWatcher reach the private view fields through
     * the captured activity. Each builds its closure with a null this and target and casts the
     * result of testDebugLog back to the view type.
     */
    static EditText getEtAccountChangeTel(AccountTelInputActivity activity) {
        try {
            return (EditText) LogAspect.aspectOf().testDebugLog(new GetEtAccountChangeTelClosure(new Object[]{activity, Factory.makeJP(ajc$tjp_8, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final EditText getEtAccountChangeTel_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        return activity.et_account_change_tel;
    }

    /**
     * Same pattern with join point 9, returning the Next label.
     */
    static TextView getTvTitleBarNext(AccountTelInputActivity activity) {
        try {
            return (TextView) LogAspect.aspectOf().testDebugLog(new GetTvTitleBarNextClosure(new Object[]{activity, Factory.makeJP(ajc$tjp_9, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    final static TextView getTvTitleBarNext_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        return activity.tv_title_bar_next;
    }

    /**
     * Same pattern with join point 10, returning the error tip.
     */
    static TextView getTvAccountChangeTelErrorTip(AccountTelInputActivity activity) {
        try {
            return (TextView) LogAspect.aspectOf().testDebugLog(new GetTvAccountChangeTelErrorTipClosure(new Object[]{activity, Factory.makeJP(ajc$tjp_10, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final TextView getTvAccountChangeTelErrorTip_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        return activity.tv_account_change_tel_error_tip;
    }

    /**
     * Same pattern with join point 11, returning the clear icon.
     */
    static ImageView getIvAccountChangeTelClear(AccountTelInputActivity activity) {
        try {
            return (ImageView) LogAspect.aspectOf().testDebugLog(new GetIvAccountChangeTelClearClosure(new Object[]{activity, Factory.makeJP(ajc$tjp_11, null, null, activity)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw AccountTelInputActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final ImageView getIvAccountChangeTelClear_aroundBody(AccountTelInputActivity activity, JoinPoint joinPoint) {
        return activity.iv_account_change_tel_clear;
    }

    /* Rethrows whatever the aspect throws without wrapping it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable is thrown
        // with no throws clause or wrapper. The method never returns normally; its return type
        // only lets callers write throw before the call.
        throw (T) thrown;
    }
}
