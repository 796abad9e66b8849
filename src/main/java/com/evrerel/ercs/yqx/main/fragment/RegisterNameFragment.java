/*
 * Collects the user's name as the first registration step and passes it on to the phone-number
 * step. The root view is inflated and wired once, then kept in a field, so returning from the back
 * stack reuses the same view and its typed text. The hosting LoginActivity forwards touch events
 * to this fragment's listener between onCreateView and onDestroyView, which is how a tap outside
 * the name field hides the keyboard. On Next, a valid name goes into a new RegstierInfo stored on
 * the activity, and RegisterTelFragment is pushed in its place.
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

import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.biz.login.bean.RegstierInfo;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

public class RegisterNameFragment extends Fragment implements View.OnClickListener{

    /**
     * Cached root view, kept for the life of the fragment instance, which the back stack retains
     * while a later step is shown.
     */
    private View view;

    private TextView tv_login_register_name_name_hint;
    private EditText et_login_register_name_name;
    private Button btn_login_register_name_next;
    private TextView tv_login_register_name_error_tip;
    private TextView tv_login_register_name_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and binding only on first creation keeps the entered name and the already
        // attached listeners when the fragment comes back from the back stack.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_login_register_name, container, false);
            initViews();
            setLinsteners();
        }

        ((LoginActivity) this.getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause must use the same page name, so
        // analytics can pair them into one visit.
        MobclickAgent.onPageStart("RegisterNameFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterNameFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard once the fragment is no longer visible, for example after Next
        // has replaced it with the phone step.
        KeyBoardUtil.closeKeybord(et_login_register_name_name, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.onDestroy();
        ((LoginActivity) this.getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    public void initViews(){
        tv_login_register_name_name_hint = (TextView)view.findViewById(R.id.tv_login_register_name_name_hint);
        tv_login_register_name_back = (TextView)view.findViewById(R.id.tv_login_register_name_back);
        tv_login_register_name_error_tip = (TextView)view.findViewById(R.id.tv_login_register_name_error_tip);
        et_login_register_name_name = (EditText)view.findViewById(R.id.et_login_register_name_name);
        btn_login_register_name_next = (Button)view.findViewById(R.id.btn_login_register_name_next);
    }

    public void setLinsteners(){
        btn_login_register_name_next.setOnClickListener(this);
        tv_login_register_name_back.setOnClickListener(this);

        // The hint label acts as a placeholder: it is hidden while the field has focus and shown
        // again on blur only if the field is still empty.
        et_login_register_name_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if(isFocus){
                    tv_login_register_name_name_hint.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(et_login_register_name_name.getText())) {
                        tv_login_register_name_name_hint.setVisibility(View.VISIBLE);
                    }else{
                        tv_login_register_name_name_hint.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_login_register_name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only while the field holds at least one character, and any edit
                // clears an earlier validation error.
                if ((!TextUtils.isEmpty(et_login_register_name_name.getText()))) {
                    btn_login_register_name_next.setEnabled(true);
                    tv_login_register_name_error_tip.setVisibility(View.GONE);
                } else {
                    btn_login_register_name_next.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_register_name_next:
                // Only names that AccountUtils.validateUserName accepts go forward; any other name
                // shows the error tip and stays on this step.
                if(AccountUtils.validateUserName(et_login_register_name_name.getText().toString())) {
                    tv_login_register_name_error_tip.setVisibility(View.GONE);
                    // A fresh RegstierInfo replaces whatever the activity held before, so this
                    // step starts the registration data and later steps add to the same object.
                    RegstierInfo regstierInfo = new RegstierInfo();
                    regstierInfo.setName(et_login_register_name_name.getText().toString());
                    ((LoginActivity)this.getActivity()).setRegstierInfo(regstierInfo);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.fl_login_content, new RegisterTelFragment());
                    // Adding to the back stack lets the phone step's back action return here with
                    // the cached view.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }else{
                    tv_login_register_name_error_tip.setText("姓名含有非法字符");
                    tv_login_register_name_error_tip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_login_register_name_back:
                // Back pops the back stack, returning to the fragment that was shown before this
                // one.
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Reused buffer for the field's on-screen x and y, so no array is allocated for each touch.
     */
    private int[] locations = new int[2];

    /**
     * Acts only on ACTION_DOWN while some view in the activity has focus and a window token. If
     * MsgUtils.isTouchInsideView reports the touch as outside the name field's screen rectangle,
     * it clears the field's focus, which lets the focus listener restore the hint, and then hides
     * the keyboard.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            // 处理手势事件
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && RegisterNameFragment.this.getActivity().getCurrentFocus() != null
                    && RegisterNameFragment.this.getActivity().getCurrentFocus().getWindowToken() != null) {
                if (et_login_register_name_name != null) {
                    et_login_register_name_name.getLocationOnScreen(locations);
                    boolean isHideInput = MsgUtils.isTouchInsideView(event.getRawX(),event.getRawY(),
                            et_login_register_name_name.getWidth(), et_login_register_name_name.getHeight(), locations);
                    if (!isHideInput) {
                        et_login_register_name_name.clearFocus();
                        KeyBoardUtil.closeKeybord(et_login_register_name_name, getActivity());
                    }
                }
            }
        }
    };
}
