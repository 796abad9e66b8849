/*
 * Keeps one card per data item in a map and reconciles the map with the callback's list on each
 * notifyDataSetChanged. Cards for items that are gone are removed and reported, and cards for new
 * items are created and loaded. Then every card is offset and restacked. initialize must be called
 * first, because scrollToChild uses the callback directly.
 */
package com.evrerel.ercs.biz.chat.jimao.deckview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A deck of cards, one per data item of the callback, stacked so that the first item lies on top.
 * Each change of the data is followed by notifyDataSetChanged; when no item is left the callback's
 * onNoViewsToDeck is called.
 */
public class DeckView<T> extends FrameLayout {
    /**
     * The pixels each card sits below the one before it: the item at index 2 is shifted 48 down.
     */
    private static final int CARD_OFFSET = 24;
    private Callback<T> mCallback;
    /**
     * Keyed by item, so items need consistent equals and hashCode; the contains check in
     * notifyDataSetChanged also compares with equals.
     */
    private final Map<T, DeckChildView<T>> mChildren = new HashMap<>();

    public DeckView(Context context) {
        super(context);
    }

    public DeckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(Callback<T> callback) {
        mCallback = callback;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mCallback == null) {
            return;
        }
        List<T> data = mCallback.getData();
        // Iterates over a copy of the keys because entries are removed inside the loop.
        for (T old : new ArrayList<>(mChildren.keySet())) {
            if (!data.contains(old)) {
                removeView(mChildren.remove(old));
                mCallback.unloadViewData(old);
                mCallback.onViewDismissed(old);
            }
        }
        if (data.isEmpty()) {
            mCallback.onNoViewsToDeck();
            return;
        }
        // Bottom card first, so the first item is added last and lies on top.
        for (int i = data.size() - 1; i >= 0; i--) {
            final T item = data.get(i);
            DeckChildView<T> child = mChildren.get(item);
            if (child == null) {
                child = new DeckChildView<>(getContext(), this, item);
                mChildren.put(item, child);
                addView(child);
                mCallback.loadViewData(new WeakReference<>(child), item);
            }
            child.setTranslationY(i * CARD_OFFSET);
            // Bringing each card forward, from last to first, also restacks cards that already
            // existed. Example: [A, B, C] brings C, then B, then A forward, so A ends on top at
            // offset 0 and C sits at 48.
            child.bringToFront();
        }
    }

    public void scrollToChild(int index) {
        List<T> data = mCallback.getData();
        if (index >= 0 && index < data.size()) {
            DeckChildView<T> child = mChildren.get(data.get(index));
            if (child != null) {
                // Only raises this card; the next notifyDataSetChanged restacks the whole deck. An
                // index outside the list does nothing.
                child.bringToFront();
            }
        }
    }

    public DeckChildView<T> getChildViewForTask(T item) {
        return mChildren.get(item);
    }

    void onChildClick(T item, int viewId) {
        if (viewId == 0) {
            mCallback.onItemClick(item);
        } else {
            mCallback.onItemChildViewClick(item, viewId);
        }
    }

    public interface Callback<T> {
        ArrayList<T> getData();

        void loadViewData(WeakReference<DeckChildView<T>> dcv, T item);

        void unloadViewData(T item);

        void onViewDismissed(T item);

        void onItemClick(T item);

        void onItemChildViewClick(T item, int viewId);

        void onNoViewsToDeck();
    }
}
