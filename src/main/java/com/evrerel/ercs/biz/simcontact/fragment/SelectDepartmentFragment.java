/*
 * Dialog that lists the organization tree from the root organization and lets the user choose one
 * department, then posts an AddDepartmentEvent with it on the EventBus. The arguments written by
 * newInstance are read in onCreateView through parseTargetType, which fills the option fields
 * before changeType builds the DepartmentAdapter from them, so parsing must come first. The
 * adapter is given mCallback, whose onSelected and onUndoSelected keep at most one chosen
 * Organization in mSelectedOrg and whose onChecked marks a row by comparing org ids. Confirm posts
 * that choice and closes; the delete icon closes without posting.
 */
package com.evrerel.ercs.biz.simcontact.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.base.selector.view.OrgTreeFragment;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.adapter.DepartmentAdapter;
import com.evrerel.ercs.biz.simcontact.event.AddDepartmentEvent;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentFragment extends DialogFragment implements DepartmentAdapter.OnOrgItemClickListener, View.OnClickListener {
    /**
     * 类型参数的key
     */
    private static String KEY_TYPE = "type";
    /**
     * 是否允许选择
     */
    private static String ISSHOW_SELECT = "isshowselect";
    /**
     *优先级别
     */
    private static String PRIOR_SHOW = "prior_show";
    /**
     *过滤在联系人中的服务账号
     */
    private static String FILTER_SPECIAL = "filter_special";
    /**
     * 是否可以点击选中组条目
     */
    private static String ISTOOGLEGROUP = "istooglegroup";

    /**
     * 选择回调接口
     */
    OrgTreeFragment.ISelectorHolder selectorHolder;
    /**
     * 当前树类型
     */
    OrgTreeFragment.TreeType _current = OrgTreeFragment.TreeType.UnKnow;

    RecyclerView list = null;
    /**
     * Made visible by onDataLoaded when the adapter has no items, and hidden at the start of each
     * load.
     */
    View emptyMask = null;
    /**
     * 选择的部门对象
     */
    Organization mSelectedOrg = null;
    /**
     * 根部门对象
     */
    Organization root = null;

    /**
     * 数据适配器
     */
    DepartmentAdapter adapter = null;
    /**
     * 是否允许选择
     */
    boolean isShowSelect = true;

    /**
     * 优先级别
     */
    ISelector.PriorShow priorShow = ISelector.PriorShow.NORMAL;

    /**
     * 过滤ID
     */
    List<Long> filterIds = new ArrayList<Long>();
    /**
     * 是否可以点击选中组
     */
    boolean isToogleGroup = false;
    /**
     * 联系人
     */
    List<Contact> phoneList = null;

    Object _lockObj = new Object();


    /**
     * Replaced by a new dialog on each onDataLoading and dismissed by onDataLoaded.
     */
    SimpleDialogFragment loading_dialog = null;
    /**
     * 选择回调
     */
    SelectContactActivity.SelectCallBack mCallback = new SelectContactActivity.SelectCallBack() {


        /**
         * 已经选择
         * @param contact 选择的对象
         */
        @Override
        public SelectResultType onSelected(Object contact) {
            // Only Organization objects are kept; any other type leaves the current choice
            // unchanged.
            if (contact instanceof Organization) {
                mSelectedOrg = (Organization) contact;
            }

            return null;
        }

        /**
         * 取消选择
         * @param contact 选择的对象
         */
        @Override
        public SelectResultType onUndoSelected(Object contact) {

            // Any undo clears the single choice, whatever object is passed.
            mSelectedOrg = null;
            return null;
        }

        /**
         * 刷新
         */
        @Override
        public void onRefreshView() {
            adapter.notifyDataSetChanged();
        }

        /**
         * 判断选择的对象是否可用
         * @param contact 选择的对象
         * @return 始终为 false
         */
        @Override
        public boolean onCheckBoxEnable(Object contact) {
            return false;
        }

        @Override
        public void hideSearchLayout() {
        }

        /**
         * 是否为选中的项
         * @param contact 当前操作对象
         * @return true 当前对象已选择
         */
        @Override
        public boolean onChecked(Object contact) {
            // Uses equals on the ids, so two distinct Organization objects for the same department
            // both count as checked.
            return mSelectedOrg != null && contact instanceof Organization && mSelectedOrg.getOrg_id().equals(((Organization) contact).getOrg_id());
        }

        /**
         * 类型变化时回调
         * @param type 树类型
         * @return true 显示CheckBox
         */
        @Override
        public boolean onShowCheckBox(OrgTreeFragment.TreeType type) {
            return false;
        }

        /**
         * 根据组条件计算联系人
         * @param groupEQ     联系人组条件
         * @param isInterrupt 附加标志
         * @return 联系人列表
         */
        @Override
        public List<Contact> onCalculateOrgsTree(GroupEQ groupEQ, boolean isInterrupt) {
            return null;
        }

    };



    /**
     * 获取数据对象
     * @param type         树类型
     * @param isSelected   是否允许选择
     */
    public static SelectDepartmentFragment newInstance(OrgTreeFragment.TreeType type, boolean isSelected) {
        // Only the type and the selection flag are stored, so parseTargetType keeps the defaults:
        // NORMAL priority, an empty filter list and no group toggling.
        SelectDepartmentFragment fg = new SelectDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * 获取数据对象
     * @param type         树类型
     * @param isSelected   是否允许选择
     * @param showSpecial  是否过滤服务账号
     * @param priorShow    优先级别
     * @param isToogleGroup 是否可以点击选中组
     */
    public static SelectDepartmentFragment newInstance(OrgTreeFragment.TreeType type, boolean isSelected, boolean showSpecial, ISelector.PriorShow priorShow, boolean isToogleGroup) {
        // A true showSpecial makes parseTargetType load the service contact ids into filterIds
        // before the adapter is built.
        SelectDepartmentFragment fg = new SelectDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        bundle.putSerializable(PRIOR_SHOW, priorShow);
        bundle.putBoolean(FILTER_SPECIAL, showSpecial);
        bundle.putBoolean(ISTOOGLEGROUP, isToogleGroup);
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * Does nothing until changeType has created the adapter.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivDelete) {
            dismiss();
        } else if (v.getId() == R.id.btnConfirm) {
            // Confirm with no chosen department only shows a toast and keeps the dialog open.
            if (mSelectedOrg == null) {
                Toast.makeText(getActivity(), R.string.no_department, Toast.LENGTH_SHORT).show();
            } else {
                // The event is posted before dismiss, and mSelectedOrg is not cleared.
                EventBus.getDefault().post(new AddDepartmentEvent(mSelectedOrg));
                dismiss();
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is read again in changeType, and that second read is the one the adapter binds.
        root = OrgDaoHelper.getInstance().getRootOrg();
        setStyle(STYLE_NO_TITLE, R.style.Theme_CustomDialog);

    }

    /**
     * 解析类型
     * @return 树类型
     */
    private OrgTreeFragment.TreeType parseTargetType() {
        // Company is the fallback when there are no arguments or no type key.
        OrgTreeFragment.TreeType targetType = OrgTreeFragment.TreeType.Company;

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_TYPE)) {
                targetType = (OrgTreeFragment.TreeType) args.get(KEY_TYPE);
            }
            if (args.containsKey(ISSHOW_SELECT)) {
                isShowSelect = args.getBoolean(ISSHOW_SELECT, true);
            }

            if (args.containsKey(PRIOR_SHOW)) {
                priorShow = (ISelector.PriorShow) args.get(PRIOR_SHOW);
            }

            // If the flag is false or absent, filterIds stays the empty list the field starts
            // with.
            if (args.containsKey(FILTER_SPECIAL)) {
                boolean isFilter = args.getBoolean(FILTER_SPECIAL);
                if (isFilter) {
                    filterIds = ContactDaoHelper.getInstance().getServicContactIds();
                }
            }

            if (args.containsKey(ISTOOGLEGROUP)) {
                isToogleGroup = args.getBoolean(ISTOOGLEGROUP);
            }
        }


        return targetType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_department, container, false);
        list = (RecyclerView) view.findViewById(R.id.listview);
        emptyMask = view.findViewById(R.id.tvempty);
        // parseTargetType runs first as the argument, so the option fields are set before
        // changeType builds the adapter; the adapter is non-null afterwards, which the next line
        // needs.
        changeType(getActivity(), parseTargetType());

        adapter.setOnOrgItemClickListener(this);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On the first changeType call the list had no adapter yet, so it is attached here.
        if (list.getAdapter() == null) {
            list.setAdapter(adapter);
        }
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

        });

        // Both buttons go to onClick, which tells them apart by view id.
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
        view.findViewById(R.id.ivDelete).setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Rows whose data is not an Organization are ignored; the others are passed to the
        // adapter's toogleOrg.
        if (data instanceof Organization) {
            Organization temp = (Organization) data;
            if (adapter != null) {
                adapter.toogleOrg(temp);
            }
        }
    }

    /**
     * 切换树类型
     * @param context 数据持有者
     * @param type    树类型
     */
    public void changeType(Context context, OrgTreeFragment.TreeType type) {
        // The adapter is built only on the first call, so later calls keep the options it was
        // built with even if the fields change.
        if (adapter == null) {
            if (context != null && context instanceof OrgTreeFragment.ISelectorHolder) {
                selectorHolder = (OrgTreeFragment.ISelectorHolder) context;
            }
            adapter = new DepartmentAdapter(mCallback, isShowSelect, priorShow, filterIds, isToogleGroup);

        }
        // The type check and update run under the fragment's monitor. Repeating the current type
        // returns early, except Confire, which always reloads; calling with Company twice returns
        // on the second call before any loading dialog appears.
        synchronized (this) {
            if (_current == type && type != OrgTreeFragment.TreeType.Confire) return;
            _current = type;
        }

        onDataLoading();

        // Checkbox visibility is asked of the holder's callback, not of mCallback.
        adapter.setIsShowCheckBox(selectorHolder != null && selectorHolder.getmSelectCallBack().onShowCheckBox(type));

        // A load error is swallowed; the adapter keeps whatever it had, and onDataLoaded still
        // runs.
        try {
            root = OrgDaoHelper.getInstance().getRootOrg();
            adapter.bindData(root);
        } catch (Exception e) {
        }
        // On the first call from onCreateView the list has no adapter yet, so no notify is sent;
        // setAdapter follows later.
        if (list != null && list.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        }

        // Every type, Phone too, is bound above, so the loading state ends here.
        onDataLoaded();


    }



    private void onDataLoaded() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }

        // The empty mask shows only when the adapter reports zero items.
        emptyMask.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);


    }

    private void onDataLoading() {
        emptyMask.setVisibility(View.GONE);
        // DialogFactory supplies the dialog each time, and it is shown only if it is not already
        // showing.
        loading_dialog = DialogFactory.getLoadingDialog(getActivity(), "加载中…");
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }
    }

    /**
     * 尝试展开列表的最后一项
     */
    private void tryExpendLast() {
        // Works on the last row. If it is an Organization with no layout holder, or whose holder
        // is at tree level 0 or below and not expanded, toogleOrg is called on it.
        Object last = adapter.getItem(adapter.getItemCount() - 1);
        if (last instanceof Organization) {
            if (((Organization) last).getLayoutHolder() != null) {
                TreeLayoutHolder holder = ((Organization) last).getLayoutHolder();
                if (holder.isExpended || (holder.getTreeLevel() > 0)) {
                    return;
                }
            }
            adapter.toogleOrg((Organization) last);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Looks up the platform title divider by resource name and makes it transparent; any
            // failure is printed, and the dialog is still shown.
            int dividerID = getActivity().getResources().getIdentifier("android:id/titleDivider", null, null);
            getDialog().findViewById(dividerID).setBackgroundColor(0x00000000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show(manager, tag);
    }


    /**
     * changeType casts the context to OrgTreeFragment.ISelectorHolder, not to this nested
     * interface.
     */
    public interface ISelectorHolder {
        List getSelectedResult();

        SelectContactActivity.SelectCallBack getmSelectCallBack();
    }
}
