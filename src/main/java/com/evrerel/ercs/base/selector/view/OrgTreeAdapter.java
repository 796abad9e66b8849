/*
 * Drives a RecyclerView that shows an organization tree for picking contacts. A single flat list,
 * _datas, holds a leading mask sentinel, then contacts, then organizations. Expanding a node
 * splices that node's children into the list right after it. bindData builds the root
 * TreeLayoutHolder and fills the list. toogleOrg loads a node's child organizations or group
 * members from the DAO helpers on its first expand, keeps them in the node's TreeLayoutHolder, and
 * removes them from the list again on collapse. getItemViewType maps each entry's class to a row
 * layout, and onBindViewHolder fills in the name, avatar, a second line (phone, duty or mail), the
 * indentation by tree level and the checkbox, whose clicks go through the SelectCallBack.
 */
package com.evrerel.ercs.base.selector.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.base.selector.R;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.dbex.ContactDaoEx;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.data.PinYinUtility;

import java.util.ArrayList;
import java.util.List;

public class OrgTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 是否显示选择框
    private boolean isShowCheckbox = true;

    // 展示电话
    private boolean isShowTel = true;

    /**
     * When false, contact rows leave the second line blank, but under MAIL_PRIOR that line is
     * still overwritten with the mail address.
     */
    public void setShowTel(boolean showTel) {
        isShowTel = showTel;
    }

    /**
     * When false, the checkbox is hidden on every row and the callback is never asked for enabled
     * or checked state.
     */
    public void setIsShowCheckBox(boolean b){
        isShowCheckbox = b;
    }

    // 点击组展开成员
    private boolean isToogleGroup = false;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the person,
     * phone and group codes all inflate the same person row layout.
     */
    private static final int ITEM_TYPE_ORG = 0;
    private static final int ITEM_TYPE_PERSON = 1;
    private static final int ITEM_TYPE_PERSON_PHONE= 2;
    private static final int ITEM_TYPE_GROUP = 3;
    private static final int ITEM_TYPE_MASK = 4;
    private static final int ITEM_TYPE_MAIL = 5;


    /**
     * The visible list in tree order: after any bindData, position 0 is the mask sentinel, and
     * each expanded node's subItems sit directly after the node.
     */
    private List<Object> _datas = new ArrayList<>();

    /**
     * Consulted in onBindViewHolder without a null check whenever checkboxes are shown, so it must
     * be non-null in that mode.
     */
    private SelectContactActivity.SelectCallBack callback;
    /**
     * MAIL_PRIOR replaces the second line of person rows with a mail address; the three-argument
     * constructor leaves this at NORMAL.
     */
    private ISelector.PriorShow priorShow = ISelector.PriorShow.NORMAL;

    private OnOrgItemClickListener mListener;
    private Context _context = null;
    // 用于组织树第一个是为mask
    private final Object _maskObj = new Object();

    /**
     * Set when the bound data contains organizations, or when a group is toggled; it turns on
     * per-level indentation and the wider 32dp left padding for contact rows.
     */
    boolean isNeedOffset = true;

    /**
     * When false, toogleOrg clears the DAO session before loading children, so they are read again
     * rather than served from cached entities.
     */
    private boolean isUseCache = true;

    /**
     * Leaves priorShow at NORMAL and filterIds null, so no members are filtered out.
     */
    public OrgTreeAdapter(Context context, SelectContactActivity.SelectCallBack callback, boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
        this.callback = callback;
        this._context = context;
    }
    /**
     * Uids to hide: matching members are removed from loaded lists before those lists are stored
     * in a holder or shown; null disables filtering.
     */
    private List<Long> filterIds;
    public OrgTreeAdapter(Context context, SelectContactActivity.SelectCallBack callback, boolean isShowCheckbox, ISelector.PriorShow show, List<Long> filterIds, boolean isToogleGroup) {
        this.isShowCheckbox = isShowCheckbox;
        this.callback = callback;
        this.priorShow = show;
        this.filterIds = filterIds;
        this.isToogleGroup = isToogleGroup;
        this._context = context;
    }

    /**
     * Attaches a new holder to org, with persons first and organizations after them as its
     * children, and returns the holder, or null for a null org. Persons whose uid is in filterIds
     * are removed from chidPerson in place, walking backwards so the remaining indices stay valid.
     * Because of this, the same list later handed to featchDatas is already filtered.
     */
    private TreeLayoutHolder featchLayout(Organization org, List chidOrgs, List chidPerson) {
        if(org == null) {
            return null;
        }

        TreeLayoutHolder layout = new TreeLayoutHolder();
        org.setLayoutHolder(layout);

        if(chidPerson != null && chidPerson.size() > 0 && filterIds != null){
            for(int i=chidPerson.size()-1;i>=0;i--){
                Object object = chidPerson.get(i);
                if(object instanceof ContactOrg) {
                    if (filterIds.contains(((ContactOrg)object).getUid())) {
                        chidPerson.remove(i);
                    }
                }
                if(object instanceof Contact) {
                    if (filterIds.contains(((Contact)object).getUid())) {
                        chidPerson.remove(i);
                    }
                }
            }
        }
        layout.AddChildren(chidPerson);

        if(chidOrgs != null && chidOrgs.size() > 0) {
            for(Object o : chidOrgs) {
                Organization tmpOrg = (Organization) o;
                // Child organizations that already carry a holder are marked collapsed, so they
                // start closed even if they were open in an earlier binding.
                if(tmpOrg.getLayoutHolder() == null) {
                    continue;
                }
                tmpOrg.getLayoutHolder().isExpended = false;
            }
            layout.AddChildren(chidOrgs);
        }

        return layout;
    }

    //--------------------------------- 核心逻辑 -----------------------------------------------

    /**
     * 清空操作
     */
    public void clearShowList() {
        // Empties the list without calling notifyDataSetChanged; the organizations keep their
        // layout holders.
        if(_datas != null)
        _datas.clear();
    }

    public boolean isShowListEmpty() {
        // After any bindData this is false, because the mask entry alone makes the size at least
        // 1.
        return _datas == null || _datas.size() <= 0;
    }

    /**
     * Rebuilds the visible list for a new binding. Persons go before organizations, and
     * isNeedOffset depends only on whether organizations are present.
     */
    private void featchDatas(List chidOrgs, List chidPerson) {
        // 清除原有组织上的布局信息
        for(Object o : _datas) {
            if(o instanceof Organization) {
                ((Organization) o).setLayoutHolder(null);
            }
        }

        _datas.clear();

        // Mask sentinel at position 0; it gets its own view type, and onBindViewHolder returns
        // early for it.
        _datas.add(_maskObj);
        // 先联系人再组织
        if(chidPerson != null) {
            _datas.addAll(chidPerson);
        }
        if(chidOrgs != null) {
            _datas.addAll(chidOrgs);
        }

        isNeedOffset = chidOrgs != null && chidOrgs.size() > 0;

        //展开选择框中的公司名下所有部门
        if(_datas.size() == 2) {
            if (_datas.get(1) instanceof Organization) {
                toogleOrg((Organization) _datas.get(1));
            }
        }
    }

    /**
     * 设置要显示的组织（包括其子组织及子联系人）
     *
     * @return 可视列表的总条目数
     */
    public int bindData(Organization org) {
        // A null org leaves the current list untouched and reports 0.
        if(org == null) {
            return 0;
        }
        isUseCache = true;
        // The list overload below replaces this with a fresh root Organization.
        currentOrg = org;
        List<Organization> orgList = new ArrayList<>();
        orgList.add(org);
        return bindData(orgList, null);
    }

    private Organization currentOrg;

    /**
     * Creates a synthetic root Organization whose holder lists personList and then orgList;
     * getPositionForSection searches that root. It then rebuilds the visible list. The return
     * value counts the mask and any auto-expanded children: one organization with three
     * departments and two members gives 1 + 1 + 5 = 7.
     */
    public int bindData(List<Organization> orgList, List personList) {
        isUseCache = true;
        currentOrg = new Organization();
        featchLayout(currentOrg, orgList, personList);
        featchDatas(orgList, personList);

        return _datas.size();
    }

    /**
     * bindData sets this back to true, so it only affects later expansions when called after
     * binding.
     */
    public void setUseCache(boolean useCache) {
        this.isUseCache = useCache;
    }

    /**
     * 根据索引字母返回第一个匹配条目的位置
     *
     * @return 条目位置，未找到时为 -1
     */
    public int getPositionForSection(int index) {
        // Scans the root holder's children in order, so the result is an index into subItems,
        // where persons come before organizations. Each name's first character is uppercased and
        // passed through PinYinUtility.getSorkKey. The first character of that key, uppercased, is
        // compared with index; for example, index 'B' (66) matches the first child whose key
        // starts with B or b.
        if ((this.currentOrg != null) && (this.currentOrg.getLayoutHolder() != null)) {
            TreeLayoutHolder layout = this.currentOrg.getLayoutHolder();
            int count = layout.subItems.size();
            for (int i = 0; i < count; i++) {
                Object element = layout.subItems.get(i);
                Contact contact;
                boolean isContact = false;
                String strName = null;
                if ((element instanceof Organization)) {
                    strName = ((Organization) element).getName();
                } else if ((element instanceof ContactOrg)) {
                    contact = ((ContactOrg) element).getContact();
                    isContact = contact != null;
                    if (isContact) {
                        strName = contact.getName();
                    }
                }
                // An entry that is neither an Organization nor a ContactOrg, or that has no name,
                // ends the whole search with -1 rather than being skipped.
                if (TextUtils.isEmpty(strName)) {
                    return -1;
                }
                char ch = strName.toUpperCase().charAt(0);
                String key = String.valueOf(ch);
                key = PinYinUtility.getSorkKey(key);
                if ((key == null) || (key.length() == 0)) {
                    return -1;
                }

                char firstChar = key.toUpperCase().charAt(0);
                if (firstChar == index) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 点击组织节点时
     */
    public void toogleOrg(Organization clickedOrg) {
        if (clickedOrg == null) return;

        // A node with no holder gets an empty one, which sends it into the loading branch below.
        if (clickedOrg.getLayoutHolder() == null) {
            clickedOrg.setLayoutHolder(new TreeLayoutHolder());
        }

        TreeLayoutHolder layout = clickedOrg.getLayoutHolder();
        // Collapse: each cached child is taken out of the list. _datas.remove drops the first
        // equal element.
        if (layout.isExpended) {
            for (Object o : layout.subItems) {
                _datas.remove(o);
                if (!(o instanceof Organization)) {
                    continue;
                }
                Organization tmpOrg = (Organization) o;
                // Expanded sub-organizations are collapsed recursively, so their own descendants
                // also leave the list; each recursive call also notifies the adapter.
                if (tmpOrg.getLayoutHolder() == null || !tmpOrg.getLayoutHolder().isExpended) {
                    continue;
                }
                toogleOrg(tmpOrg);
            }
            layout.isExpended = false;
        } else {
            // Children are loaded only while the holder is empty; later expands reuse the cached
            // subItems without touching the database.
            if (layout.getItemsCount() == 0) {
                // Children sit one level deeper than the clicked node; a node at level 1 gives
                // level-2 children, indented 40dp.
                int level = layout.getTreeLevel() + 1;
                if(!isUseCache){
                    DbManager.getInstance().getDaoSession().clear();
                }
                List orgList = OrgDaoHelper.getInstance().getDescdents(clickedOrg);
                if (orgList != null) {
                    int sizeOfOrg = orgList.size();
                    for (int i = 0; i < sizeOfOrg; i++) {
                        Organization tempData = (Organization) orgList.get(i);
                        if (tempData != null) {
                            TreeLayoutHolder h = new TreeLayoutHolder();
                            h.setTreeLevel(level);
                            tempData.setLayoutHolder(h);
                        }
                    }
                }

                // Members are filtered against filterIds walking backwards, so removals do not
                // shift the indices still to be visited.
                List personList = ContactDaoEx.getDeptMembers(clickedOrg.getOrg_id());
                if (personList != null) {
                    int sizeOfContact = personList.size();
                    for (int i=sizeOfContact-1;i>=0;i--) {
                        Contact tempData = (Contact) personList.get(i);
                        if(filterIds != null && filterIds.contains(tempData.getUid())){
                           personList.remove(i);
                        }else{
                            if (tempData != null) {
                                tempData.setTreeLevel(level);
                            }
                        }
                    }
                }
                // Members go in before sub-organizations, the same order featchLayout uses.
                layout.AddChildren(personList);
                layout.AddChildren(orgList);
            }

            // Children are inserted one after another right after the clicked node. A node at
            // index 3 with two children puts them at 4 and 5 and pushes later rows down.
            int index = _datas.indexOf(clickedOrg);

            for (Object o : layout.subItems) {
                _datas.add(++index, o);
            }
            layout.isExpended = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 点击群组节点时展开或收起成员
     */
    public void toogleOrg(GroupEQ clickedGroup) {
        if (clickedGroup == null) return;

        if (clickedGroup.getLayoutHolder() == null) {
            clickedGroup.setLayoutHolder(new TreeLayoutHolder());
        }

        TreeLayoutHolder layout = clickedGroup.getLayoutHolder();
        // Group members are always indented, whatever the bound data contained.
        isNeedOffset = true;
        if (layout.isExpended) {
            // Collapse removes only the direct members; groups hold no nested nodes here, so no
            // recursion is needed.
            for (Object o : layout.subItems) {
                _datas.remove(o);
            }
            layout.isExpended = false;
        } else {
            if (layout.getItemsCount() == 0) {
                int level = layout.getTreeLevel() + 1;
                if(!isUseCache){
                    DbManager.getInstance().getDaoSession().clear();
                }
                // Two lookups: the group's member ids first, then the Contact rows for those ids.
                List<Long> memberlist = GroupDaoHelper.getInstance().getMembersFromGroup(clickedGroup.getGroup_id());
                List resultlist = ContactDaoHelper.getInstance().getGroupMembers(memberlist);
                if (resultlist != null) {
                    int sizeOfContact = resultlist.size();
                    for (int i = sizeOfContact - 1; i >= 0; i--) {
                        Contact tempData = (Contact) resultlist.get(i);
                        if(filterIds != null && filterIds.contains(tempData.getUid())){
                            resultlist.remove(i);
                            continue;
                        }
                        if (tempData != null) {
                            tempData.setTreeLevel(level);
                        }
                    }
                }
                layout.AddChildren(resultlist);
            }

            // Same splice as for organizations: the members follow the group row in order.
            int index = _datas.indexOf(clickedGroup);

            for (Object o : layout.subItems) {
                _datas.add(++index, o);
            }
            layout.isExpended = true;
        }
        notifyDataSetChanged();
    }


    /**
     * Organization row: name, clickable row area, checkbox and the expand arrow, which
     * onBindViewHolder rotates and indents.
     */
    public static class OrgViewHolder extends RecyclerView.ViewHolder {

        private TextView orgNameTv;
        private View orgWholeRl;
        private CheckBox checkBox;
        private View arrow;
        public OrgViewHolder(View itemView) {
            super(itemView);
            orgNameTv = (TextView) itemView.findViewById(R.id.contact_org_name_tv);
            orgWholeRl = itemView.findViewById(R.id.contact_org_rl);
            checkBox = (CheckBox) itemView.findViewById(R.id.select_check);
            arrow = itemView.findViewById(R.id.contact_org_riv);
        }
    }

    /**
     * Shared by ContactOrg, Contact, PubAccount and GroupEQ rows. The arrow is looked up by the
     * same id as in the organization row, and only group rows show it.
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
     * Row with a mail line; binding only attaches its click listener and clears the mail text.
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

    public static class MaskViewHolder extends RecyclerView.ViewHolder {

        public MaskViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Order matters: ContactOrg is tested before Contact, and the mask is matched by identity
     * after the typed checks. Any other object gets the organization row, and onBindViewHolder
     * then casts it to Organization.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = _datas.get(position);
        if (o instanceof ContactOrg) {
            return ITEM_TYPE_PERSON;
        } else if (o instanceof PubAccount || o instanceof Contact) {
            return ITEM_TYPE_PERSON_PHONE;
        } else if (o instanceof GroupEQ) {
            return ITEM_TYPE_GROUP;
        } else  if (o == _maskObj) {
            return  ITEM_TYPE_MASK;
        } else {
            return ITEM_TYPE_ORG;
        }
    }

    /**
     * Returns null instead of throwing for out-of-range positions; the click handlers look items
     * up with the position captured at bind time.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= _datas.size()) return null;
        return _datas.get(position);
    }
    /**
     * 20dp per tree level, converted to pixels; level 0 gives 0 and level 2 gives 40dp.
     */
    private int caculateOffset(int level) {
        return ThemeUtil.dpToPx(_context,20) * level;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for an unrecognized view type.
        RecyclerView.ViewHolder holder = null;
        if (viewType ==  ITEM_TYPE_ORG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_org_item, parent, false);
            holder = new OrgViewHolder(view);
        } else if (viewType == ITEM_TYPE_PERSON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            holder = new PersonViewHolder(view);
        } else if (viewType == ITEM_TYPE_PERSON_PHONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            holder = new PersonViewHolder(view);
        } else if (viewType == ITEM_TYPE_GROUP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            holder = new PersonViewHolder(view);
        } else if (viewType == ITEM_TYPE_MASK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_mask, parent, false);
            holder = new MaskViewHolder(view);
        } else if (viewType == ITEM_TYPE_MAIL){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_mail_item, parent, false);
            holder = new MailViewHolder(view);
        }
        return holder;
    }

    /**
     * 选择框点击响应
     */
    private View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the item bound to the row; a null tag or a null callback makes the click
            // do nothing.
            Object o = v.getTag();
            if(o != null && callback != null){
                CheckBox checkbox = (CheckBox)v;
                // isChecked already reflects the new state here. A MAX_NUM result means the
                // selection limit is reached, so the tick is undone.
                if (checkbox.isChecked()) {
                    SelectResultType resultType = callback.onSelected(o);
                    if(resultType == SelectResultType.MAX_NUM){
                        checkbox.setChecked(false);
                    }
                } else {
                    callback.onUndoSelected(o);
                }
                // 完成或取消选部分联系人时，都需刷新已选页面
                callback.onRefreshView();
            }
        }
    };

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The mask row has no checkbox, so the checkbox handling at the end must not run for it.
        if (holder instanceof MaskViewHolder) return;

        CheckBox checkBox = null;

        final Object target = getItem(position);

        if (holder instanceof OrgViewHolder) {
            final Organization temp = (Organization) target;
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.orgNameTv.setText(temp.getName());

            // The listener looks up getItem at click time, using the position captured at bind,
            // and only fires if a listener was set.
            orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(orgViewHolder.orgWholeRl, position, getItem(position));
                    }
                }
            });

            checkBox = orgViewHolder.checkBox;
            checkBox.setTag(target);


            // Indentation goes on the arrow's left margin, 20dp per level. An organization with no
            // holder stays at 0 with a closed arrow.
            int offset = 0;
            if(temp.getLayoutHolder() != null) {
                TreeLayoutHolder layout = temp.getLayoutHolder();
                // An expanded node turns the arrow by 90 degrees and moves it 2dp down.
                orgViewHolder.arrow.setRotation(layout.isExpended ? 90: 0);
                int y = ThemeUtil.dpToPx(_context, 2);
                orgViewHolder.arrow.setTranslationY(layout.isExpended?y: 0);
                offset = caculateOffset(layout.getTreeLevel());
            } else {
                orgViewHolder.arrow.setRotation(0);
            }
            ((RelativeLayout.LayoutParams)orgViewHolder.arrow.getLayoutParams()).leftMargin = offset;
            orgViewHolder.orgNameTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            orgViewHolder.arrow.setVisibility(View.VISIBLE);

        } else if (holder instanceof PersonViewHolder) {
            final PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            // Rows are recycled, so the arrow is hidden and the second line is cleared first; only
            // group rows turn the arrow back on.
            personViewHolder.arrow.setVisibility(View.GONE);
            checkBox = personViewHolder.checkBox;

            personViewHolder.personWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(personViewHolder.personWholeRl, position, getItem(position));
                    }
                }
            });

            personViewHolder.personImage.setVisibility(View.VISIBLE);
            personViewHolder.personPhoneTv.setText("");

            // 群组的通用处理
            if (target instanceof GroupEQ) {
                GroupEQ group = (GroupEQ) target;
                if (group != null) {
                    personViewHolder.checkBox.setTag(group);
                    String strNameTmp = group.getSubject();
                    personViewHolder.personNameTv.setText(strNameTmp);
                    HeadImgCreate.getAvatarMultiBitmap(_context, personViewHolder.personImage,group);
                }

                // 群组
                if(group.getLayoutHolder() != null) {
                    TreeLayoutHolder layout = group.getLayoutHolder();
                    personViewHolder.arrow.setRotation(layout.isExpended ? 90 : 0);
                    int y = ThemeUtil.dpToPx(_context, 2);
                    personViewHolder.arrow.setTranslationY(layout.isExpended ? y : 0);
                } else {
                    personViewHolder.arrow.setRotation(0);
                }
                personViewHolder.arrow.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = 0;
                // Groups are not indented by level: the image margin is 0 and the row padding is a
                // flat 15dp.
                personViewHolder.itemView.setPadding(ThemeUtil.dpToPx(_context,15),personViewHolder.itemView.getPaddingTop(),
                        personViewHolder.itemView.getPaddingRight(),personViewHolder.itemView.getPaddingBottom());
            } else {
                // 联系人或公众号
                if (target instanceof PubAccount) {
                    PubAccount pubAccount = (PubAccount) target;
                    personViewHolder.checkBox.setTag(pubAccount);
                    personViewHolder.personNameTv.setText(pubAccount.getPubaccount_name());
                    HeadImgCreate.getAvatarBitmap(_context, personViewHolder.personImage, pubAccount.getLogo(), pubAccount.getPubaccount_name());
                } else {
                    Contact contact;
                    if (target instanceof ContactOrg) {
                        ContactOrg contactOrg = (ContactOrg) target;
                        contact = contactOrg.getContact();
                    } else {
                        contact = (Contact) target;
                    }
                    // A ContactOrg with no Contact tags the box with null, so clicks on that
                    // checkbox do nothing.
                    personViewHolder.checkBox.setTag(contact);
                    if(contact != null) {
                        personViewHolder.personNameTv.setText(contact.getName());
                        if (!isShowTel) {
                            personViewHolder.personPhoneTv.setText("");
                        } else {
                            if (target instanceof ContactOrg){
                                ContactOrg con = (ContactOrg)target;
                                // Organization members show their from value, falling back to duty
                                // when it is null.
                                personViewHolder.personPhoneTv.setText(con.getFrom() != null ? con.getFrom():con.getDuty());
                            } else {
                                // Plain contacts show the phone number only when Initor allows the
                                // long number; otherwise a fixed mask string is shown.
                                personViewHolder.personPhoneTv.setText(Initor.getContactLongNumShow(contact)? contact.getPhone():"***********");
                            }
                        }
                        HeadImgCreate.getAvatarBitmap(_context, personViewHolder.personImage, contact);
                    }

                    // Contacts are indented by their own tree level only when isNeedOffset is set.
                    // A level-1 member gets a 20dp image margin plus 32dp row padding, while a
                    // flat list gets 0 and 15dp.
                    if (target instanceof ContactOrg) {
                        if(isNeedOffset) {
                            ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = caculateOffset(((ContactOrg) target).getTreeLevel());
                        }else{
                            ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = 0;
                        }
                    } else {
                        ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = isNeedOffset ? caculateOffset(((Contact) target).getTreeLevel()):0;
                    }
                    personViewHolder.itemView.setPadding(ThemeUtil.dpToPx(_context,isNeedOffset?32:15),personViewHolder.itemView.getPaddingTop(),
                            personViewHolder.itemView.getPaddingRight(),personViewHolder.itemView.getPaddingBottom());
                }
            }
            // The name column narrows to 68dp when a second line is shown and wraps its content
            // otherwise.
            personViewHolder.personNameTv.getLayoutParams().width = TextUtils.isEmpty(personViewHolder.personPhoneTv.getText().toString()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ThemeUtil.dpToPx(_context,68);

        }else if(holder instanceof MailViewHolder){
            final MailViewHolder mailViewHolder = (MailViewHolder) holder;
            checkBox = mailViewHolder.checkBox;

            mailViewHolder.wholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(mailViewHolder.wholeRl, position, getItem(position));
                    }
                }
            });

            // Clears recycled content before reuse.
            mailViewHolder.personImage.setVisibility(View.VISIBLE);
            mailViewHolder.personMailTv.setText("");
        }

        // Runs after the type-specific binding, so under MAIL_PRIOR the mail address replaces the
        // phone or duty text. The address is masked unless Initor.getContactEmailShow allows it,
        // and empty mail or a group leaves the line blank.
        if(priorShow == ISelector.PriorShow.MAIL_PRIOR){
            if(holder instanceof PersonViewHolder) {

                if(target instanceof Contact){
                    if(TextUtils.isEmpty(((Contact) target).getMail())){
                        ((PersonViewHolder) holder).personPhoneTv.setText("");
                    } else {
                        ((PersonViewHolder)holder).personPhoneTv.setText(Initor.getContactEmailShow((Contact)target)? ((Contact) target).getMail():"**************");
                    }
                }

                if(target instanceof GroupEQ){
                    ((PersonViewHolder) holder).personPhoneTv.setText("");
                }

                if(target instanceof ContactOrg) {
                    Contact contact = ((ContactOrg)target).getContact();
                    if(contact != null) {
                        if(TextUtils.isEmpty(contact.getMail())){
                            ((PersonViewHolder) holder).personPhoneTv.setText("");
                        } else {
                            ((PersonViewHolder)holder).personPhoneTv.setText(Initor.getContactEmailShow(contact)? contact.getMail():"**************");
                        }
                    }
                }
            }
        }

        // Needs a row with a checkbox (organization, person or mail) and a non-null callback. The
        // shared listener is attached on every bind because rows are reused.
        if (isShowCheckbox) {
            checkBox.setOnClickListener(checkBoxOnClickListener);

            // A disabled box is made unclickable and still shows its checked state.
            if(!callback.onCheckBoxEnable(target)){
                checkBox.setEnabled(false);
                checkBox.setClickable(false);
                checkBox.setChecked(callback.onChecked(target));
            } else {
                checkBox.setEnabled(true);
                checkBox.setClickable(true);
                // The checked state is set again from the callback on each bind, so a recycled row
                // never keeps the previous item's tick.
                if(callback.onChecked(target)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Includes the mask entry, so it is at least 1 after any bindData.
        return _datas.size();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null disables row clicks.
     */
    public void setOnOrgItemClickListener(OnOrgItemClickListener listener) {
        mListener = listener;
    }

    public interface OnOrgItemClickListener {
        void onItemClick(View view, int position, Object data);
    }
}
