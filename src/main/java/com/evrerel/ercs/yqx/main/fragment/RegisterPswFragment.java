/*
 * Sets the account password as a later registration step, then sends the user to a team or
 * corporation step. A valid password shows a loading dialog and posts a delayed Handler message
 * that calls RegisterManager. The result comes back as a RegisterPswEvent through EventBus in
 * onEventMainThread; on success it requests the corporation list, and the resulting GetCorpEvent
 * decides which fragment replaces this one. The skip link requests the corporation list directly
 * and reaches the same routing. The EventBus subscription and the activity touch listener both
 * last from onCreateView to onDestroyView, and the fragment reads and updates the RegstierInfo
 * held by LoginActivity.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.AccountUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.GetCorpEvent;
import com.evrerel.ercs.yqx.app.event.main.RegisterPswEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.RegisterManager;
import com.evrerel.ercs.yqx.main.utils.AsteriskPasswordTransformationMethod;
import com.evrerel.ercs.yqx.main.view.CheckableImageView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;

public class RegisterPswFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = "RegisterPswFragment";

    private View view;

    /**
     * One loading dialog slot shared by every request; each new request overwrites it, and the
     * event handler dismisses whichever dialog is current.
     */
    private Dialog loginDialog;

    private TextView tv_login_register_psw_psw_hint;
    private TextView tv_login_register_psw_jump;
    private EditText et_login_register_psw_psw;
    private Button btn_login_register_psw_confirm;
    private CheckableImageView cb_login_register_psw_status;
    private RelativeLayout rl_login_register_psw_status ;
    private TextView tv_login_register_psw_temp_tip;
    private TextView tv_login_register_psw_error_tip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and binding only once keeps the typed password and the attached listeners
        // across returns from the back stack.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_login_register_psw, container, false);
            initViews();
            setLinsteners();
        }
        // Registered each time the view is created and unregistered in onDestroyView, so this
        // fragment receives events only while its view exists.
        EventBus.getDefault().register(this);
        ((LoginActivity) this.getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyBoardUtil.closeKeybord(et_login_register_psw_psw, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterPasswordFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterPasswordFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ((LoginActivity) this.getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    public void initViews(){
        tv_login_register_psw_psw_hint = (TextView)view.findViewById(R.id.tv_login_register_psw_psw_hint);
        tv_login_register_psw_jump = (TextView)view.findViewById(R.id.tv_login_register_psw_jump);

        tv_login_register_psw_error_tip = (TextView)view.findViewById(R.id.tv_login_register_psw_error_tip);
        tv_login_register_psw_temp_tip = (TextView)view.findViewById(R.id.tv_login_register_psw_temp_tip);
        et_login_register_psw_psw = (EditText)view.findViewById(R.id.et_login_register_psw_psw);
        btn_login_register_psw_confirm = (Button)view.findViewById(R.id.btn_login_register_psw_confirm);
        cb_login_register_psw_status = (CheckableImageView)view.findViewById(R.id.cb_login_register_psw_status);
        rl_login_register_psw_status = (RelativeLayout)view.findViewById(R.id.rl_login_register_psw_status);

        // The field starts masked with asterisks. The visibility toggle below switches it to the
        // platform's standard password masking or to plain text.
        et_login_register_psw_psw.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Requires the activity's RegstierInfo to be non-null and already hold the phone number
        // from earlier steps, or this line fails.
        tv_login_register_psw_temp_tip.setText("手机号："+((LoginActivity)this.getActivity()).getRegstierInfo().getTel());
    }

    public void setLinsteners(){
        btn_login_register_psw_confirm.setOnClickListener(this);
        tv_login_register_psw_jump.setOnClickListener(this);
        et_login_register_psw_psw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    tv_login_register_psw_psw_hint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(et_login_register_psw_psw.getText())) {
                        tv_login_register_psw_psw_hint.setVisibility(View.VISIBLE);
                    } else {
                        tv_login_register_psw_psw_hint.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_login_register_psw_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only while the field is non-empty, and any edit hides an
                // earlier error.
                if ((!TextUtils.isEmpty(et_login_register_psw_psw.getText()))) {
                    btn_login_register_psw_confirm.setEnabled(true);
                    tv_login_register_psw_error_tip.setVisibility(View.GONE);
                } else {
                    btn_login_register_psw_confirm.setEnabled(false);
                }
            }
        });
        // Tapping the status row flips the check state. Checked shows the password in plain text,
        // unchecked masks it again, and both branches move the cursor to the end so typing
        // continues after the last character.
        rl_login_register_psw_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb_login_register_psw_status.isChecked()){
                    cb_login_register_psw_status.setChecked(false);
                    et_login_register_psw_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable etable = et_login_register_psw_psw.getText();
                    Selection.setSelection(etable, etable.length());
                }else{
                    cb_login_register_psw_status.setChecked(true);
                    et_login_register_psw_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable etable = et_login_register_psw_psw.getText();
                    Selection.setSelection(etable, etable.length());
                }
            }
        });
    }

    /**
     * Created on the main thread, so its messages run there. Message 1 registers the password from
     * the "psw" extra. Message 2 requests corporations matching the "json" contacts, using the
     * phone number stored in RegstierInfo.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    RegisterManager.getInstance().registerPsw(msg.getData().getString("psw"));
                    break;
                case 2:
                   AccountManager.getInstance().getCorplistByContacts(msg.getData().getString("json"),
                            ((LoginActivity) getActivity()).getRegstierInfo().getTel());
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_register_psw_confirm:
                // Passwords rejected by validateUserPsw3 show the error tip and start no request.
                if(AccountUtils.validateUserPsw3(et_login_register_psw_psw.getText().toString())){
                    loginDialog = DialogFactory.getLoadingDialog(this.getActivity(), "正在设置密码…");
                    loginDialog.show();

                    tv_login_register_psw_error_tip.setVisibility(View.GONE);
                    // The message fires two seconds later, so the password is already stored on
                    // RegstierInfo below before registration starts. The password in the message
                    // itself is the text as it was at the tap.
                    notifyHandlerToRegisterPassword();
                    ((LoginActivity)this.getActivity()).getRegstierInfo().setPsw(et_login_register_psw_psw.getText().toString());
                }else{
                    tv_login_register_psw_error_tip.setVisibility(View.VISIBLE);
                    tv_login_register_psw_error_tip.setText("密码不合法，请重新输入");
                }
                break;
            case R.id.tv_login_register_psw_jump:
                // Skipping records an analytics event and goes straight to the corporation
                // request, whose GetCorpEvent is routed the same way as after a successful
                // registration.
                MobclickAgent.onEvent(getActivity(),"JumpSetUpPassword");
                loginDialog = DialogFactory.getLoadingDialog(this.getActivity(), "正在获取相关企业…");
                loginDialog.show();
                LoginManager.getInstance().getCorporationListAsync();
                break;
        }
    }

    /**
     * Copies the current text into the message bundle, so edits made during the 2000 ms delay do
     * not change the password sent.
     */
    private void notifyHandlerToRegisterPassword(){
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("psw", et_login_register_psw_psw.getText().toString());
        message.setData(bundle);
        handler.sendMessageDelayed(message, 2000);
    }

    /**
     * Any exception while reading the contacts shows a permission toast and posts no message, so
     * no corporation lookup is made.
     */
    private void notifyHandlerToGetCorpList(){
        try {
            //获取通讯录
            String json = AccountManager.getInstance().getPhoneContacts();

            Message message = handler.obtainMessage();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("json", json);
            message.setData(bundle);
            handler.sendMessageDelayed(message, 2000);
        }catch (Exception e){
            Toast.makeText(getActivity(), "获取访问通讯录权限失败，请检查权限设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread by EventBus naming convention. Each event first dismisses the
     * current loading dialog, because every path here either replaces the screen or starts a new
     * request with a new dialog.
     */
    public void onEventMainThread(IEventType event){
        if(event instanceof RegisterPswEvent){
            loginDialog.dismiss();
            RegisterPswEvent e = (RegisterPswEvent)event;
            // A response type of 0 continues to the corporation request; any other type shows the
            // server's response message in the error tip and stays on this step.
            if(e.getResponse_type() == 0){
                loginDialog = DialogFactory.getLoadingDialog(this.getActivity(), "正在获取相关企业…");
                loginDialog.show();
                LoginManager.getInstance().getCorporationListAsync();
            }else{
                tv_login_register_psw_error_tip.setVisibility(View.VISIBLE);
                tv_login_register_psw_error_tip.setText(e.getResponse_msg());
            }
        }else if(event instanceof GetCorpEvent){
            GetCorpEvent e = (GetCorpEvent)event;
            loginDialog.dismiss();
            if(e.getResponse_type() == 0){
                try {
                    // The response message is parsed as a JSON array. For example, "[{...}]" has
                    // length 1 and opens RegisterTeamMultiFragment with the raw string. "[]",
                    // unparsable text and a non-zero response type all open RegisterTeamFragment
                    // instead.
                    JSONArray jsonArray = new JSONArray(e.getResponse_msg());
                    if(jsonArray.length() != 0){
                        MyLogger.getLogger(TAG).e("GetCorpEvent RegisterPswFragment replace fl_login_content,RegisterTeamMultiFragment");
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        transaction.replace(R.id.fl_login_content, RegisterTeamMultiFragment.newInstance(e.getResponse_msg()));
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }else{

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        transaction.replace(R.id.fl_login_content, new RegisterTeamFragment());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }catch (Exception error){
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.fl_login_content, new RegisterTeamFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }else{
                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.fl_login_content, new RegisterTeamFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }


    /**
     * Reused buffer for the password field's screen position, filled on each qualifying touch.
     */
    private int[] locations = new int[2];

    /**
     * Same rule as the name step: on ACTION_DOWN with a focused view, a touch that
     * MsgUtils.isTouchInsideView reports as outside the password field clears its focus and hides
     * the keyboard.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            // 处理手势事件
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && RegisterPswFragment.this.getActivity().getCurrentFocus() != null
                    && RegisterPswFragment.this.getActivity().getCurrentFocus().getWindowToken() != null) {
                if (et_login_register_psw_psw != null) {
                    et_login_register_psw_psw.getLocationOnScreen(locations);
                    boolean isHideInput = MsgUtils.isTouchInsideView(event.getRawX(), event.getRawY(),
                            et_login_register_psw_psw.getWidth(), et_login_register_psw_psw.getHeight(), locations);
                    if (!isHideInput) {
                        et_login_register_psw_psw.clearFocus();
                        KeyBoardUtil.closeKeybord(et_login_register_psw_psw, getActivity());
                    }
                }
            }
        }
    };
}
