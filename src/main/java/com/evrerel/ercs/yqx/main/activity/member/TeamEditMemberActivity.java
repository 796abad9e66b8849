/*
 * Shows the company's contacts in an editable list. A background thread loads the contacts from
 * ContactDaoHelper and posts message 0 to a main-thread Handler. The Handler takes the signed-in
 * account's own contact out of the list, hands the data to the adapter and closes the loading
 * dialog. Contact DAO events either reload the whole list or patch the adapter's rows in place. A
 * SideBar letter index scrolls the list, and the add-member row appears only when AccountManager
 * allows it.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.tech.db.ListItem;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.widget.SideBar;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.adapter.ContactEditAdapter;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class TeamEditMemberActivity extends BaseEventActivity {


    private static final String TAG = "TeamEditMemberActivity";
    /**
     * Intent extra key; initViews reads it and defaults to false when the extra is absent.
     */
    public static final String IS_FROM_CREATE = "is_from_creat";
    // guards the background contact loading
    private static Object lock = new Object();
    boolean isFromCreate;
    private ListView mListView;
    private ContactEditAdapter mAdapter;
    private SideBar mSideBar;
    private TextView mDialogText;
    private LinearLayout ll_team_add_member;
    /**
     * The worker thread writes this field and the Handler reads it on the main thread; it starts
     * as the empty list from initData.
     */
    private List<Contact> contactList;

    /**
     * Holds the most recently started loader so onDestroy can interrupt it.
     */
    Thread thread;

    public static void showTeamEditMemberActivity(Context context, boolean isFromCreate) {
        Intent intent = new Intent(context, TeamEditMemberActivity.class);
        intent.putExtra(IS_FROM_CREATE, isFromCreate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_edit_member);
        // initViews must run first so mListView is assigned before the loader's message reaches
        // the Handler.
        initViews();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initViews() {
        isFromCreate = getIntent().getBooleanExtra(IS_FROM_CREATE, false);
        mListView = (ListView) findViewById(R.id.contact_index_List);
        ll_team_add_member = (LinearLayout) findViewById(R.id.ll_team_add_memeber);
        mSideBar = (SideBar) findViewById(R.id.listview_sidebar);
        mDialogText = (TextView) findViewById(R.id.listview_dialog_text);

        mSideBar.setVisibility(View.VISIBLE);
        mSideBar.setTextView(mDialogText);
        mSideBar.setOnTouchingLetterChangedListener(onTouchLetterListener);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the click to whichever adapter the list holds, which is mAdapter once
                // loading has finished.
                ContactEditAdapter mAdapter = (ContactEditAdapter) parent.getAdapter();
                mAdapter.onItemClick(parent, view, position);
            }
        });
        setTitle("企业成员");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without permission the row is hidden entirely rather than left visible but inert.
        if (AccountManager.getInstance().isAddTeamMember()) {
            ll_team_add_member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Members are added on the add-member screen (name and phone, invited to the team).
                    AddMemberActivity.action(TeamEditMemberActivity.this);
                }
            });
        } else {
            ll_team_add_member.setVisibility(View.GONE);
        }
    }

    private void initData() {
        contactList = new ArrayList<Contact>();
        mAdapter = new ContactEditAdapter(TeamEditMemberActivity.this, R.layout.contact_edit_item);
        // The Handler's case 0 dismisses this dialog whether or not any contacts were found.
        showLoading("加载中...");
        loadContact();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        // 更新联系人
        if (eventType instanceof ContactDaoEvent) {
            MyLogger.getLogger("TeamEditMember").e("onEventMainThread contactdaoevent");
            ContactDaoEvent event = (ContactDaoEvent) eventType;
            // Either side of the event may be null, so each id stays null unless its item is
            // present.
            Long itemDeletedID = event.itemDeleted == null ? null : event.itemDeleted.getUid();
            Long itemModifiedID = event.itemModified == null ? null : event.itemModified.getUid();
            // An event with neither a deleted nor a modified item triggers a full reload instead
            // of a row patch.
            if (itemDeletedID == null && itemModifiedID == null) {
                loadContact();
            } else {
                List<ListItem> datas = mAdapter.getmDatas();
                // Walking from the end means remove(i) only shifts rows already visited; with rows
                // 0..2, removing row 2 leaves rows 1 and 0 at their indices.
                for (int i = datas.size() - 1; i >= 0; i--) {
                    Object data = datas.get(i).getData();
                    // Rows whose data is not a Contact are skipped.
                    if (data != null && data instanceof Contact) {
                        Contact temp = (Contact) data;
                        if (itemDeletedID != null && itemDeletedID.equals(temp.getUid())) {
                            datas.remove(i);
                        } else if (itemModifiedID != null && itemModifiedID.equals(temp.getUid())) {
                            // The row keeps its position but now points at the event's updated
                            // Contact object.
                            datas.get(i).setData(event.itemModified);
                        }
                    }
                }
                // The in-place edits to the adapter's own list appear on screen only after this
                // notification.
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    boolean isLoading = false;

    public void loadContact() {
        if (isLoading) return;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is static, so loaders from every instance of this activity run their
                // queries one at a time.
                synchronized (lock) {
                    // The login corporation's members, from its contact table.
                    List<Contact> results = ContactDaoHelper.getInstance().getAllData();
                    // A null or empty result keeps the previous contactList rather than clearing
                    // the screen.
                    if (results != null && results.size() > 0) {
                        contactList = results;
                    }
                }
                // Sent after the lock is released and even when nothing was loaded, so the dialog
                // still closes.
                handler.sendEmptyMessage(0);
            }
        });
        thread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * normally the main thread, so UI work here is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // With no contacts, the list is left as it was and only the dialog is
                    // dismissed.
                    if (contactList != null && contactList.size() > 0) {
                        mListView.setVisibility(View.VISIBLE);
                        Contact account = AccountManager.getInstance().getAccount().getContact();
                        try {
                            // remove() depends on Contact.equals and also changes contactList
                            // itself; when the account's entry was present, the account is passed
                            // to the adapter separately.
                            if (account != null && contactList.remove(account)) {
                                mAdapter.setData(contactList, account);
                            } else {
                                mAdapter.setData(contactList);
                            }
                            MyLogger.getLogger("TeamEditMember").e("after deal with contactlist size:" + contactList.size());
                            // The adapter is set again on every load so the list picks up the new
                            // data.
                            mListView.setAdapter(mAdapter);
                        } catch (Exception e) {

                        }
                    }
                    dismissLoading();
                    MyLogger.getLogger(TAG).e("dialogDismiss");
                    break;
            }
        }
    };

    /**
     * 转动不同的location，本地contactlist也做相应的滚动
     */
    SideBar.OnTouchingLetterChangedListener onTouchLetterListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // "↑" jumps to the first row; "☆" leaves the list where it is.
            if (s.equals("↑")) {
                mListView.setSelection(0);
            } else if (s.equals("☆")) {

            } else {
                // Only the first character is used; -1 means no section starts with it, so the
                // list does not move.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        }

        @Override
        public void onThouchFinish() {
            // Hides the floating letter preview once the finger leaves the side bar.
            if (mSideBar.getTextView() != null && mSideBar.getTextView().getVisibility() == View.VISIBLE) {
                mSideBar.getTextView().setVisibility(View.INVISIBLE);
            }
        }

    };


    @Override
    protected void onDestroy() {
        // Interrupts a loader that is still running before the activity is torn down.
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
