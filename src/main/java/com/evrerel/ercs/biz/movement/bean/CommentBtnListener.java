/*
 * Callback for praise or disdain presses on a ranking row, receiving that row's icon and count
 * views and its ranking data.
 */
package com.evrerel.ercs.biz.movement.bean;

import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Sports;

public interface CommentBtnListener {
    void onClick(boolean isRefresh, ImageView imageView_praise, ImageView imageView_disdain, TextView textView_praise_count, TextView textView_disdain_count, Sports.StepsRankInfo stepsRankInfo, int isPraise);
}
