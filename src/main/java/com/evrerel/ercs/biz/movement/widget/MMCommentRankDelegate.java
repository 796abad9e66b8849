/*
 * Binds movement messages of sport update type 1 to a ranking row with rank, step count and
 * formatted time, and loads the avatar for the message's user id through the IHeader module.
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

public class MMCommentRankDelegate implements ItemViewDelegate<MovementMessage> {

    private Context context;

    public MMCommentRankDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mm_champion_item;
    }

    @Override
    public boolean isForViewType(MovementMessage movementMessage, int position) {
        // Only type 1 matches, so type 0 comment messages go to MMCommentMsgDelegate instead of
        // this layout.
        return movementMessage.getSportUpdateType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, MovementMessage msg, int position) {
        // Rank and steps are shown as plain numbers with no unit or suffix.
        holder.setText(R.id.tv_rank_num_mm, String.valueOf(msg.getRank()));
        holder.setText(R.id.tv_step_num_mm, String.valueOf(msg.getSteps()));
        holder.setText(R.id.mmm_champion_item_time, String.valueOf(MMUtils.getDetailFormattedTime(context, msg.getTimestamp())));
        //设置头像
        MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(context, (ImageView) holder.getView(R.id.iv_champion_item), (long) msg.getUser_id());
    }
}
