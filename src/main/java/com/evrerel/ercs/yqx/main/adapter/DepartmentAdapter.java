/*
 * Flattens an organization tree into one list for a RecyclerView, expanding and collapsing
 * branches in place. bindData fills the flat list _datas with top-level organizations and records
 * them as children of a new root in currentOrg, which getPositionForSection later searches.
 * toogleOrg loads a branch's descendants from the database on first expansion, keeps them in that
 * organization's TreeLayoutHolder, and inserts them into _datas right after their parent;
 * collapsing removes them recursively. Binding indents each row by its tree level and reads its
 * check state from the selection callback, which the shared checkbox listener updates.
 */
package com.evrerel.ercs.yqx.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.GroupEQ;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.biz.conference.asynctask.CommonUtil;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.yqx.contact.fragment.OrgTreeFragment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isShowCheckbox = true;
    private boolean isShowTel = true;
    private boolean isToogleGroup = false;
    private static final int ITEM_TYPE_ORG = 0;
    private static final int ITEM_TYPE_PERSON = 1;
    private static final int ITEM_TYPE_PERSON_PHONE = 2;
    private static final int ITEM_TYPE_GROUP = 3;
    private OnOrgItemClickListener mListener;
    private static final int ITEM_MASK = 4;
    private static final int ITEM_TYPE_MAIL = 5;
    /**
     * Flat rows in display order; an expanded organization is followed directly by its subItems,
     * and each of those by its own children if it is expanded.
     */
    private List<Object> _datas = new ArrayList<>();
    private SelectContactActivity.SelectCallBack callback;
    private List<String> filterIds;
    private OrgTreeFragment.PriorShow priorShow = OrgTreeFragment.PriorShow.NORMAL;
    /**
     * Invisible root whose layout holder lists the top-level organizations of the last bindData;
     * getPositionForSection indexes into those children.
     */
    private Organization currentOrg;
    /**
     * Sentinel row; getItemViewType detects it with == so no real data item can match it.
     */
    private final Object _maskObj = new Object();
    boolean isNeedOffset = true;
    /**
     * When false, the first expansion of a branch clears the shared DAO session before querying,
     * so descendants are read fresh.
     */
    private boolean isUseCache = true;

    public void setShowTel(boolean showTel) {
        this.isShowTel = showTel;
    }

    public void setIsShowCheckBox(boolean isShow) {
       this.isShowCheckbox = isShow;
   }

    public DepartmentAdapter(SelectContactActivity.SelectCallBack callBack, boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
        this.callback = callBack;
    }

    /**
     * priorShow decides whether Contact rows are typed as mail or phone rows.
     */
    public DepartmentAdapter(SelectContactActivity.SelectCallBack callBack, boolean isShowCheckbox, OrgTreeFragment.PriorShow priorShow, List<String> filterIds, boolean isToogleGroup) {
        this.isShowCheckbox = isShowCheckbox;
        this.callback = callBack;
        this.priorShow = priorShow;
        this.filterIds = filterIds;
        this.isToogleGroup = isToogleGroup;
    }

    /**
     * Gives templateOrg a new holder whose children are a copy of orgs, and marks each of those
     * orgs that already has a holder as collapsed. Returns null when templateOrg is null, and a
     * holder with no children when orgs is null or empty.
     */
    private TreeLayoutHolder featchLayout(Organization templateOrg, List<Organization> orgs, List personList) {
        TreeLayoutHolder layoutHolder = null;
        if (templateOrg != null) {
            layoutHolder = new TreeLayoutHolder();
            templateOrg.setLayoutHolder(layoutHolder);
            if (orgs != null && orgs.size() > 0) {
                for (Object temp : orgs) {
                    Organization subOrg = (Organization) temp;
                    if (subOrg.getLayoutHolder() != null) {
                        subOrg.getLayoutHolder().isExpended = false;
                    }
                }
                layoutHolder.AddChildren(new ArrayList<Object>(orgs));
            }
        }
        return layoutHolder;
    }

    public void clearShowList() {
        if (_datas != null)
            _datas.clear();
    }

    public boolean isShowListEmpty() {
        if (_datas == null || _datas.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Replaces the rows with orgs. Holders of organizations shown before are dropped first, so
     * their loaded children and expanded flags are discarded and their next expansion queries the
     * database again.
     */
    private void featchDatas(List<Organization> orgs, List personList) {
        // reset layoutholder
        for (Object temp : _datas) {
            if (temp instanceof Organization) {
                ((Organization) temp).setLayoutHolder(null);
            }

        }
        this._datas.clear();
        if (orgs != null)
            this._datas.addAll(orgs);
        isNeedOffset = (orgs != null && orgs.size() > 0) ? true : false;

        int size = _datas.size();
        // With exactly two rows and an Organization second, that entry is expanded at once, its
        // children inserted from index 2 on.
        if (size == 2 && (_datas.get(1) instanceof Organization)) {
            toogleOrg((Organization) _datas.get(1));
        }
    }

    /**
     * Shows one organization as the only top-level row, collapsed; with a single row the
     * auto-expand in featchDatas does not fire. A null argument returns 0 and leaves the current
     * rows untouched.
     */
    public int bindData(Organization templateOrg) {
        if (templateOrg == null) {
            return 0;
        }
        isUseCache = true;
        currentOrg = templateOrg;
        List<Organization> orgs = new ArrayList<>();
        orgs.add(templateOrg);
        // The list overload replaces currentOrg with a new root, so the root searched by
        // getPositionForSection holds templateOrg as its child.
        return bindData(orgs, null);
    }

    /**
     * Resets to cached loading, builds the root holder, then fills the rows; returns the row count
     * after the update.
     */
    public int bindData(List<Organization> orgs, List personList) {
        isUseCache = true;
        currentOrg = new Organization();
        featchLayout(currentOrg, orgs, personList);
        featchDatas(orgs, personList);
        return _datas.size();
    }

    public void setUseCache(boolean useCache) {
        isUseCache = useCache;
    }

    /**
     * Scans only the root's top-level children, not the expanded rows, so the returned index is
     * into that child list and can differ from an adapter position once branches are open. The
     * first item without a name or sort key ends the whole search with -1 instead of being
     * skipped.
     */
    public int getPositionForSection(int section) {
        if (currentOrg == null || currentOrg.getLayoutHolder() == null)
            return -1;

        TreeLayoutHolder layoutHolder = currentOrg.getLayoutHolder();
        int size = layoutHolder.subItems.size();
        for (int i = 0; i < size; i++) {
            Object listObj = layoutHolder.subItems.get(i);
            String name = null;
            boolean isPerson = false;
            if (listObj instanceof Organization) {
                name = ((Organization) listObj).getName();
            } else if (listObj instanceof ContactOrg) {
                Contact contact = ((ContactOrg) listObj).getContact();

                if(isPerson){
                    name = contact.getName();
                }

            }
            if (TextUtils.isEmpty(name)) {
                return -1;
            }
            // Only the first character of the upper-cased name is keyed, and the first character
            // of its upper-cased sort key is compared with section as a char code, e.g. section
            // 'B' is 66.
            char firstChar = name.toUpperCase().charAt(0);
            String headStr = String.valueOf(firstChar);
            headStr = PinYinUtility.getSorkKey(headStr);
            if (headStr == null || headStr.length() == 0) {
                return -1;
            }
            if (headStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Expands a collapsed organization or collapses an expanded one, then refreshes the list. An
     * organization without a holder is given one, so it counts as collapsed with nothing loaded.
     */
    public void toogleOrg(Organization org) {
        if (org == null)
            return;

        if (org.getLayoutHolder() == null)
            org.setLayoutHolder(new TreeLayoutHolder());

        TreeLayoutHolder templateOrgLH = org.getLayoutHolder();

        if (templateOrgLH.isExpended) {
            // Collapsing removes each direct child from the rows and recursively collapses any
            // expanded child organization, which removes that child's own descendants too; the
            // loaded children stay in the holder.
            for (Object item : templateOrgLH.subItems) {
                _datas.remove(item);
                if (item instanceof Organization) {
                    Organization subOrg = (Organization) item;
                    if (subOrg.getLayoutHolder() != null && subOrg.getLayoutHolder().isExpended) {
                        toogleOrg(subOrg);
                    }
                }
            }
            templateOrgLH.isExpended = false;
        } else {
            // Children load only once per holder and later expansions reuse subItems, so
            // isUseCache matters only on the first load. Each loaded organization gets a new
            // holder one level deeper, e.g. parent level 1 gives children level 2, indented 40dp
            // when bound.
            if (templateOrgLH.getItemsCount() == 0) {
                int level = templateOrgLH.getTreeLevel() + 1;
                List subOrgList;
                if(isUseCache){
                    subOrgList = OrgDaoHelper.getInstance().getDescdents(org);
                }else {
                    DbManager.getInstance().getDaoSession().clear();
                    subOrgList = OrgDaoHelper.getInstance().getDescdents(org);
                }
                if (subOrgList != null) {
                    for (Object data : subOrgList) {
                        Organization subOrg = (Organization) data;
                        if (subOrg != null) {
                            TreeLayoutHolder subHolder = new TreeLayoutHolder();
                            subHolder.setTreeLevel(level);
                            subOrg.setLayoutHolder(subHolder);
                        }
                    }
                }
                templateOrgLH.AddChildren(subOrgList);
            }
            // Children go in order right after the parent: a parent at index 3 with two children
            // puts them at 4 and 5. If the parent is not among the rows, indexOf gives -1 and
            // insertion starts at 0.
            int index = _datas.indexOf(org);
            for (Object item : templateOrgLH.subItems) {
                index++;
                _datas.add(index, item);
            }
            templateOrgLH.isExpended = true;
        }
        // Recursive collapses also reach this call, so a deep collapse refreshes once per expanded
        // level.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the department row layout and an OrgViewHolder; viewType is not
        // consulted.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);

        return new OrgViewHolder(rootView);

    }


    @Override
    public int getItemViewType(int position) {
        // Rows are told apart by the runtime class of the entry; Organization and any unmatched
        // object fall through to ITEM_TYPE_ORG (0).
        Object data = _datas.get(position);
        int viewType = 0;
        if (data instanceof ContactOrg) {
            viewType = ITEM_TYPE_PERSON;
        } else if (data instanceof Contact) {
            if (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR) {
                viewType = ITEM_TYPE_MAIL;
            } else
                viewType = ITEM_TYPE_PERSON_PHONE;
        } else if (data instanceof GroupEQ) {
            viewType = ITEM_TYPE_GROUP;
        } else if (data == _maskObj)
            viewType = ITEM_MASK;
        return viewType;
    }

    /**
     * Returns null outside 0..size-1, so a stale click position yields null instead of throwing.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= _datas.size())
            return null;
        return _datas.get(position);
    }

    /**
     * Indentation of 20dp per tree level, converted to pixels with the app context; level 0 gives
     * 0, level 3 gives 60dp.
     */
    private int caculateOffset(int level) {
        return CommonUtil.dip2px(RCSApp.getInstance(), 20) * level;
    }

    /**
     * Shared by all row checkboxes; the tag set during binding identifies the row's data. When
     * onClick runs the checkbox has already toggled, so isChecked reports the new state. The whole
     * list is redrawn afterwards because every row reads its check state from the callback.
     */
    private View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (data != null) {
                if (callback != null) {
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        callback.onSelected(data);
                    } else {
                        callback.onUndoSelected(data);
                    }
                    callback.refreshView();
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Mask rows carry no views and are left unbound.
        if (holder instanceof MaskViewHolder) {

        } else {
            CheckBox checkBox = null;
            Object temp = getItem(position);
            if (holder instanceof OrgViewHolder) {
                OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
                Organization organization = (Organization) temp;
                orgViewHolder.orgNameTv.setText(organization.getName());
                final OrgViewHolder viewHolder = orgViewHolder;
                // The listener keeps the bind-time position and looks the item up again on click,
                // so it passes whatever occupies that position when tapped.
                orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(viewHolder.orgWholeRl, position, getItem(position));
                        }
                    }
                });
                checkBox = orgViewHolder.checkBox;
                checkBox.setTag(temp);
                int offset = 0;
                if (organization.getLayoutHolder() != null) {
                    TreeLayoutHolder layoutHolder = organization.getLayoutHolder();
                    // The arrow points down when expanded; organizations without a holder keep
                    // zero indentation.
                    if(layoutHolder.isExpended){
                        orgViewHolder.arrow.setImageResource(R.drawable.contacts_enter_icon_dow);
                    }else {
                        orgViewHolder.arrow.setImageResource(R.drawable.contact_enter_icon);
                    }
                     offset =  caculateOffset(layoutHolder.getTreeLevel());
                }
                // The level offset is written as the arrow's left margin on its existing params,
                // and the name may then grow to its content width.
                RelativeLayout.LayoutParams tempLl= (RelativeLayout.LayoutParams)orgViewHolder.arrow.getLayoutParams();
                tempLl.leftMargin=offset;
                orgViewHolder.orgNameTv.setMaxWidth(Integer.MAX_VALUE);
                orgViewHolder.orgNameTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                orgViewHolder.arrow.setVisibility(View.VISIBLE);
            }

            // Check state is set on every bind because rows are recycled; it comes from the
            // callback, not from the view.
            if (callback.isChecked(temp)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnClickListener(checkBoxOnClickListener);
        }

    }


    @Override
    public int getItemCount() {
        return _datas.size();
    }

    /**
     * Holds the row views looked up once from item_department, the only layout this adapter
     * inflates.
     */
    public static class OrgViewHolder extends RecyclerView.ViewHolder {
        private TextView orgNameTv;
        private View orgWholeRl;
        private CheckBox checkBox;
        private ImageView arrow;

        public OrgViewHolder(View itemView) {
            super(itemView);
            orgNameTv = (TextView) itemView.findViewById(R.id.contact_org_name_tv);
            orgWholeRl = itemView.findViewById(R.id.contact_org_rl);
            checkBox = (CheckBox) itemView.findViewById(R.id.select_check);
            arrow = (ImageView) itemView.findViewById(R.id.contact_org_riv);
        }
    }

    /**
     * Holds the views of a person row, looked up by id.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        private TextView personNameTv;
        private View personWholeRl;
        private ImageView personImage;
        private TextView personPhoneTv;
        private CheckBox checkBox;
        private View arrow;

        public PersonViewHolder(View itemView) {
            super(itemView);
            personNameTv = (TextView) itemView.findViewById(R.id.contact_person_name_tv);
            personWholeRl = itemView.findViewById(R.id.contact_person_rl);
            personImage = (ImageView) itemView.findViewById(R.id.contact_person_riv);
            personPhoneTv = (TextView) itemView.findViewById(R.id.contact_person_phone_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.select_check);
            arrow = itemView.findViewById(R.id.contact_org_riv);
        }
    }

    /**
     * Holds the views of a contact row shown with a mail address, looked up by id.
     */
    public static class MailViewHolder extends RecyclerView.ViewHolder {
        private TextView personNameTv;
        private View wholeRl;
        private ImageView personImage;
        private TextView personMailTv;
        private CheckBox checkBox;

        public MailViewHolder(View itemView) {
            super(itemView);
            personNameTv = (TextView) itemView.findViewById(R.id.contact_person_name_tv);
            wholeRl = itemView.findViewById(R.id.contact_person_mail_rl);
            personImage = (ImageView) itemView.findViewById(R.id.contact_person_riv);
            personMailTv = (TextView) itemView.findViewById(R.id.contact_person_mail_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.select_check);
        }
    }

    /**
     * Holder with no views; onBindViewHolder recognizes it and skips binding.
     */
    public static class MaskViewHolder extends RecyclerView.ViewHolder {

        public MaskViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        this.mListener = onOrgItemClickListener;
    }

    /**
     * Receives the tapped row's view, its bind-time position and the item now at that position,
     * which may be null.
     */
    public interface OnOrgItemClickListener {
        void onItemClick(View view, int pos, Object data);
    }

}
