/*
 * Feeds a moments feed RecyclerView from a list of MomentBean. An entry whose moment_id equals
 * "publish_things_item" becomes a compose row, and every other entry becomes a moment card.
 * getItemViewType sorts entries into a publish type and four picture-count types.
 * onCreateViewHolder inflates the compose layout for the publish type and one shared card layout
 * for the rest, and onBindViewHolder branches on the holder class. Card binding builds a two-color
 * name line, sizes the first image from its stored dimensions against the screen width, and wires
 * clicks to the detail screen, image viewer, publish screen or the registered like listener.
 */
package com.evrerel.ercs.yqx.discover.workmoments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.discover.workmoments.activity.WorkMomentDetailActivity;
import com.evrerel.ercs.yqx.discover.workmoments.activity.WorkMomentPublishActivity;
import com.evrerel.ercs.yqx.discover.workmoments.bean.ImageBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.MomentBean;
import com.evrerel.ercs.yqx.discover.workmoments.util.TimeUtil;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkMomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: NO_PIC through PICS stand for 0, 1, 2 and 3-or-more images, and
     * PUBLISH_ITEM marks the compose row.
     */
    private static final int NO_PIC = 0;
    private static final int ONE_PIC = 1;
    private static final int TWO_PICS = 2;
    private static final int PICS = 3;
    private static final int PUBLISH_ITEM = 4;
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5)
            .showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    List<MomentBean> momentBeanList = null;
    /**
     * Optional; when it is null, taps on the like icon still log the analytics event but do
     * nothing else.
     */
    private OnLikeClickListener onLikeClickListener;
    private Context mContext;
    /**
     * In dp. Every bind that has images rewrites this field before reading it: 430 when the moment
     * has no text, 418 otherwise. The starting value is therefore never read, and a row never
     * inherits the previous row's value.
     */
    private int max_image_height = 418;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display width in pixels, read once in the constructor; each first image's display height is
     * scaled from it.
     */
    private int screenWidth;

    /**
     * The list is kept by reference and must not be null, because getItemViewType, getItemCount
     * and binding all read it without a check.
     */
    public WorkMomentsAdapter(Context mCtx, List<MomentBean> data) {
        super();
        mContext = mCtx;
        momentBeanList = data;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * 为点赞监听事件设置接口
     *
     * @param l
     */
    public void setOnLikeClickListener(OnLikeClickListener l) {
        onLikeClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        int pic_type;
        // Example: three or more image URLs map to PICS, while null and empty lists both map to
        // NO_PIC; moment_id must be non-null since equals is called on it.
        MomentBean momentBean = momentBeanList.get(position);
        // 判断是否是发布新的动态item
        if (momentBean.getMoment_id().equals("publish_things_item")) {
            pic_type = PUBLISH_ITEM;
        } else {
            int pic_num = 0;
            if (momentBean.getImageUrls() != null && !momentBean.getImageUrls().isEmpty()) {
                pic_num = momentBean.getImageUrls().size();
            }
            if (pic_num == 0) {
                pic_type = NO_PIC;
            } else if (pic_num == 1) {
                pic_type = ONE_PIC;
            } else if (pic_num == 2) {
                pic_type = TWO_PICS;
            } else {
                pic_type = PICS;
            }
        }
        return pic_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        /**
         * viewType：根据自定义的值来对应来加载我们的item布局文件
         */
        if (viewType == PUBLISH_ITEM) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workmoment_publish_item, parent, false);
            viewHolder = new PublishViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
            // All four picture-count types share item_moment, so the view type only keeps their
            // recycled holders in separate pools.
            viewHolder = new WorkMomentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MomentBean moment = momentBeanList.get(position);
        // 绑定发表的item
        if (holder instanceof PublishViewItemHolder) {
            final PublishViewItemHolder publishViewItemHolder = (PublishViewItemHolder) holder;
            // The compose row shows the signed-in account's avatar instead of data from the list
            // entry, so AccountManager must hold an account whenever this row binds.
            Account account = AccountManager.getInstance().getAccount();
            HeadImgCreate.getAvatarBitmap(publishViewItemHolder.iv_avatar, account.getUserId(),
                    account.getAvatarTime(), account.getName());
            // 绑定点击事件
            publishViewItemHolder.ll_share_new_things.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleShareThings");
                    WorkMomentPublishActivity.showWorkMomentPublishActivity(mContext);
                }
            });
            // Tapping the avatar opens the same publish screen as the container but records a
            // different analytics event.
            publishViewItemHolder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleShareThingsAvatar");
                    WorkMomentPublishActivity.showWorkMomentPublishActivity(mContext);
                }
            });
        } else {
            // 绑定其他的item
            final WorkMomentViewHolder workMomentViewHolder = (WorkMomentViewHolder) holder;
            // Builds "name · company" from the first org name only. Example: name Ab and org Cd
            // give "Ab · Cd" (7 chars); with a null or empty org list it becomes "Ab · ".
            String name = moment.getUserinfo().getName();
            String company = "";
            if( (moment.getUserinfo().getOrgname()!=null  && moment.getUserinfo().getOrgname().size()!=0)){
                company = company+moment.getUserinfo().getOrgname().get(0);
            }
            name = name + " \u00B7 " + company;
            // 姓名和公司名分别着色
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1));
            // Ranges use the original name's length: for "Ab · Cd", chars 0–2 get cor1 and chars
            // 2–7, the separator plus company, get cor5.
            builder.setSpan(blackSpan, 0, moment.getUserinfo().getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5));
            builder.setSpan(blueSpan, moment.getUserinfo().getName().length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            workMomentViewHolder.tvName.setText(builder);
            // The contact looked up by the userinfo avatar value supplies uid, avatar time and
            // name; without one, the userinfo avatar and name are used with 0L.
            Contact contact = ContactDaoHelper.getInstance().getDataById(moment.getUserinfo().getAvatar());
            if (contact == null) {
                HeadImgCreate.getAvatarBitmap(workMomentViewHolder.ivAvatar, moment.getUserinfo().getAvatar(), 0L, moment.getUserinfo().getName());
            } else {
                HeadImgCreate.getAvatarBitmap(workMomentViewHolder.ivAvatar, contact.getUid(), contact.getAvatarTime(), contact.getName());
            }
            workMomentViewHolder.tvTime.setText(TimeUtil.getTime(moment.getCreate_time()));
            // 判断动态内容是否为空，为空设置为隐藏，非空填充数据
            if (TextUtils.isEmpty(moment.getContent())) {
                workMomentViewHolder.tvNewContent.setVisibility(View.GONE);
            } else {
                workMomentViewHolder.tvNewContent.setVisibility(View.VISIBLE);
                workMomentViewHolder.tvNewContent.setText(moment.getContent());
            }
            //如果赞和评论的数量为0，则不显示数据
            if (moment.getComment_num() > 0) {
                // Concatenating with "" turns the count into text, because setText(int) would
                // treat the number as a string resource id.
                workMomentViewHolder.tvComment.setText("" + moment.getComment_num());
            } else {
                // Zero or negative counts set an explicit empty string, which also clears a
                // recycled holder's old count.
                workMomentViewHolder.tvComment.setText("");
            }
            if (moment.getLike_num() > 0) {
                workMomentViewHolder.tvPraise.setText("" + moment.getLike_num());
            } else {
                workMomentViewHolder.tvPraise.setText("");
            }
            int drawableId;
            // 如果用户已经赞过，显示已赞的图标，否则显示未赞的图标
            if (moment.getLiked().equals("1")) {// 已赞
                drawableId = R.drawable.like_presd;
            } else {
                drawableId = R.drawable.like_nm;
            }
            workMomentViewHolder.imgPraise.setImageResource(drawableId);
            // Fresh params with both margin cases set on every bind, so a recycled card never
            // keeps the top margin of an earlier moment.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //如果文本内容为空，设置容器的上边距为8dp，否则为0dp
            if (TextUtils.isEmpty(moment.getContent())) {
                lp.setMargins(0,ThemeUtil.dpToPx(mContext, 8),0,0);
            }else{
                lp.setMargins(0,0,0,0);
            }
            workMomentViewHolder.llPics.setLayoutParams(lp);
            if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()) {
                if(TextUtils.isEmpty(moment.getContent())){
                    max_image_height = 430;
                }else{
                    max_image_height = 418;
                }
                workMomentViewHolder.llPics.setVisibility(View.VISIBLE);
                // The image's existing layout params are changed in place and set back, so only
                // its height changes and its width and other settings stay.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) workMomentViewHolder.pic.getLayoutParams();
                if (!TextUtils.isEmpty(moment.getImageUrls().get(0).getImg_height()) &&!TextUtils.isEmpty(moment.getImageUrls().get(0).getImg_width())) {
                    // Height is screenWidth × stored height ÷ stored width, each parsed as Float
                    // and truncated to int, multiplying first so only the final division
                    // truncates. Example: a 1080 px screen with "800" by "600" gives 1080 × 800 /
                    // 600 = 1440 px, which is then capped at the converted max_image_height.
                    int imgHight = screenWidth * Float.valueOf(moment.getImageUrls().get(0).getImg_height()).intValue() / Float.valueOf(moment.getImageUrls().get(0).getImg_width()).intValue();
                    if (imgHight > ThemeUtil.dpToPx(mContext, max_image_height)) {
                        linearParams.height = ThemeUtil.dpToPx(mContext, max_image_height);
                    } else {
                        linearParams.height = imgHight;
                    }
                } else {
                    // A missing or empty dimension falls back to the full cap height.
                    linearParams.height = ThemeUtil.dpToPx(mContext, max_image_height);
                }
                workMomentViewHolder.pic.setLayoutParams(linearParams);
                // The card loads the first image's real link, unlike the notification row, which
                // uses the small link.
                ImageLoader.getInstance().displayImage(
                        moment.getImageUrls().get(0).getReal_link(), workMomentViewHolder.pic,
                        IMG_LOAD_OPTIONS);

            } else {
                workMomentViewHolder.llPics.setVisibility(View.GONE);
                // Loading an empty URI with the same options shows the cor5 placeholder, so a
                // recycled image view drops the previous moment's picture even though its
                // container is hidden.
                ImageLoader.getInstance().displayImage(
                        "", workMomentViewHolder.pic,
                        IMG_LOAD_OPTIONS);
            }
            // 绑定事件，打开动态详情页面
            workMomentViewHolder.item_moment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });
            // 绑定点赞事件
            workMomentViewHolder.imgPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCirclePraise");
                    if (onLikeClickListener != null) {
                        // Passes the position captured at bind time plus the tapped view; this
                        // adapter changes neither the count nor the icon itself, leaving that to
                        // the listener.
                        onLikeClickListener.onLikeClick(moment, position, v);
                    }
                }
            });
            // 绑定动态图片点击事件
            workMomentViewHolder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCirclePic");
                    // The first image is read at click time; pic sits inside llPics, which is
                    // hidden when the moment has no images.
                    ImageShowActivity.showActivity(mContext,moment.getImageUrls().get(0).getReal_link());
                }
            });
            // 绑定动态内容点击事件
            workMomentViewHolder.tvNewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleContent");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });
            // 绑定动态用户头像点击事件
            workMomentViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleAvatar");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });
            // 绑定动态用户名点击事件
            workMomentViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleName");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });
            // 绑定评论图片点击事件
            workMomentViewHolder.imgComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"YiQiCircleCommentImg");
                    // Unlike the other listeners, the comment icon opens the detail screen through
                    // the three-argument form with true.
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment, true);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return momentBeanList.size();
    }

    /**
     * Holder for the PUBLISH_ITEM row; its avatar and container are bound from the signed-in
     * account, not from the list entry.
     */
    public static class PublishViewItemHolder extends RecyclerView.ViewHolder {
        // 点击弹出发表分享动态的页面及其文字描述的容器
        LinearLayout ll_share_new_things;
        // 用户头像
        ImageView iv_avatar;
        // 文字介绍
        TextView tv_share_new_things;

        public PublishViewItemHolder(View itemView) {
            super(itemView);
            ll_share_new_things = (LinearLayout) itemView.findViewById(R.id.ll_share_new_things);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_share_new_things = (TextView) itemView.findViewById(R.id.tv_share_new_things);
        }
    }

    /**
     * One holder type serves every moment card whatever its picture count; views are found once
     * here and reused on each bind.
     */
    public static class WorkMomentViewHolder extends RecyclerView.ViewHolder {
        // 用户头像
        ImageView ivAvatar;
        // 姓名
        TextView tvName;
        // 赞的数量
        TextView tvPraise;
        // 评论的个数
        TextView tvComment;
        // 发表时间
        TextView tvTime;
        // 评论列表
        RecyclerView lvComment;
        // 动态内容
        TextView tvNewContent;
        // 显示动态图片的容器
        LinearLayout llPics;
        // 动态引用的图片
        ImageView pic;
        // 整个item的容器
        LinearLayout item_moment;
        // 点赞图片
        ImageView imgPraise;
        // 评论图片
        ImageView imgComment;
        // 公司信息
        TextView tvCompany;

        public WorkMomentViewHolder(View itemView) {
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
        }
    }

    /**
     * Implemented by the adapter's owner to handle like taps; it receives the moment, its
     * bind-time position and the tapped icon.
     */
    public interface OnLikeClickListener {
        public void onLikeClick(MomentBean momentBean, int position, View view);
    }
}
