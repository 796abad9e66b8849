/*
 * Binds notification rows for likes and comments on moments into a RecyclerView, with one
 * NotifyBean per row from the list given to the constructor. onBindViewHolder fills a ViewHolder
 * from either the like part or the comment part of the bean, chosen by its notify type. It then
 * shows the moment's first image thumbnail or its text. Finally it attaches click listeners that
 * open the moment detail screen or the full image. Holders are recycled, so every visibility and
 * listener is set again on each bind instead of relying on layout defaults.
 */
package com.evrerel.ercs.yqx.discover.workmoments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.yqx.discover.workmoments.activity.WorkMomentDetailActivity;
import com.evrerel.ercs.yqx.discover.workmoments.bean.ImageBean;
import com.evrerel.ercs.yqx.discover.workmoments.bean.NotifyBean;
import com.evrerel.ercs.yqx.discover.workmoments.util.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 动态被赞、回复时显示的通知适配器
 */
public class WorkMomentNotifyAdapter extends RecyclerView.Adapter<WorkMomentNotifyAdapter.ViewHolder> {
    /**
     * Shared by all rows. The thumbnail shows the cor5 color while loading, for an empty URI and
     * on failure. It is cached in memory and on disk, and decoded as RGB_565 with in-sample
     * scaling.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5)
            .showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Kept by reference, not copied, so later changes to the caller's list show up once the
     * RecyclerView is notified; getItemCount treats null as no rows.
     */
    private List<NotifyBean> list = null;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context mContext;

    /**
     * The context is kept for the click listeners, which start activities and record analytics
     * events with it.
     */
    public WorkMomentNotifyAdapter(Context context, List<NotifyBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public WorkMomentNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workment_notify_item, parent, false);
        // Inflated with attachToRoot false so the RecyclerView can add the view itself when it
        // lays out the row.
        ViewHolder tv = new ViewHolder(view);

        return tv;
    }

    @Override
    public void onBindViewHolder(WorkMomentNotifyAdapter.ViewHolder holder, int position) {
        final NotifyBean notifyBean = list.get(position);
        // Type 4 is read entirely from getLike(), and every other type from getComment(). A type-4
        // bean therefore needs a like with userinfo, and any other type needs a comment with
        // userinfo.
        if (notifyBean.getNotify_type() == 4) {
            holder.tv_name.setText(notifyBean.getLike().getUserinfo().getName());
            // The contact table is queried with the userinfo avatar value as its id. When a
            // contact is found, its uid, avatar time and name drive the avatar; otherwise the
            // userinfo avatar and name are used with an avatar time of 0L.
            Contact contact = ContactDaoHelper.getInstance().getDataById(notifyBean.getLike().getUserinfo().getAvatar());
            if (contact == null) {
                HeadImgCreate.getAvatarBitmap(holder.iv_avatar, notifyBean.getLike().getUserinfo().getAvatar(), 0L, notifyBean.getLike().getUserinfo().getName());
            } else {
                HeadImgCreate.getAvatarBitmap(holder.iv_avatar, contact.getUid(), contact.getAvatarTime(), contact.getName());
            }
            holder.tv_comment_time.setText(TimeUtil.getTime(notifyBean.getLike().getCreate_time()));
            // A like row has no text, so the comment text is hidden and img_content shown; the
            // comment branch flips both back, which a recycled holder needs.
            holder.tv_content.setVisibility(View.GONE);
            holder.img_content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setText(notifyBean.getComment().getUserinfo().getName());
            Contact contact = ContactDaoHelper.getInstance().getDataById(notifyBean.getComment().getUserinfo().getAvatar());
            if (contact == null) {
                HeadImgCreate.getAvatarBitmap(holder.iv_avatar, notifyBean.getComment().getUserinfo().getAvatar(), 0L, notifyBean.getComment().getUserinfo().getName());
            } else {
                HeadImgCreate.getAvatarBitmap(holder.iv_avatar, contact.getUid(), contact.getAvatarTime(), contact.getName());
            }
            holder.tv_comment_time.setText(TimeUtil.getTime(notifyBean.getComment().getCreate_time()));
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.img_content.setVisibility(View.GONE);
            // 类型1和3直接显示评论内容，其余类型显示回复对象
            if (notifyBean.getNotify_type() == 1 || notifyBean.getNotify_type() == 3) {
                holder.tv_content.setText(notifyBean.getComment().getContent());
            } else {
                // For these types the text is the fixed prefix, then the name from
                // getReply_comment(), a colon and the comment content, so such beans must also
                // carry a reply comment with userinfo.
                holder.tv_content.setText("回复了" + notifyBean.getReply_comment().getUserinfo().getName() + ":" + notifyBean.getComment().getContent());
            }
        }
        // 如果动态是文本，显示文本，如果是图片显示图片
        if (notifyBean.getMoment().getImageUrls() == null || notifyBean.getMoment().getImageUrls().isEmpty()) {
            // Null and empty image lists both land here; the text and its background image are
            // shown and the image view hidden so no earlier picture stays visible.
            holder.tv_moment_content.setVisibility(View.VISIBLE);
            holder.iv_moment_content_dd.setVisibility(View.VISIBLE);
            holder.img_moment_content_img.setVisibility(View.GONE);
            holder.tv_moment_content.setText(notifyBean.getMoment().getContent());

        } else {
            holder.tv_moment_content.setVisibility(View.GONE);
            holder.iv_moment_content_dd.setVisibility(View.GONE);
            holder.img_moment_content_img.setVisibility(View.VISIBLE);
            // Only the first image is shown here, using its small link; the full-screen viewer
            // opened on click uses the same image's real link.
            ImageLoader.getInstance().displayImage(
                    notifyBean.getMoment().getImageUrls().get(0).getSmall_link(), holder.img_moment_content_img,
                    IMG_LOAD_OPTIONS);

        }
        // item点击事件，打开动态详情页
        holder.rl_coment_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures this bind's notifyBean, and setting it again on rebind
                // replaces the old one, so a recycled row never opens the previous moment.
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });
        // 打开动态的图片
        holder.img_moment_content_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"YiQiCircleNotifyMoment");
                // The first image is read at click time; this view is only visible, and so only
                // clickable, when the moment has images.
                ImageShowActivity.showActivity(mContext,notifyBean.getMoment().getImageUrls().get(0).getReal_link());
            }
        });
        // 点击评论文本，打开动态详情页
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"YiQiCircleNotifyComment");
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });
        // 点击动态文本，打开动态详情页
        holder.tv_moment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"YiQiCircleNotifyMoment");
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, found once by id when the holder is created so each bind reuses them
     * without searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coment_item;
        // 头像
        ImageView iv_avatar;
        // 名字
        TextView tv_name;
        // 时间
        TextView tv_comment_time;
        // 评论文本内容
        TextView tv_content;
        // 评论图片内容
        ImageView img_content;
        // 动态文本内容
        TextView tv_moment_content;
        // 动态图片内容
        ImageView img_moment_content_img;
        // 动态文本等的底图
        ImageView iv_moment_content_dd;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_coment_item = (RelativeLayout) itemView.findViewById(R.id.rl_coment_item);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_comment_time = (TextView) itemView.findViewById(R.id.tv_comment_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            tv_moment_content = (TextView) itemView.findViewById(R.id.tv_moment_content);
            img_moment_content_img = (ImageView) itemView.findViewById(R.id.img_moment_content_img);
            iv_moment_content_dd = (ImageView) itemView.findViewById(R.id.iv_moment_content_dd);
        }
    }

}
