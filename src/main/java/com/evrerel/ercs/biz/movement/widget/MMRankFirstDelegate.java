/*
 * Binds the first entry of a step ranking list to a highlighted row showing the contact name, the
 * rank as Nth place, the step count, and like and despise counts with icons. Icons turn colored
 * when their count is positive. Name and avatar are looked up by user id through the IHeader
 * module.
 */
package com.evrerel.ercs.biz.movement.widget;

import android.content.Context;
import android.widget.ImageView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

public class MMRankFirstDelegate implements ItemViewDelegate<Sports.StepsRankInfo> {

    private Context context;

    public MMRankFirstDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mm_rank_first_item;
    }

    @Override
    public boolean isForViewType(Sports.StepsRankInfo item, int position) {
        // Matches by position alone, so whichever item comes first uses this layout, whatever its
        // rank.
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, Sports.StepsRankInfo stepsRankInfo, int position) {

        String contactName = MediatorHelper.getModuleApi(IHeader.class).getContactName(stepsRankInfo.getUserId());
        holder.setText(R.id.tv_name_rank_item, contactName);
        // The rank text comes from the item's rank field, while the order label below is always
        // set to 1.
        holder.setText(R.id.tv_rank_num_item, "第" + String.valueOf(stepsRankInfo.getRank()) + "名");
        holder.setText(R.id.tv_step_value, String.valueOf(stepsRankInfo.getSteps()));
        holder.setText(R.id.tv_order_rank_item, "1");
        holder.setVisible(R.id.tv_rank_num_item, true);
        holder.setInVisible(R.id.tv_order_rank_item, false);
        // Icons switch to their colored versions as soon as any like or despise exists; a count of
        // zero keeps the grey versions.
        if (stepsRankInfo.getLike() > 0) {
            holder.setImageResource(R.id.iv_flower_rank_item, R.mipmap.icon_flower_red);
        } else {
            holder.setImageResource(R.id.iv_flower_rank_item, R.mipmap.icon_flower_grey);
        }
        if (stepsRankInfo.getDespise() > 0) {
            holder.setImageResource(R.id.iv_shit_rank_item, R.mipmap.icon_shit_yellow);
        } else {
            holder.setImageResource(R.id.iv_shit_rank_item, R.mipmap.icon_shit_grey);
        }
        // The raw counts are shown beside the icons, including zero.
        holder.setText(R.id.tv_like_num, String.valueOf(stepsRankInfo.getLike()));
        holder.setText(R.id.tv_despise_num, String.valueOf(stepsRankInfo.getDespise()));

        //设置头像
        MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(context, (ImageView) holder.getView(R.id.mm_portrait_rank_item),stepsRankInfo.getUserId());
    }
}
