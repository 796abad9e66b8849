/*
 * Lets the user type an invite code, or just view one, and returns it to the caller through
 * startActivityForResult. showActivity puts the current code and a read-only flag into the intent,
 * and onCreate reads both back to fill and lock the field. Confirm returns the trimmed text as
 * RESULT_OK. The navigation button finishes without setting a result, so the caller sees the
 * default canceled result and keeps its old code.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;

/**
 * Takes the invite code for a new team. Confirming hands it back as the "invite_code" extra of
 * request 1100; back leaves the code as it was.
 */
public class InviteCodeActivity extends BaseActivity {

    private static final String EXTRA_CODE = "invite_code";
    private static final String EXTRA_SHOW_ONLY = "show_only";

    private EditText et_invite_code;

    /**
     * @param code     the code given so far, shown for editing (may be null)
     * @param showOnly show the code without letting it be changed
     */
    public static void showActivity(Activity activity, String code, boolean showOnly) {
        Intent intent = new Intent(activity, InviteCodeActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_SHOW_ONLY, showOnly);
        // The caller's onActivityResult must match request code 1100 to pick up the returned code.
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        setTitle(R.string.invite_code);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_invite_code = (EditText) findViewById(R.id.et_invite_code);
        // A missing extra gives null here, which leaves the field empty.
        et_invite_code.setText(getIntent().getStringExtra(EXTRA_CODE));
        View confirm = findViewById(R.id.btn_invite_code_confirm);
        // In read-only mode the confirm button still gets its listener below, but it is gone, so
        // no result can be sent.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_ONLY, false)) {
            et_invite_code.setEnabled(false);
            confirm.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped, so " ab12 " comes back as "ab12". An empty field
                // returns "", never null.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, et_invite_code.getText().toString().trim()));
                finish();
            }
        });
    }
}
