/*
 * Shows an organization tree as a list the user can drill into, with a breadcrumb bar of the
 * levels passed through. The starting organization comes from the fragment arguments, and an
 * OrgAdapter fills the list for whichever organization is bound. Breadcrumbs are first built from
 * that organization's parent chain. Tapping an organization rebinds the list, saves the old scroll
 * position and appends a breadcrumb; tapping a breadcrumb or pressing back trims the bar and
 * restores saved positions. orgList, textViewList and the naviLayout children grow and shrink
 * together, so index i names the same level in all three.
 */
package com.evrerel.ercs.biz.contact.view;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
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

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.aop.annotation.MainThread;
import com.evrerel.ercs.tech.aop.annotation.WorkThread;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.activity.ActivityEx;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 可查看组织结构的联系人界面
 */
public class ContactsWithOrganizationFragment extends Fragment {
    private static final String TAG = "ContactsWithOrganizationFragment";
    /**
     * Organizations in breadcrumb order. The last entry is passed as the contact's organization
     * when a contact's details are opened.
     */
    private List<Organization> orgList;
    private List<TextView> textViewList;
    private LinearLayout naviLayout;
    private Organization currentOrg;
    private RecyclerView recyclerView;
    private OrgAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Stack of first fully visible list positions. An entry is pushed before drilling into a child
     * organization and popped on the way back, so the parent level reopens where it was left.
     */
    private List<Integer> positionHolder = new ArrayList<>();
    /**
     * Number of placeholder zeros pushed for the breadcrumbs built at load; when isNoback is set,
     * onKeyUp will not consume back while positionHolder is no larger than this.
     */
    private int initCount = 0;//不能进行物理回退的位置
    private boolean isNoback = false;

    /**
     * initData reads the organization back under the same "current_org" key, so the fragment needs
     * arguments set this way; without them getArguments() returns null there.
     */
    public static ContactsWithOrganizationFragment newInstance(Organization org) {
        Bundle bundle = new Bundle();
        ContactsWithOrganizationFragment fragment = new ContactsWithOrganizationFragment();
        bundle.putSerializable("current_org", org);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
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
        MobclickAgent.onPageStart("ContactsWithOrganizationFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactsWithOrganizationFragment");
    }

    //初始化数据
    private void initData() {
        currentOrg = (Organization) this.getArguments().getSerializable("current_org");
        orgList = new ArrayList<>();
        textViewList = new ArrayList<>();
    }

    private void addPositionMark() {
        //当前RecyclerView最顶部item
        int holder = manager.findFirstCompletelyVisibleItemPosition();
        positionHolder.add(holder);
    }


    public void setNoBack(boolean isNoBack) {
        this.isNoback = isNoBack;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading indicator shown here is dismissed at the end of refreshUI.
        View view = inflater.inflate(R.layout.fragment_contact_organize_list, container, false);
        naviLayout = (LinearLayout) view.findViewById(R.id.contact_org_breadcrumbs_ll);
        recyclerView = (RecyclerView) view.findViewById(R.id.org_or_contact_rv);
        Activity activity = getActivity();
        if (activity != null) {
            ((ActivityEx) activity).showLoading("加载中...");
        }
        loadContacts();
        return view;
    }

    @WorkThread
    private void loadContacts() {
        // bindData fills the adapter for an organization and returns a count that this class uses
        // only to choose the list background.
        adapter = new OrgAdapter();
        int num = adapter.bindData(currentOrg);
        // refreshUI needs the activity and resources, so it is skipped if the fragment was
        // detached while loading.
        if (isAdded()) {
            refreshUI(num);
        }
    }

    @MainThread
    private void refreshUI(int num) {
        adapter.setOnOrgItemClickListener(mListener);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter is attached only once; later levels reuse it through rebinding and
        // notifyDataSetChanged.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        setRecyclerViewBg(num);
        // The three lists are cleared before the breadcrumbs are rebuilt from the parent chain,
        // keeping them parallel.
        orgList.clear();
        textViewList.clear();
        positionHolder.clear();
        firstAddNavigationItem();
        // Each initial breadcrumb gets a saved position of 0; for example three breadcrumbs give
        // positionHolder [0, 0, 0] and initCount 3. With one breadcrumb positionHolder stays empty
        // and initCount keeps its old value.
        if (textViewList != null && textViewList.size() > 1) {
            for (int i = textViewList.size() - 1; i >= 0; --i) {
                positionHolder.add(0);//第一级置为0
            }
            initCount = positionHolder.size();
        }
        Activity activity = getActivity();
        if (activity != null) {
            ((ActivityEx) activity).dismissLoading();
        }
    }


    private OrgAdapter.OnOrgItemClickListener mListener = new OrgAdapter.OnOrgItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object obj) {
            if (obj instanceof Organization) {
                Organization temp = (Organization) obj;
                if (adapter != null) {
                    // The order matters: bind the child's data, save the position the old list
                    // still shows, then redraw, add the breadcrumb and scroll the new level to its
                    // top.
                    int num = adapter.bindData(temp);
                    addPositionMark();
                    setRecyclerViewBg(num);
                    adapter.notifyDataSetChanged();
                    addNavigationItem(temp);
                    manager.scrollToPositionWithOffset(0, 0);
                }
            } else if (obj == null) {
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            } else {
                Contact contact = (Contact) obj;
                if (contact != null) {
                    Organization org = null;
                    if (orgList != null && !orgList.isEmpty()) {
                        // With no breadcrumbs the contact details open with a null organization.
                        org = orgList.get(orgList.size() - 1);
                    }
                    ContactDetailActivity.showDetailActivity(getActivity(), contact, org);
                } else {
                    Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }


        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

        @Override
        public void onPhoneClick(View view, int position, Object obj) {
            //手机按钮的点击事件
            MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);
            MobclickAgent.onEvent(getActivity(), "Make_PhoneCall_FromContacterInfo");
            MobclickAgent.onEvent(getActivity(), "Call_CorprationContacters");
            Contact contact = (Contact) obj;
            if (contact != null) {
                // A visible contact is dialed through the first VTeam code if one exists, else
                // through its phone number; with neither, a confirm dialog reports the missing
                // number.
                if (Initor.resultOfVisbility(contact)) {
                    final List<VTeamBean> vTeams = VTool.getVTeamBeanList(contact);
                    if (vTeams != null && !vTeams.isEmpty()) {
                        CallUtils.doCall(getActivity(), vTeams.get(0).getVcode());
                    } else {
                        if (TextUtils.isEmpty(contact.getPhone())) {
                            DialogFactory.getSingleConfirmDialog(getActivity(), getString(R.string.phone_is_null), "确定", null);
                        } else {
                            CallUtils.doCall(getActivity(), contact.getPhone());
                        }
                    }
                } else {
                    // For a contact that fails the visibility check, no call is made; the tip's
                    // wording depends on whether the contact has an email address.
                    String email = contact.getMail();
                    String tips = getString(R.string.can_not_contact_leader,
                            TextUtils.isEmpty(email) ? "发送消息" : "发送邮件或消息");
                    DialogFactory.getSingleConfirmDialog(getActivity(), tips, "确定", null);
                }
            } else {
                Toast.makeText(getActivity(), R.string.no_data, Toast.LENGTH_SHORT).show();
            }
        }

    };


    private void firstAddNavigationItem() {
        // Each entry popped from the stack becomes one breadcrumb in pop order; a null stack adds
        // none.
        Stack<Organization> stack = OrgDaoHelper.getInstance().getParentOrgs(currentOrg);
        if (stack != null) {
            while (!stack.empty()) {
                addNavigationItem(stack.pop());
            }
        }
    }

    private void addNavigationItem(Organization org) {
        if (org != null) {
            // An organization whose id is already in the bar is ignored, so adding the current
            // level twice leaves the bar unchanged.
            for (Organization organization : orgList) {
                if (organization.getOrg_id().equals(org.getOrg_id())) {
                    return;
                }
            }
            int j = textViewList.size();
            TextView tv = new TextView(getActivity());
            // The tag is the item's index, read back by the click handler; it stays valid because
            // items are only ever removed from the right end.
            tv.setTag(j);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(org.getName());
            tv.setTextColor(getResources().getColor(R.color.cor3));
            tv.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
            tv.setIncludeFontPadding(false);
            tv.setSingleLine(true);
            int oneDp2Px = ThemeUtil.dpToPx(getActivity(), 1);
            // The first breadcrumb gets 15dp left padding and no arrow; later ones get 5dp padding
            // and an arrow drawable before the text.
            if (j == 0) {
                tv.setPadding(oneDp2Px * 15, 0, 0, oneDp2Px * 2);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tv.setPadding(oneDp2Px * 5, 0, 0, oneDp2Px * 2);
                tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.contact_line_arrows), null, null, null);
                tv.setCompoundDrawablePadding(oneDp2Px * 5);
            }

            // Restyles the existing items as underlined in bgcor3 before the new one is added, so
            // only the newest breadcrumb keeps the plain cor3 style that marks the current level.
            setScrollTextViewColor();
            textViewList.add(tv);
            orgList.add(org);
            naviLayout.addView(tv);
            setScrollerPosition();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickIndex = (int) v.getTag();
                    int rightIndex = textViewList.size() - 1;
                    if (clickIndex != rightIndex) {
                        // Removes every breadcrumb right of the clicked one from all three lists;
                        // for example, with five items and index 1 clicked, items 4, 3 and 2 go.
                        for (; clickIndex < rightIndex; rightIndex--) {
                            naviLayout.removeView(textViewList.get(rightIndex));
                            textViewList.remove(rightIndex);
                            orgList.remove(rightIndex);
                        }
                        textViewList.get(clickIndex)
                                .setTextColor(getResources().getColor(R.color.cor3));
                        textViewList.get(clickIndex).getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
                        int num = adapter.bindData(orgList.get(clickIndex));
                        setRecyclerViewBg(num);
                        adapter.notifyDataSetChanged();
                        // Scrolls the restored level to its saved position and trims
                        // positionHolder to clickIndex entries; with fewer saved entries than
                        // that, the list keeps its place.
                        if (positionHolder.size() > clickIndex) {
                            manager.scrollToPositionWithOffset(positionHolder.get(clickIndex), 0);
                            for (int i = positionHolder.size() - 1; i >= clickIndex; --i) {
                                positionHolder.remove(i);
                            }
                        }

                    }
                }
            });
        }
    }

    //刷新界面 返回上级
    public boolean backToParentOrg() {
        boolean toBackTop = false;
        int rightIndex = naviLayout.getChildCount() - 1;
        if (rightIndex > 0) {
            naviLayout.removeViewAt(rightIndex);
            textViewList.remove(rightIndex);
            orgList.remove(rightIndex);
            TextView textView = (TextView) naviLayout.getChildAt(rightIndex - 1);
            textView.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
            textView.setTextColor(getResources().getColor(R.color.cor3));

            int num = adapter.bindData(orgList.get(rightIndex - 1));
            setRecyclerViewBg(num);
            adapter.notifyDataSetChanged();
            try {
                // An empty positionHolder makes remove(-1) throw; the catch keeps the rebinding
                // and just skips the scroll.
                int position = positionHolder.remove(positionHolder.size() - 1);
                manager.scrollToPositionWithOffset(position, 0);
            } catch (Exception e) {
            }
            toBackTop = true;
        }
        return toBackTop;
    }

    //设置导航栏item颜色
    private void setScrollTextViewColor() {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView view = textViewList.get(i);
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            view.setTextColor(getResources().getColor(R.color.bgcor3));
        }
    }

    //动态设置HorizontalScrollView滚动位置
    private void setScrollerPosition() {
        // Measuring with UNSPECIFIED gives the bar's full content width even when it is wider than
        // the screen.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        naviLayout.measure(w, h);
        // Requires naviLayout's direct parent to be a HorizontalScrollView.
        final HorizontalScrollView scrollView = (HorizontalScrollView) naviLayout.getParent();
        final int svWidth = naviLayout.getMeasuredWidth();
        // Delayed 100ms so the scroll runs after layout has placed the new item; scrolling by the
        // full width lands at the right end, showing the newest breadcrumb.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(svWidth, 0);
            }
        }, 100);
    }

    //设置RecyclerView背景
    private void setRecyclerViewBg(int num) {
        // A positive count gives the list the bgcor2 background; zero or less clears the
        // background.
        if (num > 0) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.bgcor2));
        } else {
            recyclerView.setBackgroundResource(0);
        }
    }

    private void reloadData() {
        // Renames the first breadcrumb, then rebinds the list to the deepest organization in the
        // bar so it shows the refreshed data.
        resetNavigationFirstItem();
        if (orgList != null && orgList.size() > 0) {
            Organization temp = orgList.get(orgList.size() - 1);
            if (adapter != null) {
                int num = adapter.bindData(temp);
                setRecyclerViewBg(num);
                adapter.notifyDataSetChanged();
                addNavigationItem(temp);
            }
        }
    }

    /**
     * 用企业名称覆盖导航栏第一项
     */
    public void resetNavigationFirstItem() {
        if (naviLayout != null) {
            // Takes the name from the IMain module and assumes the bar already has a first child.
            String CropName = MediatorHelper.getModuleApi(IMain.class).getCName();
            TextView view = (TextView) naviLayout.getChildAt(0);
            view.setText(CropName);
        }
    }

    /**
     * greenrobot EventBus calls a method named onEventMainThread on the main thread for posted
     * events of this type; only ContactDaoEvent triggers a reload.
     */
    public void onEventMainThread(IEventType eventType) {
        if (eventType instanceof ContactDaoEvent) {
            MyLogger.getLogger(TAG).d("ContactsWithOrganizationFragment ContactDaoEvent");
            reloadData();
        }
    }

    /**
     * Meant to be called by the host activity; returning true means back was used to go up one
     * level. For example, with isNoback set and initCount 3, back is not consumed until a
     * drill-down makes positionHolder size 4.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean letGoback = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && (!(isNoback && positionHolder.size() <= initCount))
                && (naviLayout != null && naviLayout.getChildCount() > 1)) {
            backToParentOrg();
            letGoback = true;
        }
        return letGoback;
    }
}
