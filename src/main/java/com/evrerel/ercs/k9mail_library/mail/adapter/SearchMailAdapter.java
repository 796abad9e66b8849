/*
 * Fills recycled mail-list rows from a list of stored messages. Each bind sets the unread,
 * attachment, star and task icons, the subject (with a placeholder when it is empty), the preview
 * and a relative time. It then caps the sender width by the space those icons take. Sender text
 * and avatar come from populateSendInfo, which looks up a local contact by the first address.
 * Tapping a row maps the message's folder id to a name through FoldersDaoHelper and opens
 * MailDetailActivity with the message uid.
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
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.ContactDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;

import java.util.List;

public class SearchMailAdapter extends RecyclerView.Adapter<SearchMailAdapter.MyViewItemHolder> {

    private static final String TAG = "SearchMailAdapter";

    /**
     * The caller's list itself is kept; getItemCount and every bind read it directly, so it must
     * not be null.
     */
    private List<MailMessages> mDatas;
    private Context mContext;
    private DisplayMetrics densityMetrics;

    public SearchMailAdapter(List<MailMessages> data, Context context) {
        mDatas = data;
        mContext = context;
        densityMetrics = mContext.getResources().getDisplayMetrics();
    }

    @Override
    public MyViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_list_item, parent, false);
        MyViewItemHolder holder = new MyViewItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewItemHolder holder, int position) {
        // Sums the dp taken by this row's icons: unread 14, attachment 21 or 5, star 21, task 38
        // or 10. The sender's max width is the screen width minus 70 plus this total in dp. For
        // example, a read, unflagged message with no attachment that is not a task gives 5 + 10 =
        // 15, reserving 85 dp; all four icons give 94, reserving 164 dp.
        int tempdp = 0;

        final MailMessages message = mDatas.get(position);

        // Each indicator is set in both branches because holders are recycled; a missed branch
        // would keep the previous row's state.
        if (message.getRead() > 0) {
            holder.unreadIv.setVisibility(View.GONE);
        } else {
            holder.unreadIv.setVisibility(View.VISIBLE);
            tempdp += 14;
        }

        if (!TextUtils.isEmpty(message.getSubject()))
            holder.subjectTv.setText(message.getSubject());
        else
            holder.subjectTv.setText("无主题");

        holder.previewTv.setText(message.getPreview());
        if (message.getAttachment_count() > 0) {
            holder.attachmentIv.setVisibility(View.VISIBLE);
            tempdp += 21;
        } else {
            holder.attachmentIv.setVisibility(View.GONE);
            tempdp += 5;
        }

        if (message.getFlagged() > 0) {
            holder.starIv.setVisibility(View.VISIBLE);
            tempdp += 21;
        } else {
            holder.starIv.setVisibility(View.INVISIBLE);
        }

        if (message.getIs_task() != null && message.getIs_task() > 0) {
            holder.taskIv.setVisibility(View.VISIBLE);
            tempdp += 38;
        } else {
            holder.taskIv.setVisibility(View.GONE);
            tempdp += 10;
        }

        holder.timeTv.setText(DateUtils.getRelativeTimeSpanString(message.getDate()));
        // The background and selection mark are reset on every bind for the same reason.
        holder.wholeItem.setBackgroundColor(0xFFFFFFFF);
        holder.selectedIv.setVisibility(View.GONE);

        //设置寄件人最大宽度，防止信息过长折行
        holder.fromTv.setMaxWidth(densityMetrics.widthPixels - ThemeUtil.dpToPx(mContext, (70 + tempdp)));

        // An empty sender list skips populateSendInfo, leaving fromTv and headIv as an earlier
        // bind set them.
        if (!TextUtils.isEmpty(message.getSender_list())) {
            populateSendInfo(message.getSender_list(), holder);
        }

        // The folder name is looked up at click time and is null when no folder has this id; that
        // value, with null as the second argument, goes straight to the activity.
        holder.wholeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String folderName = FoldersDaoHelper.getInstance().getFolderNameById(message.getFolder_id());
                MailDetailActivity.showMailDetailActivity(mContext,null,message.getUid(),folderName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private void populateSendInfo(String address, MyViewItemHolder holder) {
        int maxLength = 3;
        String[] part = address.split(";");
        MyLogger.getLogger(TAG).d("MailListFragment:populateSendInfo:part[0]" + part[0] + ",address is :" + address);
        Contact contact = ContactDaoHelper.getContactByMail(part[0]);
        IHeader api = MediatorHelper.getModuleApi(IHeader.class);
        if (contact != null) {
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

    /**
     * Finds each child view once per inflated row so binds reuse the fields; findViewById gives
     * null for an id missing from mail_list_item.
     */
    public static class MyViewItemHolder extends  RecyclerView.ViewHolder {

        public ImageView unreadIv;
        public View wholeItem;
        public ImageView headIv, selectedIv;
        public ImageView attachmentIv, taskIv, starIv;
        public TextView fromTv, subjectTv, previewTv, timeTv;

        public MyViewItemHolder(View itemView) {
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
}
