/*
 * RecyclerView adapter that turns a list of user ids, held as strings, into rows of avatar and
 * name. Each bind looks the id up through the IHeader module API; a found Contact supplies name
 * and avatar, otherwise the name comes from IMain with a placeholder when that is empty. Row taps
 * go to the registered OnItemClickListener, gated by ViewUtil.canClick.
 */
package com.evrerel.ercs.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.util.view.ViewUtil;

import java.util.ArrayList;

import weex.test.com.moudle_checkin.R;

public class StateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<String> stateDetailList;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    private boolean needContent = true;

    public interface OnItemClickListener {
        /**
         * Receives the looked-up Contact, which is null when the id had no stored Contact.
         */
        public void onItemClick(Contact view);
    }

    public StateListAdapter(ArrayList<String> stateDetailList, Context context, boolean needContent) {
        this.stateDetailList = stateDetailList;
        this.mContext = context;
        this.needContent = needContent;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 提供View缓冲类，保存View上的控件对象
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mCardView;
        public ImageView mHeadIv;
        public TextView mTitleTv;
        public View mLine;


        public ViewItemHolder(View view) {
            super(view);
            mCardView = (RelativeLayout) view.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mTitleTv = (TextView) view.findViewById(R.id.name_tv);
            mLine = view.findViewById(R.id.line);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching keeps the item's layout parameters and
        // leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.states_list_item, viewGroup, false);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewItemHolder holder = (ViewItemHolder) viewHolder;
        IHeader iContact = MediatorHelper.getModuleApi(IHeader.class);
        try {
            // A non-numeric id throws NumberFormatException here; the catch below prints it and
            // the row gets no new text, avatar or click listener.
            final Contact contact = (Contact) iContact.getContact(Long.valueOf(stateDetailList.get(position)));
            if (contact != null) {
                holder.mTitleTv.setText(contact.getName());
                iContact.getAvatarBitmap(mContext, holder.mHeadIv, contact);
            } else {
                holder.mTitleTv.setText(getName(Long.parseLong(stateDetailList.get(position))));
                // With no Contact, the avatar call gets an empty string plus a fallback name;
                // getAvatarName uses a shorter placeholder than getName.
                iContact.getAvatarBitmap(mContext, holder.mHeadIv, "", getAvatarName(Long.parseLong(stateDetailList.get(position))));
            }
            // A new listener is set on every bind so it captures this row's contact, including a
            // null one.
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ViewUtil.canClick returns false the tap does nothing.
                    if(ViewUtil.canClick()){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(contact);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAvatarName(long userId) {
        String name = MediatorHelper.getModuleApi(IMain.class).getContactName(userId);
        if (TextUtils.isEmpty(name)) {
            name = "未知";
        }
        return name;
    }

    private String getName(long userId) {
        String name = MediatorHelper.getModuleApi(IMain.class).getContactName(userId);
        if (TextUtils.isEmpty(name)) {
            name = "未知成员";
        }
        return name;
    }


    @Override
    public int getItemCount() {
        // One row per id string; ids are not checked for duplicates, so a repeated id shows twice.
        return stateDetailList.size();
    }

}
