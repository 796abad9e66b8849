/*
 * Lists the user's corporations, lets them switch to one, and offers an entry that opens team
 * creation. onCreate first shows the cached list, then shows a loading dialog and requests a fresh
 * list. The results arrive in onEventMainThread as LoginResponseEvent: type 2 refills the list,
 * and type 3 either reloads the account and finishes the screen or reports failure. Tapping an
 * entry runs goIntoCorp, which shows a dialog and, on a pool thread, releases the current login,
 * sets the chosen corporation and starts message sync. The clickFlag field makes sure only one
 * switch or create action runs at a time.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.DividerItemDecoration;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.contact.bean.OrgNode;
import com.evrerel.ercs.yqx.main.adapter.CorporationAdapter;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeRcsActivity extends BaseEventActivity {

    /**
     * Starts the screen with a plain intent and no extras, so any Context can call it.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, ChangeRcsActivity.class);
        context.startActivity(intent);
    }

    public String TAG = "ChangeRcsActivity";

    /**
     * This gate is cleared when a switch or the create screen starts. It is set again on a failed
     * switch, on an entry with id 0, or on a cancelled result. While it is false, taps on real
     * entries are ignored.
     */
    private boolean clickFlag = true;

    private List<Corporation> mCorporationList = new ArrayList<>();
    private RecyclerView mCorporationListview = null;
    private CorporationAdapter mCorporationAdapter = null;
    private SimpleDialogFragment mLoadingDialog = null;
    private SimpleDialogFragment mChangeDialog = null;
    private Corporation bottomCorp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_changeteam);

        // Trailing list entry (id -1) that opens team creation
        bottomCorp = new Corporation();
        bottomCorp.setCorp_id(-1);
        bottomCorp.setCorp_name(getResources().getString(R.string.change_to_team));

        initView();

        // Posting defers the dialog and the request until the list view runs its queue, which
        // happens after onCreate has returned.
        mCorporationListview.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is nulled after the type 2 response, so this only creates it when no
                // earlier instance is still held.
                if (mLoadingDialog == null) {
                    mLoadingDialog = DialogFactory.getLoadingDialog(ChangeRcsActivity.this, "同步中…");
                }
                mLoadingDialog.show();
                LoginManager.getInstance().getCorporationListAsync();
            }
        });

    }

    protected void initView() {
        setTitle(getResources().getString(R.string.rcs_change));
        initNavigation(0, new View.OnClickListener() {
            public void onClick(View v) {
                finishActivity();
            }
        });

        mCorporationListview = (RecyclerView) findViewById(R.id.team_rv);
        mCorporationListview.setHasFixedSize(true);
        mCorporationListview.setItemAnimator(new DefaultItemAnimator());
        mCorporationListview.setLayoutManager(new LinearLayoutManager(ChangeRcsActivity.this));
        mCorporationListview.addItemDecoration(new DividerItemDecoration(ChangeRcsActivity.this, 1));

        // The cached account list is shown at once and replaced when the server response arrives.
        // If the cache is null, the list stays empty and the create entry is not added.
        List<Corporation> tempList = AccountManager.getInstance().getAccount().getCorporationList();
        if (tempList != null) {
            MyLogger.getLogger(TAG).d(TAG + " CorporationList length is :" + tempList.size());
            mCorporationList.addAll(tempList);
            if (AccountManager.getInstance().isTeamCanCreate()) {
                mCorporationList.add(bottomCorp);
            }
        }
        mCorporationAdapter = new CorporationAdapter(mCorporationList, ChangeRcsActivity.this);
        mCorporationListview.setAdapter(mCorporationAdapter);

        mCorporationAdapter.setOnItemClickListener(new CorporationAdapter.OnItemClickListener() {
            @Override
            public void itemClick(Corporation corporation) {
                // The create entry clears the gate without checking it first. Real entries then
                // stay blocked until onActivityResult sets the gate again.
                if (corporation.getCorp_id() == -1) {
                    clickFlag = false;
                    CreateRcsActivity.showActivity(ChangeRcsActivity.this);
                } else {
                    // Only the first tap passes. Later taps are dropped until a response or result
                    // resets the flag.
                    if (clickFlag) {
                        clickFlag = false;
                        goIntoCorp(corporation);
                    }
                }
            }
        });
    }

    private void goIntoCorp(final Corporation corporation) {
        MyLogger.getLogger(TAG).d(TAG + " goIntoCorp:corporation is null ? " + (corporation == null));
        // An id of 0 counts as no corporation. The gate is reopened here, because no switch starts
        // and no response would otherwise reset it.
        if (corporation == null || corporation.getCorp_id() == 0) {
            clickFlag = true;
            return;
        }
        mChangeDialog = DialogFactory.getLoadingDialog(ChangeRcsActivity.this, "切换中…");
        MyLogger.getLogger(TAG).d("goIntoCorp mChangeDialog show ");
        mChangeDialog.show();
        // Runs off the UI thread. The current login is released before the new corporation id is
        // set, and only then do the two sync calls run.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                LoginManager.getInstance().release(ChangeRcsActivity.this);
                LoginManager.getInstance().setLogingetCorporation(corporation.getCorp_id());
                LCClient.getInstance().synSendGuid();
                LCClient.getInstance().synRecAndSendMessage();
            }
        });
    }

    private void finishActivity() {
        MyLogger.getLogger(TAG).e("finishChangeRcsActivity");
        // Dismisses whichever dialog is still showing, so none stays attached to the finishing
        // activity.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mChangeDialog != null && mChangeDialog.isShowing()) {
            mChangeDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof LoginResponseEvent) {
            LoginResponseEvent loginResponseEvent = (LoginResponseEvent) eventType;
            // request type 3: switch default corporation
            if (3 == loginResponseEvent.getRequest_type()) {
                MyLogger.getLogger(TAG).d(":onEventMainThread:eventType is LoginResponseEvent,requestType is :REQUEST_DEFAULT_CORP");
                // Response type 0 is treated as success here and in the list branch.
                if (loginResponseEvent.getResponse_type() == 0) {
                    MyLogger.getLogger(TAG).d(":onEventMainThread:REQUEST_DEFAULT_CORP,------_SUCCESS");
                    // Stored accounts are removed before the account data and groups are
                    // initialised again for the new corporation.
                    Preferences.getIntance(ChangeRcsActivity.this).removeAllAccount();
                    LoginManager.getInstance().initAccountDataAfterLogin(ChangeRcsActivity.this, false);
                    LoginManager.getInstance().initGroup();

                    EventBus.getDefault().post(new ChangeCropEvent());
                    // A zero delay still queues the finish on the view's handler, so the current
                    // event handling and the ChangeCropEvent post complete before the screen
                    // closes.
                    mCorporationListview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishActivity();
                        }
                    }, 0);

                } else {
                    clickFlag = true;
                    MyLogger.getLogger(TAG).d(":onEventMainThread:REQUEST_DEFAULT_CORP,---Failed");
                    if (mChangeDialog != null && mChangeDialog.isShowing()) {
                        mChangeDialog.dismiss();
                    }
                    // Redraws the list after a failed switch.
                    mCorporationAdapter.notifyDataSetChanged();
                    // Falls back to a fixed message when the server message maps to an empty
                    // string.
                    String errorStr = HttpEqClient.getErrorStr(loginResponseEvent.getResponse_msg());
                    if (TextUtils.isEmpty(errorStr)) {
                        errorStr = "切换失败";
                    }
                    Toast.makeText(ChangeRcsActivity.this, errorStr, Toast.LENGTH_SHORT).show();
                }
            // request type 2: corporation list
            } else if (2 == loginResponseEvent.getRequest_type()) {
                MyLogger.getLogger(TAG).d(":onEventMainThread:eventType is LoginResponseEvent,requestType is :REQUEST_CORP_LIST");
                // The loading dialog is dismissed whether the list request succeeded or not.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                if (loginResponseEvent.getResponse_type() == 0) {
                    MyLogger.getLogger(TAG).d(":onEventMainThread:REQUEST_CORP_LIST >>>>>> LOGIN_REPONSE_SUCCESS");
                    // The account is saved before its corporation list is read back.
                    AccountManager.getInstance().getAccount().save();
                    List<Corporation> tempList = AccountManager.getInstance().getAccount().getCorporationList();
                    // A null list leaves the current entries in place, though the adapter is still
                    // notified.
                    if (tempList != null) {
                        // Clearing before refilling keeps bottomCorp from being appended twice.
                        mCorporationList.clear();
                        mCorporationList.addAll(tempList);
                        if (AccountManager.getInstance().isTeamCanCreate()) {
                            mCorporationList.add(bottomCorp);
                        }
                    }
                    mCorporationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with null data changes nothing. Any other OK result closes the gate,
        // whatever its request code.
        if (resultCode == RESULT_OK && data != null) {
            clickFlag = false;
            // Request code 1008 carries the newly created Corporation in the "Corporation" extra.
            if (requestCode == 1008) {
                final Corporation corporation = (Corporation) data.getSerializableExtra("Corporation");
                // Posted so the list and adapter change after onActivityResult has returned.
                mCorporationListview.post(new Runnable() {
                    @Override
                    public void run() {
                        // The new corporation is added to the cached account list and saved, and a
                        // server refresh is requested. When that refresh arrives, the type 2
                        // handler rebuilds the screen list.
                        AccountManager.getInstance().getAccount().getCorporationList().add(corporation);
                        AccountManager.getInstance().getAccount().save();
                        LoginManager.getInstance().getCorporationListAsync();
                        int size = mCorporationList.size();
                        // Inserts the new entry just before the trailing create entry: with 5
                        // entries it lands at index 4.
                        mCorporationList.add(size - 1, corporation);
                        mCorporationAdapter.notifyDataSetChanged();
                        // The switch to the new corporation starts at once. goIntoCorp reopens the
                        // gate only if the entry is null or has id 0.
                        goIntoCorp(corporation);
                    }
                });
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_CANCELED) {
            clickFlag = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The org tree rebuild is handed to a pool thread before teardown, so it runs after this
        // screen is gone.
        initOrgNodes();
        super.onDestroy();
    }

    private void initOrgNodes() {
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                OrgNode oNode = SearchMgr.buildOrgTree();
                Account account = AccountManager.getInstance().getAccount();
                // If no account is loaded, the built tree is discarded.
                if (account != null)
                    account.setOrgTreeCache(oNode);
            }
        });
    }
}
