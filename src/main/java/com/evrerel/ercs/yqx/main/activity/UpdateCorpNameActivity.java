/*
 * Lets the user edit the name of the corporation they are logged into and submit the change. init
 * fills the text field with the stored name and wires the title-bar save and back views. The save
 * view is dimmed until the text changes; after each edit a watcher enables it when the text
 * differs from the stored name. A click validates the input and calls updateCorpName, which shows
 * a loading dialog and sends the name from a pool thread. Back on the UI thread, it either saves
 * the name into the account, posts UpdateCropInfoEvent and closes, or shows a failure toast.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.UpdateCropInfoEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import de.greenrobot.event.EventBus;

/**
 * 修改信息界面
 */
public class UpdateCorpNameActivity extends BaseActivity {

    private EditText editText;

    private TextView saveText;

    /**
     * Name read from the account in init; the watcher compares the field against it, and it is
     * never refreshed because a successful save finishes the screen.
     */
    private String corpName;
    private TextView titleText;
    /**
     * Loading dialog for the pending request, or null when none is showing, which lets
     * dismissDialog run more than once.
     */
    private Dialog waitingDialog;


    /**
     * 跳转到修改企业名称界面
     *
     * @param context
     */
    public static void showUpdateCorpNameActivity(Context context) {
        // No extras are passed because init reads the current name from AccountManager itself.
        context.startActivity(new Intent(context, UpdateCorpNameActivity.class));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_copr_name);
        // Runs after setContentView because every findViewById in init needs the inflated layout.
        init();
    }

    private void init() {
        editText = (EditText) findViewById(R.id.et_copr_name);
        corpName = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name();
        editText.setText(corpName);
        // Puts the cursor after the last character; a four-character name places it at index 4.
        editText.setSelection(corpName.length());
        editText.requestFocus();
        // Added after setText, so the initial fill does not trigger it; it reads saveText, which
        // is assigned further down, and only fires on later edits.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing back the exact original name disables the save view again at 0.6 alpha;
                // any difference restores full alpha and enables it.
                if (editText.getText().toString().equals(corpName)) {
                    saveText.setTextColor(getResources().getColor(R.color.text_color_blue));
                    saveText.setAlpha(0.6f);
                    saveText.setEnabled(false);
                } else {
                    saveText.setTextColor(getResources().getColor(R.color.text_color_blue));
                    saveText.setAlpha(1.0f);
                    saveText.setEnabled(true);
                }
            }
        });
        titleText = (TextView) findViewById(R.id.tv_title_bar_title);
        titleText.setText("企业名称");
        saveText = (TextView) findViewById(R.id.tv_title_bar_next);
        saveText.setText("保存");
        saveText.setVisibility(View.VISIBLE);
        saveText.setAlpha(0.6f);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field and a name rejected by validateTeamName each get their own toast;
                // only a name passing both closes the keyboard and is submitted. Spaces alone are
                // not empty here and go to validateTeamName.
                if (!editText.getText().toString().equals("")) {
                    if (AccountUtils.validateTeamName(editText.getText().toString())) {
                        KeyBoardUtil.closeKeybord(editText, UpdateCorpNameActivity.this);
                        updateCorpName(editText.getText().toString());
                    } else {
                        Toast.makeText(UpdateCorpNameActivity.this, "企业名称含有非法字符，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UpdateCorpNameActivity.this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Leaves without saving; nothing has been written to the account at this point.
        findViewById(R.id.rl_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateCorpNameActivity.this.finish();
            }
        });
    }


    /**
     * The menu callbacks only defer to the base class; this screen's actions are the title-bar
     * views wired in init.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    private void updateCorpName(final String newName) {
        // Stored in the field before the task starts so both result paths can close it through
        // dismissDialog.
        waitingDialog = DialogFactory.getLoadingDialog(this, "正在提交...");
        waitingDialog.show();
        ThreadUtil.runInThreadPool(() -> {
            try {
                // Runs on the thread pool before any local change, so an LCException leaves the
                // stored name untouched and keeps this screen open.
                SettingManager.getInstance().updateCorpBasic(0, newName);
                ThreadUtil.runInUIThread(() -> {
                    dismissDialog();
                    AccountManager.getInstance().getAccount().getLoginCorporation().setCorp_name(newName);
                    // The account is saved before the event is posted, so subscribers that read it
                    // see the new name.
                    AccountManager.getInstance().getAccount().save();
                    EventBus.getDefault().post(new UpdateCropInfoEvent());
                    UpdateCorpNameActivity.this.finish();
                });
            } catch (LCException e) {
                e.printStackTrace();
                ThreadUtil.runInUIThread(() -> {
                    dismissDialog();
                    Toast.makeText(UpdateCorpNameActivity.this, "修改企业名称失败！", Toast.LENGTH_SHORT).show();
                });
            }
        });

    }

    /**
     * The null check and reset keep a second call from dismissing a dialog that is already gone.
     */
    private void dismissDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }
}
