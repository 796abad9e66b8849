/*
 * Binds a chat's member grid, in which two special tiles, marked by the uids UID_PLUS and
 * UID_DELETE, sit next to real contacts. Binding and clicks both read the ChatDetailActivity
 * delete-mode flag. The add tile opens contact selection with the current member uids, excluding
 * the special tiles and the logged-in user; the `type` field picks which selection call is made.
 * The remove tile turns delete mode on and rebinds the grid so removal badges appear. In delete
 * mode, tapping another member asks for confirmation, then shows a loading dialog and posts a
 * message carrying the contact to the activity's handler after a delay. Outside delete mode,
 * tapping a member opens its detail page.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.ChatDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView适配器
 */
public class ChatDetailGridViewAdapter extends CommonAdapter<Contact> {
    /**
     * Passed to contact selection only when type is 1.
     */
    private String group_id;
    private ChatDetailActivity context;
    /**
     * Compared only with 1: value 1 sends the group id to contact selection, and any other value
     * sends a title string instead.
     */
    private int type;

    public ChatDetailGridViewAdapter(ChatDetailActivity context, List<Contact> mDatas, int itemLayoutId, int type, String group_id) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.type = type;
        this.group_id = group_id;
    }

    /**
     * Replaces the members shown; the caller then notifies the grid.
     */
    public void setmDatas(List<Contact> datas) {
        // Assigns the superclass's list field; the add tile's click handler iterates this same
        // list to build the already-selected uids, so replacing it also changes that result.
        this.mDatas = datas;
    }

    @Override
    public void convert(ViewHolder holder, final Contact contact, int position) {
        // The uids UID_PLUS and UID_DELETE mark the add and remove tiles, not real contacts. They get
        // fixed drawables, an empty name and never the delete badge.
        if (ChatDetailActivity.UID_PLUS.equals(contact.getUid())) {
            HeadImgCreate.getAvatarBitmap((ImageView) holder.getView(R.id.riv_msg_detail_item_portrait), "drawable://" + R.drawable.msg_detail_add, 0, null);
            holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            holder.setText(R.id.tv_msg_detail_item_name, "");
        } else if (ChatDetailActivity.UID_DELETE.equals(contact.getUid())) {
            HeadImgCreate.getAvatarBitmap((ImageView) holder.getView(R.id.riv_msg_detail_item_portrait), "drawable://" + R.drawable.msg_detail_delete, 0, null);
            holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            holder.setText(R.id.tv_msg_detail_item_name, "");
        } else {
            // Real contacts go through the biz-package HeadImgCreate overload, which takes the
            // activity and the contact.
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(context, (ImageView) holder.getView(R.id.riv_msg_detail_item_portrait), contact);
            holder.setText(R.id.tv_msg_detail_item_name, contact == null ? "未知成员" : contact.getName());
            // The badge appears only in delete mode and never on the logged-in user's own tile,
            // because uids are compared as strings against the account's user id; the else branch
            // clears badges left on recycled views.
            if ((context.isInModeDelete())
                    && !String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())
                    ) {
                holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_msg_detail_item_delete).setVisibility(View.GONE);
            }
        }
        // Every tile, special ones included, gets a listener bound to its own contact on the whole
        // item layout.
        holder.getView(R.id.rl_msg_detail_item).setOnClickListener(new ItemOnClickListener(contact));
    }

    /**
     * GridView子项的点击监听
     */
    private class ItemOnClickListener implements View.OnClickListener {

        private Contact contact;

        public ItemOnClickListener(Contact contact) {
            this.contact = contact;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_msg_detail_item:
                    if (ChatDetailActivity.UID_PLUS.equals(contact.getUid())) {
                        // An analytics event is logged on every tap of the add tile, even in
                        // delete mode, where the tap does nothing else.
                        MobclickAgent.onEvent(context, "ChatAddPerson");
                        //如果是加号
                        if (!context.isInModeDelete()) {
                            //如果当前不是在删除模式下，进入SelectContactActivity界面
                            ArrayList<String> selectedPhoneList = new ArrayList<String>();
                            // The loop skips both special tiles and the logged-in user; for
                            // example, members [A, B, self, PLUS, DELETE] give ["uidA", "uidB"].
                            for (Contact contact : mDatas) {
                                if (!ChatDetailActivity.UID_PLUS.equals(contact.getUid()) && !ChatDetailActivity.UID_DELETE.equals(contact.getUid()) && !String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId()))
                                    selectedPhoneList.add(String.valueOf(contact.getUid()));
                            }
                            // With type 1 the group id is passed; otherwise a title string takes
                            // its place.
                            if (type == 1) {
                                SelectContactActivity.startSelectContactActivityByType(context, 101, selectedPhoneList, group_id);
                            } else {
                                SelectContactActivity.startSelectContactActivityByType(context, 99, selectedPhoneList, "选择联系人");
                            }
                        }
                    } else if (ChatDetailActivity.UID_DELETE.equals(contact.getUid())) {
                        MobclickAgent.onEvent(context, "ChatDeletePerson");
                        //如果是减号
                        if (!context.isInModeDelete()) {
                            //如果当前不是在删除模式下，设置当前为删除模式
                            context.setModeInDelete(true);
                            // Delete mode is only turned on here; rebinding makes convert show the
                            // badges.
                            notifyDataSetChanged();
                        }

                    } else if (context.isInModeDelete()) {
                        //如果是头像，且当前在删除模式下
                        if (context.isInModeDelete()
                                && !String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())
                                ) {
                            //如果是头像，且当前在删除模式下,且要移除的人不是当前登陆工号
                            Dialog dialog = DialogFactory.getConfirmDialog(context, "确定移除群成员" + contact.getName() + "？",
                                    "取消",
                                    "移除",
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog is stored on the activity's field, which
                                            // leaves it to the activity rather than this listener.
                                            context.loadingDialog = DialogFactory.getLoadingDialog(context, "正在移除群聊成员" + contact.getName() + "…");
                                            context.loadingDialog.show();
                                            Message message = context.handler.obtainMessage();
                                            Bundle b = new Bundle();
                                            b.putSerializable("contact", contact);
                                            message.setData(b);
                                            message.what = 4;
                                            // Removal happens in the activity's handler: a message
                                            // with what 4 and the contact stored as a Serializable
                                            // under "contact", delivered after 2000 ms.
                                            context.handler.sendMessageDelayed(message, 2000);
                                        }
                                    });
                            dialog.show();
                        }
                    } else {
                        //如果是头像，且当前不在删除模式下
                        //跳转联系人详情页
                        ContactDetailActivity.showDetailActivity(context, contact);
                    }
                    break;
            }
        }
    }


}
