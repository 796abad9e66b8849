/*
 * Abstract RecyclerView.ViewHolder base that only passes the item view to the superclass
 * constructor.
 */
package com.evrerel.ercs.tech.view.treerecyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
