/*
 * Lists the device's phone contacts so the user can browse and search them, and in add mode invite
 * them into an organization. init builds the adapter first, then wires views and listeners, then
 * starts a background load. A Handler on the main thread turns START_LOAD and LOAD_OVER into a
 * loading dialog and then into adapter data. Typing in the toolbar search bar runs wantToSearch,
 * which filters mContactList into filterData and switches the hint, empty view and side bar. An
 * AddDepartmentEvent acts on the contact and button last stored by setAddInfo, so setAddInfo has
 * to run before that event arrives.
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

import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.adapter.ListItemUtil;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.adapter.AddPhoneMemberAdapter;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.widget.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPhoneContactActivity extends BaseEventActivity implements View.OnClickListener {
    public final int START_LOAD = 1;
    public final int LOAD_OVER = 0;
    private static final String TAG = "AddPhoneContactActivity";
    /**
     * Pending invite target, written by setAddInfo and read when an AddDepartmentEvent arrives; v
     * is cast to Button there.
     */
    Contact contact;
    View v;
    private  ArrayList<Contact> mContactList = new ArrayList<Contact>(); //用来装载所有手机联系人
    /**
     * Phones already stored locally, assigned on the load thread before LOAD_OVER is posted;
     * isCheckBoxEnable checks each row's phone against it.
     */
    private  ArrayList<String> mSelectedContactList;
    
    private EditText mSearchEt;
    private ImageButton mClearBtn;
    protected AddPhoneMemberAdapter mAdapter;
    private View searchview;
    private SimpleDialogFragment loadingDialog;
    private View emptyView;
    private SideBar mSideBar;
    private TextView mDialogText;
    private TextView mHintText;
    private ListView mListView;
    private boolean isShowSearchView = false;
    private boolean hideAddBtn = false;
    /**
     * Passed to the adapter in initData; the adapter asks it whether a row may be checked, whether
     * to hide the add layout and what to do on selection.
     */
    private SelectCallBack2 mSelcetedCallback = new SelectCallBack2() {
        @Override
        public SelectResultType onSelected(Contact model) {
        	// Only in view mode (hideAddBtn true) does tapping a row open the detail screen; in
        	// add mode selection does nothing here, and null is returned in both cases.
        	if (hideAddBtn) {
        		LocalContactDetailActivity.showDetailActivity(AddPhoneContactActivity.this, model, 1);
			}
            return null;
        }
        
        @Override
        public boolean isCheckBoxEnable(String phone) {
        	// A phone equal to the text form of IMain's getCid value is never checkable; any other
        	// phone is checkable only if it is not already in mSelectedContactList.
        	if(TextUtils.equals(phone , MediatorHelper.getModuleApi(IMain.class).getCid()+""))
        		return false;
        	else
            return !mSelectedContactList.contains(phone);
        }
        
        @Override
        public SelectResultType onUndoSelected(String phone) {
            return null;
        }
        
		@Override
		public void refreshView() {
			
		}

		@Override
		public void hideSearchLayout() {
			
		}

		@Override
		public void onInvite(Contact con, View v) {
		}

		@Override
		public boolean hideAddLayout() {
			// Mirrors the hide_add_btn intent extra, so the adapter hides its add controls exactly
			// when this screen is in view mode.
			return hideAddBtn;
		}

    };
    
    public interface SelectCallBack2 {
        SelectResultType onSelected(final Contact model);
        
        SelectResultType onUndoSelected(final String phone);
        
        boolean isCheckBoxEnable(final String phone);
        
        void refreshView();
        
        void hideSearchLayout();
        
        //邀请
        void onInvite(Contact model, View v);
        
        //添加按钮
        boolean hideAddLayout();
    }
    
    SideBar.OnTouchingLetterChangedListener onTouchLetterListener = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // The up-arrow entry scrolls to the top and the star entry does nothing; any other
            // entry jumps to the first adapter position for its first character, and -1 (no such
            // section) leaves the list where it is.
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
            // Hides the large letter overlay set by setTextView once the finger leaves the side
            // bar.
            if (mSideBar.getTextView() != null && mSideBar.getTextView().getVisibility() == View.VISIBLE) mSideBar.getTextView().setVisibility(View.INVISIBLE);
        }
    };;
    
    
    private int mRequestFrom = -1;
    
    
    public static void showAddPhoneContactActivity(Context context) {
        Intent intent = new Intent(context, AddPhoneContactActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * The flag travels as the hide_add_btn extra, which initData reads; the one-argument overload
     * leaves it absent, so it defaults to false (add mode).
     */
    public static void showAddPhoneContactActivity(Context context,boolean hideAddBtn) { // 参数可以控制是否显示添加按钮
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
     * Order matters: initData creates mAdapter before findAndInitView sets it on the list,
     * listeners need the views to exist, and loadContact comes last because its handler touches
     * those views.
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

	@Override
    public void onEventMainThread(Object iEventType) {
		// Other event types are ignored; the stored button's label changes before invitePerson
		// runs synchronously on this main thread with the stored contact.
		if (iEventType instanceof AddDepartmentEvent) {
			Organization org = ((AddDepartmentEvent) iEventType).getOrg();
	        ((Button)v).setText("添加中");
			invitePerson(contact,v,org);
		}
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the activity ends while a load is still showing it.
        dismissDialog();
    }
    
    private void findAndInitView() {
		// The search bar is inflated without a parent; it appears only when showSearchView adds it
		// to the toolbar.
		searchview = View.inflate(this, R.layout.toolbar_search_view, null);
        mSearchEt = (EditText)searchview.findViewById(R.id.search_et);
        mClearBtn = (ImageButton)searchview.findViewById(R.id.clear_btn);
        mSideBar = (SideBar)findViewById(R.id.listview_sidebar);
        mDialogText = (TextView)findViewById(R.id.listview_dialog_text);
        mHintText = (TextView)findViewById(R.id.tv_contact_is_empty);
        mSideBar.setVisibility(View.VISIBLE);
        mSideBar.setTextView(mDialogText);
        mSideBar.setOnTouchingLetterChangedListener(onTouchLetterListener);
        mListView = (ListView)findViewById(R.id.lv_contacts);
        // The adapter is still empty here; rows arrive when the handler gets LOAD_OVER.
        mListView.setAdapter(mAdapter);
        mListView.setSelection(0);

        emptyView = findViewById(R.id.search_tree_list_null);
        setTitle("查看手机通讯录");
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");
    }
    
    private void showDialog() {
        // A fresh dialog replaces the one made in findAndInitView, so dismissDialog always acts on
        // the latest one.
        loadingDialog = DialogFactory.getLoadingDialog(this, "正在加载...");
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }
    
    private void dismissDialog() {
        // The field is cleared only after a showing dialog is dismissed, so a second call does
        // nothing.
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
                onSelected(parent, view, position, id);
			}
        });
        
        // The navigation button closes the search bar if it is open and only otherwise finishes
        // the activity.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowSearchView) dismissSearchView();
                else finish();
            }
        });
        
        mSearchEt.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while text exists, and every edit, including
                // clearing, reruns the search.
                if (s.length() > 0) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else mClearBtn.setVisibility(View.GONE);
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
    
    private String formatPhonenum(String phone) {
        String phoneNum = phone;
        
        if (phone.startsWith("+86")) phoneNum = phone.substring(3);
        
        Pattern p = Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");
        
        return p.matcher(phoneNum).replaceAll("");
    }
    
    // 获取本地手机通讯录
    private Handler handler = new Handler()
    {
        // Created in a field initializer, so it is bound to the main thread, and the load thread's
        // messages are handled there.
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case LOAD_OVER:
                    dismissDialog();
                    // An empty result shows the empty hint and hides the side bar; otherwise the
                    // full list becomes the adapter's data.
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
            }
        }
    };
    public void loadContact()
    {
        // START_LOAD is posted before the thread starts and LOAD_OVER is posted as its last step,
        // so the dialog closes only after both lists are filled.
        handler.sendEmptyMessage(START_LOAD);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                ContactDaoHelper helper = ContactDaoHelper.getInstance();
                // In add mode already-stored phones are fetched so their checkboxes are disabled;
                // view mode uses an empty list so only the own-id row stays disabled.
                if(!hideAddBtn){
                	mSelectedContactList = helper.getAllPhone();
                }else{
                	mSelectedContactList = new ArrayList<String>();
                }
                List<Contact> phoneCs = SimConatctHelper.getInstance().getAllPhoneContacts(AddPhoneContactActivity.this,null);
                // A null result leaves mContactList empty, which leads to the empty hint at
                // LOAD_OVER.
                if (phoneCs!=null) {
                	for (Contact con: phoneCs) {
						mContactList.add(con);
					}
				}
                handler.sendEmptyMessage(LOAD_OVER);
            }
        }).start();
    }
    
    private void invitePerson(final Contact contact, final View v, Organization org)
    {
        try{
            // Any exception from the add call counts as failure: the adapter is told false and the
            // screen stays open, while success finishes the activity.
            MediatorHelper.getModuleApi(ISetting.class).addCorpUserByAdmin(contact.getPhone(), contact.getName(), org.getOrg_id());
            MyLogger.getLogger("Authority").i("Add member success!");
            mAdapter.notifyInviteResult(true, v);
            Toast.makeText(this, "邀请成功", Toast.LENGTH_SHORT).show();
            finish();
        }catch(Exception e)
        {
            Toast.makeText(this, "邀请失败，请重试", Toast.LENGTH_SHORT).show();
            mAdapter.notifyInviteResult(false, v);
            e.printStackTrace();
        }
    }
    
    private String covertContactListToJsonArray(ArrayList<Contact> selected)
    {
        JSONArray array = new JSONArray();
        for (Contact contact : selected)
        {
            JSONObject object = new JSONObject();
            try
            {
                object.put("name", contact.getName());
                object.put("phone", contact.getPhone());
                array.put(object);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            
        }
        return array.toString();
    }
    
    @Override
    public void onClick(View v) {
        // Setting empty text fires afterTextChanged, which restores the full list.
        if (v.getId() == R.id.clear_btn) mSearchEt.setText("");
    }
    
    /**
     * One reused placeholder row, marked by ListItemUtil.ADDCONATCT in uid and name, is put first
     * when the search text passes StringUtils.isChinaMobileNum in add mode.
     */
    Contact tempNumContact = new Contact();
    private ArrayList<Contact> filterData = new ArrayList<Contact>();
    private void wantToSearch(String searchContent) {
        emptyView.setVisibility(View.GONE);
        // Empty text restores every loaded contact; filterData is refilled too, so the visibility
        // checks below see the full count.
        if (TextUtils.isEmpty(searchContent)) {
            filterData.clear();
            filterData.addAll(mContactList);
            mAdapter.setData(mContactList);
            mAdapter.notifyDataSetChanged();
        } else {
            filterData.clear();
            
            if (StringUtils.isChinaMobileNum(searchContent) && !hideAddBtn) {
                tempNumContact.setUid(ListItemUtil.ADDCONATCT);
                tempNumContact.setName(ListItemUtil.ADDCONATCT + "");
                tempNumContact.setPhone(searchContent);
                filterData.add(tempNumContact);
            }
            
            // A linear scan in load order, so matching contacts keep their original order after
            // the optional placeholder row.
            for (int i = 0; i < mContactList.size(); i++) {
                if (isMatch(mContactList.get(i), searchContent)) {
                    filterData.add(mContactList.get(i));
                }
            }
            
            mAdapter.setData(filterData);
            mAdapter.notifyDataSetChanged();
        }
        
        // Example: with 10 contacts and a search that matches none, the second branch runs, hiding
        // the hint, showing the empty view and hiding the side bar; with no contacts and empty
        // text, only the hint is shown.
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
    
    private void showSearchView() {
        // If adding to the toolbar throws, the exception is printed and isShowSearchView stays
        // false, so back and navigation still act as if no search is open.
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
        // Clearing the text first restores the full list before the bar is removed from the
        // toolbar.
        mSearchEt.setText("");
        mSearchEt.clearFocus();
        KeyBoardUtil.closeKeybord(mSearchEt, this);
        searchview.clearFocus();
        getToolbar().removeView(searchview);
        isShowSearchView = false;
    }
    /**
     * Must be called before the AddDepartmentEvent that triggers the invite, since that handler
     * reads these two fields.
     */
    public void setAddInfo(Contact contact, View v){
    	this.contact = contact;
    	this.v = v;
    }
    /**
     * Matching is a case-sensitive substring test, first on the raw name and phone, then on the
     * name's sort key and pinyin form from PinYinUtility; empty input matches nothing.
     */
    private boolean isMatch(Contact contact, String searchCondition) {
        String name = contact.getName();
        String phone = contact.getPhone();
        if (TextUtils.isEmpty(searchCondition)) return false;
        if (name.contains(searchCondition) || phone.contains(searchCondition)) return true;
        String sortKey = PinYinUtility.getSorkKey(name);
        String pinYinHeader = PinYinUtility.converterToPinYin(contact.getName());
        if (sortKey.contains(searchCondition) || pinYinHeader.contains(searchCondition)) return true;
        return false;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean flag = false;
        // While the search bar is open, a back press with the keyboard shown returns false and
        // leaves the bar open; a back press with the keyboard hidden closes the bar and consumes
        // the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShowSearchView) {
            if (KeyBoardUtil.isKeyboardShown(this, mSearchEt)) flag = false;
            else {
                dismissSearchView();
                flag = true;
            }
        } else flag = super.onKeyUp(keyCode, event);
        return flag;
    }
}
