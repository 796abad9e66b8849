/*
 * Shows the settings screen for one chat, either a group or a single contact, chosen by the "type"
 * extra that the two static start methods put in the Intent. onCreate loads the group or contact,
 * its conversation and its member list from local DAOs and caches, then fills a six-column grid
 * whose list may end in sentinel "add" and "delete" tiles. The pin and mute switches write
 * straight to the local database, while quit and rename are sent through the Handler to
 * GroupManager. Their outcomes arrive as GroupEditEvent or GroupOperateEvent on onEventMainThread,
 * which dismisses the loading dialog and updates the grid or labels. contactList, members, isAdmin
 * and isInDeleteMode are shared by setModeInDelete, refreshGroupItemView and the event handler,
 * which must keep them consistent.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.adapter.ChatDetailGridViewAdapter;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.event.GroupEditEvent;
import com.evrerel.ercs.biz.chat.event.GroupOperateEvent;
import com.evrerel.ercs.biz.chat.event.SuicideEvent;
import com.evrerel.ercs.biz.chat.manager.GroupManager;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.NewPauseOnScrollListener;
import com.evrerel.ercs.tech.view.widget.ExpandableHeightGridView;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends BaseEventActivity implements View.OnClickListener {
    private static final String TAG = "ChatDetailActivity";
    /**
     * Handler messages are sent with zero delay, so each server call runs on a later pass of the
     * main looper, after the dialog click callback has returned and the loading dialog is shown.
     */
    private static final int DELAY_TIME = 0;
    /**
     * Values of the "type" Intent extra; initDatas and initViews switch on them, and any other
     * value, including the default 0, matches neither case.
     */
    public static final int FROM_WITH_GROUP = 1;
    public static final int FROM_WITH_CONTACT = 2;

    private RelativeLayout rl_msg_detail_title_bar_back;
    private TextView tv_msg_detail_title_bar_next, tv_msg_detail_group_members, tv_msg_detail_set_group_name;
    private LinearLayout ll_msg_detail_quit_group, ll_msg_detail_clean, ll_msg_detail_group_name, ll_msg_detail_save, ll_msg_detail_group_search;
    private Switch switch_msg_detail_mute, switch_msg_detail_up, switch_msg_detail_save;
    /**
     * Backing list shared with the grid adapter: real member contacts first, then, when added, the
     * ID_PLUS tile and the ID_DELETE tile, in that order.
     */
    private List contactList;
    private ExpandableHeightGridView mContactGridView;
    private ChatDetailGridViewAdapter mChatDetailGridViewAdapter;
    private RelativeLayout rl_msg_detail_group_info;
    private int from_type;
    private boolean isInDeleteMode = false;
    /**
     * Set only when the logged-in user's member entry in this group has Owner membership; it
     * decides whether the delete tile is shown.
     */
    private boolean isAdmin = false;
    /**
     * Count of real members, taken before any sentinel tile is appended, so it is what the
     * member-count label shows.
     */
    private int members = 0;
    /**
     * Sentinel entries marked by the negative uids below; list contains and remove calls find them
     * through Contact equality.
     */
    private Contact contact_Old_plus = new Contact();
    private Contact contact_Old_delete = new Contact();
    private Runnable mUpdateGroupRunnable = null;

    public static final Long ID_PLUS = -9998L;

    public static final Long ID_DELETE = -9997L;

    private GroupEQ group;

    private Contact contact;

    private Conversation conversation;
    /**
     * Created fresh for each quit, clear or rename and dismissed by the Handler or by the
     * GroupEditEvent branches.
     */
    public SimpleDialogFragment loadingDialog;

    /**
     * Entering delete mode for a group owner drops the last two list entries, which initDatas and
     * this method place as the plus and delete tiles. Leaving re-adds the plus tile, and the
     * delete tile only while more than one member remains. Example: owner with 3 members, list
     * [a,b,c,+,-]; entering gives [a,b,c], leaving restores [a,b,c,+,-]. Callers must notify the
     * adapter afterwards, as the title-bar handler in onClick does.
     */
    public void setModeInDelete(boolean isInDelete) {
        this.isInDeleteMode = isInDelete;
        if (isInDeleteMode) {
            tv_msg_detail_title_bar_next.setVisibility(View.VISIBLE);
            if (from_type == FROM_WITH_GROUP && isAdmin) {
                contactList.remove(contactList.size() - 1);
                contactList.remove(contactList.size() - 1);
            }
        } else {
            tv_msg_detail_title_bar_next.setVisibility(View.GONE);
            if (from_type == FROM_WITH_GROUP && isAdmin) {
                if (!contactList.contains(contact_Old_plus)) {
                    contactList.add(contact_Old_plus);
                }
                if (members > 1 && !contactList.contains(contact_Old_delete)) {
                    contactList.add(contact_Old_delete);
                }
            }
        }
    }

    public boolean isInModeDelete() {
        return this.isInDeleteMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        contact_Old_plus.setUid(ID_PLUS);
        contact_Old_delete.setUid(ID_DELETE);
        findViews();
        initDatas();
        initViews();
        setListners();
        updateGroupFromServer();
    }

    private void findViews() {
        rl_msg_detail_title_bar_back = (RelativeLayout) findViewById(R.id.rl_msg_detail_title_bar_back);
        rl_msg_detail_group_info = (RelativeLayout) findViewById(R.id.rl_msg_detail_group_info);
        ll_msg_detail_group_name = (LinearLayout) findViewById(R.id.ll_msg_detail_group_name);
        ll_msg_detail_group_search = (LinearLayout) findViewById(R.id.ll_msg_detail_group_search);
        ll_msg_detail_clean = (LinearLayout) findViewById(R.id.ll_msg_detail_clean);
        ll_msg_detail_quit_group = (LinearLayout) findViewById(R.id.ll_msg_detail_quit_group);
        ll_msg_detail_save = (LinearLayout) findViewById(R.id.ll_msg_detail_save);
        tv_msg_detail_group_members = (TextView) findViewById(R.id.tv_msg_detail_group_members);
        tv_msg_detail_set_group_name = (TextView) findViewById(R.id.tv_msg_detail_set_group_name);
        tv_msg_detail_title_bar_next = (TextView) findViewById(R.id.tv_msg_detail_title_bar_next);
        switch_msg_detail_up = (Switch) findViewById(R.id.switch_msg_detail_up);
        switch_msg_detail_mute = (Switch) findViewById(R.id.switch_msg_detail_mute);
        mContactGridView = (ExpandableHeightGridView) findViewById(R.id.gv_msg_detail);
    }

    private void initDatas() {
        // A missing extra yields 0, which matches no case.
        from_type = getIntent().getIntExtra("type", 0);
        switch (from_type) {
            case FROM_WITH_GROUP:
                group = GroupDaoHelper.getInstance().getGroupByGroupId(getIntent().getStringExtra("group_id"));
                conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());
                // Members come from the in-memory cache keyed by group id and the stored corpId,
                // not from the server.
                List<GroupMember> groupMembers = GroupMemberCache.getInstance().getGroupMemberFromMap(group.getGroup_id(), UserInfoSP.getLong("corpId"));
                contactList = MsgUtils.getContactListFromGroupMember(groupMembers, null);
                if(groupMembers!=null) {
                    for (GroupMember groupMember : groupMembers) {
                        // Member ids are strings, so the logged-in user's numeric id is converted
                        // before comparing; the owner flag needs both the id match and the Owner
                        // membership value.
                        if (groupMember.getMemberId().equals(String.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())) && groupMember.getMemberShip().intValue() == LCMember.MemberShip.Owner.getValue()) {
                            isAdmin = true;
                        }
                    }
                }else{
                    // With no cached members the screen closes, but finish() only schedules that,
                    // so the rest of initDatas and onCreate still runs.
                    Toast.makeText(ChatDetailActivity.this, getString(R.string.groupMember_has_deleted), Toast.LENGTH_SHORT).show();
                    ChatDetailActivity.this.finish();
                }
                break;
            case FROM_WITH_CONTACT:
                contact = ContactDaoHelper.getInstance().getContactByUid(getIntent().getStringExtra("contact_uid"));
                // A one-to-one conversation is addressed by the contact's uid as a string; it may
                // be null here and is created later by checkConversation when needed.
                conversation = ConversationDaoHelper.getInstance().getConversationByAddress("" + contact.getUid());
                contactList = new ArrayList<Contact>();
                contactList.add(contact);
                break;
        }
        // Captured before sentinels are appended; for a contact chat this is 1.
        members = contactList.size();
        // The plus tile is left out for service contacts; this adds a separate Contact with uid
        // ID_PLUS, shadowing the field of the same name.
        if (!ContactDaoHelper.getInstance().isServiceContact(contact)) {
            Contact contact_Old_plus = new Contact();
            contact_Old_plus.setUid(ID_PLUS);
            contactList.add(contact_Old_plus);
        }
        // Only a group owner gets the delete tile, placed after the plus tile.
        if (from_type == FROM_WITH_GROUP && isAdmin) {
            if (!contactList.contains(contact_Old_delete)) {
                contactList.add(contact_Old_delete);
            }
        }
    }

    private void initViews() {
        switch (from_type) {
            case FROM_WITH_GROUP:
                mChatDetailGridViewAdapter = new ChatDetailGridViewAdapter(this, contactList, R.layout.msg_detail_grid_item, 1, group.getGroup_id());
                mContactGridView.setExpanded(true);
                // Six tiles per row; setExpanded lets the grid size itself to all its rows.
                mContactGridView.setLayoutManager(new GridLayoutManager(this, 6));
                mContactGridView.setAdapter(mChatDetailGridViewAdapter);
                ll_msg_detail_save.setVisibility(View.VISIBLE);
                ll_msg_detail_group_name.setVisibility(View.VISIBLE);
                // The count label uses members, so sentinel tiles are not counted.
                tv_msg_detail_group_members.setText(members + "人");
                tv_msg_detail_set_group_name.setText(group.getSubject());
                // Creates the notification row if missing so the mute state can always be read: 0
                // leaves the mute switch off, any other value turns it on.
                Notification notification = MsgUtils.createNotificationIfNotExits(group.getGroup_id());
                if (conversation != null) {
                    // A nonzero top value marks the conversation as pinned; with no conversation
                    // the switch keeps its layout default.
                    if (conversation.getTop() != 0) {
                        switch_msg_detail_up.setChecked(true);
                    } else {
                        switch_msg_detail_up.setChecked(false);
                    }
                }
                if (notification.get_notify() == 0) {
                    switch_msg_detail_mute.setChecked(false);
                } else {
                    switch_msg_detail_mute.setChecked(true);
                }
                break;
            case FROM_WITH_CONTACT:
                // A one-to-one chat hides every group-only row: group info, name, quit and save.
                rl_msg_detail_group_info.setVisibility(View.GONE);
                ll_msg_detail_group_name.setVisibility(View.GONE);
                ll_msg_detail_quit_group.setVisibility(View.GONE);
                ll_msg_detail_save.setVisibility(View.GONE);
                mChatDetailGridViewAdapter = new ChatDetailGridViewAdapter(this, contactList, R.layout.msg_detail_grid_item, 2, "");
                mContactGridView.setExpanded(true);
                mContactGridView.setLayoutManager(new GridLayoutManager(this, 6));
                mContactGridView.setAdapter(mChatDetailGridViewAdapter);
                Notification notification1 = MsgUtils.createNotificationIfNotExits("" + contact.getUid());
                if (conversation != null) {
                    if (conversation.getTop() != 0) {
                        switch_msg_detail_up.setChecked(true);
                    } else {
                        switch_msg_detail_up.setChecked(false);
                    }
                }
                if (notification1.get_notify() == 0) {
                    switch_msg_detail_mute.setChecked(false);
                } else {
                    switch_msg_detail_mute.setChecked(true);
                }
                break;
        }
    }

    private void setListners() {
        rl_msg_detail_title_bar_back.setOnClickListener(this);
        ll_msg_detail_quit_group.setOnClickListener(this);
        ll_msg_detail_clean.setOnClickListener(this);
        ll_msg_detail_group_name.setOnClickListener(this);
        tv_msg_detail_title_bar_next.setOnClickListener(this);
        // Image loading is paused while the grid scrolls.
        mContactGridView.setOnScrollListener(new NewPauseOnScrollListener(ImageLoader.getInstance(), true, true));
        switch_msg_detail_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pin toggle may be the first action on a chat that has no conversation row
                // yet, so one is created before its id is used.
                checkConversation();
                if (isChecked) {
                    ConversationDaoHelper.getInstance().setConversationTop("" + conversation.getId());
                } else {
                    ConversationDaoHelper.getInstance().setConversationNotTop("" + conversation.getId());
                }

            }
        });
        switch_msg_detail_mute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkConversation();
                if (isChecked) {
                    MobclickAgent.onEvent(ChatDetailActivity.this, "MessageEnableMute");
                    // Mute state lives on the notification row keyed by the recipient address;
                    // both events are posted so conversation lists and group screens can refresh.
                    Notification notification = MsgUtils.createNotificationIfNotExits(conversation.getRecipient_address());
                    notification.set_notify(1);
                    NotificationDaoHelper.getInstance().updateData(notification);
                    EventBus.getDefault().post(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
                    EventBus.getDefault().post(new GroupOperateEvent("", GroupOperateEvent.CONV_MUTE_CHANGE));
                } else {
                    MobclickAgent.onEvent(ChatDetailActivity.this, "MessageDisableMute");
                    Notification notification = MsgUtils.createNotificationIfNotExits(conversation.getRecipient_address());
                    notification.set_notify(0);
                    NotificationDaoHelper.getInstance().updateData(notification);
                    EventBus.getDefault().post(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
                    EventBus.getDefault().post(new GroupOperateEvent("", GroupOperateEvent.CONV_MUTE_CHANGE));
                }
            }
        });

    }

    /**
     * Lazily creates the conversation when absent, passing the contact uid with 0 or the group id
     * with 1, and keeps the result in the field for later actions.
     */
    private void checkConversation() {
        if (conversation == null) {
            if (from_type == FROM_WITH_CONTACT) {
                conversation = MsgUtils.createConvertionIfNoExits("" + contact.getUid(), 0);
            } else {
                conversation = MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1);
            }
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof SuicideEvent) {
            ChatDetailActivity.this.finish();
        } else if (iEventType instanceof GroupOperateEvent) {
            GroupOperateEvent operateEvent = (GroupOperateEvent) iEventType;
            // Contact chats have no group, so group events are ignored for them, as are events for
            // other groups.
            if (group == null || !operateEvent.getGroup_id().equals(group.getGroup_id()))
                return;
            // Reloads the group so later reads see what the background refresh or other screens
            // saved.
            group = GroupDaoHelper.getInstance().getGroupByGroupId(group.getGroup_id());
            switch (operateEvent.getType()) {
                // Type 0 rebuilds the member cache and then the grid; type 1 only rewrites the
                // name label from the reloaded group.
                case 0:
                    GroupMemberCache.getInstance().updateGroupMemberMap(group.getGroup_id(), UserInfoSP.getLong("corpId"));
                    refreshGroupItemView();
                    break;
                case 1:
                    tv_msg_detail_set_group_name.setText(group.getSubject());
                    break;
            }
        } else if (iEventType instanceof GroupEditEvent) {
            GroupEditEvent editEvent = (GroupEditEvent) iEventType;
            if (group == null || !editEvent.getGroup_id().equals(group.getGroup_id()))
                return;
            // Type 0 is the quit result, 1 an invite result, 2 a kick result with the removed
            // Contact as the payload, and 3 a rename result with the new subject as the payload.
            switch (editEvent.getType()) {
                case 0:
                    // loadingDialog here is the one shown by the quit confirmation.
                    loadingDialog.dismiss();
                    if (editEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) {
                        finish();
                    } else {
                        Toast.makeText(ChatDetailActivity.this, "群聊退出失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    if (editEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) {
                        GroupMemberCache.getInstance().updateGroupMemberMap(group.getGroup_id(), UserInfoSP.getLong("corpId"));
                        refreshGroupItemView();
                    } else {
                        Toast.makeText(ChatDetailActivity.this, "邀请新成员失败!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    Contact kickContact = (Contact) editEvent.getMsg();
                    if (editEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) {
                        MyLogger.getLogger(TAG).d(kickContact.getName() + "[" + kickContact.getUid() + "] is delete");
                        group = GroupDaoHelper.getInstance().getGroupByGroupId(group.getGroup_id());
                        // Removes the kicked member from the shared list and redraws. Example:
                        // members 2 becomes 1, and setModeInDelete(false) then re-adds only the
                        // plus tile, because the delete tile needs more than one member.
                        contactList.remove(kickContact);
                        mChatDetailGridViewAdapter.notifyDataSetChanged();
                        members -= 1;
                        tv_msg_detail_group_members.setText(members + "人");
                        if (members == 1) {
                            setModeInDelete(false);
                        }
                    } else {
                        Toast.makeText(ChatDetailActivity.this, "群成员" + kickContact.getName() + "移除失败", Toast.LENGTH_SHORT).show();
                    }
                    loadingDialog.dismiss();
                    break;
                case 3:
                    if (editEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) {
                        String newsubject = (String) editEvent.getMsg();
                        tv_msg_detail_set_group_name.setText(newsubject);
                        // Keeps the in-memory group in step with the label the rename dialog
                        // prefills from.
                        group.setSubject(newsubject);
                    } else {
                        Toast.makeText(ChatDetailActivity.this, "群名称修改失败!", Toast.LENGTH_SHORT).show();
                    }
                    loadingDialog.dismiss();
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_msg_detail_title_bar_back) {
            finish();
        } else if (v.getId() == R.id.ll_msg_detail_quit_group) {
            if (!isInDeleteMode) {
                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(ChatDetailActivity.this, "删除并退出后，将不再接收此群聊消息", "取消", "退出", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation the conversation is ensured, a loading dialog shown,
                        // and message 1 asks GroupManager to quit; the result comes back as
                        // GroupEditEvent type 0.
                        checkConversation();
                        loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在退出群聊…");
                        loadingDialog.show();
                        handler.sendEmptyMessageDelayed(1, DELAY_TIME);
                    }
                });
                dialog.show();
            }
        } else if (v.getId() == R.id.ll_msg_detail_clean) {
            if (!isInDeleteMode) {
                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(ChatDetailActivity.this, "确定清空所有聊天记录吗?", "取消", "清空", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkConversation();
                        loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在清空聊天记录…");
                        loadingDialog.show();
                        // Message deletion runs synchronously on the main thread inside the click
                        // callback; message 2 then only dismisses the loading dialog.
                        MessageDaoHelper.getInstance().deleteList(MessageDaoHelper.getInstance().getAllMessageByConversation(conversation.getId()));
                        handler.sendEmptyMessageDelayed(2, DELAY_TIME);
                    }
                });
                dialog.show();
            }
        } else if (v.getId() == R.id.ll_msg_detail_group_name) {
            if (!isInDeleteMode) {
                // The input dialog is prefilled with the current label text, and the entered name
                // is read back from the clicked view's tag.
                SimpleDialogFragment dialog = DialogFactory.getInputDialog(ChatDetailActivity.this, "请输入群聊名称", false, "群名称", tv_msg_detail_set_group_name.getText().toString(), "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ChatDetailActivity.this, "MessageUpdateGroupName");
                        loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在更改群名称…");
                        loadingDialog.show();
                        // The new subject travels in the message Bundle under "subject", which
                        // Handler case 3 reads.
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        Bundle data = new Bundle();
                        data.putString("subject", v.getTag().toString());
                        msg.setData(data);
                        handler.sendMessageDelayed(msg, DELAY_TIME);
                    }
                });
                dialog.show();
            }
        } else if (v.getId() == R.id.tv_msg_detail_title_bar_next) {
            // Restores the sentinel tiles and redraws the grid.
            setModeInDelete(false);
            mChatDetailGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @Title: startChatDetailActivityWithContact
     * @Description: 使用contact_uid进入聊天详情界面
     */
    public static void startChatDetailActivityWithContact(Context context, String contact_uid) {
        // These extras are what initDatas reads back.
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("type", FROM_WITH_CONTACT);
        intent.putExtra("contact_uid", contact_uid);
        context.startActivity(intent);
    }

    /**
     * @Title: startChatDetailActivityWithGroup
     * @Description: 使用group_id进入聊天详情界面
     */
    public static void startChatDetailActivityWithGroup(Context context, String group_id) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("type", FROM_WITH_GROUP);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    private void updateGroupFromServer() {
        // Only group chats refresh from the server, and the work runs on the shared thread pool,
        // off the main thread.
        if (group != null) {
            mUpdateGroupRunnable = new Runnable() {
                @Override
                public void run() {
                    String subject = null;
                    List<GroupMember> groupMemberList = null;
                    try {
                        subject = LCClient.getInstance().groupManager().getGroupInfoFromServer(group.getGroup_id()).getGroupName();
                        groupMemberList = GroupMemberCache.getInstance().getGroupMemberFromService(group.getGroup_id(), UserInfoSP.getLong("corpId"));
                    } catch (LCException e) {
                        e.printStackTrace();
                    }
                    boolean isChange = false;
                    GroupOperateEvent groupOperateEvent = null;
                    if (subject == null || groupMemberList == null)
                        return;
                    // Builds the members uid string in the same form as the stored group field so
                    // the two compare directly.
                    String membersUid = MsgUtils.getGroupMembersUidFromGroupMember(groupMemberList, null);
                    if (!subject.equals(group.getSubject())) {
                        isChange = true;
                        group.setSubject(subject);
                        groupOperateEvent = new GroupOperateEvent(group.getGroup_id(), GroupOperateEvent.GROUP_NAME_CHANGE);
                    }
                    if (!membersUid.equals(group.getMembers())) {
                        isChange = true;
                        group.setMembers(membersUid);
                        // When both name and members changed, a single event is posted, carrying
                        // the members-change type because it is assigned last.
                        groupOperateEvent = new GroupOperateEvent(group.getGroup_id(), GroupOperateEvent.GROUP_MEMBERS_CHANGE);
                    }
                    if (isChange) {
                        // The group is saved before the event is posted, so onEventMainThread's
                        // reload reads the new values.
                        GroupDaoHelper.getInstance().updateData(group);
                        EventBus.getDefault().post(groupOperateEvent);
                    }
                }
            };
            ThreadUtil.runInThreadPool(mUpdateGroupRunnable);
        }
    }

    /**
     * 更新Grid 群成员
     */
    private void refreshGroupItemView() {
        List<GroupMember> groupMembers = GroupMemberCache.getInstance().getGroupMemberFromMap(group.getGroup_id(), UserInfoSP.getLong("corpId"));
        group.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(groupMembers, null));
        contactList = MsgUtils.getContactListFromGroupMember(groupMembers, null);
        members = contactList.size();
        if (!contactList.contains(contact_Old_plus)) {
            if (!isInModeDelete()) {
                contactList.add(contact_Old_plus);
            }
        }
        if (isAdmin) {
            if (!isInModeDelete()) {
                if (!contactList.contains(contact_Old_delete)) {
                    contactList.add(contact_Old_delete);
                }
            }
        }
        mChatDetailGridViewAdapter.setDatas(contactList);
        mChatDetailGridViewAdapter.notifyDataSetChanged();
        tv_msg_detail_group_members.setText(members + "人");
    }

    /**
     * Created on the main thread with the activity, so each case runs there. 1 quits the group, 2
     * dismisses the clear-history dialog, 3 renames using the "subject" Bundle value, and 4
     * removes the Serializable Contact stored under "contact".
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GroupManager.getInstance(ChatDetailActivity.this).quitGroup(group.getGroup_id());
                    break;
                case 2:
                    loadingDialog.dismiss();
                    break;
                case 3:
                    GroupManager.getInstance(ChatDetailActivity.this).setGroupSubject(group.getGroup_id(), msg.getData().getString("subject"));
                    break;
                case 4:
                    GroupManager.getInstance(ChatDetailActivity.this).kickGroupMember(group.getGroup_id(), (Contact) msg.getData().getSerializable("contact"));
                    break;
            }
        }
    };
}
