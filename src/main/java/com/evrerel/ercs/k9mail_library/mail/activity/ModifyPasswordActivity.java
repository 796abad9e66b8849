/*
 * Lets the user re-enter the password of an existing mail account and checks it against the mail
 * servers before keeping it. The screen loads the account named by the "UUID" extra and enables
 * the confirm button only while the password field has text. On click, it rewrites the store and
 * transport URIs with the new password and starts CheckAccountTask. That task checks the incoming
 * store and then the outgoing transport, and saves the account only if both pass. A null result
 * closes the screen; any other result is shown as a message in a confirm dialog.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.k9mail_library.AuthenticationFailedException;
import com.evrerel.ercs.k9mail_library.CertificateValidationException;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.Store;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.io.File;

/**
 * 邮箱客户端密码修改界面
 */
public class ModifyPasswordActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Logger tag used for every log line on this screen, including those from the background task.
     */
    private static final String TAG = "ModifyPasswordActivity";
    private Button confirmButton;
    private EditText passwordEt;
    private SimpleDialogFragment tipsDialog;
    /**
     * Shared by the UI thread and CheckAccountTask: onManualSetup writes the new URIs into it, and
     * doInBackground reads, checks and saves it.
     */
    private MailAccount mAccount;
    /**
     * Set only when the screen was started with an intent; it is shown in the toolbar and passed
     * to the task.
     */
    private String email;
    private String uuid;
    private SimpleDialogFragment loadingDialog;

    /**
     * The uuid goes under the key "UUID", which must match the key initData reads back.
     */
    public static void showActivity(Context context, String uuid) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("UUID", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView writes email into the toolbar.
        setContentView(R.layout.mail_modify_password);
        initData();
        initView();
    }

    /**
     * Without an intent it falls back to the default account and leaves email unset.
     */
    private void initData() {
        if (getIntent() != null) {
            String uuid = getIntent().getStringExtra("UUID");
            Preferences mPreferences = Preferences.getIntance(this);
            mAccount = mPreferences.getAccount(uuid);
            email = mAccount.getEmail();
        } else {
            Preferences mPreferences = Preferences.getIntance(this);
            mAccount = mPreferences.getDefaultAccount();
        }
    }

    private void initView() {
        ((TextView) getToolbar().findViewById(R.id.toolbar_mail)).setText(email);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // showLoadingDialog replaces this instance with a fresh dialog on every confirm click.
        loadingDialog = DialogFactory.getLoadingDialog(ModifyPasswordActivity.this, "正在登录...");
        passwordEt = (EditText) findViewById(R.id.mail_modify_password_et);
        confirmButton = (Button) findViewById(R.id.mail_modify_password_btn);
        // Starts disabled, so a password can only be submitted after the watcher has seen
        // non-empty text.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Typing "a" enables the button, and deleting it again
                // disables the button.
                if (!TextUtils.isEmpty(s.toString())) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The loading dialog is shown first. It is dismissed either by onManualSetup's error path
        // or by the task's onPostExecute.
        if (id == R.id.mail_modify_password_btn) {
            showLoadingDialog();
            onManualSetup();
        }
    }

    private void onManualSetup() {
        // The text is taken as typed. Only non-emptiness is enforced, by the watcher.
        String password = passwordEt.getText().toString();
        try {
            // only the password changes: the account keeps its own servers, security and user name
            ServerSettings in = RemoteStore.decodeStoreUri(mAccount.getStoreUri());
            ServerSettings out = Transport.decodeTransportUri(mAccount.getTransportUri());
            mAccount.setStoreUri(RemoteStore.createStoreUri(new ServerSettings(in.type, in.host, in.port,
                    in.connectionSecurity, in.authenticationType, in.username, password, in.clientCertificateAlias)));
            mAccount.setTransportUri(Transport.createTransportUri(new ServerSettings(out.type, out.host, out.port,
                    out.connectionSecurity, out.authenticationType, out.username, password, out.clientCertificateAlias)));
        } catch (MessagingException e) {
            // A failure to decode the stored URIs is reported to the user as a connection error,
            // and no check task is started.
            dismissLoadingDialog();
            generateDialog("提示", "无法连接到服务器！");
            return;
        }
        // 检测服务器信息
        new CheckAccountTask(mAccount, email).execute();
    }

   private void checkIncoming() {

   }

    /**
     * @throws MessagingException
     */
    private void checkOutgoint() throws MessagingException {
        // Runs on the task's background thread. Closing first means open starts from no
        // connection, and the last close releases the one just opened. Any failure reaches
        // doInBackground as an exception.
        MyLogger.getLogger(TAG).d("check smtp transport setting!");
        IMain mainMediator = MediatorHelper.getModuleApi(IMain.class);
        Transport transport = Transport.getInstance(mainMediator.getApplication(), mAccount);
        transport.close();
        transport.open();
        transport.close();
    }

    /**
     * Its String result is null on success, or otherwise the message for the dialog.
     */
    private class CheckAccountTask extends AsyncTask<Void, Integer, String> {
        /**
         * The address that is set on the account once the checks and the save are done.
         */
        private String emailAddress;
        private final MailAccount account;

        private CheckAccountTask(MailAccount account, String email) {
            this.account = account;
            this.emailAddress = email;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The order matters: incoming check, then outgoing check, then save. A failure on
            // either server skips the save, so the new password is only stored after both servers
            // accept it.
            try {
                MyLogger.getLogger(TAG).d("check incoming setting!");
                Store store = mAccount.getRemoteStore();
                store.checkSettings();
                checkOutgoint();
                MyLogger.getLogger(TAG).d("save Mail account to preference");
                mAccount.save(Preferences.getIntance(ModifyPasswordActivity.this));
                mAccount.setEmail(emailAddress);
                IMain mainMediator = MediatorHelper.getModuleApi(IMain.class);
                mAccount.setName(mainMediator.getUName());
                createMailFile(mAccount.getUuid());
                return null;
            } catch (AuthenticationFailedException afe) {
                MyLogger.getLogger(TAG).e("AuthenticationFailedException:"+afe.getMessage());
                afe.printStackTrace();
                return "密码错误";
            } catch (CertificateValidationException cve) {
                MyLogger.getLogger(TAG).e("CertificateValidationException:"+cve.getMessage());
                cve.printStackTrace();
                return "验证失败，请重试！";
            } catch (Throwable t) {
                MyLogger.getLogger(TAG).e("Throwable error message:"+t.getMessage());
                t.printStackTrace();
                return "无法连接到服务器！";
            }
        }

        /** The dialogs and the screen's end belong to the UI thread. */
        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);
            dismissLoadingDialog();
            // Null means every step in doInBackground finished, so the screen closes.
            if (error == null) {
                finish();
            } else {
                generateDialog("提示", error);
            }
        }
    }

    // Creates a directory named after the account under the app's alarms folder.
    private void createMailFile(String fileName) {
        // The directory is named after the account uuid. mkdirs also creates any missing parent
        // directories.
        File mailFile = new File(getExternalFilesDir(Environment.DIRECTORY_ALARMS), fileName);
        mailFile.mkdirs();
    }

    private void showLoadingDialog() {
        loadingDialog = DialogFactory.getLoadingDialog(ModifyPasswordActivity.this, "正在登录...");
        loadingDialog.show();
    }

    /**
     * Clearing the field afterward lets a second call, from either error path, do nothing.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private void generateDialog(String title, String message) {
        // Any earlier tips dialog is dismissed and dropped first, so only one is on screen at a
        // time.
        if (tipsDialog != null) {
            if (tipsDialog.isAdded()) {
                tipsDialog.dismiss();
            }
            tipsDialog = null;
        }

        // Both buttons only close the dialog, and the user stays on this screen to try again.
        tipsDialog = DialogFactory.getConfirmDialog(ModifyPasswordActivity.this,
                message, "取消", "确定",
                new View.OnClickListener() {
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
