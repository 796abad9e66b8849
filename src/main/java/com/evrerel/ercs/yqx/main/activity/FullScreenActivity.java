/*
 * Shows a full-screen notice for one of four account situations, chosen by the int "type" extra: a
 * login on another device (0), a paid edition nearing its end date (1), an abnormal account (2),
 * or having left a company (3). startConflictActivity opens it; onCreate fills the shared dialog
 * layout from the extras and attaches button handlers that branch on the same type. The lifecycle
 * callbacks report to FrameworkActivityManager and MobclickAgent. onStop hides layout_frame, and a
 * later onResume shows it again after a short delay.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.FShow;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

@DebugLog
public class FullScreenActivity extends Activity {

	private static final String TAG = "FullScreenActivity";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_DESC = "desc";
    /**
     * Selects the notice. It is read once in onCreate, then checked again by both click handlers
     * and onKeyUp. A value outside 0..3 keeps the layout's own text, and okButton then only
     * finishes the screen.
     */
    int mType;
    private String desc;
    /**
     * Stays true until the first onResume. It keeps the delayed re-show of layout_frame from
     * running on first display, because layout_frame is hidden only by onStop.
     */
    boolean isFirst;

    public static void startConflictActivity(Context context, int type, String desc) {
        // Launches nothing when a FullScreenActivity is already current, so notices do not stack.
        // A second request while one is showing is dropped, together with its type and desc.
        if (!(FrameworkActivityManager.getInstance().currentActivity() instanceof FullScreenActivity)) {
            Intent intent = new Intent(context, FullScreenActivity.class);
            intent.putExtra(INTENT_TYPE, type);
            intent.putExtra(INTENT_DESC, desc);
            context.startActivity(intent);
        }
    }

    public FullScreenActivity() {
        mType = 0;
        isFirst = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        FrameworkActivityManager.onActivityCreate(this);

        setContentView(R.layout.dialog_common_single);
        // The default of 0 means a launch without the extra shows the login-conflict notice.
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        desc = getIntent().getStringExtra(INTENT_DESC);
        MyLogger.getLogger(TAG).d(TAG + " onCreate" + mType);
        TextView msgTextView = (TextView) findViewById(R.id.dialog_msg);
        Button okButton = (Button) findViewById(R.id.dialog_ok_btn);
        Button okRelogin= (Button) findViewById(R.id.dialog_ok_relogin);
        View view = findViewById(R.id.divider);
        if (mType == 0) {
            Account account = AccountManager.getInstance().getAccount();
            if (account != null){
                // Marks the account as conflicted. Either button handler clears the flag again.
                account.setConflict(true);
            }
            SimpleDateFormat f = new SimpleDateFormat("HH:mm");
            String tim =f.format(new Date());
            // A non-empty desc replaces the built-in message. Otherwise the message embeds the
            // current time as hours and minutes, for example 14:05.
            msgTextView.setText(TextUtils.isEmpty(desc) ? "当前账号于" + tim + "在另一台设备上登录，若非本人操作，你的登录密码可能已经泄露，请及时修改密码" : desc);
            // Only type 0 sets the relogin button and its divider to visible here.
            okRelogin.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            okButton.setText("退出");
            okRelogin.setText("重新登录");
        } else if (mType == 1) {
            if (AccountManager.getInstance().getAccount() == null){
                // Returning here skips attaching both click listeners and the
                // setFinishOnTouchOutside call below.
                return;
            }
            JSONObject jsonObject = JSONObject.parseObject(AccountManager.getInstance().getAccount().getLoginCorporation().getLicense());
            long endDate = jsonObject.getLongValue("end");
            // The licence JSON's "end" value is compared with currentTimeMillis, so it is used as
            // epoch milliseconds. Integer division truncates to whole days. An end 36 hours ahead
            // gives 1 and shows "1天后"; an end 10 hours ahead gives 0 and shows "1天内".
            long left = (endDate - System.currentTimeMillis()) / 1000 / 3600 / 24;
            String day = left == 0 ? "1天内" : left + "天后";
            msgTextView.setText("你购买的专业版将于"+ day +"到期，到期后专业版的独享功能将会失效。" +
                    "为了不影响企业使用，建议你及时续费");
            okButton.setText("知道了");
        } else if (mType == 2) {
            msgTextView.setText("您的帐户异常，请退出重新登录");
            okButton.setText("退出");
        } else if (mType == 3) {
            // The notice can come after the account is gone (logged out meanwhile); it then names
            // no corporation.
            Account account = AccountManager.getInstance().getAccount();
            msgTextView.setText("你已退出企业" + (account == null ? "" : account.getLoginCorporation().getCorp_name()));
            okButton.setText("确定");
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag set for type 0 before acting. The null check covers the case
                // where the account is already gone.
                if (AccountManager.getInstance().getAccount() != null) {
                    AccountManager.getInstance().getAccount().setConflict(false);
                }
                if (mType == 0) {
                    LoginManager.getInstance().logOut(FullScreenActivity.this);// 退出登录
                } else if (mType == 1) {
                    // Type 1 opens the explanation screen and closes this notice. Types 0, 2 and 3
                    // hand the screen to logOut.
                    AuthoExplainActivity.showActivity(FullScreenActivity.this);
                    FullScreenActivity.this.finish();
                } else if(mType == 2){
                    LoginManager.getInstance().logOut(FullScreenActivity.this);// 退出登录
                } else if(mType == 3) {
                    LoginManager.getInstance().logOut(FullScreenActivity.this);// 退出登录
                } else {
                    FullScreenActivity.this.finish();
                }
            }
        });

        // 重新登录
        okRelogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().getAccount().setConflict(false);
                // Type 0 is the only type that makes this button visible, and this handler has no
                // branch for type 3.
                if (mType == 0) {
                    LoginManager.getInstance().logOut(FullScreenActivity.this);// 退出登录
                } else if (mType == 1) {
                    AuthoExplainActivity.showActivity(FullScreenActivity.this);
                    FullScreenActivity.this.finish();
                } else if(mType == 2){
                    LoginManager.getInstance().logOut(FullScreenActivity.this);// 退出登录
                } else {
                    FullScreenActivity.this.finish();
                }
            }
        });
        // A touch outside the window does not close the notice, so it ends only through the
        // buttons or the back key.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FrameworkActivityManager.onActivityPause(this);
        MobclickAgent.onPause(this);
        MyLogger.getLogger(TAG).d(TAG + " onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst){
            // The Handler is created on the main thread, so the Runnable runs on the UI thread
            // after a 200 ms delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reveals layout_frame again after onStop hid it while the screen was in the
                    // background.
                    findViewById(R.id.layout_frame).setVisibility(View.VISIBLE);
                }
            }, 200);
        }
        isFirst = false;
        FrameworkActivityManager.onActivityResume(this);
        MobclickAgent.onResume(this);

        MyLogger.getLogger(TAG).d(TAG + " onResume");
        // FShow is posted on every resume, including the first one.
        EventBus.getDefault().post(new FShow());
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameworkActivityManager.onActivityStart(this);
        MyLogger.getLogger(TAG).d(TAG + " onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FrameworkActivityManager.onActivityStop(this);
        View view = findViewById(R.id.layout_frame);
        // Hides the content while the screen is stopped. onResume shows it again only after
        // isFirst has been cleared.
        view.setVisibility(View.GONE);
        MyLogger.getLogger(TAG).d(TAG + " onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrameworkActivityManager.onActivityDestroy(this);
        MyLogger.getLogger(TAG).d(TAG + " onDestroy");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For type 0, the back key finishes the screen and then logs out. For other types, the key
        // goes only to the default handling below.
        if (keyCode == KeyEvent.KEYCODE_BACK && mType == 0){
            finish();
            // 退出登录
            LoginManager.getInstance().logOut(FullScreenActivity.this);
        }
        return super.onKeyUp(keyCode, event);
    }
}
