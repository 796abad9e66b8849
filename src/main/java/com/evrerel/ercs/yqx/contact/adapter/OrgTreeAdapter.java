/*
 * Presents a department tree, its contacts and chat groups as one flat, indented RecyclerView list
 * in which departments and groups expand and collapse in place. bindData fills the visible list
 * with a placeholder row, then the given people, then the given departments. toogleOrg splices a
 * node's children in directly after it, loading them from the database on first expansion and
 * keeping them in the node's TreeLayoutHolder, or removes them again. Each row's view type follows
 * from the Java type of its object, and onBindViewHolder indents rows by their tree level.
 * Checkbox clicks go to the selection callback, and row clicks go to the optional item-click
 * listener.
 */
package com.evrerel.ercs.yqx.contact.adapter;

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

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.conference.asynctask.CommonUtil;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.bean.TreeLayoutHolder;
import com.evrerel.ercs.yqx.contact.fragment.OrgTreeFragment;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Expansion state is kept on the Organization and GroupEQ row objects themselves through their
 * layout holders, not in the adapter.
 */
public class OrgTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * checkbox 是否可见
     */
    private boolean isShowCheckbox = true;

    /**
     * When false, person rows leave their second text line empty; it is read only at bind time, so
     * a change shows after the next rebind.
     */
    private boolean isShowTel = true;

    private boolean isToogleGroup = false;

    /**
     * Root node whose layout holder lists the top-level rows; getPositionForSection searches only
     * those, and each bindData call replaces it with a new, unsaved Organization.
     */
    private Organization currentOrg;

    /**
     * Rows currently shown, in display order. After a bind, index 0 is always _maskObj, followed
     * by people, then departments, with expanded children inserted directly after their parent.
     */
    private List<Object> _datas = new ArrayList<>();

    /**
     * View type ids; PERSON, PERSON_PHONE and GROUP share one layout, but their separate ids keep
     * recycled holders in separate pools.
     */
    private static final int ITEM_TYPE_ORG = 0;
    private static final int ITEM_TYPE_PERSON = 1;
    private static final int ITEM_TYPE_PERSON_PHONE = 2;
    private static final int ITEM_TYPE_GROUP = 3;
    private static final int ITEM_MASK = 4;
    private static final int ITEM_TYPE_MAIL = 5;

    private SelectContactActivity.SelectCallBack callback;

    /**
     * Uid strings; any contact whose String.valueOf(getUid()) is in this list is dropped from
     * loaded children. Null means no filtering.
     */
    private List<String> filterIds;

    /**
     * With MAIL_PRIOR, plain Contact rows use the mail layout and person rows show a mail address
     * instead of a phone number.
     */
    private OrgTreeFragment.PriorShow priorShow = OrgTreeFragment.PriorShow.NORMAL;

    /**
     * Sentinel compared by identity in getItemViewType; it becomes the placeholder row at position
     * 0.
     */
    private final Object _maskObj = new Object();

    /**
     * Set by featchDatas, and true only when the last bind passed at least one department; it
     * decides both the ContactOrg indent and whether person rows get 32dp or 15dp of left padding.
     */
    boolean isNeedOffset = true;

    /**
     * When false, expanding a node clears the DAO session first, so the children are read again
     * from the database; every bindData call sets it back to true.
     */
    private boolean isUseCache = true;

    /**
     * Leaves priorShow at NORMAL and filterIds null, so no contact is filtered out.
     */
    public OrgTreeAdapter(SelectContactActivity.SelectCallBack callBack, boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
        callback = callBack;
    }

    public OrgTreeAdapter(SelectContactActivity.SelectCallBack callback, boolean isShowCheckbox, OrgTreeFragment.PriorShow priorShow, List<String> filterIds, boolean toogleGroup) {
        this.isShowCheckbox = isShowCheckbox;
        this.callback = callback;
        this.priorShow = priorShow;
        this.filterIds = filterIds;
        isToogleGroup = toogleGroup;
    }

    /**
     * Only stores the flag; nothing is refreshed until rows are bound again.
     */
    public void setShowTel(boolean showTel) {
        isShowTel = showTel;
    }

    public void setIsShowCheckBox(boolean isShowCheckbox) {
        this.isShowCheckbox = isShowCheckbox;
    }

    /**
     * Attaches a new holder to org and fills it with persons, then orgs, after dropping filtered
     * contacts. The persons list passed in is edited in place, walking from the end so that
     * removals do not shift entries not yet visited. Sub-departments that already carry a holder
     * are marked collapsed, matching how they first appear in the new list. Returns null for a
     * null org.
     */
    private TreeLayoutHolder featchLayout(Organization org, List orgs, List persons) {
        if (org == null) return null;
        TreeLayoutHolder holder = new TreeLayoutHolder();
        org.setLayoutHolder(holder);
        if (persons != null && persons.size() > 0 && filterIds != null) {
            for (int j = persons.size() - 1; j >= 0; j--) {
                Object o = persons.get(j);
                if (o instanceof ContactOrg && filterIds.contains(String.valueOf(((ContactOrg) o).getUid()))) {
                    persons.remove(j);
                }
                if (o instanceof Contact && filterIds.contains(String.valueOf(((Contact) o).getUid()))) {
                    persons.remove(j);
                }
            }
        }
        // Persons are added before departments, the same order featchDatas uses for the rows, so
        // subItems index i is the row at adapter position i + 1.
        holder.AddChildren(persons);
        if (orgs != null && orgs.size() > 0) {
            for (Object org1 : orgs) {
                Organization subOrg = (Organization) org1;
                if (subOrg.getLayoutHolder() != null)
                    subOrg.getLayoutHolder().isExpended = false;
            }
            holder.AddChildren(orgs);
        }
        return holder;
    }

    /**
     * Does not call notifyDataSetChanged; the list must be refreshed separately.
     */
    public void clearShowList() {
        if (_datas != null) {
            _datas.clear();
        }
    }

    /**
     * The mask row counts, so this is false after any bind.
     */
    public boolean isShowListEmpty() {
        return _datas == null || _datas.size() <= 0;
    }

    /**
     * Rebuilds _datas as [mask, persons..., orgs...]. Holders of departments in the old list are
     * detached first, so a department shown again is expanded from a fresh holder. When exactly
     * one row follows the mask and it is a department, it is expanded at once. For example,
     * bindData(org) gives [mask, org] of size 2, so org's children appear straight away. Nothing
     * here notifies the RecyclerView unless that expansion runs.
     */
    private void featchDatas(List orgs, List persons) {
        for (Object data : _datas) {
            if (data instanceof Organization) {
                Organization org = (Organization) data;
                org.setLayoutHolder(null);
            }
        }
        _datas.clear();
        _datas.add(_maskObj);
        if (persons != null) _datas.addAll(persons);
        if (orgs != null) _datas.addAll(orgs);
        isNeedOffset = (orgs != null && orgs.size() > 0);
        if (_datas.size() == 2 && _datas.get(1) instanceof Organization) {
            Organization orgTemp = (Organization) _datas.get(1);
            toogleOrg(orgTemp);
        }
    }

    /**
     * 联系人
     * 加载选择部门（包含子部门）的层结构
     *
     * @param org
     * @return
     */
    public int bindData(Organization org) {
        // Wraps org in a one-item list; the overload called below builds a new root holding org
        // and expands it. The returned count includes the mask row.
        if (org == null) return 0;
        isUseCache = true;
        currentOrg = org;
        List<Organization> orgs = new ArrayList<>();
        orgs.add(org);
        return bindData(orgs, null);
    }

    /**
     * 加载部门和联系人列表
     *
     * @param orgs
     * @param persons
     * @return
     */
    public int bindData(List<Organization> orgs, List persons) {
        // Builds a new root whose holder lists persons, then orgs, for section lookups, then
        // rebuilds the visible rows. The returned count includes the mask row.
        isUseCache = true;
        currentOrg = new Organization();
        featchLayout(currentOrg, orgs, persons);
        featchDatas(orgs, persons);
        return _datas.size();
    }

    /**
     * Call after bindData, which resets the flag to true, for it to affect later expansions.
     */
    public void setUseCache(boolean useCache) {
        isUseCache = useCache;
    }

    /**
     * A-Z 导航条
     *
     * @param sectionIndex
     * @return
     */
    public int getPositionForSection(int sectionIndex) {
        // Finds the first top-level row whose name's first character has a sort key beginning with
        // the letter whose char code is sectionIndex, and returns its index in the root holder's
        // subItems, or -1. The scan stops with -1 at the first row with an empty name or an empty
        // sort key, and also at any plain Contact row, whose name is not read here. For example,
        // with rows "Adams" and "Baker" and sectionIndex 'B' (66), the result is 1 if the key of
        // "B" starts with "B".
        int pos;
        if (currentOrg == null || currentOrg.getLayoutHolder() == null) {
            pos = -1;
        } else {
            pos = -1;
            TreeLayoutHolder holder = currentOrg.getLayoutHolder();
            int count = holder.subItems.size();
            for (int i = 0; i < count; i++) {
                Object obj = holder.subItems.get(i);
                String str = null;
                boolean isAddPinyin = false;
                if (obj instanceof Organization) {
                    Organization org = (Organization) obj;
                    str = org.getName();
                } else if (obj instanceof ContactOrg) {
                    ContactOrg contacgOrg = (ContactOrg) obj;
                    Contact contact = (contacgOrg).getContact();
                    if (contact != null) {
                        str = contact.getName();
                    }
                }
                if (TextUtils.isEmpty(str)) return -1;
                final int firstChar = str.toUpperCase().charAt(0);
                String initialStr = String.valueOf((char) firstChar);
                initialStr = PinYinUtility.getSorkKey(initialStr);
                if (initialStr == null || initialStr.length() == 0) {
                    pos = -1;
                    break;
                }
                // Compared as a char code, so sectionIndex must be the code of the uppercase
                // letter, e.g. 65 for 'A'.
                char ch = initialStr.toUpperCase().charAt(0);
                if (ch == sectionIndex) {
                    pos = i;
                    break;
                }

            }
        }
        return pos;
    }

    /**
     * 添加或删除子项
     *
     * @param org
     */
    public void toogleOrg(Organization org) {
        // Expands or collapses org in place and refreshes the whole list. A null org is ignored,
        // and an org without a holder gets a new one first.
        if (org == null) return;
        if (org.getLayoutHolder() == null)
            org.setLayoutHolder(new TreeLayoutHolder());
        TreeLayoutHolder holder = org.getLayoutHolder();
        if (holder.isExpended) {
            // Collapsing removes each child by equality and also collapses any expanded
            // sub-department, so its descendants leave the list too and it reopens collapsed.
            for (Object subitem : holder.subItems) {
                _datas.remove(subitem);
                if (subitem instanceof Organization) {
                    Organization org2 = (Organization) subitem;
                    if (org2.getLayoutHolder() != null && org2.getLayoutHolder().isExpended)
                        toogleOrg(org2);
                }
            }
            holder.isExpended = false;
        } else {
            // Children are queried only on first expansion and kept in the holder; later
            // expansions reinsert the kept children without a query.
            if (holder.getItemsCount() == 0) {
                // Children sit one level deeper than their parent; onBindViewHolder turns the
                // level into an indent.
                int treeLevel = holder.getTreeLevel() + 1;
                // Clearing the session makes the DAO read fresh entities instead of returning
                // instances it already holds.
                if (!isUseCache) DbManager.getInstance().getDaoSession().clear();
                List orgs = OrgDaoHelper.getInstance().getDescdents(org);
                if (orgs != null) {
                    for (Object subitem : orgs) {
                        // Each sub-department gets a new holder at the child level.
                        Organization o = (Organization) subitem;
                        if (o != null) {
                            TreeLayoutHolder orgTreeHolder = new TreeLayoutHolder();
                            orgTreeHolder.setTreeLevel(treeLevel);
                            o.setLayoutHolder(orgTreeHolder);
                        }
                    }
                }
                List persons = ContactOrgDaoHelper.getInstance().getDataByOrgId(org.getOrg_id());
                if (persons != null) {
                    // Walked from the end so that removing a filtered member does not skip the
                    // next one; kept members get the child tree level.
                    for (int j = persons.size() - 1; j >= 0; j--) {
                        Contact contactData = (Contact) persons.get(j);
                        if (filterIds != null && filterIds.contains(String.valueOf(contactData.getUid()))) {
                            persons.remove(j);
                        } else {
                            if (contactData != null) {
                                contactData.setTreeLevel(treeLevel);
                            }
                        }
                    }
                }
                // Members are added before sub-departments, so people are listed first under a
                // department.
                holder.AddChildren(persons);
                holder.AddChildren(orgs);
            }
            // Children are inserted one after another directly after the parent's row. For
            // example, a parent at index 3 with children [p1, p2, d1] puts p1 at 4, p2 at 5 and d1
            // at 6.
            int index = _datas.indexOf(org);
            for (Object subitem : holder.subItems) {
                index++;
                _datas.add(index, subitem);
            }
            holder.isExpended = true;
        }
        // A full refresh is used because rows were inserted or removed mid-list; it also rebinds
        // every row, which keeps the positions captured by click listeners current.
        notifyDataSetChanged();
    }

    /**
     * 遍历群组成员，进行展开
     *
     * @param group
     */
    public void toogleOrg(final GroupEQ group) {
        // Same expand and collapse as for departments, but a group's children are only its member
        // contacts from MsgUtils.getContacListFromGroup, so collapsing needs no recursion.
        if (group == null) return;
        if (group.getLayoutHolder() == null)
            group.setLayoutHolder(new TreeLayoutHolder());
        TreeLayoutHolder holder = group.getLayoutHolder();

        if (holder.isExpended) {
            for (Object subitem : holder.subItems) {
                _datas.remove(subitem);
            }
            holder.isExpended = false;
        } else {
            if (holder.getItemsCount() == 0) {
                int treeLevel = holder.getTreeLevel() + 1;
                if (!isUseCache) DbManager.getInstance().getDaoSession().clear();

                List persons = MsgUtils.getContacListFromGroup(group, null);
                if (persons != null) {
                    for (int j = persons.size() - 1; j >= 0; j--) {
                        Contact contactData = (Contact) persons.get(j);
                        // Null members are kept and get no tree level.
                        if (filterIds != null && contactData != null && filterIds.contains(String.valueOf(contactData.getUid()))) {
                            persons.remove(j);
                        } else if (contactData != null) {
                            contactData.setTreeLevel(treeLevel);
                        }
                    }
                }
                holder.AddChildren(persons);
            }
            int index = _datas.indexOf(group);
            for (Object subitem : holder.subItems) {
                index++;
                _datas.add(index, subitem);
            }
            holder.isExpended = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three person-like types share one layout; mask rows inflate their own layout and are
        // never bound.
        if (viewType == ITEM_TYPE_ORG) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_org_item, parent, false);
            return new OrgViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_PERSON) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            return new PersonViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_PERSON_PHONE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            return new PersonViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_GROUP) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_person_item, parent, false);
            return new PersonViewHolder(itemView);
        } else if (viewType == ITEM_MASK) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_mask, parent, false);
            return new MaskViewHolder(itemView);
        } else if (viewType == ITEM_TYPE_MAIL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_mail_item, parent, false);
            return new MailViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = this._datas.get(position);
        // Checks run in this order: ContactOrg, then Contact (the mail layout under MAIL_PRIOR,
        // otherwise phone), then GroupEQ, then the mask sentinel. Anything else is treated as a
        // department and later cast to Organization.
        return obj instanceof ContactOrg ? ITEM_TYPE_PERSON : (obj instanceof Contact ? (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR ? ITEM_TYPE_MAIL : ITEM_TYPE_PERSON_PHONE) : (obj instanceof GroupEQ ? ITEM_TYPE_GROUP : (obj == _maskObj ? ITEM_MASK : ITEM_TYPE_ORG)));
    }

    public Object getItem(int position) {
        // Returns null outside 0..size-1 instead of throwing.
        return position >= 0 && position < _datas.size() ? _datas.get(position) : null;
    }

    /**
     * 计算偏移量
     *
     * @param treeLevel
     * @return
     */
    private int caculateOffset(int treeLevel) {
        // Indent of 20dp per tree level converted to pixels: level 0 gives 0, and level 3 gives
        // 60dp.
        return CommonUtil.dip2px(RCSApp.getInstance(), 20) * treeLevel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The mask row has no checkbox or text, so nothing is bound.
        if (holder instanceof MaskViewHolder) return;
        final Object data = getItem(position);
        CheckBox checkbox = null;
        if (holder instanceof OrgViewHolder) {
            final Organization temp = (Organization) data;
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.orgNameTv.setText(temp.getName());
            // The listener captures this bind's position and looks the item up again at click
            // time.
            orgViewHolder.orgWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(orgViewHolder.orgWholeRl, position, getItem(position));
                    }
                }
            });
            checkbox = orgViewHolder.checkBox;
            checkbox.setTag(data);
            int treePosition = 0;
            if (temp.getLayoutHolder() != null) {
                TreeLayoutHolder layout = temp.getLayoutHolder();
                // The arrow is turned 90 degrees and nudged 2dp down when expanded, and lies flat
                // when collapsed.
                orgViewHolder.arrow.setRotation(layout.isExpended ? 90 : 0);
                orgViewHolder.arrow.setTranslationY(layout.isExpended ? CommonUtil.dip2px(RCSApp.getInstance(), 2) : 0);
                // Rows without a holder keep a zero indent.
                treePosition = caculateOffset(layout.getTreeLevel());
            } else {
                orgViewHolder.arrow.setRotation(0);
            }
            ((RelativeLayout.LayoutParams) orgViewHolder.arrow.getLayoutParams()).leftMargin = treePosition;
            orgViewHolder.orgNameTv.setMaxWidth(Integer.MAX_VALUE);
            orgViewHolder.orgNameTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            orgViewHolder.arrow.setVisibility(View.VISIBLE);
        } else if (holder instanceof PersonViewHolder) {
            final PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            // Person rows hide the arrow by default; only group rows show it again below.
            personViewHolder.arrow.setVisibility(View.GONE);
            checkbox = personViewHolder.checkBox;
            personViewHolder.personWholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(personViewHolder.personWholeRl, position, getItem(position));
                    }
                }
            });
            personViewHolder.personImage.setVisibility(View.VISIBLE);
            // Cleared first so a recycled row never keeps another contact's second line.
            personViewHolder.personPhoneTv.setText("");
            if (data instanceof GroupEQ) {
                GroupEQ group = (GroupEQ) data;
                if (group != null) {
                    personViewHolder.checkBox.setTag(group);
                    personViewHolder.personNameTv.setText(group.getSubject());
                    HeadImgCreate.getAvatarMultiBitmap(RCSApp.getInstance(), personViewHolder.personImage, group);
                }
                if (group.getLayoutHolder() != null) {
                    TreeLayoutHolder layout = group.getLayoutHolder();
                    personViewHolder.arrow.setRotation(layout.isExpended ? 90 : 0);
                    personViewHolder.arrow.setTranslationY(layout.isExpended ? CommonUtil.dip2px(RCSApp.getInstance(), 2) : 0);
                } else {
                    personViewHolder.arrow.setRotation(0);
                }
                personViewHolder.arrow.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = 0;
                // Group rows sit flush, with no image margin and 15dp of left padding.
                personViewHolder.itemView.setPadding(CommonUtil.dip2px(RCSApp.getInstance(), 15), personViewHolder.itemView.getPaddingTop(),
                        personViewHolder.itemView.getPaddingRight(), personViewHolder.itemView.getPaddingBottom());
            } else {
                Contact contact;
                if (data instanceof ContactOrg) {
                    // For ContactOrg rows, the inner Contact supplies the name, the avatar and the
                    // checkbox tag.
                    contact = ((ContactOrg) data).getContact();
                } else {
                    contact = (Contact) data;
                }
                personViewHolder.checkBox.setTag(contact);
                if (contact != null) {
                    personViewHolder.personNameTv.setText(contact.getName());
                    if (!isShowTel) {
                        personViewHolder.personPhoneTv.setText("");
                    } else if (data instanceof ContactOrg) {
                        ContactOrg con = (ContactOrg) data;
                        // Department entries show getFrom(), falling back to getDuty() when it is
                        // null.
                        personViewHolder.personPhoneTv.setText(con.getFrom() != null ? con.getFrom() : con.getDuty());
                    } else {
                        // Plain contacts show their phone only when ContactMgr allows it,
                        // otherwise a masked placeholder.
                        personViewHolder.personPhoneTv.setText((ContactMgr.getInstance().resultOfVisbility(contact) ? contact.getPhone()
                                : "***********"));
                    }
                    HeadImgCreate.getAvatarBitmap(RCSApp.getInstance(), personViewHolder.personImage, contact);
                }
                if (data instanceof ContactOrg) {
                    ContactOrg con = (ContactOrg) data;
                    // ContactOrg rows are indented by their level only when the bind included
                    // departments; plain contacts are always indented by their level.
                    if (isNeedOffset) {
                        ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = caculateOffset(con.getTreeLevel());
                    } else {
                        ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = 0;
                    }
                } else {
                    ((LinearLayout.LayoutParams) personViewHolder.personImage.getLayoutParams()).leftMargin = caculateOffset(((Contact) data).getTreeLevel());
                }
                // Left padding is 32dp when departments are present and 15dp otherwise.
                personViewHolder.itemView.setPadding(CommonUtil.dip2px(RCSApp.getInstance(), isNeedOffset ? 32 : 15), personViewHolder.itemView.getPaddingTop(),
                        personViewHolder.itemView.getPaddingRight(), personViewHolder.itemView.getPaddingBottom());
            }
            /**
             * 手动指定
             */
            personViewHolder.personNameTv.getLayoutParams().width = TextUtils.isEmpty(personViewHolder.personPhoneTv.getText().toString()) ?
                    ViewGroup.LayoutParams.WRAP_CONTENT : CommonUtil.dip2px(RCSApp.getInstance(), 68);
        } else if (holder instanceof MailViewHolder) {
            final MailViewHolder mailViewHolder = (MailViewHolder) holder;
            checkbox = mailViewHolder.checkBox;
            mailViewHolder.wholeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(mailViewHolder.wholeRl, position, getItem(position));
                    }
                }
            });
            mailViewHolder.personImage.setVisibility(View.VISIBLE);
            mailViewHolder.personMailTv.setText("");
            // Under MAIL_PRIOR, plain Contact rows are bound here.
            Contact contact = (Contact) data;
            mailViewHolder.checkBox.setTag(contact);
            if (contact != null) {
                mailViewHolder.personNameTv.setText(contact.getName());
                mailViewHolder.personMailTv.setText(contact.getMail());
            }
        }

        // Under MAIL_PRIOR, the second line of person rows is overwritten after the phone logic
        // above: groups get an empty line, and ContactOrg rows show their contact's address, or an
        // empty line when it has none.
        if (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR) {
            if (holder instanceof PersonViewHolder) {
                if (data instanceof Contact) {
                    ((PersonViewHolder) holder).personPhoneTv.setText("" + ((Contact) data).getMail());
                }
                if (data instanceof GroupEQ) {
                    ((PersonViewHolder) holder).personPhoneTv.setText("");
                }
                if (data instanceof ContactOrg) {
                    Contact temp = ((ContactOrg) data).getContact();
                    if (temp != null) {
                        if (TextUtils.isEmpty(temp.getMail())) {
                            ((PersonViewHolder) holder).personPhoneTv.setText("");
                        } else {
                            ((PersonViewHolder) holder).personPhoneTv.setText("" + temp.getMail());
                        }
                    }
                }
            }
        }
        // Disabled boxes still mirror callback.isChecked, so entries the callback refuses show
        // their state but cannot be changed. For ContactOrg rows, isChecked receives the
        // ContactOrg, while clicks pass the checkbox tag, which is the inner Contact.
        if (isShowCheckbox) {
            checkbox.setOnClickListener(checkBoxOnClickListener);
            if (!callback.isCheckBoxEnable(data)) {
                checkbox.setEnabled(false);
                checkbox.setClickable(false);
                checkbox.setChecked(callback.isChecked(data));
            } else {
                checkbox.setEnabled(true);
                checkbox.setClickable(true);
                if (callback.isChecked(data)) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
            }
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return _datas.size();
    }

    /**
     * Holder for department rows: the name, the clickable whole row, the checkbox and the expand
     * arrow.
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
     * Shared by person, phone and group rows; the arrow view is shown only for groups.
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
     * Mail rows have no arrow; binding sets only the name and the address.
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
     * Holds the placeholder layout for row 0, which is never bound.
     */
    public static class MaskViewHolder extends RecyclerView.ViewHolder {
        public MaskViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by the checkboxes of all rows. A CheckBox toggles before its click listener runs, so
     * isChecked gives the new state. A selection refused with MAX_NUM is unticked again, and
     * refreshView runs after every handled click. Clicks on a box with no tag, or when there is no
     * callback, are ignored.
     */
    private View.OnClickListener checkBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj != null && callback != null) {
                CheckBox box = (CheckBox) v;
                if (box.isChecked()) {
                    SelectResultType result = callback.onSelected(obj);
                    if (result == SelectResultType.MAX_NUM) {
                        box.setChecked(false);
                    }
                } else {
                    callback.onUndoSelected(obj);
                }
                callback.refreshView();
            }
        }
    };

    /**
     * Optional; when null, row clicks do nothing, while checkbox clicks still reach the callback.
     */
    private OnOrgItemClickListener mListener;

    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        mListener = onOrgItemClickListener;
    }

    public interface OnOrgItemClickListener {
        /**
         * obj is the row item looked up at click time, or null when the position is out of range.
         */
        void onItemClick(View view, int position, Object obj);
    }
}
