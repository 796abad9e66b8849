/*
 * Shows and edits the settings of one chat, either a group or a single contact, chosen by the
 * "type" extra that the two static start helpers set. onCreate loads the group or contact, its
 * conversation and a member list from the local database, fills the grid and switches, then
 * attaches listeners and, for groups the user is in, starts a background GroupRefreshTask. Pin,
 * mute, save and clear write the database directly. Quit, rename and kick go through the handler
 * after a 2-second delay to GroupManager, whose result comes back as a GroupEditEvent in
 * onEventMainThread.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.app.event.message.GroupEditEvent;
import com.evrerel.ercs.yqx.app.event.message.GroupOperateEvent;
import com.evrerel.ercs.yqx.app.event.message.SuicideEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.adapter.ChatDetailGridViewAdapter;
import com.evrerel.ercs.yqx.message.manager.GroupManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.yqx.message.widget.ExpandableHeightGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一聊天和群聊信息编辑页面
 */
public class ChatDetailActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Value of the "type" extra for a group chat. initDatas reads the extra with a default of 0,
     * so an intent without it matches neither case.
     */
    public static final int FROM_WITH_GROUP = 1;

    /**
     * Value of the "type" extra for a one-to-one chat, which carries "contact_uid" instead of
     * "group_id".
     */
    public static final int FROM_WITH_CONTACT = 2;

    /**
     * Static so the static save and unsave runnables can reach it. doSateGroup sets it to the
     * group of its latest call, and that group is what those runnables send to the server.
     */
    public static GroupEQ mGroup = null;

    /**
     * Adapter over contactList. refreshGroupItemView hands it a new list, while other changes only
     * notify it.
     */
    private ChatDetailGridViewAdapter mChatDetailGridViewAdapter;

    private RelativeLayout rl_msg_detail_title_bar_back;

    //群信息布局
    private RelativeLayout rl_msg_detail_group_info;

    //群名称布局
    private LinearLayout ll_msg_detail_group_name;

    //查找聊天记录布局
    private LinearLayout ll_msg_detail_group_search;

    //清空聊天记录布局
    private LinearLayout ll_msg_detail_clean;

    //删除并退出群聊
    private LinearLayout ll_msg_detail_quit_group;

    //保存群聊开关布局
    private LinearLayout ll_msg_detail_save;

    //群人数
    private TextView tv_msg_detail_group_members;

    /**
     * Shows the group name. It also prefills the rename dialog and is updated when a rename or
     * name-change event arrives.
     */
    private TextView tv_msg_detail_set_group_name;

    //标题栏完成按钮
    private TextView tv_msg_detail_title_bar_next;

    //各配置项开关
    private Switch switch_msg_detail_up;

    /**
     * Mute switch, checked when the chat's notification _notify is non-zero. MuteListener stores
     * each new state.
     */
    private Switch switch_msg_detail_mute;

    /**
     * Save switch, shown only for groups. It mirrors group.getSave(), and toggles go through
     * doSateGroup.
     */
    private Switch switch_msg_detail_save;

    private ExpandableHeightGridView mContactGridView;

    //联系人和群成员列表
    private List<Contact> contactList;

    /**
     * The chat partner in contact mode. It stays null in group mode.
     */
    private Contact contact;

    /**
     * FROM_WITH_GROUP or FROM_WITH_CONTACT. It decides whether group or contact is loaded and
     * which rows are shown.
     */
    private int from_type;

    /**
     * Conversation of this chat, null when none exists yet. checkConversation creates it before
     * any write that needs it. It is package-visible so MuteListener can read it.
     */
    Conversation conversation;

    /**
     * Group in group mode, reloaded from the database on group events. It is package-visible so
     * GroupRefreshTask can read and update it from its worker thread.
     */
    GroupEQ group;

    /**
     * True while the grid is in member-removal mode. While it is true, the rename, clear and quit
     * rows ignore clicks.
     */
    private boolean isInDeleteMode = false;


    /**
     * Opens the screen for a group. initDatas later looks up the id in the local database.
     */
    public static void startChatDetailActivityWithGroup(Context context, String group_id) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("type", FROM_WITH_GROUP);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a single contact, looked up by uid in initDatas.
     */
    public static void startChatDetailActivityWithContact(Context context, String contact_uid) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("type", FROM_WITH_CONTACT);
        intent.putExtra("contact_uid",contact_uid);
        context.startActivity(intent);
    }

    /**
     * Enters or leaves member-removal mode, and shows the done button only while in it. The tiles
     * change only when the user is the group's chairman, identified as userId + "_" + corp id.
     * Entering drops the last two list entries, which must be the add and delete tiles. Leaving
     * re-adds the add tile, and also the delete tile when more than one real member remains. The
     * adapter is not notified here.
     */
    public void setModeInDelete(boolean isInDelete){
        isInDeleteMode = isInDelete;

        if(isInDeleteMode){ //删除模式下，隐藏掉添加和删除按钮
            tv_msg_detail_title_bar_next.setVisibility(View.VISIBLE);
            if(from_type == FROM_WITH_GROUP && !group.getChairman().isEmpty() && group.getChairman().equals(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()) ){
                contactList.remove(contactList.size()-1); //添加按钮和删除按钮位于联系人集合的最后2位
                contactList.remove(contactList.size()-1);
            }
        }else{
            tv_msg_detail_title_bar_next.setVisibility(View.GONE);
            if(from_type == FROM_WITH_GROUP && !group.getChairman().isEmpty() && group.getChairman().equals(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()) ){
                // The contains checks keep a tile from being appended a second time when it is
                // still in the list.
                if(!contactList.contains(contact_Old_plus)){
                    contactList.add(contact_Old_plus);
                }

                // With a single real member there is nobody to remove, so members 1 brings back
                // only the add tile.
                if(members > 1 && !contactList.contains(contact_Old_delete)){
                    contactList.add(contact_Old_delete);
                }
            }
        }
    }

    public boolean isInModeDelete(){
        return isInDeleteMode;
    }

    /**
     * Number of real members in the grid, counted before the add and delete tiles are appended. It
     * feeds the count label and the delete-tile rule.
     */
    private int members = 0;

    /**
     * Grid entries with uid UID_PLUS and UID_DELETE stand for the add and remove buttons, not real
     * contacts.
     */
    private Contact contact_Old_plus = tile(UID_PLUS);

    /**
     * One shared delete-tile instance. Every place that appends it checks contains first.
     */
    private Contact contact_Old_delete = tile(UID_DELETE);

    public static final Long UID_PLUS = -9998L;
    public static final Long UID_DELETE = -9997L;

    /**
     * Builds an action tile: an empty Contact that carries only the given uid.
     */
    private static Contact tile(Long uid) {
        Contact tile = new Contact();
        tile.setUid(uid);
        return tile;
    }

    /**
     * Debounced server save. doSateGroup posts it 500 ms after the last toggle on, and it saves
     * whichever group mGroup holds at that time.
     */
    private static Runnable mSaveGroupRunnable = new Runnable() {
        @Override
        public void run() {
            if(mGroup != null){
                GroupManager.getInstance().saveGroupOnServer(mGroup.getGroup_id());
            }
        }
    };

    /**
     * Counterpart for turning save off. It has its own pending slot on the handler, separate from
     * the save runnable.
     */
    private static Runnable mUnSaveGroupRunnable = new Runnable() {
        @Override
        public void run() {
            if(mGroup != null){
                GroupManager.getInstance().unSaveGroupOnServer(mGroup.getGroup_id());
            }
        }
    };

    /**
     * Holds the GroupRefreshTask that updateGroupFromServer submits.
     */
    private Runnable mUpdateGroupRunnable = null;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        findViews();
        initDatas();
        // initViews sets the switches before setListners attaches their listeners, so the initial
        // setChecked calls write nothing to the database.
        initViews();
        setListners();
        // Runs last so that group is already loaded. The refresh runs on a worker and reports
        // changes through events.
        updateGroupFromServer();
    }

    /**
     * Binds all view fields. It must run before initViews and setListners, which use them.
     */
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
        switch_msg_detail_save = (Switch) findViewById(R.id.switch_msg_detail_save);
        mContactGridView = (ExpandableHeightGridView) findViewById(R.id.gv_msg_detail);
    }


    /**
     * Loads the chat from the database and builds contactList: group mode takes the group's
     * members, and contact mode uses a one-element list. members is set before any tile is
     * appended, so a group of 3 gives members 3 whatever tiles follow. The add tile is appended
     * when isServiceContact(contact) is false, and contact is null in group mode. Only the
     * chairman gets the delete tile.
     */
    private void initDatas() {
        from_type = getIntent().getIntExtra("type", 0);
        switch (from_type) {
            case FROM_WITH_GROUP:
                group = GroupDaoHelper.getInstance().getGroupByGroupId(getIntent().getStringExtra("group_id"));
                conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());
                contactList = MsgUtils.getContacListFromGroup(group, null);
                break;
            case FROM_WITH_CONTACT:
                contact = ContactDaoHelper.getInstance().getContactByUid(getIntent().getStringExtra("contact_uid"));
                // A contact conversation is keyed by contact uid + "_" + corp id. The notification
                // lookup and checkConversation use the same key.
                conversation = ConversationDaoHelper.getInstance().getConversationByAddress(contact.getUid() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                contactList = new ArrayList<>();
                contactList.add(contact);
                break;
        }

        members = contactList.size();

        if(!ContactDaoHelper.getInstance().isServiceContact(contact)){
            Contact contact_Old_plus = new Contact();
            contact_Old_plus.setUid(UID_PLUS);
            contactList.add(contact_Old_plus);
        }

        // The chairman id has the form userId_corpId, so the current account is compared in that
        // form.
        if(from_type == FROM_WITH_GROUP && !group.getChairman().isEmpty() && group.getChairman().equals(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id())){
            if(!contactList.contains(contact_Old_delete)) {
                contactList.add(contact_Old_delete);
            }
        }
    }

    /**
     * Fills the grid and settings rows for the chosen mode. Group mode shows the save and name
     * rows, the member count and the name; contact mode hides the group info, name, quit and save
     * rows. Both modes create a notification record if none exists, so the mute switch has a
     * record to read. The pin switch keeps its layout default while there is no conversation.
     */
    private void initViews() {
        switch (from_type) {
            case FROM_WITH_GROUP:
                mChatDetailGridViewAdapter = new ChatDetailGridViewAdapter(this, contactList, R.layout.msg_detail_grid_item, FROM_WITH_GROUP, group.getGroup_id());
                mContactGridView.setExpanded(true);
                mContactGridView.setAdapter(mChatDetailGridViewAdapter);
                ll_msg_detail_save.setVisibility(View.VISIBLE);
                ll_msg_detail_group_name.setVisibility(View.VISIBLE);
                // Shows the real member count without tiles; three members give "3人".
                tv_msg_detail_group_members.setText(members + "人");
                tv_msg_detail_set_group_name.setText(group.getSubject());
                Notification notification = MsgUtils.createNotificationIfNotExits(group.getGroup_id());
                if (conversation != null) {
                    // A non-zero top value means the conversation is pinned.
                    if (conversation.getTop() != 0) {
                        switch_msg_detail_up.setChecked(true);
                    } else {
                        switch_msg_detail_up.setChecked(false);
                    }
                }

                // _notify 0 means notifications are on, so the mute switch is off; any other value
                // checks it.
                if (notification.get_notify() ==0) {
                    switch_msg_detail_mute.setChecked(false);
                } else {
                    switch_msg_detail_mute.setChecked(true);
                }

                if (group.getSave() == 0) {
                    switch_msg_detail_save.setChecked(false);
                } else {
                    switch_msg_detail_save.setChecked(true);
                }

                break;

            case FROM_WITH_CONTACT:
                rl_msg_detail_group_info.setVisibility(View.GONE);
                ll_msg_detail_group_name.setVisibility(View.GONE);
                ll_msg_detail_quit_group.setVisibility(View.GONE);
                ll_msg_detail_save.setVisibility(View.GONE);
                // Empty group id, because contact mode has no group.
                mChatDetailGridViewAdapter = new ChatDetailGridViewAdapter(this, contactList, R.layout.msg_detail_grid_item, FROM_WITH_CONTACT, "");
                mContactGridView.setExpanded(true);
                mContactGridView.setAdapter(mChatDetailGridViewAdapter);
                // Same uid_corpId key as the conversation, so the notification belongs to this
                // contact chat.
                Notification no = MsgUtils.createNotificationIfNotExits(contact.getUid() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                if (conversation != null) {
                    if (conversation.getTop() != 0) {
                        switch_msg_detail_up.setChecked(true);
                    } else {
                        switch_msg_detail_up.setChecked(false);
                    }
                }

                if (no.get_notify() == 0) {
                    switch_msg_detail_mute.setChecked(false);
                } else {
                    switch_msg_detail_mute.setChecked(true);
                }

                break;
        }
    }

    /**
     * Wires clicks for back, quit, clear, rename and done, pauses image loading while the grid
     * scrolls, and attaches the three switch listeners.
     */
    private void setListners() {
        rl_msg_detail_title_bar_back.setOnClickListener(this);
        ll_msg_detail_quit_group.setOnClickListener(this);
        ll_msg_detail_clean.setOnClickListener(this);
        ll_msg_detail_group_name.setOnClickListener(this);
        tv_msg_detail_title_bar_next.setOnClickListener(this);
        // The two true flags make the image loader pause both while scrolling and while flinging.
        mContactGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        switch_msg_detail_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Pinning needs a conversation row, so one is created first if this chat has none
                // yet.
                checkConversation();
                if (arg1) {
                    // The DAO takes the conversation id as a string.
                    ConversationDaoHelper.getInstance().setConversationTop(conversation.getId() + "");
                } else {
                    ConversationDaoHelper.getInstance().setConversationNotTop(conversation.getId() + "");
                }
            }
        });

        switch_msg_detail_mute.setOnCheckedChangeListener(new MuteListener(this));

        switch_msg_detail_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Logs an analytics event, then goes through doSateGroup, which writes locally at
                // once and defers the server call.
                checkConversation();
                if (arg1) {
                    MobclickAgent.onEvent(ChatDetailActivity.this, "MessageSaveGroup");
                    doSateGroup(group, true);
                } else {
                    MobclickAgent.onEvent(ChatDetailActivity.this, "MessageNotSaveGroup");
                    doSateGroup(group, false);
                }
            }
        });
    }

    /**
     * Writes the save flag (1 or 0) to the local database at once, then schedules the matching
     * server call on the main-thread handler 500 ms later. The pending runnable is removed first,
     * so repeated toggles in the same direction within 500 ms send one request, for the group of
     * the latest call. The method is static so it can be called without this screen.
     */
    public static void doSateGroup(GroupEQ group, boolean isSave){
        mGroup = group;
        group.setSave(isSave ? 1 : 0);
        GroupDaoHelper.getInstance().updateData(group);

        if(isSave){
            RCSApp.getInstance().getMainThreadHandler().removeCallbacks(mSaveGroupRunnable);
            RCSApp.getInstance().getMainThreadHandler().postDelayed(mSaveGroupRunnable,500);
        }else{
            RCSApp.getInstance().getMainThreadHandler().removeCallbacks(mUnSaveGroupRunnable);
            RCSApp.getInstance().getMainThreadHandler().postDelayed(mUnSaveGroupRunnable,500);
        }
    }

    /**
     * Creates the conversation on first need and keeps it in the field. The second argument is 0
     * for a contact chat and 1 for a group. The call does nothing when a conversation already
     * exists.
     */
    final void checkConversation() {
        if (conversation == null) {
            if (from_type == FROM_WITH_CONTACT) {
                conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id(), 0);
            } else {
                conversation = MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1);
            }
        }
    }

    /**
     * EventBus callback on the main thread. SuicideEvent closes the screen. GroupOperateEvent and
     * GroupEditEvent are ignored unless their group id matches this screen's group, so they are
     * skipped in contact mode, where group is null.
     */
    public void onEventMainThread(IEventType iEventType) {
        if (iEventType instanceof SuicideEvent) { //注销登录，结束本Activity
            finish();
        } else if (iEventType instanceof GroupOperateEvent) {
            GroupOperateEvent groupOperateEvent = (GroupOperateEvent) iEventType;
            if (group != null && groupOperateEvent.getGroup_id().equals(group.getGroup_id())) {

                // The group is reloaded first so the cases below see the stored state, including
                // changes written by GroupRefreshTask.
                group = GroupDaoHelper.getInstance().getGroupByGroupId(group.getGroup_id()); //重新从数据库获取群组信息
                switch (groupOperateEvent.getType()) {
                    case 0: //群成员变化
                        refreshGroupItemView();
                        break;
                    case 1: //群名称变化
                        tv_msg_detail_set_group_name.setText(group.getSubject());
                        break;
                }
            }
        } else if (iEventType instanceof GroupEditEvent) {
            GroupEditEvent groupEditEvent = (GroupEditEvent) iEventType;
            if (group != null && groupEditEvent.getGroup_id().equals(group.getGroup_id())) {
                switch (groupEditEvent.getType()) {
                    case 0: //退出群聊
                        // Dismisses the loading dialog opened by the quit confirmation, whether or
                        // not the quit succeeded.
                        loadingDialog.dismiss();
                        if (groupEditEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) { //变更成功,退群后返回到会话列表页面
                            // On success the user goes to the main tab screen, which receives this
                            // class's simple name.
                            MainTabActivity.startActivity(this, this.getClass().getSimpleName());
                        } else {
                            Toast.makeText(this, "群聊退出失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1: //邀请新成员
                        if (groupEditEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) { //变更成功
                            // The payload is the new member string. It replaces the group's
                            // members and rebuilds the grid.
                            String newMembers = (String) groupEditEvent.getMsg();
                            group.setMembers(newMembers);
                            refreshGroupItemView();
                        } else {
                            Toast.makeText(this, "邀请新成员失败!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2: //移除群成员
                        // The payload is the removed Contact. It is read before the response check
                        // so the failure toast can name it.
                        Contact kickContact = (Contact) groupEditEvent.getMsg();

                        if (groupEditEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) { //变更成功
                            MyLogger.getLogger().d(kickContact.getName() + "[" + kickContact.getUid() + "] is delete");
                            group = GroupDaoHelper.getInstance().getGroupByGroupId(group.getGroup_id());
                            contactList.remove(kickContact);
                            mChatDetailGridViewAdapter.notifyDataSetChanged();

                            // members counts real entries only, so removing one of 3 leaves 2,
                            // shown as "2人". At 1, removal mode ends, and setModeInDelete then
                            // adds no delete tile because members is not above 1.
                            members--;
                            tv_msg_detail_group_members.setText(members + "人");

                            if(members == 1){ //群内只剩一人，退出删除模式
                                setModeInDelete(false);
                            }

                        } else {
                            Toast.makeText(this, "群成员" + kickContact.getName() + "移除失败", Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                        break;
                    case 3: //修改群名称

                        if (groupEditEvent.getResponse() == GroupEditEvent.EDIT_SUCCESS) { //变更成功

                            // The payload is the new name. It updates both the label and the
                            // in-memory group.
                            String newName = (String) groupEditEvent.getMsg();
                            tv_msg_detail_set_group_name.setText(newName);
                            group.setSubject(newName);
                        } else {
                            Toast.makeText(this, "群名称修改失败!", Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                        break;
                }
            }
        }
    }

    /**
     * Handles the title bar and settings rows. Rename, clear and quit open dialogs only outside
     * removal mode. Their confirm actions show a loading dialog that a later handler message or
     * GroupEditEvent dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg_detail_title_bar_back:
                finish();
                break;

            case R.id.tv_msg_detail_title_bar_next:
                // The done button leaves removal mode. The adapter is notified here because
                // setModeInDelete does not do it.
                setModeInDelete(false);
                mChatDetailGridViewAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_msg_detail_group_name:
                if(!isInDeleteMode) {
                    Dialog dialog = DialogFactory.getInputDialog(this, "请输入群聊名称", false, "群名称", tv_msg_detail_set_group_name.getText().toString(), "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(ChatDetailActivity.this, "MessageUpdateGroupName");
                            loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在更改群名称…");
                            loadingDialog.show();
                            // The rename goes through handler message 3 after 2 seconds. The new
                            // name is read from the tag of the clicked confirm view.
                            Message msg = handler.obtainMessage();
                            msg.what = 3;
                            Bundle bundle = new Bundle();
                            bundle.putString("subject", v.getTag().toString());
                            msg.setData(bundle);
                            handler.sendMessageDelayed(msg, 2000);
                        }
                    });
                    dialog.show();
                }
                break;

            case R.id.ll_msg_detail_clean:
                if(!isInDeleteMode) {
                    Dialog dialog = DialogFactory.getConfirmDialog(this, "确定清空所有聊天记录吗?", "取消", "清空", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkConversation();
                            loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在清空聊天记录…");
                            loadingDialog.show();
                            // The messages are deleted synchronously; message 2 only dismisses the
                            // loading dialog 2 seconds later.
                            MessageDaoHelper.getInstance().deleteList(MessageDaoHelper.getInstance().getAllMessageByConversation(conversation.getId()));
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                    });
                    dialog.show();
                }
                break;

            case R.id.ll_msg_detail_quit_group:
                if(!isInDeleteMode) {
                    Dialog quitDialog = DialogFactory.getConfirmDialog(this, "删除并退出后，将不再接收此群聊消息", "取消", "退出", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        // Quit is sent by handler message 1 after 2 seconds. The result arrives as
                        // GroupEditEvent type 0, which dismisses the loading dialog.
                        checkConversation();
                        loadingDialog = DialogFactory.getLoadingDialog(ChatDetailActivity.this, "正在退出群聊…");
                        loadingDialog.show();
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                    });
                    quitDialog.show();
                }
                break;

        }
    }

    /**
     * Refreshes the group from the server only when the stored member string contains the user id.
     * The task runs on the app's executor and updates group from there.
     */
    private void updateGroupFromServer() {
        // 若不在群内，不请求服务器
        if(group != null && group.getMembers().contains(AccountManager.getInstance().getAccount().getUserId())){
            mUpdateGroupRunnable = new GroupRefreshTask(ChatDetailActivity.this);
            RCSApp.getInstance().getExecutorServices().submit(mUpdateGroupRunnable);
        }
    }

    /**
     * Main-thread handler that carries out deferred group actions: 1 quits, 2 dismisses the
     * clear-history dialog, 3 renames with the "subject" string, and 4 removes the Contact stored
     * as Serializable under "contact". Messages 1, 3 and 4 only send the request; results come
     * back as GroupEditEvents.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //退出群聊
                    GroupManager.getInstance().quitGroup(group.getGroup_id()); //发送退群请求
                    break;
                case 2: //清空聊天记录完成
                    loadingDialog.dismiss();
                    break;
                case 3: //更改群名称
                    GroupManager.getInstance().setGroupSubject(group.getGroup_id(), msg.getData().getString("subject"));
                    break;
                case 4: // 从群聊中删除成员
                    GroupManager.getInstance().kickGroupMember(group.getGroup_id(), (Contact)msg.getData().getSerializable("contact"));
                    break;
            }
        }
    };
    /**
     * Current loading dialog. Each action replaces it before showing it, and the matching handler
     * message or event dismisses it.
     */
    public Dialog loadingDialog;

    /**
     * Rebuilds the grid list from the group's stored members. members is counted first. Then the
     * add tile, and the delete tile for the chairman, are appended only outside removal mode. The
     * adapter gets the new list and the count label is updated.
     */
    private void refreshGroupItemView(){
        contactList = MsgUtils.getContacListFromGroup(group, null);
        members = contactList.size();
        if(!contactList.contains(contact_Old_plus) && !isInModeDelete()){
            contactList.add(contact_Old_plus);
        }
        if(!group.getChairman().isEmpty() && group.getChairman().equals(AccountManager.getInstance().getAccount().getUserId()+"_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()) && !isInModeDelete() && !contactList.contains(contact_Old_delete)){
            contactList.add(contact_Old_delete);
        }
        mChatDetailGridViewAdapter.setmDatas(contactList);
        mChatDetailGridViewAdapter.notifyDataSetChanged();
        tv_msg_detail_group_members.setText(members + "人");
    }
}
