/*
 * Lets the signed-in user set a new password, optionally proving identity first with either the
 * current password or an SMS verification code, depending on the "checkOrigin" intent extra. Text
 * watchers call checkError to enable the confirm button and show the clear icons, and call
 * checkInput to cap each new-password field at MAX_LEN characters. On confirm, onClick validates
 * the two entries and posts a delayed -100 message that the handler turns into
 * AccountManager.updateAccountPsw. The result returns as a CreateResponseEvent in
 * onEventMainThread. The same handler also runs the verification-code countdown, and SmsObserver
 * can auto-fill a received code while the code mode is active.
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
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.utils.AsteriskPasswordTransformationMethod;

/**
 * app 账户密码界面
 *
 */
public class AccountPswActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Upper bound enforced by checkInput on both new-password fields; longer input is cut back to
     * this many characters.
     */
    private static final int MAX_LEN = 32;


    private TextView tv_title_bar_title;
    private RelativeLayout rl_title_bar_back;
    private Button tv_title_bar_next;

    private View new_origin_clear;
    private EditText new_origin_psw;
    private ImageView iv_account_psw_edit_clear;
    private EditText et_account_change_psw;
    private EditText old_psw;
    private View old_psw_clear;


    private TextView tv_account_psw_error_tip;
    private Dialog loadingDialog;
    private TextView btChangeMode = null;
    private Button btnVerifiCode;
    /**
     * Countdown length; the click handler posts this plus one (61), so the 61 message sends the
     * SMS request and messages 60 down to 1 show the remaining seconds.
     */
    private static final byte VERI_WAIT_SECONDS = 60;
    /**
     * Runs on the thread that creates the activity. Message code -100 submits the password change,
     * positive codes drive the countdown, and any other value (0 in practice) ends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Bundle built by onClick: "psw" is always present, and at most one of "oldPass" or
            // "veriCode" is set; the missing one reaches updateAccountPsw as null.
            if (msg.what == -100) {//发送修改密码请求
                Bundle buldle = msg.getData();
                String newPass = buldle.getString("psw");
                String oldPass = null;
                if (buldle.containsKey("oldPass")) {
                    oldPass = buldle.getString("oldPass");
                }
                String s = null;
                if (buldle.containsKey("veriCode")) {
                    s = buldle.getString("veriCode");
                }
                tv_account_psw_error_tip.setText("");
                AccountManager.getInstance().updateAccountPsw(newPass, oldPass, s);
            } else if (msg.what > 0) {//验证码倒数计时
                // 61 is VERI_WAIT_SECONDS + 1, posted only by the verify-code click, so the SMS
                // request is sent once per countdown; 600 is passed as the code's lifetime
                // argument.
                if (msg.what == 61) {//第一次点击发送按钮
                    btnVerifiCode.setEnabled(false);
                    LoginManager.getInstance().sendVerifyCodeAsync(AccountManager.getInstance().getAccount().getPhone(), User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalUpdatePwd, 60 * 10);
                } else {
                    btnVerifiCode.setText("重新获取(" + msg.what + ")");
                }
                // Each tick reschedules itself one second later with a value one lower, e.g. 61,
                // 60, ..., 1, 0, so the button stays disabled about 61 seconds.
                sendEmptyMessageDelayed(msg.what - 1, 1000);
            } else {
                // Reached when the countdown hits 0: the button is usable again and its label is
                // restored.
                btnVerifiCode.setEnabled(true);
                btnVerifiCode.setText("获取验证码");
            }

        }
    };
    /**
     * Read from the intent in onCreate; when true the old-password/code container is shown, the
     * SMS observer is registered and the old field becomes required.
     */
    boolean checkOrigin = false;
    /**
     * Only registered with the content resolver when checkOrigin is true, and onDestroy
     * unregisters it under the same condition.
     */
    private final ContentObserver _observer = new SmsObserver(this, new Handler());
    /**
     * Attached to all three inputs so every edit re-runs checkError and keeps the confirm button
     * and clear icons in sync.
     */
    TextWatcher _watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkError();
        }
    };
    /**
     * False means the old field holds an SMS code; true means it holds the current password.
     * Because findViews calls changeVerifyMode with this initial value, the code mode is where a
     * change always starts.
     */
    private boolean isPasswardMode = false;

    /**
     * @param context
     * @param checkOrigin true 表示要校验原密码，false 表示不需要校验原密码
     */
    public static void startAccountPswActivity(Context context, boolean checkOrigin) {
        // checkOrigin true selects the change flow (verify old password or code); false only asks
        // for the new password twice.
        Intent intent = new Intent(context, AccountPswActivity.class);
        intent.putExtra("checkOrigin", checkOrigin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_psw);
        checkOrigin = getIntent().getBooleanExtra("checkOrigin", false);
        findViews();
        initDatas();
        initViews();
        setLinsteners();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the conditional registration in findViews so the unregister call only runs for
        // an observer that was registered.
        if (checkOrigin) {
            getContentResolver().unregisterContentObserver(_observer);
        }
        super.onDestroy();
    }

    class SmsObserver extends ContentObserver {
        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Fires on any change under the SMS provider. The code is parsed from the SMS store
            // and written into the old field only in code mode, so a typed current password is
            // never overwritten.
            String verify_code = AccountUtils.getVerifyCodeFromSms(RCSApp.getInstance());
            if (verify_code != null) {
                if (checkOrigin) {
                    if (!isPasswardMode) {
                        old_psw.setText(verify_code);
                    }
                }
            }
        }
    }

    public void findViews() {

        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        // The old password/code row exists only in the change flow.
        findViewById(R.id.old_container).setVisibility(checkOrigin ? View.VISIBLE : View.GONE);
        btChangeMode = (TextView) findViewById(R.id.bt_use_code);

        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (Button) findViewById(R.id.btcomfirm);
        tv_account_psw_error_tip = (TextView) findViewById(R.id.tv_account_psw_error_tip);
        new_origin_psw = (EditText) findViewById(R.id.new_origin_psw);
        new_origin_clear = findViewById(R.id.new_origin_clear);
        et_account_change_psw = (EditText) findViewById(R.id.et_account_change_psw);
        iv_account_psw_edit_clear = (ImageView) findViewById(R.id.iv_account_psw_edit_clear);
        old_psw = (EditText) findViewById(R.id.old_psw);
        old_psw_clear = findViewById(R.id.iold_pass_clear);

        btnVerifiCode = (Button) findViewById(R.id.btn_account_verify_code_refresh);
        //设置密码样式
        et_account_change_psw.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        new_origin_psw.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // changeVerifyMode runs here before setLinsteners, so clearing old_psw does not yet
        // trigger _watcher; initViews then calls checkError for the initial state.
        if (checkOrigin) {//变更密码
            getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, _observer);
            changeVerifyMode(isPasswardMode);
        }

        // Separate from _watcher: these watchers only enforce the length cap, while _watcher
        // (added later) updates button state.
        new_origin_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput(editable, new_origin_psw);
            }
        });

        et_account_change_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput(s, et_account_change_psw);
            }
        });
    }

    private void initDatas() {
    }

    public void initViews() {
        tv_title_bar_next.setText("确定");
        tv_title_bar_next.setVisibility(View.VISIBLE);
        // Title and the mode-switch link depend on checkOrigin; the link is only clickable in the
        // change flow.
        tv_title_bar_title.setText(checkOrigin ? "修改密码" : "填写新密码");
        if (checkOrigin) {
            btChangeMode.setVisibility(View.VISIBLE);
            btChangeMode.setOnClickListener(this);
        } else {
            btChangeMode.setVisibility(View.GONE);
        }


        checkError();

    }

    private void setLinsteners() {
        tv_title_bar_next.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
        iv_account_psw_edit_clear.setOnClickListener(this);
        new_origin_clear.setOnClickListener(this);
        old_psw_clear.setOnClickListener(this);
        btnVerifiCode.setOnClickListener(this);
        et_account_change_psw.addTextChangedListener(_watcher);
        new_origin_psw.addTextChangedListener(_watcher);
        old_psw.addTextChangedListener(_watcher);
    }

    private void checkError() {
        // The confirm button needs both new-password fields filled, plus the old field when
        // checkOrigin is set; otherwise it gets the disabled look and is made non-clickable.
        if (TextUtils.isEmpty(et_account_change_psw.getText()) || TextUtils.isEmpty(new_origin_psw.getText()) || (checkOrigin && TextUtils.isEmpty(old_psw.getText()))) {
            //无法点击
            tv_title_bar_next.setBackground(getResources().getDrawable(R.drawable.public_btn_bule_bg_disable));
            tv_title_bar_next.setClickable(false);
        } else {
            //可以点击
            tv_title_bar_next.setBackground(getResources().getDrawable(R.drawable.public_btn_bule_bg_normal));
            tv_title_bar_next.setClickable(true);
        }
        //显示删除内容的
        new_origin_clear.setVisibility(TextUtils.isEmpty(new_origin_psw.getText()) ? View.GONE : View.VISIBLE);
        old_psw_clear.setVisibility(TextUtils.isEmpty(old_psw.getText()) ? View.GONE : View.VISIBLE);
        iv_account_psw_edit_clear.setVisibility(TextUtils.isEmpty(et_account_change_psw.getText()) ? View.GONE : View.VISIBLE);

        // In code mode the clear icon for the old field stays hidden even when it has text,
        // overriding the visibility set just above.
        if (checkOrigin) {
            if (!isPasswardMode) {
                old_psw_clear.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof CreateResponseEvent) {
            CreateResponseEvent event = (CreateResponseEvent) iEventType;
            // A response type of 0 means success: the dialog shown by onClick is closed and the
            // user is sent to the account screen. Any other value keeps the user here with an
            // error.
            if (event.getResponse_type() == 0) {
                Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
                //主动跳到个人信息界面
                AccountActivity.startAccountActivityFromMenu(AccountPswActivity.this);
                finish();
            } else {
                tv_account_psw_error_tip.setVisibility(View.VISIBLE);
                String errorMsg = "密码更改失败，请稍后再试";
                // The failure reason arrives as an error-code enum name; only a wrong verification
                // code and a mismatched current password get specific text, and everything else
                // shows the generic message.
                if (event.getResponse_msg().equals(ErrorCode.EErrorCode.USER_VERIFY_CODE_ERROR.name())) {//"验证码错误"
                    errorMsg = "验证码错误";
                } else if (event.getResponse_msg().equals(ErrorCode.EErrorCode.USER_CURRENT_PASSWORD_NOT_MATCH.name())) {
                    errorMsg = "当前密码错误";
                }
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                tv_account_psw_error_tip.setText(errorMsg);
                loadingDialog.dismiss();
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Both ids lead here; the confirm button is looked up by R.id.btcomfirm and stored in
            // tv_title_bar_next.
            case R.id.btcomfirm:
            case R.id.tv_title_bar_next:
                // Mismatch is checked first, so two empty fields pass this test and are then
                // stopped by the empty check below.
                if (!new_origin_psw.getText().toString().equals(et_account_change_psw.getText().toString())) {
                    Toast.makeText(AccountPswActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!et_account_change_psw.getText().toString().equals("")) {
                    String account_change_psw = et_account_change_psw.getText().toString();
                    // Format check on the new password; on failure the inline tip is shown and no
                    // request is made.
                    if (AccountUtils.validateUserPsw3(account_change_psw)) {
                        tv_account_psw_error_tip.setVisibility(View.INVISIBLE);
                        //显示加载对话框
                        loadingDialog = DialogFactory.getLoadingDialog(AccountPswActivity.this, "正在设置新密码…");
                        loadingDialog.show();
                        Message msg = handler.obtainMessage();
                        Bundle buldle = new Bundle();
                        buldle.putString("psw", account_change_psw);
                        // Which key carries the old field depends on the current mode, and
                        // updateAccountPsw receives the old password or the code accordingly.
                        if (checkOrigin) {
                            if (isPasswardMode) {
                                buldle.putString("oldPass", old_psw.getText().toString());
                            } else {
                                buldle.putString("veriCode", old_psw.getText().toString());
                            }
                        }
                        msg.setData(buldle);
                        msg.what = -100;
                        // The request is not sent directly: the handler receives the -100 message
                        // two seconds later, clears the error tip and calls updateAccountPsw while
                        // the loading dialog stays up.
                        handler.sendMessageDelayed(msg, 2000);
                    } else {
                        tv_account_psw_error_tip.setVisibility(View.VISIBLE);
                        tv_account_psw_error_tip.setText("密码不合法，请重新输入");
                    }
                }
                break;
            case R.id.rl_title_bar_back:
                finish();
                break;
            case R.id.iv_account_psw_edit_clear:
                et_account_change_psw.setText("");
                break;
            case R.id.new_origin_clear:
                new_origin_psw.setText("");
                break;
            case R.id.iold_pass_clear:

                old_psw.setText("");
                break;
            case R.id.btn_account_verify_code_refresh:

                // Disabled immediately so a second tap cannot post another 61 message before the
                // handler processes the first.
                btnVerifiCode.setEnabled(false);
                handler.sendEmptyMessage(VERI_WAIT_SECONDS + 1);
                break;
            case R.id.bt_use_code:
                // Toggles between current-password and SMS-code verification; the old field is
                // cleared on each switch.
                changeVerifyMode(!isPasswardMode);
                break;
        }
    }

    /**
     * 切换密码输入模式
     *
     * @param isPassward true 使用原密码校验，false 使用短信验证码校验
     */
    private void changeVerifyMode(boolean isPassward) {
        isPasswardMode = isPassward;
        // Clearing fires _watcher, so checkError re-disables the confirm button after a mode
        // switch.
        old_psw.setText("");
        if (isPassward) {
            old_psw.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            btChangeMode.setText("使用短信验证码校验");
            old_psw.setHint("当前密码");
            btnVerifiCode.setVisibility(View.GONE);
        } else {
            // In code mode the transformation is removed so the code is shown in plain text, and
            // the countdown button becomes visible.
            old_psw.setTransformationMethod(null);
            btChangeMode.setText("使用原密码校验");
            old_psw.setHint("请输入验证码");
            btnVerifiCode.setVisibility(View.VISIBLE);
        }
    }

    private void checkInput(Editable s, EditText editText) {
        // Only acts when input exceeds MAX_LEN. For example, 35 characters with the cursor at 35
        // become the first 32 characters, with the cursor clamped to 32.
        if (s.length() > MAX_LEN) {
            int selEndIndex = Selection.getSelectionEnd(s);
            String newStr = s.toString().substring(0, MAX_LEN);
            // 设置新的表情的字符串
            editText.setText(EmojiManager.getInstance(this).getSmileySpan(newStr, editText.getTextSize()));
            if (selEndIndex > MAX_LEN) {
                selEndIndex = MAX_LEN;
            }
            // The selection is applied to the new text object set above, not to the old Editable.
            Selection.setSelection(editText.getText(), selEndIndex);
            Toast.makeText(AccountPswActivity.this, "密码最多输入32字", Toast.LENGTH_SHORT).show();
        }
    }


}
