/*
 * Keeps the visible rows of a tree in one flat list. Subclasses supply each row's children through
 * getChildrenByParent, and the shared click listener expands a row by inserting its children below
 * it, or collapses it by removing its whole shown subtree. Rows are found with indexOf, and
 * ItemData does not override equals, so lookups need the same instances. Every change is announced
 * with the matching ranged notify call.
 */
package com.evrerel.ercs.tech.view.treerecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evrerel.ercs.tech.view.treerecyclerview.interfaces.ItemDataClickListener;
import com.evrerel.ercs.tech.view.treerecyclerview.interfaces.OnScrollToListener;
import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;
import com.evrerel.ercs.tech.view.treerecyclerview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a tree shown as a flat list: expanding a row inserts its children (from
 * getChildrenByParent) right below it, hiding removes them again. The view type of a row is its
 * ItemData type.
 */
public abstract class AbstractTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<ItemData> mDataSet;
    protected OnScrollToListener onScrollToListener;

    /** Handed to the rows: expands or hides the children of the tapped row. */
    protected ItemDataClickListener imageClickListener = new ItemDataClickListener() {
        @Override
        public void onExpandChildren(ItemData data) {
            int position = mDataSet.indexOf(data);
            List<ItemData> children = getChildrenByParent(data);
            // A row not in the list, or one whose children are null, changes nothing. An empty
            // children list still marks the row expanded.
            if (position < 0 || children == null) return;
            data.setExpand(true);
            addAll(children, position + 1);
            if (onScrollToListener != null) onScrollToListener.scrollTo(position + 1);
        }

        @Override
        public void onHideChildren(ItemData data) {
            int position = mDataSet.indexOf(data);
            List<ItemData> children = getChildrenByParent(data);
            if (position < 0 || children == null) return;
            data.setExpand(false);
            // Removes the direct children plus every deeper row currently shown, as counted by
            // countShown.
            removeAll(position + 1, countShown(position, true));
        }
    };

    public AbstractTreeAdapter(Context context) {
        this(context, new ArrayList<ItemData>());
    }

    public AbstractTreeAdapter(Context context, List<ItemData> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    public abstract List<ItemData> getChildrenByParent(ItemData parent);

    public void setOnScrollToListener(OnScrollToListener listener) {
        onScrollToListener = listener;
    }

    public void addAll(List<ItemData> list, int position) {
        mDataSet.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /** Number of rows shown below the row at position that belong to its subtree. */
    private int countShown(int position, boolean shown) {
        // Counts recursively: for each child it steps one row, then over that child's own shown
        // rows. When shown is false, a child's subtree counts as open only if the next row equals
        // its first child. Example: for P, A, A1, A2, B with A open and B shut, P gives 4, since A
        // spans 3 rows and B spans 1.
        List<ItemData> children = getChildrenByParent(mDataSet.get(position));
        int end = position + 1;
        if (children == null || children.isEmpty()) return 0;
        if (!shown && (end >= mDataSet.size() || !mDataSet.get(end).equals(children.get(0)))) return 0;
        for (int i = 0; i < children.size() && end < mDataSet.size(); i++) {
            end += 1 + countShown(end, false);
        }
        return end - position - 1;
    }

    protected void removeAll(int position, int count) {
        for (int i = 0; i < count && position < mDataSet.size(); i++) {
            // Removing at the same index again and again drops consecutive rows, because each
            // removal shifts the rest up.
            mDataSet.remove(position);
        }
        notifyItemRangeRemoved(position, count);
    }

    @Override
    public int getItemViewType(int position) {
        // The ItemData type is used directly as the view type, so holders are created per ItemData
        // type.
        return mDataSet.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }
}
