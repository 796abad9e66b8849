/*
 * Shows the corporation's administrators in a list and lets the user phone one of them. On
 * creation the list is filled straight from the local store, and then loadData fetches the
 * corporation details on a pool thread. It syncs the returned admin records into the store and,
 * back on the UI thread, refills the same adminList the adapter holds before notifying the
 * adapter. Bus events either trigger another load or only redraw the list. Phone-number taps
 * arrive through mListener.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Events;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.daohelper.AdminContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactAdminChangedEvent;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.manager.CorpManager;
import com.evrerel.ercs.tech.db.bean.AdminContact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ContactWithCorpAdminListActivity extends BaseEventActivity {
    private static final String TAG = ContactWithCorpAdminListActivity.class.getSimpleName();

    private AdminAdapter adapter;
    /**
     * The one list instance shared with the adapter; it is cleared and refilled in place rather
     * than replaced, so the adapter sees each change.
     */
    private List<AdminContact> adminList;
    private RecyclerView recyclerView;
    private Toolbar mToolbar;
    
    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, ContactWithCorpAdminListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_with_corp_admin_list);
        // initView must run before loadData, because the load's UI callback clears and refills
        // adminList and would find it null otherwise.
        initView();
        loadData();
    }

    private void initView() {
        initToolBar();
        recyclerView = (RecyclerView) findViewById(R.id.admin_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Reads the cached CORP_ADMIN entries synchronously so the list has content before the
        // network result arrives; a null result becomes an empty list below.
        adminList = AdminContactDaoHelper.getInstance().getCorpAdminList(User.CorpAdminInfo.EAdminType.CORP_ADMIN);
        if (adminList == null) {
            adminList = new ArrayList<>();
        }
        adapter = new AdminAdapter(adminList);
        adapter.seAdminClickListener(mListener);
        recyclerView.setAdapter(adapter);
    }

    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar_admin);
        mToolbar.setTitleTextColor(getResources().getColor(com.evrerel.ercs.tech.view.R.color.sms_input_edge));
        mToolbar.setTitle("联系管理员");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(com.evrerel.ercs.tech.view.R.drawable.nav_icon_back_5);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        // The corporation request runs on a pool thread, and only the list update is posted back
        // to the UI thread.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    User.GetCorpDetailInfoResponse response =
                            CorpManager.getInstance().getCorpDetail(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId(), BaseBuilder.getCorpId(), false);
                    // A non-OK result is only logged, and the list keeps whatever was loaded from
                    // the local store.
                    if (response.getRet() != ErrorCode.EErrorCode.OK) {
                        MyLogger.getLogger(TAG).e("LoginManager:getCorporationInfo:failure ["
                                + response.getRet().getNumber() + "]" + response.getRet().toString());
                    } else {
                        // Writes the server's admin infos into the store and returns the synced
                        // records, which are filtered below before display.
                        final List<AdminContact> adminContactList =  AdminContactDaoHelper.getInstance().syncManagers(response.getCorpAdminInfosList());
                        // The list is bound to the RecyclerView adapter, so it is changed and the
                        // adapter notified only on the UI thread.
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                adminList.clear();
                                for (AdminContact contact : adminContactList) {
                                    // Keeps only records whose admin type equals 1; any other
                                    // record stays in the store but is not shown.
                                    if (contact.getAdminType() == 1) {
                                        adminList.add(contact);
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                } catch (LCException e) {
                    e.printStackTrace();
                    MyLogger.getLogger(TAG).e("LoginManager:getCorporationInfo:failure ["
                            + e.getErrorCode() + "]" + e.getDescription());
                }
            }
        });
    }

    private AdminAdapter.AdminClickListener mListener = new AdminAdapter.AdminClickListener() {
        @Override
        public void onPhoneClick(String number) {
            MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);
            MobclickAgent.onEvent(ContactWithCorpAdminListActivity.this, "Make_PhoneCall_FromContacterInfo");
            MobclickAgent.onEvent(ContactWithCorpAdminListActivity.this, "Call_Administrators");
            // A number containing "*", such as "138****0000", shows a no-permission dialog instead
            // of dialing; this check comes before the empty check.
            if (number.contains("*")) { // 有可能屏蔽手机号
                DialogFactory.getSingleConfirmDialog(ContactWithCorpAdminListActivity.this, "尚无对方手机通话权限", "确定", null).show();
            } else if (!TextUtils.isEmpty(number)) {
                CallUtils.doCall(ContactWithCorpAdminListActivity.this, number);
            } else {
                // An empty number falls through to a dialog showing the phone_is_null string.
                DialogFactory.getSingleConfirmDialog(ContactWithCorpAdminListActivity.this, getString(R.string.phone_is_null), "确定", null).show();
            }
        }
    };

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof ContactAdminChangedEvent) {
            // An ADMIN_CHANGE event refetches from the server, while any other admin-change type
            // only redraws the current list.
            if (((ContactAdminChangedEvent) iEventType).getType() == ContactAdminChangedEvent.ADMIN_CHANGE) {
                loadData();
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }else if(iEventType instanceof ContactDaoEvent){
            // A DAO event reloads only once the adapter exists, which means after initView has
            // run.
            if(adapter != null){
                loadData();
            }
        }
    }
}
