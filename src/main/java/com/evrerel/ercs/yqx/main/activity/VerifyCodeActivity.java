/*
 * Implements the screen where the user enters an SMS verification code for a phone number. The
 * number and a source type arrive as intent extras, and the source type picks which AccountManager
 * call checks the code and which screen opens next. A background thread counts down from 60 and
 * posts VerifyCodeEvent each second, which the activity uses to relabel and re-enable the resend
 * button. Verification results come back as CreateResponseEvent through onEventMainThread. An SMS
 * content observer can fill the code field automatically while the screen is alive.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.app.event.main.VerifyCodeEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import de.greenrobot.event.EventBus;

/**
 * 验证码页面
 */

public class VerifyCodeActivity extends BaseEventActivity implements View.OnClickListener {

    private static final String TAG = "VerifyCodeActivity";

    /**
     * Source types read from the "from" extra; the value decides both the server call in handler
     * and the screen that follows a successful check.
     */
    public static final int FROM_NEW_TEL = 1;
    public static final int FROM_OLD_TEL = 0;
    public static final int FROM_CHANGE_PSW = 2;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private TextView tv_account_verify_code_error_tip;
    private EditText et_account_change_verify;
    private Button btn_account_verify_code_refresh;
    private TextView tv_account_change_verify_tip;

    private String tel;
    /**
     * Countdown seconds shared between the UI thread, which resets it in startRefreshTask, and
     * VerifyCodeTask, which decrements it.
     */
    private int remain_time;

    private VerifyCodeTask verifyCodeTask;
    private SmsObserver smsObserver;
    /**
     * Defaults to FROM_OLD_TEL, the same value initDatas falls back to when the extra is absent.
     */
    private int from_type = 0;

    /**
     * Handler:按来源提交验证码校验
     */
    private Handler handler = new Handler() {
        // Runs about 2000 ms after a submit click and reads the code from the "code" bundle key.
        // FROM_OLD_TEL and FROM_CHANGE_PSW only verify the code, while FROM_NEW_TEL sends it with
        // updateAccountTel; other values do nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (from_type) {
                case FROM_OLD_TEL:
                    AccountManager.getInstance().verifyCodeCheck(tel, msg.getData().getString("code"));
                    break;
                case FROM_NEW_TEL:
                    AccountManager.getInstance().updateAccountTel(tel, msg.getData().getString("code"));
                    break;
                case FROM_CHANGE_PSW:
                    AccountManager.getInstance().verifyCodeCheck(tel, msg.getData().getString("code"));
                    break;
                default:
                    break;
            }

        }
    };
    private Dialog loadingDialog;

    /**
     * 跳转到验证码页面
     */
    public static void startVerifyCodeActivity(Context context, String tel, int type) {
        // The extra keys "tel" and "from" must match those read in initDatas; type should be one
        // of the FROM_ constants.
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("from", type);
        context.startActivity(intent);
    }

    /**
     * 短信变化监听
     */
    class SmsObserver extends ContentObserver {

        /**
         * The context argument is unused; onChange runs through the given handler.
         */
        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Called on any change under the SMS provider. A null result from getVerifyCodeFromSms
            // leaves the field alone, and setText also triggers the TextWatcher, which hides the
            // empty-code tip.
            super.onChange(selfChange);
            // 取验证码
            String verify_code = AccountUtils.getVerifyCodeFromSms(RCSApp.getInstance());
            if (verify_code != null) {
                et_account_change_verify.setText(verify_code);
                tv_title_bar_next.setAlpha(1f);
                tv_account_verify_code_error_tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initDatas must run before initViews, which reads from_type and tel, and findViews must
        // run before either touches a view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_verify_code);
        findViews();
        initDatas();
        initViews();
        setLinsteners();
        // Starts the first 60 second countdown without sending a request.
        startRefreshTask();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread and the SMS observer so neither posts to this screen after it
        // is destroyed.
        super.onDestroy();
        if (verifyCodeTask != null) {
            verifyCodeTask.cancel();
        }
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    public void findViews() {
        rl_title_bar_back = (RelativeLayout)findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView)findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView)findViewById(R.id.tv_title_bar_next);
        tv_account_verify_code_error_tip = (TextView)findViewById(R.id.tv_account_verify_code_error_tip);
        tv_account_change_verify_tip = (TextView)findViewById(R.id.tv_account_change_verify_tip);
        et_account_change_verify = (EditText)findViewById(R.id.et_account_change_verify);
        btn_account_verify_code_refresh = (Button)findViewById(R.id.btn_account_verify_code_refresh);

    }

    /**
     * 初始化数据:表明用户来自from_type：0.老号码 1.新号码 2.重置密码， 并且给出tel号码
     */
    private void initDatas() {
        tel = getIntent().getStringExtra("tel");
        from_type = getIntent().getIntExtra("from", 0);
    }

    public void initViews() {
        if (from_type == FROM_NEW_TEL){
            tv_title_bar_next.setText("确定");
        }
        else{
            tv_title_bar_next.setText("下一步");
        }
        tv_title_bar_next.setVisibility(View.VISIBLE);
        tv_title_bar_title.setText("填写验证码");
        tv_account_change_verify_tip.setText("验证码短信已发送至" + tel);
    }

    private void setLinsteners() {

        smsObserver = new SmsObserver(this, new Handler());
        // The Handler is created on the UI thread, so onChange and its view updates run there. The
        // registration covers descendant URIs too.
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

        tv_title_bar_next.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
        btn_account_verify_code_refresh.setOnClickListener(this);
        et_account_change_verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the hint again and dims the next button to 0.3 alpha as a
                // visual cue; it does not disable clicks.
                if (s.toString() != null && s.length() >= 1) {
                    tv_account_change_verify_tip.setVisibility(View.GONE);
                    tv_title_bar_next.setAlpha(1f);
                } else {
                    tv_account_change_verify_tip.setVisibility(View.VISIBLE);
                    tv_title_bar_next.setAlpha(0.3f);
                }
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof VerifyCodeEvent){
            VerifyCodeEvent verifyCodeEvent = (VerifyCodeEvent)iEventType;
            // Remain counts down 60, 59, …, 0. Only 0 re-enables the button; otherwise the label
            // shows the seconds, e.g. "重新获取(5s)".
            int remain = verifyCodeEvent.getRemain();
            if (remain == 0){
                btn_account_verify_code_refresh.setEnabled(true);
                btn_account_verify_code_refresh.setText("重新获取");
            }
            else{
                btn_account_verify_code_refresh.setText("重新获取("+remain+"s)");
            }

        }
        else if (iEventType instanceof CreateResponseEvent){
            CreateResponseEvent createResponseEvent = (CreateResponseEvent)iEventType;
            // Type 0 means success. loadingDialog is the one created by the last submit click.
            if(createResponseEvent.getResponse_type() == 0) {
                loadingDialog.dismiss();
//                情况：校验成功，按来源跳转到下一个页面。
                switch (from_type) {
                    case FROM_OLD_TEL:
                        AccountTelInputActivity.startAccountTelInputActivity(this);
                        break;
                    case FROM_NEW_TEL:
                        // Only this branch finishes the activity; the others leave it on the back
                        // stack.
                        EventBus.getDefault().post(new AccountUpdateEvent(2, 0));
                        AccountActivity.startAccountActivityFromMenu(this);
                        finish();
                        break;
                    case FROM_CHANGE_PSW:
                        AccountPswActivity.startAccountPswActivity(this, false);
                        break;
                    default:
                        break;
                }
            }
            else{
                switch (from_type){
                    // Only the new-number flow rewrites the error text, choosing "该手机号已注册" when
                    // the message equals the USER_PHONE_HAS_REGISTERED name and "验证码错误!"
                    // otherwise; any exception falls back to "请再试一次！".
                    case FROM_NEW_TEL:
                        // from = FromNew_Tel的时候
                        try {
                            MyLogger.getLogger(TAG).d("FromNew_Tel error!" + createResponseEvent.getResponse_msg());
                            tv_account_verify_code_error_tip.setVisibility(View.VISIBLE);
                            String error = "验证码错误!";
                            //手机号已注册的返回错误
                            if (ErrorCode.EErrorCode.USER_PHONE_HAS_REGISTERED.name().equals(createResponseEvent.getResponse_msg())) {
                                error = "该手机号已注册";
                            }
                            tv_account_verify_code_error_tip.setText(error);
                        } catch (Exception e) {
                            MyLogger.getLogger(TAG).e("FromNew_Tel error!old string:" + tv_account_verify_code_error_tip.getText().toString() + e.toString(), e);
                            tv_account_verify_code_error_tip.setText("请再试一次！");
                        }
                        break;
                    default:
                        break;
                }
                // For the other sources the tip shows whatever text it already had, normally
                // "验证码错误" set by the last submit click.
                tv_account_verify_code_error_tip.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        }

    }



    /**
     * 获取验证码倒计时
     */
    private class VerifyCodeTask extends Thread {
        /**
         * Set by cancel from the UI thread and also by the thread itself once the count drops
         * below zero.
         */
        private boolean isCancel = false;
        public boolean cancel(){
            isCancel = true;
            return true;
        }
        public VerifyCodeTask() {
            isCancel = false;
        }
        /**
         * From remain_time 60 it posts 61 events (60 down to 0) one second apart. On the next pass
         * remain_time is -1, so the loop ends. Exceptions, including interrupts, are swallowed and
         * the loop continues.
         */
        public void run() {
            while (!isCancel){
                try {
                    if (remain_time < 0) {
                        isCancel = true;
                    } else {
                        EventBus.getDefault().post(new VerifyCodeEvent(remain_time--));
                    }
                    Thread.sleep(1000);
                } catch (Exception e) {

                }

            }
        }
    }


    public void startRefreshTask() {
        // The old thread is only flagged; it may still post one more event, now using the reset
        // remain_time.
        if (verifyCodeTask != null) {
            verifyCodeTask.cancel();
        }
        remain_time = 60;
        verifyCodeTask = new VerifyCodeTask();
        verifyCodeTask.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_title_bar_back:
                finish();
                break;
            case R.id.tv_title_bar_next:
                // The text is preset before the tip is hidden, so a later failure for a source
                // other than FROM_NEW_TEL shows this message.
                tv_account_verify_code_error_tip.setText("验证码错误");
                tv_account_verify_code_error_tip.setVisibility(View.GONE);
                if (!et_account_change_verify.getText().toString().equals("")) {
                    String verify_code = et_account_change_verify.getText().toString();
                    // 延时提交到服务器校验
                    if (verify_code.length() >= 1) {
                        loadingDialog = DialogFactory.getLoadingDialog(this, "正在校验短信验证码…");
                        loadingDialog.show();
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("code", verify_code);
                        msg.setData(bundle);
                        // The 2000 ms delay keeps the loading dialog visible before handler sends
                        // the request; the result arrives later as CreateResponseEvent.
                        handler.sendMessageDelayed(msg, 2000);
                    } else {
                        tv_account_change_verify_tip.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_account_verify_code_refresh:
                // The button stays disabled until the new countdown posts remain 0.
                btn_account_verify_code_refresh.setEnabled(false);
                tv_account_change_verify_tip.setVisibility(View.GONE);
                // Requests a new code for this number with type TerminalUpdatePhone whatever
                // from_type is, then restarts the 60 second countdown.
                LoginManager.getInstance().sendVerifyCodeAsync(tel, User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalUpdatePhone, 600);
                startRefreshTask();
                break;
            default:
                break;
        }
    }

}
