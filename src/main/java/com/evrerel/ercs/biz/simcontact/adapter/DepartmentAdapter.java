/*
 * Shows an organization tree as a flat RecyclerView list, with a selection checkbox on each row,
 * and expands and collapses departments in place. bindData builds an invisible root whose
 * TreeLayoutHolder lists the top-level orgs, and fills _datas with those orgs. toogleOrg then
 * splices an org's children into _datas right after it or removes them again, loading the children
 * from OrgDaoHelper the first time. Each org carries its own TreeLayoutHolder with an expanded
 * flag, a tree level and cached children, and onBindViewHolder uses the level for indentation.
 * Check state is read from and reported to SelectContactActivity.SelectCallBack, and org row taps
 * go to OnOrgItemClickListener.
 */
package com.evrerel.ercs.biz.simcontact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.util.data.PinYinUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通讯录列表
 */

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType. The mask id 4 sits between the group and mail
     * ids, so all six stay distinct.
     */
    private final static int ITEM_MASK = 4;
    private final static int ITEM_TYPE_ORG = 0;
    private final static int ITEM_TYPE_PERSON = 1;//人
    private final static int ITEM_TYPE_PERSON_PHONE = 2;//人
    private final static int ITEM_TYPE_GROUP = 3;//群
    private final static int ITEM_TYPE_MAIL = 5;//人邮箱

    private SelectContactActivity.SelectCallBack selectCallBack;
    private boolean isShowCheckbox = true;
    private boolean isShowTel = true;
    private boolean isToogleGroup = false;


    /**
     * The visible rows in display order: the top-level orgs, with each expanded org followed by
     * its children. getItemViewType tells the mixed types apart with instanceof.
     */
    private List<Object> _datas = new ArrayList<>();
    /**
     * With MAIL_PRIOR, Contact rows report the mail view type instead of the phone one.
     */
    private ISelector.PriorShow priorShow = ISelector.PriorShow.NORMAL;

    private List<Long> filterIds;

    /**
     * bindData sets this back to true, so setUseCache(false) only affects expansions made after
     * the latest bind.
     */
    private boolean isUseCache = true;

    /**
     * Uses NORMAL priority, so Contact rows report the phone view type.
     */
    public DepartmentAdapter(SelectContactActivity.SelectCallBack selectCallBack, boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
        this.selectCallBack = selectCallBack;
    }

    public DepartmentAdapter(SelectContactActivity.SelectCallBack selectCallBack, boolean isShowCheckbox, ISelector.PriorShow priorShow, List<Long> filterIds, boolean isToogleGroup) {
        this.isShowCheckbox = isShowCheckbox;
        this.selectCallBack = selectCallBack;
        this.priorShow = priorShow;
        this.filterIds = filterIds;
        this.isToogleGroup = isToogleGroup;
    }


    public void setShowTel(boolean isShowTel) {
        this.isShowTel = isShowTel;
    }

    public void setIsShowCheckBox(boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
    }

    /**
     * Root whose layout holder's children are the top-level orgs; getPositionForSection searches
     * those children.
     */
    private Organization currentOrg;

    /**
     * Gives org a fresh TreeLayoutHolder and adds subOrgs as its children. Any subOrg that already
     * has a layout is marked collapsed, so the first display shows only the top level. Returns
     * null for a null org.
     */
    private TreeLayoutHolder featchLayout(Organization org, List subOrgs, List subPersons) {
        if (org == null) {
            return null;
        }
        TreeLayoutHolder holder = new TreeLayoutHolder();//每次都构建一个新的树结构
        org.setLayoutHolder(holder);

        if (subOrgs != null && subOrgs.size() > 0) {
            for (Object obj : subOrgs) {

                Organization sub = (Organization) obj;
                if (sub.getLayoutHolder() != null) {
                    sub.getLayoutHolder().isExpended = false;//第一次展现，都设置成折叠状态，让第一层数据全部展现
                }
            }
            holder.AddChildren(subOrgs);
        }
        return holder;
    }

    /**
     * Empties the rows without notifying the adapter or resetting any layout holder.
     */
    public void clearShowList() {
        if (_datas != null) {
            _datas.clear();
        }
    }

    public boolean isShowListEmpty() {
        return _datas == null || _datas.size() <= 0;
    }

    /**
     * First drops the layout holder of every org in the previous rows. Their cached children and
     * expanded flags are lost, and toogleOrg rebuilds them on demand.
     */
    private void featchDatas(List orgList, List personList) {
        for (Object item : _datas) {
            if (item instanceof Organization) {
                ((Organization) item).setLayoutHolder(null);
            }
        }
        _datas.clear();
        if (orgList != null) {
            _datas.addAll(orgList);
        }
        // Records whether any org was bound.
        isNeedOffset = orgList != null && orgList.size() > 0;
        // When there are exactly two top-level rows and the second is an org, that org is expanded
        // right away. A single bound org gives one row and is not expanded.
        if (_datas.size() == 2 && _datas.get(1) instanceof Organization) {
            toogleOrg((Organization) _datas.get(1));
        }

    }

    /**
     * Wraps one org in a one-element list and binds it. Returns 0 for null; otherwise it returns
     * the row count, which is 1 here because auto-expansion needs two rows.
     */
    public int bindData(Organization organization) {
        if (organization == null) {
            return 0;
        }
        isUseCache = true;
        currentOrg = organization;

        List<Organization> orgList = new ArrayList<>();
        orgList.add(organization);
        return bindData(orgList, null);
    }

    /**
     * Returns the number of visible rows after any auto-expansion; for two orgs where the second
     * has three children, that is 5.
     */
    public int bindData(List<Organization> orgList, List personList) {
        isUseCache = true;
        currentOrg = new Organization();//new 一个虚拟的根节点
        featchLayout(currentOrg, orgList, personList);
        featchDatas(orgList, personList);

        return _datas.size();
    }

    public void setUseCache(boolean isUseCache) {
        this.isUseCache = isUseCache;
    }


    /**
     * Scans only the root's direct children, so the index counts top-level orgs and equals an
     * adapter position only while no earlier org is expanded. The first entry that is not an
     * Organization, has an empty name or yields an empty sort key ends the search with -1.
     * Otherwise the first org whose key starts with sectionIndex's character wins.
     */
    public int getPositionForSection(int sectionIndex) {
        if (currentOrg == null || currentOrg.getLayoutHolder() == null) {
            return -1;
        }
        TreeLayoutHolder holder = currentOrg.getLayoutHolder();
        int count = holder.subItems.size();
        for (int i = 0; i < count; i++) {
            Object item = holder.subItems.get(i);
            String section = null;
            if (item instanceof Organization) {
                section = ((Organization) item).getName();
            } else if (item instanceof ContactOrg) {
            }

            if (TextUtils.isEmpty(section)) return -1;
            char firstChar = section.toUpperCase().charAt(0);
            String fc = String.valueOf(firstChar);
            fc = PinYinUtility.getSorkKey(fc);
            if (fc == null || fc.length() == 0) return -1;
            if (fc.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Set by featchDatas to whether the last bound org list had any entries.
     */
    boolean isNeedOffset = true;

    /**
     * Switches an org between collapsed and expanded, and ends with notifyDataSetChanged. A null
     * org does nothing; an org without a layout holder gets a new one first.
     */
    public void toogleOrg(Organization org) {

        if (org == null) {
            return;
        }
        if (org.getLayoutHolder() == null) {
            org.setLayoutHolder(new TreeLayoutHolder());
        }
        TreeLayoutHolder holder = org.getLayoutHolder();

        // Collapsing removes each child from the rows and recursively collapses any expanded child
        // org, so grandchildren disappear as well. The children stay cached in the holder for the
        // next expansion.
        if (holder.isExpended) {
            for (Object sub : holder.subItems) {
                _datas.remove(sub);
                if (sub instanceof Organization) {
                    Organization subOrg = (Organization) sub;
                    if (subOrg.getLayoutHolder() == null) {
                        continue;
                    }
                    if (subOrg.getLayoutHolder().isExpended) {
                        toogleOrg(subOrg);
                    }
                }
            }
            holder.isExpended = false;

        } else {

            // Children are loaded from the database only while the holder has none cached.
            if (holder.getItemsCount() == 0) {
                //holder在生成的时候，刚开始已经赋了一个level
                int level = holder.getTreeLevel() + 1;

                List orgList = null;

                // With caching off, the DAO session is cleared first, so descendants are read from
                // the database rather than from entities the session already holds.
                if (!isUseCache) {
                    DbManager.getInstance().getDaoSession().clear();
                }
                orgList = OrgDaoHelper.getInstance().getDescdents(org);
                if (orgList != null) {

                    Iterator<Organization> iterator = orgList.iterator();
                    while (iterator.hasNext()) {
                        Organization data = iterator.next();
                        if (data != null) {
                            TreeLayoutHolder h = new TreeLayoutHolder();
                            // Each loaded child is one level deeper than its parent; for example,
                            // children of a level-1 org get level 2, which caculateOffset turns
                            // into 40 dp of indent.
                            h.setTreeLevel(level);
                            data.setLayoutHolder(h);
                        }
                    }
                }

                holder.AddChildren(orgList);
            }

            // Children are inserted in order right after the org. With rows [A, B] and B having
            // children C and D, index starts at 1 and they land at 2 and 3, giving [A, B, C, D].
            // If the org is not among the rows, indexOf gives -1 and the children are inserted
            // from the top.
            int index = _datas.indexOf(org);
            for (Object sub : holder.subItems) {

                _datas.add(++index, sub);
            }
            holder.isExpended = true;
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type is inflated from the same department layout into an OrgViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);
        return new OrgViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order, so an item matching more than one class takes the first type.
        // Anything unmatched, including an Organization, becomes an org row.
        Object item = _datas.get(position);
        if (item instanceof ContactOrg) {
            return ITEM_TYPE_PERSON;
        } else if (item instanceof Contact) {
            if (priorShow == ISelector.PriorShow.MAIL_PRIOR) {
                return ITEM_TYPE_MAIL;
            }
            return ITEM_TYPE_PERSON_PHONE;
        } else if (item instanceof GroupEQ) {
            return ITEM_TYPE_GROUP;
        } else if (item == _maskObj) {
            return ITEM_MASK;
        }
        return ITEM_TYPE_ORG;

    }


    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return (position >= 0 && position < _datas.size()) ? _datas.get(position) : null;
    }

    private int caculateOffset(int level) {
        // The indent is 20 dp per tree level, converted with the application's display density.
        return dip2px(MediatorHelper.getModuleApi(IMain.class).getApplication(), 20) * level;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 20 dp at density 1.5 gives (int)
        // 30.5 = 30 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Identity sentinel: only this exact object in the rows is reported as the mask view type.
     */
    private final Object _maskObj = new Object();


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Mask rows get no binding.
        if (holder instanceof MaskViewHolder) {

        } else {

            CheckBox checkBox = null;

            final Object target = getItem(position);

            // set orgNameTv checkBox arrow
            if (holder instanceof OrgViewHolder) {
                // Rows bound here are treated as holding an Organization, since every holder
                // created is an OrgViewHolder.
                Organization temp = (Organization) target;
                final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;

                orgViewHolder.orgNameTv.setText(temp.getName());

                // The listener keeps the position from this bind. Tree changes call
                // notifyDataSetChanged, which rebinds rows with their new positions, and the item
                // passed is looked up again at click time.
                orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(orgViewHolder.orgWholeRl, position, getItem(position));
                        }
                    }
                });
                checkBox = orgViewHolder.checkBox;
                // The tag carries the bound item, so the shared checkbox listener knows what to
                // select.
                checkBox.setTag(target);
                int offset = 0;
                if (temp.getLayoutHolder() != null) {

                    TreeLayoutHolder layout = temp.getLayoutHolder();
                    // Expanded orgs show the down arrow and collapsed ones the enter arrow. Orgs
                    // without a layout holder get no indent.
                    if (layout.isExpended) {
                        orgViewHolder.arrow.setImageResource(R.drawable.contacts_enter_icon_dow);
                    } else {
                        orgViewHolder.arrow.setImageResource(R.drawable.contact_enter_icon);
                    }
                    offset = caculateOffset(layout.getTreeLevel());

                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) orgViewHolder.arrow.getLayoutParams();
                // For example, level 2 at density 2.0 gives 40 px per level, so the arrow sits 80
                // px from the left.
                lp.leftMargin = offset;

                // The width limits are reset on every bind because holders are recycled.
                orgViewHolder.orgNameTv.setMaxWidth(Integer.MAX_VALUE);
                orgViewHolder.orgNameTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                orgViewHolder.arrow.setVisibility(View.VISIBLE);

            }


            // Check state is set from the callback on every bind, overwriting whatever a recycled
            // view last showed.
            if (selectCallBack.onChecked(target)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnClickListener(checkBoxOnClickListener);
        }
    }

    private View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A click has already toggled the box, so isChecked gives the new state: checked
            // selects the tagged item and unchecked undoes it. The callback then refreshes its own
            // view, and every row is rebound so that the other rows' check states follow.
            Object contact = v.getTag();
            if (contact != null && selectCallBack != null) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    selectCallBack.onSelected(contact);
                } else {
                    selectCallBack.onUndoSelected(contact);
                }
                selectCallBack.onRefreshView();
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getItemCount() {
        return _datas.size();
    }

    /**
     * Holds the name, the tappable row area, the checkbox and the expand arrow found in the
     * department layout.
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

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        private TextView personNameTv;
        private View personWholeRl;
        private CheckBox checkBox;
        private ImageView personImage;
        private TextView personPhoneTv;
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
    public static class MailViewHolder extends RecyclerView.ViewHolder {

        private TextView personNameTv;
        private View wholeRl;
        private CheckBox checkBox;
        private ImageView personImage;
        private TextView personMailTv;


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
     * A holder with no views; onBindViewHolder skips it.
     */
    public static class MaskViewHolder extends RecyclerView.ViewHolder {

        public MaskViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Called from an org row's whole area with that view, the row's bound position and the item at
     * that position, which is null if the position is now out of range.
     */
    public interface OnOrgItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    private OnOrgItemClickListener mListener;

    /**
     * Replaces any earlier listener; passing null turns org row clicks off.
     */
    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        mListener = onOrgItemClickListener;
    }
}
