/*
 * Shows the missed-call groups held by the shared CallRecordsCacheUtils cache and lets the user
 * call back, message, save or delete them. Each adapter item is a list of CallRecordModel, and
 * only its first record is read for number, name and call type. initData copies the cache and
 * registers a listener that refreshes the adapter; onDestroy unregisters it. A long press stores
 * the chosen group in fields that the menu listener reads later, so that listener depends on
 * onItemLongClick having run first. Deleting clears rows from the system call log and closes the
 * screen once nothing is left.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.ContactDetailNoCallLogActivity;
import com.welravio.rcsdailer.core.dialog.MessageOprationDialog;
import com.welravio.rcsdailer.util.ContactsOperationUtils;
import com.welravio.widget.BaseToast;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.db.dao.SystemCalllogDao;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.adapter.CallRecordsAdapter;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.NumPadUtils;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshBase;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshListView;
import com.evrerel.ercs.biz.simcontact.activity.BaseActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactDetailActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CALLOG_AUDIO_CALL_INVITE;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CALLOG_AUDIO_CALL_RECV;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CALLOG_COMMON_CALL;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CALLOG_VIDEO_CALL_INVITE;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CALLOG_VIDEO_CALL_RECV;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CONFCALL_CALLOG_VIDEO_CALL_INVITE;
import static com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.MultiCallLog.TYPE_CONFCALL_CALLOG_VIDEO_CALL_RECV;

public class MissCallRecordsActivity extends BaseActivity implements View.OnClickListener, CallRecordsAdapter.OnViewClickListener, View.OnTouchListener{

    private PullToRefreshListView mPullTorefreshListView;
    private ListView mListView;
    private CallRecordsAdapter mCallRecordsAdapter;
    private TextView tvTitle;
    private View mEmptyView;

    /**
     * Set to true by initData; while it is false, onResume reloads the list from the cache.
     */
    private boolean flag = false;

    /**
     * Backing list for the adapter, with one inner list per displayed row. It is refilled in place
     * with clear then addAll rather than replaced.
     */
    private List<List<CallRecordModel>> missReocrdList = new ArrayList<>();
    /**
     * Request code used both for creating a contact and for adding to an existing one, so
     * onActivityResult handles the two launches the same way.
     */
    private static final int TYPE_CREATE_CONTACT = 0x10;

    /**
     * The long-press menu is kept so that a second long press can dismiss the previous one, and so
     * that onTouch can consume touches while it is showing.
     */
    private MessageOprationDialog messageOprationDialog = null;
    /**
     * Group chosen by the most recent long press; the menu listener acts on it, so it is only
     * meaningful after onItemLongClick.
     */
    private List<CallRecordModel> mSelectCallRecordList;
    private String number_l;
    private String[] participantNumbers;
    private int callTypes;
    private boolean flag_audioType;
    private boolean flag_videoType;
    private boolean flag_multiType;
    private Dialog mDialog;
    private boolean isBlack;
    /**
     * Set on each long press from NumPadUtils.isVideoCall; it decides the menu's first title and
     * what position 0 does.
     */
    private boolean videoCall;
    /**
     * True when the long-pressed record has no usable name or number; the menu then holds only
     * delete, so position 0 means delete.
     */
    private boolean unknownNumber;

    /**
     * Runs when the shared cache changes. It ignores its arguments and re-reads the missed-call
     * groups from the cache. The adapter can still be null if this fires before initView.
     */
    CallRecordsCacheUtils.OnCacheChangeListener onCacheChangeListener = new CallRecordsCacheUtils.OnCacheChangeListener() {
        @Override
        public void onChange(ArrayList<CallRecordModel> dataForAllKinds, boolean isNeedMerge) {
            missReocrdList.clear();
            missReocrdList.addAll(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
            if (mCallRecordsAdapter != null) {
                mCallRecordsAdapter.updateAppItems(missReocrdList);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cleared first so that a repeated initData does not append duplicate groups.
        missReocrdList.clear();
        // Paired with removeCacheChangeListener in onDestroy.
        CallRecordsCacheUtils.getInstance().addCacheChangeListener(onCacheChangeListener);

        missReocrdList.addAll(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
        // Marks the list as loaded so that onResume does not repeat the copy.
        flag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while flag is false; once initData has set it, later changes reach the list
        // through onCacheChangeListener instead.
        if (!flag) {
            missReocrdList.clear();
            missReocrdList.addAll(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
            if (mCallRecordsAdapter != null) {
                mCallRecordsAdapter.updateAppItems(missReocrdList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the cache stops calling into this activity as it
        // is torn down.
        CallRecordsCacheUtils.getInstance().removeCacheChangeListener(onCacheChangeListener);
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        // Hides the platform action bar; initView wires the layout's own back button and title
        // instead.
        ActionBar mActionBar = this.getActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }
        return R.layout.miss_call_records;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_action_bar_base_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.textview_action_bar_title);
        tvTitle.setText(getString(R.string.miss_call_record));
        mPullTorefreshListView = (PullToRefreshListView) findViewById(R.id.records_list_view);
        // Both pull directions are enabled, but the refresh listener completes immediately and
        // every loading label, drawable and indicator is hidden, so a pull loads nothing and shows
        // no loading UI.
        mPullTorefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullTorefreshListView.getLoadingLayoutProxy().hideAllViews();
        mPullTorefreshListView.getLoadingLayoutProxy().setPullLabel("");
        mPullTorefreshListView.getLoadingLayoutProxy().setRefreshingLabel("");
        mPullTorefreshListView.getLoadingLayoutProxy().setReleaseLabel("");
        mPullTorefreshListView.getLoadingLayoutProxy().setLoadingDrawable(null);
        mPullTorefreshListView.setShowViewWhileRefreshing(false);
        mPullTorefreshListView.setShowDividers(0);
        mPullTorefreshListView.setShowIndicator(false);
        mPullTorefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                        mPullTorefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                        mPullTorefreshListView.onRefreshComplete();
                    }
                });
        mListView = mPullTorefreshListView.getRefreshableView();
        // The adapter is built with null as its second argument and this activity as the click
        // listener; its rows are supplied by updateAppItems.
        mCallRecordsAdapter = new CallRecordsAdapter(this, null,this,mListView);
        mListView.setAdapter(mCallRecordsAdapter);
        mCallRecordsAdapter.updateAppItems(missReocrdList);
        setEmptyView();
    }

    /**
     * Builds a new empty-state view on each call, after detaching the previous one, and attaches
     * it to the list. The placeholder image is set visible only when the DAO reports no security
     * exception and the READ_CALL_LOG check returns granted. Otherwise the image keeps its layout
     * visibility.
     */
    private void setEmptyView() {
        removeEmptyView();
        if (mPullTorefreshListView != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mEmptyView = inflater.inflate(R.layout.fragment_callrecords_empty_list, null);
            View img = mEmptyView.findViewById(R.id.img_null);
            mEmptyView.findViewById(R.id.text_security_error);
            mPullTorefreshListView.setEmptyView(mEmptyView);

            boolean isSecurityEx = SystemCalllogDao.getInstance(App.getApplication()).isSecurityExceptionForNone();
            String permission = Manifest.permission.READ_CALL_LOG;
            // The permission is checked only when the DAO saw no security exception; a recorded
            // exception already counts as no access.
            if (!isSecurityEx) {
                if (checkCallingPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    isSecurityEx = true;
                }else{
                    isSecurityEx = false;
                }
            }
            if (!isSecurityEx && img != null) {
                img.setVisibility(View.VISIBLE);
            }
        }
    }

    private void removeEmptyView() {
        if (mEmptyView != null) {
            // Detaches the old empty view from its parent so a new one can be attached. mEmptyView
            // is cleared only when it had a parent; otherwise the reference stays.
            ViewParent newEmptyViewParent = mEmptyView.getParent();
            if (newEmptyViewParent != null && newEmptyViewParent instanceof ViewGroup) {
                ((ViewGroup) newEmptyViewParent).removeView(mEmptyView);

                mEmptyView = null;
            }
        }
    }

    @Override
    public void registerObserver() {

    }

    @Override
    public void onReceiverNotify(int action, Object object, int stateCode) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_action_bar_base_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The first record of the tapped group supplies the number and call type, so the group
        // must not be empty.
        ArrayList<CallRecordModel> mSelectCallRecordList = (ArrayList<CallRecordModel>) mCallRecordsAdapter.getItem(position);
        int callType = mSelectCallRecordList.get(0).callType;
        String phoneNumber = mSelectCallRecordList.get(0).phonenum;
        //过滤掉null,"-1"
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.equals("-1")) {
            // Shows a toast saying the number is unknown and cannot be dialled.
            BaseToast.show(this, "未知号码，不可拨打");
            return;
        }
        String[] participantNumbers = phoneNumber.split("#");
        //防止快速点击
        if (System.currentTimeMillis() - lastCallTime > 1000) {
            // Only the common call type is dialled on tap; other types are ignored. A second tap
            // within 1000 ms of lastCallTime does nothing: for example, taps at 0 ms and 600 ms
            // start one call, while a tap at 1200 ms starts another.
            if (callType == TYPE_CALLOG_COMMON_CALL) {
                // A video record is restarted as a video call only while the list is visible. That
                // path stamps lastCallTime and returns before the compose call.
                if (mPullTorefreshListView.isShown()) {
                    if (NumPadUtils.isVideoCall(mCallRecordsAdapter.getItem(position).get(0))) {
                        NumPadUtils.startVideoCall(phoneNumber, this);
                        lastCallTime = System.currentTimeMillis();
                        return;
                    }
                }
                // lastCallTime is updated only when startComposeCall reports success, so a failed
                // start does not block an immediate retry.
                if (NumPadUtils.startComposeCall(phoneNumber, this)) {
                    lastCallTime = System.currentTimeMillis();
                }
            }

        }
    }

    /**
     * Time in milliseconds of the last call started from a tap. It is zero at first, so the first
     * tap always passes the one-second guard.
     */
    long lastCallTime;
    @Override
    public boolean onItemLongClick(View view, int position) {
        // Dismisses any open menu first so that only one menu is shown at a time.
        if (messageOprationDialog != null && messageOprationDialog.isShowing()) {
            messageOprationDialog.dismiss();
        }
        // Stores the group and its number in fields that mOnMessageItemClickListener reads when a
        // menu item is chosen.
        mSelectCallRecordList = mCallRecordsAdapter.getItem(position);
        number_l = mSelectCallRecordList.get(0).phonenum;
        CallRecordModel callRecordModel = mCallRecordsAdapter.getItem(position).get(0);

        videoCall = NumPadUtils.isVideoCall(callRecordModel);
        participantNumbers = number_l.split("#");
        callTypes = callRecordModel.callType;
        // Sorts the call type into audio, video and conference-video flags using the MultiCallLog
        // codes.
        flag_audioType = callTypes == TYPE_CALLOG_AUDIO_CALL_INVITE || callTypes == TYPE_CALLOG_AUDIO_CALL_RECV;
        flag_videoType = callTypes == TYPE_CALLOG_VIDEO_CALL_INVITE || callTypes == TYPE_CALLOG_VIDEO_CALL_RECV;
        flag_multiType =  callTypes == TYPE_CONFCALL_CALLOG_VIDEO_CALL_INVITE || callTypes == TYPE_CONFCALL_CALLOG_VIDEO_CALL_RECV;

        String callbackTitle;
        if (videoCall) {
            callbackTitle = getString(R.string.menu_audio_call);
        } else {
            callbackTitle = getString(R.string.menu_video_call);
        }
        String[] items;
        // An unnamed record gets the new-contact and add-to-contact entries, which puts delete at
        // index 4; for a named record delete is at index 2. The menu listener's switch depends on
        // these exact positions, and the trailing empty string is one more entry at the last
        // index.
        if (TextUtils.isEmpty(mSelectCallRecordList.get(0).getDisplayName())) {
            items = new String[]{callbackTitle,
                    getString(R.string.menu_send_message),
                    getString(R.string.menu_new_contact),
                    getString(R.string.menu_modify_contact),
                    getString(R.string.menu_delete_callrecords),
                    ""};
        } else {
            items = new String[]{callbackTitle,
                    getString(R.string.menu_send_message),
                    getString(R.string.menu_delete_callrecords),
                    ""};
        }
        // The listener's address is set here, but its onClick works from mSelectCallRecordList
        // rather than this value.
        mOnMessageItemClickListener.address = number_l;
        String phonenum;
        // The menu title is the display name when there is one, otherwise the raw number.
        if (TextUtils.isEmpty(mSelectCallRecordList.get(0).getDisplayName())) {
            phonenum = mSelectCallRecordList.get(0).phonenum;
        } else {
            phonenum = mSelectCallRecordList.get(0).displayName;
        }
        String num = mSelectCallRecordList.get(0).phonenum;
        unknownNumber = false;
        // A record with neither name nor number, or with the number "-1", gets a delete-only menu
        // titled as unknown number. unknownNumber tells the listener that position 0 now means
        // delete.
        if (TextUtils.isEmpty(phonenum) || num.equals("-1")) {
            phonenum = getString(R.string.unknown_number);
            items = new String[]{getString(R.string.menu_delete_callrecords)};
            unknownNumber = true;
        }
        messageOprationDialog = new MessageOprationDialog(this, phonenum, items, number_l);
        messageOprationDialog.setOnMessageItemClickListener(mOnMessageItemClickListener);
        messageOprationDialog.show();
        return true;
    }

    private void deleteOrRefreshRecord(List<CallRecordModel> mCallRecordModelsList) {
        deleteCallRecords(mCallRecordModelsList);
    }

    /**
     * Deletes the group's rows from the system call log through the DAO, then removes the matching
     * group from the local list by equality and refreshes the adapter. When the last group is gone
     * the screen finishes instead of showing an empty list.
     */
    private void deleteCallRecords(List<CallRecordModel> list) {
        SystemCalllogDao.getInstance(App.getApplication()).batchDeleteCallLog(list);
        missReocrdList.remove(list);
        mCallRecordsAdapter.updateAppItems(missReocrdList);
        if (missReocrdList.isEmpty()) {
            finish();
        }
    }

    /**
     * Asks for confirmation with a prompt to send an SMS to the number, then hands the number to
     * NumPadUtils.sendMSM. The cancel button gets no listener.
     */
    private void sendMSM(final String phoneNumber) {
        DialogFactory.getConfirmDialog(this, "发送短信至" + phoneNumber, "取消", "发送", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NumPadUtils.sendMSM(phoneNumber, MissCallRecordsActivity.this);
                    }
                }).show();
    }


    /**
     * Positions follow the menu built in onItemLongClick, whose contents vary. In the delete-only
     * menu for an unknown number, position 0 deletes. For a named record position 2 deletes, and
     * for an unnamed one position 2 creates a contact, 3 adds to an existing one and 4 deletes.
     */
    private MessageOprationDialog.OnOprationItemClickListener mOnMessageItemClickListener = new MessageOprationDialog.OnOprationItemClickListener() {
        @Override
        public void onClick(String itemText, int position, String address) {
            switch (position) {
                case 0:
                    if(unknownNumber){
                        deleteOrRefreshRecord(mSelectCallRecordList);
                    }else if (videoCall) {
                        // For a video record, position 0 starts an ordinary compose call;
                        // otherwise it only shows a notice that the feature is not yet available.
                        NumPadUtils.startComposeCall(mSelectCallRecordList.get(0).phonenum, MissCallRecordsActivity.this);
                    } else {
                        BaseToast.show(MissCallRecordsActivity.this, "此功能暂未开放，请关注版本更新");
                    }
                    break;
                case 1: //编辑发短信
                    sendMSM(mSelectCallRecordList.get(0).phonenum);
                    break;
                case 2: //新建联系人
                    // Index 2 is delete for a named record and new contact for an unnamed one, so
                    // the display name decides which.
                    if (!TextUtils.isEmpty(mSelectCallRecordList.get(0).getDisplayName())) {
                        deleteOrRefreshRecord(mSelectCallRecordList);

                    } else {
                        newContacts(mSelectCallRecordList.get(0).getPhonenum());
                    }
                    break;
                case 3: // 添加到现有联系人
                    // Guarded by the name check because index 3 is an empty entry for a named
                    // record.
                    if (TextUtils.isEmpty(mSelectCallRecordList.get(0).getDisplayName())) {
                        appendContacts(mSelectCallRecordList.get(0).getPhonenum());
                    }

                    break;
                case 4://删除通话记录
                    deleteOrRefreshRecord(mSelectCallRecordList);
                    break;
            }

        }
    };

    /**
     * Opens the contact editor prefilled with the number; the outcome returns to onActivityResult
     * under TYPE_CREATE_CONTACT.
     */
    public void newContacts(String number) {
        Intent intent = ContactsOperationUtils.getEditContactIntent(this, number);
        intent.putExtra("ACTIVITY_ANIMATION_TYPE", 0);
        startActivityForResult(intent, TYPE_CREATE_CONTACT);
    }

    public void appendContacts(String number) {
        Intent intent = ContactsOperationUtils.getAddToContactIntent(this, number);
        intent.putExtra("ACTIVITY_ANIMATION_TYPE", 0);
        startActivityForResult(intent, TYPE_CREATE_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For the create-contact request, a returned "_id"
        // other than the default -1 opens that contact's detail screen, and a missing extra reads
        // as -1, which does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_CREATE_CONTACT:
                    int rawId = data.getIntExtra("_id", -1);
                    if (rawId != -1) {
                        Intent intent = new Intent(this, ContactDetailNoCallLogActivity.class);
                        intent.putExtra("_id", rawId);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public void showContactDetail(String number) {
        // Opens contact detail for the number, passing "calllog" as the source.
        startActivity(ContactsOperationUtils.getContactDetailIntent(this, number, "calllog"));
    }

    @Override
    public void setMenuIconAllSelected() {

    }

    @Override
    public void setMenuIconNoAllSelected() {

    }

    /**
     * While the long-press menu is showing, down and move events are consumed (return true) so the
     * touched view does not react. Every other case returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (messageOprationDialog != null && messageOprationDialog.isShowing()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSearchContactDetail(String number, int rawId) {

    }

    @Override
    public void showCallLogDetail(String phoneNum, String[] ids, int id, ArrayList<String> list) {
        // An empty number is ignored; otherwise a Contact holding only the phone number is shown
        // in LocalContactDetailActivity.
        if (!TextUtils.isEmpty(phoneNum)) {
            Contact contact = new Contact();
            contact.setPhone(phoneNum);
            LocalContactDetailActivity.showDetailActivity(this, contact, 2);
        }
    }

    @Override
    public void showMarkDialog(String phoneNum) {
    }

}
