/*
 * Drives the detail list of one moment: adapter position 0 is always the moment itself and
 * positions 1..n map to mComments at index position-1. The caller supplies the moment through the
 * constructor or refreshMoment and the comments through refreshAllComments, addComments and
 * deleteComment, and each of these sends notifications shifted by one for the header row. Binding
 * looks up a local Contact for each author and falls back to the avatar link and name carried by
 * the bean when none is found. Clicks are passed to the single OnMomentDetailClickListener, and
 * the like and comment icon clicks also log analytics events.
 */
package com.evrerel.ercs.yqx.cycle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.bean.CommentBean;
import com.evrerel.ercs.yqx.cycle.bean.ImageBean;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;
import com.evrerel.ercs.yqx.cycle.util.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * WorkMoment模块工作圈界面详情页列表的Adapter
 */

public class WorkMomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "WorkMomentDetailAdapter";

    /**
     * View type codes: getItemViewType returns TYPE_MOMENT only for position 0 and TYPE_COMMENT
     * for every other position.
     */
    public static final int TYPE_MOMENT = 0x01;
    public static final int TYPE_COMMENT = 0x02;
    private static final int max_image_height = 860;//最大图片高度

    /**
     * The header's data; while it is null the header row is inflated but left unbound.
     */
    private MomentBean moment;

    /**
     * Parse pattern "yyyy-MM-dd HH:mm:ss" used only by getFormattedTime.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Shared by every header image load: cor5 fills the view while loading, for an empty link and
     * on failure, and results are cached in memory and on disk as RGB_565 bitmaps.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5)
            .showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private Context mContext;
    private List<CommentBean> mComments;
    private OnMomentDetailClickListener onCommitClickListener;
    /**
     * Screen width in pixels, read once at construction; it caps the comment name width and scales
     * the header image height.
     */
    private int screenWidth;

    /**
     * Leaves every field unset; counting and binding need mComments and mContext, which only the
     * two-argument constructor assigns.
     */
    public WorkMomentDetailAdapter() {
    }

    public WorkMomentDetailAdapter(MomentBean mMoment, Context mContext) {
        this.mComments = new ArrayList<>();
        this.moment = mMoment;
        this.mContext = mContext;
        this.simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Only the header row is redrawn; setPics skips reloading the picture when its link matches
     * the view's tag.
     */
    public void refreshMoment(MomentBean momentBean) {
        this.moment = momentBean;
        this.notifyItemChanged(0);
    }

    public void refreshAllComments(List<CommentBean> commentBeanList) {
        mComments.clear();
        mComments.addAll(commentBeanList);
        this.notifyDataSetChanged();
    }

    /**
     * The +1 skips the header row: with 3 comments at positions 1 to 3, adding 2 inserts positions
     * 4 and 5.
     */
    public void addComments(List<CommentBean> commentBeanList) {
        int numOld = mComments.size();
        mComments.addAll(commentBeanList);
        this.notifyItemRangeInserted(numOld + 1, commentBeanList.size());
    }

    /**
     * The row is found through indexOf on the bean, and position is only logged, so commentBean
     * must already be in mComments. The removed index is shifted by one for the header before
     * notifying.
     */
    public void deleteComment(int position, CommentBean commentBean) {
        int pos = mComments.indexOf(commentBean);
        MyLogger.getLogger(TAG).d("WorkMomentDetailAdapter delete item position: " + position);
        mComments.remove(pos);
        this.notifyItemRemoved(pos + 1);
    }

    /**
     * Comment rows read the listener when they are bound, so it has to be set before binding or
     * their clicks are never wired.
     */
    public void setOnCommitClickListener(OnMomentDetailClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_MOMENT : TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        // One extra item for the moment header, so an empty comment list still shows the header.
        return mComments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MOMENT:
                View viewMoment = LayoutInflater.from(mContext).inflate(R.layout.item_moment, parent, false);
                holder = new MomentViewHolder(viewMoment);
                break;
            case TYPE_COMMENT:
                View viewComment = LayoutInflater.from(mContext).inflate(R.layout.workmoment_comment_item, parent, false);
                holder = new CommentViewHolder(viewComment);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            // Shifts past the header: adapter position 1 reads mComments index 0.
            final int realPosition = position - 1;
            final CommentViewHolder viewHolder = (CommentViewHolder) holder;
            final CommentBean comment = mComments.get(realPosition);
            // The local contact id is the part of the author id before the first "_"; a found
            // contact supplies the avatar, otherwise the bean's own avatar link and name do.
            Contact contact = ContactDaoHelper.getInstance().getDataById(comment.getUserinfo().getId().split("_")[0]);
            if (contact == null) {
                HeadImgCreate.getAvatarBitmap(mContext, viewHolder.icon, comment.getUserinfo().getAvatar(), comment.getUserinfo().getName());
            } else {
                HeadImgCreate.getAvatarBitmap(mContext, viewHolder.icon, contact);
            }
            // Caps the name width at the screen width minus 137dp, leaving room for the rest of
            // the row.
            viewHolder.name.setMaxWidth(screenWidth - ThemeUtil.dpToPx(mContext,137));
            viewHolder.name.setText(comment.getUserinfo().getName());
            viewHolder.time.setText(TimeUtil.getTime(comment.getCreate_time().trim()));
            viewHolder.commentContent.setText(getCommentContent(comment));

            // The callback receives the adapter position, which includes the header offset, rather
            // than realPosition.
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
            if (moment != null) {

                setItemLayoutParams(workMomentViewHolder);
                // An author id with no "_" or a null id leaves ids null or of length 1, and then
                // the signed-in user's own contact from the IMain module is used.
                String[] ids = null;
                if (moment.getUserinfo().getId() != null) {
                    ids = moment.getUserinfo().getId().split("_");
                }
                Contact contact;
                if (ids != null && ids.length > 1) {
                    contact = ContactDaoHelper.getInstance().getDataById(ids[0]);
                } else {
                    contact = (Contact) MediatorHelper.getModuleApi(IMain.class).getSelfContact();
                }
                if (contact == null) {
                    HeadImgCreate.getAvatarBitmap(mContext, workMomentViewHolder.ivAvatar, moment.getUserinfo().getAvatar(), moment.getUserinfo().getName());
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, workMomentViewHolder.ivAvatar, contact);
                }
                setNameAndCorporation(workMomentViewHolder);
                workMomentViewHolder.tvTime.setText(TimeUtil.getTime(moment.getCreate_time().trim()));
                setContent(workMomentViewHolder);
                setCommentsAndLikesAndLiked(workMomentViewHolder);
                setPics(workMomentViewHolder, moment);
                // Unlike the comment rows, these handlers check for a listener at click time, so
                // one set after binding still gets header clicks.
                workMomentViewHolder.imgPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommitClickListener != null) {
                            onCommitClickListener.onLikeIconClick(workMomentViewHolder.imgPraise, moment);
                            MobclickAgent.onEvent(mContext,"YiQiCircleDetailPraise");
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
     * Forces the moment item to full width and content height with fresh LinearLayout parameters
     * on every bind.
     */
    private void setItemLayoutParams(final MomentViewHolder workMomentViewHolder) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        workMomentViewHolder.item_moment.setLayoutParams(layoutParams);
    }

    /**
     * Takes the first entry of getImageUrls(); when that list is null or empty it builds an
     * ImageBean from the JSON string in getImg(), storing its "large_link" as the real link. A
     * parse error is swallowed and leaves img null, which hides the picture area.
     */
    private void setPics(final MomentViewHolder workMomentViewHolder, final MomentBean moment) {
        ImageBean img = null;
        if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()) {
            img = moment.getImageUrls().get(0);
        } else if (!TextUtils.isEmpty(moment.getImg())) {
            try {
                JSONObject temp = JSON.parseObject(moment.getImg());
                if (temp != null) {
                    img = new ImageBean();
                    img.setMiddle_link(temp.getString("middle_link"));
                    img.setOriginal_link(temp.getString("original_link"));
                    img.setReal_link(temp.getString("large_link"));
                    img.setSmall_link(temp.getString("small_link"));
                }
            } catch (Exception e) {
            }
        }
        if (img == null || TextUtils.isEmpty(img.getReal_link())) {
            workMomentViewHolder.llPics.setVisibility(View.GONE);
        } else {
            workMomentViewHolder.llPics.setVisibility(View.VISIBLE);
            String content = moment.getContent();
            int imgMaxHeight;
            // The image may grow to 430dp when the moment has no text and to 418dp when it has
            // text.
            if(TextUtils.isEmpty(content)){
                imgMaxHeight= ThemeUtil.dpToPx(mContext,430);
            }else {
                imgMaxHeight= ThemeUtil.dpToPx(mContext,418);
            }
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) workMomentViewHolder.pic.getLayoutParams();
            // Keeps the image's aspect ratio at full screen width, clamped to the maximum.
            // Example: screen 1080px and an image 800 wide by 600 high give 1080*600/800 = 810px,
            // which stays if the 418dp cap is larger. Without both sizes the height is set to the
            // cap.
            if (!TextUtils.isEmpty(img.getImg_height()) && !TextUtils.isEmpty(img.getImg_width())) {
                int imgHight = screenWidth * Integer.valueOf(img.getImg_height()) / Integer.valueOf(img.getImg_width());
                if(imgHight>imgMaxHeight){
                    linearParams.height = imgMaxHeight;
                }else {
                    linearParams.height = imgHight;
                }
            } else {
                linearParams.height = imgMaxHeight;
            }

            workMomentViewHolder.pic.setLayoutParams(linearParams);
            // The real link is stored as the view's tag, so a rebind with the same link leaves the
            // loaded image alone instead of starting a new load.
            if (workMomentViewHolder.pic.getTag() == null || !img.getReal_link().equals(workMomentViewHolder.pic.getTag())) {  //该view 之前没有被改变过或该view的链接与上一次不一样
                ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(img.getReal_link()), workMomentViewHolder.pic, IMG_LOAD_OPTIONS);
                workMomentViewHolder.pic.setTag(img.getReal_link());
            }

        }
    }

    /**
     * Counts show only when positive, so zero leaves the text empty instead of "0". getLiked()
     * must not be null; only "1" selects the pressed like icon.
     */
    private void setCommentsAndLikesAndLiked(MomentViewHolder workMomentViewHolder) {
        if (moment.getComment_num() > 0) {
            workMomentViewHolder.tvComment.setText(moment.getComment_num() + "");
        } else {
            workMomentViewHolder.tvComment.setText("");
        }
        if (moment.getLike_num() > 0) {
            workMomentViewHolder.tvPraise.setText(moment.getLike_num() + "");
        } else {
            workMomentViewHolder.tvPraise.setText("");
        }
        int id;
        if (moment.getLiked().equals("1")) {
            id = R.drawable.like_presd;
        } else {
            id = R.drawable.like_nm;
        }
        workMomentViewHolder.imgPraise.setImageResource(id);
    }

    /**
     * The text gets a 15dp bottom margin only when getImageUrls() is non-empty, so an image parsed
     * from the JSON string gets no gap.
     */
    private void setContent(MomentViewHolder workMomentViewHolder) {
        if (TextUtils.isEmpty(moment.getContent())) {
            workMomentViewHolder.tvNewContent.setVisibility(View.GONE);
        } else {
            workMomentViewHolder.tvNewContent.setVisibility(View.VISIBLE);
            workMomentViewHolder.tvNewContent.setText(moment.getContent());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()) {
                lp.setMargins(0, 0, 0, ThemeUtil.dpToPx(mContext,15));
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
            workMomentViewHolder.tvNewContent.setLayoutParams(lp);
        }
    }

    /**
     * A null or empty organisation list still leaves the " · " suffix. Example: "Wang" with no org
     * gives "Wang · " (7 chars), with cor1 over [0,4) and cor5 over [4,7).
     */
    private void setNameAndCorporation(MomentViewHolder workMomentViewHolder) {
        String userName = moment.getUserinfo().getName();
        String orgPart = " · " + ((moment.getUserinfo().getOrgname() == null || moment.getUserinfo().getOrgname().size() == 0) ? "" : moment.getUserinfo().getOrgname().get(0));
        String name = userName + orgPart;

        SpannableStringBuilder style = new SpannableStringBuilder(name);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1)), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5)), userName.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        workMomentViewHolder.tvName.setText(style);
    }

    /**
     * A comment with reply user info gets a prefix: reply target "Li" and content "ok" give
     * "回复Li：ok".
     */
    private String getCommentContent(CommentBean comment) {
        String content;
        if (comment.getReplyUserinfo() == null) {
            content = comment.getContent();
        } else {
            String userName = comment.getReplyUserinfo().getName();
            content = "回复" + userName + "：" + comment.getContent();
        }
        return content;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" text to milliseconds and formats it with
     * getDetailFormattedTime; a parse failure prints the stack trace and returns "".
     */
    private String getFormattedTime(String create_time) {
        String formattedTime = "";
        Date date;
        try {
            date = simpleDateFormat.parse(create_time);
            formattedTime = getDetailFormattedTime(mContext, date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Returns "" for 0. Otherwise it picks a pattern by calendar day: the same day gives "HH:mm",
     * one or two days earlier give "昨天 HH:mm" or "前天 HH:mm", and anything else gives "MM-dd
     * HH:mm". Yesterday and the day before match only within the same year and month, so a time on
     * the last day of the previous month falls through to "MM-dd HH:mm".
     */
    public static String getDetailFormattedTime(Context context, long milliseconds) {
        String formatted = "";
        if (milliseconds == 0) {
        } else {
            Time msgTime = new Time();
            msgTime.set(milliseconds);
            Time nowTime = new Time();
            nowTime.setToNow();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(milliseconds);
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf;
            if (nowTime.year == msgTime.year && nowTime.month == msgTime.month && nowTime.monthDay == msgTime.monthDay) { //今天
                sdf = new SimpleDateFormat("HH:mm", locale);
            } else if (nowTime.year == msgTime.year && nowTime.month == msgTime.month && nowTime.monthDay - 1 == msgTime.monthDay) { //昨天
                sdf = new SimpleDateFormat("昨天 HH:mm", locale);
            } else if (nowTime.year == msgTime.year && nowTime.month == msgTime.month && nowTime.monthDay - 2 == msgTime.monthDay) { //前天
                sdf = new SimpleDateFormat("前天 HH:mm", locale);
            } else {
                sdf = new SimpleDateFormat("MM-dd HH:mm", locale);
            }
            formatted = sdf.format(new Date(milliseconds));
        }
        return formatted;
    }

    /**
     * 响应事件回调
     */
    public interface OnMomentDetailClickListener {

        void onLikeIconClick(View view, MomentBean moment);

        void onCommitIconClick(View view, MomentBean moment);

        void onCommitItemClick(View view, int position, CommentBean comment);

        void onPicClicked(View view, MomentBean moment);

        void  onShowTotalLikedClick();
    }

    /**
     * Looks up the header's views once per inflated header.
     */
    public class MomentViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public TextView tvName;//姓名 · 单位
        public TextView tvPraise;
        public TextView tvComment;
        public TextView tvTime;//今天 中午 12:25
        public RecyclerView lvComment;
        public TextView tvNewContent;
        public LinearLayout llPics;//展示图片
        public ImageView pic;//单个图片
        public LinearLayout item_moment;
        public ImageView imgPraise;//点赞图标
        public ImageView imgComment;//评价图标
        public TextView tvCompany;
        public TextView seePraise;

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
     * Looks up a comment row's views once per inflated row; commentContainer is the click target
     * for the whole row.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout commentContainer;
        public TextView commentContent;
        public TextView name;
        public TextView time;
        public ImageView icon;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.commentContainer = (RelativeLayout) itemView.findViewById(R.id.rv_comment_container);
            this.commentContent = (TextView) itemView.findViewById(R.id.tv_comment_content);
            this.name = (TextView) itemView.findViewById(R.id.tv_comment_name);
            this.time = (TextView) itemView.findViewById(R.id.tv_comment_time);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_comment_avatar);
        }
    }
}
