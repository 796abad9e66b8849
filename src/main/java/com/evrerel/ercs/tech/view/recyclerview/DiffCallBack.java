/*
 * A DiffUtil.Callback that adapts two lists of T supplied by subclasses. It answers list sizes
 * itself and delegates identity and content checks per position to compareItemTheSame and
 * compareContent. A null list counts as empty. DiffUtil then never asks for positions in it, so
 * the get calls below are not reached for a null list.
 */
package com.evrerel.ercs.tech.view.recyclerview;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * @Information 用于RecyclerView数据替换时的比对 轻松实现局部刷新
 */

public abstract class DiffCallBack<T> extends DiffUtil.Callback {

    /**
     * 提供旧数据集
     */
    public abstract List<T> getOldData();

    /**
     * 提供新的数据集
     */
    public abstract List<T> getNewData();

    /**
     * 比较数据的唯一性，比如: id是否相同
     *
     * @param oldItem
     * @param newItem
     */
    public abstract boolean compareItemTheSame(T oldItem, T newItem);

    /**
     * 数据唯一，则比较内容，比如：id相同的情况下，标题，样式有无变化
     *
     * @param oldItem
     * @param newItem
     */
    public abstract boolean compareContent(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        // A null old list reports size zero instead of failing.
        return getOldData() != null ? getOldData().size() : 0;
    }

    @Override
    public int getNewListSize() {
        return getNewData() != null ? getNewData().size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil passes positions below the sizes reported above, so both get calls stay in
        // range.
        return compareItemTheSame(getOldData().get(oldItemPosition), getNewData().get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return compareContent(getOldData().get(oldItemPosition), getNewData().get(newItemPosition));
    }
}
