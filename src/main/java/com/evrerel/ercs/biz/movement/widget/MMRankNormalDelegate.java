/*
 * Binds one row of the step-count ranking list for every position after the first. It fills in the
 * name, rank, step count and like/despise counts, and wires the like and despise buttons to a
 * shared CommentBtnListener. The delegate keeps only the context and the listener; the per-row
 * comment state comes from the StepConfigManager singleton, and convert also clears that state for
 * users whose like and despise counts are both zero. Clicks call back with the row's views and
 * data, so the listener can update the row in place.
 */
package com.evrerel.ercs.biz.movement.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.bean.CommentBtnListener;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

/**
 * Description:步行里程的榜单普通用户模式
 * <p>
 */

public class MMRankNormalDelegate implements ItemViewDelegate<Sports.StepsRankInfo> {

    private Context context;
    /**
     * Shared by every row this delegate binds. The click handlers read this field when they fire,
     * so replacing it through setCommentBtnListener also changes what happens on rows bound
     * earlier.
     */
    private CommentBtnListener commentBtnListener;

    public MMRankNormalDelegate(Context context, CommentBtnListener commentBtnListener) {
        this.context = context;
        this.commentBtnListener = commentBtnListener;
    }

    public void setCommentBtnListener(CommentBtnListener commentBtnListener) {
        this.commentBtnListener = commentBtnListener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.mm_rank_item;
    }

    @Override
    public boolean isForViewType(Sports.StepsRankInfo item, int position) {
        // Claims every position above 0, so this delegate never binds position 0: positions 1, 2
        // and 3 match, position 0 does not.
        if (position > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final Sports.StepsRankInfo stepsRankInfo, final int position) {
        // The name shown is resolved from the user id through the IHeader module, not taken from
        // the rank record.
        String phone = MediatorHelper.getModuleApi(IHeader.class).getContactName(stepsRankInfo.getUserId());
        holder.setText(R.id.tv_name_rank_item, phone);
        holder.setText(R.id.tv_rank_num_item, String.valueOf(stepsRankInfo.getRank()));
        holder.setText(R.id.tv_step_value, String.valueOf(stepsRankInfo.getSteps()));
        // The visible order number is the adapter position itself, so the first row this delegate
        // binds shows 1. The server rank is written to tv_rank_num_item but hidden on the next
        // line.
        holder.setText(R.id.tv_order_rank_item, String.valueOf(position));
        holder.setVisible(R.id.tv_rank_num_item, false);
        // When the server reports no likes and no despises, any locally stored comment for this
        // user is cancelled before the match below. With nothing stored, the row falls into the
        // all-grey branch.
        if(stepsRankInfo.getLike() <= 0 && stepsRankInfo.getDespise() <= 0) {
            StepConfigManager.getInstance().cancelComment(stepsRankInfo.getUserId());
        }
        // Icons follow the local match state. A like shows the red flower and the grey other icon;
        // a despise shows the yellow icon and the grey flower; anything else shows both grey. Rows
        // are recycled, so every branch sets both images.
        if (StepConfigManager.getInstance().matchRankInfo(stepsRankInfo.getUserId()) == StepConfigManager.MatchType.LIKEMATCH) {
            holder.setImageResource(R.id.iv_flower_rank_item, R.mipmap.icon_flower_red);
            holder.setVisible(R.id.tv_like_num, true);
            holder.setImageResource(R.id.iv_shit_rank_item, R.mipmap.icon_shit_grey);
        } else if (StepConfigManager.getInstance().matchRankInfo(stepsRankInfo.getUserId()) == StepConfigManager.MatchType.DESPISEMATCH) {
            holder.setImageResource(R.id.iv_shit_rank_item, R.mipmap.icon_shit_yellow);
            holder.setVisible(R.id.tv_despise_num, true);
            holder.setImageResource(R.id.iv_flower_rank_item, R.mipmap.icon_flower_grey);
        } else {
            holder.setImageResource(R.id.iv_flower_rank_item, R.mipmap.icon_flower_grey);
            holder.setImageResource(R.id.iv_shit_rank_item, R.mipmap.icon_shit_grey);
        }
        // Counts are written from the server data in every branch, whatever the local match state.
        holder.setText(R.id.tv_like_num, String.valueOf(stepsRankInfo.getLike()));
        holder.setText(R.id.tv_despise_num, String.valueOf(stepsRankInfo.getDespise()));

        MediatorHelper.getModuleApi(IHeader.class).getAvatarBitmap(context, (ImageView) holder.getView(R.id.mm_portrait_rank_item), stepsRankInfo.getUserId());

        // The logged-in user id is read once per bind and compared in both click handlers, so
        // tapping like or despise on one's own row does nothing.
        final long uid = MediatorHelper.getModuleApi(IMain.class).getUid();


        // Passes true for like, together with both icons, both count views, the row data and the
        // position, so the listener can update this row without a rebind.
        holder.setOnClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uid != stepsRankInfo.getUserId()) {
                    commentBtnListener.onClick(true, (ImageView) holder.getView(R.id.iv_flower_rank_item),
                            (ImageView) holder.getView(R.id.iv_shit_rank_item),
                            (TextView) holder.getView(R.id.tv_like_num),
                            (TextView) holder.getView(R.id.tv_despise_num),
                            stepsRankInfo, position);
                }

            }
        });


        // Same as the like handler but passes false, marking the tap as a despise.
        holder.setOnClickListener(R.id.ll_despise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uid != stepsRankInfo.getUserId()) {
                    commentBtnListener.onClick(false, (ImageView) holder.getView(R.id.iv_flower_rank_item),
                            (ImageView) holder.getView(R.id.iv_shit_rank_item),
                            (TextView) holder.getView(R.id.tv_like_num),
                            (TextView) holder.getView(R.id.tv_despise_num),
                            stepsRankInfo, position);
                }

            }
        });

    }


}
