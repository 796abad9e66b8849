/*
 * Binds the member grid of the chat detail screen. Each Contact is either a real member or a
 * placeholder whose uid matches ChatDetailActivity.ID_PLUS or ID_DELETE, and what a cell shows
 * depends on whether the activity is in delete mode. Tapping plus opens a contact selector from
 * the mediator. Tapping the delete placeholder switches the activity into delete mode. Tapping a
 * member in delete mode asks for confirmation and posts a removal message to the activity's
 * handler; in normal mode it opens the member's details. The chosen contacts are either invited
 * into group_id or made into a new group, depending on type.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.activity.ChatDetailActivity;
import com.evrerel.ercs.biz.chat.manager.GroupManager;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailGridViewAdapter extends CommonAdapter<Contact> {

    private static final String TAG = "ChatDetailGridViewAdapt";
    private ChatDetailActivity context;
    /**
     * Chooses what the plus entry does with the picked contacts: 1 invites them into group_id, and
     * any other value creates a new group chat.
     */
    private int type;
    /**
     * Group to invite into; it is read only on the type 1 path.
     */
    private String group_id;

    public ChatDetailGridViewAdapter(ChatDetailActivity context, List<Contact> mDatas, int itemLayoutId, int type, String group_id) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
        this.type = type;
        this.group_id = group_id;
    }

    @Override
    public void convert(ViewHolder holder, Contact contact, int position) {
        if(contact.getUid() == ChatDetailActivity.ID_PLUS) {
            HeadImgCreate.getAvatarBitmap((ImageView)holder.getView(R.id.riv_msg_detail_item_portrait), "drawable://" + R.drawable.msg_detail_add);
            holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            holder.setText(R.id.tv_msg_detail_item_name,"");
        } else if (contact.getUid() == ChatDetailActivity.ID_DELETE) {
            HeadImgCreate.getAvatarBitmap((ImageView)holder.getView(R.id.riv_msg_detail_item_portrait), "drawable://" + R.drawable.msg_detail_delete);
            holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            holder.setText(R.id.tv_msg_detail_item_name,"");
        } else {
            HeadImgCreate.getAvatarBitmap(context,(ImageView)holder.getView(R.id.riv_msg_detail_item_portrait), contact);

            holder.setText(R.id.tv_msg_detail_item_name, contact == null ? "未知成员" : contact.getName());
            // In delete mode every member except the logged-in user gets the delete badge, so the
            // user's own entry is never offered for removal.
            if(context.isInModeDelete()) {
                if(!contact.getUid().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())) {
                    holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            }
        }
        // A new listener is attached on each bind, placeholders included, and it branches on the
        // uid when tapped.
        holder.getView(R.id.rl_msg_detail_item).setOnClickListener(new ItemOnClickListener(contact));
    }

    private class ItemOnClickListener implements View.OnClickListener {

        private Contact contact;

        public ItemOnClickListener(Contact contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.rl_msg_detail_item) {
                if (contact.getUid() == ChatDetailActivity.ID_PLUS) {
                    MobclickAgent.onEvent(context, "ChatAddPerson");

                    if(!context.isInModeDelete()) {    //添加用户
                        //去掉自己（自己）和“+”
                        ArrayList<String> selectedPhoneList = new ArrayList<>();
                        // Collects uids as strings for the selector, skipping both placeholders
                        // and the logged-in user. For example, members with uids 12 and 34, plus
                        // self and the plus entry, yield ["12", "34"]. The loop variable hides the
                        // clicked contact only inside the loop.
                        for (Contact contact : mDatas) {
                            if (contact.getUid() != ChatDetailActivity.ID_PLUS
                                    && contact.getUid() != ChatDetailActivity.ID_DELETE
                                    && !contact.getUid().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())) {
                                selectedPhoneList.add("" + contact.getUid());
                            }
                        }

                        // If no module provides ISelector, the tap does nothing.
                        ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                        if(selector != null){
                            if(type == 1) {
                                // The callback is set on the selector before the selection screen
                                // starts, replacing any earlier one. Inside it, context is the
                                // selector's Activity, so finish() closes that screen, not the
                                // chat detail one.
                                selector.setCallback(new ISelector.Callback() {
                                    @Override
                                    public void onSelected(Activity context, int type,List<?> contacts,List<?> groups,List<?> depts) {
                                        MyLogger.getLogger("ChatDetailGridViewAdapt").e("contactSelected");
                                        if (contacts != null) {
                                            GroupManager.getInstance(context).inviteMembersToGroup(group_id, (List<Contact>) contacts);
                                            context.finish();
                                        }
                                    }
                                });
                                // Request code 101 is used for inviting and 99 for creating a
                                // group.
                                selector.startSelectContactActivityByType(ChatDetailGridViewAdapter.this.context, 101, selectedPhoneList, "选择联系人");
                            } else {
                                selector.setCallback(new ISelector.Callback() {
                                    @Override
                                    public void onSelected(Activity context, int type, List<?> contacts, List<?> groups, List<?> depts) {
                                        MyLogger.getLogger("ChatDetailGridViewAdapt").e("contactSelected");
                                        if (contacts != null) {
                                            ((List<Contact>) contacts).add(mDatas.get(0));
                                            // Before creating, the first entry of the grid list is
                                            // appended to the picked contacts, so that list must
                                            // be non-empty. The group name comes from
                                            // MsgUtils.getGroupName over the combined list, and
                                            // both the selector and the chat detail screen are
                                            // then closed.
                                            GroupManager.getInstance(ChatDetailGridViewAdapter.this.context).creatGroupChat(MsgUtils.getGroupName((List<Contact>)contacts), "", (List<Contact>)contacts);
                                            context.finish();
                                            ChatDetailGridViewAdapter.this.context.finish();
                                        }
                                    }
                                });
                                selector.startSelectContactActivityByType(ChatDetailGridViewAdapter.this.context, 99, selectedPhoneList, "选择联系人");
                            }
                        }
                    }
                } else if(contact.getUid() == ChatDetailActivity.ID_DELETE) {       //清理按钮
                    MobclickAgent.onEvent(context, "ChatDeletePerson");
                    // The delete placeholder only turns delete mode on; if it is already on, the
                    // tap is ignored. notifyDataSetChanged rebinds every cell so that convert can
                    // show the badges.
                    if(!context.isInModeDelete()) {
                        context.setModeInDelete(true);
                        notifyDataSetChanged();
                    }
                } else {      //成员按钮
                    if(context.isInModeDelete()) {                      //删除模式
                        //删除模式下不是自己才可移除
                        if(!(context.isInModeDelete() && contact.getUid().equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()))) {
                            final SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(context, "确定移除群成员" + contact.getName() + "？",
                                                "取消", "移除", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The loading dialog is held in the activity's
                                            // loadingDialog field, replacing whatever was there.
                                            context.loadingDialog = DialogFactory.getLoadingDialog(context, "正在移除群聊成员" + contact.getName() + "…");
                                            context.loadingDialog.show();

                                            // The removal is not done here. Instead, a message
                                            // with what 4 and the contact serialized under the key
                                            // contact is posted to the activity's handler and
                                            // delivered 1000 ms later.
                                            Message message = context.handler.obtainMessage();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("contact", contact);
                                            message.setData(bundle);
                                            message.what = 4;

                                            context.handler.sendMessageDelayed(message, 1000);
                                        }
                                    });
                            dialog.show();
                        }
                    } else {                                            //默认显示模式
                        // Outside delete mode, tapping a member opens its contact detail screen.
                        ContactDetailActivity.showDetailActivity(context, contact);
                    }
                }
            }
        }
    }


}
