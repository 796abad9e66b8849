/*
 * Shows a list of contacts given only as id strings. Each bind looks the id up through
 * ContactDaoHelper and shows the name with an avatar drawn by HeadImgCreate; when no contact is
 * found it shows a 未知 placeholder instead. Taps go to an optional listener after a
 * ViewUtil.canClick() check.
 */
package com.evrerel.ercs.yqx.discover.attendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;

import java.util.ArrayList;

public class StateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the owner changes its contents and then notifies the adapter.
     */
    private ArrayList<String> stateDetailList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private boolean needContent = true;

    //构造方法,传入数据
    public StateListAdapter(ArrayList<String> mData, Context context, boolean needContent) {
        super();
        this.stateDetailList = mData;
        this.mContext = context;
        this.needContent = needContent;
    }


    /**
     * onItemClick receives null for a row whose id had no contact.
     */
    public interface OnItemClickListener {
        void onItemClick(Contact contact);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.states_list_item, parent, false);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The lookup runs on every bind, so a notifyDataSetChanged picks up changed contact names
        // and avatars.
        final Contact contact = ContactDaoHelper.getInstance().getDataById(stateDetailList.get(position));
        ViewItemHolder holder = (ViewItemHolder) viewHolder;
        if (contact != null) {
            holder.mTitleTv.setText(contact.getName());
            HeadImgCreate.getAvatarBitmap(holder.mHeadIv, contact.getUid(), contact.getAvatarTime(), contact.getName());
        } else {
            holder.mTitleTv.setText("未知");
            // The placeholder avatar uses an empty uid, an avatar time of 0 and the same 未知 name.
            HeadImgCreate.getAvatarBitmap(holder.mHeadIv, "", 0L, "未知");
        }
        // A new listener is set on every bind, so a recycled row reports the contact it now shows,
        // not an earlier one.
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.canClick()) {
                    // Without a registered listener the tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(contact);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per id, duplicates included.
        return stateDetailList.size();
    }


    public static class ViewItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mCardView;
        public TextView mTitleTv;
        public ImageView mHeadIv;
        public View mLine;

        public ViewItemHolder(View view) {
            super(view);

            //卡片视图
            mCardView = (RelativeLayout) view.findViewById(R.id.main_rl);
            //头像
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            //标题
            mTitleTv = (TextView) view.findViewById(R.id.name_tv);
            //分割线
            mLine = (View) view.findViewById(R.id.line);
        }
    }

}
