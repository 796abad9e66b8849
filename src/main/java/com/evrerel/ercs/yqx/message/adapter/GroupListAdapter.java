/*
 * Lists group chats with each group's subject and a composite avatar built from its id and
 * members, and opens a group when tapped. What a tap does depends on GroupListActivity's
 * from_type, which is read at click time. For types 0 and 1 it opens the group's existing
 * conversation, or starts one from the group if it has none. For type 2 it takes the activity's
 * pending message, makes sure a conversation exists, links and stores the message, then opens that
 * conversation as a reply. The context must be a GroupListActivity, because the click listener
 * casts it.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.biz.chat.activity.GroupListActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;

import java.util.List;

/**
 * 群聊列表Adapter
 */
public class GroupListAdapter extends CommonAdapter<GroupEQ> {

    private List<GroupEQ> mDatas;
    private Context context;

    public GroupListAdapter(Context context, List<GroupEQ> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder holder, final GroupEQ group, int position) {
        holder.setText(R.id.tv_group_name, group.getSubject());

        // The composite avatar is keyed by group id and drawn from the group's member list.
        HeadImgCreate.getAvatarMultiBitmap((ImageView) holder.getView(R.id.riv_group_portrait), group.getGroup_id(), group.getMembers());

        holder.getView(R.id.rl_group_list_item).setOnClickListener(new GroupListAdapter.GroupItemOnClickListener(group));
    }

    private class GroupItemOnClickListener implements View.OnClickListener {

        private GroupEQ group;

        public GroupItemOnClickListener(GroupEQ group) {
            this.group = group;
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so a change made to the activity after binding still applies;
            // any from_type other than 0, 1 or 2 makes the tap do nothing.
            int from_type = ((GroupListActivity) context).getFrom_type();

            switch (from_type) {
                case 0:
                    // The group id serves as the conversation address; null means the group exists
                    // but no conversation has been started for it.
                    Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());

                    if (conversation != null) {
                        MessageActivity2.startMessageActivityFromConversation(context, conversation.getId());
                    } else {
                        //在创建新群聊之后，没有进行对话
                        MessageActivity2.startMessageActivityFromCreateGroup(context, group);
                    }
                    break;
                // Type 1 takes the same steps as type 0.
                case 1:
                    conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());

                    if (conversation != null) {
                        MessageActivity2.startMessageActivityFromConversation(context, conversation.getId());
                    } else {
                        //在创建新群聊之后，没有进行对话
                        MessageActivity2.startMessageActivityFromCreateGroup(context, group);
                    }
                    break;
                case 2:
                    // The pending message comes from the activity, and MsgUtils returns the
                    // group's conversation, creating one if none exists.
                    Message message = ((GroupListActivity) context).getMessage();
                    conversation = MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1);
                    //填充conversation_id
                    message.setConversation_id(conversation.getId() + "");
                    //将message入库
                    MessageDaoHelper.getInstance().addData(message);
                    //跳转MessageActivity2
                    MessageActivity2.startMessageActivityFromConversationReply(context, conversation.getId(), message.getId());
                    // The conversation id is set as a string before the insert so the stored
                    // message points at it; the reply screen then gets the conversation id and the
                    // message id read after the insert.
                    break;
            }
        }
    }
}
