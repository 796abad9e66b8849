/*
 * Shows a one-button dialog that says the user was removed from the corporation or that it was
 * dissolved, and logs out from either the button or back. The static starters pass a type through
 * start, which launches nothing if this activity is already the current one, so repeated notices
 * do not stack. The activity registers with FrameworkActivityManager in onCreate and unregisters
 * in onDestroy. The corporation name in the text comes from the current account.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

/**
 * Tells the user that they were removed from the corporation, or that it was dissolved (the server
 * notices KickedOutEvent brings); confirming logs out. Shown like FullScreenActivity's notices.
 */
public class KickOutActivity extends Activity {

    private static final String INTENT_TYPE = "type";
    private static final int TYPE_KICKED_OUT = 0;
    private static final int TYPE_TEAM_DISSOLVED = 1;

    public static void startKickedOutActivity(Context context) {
        start(context, TYPE_KICKED_OUT);
    }

    public static void startTeamDissolveActivity(Context context) {
        start(context, TYPE_TEAM_DISSOLVED);
    }

    private static void start(Context context, int type) {
        // Checked against the current activity so that a second notice arriving while one is
        // showing opens no second copy.
        if (!(FrameworkActivityManager.getInstance().currentActivity() instanceof KickOutActivity)) {
            context.startActivity(new Intent(context, KickOutActivity.class).putExtra(INTENT_TYPE, type));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with onActivityDestroy in onDestroy so the manager's current activity stays
        // accurate.
        FrameworkActivityManager.onActivityCreate(this);
        setContentView(R.layout.dialog_common_single);
        Account account = AccountManager.getInstance().getAccount();
        // With no account the name is empty, so the text reads only the fixed words. Type 1 picks
        // the dissolved message; any other value, including a missing extra, picks the removed
        // message.
        String corp = account == null ? "" : account.getLoginCorporation().getCorp_name();
        ((TextView) findViewById(R.id.dialog_msg)).setText(
                getIntent().getIntExtra(INTENT_TYPE, TYPE_KICKED_OUT) == TYPE_TEAM_DISSOLVED
                        ? "企业" + corp + "已解散" : "你已被移出企业" + corp);
        Button ok = (Button) findViewById(R.id.dialog_ok_btn);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logOut(KickOutActivity.this);
            }
        });
        // Tapping outside does not close it, so logging out is the only way to leave.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just closes the notice; it always logs out like the
        // button.
        LoginManager.getInstance().logOut(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrameworkActivityManager.onActivityDestroy(this);
    }
}
