/*
 * Collects the phone number for registration and moves on to the SMS code step. The next button
 * checks the number with AccountUtils.validateUserTel and stores it in the host LoginActivity's
 * register info. It then asks LoginManager to send a registration code and swaps in a
 * VerifyCodeFragment for that number on the back stack; the back label pops the stack. The
 * activity's touch callback is registered on view creation and removed on view destruction. Focus
 * and text listeners keep the hint, error label and next button in step with the box's content.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

public class RegisterTelFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept after the first inflation, so returning from the code screen reuses the same widgets
     * and typed number.
     */
    private View view;

    private TextView tv_login_register_tel_tel_hint;//请输入手机号 hint
    private TextView tv_login_register_tel_back;//返回
    private TextView tv_login_register_tel_error_tip;//错误提示
    private EditText et_login_register_tel_tel;
    private Button btn_login_register_tel_next;
    private String registerName;
    /**
     * Buffer for the phone box's screen position, refilled on each touch-down.
     */
    private int[] locations = new int[2];

    /**
     * A touch-down outside the phone box, while a focused view has a window token, clears the
     * box's focus and hides the keyboard. Every other touch is ignored.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //获得当前得到焦点的View
                if (null != getActivity().getCurrentFocus() && null != getActivity().getCurrentFocus().getWindowToken()) {
                    if (et_login_register_tel_tel != null) {
                        et_login_register_tel_tel.getLocationOnScreen(locations);
                        if (!MsgUtils.isTouchInsideView(event.getRawX(), event.getRawY(), et_login_register_tel_tel.getWidth(), et_login_register_tel_tel.getHeight(), locations)) {
                            et_login_register_tel_tel.clearFocus();
                            KeyBoardUtil.closeKeybord(et_login_register_tel_tel, getActivity());
                        }
                    }
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener setup run only the first time. Registration with LoginActivity
        // runs on every view creation and is undone in onDestroyView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_login_register_tel, container, false);
            initViews();
            setLinsteners();
        }
        ((LoginActivity) getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterTelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterTelFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard as the fragment stops, such as when the code screen replaces it.
        KeyBoardUtil.closeKeybord(et_login_register_tel_tel, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((LoginActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    public void initViews() {
        tv_login_register_tel_tel_hint = (TextView) view.findViewById(R.id.tv_login_register_tel_tel_hint);
        tv_login_register_tel_back = (TextView) view.findViewById(R.id.tv_login_register_tel_back);
        tv_login_register_tel_error_tip = (TextView) view.findViewById(R.id.tv_login_register_tel_error_tip);
        et_login_register_tel_tel = (EditText) view.findViewById(R.id.et_login_register_tel_tel);
        btn_login_register_tel_next = (Button) view.findViewById(R.id.btn_login_register_tel_next);
    }

    public void setLinsteners() {
        btn_login_register_tel_next.setOnClickListener(this);
        tv_login_register_tel_back.setOnClickListener(this);
        // The hint shows only after the box loses focus while empty; with focus or with text it
        // stays hidden.
        et_login_register_tel_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_login_register_tel_tel_hint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(et_login_register_tel_tel.getText())) {
                        tv_login_register_tel_tel_hint.setVisibility(View.VISIBLE);
                    } else {
                        tv_login_register_tel_tel_hint.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_login_register_tel_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled while any text is present; the full number check waits for the
                // click. Typing also hides a shown error.
                if (!TextUtils.isEmpty(et_login_register_tel_tel.getText())) {
                    btn_login_register_tel_next.setEnabled(true);
                    tv_login_register_tel_error_tip.setVisibility(View.GONE);
                } else {
                    btn_login_register_tel_next.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_register_tel_next:
                // An invalid number only shows the error label; nothing is stored, sent or
                // navigated.
                if (AccountUtils.validateUserTel(et_login_register_tel_tel.getText().toString())) {
                    tv_login_register_tel_error_tip.setVisibility(View.GONE);
                    ((LoginActivity) getActivity()).getRegstierInfo().setTel(et_login_register_tel_tel.getText().toString());
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // The code request is started asynchronously before the transaction commits,
                    // so the screen changes without waiting for the send to finish.
                    LoginManager.getInstance().sendVerifyCodeAsync(et_login_register_tel_tel.getText().toString(), User.GetVerifyCodeRequest.ESmsVerifyCodeType.TerminalRegister, 600);
                    // The code screen gets the same number and a from type of 1 in its arguments.
                    fragmentTransaction.replace(R.id.fl_login_content, VerifyCodeFragment.newInstance(et_login_register_tel_tel.getText().toString(), 1));
                    // Added to the back stack so that Back returns here with the kept view.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    tv_login_register_tel_error_tip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_login_register_tel_back:
                // Pops the previous entry off the manager this fragment belongs to.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
