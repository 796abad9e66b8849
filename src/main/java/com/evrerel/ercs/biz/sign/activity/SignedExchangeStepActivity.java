/*
 * Confirms a single credit-for-phone-fee exchange. showActivity passes the fee and credit as
 * string extras, and initDatas shows them as the rule text. The user picks the current phone or
 * types another number. Tapping charge disables the button and calls ActivityManager.exchange. The
 * SCORES_EXCHANGE event re-enables the button and shows success or the server's message.
 */
package com.evrerel.ercs.biz.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.sign.R;
import com.evrerel.ercs.biz.sign.base.BaseEventActivity;
import com.evrerel.ercs.biz.sign.base.NewBaseActivity;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.biz.sign.manager.ActivityManager;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 积分兑换
 *
 */
public class SignedExchangeStepActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * Extra keys shared by showActivity, which writes the values, and initDatas, which reads them.
     */
    private static String EXCHANGE_FEE = "exchange_fee";
    private static String EXCHANGE_CREDIT = "exchange_credit";

    private TextView tv_rule;

    private TextView tv_charge;

    private RadioButton rb_curr_phone;

    private RadioButton rb_other_phone;

    private EditText et_other_phone;

    /**
     * Kept as the raw extra string. It is parsed to int only when charge is tapped, so a
     * non-numeric value throws NumberFormatException there.
     */
    private String mCredit;


    public static void showActivity(Context mContext, String fee, String credit) {
        Intent intent = new Intent(mContext, SignedExchangeStepActivity.class);
        intent.putExtra(EXCHANGE_FEE, fee);
        intent.putExtra(EXCHANGE_CREDIT, credit);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singed_exchange_step);
        // initView must run first, because initDatas writes to tv_rule, which initView looks up.
        initView();
        initDatas();
    }

    @Override
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof SigninEvent) {
            SigninEvent event = (SigninEvent) iEventType;

            if (SigninEvent.EventType.SCORES_EXCHANGE == event.getEvent()) {
                // The button is re-enabled on success and on failure, undoing the disable done
                // when charge was tapped. On failure the message is shown as a String.
                findViewById(R.id.tv_charge).setEnabled(true);
                if (event.getEventResult() == 0) {
                    Toast.makeText(this, R.string.scores_exchange_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, (String) event.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    private void initDatas() {

        String fee = getIntent().getStringExtra(EXCHANGE_FEE);
        mCredit = getIntent().getStringExtra(EXCHANGE_CREDIT);

        // For example, credit "50" and fee "5" give "50积分兑换5元话费". A missing extra appears as
        // "null".
        tv_rule.setText(mCredit + "积分兑换" + fee + "元话费");

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("充值");
        tvLeftText.setText("");
        tvRight.setVisibility(View.INVISIBLE);
        tvRight.setEnabled(false);

        tv_rule = (TextView) findViewById(R.id.tv_rule);
        rb_curr_phone = (RadioButton) findViewById(R.id.rb_curr_phone);
        rb_other_phone = (RadioButton) findViewById(R.id.rb_other_phone);
        et_other_phone = (EditText) findViewById(R.id.et_other_phone);
        // The current phone is selected by default, so the other-number field starts hidden.
        rb_curr_phone.setChecked(true);
        et_other_phone.setVisibility(View.INVISIBLE);

        rb_curr_phone.setOnClickListener(this);
        rb_other_phone.setOnClickListener(this);

        // The charge button background is built from the two static resource ids in
        // NewBaseActivity. It shows the pressed image while pressed and the normal image
        // otherwise.
        Drawable drawableNormal = getResources().getDrawable(NewBaseActivity.resId);
        Drawable drawablePressed = getResources().getDrawable(NewBaseActivity.pressResId);
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        d.addState(new int[]{-android.R.attr.state_pressed}, drawableNormal);

        findViewById(R.id.tv_charge).setBackgroundDrawable(d);
        findViewById(R.id.tv_charge).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The two radio buttons are kept mutually exclusive by hand. Each click checks one,
        // unchecks the other and shows or hides the number field.
        if (i == R.id.rb_curr_phone) {
            rb_curr_phone.setChecked(true);
            rb_other_phone.setChecked(false);
            et_other_phone.setVisibility(View.INVISIBLE);
        } else if (i == R.id.rb_other_phone) {
            rb_curr_phone.setChecked(false);
            rb_other_phone.setChecked(true);
            et_other_phone.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_charge) {
            // An other number is taken as typed, even if empty. Otherwise the phone comes from
            // IMain, falling back to the LOGIN_PHONE preference and then to "".
            String phone = "";
            if (rb_other_phone.isChecked()) {
                phone = et_other_phone.getText().toString();
            } else {
                phone = MediatorHelper.getModuleApi(IMain.class).getPhone();

                if (TextUtils.isEmpty(phone)) {

                    phone = MediatorHelper.getModuleApi(IMain.class).getPerfer()
                        .getString("LOGIN_PHONE", "");
                }
            }
            // Disabled until the SCORES_EXCHANGE event arrives, so repeated taps cannot send
            // duplicate exchange requests.
            findViewById(R.id.tv_charge).setEnabled(false);
            ActivityManager.getInstance().exchange(Integer.parseInt(mCredit), phone);
        }
    }

}
