/*
 * Runs a contact picker screen. The caller picks a request mode through intent extras. The user
 * ticks colleagues, whole departments or chat groups, either in an OrgTreeFragment or in a search
 * list. The confirm button then either returns the picks as an activity result or acts on them
 * here: creating or inviting to a group chat, forwarding a message, adding frequent contacts, or
 * starting a phone conference. The inner SelectCallBack owns all tick logic and keeps three maps
 * in step: resultMap for people, resultOrg for fully ticked departments and resultGroups for
 * groups. onCreate must run initViews, initToolBar, initData and initTabs before adding the tree
 * fragment, because the data step writes into views and the tabs and fragment read the mode it
 * sets.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.FrequentContact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.db.dao.DaoSession;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.util.SimConatctHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.message.GroupEditEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.yqx.auth.activity.BuyTeleconfTimeActivity;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.NetUtil;
import com.evrerel.ercs.base.selector.RcsCountDownTimer;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.biz.conference.activity.TeleConferenceSdActivity;
import com.evrerel.ercs.biz.conference.asynctask.CommonUtil;
import com.evrerel.ercs.biz.conference.bean.CreateConfInfo;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.yqx.contact.adapter.OrgTreeAdapter;
import com.evrerel.ercs.yqx.contact.adapter.base.AdapterType;
import com.evrerel.ercs.yqx.contact.adapter.base.IContactBaseAdapter;
import com.evrerel.ercs.yqx.contact.adapter.base.SelectResultType;
import com.evrerel.ercs.yqx.contact.fragment.OrgTreeFragment;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.manager.GroupManager;
import com.evrerel.ercs.biz.chat.service.MessageSender;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.todo.activity.TaskDelMemberActivity;
import com.selrilin.sdk.entity.CMMember;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * 通讯录人员选择
 */
public class SelectContactActivity extends BaseEventActivity implements AdapterView.OnItemClickListener, View.OnClickListener, OrgTreeFragment.ISelectorHolder {
    private static final MyLogger logger = MyLogger.getLogger("SelectContactActivity");
    /**
     * Request mode read from INTENT_REQUEST_FROM_KEY in getDataFromActivity, or -1 when absent. It
     * is static, so every instance and any other class see whichever value was written last.
     * Nearly every branch below switches on it: limits, tabs, filters and the confirm action.
     */
    public static int mRequestFrom = -1;
    /**
     * Icon views keyed by uid. hideLastIconShadow reads the entry for the last uid in uidList.
     * Both collections start empty in initData.
     */
    private HashMap<String, ImageView> imageViewMap;
    private EditText mcontact_list_select_search_input;
    private ImageButton mcontact_list_select_clear;

    private RelativeLayout searchLayout;
    private RecyclerView searchListView;
    private OrgTreeAdapter searchAdapter;

    private LinearLayout mainLayout;
    private View overLayout;
    private View mask;
    private TextView mDialogText;

    private String mSearchKey;

    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private Context mContext;
    private ArrayList<String> uidList;
    /**
     * Uids passed in SELECTED_UID_LIST when neither ISDEFAULTSELECT nor INTENT_CAN_EDIT is set.
     * Their checkboxes are disabled and they count toward every size limit. initData makes it
     * non-null.
     */
    private ArrayList<String> mSelectedPhoneList;//默认已经选择的手机
    /**
     * Uids passed in when INTENT_CAN_EDIT is set without ISDEFAULTSELECT. Only the group-expansion
     * filters for REQ_FROM_MUTI_MSG read it, dropping these members from a ticked group.
     */
    private ArrayList<String> onSelectPhoneList;// 编辑状态选中的数据
    private ArrayList<String> mAllMemberList;
    /**
     * Groups passed in SELECTED_GROUP_LIST. They disable the matching group checkbox and count
     * toward the limits. In default-select mode they are moved into resultGroups and this list is
     * emptied.
     */
    private ArrayList<GroupEQ> mSelectedGroupList;
    /**
     * Copy of the message to forward in REQ_FROM_MESSAGE_REPLY mode, built in initData. SendMsg
     * clones it once per target.
     */
    private Message replyMessage;//转发消息实体
    private TextView mRemoveMemberTv;

    private final int DIALOG_ID_GROUP_SUBJECT = 1000;
    private final int DIALOG_ID_GROUP_PROGRESS = 1001;
    private final int DIALOG_ID_ADD_PROGRESS = 1002;
    /**
     * Taken when the activity object is built. isCheckBoxEnable compares uids against it and
     * createTeleConf uses its phone.
     */
    private Account account = AccountManager.getInstance().getAccount();
    /**
     * Snapshot of the resultMap values taken in onActionConfirm. The delayed handler messages,
     * addFavorite and createTeleConf all read this list, not the live map.
     */
    private ArrayList<Contact> selectedContactList = new ArrayList<>();
    /**
     * Set from INTENT_CAN_EDIT. It decides whether non-default uids go to onSelectPhoneList or to
     * mSelectedPhoneList.
     */
    private boolean canEditSelect = false;
    /**
     * Created on the first search edit and reused for every later one.
     */
    private RcsCountDownTimer rcsCountDownTimer = null;

    /**
     * Main-thread handler used only to post doSearch from the search timer.
     */
    private Handler mHandler = new Handler();

    /**
     * Shared loading dialog for chat creation, invites, favourites and conferences. The group
     * events and dismissWaitingDialog close it.
     */
    private Dialog loading_dialog;
    private Dialog input_dialog;

    // 搜索框中是否输入过字符
    private boolean isLastEditChar = false;

    /**
     * Keyed by parseID: the uid as text, or the phone number for a phone contact with no uid.
     * Values are always Contact, including for ContactOrg rows, which are stored through
     * getContact().
     */
    private HashMap<String, Contact> resultMap = new HashMap<>(); // 存储我选择的人。
    /**
     * Departments whose whole subtree is ticked, keyed by org id as text and created in initData.
     * onCheckChecked and onCheckUnCheck keep only fully covered departments here.
     */
    private HashMap<String, Organization> resultOrg;
    /**
     * Ticked chat groups keyed by group id.
     */
    private HashMap<String, GroupEQ> resultGroups = new HashMap<>();

    public static final String INTENT_TASK_ID = "task_id";


    /**
     * Request modes. The start helpers that use startActivityForResult pass the same value as the
     * request code, so the caller gets it back in its result callback.
     */
    public static final int REQ_FROM_MESSAGE_MULTI = 99;
    public static final int REQ_FROM_MESSAGE_1V1 = 100;
    public static final int REQ_FROM_MESSAGE_GROUP = 101;
    public static final int REQ_FROM_MESSAGE_REPLY = 102;
    public static final int REQ_FROM_MESSAGE_GROUP_CALL = 103;
    public static final int REQ_FROM_TASKFLOW = 104;
    public static final int REQ_FROM_CONFERENCE = 105;
    public static final int REQ_FROM_MUTI_MSG = 106;
    public static final int REQ_FROM_ADD_MAIL_RECEIVER = 107;
    public static final int REQ_FROM_ADD_MAIL_CC = 108;
    public static final int REQ_FROM_ADD_FAVORITE = 109;
    public static final int REQ_FROM_APPROVE = 110;
    public static final int REQ_FROM_FIXED_MEMBER = 188;
    public static final int RESULT_CODE_TO_MAIL = 106;
    public static final int RESULT_CODE_TO_TASKFLOW = 107;
    public static final int RESULT_CODE_TO_CONFERENCE = 108;
    /**
     * Carries uid strings on the way in and in the taskflow result, but a Contact list in the
     * mass-message and mail results.
     */
    public static final String SELECTED_UID_LIST = "key_selected_uid_list";
    public static final String SELECTED_GROUP_LIST = "selected_group_list";
    public static final String ALL_UID_LIST = "key_all_uid_list";
    public static final String RESULT_TO_CONFERENCE = "key_result_to_conference";
    public static final String RESULT_TO_TASKFLOW = "key_result_to_taskflow";
    public static final String TITLE_NAME = "title_name";
    public static final String INTENT_REQUEST_FROM_KEY = "key_request_from";
    public static final String INTENT_CAN_EDIT = "can_edit";
    public static final String INTENT_PRIOR_SHOW = "intent_prior_show";
    public static final String CAN_SELECT_SELF = "can_select_self";

    /**
     * 群聊最大人数
     */
    public static final int MAX_GROUP_MEMBER = 200;//最大200人
    /**
     * Conference picks may reach 12. Group-call and fixed-member picks stop at 11, because those
     * checks compare against one less and requestConferenceTime adds one more to its count.
     */
    public static final int MAX_CONFERENCE_NUM = 12;  //对齐电话会议限制
    public static final int MAX_TASKFLOW_NUM = 20;
    public static final int MAX_APPROVE = 1;
    public static final int MAX_MAIL_SEND_MEMBER = 300;  // 邮箱选择上限
    public static final int SINLE_NUM = 1;
    public static final String RESULT_INTENT_CONTACT = "list_contact";
    public static final String RESULT_INTENT_TEMP = "back_temp";

    /**
     * Display preference from INTENT_PRIOR_SHOW. MAIL_PRIOR limits department expansion to
     * contacts with a mail address and disables groups and contacts without mail.
     */
    private OrgTreeFragment.PriorShow priorShow = OrgTreeFragment.PriorShow.NORMAL;

    // 回调。
    private SelectCallBack mSelectCallBack = new SelectCallBack() {
        // Expands a department into itself plus every descendant, level by level. getSubOrgs
        // fetches the children of the whole current level at once, and the loop stops when a level
        // comes back empty. Returns a two-element array: index 0 holds the departments, index 1
        // their members. Example: for a root with children A and B and grandchild C under A, the
        // levels are [root], [A, B], [C], [], so orgs becomes root, A, B, C.
        public List[] calculateOrgsTree(Organization org, boolean isFilter, boolean isLimit) {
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
            // In MAIL_PRIOR mode the member query is limited to the uids of up to 400 contacts
            // that have a mail address. Otherwise keyScope stays null.
            if (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR) {
                List<Contact> contacts = ContactDaoHelper.getInstance().getHasMailData(400);
                if(contacts != null){
                    keyScope = new ArrayList<>();
                    for(Contact con : contacts){
                        keyScope.add(con.getUid());
                    }
                }
            }
            // isLimit caps the member query at 1000 rows. -1 is passed for no cap, which
            // onUndoSelected relies on so that every member gets unticked.
            List<Contact> results = ContactOrgDaoHelper.getInstance().getDatasByOrgIds(keys, isLimit ? 1000 : -1, keyScope);
            // The tuple holds the same list object, so the filtering below is visible through it.
            List[] tuple = {orgs, results};
            // Walks backwards so removing an entry does not shift the indices still to visit.
            // Members whose checkbox would be disabled are dropped.
            if (isFilter && results != null) {
                int index = results.size() - 1;
                for (; index >= 0; index--) {
                    if (!isCheckBoxEnable(results.get(index))) {
                        results.remove(index);
                    }
                }
            }
            return tuple;
        }

        // Expands a group into its members. With isFilter, REQ_FROM_MUTI_MSG drops
        // onSelectPhoneList members and the current user, and the toggle-group modes drop anyone
        // in mSelectedPhoneList. The tick logic uses this version; getTotalCount uses the
        // activity's own overload, which filters differently.
        public List<Contact> calculateOrgsTree(GroupEQ group, boolean isFilter) {
            List<Contact> results = MsgUtils.getContacListFromGroup(group, null);
            if (isFilter && results != null) {
                int index = results.size() - 1;
                for (; index >= 0; index--) {
                    if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                        if (onSelectPhoneList != null && !onSelectPhoneList.isEmpty() && onSelectPhoneList.contains(uidOf(results.get(index)))) {
                            results.remove(index);
                            continue;
                        }
                        if (AccountManager.getInstance().getAccount().getUserId().equals(uidOf(results.get(index)))) {
                            results.remove(index);//过滤自己的
                        }
                    } else if (isSupportToogleGroup() && mSelectedPhoneList.contains(uidOf(results.get(index)))) {
                        results.remove(index);
                    }
                }
            }
            return results;
        }

        // One query for the children of all given departments together.
        private List<Organization> getSubOrgs(List<Organization> orgs) {
            List<Long> ids = new ArrayList<>();
            for (Organization org : orgs) {
                ids.add(org.getOrg_id());
            }
            return OrgDaoHelper.getInstance().getSubOrgsByIds(ids);
        }

        @Override
        public SelectResultType onSelected(Object contact) {
            String uid = parseID(contact);
            int willAddCount = 1;
            List calculateReuslt[] = null;
            List<Contact> subReult = null;
            if (contact instanceof Organization) {
                calculateReuslt = calculateOrgsTree((Organization) contact, true, true);
                willAddCount = calculateReuslt[1].size();
            } else if ((isSupportToogleGroup() || mRequestFrom == REQ_FROM_MUTI_MSG)&& contact instanceof  GroupEQ) {
                subReult = calculateOrgsTree((GroupEQ) contact, true);
                if(subReult == null){
                    willAddCount = 0;
                }else{
                    willAddCount = subReult.size();
                }
            }
            // A key already in resultMap adds nothing, even though the count above was already
            // computed.
            if (resultMap.containsKey(uid)) {
                return SelectResultType.CONTAIN;
            }
            // Mass-message mode counts expanded group members through getTotalCount. Other modes
            // add ticked people, preselected uids, preselected groups and the new count. Example:
            // in conference mode, 8 ticked, 3 preselected and a department of 2 give 8+3+0+2 = 13,
            // which is over 12, so the result is MAX_NUM.
            int targetCount = mRequestFrom == REQ_FROM_MUTI_MSG ? getTotalCount() + willAddCount : resultMap.size() + mSelectedPhoneList.size() + mSelectedGroupList.size() + willAddCount;
            if (mRequestFrom == REQ_FROM_CONFERENCE && targetCount > MAX_CONFERENCE_NUM) {
                Toast.makeText(mContext, String.format(getString(R.string.conference_exceed_max_num), MAX_CONFERENCE_NUM), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if ((mRequestFrom == REQ_FROM_MESSAGE_GROUP_CALL || mRequestFrom == REQ_FROM_FIXED_MEMBER) && targetCount > MAX_CONFERENCE_NUM - 1) {
                Toast.makeText(mContext, String.format(getString(R.string.conference_exceed_max_num), MAX_CONFERENCE_NUM), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_TASKFLOW && targetCount > MAX_TASKFLOW_NUM) {
                Toast.makeText(mContext, String.format(getString(R.string.task_exceed_max_num), MAX_TASKFLOW_NUM), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_MESSAGE_GROUP && targetCount > MAX_GROUP_MEMBER - 1) {
                Toast.makeText(mContext, String.format(getString(R.string.group_select_max_num), MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if ((mRequestFrom == REQ_FROM_MESSAGE_1V1 || mRequestFrom == REQ_FROM_MESSAGE_MULTI) && targetCount > MAX_GROUP_MEMBER - 1) {
                Toast.makeText(mContext, String.format(getString(R.string.group_select_max_num), MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_APPROVE && targetCount > MAX_APPROVE) {
                Toast.makeText(mContext, String.format(getString(R.string.approve_exceed_max_num), MAX_APPROVE), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if (mRequestFrom == REQ_FROM_MUTI_MSG && targetCount > MAX_GROUP_MEMBER) {
                Toast.makeText(mContext, String.format("群发上限人数为%1$d人", MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else if (targetCount > MAX_GROUP_MEMBER) {
                Toast.makeText(mContext, String.format("选择上限人数为%1$d人", MAX_GROUP_MEMBER), Toast.LENGTH_SHORT).show();
                return SelectResultType.MAX_NUM;
            } else {
                // A null key only comes from a Contact with neither uid nor phone.
                if (uid == null) {
                    return SelectResultType.Exception;
                }
                if (contact instanceof GroupEQ) {
                    // In 1v1 mode a tapped group is not ticked. The user goes straight to that
                    // group's chat, or to a create-group screen when no conversation exists, and
                    // the picker closes.
                    if (REQ_FROM_MESSAGE_1V1 == mRequestFrom) {
                        GroupEQ group = (GroupEQ) contact;
                        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());
                        if (conversation == null) {//创建新群
                            MessageActivity2.startMessageActivityFromCreateGroup(SelectContactActivity.this, group);
                        } else {//到群聊
                            MessageActivity2.startMessageActivityFromConversation(SelectContactActivity.this, conversation.getId());
                        }
                        finish();
                        return SelectResultType.SUCCESS;
                    } else {
                        resultGroups.put(uid, (GroupEQ) contact);
                        // Only toggle-group modes also tick each member individually. Mass-message
                        // mode keeps just the group and counts its members later.
                        boolean isSupport = isSupportToogleGroup();
                        if (isSupport && subReult != null) {
                            for (Contact con : subReult) {
                                resultMap.put(parseID(con), con);
                            }
                        }
                    }
                } else if (contact instanceof Organization) {
                    if (calculateReuslt == null) {
                        return SelectResultType.Exception;
                    }
                    // Every filtered member and every department of the subtree is marked.
                    // onCheckChecked then climbs to see whether the parent is now fully covered
                    // too.
                    for (Object con : calculateReuslt[1]) {
                        resultMap.put(parseID(con), (Contact) con);
                    }
                    for (Object org : calculateReuslt[0]) {
                        resultOrg.put(parseID(org), (Organization) org);
                    }
                    onCheckChecked((Organization) contact);
                } else if (contact instanceof ContactOrg) {
                    // A ContactOrg row is stored as its Contact so resultMap values stay Contact.
                    // The person's departments are then rechecked for full coverage.
                    ContactOrg org = (ContactOrg) contact;
                    resultMap.put(uid, org.getContact());
                    onCheckCheckedByUid(uid);
                } else {
                    resultMap.put(uid, (Contact) contact);
                    onCheckCheckedByUid(uid);
                }
                // Both the search list and any attached tree fragments redraw from isChecked.
                notifyAdapterChange();
                refreshView();
                return SelectResultType.SUCCESS;
            }
        }

        // Runs onCheckChecked for each department the person belongs to, skipping null and 0 ids.
        // Ticking the last open member of a department therefore marks it, and possibly its
        // ancestors.
        private void onCheckCheckedByUid(String uid){
            List<Long> cons = deptIdsOf(uid);
            if(cons == null || cons.size() == 0){
                return;
            }
            List<Long> ids = new ArrayList<>();
            for(Long con : cons){
                if(con != null && con != 0){
                    ids.add(con);
                }
            }
            if(ids.size() == 0){
                return;
            }
            List<Organization> orgs = OrgDaoHelper.getInstance().getOrgsByIds(ids);
            if(orgs != null){
                for(Organization org : orgs){
                    onCheckChecked(org);
                }
            }
        }

        // Marks a department in resultOrg when every descendant department is already marked and
        // every member with an enabled checkbox is in resultMap, then repeats for its parent.
        // Disabled members, such as preselected ones, do not block it. Returns true only for a
        // null argument. Example: department D has sub-department E and members p and q; once E is
        // marked and p and q are ticked, D is marked and its parent is checked next.
        private boolean onCheckChecked(Organization organization) {
            if (organization == null) {
                return true;
            }
            // Any unmarked descendant ends the climb here.
            List<Organization> orgList = OrgDaoHelper.getInstance().getDescdentsByOrgid(organization.getOrg_id());
            if (orgList != null) {
                for (Organization org : orgList) {
                    if (resultOrg.containsKey(parseID(org))) {
                        //已选中
                    } else {
                        return false;//未选中
                    }
                }
            }
            List<Contact> personList = ContactOrgDaoHelper.getInstance().getDataByOrgId(organization.getOrg_id());
            if (personList != null) {
                for (Contact contact : personList) {
                    if (resultMap.containsKey(parseID(contact))) {
                        //已选中
                    } else {
                        if (isCheckBoxEnable(contact)) {
                            return false;//未选中
                        }
                    }
                }
            }
            //带选中状态
            resultOrg.put(parseID(organization), organization);
            // A parent_id of 0, or a parent missing from the database, ends the climb.
            if (!Long.valueOf(0).equals(organization.getParent_id())) {
                Organization parent = OrgDaoHelper.getInstance().getDataById(organization.getParent_id());
                if (parent != null) {
                    return onCheckChecked(parent);
                }
            }
            return false;
        }

        @Override
        public SelectResultType onUndoSelected(Object contact) {
            String uid = parseID(contact);
            if (contact instanceof Organization) {
                List calculateReuslt[] = calculateOrgsTree((Organization) contact, true, false);
                if (calculateReuslt == null) {
                    return SelectResultType.Exception;
                } else {
                    for (Object con : calculateReuslt[1]) {
                        String key = parseID(con);
                        if (resultMap.containsKey(key)) {
                            resultMap.remove(key);
                        }
                    }
                    for (Object org : calculateReuslt[0]) {
                        String key = parseID(org);
                        if (resultOrg.containsKey(key)) {
                            resultOrg.remove(key);
                        }
                    }
                    // The walk starts at the parent, because the department itself was already
                    // removed with its subtree.
                    onCheckUnCheck(((Organization) contact).getParent_id());
                    notifyAdapterChange();
                    refreshView();
                    return SelectResultType.SUCCESS;
                }
            }
            if (contact instanceof GroupEQ) {
                if(isSupportToogleGroup() || mRequestFrom == REQ_FROM_MUTI_MSG){
                    List<Contact> children = calculateOrgsTree((GroupEQ) contact, true);
                    if (children != null) {
                        for (Contact data : children) {
                            // A Contact passes through the person branch; members not in resultMap
                            // simply return NOT_CONTAIN.
                            onUndoSelected(data);
                        }
                    }
                }

                if(resultGroups.containsKey(uid)){
                    resultGroups.remove(uid);
                    notifyAdapterChange();
                    refreshView();
                    return SelectResultType.SUCCESS;
                }else{
                    return SelectResultType.NOT_CONTAIN;
                }
            }
            if (resultMap.containsKey(uid)) {
                resultMap.remove(uid);
            } else {
                return SelectResultType.NOT_CONTAIN;
            }

            // deptIdsOf gives null for a key that is not a number, and the climb is then skipped.
            List<Long> cons = deptIdsOf(uid);
            if(cons != null) {
                for (Long data : cons) {
                    onCheckUnCheck(data);
                }
            }
            notifyAdapterChange();
            refreshView();
            return SelectResultType.SUCCESS;
        }

        // Walks up from a department id, removing each marked ancestor from resultOrg and stopping
        // at the first one that is not marked. The next parent comes from the removed entry, or
        // from the database if the map held null. Example: with D and its parent P both marked,
        // starting at D removes D, then P, then stops at P's parent if that is unmarked.
        private void onCheckUnCheck(Long parentId) {
            if (parentId == null) {
                return;
            }
            while (parentId != null) {
                if (resultOrg.containsKey(String.valueOf(parentId))) {
                    Organization group = resultOrg.remove(String.valueOf(parentId));
                    if (group == null) {
                        group = OrgDaoHelper.getInstance().getDataById(parentId);
                    }
                    if (group != null) {
                        parentId = group.getParent_id();
                    }
                } else {
                    return;
                }
            }
        }

        @Override
        public void refreshView() {
            int size = resultMap.size() + (mRequestFrom == REQ_FROM_TASKFLOW ? 0 : resultGroups.size());
            if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                size = getTotalCount();
            }
            if (size <= 0) {
                tv_title_bar_next.setText("确定");
                tv_title_bar_next.setEnabled(false);
                tv_title_bar_next.setAlpha(0.4f);
            } else {
                tv_title_bar_next.setText("确定" + "(" + size + ")");
                tv_title_bar_next.setEnabled(true);
                tv_title_bar_next.setAlpha(1f);
            }
        }

        @Override
        public boolean isCheckBoxEnable(Object contact) {
            boolean result;
            if (contact instanceof GroupEQ) {
                if (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR) {
                    return false;
                }
                GroupEQ groupEQ = (GroupEQ) contact;
                for (GroupEQ group : mSelectedGroupList) {
                    if (groupEQ.getGroup_id().equals(group.getGroup_id())) {
                        return false;
                    }
                }
                return true;
            } else if (contact instanceof Organization) {
                return true;
            } else {
                if (priorShow == OrgTreeFragment.PriorShow.MAIL_PRIOR) {
                    if (contact instanceof Contact && TextUtils.isEmpty(((Contact) contact).getMail())) {
                        return false;
                    } else if (contact instanceof ContactOrg && TextUtils.isEmpty(((ContactOrg) contact).getContact().getMail())) {
                        return false;
                    }
                }
                String uid = parseID(contact);
                if (TextUtils.equals(uid, account.getUserId())) {
                    result = isCanSelectSelf;
                } else {
                    result = !mSelectedPhoneList.contains(uid);
                }
            }
            return result;
        }

        @Override
        public void hideSearchLayout() {
            // Waits 500 ms, then hides the overlay, clears and unfocuses the search box and closes
            // the soft keyboard.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    overLayout.setVisibility(View.GONE);
                    mcontact_list_select_search_input.setText("");
                    mcontact_list_select_search_input.clearFocus();
                    InputMethodManager imm = (InputMethodManager) SelectContactActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mcontact_list_select_search_input.getWindowToken(), 0);
                }
            }, 500);
        }

        @Override
        public boolean isChecked(Object contact) {
            if (contact == null) {
                return false;
            }
            if (contact instanceof Organization) {
                return resultOrg.containsKey(parseID(contact));
            }
            if (contact instanceof GroupEQ) {
                return resultGroups.containsKey(parseID(contact));
            }
            return resultMap.containsKey(parseID(contact));
        }

        @Override
        public boolean isShowCheckBox(OrgTreeFragment.TreeType type) {
            // In 1v1 mode group rows have no checkbox. This matches onSelected, which opens the
            // group chat instead of ticking the group.
            if (type == OrgTreeFragment.TreeType.Group && mRequestFrom == REQ_FROM_MESSAGE_1V1) {
                return false;
            }
            return true;
        }

        /**
         * @return 返回 数据的唯一标识
         */
        private String parseID(Object data) {
            // The key used in all three maps. For a ContactOrg it is the uid, so a ContactOrg row
            // and the plain Contact of the same person share one key.
            if (data == null) {
                return null;
            }
            if (data instanceof GroupEQ) {
                GroupEQ group = (GroupEQ) data;
                return group.getGroup_id();
            }
            if (data instanceof ContactOrg) {
                return String.valueOf(((ContactOrg) data).getUid());
            }
            if (data instanceof Organization) {
                return String.valueOf(((Organization) data).getOrg_id());
            }
            Contact contact = (Contact) data;
            String uid = uidOf(contact);
            return uid == null ? contact.getPhone() : uid;
        }

        /**
         * The departments of a colleague; none for a phone contact, whose key is its number.
         */
        private List<Long> deptIdsOf(String uid) {
            // Long.valueOf throws NumberFormatException for null or non-numeric text, and that
            // case becomes null here.
            try {
                return ContactOrgDaoHelper.getInstance().getDeptIdsByUid(Long.valueOf(uid));
            } catch (NumberFormatException e) {
                return null;
            }
        }

    };

    @Override
    public SelectCallBack getmSelectCallBack() {
        return mSelectCallBack;
    }

    /**
     * Starts without a result. Only the mode, the preselected uids and the title are passed; the
     * uids end up disabled because neither ISDEFAULTSELECT nor INTENT_CAN_EDIT is set.
     */
    public static void startSelectContactActivityByType(Context context, int key_request_from, ArrayList<String> key_selected_uid_list, String title_name) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(INTENT_REQUEST_FROM_KEY, key_request_from);
        intent.putExtra(SELECTED_UID_LIST, key_selected_uid_list);
        intent.putExtra(TITLE_NAME, title_name);
        context.startActivity(intent);
    }

    public static final String ISDEFAULTSELECT = "ISDEFAULTSELECT";

    /**
     * Prefills instead of disabling: ISDEFAULTSELECT makes getDataFromActivity tick the given uids
     * and groups, and the current user may be ticked. The mode doubles as the request code.
     */
    public static void startSelectActivityWithContactAndGroup(Activity context, int key_request_from, ArrayList<String> key_selected_uid_list, ArrayList<GroupEQ> groupList, String title_name) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(INTENT_REQUEST_FROM_KEY, key_request_from);
        intent.putExtra(ISDEFAULTSELECT, true);
        intent.putExtra(SELECTED_UID_LIST, key_selected_uid_list);
        intent.putExtra(INTENT_CAN_EDIT, true);
        intent.putExtra(SELECTED_GROUP_LIST, groupList);
        intent.putExtra(CAN_SELECT_SELF, true);
        context.startActivityForResult(intent, key_request_from);
    }

    /**
     * The given uids are disabled, the current user can be ticked, and the result comes back with
     * the mode as request code.
     */
    public static void startSelectContactActivityByTypeForResult(Activity context, int key_request_from, ArrayList<String> key_selected_uid_list, String title_name) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(INTENT_REQUEST_FROM_KEY, key_request_from);
        intent.putExtra(SELECTED_UID_LIST, key_selected_uid_list);
        intent.putExtra(CAN_SELECT_SELF, true);
        intent.putExtra(TITLE_NAME, title_name);
        context.startActivityForResult(intent, key_request_from);
    }


    /**
     * Mail-picker start that passes the PriorShow value. CAN_SELECT_SELF is not set, so the
     * current user's row is disabled.
     */
    public static void startSelectContactActivityByAddMailForResult(Activity context, int key_request_from, ArrayList<String> key_selected_uid_list, String title_name, OrgTreeFragment.PriorShow ps) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(INTENT_REQUEST_FROM_KEY, key_request_from);
        intent.putExtra(SELECTED_UID_LIST, key_selected_uid_list);
        intent.putExtra(TITLE_NAME, title_name);
        intent.putExtra(INTENT_PRIOR_SHOW, ps);
        context.startActivityForResult(intent, key_request_from);
    }

    /**
     * Starts without a result. SELECTED_UID_LIST is ticked in advance because ISDEFAULTSELECT is
     * set; ALL_UID_LIST is only read when that list is absent.
     */
    public static void startSelectContactActivityByList(Context context, int key_request_from, ArrayList<String> key_all_uid_list, ArrayList<String> key_select_uid_list, String title_name, boolean canEdit) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(INTENT_REQUEST_FROM_KEY, key_request_from);
        intent.putExtra(ALL_UID_LIST, key_all_uid_list);
        intent.putExtra(SELECTED_UID_LIST, key_select_uid_list);
        intent.putExtra(TITLE_NAME, title_name);
        intent.putExtra(INTENT_CAN_EDIT, canEdit);
        intent.putExtra(ISDEFAULTSELECT, true);
        context.startActivity(intent);
    }

    /**
     * The uid as the selection keys and intents carry it; null for a phone contact.
     */
    private static String uidOf(Contact contact) {
        // Keys and intents hold the uid as decimal text.
        return contact.getUid() == null ? null : String.valueOf(contact.getUid());
    }

    public Message getReplyMessage() {
        return replyMessage;
    }

    private View normalContainer = null;
    private View btBack = null;
    private HorizontalScrollView scroll = null;

    View btRecent = null;
    View btCompany = null;
    View btDept = null;
    View btPhone = null;
    View btGroup = null;
    /**
     * Tabs left visible by initTabs, in display order. selectTab indexes into this list.
     */
    private List<View> visibleTabs = new ArrayList<>();
    /**
     * Width given to the tab container in initTabs; selectTab divides it among the visible tabs.
     */
    private int mWidth = 0;
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        mContext = this;
        init();
    }

    private void init() {
        initViews();
        initToolBar();
        initData();
        initTabs();
        bindListener();
        tryAddFragment(OrgTreeFragment.TreeType.Company);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onBack(View view) {

    }

    /**
     * Count used in mass-message mode: the filtered members of every ticked group plus the ticked
     * people. Example: groups of 5 and 4 members after filtering, plus 3 people, give 12.
     */
    private int getTotalCount() {
        int size = 0;
        for (GroupEQ groupEQ : resultGroups.values()) {
            List<Contact> groupChildren = calculateOrgsTree(groupEQ, true);
            size += groupChildren.size();
        }
        return size + resultMap.size();
    }

    public void bindListener() {
        mcontact_list_select_clear.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
        tv_title_bar_next.setOnClickListener(this);
    }

    /**
     * Finds the views first; setSearchMode and touchEvent need the search input, overlay and tab
     * buttons found above, so they run last.
     */
    public void initViews() {
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        mRemoveMemberTv = (TextView) findViewById(R.id.remove_member_tv);
        this.normalContainer = findViewById(R.id.normal_container);
        this.btBack = findViewById(R.id.btback);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_bar);
        searchLayout.setVisibility(View.VISIBLE);

        mcontact_list_select_search_input = (EditText) findViewById(R.id.contact_list_select_search_input);
        mcontact_list_select_clear = (ImageButton) findViewById(R.id.contact_list_select_clear);
        overLayout = findViewById(R.id.over_lay);
        mainLayout = (LinearLayout) findViewById(R.id.main_select_layout);
        searchListView = (RecyclerView) findViewById(R.id.search_tree_list);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        mDialogText = (TextView) findViewById(R.id.listview_dialog_text);
        tv_title_bar_next.setVisibility(View.VISIBLE);
        this.mask = findViewById(R.id.mask);
        this.btRecent = findViewById(R.id.btrecent);
        this.btCompany = findViewById(R.id.btcompany);
        this.btDept = findViewById(R.id.btdept);
        this.btPhone = findViewById(R.id.btphone);
        this.btGroup = findViewById(R.id.btgroup);
        this.scroll = (HorizontalScrollView) findViewById(R.id.h_scroll);
        setSearchMode();
        touchEvent();
    }

    /**
     * Hides tabs by mode and keeps the rest in visibleTabs, ordered company, department, recent,
     * phone, group. The default case leaves three tabs: company, department and recent.
     */
    private void initTabs() {
        View[] views = {this.btCompany, this.btDept, this.btRecent, this.btPhone, this.btGroup};
        switch (mRequestFrom) {
            case REQ_FROM_MESSAGE_GROUP_CALL:
            case REQ_FROM_FIXED_MEMBER:
            case REQ_FROM_CONFERENCE:
                this.btPhone.setVisibility(View.GONE);
                break;
            case REQ_FROM_TASKFLOW :
                this.btPhone.setVisibility(View.GONE);
                break;
            case REQ_FROM_MUTI_MSG:
                this.btPhone.setVisibility(View.GONE);
                break;
            case REQ_FROM_MESSAGE_1V1:
            case REQ_FROM_MESSAGE_REPLY:
                this.btPhone.setVisibility(View.GONE);
                this.btGroup.setVisibility(View.GONE);
                break;
            case REQ_FROM_ADD_FAVORITE:
                this.btPhone.setVisibility(View.GONE);
                this.btGroup.setVisibility(View.GONE);
                this.btRecent.setVisibility(View.GONE);
                break;
            default:
                this.btPhone.setVisibility(View.GONE);
                this.btGroup.setVisibility(View.GONE);
                break;
        }
        this.visibleTabs.clear();
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                this.visibleTabs.add(view);
            }
        }
        // The container is as wide as the screen, or 1.35 times as wide with all five tabs. A 1080
        // px screen gives 1458.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int size = visibleTabs.size();
        double factory = 1.0;
        if(size == 5){
            factory = 1.35;
        }
        View container = findViewById(R.id.btn_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = (int) (point.x * factory);
        this.mWidth = layoutParams.width;
        // Highlights the first tab after 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(0, false);
            }
        }, 500);
    }

    /**
     * Moves the underline mask under a tab by scaling a 100-unit wide view and shifting it,
     * recolours the buttons and scrolls the strip. Indices out of range do nothing.
     */
    private void selectTab(int tab, boolean isAnimation) {
        if (tab >= this.visibleTabs.size() || this.visibleTabs.size() == 0) {
            return;
        }
        final int DEF_WIDTH = 100;
        // Example: mWidth 1080, dip2px(15) of 45 and three tabs give rawWidth 330, scale 3.3 and
        // border 115. For tab 1 the shift is 45 + 115 + 330 = 490.
        float rawWidth = (mWidth - CommonUtil.dip2px(this, 15) * 2) / this.visibleTabs.size();
        float targetSX = rawWidth / DEF_WIDTH;
        float defBorder = (rawWidth - DEF_WIDTH) / 2;
        float targetTX = CommonUtil.dip2px(this, 15) + defBorder + tab * rawWidth;
        for (int index = 0; index < this.visibleTabs.size(); index++) {
            Button tabTemp = (Button) this.visibleTabs.get(index);
            tabTemp.setTextColor(this.getResources().getColor(index == tab ? R.color.cor10 : R.color.cor2));
        }
        this.mask.setScaleX(targetSX);
        this.mask.setTranslationX(targetTX);
        // The scroll is capped at getMaxScrollAmount.
        this.scroll.smoothScrollTo((int) Math.min(scroll.getMaxScrollAmount(), tab * rawWidth), scroll.getScrollY());
    }

    /**
     * The button starts disabled at 0.4 alpha; refreshView enables it once something is ticked.
     */
    private void initToolBar() {
        tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
        tv_title_bar_next.setEnabled(false);
        tv_title_bar_next.setAlpha(0.4f);
        tv_title_bar_next.setText("确定");

    }

    /**
     * Set from CAN_SELECT_SELF in initData; isCheckBoxEnable returns it for the current user's
     * row.
     */
    boolean isCanSelectSelf;

    /**
     * getDataFromActivity runs first because it sets mRequestFrom, priorShow and the lists used
     * below. mSelectedPhoneList is then made non-null so the limit checks can read its size.
     */
    private void initData() {
        getDataFromActivity();
        resultOrg = new HashMap<>();
        imageViewMap = new HashMap<>();
        uidList = new ArrayList<>();
        if (mSelectedPhoneList == null) {
            mSelectedPhoneList = new ArrayList<>();
        }
        searchAdapter = new OrgTreeAdapter(mSelectCallBack,true);
        if (mRequestFrom == REQ_FROM_MESSAGE_REPLY) {
            // In reply mode the TITLE_NAME extra carries the id of the message to forward, not a
            // title.
            Message msg = MessageDaoHelper.getInstance().getDataById(getIntent().getStringExtra("title_name"));
            if (msg != null) {
                replyMessage = new Message();
                setMessageData(msg, replyMessage);
            }
        }
        isCanSelectSelf = getIntent().getBooleanExtra(CAN_SELECT_SELF, false);
    }

    /**
     * Builds an outgoing message from src's content fields. It sets a fresh time, sets send_recv,
     * status and task to 0, and sets the address to the current user id joined to the corporation
     * id by an underscore.
     */
    private void setMessageData(Message src, Message dest) {
        dest.setTime(new Date());
        dest.setSend_recv(0);
        dest.setRead(src.getRead());
        dest.setStatus(0);
        dest.setContent_type(src.getContent_type());
        dest.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        dest.setContent(src.getContent());
        dest.setPacket_id(src.getPacket_id());
        dest.setTask(0);
        dest.setDuration(src.getDuration());
        dest.setPlay(src.getPlay());
        dest.setTitle(src.getTitle());
        dest.setThumb_url(src.getThumb_url());
        dest.setOrigin_url(src.getOrigin_url());
        dest.setMiddle_url(src.getMiddle_url());
        dest.setScale(src.getScale());
    }

    /**
     * Redraws the search list and whichever tree fragments are attached.
     */
    private void notifyAdapterChange() {
        searchAdapter.notifyDataSetChanged();
        if (orgTreeFragment != null && orgTreeFragment.isAdded()) {
            orgTreeFragment.refresh();
        }
        if (confireFragment != null && confireFragment.isAdded()) {
            confireFragment.refresh();
        }
    }


    /**
     * Any touch on the overlay leaves search mode and consumes the event.
     */
    private void touchEvent() {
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
    }


    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Restores full opacity on the icon for the last uid in uidList, picked by the size of
     * imageViewMap.
     */
    private void hideLastIconShadow() {
        int i = imageViewMap.size();
        if (i > 0) {
            ImageView iv = imageViewMap.get(uidList.get(i - 1));
            iv.setAlpha(1f);
        }
    }

    /**
     * Wires the search box. Gaining focus with empty text hides the clear button; losing focus, or
     * having text, shows it and hides the overlay.
     */
    private void setSearchMode() {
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
                // Records that a non-blank character was typed; onKeyUp clears the flag once the
                // box is blank.
                if (mcontact_list_select_search_input.getText().toString().trim().length() >= 1) {
                    isLastEditChar = true;
                }
                hideLastIconShadow();

                mSearchKey = s.toString();
                // Non-empty text shows the result list and the clear button; empty text hides
                // them.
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
                // Old results are cleared at once, so stale rows are not shown while the new query
                // waits.
                if (searchAdapter != null && !searchAdapter.isShowListEmpty()) {
                    searchAdapter.clearShowList();
                    if (searchListView.getAdapter() == null) {
                        searchListView.setAdapter(searchAdapter);
                    }
                    searchAdapter.notifyDataSetChanged();
                }

                // One timer serves all edits. Each edit calls countDown, and the timer's task
                // posts doSearch to the main thread, which reads whatever mSearchKey holds by
                // then.
                if (rcsCountDownTimer == null) {
                    rcsCountDownTimer = new RcsCountDownTimer(200, new RcsCountDownTimer.TodoTask() {

                        @Override
                        public boolean doTask() {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    doSearch();
                                }
                            });

                            return false;
                        }
                    });
                }
                rcsCountDownTimer.countDown();
            }
        });
        // The tab buttons and the back arrow share onClick.
        btRecent.setOnClickListener(this);
        btCompany.setOnClickListener(this);
        btDept.setOnClickListener(this);
        btPhone.setOnClickListener(this);
        btGroup.setOnClickListener(this);
        btBack.setOnClickListener(this);
    }

    /**
     * Switches the tree to the tapped tab's type and moves the underline to that tab's position in
     * visibleTabs, or to position 0 if the tab is not listed.
     */
    private void changeContactListType(int type) {
        switch (type) {
            case R.id.btcompany:
                tryAddFragment(OrgTreeFragment.TreeType.Company);
                break;
            case R.id.btdept:
                tryAddFragment(OrgTreeFragment.TreeType.Department);
                break;
            case R.id.btrecent:
                tryAddFragment(OrgTreeFragment.TreeType.Favorite);
                break;
            case R.id.btphone:
                tryAddFragment(OrgTreeFragment.TreeType.Phone);
                break;
            case R.id.btgroup:
                tryAddFragment(OrgTreeFragment.TreeType.Group);
                break;
        }
        int tab = 0;
        for (View view : this.visibleTabs) {
            if (view.getId() == type) {
                tab = this.visibleTabs.indexOf(view);
            }
        }
        selectTab(tab, true);
    }

    /**
     * orgTreeFragment serves the tabs; confireFragment shows the pick list before a mass-message
     * confirm.
     */
    OrgTreeFragment orgTreeFragment = null;
    OrgTreeFragment confireFragment = null;

    /**
     * Modes where ticking a group also ticks its members one by one.
     */
    private boolean isSupportToogleGroup(){
        return mRequestFrom == REQ_FROM_TASKFLOW || mRequestFrom == REQ_FROM_CONFERENCE||mRequestFrom==REQ_FROM_MESSAGE_GROUP_CALL;
    }
    /**
     * The first call creates and adds the tree fragment with the initial type. Later calls switch
     * its type with changeType; a fragment that exists but is not added is re-added and switched
     * as well.
     */
    private void tryAddFragment(OrgTreeFragment.TreeType type) {
        FragmentManager manager = getFragmentManager();
        boolean isNew = false;
        if (orgTreeFragment == null || !orgTreeFragment.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if(orgTreeFragment == null){
                // The third argument is true only in add-favourite mode.
                orgTreeFragment = OrgTreeFragment.newInstance(type, true, mRequestFrom == REQ_FROM_ADD_FAVORITE,priorShow,isSupportToogleGroup());
                isNew = true;
            }
            if(!orgTreeFragment.isAdded()){
                transaction.add(R.id.fragment_container, orgTreeFragment);
            }
            transaction.commit();
        }
        if(!isNew){
            orgTreeFragment.changeType(this, type);
        }
    }

    /**
     * Searches local contacts by the current key, with a cap of 1000 and the corporation's
     * leader-visibility flag. Phone contacts are added only when the phone tab is visible. Entries
     * whose userstate is 127 or 128 are dropped, and the rest are shown. An empty key does
     * nothing.
     */
    private void doSearch() {
        if (!TextUtils.isEmpty(mSearchKey)) {
            ContactDaoHelper helper = ContactDaoHelper.getInstance();
            boolean openLeaderVisibility = AccountManager.getInstance().getAccount().getLoginCorporation().isOpenLeaderVisbile();

            List<Contact> searchResult = helper.queryContactForSearch(mSearchKey, 1000, openLeaderVisibility);
            if (this.btPhone.getVisibility() == View.VISIBLE) {
                List<Contact> phones = SimConatctHelper.getInstance().getAllPhoneContacts(this, mSearchKey);
                if (phones != null && phones.size() > 0) {
                    searchResult.addAll(phones);
                }
            }
            if(searchResult != null){
                for(int index = searchResult.size() -1; index >= 0; index--){
                	if(Integer.valueOf(127).equals(searchResult.get(index).getUserstate()) || Integer.valueOf(128).equals(searchResult.get(index).getUserstate())){
                		searchResult.remove(index);
                	}
                }
            }
            queryFinished(searchResult);
        }
    }

    /**
     * The first result set also attaches the adapter; later sets clear and rebind. An empty or
     * null list hides the view.
     */
    public void queryFinished(List<Contact> contactList) {
        if (searchListView.getAdapter() == null) {
            searchAdapter.bindData(null, contactList);
            searchListView.setAdapter(searchAdapter);
        } else {
            searchAdapter.clearShowList();
            searchAdapter.bindData(null, contactList);
        }
        if(contactList == null || contactList.size() == 0){
            searchListView.setVisibility(View.GONE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the launch extras; nothing is read when the mode is missing. Uids come from
     * SELECTED_UID_LIST, or from ALL_UID_LIST when that is absent, and go one of three ways: with
     * ISDEFAULTSELECT they are loaded and ticked; otherwise, with INTENT_CAN_EDIT, they become
     * onSelectPhoneList; otherwise they become mSelectedPhoneList and are disabled in the tree.
     */
    private void getDataFromActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            mRequestFrom = intent.getIntExtra(INTENT_REQUEST_FROM_KEY, -1);
            if (mRequestFrom != -1) {
                if (intent.hasExtra(INTENT_PRIOR_SHOW)) {
                    priorShow = (OrgTreeFragment.PriorShow) intent.getSerializableExtra(INTENT_PRIOR_SHOW);
                }
                canEditSelect = intent.getBooleanExtra(INTENT_CAN_EDIT, false);
                ArrayList<String> ids = intent.getStringArrayListExtra(SELECTED_UID_LIST);
                if (ids == null && intent.hasExtra(ALL_UID_LIST)) {
                    ids = intent.getStringArrayListExtra(ALL_UID_LIST);
                }
                boolean isHasDefault = intent.getBooleanExtra(ISDEFAULTSELECT, false);
                if (isHasDefault) {
                    if (ids != null) {
                        List<Contact> cons = ContactDaoHelper.getInstance().getDataByStringIds(ids);
                        if (cons != null) {
                            for (Contact org : cons) {
                                resultMap.put(uidOf(org), org);
                            }
                        }
                    }
                } else {
                    if (canEditSelect) {
                        onSelectPhoneList = ids;
                    } else {
                        mSelectedPhoneList = ids;
                    }
                }
                mSelectedGroupList = (ArrayList<GroupEQ>) intent.getSerializableExtra(SELECTED_GROUP_LIST);
                if (mSelectedGroupList == null) {
                    mSelectedGroupList = new ArrayList<GroupEQ>();
                }
                // Default-select mode ticks the passed groups, then empties mSelectedGroupList so
                // those group rows stay enabled and can be unticked.
                if (isHasDefault) {
                    if (mSelectedGroupList != null) {
                        for (GroupEQ group : mSelectedGroupList) {
                            resultGroups.put(group.getGroup_id(), group);
                        }
                    }
                    mSelectedGroupList = new ArrayList<GroupEQ>();
                    // Updates the confirm label for the prefilled picks. tv_title_bar_next exists
                    // because initViews already ran.
                    mSelectCallBack.refreshView();
                }
                String titleName = intent.getStringExtra(TITLE_NAME);
                // Group-invite and reply modes always show the default title, since they use
                // TITLE_NAME for a group id and a message id.
                if (TextUtils.isEmpty(titleName) || mRequestFrom == REQ_FROM_MESSAGE_GROUP || mRequestFrom == REQ_FROM_MESSAGE_REPLY) {
                    tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
                } else {
                    tv_title_bar_title.setText(titleName);
                }

                long taskId = intent.getLongExtra(INTENT_TASK_ID, 0);
                // A taskflow launch with a positive task id shows the remove-member action. The id
                // is stored as a view tag and read back in onClick and onEventMainThread.
                if (mRequestFrom == REQ_FROM_TASKFLOW && taskId > 0) { //任务删除人员
                    mRemoveMemberTv.setTag(R.id.remove_member_tv, taskId);
                    mRemoveMemberTv.setVisibility(View.VISIBLE);
                    mRemoveMemberTv.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IContactBaseAdapter adapter = (IContactBaseAdapter) parent.getAdapter();
        if (adapter.getType() == AdapterType.SELECT_CONTACT) {
            adapter.onItemClick(parent, view, position);
        } else if (adapter.getType() == AdapterType.SEARCH_CONTACT) {
            adapter.onItemClick(parent, view, position);
        } else if (adapter.getType() == AdapterType.MY_DEPARTMENT) {
        }
    }

    /**
     * Back steps out one level at a time. It first leaves search mode (overlay shown or text
     * typed), then closes the confirm fragment, and only then cancels with RESULT_CANCELED and
     * closes.
     */
    public void onBack() {
        if (overLayout.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString())) {
            //如果处于搜索模式,则退出搜索
            if (mcontact_list_select_search_input.hasFocus()) {
                mcontact_list_select_search_input.clearFocus();
            }
            mcontact_list_select_search_input.setText("");
            showMainLayout();
            hideInputMethod(mcontact_list_select_search_input);
            tv_title_bar_title.setText(getResources().getString(R.string.select_contacts_list));
        } else {
            if (confireFragment != null && confireFragment.isAdded()) {
                getFragmentManager().beginTransaction().remove(confireFragment).commit();
                this.btBack.setVisibility(View.GONE);
                this.normalContainer.setVisibility(View.VISIBLE);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_list_select_clear:
                mcontact_list_select_search_input.setText("");
                break;
            case R.id.btcompany:
            case R.id.btdept:
            case R.id.btrecent:
            case R.id.btphone:
            case R.id.btgroup:
                changeContactListType(v.getId());
                break;
            case R.id.btback:
            case R.id.rl_title_bar_back:
                onBack();
                break;
            case R.id.remove_member_tv:
                // The tag was set in getDataFromActivity or onEventMainThread.
                long taskId = (Long) v.getTag(R.id.remove_member_tv);
                TaskDelMemberActivity.showAddPhoneContactActivity(this,taskId);
                break;
            case R.id.tv_title_bar_next:
                // The button is disabled for 2000 ms, after which refreshView re-enables it if
                // anything is ticked, so a double tap does not confirm twice.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSelectCallBack.refreshView();
                    }
                }, 2000);
                onActionConfirm();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mcontact_list_select_search_input.hasFocus()) {
            mcontact_list_select_search_input.clearFocus();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString().trim()) && !isLastEditChar) {
                imageViewMap.size();
            }
            if (TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString().trim())) {
                isLastEditChar = false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            result = true;
        }
        return result;
    }

    private boolean isNeedConfirm() {
        return REQ_FROM_MUTI_MSG == mRequestFrom;
    }

    /**
     * In mass-message mode the first tap only shows the confirm list fragment in place of the tabs
     * and leaves search mode; a tap while that fragment is attached falls through to the real
     * action. Every action needs a network connection and at least one ticked person or group.
     */
    public void onActionConfirm() {
        if ((confireFragment == null || !confireFragment.isAdded()) && isNeedConfirm()) { //显示要发送的人员列表。
            this.btBack.setVisibility(mRequestFrom == REQ_FROM_MUTI_MSG ? View.VISIBLE : View.GONE);
            this.normalContainer.setVisibility(View.GONE);
            if (confireFragment == null) {
                confireFragment = OrgTreeFragment.newInstance(OrgTreeFragment.TreeType.Confire, true, false,priorShow,false);
            } else {
                confireFragment.changeType(this, OrgTreeFragment.TreeType.Confire);
            }
            // Added into the same container as the tree; onBack removes it again.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, confireFragment).commit();
            if (overLayout.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(mcontact_list_select_search_input.getText().toString())) {
                onBack();
            }
            return;
        }
        if (!NetUtil.getNetworkState(this)) {
            Toast.makeText(this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
        } else {
            selectedContactList = new ArrayList<>();
            selectedContactList.clear();
            selectedContactList.addAll(resultMap.values());
            int contactCount = selectedContactList.size() + resultGroups.size();
            if (contactCount > 0) {
                Contact contact;
                switch (mRequestFrom) {
                    case REQ_FROM_MESSAGE_MULTI:
                        // A group chat needs two members, so one tick with no preselected members
                        // shows a toast. Otherwise the preselected members are added and the group
                        // is created 2000 ms later through handler message 2, named by
                        // MsgUtils.getGroupName.
                        if (selectedContactList.size() == 1 && mSelectedPhoneList.size() == 0) {
                            Toast.makeText(this, "创建群聊需要至少选择2名成员", Toast.LENGTH_SHORT).show();
                        } else {
                            for (String uidTemp : mSelectedPhoneList) {
                                contact = ContactDaoHelper.getInstance().getContactByUid(uidTemp);
                                if (contact != null) {
                                    selectedContactList.add(contact);
                                }
                            }
                            loading_dialog = DialogFactory.getLoadingDialog(this, "正在创建群聊…");
                            loading_dialog.show();
                            android.os.Message message = handler.obtainMessage();
                            message.what = 2;
                            Bundle bundle = new Bundle();
                            bundle.putString("subject", MsgUtils.getGroupName(selectedContactList));
                            message.setData(bundle);
                            handler.sendMessageDelayed(message, 2000);
                        }
                        break;
                    case REQ_FROM_MESSAGE_1V1:
                        // One person opens a 1v1 chat, reusing the conversation with address
                        // uid_corpId when it exists. More people create a group chat, as in the
                        // multi case.
                        if (selectedContactList.size() == 1 && mSelectedPhoneList.size() == 0) {
                            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(
                                    selectedContactList.get(0).getUid() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                            if (conversation != null) {
                                MessageActivity2.startMessageActivityFromConversation(SelectContactActivity.this, conversation.getId());
                            } else {
                                MessageActivity2.startMessageActivityFromContactDetail(SelectContactActivity.this, selectedContactList.get(0));
                            }
                            finish();
                        } else {
                            for (String uidTemp : mSelectedPhoneList) {
                                contact = ContactDaoHelper.getInstance().getContactByUid(uidTemp);
                                if (contact != null) {
                                    selectedContactList.add(contact);
                                }
                            }
                            loading_dialog = DialogFactory.getLoadingDialog(this, "正在创建群聊…");
                            loading_dialog.show();
                            android.os.Message message = handler.obtainMessage();
                            message.what = 2;
                            Bundle bundle = new Bundle();
                            bundle.putString("subject", MsgUtils.getGroupName(selectedContactList));
                            message.setData(bundle);
                            handler.sendMessageDelayed(message, 2000);
                        }
                        break;
                    // Invites through handler message 3 after 2000 ms; onEventMainThread closes
                    // the picker when the invite event arrives.
                    case REQ_FROM_MESSAGE_GROUP:
                        loading_dialog = DialogFactory.getLoadingDialog(this, "正在邀请新成员加入群聊…");
                        loading_dialog.show();
                        android.os.Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessageDelayed(message, 2000);
                        break;
                    case REQ_FROM_TASKFLOW:
                        // Returns the ticked uids as strings; groups are not returned in this
                        // mode.
                        ArrayList<String> selectList = new ArrayList<>();
                        for (Contact contact1 : selectedContactList) {
                            selectList.add(uidOf(contact1));
                        }

                        Intent intent = new Intent();
                        intent.putStringArrayListExtra(SELECTED_UID_LIST, selectList);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case REQ_FROM_CONFERENCE:
                        Intent tempIntent = new Intent();
                        // The contacts themselves go back; resultGroups is not included.
                        tempIntent.putExtra(RESULT_TO_CONFERENCE, selectedContactList);
                        setResult(RESULT_OK, tempIntent);
                        finish();
                        break;
                    case REQ_FROM_MUTI_MSG:
                        // People and groups are returned as separate lists, with the groups not
                        // expanded.
                        ArrayList<GroupEQ> groups = new ArrayList<>();
                        groups.addAll(resultGroups.values());
                        ArrayList<Contact> mContacts = new ArrayList<>();
                        mContacts.addAll(resultMap.values());
                        Intent smsIntent = new Intent();
                        smsIntent.putExtra(SELECTED_UID_LIST, mContacts);
                        smsIntent.putExtra(SELECTED_GROUP_LIST, groups);
                        setResult(RESULT_OK, smsIntent);
                        finish();
                        break;
                    case REQ_FROM_ADD_MAIL_CC:
                    case REQ_FROM_ADD_MAIL_RECEIVER:
                        ArrayList<Contact> tempContacts = new ArrayList<>();
                        tempContacts.addAll(resultMap.values());
                        Intent intentM = new Intent();
                        intentM.putExtra(SELECTED_UID_LIST, tempContacts);
                        setResult(RESULT_OK, intentM);
                        finish();
                        break;
                    case REQ_FROM_MESSAGE_GROUP_CALL:
                    case REQ_FROM_FIXED_MEMBER:

                        // Checks the cap and the remaining conference time before creating the
                        // call.
                        requestConferenceTime();
                        break;
                    case REQ_FROM_MESSAGE_REPLY:
                        SendMsg();
                        break;
                    case REQ_FROM_ADD_FAVORITE:
                        addFavorite();
                        break;
                    case REQ_FROM_APPROVE:
                        Intent rResult = new Intent();
                        // With nothing ticked, the picker closes without setting a result.
                        if(resultMap.size() == 0){
                            finish();
                            return;
                        }
                        // Takes the first entry of getSelectedResult, which lists phone contacts
                        // first. A ContactOrg is reloaded as its Contact, and the back_func extra
                        // is echoed back unchanged.
                        Object data = getSelectedResult().get(0);
                        rResult.putExtra(RESULT_INTENT_CONTACT, (data instanceof ContactOrg ? ContactDaoHelper.getInstance().getDataById(((ContactOrg)data).getUid()) : (Contact)data));
                        rResult.putExtra(RESULT_INTENT_TEMP, getIntent().getStringExtra("back_func"));
                        setResult(RESULT_OK, rResult);
                        finish();
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(this, getString(R.string.toast_no_contact_is_selected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the ticked uids joined by commas (for example 12,34,56) for the current corporation.
     * On success the same contacts are saved locally and the picker closes; on failure it stays
     * open.
     */
    private void addFavorite() {
        loading_dialog = DialogFactory.getLoadingDialog(this, "正在添加…");
        loading_dialog.show();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedContactList.size(); i++) {
            builder.append(selectedContactList.get(i).getUid());
            if (i < selectedContactList.size() - 1) {
                builder.append(",");
            }
        }
        RequestParams params = new RequestParams();
        params.add("user_id", builder.toString());
        HttpEqClient.post(HttpEqClient.getFrequencyContactUrl(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                MyLogger.getLogger().e("添加常用联系人失败");
                dismissWaitingDialog();
                Toast.makeText(SelectContactActivity.this, "添加常用联系人失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Toast.makeText(SelectContactActivity.this, "添加常用联系人成功！", Toast.LENGTH_SHORT).show();
                dismissWaitingDialog();
                FrequentContactDaoHelper.getInstance().addContacts(selectedContactList);
                finish();
            }
        });
    }

    /**
     * Forwards replyMessage to each ticked person (conversation type 0) and each ticked group
     * (type 1). Each target gets its own copy, which is saved first so it has an id and then
     * forwarded by message id and conversation id. An exception in the group loop ends that loop
     * silently, and the success toast and finish follow either way.
     */
    private void SendMsg() {
        Long convId;

        if (resultMap != null) {
            for (String key : resultMap.keySet()) {
                Contact contact = resultMap.get(key);
                if (contact != null) {
                    Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 0);
                    convId = conversation.getId();
                    Message message = new Message();
                    setMessageData(replyMessage, message);
                    message.setConversation_id(convId + "");
                    MessageDaoHelper.getInstance().addData(message);
                    MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                }
            }
        }
        if (resultGroups != null) {
            try {
                for (String key : resultGroups.keySet()) {
                    GroupEQ contact = resultGroups.get(key);
                    if (contact != null) {
                        Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getGroup_id(), 1);
                        if (conversation != null) {
                            convId = conversation.getId();
                            Message temp = new Message();
                            setMessageData(replyMessage, temp);
                            temp.setConversation_id(convId + "");
                            MessageDaoHelper.getInstance().addData(temp);
                            MessageSender.getInstance().forwardMessage(temp.getId() + "", (conversation.getId() + ""));
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
        Toast.makeText(this, "转发成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Runs the delayed chat actions posted by onActionConfirm. Both build members as uid_corpId
     * with names from selectedContactList. Message 2 creates a group with the bundled subject and
     * the current user as creator; message 3 invites to the group whose id came in TITLE_NAME.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    ArrayList<CMMember> list = new ArrayList<CMMember>();
                    String corp_id = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "";
                    for (Contact contact : selectedContactList) {
                        list.add(new CMMember(contact.getUid() + "_" + corp_id, contact.getName()));
                    }
                    GroupManager.getInstance().creatGroupChat(msg.getData().getString("subject"), "", AccountManager.getInstance().getAccount().getName(), AccountManager
                            .getInstance().getAccount().getUserId() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), list);

                    break;
                case 3:
                    list = new ArrayList<CMMember>();
                    corp_id = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "";
                    for (Contact contact : selectedContactList) {
                        list.add(new CMMember(contact.getUid() + "_" + corp_id, contact.getName()));
                    }
                    GroupManager.getInstance().inviteMembersToGroup(getIntent().getStringExtra(TITLE_NAME), list);
                    break;
            }
        }
    };

    @Override
    public List getSelectedResult(){
        // Phone contacts first, then the colleagues (one row each in the live database), then
        // the groups.
        List result = new ArrayList<>();
        List<Contact> colleagues = new ArrayList<>();
        for(Contact contact : resultMap.values()){
            if(contact.getUid() == null){
                result.add(contact);
            }else{
                colleagues.add(contact);
            }
        }
        result.addAll(colleagues);
        result.addAll(resultGroups.values());
        return result;
    }

    /**
     * Receives events on the main thread. A task change with action 1 for this task id, and not
     * for dynamics, replaces the preselected members with the task's member list. If the current
     * user created the task, the remove action shows only while more than one member remains.
     * Group events dismiss the loading dialog. An invite (type 1) finishes the picker. A create
     * (type 4) with response 0 opens the new group's conversation; any other response shows a
     * failure toast.
     */
    public void onEventMainThread(IEventType eventType) {
        if (eventType instanceof TaskChangeEvent) {
            TaskChangeEvent taskChageEvent = (TaskChangeEvent) eventType;
            if (taskChageEvent.getAction() == 1) {
                Task tempTask = (Task) taskChageEvent.getObject();
                long taskId = 0;
                if (mRemoveMemberTv.getTag(R.id.remove_member_tv) != null) {
                    taskId = (Long) mRemoveMemberTv.getTag(R.id.remove_member_tv);
                }
                if (tempTask.getTaskId() == taskId && !taskChageEvent.isForDynamic()) {
                    // The task's members arrive as a JSON array of strings.
                    List<String> memberList = JSON.parseArray(tempTask.getMembers(), String.class);
                    mSelectedPhoneList.clear();
                    mSelectedPhoneList.addAll(memberList);
                    if (tempTask.getCreator().equals(AccountManager.getInstance().getAccount().getUserId())) {
                        mRemoveMemberTv.setTag(R.id.remove_member_tv, taskId);
                        if (memberList.size() > 1) {
                            mRemoveMemberTv.setVisibility(View.VISIBLE);
                            mRemoveMemberTv.setOnClickListener(this);
                        } else {
                            mRemoveMemberTv.setVisibility(View.GONE);
                            mRemoveMemberTv.setOnClickListener(null);
                        }
                    }
                }
                notifyAdapterChange();
            }
        }
        if (eventType instanceof GroupEditEvent) {
            GroupEditEvent groupEditEvent = (GroupEditEvent) eventType;
            switch (groupEditEvent.getType()) {
                case 1: // 邀请成员
                    loading_dialog.dismiss();
                    finish();
                    break;
                case 4: // 创建群聊
                    loading_dialog.dismiss();
                    if (groupEditEvent.getResponse() == 0) {
                        MessageActivity2.startMessageActivityFromConversation(SelectContactActivity.this,
                                MsgUtils.createConvertionIfNoExits(groupEditEvent.getGroup_id(), 1).getId());
                        finish();
                    } else {
                        Toast.makeText(SelectContactActivity.this, "群聊创建失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        overLayout.setVisibility(View.GONE);
    }

    public void showOverLayout() {
        mainLayout.setVisibility(View.GONE);
        overLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reuses any existing loading dialog, otherwise creates one with the group-call hint, and
     * disables the confirm button while the dialog shows.
     */
    public void showWaitingDialog() {
        if (loading_dialog == null) {
            loading_dialog = DialogFactory.getLoadingDialog(this, getString(R.string.hint_create_groupcall));
        }
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();

            tv_title_bar_next.setEnabled(false);
            tv_title_bar_next.setAlpha(0.4f);
        }
    }

    /**
     * Always drops the reference, so the next showWaitingDialog builds a fresh dialog. The button
     * is re-enabled only if the dialog was showing.
     */
    public void dismissWaitingDialog() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();

            tv_title_bar_next.setEnabled(true);
            tv_title_bar_next.setAlpha(1f);
        }
        loading_dialog = null;
    }

    /**
     * Counts ticked and preselected people, preselected groups and one more. For example 9 + 2 + 0
     * + 1 = 12 passes, while 13 is refused. It then fetches the corporation's conference minutes.
     */
    private void requestConferenceTime() {
        int targetCount = resultMap.size() + mSelectedPhoneList.size() + mSelectedGroupList.size() + 1;
        if(targetCount > MAX_CONFERENCE_NUM){
            Toast.makeText(mContext, String.format(getString(R.string.conference_exceed_max_num), MAX_CONFERENCE_NUM), Toast.LENGTH_SHORT).show();
            return;
        }
        // An ongoing conference blocks a new one, and getConferenceInfo is called instead.
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showWaitingDialog();
            RequestParams params = new RequestParams();
            HttpEqClient.get(HttpEqClient.getConferenceStatistics(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissWaitingDialog();
                    try {
                        JSONObject.parseObject(s);
                    } catch (RuntimeException e) {
                        MyLogger.getLogger().w("电话会议统计信息解析失败，" + s);
                    }
                    Toast.makeText(getApplicationContext(), "创建电话会议失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // An empty or "null" body means there is no quota data, and creation goes
                    // ahead.
                    if (TextUtils.isEmpty(s) || s.equals("null")) {
                        //没有配置信息的不限制用户使用用户
                        createTeleConf();
                    } else {
                        JSONObject object = JSONObject.parseObject(s);
                        float teleconf_free = object.getFloatValue("teleconf_free");
                        float teleconf_paid = object.getFloatValue("teleconf_paid");
                        float teleconf_used = object.getFloatValue("teleconf_used");
                        // Remaining minutes are free + paid - used. For example 30 + 0 - 25 = 5
                        // falls in the warning range; above 10 the conference starts at once; any
                        // other value shows the arrears toast.
                        float left_time = teleconf_free + teleconf_paid - teleconf_used;
                        if (left_time > 10) {
                            createTeleConf();
                        } else {
                            dismissWaitingDialog();
                            if (left_time < 10 && left_time > 0) {
                                // Administrators get a buy option; other users get a link to the
                                // first administrator's contact page. In both dialogs the first
                                // button still creates the conference.
                                if (AccountManager.getInstance().getAccount().getLoginCorporation().isAdministrator()) {
                                    DialogFactory.getConfirmDialog(SelectContactActivity.this,
                                            "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你及时购买通话时长",
                                            "知道了", "前往购买", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    createTeleConf();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    BuyTeleconfTimeActivity.showBuyTeleconfTimeActivity(SelectContactActivity.this,
                                                            teleconf_free, teleconf_paid, teleconf_used);
                                                }
                                            }
                                    ).show();
                                } else {
                                    DialogFactory.getConfirmDialog(SelectContactActivity.this,
                                            "你的企业电话会议时长不足10分钟，分钟数过少可能引起通话中断，建议你通知管理员及时购买通话时长",
                                            "知道了", "通知管理员", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    createTeleConf();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String admins = AccountManager.getInstance().getAccount().getLoginCorporation().getAdmins();
                                                    if (!TextUtils.isEmpty(admins)) {
                                                        JSONArray jsonArray = JSONArray.parseArray(admins);
                                                        Contact contact = ContactDaoHelper.getInstance().getContactByUid(jsonArray.getString(0));
                                                        ContactDetailActivity.showDetailActivity(SelectContactActivity.this,contact);
                                                    }
                                                }
                                            }
                                    ).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "该企业账户已欠费，暂时无法发起电话会议", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                }
            });
        }
    }

    /** The chosen colleagues as the conference manager takes them. */
    private static List<com.evrerel.ercs.tech.db.bean.Contact> toConfMembers(List<Contact> contacts) {
        // Copies only uid, name and phone into new Contact objects.
        List<com.evrerel.ercs.tech.db.bean.Contact> members = new ArrayList<>();
        for (Contact c : contacts) {
            com.evrerel.ercs.tech.db.bean.Contact m = new com.evrerel.ercs.tech.db.bean.Contact();
            m.setUid(Long.valueOf(c.getUid()));
            m.setName(c.getName());
            m.setPhone(c.getPhone());
            members.add(m);
        }
        return members;
    }

    /**
     * Sorts the picks by phone number and builds the member list. Callee numbers and names are
     * encrypted with DESEncrypt_iv, falling back to empty strings if that throws, and posted with
     * hide=true. On success it registers the conference with the user's phone, opens the
     * conference screen and saves the call under the single member's name or under
     * MsgUtils.getConfName.
     */
    private void createTeleConf() {
        if (TeleConferenceManager.getInstance().isInConference()) {
            Toast.makeText(getApplicationContext(), "当前有电话会议正在进行，请结束后重试", Toast.LENGTH_SHORT).show();
            TeleConferenceManager.getInstance().getConferenceInfo();
        } else {
            showWaitingDialog();
            // Sorting makes the callee order follow phone numbers; every pick needs a non-null
            // phone for compareTo.
            Collections.sort(selectedContactList, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    return lhs.getPhone().compareTo(rhs.getPhone());
                }
            });
            final List<com.evrerel.ercs.tech.db.bean.Contact> confMembers = toConfMembers(selectedContactList);
            String members = "";
            String membersName = "";
            try {
                members = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCallee(confMembers));
                membersName = DESEncrypt_iv.encrypt(TeleConferenceManager.getInstance().getCalleeNames(confMembers));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.put("members", members);
            params.put("members_name", membersName);
            params.put("hide", "true");
            HttpEqClient.post("/neas/v1/teleconfs", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    MyLogger.getLogger().w("创建电话会议失败，" + s);
                    Toast.makeText(getApplication(), "创建电话会议失败，请重试", Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {

                    // The response body is parsed by CreateConfInfo.
                    CreateConfInfo confInfo = new CreateConfInfo(s);
                    if (confInfo != null) {
                        TeleConferenceManager.getInstance().createConference(confInfo, account.getPhone(), confMembers);
                        TeleConferenceSdActivity.showActivity(SelectContactActivity.this);
                        String subject;
                        if (selectedContactList.size() == 1) {
                            subject = selectedContactList.get(0).getName();
                        } else {
                            subject = MsgUtils.getConfName(selectedContactList);
                        }
                        TeleConferenceManager.getInstance().saveDataToDb(s, subject, TeleConferenceManager.getInstance().getCalleeNames(confMembers));
                    } else {
                        MyLogger.getLogger().w("Conference 创建CreateConfInfo 失败" + s);
                        Toast.makeText(SelectContactActivity.this, "初始化电话会议信息失败", Toast.LENGTH_SHORT).show();
                    }
                    dismissWaitingDialog();
                    // The picker closes after a successful response but stays open when the
                    // request fails.
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared DAO session's cached entities when the picker is destroyed.
        DaoSession session = DbManager.getInstance().getDaoSession();
        if (session != null) {
            session.clear();
        }
    }

    /**
     * Group expansion used by getTotalCount. Mass-message mode drops onSelectPhoneList members but
     * keeps the current user, and taskflow mode drops mSelectedPhoneList members.
     */
    public List<Contact> calculateOrgsTree(GroupEQ group, boolean isFilter) {
        List<Contact> results = MsgUtils.getContacListFromGroup(group, null);
        if (isFilter && results != null) {
            for (int index = results.size() - 1; index >= 0; index--) {
                if (mRequestFrom == REQ_FROM_MUTI_MSG) {
                    if (onSelectPhoneList != null && !onSelectPhoneList.isEmpty() && onSelectPhoneList.contains(uidOf(results.get(index)))) {
                        results.remove(index);
                    }
                } else if (mRequestFrom == REQ_FROM_TASKFLOW && mSelectedPhoneList.contains(uidOf(results.get(index)))) {
                    results.remove(index);
                }
            }
        }
        return results;
    }

    /**
     * Contract between this picker and its tree fragments and adapters. Rows ask whether they are
     * enabled, checked or show a checkbox, and report ticks through onSelected and onUndoSelected,
     * whose result tells the row whether its state changed.
     */
    public interface SelectCallBack {
        void hideSearchLayout();

        boolean isCheckBoxEnable(Object data);

        boolean isChecked(Object data);

        boolean isShowCheckBox(OrgTreeFragment.TreeType treeType);

        SelectResultType onSelected(Object data);

        SelectResultType onUndoSelected(Object data);

        void refreshView();
    }
}
