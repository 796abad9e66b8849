/*
 * Wraps a list row view for CommonAdapter. get either reuses the holder stored as the row's tag or
 * inflates the layout and stores a new holder there. getView finds child views by id once and
 * caches them, and the setters go through getView, so a row can be filled with chained calls.
 */
package com.evrerel.ercs.tech.view.listadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holder of one ListView/GridView row: the row view, kept as its tag, and the views looked up in
 * it by id.
 */
public class ViewHolder {
    /**
     * Child views keyed by id, filled lazily by getView so that each lookup runs once per row
     * view.
     */
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mViews = new SparseArray<View>();
        // Inflated against the parent for its layout params but not attached; the list attaches
        // the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** Reuses convertView's holder when there is one, else inflates the layout. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // The instanceof check also rejects a recycled view whose tag holds something else, so
        // that view gets a new row instead of a bad cast.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A reused holder keeps its cached views, and its position moves to the row now being
        // bound.
        holder.mPosition = position;
        return holder;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the caller picks the type, and a mismatch shows up as a
        // ClassCastException where the result is used.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }

    /** Loads a local image file into the ImageView. */
    public ViewHolder setImageByFile(int viewId, String path) {
        // The path is prefixed with the file scheme, so it should be an absolute file path.
        ImageLoader.getInstance().displayImage("file://" + path, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        getView(viewId).setPadding(left, top, right, bottom);
        return this;
    }
}
