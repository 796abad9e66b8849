/*
 * Shows the one or two companies passed in as a JSON array, and lets the user apply to join one,
 * enter one once approved, or create a new company by name with an optional invite code. The array
 * is parsed once into corps when the view is first built, and initViews then sets each row's
 * button from its user_state. While any application is pending, getCorpList polls the server
 * through the main-thread Handler, and setRefresh rewrites the buttons from each reply. The flags
 * isFinishRefreshing, hadGoToBackgorund and isNeedRefreshing are shared by the lifecycle methods,
 * the poll and setRefresh; together they decide whether a chain of polls goes on and how long it
 * may run. Results of the apply and create requests arrive later as EventBus events, which
 * onEventMainThread handles.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.CorpJoinEvent;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.activity.InviteCodeActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.RegisterManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by LoginActivity, because onCreateView, onDestroyView, the event handler and the
 * click handler all cast getActivity() to it.
 */
public class RegisterTeamMultiFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "RegisterTeamMultiFragment";
    private View view;
    /**
     * Raw JSON array from the "json" argument, read in onCreate and parsed by initDatas; an entry
     * is used only if it has corp_id, corp_name, count and user_state.
     */
    private String json;
    private TextView tv_login_register_team_name_hint;
    private TextView tv_login_register_team_error_tip;
    private TextView tv_login_register_corp_list_1_name;
    private TextView tv_login_register_corp_list_1_tip;
    private TextView tv_login_register_corp_list_2_name;
    private TextView tv_login_register_corp_list_2_tip;
    private TextView tv_back_to_login;
    private Button btn_login_register_corp_list_1;
    private Button btn_login_register_corp_list_2;
    private LinearLayout ll_login_register_corp_list;
    private EditText et_login_register_team_name;
    private Button btn_login_register_team_create;
    private RelativeLayout rl_login_register_corp_list_2;
    /**
     * Corps parsed from json, in array order; index 0 drives the first row and index 1 the second,
     * and any entries after the second are never shown.
     */
    private ArrayList<Corp> corps;
    /**
     * Loading dialog shown while a team is being created; the CreateResponseEvent handler
     * dismisses it.
     */
    private Dialog registerTeamDialog;
    //接收邀请码：
    private TextView mInviteCodeTv;
    /**
     * Invite code sent with createNewTeam; it stays null until onActivityResult receives a
     * non-empty one.
     */
    private String invite_code;
    /**
     * Reused buffer for getLocationOnScreen in the touch listener, so no new array is made on each
     * touch.
     */
    private int[] locations = new int[2];
    //    定时请求进入公司列表的时间间隔
    private Handler mHanlder;
    /**
     * Requests made in the current polling chain; startRefreshingCorpInfo and onStop set it back
     * to 0.
     */
    private int refreshNum = 0;
    /**
     * Delay before the next poll: REFRESH_TIME_SHORT (10 s) after the first two requests of a
     * chain, REFRESH_TIME_LONG (60 s) after later ones.
     */
    private static final int REFRESH_TIME_LONG = 60 * 1000;
    private static final int REFRESH_TIME_SHORT = 10 * 1000;
    //finish refreshing or not
    private boolean isFinishRefreshing = false;
    private boolean hasStartRefreshing = false;
    /**
     * Set by onStop and never cleared, so after the first stop every chain is capped at 4 requests
     * and onStart may restart polling.
     */
    private boolean hadGoToBackgorund = false;
    //true: users need to refresh corp list or not
    private boolean isNeedRefreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onDestroyView and onCreateView, so returning from the
        // back stack reuses the same widgets and state. In that case json is not parsed again and
        // polling is not restarted here.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_login_register_team_multi, container, false);
            findViews();
            initDatas();
            initViews();
            setLinsteners();
        }
        // Registration runs on every onCreateView and is paired with the unregister in
        // onDestroyView; the touch listener is handled the same way.
        EventBus.getDefault().register(this);
        ((LoginActivity) getActivity()).registerMyTouchListener(mTouchListener);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        json = getArguments().getString("json");
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.getLogger(TAG).d("RegisterTeamMultiFragment onStart()");
        //finish refreshing or not
        isFinishRefreshing = false;
        // Polling restarts here only when coming back from a stop with an application still
        // pending. On the first start hadGoToBackgorund is false, and initViews has already begun
        // any polling that is needed.
        if (hadGoToBackgorund && isNeedRefreshing)
            startRefreshingCorpInfo();

    }

    @Override
    public void onStop() {
        super.onStop();
        MyLogger.getLogger(TAG).d("RegisterTeamMultiFragment onStop()");
        // Stopping makes pending polls do nothing; one already sent still updates the buttons
        // while the fragment is attached. Setting hadGoToBackgorund lowers the cap of any later
        // chain to 4 requests.
        isFinishRefreshing = true;
        hadGoToBackgorund = true;
        refreshNum = 0;
        // Closes the soft keyboard opened for the team name field when the fragment stops.
        KeyBoardUtil.closeKeybord(et_login_register_team_name, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registrations in onCreateView, so events and touches stop reaching this
        // fragment while it has no view.
        EventBus.getDefault().unregister(this);
        ((LoginActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
    }

    /**
     * Looks up every widget in the cached view; it must run before initViews and setLinsteners,
     * which use them.
     */
    private void findViews() {
        tv_login_register_team_name_hint = (TextView) view.findViewById(R.id.tv_login_register_team_name_hint);
        tv_login_register_team_error_tip = (TextView) view.findViewById(R.id.tv_login_register_team_error_tip);
        tv_login_register_corp_list_1_name = (TextView) view.findViewById(R.id.tv_login_register_corp_list_1_name);
        tv_login_register_corp_list_1_tip = (TextView) view.findViewById(R.id.tv_login_register_corp_list_1_tip);
        tv_login_register_corp_list_2_name = (TextView) view.findViewById(R.id.tv_login_register_corp_list_2_name);
        tv_login_register_corp_list_2_tip = (TextView) view.findViewById(R.id.tv_login_register_corp_list_2_tip);
        tv_back_to_login = (TextView) view.findViewById(R.id.tv_back_to_login);
        btn_login_register_corp_list_1 = (Button) view.findViewById(R.id.btn_login_register_corp_list_1);
        btn_login_register_corp_list_2 = (Button) view.findViewById(R.id.btn_login_register_corp_list_2);
        ll_login_register_corp_list = (LinearLayout) view.findViewById(R.id.ll_login_register_corp_list);
        et_login_register_team_name = (EditText) view.findViewById(R.id.et_login_register_team_name);
        btn_login_register_team_create = (Button) view.findViewById(R.id.btn_login_register_team_create);
        rl_login_register_corp_list_2 = (RelativeLayout) view.findViewById(R.id.rl_login_register_corp_list_2);
        mInviteCodeTv = (TextView) view.findViewById(R.id.invite_code_tv);
    }

    /**
     * Needs corps to hold at least one entry: index 0 is read in every case, and any size other
     * than 1 reads index 1 too. Each button is set from user_state: 0 offers to apply, pending
     * states disable it as waiting, 64 disables it as rejected, and any other value leaves the
     * layout's own text.
     */
    public void initViews() {
        if (corps.size() == 1) {
            // INVISIBLE keeps the hidden row's space in the layout, so row one does not move.
            rl_login_register_corp_list_2.setVisibility(View.INVISIBLE);
            tv_login_register_corp_list_1_name.setText(corps.get(0).getCorp_name());
            tv_login_register_corp_list_1_tip.setText("你有" + corps.get(0).getCount() + "个通讯录朋友已加入企业");
            // With a single row only 4 and 8 count as pending; 12 matches no branch and leaves the
            // button as inflated.
            if (corps.get(0).getUser_state() == 0) {
                btn_login_register_corp_list_1.setEnabled(true);
                btn_login_register_corp_list_1.setText("申请加入");
            } else if (corps.get(0).getUser_state() == 8 || corps.get(0).getUser_state() == 4) {
                btn_login_register_corp_list_1.setEnabled(false);
                btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_1.setText("等待审核");
                isNeedRefreshing = true;
            } else if (corps.get(0).getUser_state() == 64) {
                btn_login_register_corp_list_1.setEnabled(false);
                btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_1.setText("申请被拒绝");
            }
        } else {
            tv_login_register_corp_list_1_name.setText(corps.get(0).getCorp_name());
            tv_login_register_corp_list_1_tip.setText("你有" + corps.get(0).getCount() + "个通讯录朋友已加入企业");
            tv_login_register_corp_list_2_name.setText(corps.get(1).getCorp_name());
            tv_login_register_corp_list_2_tip.setText("你有" + corps.get(1).getCount() + "个通讯录朋友已加入企业");
            if (corps.get(0).getUser_state() == 0) {
                btn_login_register_corp_list_1.setEnabled(true);
                btn_login_register_corp_list_1.setText("申请加入");
            } else if (corps.get(0).getUser_state() == 8 || corps.get(0).getUser_state() == 4 || corps.get(0).getUser_state() == 12) {
                btn_login_register_corp_list_1.setEnabled(false);
                btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_1.setText("等待审核");
                isNeedRefreshing = true;
            } else if (corps.get(0).getUser_state() == 64) {
                btn_login_register_corp_list_1.setEnabled(false);
                btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_1.setText("申请被拒绝");

            }
            if (corps.get(1).getUser_state() == 0) {
                // Unlike row one, the apply label is not set here, so the text comes from the
                // layout.
                btn_login_register_corp_list_2.setEnabled(true);
            } else if (corps.get(1).getUser_state() == 8 || corps.get(1).getUser_state() == 4 || corps.get(1).getUser_state() == 12) {
                btn_login_register_corp_list_2.setEnabled(false);
                btn_login_register_corp_list_2.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_2.setText("等待审核");
                isNeedRefreshing = true;
            } else if (corps.get(1).getUser_state() == 64) {
                btn_login_register_corp_list_2.setEnabled(false);
                btn_login_register_corp_list_2.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                btn_login_register_corp_list_2.setText("申请被拒绝");

            }
        }

        //if users had applied to join the corp, start refreshing corp info, status include 0x0004, 0x0008
        if (isNeedRefreshing)
            startRefreshingCorpInfo();
    }

    //    refresh corp info from server
    private void startRefreshingCorpInfo() {
        // Resets the count so the new chain gets its full quota of requests and its two 10 s
        // delays again.
        refreshNum = 0;
        getCorpList();
    }

    /**
     * Each call sends one request and, unless the cap is reached, schedules itself again.
     * Foreground trace: calls 1 and 2 wait 10 s, calls 3 to 12 wait 60 s, and call 13 sets
     * isFinishRefreshing, so 13 requests over 10+10+10×60 = 620 s. After a stop the cap trips on
     * call 4, giving 4 requests.
     */
    private void getCorpList() {
        if (!isFinishRefreshing) {
            refreshNum++;
            hasStartRefreshing = true;
            Date data = new Date();
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            MyLogger.getLogger(TAG).d("RegisterTeamMultiFragmentTime: " + sdf.format(data) + " refreshNum: " + refreshNum);
            // The cap is tested on the count after incrementing, so background chains end on the
            // 4th call and foreground chains on the 13th.
            if (hadGoToBackgorund) {
                if (refreshNum > 3)
                    isFinishRefreshing = true;
            } else {
                if (refreshNum > 12)
                    isFinishRefreshing = true;
            }
            if (!isFinishRefreshing) {
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCorpList();
                    }
                }, (refreshNum > 2) ? REFRESH_TIME_LONG : REFRESH_TIME_SHORT);
            }
            // The request still goes out on the call that hit the cap; only the next scheduling is
            // skipped.
            String url = "/neas2/v1/user/corps";
            RequestParams requestParams = new RequestParams();
            // 65 is 1 | 0x40, the two bits that setRefresh tests.
            int state = 65;
            requestParams.add("user_state", String.valueOf(state));
            HttpEqClient.get(url, requestParams, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Failures are only logged; the chain keeps its schedule, so the next poll
                    // tries again.
                    MyLogger.getLogger(TAG).d("RegisterTeamMultiFragment:getCorpList:failure [" + statusCode + "]" + responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger(TAG).d("RegisterTeamMultiFragment:getCorpList:success [" + statusCode + "]" + responseString);
                    // A poll that comes back after the user left this page (the fragment detached)
                    // has no buttons to show its states on.
                    if (statusCode == 200 && isAdded()) {
                        try {
                            // The reply is parsed as a bare JSON array; a JSONException drops the
                            // whole reply and leaves the buttons as they were.
                            JSONArray array = new JSONArray(responseString);
                            int len = array.length();
                            Map<String, Corp> data = new HashMap<String, Corp>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject corpJsonObject = array.getJSONObject(i);
                                // Entries missing any of these three keys are skipped. count is
                                // not needed here and is stored as 0, since setRefresh reads only
                                // the state.
                                if (corpJsonObject.has("corp_id") && corpJsonObject.has("corp_name") && corpJsonObject.has("user_state")) {
                                    String corpId = corpJsonObject.getString("corp_id");
                                    Corp corp = new Corp(corpId, corpJsonObject.getString("corp_name"), 0, corpJsonObject.getInt("user_state"));
                                    // Keyed by corp_id so setRefresh can look up each shown row;
                                    // if an id repeats, the last entry wins.
                                    data.put(corpId, corp);
                                }
                            }
                            setRefresh(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

    }

    /**
     * Updates a row only when the reply contains its corp_id; rows missing from the reply and
     * corps after index 1 stay unchanged. Bit 1 is tested before bit 0x40, so state 65 shows as
     * enterable, 64 as rejected, and 8 changes nothing. Polling stops once both buttons show the
     * same outcome, both enterable or both rejected.
     */
    private void setRefresh(Map<String, Corp> data) {
        if (data.size() >= 1) {
            for (int i = 0; i < corps.size(); i++) {
                String copId = corps.get(i).getCorp_id();
                if (data.containsKey(copId)) {
                    Corp corp = data.get(copId);
                    int userState = corp.getUser_state();
                    //process corporation has passed the application
                    if ((userState & 1) == 1) {
                        if (i == 0) {
                            btn_login_register_corp_list_1.setEnabled(true);

                            btn_login_register_corp_list_1.setText("点击进入");
                            btn_login_register_corp_list_1.setBackground(getResources().getDrawable(R.drawable.create_team_apply_in_slt));
                            // The stop test reads the other button's label, so a mix such as one
                            // enterable row and one rejected row keeps polling until the cap.
                            if (btn_login_register_corp_list_2.getText().toString().contains("进入")) {
                                isFinishRefreshing = true;
                                isNeedRefreshing = false;
                            }
                        } else if (i == 1) {
                            btn_login_register_corp_list_2.setEnabled(true);

                            btn_login_register_corp_list_2.setText("点击进入");
                            btn_login_register_corp_list_2.setBackground(getResources().getDrawable(R.drawable.create_team_apply_in_slt));
                            if (btn_login_register_corp_list_1.getText().toString().contains("进入")) {
                                isFinishRefreshing = true;
                                isNeedRefreshing = false;
                            }
                        }
                        //process corporation application has been rejected
                    } else if ((userState & 0x40) == 64) {
                        if (i == 0) {
                            btn_login_register_corp_list_1.setEnabled(false);

                            btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                            btn_login_register_corp_list_1.setText("申请被拒绝");
                            if (btn_login_register_corp_list_2.getText().toString().contains("拒绝")) {
                                isFinishRefreshing = true;
                                isNeedRefreshing = false;
                            }
                        } else if (i == 1) {
                            btn_login_register_corp_list_2.setEnabled(false);

                            btn_login_register_corp_list_2.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                            btn_login_register_corp_list_2.setText("申请被拒绝");
                            if (btn_login_register_corp_list_1.getText().toString().contains("拒绝")) {
                                isFinishRefreshing = true;
                                isNeedRefreshing = false;
                            }
                        }
                    }

                }
            }

        }

    }

    /**
     * Creates the Handler before parsing, so it exists even when json cannot be read. Entries
     * missing any of the four keys are skipped. Any exception is swallowed, leaving corps with
     * whatever entries were parsed before it, which may be none.
     */
    private void initDatas() {
        mHanlder = new Handler();
        try {
            corps = new ArrayList<Corp>();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("corp_id") && jsonObject.has("corp_name") && jsonObject.has("count") && jsonObject.has("user_state")) {
                    corps.add(new Corp(jsonObject.getString("corp_id"), jsonObject.getString("corp_name"), jsonObject.getInt("count"), jsonObject.getInt("user_state")));
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * All five clickable views go to onClick; the two listeners on the name field keep its hint
     * and the create button in step with whether it holds text.
     */
    public void setLinsteners() {
        btn_login_register_team_create.setOnClickListener(this);
        btn_login_register_corp_list_1.setOnClickListener(this);
        btn_login_register_corp_list_2.setOnClickListener(this);
        mInviteCodeTv.setOnClickListener(this);
        tv_back_to_login.setOnClickListener(this);
        et_login_register_team_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The separate hint view is hidden while the field has focus, and shown again only
                // when the field is left empty.
                if (hasFocus) {
                    tv_login_register_team_name_hint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(et_login_register_team_name.getText()))
                        tv_login_register_team_name_hint.setVisibility(View.VISIBLE);
                    else
                        tv_login_register_team_name_hint.setVisibility(View.GONE);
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
                // Typing any text also hides an earlier error tip; clearing the field disables
                // create again.
                if (!TextUtils.isEmpty(et_login_register_team_name.getText())) {
                    btn_login_register_team_create.setEnabled(true);
                    tv_login_register_team_error_tip.setVisibility(View.GONE);
                } else btn_login_register_team_create.setEnabled(false);
            }
        });

    }

    /**
     * Receives IEventType events on the main thread while registered. For CreateResponseEvent,
     * type 0 is success, and response_msg must be a numeric corp id because it is parsed with
     * Long.parseLong before logging in; any other type shows response_msg as the error text. For
     * CorpJoinEvent, a failure puts the matching row's button back to the apply label and enables
     * it.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof CreateResponseEvent) {
            // The dialog exists only after a create click, so it is null-checked before
            // dismissing.
            if(registerTeamDialog != null && registerTeamDialog.isShowing()) {
                registerTeamDialog.dismiss();
            }
            CreateResponseEvent createResponseEvent = (CreateResponseEvent) event;
            if (createResponseEvent.getResponse_type() == 0) {
                ((LoginActivity) getActivity()).getLoginDialog().show();
                LoginManager.getInstance().setLogingetCorporation(Long.parseLong(createResponseEvent.getResponse_msg()));
            } else {
                tv_login_register_team_error_tip.setText(createResponseEvent.getResponse_msg());
                tv_login_register_team_error_tip.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof CorpJoinEvent) {
            CorpJoinEvent corpJoinEvent = (CorpJoinEvent) event;
            if (corpJoinEvent.getResponse_type()==0) {
                Toast.makeText(getActivity(), "申请加入成功，请等待管理员审核", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "申请加入失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // With one corp there is no id to compare, so row one is reset; otherwise any
                // response_msg that is not the first row's id resets row two.
                if (corps.size() == 1) {
                    btn_login_register_corp_list_1.setText("申请加入");
                    btn_login_register_corp_list_1.setEnabled(true);
                } else {
                    if (corps.get(0).getCorp_id().equals(corpJoinEvent.getResponse_msg())) {
                        btn_login_register_corp_list_1.setText("申请加入");
                        btn_login_register_corp_list_1.setEnabled(true);
                    } else {
                        btn_login_register_corp_list_2.setText("申请加入");
                        btn_login_register_corp_list_2.setEnabled(true);
                    }
                }

            }

        }
    }


    /**
     * A row button's label decides its action: a label containing 申请 sends an application to join,
     * and any other label logs in to that corp. The rejected label also contains 申请, but that
     * button is disabled, so its clicks never reach here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_register_corp_list_1:
                if (btn_login_register_corp_list_1.getText().toString().contains("申请")) {
                    MobclickAgent.onEvent(getActivity(), "ApplyToJoinTeam");
                    // The row switches to waiting and polling starts before the apply request is
                    // sent; if the apply fails, the CorpJoinEvent handler rolls the button back.
                    btn_login_register_corp_list_1.setEnabled(false);
                    btn_login_register_corp_list_1.setText("等待审核");

                    btn_login_register_corp_list_1.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                    //the application is now under review
                    isNeedRefreshing = true;
                    startRefreshingCorpInfo();
                    AccountManager.getInstance().applyJoinCorp(corps.get(0).getCorp_id());
                } else {
                    ((LoginActivity) getActivity()).getLoginDialog().show();
                    // Corp ids must be numeric, because they are parsed to long for the login.
                    LoginManager.getInstance().setLogingetCorporation(Long.parseLong(corps.get(0).getCorp_id()));
                }
                break;
            case R.id.btn_login_register_corp_list_2:
                if (btn_login_register_corp_list_2.getText().toString().contains("申请")) {
                    MobclickAgent.onEvent(getActivity(), "ApplyToJoinTeam");
                    btn_login_register_corp_list_2.setEnabled(false);
                    btn_login_register_corp_list_2.setText("等待审核");
                    btn_login_register_corp_list_2.setTextColor(getActivity().getResources().getColor(R.color.cor0));
                    //the application is now under review
                    isNeedRefreshing = true;
                    startRefreshingCorpInfo();
                    AccountManager.getInstance().applyJoinCorp(corps.get(1).getCorp_id());
                } else {
                    ((LoginActivity) getActivity()).getLoginDialog().show();
                    LoginManager.getInstance().setLogingetCorporation(Long.parseLong(corps.get(1).getCorp_id()));
                }
                break;
            case R.id.btn_login_register_team_create:
                // Empty names are caught here as well as by the disabled button, and show the
                // error tip instead of sending a request.
                if (!et_login_register_team_name.getText().toString().equals("")) {
                    MobclickAgent.onEvent(getActivity(), "CreateTeamAfterRegister");
                    registerTeamDialog = DialogFactory.getLoadingDialog(getActivity(), "正在创建企业…");
                    registerTeamDialog.show();
                    tv_login_register_team_error_tip.setVisibility(View.GONE);
                    // invite_code may be null when none was entered; the loading dialog stays up
                    // until CreateResponseEvent dismisses it.
                    RegisterManager.getInstance().createNewTeam(et_login_register_team_name.getText().toString(), invite_code);
                } else {
                    tv_login_register_team_error_tip.setText("企业名称不能为空");
                    tv_login_register_team_error_tip.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.invite_code_tv:
                // Opens the invite code screen, passing the current code, which may be null.
                InviteCodeActivity.showActivity(getActivity(), invite_code, false);
                break;

            case R.id.tv_back_to_login:
                int num = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < num; i++) {
                    getActivity().getSupportFragmentManager().getBackStackEntryAt(i);
                }
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back
                // stack in one step.
                getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads only an OK result with data for request code 1100; an empty invite_code extra
        // keeps the previous code.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1100:
                        if (!TextUtils.isEmpty(data.getStringExtra("invite_code"))) {
                            invite_code = data.getStringExtra("invite_code");
                        }
                        break;
                }
            }
        }

    }

    /**
     * Passing json through the arguments lets it survive when the system recreates the fragment,
     * since onCreate reads it back from there.
     */
    public static RegisterTeamMultiFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        RegisterTeamMultiFragment fragment = new RegisterTeamMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holder for one corp. count is the number of contact friends shown in the row tip, and it is
     * 0 for corps built from poll replies.
     */
    private class Corp {
        String corp_id;
        String corp_name;
        int count;
        int user_state;

        public Corp(String corp_id, String corp_name, int count, int user_state) {
            this.count = count;
            this.corp_id = corp_id;
            this.corp_name = corp_name;
            this.user_state = user_state;
        }

        public int getCount() {
            return count;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public int getUser_state() {
            return user_state;
        }

        public String getCorp_id() {
            return corp_id;
        }
    }

    /**
     * Installed on LoginActivity in onCreateView. On each press outside the team name field while
     * some view has focus, it clears the field's focus and hides the keyboard, which also runs the
     * focus listener and may show the hint again.
     */
    private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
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
}
