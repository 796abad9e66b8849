/*
 * Screen for re-entering an existing mail account's password and checking it against the server
 * before saving. The UUID extra picks the account, and typing enables the confirm button. A click
 * shows a loading dialog, rebuilds the IMAP and SMTP settings from the address's domain and the
 * new password, and starts CheckAccountTask. The task checks the incoming store, then opens and
 * closes the outgoing transport, and saves and finishes only if both succeed. Failures are shown
 * through dialogs posted to mHandler, so loadingDialog and tipsDialog are touched from both the
 * task and the UI thread.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.AuthType;
import com.evrerel.ercs.k9mail_library.AuthenticationFailedException;
import com.evrerel.ercs.k9mail_library.CertificateValidationException;
import com.evrerel.ercs.k9mail_library.ConnectionSecurity;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.Store;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.account.MailAccount;
import com.evrerel.ercs.yqx.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.io.File;

public class ModifyPasswordActivity extends BaseEventActivity implements View.OnClickListener{

    private EditText passwordEt;
    private Button confirmButton;
    private Dialog loadingDialog;
    private Dialog tipsDialog;

    /**
     * Assigned only in the intent branch of initData, from the account found by UUID.
     */
    private String email;
    private MailAccount mAccount;
    private String uuid;
    /**
     * Created while the activity is constructed on the main thread, so anything posted to it runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler();

    /**
     * The "UUID" key here must match the one read in initData.
     */
    public static void showActivity(Context context, String uuid) {
        Intent intent = new Intent(context,ModifyPasswordActivity.class);
        intent.putExtra("UUID",uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_modify_password);
        initData();
        initView();
    }

    private void initData() {
        if (getIntent() != null) {
            String uuid = getIntent().getStringExtra("UUID");
            mAccount = Preferences.getIntance(this).getAccount(uuid);
            email = mAccount.getEmail();
        } else {
            mAccount = Preferences.getIntance(this).getDefaultAccount();
        }
    }

    private void initView() {
        TextView title = (TextView) getToolbar().findViewById(R.id.toolbar_mail);
        title.setText(email);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built up front; showLoadingDialog makes a new one if dismissLoadingDialog has since
        // cleared it.
        loadingDialog = DialogFactory.getLoadingDialog(this,  "正在登录...");

        passwordEt = (EditText) findViewById(R.id.mail_modify_password_et);
        confirmButton = (Button) findViewById(R.id.mail_modify_password_btn);
        // Disabled until the field has text, so an empty password can never start a check.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit; for example, deleting the last character disables the button
            // again.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(passwordEt.getText())) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mail_modify_password_btn:
                // Shown before the task starts, so it covers the whole network check.
                showLoadingDialog();
                onManualSetup();
                break;
            default:break;
        }
    }

    private void onManualSetup() {
        String[] emailParts = splitEmail(email);
        String user = emailParts[0];
        String domain = emailParts[1];
        AuthType authenticationType = AuthType.PLAIN;
        String password = passwordEt.getText().toString();
        String clientCertificateAlias = null;
        ConnectionSecurity connectionSecurity = null;
        int port = 0;
        ServerSettings incomingSettings;
        ServerSettings outgoingSettings ;
        if (email.contains("chinamobile")) {
            port = 143;
            connectionSecurity = ConnectionSecurity.NONE;
            incomingSettings = new ServerSettings(ServerSettings.Type.IMAP, "imap." + domain, port, connectionSecurity, authenticationType, user, password, clientCertificateAlias);
            outgoingSettings = new ServerSettings(ServerSettings.Type.SMTP, "smtp." + domain, 25, ConnectionSecurity.NONE, authenticationType, user, password, clientCertificateAlias);
        } else {
            port = 993;
            connectionSecurity = ConnectionSecurity.SSL_TLS_REQUIRED;
            incomingSettings = new ServerSettings(ServerSettings.Type.IMAP, "imap." + domain, port, connectionSecurity, authenticationType, user, password, clientCertificateAlias);
            outgoingSettings = new ServerSettings(ServerSettings.Type.SMTP, "smtp." + domain, 465, ConnectionSecurity.SSL_TLS_REQUIRED, authenticationType, user, password, clientCertificateAlias);
        }

        // checkIncoming and checkOutgoint build their connections from mAccount, so the new URIs
        // must be set on it first.
        String storeUri = RemoteStore.createStoreUri(incomingSettings);
        String transportUri = Transport.createTransportUri(outgoingSettings);
        mAccount.setStoreUri(storeUri);
        mAccount.setTransportUri(transportUri);

        new CheckAccountTask(mAccount, email).execute();
    }

    /**
     * doInBackground always returns null and onPostExecute does nothing, so every outcome is
     * handled inside doInBackground.
     */
    private class CheckAccountTask extends AsyncTask<Void, Integer, Void> {
        private final MailAccount account;
        private String emailAddress;

        private CheckAccountTask(MailAccount account, String emailAddress) {
            this.account = account;
            this.emailAddress = emailAddress;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The outgoing check runs only if the incoming one passed. Saving, creating the folder
            // and finishing happen only when neither check threw.
            try {
                checkIncoming();
                checkOutgoint();
                MyLogger.getLogger().d("save Mail account to preference");
                mAccount.save(Preferences.getIntance(ModifyPasswordActivity.this));
                mAccount.setEmail(emailAddress);
                // The display name is copied from the app's current signed-in account.
                mAccount.setName(AccountManager.getInstance().getAccount().getName());
                createMailFile(mAccount.getUuid());
                dismissLoadingDialog();
                finish();
            } catch (AuthenticationFailedException afe) {
                MyLogger.getLogger().e("AuthenticationFailedException:" + afe.getMessage());
                // showErrorDialong also dismisses the loading dialog, on the UI thread.
                showErrorDialong("提示","密码错误");
                afe.printStackTrace();
            } catch (CertificateValidationException cve) {
                MyLogger.getLogger().e("CertificateValidationException:" + cve.getMessage());
                cve.printStackTrace();
                showErrorDialong("提示","验证失败，请重试！");
            } catch (Throwable t) {
                dismissLoadingDialog();
                MyLogger.getLogger().e("Throwable error message:" + t.getMessage());
                t.printStackTrace();
                showErrorDialong("提示","无法连接到服务器！");
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    private void checkIncoming() throws MessagingException {
        MyLogger.getLogger().d("check incoming setting!");
        Store store = mAccount.getRemoteStore();
        store.checkSettings();
    }

    private void checkOutgoint() throws MessagingException {
        MyLogger.getLogger().d("check smtp transport setting!");
        // Closing before opening starts from a fresh connection, and the last close releases it,
        // so success means an SMTP connection could be opened.
        Transport transport = Transport.getInstance(RCSApp.getInstance(),mAccount);
        transport.close();
        transport.open();
        transport.close();
    }

    /**
     * Always returns two entries, and a missing part becomes an empty string. For example, "bob"
     * gives "bob" and "", and "a@b@c" keeps only "a" and "b".
     */
    private String[] splitEmail(String email) {
        String[] retParts = new String[2];
        String[] emailParts = email.split("@");
        retParts[0] = emailParts.length > 0 ? emailParts[0] : "";
        retParts[1] = emailParts.length > 1 ? emailParts[1] : "";
        return retParts;
    }

    /**
     * Makes a folder named after the account's UUID under the app's external alarms directory.
     * mkdirs also creates missing parents.
     */
    private void createMailFile(String fileName) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_ALARMS), fileName);
        file.mkdirs();
    }

    /**
     * Shows an existing dialog only if it is hidden, and builds a new one if the reference was
     * cleared.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                ;
            } else {
                loadingDialog.show();
            }
        } else {
            loadingDialog = DialogFactory.getLoadingDialog(this, "正在登录...");
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the reference makes the next showLoadingDialog build a fresh dialog.
        loadingDialog = null;
    }

    /**
     * Called from the background task; posting to mHandler moves the dialog work onto the UI
     * thread.
     */
    private void showErrorDialong(final String title, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                generateDialog(title, message);
            }
        });

    }

    /**
     * Replaces any earlier tips dialog so only one is referenced. Both buttons just dismiss it.
     */
    private void generateDialog(String title, String message) {
        if (tipsDialog != null) {
            if (tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            tipsDialog = null;
        }
        tipsDialog = DialogFactory.getConfirmDialog(this, message, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.show();
    }
}
