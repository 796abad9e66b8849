/*
 * Binds movement messages of sport update type 0 to a comment row showing the sender's name with a
 * liked-you or despised-you phrase, plus the formatted time and the sender's avatar. Names and
 * avatars come from the IHeader module through MediatorHelper.
 */
package com.evrerel.ercs.biz.movement.widget;

import android.content.Context;
import android.widget.ImageView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.service.MMUtils;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class MMCommentMsgDelegate implements ItemViewDelegate<MovementMessage> {

    private Context context;


    public MMCommentMsgDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mm_comment_item;
    }

    @Override
    public boolean isForViewType(MovementMessage item, int position) {
        // Type 0 comes here and MMCommentRankDelegate takes type 1, so the two delegates split
        // messages by this field.
        return item.getSportUpdateType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, MovementMessage commentInfo, int position) {
        String contactName = MediatorHelper.getModuleApi(IHeader.class).getContactName(commentInfo.getHandles_id());
        String text;
        // Vote type 0 is shown as a like; every other value is shown as a despise.
        if (commentInfo.getVoteType() == 0)
        {
            text = contactName + "刚赞了你";
        }else {
            text = contactName + "刚鄙视了你";
        }
        // MMUtils formats the timestamp using this delegate's context.
        holder.setText(R.id.mmm_comment_item_time, String.valueOf(MMUtils.getDetailFormattedTime(context, commentInfo.getTimestamp())));
        holder.setText(R.id.mm_tv_comment_msg, text);
        //设置头像
        MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(context, (ImageView) holder.getView(R.id.mm_civ_portrait), (long) commentInfo.getHandles_id());
    }
}
