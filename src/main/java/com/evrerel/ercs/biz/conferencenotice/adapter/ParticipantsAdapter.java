/*
 * Tree-style adapter for a participants list that chooses a row layout and view holder by view
 * type: types 0, 2, 3 and 4 are parent rows and type 1 is a child row. Rows are created in
 * onCreateViewHolder and then bound by position from the flat mDataSet in onBindViewHolder.
 * getChildrenByParent finds a parent's children by matching on type.
 */
package com.evrerel.ercs.biz.conferencenotice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.viewholder.ChildViewHolder;
import com.evrerel.ercs.biz.conferencenotice.viewholder.ParentViewHolder;
import com.evrerel.ercs.tech.view.treerecyclerview.adapter.AbstractTreeAdapter;
import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;
import com.evrerel.ercs.tech.view.treerecyclerview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsAdapter extends AbstractTreeAdapter {
    public ParticipantsAdapter(Context context) {
        super(context);
    }

    public ParticipantsAdapter(Context mContext, List<ItemData> mDataSet) {
        super(mContext, mDataSet);
    }

    @Override
    public List<ItemData> getChildrenByParent(ItemData parent) {
        // Starts as an empty list, so a parent with no match yields an empty list rather than
        // null.
        List<ItemData> list = new ArrayList<>();
        for (ItemData itemData : mDataSet) {
            // Matches on type, not identity: the first item that has children and shares the
            // parent's type wins, and that item's own children list is returned rather than a
            // copy.
            if (itemData.getChildren() != null && itemData.getType() == parent.getType()) {
                list = itemData.getChildren();
                break;
            }
        }
        return list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder holder;
        switch (viewType) {
            case 0:
            case 2:
            case 3:
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_parent, parent, false);
                holder = new ParentViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_child, parent, false);
                holder = new ChildViewHolder(view);
                break;
            // Any unlisted view type inflates the parent layout but wraps it in a ChildViewHolder.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_parent, parent, false);
                holder = new ChildViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // These casts rely on onCreateViewHolder having made the matching holder for each type;
        // types outside 0 to 4 are left unbound.
        switch (getItemViewType(position)) {
            case 0:
            case 2:
            case 3:
            case 4:
                ParentViewHolder imageViewHolder = (ParentViewHolder) holder;
                imageViewHolder.bindView(mDataSet.get(position), position, imageClickListener);
                break;
            case 1:
                ChildViewHolder textViewHolder = (ChildViewHolder) holder;
                textViewHolder.bindView(mDataSet.get(position), position);
                break;
        }
    }
}
