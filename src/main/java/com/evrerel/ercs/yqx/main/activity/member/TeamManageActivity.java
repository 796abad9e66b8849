/*
 * Shows the team screen for the account's current login corporation. It shows the corporation's
 * name and licence state, and the member, delete or quit, purchase and conference-consumption
 * rows, depending on admin status and account flags. Deleting or quitting sends an HTTP DELETE
 * through HttpEqClient. On success it clears local data through LoginManager and fetches the
 * corporation list again. The list size decides what follows: log out, switch to the only
 * corporation, or show a picker. Later LoginResponseEvent and ContactFirstLoadEvent deliveries in
 * onEventMainThread finish that switch and close the screen, all sharing one waitingDialog field.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.conference.activity.ConferenceConsumeActivity;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactFirstLoadEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.AuthoGrantEvent;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.activity.UpdateCorpNameActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

/**
 * Handles every clickable row through the single onClick switch below; EventBus deliveries arrive
 * through the onEventMainThread override of BaseEventActivity.
 */
public class TeamManageActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String TAG = "TeamManageActivity";

    private TextView teamName, teamMember, deleteTeam;

    private Dialog waitingDialog;

    /**
     * Set only by initView from the contact database. Until that runs it stays false, so
     * admin-only taps are ignored and the delete/quit row would open the quit dialog.
     */
    private boolean isAdministartor = false;

    private boolean isHideQuitTeam = true;

    private boolean isHideDeleteTeam = true;

    private TextView mTeamAccountInfo, mTeamAccountMsg;

    /**
     * 2<<4 evaluates to 32; the field is public, static and not final.
     */
    public static int ADMINISTARTOR_FLAG = 2<<4;

    /**
     * Passes no extras: everything the screen shows is read from AccountManager's current account.
     */
    public static void showTeamManagerActivity(Context context) {
        Intent intent = new Intent(context, TeamManageActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manage);
        // findView must come first because initGrantView writes into the TextViews it looks up.
        // Both assume a login corporation is set, since neither checks getLoginCorporation for
        // null.
        findView();
        initGrantView();
    }

    protected void onResume()
    {
        super.onResume();
        // Runs on every resume that has a login corporation, so the corporation name and admin
        // state refresh after returning from UpdateCorpNameActivity.
        if (AccountManager.getInstance().getAccount().getLoginCorporation() != null) {
            initView();
        }
    }

    private void initView() {
        // The name is read again on every resume so a change made in UpdateCorpNameActivity
        // appears in both the title and the name row.
        setTitle(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        teamName.setText(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        Account account = AccountManager.getInstance().getAccount();
        boolean isAdmin = false;
        // The admin check runs only when an account and the DbManager instance exist; otherwise
        // isAdmin stays false. A userId that is not a decimal number makes Long.parseLong throw.
        if (account != null && DbManager.getInstance() != null){
            isAdmin = ContactDaoHelper.getInstance().isAdmin(Long.parseLong(account.getUserId()));
        }
        // Both branches end with the delete/quit row hidden. They differ in its label, in
        // isAdministartor, and in that non-admins also lose the member row.
        if (isAdmin){
            deleteTeam.setText("删除企业");
            isAdministartor = true;
            deleteTeam.setVisibility(View.GONE);
        }else{
            teamMember.setVisibility(View.GONE);
            deleteTeam.setText("退出企业");
            isAdministartor = false;
            deleteTeam.setVisibility(View.GONE);
        }

        // The purchase row is shown only when the account allows it and DISABLE_YIQI_GROUP is
        // false, and it gets its click listener only in that case.
        if (AccountManager.getInstance().isShowAccountBuy() && !RCSApp.DISABLE_YIQI_GROUP){
            findViewById(R.id.tv_team_account_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_team_account_ll).setOnClickListener(this);
        }else{
            findViewById(R.id.tv_team_account_ll).setVisibility(View.GONE);
        }
        if (AccountManager.getInstance().isShowTelBuy() && !RCSApp.DISABLE_YIQI_GROUP){
            findViewById(R.id.tv_team_meeting_info).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_team_meeting_info).setOnClickListener(this);
        }else {
            // The separator line1 is hidden together with the meeting row.
            findViewById(R.id.tv_team_meeting_info).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        }
        // The name row is always clickable; onClick drops the tap for non-admins.
        findViewById(R.id.ll_team_name).setOnClickListener(this);
    }

    private void findView()
    {
        setTitle(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        initNavigation(0, new BackClickListener());
        teamName = (TextView) findViewById(R.id.tv_team_name);
        teamMember = (TextView) findViewById(R.id.tv_team_member);
        deleteTeam = (TextView) findViewById(R.id.tv_team_delete);
        teamMember.setOnClickListener(this);
        deleteTeam.setOnClickListener(this);
        mTeamAccountInfo = (TextView) findViewById(R.id.tv_team_account_info);
        mTeamAccountMsg = (TextView) findViewById(R.id.tv_team_account_msg);
    }

    private void initGrantView() {
        Corporation corp = AccountManager.getInstance().getAccount().getLoginCorporation();
        setTitle(corp.getCorp_name());
        teamName.setText(corp.getCorp_name());
        // The status string picks the text: "FREE" offers the upgrade, "EXPIRED" says it has
        // lapsed, and any other value is treated as an active licence whose JSON is parsed. A null
        // status would throw here.
        if (corp.getStatus().equals("FREE")) {
            mTeamAccountInfo.setText("开通专业版");
            mTeamAccountMsg.setText("开通专业版，独享应用集成等更多功能");
        } else if (corp.getStatus().equals("EXPIRED")) {
            mTeamAccountInfo.setText("专业版");
            mTeamAccountMsg.setText("已失效");
        } else {
            mTeamAccountInfo.setText("专业版");
            String policy = corp.getLicense();
            // If fastjson returns null for the licence text, both the date and the user count stay
            // blank in the message.
            JSONObject policyObj = JSONObject.parseObject(policy);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = "";
            String userAmount = "";
            if (policyObj != null) {
                // "end" is read as milliseconds since the epoch; fastjson's getLongValue gives 0
                // when the key is absent.
                dateString = simpleDateFormat.format(new Date(policyObj.getLongValue("end")));
                // Appending the int turns it into text, so a "number" of 50 yields "授权50人".
                userAmount += policyObj.getIntValue("number");
            }
            mTeamAccountMsg.setText("授权" + userAmount + "人，有效期至" + dateString);
        }
    }


    /**
     * Passed to initNavigation as the back action; it just closes the screen.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_team_member:
                // For non-admins the tap is ignored, matching the member row being hidden for them
                // in initView.
                if (isAdministartor) {
                    MobclickAgent.onEvent(this, "TeamManagerMember");
                    TeamEditMemberActivity.showTeamEditMemberActivity(this, false);
                }
                break;
            case R.id.tv_team_delete:

                // Which dialog opens depends on the admin state from the last initView: admins
                // confirm deletion of the corporation, others confirm leaving it.
                if (isAdministartor) {
                    MobclickAgent.onEvent(this, "TeamDelete");
                    Dialog dialog = DialogFactory.getConfirmDialog(this, getResources().getString(R.string.delete_team_tips), "取消",
                            "删除", null, new DeleteTeamClickListener());
                    dialog.show();
                } else {
                    MobclickAgent.onEvent(this, "TeamQuit");
                    Dialog dialog = DialogFactory.getConfirmDialog(this, getResources().getString(R.string.quit_team_tips), "取消",
                            "退出", null, new QuitTeamClickListener());
                    dialog.show();
                }
                break;
            case R.id.tv_team_account_ll:
                // This row opens AuthoExplainActivity; an AuthoGrantEvent later refreshes the
                // licence text through onEventMainThread.
                AuthoExplainActivity.showActivity(this);
                break;
            case R.id.ll_team_name:
                //改变企业名称，管理员权限
                if (!isAdministartor) {
                    return;
                }
                MobclickAgent.onEvent(this, "TeamUpdateName");
                UpdateCorpNameActivity.showUpdateCorpNameActivity(this);
                break;
            case R.id.tv_team_meeting_info:
                //点击查看会议消费
                MobclickAgent.onEvent(this, "TeamCheckConferenceConsume");
                ConferenceConsumeActivity.showConferenceConsumeActivity(this);
                break;
        }
    }

    /**
     * Fires only from the confirm button of the quit dialog built in onClick.
     */
    class QuitTeamClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            quitTeam();
        }
    }

    private void quitTeam() {
        // Kept in waitingDialog so the response handler, the corporation-list step and the event
        // handlers can dismiss it.
        waitingDialog = DialogFactory.getLoadingDialog(this, "正在提交...");
        waitingDialog.show();
        RequestParams params = new RequestParams();
        // The DELETE targets the current login corporation's id, read at the moment the request is
        // sent.
        String url = HttpEqClient.getUserQuitCorpUrl(AccountManager.getInstance().getAccount().
                getLoginCorporation().getCorp_id());
        HttpEqClient.delete(url, params, new QuitTeamResponseHandler());
    }

    class QuitTeamResponseHandler extends TextHttpResponseHandler {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            dismissDialog();
            Toast.makeText(TeamManageActivity.this, "退出企业失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // dismissDialog also nulls waitingDialog, so the later dismiss checks in
            // getCorpListSuccess and onEventMainThread find nothing to close.
            dismissDialog();
            // Local data is cleared before the list is fetched again, so the next step works only
            // from what the server returns.
            LoginManager.getInstance().clearAllData();
            getCorporationListAsync();
        }
    }

    class DeleteTeamClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteTeam();
        }
    }

    /**
     * Same flow as quitTeam, differing only in the URL builder and the response handler.
     */
    private void deleteTeam() {
        waitingDialog = DialogFactory.getLoadingDialog(this, "正在提交...");
        waitingDialog.show();
        RequestParams params = new RequestParams();
        String url = HttpEqClient.getDeleteCorpUrl(AccountManager.getInstance().getAccount().
                getLoginCorporation().getCorp_id());
        HttpEqClient.delete(url, params, new DeleteTeamResponseHandler());
    }

    class DeleteTeamResponseHandler extends TextHttpResponseHandler{
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            dismissDialog();
            Toast.makeText(TeamManageActivity.this, "删除企业失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            dismissDialog();
            // Same sequence as after quitting: clear local data, then let the new corporation list
            // decide what happens next.
            LoginManager.getInstance().clearAllData();
            List<Corporation> crop_list = AccountManager.getInstance().getAccount().getCorporationList();
            getCorporationListAsync();
        }
    }

    /**
     * Unlike the inline checks elsewhere, this also drops the reference, so a second call does
     * nothing.
     */
    private void dismissDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog =null;
        }
    }
    /**
     * 关闭等待框并finish该activity
     */
    private void finishActivity() {
        // Dismisses only a dialog that is still showing, then closes the screen whatever the
        // dialog state.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        this.finish();
    }

    @Override
    public void onEventMainThread(Object type)
    {
        // Arrives once contacts have loaded for the newly chosen corporation. The message service
        // is restarted with UI, other screens get ChangeCropEvent, and this screen closes.
        if (type instanceof ContactFirstLoadEvent)
        {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            LoginManager.getInstance().startMessageServiceWithUI(this);
            EventBus.getDefault().post(new ChangeCropEvent());
            finishActivity();
        }
        else if (type instanceof LoginResponseEvent)
        {
            LoginResponseEvent loginResponseEvent = (LoginResponseEvent)type;

            // 请求类型3：设置默认企业
            if (3 == loginResponseEvent.getRequest_type())
            {
                // A response type of 0 means the default corporation was set, so account data is
                // loaded. Any other value logs the user out after closing the loading dialog.
                if (loginResponseEvent.getResponse_type() == 0)
                {//如果设置成功，获取初始化数据

                    LoginManager.getInstance().initAccountDataAfterLogin(this, false);
                }
                else
                {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    MyLogger.getLogger("TeamManageActivity").d("TeamManagerActivity received event REQUEST_DEFAULT_CORP and next do log out!");
                    LoginManager.getInstance().logOut(this);
                }
            }
            else if (loginResponseEvent.getRequest_type() == 3)
            {
                if (loginResponseEvent.getResponse_type() == 0)
                {
                    LoginManager.getInstance().initAccountDataAfterLogin(this, false);
                }
                else
                {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(TeamManageActivity.this, "失败", Toast.LENGTH_SHORT).show();
                }
            }
        }else if (type instanceof AuthoGrantEvent){
            // Refreshes only the name and licence rows; admin state and row visibility are left as
            // initView set them.
            initGrantView();
        }
    }

    public void getCorporationListAsync() {
        // Uses a fixed relative path with no parameters; the reply is parsed by
        // CorpListResponseHandler.
        HttpEqClient.get(("/neas2/v1/user/corps"), null, new CorpListResponseHandler());
    }

    class CorpListResponseHandler extends TextHttpResponseHandler {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            MyLogger.getLogger(TAG).d("LoginManager:getCorporationListAsync:failure [" + statusCode + "]" + responseString);
            // Reports failure as request type 2 with response 1. onEventMainThread here reacts
            // only to type 3, so this matters only to other subscribers.
            EventBus.getDefault().post(new LoginResponseEvent(2, 1));
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                List<Corporation> corporationList = new ArrayList<Corporation>();
                // Parsed with org.json rather than fastjson. Every field is optional and falls
                // back to the defaults set just below.
                JSONArray corporationJsonArray = new JSONArray(responseString);
                int corpSize = corporationJsonArray.length();
                for (int i = 0; i < corpSize; i++) {
                    long corp_id = -1;
                    String corp_name = "";
                    String corp_logo = "";
                    String admins = "";
                    String province = "";
                    String city = "";
                    int root_dept_id = -1;
                    int user_state = -1;
                    boolean last_login = false;
                    // A corporation without "status" counts as "FREE", so initGrantView would show
                    // the upgrade offer for it.
                    String status = "FREE";
                    String config = "";
                    org.json.JSONObject corpJsonObject = corporationJsonArray.getJSONObject(i);
                    if (corpJsonObject.has("corp_id"))
                    {
                        corp_id = corpJsonObject.getLong("corp_id");
                    }
                    if (corpJsonObject.has("corp_name"))
                    {
                        corp_name = corpJsonObject.getString("corp_name");
                    }
                    if (corpJsonObject.has("corp_logo"))
                    {
                        corp_logo = corpJsonObject.getString("corp_logo");
                    }
                    if (corpJsonObject.has("admins"))
                    {
                        admins = corpJsonObject.getString("admins");
                    }
                    if (corpJsonObject.has("city"))
                    {
                        city = corpJsonObject.getString("city");
                    }
                    if (corpJsonObject.has("province"))
                    {
                        province = corpJsonObject.getString("province");
                    }
                    if (corpJsonObject.has("root_dept_id"))
                    {
                        root_dept_id = corpJsonObject.getInt("root_dept_id");
                    }
                    if (corpJsonObject.has("user_state"))
                    {
                        user_state = corpJsonObject.getInt("user_state");
                    }
                    if (corpJsonObject.has("last_login"))
                    {
                        last_login = corpJsonObject.getBoolean("last_login");
                    }
                    if (corpJsonObject.has("status"))
                    {
                        status = corpJsonObject.getString("status");
                    }
                    if (corpJsonObject.has("config"))
                    {
                        config = corpJsonObject.getString("config");
                    }
                    // The constructor takes city before province and puts admins and config last,
                    // which differs from the order the fields are read above.
                    Corporation corporation = new Corporation(corp_id, corp_name, corp_logo, city, province, root_dept_id, user_state, last_login, status, admins, config);

                    corporationList.add(corporation);
                }
                // The stored list is replaced and saved before getCorpListSuccess reads it back
                // through AccountManager.
                AccountManager.getInstance().getAccount().setCorporationList(corporationList);

                AccountManager.getInstance().getAccount().save();
                MyLogger.getLogger(TAG).d("LoginManager:getCorporationListAsync:success [" + statusCode + "]" + responseString);
                getCorpListSuccess(responseString);
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("LoginManager:getCorporationListAsync:JSON parsing failure" + e.toString());
                EventBus.getDefault().post(new LoginResponseEvent(2, 1));
            }
        }
    }

    private void getCorpListSuccess(String responseString) {
        // The list size picks the path: 0 corporations logs out, 1 is selected without asking, 2
        // or more opens a picker.
        if (AccountManager.getInstance().getAccount().getCorporationList().size() == 0) {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            try {
                // An exception thrown by logOut is only printed, so the screen stays open in that
                // case.
                LoginManager.getInstance().logOut(this);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else if (AccountManager.getInstance().getAccount().getCorporationList().size() == 1) {
            // LoginManager releases its current state before the only corporation is selected by
            // id, the same order the picker uses.
            LoginManager.getInstance().release(this);
            LoginManager.getInstance().setLogingetCorporation(AccountManager.getInstance().getAccount().getCorporationList().get(0).getCorp_id());
        } else {
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            LoginManager.getInstance().release(this);
            Account account = AccountManager.getInstance().getAccount();
            // Clears the login corporation and saves it, so the account is stored with no
            // corporation chosen until the user picks one.
            account.setLoginCorporation(null);
            account.save();
            final List corps = AccountManager.getInstance().getAccount().getCorporationList();
            // The same list object goes to the dialog and the listener, so a clicked position maps
            // to the matching corporation.
            Dialog corpListDialog = DialogFactory.getCorpListDialog(this, corps, new CorpItemClickListener(corps));
            corpListDialog.show();
        }
    }


    /**
     * 企业列表中选择企业的点击监听器
     */
    class CorpItemClickListener implements android.widget.AdapterView.OnItemClickListener
    {
        /**
         * Raw List; each element is cast to Corporation when clicked, so it must hold only
         * Corporation objects.
         */
        final List corporations;

        CorpItemClickListener(List list)
        {
            corporations = list;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
        {
            // Releases LoginManager's state before selecting the chosen corporation's id, as in
            // the single-corporation case.
            LoginManager.getInstance().release(TeamManageActivity.this);
            LoginManager.getInstance().setLogingetCorporation(((Corporation) corporations.get(position)).getCorp_id());
        }

    }
}
