/*
 * Binds mail search results to rows of the mail list layout, keeping the caller's list by
 * reference so the owner changes it and then notifies. Each bind sets the read, attachment, star
 * and task marks. It adds up the width those marks take to cap the sender name's width. It fills
 * the sender name and avatar either from a contact lookup or from the raw sender string. It also
 * makes a tap on the row open the message in MailDetailActivity.
 */
package com.evrerel.ercs.yqx.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.k9mail_library.mail.activity.MailDetailActivity;

import java.util.List;

public class SearchMailAdapter extends RecyclerView.Adapter<SearchMailAdapter.MyViewItemHolder> {

    private List<MailMessages> mDatas;
    private Context mContext;
    /**
     * Read once in the constructor. Its widthPixels is the screen width from which the sender
     * name's maximum width is derived.
     */
    private DisplayMetrics densityMetrics;

    public SearchMailAdapter(List<MailMessages> data, Context context) {
        mDatas = data;
        mContext = context;
        densityMetrics = mContext.getResources().getDisplayMetrics();
    }


    @Override
    public MyViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_list_item, parent, false);
        MyViewItemHolder holder = new MyViewItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SearchMailAdapter.MyViewItemHolder holder, int position) {

        // Extra width in dp taken by the marks on this row, added to a fixed 70 dp when sizing the
        // sender name. Each branch below adds its share.
        int tempdp = 0;
        final MailMessages message=mDatas.get(position);
        // Rows are recycled, so each mark below sets its visibility in both branches rather than
        // relying on the inflated default.
        if (message.getRead() > 0) {
            holder.unreadIv.setVisibility(View.GONE);
        } else {
            holder.unreadIv.setVisibility(View.VISIBLE);
            tempdp+=14;
        }
        if (!TextUtils.isEmpty(message.getSubject())) {
            holder.subjectTv.setText(message.getSubject().toString());
        }else {
            // Shown when the subject is null or empty.
            holder.subjectTv.setText("无主题");
        }
        holder.previewTv.setText(message.getPreview());

        if (message.getAttachment_count() > 0) {
            holder.attachmentIv.setVisibility(View.VISIBLE);
            tempdp+=21;
        } else {
            holder.attachmentIv.setVisibility(View.GONE);
            tempdp+=5;
        }
        if (message.getFlagged() > 0) {
            holder.starIv.setVisibility(View.VISIBLE);
            tempdp+=21;
        } else {
            // Unlike the other marks, a hidden star is INVISIBLE rather than GONE, and it adds
            // nothing to tempdp.
            holder.starIv.setVisibility(View.INVISIBLE);
        }
        //该字段是Integer类型且有些邮件没有该字段
        if(message.getIs_task() != null && message.getIs_task()>0) {
            holder.taskIv.setVisibility(View.VISIBLE);
            tempdp+=38;
        } else {
            holder.taskIv.setVisibility(View.GONE);
            tempdp+=10;
        }
        holder.timeTv.setText(DateUtils.getRelativeTimeSpanString(message.getDate()));
        holder.wholeItem.setBackgroundColor(Color.WHITE);
        holder.selectedIv.setVisibility(View.GONE);
        // Example: a read row with no attachment, no star and no task gives tempdp 0+5+0+10 = 15,
        // so the name may use the screen width minus 85 dp. An unread, starred task with an
        // attachment gives 14+21+21+38 = 94, which leaves the screen width minus 164 dp.
        holder.fromTv.setMaxWidth(densityMetrics.widthPixels - ThemeUtil.dpToPx(mContext,70+tempdp));
        // With an empty sender string, the name and avatar are not set during this bind.
        if (!TextUtils.isEmpty(message.getSender_list())) {
            populateSendInfo(message.getSender_list(), holder);
        }
        holder.wholeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder name is resolved from folder_id at tap time, not at bind time, and is
                // passed with the message uid to open the detail screen.
                String folderName = FoldersDaoHelper.getInstance().getFolderNameById(message.getFolder_id());
                MailDetailActivity.showMailDetailActivity(mContext, null, message.getUid(), folderName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Reads sender_list as fields separated by ';'. The first field is used as the mail address
     * for a contact lookup, and the second, when present, as the display name. A known contact
     * supplies both the avatar and the name. Otherwise the name, or the address if there is no
     * second field, is shown, and at most its first three characters become the generated avatar's
     * text.
     */
    private void populateSendInfo(String sender_list,MyViewItemHolder holder) {
        String[] part = sender_list.split(";");
        MyLogger.getLogger().d("MailListFragment:populateSendInfo:part[0]" + part[0] + ",address is :" + sender_list);
        Contact contact = ContactDaoHelper.getInstance().getContactByMail(part[0]);
        if (contact != null) {
            HeadImgCreate.getAvatarBitmap(mContext, holder.headIv, contact);
            holder.fromTv.setText(contact.getName());
        } else {
            if (part.length > 1) {
                HeadImgCreate.getAvatarBitmap(mContext, holder.headIv, "", part[1].substring(0, part[1].length() > 3 ? 3 : part[1].length()));
                holder.fromTv.setText(part[1]);
            } else {
                HeadImgCreate.getAvatarBitmap(mContext, holder.headIv, "", part[0].substring(0, part[0].length() > 3 ? 3 : part[0].length()));
                holder.fromTv.setText(part[0]);
            }
        }
    }

    /**
     * Holds a row's views, looked up once when the row is inflated so that each bind skips the
     * findViewById calls.
     */
    public static class MyViewItemHolder extends RecyclerView.ViewHolder {

        /**
         * 邮件未读标记
         */
        public ImageView unreadIv;
        /**
         * 整个item布局的引用
         */
        public View wholeItem;

        /**
         * 邮件用户头像
         */
        public ImageView headIv;

        /**
         * 邮件编辑状态下的选择按钮
         */
        public ImageView selectedIv;

        /**
         * 邮件有无附件标记
         */
        public ImageView attachmentIv;

        /**
         * 邮件有无加到任务标记
         */
        public ImageView taskIv;

        /**
         * 邮件有无收藏标记
         */
        public ImageView starIv;
        /**
         * 发件人名字
         */
        public TextView fromTv;

        /**
         * 邮件标题
         */
        public TextView subjectTv;

        /**
         * 邮件简介
         */
        public TextView previewTv;

        /**
         * 邮件接收时间
         */
        public TextView timeTv;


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
