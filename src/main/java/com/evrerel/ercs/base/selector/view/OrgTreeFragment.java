/*
 * Shows one selectable list or tree at a time in a RecyclerView through a single OrgTreeAdapter:
 * the organization tree, frequent contacts, the user's departments, phone contacts, groups, the
 * current selection or public accounts. On the first onCreateView, parseTargetType reads the
 * arguments set by newInstance, and changeType then builds the adapter once and binds the data for
 * the chosen type. Each load sits between onDataLoading and onDataLoaded, which show a loading
 * dialog and then toggle the empty mask. Phone contacts load on a thread pool and return through
 * _handler. Clicks on contacts and phone entries are routed to the host's SelectCallBack.
 */
package com.evrerel.ercs.base.selector.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evrerel.ercs.base.selector.R;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgTreeFragment extends Fragment implements OrgTreeAdapter.OnOrgItemClickListener {

    private static final String TAG = "OrgTreeFragment";

    /**
     * Read from the arguments and passed to the adapter when it is built, so changing it
     * afterwards has no effect on an existing adapter.
     */
    private boolean isShowSelect = true; // 是否显示复选框

    private static String KEY_TYPE = "type"; // 类型key

    private static String ISSHOW_SELECT = "isshowselect";

    private static String PRIOR_SHOW = "prior_show";

    private static String FILTER_SPECIAL = "filter_special";

    private static String ISTOOGLEGROUP = "istooglegroup";

    /**
     * When true, clicking a GroupEQ expands or collapses it like an organization instead of
     * selecting it.
     */
    private boolean isToogleGroup = false;

    /**
     * Passed to the adapter; parseTargetType replaces it with the service contact ids when
     * FILTER_SPECIAL is true.
     */
    private List<Long> filterIds = new ArrayList<>();

    /**
     * Stays UnKnow until the first changeType call, which onCreateView uses to decide whether to
     * load; the background phone loader and _handler compare against it to drop stale results.
     */
    private TreeType _current = TreeType.UnKnow; // 当前类型

    private RecyclerView list = null;

    private View emptyMask = null;

    private SimpleDialogFragment loading_dialog = null;

    private OrgTreeAdapter adapter = null;

    private ISelector.PriorShow priorShow = ISelector.PriorShow.NORMAL;

    /**
     * Taken from the context in changeType when that context implements ISelectorHolder; while it
     * is null, clicks on contacts only show a toast.
     */
    private ISelectorHolder selectorHolder;

    /**
     * The host activity implements this to supply the current selection (used by the Confire type)
     * and the callback that decides check-box visibility and selection state.
     */
    public interface ISelectorHolder {
        // 获取已选择列表接口
        public List getSelectedResult();
        // 获取 SelectCallBack 接口
        public SelectContactActivity.SelectCallBack getmSelectCallBack();
    }

    public enum TreeType {
        Company,
        Department,
        Favorite,
        Phone,
        Group,
        Confire,
        CService,
        UnKnow
    }

    /**
     * Stores only the type and check-box flag, so priorShow stays NORMAL and no filtering or group
     * toggling happens.
     */
    public static OrgTreeFragment newInstance(TreeType type, boolean isSelected) {
        final OrgTreeFragment fragment = new OrgTreeFragment();

        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static OrgTreeFragment newInstance(TreeType type, boolean isSelected, boolean isFilterSpecial, ISelector.PriorShow priorShow, boolean isToogleGroup) {
        final OrgTreeFragment fragment = new OrgTreeFragment();

        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        bundle.putSerializable(PRIOR_SHOW, priorShow);
        bundle.putBoolean(FILTER_SPECIAL, isFilterSpecial);
        bundle.putBoolean(ISTOOGLEGROUP, isToogleGroup);
        fragment.setArguments(bundle);

        return fragment;
    }

    ///////////////////// 生命周期 ////////////////////////

    public OrgTreeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the root organization early; the Company case in changeType reloads it before
        // binding.
        root = OrgDaoHelper.getInstance().getRootOrg();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_orgtree, container, false);

        list = (RecyclerView) view.findViewById(R.id.listview);
        emptyMask = view.findViewById(R.id.tvempty);

        // 处理目标树
        if (_current == TreeType.UnKnow)
            changeType(getActivity(), parseTargetType());

        // 设置adapter
        adapter.setOnOrgItemClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (list.getAdapter() == null)
            list.setAdapter(adapter);

        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

        });
        return view;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        try {
            // Organizations always toggle expansion; groups toggle only when isToogleGroup is set,
            // otherwise they fall to the selection branch below.
            if (data instanceof Organization) // 部门，展开收起
            {
                if (adapter != null) adapter.toogleOrg((Organization) data);
            } else if (data instanceof GroupEQ && isToogleGroup) // 群组并且展开收起
            {
                if (adapter != null) adapter.toogleOrg((GroupEQ) data);
            } else if (data instanceof PubAccount)  // 公众账号，单点
            {
                if (iSelectorPubAccount != null) iSelectorPubAccount.onItemClick(view, position, (PubAccount) data);
            } else { // 联系人、手机，单选/多选
                if (data != null && selectorHolder != null) {
                    SelectContactActivity.SelectCallBack mSelectCallBack = selectorHolder.getmSelectCallBack();
                    // Selection works as a toggle: if the callback allows a check box for the
                    // item, an already checked item is unselected and an unchecked one is
                    // selected.
                    if (mSelectCallBack.onCheckBoxEnable(data)) {
                        if (mSelectCallBack.onChecked(data)) {
                            // 取消选择
                            mSelectCallBack.onUndoSelected(data);
                        } else {
                            // 选择
                            mSelectCallBack.onSelected(data);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 切换类型并加载数据
    public void changeType(Context context, TreeType type) {
        // 初始化adapter
        if (adapter == null) {
            // The adapter is built only on the first call, so the select callback, flags and
            // filter ids captured here stay fixed for the fragment's life.
            if (context != null && context instanceof ISelectorHolder)
                selectorHolder = (ISelectorHolder) context;
            adapter = new OrgTreeAdapter(context, selectorHolder != null ? selectorHolder.getmSelectCallBack() : null,
                    isShowSelect, priorShow, filterIds, isToogleGroup);
        }

        // Selecting the same type twice does nothing, except for Confire, which always rebinds
        // because the selected results can change between visits; for example Favorite then
        // Favorite loads once, but Confire then Confire loads twice.
        synchronized (this) {
            // 如果是确认界面另行处理
            if (_current == type && type != TreeType.Confire)
                return;
            else
                _current = type;
        }

        onDataLoading();
        // 复选框显示处理
        adapter.setIsShowCheckBox(selectorHolder != null && selectorHolder.getmSelectCallBack().onShowCheckBox(type));

        // 根据类型动态处理（此时绑定数据）
        try {
            switch (type) {
                case Company:
                    root = OrgDaoHelper.getInstance().getRootOrg();
                    adapter.bindData(root);
                    break;

                case Favorite:
                    List<Contact> datas = FrequentContactDaoHelper.getInstance().getAllFrequentContact();
                    adapter.bindData(null, datas);
                    break;

                case Department:
                    loadDept();
                    break;

                case Phone:
                    loadPhoneContacts();
                    break;
                case Group:
                    // Groups come from the chat module for the stored corpId, falling back to the
                    // local group table only when that call returns null.
                    List groupList = MediatorHelper.getModuleApi(IChat.class).getGroupList(UserInfoSP.getLong("corpId"));
                    if (groupList == null) {
                        groupList = GroupDaoHelper.getInstance().getAllData();
                    }
                    adapter.bindData(null, groupList);
                    break;

                case Confire:
                    adapter.bindData(null, selectorHolder.getSelectedResult());
                    break;
                case CService:
                    loadServiceContacts();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notifying is only needed once the RecyclerView already holds the adapter; on the first
        // call from onCreateView the adapter is attached afterwards.
        if (list != null && list.getAdapter() != null)
            adapter.notifyDataSetChanged();

        // Phone contacts may still be loading in the background, so loadPhoneContacts or _handler
        // call onDataLoaded for that type instead.
        if (type != TreeType.Phone) // Phone special
        {
            onDataLoaded();
        }
    }

    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    ///////////////////////////// aux
    public interface ISelectorPubAccount {
        public void onItemClick(View view, int position, PubAccount account);
    }

    private ISelectorPubAccount iSelectorPubAccount;

    public void setSelectorPubAccountInterface(ISelectorPubAccount iSelectorPubAccount) {
        this.iSelectorPubAccount = iSelectorPubAccount;
    }

    // 解析TreeType
    private TreeType parseTargetType() {
        // 根据传递进来的类型设置初始界面
        TreeType targetType = TreeType.Company;
        // Missing arguments or a missing type key leave the default Company tree.
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args.containsKey(KEY_TYPE))
                targetType = (TreeType) args.get(KEY_TYPE);

            if (args.containsKey(ISSHOW_SELECT))
                isShowSelect = args.getBoolean(ISSHOW_SELECT, true);

            if (args.containsKey(PRIOR_SHOW)) {
                priorShow = (ISelector.PriorShow) args.get(PRIOR_SHOW);
            }

            if (args.containsKey(FILTER_SPECIAL)) {
                boolean isFilter = args.getBoolean(FILTER_SPECIAL);
                if (isFilter) {
                    // Only a true FILTER_SPECIAL value replaces filterIds; false keeps the empty
                    // list.
                    filterIds = ContactDaoHelper.getInstance().getServicContactIds();
                }
            }
            if (args.containsKey(ISTOOGLEGROUP)) {
                isToogleGroup = args.getBoolean(ISTOOGLEGROUP);
            }
        }

        return targetType;
    }

    private void onDataLoaded() {
        if (loading_dialog != null)
            loading_dialog.dismiss();

        // Both zero and one item show the empty mask, so a single remaining row counts as no data.
        emptyMask.setVisibility((adapter.getItemCount() <= 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Any earlier loading dialog is dismissed before a new one is shown, so rapid type changes
     * leave at most one dialog tracked in loading_dialog.
     */
    private void onDataLoading() {
        emptyMask.setVisibility(View.GONE);
        if (getActivity() != null) {
            if (loading_dialog != null)
                loading_dialog.dismiss();
            loading_dialog = DialogFactory.getLoadingDialog(getActivity(), "加载中…");
            loading_dialog.show();
        }
    }

    private Organization root = null;

    private void loadDept() {
        List<Organization> datas = null;
        try {
            // The DAO session is cleared before the query, so the department rows are read again
            // rather than taken from entities the session already holds.
            DbManager.getInstance().getDaoSession().clear();

            // If the query throws, the exception is logged and datas stays null, and the adapter
            // is then bound with null.
            datas = ContactOrgDaoHelper.getInstance().getDataByUid(Initor.getUid());
        } catch (Exception e) {
            MyLogger.getLogger("OrgTreeFragment").d(Log.getStackTraceString(e));
        }

        adapter.bindData(datas, null);
        adapter.setUseCache(false);
        tryExpendLast();


    }

    /**
     * The last item is expanded automatically only when it is an Organization that has no layout
     * holder yet, or whose holder is collapsed and at tree level 0.
     */
    private void tryExpendLast() {
        Object last = adapter.getItem(adapter.getItemCount() - 1);
        if (last instanceof Organization) {

            if (((Organization) last).getLayoutHolder() != null) {
                TreeLayoutHolder holder = ((Organization) last).getLayoutHolder();
                if (holder.isExpended || holder.getTreeLevel() > 0) return;
            }

            adapter.toogleOrg((Organization) last);
        }

    }

    private List<Contact> phoneList = null;
    private List<Contact> origins = null;

    private Object _lockObj = new Object();
    /**
     * Has no explicit Looper, so it handles messages on the thread that constructs the fragment;
     * the background loader uses it to get back to that thread before touching the adapter and
     * views.
     */
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 耗时操作，所以做下检测
            if (_current == TreeType.Phone) {
                adapter.bindData(null, phoneList);
                if (list != null && list.getAdapter() != null) {
                    adapter.notifyDataSetChanged();
                }
                onDataLoaded();
            }
        }
    };

    private void loadPhoneContacts() {

        // An empty or missing cache starts a background read and leaves the list empty meanwhile;
        // a filled cache is bound at once and finishes loading without the handler.
        if (phoneList == null || phoneList.size() == 0) { // 读取手机联系人是耗时操作
            adapter.bindData(null, null);
            ThreadUtil.runInThreadPool(new Runnable() {
                public void run() {
                    // 线程锁，避免重复加载
                    synchronized (_lockObj) {
                        // The check is repeated inside the lock so overlapping loads read the
                        // phone contacts only once; the second one reuses the list the first one
                        // filled.
                        if (phoneList == null || phoneList.size() == 0)
                            phoneList = SimConatctHelper.getInstance().getAllPhoneContacts(getActivity(), null);

                        // The message is sent only while Phone is still current; otherwise the
                        // cached list is kept and bound on the next visit through the else branch
                        // above.
                        if (_current == TreeType.Phone)
                            _handler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            adapter.bindData(null, phoneList);
            onDataLoaded();
        }

    }


    private void loadServiceContacts(){
        // Public accounts bound here are not selected on click; onItemClick passes them to
        // iSelectorPubAccount when one is set.
        List<PubAccount> pubAccounts = PubAccountDaoHelper.getInstance().getAllData();
        adapter.bindData(null, pubAccounts);
        adapter.setShowTel(false);
    }

}
