/*
 * Builds the address-book tab. It shows the corporation name, one clickable row for each
 * department of the logged-in user, a list of frequent contacts, and entry rows that open other
 * screens. Frequent contacts are read on a pool thread in loadFrequencyContact, and mHander
 * messages hand the result to the UI thread, where it toggles the blank view, rebinds the adapter
 * and may show a guide dialog while the "first_vwang_list" preference is still true. EventBus
 * events, received between onCreate and onDestroy, trigger reloads or rename the corporation.
 * Adding frequents goes through Selector type 109 and ends in onSelected and AddFrequentCallback
 * toasts.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.chat.activity.GroupListActivity;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.event.FrequentContactDaoEvent;
import com.evrerel.ercs.biz.contact.favorite.FrequentContactMgr;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.contact.view.ContactWithCorpAdminListActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.biz.simcontact.activity.AddPhoneContactActivity;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.aop.annotation.MainThread;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.view.fragment.BaseTabFragment;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.yqx.app.event.main.UpdateCropInfoEvent;
import com.evrerel.ercs.yqx.businesscard.activity.BusinessCardActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.contact.FullyLinearLayoutManager;
import com.evrerel.ercs.yqx.contact.adapter.ContactListAdapter;
import com.evrerel.ercs.yqx.contact.fragment.ContactListVwangTipFragment;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录的碎片
 */
public class ContactIndexFragment extends BaseTabFragment implements View.OnClickListener,
        Selector.SelectorCallback {

    private static final String TAG = "ContactIndexFragment";

    static HashMap<String, String> uidPositionMap = new HashMap<>();

    private Account account;

    private LinearLayout departmentLl;
    private LinearLayout groupLl;

    SharedPreferences mSharedPreferences;

    private RelativeLayout fCotactRl;

    private RelativeLayout blankContactRl;
    private TextView addContactNowTv;
    private RecyclerView mRecyclerView;
    private ContactListAdapter mAdapter;
    /**
     * Starts as an empty list handed to the adapter. loadFrequencyContact replaces the whole list
     * from a pool thread, and the LOAD_CONTACT_OVER handler reads it on the handler thread and
     * passes it to bindData.
     */
    private List<Contact> fContacts = new ArrayList<Contact>();
    private List<ContactOrg> contactOrgs;
    private TextView corporationName;

    private List<Organization> mDepartments;
    /**
     * Set on the first dismissYinDao call so its preference write and dialog dismissal run at most
     * once per fragment instance.
     */
    private boolean dismissGuideFromNotify = false;

    public static ContactIndexFragment newInstance() {
        ContactIndexFragment fragment = new ContactIndexFragment();
        return fragment;
    }

    /**
     * Does nothing without an account or when short phones are in use. Otherwise, while
     * "first_vwang_list" is still true (the default when it was never written), it waits for the
     * list to lay out and then may show the guide dialog. The flag itself is only cleared by
     * dismissYinDao.
     */
    private void showVwangTip() {
        if (AccountManager.getInstance().getAccount() == null) {
            return;
        }
        if (Initor.isUseShortPhone()) {
            return;
        }
        mSharedPreferences = getActivity().getSharedPreferences("vwang", Context.MODE_PRIVATE);
        if (mSharedPreferences.getBoolean("first_vwang_list", true)) {
            // 显示引导动画
            ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
            // Returning false while the list height is still 0 cancels that draw pass, so the
            // check runs again on the next pass. Once the height is positive, the listener removes
            // itself and lets drawing go on, so the check runs only once.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mRecyclerView.getHeight() > 0) {
                        // getIndex returns indexs once it is set, so the position found here is
                        // kept for later calls even after the list reloads.
                        indexs = getIndex();
                        if (indexs[0] != -1) {
                            View item = mRecyclerView.getChildAt(0);
                            ImageView ivVteam = (ImageView) item.findViewById(R.id.ivVteam);
                            int[] location = new int[2];
                            ivVteam.getLocationOnScreen(location);
                            // Estimates the screen y of the target row. Example: first icon at
                            // y=400, indexs[0]=3, item height 100, the two paddings resolving to
                            // 128 px in total and an icon height of 40 give 400+300+128+40=868.
                            // The tip shows only if this is below RCSApp.SCREEN_HEIGHT.
                            int height = location[1] + indexs[0] * item.getHeight() +
                                    getResources().getDimensionPixelSize(R.dimen.public_padding_8) +
                                    getResources().getDimensionPixelSize(R.dimen.public_padding_56) +
                                    ivVteam.getHeight();
                            if (height < RCSApp.SCREEN_HEIGHT) {
                                try
                                {
                                    // Looks up the "list" tag first, so a tip dialog that is
                                    // already attached is not shown a second time. Any exception
                                    // from the lookup or from show is printed and ignored.
                                    ContactListVwangTipFragment fragment =  (ContactListVwangTipFragment)getActivity().getSupportFragmentManager().findFragmentByTag("list");
                                    if(fragment == null){
                                        ContactListVwangTipFragment vwangTipfragment = new ContactListVwangTipFragment();
                                        vwangTipfragment.show(getActivity().getSupportFragmentManager(), "list");
                                    }
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger(TAG).d("tab state onCreate");
        // Pairs with unregister in onDestroy. Events arrive in onEventMainThread for the whole
        // fragment lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the account field, so initView must assign it first. When no one is logged in, the
     * corporation name stays at its layout default.
     */
    private void initViews(View view) {
        departmentLl = (LinearLayout) view.findViewById(R.id.ll_department);
        groupLl = (LinearLayout) view.findViewById(R.id.ll_group);
        corporationName = (TextView) view.findViewById(R.id.tv_corporation_name);

        if (account != null) {//未登录时没有账号
            corporationName.setText(account.getLoginCorporation().getCorp_name());
        }

        groupLl.setOnClickListener(this);
        view.findViewById(R.id.rl_admin_contact).setOnClickListener(this);
        view.findViewById(R.id.ll_corporation).setOnClickListener(this);
        fCotactRl = (RelativeLayout) view.findViewById(R.id.rl_often_contact);
        fCotactRl.setOnClickListener(this);

        //常用
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mAdapter = new ContactListAdapter(fContacts, getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // An item tap opens the detail screen by uid. A phone tap picks which number to dial.
        mAdapter.setOnItemClickListener(new ContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Contact contact) {
                MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
                ContactDetailActivity.showDetailActivity(getActivity(), contact.getUid());
            }

            @Override
            public void onPhoneClick(Contact contact) {
                MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);
                MobclickAgent.onEvent(getActivity(), "Make_PhoneCall_FromContacterInfo");
                MobclickAgent.onEvent(getActivity(), "Call_FrequentlyContacters");
                if (contact == null) {
                    return;
                }

                if (contact != null) {
                    if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                        // Without short phones, the vcode of the first V team is dialed if it is
                        // not empty, then the regular phone, and otherwise a dialog says the
                        // number is missing.
                        if (!Initor.isUseShortPhone()) {
                            List<VTeamBean> teams = VTool.getVTeamBeanList(contact);
                            if (teams != null && !teams.isEmpty()) {
                                String shortPhone = teams.get(0).getVcode();
                                if (!TextUtils.isEmpty(shortPhone)) {
                                    CallUtils.doCall(getActivity(), shortPhone);
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(contact.getPhone())) {
                                CallUtils.doCall(getActivity(), contact.getPhone());
                            } else {
                                DialogFactory.getSingleConfirmDialog(getActivity(),
                                        getString(R.string.phone_is_null), "确定", null).show();
                            }
                        } else {
                            // With short phones, the short phone is used unless it is empty or
                            // "0". Then the regular phone is tried, and the last fallback is the
                            // same dialog.
                            if (!TextUtils.isEmpty(contact.getShortphone()) && !contact.getShortphone().equals("0")) {
                                CallUtils.doCall(getActivity(), contact.getShortphone());
                            } else if (!TextUtils.isEmpty(contact.getPhone())) {
                                CallUtils.doCall(getActivity(), contact.getPhone());
                            } else {
                                DialogFactory.getSingleConfirmDialog(getActivity(),
                                        getString(R.string.phone_is_null), "确定", null).show();
                            }
                        }
                    } else {
                        // The dialog wording depends only on whether the contact has an email
                        // address.
                        String email = contact.getMail();
                        String tips = getString(R.string.can_not_contact_leader,
                                TextUtils.isEmpty(email) ? "发送消息" : "发送邮件或消息");
                        DialogFactory.getSingleConfirmDialog(getActivity(), tips, "确定", null).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        });

        blankContactRl = (RelativeLayout) view.findViewById(R.id.rl_blank_contact);
        addContactNowTv = (TextView) view.findViewById(R.id.tv_add_contact_now);
        addContactNowTv.setOnClickListener(this);
        view.findViewById(R.id.ll_local_contact).setOnClickListener(this);
        view.findViewById(R.id.ll_servers).setOnClickListener(this);
        view.findViewById(R.id.ll_add_frequency).setOnClickListener(this);

        view.findViewById(R.id.rl_often_contact).setOnClickListener(this);
    }

    /**
     * Rebuilds the department rows from scratch: it clears the container, maps the user id (parsed
     * as a long) to department ids and loads their organizations. Each inflated row carries its
     * Organization as its tag, and the shared click handler reads it back from the view. Any
     * exception inside the loop is swallowed, so the rows added before it stay.
     */
    private void initDepartment() {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null) {//没登录，就不用处理
            departmentLl.removeAllViews();
            String uid = AccountManager.getInstance().getAccount().getUserId();

            List<Long> orgs = ContactOrgDaoHelper.getInstance().getDeptIdsByUid(Long.parseLong(uid));
            mDepartments = OrgDaoHelper.getInstance().getOrgsByIds(orgs);
            try {
                if (mDepartments != null) {
                    for (int i = 0; i < mDepartments.size(); i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_contact_department_layout, null, false);
                        TextView temp = (TextView) view.findViewById(R.id.contact_department_name_tv);
                        temp.setText(mDepartments.get(i).getName());
                        view.setTag(mDepartments.get(i));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(getActivity(), "AddressDepartment");
                                ContactsWithOrganizationListActivity.showActivity(getActivity(),
                                        (Organization) v.getTag(), true);
                            }
                        });
                        departmentLl.addView(view);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        // The account is read before initViews because that method uses it to fill in the
        // corporation name.
        account = AccountManager.getInstance().getAccount();
        initViews(view);
        initDepartment();

        // Passes true because departments were just built. Only this first load also fetches
        // frequents from the server.
        loadFrequencyContact(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_address_book;
    }

    @Override
    protected int getTabType() {

        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.getLogger(TAG).d("tab state onResume");
        MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
        MobclickAgent.onPageStart("ContactFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("tab state onDestroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls are serialized by locking the activity. With first=false, INIT_DEPARTMENT is posted
     * before LOAD_CONTACT_OVER, so the handler rebuilds departments before it rebinds the list.
     * mHander is bound to the looper of the thread that built the fragment, so both messages run
     * there.
     */
    public void loadFrequencyContact(final boolean first) {
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                synchronized (getActivity()) {
                    if(!first){//第一次不执行
                        mHander.sendEmptyMessage(INIT_DEPARTMENT);
                    }
                    // The list is replaced before LOAD_CONTACT_OVER is sent, so the handler sees
                    // the new list.
                    fContacts = FrequentContactDaoHelper.getInstance().getAllFrequentContact();
                    mHander.sendEmptyMessage(LOAD_CONTACT_OVER);
                    if(first){
                        FrequentContactMgr.featchFrequent();
                    }
                }

            }
        });
    }

    /**
     * Both the frequent row and the add-now text register this fragment as the selector callback
     * before opening the picker, so onSelected receives the result. They pass the current favorite
     * ids to the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_frequency:
                BusinessCardActivity.startBusinessCardActivity(getActivity());
                break;
            case R.id.ll_group://群组
                MobclickAgent.onEvent(getActivity(), "AddressGroup");
                GroupListActivity.startGroupListActivity(getActivity());
                break;
            case R.id.ll_corporation: //公司
                MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
                MobclickAgent.onEvent(getActivity(), "AddressCompany");
                ContactsWithOrganizationListActivity.showActivity(getActivity());
                break;
            case R.id.rl_admin_contact:
                MobclickAgent.onEvent(getActivity(), "viewAdminsFromContactMain");
                MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
                ContactWithCorpAdminListActivity.showActivity(getActivity());
                break;
            case R.id.ll_local_contact:
                MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
                MobclickAgent.onEvent(getActivity(), "AddressLocalPhoneContacts");
                AddPhoneContactActivity.showAddPhoneContactActivity(getActivity(), true);
                break;
            case R.id.ll_servers:
                ServiceContactsActivity.startActivity(getActivity());
                break;
            case R.id.rl_often_contact:
                MobclickAgent.onEvent(getActivity(), "address_frequent_contacts");
                MobStatAgent.onEvent(Events.EEventType.USE_ADDRESS_BOOK);
                Selector.setSelectorCallback(this);
                Selector.startSelectContactActivityByType(getActivity(),
                        109, getFavoriteIds(), "添加常用");
                break;
            case R.id.tv_add_contact_now:
                Selector.setSelectorCallback(this);
                Selector.startSelectContactActivityByType(getActivity(),
                        109, getFavoriteIds(), "添加常用");
                break;
        }
    }


    /**
     * Acts only for type 109 with at least one contact; otherwise the picker stays open. The
     * picker is finished right away, before the add result arrives in AddFrequentCallback.
     */
    @Override
    public void onSelected(Activity context, int type, List<Contact> contacts, List<GroupEQ> groups, List<Organization> depts) {
        if (109 == type && contacts != null && contacts.size() > 0) {

            FrequentContactMgr.addFrequents(contacts, new AddFrequentCallback(this));

            context.finish();
        }
    }

    /**
     * 获得收藏用户Uid 列表
     */
    public ArrayList<String> getFavoriteIds() {
        ArrayList<String> ids = null;
        List<Long> list = FrequentContactDaoHelper.getInstance().getAllUids();
        if (list != null && list.size() > 0) {
            ids = new ArrayList<String>();
            for (Long uid : list) {
                ids.add(uid.toString());
            }
        }
        return ids;
    }

    /**
     * ContactDaoEvent, AccountUpdateEvent and FrequentContactDaoEvent reload the list and rebuild
     * the departments. ChangeCropEvent also renames the corporation, but only when logged in.
     * UpdateCropInfoEvent only renames it. Other event types are ignored.
     */
    public void onEventMainThread(IEventType event) {
        Account account = AccountManager.getInstance().getAccount();
        if (event instanceof ContactDaoEvent) {
            loadFrequencyContact(false);
            MyLogger.getLogger(TAG).d("ContactIndexFragment ContactDaoEvent");
        } else if (event instanceof ChangeCropEvent) {
            MyLogger.getLogger(TAG).d("ContactIndexFragment ChangeCropEvent");
            if (account != null) {
                corporationName.setText(account.getLoginCorporation().getCorp_name());
                loadFrequencyContact(false);
            }
        } else if (event instanceof AccountUpdateEvent) {
            MyLogger.getLogger(TAG).d("ContactIndexFragment AccountUpdateEvent");
            loadFrequencyContact(false);
        } else if (event instanceof FrequentContactDaoEvent) {
            MyLogger.getLogger(TAG).d("ContactIndexFragment FrequentContactDaoEvent");
            loadFrequencyContact(false);
        } else if (event instanceof UpdateCropInfoEvent) {
            MyLogger.getLogger(TAG).d("ContactIndexFragment UpdateCropInfoEvent");
            if (account != null) {
                corporationName.setText(account.getLoginCorporation().getCorp_name());
            }
        }
    }

    /**
     * Message codes for mHander; they only need to be distinct.
     */
    private final int LOAD_CONTACT_OVER = 1;
    private final int INIT_DEPARTMENT = 2;

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_CONTACT_OVER:
                    // An empty or null list clears the list background and shows the blank view,
                    // otherwise the blank view is hidden. The guide is considered only when there
                    // are contacts.
                    if (fContacts == null || fContacts.size() == 0) {
                        mRecyclerView.setBackgroundResource(0);
                        blankContactRl.setVisibility(View.VISIBLE);
                    } else {
                        blankContactRl.setVisibility(View.GONE);
                    }
                    if (mAdapter != null) {
                        mAdapter.bindData(fContacts);
                        mAdapter.notifyDataSetChanged();
                        if (fContacts != null && fContacts.size() > 0) {
                            showVwangTip();
                        }
                    }
                    break;
                case INIT_DEPARTMENT:
                    initDepartment();
                    break;
            }
        }
    };

    /**
     * Always starts from 0 degrees, so calling it on an arrow that is already rotated snaps the
     * arrow back before it turns to 90 over 300 ms.
     */
    public void animateExpand(View arrow) {
        // 0 --> 90
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 0.0f, 90.0f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Mirror of animateExpand: it always starts from 90 degrees and returns to 0.
     */
    public void animateFolded(View arrow) {
        // 90 --> 0
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", 90.0f, 0.0f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Cache of getIndex, filled the first time showVwangTip's listener runs.
     */
    int[] indexs;

    /**
     * Returns {position, state} of the first contact whose isHasV is not 1. It also returns
     * {position, state} of the first later non-1 contact that is at least two rows further on and
     * has a different state from the first one. Unfound slots stay -1. Example: states [1,0,0,2]
     * give index[0]=1 and index[1]=0. At i=2 the gap is 1 and it is skipped. At i=3 the gap is 2
     * and 2 differs from 0, so the result is {1,0,3,2}.
     */
    public int[] getIndex() {
        if (indexs != null) return indexs;
        // 第一个非实名联系人的位置和状态，以及其后相隔一行以上、状态不同的联系人的位置和状态
        int[] index = {-1, -1, -1, -1};
        int state = -1;
        for (int i = 0; i < fContacts.size(); i++) {
            Contact contact = fContacts.get(i);
            int temp = VTool.isHasV(contact);
            if (temp != 1) {
                if (index[0] == -1) {
                    index[0] = i;
                    index[1] = temp;
                    state = temp;
                }
                else {
                    if (i - index[0] > 1) {
                        if (state != temp) {
                            index[2] = i;
                            index[3] = temp;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * 去掉引导动画
     */
    public void dismissYinDao() {
        // The guard flag is set even when there is no activity, and in that case the preference is
        // left unchanged. commit writes synchronously, so showVwangTip sees false on later runs.
        if (!dismissGuideFromNotify) {
            dismissGuideFromNotify = true;
            if(getActivity() != null){
                SharedPreferences sp = getActivity().getSharedPreferences("vwang", Context.MODE_PRIVATE);
                sp.edit().putBoolean("first_vwang_list", false).commit();
                ContactListVwangTipFragment fragment = (ContactListVwangTipFragment)getActivity().getSupportFragmentManager().findFragmentByTag("list");
                if(fragment != null){
                    fragment.dismiss();
                }
            }
        }
    }

    /**
     * 获取常用通讯录列表
     */
    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    /**
     * Keeps the fragment so its activity can be looked up for the result toasts.
     */
    class AddFrequentCallback implements FrequentContactMgr.Callback {

        final ContactIndexFragment fragment;

        AddFrequentCallback(ContactIndexFragment frg) {
            this.fragment = frg;
        }

        @MainThread
        @Override
        public void onSuccess() {
            // The answer comes on the gRPC thread and the build does not weave @MainThread: the
            // toast goes to the main thread, as ThreadAspect would hand it.
            ThreadUtil.runInUIThread(() -> Toast.makeText(fragment.getActivity(),
                    "添加常用联系人成功！", Toast.LENGTH_SHORT).show());
        }

        @MainThread
        @Override
        public void onFailed() {
            // fragment.getActivity() is evaluated when the posted runnable runs on the UI thread,
            // not when onFailed is called.
            ThreadUtil.runInUIThread(() -> Toast.makeText(fragment.getActivity(),
                    "添加常用联系人失败！", Toast.LENGTH_SHORT).show());
        }

    }
}
