/*
 * Login screen fragment that inflates its layout once and keeps that root view across view
 * recreation. It wires a name field, a password field, a login button, an SMS-code link, a
 * help-call text and a config button. onCreate reads the arguments before the first onCreateView,
 * so initViews can prefill the phone number. Login and SMS clicks are passed to the subclass
 * through actionLogin and actionUseSMS. While the view exists, a touch listener registered with
 * the host AbstractLoginActivity clears focus and hides the keyboard when a press lands outside
 * both fields.
 */
package com.evrerel.ercs.biz.login.fragment;

import android.os.Bundle;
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
import com.evrerel.ercs.biz.login.activity.LoginConfigActivity;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Login Fragment
 */
public abstract class AbstractLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * UI Top。
     */
    private EditText et_login_name; // 登陆手机号
    private TextView tv_login_verify_code; // 验证码登录
    private TextView tv_login_register;
    private Button btConfig;
    /**
     * Set from the LOGINNUMBER argument in onCreate; when non-empty, initViews puts it into the
     * name field.
     */
    private String loginNumber;

    /**
     * UI Middle。
     */
    private EditText et_login_psw; // 密码
    private Button btn_login_login; // 登陆
    /**
     * Cached root view. onCreateView inflates and wires views only while this is null, so a reused
     * fragment keeps its text and listeners; getRootView returns it, or null before the first
     * inflation.
     */
    private View view;

    /**
     * UI Bottom。
     */
    private TextView helpCall; // 求助

    /**
     * Read only inside initViews, so setConfigVisibile must be called before the first
     * onCreateView for the change to reach the button.
     */
    private boolean configVisibile = true;

    public static final String FROM = "from";

    public static final String LOGINNUMBER = "loginNumber";

    public static final int FROM_XMPP_LOGIN_FAIL = 1;

    public static final int FROM_NORMAL = 0;

    /**
     * bundle.getInt returns 0 for a missing key, which equals FROM_NORMAL, so a bundle without
     * FROM keeps the default.
     */
    private int from_type = FROM_NORMAL;

    /**
     * Both flags are recomputed on every ACTION_DOWN handled by mTouchListener.
     */
    private boolean isTouchName = false;
    private boolean isTouchPsw = false;
    private static final String TAG = "AbstractLoginFragment";

    public AbstractLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MyLogger.getLogger(TAG).e("Anderson onCreateView, view=" + view);
        // A second onCreateView after onDestroyView reuses the cached view, so initViews and
        // setLinsteners run only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_login, container, false);
            initViews();
            setLinsteners();
        }
        ((AbstractLoginActivity)getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    /**
     * Has an empty body here, but initViews still calls it: with INVISIBLE when no login number
     * was passed, and with VISIBLE otherwise.
     */
    @Deprecated
    public void setInputLayoutVisibility(int visibility){
    }

    @Override
    public void onDestroyView() {
        ((AbstractLoginActivity)getActivity()).unRegisterMyTouchListener(mTouchListener);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            from_type = bundle.getInt(FROM);
            loginNumber = bundle.getString(LOGINNUMBER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard for both input fields whenever the fragment stops.
        KeyBoardUtil.closeKeybord(et_login_name, getActivity());
        KeyBoardUtil.closeKeybord(et_login_psw, getActivity());
    }

    public void initViews() {
        tv_login_verify_code = (TextView) view
                .findViewById(R.id.tv_login_verify_code);
        tv_login_register = (TextView) view.findViewById(R.id.tv_login_register);
        et_login_name = (EditText) view.findViewById(R.id.et_login_name);
        et_login_psw = (EditText) view.findViewById(R.id.et_login_psw);
        // This runs before setLinsteners adds the text watchers, so prefilling does not update the
        // login button's enabled state.
        if (!TextUtils.isEmpty(loginNumber)) {
            et_login_name.setText(loginNumber);
        }
        btn_login_login = (Button) view.findViewById(R.id.btn_login_login);
        helpCall = (TextView) view.findViewById(R.id.tv_login_help_call);
        btConfig = (Button) view.findViewById(R.id.btn_config);
        // INVISIBLE, rather than GONE, keeps the button's space in the layout.
        btConfig.setVisibility(configVisibile ? View.VISIBLE : View.INVISIBLE);

        if (TextUtils.isEmpty(loginNumber)){
            setInputLayoutVisibility(View.INVISIBLE);
        }else {
            setInputLayoutVisibility(View.VISIBLE);
        }
    }

    public void setConfigVisibile(boolean visibile) {
        this.configVisibile = visibile;
    }

    /**
     * 为View设置Linsteners。
     */
    public void setLinsteners() {
        btn_login_login.setOnClickListener(this);
        tv_login_verify_code.setOnClickListener(this);
        tv_login_register.setOnClickListener(this);

        // Both focus listeners are empty and have no effect.
        et_login_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
            }
        });

        et_login_psw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
            }
        });

        et_login_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button is enabled only when both fields are non-empty. For example, a
                // typed number with an empty password disables it. The password watcher repeats
                // this check, so editing either field keeps the button's state correct.
                if (TextUtils.isEmpty(et_login_name.getText()) || TextUtils.isEmpty(et_login_psw.getText())) {
                    btn_login_login.setEnabled(false);
                } else {
                    btn_login_login.setEnabled(true);
                }
            }
        });

        et_login_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_login_name.getText()) || TextUtils.isEmpty(et_login_psw.getText())) {
                    btn_login_login.setEnabled(false);
                } else {
                    btn_login_login.setEnabled(true);
                }
            }
        });
        helpCall.setOnClickListener(this);
        // Opens LoginConfigActivity from the host activity.
        btConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginConfigActivity.showActivity(getActivity());
            }
        });
    }

    /**
     * Invoked by the host activity for each touch. On a press outside both input fields it drops
     * focus and hides the keyboard.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Acts only when some view holds focus and is attached to a window, which is when
                // a keyboard can be showing.
                if (getActivity().getCurrentFocus() != null
                        && getActivity().getCurrentFocus().getWindowToken() != null) {

                    // The fields are still null if the view has never been inflated.
                    if (et_login_name == null || et_login_psw == null) return;
                    // One array is reused for both fields. Each getLocationOnScreen call
                    // overwrites it before its hit test.
                    int[] location = new int[2];


                    float t_x = ev.getRawX();
                    float t_y = ev.getRawY();

                    et_login_name.getLocationOnScreen(location);
                    isTouchName = ViewUtil.isTouchInsideView(t_x, t_y, et_login_name.getWidth(), et_login_name.getHeight(), location);

                    et_login_psw.getLocationOnScreen(location);
                    isTouchPsw = ViewUtil.isTouchInsideView(t_x, t_y, et_login_psw.getWidth(), et_login_psw.getHeight(), location);

                    // 点击输入框以外区域时收起键盘
                    if (!isTouchName && !isTouchPsw) {
                        et_login_psw.clearFocus();
                        et_login_name.clearFocus();
                        // Closing through et_login_name is enough to hide the keyboard, whichever
                        // field had focus.
                        KeyBoardUtil.closeKeybord(et_login_name, getActivity());
                    }
                } //end if
            } //end if
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches on view id. The login, SMS-code and help-call views are handled here, while
        // the config button has its own listener.
        int id = v.getId();
        if (id == R.id.btn_login_login) {
            MobclickAgent.onEvent(getActivity(), "LoginFragmentLogin");
            // Passes the raw field text without trimming. This method does not check for empty
            // input; it relies on the button being disabled.
            String name = et_login_name.getText().toString();
            String psw = et_login_psw.getText().toString();
            actionLogin(name, psw);
        } else if (id == R.id.tv_login_verify_code) {
            MobclickAgent.onEvent(getActivity(), "LoginFragmentVerifyCode");
            String name = et_login_name.getText().toString();
            // Only the name is passed, and it may be empty.
            actionUseSMS(name);
        } else if (id == R.id.tv_login_help_call) {
            // Dials whatever text the help label currently shows.
            CallUtils.doCall(getActivity(), helpCall.getText().toString());
        }
    }

    public abstract void actionLogin(String phoneNum, String pwd);

    public abstract void actionUseSMS(String phoneNum);

    public View getRootView() {
        return view;
    }
}
