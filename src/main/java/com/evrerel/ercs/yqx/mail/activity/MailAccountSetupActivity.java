/*
 * Shows an editable IMAP and SMTP server form and returns the edited settings to the activity that
 * opened it. showActivity packs the current values into intent extras and starts this screen for a
 * result, and initView copies them into the fields. The save action checks the form, parses both
 * ports and hands the values back with RESULT_OK in a bundle under the same keys. Toggling either
 * SSL switch resets that protocol's port to its standard value for the new mode. Back navigation
 * returns RESULT_CANCELED.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;

import org.apache.http.util.TextUtils;

public class MailAccountSetupActivity extends BaseEventActivity {

    /**
     * These keys name both the incoming extras and the result bundle, so the caller reads the
     * result with the same constants it used to send.
     */
    public static final String IMAP_SERVER = "imapserver";
    public static final String PASSWORD = "password";
    public static final String USERNAME = "username";
    public static final String IMAP_PORT = "imapPort";
    public static final String IMAP_SSL = "imapssl";
    public static final String SMTP_SERVER = "smtpserver";
    public static final String SMTP_PORT = "smtpPort";
    public static final String SMTP_SSL = "smtpssl";

    /**
     * Request code passed to startActivityForResult; the caller's onActivityResult has to compare
     * against this value to recognise the reply.
     */
    public static int REQUEST_FOR_SETUP_ACCOUNT = 1234;
    private boolean useImapSSL = true;
    private boolean useSmtpSSL = true;
    private int imapPort = 993;
    private int smtpPort = 465;

    private EditText imapServerEt, userNameEt, passwordEt, imapPortEt, smtpServerEt, smtpPortEtEt;
    private Switch imapSetSSL, smtpSetSSL;

    public static void showActivity(Context context, String userName, String password,
                                    String imapServer, String smtpServer,
                                    boolean useImapSSL, boolean useSmtpSsl, int imapPort, int smtpPort) {
        // The context must be an Activity, because it is cast to one to start for a result; any
        // other Context throws ClassCastException.
        Intent intent = new Intent(context, MailAccountSetupActivity.class);
        intent.putExtra(USERNAME, userName);
        intent.putExtra(PASSWORD, password);
        intent.putExtra(IMAP_SERVER, imapServer);
        intent.putExtra(SMTP_SERVER, smtpServer);
        intent.putExtra(IMAP_SSL, useImapSSL);
        intent.putExtra(SMTP_SSL, useSmtpSsl);
        intent.putExtra(IMAP_PORT, imapPort);
        intent.putExtra(SMTP_PORT, smtpPort);
        ((Activity) context).startActivityForResult(intent, REQUEST_FOR_SETUP_ACCOUNT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_account_setup);
        // initView runs before setUpListeners, so setting the switches from the extras cannot fire
        // the SSL listeners, which would overwrite the ports taken from the intent.
        initView();
        setTitle("服务器设置");
        setUpListeners();
    }


    private void initView() {
        imapServerEt = (EditText) findViewById(R.id.et_imap_server);
        userNameEt = (EditText) findViewById(R.id.et_username);
        passwordEt = (EditText) findViewById(R.id.et_password);
        imapPortEt = (EditText) findViewById(R.id.et_imap_port);
        imapSetSSL = (Switch) findViewById(R.id.switch_imap_SSL);
        smtpServerEt = (EditText) findViewById(R.id.et_smtp_server);
        smtpPortEtEt = (EditText) findViewById(R.id.et_smtp_port);
        smtpSetSSL = (Switch) findViewById(R.id.switch_smtp_SSL);

        imapServerEt.setText(getIntent().getStringExtra(IMAP_SERVER));
        userNameEt.setText(getIntent().getStringExtra(USERNAME));
        passwordEt.setText(getIntent().getStringExtra(PASSWORD));
        // Ports arrive as ints and are shown as text. A missing extra falls back to 993 for IMAP
        // and 465 for SMTP, the SSL ports, matching the SSL default of true.
        imapPortEt.setText(getIntent().getIntExtra(IMAP_PORT, 993) + "");
        imapSetSSL.setChecked(getIntent().getBooleanExtra(IMAP_SSL, true));

        smtpServerEt.setText(getIntent().getStringExtra(SMTP_SERVER));
        smtpPortEtEt.setText(getIntent().getIntExtra(SMTP_PORT, 465) + "");
        smtpSetSSL.setChecked(getIntent().getBooleanExtra(SMTP_SSL, true));
    }

    private void setUpListeners() {
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancelled result carries no data intent.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        // isInfoCompleted checks only for empty fields. Port text that is not a
                        // number, or is out of int range, is rejected here when parseInt throws.
                        if (isInfoCompleted()) {
                            int imapPortValue, smtpPortValue;
                            try {
                                imapPortValue = Integer.parseInt(imapPortEt.getText().toString());
                                smtpPortValue = Integer.parseInt(smtpPortEtEt.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(MailAccountSetupActivity.this, "端口号无效！", Toast.LENGTH_SHORT).show();
                                // Leaves the switch without finishing, so the form stays open with
                                // the user's input for correction.
                                break;
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString(IMAP_SERVER, imapServerEt.getText().toString());
                            bundle.putString(USERNAME, userNameEt.getText().toString());
                            bundle.putString(PASSWORD, passwordEt.getText().toString());
                            bundle.putInt(IMAP_PORT, imapPortValue);
                            // SSL flags come from the switches' current state, not from the values
                            // originally passed in.
                            bundle.putBoolean(IMAP_SSL, imapSetSSL.isChecked());
                            bundle.putString(SMTP_SERVER, smtpServerEt.getText().toString());
                            bundle.putInt(SMTP_PORT, smtpPortValue);
                            bundle.putBoolean(SMTP_SSL, smtpSetSSL.isChecked());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(MailAccountSetupActivity.this, "请填写完整的信息！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
                // Reports the item as not handled in every case, including after a successful
                // save.
                return false;
            }
        });
        // Switching SSL on or off resets the port to the protocol's default for that mode
        imapSetSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    imapPortEt.setText("993");
                } else {
                    imapPortEt.setText("143");
                }
            }
        });
        smtpSetSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smtpPortEtEt.setText("465");
                } else {
                    smtpPortEtEt.setText("25");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_update_corpname, menu);
        return true;
    }

    /**
     * Events delivered to this screen are ignored.
     */
    @Override
    public void onEventMainThread(IEventType iEventType) {
    }

    /**
     * True only when all six text fields are non-empty; the two SSL switches are not part of the
     * check.
     */
    private boolean isInfoCompleted() {
        return !TextUtils.isEmpty(imapServerEt.getText().toString()) &&
                !TextUtils.isEmpty(userNameEt.getText().toString()) &&
                !TextUtils.isEmpty(passwordEt.getText().toString()) &&
                !TextUtils.isEmpty(imapPortEt.getText().toString()) &&
                !TextUtils.isEmpty(smtpServerEt.getText().toString()) &&
                !TextUtils.isEmpty(smtpPortEtEt.getText().toString());
    }

}
