/*
 * Shows the device's phone contacts as a letter-indexed, searchable list and invites one entry
 * into the logged-in corporation. On create, init reads the intent flag and builds the adapter,
 * wires the views and listeners, then calls loadContact. loadContact reads the already-added phone
 * numbers and the address book on a worker thread and hands the result back through handler, which
 * fills the adapter on the main thread. Typing in the toolbar search view filters mContactList
 * into filterData through isMatch. An invite needs setAddInfo to store the contact and its button
 * first; a later AddDepartmentEvent then calls invitePerson, and InviteResponseHandler reads
 * mAdapter and mSelectedContactList when the reply arrives.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactDetailActivity;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.yqx.common.utils.StringUtils;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.view.widget.SideBar;
import com.evrerel.ercs.yqx.contact.JsonTools;
import com.evrerel.ercs.yqx.contact.adapter.AddPhoneMemberAdapter;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请本地通讯录好友
 */
public class AddPhoneContactActivity extends BaseEventActivity implements View.OnClickListener {

    private static final String TAG = "AddPhoneContactActivity";
    private int mRequestFrom = -1;
    /**
     * Contact and row view recorded by setAddInfo and read by onEventMainThread when the
     * department choice arrives; both stay null until setAddInfo runs.
     */
    Contact contact;
    View v;
    /**
     * Full list filled by the loader thread; searches copy matches out of it into filterData, and
     * each loadContact call appends to it without clearing.
     */
    private ArrayList<Contact> mContactList = new ArrayList<>();

    private SideBar mSideBar;
    private TextView mDialogText;
    protected AddPhoneMemberAdapter mAdapter;
    private ImageButton mClearBtn;
    private EditText mSearchEt;
    private TextView mHintText;
    private Dialog loadingDialog;
    /**
     * True while searchview is attached to the toolbar; the navigation button and the back key use
     * it to close search instead of finishing the activity.
     */
    private boolean isShowSearchView = false;
    private ListView mListView;
    private View emptyView;
    private View searchview;
    /**
     * Read from the hide_add_btn extra; when true, selecting a row opens its detail screen, no
     * numbers count as already added, and a typed number gets no add row.
     */
    private boolean hideAddBtn = false;
    /**
     * Phone numbers already in the team, assigned on the loader thread; isCheckBoxEnable checks
     * against it and a successful invite appends to it, so it is null until the loader has run.
     */
    ArrayList<String> mSelectedContactList;
    /**
     * Maps sidebar letters to list positions: the arrow scrolls to the top, the star does nothing,
     * and any other letter jumps to the adapter's first row for that section when one exists (-1
     * means none).
     */
    SideBar.OnTouchingLetterChangedListener onTouchLetterListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (s.equals("↑")) {
                mListView.setSelection(0);
            } else if (s.equals("☆")) {

            } else {
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        }

        @Override
        public void onThouchFinish() {

            // When the finger lifts, the floating letter popup is hidden; the null check covers a
            // sidebar with no text view attached.
            if (null != mSideBar.getTextView()) {
                if (mSideBar.getTextView().getVisibility() == View.VISIBLE) {
                    mSideBar.getTextView().setVisibility(View.INVISIBLE);
                }
            }

        }
    };

    /**
     * Hooks the adapter calls back into for each row: whether its checkbox is enabled, whether the
     * add layout is hidden, and selection, refresh and invite events.
     */
    public interface SelectCallBack2 {

        boolean isCheckBoxEnable(String uid);

        boolean hideAddLayout();

        SelectResultType onSelected(Contact contact);

        SelectResultType onUndoSelected(String uid);

        void hideSearchLayout();

        void refreshView();

        void onInvite(Contact contact, View v);
    }

    private SelectCallBack2 mSelcetedCallback = new SelectCallBack2() {
        @Override
        public boolean isCheckBoxEnable(String uid) {
            // A row is selectable only when the passed id is not the logged-in user's id and is
            // not in mSelectedContactList.
            return !TextUtils.equals(uid, AccountManager.getInstance().getAccount().getUserId()) && !mSelectedContactList.contains(uid);
        }

        @Override
        public boolean hideAddLayout() {
            return hideAddBtn;
        }

        @Override
        public SelectResultType onSelected(Contact contact) {
            // Selection acts only when hideAddBtn is set, opening the contact's detail screen;
            // returning null gives the adapter no SelectResultType in every case.
            if (hideAddBtn) {
                //直接跳人员详情
                LocalContactDetailActivity.showDetailActivity(AddPhoneContactActivity.this,contact, 1);
            }
            return null;
        }

        @Override
        public SelectResultType onUndoSelected(String uid) {
            return null;
        }

        @Override
        public void refreshView() {

        }

        @Override
        public void onInvite(Contact contact, View v) {

        }

        @Override
        public void hideSearchLayout() {
        }
    };

    /**
     * Starts the screen with the add controls shown, since hide_add_btn defaults to false in
     * initData.
     */
    public static void showAddPhoneContactActivity(Context context) {

        Intent intent = new Intent(context, AddPhoneContactActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes hideAddBtn as the hide_add_btn extra that initData reads back.
     */
    public static void showAddPhoneContactActivity(Context context, boolean hideAddBtn) {

        Intent intent = new Intent(context, AddPhoneContactActivity.class);
        intent.putExtra("hide_add_btn", hideAddBtn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        init();
    }

    /**
     * Order matters: initData must create mAdapter before findAndInitView attaches it to the list,
     * and the views must exist before setUpListener and before the loader's handler updates them.
     */
    private void init() {
        initData();
        findAndInitView();
        setUpListener();
        loadContact();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread for delivered events; only AddDepartmentEvent acts, relabelling the
     * button saved by setAddInfo and inviting the saved contact into the chosen organization. v
     * must be a Button or the cast fails.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof AddDepartmentEvent) {
            Organization org = ((AddDepartmentEvent) event).getOrg();
            Button addbtn = (Button) v;
            addbtn.setText("添加中");
            invitePerson(contact, v, org);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it does not outlive the window.
        dismissDialog();
    }

    private void findAndInitView() {
        // The search bar is inflated without a parent and only joins the toolbar in
        // showSearchView.
        searchview = View.inflate(this, R.layout.toolbar_search_view, null);
        mSearchEt = (EditText) searchview.findViewById(R.id.search_et);
        mClearBtn = (ImageButton) searchview.findViewById(R.id.clear_btn);
        mSideBar = (SideBar) findViewById(R.id.listview_sidebar);
        mDialogText = (TextView) findViewById(R.id.listview_dialog_text);
        mHintText = (TextView) findViewById(R.id.tv_contact_is_empty);
        mSideBar.setVisibility(View.VISIBLE);
        mSideBar.setTextView(mDialogText);
        mSideBar.setOnTouchingLetterChangedListener(onTouchLetterListener);
        mListView = (ListView) findViewById(R.id.lv_contacts);
        mListView.setAdapter(mAdapter);
        mListView.setSelection(0);

        emptyView = findViewById(R.id.search_tree_list_null);
        setTitle("查看手机通讯录");
        // Created up front so START_LOAD can show it; showDialog rebuilds it after dismissDialog
        // has cleared the reference.
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");

    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference after dismissal makes the next showDialog build a fresh
            // dialog.
            loadingDialog = null;
        }
    }

    private void initData() {
        hideAddBtn = getIntent().getBooleanExtra("hide_add_btn", false);
        mAdapter = new AddPhoneMemberAdapter(this, R.layout.contact_add_member_item, mSelcetedCallback);
    }

    private void setUpListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSelected(parent, view, position, id);
            }
        });
        // The navigation button closes an open search bar first and only finishes the activity
        // when search is closed.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowSearchView) {
                    dismissSearchView();
                } else {
                    finish();
                }
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit toggles the clear button and reruns the filter, including when the
                // text becomes empty, which restores the full list.
                if (s.length() > 0) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }
                wantToSearch(s.toString());
            }
        });
        mClearBtn.setOnClickListener(this);

    }

    /**
     * Protected so subclasses can change row clicks; by default the adapter decides what a click
     * does.
     */
    protected void onSelected(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.onItemClick(parent, view, position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_phone_contact, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                showSearchView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drops a leading +86 prefix, then strips dashes, parentheses and whitespace; e.g. "+86
     * 138-0000 (0000)" becomes " 138-0000 (0000)" and then "13800000000".
     */
    private String formatPhonenum(String phone) {
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        Pattern p = Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");
        Matcher m = p.matcher(phone);
        return m.replaceAll("");
    }

    public final int START_LOAD = 1;
    public final int LOAD_OVER = 0;
    /**
     * Created on the main thread, so messages the loader thread sends are handled there and may
     * touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case LOAD_OVER: {
                    dismissDialog();
                    // With no contacts the empty hint shows and the sidebar hides; otherwise the
                    // adapter receives the full list.
                    if (mContactList.size() > 0) {
                        mHintText.setVisibility(View.GONE);
                        mSideBar.setVisibility(View.VISIBLE);
                        mAdapter.setData(mContactList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mHintText.setVisibility(View.VISIBLE);
                        mSideBar.setVisibility(View.INVISIBLE);
                    }

                    break;
                }
                case START_LOAD: {
                    showDialog();
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog, then on a new thread takes the already-added numbers (an empty
     * list when hideAddBtn is set) and every address-book contact into mContactList, and finally
     * posts LOAD_OVER. A null address-book result leaves the list empty, so LOAD_OVER shows the
     * hint.
     */
    public void loadContact() {
        handler.sendEmptyMessage(START_LOAD);

        new Thread(new Runnable() {
            @Override
            public void run() {
                ContactDaoHelper helper = ContactDaoHelper.getInstance();
                //获取已添加团队的手机号码
                if (!hideAddBtn) {
                    mSelectedContactList = helper.getAllPhone();
                } else {
                    mSelectedContactList = new ArrayList<>();
                }
                //获取手机通讯录列表
                List<Contact> phoneCs = SimConatctHelper.getInstance().getAllPhoneContacts(AddPhoneContactActivity.this, null);
                if (phoneCs != null) {
                    for (Contact con : phoneCs) {
                        mContactList.add(con);
                    }
                }
                handler.sendEmptyMessage(LOAD_OVER);

            }
        }).start();
    }

    /**
     * Posts an invite for one contact to the login corporation's users endpoint, with the users
     * parameter built by JsonTools from the contact and organization; v travels with the response
     * handler so the adapter can update that row.
     */
    private void invitePerson(Contact contact, final View v, Organization org) {

        Corporation corp = AccountManager.getInstance().getAccount().getLoginCorporation();

        String contacts = JsonTools.covertContacToJsonArray(contact, org);
        RequestParams params = new RequestParams();
        params.add("action", "invite");
        params.add("users", contacts);

        // %1s is a plain string slot, so a corporation id "c42" yields /neas/v1/corps/c42/users.
        String newUrl = String.format("/neas/v1/corps/%1s/users", corp.getCorp_id());
        HttpEqClient.post(newUrl, params, new InviteResponseHandler(this, v));
    }

    /**
     * Builds a JSON array with one {name, phone} object per contact; if a put throws
     * JSONException, that contact is left out and the rest are still added.
     */
    private String covertContactListToJsonArray(ArrayList<Contact> contactList) {

        JSONArray array = new JSONArray();
        for (Contact contact : contactList) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("name", contact.getName());
                obj.put("phone", contact.getPhone());

                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array.toString();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.clear_btn:
                mSearchEt.setText("");
                break;
        }
    }

    /**
     * Rebuilds filterData for the query, then sets the hint, empty view and sidebar from the sizes
     * of the full and filtered lists.
     */
    private void wantToSearch(String searchContent) {
        emptyView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(searchContent)) {
            filterData.clear();
            filterData.addAll(mContactList);
            mAdapter.setData(mContactList);
            mAdapter.notifyDataSetChanged();
        } else {
            filterData.clear();
            // A query that StringUtils.isChinaMobileNum accepts puts a synthetic row first, marked
            // by ListItemUtil.ADDCONATCT; the single tempNumContact object is overwritten on each
            // such query.
            if (StringUtils.isChinaMobileNum(searchContent) && !hideAddBtn) {
                tempNumContact.setUid(ListItemUtil.ADDCONATCT);
                tempNumContact.setName("a_dd_Contact");
                tempNumContact.setPhone(searchContent);
                filterData.add(tempNumContact);
            }

            // Keeps contacts in mContactList order, testing each with isMatch.
            for (int i = 0; i < mContactList.size(); i++) {
                if (isMatch(mContactList.get(i), searchContent)) {
                    filterData.add(mContactList.get(i));
                }
            }
            mAdapter.setData(filterData);
            mAdapter.notifyDataSetChanged();

        }
        // Three cases: nothing loaded (hint for an empty query, empty view for a typed one),
        // contacts but no match (empty view only when a query is present), or rows to show
        // (sidebar visible).
        if (mContactList.size() == 0 && filterData.size() == 0) {
            if (TextUtils.isEmpty(searchContent)) {
                mHintText.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                mHintText.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            mSideBar.setVisibility(View.INVISIBLE);
        } else if (mContactList.size() > 0 && filterData.size() == 0) {
            mHintText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(searchContent)) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mSideBar.setVisibility(View.INVISIBLE);
        } else {
            mHintText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mSideBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ViewGroup.addView throws when searchview already has a parent; the catch logs that and
     * leaves isShowSearchView unchanged.
     */
    private void showSearchView() {
        try {
            getToolbar().addView(searchview);
            isShowSearchView = true;
            mSearchEt.requestFocus();
            KeyBoardUtil.openKeybord(mSearchEt, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dismissSearchView() {
        // Clearing the text first runs wantToSearch with an empty query, restoring the full list
        // before the bar is removed.
        mSearchEt.setText("");
        mSearchEt.clearFocus();
        KeyBoardUtil.closeKeybord(mSearchEt, this);
        searchview.clearFocus();
        getToolbar().removeView(searchview);
        isShowSearchView = false;
    }

    /**
     * Must run before the AddDepartmentEvent arrives, because onEventMainThread invites whatever
     * contact and button were stored last.
     */
    public void setAddInfo(Contact contact, View v) {
        this.contact = contact;
        this.v = v;
    }

    /**
     * Matches when the query is a substring of the name or phone, else of the name's sort key or
     * full pinyin from PinYinUtility; an empty query never matches, and the comparison is
     * case-sensitive.
     */
    private boolean isMatch(Contact contact, String searchCondition) {
        boolean isMatch = false;
        String name = contact.getName();
        String phone = contact.getPhone();
        if (TextUtils.isEmpty(searchCondition)) {
            return isMatch;
        }
        if (name.contains(searchCondition) || phone.contains(searchCondition)) {
            isMatch = true;
        } else {
            String name_header = PinYinUtility.getSorkKey(name);
            String name_pinyin = PinYinUtility.converterToPinYin(contact.getName());
            if (name_header.contains(searchCondition) || name_pinyin.contains(searchCondition)) {
                isMatch = true;
            }

        }
        return isMatch;

    }

    private ArrayList<Contact> filterData = new ArrayList<>();
    /**
     * Reusable contact for the typed-number add row shown by wantToSearch.
     */
    private Contact tempNumContact = new Contact();

    /**
     * Back with search open closes the bar and consumes the key only once the keyboard is hidden;
     * while the keyboard is up it returns false. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isKeyHandled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShowSearchView) {
            // while the keyboard is shown the key is left unhandled
            if (!KeyBoardUtil.isKeyboardShown(this, mSearchEt)) {
                dismissSearchView();
                isKeyHandled = true;
            }
        } else {
            isKeyHandled = super.onKeyUp(keyCode, event);
        }

        return isKeyHandled;
    }
}
