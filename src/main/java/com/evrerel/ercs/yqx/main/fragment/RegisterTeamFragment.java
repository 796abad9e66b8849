/*
 * Lets the user name a new team (company) and submit it with an optional invite code, then reacts
 * to the server's answer. A click on the create button shows a loading dialog and hands the name
 * and invite_code to RegisterManager. The result arrives later as a CreateResponseEvent on the
 * EventBus. That event closes the dialog and either starts login into the returned corporation id
 * or shows the message under the field. The invite code comes back from InviteCodeActivity through
 * onActivityResult. The EventBus subscription and the host LoginActivity's touch callback are set
 * up in onCreateView and removed in onDestroyView, so the two places must stay paired.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.activity.InviteCodeActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.RegisterManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class RegisterTeamFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept after that. onCreateView only builds and wires it while it is null,
     * so a back-stack return reuses the same widgets, typed name and listeners.
     */
    private View view;

    private TextView tv_login_register_team_name_hint;
    private TextView tv_login_register_team_error_tip;//错误提示
    private TextView invite_code_tv;
    private EditText et_login_register_team_name;
    private Button btn_login_register_team_create;
    /**
     * Stays null until InviteCodeActivity returns a non-empty code. It is passed unchanged both to
     * InviteCodeActivity, as the current value, and to createNewTeam.
     */
    private String invite_code;

    /**
     * Reused buffer for the name box's on-screen x and y, which getLocationOnScreen refills on
     * each touch-down.
     */
    private int[] locations = new int[2];

    /**
     * Holds the loading dialog from the latest create click, so the response handler can dismiss
     * it; each new click replaces the reference.
     */
    private Dialog registerTeamDialog;

    /**
     * LoginActivity feeds screen touches here. On a touch-down outside the name box, while some
     * view holds focus with a window token, it drops the box's focus and hides the keyboard, so
     * tapping elsewhere ends typing. A touch inside the box, any other action, or no focused view
     * changes nothing.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //获得当前得到焦点的View
                if (null != getActivity().getCurrentFocus() && null != getActivity().getCurrentFocus().getWindowToken()) {
                    if (et_login_register_team_name != null) {
                        et_login_register_team_name.getLocationOnScreen(locations);
                        if (!MsgUtils.isTouchInsideView(event.getRawX(), event.getRawY(), et_login_register_team_name.getWidth(), et_login_register_team_name.getHeight(), locations)) {
                            et_login_register_team_name.clearFocus();
                            KeyBoardUtil.closeKeybord(et_login_register_team_name, getActivity());
                        }
                    }
                }
            }
        }
    };

    public RegisterTeamFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views. Later calls return the kept view, so
        // its state survives popping back to this screen.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_login_register_team, container, false);
            findViews();
            initDatas();
            initViews();
            setLinsteners();
        }
        // Subscribes on every view creation. onDestroyView unregisters again, so a second register
        // without that call in between would not be balanced.
        EventBus.getDefault().register(this);
        ((LoginActivity) getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for analytics; it pairs with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("RegisterTeamFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterTeamFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the fragment leaves the screen, for example when another entry
        // covers it.
        KeyBoardUtil.closeKeybord(et_login_register_team_name, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ((LoginActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    private void findViews() {
        tv_login_register_team_name_hint = (TextView) view.findViewById(R.id.tv_login_register_team_name_hint);
        tv_login_register_team_error_tip = (TextView) view.findViewById(R.id.tv_login_register_team_error_tip);
        invite_code_tv = (TextView) view.findViewById(R.id.invite_code_tv);
        et_login_register_team_name = (EditText) view.findViewById(R.id.et_login_register_team_name);
        btn_login_register_team_create = (Button) view.findViewById(R.id.btn_login_register_team_create);
    }

    public void initViews() {

    }

    private void initDatas() {
    }

    public void setLinsteners() {
        btn_login_register_team_create.setOnClickListener(this);
        invite_code_tv.setOnClickListener(this);
        // The hint label acts as a placeholder. It is hidden while the box has focus and shown
        // again on focus loss only if the box is empty.
        et_login_register_team_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_login_register_team_name_hint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(et_login_register_team_name.getText())) {
                        tv_login_register_team_name_hint.setVisibility(View.VISIBLE);
                    } else {
                        tv_login_register_team_name_hint.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_login_register_team_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Create is enabled only while the box holds text. Typing also hides an earlier
                // error, while clearing the box leaves any shown error in place.
                if (!TextUtils.isEmpty(et_login_register_team_name.getText())) {
                    btn_login_register_team_create.setEnabled(true);
                    tv_login_register_team_error_tip.setVisibility(View.GONE);
                } else {
                    btn_login_register_team_create.setEnabled(false);
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for every IEventType it delivers, but only
     * CreateResponseEvent is handled. The loading dialog is closed first, whatever the outcome.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof CreateResponseEvent) {
            if (null != registerTeamDialog) {
                registerTeamDialog.dismiss();
            }

            CreateResponseEvent createResponseEvent = (CreateResponseEvent) event;
            // Response type 0 takes the success path, where response_msg carries the corporation
            // id as digits. For example, "1024" becomes 1024L and goes to LoginManager while the
            // host's login dialog shows. Long.parseLong throws NumberFormatException for non-digit
            // text. Any other type puts response_msg into the error label.
            if (createResponseEvent.getResponse_type() == 0) {
                ((LoginActivity) getActivity()).getLoginDialog().show();
                LoginManager.getInstance().setLogingetCorporation(Long.parseLong(createResponseEvent.getResponse_msg()));
            } else {
                tv_login_register_team_error_tip.setText(createResponseEvent.getResponse_msg());
                tv_login_register_team_error_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_code_tv:
                // Started from the fragment, so that the result (request 1100) comes back here.
                startActivityForResult(new Intent(getActivity(), InviteCodeActivity.class).putExtra("invite_code", invite_code), 1100);
                break;
            case R.id.btn_login_register_team_create:
                // This check repeats the button's enabled rule. An empty name shows the "name
                // cannot be empty" tip and sends nothing, while a name of only spaces is not equal
                // to "" and is sent.
                if (!et_login_register_team_name.getText().toString().equals("")) {
                    // Stored in registerTeamDialog so that onEventMainThread can dismiss it when
                    // the answer arrives.
                    registerTeamDialog = DialogFactory.getLoadingDialog(getActivity(),
                            "正在创建企业…");
                    registerTeamDialog.show();
                    tv_login_register_team_error_tip.setVisibility(View.GONE);
                    RegisterManager.getInstance().createNewTeam(et_login_register_team_name.getText().toString(), invite_code);
                } else {
                    tv_login_register_team_error_tip.setText("企业名称不能为空");
                    tv_login_register_team_error_tip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1100 with a non-empty invite_code extra replaces the
        // stored code. A cancel or an empty extra keeps the earlier value.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 1100) {
                if (!TextUtils.isEmpty(data.getStringExtra("invite_code"))) {
                    invite_code = data.getStringExtra("invite_code");
                }
            }
        }
    }
}
