/*
 * Shows grouped call-log records in a pull-to-refresh list and, while digits are typed on a lazily
 * inflated T9 numpad, swaps that list for contact search results. A cache-change listener
 * registered in initData drives updateCallDate, which pushes either all or only missed record
 * groups into CallRecordsAdapter, and mergeData, which on a worker pool joins favorite contacts,
 * device contacts and call-log numbers without a contact into the shared mBaseContactList. Typing
 * reaches afterTextChanged, which starts a debounced SearchRunnable over that list; its results
 * reach the screen on the main thread only once the message queue is idle and the query still
 * equals the current input. Long presses open an operation menu that messages, copies, saves or
 * deletes numbers, and deletion runs on its own thread and reports back through afterDelete.
 * initData must run before onResume and typing, because both submit work to the pool it creates,
 * and onDestroyView shuts that pool down.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.ContactDetailNoCallLogActivity;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.PinYin;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;
import com.chinamobile.rcsdailer.contacts.utils.IcloudUsefulPhoneUtils;
import com.chinamobile.rcsdailer.contacts.utils.PhoneNumUtilsEx;
import com.chinamobile.rcsdailer.contacts.utils.SearchUtility;
import com.welravio.rcsdailer.core.dialog.MessageOprationDialog;
import com.welravio.rcsdailer.util.LogF;
import com.welravio.rcsdailer.util.StringUtil;
import com.welravio.widget.ActionBarMainView;
import com.welravio.widget.BaseToast;
import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.dialpad.R;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.db.dao.SystemCalllogDao;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.adapter.CallRecordsAdapter;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.adapter.CallSearchAdapter;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.CallRecordsCacheUtils;
import com.evrerel.ercs.biz.dialpad.rcsdailer.util.NumPadUtils;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshBase;
import com.evrerel.ercs.biz.dialpad.widget.pulltorefresh.PullToRefreshListView;
import com.evrerel.ercs.biz.dialpad.widget.view.numpad.Numpad;
import com.evrerel.ercs.biz.simcontact.activity.CreateLocalContactActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactDetailActivity;
import com.evrerel.ercs.biz.simcontact.activity.LocalContactSelectActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CallRecordsFragment extends BaseFragment implements View.OnClickListener, TextWatcher, View.OnTouchListener, AbsListView.OnScrollListener, CallRecordsAdapter.OnViewClickListener {

    /**
     * 创建群
     */
    public static final int REQUEST_CODE_FOR_CREATE_GROUP = 100;
    /**
     * 创建联系人
     */
    public static final int REQUEST_CODE_FOR_CREATE_CONCTACT = 101;
    /**
     * Request code that onActivityResult acts on; an OK result under it that carries an "_id"
     * extra other than -1 opens the contact detail screen for that id.
     */
    private static final int TYPE_CREATE_CONTACT = 16;
    static int t9CallType = -1;
    private static String TAG = CallRecordsFragment.class.getSimpleName();
    /**
     * Static, so every instance of this fragment shares it: MergeContactRunnable replaces it with
     * a fresh copy at the end of each merge, and SearchRunnable hands it to SearchUtility as the
     * full list to search.
     */
    private static ArrayList<SimpleContact> mBaseContactList = new ArrayList<SimpleContact>();
    private LinearLayout defaultLoading;
    private TextView loading_tv;
    /**
     * Groups of call records, one inner list per list row, with element 0 read as the row's
     * representative record; reloaded from CallRecordsCacheUtils in onResume and updateCallDate,
     * and read by the delete button, the more menu and the T9 call button.
     */
    public List<List<CallRecordModel>> mCallRecordList;
    public TextView tvTitle;
    private ImageView ivArrow;
    private ActionBarMainView actionView;
    public ListView mCallList;
    public ListView mSearchList;
    public Numpad mNumpad;
    private LinearLayout mMultipartyCall;
    private LinearLayout mShowNumpad;
    private PopupWindow filterPopWindow;
    private PopupWindow popupWindow;
    private ImageView moreButton;
    private View missdeCall;
    private View setup;
    private View rView;
    public View bottomLayout;
    /**
     * Set by the bulk-delete click from the numpad's layout visibility; setViewEnable reopens the
     * numpad on leaving selection mode only when this is true.
     */
    boolean isShowNumpad;
    private ImageView mImgNumpad;
    public CallRecordsAdapter mCallRecordsAdapter;
    public CallSearchAdapter mSearchedAdapter;
    private PullToRefreshListView mCallRecordsListView;
    private PullToRefreshListView mSearchListView;
    public LinearLayout mNoSearchResultLayout;
    private View mButtonDelete;
    public View footerView;
    private ViewStub mStub;
    public ImageView mT9Show;
    private String mNumber;
    private boolean firstLoaded = false;
    /**
     * Set by getContentView and cleared by onResume once it has copied a non-empty "NUMBER" extra
     * from the activity intent, so later resumes do not push the same number into the numpad
     * again.
     */
    private boolean isStartedFromNewIntent = false;
    private Animation animHide;
    private Animation animShow;
    /**
     * Host callbacks for the select-all menu icons, the numpad input length and going back after a
     * full delete; each use is null-checked, so the host may leave it unset.
     */
    private HandleCallListener callListener;
    /**
     * 临时
     */
    private ArrayList<SimpleContact> mTempBaseContactList = new ArrayList<SimpleContact>();
    /**
     * Results of the last finished search; passed back to SearchUtility together with mPrevInput
     * on the next query, and shown by the idle handler in SearchRunnable.
     */
    private List<SimpleContact> mSearchCache = new ArrayList<SimpleContact>();
    private List<SimpleContact> mFavoriteContactList;
    /**
     * Query of the last finished search, handed to the next search together with mSearchCache.
     */
    private String mPrevInput;
    /**
     * Current numpad text used as the search query; the idle handler in SearchRunnable compares
     * its captured query against this to drop results of an outdated query.
     */
    private String inputString = "";
    /**
     * While non-empty, the next afterTextChanged call skips all of its search handling; the
     * no-result panel clicks and setInputStr set it, and afterTextChanged resets it to "" on every
     * call.
     */
    private String inputClString = "";
    private View mEmptyView;
    /**
     * Cleared while a finger is down or moving on the lists and set again on up or cancel;
     * showNumPad does nothing while it is false, so the numpad cannot open in the middle of a
     * gesture.
     */
    private boolean canShowNumPad = true;
    /**
     * Menu for the last long-pressed row; onPause dismisses it, and while it is showing onTouch
     * consumes down and move events.
     */
    public MessageOprationDialog messageOprationDialog = null;
    private SimpleDialogFragment deleteDialog;
    private SimpleDialogFragment deleteProgressDialog;
    /**
     * Set by the delete button when the selected count equals the number of listed groups;
     * afterDelete then asks the host to go back through onActionBack.
     */
    private boolean allDelete = false;
    /**
     * Set after a successful batch delete and cleared by both filter items; while set,
     * updateCallDate refreshes the adapter only for cache changes that also need a merge.
     */
    private boolean isDelete = false;
    /**
     * True after the missed-calls filter is picked; list refreshes after deletes then load only
     * missed records, and the long-press menu drops its last item.
     */
    private boolean isUnreadCallMode = false;
    private String createGroupId = "";
    private View black_list;
    private View bulk_delete;
    private boolean isBlack;
    private boolean isSearchShow = false;
    private boolean isMark = false;
    private int lastPosition;
    float previousY;
    /**
     * Any message sent here only redraws the record list with the data the adapter already holds.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCallRecordsAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Registered in initData and removed in onDestroyView; on each cache change it rebuilds the
     * empty view, reloads the list, and when the change asks for a merge also rebuilds the search
     * contact list.
     */
    CallRecordsCacheUtils.OnCacheChangeListener callLogChanged = new CallRecordsCacheUtils.OnCacheChangeListener() {
        @Override
        public void onChange(ArrayList<CallRecordModel> cache, boolean isNeedMerge) {
            LogF.d(TAG, "callLogChanged");
            setEmptyView();
            updateCallDate(isNeedMerge);
            if (mCallRecordList != null) {
                LogF.d(CallRecordsFragment.class.getSimpleName(), "callLogChanged_count:" + mCallRecordList.size());
            }
            if (allDelete) {
            }

            if (isNeedMerge) {
                mergeData();
            }
        }
    };
    /**
     * Time of the last call started from a row tap; onItemClick ignores taps less than 1000 ms
     * later, e.g. a call at t=10,000 ms and a tap at t=10,600 ms gives 600, not above 1000, so
     * that tap does nothing.
     */
    long lastCallTime;
    private int mulCallId;
    private int callTypes;
    private String number;
    private String[] participantNumbers;
    private boolean videoCall;
    private boolean flag_audioType;
    private boolean flag_videoType;
    private boolean flag_multiTypeInvite;
    private boolean flag_multiTypeRecv;
    private boolean unknownNumber;
    /**
     * The group chosen by the last long press, wrapped in a one-element list so menu actions read
     * index 0 and the delete action can pass it on as a list of groups.
     */
    public ArrayList<List<CallRecordModel>> mSelectCallRecordList;
    /**
     * Acts on the chosen item's label text, ignoring case: bulk delete switches the list into
     * selection mode, deleting passes the whole held group to deleteOrRefreshRecord, and the other
     * actions use the number of the first record in that group.
     */
    private MessageOprationDialog.OnOprationItemClickListener mOnMessageItemClickListener = new MessageOprationDialog.OnOprationItemClickListener() {
        @Override
        public void onClick(String item, int clickId, String address) {
            if ("批量删除".equalsIgnoreCase(item)) {
                setEditStatus(true);
                mCallRecordsAdapter.changeModle(true);
                // Reports mode 1 to the listener set through setChangeLister; the call is not
                // null-checked, so that listener has to be set before this menu is used.
                mModeListener.onChange(1);
            } else if ("发送消息".equalsIgnoreCase(item)) {
                sendMSM(mSelectCallRecordList.get(0).get(0).phonenum);
            } else if ("复制号码".equalsIgnoreCase(item)) {
                ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                String cmb_phone = mSelectCallRecordList.get(0).get(0).phonenum;
                // Surrounding whitespace is stripped before the number goes to the clipboard.
                cmb.setText(cmb_phone.trim());
            } else if ("新建本地联系人".equalsIgnoreCase(item)) {
                newContacts(mSelectCallRecordList.get(0).get(0).getPhonenum());

            } else if ("添加到已有联系人".equalsIgnoreCase(item)) {
                appendContacts(mSelectCallRecordList.get(0).get(0).getPhonenum());
            } else if ("删除通话记录".equalsIgnoreCase(item)) {
                // Outside selection mode deleteOrRefreshRecord deletes at once, without a confirm
                // dialog.
                deleteOrRefreshRecord(mSelectCallRecordList);
            }

        }
    };


    @Override
    public void initData() {
        // Five worker threads shared by merges, call-log refreshes and searches; onDestroyView
        // shuts them down and clears this field.
        mExecutorSingleService = Executors.newFixedThreadPool(5);
        // Moves the view from its own place down by one full view height over 300 ms; animShow
        // below is the reverse, from one height below back to its place.
        this.animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        this.animHide.setDuration(300);
        this.animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.animShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        this.animShow.setDuration(300);
        this.animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Paired with the removal in onDestroyView; between the two, every cache change calls back
        // into this fragment.
        CallRecordsCacheUtils.getInstance().addCacheChangeListener(callLogChanged);
    }

    /**
     * Stores the number and, once the numpad exists, fills it, closes the more popup and opens the
     * numpad; before the numpad is inflated, the deferred setup in getContentView applies mNumber
     * instead.
     */
    public void setNumber(String number) {
        this.mNumber = number;
        if (mNumpad != null) {
            mNumpad.setNumber(mNumber);
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
            // showNumPad still does nothing while a touch gesture is in progress, because
            // canShowNumPad is false then.
            if (!mNumpad.isShown()) {
                showNumPad();
            }
        }


    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as freshly requested, so the next onResume copies the activity's "NUMBER"
        // extra into the numpad.
        isStartedFromNewIntent = true;
        Intent intent = new Intent();
        // Views are built only on the first call and reused afterwards; a reused root is detached
        // from its old parent below before being returned, because a view can have only one
        // parent.
        if (rView == null) {
                rView = inflater.inflate(R.layout.dial_fragment, container, false);
                defaultLoading = (LinearLayout) rView.findViewById(R.id.ll_loading);
                loading_tv = (TextView) rView.findViewById(R.id.loading_tv);

                mCallRecordsListView = (PullToRefreshListView) rView.findViewById(R.id.records_list_view);
                mSearchListView = (PullToRefreshListView) rView.findViewById(R.id.search_list_view);

                defaultLoading.setVisibility(View.VISIBLE);
                loading_tv.setText("加载中");

                bottomLayout = rView.findViewById(R.id.call_main_bottom_layout);
                mMultipartyCall = (LinearLayout) rView.findViewById(R.id.ll_multiparty_call);
                mShowNumpad = (LinearLayout) rView.findViewById(R.id.ll_show_numpad);
                mMultipartyCall.setOnClickListener(this);
                moreButton = (ImageView) rView.findViewById(R.id.more_button);
                mShowNumpad.setOnClickListener(this);
                mImgNumpad = (ImageView) rView.findViewById(R.id.img_numpad);
                mButtonDelete = rView.findViewById(R.id.btn_delete);
                mButtonDelete.setOnClickListener(this);
                // Starts disabled; the adapter receives this button in its constructor below, and
                // its clicks reach onClick as a delete of the selected groups.
                mButtonDelete.setEnabled(false);

                mSearchListView.setVisibility(View.INVISIBLE);
                mCallRecordsListView.setScrollEmptyView(false);
                setPopViewEvent();
                mCallList = mCallRecordsListView.getRefreshableView();
                footerView = inflater.inflate(R.layout.callrecords_listview_footer, null);
                mCallList.setOnTouchListener(listViewOnTouchListener);
                // Both pull directions are enabled, but the labels, drawable and indicator are
                // blanked and the listener ends each refresh at once, so a pull only bounces the
                // list.
                mCallRecordsListView.setMode(PullToRefreshBase.Mode.BOTH);
                mCallRecordsListView.getLoadingLayoutProxy().hideAllViews();
                mCallRecordsListView.getLoadingLayoutProxy().setPullLabel("");
                mCallRecordsListView.getLoadingLayoutProxy().setRefreshingLabel("");
                mCallRecordsListView.getLoadingLayoutProxy().setReleaseLabel("");
                mCallRecordsListView.getLoadingLayoutProxy().setLoadingDrawable(null);
                mCallRecordsListView.setShowViewWhileRefreshing(false);
                mCallRecordsListView.setShowDividers(0);
                mCallRecordsListView.setShowIndicator(false);
                mCallRecordsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                        //刷新功能未开放
                        mCallRecordsListView.onRefreshComplete();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                        //刷新功能未开放
                        mCallRecordsListView.onRefreshComplete();
                    }
                });

                mSearchList = mSearchListView.getRefreshableView();
                mSearchList.setOnTouchListener(listViewOnTouchListener);
                // The search list gets the same pull setup as the record list, with each refresh
                // likewise ended immediately.
                mSearchListView.setMode(PullToRefreshBase.Mode.BOTH);
                mSearchListView.setShowIndicator(false);
                mSearchListView.getLoadingLayoutProxy().hideAllViews();
                mSearchListView.getLoadingLayoutProxy().setPullLabel("");
                mSearchListView.getLoadingLayoutProxy().setRefreshingLabel("");
                mSearchListView.getLoadingLayoutProxy().setReleaseLabel("");
                mSearchListView.getLoadingLayoutProxy().setLoadingDrawable(null);
                mSearchListView.setShowViewWhileRefreshing(false);
                mSearchListView.setShowDividers(0);
                mSearchListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                        //刷新功能未开放
                        mSearchListView.onRefreshComplete();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                        //刷新功能未开放
                        mSearchListView.onRefreshComplete();
                    }
                });
                // The adapter reports row clicks, long clicks, detail requests and select-all
                // changes back to this fragment through OnViewClickListener.
                mCallRecordsAdapter = new CallRecordsAdapter(baseActivity, mButtonDelete, this, mCallList);
                mCallRecordsListView.setAdapter(mCallRecordsAdapter);
                mSearchedAdapter = new CallSearchAdapter(this, mSearchList);
                mSearchListView.setAdapter(mSearchedAdapter);
                // The wrappers go through this fragment's onTouch, which can consume the touch
                // that closes the numpad, while the inner lists also get listViewOnTouchListener.
                mCallRecordsListView.setOnTouchListener(this);
                mSearchListView.setOnTouchListener(this);
                mCallRecordsListView.setOnScrollListener(this);
                mSearchListView.setOnScrollListener(this);
                mStub = (ViewStub) rView.findViewById(R.id.viewStub);
                mT9Show = (ImageView) rView.findViewById(R.id.t9_show);
                mT9Show.setOnClickListener(this);
                // The numpad and the no-result panel come from ViewStubs inflated only after this
                // post runs, so mNumpad and mNoSearchResultLayout stay null until then; setNumber,
                // onTouch and isNumpadShown check them for null for that reason.
                bottomLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        //虚拟键盘view
                        mStub.inflate();
                        mNumpad = (Numpad) rView.findViewById(R.id.numpad);
                        mNumpad.addTextChangedListener(CallRecordsFragment.this);
                        // Applies a number that setNumber stored before the numpad existed.
                        if (!TextUtils.isEmpty(mNumber)) {
                            mNumpad.setNumber(mNumber);
                            if (!mNumpad.isShown()) {
                                showNumPad();
                            }
                        }
                        mNumpad.setOnCallViewClickListener(CallRecordsFragment.this);
                        mNumpad.setOnVideoViewClickListener(CallRecordsFragment.this);
                        // The no-result panel offers create contact, add to existing contact and
                        // send SMS for the typed digits; onClick handles its three buttons.
                        ViewStub noBookFreeViewStub = (ViewStub) rView.findViewById(R.id.noSearchResultViewstub);
                        noBookFreeViewStub.inflate();
                        mNoSearchResultLayout = (LinearLayout) rView.findViewById(R.id.layoutNoSearchResult);
                        mNoSearchResultLayout.setVisibility(View.INVISIBLE);
                        rView.findViewById(R.id.layoutCreateContact).setOnClickListener(CallRecordsFragment.this);
                        rView.findViewById(R.id.layoutModifyContact).setOnClickListener(CallRecordsFragment.this);
                        rView.findViewById(R.id.layoutSendSms).setOnClickListener(CallRecordsFragment.this);
                        if (!firstLoaded) {
                            firstLoaded = true;
                        }
                    }
                });
                // Runs before the numpad exists; outside selection mode it touches the numpad only
                // when isShowNumpad is set, which is false on a new fragment.
                setViewEnable();
            }
        ViewGroup parent = (ViewGroup) rView.getParent();
        if (parent != null) {
            parent.removeView(rView);
        }
        LogF.d(TAG, "getContentView finish");
        return rView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Photo loading is paused while the fragment is not in front; onResume resumes it.
        ContactPhotoLoader.getInstance().pause();
        if (messageOprationDialog != null && messageOprationDialog.isShowing()) {
            messageOprationDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = baseActivity.getCurrentFocus();
        hideSoftInput(view);
        ContactPhotoLoader.getInstance().resume();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        // Rebuilds the search contact list on each resume, so searches use the current contacts
        // and call-log numbers.
        mergeData();
        if (firstLoaded) {
        }
        // Asks the DAO to refresh the call log on a pool thread instead of the main thread.
        mExecutorSingleService.submit(new Runnable() {
            @Override
            public void run() {
                SystemCalllogDao.getInstance(App.getApplication()).updateCallLog();
            }
        });
        // Number handed to the host activity, e.g. from a dial link; applied only on the first
        // resume after getContentView.
        String number = getActivity().getIntent().getStringExtra("NUMBER");
        if (isStartedFromNewIntent && !TextUtils.isEmpty(number)) {
            setNumber(number);
            setStartedFromNewIntent(false);
        }
        // Read now so click handlers see the records before the delayed adapter refresh below
        // runs.
        mCallRecordList = CallRecordsCacheUtils.getInstance().getSortedCallRecords();
        if (bottomLayout != null) {
            // The adapter refresh is posted 50 ms later on the bottom bar's queue, and any
            // exception it throws is logged instead of ending the resume.
            bottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateCallDate(false);
                        LogF.d(TAG, "onResume postDelayed");
                    } catch (Exception e) {
                        LogF.e(TAG, "onResum run " + e.getMessage());
                    }
                }
            }, 50);
        }

        LogF.d(TAG, "onResume finish");

    }


    @Override
    public void onStop() {
        // A search row tap leaves the typed digits in place and sets isSearchShow; stopping
        // afterwards clears and hides the numpad so the record list shows on return.
        if (isSearchShow) {
            mNumpad.setNumber("");
            mNumpad.hide();
            isSearchShow = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The cache listener is removed and the search cancelled before the pool is shut down;
        // shutdownNow interrupts running tasks, which makes a waiting SearchRunnable return.
        defaultLoading.setVisibility(View.GONE);
        CallRecordsCacheUtils.getInstance().removeCacheChangeListener(callLogChanged);
        cancelSearchFuture();
        if (mExecutorSingleService != null) {
            mExecutorSingleService.shutdownNow();
            mExecutorSingleService = null;
        }
        super.onDestroyView();
    }

    /**
     * Chooses what the adapter shows: after a delete only merge-triggering changes refresh it,
     * with missed or all records by isUnreadCallMode; otherwise a missed-calls title selects
     * missed records; otherwise, outside selection mode, the full sorted list. In selection mode
     * without a delete the adapter is left as it is while the user selects rows.
     */
    private void updateCallDate(boolean isNeedMerge) {
        if (defaultLoading != null) {
            defaultLoading.setVisibility(View.GONE);
        }
        // Stored even when the adapter is not refreshed, because the delete button, the more menu
        // and the T9 call button read it.
        mCallRecordList = CallRecordsCacheUtils.getInstance().getSortedCallRecords();
        if (isDelete) {
            if (isNeedMerge) {
                if (isUnreadCallMode)
                    mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
                else {
                    mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getSortedCallRecords());

                }
            }
        } else if (actionView != null && ActionBarMainView.callTitle.equals("未接来电")) {
            mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
        } else if (!isEditStatus && mCallRecordsAdapter != null) {
            mCallRecordsAdapter.updateAppItems(mCallRecordList);

        }
    }

    /**
     * Handles touches on both pull-to-refresh wrappers: down and move are consumed while the menu
     * dialog shows, and a touch that hides a visible numpad is consumed too, unless the no-result
     * panel is showing, so that touch only closes the numpad and does not scroll or tap a row.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (messageOprationDialog != null && messageOprationDialog.isShowing()) {
                    return true;
                }
                // Keeps showNumPad from opening the numpad until the finger lifts or the gesture
                // is cancelled.
                canShowNumPad = false;
                if (isEditStatus()) {
                    mT9Show.setVisibility(View.GONE);
                } else {
                    mT9Show.setVisibility(View.VISIBLE);
                }
                if (mNumpad != null && !mNumpad.isShown()) {
                    mImgNumpad.setImageResource(R.drawable.call_btn_opendial_selector);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                canShowNumPad = true;
                break;
            default:
                break;
        }
        // With the no-result panel showing the numpad stays open, so the panel's buttons stay
        // reachable next to the digits.
        if (mNoSearchResultLayout != null && !mNoSearchResultLayout.isShown()) {
            if (mNumpad != null && mNumpad.isShown()) {
                if (mNumpad.hide()) {
                    if (isEditStatus()) {
                        mT9Show.setVisibility(View.GONE);
                    } else {
                        mT9Show.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showCallLogDetail(String contactId, String[] ids, int callType, ArrayList<String> displayName) {
        Contact contact = new Contact();
        contact.setPhone(contactId);
        if (!TextUtils.isEmpty(contactId)) {
            LocalContactDetailActivity.showDetailActivity(getActivity(), contact, 2);
        }
    }

    /**
     * Forwards the adapter's select-all state to the host so it can switch its menu icon.
     */
    @Override
    public void setMenuIconAllSelected() {
        if (callListener != null) {
            callListener.setMenuIconAllSelected();
        }
    }

    @Override
    public void setMenuIconNoAllSelected() {
        if (callListener != null) {
            callListener.setMenuIconNoAllSelected();
        }
    }


    /**
     * Taps on search results dial at once; taps on record rows reach the dial code only when the
     * row's first record has callType -1. Example: a row whose first record has callType 5 sets
     * callType 5, skips dialing and does not reset the numpad either.
     */
    @Override
    public void onItemClick(View view, int position) {
        String number = null;
        int callType = -1;
        if (mSearchListView.isShown()) {
            if (position >= mSearchedAdapter.getCount()) {
                return;
            }

            // The matched search number is preferred; an empty or "-1" value falls back to the
            // contact's own number.
            number = mSearchedAdapter.getItem(position).getSearchNumber();
            if (TextUtils.isEmpty(number) || number.equals("-1")) {
                number = mSearchedAdapter.getItem(position).getNumber();
            }
            // Remembers that the call came from search, so onStop clears and hides the numpad.
            isSearchShow = true;
        } else {
            // In selection mode row taps never dial.
            if (isEditStatus) {
                return;
            }
            ArrayList<CallRecordModel> mSelectCallRecordList = (ArrayList<CallRecordModel>) mCallRecordsAdapter.getItem(position);
            callType = mSelectCallRecordList.get(0).callType;
            number = mSelectCallRecordList.get(0).phonenum;
            isSearchShow = false;
        }
        if (!TextUtils.isEmpty(number) && !number.equals("-1")) {
            // Taps within 1000 ms of the last started call are dropped, so a double tap dials
            // once.
            if ((System.currentTimeMillis() - lastCallTime) > 1000) {

                // Search taps keep callType at -1, so in that case they reach the dial code.
                if (callType == -1) {
                    // Visibility tells which list was tapped; on the record list a row whose first
                    // record is a video call dials as video and returns before the numpad is
                    // reset.
                    if (mCallRecordsListView.isShown()) {
                        if (NumPadUtils.isVideoCall(mCallRecordsAdapter.getItem(position).get(0))) {
                            NumPadUtils.startVideoCall(number, baseActivity);
                            lastCallTime = System.currentTimeMillis();

                            return;
                        } else if (NumPadUtils.startComposeCall(number, baseActivity)) {
                            MobclickAgent.onEvent(getActivity(), "call_record_dial");
                            lastCallTime = System.currentTimeMillis();

                        }
                    } else if (NumPadUtils.startComposeCall(number, baseActivity)) {
                        MobclickAgent.onEvent(getActivity(), "call_record_dial");
                        lastCallTime = System.currentTimeMillis();

                    }
                }

                // After a dial attempt the numpad is closed and emptied.
                if (mNumpad.isShown()) {
                    mNumpad.hide();
                    mNumpad.setNumber("");
                }
            }
        } else {
            // An empty number or "-1" cannot be dialed and only shows this toast.
            BaseToast.show(baseActivity, "未知号码，不可拨打");
        }


    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        boolean isMore;
        if (isEditStatus()) {
            isMore = false;
        } else if (mSearchListView.isShown()) {
            isMore = false;
        } else {
            mSelectCallRecordList = new ArrayList<>();
            mSelectCallRecordList.add(mCallRecordsAdapter.getItem(position));
            if (messageOprationDialog != null && messageOprationDialog.isShowing()) {
                messageOprationDialog.dismiss();
            }
            number = mSelectCallRecordList.get(0).get(0).phonenum;
            CallRecordModel callRecordModel = mCallRecordsAdapter.getItem(position).get(0);
            videoCall = NumPadUtils.isVideoCall(callRecordModel);
            participantNumbers = number.split("#");
            callTypes = callRecordModel.callType;
            // The flags group callType values: 1 or 2, 3 or 4, 5, and 6 each set one flag; only
            // the value 5 changes the menu below.
            flag_audioType = callTypes == 1 || callTypes == 2;
            flag_videoType = callTypes == 3 || callTypes == 4;
            flag_multiTypeInvite = callTypes == 5;
            flag_multiTypeRecv = callTypes == 6;
            if (!(flag_audioType || flag_multiTypeRecv || flag_videoType)) {
                if (videoCall) {
                    getString(R.string.menu_audio_call);
                } else {
                    getString(R.string.menu_video_call);
                }
            }
            String[] items;
            // A number without a display name gets the new-contact and add-to-existing items; with
            // a name those two are left out.
            if (flag_multiTypeInvite) {
                items = new String[]{"多方语音通话", "群发消息", "创建为群", getString(R
                        .string
                        .menu_delete_callrecords), "批量删除"};
            } else {
                if (TextUtils.isEmpty(mSelectCallRecordList.get(0).get(0).getDisplayName())) {
                    items = new String[]{getString(R.string.menu_send_message), getString(R.string
                            .menu_new_contact), getString(R.string.menu_modify_contact), "复制号码", getString(R
                            .string.menu_delete_callrecords), "批量删除"};
                } else {
                    items = new String[]{getString(R.string.menu_send_message), "复制号码", getString(R.string
                            .menu_delete_callrecords), "批量删除"};
                }
            }
            mOnMessageItemClickListener.address = number;
            String title = "";
            if (TextUtils.isEmpty(mSelectCallRecordList.get(0).get(0).getDisplayName())) {
                title = mSelectCallRecordList.get(0).get(0).phonenum;
            } else {
                title = mSelectCallRecordList.get(0).get(0).displayName;
            }
            String num = mSelectCallRecordList.get(0).get(0).phonenum;
            unknownNumber = false;

            // An empty title or a "-1" number replaces any item list with only delete and bulk
            // delete, and marks the number unknown.
            if (TextUtils.isEmpty(title) || num.equals("-1")) {
                title = getString(R.string.unknown_number);
                items = new String[]{getString(R.string
                        .menu_delete_callrecords), "批量删除"};
                unknownNumber = true;
            }
            // Each list above ends with the bulk-delete label, so dropping the last entry removes
            // bulk delete in missed-call mode; e.g. the four-item named-contact menu becomes three
            // items.
            if (isUnreadCallMode) {
                String[] temp = items;
                if (temp != null) {
                    items = new String[temp.length - 1];
                    for (int i = 0; i < temp.length - 1; i++) {
                        items[i] = temp[i];
                    }
                }
            }

            // The dialog shows the title and items and reports picks to
            // mOnMessageItemClickListener.
            messageOprationDialog = new MessageOprationDialog(baseActivity, title, items, number);
            messageOprationDialog.setOnMessageItemClickListener(mOnMessageItemClickListener);
            messageOprationDialog.show();
            isMore = true;
        }
        return isMore;
    }

    private ExecutorService mExecutorSingleService;

    private Future<?> mergeFuture;

    private boolean deleting = false;

    /**
     * Runs on the UI thread, dismisses the delete progress dialog and shows a toast only for
     * non-empty text, so the empty string passed by the delete path only closes the dialog.
     */
    private void showToastOnUiThread(final String message) {
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (deleteProgressDialog != null) {
                    deleteProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(message))
                    BaseToast.show(baseActivity, message);
            }
        });
    }

    /**
     * Shows a confirm dialog with the number and opens the SMS composer only when the user chooses
     * send.
     */
    private void sendMSM(final String phoneNumber) {


        DialogFactory.getConfirmDialog(getActivity(), "发送短信至" + phoneNumber
                , "取消", "发送", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSMS(phoneNumber);
                    }
                }).show();
    }

    /**
     * A non-empty, numeric number opens a SENDTO "smsto:" composer addressed to it, and a
     * SecurityException there becomes a permission toast; non-numeric text shows an error toast;
     * empty input opens the composer with no recipient.
     */
    private void sendSMS(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (StringUtils.isNumeric(phone)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:" + phone));
                    startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(getActivity(), R.string.permission_denial, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), R.string.data_is_not_number, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            intent.setData(Uri.parse("smsto:"));
            startActivity(intent);
        }

    }

    /**
     * Opens the local contact creation screen with the number prefilled.
     */
    public void newContacts(String phoneNumber) {
        Log.d(TAG, "newContacts:phoneNumber:" + phoneNumber);
        CreateLocalContactActivity.startCreateLocalContacat(getActivity(), phoneNumber);
    }

    /**
     * Opens the local contact picker so the number can be added to an existing contact.
     */
    public void appendContacts(String phoneNumber) {
        LocalContactSelectActivity.showLocalContactSelectActivity(getActivity(), true, phoneNumber);
    }

    /**
     * In selection mode the delete waits for the confirm dialog and shows a progress dialog before
     * starting; from the single-row menu it starts at once. Either way every record of every
     * passed group is deleted.
     */
    private void deleteOrRefreshRecord(final List<List<CallRecordModel>> mCallRecordModelsList) {
        String msg = "";
        if (isEditStatus) {
            msg = App.getApplication().getResources().getString(R.string.delete_blacklist);
            deleteDialog = DialogFactory.getConfirmDialog(getActivity(), getString(R.string.delete_call_record_tip), getString(R.string.delete), getString(android.R.string.ok), getString(R.string.call_selection), null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteProgressDialog = DialogFactory.getLoadingDialog(getActivity(), getString(R.string.is_deleting));
                    deleteProgressDialog.show();
                    deleteCallRecords(mCallRecordModelsList);
                }
            });

            deleteDialog.show();
        } else {
            msg = App.getApplication().getResources().getString(R.string.delete_one);
            deleteCallRecords(mCallRecordModelsList);
        }

    }

    /**
     * Matches the device brand case-insensitively; DeleteRunnable uses it to schedule an extra
     * delayed refresh for large deletes.
     */
    private static boolean isXiaoMi() {
        String strBrand = Build.BRAND;
        return strBrand.toLowerCase().contains("xiaomi");
    }

    /**
     * Makes the next afterTextChanged call skip its search handling.
     */
    public void setInputStr(String inputStr) {
        inputClString = inputStr;
    }

    /**
     * Called from the delete thread with true after a successful batch delete, or from a delayed
     * main-thread post with false. The host back action comes first when all rows were deleted;
     * the list and search refreshes then run only once a DeleteRunnable has set deleting.
     */
    private void afterDelete(final boolean isFinish) {
        if (allDelete && callListener != null) {
            callListener.onActionBack();
        }
        if (!deleting) {
            deleting = false;
            return;
        }
        Log.d(TAG, "afterDelete finished=" + isFinish);
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isUnreadCallMode)
                    mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getMissedCallRecords());
                else
                    mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getSortedCallRecords());
            }
        });
        // Passing an empty string only closes the progress dialog.
        showToastOnUiThread("");
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Repeats the current search, if any, after the list refresh.
                searchContactByKeyWord();
            }
        });

    }

    /**
     * Builds a new filter popup on each call, dims the window to 40% while it shows and restores
     * full opacity on dismiss; its all-calls and missed-calls rows are handled by onClick.
     */
    private void showFilterPopWindow(final View v) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(baseActivity);
        View mPopMenuView = mLayoutInflater.inflate(R.layout.dialog_callrecords_filter,
                null);

        View allFilterView = mPopMenuView.findViewById(R.id.all_calls);
        View missedFilterView = mPopMenuView.findViewById(R.id.missed_calls);
        allFilterView.setOnClickListener(this);
        missedFilterView.setOnClickListener(this);

        filterPopWindow = new PopupWindow(mPopMenuView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        filterPopWindow.setFocusable(true);// 取得焦点
        // 注意 要是点击外部空白处弹框消息 那么必须给弹框设置一个背景色 不然是不起作用的
        filterPopWindow.setOutsideTouchable(true);

        // 点击外部消失
        filterPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体动画效果
        filterPopWindow.setAnimationStyle(R.style.asp_popupAnimation);
        // The popup's left edge is the anchor's screen x minus dip_4, and its top is the anchor's
        // height plus dip_17 from the top of the window.
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);

        backgroundAlpha(0.4f);
        filterPopWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, xy[0] - getResources().getDimensionPixelOffset
                (R.dimen.dip_4), v.getHeight() + getResources().getDimensionPixelOffset(R.dimen.dip_17));
        Log.i("FilterPopWindow", "xy[0] +v.getWidth():" + xy[0] + v.getWidth());
        filterPopWindow.update();

        //popWindow消失监听方法
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window and sets FLAG_DIM_BEHIND; callers pass 0.4
     * while a popup shows and 1 to restore.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = baseActivity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        baseActivity.getWindow().setAttributes(lp);
    }

    private void createPoupWindow() {
    }

    /**
     * Wires the more button: it closes the numpad, greys out bulk delete when there are no records
     * and the missed filter when no group is missed, then shows popupWindow below the button at
     * the right edge.
     */
    private void setPopViewEvent() {

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNumpad.isShown()) {
                    mNumpad.hide();
                    mT9Show.setVisibility(View.VISIBLE);
                }
                if (popupWindow == null) {
                    createPoupWindow();
                }
                if (mCallRecordList == null || mCallRecordList.isEmpty()) {
                    bulk_delete.setAlpha(0.5f);
                    bulk_delete.setClickable(false);
                } else {
                    bulk_delete.setAlpha(1f);
                    bulk_delete.setClickable(true);
                }
                List<List<CallRecordModel>> mMissedCallRecordList = new ArrayList<List<CallRecordModel>>();
                for (int i = 0; mCallRecordList != null && i < mCallRecordList.size(); i++) {
                    List<CallRecordModel> model = mCallRecordList.get(i);
                    // 3: missed call
                    if (model.get(0).type == 3) {
                        // Only the first record of each group is checked, so a group counts as
                        // missed when that record has type 3.
                        mMissedCallRecordList.add(model);
                    }
                }
                if (mMissedCallRecordList.isEmpty()) {
                    missdeCall.setAlpha(0.5f);
                    missdeCall.setClickable(false);
                } else {
                    missdeCall.setAlpha(1f);
                    missdeCall.setClickable(true);
                }
                int[] xy = new int[2];
                v.getLocationOnScreen(xy);
                // The y position is the button's screen y plus its height minus 32 px, so the
                // popup overlaps the bottom of the button by 32 px.
                popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 0, xy[1] + v
                        .getHeight() - 32);
                popupWindow.update();
            }
        });
    }

    /**
     * Dispatches clicks by view id across the filter popup rows, the bottom bar, the numpad
     * buttons and the no-result panel.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.all_calls) {

            // Leaving missed mode also clears isDelete, so updateCallDate again refreshes on every
            // cache change.
            isUnreadCallMode = false;
            isDelete = false;
            if (tvTitle != null) {
                String callStr = getResources().getString(R.string.all_calls);
                // The static title is what updateCallDate checks to keep showing missed records,
                // so it has to change together with the filter.
                ActionBarMainView.callTitle = callStr;
                tvTitle.setText(callStr);
            }
            mCallRecordsAdapter.updateAppItems(CallRecordsCacheUtils.getInstance().getSortedCallRecords());

            if (filterPopWindow != null) {
                filterPopWindow.dismiss();
                filterPopWindow = null;
            }

        } else if (v.getId() == R.id.missed_calls) {
            // Switching to missed calls sets the same two flags, title and adapter data in the
            // opposite direction.
            if (mCallRecordsAdapter != null) {
                isUnreadCallMode = true;
                isDelete = false;
                if (tvTitle != null) {
                    String missedStr = getResources().getString(R.string.missed_calls);
                    ActionBarMainView.callTitle = missedStr;
                    tvTitle.setText(missedStr);
                }
                mCallRecordsAdapter.updateAppItems
                        (CallRecordsCacheUtils.getInstance().getMissedCallRecords());

                if (filterPopWindow != null) {
                    filterPopWindow.dismiss();
                    filterPopWindow = null;
                }
            }

        } else if (v.getId() == R.id.bulk_delete) {
            // Puts the adapter in selection mode, enters edit state and closes the popup before
            // the numpad's layout visibility is recorded.
            mCallRecordsAdapter.changeModle(true);
            doBulkDelete();
            isShowNumpad = mNumpad.isNumLayoutVisibilty();
            mNoSearchResultLayout.setVisibility(View.INVISIBLE);

        } else if (v.getId() == R.id.ll_show_numpad) {
            // While the more popup is showing this button does nothing; otherwise it toggles the
            // numpad and swaps the open and close icons.
            if (popupWindow != null && popupWindow.isShowing()) {
            } else {
                if (mNumpad.isShown()) {
                    mNumpad.hide();
                    mT9Show.setVisibility(View.VISIBLE);
                    mImgNumpad.setImageResource(R.drawable.call_btn_opendial_selector);
                } else {
                    showNumPad();
                    mImgNumpad.setImageResource(R.drawable.call_btn_closedial_selector);
                }
            }
        } else if (v.getId() == R.id.btn_delete) {
            // Example: with 5 groups listed and 5 selected, allDelete becomes true and afterDelete
            // calls onActionBack; with 4 of 5 selected it stays false.
            boolean select_all = mCallRecordsAdapter.mselectCallRecrodsList.size() == mCallRecordList.size();
            if (select_all) {
                allDelete = true;
            } else {
                allDelete = false;
            }
            deleteOrRefreshRecord(mCallRecordsAdapter.getSelcetDeleteCallRecord());
        } else if (v.getId() == R.id.layoutCreateContact) {
            // Copying inputString into inputClString makes the next text change skip the search
            // handling.
            inputClString = inputString;
            newContacts(inputString);

        } else if (v.getId() == R.id.layoutModifyContact) {
            inputClString = inputString;
            appendContacts(inputString);

        } else if (v.getId() == R.id.layoutSendSms) {
            // Sends an SMS to the numpad digits after confirmation; a null number does nothing.
            String sNum = mNumpad.getNumber();
            if (sNum != null) {
                sendMSM(sNum);
                inputClString = sNum;
            }
        } else if (v.getId() == R.id.t9_call) {
            MobStatAgent.onEvent(Events.EEventType.USE_DIAL_PHONE);
            MobclickAgent.onEvent(getActivity(), "call_pan_dial");
            // call number
            String phone = mNumpad.getNumber();
            // An empty numpad is not dialed: the number of the first group whose first record has
            // callType -1 is loaded into the numpad, so a second press dials it.
            if (TextUtils.isEmpty(phone)) {
                // if input number is empty, then check whether have recent
                // call records, use recent one. If not, then do nothing.
                if (mCallRecordList != null && !mCallRecordList.isEmpty()) {
                    int size = mCallRecordList.size();
                    for (int i = 0; i < size; i++) {
                        if (mCallRecordList.get(i).get(0).callType == -1) {
                            String recentCallNumber = mCallRecordList.get(i).get(0).getPhonenum();
                            mNumpad.setNumber(recentCallNumber);
                            break;
                        }
                    }
                }
            } else {
                // The numpad is cleared only when the call actually started.
                if (NumPadUtils.startComposeCall(phone, baseActivity))
                    mNumpad.setNumber("");
            }
        } else if (v.getId() == R.id.t9_show) {
            mNumpad.show();
        } else if (v.getId() == R.id.t9_start_video_call) {
            MobStatAgent.onEvent(Events.EEventType.USE_DIAL_MESSAGE);
            MobclickAgent.onEvent(getActivity(), "call_pan_sms");
            String phone = mNumpad.getNumber();
            sendSMS(phone);
        }
    }


    /**
     * Only OK results are handled, and only under TYPE_CREATE_CONTACT.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TYPE_CREATE_CONTACT:
                int rawId = data.getIntExtra("_id", -1);
                if (rawId != -1) {
                    Intent intent = new Intent(baseActivity, ContactDetailNoCallLogActivity.class);
                    intent.putExtra("_id", rawId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignored while a touch gesture is in progress; see canShowNumPad.
     */
    private void showNumPad() {
        if (canShowNumPad) {
            mNumpad.show();
        }
    }


    /**
     * Enters selection mode and closes the more popup, which has to exist at this point since it
     * is not null-checked.
     */
    public void doBulkDelete() {
        setEditStatus(true);
        popupWindow.dismiss();
    }


    /**
     * Brings the bottom views in line with isEditStatus and returns early until getContentView has
     * created them. Selection mode hides the T9 button and numpad and adds the footer; leaving it
     * removes the footer, restores the T9 button, reopens the numpad when isShowNumpad is set and
     * takes the adapter out of selection mode.
     */
    private void setViewEnable() {
        if (bottomLayout == null || mButtonDelete == null || footerView == null) {
            return;
        }
        if (isEditStatus) {
            mT9Show.setVisibility(View.GONE);
            mNumpad.hide();
            mCallList.addFooterView(footerView);
        } else {
            mCallList.removeFooterView(footerView);
            mT9Show.setVisibility(View.VISIBLE);
            if (isShowNumpad) {
                mNumpad.show();
            }
            mCallRecordsAdapter.changeModle(false);
        }

    }


    private boolean isEditStatus;

    public boolean isEditStatus() {
        return isEditStatus;
    }

    public void setEditStatus(boolean isEditStatus) {
        // Only a real change calls setViewEnable, so repeated calls with the same value do not add
        // the footer twice.
        if (this.isEditStatus != isEditStatus) {
            this.isEditStatus = isEditStatus;
            setViewEnable();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Turns numpad edits into searches. Example: typing "2" then "23" starts a search for each new
     * text, retyping the same text returns early, and clearing to "" cancels the search and shows
     * the record list again. A non-empty inputClString skips all of this for one call.
     */
    @Override
    public void afterTextChanged(Editable input) {
        int len = input.length();
        String tem;
        if (TextUtils.isEmpty(inputClString)) {
            if (callListener != null) {
                // The host gets the input length on every handled change, including zero.
                callListener.updateNumpadAfterTextChanged(len);
            }
            baseActivity.getActionBar();
            if (len > 0) {

                if (actionView != null) {
                    actionView.setVisibility(View.GONE);
                }
                tem = input.toString();
                // Re-entering the same text does not start a second search.
                if (tem.equals(inputString)) {
                    return;
                }
                inputString = tem;
                searchContactByKeyWord();

            } else {

                if (actionView != null) {
                    actionView.setVisibility(View.VISIBLE);
                }
                cancelSearchFuture();
                inputString = "";
                mSearchListView.setVisibility(View.INVISIBLE);
                mCallRecordsListView.setVisibility(View.VISIBLE);
                if (mNoSearchResultLayout != null) {
                    mNoSearchResultLayout.setVisibility(View.INVISIBLE);
                }
                if (mSearchCache != null) {
                    mSearchCache.clear();
                }
                // Empties the search adapter so stale results are gone the next time the search
                // list shows.
                mSearchedAdapter.changeDataSource(null, inputString);
            }
        }

        inputClString = "";
    }

    /**
     * Replaces any pending or running search; an empty query starts no new one.
     */
    public void searchContactByKeyWord() {
        cancelSearchFuture();
        if (!TextUtils.isEmpty(inputString)) {
            Log.w(CallRecordsFragment.class.getSimpleName(), "searchStart");
            searchFuture = mExecutorSingleService.submit(new SearchRunnable());
        }

    }

    /**
     * cancel(true) interrupts a running SearchRunnable, which notices it while waiting or after
     * searching and then drops its results.
     */
    private void cancelSearchFuture() {
        if (searchFuture != null) {
            searchFuture.cancel(true);
        }
    }

    /**
     * Each delete runs on a new thread of its own, outside the pool.
     */
    private void deleteCallRecords(final List<List<CallRecordModel>> mCallRecordModelsList) {
        new Thread(new DeleteRunnable(mCallRecordModelsList)).start();
    }

    /**
     * Deletes all records of the given groups in one DAO call, then marks the delete done and
     * refreshes through afterDelete.
     */
    public class DeleteRunnable implements Runnable {
        List<List<CallRecordModel>> mCallRecordModelsList;

        public DeleteRunnable(List<List<CallRecordModel>> mCallRecordModelsList) {
            this.mCallRecordModelsList = mCallRecordModelsList;
        }

        @Override
        public void run() {
            deleting = true;
            // On this brand, with more than 10 groups, afterDelete(false) is also scheduled on the
            // main thread 3000 ms later; since deleting is already true by then, that call
            // refreshes the list independent of how long the batch delete takes.
            if (isXiaoMi()) {
                if (mCallRecordModelsList != null && mCallRecordModelsList.size() > 10) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            afterDelete(false);
                        }
                    }, 3000);
                }
            }

            Log.w(CallRecordsFragment.class.getSimpleName(), "delStart");
            // Groups are flattened into one record list for the single DAO call; e.g. groups of 3
            // and 2 records pass 5 records.
            List<List<CallRecordModel>> removeCallRecords = new ArrayList<List<CallRecordModel>>();
            ArrayList<CallRecordModel> selectDelete = new ArrayList<CallRecordModel>();
            for (List<CallRecordModel> selectDeleteList : mCallRecordModelsList) {
                removeCallRecords.add(selectDeleteList);
                for (CallRecordModel mCallRecordModel : selectDeleteList) {
                    selectDelete.add(mCallRecordModel);
                }
            }
            boolean batchDeleteResult = SystemCalllogDao.getInstance(App.getApplication()).batchDeleteCallLog(selectDelete);
            // On failure only the progress dialog closes; isDelete and the list stay as they were.
            if (!batchDeleteResult) {
                showToastOnUiThread("");
            } else {
                // From now on updateCallDate refreshes the adapter only for merge-triggering cache
                // changes.
                isDelete = true;
                if (removeCallRecords != null && removeCallRecords.size() != 0) {
                    for (int i = 0; i < removeCallRecords.size(); i++) {
                        removeCallRecords.remove(i);
                    }
                }
                afterDelete(true);

            }
        }

    }


    /**
     * Milliseconds since lastSearchTime; if the clock moved backwards the stamp is reset to now
     * and 0 is returned, e.g. a stamp 1000 ms in the future gives 0 instead of -1000.
     */
    private long searchInterval() {
        long nowTime = System.currentTimeMillis();
        long intv = nowTime - lastSearchTime;
        if (intv < 0) {
            lastSearchTime = nowTime;
            intv = 0;
        }
        return intv;
    }

    /**
     * Replaces any pending merge with a new one; cancel(true) keeps a queued merge from starting
     * and interrupts a running one, and nothing is submitted once the pool is gone.
     */
    private void mergeData() {

        if (mergeFuture != null) {
            mergeFuture.cancel(true);
        }
        Log.w(CallRecordsFragment.class.getSimpleName(), "mergeData");
        if (mExecutorSingleService != null)
            mergeFuture = mExecutorSingleService.submit(new MergeContactRunnable());


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A touch scroll clears the focused view so it loses focus while the list moves.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState && getActivity() != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }

        // In selection mode scroll states are ignored.
        if (!isEditStatus()) {
            if (view == mCallList) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // 结束滚动时加载图片
                        ContactPhotoLoader.getInstance().onScrollingEnd();
                        mCallRecordsAdapter.setScroll(false);
                        mCallRecordsAdapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // Starting to drag either list closes the numpad and shows the T9 button
                        // that reopens it.
                        mNumpad.hide();
                        mT9Show.setVisibility(View.VISIBLE);
                        break;
                    case SCROLL_STATE_FLING:
                        // 滚动时暂停加载图片
                        ContactPhotoLoader.getInstance().onScrolling();
                        mCallRecordsAdapter.setScroll(true);
                        break;
                }
            } else if (view == mSearchList) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        mSearchedAdapter.setScroll(false);
                        mSearchedAdapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mNumpad.hide();
                        mT9Show.setVisibility(View.VISIBLE);
                        break;
                    case SCROLL_STATE_FLING:
                        // 滚动时暂停加载图片
                        mSearchedAdapter.setScroll(true);
                        break;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


    }


    /**
     * Bound to the main looper, so SearchRunnable can post UI work from a pool thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because pool threads and the main thread's idle handler both read and write it.
     */
    private volatile long lastSearchTime = 0;
    /**
     * True from the start of a search until its result is shown or dropped; other SearchRunnables
     * spin-wait while it is set, so searches run one at a time.
     */
    private volatile boolean searching = false;
    /**
     * Last submitted search; cancelled by each new search, by clearing the input and by
     * onDestroyView.
     */
    private Future<?> searchFuture;


    /**
     * Builds the list that searches run over: favorite contacts, then device contacts, then
     * call-log numbers that match neither, with numbers compared in getMinMatchNumber form.
     */
    class MergeContactRunnable implements Runnable {


        @Override
        public void run() {
            // Each merge gathers into its own list, so overlapping merges do not share state.
            ArrayList<SimpleContact> mTempBaseContactList = new ArrayList<SimpleContact>();
            //获取云通讯录联系人信息
            if (mFavoriteContactList == null) {
                // Favorites are loaded on the first merge only and reused by later merges.
                mFavoriteContactList = IcloudUsefulPhoneUtils.loadFavoriteContactInfo(baseActivity);

            }

            if (mFavoriteContactList != null) {
                mTempBaseContactList.addAll(mFavoriteContactList);
            }
            List<SimpleContact> mContactList = ContactsCache.getInstance().getContactList().getNormalList();

            if (mContactList != null) {
                mTempBaseContactList.addAll(mContactList);
            }

            if (mCallRecordList !=null && !mCallRecordList.isEmpty()) {

                HashSet<String> contactSet = new HashSet<String>();

                //add all phonNum to HashSet to fast search
                for (int i = 0; mTempBaseContactList != null && i < mTempBaseContactList.size(); i++) {
                    // Every address of a contact and its main number all go into the set.
                    List<PhoneKind> addressList = mTempBaseContactList.get(i).getAddressList();
                    for (PhoneKind address : addressList) {
                        contactSet.add(PhoneNumUtilsEx.getMinMatchNumber(address.getNumber()));
                    }
                    contactSet.add(PhoneNumUtilsEx.getMinMatchNumber(mTempBaseContactList.get(i).getNumber()));
                }

                for (int i = 0; i < mCallRecordList.size(); i++) {
                    CallRecordModel callerInfoQuery = mCallRecordList.get(i).get(0);
                    String strPhone = PhoneNumUtilsEx.getMinMatchNumber(callerInfoQuery.getPhonenum());

                    // 5: multi-party call invite
                    boolean isMultiCallLog = callerInfoQuery.callType == 5;
                    // HashSet.add returns false for a number already present, so a call-log number
                    // that matches a contact or an earlier group is skipped, and callType 5
                    // records are never added. Example: groups for 5551234, 5551234 and 5559999
                    // with only 5559999 saved yield one new entry for 5551234.
                    if (contactSet.add(strPhone) && !isMultiCallLog) { //号码未在通讯录中
                        String num = callerInfoQuery.getPhonenum();
                        String name = callerInfoQuery.getDisplayName();
                        if (name == null) {
                            name = "";
                        }

                        SimpleContact contactInfo = new SimpleContact();
                        contactInfo.setName(name);
                        // Id 0, number type -2 and the call date mark this as a call-log-only
                        // entry; 0 is the fallback passed to parseLong for the date.
                        contactInfo.setId(0L);
                        contactInfo.setNumber(num);
                        contactInfo.setDate(StringUtil.parseLong(callerInfoQuery.getDate(), 0L));
                        PinYin pinYin = PinYin.buildPinYin(name);
                        contactInfo.setPinyin(pinYin);
                        contactInfo.setNumberType(-2); //自定义联系人
                        // Inserting at index 0 puts call-log-only numbers ahead of contacts in
                        // reverse record order: adding A then B gives B, A, then the contacts.
                        mTempBaseContactList.add(0, contactInfo);
                    }
                }
                contactSet.clear();
            }

            //              最终联系人列表
            mBaseContactList.clear();
            // When nothing was gathered, mBaseContactList stays the list cleared just above.
            if (mTempBaseContactList != null && mTempBaseContactList.size() > 0) {
                Log.i("CallRecordsFragment", "mTempBaseContactList.size():" + mTempBaseContactList.size());
                // The search gets a copy, and this merge's own temp list is emptied.
                mBaseContactList = new ArrayList<SimpleContact>(mTempBaseContactList);
                // Only this merge's own temp list is emptied; the search keeps its copy.
                mTempBaseContactList.clear();
            }
        }
    }

    /**
     * Debounced search: waits until no other search runs and 500 ms have passed since
     * lastSearchTime, searches on the pool thread, then lets the main thread show the result only
     * if the input has not changed in the meantime.
     */
    class SearchRunnable implements Runnable {

        @Override
        public void run() {
            // Captured once, so the idle handler can tell whether the input changed while this
            // search ran.
            final String mQueryString = inputString;
            Log.d(TAG, "SearchTask Start waiting " + mQueryString + " searching:" + searching);
            // After more than 500 ms of quiet the stamp is moved to 200 ms ago, so the loop below
            // waits about 300 ms more; after a search 100 ms ago it waits about 400 ms, until 500
            // ms have passed since that stamp.
            if (searchInterval() > 500) {
                lastSearchTime = System.currentTimeMillis() - 200;
            }
            try {
                // Polls every 10 ms; an interrupt from cancel(true) ends the task here without
                // searching.
                while (searching || searchInterval() < 500) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                Log.d(TAG, "SearchTask waiting Canceled " + mQueryString + " searching:" + searching);
                return;
            }

            // Claims the single search slot; every exit path below clears it again.
            searching = true;
            Log.d(TAG, "SearchTask begin " + mQueryString + " searching:" + searching);
            if (!TextUtils.isEmpty(mQueryString)) {
                final List<SimpleContact> results;
                try {
                    // Passes the query, the previous query, the previous results and the full
                    // merged list; an exception releases the slot and ends without touching the
                    // UI.
                    results = SearchUtility.searchT9StringInContacts(mQueryString, mPrevInput, mSearchCache, mBaseContactList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e(TAG, ex.toString());
                    searching = false;
                    return;
                }

                // Results replace the cache only after a successful search; a null result leaves
                // it empty.
                mPrevInput = mQueryString;
                mSearchCache.clear();
                if (results != null) {
                    mSearchCache.addAll(results);
                }
                Log.d(TAG, "searchT9StringInContacts query:" + mQueryString + " cache:" + mSearchCache.size() + " list:" + CallRecordsFragment.mBaseContactList.size() + " result:" +
                        (results == null ? "null" : Integer.toString(results.size())));

            }

            // Thread.interrupted also clears the flag; a cancelled task drops its results and
            // releases the slot.
            if (Thread.interrupted()) {
                searching = false;
                Log.d(TAG, "SearchTask ok but canceled!! " + mQueryString + " searching:" + searching);
            } else {
                //        UI更新

                handler.post(new Runnable() {
                    // The work moves to the main thread and is then deferred to an idle handler,
                    // which queueIdle's false return removes after one run.
                    @Override
                    public void run() {
                        // decide result is ok to show when queue is empty.
                        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                            @Override
                            public boolean queueIdle() {

                                //不能show出先前的搜索结果
                                if (!mQueryString.equals(inputString)) {
                                    // An outdated query shows nothing; it only frees the slot for
                                    // the next search.
                                    Log.d(TAG, "InputString Changed, Cancel! " + mQueryString + "->" + inputString);
                                    searching = false;

                                } else {
                                    Log.d(TAG, "begin searchTask show: " + inputString);
                                    // An empty input goes back to the record list and hides the
                                    // no-result panel.
                                    if (TextUtils.isEmpty(inputString)) {
                                        mSearchedAdapter.changeDataSource(null, "");
                                        if (mSearchListView.isShown() || !mCallRecordsListView.isShown()) {
                                            mCallRecordsListView.setVisibility(View.VISIBLE);
                                            mSearchListView.setVisibility(View.INVISIBLE);
                                        }
                                        mNoSearchResultLayout.setVisibility(View.INVISIBLE);

                                    } else {
                                        mSearchListView.setVisibility(View.VISIBLE);
                                        mCallRecordsListView.setVisibility(View.INVISIBLE);
                                        // With results the search list shows them; with none it
                                        // shows an empty search list plus the no-result panel.
                                        if (mSearchCache != null && mSearchCache.size() > 0) {
                                            mSearchedAdapter.changeDataSource(mSearchCache, inputString);

                                            mNoSearchResultLayout.setVisibility(View.INVISIBLE);
                                            if (mCallRecordsListView.isShown() || !mSearchListView.isShown()) {
                                                mCallRecordsListView.setVisibility(View.INVISIBLE);
                                                mSearchListView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            mSearchedAdapter.changeDataSource(null, inputString);
                                            mNoSearchResultLayout.setVisibility(View.VISIBLE);
                                            mCallRecordsListView.setVisibility(View.INVISIBLE);
                                            mSearchListView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    Log.d(TAG, "end searchTask show " + inputString);
                                    // Stamping at display time makes the next search wait 500 ms
                                    // from here.
                                    lastSearchTime = System.currentTimeMillis();
                                    searching = false;
                                }
                                return false;
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void showContactDetail(String cintactId) {
        if (!TextUtils.isEmpty(cintactId)) {
            Contact contact = new Contact();
            contact.setPhone(cintactId);
            LocalContactDetailActivity.showDetailActivity(getActivity(), contact, 2);
        }
    }

    @Override
    public void showSearchContactDetail(String contactId, int mContactDisplayName) {

        if (!TextUtils.isEmpty(contactId)) {
            Contact contact = new Contact();
            contact.setPhone(contactId);
            LocalContactDetailActivity.showDetailActivity(getActivity(), contact, 2);
        }
    }

    /**
     * Callbacks the host activity sets with setHandleCallListener; every call site checks for null
     * first.
     */
    public interface HandleCallListener {
        void onActionBack();

        void setMenuIconAllSelected();

        void setMenuIconNoAllSelected();

        void updateNumpadAfterTextChanged(int len);

    }

    @Override
    public void showMarkDialog(final String number) {

    }

    public void setHandleCallListener(HandleCallListener l) {
        callListener = l;
    }

    public boolean isStartedFromNewIntent() {
        return isStartedFromNewIntent;
    }

    public void setStartedFromNewIntent(boolean isStartedFromNewIntent) {
        this.isStartedFromNewIntent = isStartedFromNewIntent;
    }


    /**
     * Replaces the record list's empty view; its image is shown only when the DAO reports no
     * security exception and READ_CALL_LOG is granted.
     */
    private void setEmptyView() {
        removeEmptyView();
        if (baseActivity == null || mCallRecordsListView == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEmptyView = inflater.inflate(R.layout.fragment_callrecords_empty_list, null);
        mEmptyView.setOnTouchListener(listViewOnTouchListener);
        View img = mEmptyView.findViewById(R.id.img_null);
        View tv = mEmptyView.findViewById(R.id.text_security_error);
        mCallRecordsListView.setEmptyView(mEmptyView);
        boolean isSecurityEx = SystemCalllogDao.getInstance(App.getApplication()).isSecurityExceptionForNone();

        String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
        if (!isSecurityEx) {
            // checkCallingPermission is asked only when the DAO reported no security exception.
            isSecurityEx = getActivity().checkCallingPermission(READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED;
        }
        LogF.d(TAG, "isSecurityEx = " + isSecurityEx);
        if (!isSecurityEx && null != img) {
            img.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Detaches the old empty view from its parent; the field is cleared only when it had one.
     */
    private void removeEmptyView() {
        if (mEmptyView != null) {
            ViewParent newEmptyViewParent = mEmptyView.getParent();
            if (newEmptyViewParent != null && newEmptyViewParent instanceof ViewGroup) {
                ((ViewGroup) newEmptyViewParent).removeView(mEmptyView);
                mEmptyView = null;
            }
        }
    }

    /**
     * Any touch on the inner lists or the empty view closes the numpad and returns false, so the
     * list still handles the touch.
     */
    private View.OnTouchListener listViewOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mNumpad != null) {
                mNumpad.hide();

            }
            return false;
        }
    };

    public boolean isNumpadShown() {
        // False until the deferred setup in getContentView has inflated the numpad.
        return mNumpad != null ? mNumpad.isShown() : false;
    }

    /**
     * Empties the numpad's input text and closes the numpad if it is showing.
     */
    public void clearAndHideNumPad() {
        if (mNumpad != null) {
            mNumpad.getInputView().setText("");
            if (mNumpad.isShown()) {
                mNumpad.hide();

            }
        }
    }

    /**
     * Lets the host close the filter popup; the field is cleared so a later call does nothing.
     */
    public void hideFilterPopWindow() {
        if (filterPopWindow != null) {
            filterPopWindow.dismiss();
            filterPopWindow = null;
        }
    }

    /**
     * True while the phone is ringing or a call is active.
     */
    private boolean isNormalCSCallIn() {
        TelephonyManager tm = (TelephonyManager) baseActivity.getSystemService(Context.TELEPHONY_SERVICE);
        return (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING || tm
                .getCallState() == TelephonyManager.CALL_STATE_OFFHOOK);
    }

    /**
     * Hides the soft keyboard for the window of the given view; a null view does nothing.
     */
    private void hideSoftInput(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void setActionbarTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    /**
     * A tap on the arrow opens the filter popup under it.
     */
    public void setActionbarArrow(ImageView ivArrow) {
        this.ivArrow = ivArrow;
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopWindow(view);

            }
        });
    }

    public void setActionView(ActionBarMainView actionView) {
        this.actionView = actionView;
    }

    private ModeChangeListener mModeListener;

    /**
     * Listener notified with mode 1 when the long-press menu switches the list into selection
     * mode.
     */
    public void setChangeLister(ModeChangeListener listener) {
        this.mModeListener = listener;
    }
}
