/*
 * Lets the user pick contacts, groups and organizations, either by browsing tabbed tree lists or
 * by searching, and hands the picks to the callback registered in Selector. The intent extras set
 * the mode (key_request_from), the per-mode limit and any ids chosen earlier. The anonymous
 * SelectCallBack holds the selection rules and is shared with OrgTreeFragment and the search
 * OrgTreeAdapter. Its methods change resultMap, resultGroups and resultOrg, then refresh both
 * lists and the confirm button count. onCreate must read the intent before initData and initTabs,
 * because both depend on mRequestFrom and the lists the intent fills.
 */
package com.evrerel.ercs.base.selector.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.base.selector.R;
import com.evrerel.ercs.base.selector.RcsCountDownTimer;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：选择联系人Activity
 */
public class SelectContactActivity extends BaseEventActivity implements View.OnClickListener, OrgTreeFragment.ISelectorHolder {

    /**
     * Tag passed to MyLogger for every log line of this screen.
     */
    private static final String TAG = "SelectContactActivity";
    // REQUEST_FROM:
    static final int REQ_FROM_MESSAGE_1V1 = 100;
    /**
     * These request codes come in through the key_request_from extra. They decide tab visibility,
     * the limit applied in checkMaxSelectedCount and whether groups are expanded into members.
     * MESSAGE_MULTI is 99 and FIXED_MEMBER is 188, outside the 100 to 111 run.
     */
    static final int REQ_FROM_MESSAGE_GROUP = 101;
    static final int REQ_FROM_MESSAGE_REPLY = 102;
    /**
     * Group call mode expands each chosen group into member contacts and caps the total at
     * MAX_CONFERENCE_NUM - 1, that is 69.
     */
    static final int REQ_FROM_MESSAGE_GROUP_CALL = 103;
    static final int REQ_FROM_MESSAGE_MULTI = 99;
    /**
     * Task flow mode also expands groups, caps at MAX_TASKFLOW_NUM, and shows the remove-member
     * button when a positive task_id extra is given.
     */
    static final int REQ_FROM_TASKFLOW = 104;
    static final int REQ_FROM_CONFERENCE = 105;
    /**
     * Group-message mode keeps groups whole but counts their members through getTotalCount, and it
     * is the only mode that shows the confirm fragment before finishing.
     */
    static final int REQ_FROM_MUTI_MSG = 106;
    static final int REQ_FROM_ADD_MAIL_RECEIVER = 107;
    static final int REQ_FROM_ADD_MAIL_CC = 108;
    static final int REQ_FROM_ADD_FAVORITE = 109;
    static final int REQ_FROM_APPROVE = 110;
    /**
     * Create-corp mode opens on the Phone tab, keys picked contacts by phone and allows confirming
     * with nothing selected.
     */
    static final int REQ_FROM_CREATE_CORP = 111;
    /**
     * Shares the group call cap of 69 in checkMaxSelectedCount.
     */
    static final int REQ_FROM_FIXED_MEMBER = 188;


    public static final int SINLE_NUM = 1;
    /**
     * Approve mode accepts at most one pick in total, including any pre-selected ids and groups.
     */
    public static final int MAX_APPROVE = 1;
    public static final int MAX_TASKFLOW_NUM = 20;
    /**
     * Message group and 1v1/multi modes reject totals above 199. Group-message mode and the
     * fallback reject totals above 200.
     */
    public static final int MAX_GROUP_MEMBER = 200;
    public static final int MAX_MAIL_SEND_MEMBER = 300;
    /**
     * Conference mode rejects totals above 70.
     */
    public static final int MAX_CONFERENCE_NUM = 70;

    // ---------LAYOUT----------------
    private LinearLayout mainLayout;
    /**
     * Full-screen overlay over the lists during search; touching it cancels the search.
     */
    private View overLayout;
    private RelativeLayout searchLayout;// 搜索布局
    private EditText mcontact_list_select_search_input;// 搜索框
    private ImageButton mcontact_list_select_clear;// 清除搜索内容
    private RecyclerView searchListView;// 搜索结果列表
    // select contacts
    private TextView mRemoveMemberTv;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;

    // DATA
    private int maxNum = 0;
    /**
     * Stays -1 when the extra is missing; initIntentData then returns at once and reads no other
     * extra.
     */
    private int mRequestFrom = -1;
    /**
     * 可以编辑选择结果
     */
    private boolean canEditSelect = false;
    /**
     * 搜索条件
     */
    private String mSearchKey;
    /**
     * 搜索结果显示列表Adapter
     */
    private OrgTreeAdapter searchAdapter;
    /**
     * 搜索框输入延时
     */
    private RcsCountDownTimer rcsCountDownTimer = null;
    /**
     * 搜索框最后一个输入字符
     */
    private boolean isLastEditChar = false;
    /**
     * Picked contacts keyed by uid string, or by phone when the contact has no uid or the mode is
     * create-corp. Its size is the contact part of every count.
     */
    private HashMap<String, Contact> resultMap = new HashMap<String, Contact>();
    /**
     * Picked groups keyed by group id, which is the same key parseID returns for a GroupEQ.
     */
    private HashMap<String, GroupEQ> resultGroups = new HashMap<String, GroupEQ>();
    /**
     * Organizations shown as checked, keyed by org id string. An org is added when it was picked
     * directly or when checkChecked finds every descendant org and every enabled member selected.
     * Created in initData.
     */
    private HashMap<String, Organization> resultOrg;
    /**
     * hideLastIconShadow indexes uidList with this map's size, so both must grow in step: the i-th
     * uid must have its ImageView here.
     */
    private HashMap<String, ImageView> imageViewMap;
    private ArrayList<String> uidList;
    /**
     * Ids chosen before this screen opened (when neither ISDEFAULTSELECT nor can_edit is set).
     * Their checkboxes are disabled and they count toward the limit in non group-message modes.
     * initData puts an empty list here when the intent gave none.
     */
    private ArrayList<String> mSelectedPhoneList;
    /**
     * MAIL_PRIOR disables groups, allows only contacts that have a shown, non-empty mail, and
     * narrows org expansion to the uids from getHasMailData(400).
     */
    private ISelector.PriorShow priorShow = ISelector.PriorShow.NORMAL;
    /**
     * Set only in can_edit mode. Group-message mode skips these ids when expanding a group.
     */
    private ArrayList<String> onSelectPhoneList;
    /**
     * Groups chosen earlier. Their checkboxes are disabled and each adds one to the count outside
     * group-message mode. With ISDEFAULTSELECT they are moved into resultGroups and this list is
     * emptied.
     */
    private ArrayList<GroupEQ> mSelectedGroupList;

    /**
     * Hidden while the confirm fragment is on screen and shown again when onBack removes it.
     */
    private View normalContainer = null;
    private View btBack = null;

    private HorizontalScrollView scroll = null;
    private View btRecent = null;
    private View btCompany = null;
    private View btDept = null;
    private View btPhone = null;
    private View btGroup = null;
    /**
     * Tabs that ended up visible, in the order company, department, recent, phone, group.
     * selectTab and changeContactListType use indexes into this list.
     */
    private List<View> visibleTabs = new ArrayList<View>();

    /**
     * Created once by addFragment; later tab switches reuse it through changeType instead of
     * adding a new fragment.
     */
    private OrgTreeFragment orgTreeFragment = null;
    /**
     * Confirmation list shown by onActionConfirm in group-message mode; its presence makes the
     * next confirm go through.
     */
    private OrgTreeFragment confireFragment = null;

    /**
     * Tab underline. selectTab scales and moves it on the assumption that its unscaled width is
     * 100 px.
     */
    private View mask;
    /**
     * When set with at least five entries, entries 0 to 4 switch the company, department, recent,
     * phone and group tabs; 0 hides a tab and any other value shows it.
     */
    private int[] tabValue;
    /**
     * Width given to the tab button container in initTabs, also the base for tab widths in
     * selectTab.
     */
    private int mWidth = 0;

    /**
     * Single home for the selection rules. The fragments and the search adapter call into it, and
     * each change ends with notifyAdapterChange and onRefreshView so both lists and the button
     * stay in step.
     */
    private SelectCallBack mSelectCallBack = new SelectCallBack() {
        // Walks the org tree one level at a time with getSubOrgs until a level comes back empty or
        // null. It returns {orgs including the root, their contacts}. For example, root A with
        // children B and C, and D under B, gives the levels {A}, {B,C}, {D}, {} and so the orgs
        // [A,B,C,D]. The contacts of all four are then fetched in one query.
        public List[] calculateOrgsTree(Organization org, boolean isFilter, final boolean isLimit) {
            List<Organization> orgs = new ArrayList<>();
            orgs.add(org);
            List<Organization> subs = new ArrayList<>();
            subs.add(org);
            while (subs != null && subs.size() > 0) {
                subs = getSubOrgs(subs);

                if (subs != null && subs.size() > 0) {
                    orgs.addAll(subs);
                }
            }
            List<Long> keys = new ArrayList<>();
            for (Organization key : orgs) {
                keys.add(key.getOrg_id());
            }
            List<Long> keyScope = null;
            // In mail mode the contact query is limited to uids of contacts that have mail, taken
            // from at most 400 rows.
            if (priorShow == ISelector.PriorShow.MAIL_PRIOR) {
                List<Contact> contacts = ContactDaoHelper.getInstance().getHasMailData(400);
                if (contacts != null) {
                    keyScope = new ArrayList<>();
                    for (Contact con : contacts) {
                        keyScope.add(con.getUid());
                    }
                }
            }

            // With isLimit the query is capped at 1000 rows; otherwise -1 is passed.
            List<Contact> results = ContactOrgDaoHelper.getInstance().getDatasByOrgIds(keys, isLimit ? 1000 : -1, keyScope);

            // The array holds the same list object, so the filtering below still shows up in
            // tuple[1].
            List[] tuple = {orgs, results};

            if (isFilter && results != null) {
                // Iterates backwards so that removing an entry does not shift the indexes still to
                // be visited.
                for (int index = results.size() - 1; index >= 0; index--) {
                    if (!onCheckBoxEnable(results.get(index))) {
                        results.remove(index);
                    }
                }
            }

            return tuple;
        }

        @Override
        public List<Contact> onCalculateOrgsTree(GroupEQ group, boolean isFilter) {
            // Group members are a semicolon-separated list of uid strings, each parsed with
            // Long.parseLong. Only the isFilter path collects ids, so a false isFilter gives null.
            // Example: members "5;7;9" in task flow mode with "7" pre-selected give ids [9,5].
            String[] members = group.getMembers().split(";");
            List<Long> ids = new ArrayList<>();
            if (isFilter && members != null) {
                for (int index = members.length - 1; index >= 0; index--) {
                    // Group-message mode drops members found in onSelectPhoneList, or, when that
                    // list is null or empty, only the current user's uid.
                    if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                        if (onSelectPhoneList != null && !onSelectPhoneList.isEmpty()) {
                            if (!onSelectPhoneList.contains(members[index])) {
                                ids.add(Long.parseLong(members[index]));
                            }
                        } else if (!members[index].equals(Initor.getUid() + "")) {
                            ids.add(Long.parseLong(members[index]));
                        }
                    } else if (REQ_FROM_TASKFLOW == mRequestFrom || REQ_FROM_MESSAGE_GROUP_CALL == mRequestFrom) {
                        if (!mSelectedPhoneList.contains(members[index])) {
                            ids.add(Long.parseLong(members[index]));
                        }
                    } else {
                        ids.add(Long.parseLong(members[index]));
                    }
                }
            }
            // Returns null instead of an empty list when no ids remain, and every caller checks
            // for null.
            return ids != null && ids.size() > 0 ? ContactDaoHelper.getInstance().getDataByIds(ids) : null;
        }

        // Fetches the direct children of all the given orgs in one query, so each loop round in
        // calculateOrgsTree costs one lookup per level.
        private List<Organization> getSubOrgs(List<Organization> orgs) {
            List<Long> ids = new ArrayList<>();
            for (Organization org : orgs) {
                ids.add(org.getOrg_id());
            }
            return OrgDaoHelper.getInstance().getSubOrgsByIds(ids);
        }

        @Override
        public SelectResultType onSelected(Object obj) {
            String uid = parseID(obj);
            int willAddCount = 1;
            List[] subsResult = null;
            List<Contact> groupChildren = null;
            if (obj instanceof Organization) {
                subsResult = calculateOrgsTree((Organization) obj, true, true);
                willAddCount = subsResult[1].size();
            } else if ((mRequestFrom == REQ_FROM_TASKFLOW
                    || mRequestFrom == REQ_FROM_MUTI_MSG
                    || mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL) && obj instanceof GroupEQ) {
                groupChildren = onCalculateOrgsTree((GroupEQ) obj, true);
                if (groupChildren == null) {
                    willAddCount = 0;
                } else {
                    willAddCount = groupChildren.size();
                }
            }
            // Only resultMap is checked here; for a group or org the check uses its group or org
            // id as the key.
            if (resultMap.containsKey(uid)) {
                return SelectResultType.CONTAIN;
            }

            int targetCount;
            // Group-message mode counts each picked group as its members and leaves out the
            // pre-selected lists.
            if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                targetCount = getTotalCount() + willAddCount;
            } else {
                // Every other mode counts each group as one. Example: message group mode with 190
                // contacts, 5 pre-selected ids and 5 new gives 200, which exceeds 199 and so
                // returns MAX_NUM.
                targetCount = resultMap.size() + mSelectedPhoneList.size() + mSelectedGroupList.size() + willAddCount;
            }

            if (checkMaxSelectedCount(targetCount) == SelectResultType.MAX_NUM) {
                return SelectResultType.MAX_NUM;
            }

            // parseID gives null for a group without id or a contact whose uid and phone are both
            // null.
            if (null == uid) {
                return SelectResultType.Exception;
            } else if (obj instanceof GroupEQ) {
                // In 1v1 mode, tapping a group closes the screen at once and reports SUCCESS
                // without storing the group.
                if (REQ_FROM_MESSAGE_1V1 == mRequestFrom) {
                    finish();
                    return SelectResultType.SUCCESS;
                }
                resultGroups.put(uid, (GroupEQ) obj);

                // In these two modes the member contacts are also stored individually. In
                // group-message mode only the group is stored and its members are counted later.
                if ((REQ_FROM_TASKFLOW == mRequestFrom || REQ_FROM_MESSAGE_GROUP_CALL == mRequestFrom) && groupChildren != null) {
                    for (Contact con : groupChildren) {
                        resultMap.put(con.getUid() + "", con);
                    }
                }
            } else if (obj instanceof Organization) {
                if (subsResult == null) {
                    return SelectResultType.Exception;
                }
                // Stores every filtered contact and every org in the subtree, then checkChecked on
                // the picked org can mark its ancestors as complete.
                for (Object con : subsResult[1]) {
                    resultMap.put(parseID(con), (Contact) con);
                }
                for (Object org : subsResult[0]) {
                    resultOrg.put(parseID(org), (Organization) org);
                }

                checkChecked((Organization) obj);
            } else {
                if (obj instanceof ContactOrg) {
                    ContactOrg org = (ContactOrg) obj;
                    resultMap.put(uid, org.getContact());
                    checkCheckedByUid(uid);
                } else if (mRequestFrom == REQ_FROM_CREATE_CORP) {
                    Contact simContact = (Contact) obj;
                    resultMap.put(simContact.getPhone(), simContact);
                    checkCheckedByPhone(simContact);
                } else {
                    resultMap.put(uid, (Contact) obj);
                    checkCheckedByUid(uid);
                }
            }
            // Lists first, then the button count, so both show the new selection.
            notifyAdapterChange();
            onRefreshView();
            return SelectResultType.SUCCESS;
        }

        // Returns MAX_NUM and shows a toast when targetCount passes the limit, else SUCCESS. A
        // positive maxNum replaces every mode limit. Otherwise the first matching mode rule
        // applies, with 200 as the fallback. Example: group call with target 70 fails because 70
        // is more than 69, yet its toast formats 70.
        private SelectResultType checkMaxSelectedCount(int targetCount) {
            SelectResultType res;
            if (maxNum > 0) {
                if (targetCount > maxNum) {
                    Toast.makeText(SelectContactActivity.this, String.format("选择上限人数为%1$d人", maxNum), Toast.LENGTH_SHORT).show();
                    res = SelectResultType.MAX_NUM;
                } else {
                    res = SelectResultType.SUCCESS;
                }
            } else if (mRequestFrom == REQ_FROM_CONFERENCE && targetCount > MAX_CONFERENCE_NUM) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.conference_exceed_max_num), MAX_CONFERENCE_NUM), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if ((mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL || mRequestFrom == REQ_FROM_FIXED_MEMBER) && targetCount > MAX_CONFERENCE_NUM - 1) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.conference_exceed_max_num), MAX_CONFERENCE_NUM), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_TASKFLOW && targetCount > MAX_TASKFLOW_NUM) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.task_exceed_max_num), MAX_TASKFLOW_NUM), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_MESSAGE_GROUP && targetCount > MAX_GROUP_MEMBER - 1) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.group_select_max_num), MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if ((mRequestFrom == REQ_FROM_MESSAGE_1V1 || mRequestFrom == REQ_FROM_MESSAGE_MULTI)
                    && targetCount > MAX_GROUP_MEMBER - 1) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.group_select_max_num), MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_APPROVE && targetCount > MAX_APPROVE) {
                Toast.makeText(SelectContactActivity.this, String.format(getString(R.string.approve_exceed_max_num), MAX_APPROVE), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_MUTI_MSG && targetCount > MAX_GROUP_MEMBER) {
                Toast.makeText(SelectContactActivity.this, String.format("群发上限人数为%1$d人", MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else if (targetCount > MAX_GROUP_MEMBER) {
                Toast.makeText(SelectContactActivity.this, String.format("选择上限人数为%1$d人", MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                res = SelectResultType.MAX_NUM;
            } else {
                res = SelectResultType.SUCCESS;
            }
            return res;
        }

        private void checkCheckedByUid(String uid) {

            // Finds the departments the contact belongs to and re-runs checkChecked on each, so a
            // department whose last enabled member was just picked becomes checked.
            List<Long> cons = ContactOrgDaoHelper.getInstance().getDeptIdsByUid(Long.parseLong(uid));
            if (cons == null || cons.size() == 0) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            for (Long id : cons) {
                ids.add(id);
            }
            if (ids.size() == 0) {
                return;
            }
            List<Organization> orgs = OrgDaoHelper.getInstance().getOrgsByIds(ids);
            if (orgs != null) {
                for (Organization org : orgs) {
                    checkChecked(org);
                }
            }

        }

        // Phone-keyed contacts belong to no department, so no org is re-checked for them.
        private void checkCheckedByPhone(Contact contact) {
        }

        // Marks an org checked only when all its descendant orgs are already in resultOrg and
        // every enabled direct member is in resultMap. It then repeats the test on the parent when
        // getDataById finds one. The shown callers discard the return value.
        private boolean checkChecked(Organization organization) {
            if (organization == null) {
                return true;
            }
            List<Organization> orgList = OrgDaoHelper.getInstance().getDescdentsByOrgid(organization.getOrg_id());
            if (orgList != null) {
                for (Organization org : orgList) {
                    // One unchecked descendant is enough to leave this org and its ancestors
                    // unchanged.
                    if (!resultOrg.containsKey(org.getOrg_id() + "")) {
                        return false;
                    }
                }
            }
            List<Contact> personList = ContactOrgDaoHelper.getInstance().getDataByOrgId(organization.getOrg_id());
            if (personList != null) {
                for (Contact contact : personList) {
                    if (!resultMap.containsKey("" + contact.getUid())) {
                        // Members whose checkbox is disabled, such as pre-selected ids or the
                        // user, do not block the org from being checked.
                        if (onCheckBoxEnable(contact)) {
                            return false;
                        }
                    }
                }
            }
            resultOrg.put(organization.getOrg_id() + "", organization);
            if (!"0".equals(organization.getParent_id())) {
                Organization parent = OrgDaoHelper.getInstance().getDataById(organization.getParent_id());
                if (parent != null) {
                    return checkChecked(parent);
                }
            }
            return false;
        }

        @Override
        public SelectResultType onUndoSelected(Object obj) {
            SelectResultType res;
            String uid = parseID(obj);
            if (obj instanceof Organization) {
                // isLimit is false here, so every member is removed, even beyond the 1000 rows a
                // pick would add.
                List[] subsResult = calculateOrgsTree((Organization) obj, true, false);
                if (subsResult == null) {
                    res = SelectResultType.Exception;
                } else {
                    for (Object con : subsResult[1]) {
                        String key = parseID(con);
                        if (resultMap.containsKey(key)) {
                            resultMap.remove(key);
                        }
                    }
                    for (Object org : subsResult[0]) {
                        String key = parseID(org);
                        if (resultOrg.containsKey(key)) {
                            resultOrg.remove(key);
                        }
                    }
                    checkUnCheck(((Organization) obj).getParent_id());
                    notifyAdapterChange();
                    onRefreshView();
                    res = SelectResultType.SUCCESS;
                }
            } else if (obj instanceof GroupEQ) {
                if (mRequestFrom == REQ_FROM_TASKFLOW || mRequestFrom == REQ_FROM_MUTI_MSG || mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL) {
                    // Each member goes back through onUndoSelected, so each one also unchecks its
                    // departments and refreshes the views.
                    List<Contact> children = onCalculateOrgsTree((GroupEQ) obj, true);
                    if (children != null) {
                        for (Contact data : children) {
                            onUndoSelected(data);
                        }
                    }
                }
                if (resultGroups.containsKey(uid)) {
                    resultGroups.remove(uid);
                    notifyAdapterChange();
                    onRefreshView();
                    res = SelectResultType.SUCCESS;
                } else {
                    res = SelectResultType.NOT_CONTAIN;
                }
            } else if (resultMap.containsKey(uid)) {
                resultMap.remove(uid);
                // Contacts without a uid are keyed by phone, so the department lookup, which
                // parses the key as a long, is skipped for them.
                List<Long> datas = (obj instanceof Contact && ((Contact) obj).getUid() == null) ? null
                        : ContactOrgDaoHelper.getInstance().getDeptIdsByUid(Long.parseLong(uid));
                if (datas != null) {
                    for (Long id : datas) {
                        checkUnCheck(id);
                    }
                }
                notifyAdapterChange();
                onRefreshView();
                res = SelectResultType.SUCCESS;
            } else {
                res = SelectResultType.NOT_CONTAIN;
            }
            return res;
        }


        // Removes the given org from resultOrg and keeps following parent ids while each one is
        // still checked and the id is not negative. Example: with A, B and D checked along D to B
        // to A, unchecking a member of D removes D, then B, then A, and stops at A's parent if it
        // is not in resultOrg.
        private void checkUnCheck(Long parentId) {
            while (parentId >= 0 && resultOrg.containsKey(parentId + "")) {
                Organization group = resultOrg.remove(parentId + "");
                // A key may be present with a null value, so the org is reloaded to find its
                // parent.
                if (group == null) {
                    group = OrgDaoHelper.getInstance().getDataById(parentId);
                }
                if (group != null) {
                    parentId = group.getParent_id();
                }
            }
        }

        @Override
        public void onRefreshView() {
            int size = resultMap.size() + (mRequestFrom == REQ_FROM_TASKFLOW || mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL ? 0 : resultGroups.size());
            if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                size = getTotalCount();
            }
            if (size > 0 || mRequestFrom == REQ_FROM_CREATE_CORP) {
                tv_title_bar_next.setText("确定(" + size + ")");
                tv_title_bar_next.setEnabled(true);
                tv_title_bar_next.setAlpha(1f);
            } else {
                tv_title_bar_next.setText("确定");
                tv_title_bar_next.setEnabled(false);
                tv_title_bar_next.setAlpha(0.4f);
            }
        }

        @Override
        public boolean onCheckBoxEnable(Object obj) {

            boolean flag;
            if (obj instanceof GroupEQ) {
                if (priorShow == ISelector.PriorShow.MAIL_PRIOR) {
                    flag = false;
                } else {
                    GroupEQ groupEQ = (GroupEQ) obj;
                    flag = true;
                    for (GroupEQ group : mSelectedGroupList) {
                        if (groupEQ.getGroup_id().equals(group.getGroup_id())) {
                            flag = false;
                            break;
                        }
                    }
                }
            } else if (obj instanceof Organization) {
                flag = true;
            } else {
                if (priorShow == ISelector.PriorShow.MAIL_PRIOR) {
                    if (obj instanceof Contact) {
                        if (!Initor.getContactEmailShow((Contact) obj)) {
                            return false;
                        }
                        if (TextUtils.isEmpty(((Contact) obj).getMail())) {
                            return false;
                        }
                    } else if (obj instanceof ContactOrg) {
                        if (!Initor.getContactEmailShow(((ContactOrg) obj).getContact())) {
                            return false;
                        }
                        if (TextUtils.isEmpty(((ContactOrg) obj).getContact().getMail())) {
                            return false;
                        }
                    }
                }
                String uid = parseID(obj);
                if (TextUtils.equals(uid, Initor.getUid() + "")) {
                    // isCanSelectSelf comes from the self_not_selected extra and defaults to
                    // false.
                    flag = isCanSelectSelf;
                } else {
                    flag = !mSelectedPhoneList.contains(uid);
                }
            }
            return flag;
        }

        @Override
        public void hideSearchLayout() {
            ThreadUtil.runInUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    overLayout.setVisibility(View.GONE);
                    mcontact_list_select_search_input.setText("");
                    mcontact_list_select_search_input.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mcontact_list_select_search_input.getWindowToken(), 0);
                }
            }, 500);
        }

        @Override
        public boolean onChecked(Object obj) {
            if (obj == null) {
                return false;
            } else if (obj instanceof Organization) {
                return resultOrg.containsKey(parseID(obj));
            } else if (obj instanceof GroupEQ) {
                return resultGroups.containsKey(parseID(obj));
            } else {
                return resultMap.containsKey(parseID(obj));
            }
        }

        @Override
        public boolean onShowCheckBox(OrgTreeFragment.TreeType treeType) {
            boolean flag;
            if (treeType == OrgTreeFragment.TreeType.Group && mRequestFrom == REQ_FROM_MESSAGE_1V1) {
                flag = false;
            } else {
                flag = true;
            }
            return flag;
        }

        // Gives the key under which each type is stored in the result maps. Any type not tested
        // here is cast to Contact, so callers must pass only GroupEQ, ContactOrg, Organization or
        // Contact.
        private String parseID(Object obj) {
            String key;
            if (obj == null) {
                key = null;
            } else if (obj instanceof GroupEQ) {
                key = ((GroupEQ) obj).getGroup_id();
            } else if (obj instanceof ContactOrg) {
                key = ((ContactOrg) obj).getUid() + "";
            } else if (obj instanceof Organization) {
                key = ((Organization) obj).getOrg_id() + "";
            } else {
                if (((Contact) obj).getUid() == null) {
                    key = ((Contact) obj).getPhone();
                } else {
                    key = ((Contact) obj).getUid() + "";
                }
            }
            return key;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initIntentData, which writes to the title and the confirm
        // button. initIntentData must run before initData, which fills only a missing
        // mSelectedPhoneList, and before initTabs and addFragment, which read mRequestFrom.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        MyLogger.getLogger(TAG).d("onCreate");
        initViews();
        setListener();
        initToolBar();
        initIntentData();
        initData();
        initTabs();
        // Create-corp mode starts on the phone contacts tab and every other mode on the company
        // tree.
        addFragment(mRequestFrom == REQ_FROM_CREATE_CORP ? OrgTreeFragment.TreeType.Phone : OrgTreeFragment.TreeType.Company);
    }

    public void initViews() {
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        mRemoveMemberTv = (TextView) findViewById(R.id.remove_member_tv);
        normalContainer = findViewById(R.id.normal_container);
        btBack = findViewById(R.id.btback);

        // init search layout
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_bar);
        // The search bar is always shown here, whatever the mode.
        searchLayout.setVisibility(View.VISIBLE);

        mcontact_list_select_search_input = (EditText) findViewById(R.id.contact_list_select_search_input);
        mcontact_list_select_clear = (ImageButton) findViewById(R.id.contact_list_select_clear);
        overLayout = findViewById(R.id.over_lay);
        mainLayout = (LinearLayout) findViewById(R.id.main_select_layout);
        searchListView = (RecyclerView) findViewById(R.id.search_tree_list);
        // The RecyclerView gets its layout manager now; queryFinished or afterTextChanged attaches
        // searchAdapter later.
        searchListView.setLayoutManager(new LinearLayoutManager(this));

        tv_title_bar_next.setVisibility(View.VISIBLE);

        mask = findViewById(R.id.mask);
        btRecent = findViewById(R.id.btrecent);
        btCompany = findViewById(R.id.btcompany);
        btDept = findViewById(R.id.btdept);
        btPhone = findViewById(R.id.btphone);
        btGroup = findViewById(R.id.btgroup);
        scroll = (HorizontalScrollView) findViewById(R.id.h_scroll);
    }

    private void setListener() {
        // Gaining focus with an empty box hides the clear button. Any other change hides the
        // overlay and shows the clear button.
        mcontact_list_select_search_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String key = mcontact_list_select_search_input.getText().toString().trim();
                if (hasFocus && TextUtils.isEmpty(key)) {
                    mcontact_list_select_clear.setVisibility(View.GONE);
                } else {
                    overLayout.setVisibility(View.GONE);
                    mcontact_list_select_clear.setVisibility(View.VISIBLE);
                    hideLastIconShadow();
                }
            }
        });

        mcontact_list_select_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records that the box held text, for the delete-key handling in onKeyUp.
                if (mcontact_list_select_search_input.getText().toString().trim().length() >= 1) {
                    isLastEditChar = true;
                }
                hideLastIconShadow();
                mSearchKey = s.toString();
                if (!TextUtils.isEmpty(mSearchKey)) {
                    overLayout.setVisibility(View.GONE);
                    findViewById(R.id.search_list_null).setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.VISIBLE);
                    mcontact_list_select_clear.setVisibility(View.VISIBLE);
                } else {
                    mcontact_list_select_clear.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                    findViewById(R.id.search_list_null).setVisibility(View.GONE);
                }
                // Old results are cleared right away so rows for the previous key are not shown
                // while the timer waits.
                if (searchAdapter != null && !searchAdapter.isShowListEmpty()) {
                    searchAdapter.clearShowList();
                    if (searchListView.getAdapter() == null) {
                        searchListView.setAdapter(searchAdapter);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
                if (rcsCountDownTimer == null) {
                    rcsCountDownTimer = new RcsCountDownTimer(200, new RcsCountDownTimer.TodoTask() {

                        @Override
                        public boolean doTask() {
                            doSearch();
                            return false;
                        }
                    });
                }
                rcsCountDownTimer.countDown();
            }
        });

        // Any touch on the overlay cancels the search and consumes the event, so the list behind
        // it gets no touches.
        overLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputMethod(mcontact_list_select_search_input);
                mcontact_list_select_search_input.clearFocus();
                mcontact_list_select_search_input.setText("");
                overLayout.setVisibility(View.GONE);
                return true;
            }
        });

        btRecent.setOnClickListener(this);
        btCompany.setOnClickListener(this);
        btDept.setOnClickListener(this);
        btPhone.setOnClickListener(this);
        btGroup.setOnClickListener(this);
        btBack.setOnClickListener(this);
        mcontact_list_select_clear.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
        tv_title_bar_next.setOnClickListener(this);
    }

    private void initToolBar() {
        tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
        // The button stays disabled and dimmed until onRefreshView sees a selection.
        tv_title_bar_next.setEnabled(false);
        tv_title_bar_next.setAlpha(0.4f);
        tv_title_bar_next.setText("确定");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // resultOrg and the icon maps are created here, so selection callbacks only work after
        // onCreate has run.
        resultOrg = new HashMap<String, Organization>();
        imageViewMap = new HashMap<String, ImageView>();
        uidList = new ArrayList<String>();
        if (mSelectedPhoneList == null) {
            mSelectedPhoneList = new ArrayList<String>();
        }
        // The search list shares mSelectCallBack with the fragments, so picks made in search show
        // as checked in the tree.
        searchAdapter = new OrgTreeAdapter(this, mSelectCallBack, true);
        isCanSelectSelf = getIntent().getBooleanExtra("self_not_selected", false);
    }

    private boolean isCanSelectSelf;

    private void initTabs() {
        // The order of this array sets the index each tab has in visibleTabs.
        View btArray[] = {btCompany, btDept, btRecent, btPhone, btGroup};
        if (tabValue != null && tabValue.length >= btArray.length) {
            btCompany.setVisibility(tabValue[0] == 0 ? View.GONE : View.VISIBLE);
            btDept.setVisibility(tabValue[1] == 0 ? View.GONE : View.VISIBLE);
            btRecent.setVisibility(tabValue[2] == 0 ? View.GONE : View.VISIBLE);
            btPhone.setVisibility(tabValue[3] == 0 ? View.GONE : View.VISIBLE);
            btGroup.setVisibility(tabValue[4] == 0 ? View.GONE : View.VISIBLE);
        } else {
            // Without tabValue, each mode hides tabs it does not use; for example create-corp
            // keeps only the phone tab, and the default case hides phone and group.
            switch (mRequestFrom) {
                case REQ_FROM_MESSAGE_1V1:
                    btGroup.setVisibility(View.GONE);
                    btPhone.setVisibility(View.GONE);
                    break;
                case REQ_FROM_MESSAGE_REPLY:
                case REQ_FROM_TASKFLOW:
                case REQ_FROM_CONFERENCE:
                case REQ_FROM_MUTI_MSG:
                case REQ_FROM_FIXED_MEMBER:
                case REQ_FROM_MESSAGE_GROUP_CALL:
                    btPhone.setVisibility(View.GONE);
                    break;
                case REQ_FROM_ADD_FAVORITE:
                    btPhone.setVisibility(View.GONE);
                    btGroup.setVisibility(View.GONE);
                    btRecent.setVisibility(View.GONE);
                    break;
                case REQ_FROM_CREATE_CORP:
                    btGroup.setVisibility(View.GONE);
                    btRecent.setVisibility(View.GONE);
                    btCompany.setVisibility(View.GONE);
                    btDept.setVisibility(View.GONE);
                    break;
                default:
                    btPhone.setVisibility(View.GONE);
                    btGroup.setVisibility(View.GONE);
                    break;
            }
        }
        visibleTabs.clear();
        for (View view : btArray) {
            if (view.getVisibility() == View.VISIBLE) {
                visibleTabs.add(view);
            }
        }

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.btn_container).getLayoutParams();
        // With all five tabs visible the container is 1.35 screens wide and scrolls. For example,
        // a 1080 px screen gives 1458; with fewer tabs it is exactly the screen width.
        layoutParams.width = mWidth = (int) (point.x * (visibleTabs.size() == 5 ? 1.35 : 1));
        ThreadUtil.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Highlights the first visible tab without animation once the 500 delay passes.
                selectTab(0, false);
            }
        }, 500);
    }

    /**
     * Splits mWidth minus a 15dp margin on each side evenly among the visible tabs, scales the 100
     * px mask to one tab's width and moves it under tab id. Example: mWidth 1080, 15dp as 45 px
     * and 3 tabs give avgWidth 330, scale 3.3 and translation 45+115+0=160 for id 0. The (avgWidth
     * - 100) / 2 term offsets the growth from centre scaling.
     */
    private void selectTab(int id, boolean isAnimation) {
        if (id >= visibleTabs.size() || visibleTabs.size() == 0) {
            return;
        }
        float avgWidth = (mWidth - ThemeUtil.dpToPx(this, 15) * 2) / visibleTabs.size();
        float xScale = avgWidth / 100;
        float xTranslator = ThemeUtil.dpToPx(this, 15) + (avgWidth - 100) / 2 + id * avgWidth;

        for (int index = 0; index < visibleTabs.size(); index++) {
            // Every visible tab must be a Button for this cast; the chosen tab takes cor10 and the
            // rest cor2.
            Button view = (Button) visibleTabs.get(index);
            view.setTextColor(getResources().getColor(index == id ? R.color.cor10 : R.color.cor2));
        }

        mask.setScaleX(xScale);
        mask.setTranslationX(xTranslator);

        // Scrolls toward the chosen tab but never past getMaxScrollAmount.
        scroll.smoothScrollTo((int) Math.min(scroll.getMaxScrollAmount(), id * avgWidth), scroll.getScrollY());
    }

    /**
     * Counts each picked group as its filtered member count, then adds the picked contacts. This
     * runs a member lookup per group each time the count is needed.
     */
    private int getTotalCount() {
        int size = 0;
        for (GroupEQ groupEQ : resultGroups.values()) {
            List<Contact> groupChildren = mSelectCallBack.onCalculateOrgsTree(groupEQ, true);
            if (groupChildren != null) {
                size += groupChildren.size();
            }
        }
        return size + resultMap.size();
    }

    /**
     * 刷新搜索结果及列表的选中状态
     */
    private void notifyAdapterChange() {
        // Refreshes the search list and whichever tree fragments are attached, so every visible
        // checkbox follows the result maps.
        searchAdapter.notifyDataSetChanged();
        if (orgTreeFragment != null && orgTreeFragment.isAdded()) {
            orgTreeFragment.refresh();
        }
        if (confireFragment != null && confireFragment.isAdded()) {
            confireFragment.refresh();
        }
    }

    /**
     * 关闭输入键盘
     *
     * @param v
     */
    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 刷新阴影
     */
    private void hideLastIconShadow() {
        // Uses the map size as the position in uidList. Nothing happens while the map is empty.
        int i = imageViewMap.size();
        if (i > 0) {
            ImageView lastImageView = imageViewMap.get(uidList.get(i - 1));
            lastImageView.setAlpha(1f);
        }
    }

    /**
     * Shows the tree for the tapped tab, then moves the underline to that tab's index in
     * visibleTabs, or to 0 if the tab is not among them.
     */
    private void changeContactListType(int resId) {
        if (resId == R.id.btrecent) {
            addFragment(OrgTreeFragment.TreeType.Favorite);
        } else if (resId == R.id.btcompany) {
            addFragment(OrgTreeFragment.TreeType.Company);
        } else if (resId == R.id.btdept) {
            addFragment(OrgTreeFragment.TreeType.Department);
        } else if (resId == R.id.btphone) {
            addFragment(OrgTreeFragment.TreeType.Phone);
        } else if (resId == R.id.btgroup) {
            addFragment(OrgTreeFragment.TreeType.Group);
        }

        int id = 0;
        for (View view : visibleTabs) {
            if (view.getId() == resId) {
                id = visibleTabs.indexOf(view);
            }
        }
        selectTab(id, true);
    }

    /**
     * The first call creates the fragment with treeType and adds it. Later calls switch it with
     * changeType. If the fragment exists but is detached it is added again and also switched.
     */
    private void addFragment(OrgTreeFragment.TreeType treeType) {
        FragmentManager fragmentManager = getFragmentManager();
        boolean isNew = false;
        if (orgTreeFragment == null || !orgTreeFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (orgTreeFragment == null) {
                orgTreeFragment = OrgTreeFragment.newInstance(treeType, true, mRequestFrom == REQ_FROM_ADD_FAVORITE, priorShow, mRequestFrom == REQ_FROM_TASKFLOW || mRequestFrom == REQ_FROM_CONFERENCE || mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL);
                isNew = true;
            }
            if (!orgTreeFragment.isAdded()) {
                transaction.add(R.id.fragment_container, orgTreeFragment);
            }
            transaction.commit();
        }
        if (!isNew) {
            orgTreeFragment.changeType(this, treeType);
        }
    }

    /**
     * 执行搜索操作
     */
    private void doSearch() {
        // Runs from the search timer. It queries up to 1000 contacts and appends phone contacts
        // only when the phone tab is shown and the query returned a list. It drops contacts whose
        // userstate is 127 or 128 and hands the list to queryFinished through
        // ThreadUtil.runInUIThread. An empty key does nothing.
        if (!TextUtils.isEmpty(mSearchKey)) {
            final List<Contact> searchResult = ContactDaoHelper.getInstance().queryContactForSearch(mSearchKey, 1000);
            if (searchResult != null && btPhone.getVisibility() == View.VISIBLE) {
                List<Contact> phones = SimConatctHelper.getInstance().getAllPhoneContacts(this, mSearchKey);
                if (phones != null && phones.size() > 0) {
                    searchResult.addAll(phones);
                }
            }
            if (searchResult != null) {
                // Iterates backwards so that removing an entry does not skip the next one.
                for (int index = searchResult.size() - 1; index >= 0; index--) {
                    if (Integer.valueOf(127).equals(searchResult.get(index).getUserstate()) ||
                            Integer.valueOf(128).equals(searchResult.get(index).getUserstate())
                            ) {
                        searchResult.remove(index);
                    }
                }
            }
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    queryFinished(searchResult);
                }
            });
        }
    }

    /**
     * 通讯录搜索
     *
     * @param contactList 查询到的通讯录结果
     */
    public void queryFinished(List<Contact> contactList) {
        // The adapter is attached on the first result, and later calls replace its rows. An empty
        // or null result hides the list.
        if (searchListView.getAdapter() == null) {
            searchAdapter.bindData(null, contactList);
            searchListView.setAdapter(searchAdapter);
        } else {
            searchAdapter.clearShowList();
            searchAdapter.bindData(null, contactList);
        }
        if (contactList == null || contactList.size() == 0) {
            searchListView.setVisibility(View.GONE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化intent数据
     */
    @SuppressWarnings("unchecked")
    private void initIntentData() {
        // Reads the mode, priority, can_edit flag, max_num and ids, falling back to
        // key_all_uid_list when key_selected_uid_list is absent. With ISDEFAULTSELECT the ids and
        // groups start out selected. With can_edit the ids go to onSelectPhoneList. Otherwise they
        // become mSelectedPhoneList, the locked picks.
        Intent intent = getIntent();
        if (intent != null) {
            mRequestFrom = intent.getIntExtra("key_request_from", -1);
            if (mRequestFrom == -1) {
                return;
            }
            if (intent.hasExtra("intent_prior_show")) {
                priorShow = (ISelector.PriorShow) intent.getSerializableExtra("intent_prior_show");
            }
            canEditSelect = intent.getBooleanExtra("can_edit", false);
            maxNum = intent.getIntExtra("max_num", 0);
            ArrayList<String> ids = intent.getStringArrayListExtra("key_selected_uid_list");
            if (ids == null && intent.hasExtra("key_all_uid_list")) {
                ids = intent.getStringArrayListExtra("key_all_uid_list");
            }
            mSelectedGroupList = (ArrayList<GroupEQ>) intent.getSerializableExtra("selected_group_list");
            if (mSelectedGroupList == null) {
                mSelectedGroupList = new ArrayList<GroupEQ>();
            }
            boolean isHasDefault = intent.getBooleanExtra("ISDEFAULTSELECT", false);
            if (isHasDefault) {
                if (ids != null) {
                    List<Contact> cons = ContactDaoHelper.getInstance().getDataByStringIds(ids);
                    if (cons != null) {
                        for (Contact org : cons) {
                            resultMap.put(org.getUid() + "", org);
                        }
                    }
                }
                for (GroupEQ group : mSelectedGroupList) {
                    resultGroups.put(group.getGroup_id() + "", group);
                }
                mSelectedGroupList.clear();
                // Makes the confirm button show the count of the default picks straight away.
                mSelectCallBack.onRefreshView();
            } else if (canEditSelect) {
                onSelectPhoneList = ids;
            } else {
                mSelectedPhoneList = ids;
            }
            String titleName = intent.getStringExtra("title_name");
            // Message group and reply modes always keep the default title even when title_name is
            // given.
            if (!TextUtils.isEmpty(titleName) && mRequestFrom != REQ_FROM_MESSAGE_GROUP && mRequestFrom != REQ_FROM_MESSAGE_REPLY) {
                tv_title_bar_title.setText(titleName);
            } else {
                tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
            }
            // The task id is stored as a tag on the remove-member view, and onClick reads it back
            // from there.
            long taskId = intent.getLongExtra("task_id", 0);
            if (mRequestFrom == REQ_FROM_TASKFLOW && taskId > 0) {
                mRemoveMemberTv.setTag(R.id.remove_member_tv, taskId);
                mRemoveMemberTv.setVisibility(View.VISIBLE);
                mRemoveMemberTv.setOnClickListener(this);
            }
        }
    }


    public void onBack(View v) {

    }

    @Override
    public SelectCallBack getmSelectCallBack() {
        return mSelectCallBack;
    }

    /**
     * Contacts with a positive uid are returned as they are. Others are looked up as ContactOrg
     * rows by uid and merged to one row per uid, joining distinct duties with commas; for example
     * rows for uid 9 with duties A and B become one row with duty A,B. The picked groups are
     * appended last.
     */
    @Override
    public List getSelectedResult() {
        List result = new ArrayList();
        List<Long> ids = new ArrayList<>();
        for (Contact contact : resultMap.values()) {
            if (contact.getUid() > 0) {
                result.add(contact);
            } else {
                ids.add(contact.getUid());
            }
        }
        if (ids != null) {
            List<ContactOrg> cons = ContactOrgDaoHelper.getInstance().getDatasByUids(ids);
            if (cons != null) {
                HashMap<Long, ContactOrg> contMaps = new HashMap<>();
                for (ContactOrg contact : cons) {
                    if (contMaps.containsKey(contact.getUid())) {
                        ContactOrg temp = contMaps.get(contact.getUid());
                        String duty = TextUtils.isEmpty(temp.getDuty()) ? contact.getDuty() : temp.getDuty();
                        // The duplicate test is a substring check on the joined text, so a duty
                        // contained in one already joined is not added again.
                        if (contact.getDuty() != null && !duty.contains(contact.getDuty())) {
                            duty += "," + contact.getDuty();
                        }
                        temp.setDuty(duty);
                    } else {
                        contMaps.put(contact.getUid(), contact);
                    }
                }

                cons = new ArrayList<ContactOrg>(contMaps.values());
            }
            if (cons != null) {
                result.addAll(cons);
            }
        }
        result.addAll(resultGroups.values());
        return result;
    }

    /**
     * 点击返回键
     */
    public void onBack() {
        // Back first cancels an active search, then closes the confirm fragment, and only then
        // cancels and closes the screen.
        if (overLayout.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString())) {
            if (mcontact_list_select_search_input.hasFocus()) {
                mcontact_list_select_search_input.clearFocus();
            }
            mcontact_list_select_search_input.setText("");
            mainLayout.setVisibility(View.VISIBLE);
            overLayout.setVisibility(View.GONE);
            hideInputMethod(mcontact_list_select_search_input);
            tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
        } else if (confireFragment != null && confireFragment.isAdded()) {
            getFragmentManager().beginTransaction().remove(confireFragment).commit();
            btBack.setVisibility(View.GONE);
            normalContainer.setVisibility(View.VISIBLE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click this activity registered for in setListener and initIntentData.
        int id = v.getId();
        if (id == R.id.contact_list_select_clear) {//快速清除搜索框内容
            mcontact_list_select_search_input.setText("");
        } else if (id == R.id.btback || id == R.id.rl_title_bar_back) {//点击退出页面
            onBack();
        } else if (id == R.id.tv_title_bar_next) {//选择人员
            MyLogger.getLogger(TAG).d(" onClick tv_title_bar_next, set enable false");
            // The confirm button is disabled against repeated taps, and 300 later onRefreshView
            // sets it back from the current count.
            v.setEnabled(false);

            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLogger.getLogger(TAG).d(" mSelectCallBack.onRefreshView()");
                    mSelectCallBack.onRefreshView();
                }
            }, 300);
            MyLogger.getLogger(TAG).d("onActionConfirm");
            onActionConfirm();


        } else if (id == R.id.remove_member_tv) {//移除任务成员
            // finish is called first, then the task module is asked to open its delete-member
            // screen for this task id.
            long taskId = (Long) v.getTag(R.id.remove_member_tv);
            finish();
            MediatorHelper.getModuleApi(ITask.class).openDeleteMember(taskId);
        } else if (id == R.id.btrecent//常用分页点击
                || id == R.id.btcompany //公司分页点击
                || id == R.id.btdept//部门分页点击
                || id == R.id.btphone//手机联系人点击
                || id == R.id.btgroup//群组分页点击
                ) {
            changeContactListType(v.getId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping focus on pause triggers the focus listener, which hides the overlay.
        if (mcontact_list_select_search_input.hasFocus()) {
            mcontact_list_select_search_input.clearFocus();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString().trim())
                    && !isLastEditChar) {
                imageViewMap.size();
            }
            if (TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString().trim())) {
                isLastEditChar = false;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {// 菜单键事件拦截
            return true;
        }
        return false;
    }

    private boolean isNeedConfirm() {
        return REQ_FROM_MUTI_MSG == mRequestFrom;
    }

    /**
     * In group-message mode the first confirm only shows the confirm fragment and returns. Once
     * that fragment is attached, the next confirm goes on. It then needs a network connection and,
     * outside create-corp, at least one contact or group. It passes new lists to the Selector
     * callback and finishes. The group list is null when empty.
     */
    public void onActionConfirm() {
        if (confireFragment == null || !confireFragment.isAdded()) {
            MyLogger.getLogger("SelectContactActivity").d("mRequestFrom:" + mRequestFrom);
            //只有群发需要在确认添加之前进行二次确认
            if (isNeedConfirm()) {
                // Always VISIBLE here, since isNeedConfirm passes only group-message mode.
                btBack.setVisibility(mRequestFrom == REQ_FROM_MUTI_MSG ? View.VISIBLE : View.GONE);
                normalContainer.setVisibility(View.GONE);
                if (confireFragment == null) {
                    confireFragment = OrgTreeFragment.newInstance
                            (OrgTreeFragment.TreeType.Confire, true, false, priorShow, false);
                } else {
                    confireFragment.changeType(this, OrgTreeFragment.TreeType.Confire);
                }
                getFragmentManager().beginTransaction().add(R.id.fragment_container, confireFragment).commit();
                // An open search is closed so the confirm list is not left under the overlay.
                if (overLayout.getVisibility() == View.VISIBLE || !TextUtils.isEmpty
                        (mcontact_list_select_search_input.getText().toString())) {
                    onBack();
                }
                return;
            }
        }
        //网络是否连接  在此判断
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<Contact> selectedContactList = new ArrayList<Contact>();
        selectedContactList.clear();
        selectedContactList.addAll(resultMap.values());


        int contactCount = selectedContactList.size() + resultGroups.size();
        if (contactCount <= 0 && mRequestFrom != REQ_FROM_CREATE_CORP) {
            Toast.makeText(this, getString(R.string.toast_no_contact_is_selected), Toast.LENGTH_SHORT).show();

            return;
        }

        // The callback is held statically in Selector. Without it nothing is delivered and the
        // screen stays open.
        Selector.SelectorCallback mSelectorCallback = Selector.getSelectorCallback();
        MyLogger.getLogger(TAG).d("confireFragment isAdded ,and callback:" + mSelectorCallback);
        if (mSelectorCallback == null) {
            MyLogger.getLogger(TAG).e("Selector.getSelectorCallback() is null");
            return;
        }
        mSelectorCallback.onSelected(this,
                mRequestFrom,
                selectedContactList,
                resultGroups.size() > 0 ? new ArrayList<GroupEQ>(resultGroups.values()) : null,
                resultOrg != null ? new ArrayList<Organization>(resultOrg.values()) : null);
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("onDestroy");
        DbManager.getInstance().getDaoSession();
        // Clears the static callback, so the next selection screen needs a new one set.
        Selector.setSelectorCallback(null);
    }

    /**
     * Contract between this activity and OrgTreeFragment and OrgTreeAdapter: they ask it whether
     * to show, enable or check an item and report picks and undos through it.
     */
    public interface SelectCallBack {
        void onRefreshView();

        SelectResultType onSelected(Object obj);

        SelectResultType onUndoSelected(Object obj);

        boolean onChecked(Object obj);

        boolean onCheckBoxEnable(Object obj);

        void hideSearchLayout();

        boolean onShowCheckBox(OrgTreeFragment.TreeType treeType);

        List<Contact> onCalculateOrgsTree(GroupEQ orgs, boolean isFilter);
    }
}
