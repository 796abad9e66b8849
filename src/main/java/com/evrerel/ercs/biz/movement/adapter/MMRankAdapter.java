/*
 * Adapter for step-ranking rows with two delegates: one for the first-place row and one for all
 * other rows. The comment-button callback reaches the normal delegate only through
 * setCommentBtnListener.
 */
package com.evrerel.ercs.biz.movement.adapter;

import android.content.Context;

import com.cmcc.selrilin.proto.outer.Sports;
import com.evrerel.ercs.biz.movement.bean.CommentBtnListener;
import com.evrerel.ercs.biz.movement.widget.MMRankFirstDelegate;
import com.evrerel.ercs.biz.movement.widget.MMRankNormalDelegate;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

public class MMRankAdapter extends MultiItemTypeAdapter<Sports.StepsRankInfo> {
    private MMRankFirstDelegate rankFirstDelegate;
    private MMRankNormalDelegate rankNormalDelegate;
    private CommentBtnListener commentBtnListener;

    /**
     * Forwards the listener to the normal delegate, which the constructor builds before any
     * listener exists. Call this after construction so that comment buttons are wired.
     */
    public void setCommentBtnListener(CommentBtnListener commentBtnListener) {
        this.commentBtnListener = commentBtnListener;
        if (rankNormalDelegate != null) {
            rankNormalDelegate.setCommentBtnListener(commentBtnListener);
        }
    }

    public MMRankAdapter(Context context, List<Sports.StepsRankInfo> datas) {
        super(context, datas);
        // commentBtnListener is still null at this point, so the delegate starts without a
        // listener.
        rankNormalDelegate = new MMRankNormalDelegate(context, commentBtnListener);
        rankFirstDelegate = new MMRankFirstDelegate(context);
        addItemViewDelegate(rankFirstDelegate);
        addItemViewDelegate(rankNormalDelegate);
    }
}
