/*
 * Lists contacts in a RecyclerView with a single row type. Each row shows the avatar, the name,
 * and either the phone number or a mask, and a tapped row's Contact is handed to an
 * OnItemClickListener that the caller sets.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.List;

public class ContactChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    private List<Contact> list;
    private boolean needContent = true;

    public ContactChoiceAdapter(List<Contact> list, Context context, boolean needContent) {
        this.list = list;
        this.mContext = context;
        this.needContent = needContent;
    }

    /**
     * Rows bound while no listener is set get no click handler, so set it before the list is shown
     * or rebind afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Contact contact);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_choice_item, parent, false);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final Contact contact = list.get(position);
        ViewItemHolder holder = (ViewItemHolder) viewHolder;
        holder.mTitleTv.setText(contact.getName());
        // The phone is shown only when Initor.getContactLongNumShow returns true for this contact;
        // otherwise a fixed string of 11 asterisks takes its place.
        holder.mContentTv.setText(Initor.getContactLongNumShow(contact) ? contact.getPhone() : "***********");
        HeadImgCreate.getAvatarBitmap(mContext, holder.mHeadIv, contact);
        if (mOnItemClickListener != null) {
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read again at click time, so clearing the listener after
                    // binding turns taps into no-ops.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(contact);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in by reference, so callers that change the list must
        // notify the adapter.
        return list.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding needs no findViewById
     * calls.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mCardView;
        public ImageView mHeadIv;
        public TextView mTitleTv;
        public TextView mContentTv;
        public View mLine;
        public ViewItemHolder(View view) {
            super(view);
            mCardView = (RelativeLayout) view.findViewById(R.id.main_rl);
            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mTitleTv = (TextView) view.findViewById(R.id.name_tv);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);
            mLine = view.findViewById(R.id.line);
        }
    }


}
