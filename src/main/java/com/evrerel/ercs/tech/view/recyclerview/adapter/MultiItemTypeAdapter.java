/*
 * Adapts a list to RecyclerView by asking the ItemViewDelegateManager which delegate accepts the
 * item at each position. That delegate's key becomes the view type, onCreateViewHolder inflates
 * that delegate's layout and wires the row's click listeners, and onBindViewHolder lets the
 * matching delegate fill the holder. The list is read live, so any change to it needs the usual
 * notify calls.
 */
package com.evrerel.ercs.tech.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegateManager;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by ItemViewDelegates: the delegate that accepts an
 * item decides its layout and binds it. Clicks on a row go to the OnItemClickListener.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    protected ItemViewDelegateManager mItemViewDelegateManager;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager();
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates the base adapter's view type is used. Otherwise the highest-keyed
        // delegate that accepts the item decides, and the manager throws if none does.
        if (!useItemViewDelegateManager()) return super.getItemViewType(position);
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The delegate is found by the type that getItemViewType returned, so an item must be
        // accepted by the same delegate at both steps.
        ItemViewDelegate itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, itemViewDelegate.getItemViewLayoutId());
        onViewHolderCreated(holder, holder.getConvertView());
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Empty hook, called once for each new holder before its listeners are set.
     */
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    public void convert(ViewHolder holder, T t) {
        // Uses the holder's current adapter position instead of a passed one, so this only makes
        // sense while the holder is attached.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * Listeners go on the whole row and are set once per holder. They read mOnItemClickListener at
     * click time, so a listener set after the rows exist still receives clicks. The position is
     * also read when the click happens, so it follows later inserts and moves.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Without a listener the long press is reported as not handled.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mItemViewDelegateManager.convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    /**
     * The manager keys this delegate by the number already added, so the first gets view type 0
     * and the next gets 1.
     */
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        // The manager throws IllegalArgumentException if this view type already has a delegate.
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
