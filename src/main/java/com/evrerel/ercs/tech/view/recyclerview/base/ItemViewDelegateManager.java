/*
 * Maps view types to delegates in a SparseArrayCompat and tells, for an item, which view type it
 * gets and which delegate binds it. Both lookups walk the keys from highest to lowest and take the
 * first delegate that accepts the item, so among several matches the largest view type wins. An
 * item that no delegate accepts raises IllegalArgumentException.
 */
package com.evrerel.ercs.tech.view.recyclerview.base;

import android.support.v4.util.SparseArrayCompat;

/**
 * Holds the delegates of a MultiItemTypeAdapter, keyed by view type (the order they were added).
 */
public class ItemViewDelegateManager<T> {
    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<ItemViewDelegate<T>>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            // The key is the current count, so with delegates at 0 and 1 the next one goes to 2. A
            // null delegate is ignored.
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        // Example: if delegates at 0 and 1 both accept an item, index 1 is tried first and 1 is
        // returned.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
