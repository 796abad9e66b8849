/*
 * Shows contacts in a RecyclerView, one row per contact with name, phone number and avatar, and
 * hands the tapped Contact to an optional listener. Every row comes from one layout. Each holder
 * looks up its views once at creation, so binding only sets text, the avatar and the click
 * handler.
 */
package com.evrerel.ercs.yqx.contact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.R;

import java.util.List;

public class ContactChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, and getItemCount reads its size directly, so it must be
     * non-null before the RecyclerView asks for a count.
     */
    private List<Contact> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private boolean needContent = true;

    public ContactChoiceAdapter(List<Contact> list, Context context, boolean needContent) {
        this.list = list;
        mContext = context;
        this.needContent = needContent;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Contact contact);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_choice_item, parent, false);
        ViewItemHolder vh = new ViewItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Contact contact = list.get(position);
        ViewItemHolder holder = (ViewItemHolder) viewHolder;
        holder.mTitleTv.setText(contact.getName());
        holder.mContentTv.setText(contact.getPhone());
        HeadImgCreate.getAvatarBitmap(mContext, holder.mHeadIv, contact);
        // The handler is installed only when a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no handler until they are bound again. The inner check covers
        // a listener that is cleared to null later.
        if(mOnItemClickListener != null) {
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(contact);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it keeps no reference to the adapter. It stores the row views found once when the
     * holder is created.
     */
    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mCardView;
        public ImageView mHeadIv;
        public TextView mTitleTv;
        public TextView mContentTv;
        public View mLine;

        public ViewItemHolder(View view) {
            super(view);

            mCardView = ((RelativeLayout) view.findViewById(R.id.main_rl));

            mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
            mTitleTv = (TextView) view.findViewById(R.id.name_tv);
            mContentTv = (TextView) view.findViewById(R.id.content_tv);

            mLine = view.findViewById(R.id.line);
        }
    }
}
