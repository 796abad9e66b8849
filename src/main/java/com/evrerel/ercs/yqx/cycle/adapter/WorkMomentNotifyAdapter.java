/*
 * Turns a list of NotifyBean entries into rows of a notification list, one row per entry.
 * onCreateViewHolder inflates the item layout, and the ViewHolder looks up its child views once.
 * onBindViewHolder then fills them with who acted and when, what they wrote, and a preview of the
 * moment, and attaches click handlers. The handlers open the moment detail screen, or the image
 * viewer route for a picture. The adapter keeps the caller's list reference as given, so edits to
 * that list show up only after the adapter is notified.
 */
package com.evrerel.ercs.yqx.cycle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentDetailActivity;
import com.evrerel.ercs.yqx.cycle.bean.ImageBean;
import com.evrerel.ercs.yqx.cycle.bean.NotifyBean;
import com.evrerel.ercs.yqx.cycle.util.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkMomentNotifyAdapter extends RecyclerView.Adapter<WorkMomentNotifyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<NotifyBean> list = null;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Map keys for the image viewer route, filled in by the moment-image click handler.
     */
    public static final String INTENT_IMAGE = "image_path";
    public static final String INTENT_IMAGE_POSITION = "image_position";

    /**
     * Shared by every row. The solid placeholder colour appears while loading, on an empty URI and
     * on failure, so a recycled row doesn't keep showing an old thumbnail. RGB_565 uses half the
     * memory per pixel of ARGB_8888.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5).showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public WorkMomentNotifyAdapter(Context context, List<NotifyBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public WorkMomentNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workment_notify_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkMomentNotifyAdapter.ViewHolder holder, int position) {
        // Final so that the click listeners below capture this row's entry.
        final NotifyBean notifyBean = list.get(position);
        // notify type 4 is a like; other types are comments or replies
        if (notifyBean.getNotify_type() == 4) {
            holder.tv_name.setText(notifyBean.getLike().getUserinfo().getName());
            try {
                // Only the part of the user id before the first "_" is used as the local contact
                // key, so "abc_2" looks up "abc" and an id without "_" is used whole. If no
                // contact is found, the avatar is built from the URL and name carried in the
                // notification instead. Any exception is only logged, leaving the avatar view as
                // it was.
                Contact contact = ContactDaoHelper.getInstance().getDataById(notifyBean.getLike().getUserinfo().getId().split("_")[0]);
                if (contact == null) {
                    HeadImgCreate.getAvatarBitmap(mContext, holder.iv_avatar, notifyBean.getLike().getUserinfo().getAvatar(), notifyBean.getLike().getUserinfo().getName());
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, holder.iv_avatar, contact);
                }
            } catch (Exception e) {
                MyLogger.getLogger(WorkMomentNotifyAdapter.class.getName()).d("contact exception");
            }
            holder.tv_comment_time.setText(TimeUtil.getTime(notifyBean.getLike().getCreate_time()));
            // Each branch sets the visibility of both tv_content and img_content because holders
            // are recycled across rows of different types. Like rows show the image view and hide
            // the text.
            holder.tv_content.setVisibility(View.GONE);
            holder.img_content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setText(notifyBean.getComment().getUserinfo().getName());
            try {
                Contact contact = ContactDaoHelper.getInstance().getDataById(notifyBean.getComment().getUserinfo().getId().split("_")[0]);
                if (contact == null) {
                    HeadImgCreate.getAvatarBitmap(mContext, holder.iv_avatar, notifyBean.getComment().getUserinfo().getAvatar(), notifyBean.getComment().getUserinfo().getName());
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, holder.iv_avatar, contact);
                }
            } catch (Exception e) {
                MyLogger.getLogger(WorkMomentNotifyAdapter.class.getName()).d("contact exception");
            }
            holder.tv_comment_time.setText(TimeUtil.getTime(notifyBean.getComment().getCreate_time()));
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.img_content.setVisibility(View.GONE);
            // Types 1 and 3 show the comment text as is. Every other non-like type is shown as a
            // reply, with "回复了" prefixed. For example, the replied author "<name>" and text "ok"
            // give "回复了<name>:ok".
            if (notifyBean.getNotify_type() == 1 || notifyBean.getNotify_type() == 3) {
                holder.tv_content.setText(notifyBean.getComment().getContent());
            } else {
                holder.tv_content.setText("回复了" + notifyBean.getReply_comment().getUserinfo().getName() + ":" + notifyBean.getComment().getContent());
            }
        }
        // A null or empty image list falls back to the moment's text. Otherwise only the first
        // image's small link is loaded, after CommonUtils.getFullLink builds the full URL from it.
        if (notifyBean.getMoment().getImageUrls() != null && !notifyBean.getMoment().getImageUrls().isEmpty()) {
            holder.tv_moment_content.setVisibility(View.GONE);
            holder.iv_moment_content_dd.setVisibility(View.GONE);
            holder.img_moment_content_img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(notifyBean.getMoment().getImageUrls().get(0).getSmall_link()), holder.img_moment_content_img,
                    IMG_LOAD_OPTIONS);
        } else {
            holder.tv_moment_content.setVisibility(View.VISIBLE);
            holder.iv_moment_content_dd.setVisibility(View.VISIBLE);
            holder.img_moment_content_img.setVisibility(View.GONE);
            holder.tv_moment_content.setText(notifyBean.getMoment().getContent());
        }

        // Tapping anywhere on the row opens the detail screen without logging an analytics event.
        holder.rl_coment_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });

        // Set on every row, but a GONE view receives no taps, so this fires only when the moment
        // has images. It sends the first image's real link with position 0 to the image viewer
        // route.
        holder.img_moment_content_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "YiQiCircleNotifyMoment");
                Map<String, Object> params = new HashMap<>();
                params.put(INTENT_IMAGE, notifyBean.getMoment().getImageUrls().get(0).getReal_link());
                params.put(INTENT_IMAGE_POSITION, 0);
                LCRouters.open(mContext, "app_imageShowActivity", params);
            }
        });

        // Opens the same detail screen as the row click, but logs the comment analytics event
        // first.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "YiQiCircleNotifyComment");
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });

        // Shown only for moments without images. Logs the moment event, then opens the detail
        // screen.
        holder.tv_moment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "YiQiCircleNotifyMoment");
                WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, notifyBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the views of one inflated item so that binding doesn't repeat the findViewById
     * lookups each time a row is reused.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coment_item;
        ImageView iv_avatar, img_content, img_moment_content_img, iv_moment_content_dd;
        TextView tv_name, tv_comment_time, tv_content, tv_moment_content;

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
