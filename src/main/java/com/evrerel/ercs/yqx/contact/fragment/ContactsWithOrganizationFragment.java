/*
 * Shows an organization tree as a drill-down list with a breadcrumb bar above it, and binds one
 * organization at a time to the list adapter. Tapping a sub-organization rebinds the adapter,
 * saves the old scroll position and appends a breadcrumb. Tapping a breadcrumb or pressing back
 * trims the trail and restores the saved position. Three index-aligned lists stay in step:
 * breadcrumb TextViews, their organizations and the saved scroll positions. Contact rows open a
 * detail screen or place a call, and contact, corporation and account events rebind the last
 * organization in the trail.
 */
package com.evrerel.ercs.yqx.contact.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.contact.ContactDaoEvent;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.contact.activity.ContactDetailActivity;
import com.evrerel.ercs.yqx.contact.adapter.OrgAdapter;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ContactsWithOrganizationFragment extends Fragment {
    /**
     * Created in onCreateView; the first fully visible item position is what gets saved before
     * drilling down.
     */
    LinearLayoutManager manager;
    /**
     * Used as a stack of saved scroll positions: one is pushed per drill-down and popped on back
     * or on a breadcrumb jump.
     */
    private List<Integer> positionHolder = new ArrayList<>();

    /**
     * Called after bindData but before notifyDataSetChanged, so the layout manager still reports a
     * position in the list being left.
     */
    private void addPositionMark() {
        positionHolder.add(manager.findFirstCompletelyVisibleItemPosition());
    }

    /**
     * initData reads the organization back from the "current_org" argument and dereferences
     * getArguments() directly, so the fragment must be built through this method.
     */
    public static ContactsWithOrganizationFragment newInstance(Organization currentOrg) {
        Bundle bundle = new Bundle();
        ContactsWithOrganizationFragment detalFragment = new ContactsWithOrganizationFragment();
        bundle.putSerializable("current_org", currentOrg);
        detalFragment.setArguments(bundle);
        return detalFragment;
    }

    /**
     * When true, onKeyUp only handles back once positionHolder has grown past initCount, that is,
     * once the user has drilled below the levels present at creation.
     */
    public void setNoBack(boolean b) {
        isNoback = b;
    }

    private LinearLayout naviLayout;
    /**
     * orgList and textViewList are parallel: index i in each is the same breadcrumb, and each
     * TextView's tag holds that index.
     */
    private List<Organization> orgList;
    private List<Organization> currentParentList;
    private List<TextView> textViewList;

    private Organization currentOrg;
    private OrgAdapter adapter;
    private RecyclerView recyclerView;
    private static final String EXTRA_DATE = "com.evrerel.ercs.organization";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; resetNavigationFirstItem guards against a null naviLayout.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ContactsWithOrganizationFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactsWithOrganizationFragment");
    }

    private void initData() {
        currentOrg = (Organization) getArguments().getSerializable("current_org");
        orgList = new ArrayList<>();
        textViewList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_organize_list, container, false);
        naviLayout = (LinearLayout) view.findViewById(R.id.contact_org_breadcrumbs_ll);
        recyclerView = (RecyclerView) view.findViewById(R.id.org_or_contact_rv);
        adapter = new OrgAdapter();
        // The value bindData returns only decides the list background, through setRecyclerViewBg.
        int show = adapter.bindData(currentOrg);
        adapter.setOnOrgItemClickListener(mListener);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        setRecyclerViewBg(show);
        // The lists are created once in onCreate and outlive the view, so they are emptied before
        // a recreated view rebuilds the trail.
        orgList.clear();
        textViewList.clear();
        positionHolder.clear();
        firstAddNavigationItem();
        // Example: a trail of 3 breadcrumbs pushes three zeros and sets initCount to 3; with a
        // single breadcrumb nothing is pushed and initCount stays 0.
        if (textViewList != null && textViewList.size() > 1) {
            for (int i = textViewList.size() - 1; i >= 0; i--) {
                positionHolder.add(0);
            }
            initCount = positionHolder.size();
        }
        return view;
    }

    /**
     * Each organization is popped until the stack is empty, and the first one popped becomes
     * breadcrumb 0, the item that gets no arrow and that resetNavigationFirstItem renames.
     */
    private void firstAddNavigationItem() {
        Stack<Organization> orgStack = OrgDaoHelper.getInstance().getParentOrgs(currentOrg);
        if (orgStack != null) {
            while (!orgStack.empty()) {
                addNavigationItem(orgStack.pop());
            }
        }
    }

    /**
     * Skips null, and skips any organization whose org_id is already in the trail, so the same
     * level is never shown twice.
     */
    private void addNavigationItem(Organization organization) {
        if (organization == null) {
            return;
        }
        for (Organization org : orgList) {
            if (org.getOrg_id().equals(organization.getOrg_id())) {
                return;
            }
        }
        // The new item's index equals the current list size; the click handler reads it back from
        // the tag to know how many items follow.
        int index = textViewList.size();
        final TextView tv = new TextView(getActivity());
        tv.setTag(index);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tv.setLayoutParams(mLayoutParams);
        tv.setGravity(Gravity.CENTER_VERTICAL);// 设置单行剧中
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);// TypedValue.COMPLEX_UNIT_PX是像素
        tv.setText(organization.getName());
        tv.setTextColor(getResources().getColor(R.color.cor3));
        tv.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
        tv.setIncludeFontPadding(false);
        tv.setSingleLine(true);
        // Pixels per dp; the paddings below are multiples of it.
        int one = ThemeUtil.dpToPx(getActivity(), 1);
        // The first item gets 15dp left padding and no arrow; later items get 5dp padding and an
        // arrow drawable on the left as a separator.
        if (index == 0) {
            tv.setPadding(15 * one, 0, 0, 2 * one);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tv.setPadding(5 * one, 0, 0, 2 * one);
            tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources()
                    .getDrawable(R.drawable.contact_line_arrows), null, null, null);
            tv.setCompoundDrawablePadding(5 * one);
        }
        // Every existing item is restyled as an underlined link before the new one is added; the
        // new last item keeps the plain cor3 look that marks the current level.
        setScrollTextViewColor();
        textViewList.add(tv);
        orgList.add(organization);
        naviLayout.addView(tv);
        // Scrolls the bar so the newly added item is in view.
        setScrollerPosition();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with items 0..3, tapping item 1 removes items 3 and then 2 from the
                // layout and both lists, then rebinds to orgList[1]. Tapping the last item does
                // nothing.
                int currentIndex = (int) v.getTag();
                int textViewListLast = textViewList.size() - 1;
                if (currentIndex != textViewListLast) {
                    for (; currentIndex < textViewListLast; textViewListLast--) {
                        naviLayout.removeView(textViewList.get(textViewListLast)); // 删除点击项后面的所有项
                        textViewList.remove(textViewListLast);
                        orgList.remove(textViewListLast);
                    }
                    // The tapped item is now last, so it goes back to the plain current-level
                    // style.
                    textViewList.get(currentIndex).setTextColor(getResources().getColor(R.color.cor3));
                    textViewList.get(currentIndex).getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
                    int show = adapter.bindData(orgList.get(currentIndex));
                    setRecyclerViewBg(show);
                    adapter.notifyDataSetChanged();
                    // positionHolder[i] was saved when leaving level i. Example: holder [a,b,c],
                    // tapping item 1 scrolls to b and leaves [a].
                    if (positionHolder.size() > currentIndex) {
                        manager.scrollToPositionWithOffset(positionHolder.get(currentIndex), 0);
                        for (int i = positionHolder.size() - 1; i >= currentIndex; i--) {
                            positionHolder.remove(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the last breadcrumb and rebinds the one before it, and returns false when only item
     * 0 is left. Removing from the end keeps every remaining tag equal to its index.
     */
    public boolean backToParentOrg() {
        int index = naviLayout.getChildCount() - 1;
        boolean backed = false;
        if (index > 0) {
            naviLayout.removeViewAt(index); // 删除本项
            textViewList.remove(index);
            orgList.remove(index);
            // The child at index-1 is the same view as textViewList[index-1], because both are
            // updated together.
            TextView tv = (TextView) naviLayout.getChildAt(index - 1);
            tv.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
            tv.setTextColor(getResources().getColor(R.color.cor3));
            int s = adapter.bindData(orgList.get(index - 1));
            setRecyclerViewBg(s);
            adapter.notifyDataSetChanged();
            // If positionHolder is empty, remove(-1) throws, the catch swallows it and the scroll
            // stays unchanged.
            try {
                int position = positionHolder.remove(positionHolder.size() - 1);
                manager.scrollToPositionWithOffset(position, 0);
            } catch (Exception e) {
            }
            backed = true;
        }
        return backed;
    }

    private void setScrollTextViewColor() {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView v = textViewList.get(i);
            v.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            v.setTextColor(getResources().getColor(R.color.bgcor3));
        }
    }

    /**
     * UNSPECIFIED specs measure the full content width, not a width limited by the screen. The
     * parent must be a HorizontalScrollView or the cast throws. scrollTo clamps x to the
     * scrollable range, so passing the full width lands at the right end after the 100 ms delay.
     */
    private void setScrollerPosition() {
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        naviLayout.measure(wSpec, hSpec);
        final HorizontalScrollView scrollView = (HorizontalScrollView) naviLayout.getParent();
        final int x = naviLayout.getMeasuredWidth();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(x, 0);
            }
        }, 100);
    }

    private void setRecyclerViewBg(int show) {
        // A positive value paints the bgcor2 background; zero or a negative value clears it, since
        // resource 0 removes the background.
        if (show > 0) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.bgcor2));
        } else {
            recyclerView.setBackgroundResource(0);
        }
    }

    private OrgAdapter.OnOrgItemClickListener mListener = new OrgAdapter.OnOrgItemClickListener() {

        @Override
        public void onItemClick(View view, int position, Object obj) {
            // An Organization drills in, null shows a toast, and any other object is cast to
            // ContactOrg, so another type would throw ClassCastException.
            if (obj instanceof Organization) {
                Organization organization = (Organization) obj;
                if (adapter != null) {
                    int show = adapter.bindData(organization);
                    addPositionMark();
                    setRecyclerViewBg(show);
                    adapter.notifyDataSetChanged();
                    addNavigationItem(organization);
                    // Each new level starts at the top; the old position was already saved by
                    // addPositionMark.
                    manager.scrollToPositionWithOffset(0, 0);
                }
            } else if (obj == null) {
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            } else {
                ContactOrg org = (ContactOrg) obj;
                Contact contact = org.getContact();
                if (contact != null) {
                    ContactDetailActivity.showDetailActivity(getActivity(), contact);
                } else {
                    Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

        // obj must be a ContactOrg. For a visible contact, the first code parsed from getRawVcodes
        // is dialed first, then the phone number, and a dialog is shown when both are missing.
        @Override
        public void onPhoneClick(View view, int position, Object obj) {
            ContactOrg contactOrg = (ContactOrg) obj;
            Contact contact = contactOrg.getContact();
            if (contact != null) {
                if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                    List<VTeamBean> vTeamBeanList = VTool.getVcode(contact.getRawVcodes());
                    if (vTeamBeanList == null || vTeamBeanList.isEmpty()) {
                        if(!TextUtils.isEmpty(contact.getPhone())){
                            CallUtils.doCall(getActivity(), contact.getPhone());
                        }else{
                            DialogFactory.getSingleConfirmDialog(getActivity(), getString(R.string.phone_is_null),
                                    "确定", null).show();
                        }
                    } else {
                        CallUtils.doCall(getActivity(), vTeamBeanList.get(0).getVcode());
                    }
                } else {

                    String email = contact.getMail();
                    // The text means "send message" when there is no email and "send email or
                    // message" otherwise, and it fills the string resource's placeholder.
                    String strMailOrMessageUse = TextUtils.isEmpty(email)? "发送消息" : "发送邮件或消息";
                    String title = getString(R.string.can_not_contact_leader, strMailOrMessageUse);
                    DialogFactory.getSingleConfirmDialog(getActivity(), title, "确定", null).show();
                }
            } else {
                Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        }

    };

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private boolean isNoback = false;
    private int initCount = 0;

    /**
     * Renames breadcrumb 0 and rebinds the adapter to the deepest organization in the trail.
     * addNavigationItem then finds that org_id already present and adds nothing.
     */
    private void reloadData() {
        resetNavigationFirstItem();
        if (orgList == null || orgList.size() <= 0) {
            return;
        }
        Organization current = orgList.get(orgList.size() - 1);
        if (adapter != null) {
            int show = adapter.bindData(current);
            setRecyclerViewBg(show);
            adapter.notifyDataSetChanged();
            addNavigationItem(current);
        }
    }

    /**
     * Assumes the trail has at least one item whenever an account exists, since it reads child 0
     * directly.
     */
    public void resetNavigationFirstItem() {
        if (naviLayout == null) {
            return;
        }
        Account currentAccount = AccountManager.getInstance().getAccount();
        if (currentAccount != null) {
            TextView tv = (TextView) naviLayout.getChildAt(0);
            tv.setText(currentAccount.getLoginCorporation().getCorp_name());
        }
    }

    /**
     * EventBus delivers onEventMainThread on the main thread. All three event types trigger the
     * same reload, and other IEventType events are ignored.
     */
    public void onEventMainThread(IEventType event) {
        if (event instanceof ContactDaoEvent) {
            MyLogger.getLogger().d("ContactsWithOrganizationFragment ContactDaoEvent");
            reloadData();
        } else if (event instanceof ChangeCropEvent) {
            MyLogger.getLogger().d("ContactsWithOrganizationFragment ChangeCropEvent");
            reloadData();
        } else if (event instanceof AccountUpdateEvent) {
            MyLogger.getLogger().d("ContactsWithOrganizationFragment AccountUpdateEvent");
            reloadData();
        }
    }

    /**
     * Returns true only when back was consumed here. Example: isNoback true, initCount 3, holder
     * size 3 means not handled; after one drill-down the size is 4 and back pops a level.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && (!isNoback || positionHolder.size() > initCount)) {
            if (naviLayout != null && naviLayout.getChildCount() > 1) {
                backToParentOrg();
                handled = true;
            }
        }
        return handled;
    }

}
