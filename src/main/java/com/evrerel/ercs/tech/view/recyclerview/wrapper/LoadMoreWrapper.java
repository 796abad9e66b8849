/*
 * Appends one row after the inner rows when a load-more view is set, placed at position
 * inner.getItemCount(). With 10 inner rows the count is 11 and position 10 is the load-more row.
 * Inner positions pass through unchanged. The listener runs on every bind of that row, so it can
 * fire again before new rows arrive. The inner adapter's view types must not equal TYPE_LOAD_MORE.
 */
package com.evrerel.ercs.tech.view.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds a load-more row (the given view) below the rows of the wrapped adapter; each time that row
 * is shown, the listener is asked for more. Without a view there is no extra row.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = 200000;

    public interface LCLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final RecyclerView.Adapter inner;
    private View loadMoreView;
    private LCLoadMoreListener listener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public LoadMoreWrapper setLoadMoreView(View view) {
        loadMoreView = view;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(LCLoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
        return this;
    }

    private boolean isLoadMore(int position) {
        // Always false when no view is set, so the wrapper then behaves exactly like the inner
        // adapter.
        return loadMoreView != null && position == inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? TYPE_LOAD_MORE : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMore(position)) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        } else {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (loadMoreView != null ? 1 : 0);
    }
}
