/*
 * RecyclerView adapter for the mail list. onCreateViewHolder inflates mail_list_item rows for the
 * NORMAL type. onBindViewHolder fills the unread marker, subject (with a fallback label), preview,
 * attachment and star icons, relative time, and sender name and avatar, using the contacts table
 * and the IHeader module. Optional header and load-more views each add one to getItemCount, and
 * the header shifts getItem by one. setmDatas stores the caller's list by reference. Clicks and
 * long clicks go to an OnItemClickListener with the holder's position at click time.
 */
package com.evrerel.ercs.k9mail_library.mail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MailListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When non-null, each view adds one to getItemCount; the header also shifts data indexes in
     * getItem.
     */
    protected View customLoadMoreView = null;
    protected View customHeaderView = null;
    private OnItemClickListener mOnItemClickListener;
    private List<MailMessages> mDatas = new ArrayList<MailMessages>();
    private Context mContext;
    /**
     * Screen metrics, whose widthPixels caps the sender text width in onBindViewHolder.
     */
    private DisplayMetrics densityMetrics;

    public MailListRecyclerViewAdapter(Context context) {
        mContext = context;
        densityMetrics = context.getResources().getDisplayMetrics();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    protected class VIEW_TYPES {
        public static final int NORMAL = 0;
        public static final int HEADER = 1;
        public static final int FOOTER = 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Other view types return null. getItemViewType is not overridden here, so RecyclerView's
        // default of 0 makes every row NORMAL.
        if (viewType == VIEW_TYPES.NORMAL) {
            View coverView = LayoutInflater.from(mContext).inflate(R.layout.mail_list_item, parent, false);
            holder = new ItemViewHolder(coverView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MailMessages message = getItem(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Counts the dp taken by visible icons: 14 for the unread marker and 21 for the
            // attachment icon.
            int tempdp = 0;

            if (message.getRead() > 0) {
                itemHolder.unreadIv.setVisibility(View.GONE);
            } else {
                itemHolder.unreadIv.setVisibility(View.VISIBLE);
                tempdp += 14;
            }

            // An empty or null subject shows "无主题" (no subject).
            if (!TextUtils.isEmpty(message.getSubject()))
                itemHolder.subjectTv.setText(message.getSubject());
            else
                itemHolder.subjectTv.setText("无主题");
            itemHolder.previewTv.setText(message.getPreview());

            if (message.getAttachment_count() > 0) {
                itemHolder.attachmentIv.setVisibility(View.VISIBLE);
                tempdp += 21;
            } else
                itemHolder.attachmentIv.setVisibility(View.GONE);

            // INVISIBLE instead of GONE keeps the star's space in the layout when it is hidden.
            if (message.getFlagged() > 0)
                itemHolder.starIv.setVisibility(View.VISIBLE);
            else
                itemHolder.starIv.setVisibility(View.INVISIBLE);

            itemHolder.timeTv.setText(DateUtils.getRelativeTimeSpanString(message.getDate()));

            // Subtracts (111 + tempdp + 40) dp from screen width; with both icons shown that is
            // 186 dp, with neither 151 dp.
            itemHolder.fromTv.setMaxWidth(densityMetrics.widthPixels - ThemeUtil.dpToPx(mContext, 111 + tempdp + 40));
            // With an empty sender list, fromTv and headIv are not touched, so a reused holder
            // keeps what it showed before.
            if (!TextUtils.isEmpty(message.getSender_list())) {
                populateSendInfo(message.getSender_list(), itemHolder);
            }

            // Listeners are attached only if one was registered before this bind; the position is
            // read when the click happens, not when the row is bound.
            if (mOnItemClickListener != null) {
                ((ItemViewHolder) holder).wholeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getPosition();
                        mOnItemClickListener.onItemClick(v, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getPosition();
                        mOnItemClickListener.onItemLongClick(v, pos);
                        // Returning false leaves the long-click event unconsumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof HeaderViewHolder) {

        }
    }

    /**
     * Including loadMore & header & data.
     *
     * @return the size of all data.
     */
    @Override
    public int getItemCount() {
        // Header and load-more views each add one row; a null list gives 0 regardless.
        int count = 0;

        if (customHeaderView != null)
            count++;
        if (customLoadMoreView != null)
            count++;

        return mDatas == null ? 0 : mDatas.size() + count;
    }

    /**
     * sender_list is split on ';': the first part is the address looked up among the contacts, a
     * second part, when present, the name shown. Without a matching contact the avatar text is at
     * most the first 3 characters.
     */
    private void populateSendInfo(String address, ItemViewHolder holder) {
        int maxLength = 3;
        String[] part = address.split(";");
        Contact contact = ContactDaoHelper.getContactByMail(part[0]);
        IHeader api = MediatorHelper.getModuleApi(IHeader.class);
        if (contact != null) {
            // When a contact matches, its own avatar and name are used and any name after ';' is
            // ignored.
            api.getAvatarBitmap(mContext, holder.headIv, contact);
            holder.fromTv.setText(contact.getName());
        } else if (part.length > 1) {
            api.getAvatarBitmap(mContext, holder.headIv, "", part[1].substring(0, part[1].length() <= maxLength ? part[1].length() : maxLength));
            holder.fromTv.setText(part[1]);
        } else {
            api.getAvatarBitmap(mContext, holder.headIv, "", part[0].substring(0, part[0].length() <= maxLength ? part[0].length() : maxLength));
            holder.fromTv.setText(part[0]);
        }
    }

    public MailMessages getItem(int position) {
        // The header takes position 0, so with a header position 3 maps to mDatas index 2; an
        // index at or past the list size returns null.
        if (customHeaderView != null) position--;
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    public List<MailMessages> getmDatas() {
        return mDatas;
    }

    /**
     * Stored by reference, with no notify call, so the list appears on the next bind.
     */
    public void setmDatas(List<MailMessages> mDatas) {
        this.mDatas = mDatas;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView unreadIv, headIv, selectedIv, attachmentIv, taskIv, starIv;
        public TextView fromTv, subjectTv, previewTv, timeTv;
        public View wholeItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            unreadIv = (ImageView) itemView.findViewById(R.id.iv_mail_unread);
            wholeItem = itemView.findViewById(R.id.rl_mail_list_item);
            headIv = (ImageView) itemView.findViewById(R.id.riv_mail_portrait);
            selectedIv = (ImageView) itemView.findViewById(R.id.riv_mail_select);
            attachmentIv = (ImageView) itemView.findViewById(R.id.iv_mail_attachment);
            taskIv = (ImageView) itemView.findViewById(R.id.iv_mail_task);
            starIv = (ImageView) itemView.findViewById(R.id.iv_mail_star);
            fromTv = (TextView) itemView.findViewById(R.id.tv_mail_sender);
            subjectTv = (TextView) itemView.findViewById(R.id.tv_mail_subject);
            previewTv = (TextView) itemView.findViewById(R.id.tv_mail_preview);
            timeTv = (TextView) itemView.findViewById(R.id.tv_mail_date);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }
}
