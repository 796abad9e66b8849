/*
 * Backs a RecyclerView grid of DisPlug entries that can be reordered by drag, removed by swipe
 * through ItemDragHelperCallback, and switched into an edit mode. onItemMove and onItemDismiss
 * change the inherited list in place and report each change with the matching notify call, so rows
 * stay aligned with the data. The top flag, fixed at construction, picks which icon edit mode
 * reveals: delete for the top grid, add otherwise. Both icons report to one OnItemOnclikListener
 * with the row's live position, while a card tap opens the entry only outside edit mode.
 */
package com.evrerel.ercs.yqx.discover.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.discover.ItemDragHelperCallback;
import com.evrerel.ercs.yqx.discover.OnItemOnclikListener;

import java.util.ArrayList;
import java.util.Collections;

public class DisplugEditAdapter extends BaseDisPlugAdapter implements
        ItemDragHelperCallback.ItemTouchHelperAdapter {

    /**
     * Edit mode; false from construction until changeAllImg sets it, and read on every bind and
     * every card tap.
     */
    private Boolean flag;
    private Boolean top;
    public OnItemOnclikListener mOnClikListener;

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping equals a move only between neighbouring positions, e.g. 2 to 3; from 0 to 3 it
        // exchanges just those two entries and leaves 1 and 2 in place.
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onItemDismiss(int position) {
        // Removes from the list before notifying so the RecyclerView sees the new size.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnClikListener(OnItemOnclikListener mOnClikListener) {
        this.mOnClikListener = mOnClikListener;
    }

    public void setData(ArrayList<DisPlug> mData) {
        // Replaces the list reference without notifying, so the caller must notify the adapter
        // afterwards for rows to refresh.
        this.list = mData;
    }

    public DisplugEditAdapter(Activity context, ArrayList<DisPlug> mData, Boolean top) {
        this.mContext = context;
        this.list = mData;
        flag = false;
        this.top = top;
    }

    public static class ViewHolder extends BaseDisPlugAdapter.ViewHolder {
        private ImageView img_add_item;
        private ImageView img_delete_item;

        public ViewHolder(View view) {
            super(view);
            img_add_item = (ImageView) view.findViewById(R.id.img_bottomrecycle_add);
            img_delete_item = (ImageView) view.findViewById(R.id.img_toprecycle_delete);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_plug_item, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A cached width of zero or less falls back to ScreenUtil. Both branches give a
        // quarter-width cell with height at 29/120 of screen width, e.g. 1080 gives 270 by 261,
        // multiplying before the integer division.
        if (RCSApp.SCREEN_WIDTH > 0) {
            params.width = RCSApp.SCREEN_WIDTH / 4;
            params.height = RCSApp.SCREEN_WIDTH * 116 / 480;
        } else {
            params.width = ScreenUtil.getScreenWidth(mContext) / 4;
            params.height = ScreenUtil.getScreenWidth(mContext) * 87 / 360;
        }
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DisPlug disPlug = list.get(position);

        // Only this class's ViewHolder is bound here; any other holder type is left untouched.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            super.onBindViewHolder(holder, position);
            // Unread badges are hidden in this grid, overriding whatever the base binding showed.
            holder.mAppNewMsgCount.setVisibility(View.GONE);
            holder.mAppNewMsgNum.setVisibility(View.GONE);
            holder.img_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at click time, not taken from the bound argument, so it
                    // stays correct after drags or removals; NO_POSITION means the row is leaving
                    // and the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (mOnClikListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnClikListener.OnItemClik(view, pos);
                    }
                }
            });
            // Uses the same listener as the add icon; the listener tells them apart by the clicked
            // view.
            holder.img_delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (mOnClikListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnClikListener.OnItemClik(view, pos);
                    }
                }
            });
            // Only one icon is toggled per grid; the other keeps whatever visibility the layout or
            // an earlier bind left.
            if (!top) {
                if (!flag) {
                    holder.img_add_item.setVisibility(View.GONE);
                } else {
                    holder.img_add_item.setVisibility(View.VISIBLE);
                }
            } else {
                if (!flag) {
                    holder.img_delete_item.setVisibility(View.GONE);
                } else {
                    holder.img_delete_item.setVisibility(View.VISIBLE);
                }
            }

            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not the live adapter position.
                    if (!flag) {
                        gotToDisPlugApp(disPlug, position);
                    }
                }
            });
        }
    }

    //设置编辑状态，决定图标显示--edit_status
    public void changeAllImg(Boolean flag) {
        // Stores the mode only; rows already on screen keep their icons until rebound, e.g. after
        // notifyDataSetChanged.
        this.flag = flag;
    }
}
