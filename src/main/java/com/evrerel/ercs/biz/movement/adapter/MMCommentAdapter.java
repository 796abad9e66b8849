/*
 * Adapter for a list of MovementMessage rows that registers two delegates, one for message rows
 * and one for rank rows, and lets the base multi-type adapter pick a delegate for each item.
 */
package com.evrerel.ercs.biz.movement.adapter;

import android.content.Context;

import com.evrerel.ercs.biz.movement.widget.MMCommentMsgDelegate;
import com.evrerel.ercs.biz.movement.widget.MMCommentRankDelegate;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import java.util.List;

public class MMCommentAdapter extends MultiItemTypeAdapter<MovementMessage> {

    public MMCommentAdapter(Context context, List<MovementMessage> datas) {
        super(context, datas);
        addItemViewDelegate(new MMCommentMsgDelegate(context));
        addItemViewDelegate(new MMCommentRankDelegate(context));
    }
}
