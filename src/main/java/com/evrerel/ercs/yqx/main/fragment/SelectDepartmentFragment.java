/*
 * Shows a dialog for picking one department from the organization tree and posts the choice on the
 * default EventBus when confirmed. onCreateView reads the arguments, builds a DepartmentAdapter
 * once in changeType and binds it to the root organization from OrgDaoHelper, with a loading
 * dialog and an empty-state view around the load. Item clicks toggle nodes in the adapter.
 * mCallback, handed to the adapter, keeps at most one selected Organization in mSelectedOrg. The
 * confirm button sends that organization in an AddDepartmentEvent through the Hugo aspect's
 * logging advice, then dismisses.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.app.event.addphonemember.AddDepartmentEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.yqx.contact.fragment.OrgTreeFragment;
import com.evrerel.ercs.yqx.main.adapter.DepartmentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectDepartmentFragment extends DialogFragment implements DepartmentAdapter.OnOrgItemClickListener, View.OnClickListener{
    // EventBus.post 调用点，供 Hugo 切面记录
    private static JoinPoint.StaticPart postStaticPart = null;

    static {
        initJoinPoints();
    }

    /**
     * Starts as UnKnow so the first changeType call with a real type passes the same-type guard.
     */
    OrgTreeFragment.TreeType _current = OrgTreeFragment.TreeType.UnKnow;
    RecyclerView list = null;
    View emptyMask = null;
    Organization mSelectedOrg = null;                     // 选择结果通过回调写入这里
    Organization root = null;
    DepartmentAdapter adapter = null;
    private static String KEY_TYPE = "type";
    private static String ISSHOW_SELECT = "isshowselect";
    private static String PRIOR_SHOW = "prior_show";
    private static String FILTER_SPECIAL = "filter_special";
    private static String ISTOOGLEGROUP = "istooglegroup";
    boolean isShowSelect = true;
    OrgTreeFragment.PriorShow priorShow = OrgTreeFragment.PriorShow.NORMAL;
    OrgTreeFragment.ISelectorHolder selectorHolder;
    List<String> filterIds = new ArrayList<>();
    boolean isToogleGroup = false;
    List<Contact> phoneList = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectDepartmentFragment.java", SelectDepartmentFragment.class);
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                        "void"), 102);
    }

    /**
     * Stores only the type and select flag; priorShow stays NORMAL, filterIds stays empty and
     * isToogleGroup stays false.
     */
    public static SelectDepartmentFragment  newInstance(OrgTreeFragment.TreeType type , boolean isSelected) {
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelectDepartmentFragment newInstance(OrgTreeFragment.TreeType type, boolean isSelected,boolean isFilterSpecial, OrgTreeFragment.PriorShow priorShow, boolean isToogleGroup) {
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putBoolean(ISSHOW_SELECT, isSelected);
        bundle.putSerializable(PRIOR_SHOW, priorShow);
        bundle.putBoolean(FILTER_SPECIAL, isFilterSpecial);
        bundle.putBoolean(ISTOOGLEGROUP, isToogleGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ivDelete:
                    dismiss();
                    break;
                case R.id.btnConfirm: {
                    //将选择好了的部门通过eventbus 发送出去，经 Hugo 切面记录
                    EventBus bus = EventBus.getDefault();
                    AddDepartmentEvent event = new AddDepartmentEvent(mSelectedOrg);
                    // The join point records the bus as target and the event as argument, matching
                    // the post signature built in initJoinPoints.
                    JoinPoint point = Factory.makeJP(postStaticPart, this, bus, event);
                    Hugo hugo = Hugo.aspectOf();
                    // The order here must match the casts in PostEventClosure.run. The event is
                    // posted from run, which reaches postAroundBody when the advice proceeds. If
                    // nothing was selected, mSelectedOrg is null and the event carries null.
                    Object[] state = {this, bus, event, point};
                    hugo.eventBusLog(new PostEventClosure(state).linkClosureAndJoinPoint(4112));
                    dismiss();
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable unwrapped, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so PostEventClosure can call it with the captured state; the body only posts the
     * event on the given bus.
     */
    static final void postAroundBody(SelectDepartmentFragment fragment, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = OrgDaoHelper.getInstance().getRootOrg();
    }


    /**
     * Defaults to Company when there are no arguments or no type key. It also sets the display
     * fields from the bundle, so it must run before changeType builds the adapter, which reads
     * isShowSelect, priorShow, filterIds and isToogleGroup.
     */
    private OrgTreeFragment.TreeType parseTargetType() {
        OrgTreeFragment.TreeType targetType = OrgTreeFragment.TreeType.Company;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey(KEY_TYPE)) {
                targetType = (OrgTreeFragment.TreeType) bundle.get(KEY_TYPE);
            }
            if (bundle.containsKey(ISSHOW_SELECT)) {
                // A missing ISSHOW_SELECT key keeps the field default of true.
                isShowSelect = bundle.getBoolean(ISSHOW_SELECT, true);
            }
            if (bundle.containsKey(PRIOR_SHOW)) {
                priorShow = (OrgTreeFragment.PriorShow) bundle.get(PRIOR_SHOW);
            }
            if (bundle.containsKey(FILTER_SPECIAL)) {
                boolean isFilter = bundle.getBoolean(FILTER_SPECIAL);
                if (isFilter) {
                    // Only when FILTER_SPECIAL is true is the empty list replaced by the contact
                    // ids from ContactDaoHelper.
                    filterIds = ContactDaoHelper.getInstance().getServicContactIds();
                }
            }
            if (bundle.containsKey(ISTOOGLEGROUP)) {
                isToogleGroup = bundle.getBoolean(ISTOOGLEGROUP);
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
        // parseTargetType is evaluated before changeType runs, so the parsed settings reach the
        // adapter constructor. changeType also needs emptyMask set above, because onDataLoading
        // uses it.
        changeType(getActivity(), parseTargetType());
        // Safe to dereference because changeType creates the adapter when it is null.
        adapter.setOnOrgItemClickListener(this);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On the first pass the adapter is attached here, after changeType, which is why
        // changeType skips notifyDataSetChanged then.
        if (list.getAdapter() == null) {
            list.setAdapter(adapter);
        }

        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
        view.findViewById(R.id.ivDelete).setOnClickListener(this);
        return view;


    }


    @Override
    public void onItemClick(View view, final int position, Object data) {
        if (data instanceof Organization) {
            Organization temp = (Organization) data;
            if (adapter != null) {
                adapter.toogleOrg(temp);
            }
        }
    }

    /**
     * onSelected replaces any earlier choice, and onUndoSelected clears it whatever data is
     * passed. So there is at most one selected organization.
     */
    SelectContactActivity.SelectCallBack mCallback = new SelectContactActivity.SelectCallBack() {
        @Override
        public SelectResultType onSelected(Object data) {
            if (data instanceof Organization) {
                mSelectedOrg = (Organization) data;
            }
            return null;
        }

        @Override
        public SelectResultType onUndoSelected(Object data) {
            mSelectedOrg = null;
            return null;
        }

        @Override
        public void hideSearchLayout() {

        }

        @Override
        public boolean isChecked(Object data) {
            if (mSelectedOrg == null) {
                return false;
            } else if (data instanceof Organization) {
                Organization temp = (Organization) data;
                // Compares by org id, so a different Organization instance for the same org still
                // counts as checked.
                if (mSelectedOrg.getOrg_id().equals(temp.getOrg_id())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public boolean isShowCheckBox(OrgTreeFragment.TreeType type) {
            return false;
        }

        @Override
        public void refreshView() {
            adapter.notifyDataSetChanged();
        }

        @Override
        public boolean isCheckBoxEnable(Object item) {
            return false;
        }
    };

    /**
     * The adapter is built only on the first call, so later calls reuse the settings read at that
     * time. The loading steps touch emptyMask, so this must not run before onCreateView has found
     * it.
     */
    public void changeType(Context context, OrgTreeFragment.TreeType type) {
        if (adapter == null) {
            // Without a host implementing ISelectorHolder, selectorHolder stays null and check
            // boxes are turned off below.
            if (context != null && context instanceof OrgTreeFragment.ISelectorHolder) {
                selectorHolder = ((OrgTreeFragment.ISelectorHolder) context);
            }
            adapter = new DepartmentAdapter(mCallback, isShowSelect, priorShow, filterIds, isToogleGroup);
        }
        // Guards the read-then-write of _current. For example, a second call with Company returns
        // here, while Confire always reloads.
        synchronized (this) {
            if (_current == type && type != OrgTreeFragment.TreeType.Confire) {
                return;
            }
            _current = type;
        }
        onDataLoading();
        adapter.setIsShowCheckBox(selectorHolder != null &&
                (selectorHolder.getmSelectCallBack().isShowCheckBox(type)));
        try {
            // The root is reloaded on each call. A failure while loading or binding is caught, so
            // the loading state still ends below.
            root = OrgDaoHelper.getInstance().getRootOrg();
            adapter.bindData(root);
        } catch (Exception e) {
        }
        // Notifies only when the list already holds an adapter, which is the case on calls after
        // onCreateView.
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
        // The empty mask shows only when the adapter has no items after binding.
        emptyMask.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);

    }

    private void onDataLoading() {
        emptyMask.setVisibility(View.GONE);
        if (loading_dialog == null) {
            // The dialog is created once and reused by later loads. onDataLoaded dismisses it only
            // while it is showing.
            loading_dialog = DialogFactory.getLoadingDialog(getActivity(), "加载中…");
        }
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }

    }

    /**
     * Expects at least one item. It takes the last item and toggles it unless it is already
     * expanded or nested deeper than the top level (tree level above 0). An Organization without a
     * layout holder is always toggled.
     */
    private void tryExpendLast() {
        Object obj = adapter.getItem(adapter.getItemCount() - 1);
        if (obj instanceof Organization) {
            if (((Organization) obj).getLayoutHolder() != null) {
                TreeLayoutHolder holder = ((Organization) obj).getLayoutHolder();
                if (holder.isExpended || holder.getTreeLevel() > 0) {
                    return;
                }
            }
            adapter.toogleOrg((Organization) obj);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declares the same two accessors as OrgTreeFragment.ISelectorHolder, which changeType reads
     * from the host context.
     */
    public interface ISelectorHolder {
        List getSelectedResult();
        SelectContactActivity.SelectCallBack getmSelectCallBack();

    }


    Object _lockObj = new Object();
    /**
     * Lazily created in onDataLoading and shared with onDataLoaded.
     */
    Dialog loading_dialog = null;

}
