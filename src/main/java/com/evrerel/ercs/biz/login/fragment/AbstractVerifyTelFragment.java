/*
 * Runs the phone-number step of a login flow inside an AbstractLoginActivity. The inflated view is
 * kept in a field, so it is inflated and wired only once, while the touch listener is registered
 * with the activity on every onCreateView and removed in onDestroyView. A "tel" argument can
 * prefill the number. Typing keeps the next button enabled only while the field has text. The next
 * button passes the typed number to the subclass through onNextGetSMS, and setErrorTip shows
 * failures. An SMS content observer is registered during wiring and unregistered in onDetach.
 */
package com.evrerel.ercs.biz.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.PhoneUtils;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class AbstractVerifyTelFragment extends Fragment implements View.OnClickListener {

    private Button btn_login_verify_tel_next;
    private EditText et_login_verify_tel_tel;
    private TextView tv_login_verify_tel_error_tip;
    private View login_verify_tel_back;
    private View view;
    private String tel;

    /**
     * Reused buffer for the field's on-screen x and y, filled by getLocationOnScreen on each press
     * so no array is allocated per event.
     */
    private int locations[] = new int[2];
    
    /**
     * The activity calls this for touches it receives while it is registered. It only reacts to a
     * press start, and only if some view has focus and a window token. A press outside the phone
     * field clears its focus and hides the keyboard; a press inside leaves the keyboard open.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null && et_login_verify_tel_tel != null) {
                    et_login_verify_tel_tel.getLocationOnScreen(locations);
                    // Raw coordinates are used because locations holds screen coordinates, not
                    // coordinates relative to the window.
                    if (!ViewUtil.isTouchInsideView(event.getRawX(), event.getRawY(), et_login_verify_tel_tel.getWidth(),
                            et_login_verify_tel_tel.getHeight(), locations)) {
                        et_login_verify_tel_tel.clearFocus();
                        KeyBoardUtil.closeKeybord(et_login_verify_tel_tel, getActivity());
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the earlier view means a return from the back stack does not inflate again and
        // does not register a second SMS observer. Only the touch listener is registered again,
        // because onDestroyView removed it.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_login_verify_tel, container, false);
            // 初始化控件
            initViews();
            // 设置监听
            setLinsteners();
        }
        ((AbstractLoginActivity) getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews calls equals on tel, so the arguments must carry a "tel" string before the
        // view is created.
        tel = getArguments().getString("tel");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VerifyTelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VerifyTelFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard each time the fragment stops, so it does not stay over the next
        // screen.
        KeyBoardUtil.closeKeybord(et_login_verify_tel_tel, getActivity());
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so the activity holds the listener only
        // while this view exists.
        super.onDestroyView();
        ((AbstractLoginActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    public void initViews() {
        login_verify_tel_back = view.findViewById(R.id.login_verify_tel_back);

        tv_login_verify_tel_error_tip = (TextView) view.findViewById(R.id.tv_login_verify_tel_error_tip);
        et_login_verify_tel_tel = (EditText) view.findViewById(R.id.et_login_verify_tel_tel);
        btn_login_verify_tel_next = (Button) view.findViewById(R.id.btn_login_verify_tel_next);
        // A non-empty number is shown and next is enabled at once. This has to be done here
        // because setText runs before the TextWatcher is added and so fires no text-change
        // callback.
        if (!tel.equals("")) {
            et_login_verify_tel_tel.setText(tel);
            btn_login_verify_tel_next.setEnabled(true);
        }
    }

    public void setLinsteners() {
        btn_login_verify_tel_next.setOnClickListener(this);
        login_verify_tel_back.setOnClickListener(this);
        //手机号焦点变化监听
        et_login_verify_tel_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean isFocus) {
            }
        });
        //手机号码变化监听
        et_login_verify_tel_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field enables next and hides any earlier error tip. Clearing the
                // field disables next but leaves a visible tip as it is.
                if (!TextUtils.isEmpty(et_login_verify_tel_tel.getText())) {
                    btn_login_verify_tel_next.setEnabled(true);
                    tv_login_verify_tel_error_tip.setVisibility(View.GONE);
                } else {
                    btn_login_verify_tel_next.setEnabled(false);
                }
            }
        });

        mParent = getActivity();
        // new Handler() binds to the looper of the thread running onCreateView, the main thread,
        // so onChange runs where views may be changed. The observer watches the SMS URI and its
        // descendants.
        observer = new SmsObserver(getContext(), new Handler());
        mParent.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, observer);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both fields are nulled afterwards, so a second detach unregisters nothing.
        if( mParent != null && observer != null ) {
            mParent.getContentResolver().unregisterContentObserver(observer);
        }
        mParent = null;
        observer = null;
    }

    protected void setErrorTip(final String error) {
        // Posted to the UI thread so subclasses may call this from any thread.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                tv_login_verify_tel_error_tip.setText(error);
                tv_login_verify_tel_error_tip.setVisibility(View.VISIBLE);
            }
        });
    }

    Activity mParent = null;
    SmsObserver observer = null; //短信监听类

    @Override
    public void onClick(View v) {
        // Next copies the current field text into tel before calling the subclass. Back pops the
        // fragment manager's back stack and does not finish the activity.
        int id = v.getId();
        if (id == R.id.btn_login_verify_tel_next) {
            tel = et_login_verify_tel_tel.getText().toString();
            onNextGetSMS(tel);
        } else if (id == R.id.login_verify_tel_back) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Subclass hook, called on the UI thread with the field text exactly as typed. No format check
     * is done here.
     */
    public abstract void onNextGetSMS(String tel);

    /*
     * 监听短信类
     */
    class SmsObserver extends ContentObserver {

        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Runs on each change under the SMS URI. The field text is replaced only when
            // PhoneUtils returns a non-null code.
            String verify_code = PhoneUtils.getVerifyCodeFromSms(getActivity());
            if (verify_code != null) {
                et_login_verify_tel_tel.setText(verify_code);
            }
        }
    }
}
