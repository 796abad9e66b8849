/*
 * Drives the detail screen for one moment. Adapter position 0 is the moment itself and every later
 * position is a comment, so a comment's list index is its position minus one. That is why
 * getItemCount adds one and why the insert and remove notifications shift by one. The two-argument
 * constructor creates the comment list and reads the screen width that binding uses. After that,
 * the caller pushes data through refreshMoment, refreshAllComments, addComments and deleteComment.
 * Binding fills avatars (preferring a stored contact), names, times, text, counts and the first
 * picture, and it routes taps to the OnMomentDetailClickListener given to
 * setOnCommitClickListener.
 */
package com.evrerel.ercs.yqx.discover.workmoments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.discover.workmoments.bean.CommentBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.MomentBean;
import com.evrerel.ercs.yqx.discover.workmoments.util.TimeUtil;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 朋友圈 adapter
 */
public class WorkMomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private SimpleDateFormat simpleDateFormat;
    private List<CommentBean> mComments;
    private MomentBean moment;
    public static final int TYPE_MOMENT = 1;
    public static final int TYPE_COMMENT = 2;
    private OnMomentDetailClickListener onCommitClickListener;
    /**
     * Screen width in pixels, read once in the constructor. It scales the picture height in
     * setPics and caps the comment name width.
     */
    private int screenWidth;
    private static final int max_image_height = 860;

    /**
     * Loading, empty-URI and failure states all show the cor5 color as a placeholder. Images are
     * subsampled by an integer factor, cached in memory and on disk, and decoded as RGB_565, which
     * uses two bytes per pixel instead of four.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5)
            .showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)                       //support check orientation, disable by default
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public WorkMomentDetailAdapter() {

    }

    public WorkMomentDetailAdapter(MomentBean mMoment, Context mContext) {
        mComments = new ArrayList<>();
        this.moment = mMoment;
        this.mContext = mContext;
        // Used only by getFormattedTime, so it must match the "yyyy-MM-dd HH:mm:ss" shape of the
        // time strings passed there.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Only the header row is redrawn, because the moment always sits at position 0.
     */
    public void refreshMoment(MomentBean momentBean) {
        this.moment = momentBean;
        notifyItemChanged(0);
    }

    /**
     * Replaces the whole comment list. Since every position after the header may change, a full
     * data-set notification is sent.
     */
    public void refreshAllComments(List<CommentBean> commentBeanList) {
        mComments.clear();
        mComments.addAll(commentBeanList);
        notifyDataSetChanged();
    }

    /**
     * New comments go after the old ones. With the header at 0, old comments occupy positions
     * 1..numOld, so the first new one lands at numOld + 1. Example: 5 old comments plus 3 new ones
     * notify an insert of 3 starting at position 6.
     */
    public void addComments(List<CommentBean> commentBeanList) {
        int numOld = mComments.size();
        mComments.addAll(commentBeanList);
        notifyItemRangeInserted(numOld + 1, commentBeanList.size());
    }

    /**
     * The index removed comes from indexOf on the bean, matched by equals; position is only
     * logged. The bean must be in the list, otherwise indexOf yields -1 and remove throws. The
     * removal is notified at pos + 1 to account for the header row.
     */
    public void deleteComment(int position, CommentBean commentBean) {
        int pos = mComments.indexOf(commentBean);
        MyLogger.getLogger().d("WorkMomentDetailAdapter delete item position: " + position);
        mComments.remove(pos);
        notifyItemRemoved(pos + 1);
    }


    public void setOnCommitClickListener(OnMomentDetailClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    /**
     * Position 0 is the moment and every other position is a comment. This is the only place the
     * header offset is decided.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_MOMENT : TYPE_COMMENT;
    }

    /**
     * Only TYPE_COMMENT and TYPE_MOMENT are handled, which are the only values getItemViewType
     * returns. Any other value would give a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_COMMENT:
                View viewComment = LayoutInflater.from(mContext).inflate(R.layout.workmoment_comment_item, parent, false);
                holder = new CommentViewHolder(viewComment);
                break;
            case TYPE_MOMENT:
                View viewMoment = LayoutInflater.from(mContext).inflate(R.layout.item_moment, parent, false);
                holder = new MomentViewHolder(viewMoment);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            // Converts the adapter position to a comment index by skipping the header. Example:
            // position 3 reads mComments.get(2).
            int realPosition = position - 1;
            final CommentViewHolder viewHolder = (CommentViewHolder) holder;
            final CommentBean comment = mComments.get(realPosition);
            // The avatar value is used as the key into the contact store. If a contact is found,
            // its uid, avatar time and name drive the avatar. Otherwise the comment's own user
            // info is used with 0 as the time argument.
            Contact contact = ContactDaoHelper.getInstance().getDataById(comment.getUserinfo().getAvatar());
            if (contact == null) {
                HeadImgCreate.getAvatarBitmap(viewHolder.icon, comment.getUserinfo().getAvatar(), 0, comment.getUserinfo().getName());
            } else {
                HeadImgCreate.getAvatarBitmap(viewHolder.icon, contact.getUid(), contact.getAvatarTime(), contact.getName());
            }
            // Caps the name at the screen width minus 137dp, so a long name can't push the time
            // and other parts of the row off screen.
            viewHolder.name.setMaxWidth(screenWidth - ThemeUtil.dpToPx(mContext, 137));
            viewHolder.name.setText(comment.getUserinfo().getName());
            viewHolder.time.setText(TimeUtil.getTime(comment.getCreate_time().trim()));
            viewHolder.commentContent.setText(getCommentContent(comment));
            // The click handler is attached only if a listener is already set when the row binds.
            // Rows bound earlier keep no handler until they are rebound. The callback receives the
            // adapter position, which is the comment index plus one.
            if (onCommitClickListener != null) {
                viewHolder.commentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCommitClickListener.onCommitItemClick(viewHolder.commentContainer, position, comment);
                    }
                });
            }
        } else if (holder instanceof MomentViewHolder) {
            final MomentViewHolder workMomentViewHolder = (MomentViewHolder) holder;
            // With a null moment the header row is left as inflated; the binding steps below all
            // read moment.
            if (moment != null) {
                setItemLayoutParams(workMomentViewHolder);
                Contact contact = ContactDaoHelper.getInstance().getDataById(moment.getUserinfo().getAvatar());
                if (contact == null) {
                    HeadImgCreate.getAvatarBitmap(workMomentViewHolder.ivAvatar, moment.getUserinfo().getAvatar(), 0, moment.getUserinfo().getName());
                } else {
                    HeadImgCreate.getAvatarBitmap(workMomentViewHolder.ivAvatar, contact.getUid(), contact.getAvatarTime(), contact.getName());
                }
                setNameAndCorporation(workMomentViewHolder);
                workMomentViewHolder.tvTime.setText(TimeUtil.getTime(moment.getCreate_time().trim()));
                setContent(workMomentViewHolder);
                setCommentsAndLikesAndLiked(workMomentViewHolder);
                setPics(workMomentViewHolder, moment);
                // These four handlers are attached on every bind and check for a listener at click
                // time. A listener set after binding still receives taps on the header.
                workMomentViewHolder.imgPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommitClickListener != null) {
                            onCommitClickListener.onLikeIconClick(workMomentViewHolder.imgPraise, moment);
                            MobclickAgent.onEvent(mContext, "YiQiCircleDetailPraise");
                        }
                    }
                });
                workMomentViewHolder.imgComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommitClickListener != null) {
                            MobclickAgent.onEvent(mContext, "YiQiCircleDetailCommentImg");
                            onCommitClickListener.onCommitIconClick(workMomentViewHolder.imgComment, moment);
                        }
                    }
                });
                workMomentViewHolder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommitClickListener != null) {
                            onCommitClickListener.onPicClicked(workMomentViewHolder.pic, moment);
                        }
                    }
                });
                workMomentViewHolder.seePraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommitClickListener != null) {
                            onCommitClickListener.onShowTotalLikedClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces the root's layout params on each bind, giving full width and content height.
     */
    private void setItemLayoutParams(MomentViewHolder workMomentViewHolder) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        workMomentViewHolder.item_moment.setLayoutParams(layoutParams);
    }

    /**
     * Only the first image of the moment is shown. Its container is hidden when the list is null
     * or empty.
     */
    private void setPics(MomentViewHolder workMomentViewHolder, MomentBean moment) {
        if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()) {
            workMomentViewHolder.llPics.setVisibility(View.VISIBLE);
            int imgMaxHeight;
            String content = moment.getContent();
            // The height cap is 430dp without text and 418dp with text, converted to pixels for
            // this device.
            if (TextUtils.isEmpty(content)) {
                imgMaxHeight = ThemeUtil.dpToPx(mContext, 430);
            } else {
                imgMaxHeight = ThemeUtil.dpToPx(mContext, 418);
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) workMomentViewHolder.pic.getLayoutParams();
            // Height and width must be integer strings, and the width must be non-zero, or the
            // parse or the division throws. If either string is empty, the picture simply takes
            // the cap.
            if (!TextUtils.isEmpty(moment.getImageUrls().get(0).getImg_height()) && !TextUtils.isEmpty(moment.getImageUrls().get(0).getImg_width())) {
                // Scales the image to full screen width while keeping its aspect ratio. Example:
                // on a 1080px screen, a 600×800 (height×width) image gets 1080·600/800 = 810px,
                // then is capped at imgMaxHeight.
                int imgHight = screenWidth * Integer.valueOf(moment.getImageUrls().get(0).getImg_height()) / Integer.valueOf(moment.getImageUrls().get(0).getImg_width());
                if (imgHight > imgMaxHeight) {
                    linearParams.height = imgMaxHeight;
                } else {
                    linearParams.height = imgHight;
                }
            } else {
                linearParams.height = imgMaxHeight;
            }
            workMomentViewHolder.pic.setLayoutParams(linearParams);
            // The tag records the URL last requested for this view. Rebinding the same moment, as
            // refreshMoment does, skips the call to displayImage and does not start another load.
            if (workMomentViewHolder.pic.getTag() == null || !moment.getImageUrls().get(0).getReal_link().equals(workMomentViewHolder.pic.getTag())) {
                ImageLoader.getInstance().displayImage(moment.getImageUrls().get(0).getReal_link(), workMomentViewHolder.pic, IMG_LOAD_OPTIONS);
                workMomentViewHolder.pic.setTag(moment.getImageUrls().get(0).getReal_link());
            }
        } else {
            workMomentViewHolder.llPics.setVisibility(View.GONE);
        }
    }

    /**
     * Zero counts show as empty text rather than "0".
     */
    private void setCommentsAndLikesAndLiked(MomentViewHolder workMomentViewHolder) {
        if (moment.getComment_num() > 0) {
            workMomentViewHolder.tvComment.setText("" + moment.getComment_num());
        } else {
            workMomentViewHolder.tvComment.setText("");
        }
        if (moment.getLike_num() > 0) {
            workMomentViewHolder.tvPraise.setText("" + moment.getLike_num());
        } else {
            workMomentViewHolder.tvPraise.setText("");
        }
        //点赞的状态
        int id;
        // Only the exact string "1" counts as liked, and any other value shows the normal icon.
        // getLiked must not be null.
        if (moment.getLiked().equals("1")) {
            id = R.drawable.like_presd;
        } else {
            id = R.drawable.like_nm;
        }
        workMomentViewHolder.imgPraise.setImageResource(id);
    }

    /**
     * Hides the text when it is empty. When text is shown, new wrap-content params are set, with a
     * 15dp bottom margin only when a picture follows.
     */
    private void setContent(MomentViewHolder workMomentViewHolder) {
        if (TextUtils.isEmpty(moment.getContent())) {
            workMomentViewHolder.tvNewContent.setVisibility(View.GONE);
        } else {
            workMomentViewHolder.tvNewContent.setVisibility(View.VISIBLE);
            workMomentViewHolder.tvNewContent.setText(moment.getContent());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (moment.getImageUrls() == null || moment.getImageUrls().isEmpty()) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(0, 0, 0, ThemeUtil.dpToPx(mContext, 15));
            }
            workMomentViewHolder.tvNewContent.setLayoutParams(lp);
        }
    }

    /**
     * Name in cor1, then " · " and the first organization in cor5. The separator appears even when
     * there is no organization.
     */
    private void setNameAndCorporation(MomentViewHolder workMomentViewHolder) {
        String name0 = moment.getUserinfo().getName();
        String name = name0 + " · " + ((moment.getUserinfo().getOrgname() == null || moment.getUserinfo().getOrgname().size() == 0) ? "" : moment.getUserinfo().getOrgname().get(0));
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, name0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)), name0.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        workMomentViewHolder.tvName.setText(style);
    }

    /**
     * A plain comment shows only its text. A reply is prefixed with "回复", the replied-to user's
     * name and a full-width colon, for example "回复" + name + "：" + text.
     */
    private String getCommentContent(CommentBean comment) {
        String content = "";
        if (comment.getReplyUserinfo() == null) {
            content = comment.getContent();
        } else {
            content = "回复" + comment.getReplyUserinfo().getName() + "：" + comment.getContent();
        }
        return content;
    }

    /**
     * Parses with simpleDateFormat and formats the milliseconds through MsgUtils. On a
     * ParseException it prints the stack trace and returns the empty string it started with.
     */
    private String getFormattedTime(String create_time) {
        String formattedTime = "";
        try {
            Date date = simpleDateFormat.parse(create_time);
            formattedTime = MsgUtils.getDetailFormattedTime(mContext, date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Always at least 1, because the header row counts even when there are no comments.
     */
    @Override
    public int getItemCount() {
        return mComments.size() + 1;
    }


    /**
     * Holds the views of one workmoment_comment_item row. commentContainer is the tap target used
     * in onBindViewHolder.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView commentContent;
        public TextView name;
        public TextView time;
        public ImageView icon;
        public RelativeLayout commentContainer;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentContainer = (RelativeLayout) itemView.findViewById(R.id.rv_comment_container);
            commentContent = (TextView) itemView.findViewById(R.id.tv_comment_content);
            name = (TextView) itemView.findViewById(R.id.tv_comment_name);
            time = (TextView) itemView.findViewById(R.id.tv_comment_time);
            icon = (ImageView) itemView.findViewById(R.id.iv_comment_avatar);
        }
    }

    /**
     * Holds the views of the item_moment header, looked up once when the holder is created so
     * binding can reuse them.
     */
    public class MomentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout item_moment;
        public TextView tvName;
        public TextView tvNewContent;
        public TextView tvComment;
        public TextView tvPraise;
        public TextView tvTime;
        public TextView tvCompany;
        public TextView seePraise;
        public ImageView ivAvatar;
        public ImageView pic;
        public RecyclerView lvComment;
        public ImageView imgPraise;
        public ImageView imgComment;
        public LinearLayout llPics;

        public MomentViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            lvComment = (RecyclerView) itemView.findViewById(R.id.lv_comment);
            tvNewContent = (TextView) itemView.findViewById(R.id.tv_new_content);
            llPics = (LinearLayout) itemView.findViewById(R.id.llPics);
            pic = (ImageView) itemView.findViewById(R.id.img_pic);
            item_moment = (LinearLayout) itemView.findViewById(R.id.item_moment);
            imgPraise = (ImageView) itemView.findViewById(R.id.img_praise);
            imgComment = (ImageView) itemView.findViewById(R.id.img_comment);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            seePraise = (TextView) itemView.findViewById(R.id.tv_see_praise);
        }
    }

    /**
     * Callbacks for taps in the detail list. Comment-row taps carry the adapter position and the
     * bean. Header taps carry the tapped view and the current moment, except the liked-list tap,
     * which carries nothing.
     */
    public interface OnMomentDetailClickListener {
        void onCommitItemClick(View v, int position, CommentBean comment);

        void onLikeIconClick(View v, MomentBean moment);

        void onCommitIconClick(View v, MomentBean moment);

        void onPicClicked(View v, MomentBean moment);

        void onShowTotalLikedClick();
    }
}
