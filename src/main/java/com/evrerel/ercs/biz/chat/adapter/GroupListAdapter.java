/*
 * Binds a list of groups: each row shows the group's subject and a composite avatar built from its
 * member uids, and tapping a row opens a chat. When a group has no stored member string, the
 * string is built on a pool thread from GroupMemberCache for the current corpId and saved with
 * GroupDaoHelper. The avatar is then drawn back on the UI thread. What a tap does is chosen by the
 * hosting GroupListActivity's from_type.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.activity.GroupListActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.utils.AvatarUtils;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.List;

public class GroupListAdapter extends CommonAdapter<GroupEQ> {

    private Context context;
    private List<GroupEQ> mDatas;

    public GroupListAdapter(Context context, List<GroupEQ> mDatas, int itemLayoutId) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(final ViewHolder holder, final GroupEQ group, int position) {
        holder.setText(R.id.tv_group_name, group.getSubject());
        final ImageView portrait = (ImageView)holder.getView(R.id.riv_group_portrait);
        // The group is tagged on the avatar view so the background task can tell whether the view
        // has since been rebound to another row.
        portrait.setTag(R.id.riv_group_portrait, group);
        if(TextUtils.isEmpty(group.getMembers())) {
            ThreadUtil.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread, updates the group object held in the list, then
                    // persists it.
                    group.setMembers(MsgUtils.getGroupMembersUidFromGroupMember(GroupMemberCache.getInstance().getGroupMemberFromMap(group.getGroup_id(), UserInfoSP.getLong("corpId")), null));
                    GroupDaoHelper.getInstance().updateData(group);
                    // Drawing must happen on the UI thread, so the avatar call is posted to the
                    // view.
                    portrait.post(new Runnable() {
                        @Override
                        public void run() {
                            // Identity check: if the row scrolled from group A to group B before
                            // the task ended, the tag now holds B. A's avatar is then dropped,
                            // while A's members stay saved.
                            if (portrait.getTag(R.id.riv_group_portrait) == group) {
                                AvatarUtils.getAvatarMultiBitmap(context, portrait, group.getGroup_id(), group.getMembers());
                            }
                        }
                    });
                }
            });
        } else {
            // Members are already known, so the avatar is drawn at once.
            AvatarUtils.getAvatarMultiBitmap(context, (ImageView)holder.getView(R.id.riv_group_portrait), group.getGroup_id(), group.getMembers());
        }
        holder.getView(R.id.rl_group_list_item).setOnClickListener(new GroupItemOnClickListener(group));
    }

    private class GroupItemOnClickListener implements View.OnClickListener {

        private GroupEQ group;

        public GroupItemOnClickListener(GroupEQ group) {
            this.group = group;
        }

        @Override
        public void onClick(View view) {
            // The cast means this adapter only works when its context is a GroupListActivity.
            int from_type = ((GroupListActivity)context).getFrom_type();
            switch (from_type) {
                // Values 0 and 1 behave the same: they open the existing conversation for the
                // group id, or start a new one from the group when none exists.
                case 0:
                    Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());
                    if (conversation == null) {
                        MessageActivity2.startMessageActivityFromCreateGroup(context, group);
                    } else {
                        MessageActivity2.startMessageActivityFromConversation(context, conversation.getId());
                    }
                    break;
                case 1:
                    Conversation conversation1 = ConversationDaoHelper.getInstance().getConversationByAddress(group.getGroup_id());
                    if (conversation1 == null) {
                        MessageActivity2.startMessageActivityFromCreateGroup(context, group);
                    } else {
                        MessageActivity2.startMessageActivityFromConversation(context, conversation1.getId());
                    }
                    break;
                case 2:
                    // Value 2 forwards the activity's message. It gets a conversation for the
                    // group, created if missing, and is saved with that conversation's id as a
                    // string. It is then opened in reply mode by its own id, which is read only
                    // after saving.
                    Message message = ((GroupListActivity)context).getMessage();
                    Conversation conversation2 = MsgUtils.createConvertionIfNoExits(group.getGroup_id(), 1);
                    message.setConversation_id(conversation2.getId() + "");
                    MessageDaoHelper.getInstance().addData(message);
                    MessageActivity2.startMessageActivityFromConversationReply(context, conversation2.getId(), message.getId());
                    break;
                // Any other value makes a tap do nothing.
                default:
                    break;
            }
        }
    }
}
