/*
 * Turns MultiItemTypeAdapter into a single-layout adapter. The constructor registers one delegate
 * that accepts every item, inflates layoutId and forwards binding to the abstract convert, so a
 * subclass only fills in each row. Being the first delegate added, it gets view type 0, and every
 * row shares that type.
 */
package com.evrerel.ercs.tech.view.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrerel.ercs.tech.view.recyclerview.base.ItemViewDelegate;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * MultiItemTypeAdapter with one layout for every row; subclasses bind a row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;

        // Because isForViewType always returns true, this delegate matches every item. A delegate
        // added later gets a higher key, so the manager would try that one first.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Both classes declare mDatas, so this override keeps this class's field pointing at the same
     * list as the superclass's.
     */
    @Override
    public void setDatas(List<T> datas) {
        super.setDatas(datas);
        mDatas = datas;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
