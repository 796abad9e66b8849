/*
 * Shows the phone's address-book contacts in a searchable list with an alphabet side bar, and can
 * invite a chosen contact into the current corp. onCreate runs init, which builds the adapter,
 * binds the views and listeners, and then starts loadContact. loadContact fills mContactList on a
 * worker thread and hands back to the main thread through handler messages. Typing in the toolbar
 * search view rebuilds filterData from mContactList. setAddInfo stores a contact and view that are
 * used later, when an AddDepartmentEvent triggers invitePerson and its HTTP post.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.adapter.AddPhoneMemberAdapter;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.biz.simcontact.event.LocalContactUpdateEvent;
import com.evrerel.ercs.biz.simcontact.util.JsonTools;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.widget.SideBar;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The adapter reports row actions back through mSelcetedCallback. The event handler reads the
 * contact and v fields, which setAddInfo fills.
 */
public class LocalContactSelectActivity extends BaseEventActivity implements View.OnClickListener {

    private static final String TAG = "LocalContactSelectActivity";
    /**
     * Set to -1 and never changed anywhere in this class.
     */
    private int mRequestFrom = -1;

    protected AddPhoneMemberAdapter mAdapter;
    private ListView mListView;
    /**
     * Holds every loaded phone contact. The worker thread in loadContact appends to it, and the
     * main thread reads it only after LOAD_OVER arrives.
     */
    private ArrayList<Contact> mContactList = new ArrayList<>();
    private SideBar mSideBar;
    private TextView mHintText;
    private TextView mDialogText;
    /**
     * Collects the phone numbers of contacts that a successful invite returned.
     */
    private ArrayList<String> mSelectedContactList = new ArrayList<>();


    private EditText mSearchEt;
    private ImageButton mClearBtn;
    private View emptyView;
    private View searchview;
    /**
     * True while searchview is attached to the toolbar. The navigation button and the back key use
     * it to close the search view instead of finishing.
     */
    private boolean isShowSearchView = false;
    /**
     * Copied from the "hide_add_btn" extra. It suppresses the typed-number "add" row in
     * wantToSearch and is returned by hideAddLayout.
     */
    private boolean hideAddBtn = false;
    private SimpleDialogFragment loadingDialog;

    public static void showLocalContactSelectActivity(Context context) {
        Intent intent = new Intent(context, LocalContactSelectActivity.class);
        context.startActivity(intent);
    }
    public static void showLocalContactSelectActivity(Context context,boolean hideAddBtn,String phone) {
        context.startActivity(getSelectIntent(context, hideAddBtn, phone));
    }

    /**
     * Both extras are read back by this activity. initData reads "hide_add_btn" with a default of
     * false, and the selection callback reads "phone" to decide whether to open the update screen.
     */
    public static Intent getSelectIntent(Context context,boolean hideAddBtn,String phone) {
        Intent intent = new Intent(context, LocalContactSelectActivity.class);
        intent.putExtra("hide_add_btn",hideAddBtn);
        intent.putExtra("phone",phone);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // The order of these calls matters. initData creates mAdapter before findAndInitView hands
        // it to the ListView, and setUpListener needs the list and search views that
        // findAndInitView looks up.
        init();
    }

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

    Contact contact;


    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof AddDepartmentEvent) {
            Organization org = ((AddDepartmentEvent) iEventType).getOrg();
            ((Button) v).setText("添加中");
            // Both contact and v come from the most recent setAddInfo call, so that call must come
            // before the event.
            invitePerson(contact, v, org);
        } else if (iEventType instanceof LocalContactUpdateEvent) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog that is still up when the activity is destroyed.
        dismissDialog();
    }

    private void findAndInitView() {
        // The search view is inflated on its own here. It is only added to the toolbar later, by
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
        // The adapter starts with no data. It is filled when LOAD_OVER is handled.
        mListView.setAdapter(mAdapter);
        mListView.setSelection(0);


        emptyView = findViewById(R.id.search_tree_list_null);

        setTitle("查看手机通讯录");

        // This dialog is created but not shown. showDialog replaces it with a new instance before
        // showing.
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");
    }

    private void showDialog() {
        // A fresh loading dialog is built on each call, because dismissDialog sets the field to
        // null after dismissing.
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissDialog() {
        // The null check lets this run more than once. After the first dismissal the field is
        // null, so later calls do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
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
        // The navigation button first closes an open search view. It finishes the activity only
        // when no search view is shown.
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
                // The clear button is shown only while there is text to clear.
                if (s.length() > 0) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }

                // Filtering runs on every edit. Emptying the field, including through the clear
                // button or dismissSearchView, restores the full list.
                wantToSearch(s.toString());
            }
        });
        mClearBtn.setOnClickListener(this);
    }

    protected void onSelected(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.onItemClick(parent, view, position);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_phone_contact, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            showSearchView();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes a leading "+86", then strips hyphens, parentheses and whitespace. For example, "+86
     * (138) 0013-8000" becomes "13800138000".
     */
    private String formatPhonenum(String phone) {
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        Pattern p = Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");
        Matcher m = p.matcher(phone);
        phone = m.replaceAll("");
        return phone;
    }

    /**
     * What values for the handler. START_LOAD shows the loading dialog, and LOAD_OVER hides it and
     * shows the result.
     */
    public final int START_LOAD = 1;
    public final int LOAD_OVER = 0;
    /**
     * Created in a field initializer with no Looper argument, so it is bound to the thread that
     * builds the activity. The worker thread's messages are therefore handled on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_OVER:
                    dismissDialog();
                    // With contacts, the hint is hidden and the side bar and list are shown. With
                    // none, only the empty hint is shown and the side bar is hidden.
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
                case START_LOAD:
                    showDialog();
                    break;

                default:
                    break;
            }
        }

    };

    public void loadContact() {

        // The dialog request is queued before the worker starts, so START_LOAD is handled ahead of
        // LOAD_OVER.
        handler.sendEmptyMessage(START_LOAD);

        new Thread(new Runnable() {

            public void run() {

                // The contact query runs off the main thread. A null result is treated as an empty
                // list.
                List<Contact> phoneCs = SimConatctHelper.getInstance().getAllPhoneContacts(LocalContactSelectActivity.this, null);


                if (phoneCs != null) {
                    for (Contact con : phoneCs) {
                        // This appends to the existing list rather than replacing it, so entries
                        // from earlier loads remain.
                        mContactList.add(con);
                    }
                }
                // LOAD_OVER is sent even when nothing was loaded, so the dialog is always
                // dismissed and the empty hint can appear.
                handler.sendEmptyMessage(LOAD_OVER);


            }
        }).start();

    }


    SideBar.OnTouchingLetterChangedListener onTouchLetterListener = new SideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            // "↑" jumps to the top of the list and "☆" does nothing. Any other entry uses its
            // first character to look up a section. A result of -1 means no row starts with that
            // letter, and the list stays where it is.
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
            // Hides the large letter overlay that the side bar shows while it is being touched.
            if (mSideBar.getTextView() != null && mSideBar.getTextView().getVisibility() == View.VISIBLE) {
                mSideBar.getTextView().setVisibility(View.INVISIBLE);
            }
        }
    };


    /**
     * Callback contract for the list adapter. Note that the field below implements
     * AddPhoneContactActivity.SelectCallBack2, not this nested interface.
     */
    public interface SelectCallBack2 {
        SelectResultType onSelected(Contact contact);

        SelectResultType onUndoSelected(String uid);

        void refreshView();

        boolean isCheckBoxEnable(String phone);

        void hideSearchLayout();

        boolean hideAddLayout();

        void onInvite(Contact contact, View v);


    }

    /**
     * Only onSelected does real work. isCheckBoxEnable always returns false, and hideAddLayout
     * passes the hideAddBtn extra through to the adapter.
     */
    private AddPhoneContactActivity.SelectCallBack2 mSelcetedCallback = new AddPhoneContactActivity.SelectCallBack2() {
        @Override
        public SelectResultType onSelected(Contact contact) {
            // Looks up the tapped contact's number in the shared contacts cache to find its raw
            // contact id.
            SimpleContact simpleContact = ContactsCache.getInstance().searchContactByNumber(contact.getPhone());
            String phone = getIntent().getStringExtra("phone");
            MyLogger.getLogger(TAG).d("SelectCallBack2 ,phone: " + phone + ",contact:" + simpleContact);
            // The update screen opens only when the caller supplied a non-empty "phone" extra and
            // the cache has an entry for the number. In every case the method returns null.
            if (!TextUtils.isEmpty(phone) && null != simpleContact) {
                MyLogger.getLogger(TAG).d("startUpdateLocal,to UpdateLocalContactActivity ");
                UpdateLocalContactActivity.startUpdateLocal(LocalContactSelectActivity.this, simpleContact.getRawId(), phone);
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
        public boolean isCheckBoxEnable(String phone) {
            return false;
        }

        @Override
        public void hideSearchLayout() {

        }

        @Override
        public boolean hideAddLayout() {
            return hideAddBtn;
        }

        @Override
        public void onInvite(Contact contact, View v) {
        }
    };

    View v;
    /**
     * One reused placeholder row. wantToSearch fills it with the ADDCONATCT marker and the typed
     * number.
     */
    private Contact tempNumContact = new Contact();

    private void invitePerson(Contact contact, View v, Organization organization) {
        final View finalV = v;
        // The JSON for the contact and target organization is built by JsonTools and sent as the
        // "users" form field.
        String contacts = JsonTools.covertContacToJsonArray(contact, organization);
        long corpId = MediatorHelper.getModuleApi(IMain.class).getCid();
        RequestParams params = new RequestParams();
        params.add("action", "invite");
        params.add("users", contacts);
        // %1s formats the corp id as a decimal string, so a corp id of 42 gives
        // "/neas2/v1/corps/42/users".
        String newUrl = String.format("/neas2/v1/corps/%1s/users", corpId);
        HttpEqClient.post(newUrl, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                MyLogger.getLogger("Authority").i("Add member failed,please go to pay for authority!" + responseString);

                // A blank body, or the literal text "null", skips parsing and only reports failure
                // to the adapter.
                if (!TextUtils.isEmpty(responseString) && !responseString.equals("null")) {
                    try {
                        com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(responseString);
                        String error = object.getString("error");
                        object.getString("error_description");
                        // A missing "error" field makes error.equals throw. The catch below
                        // handles that, so the adapter is still told the invite failed.
                        if (error.equals("corp_limit_exceed")) {
                            String status = MediatorHelper.getModuleApi(IMain.class).getCorpStatus();
                            boolean isAdministrator = MediatorHelper.getModuleApi(IMain.class).isAdministrator();

                            // Only the ACTIVE, FREE and EXPIRED statuses show a dialog. Any other
                            // status shows nothing, though the failure is still reported to the
                            // adapter.
                            if (status.equals("ACTIVE")) {
                                String license = MediatorHelper.getModuleApi(IMain.class).getLicense();
                                com.alibaba.fastjson.JSONObject licenseObject = JSONObject.parseObject(license);
                                // For an active corp, the dialog text includes the licensed member
                                // count taken from the license JSON's "number" field.
                                int authNum = licenseObject.getInteger("number");
                                String tips = String.format(getResources().getString(R.string.team_auth_member_exceed), authNum);
                                String s;
                                // Administrators and other users get different labels on the
                                // second button. Both labels open the authorization screen.
                                if (isAdministrator) {
                                    s = "增加授权";
                                } else {
                                    s = "了解详情";
                                }
                                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(LocalContactSelectActivity.this, tips,
                                        "知道了", s, null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MediatorHelper.getModuleApi(IMain.class).showAuthoActivity();
                                            }
                                        });
                                dialog.show();
                            } else if (status.equals("FREE")) {
                                String authorityTip;
                                if (isAdministrator) {
                                    authorityTip = "前往开通";
                                } else {
                                    authorityTip = "了解详情";
                                }
                                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(LocalContactSelectActivity.this,
                                        getResources().getString(R.string.team_free_member_exceed), "知道了", authorityTip, null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MediatorHelper.getModuleApi(IMain.class).showAuthoActivity();
                                            }
                                        });
                                dialog.show();
                            } else if (status.equals("EXPIRED")) {
                                String s;
                                if (isAdministrator) {
                                    s = "前往开通";
                                } else {
                                    s = "了解详情";
                                }
                                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(LocalContactSelectActivity.this,
                                        getResources().getString(R.string.team_free_member_exceed), "知道了", s, null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MediatorHelper.getModuleApi(IMain.class).showAuthoActivity();
                                            }
                                        });
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(LocalContactSelectActivity.this, "邀请失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        MyLogger.getLogger("LocalContactSelectActivity").d("add phoneContact returns a error json!");
                    }
                    // Reached after every parsed-failure branch, including the catch, so the row's
                    // view always leaves its in-progress state.
                    mAdapter.notifyInviteResult(false, finalV);
                } else {
                    mAdapter.notifyInviteResult(false, finalV);

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger("Authority").i("Add member success!" + responseString);
                ArrayList<ContactOrg> newContactOrgs = new ArrayList<ContactOrg>();
                // Parses the returned users and fills newContactOrgs with their organization
                // links. A null result counts as failure.
                ArrayList<Contact> newContacts = JsonTools.parseJsonArray(responseString, newContactOrgs);
                if (newContacts != null) {
                    mAdapter.notifyInviteResult(true, finalV);
                    for (Contact contact : newContacts) {
                        mSelectedContactList.add(contact.getPhone());
                    }

                    // Both lists are stored locally. ContactDaoEvent is then posted so listeners
                    // elsewhere can reload contacts.
                    ContactDaoHelper.getInstance().addList(newContacts);
                    ContactOrgDaoHelper.getInstance().addList(newContactOrgs);
                    EventBus.getDefault().post(new ContactDaoEvent());

                    Toast.makeText(LocalContactSelectActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();

                } else {
                    mAdapter.notifyInviteResult(false, finalV);
                    Toast.makeText(LocalContactSelectActivity.this, "邀请失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds an org.json array of objects with name and phone fields. A JSONException on one
     * contact skips only that entry, and an empty list gives "[]".
     */
    private String covertContactListToJsonArray(ArrayList<Contact> contacts) {
        JSONArray array = new JSONArray();
        for (Contact contact : contacts) {
            org.json.JSONObject object = new org.json.JSONObject();
            try {
                object.put("name", contact.getName());
                object.put("phone", contact.getPhone());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_btn) {
            // Setting empty text goes through the TextWatcher, which hides this button and
            // restores the full list.
            mSearchEt.setText("");
        }
    }

    private void wantToSearch(String searchContent) {
        // The no-results view starts hidden on each search and is shown again below only when
        // needed.
        emptyView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(searchContent)) {
            mAdapter.setData(mContactList);
            mAdapter.notifyDataSetChanged();
        } else {
            // filterData is cleared and refilled on each non-empty query. The adapter then shows
            // this shared list rather than a copy.
            filterData.clear();
            // a typed mobile number gets a leading "add contact" entry
            if (StringUtils.isChinaMobileNum(searchContent) && !hideAddBtn) {
                // The placeholder row is put first so the add-by-number entry comes ahead of the
                // matching contacts.
                tempNumContact.setUid(ListItemUtil.ADDCONATCT);
                tempNumContact.setName("" + ListItemUtil.ADDCONATCT);
                tempNumContact.setPhone(searchContent);
                filterData.add(tempNumContact);
            }
            // Keeps the order of mContactList. For example, "138" matches every contact whose
            // phone number contains "138".
            for (int i = 0; i < mContactList.size(); i++) {
                if (isMatch(mContactList.get(i), searchContent)) {
                    filterData.add(mContactList.get(i));
                }
            }

            mAdapter.setData(filterData);
            mAdapter.notifyDataSetChanged();
        }
        // With no contacts loaded, an empty query shows the "no contacts" hint and a non-empty
        // query shows the no-results view. The side bar is hidden whenever nothing is listed.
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
     * If addView throws, for example because searchview already has a parent, the exception is
     * caught and printed. isShowSearchView and the focus and keyboard steps are then skipped.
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
        // The text is cleared first so the watcher restores the full list before the search view
        // leaves the toolbar.
        mSearchEt.setText("");
        mSearchEt.clearFocus();
        KeyBoardUtil.closeKeybord(mSearchEt, this);
        searchview.clearFocus();
        getToolbar().removeView(searchview);
        isShowSearchView = false;

    }

    private ArrayList<Contact> filterData = new ArrayList<>();

    /**
     * Stores the contact and its row view for the next AddDepartmentEvent. A later call replaces
     * both values.
     */
    public void setAddInfo(Contact contact, View v) {
        this.contact = contact;
        this.v = v;
    }

    /**
     * Direct substring checks on the name and phone come first. The pinyin sort key and pinyin
     * conversion of the name are tried only when those fail. An empty condition never matches, and
     * the checks are case-sensitive because String.contains is.
     */
    private boolean isMatch(Contact contact, String searchCondition) {
        boolean matched = false;
        String name = contact.getName();
        String phone = contact.getPhone();
        if (TextUtils.isEmpty(searchCondition)) {
            matched = false;
        } else {
            if (name.contains(searchCondition) || phone.contains(searchCondition)) {
                matched = true;
            } else {
                String sortKey = PinYinUtility.getSorkKey(name);
                String pinYinHeader = PinYinUtility.converterToPinYin(contact.getName());
                if ((sortKey.contains(searchCondition)) || (pinYinHeader.contains(searchCondition))) {
                    matched = true;
                }
            }
        }

        return matched;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only back presses while the search view is open are handled here. Other keys, and back
        // presses with no search view, go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShowSearchView) {
            if (KeyBoardUtil.isKeyboardShown(this, mSearchEt)) {
                return false;//需要软键盘消失之后，在回退界面
            } else {
                dismissSearchView();
                return true;//阻止事件传递
            }

        }
        return super.onKeyUp(keyCode, event);

    }
}
