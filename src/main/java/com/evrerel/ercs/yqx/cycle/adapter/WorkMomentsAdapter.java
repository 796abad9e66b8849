/*
 * Turns a list of moment beans into RecyclerView rows: one "publish" entry row that opens the
 * publishing screen, and moment cards showing author, time, text, counts, like state and at most
 * one picture. getItemViewType picks a type from a sentinel moment_id and the image count, and
 * onCreateViewHolder inflates the publish layout for that type and one shared card layout for all
 * others. onBindViewHolder fills the matching holder and wires click listeners that log analytics
 * events, open the detail or publish screens, or pass like clicks to the listener set through
 * setOnLikeClickListener. The caller's list is held by reference, so item count and binding follow
 * whatever that list holds when RecyclerView asks.
 */
package com.evrerel.ercs.yqx.cycle.adapter;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentDetailActivity;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentPublishActivity;
import com.evrerel.ercs.yqx.cycle.bean.ImageBean;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;
import com.evrerel.ercs.yqx.cycle.util.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkMomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private static final String TAG = "WorkMomentsAdapter";

    /**
     * Shared loader options: a cor5 colour stands in while loading, for an empty URI and on
     * failure; RGB_565 uses two bytes per pixel instead of four, and results are cached in memory
     * and on disk.
     */
    private static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.cor5)
            .showImageForEmptyUri(R.color.cor5)
            .showImageOnFail(R.color.cor5)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * View types. Only PUBLISH_ITEM changes the inflated layout; the picture-count types share
     * item_moment but still get separate recycle pools.
     */
    private static final int PUBLISH_ITEM = 4;
    private static final int NO_PIC = 0;
    private static final int ONE_PIC = 1;
    private static final int TWO_PICS = 2;
    private static final int PICS = 3;
    private Context mContext;
    private OnLikeClickListener onLikeClickListener;

    /**
     * Picture height cap in dp, rewritten on every card bind (430 without text, 418 with text)
     * before it is read, so its starting value only matters as a default.
     */
    private int max_image_height = 418;
    /**
     * The caller's list itself, not a copy; changes to it must be followed by the adapter's notify
     * calls to keep RecyclerView consistent.
     */
    List<MomentBean> momentBeanList = null;
    SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Full display width in pixels, read once; treated as the picture's on-screen width when
     * scaling its height.
     */
    private int screenWidth;


    public WorkMomentsAdapter(Context context, List<MomentBean> momentBeanList){
        mContext = context;
        this.momentBeanList = momentBeanList;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * May be null or never set; like clicks are then only logged, because the handler checks for
     * null.
     */
    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * The sentinel id takes precedence over images; otherwise only getImageUrls counts, e.g. null
     * or empty gives NO_PIC, 2 gives TWO_PICS, 5 gives PICS. A moment whose picture comes only
     * from the img JSON field still gets NO_PIC here. moment_id must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        int type = ONE_PIC;
        MomentBean moment = momentBeanList.get(position);
        if(moment.getMoment_id().equals("publish_things_item")){
            type = PUBLISH_ITEM;
        } else {
            int picCount = 0;
            if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()){
                picCount = moment.getImageUrls().size();
            }
            if (picCount == 0){
                type = NO_PIC;
            }
            else if (picCount == 1){
                type = ONE_PIC;
            }
            else if(picCount == 2){
                type = TWO_PICS;
            } else{
                type = PICS;
            }
        }
        return type;
    }

    /**
     * Any type other than PUBLISH_ITEM, including unknown ones, gets the card layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType == PUBLISH_ITEM){
            View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.workmoment_publish_item, parent, false);
            holder = new PublishViewItemHolder(itemView2);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
            holder = new WorkMomentViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Branches on holder class rather than view type; the IMain module is fetched on every bind to
     * supply the signed-in user's contact.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MomentBean moment = momentBeanList.get(position);
        IMain mIMain = MediatorHelper.getModuleApi(IMain.class);
        if(holder instanceof  PublishViewItemHolder){
            PublishViewItemHolder publishViewItemHolder = (PublishViewItemHolder)holder;
            // The publish row always shows the signed-in user's own avatar.
            HeadImgCreate.getAvatarBitmap(mContext, publishViewItemHolder.iv_avatar, (Contact) mIMain.getSelfContact());
            publishViewItemHolder.ll_share_new_things.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleShareThings");
                    WorkMomentPublishActivity.showWorkMomentPublishActivity(mContext);
                }
            });

            // Opens the same publish screen as the row above but logs a different event, so the
            // two entry points can be told apart.
            publishViewItemHolder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleShareThingsAvatar");
                    WorkMomentPublishActivity.showWorkMomentPublishActivity(mContext);
                }
            });

        } else {
            WorkMomentViewHolder workMomentViewHolder = (WorkMomentViewHolder)holder;
            String name = moment.getUserinfo().getName();
            // First organisation name only; a null or empty list gives "", leaving a trailing " ·
            // " after the name.
            String org = (moment.getUserinfo().getOrgname() == null || moment.getUserinfo().getOrgname().size() == 0 ? "" : ""+moment.getUserinfo().getOrgname().get(0) );
            String company = name+" · "+org;
            SpannableStringBuilder builder = new SpannableStringBuilder(company);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor1));
            ForegroundColorSpan greySpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.cor5));
            // Colours the name with cor1 and the separator plus organisation with cor5; e.g. "Li ·
            // Dept" (length 9) gets cor1 on 0–2 and cor5 on 2–9.
            builder.setSpan(blackSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(greySpan, name.length(), company.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            workMomentViewHolder.tvName.setText(builder);


            //单独设置user_id
            String [] user_id = null;
            // A null id skips the split, so it falls to the signed-in user's contact below.
            if( moment.getUserinfo().getId() == null){
                user_id = null;
            } else {
                user_id = moment.getUserinfo().getId().split("_");
            }


            Contact contact = null;
            //id 带下划线时查本地联系人，否则使用自己的联系人信息；查不到时用接口返回的头像
                if(user_id != null && user_id.length > 1){
                    contact = ContactDaoHelper.getInstance().getDataById(user_id[0]);
                }else {
                    contact = (Contact) mIMain.getSelfContact();
                }
                // No contact found: draw the avatar from the moment's own avatar field and name.
                if (contact == null) {
                    HeadImgCreate.getAvatarBitmap(mContext, workMomentViewHolder.ivAvatar, moment.getUserinfo().getAvatar(), moment.getUserinfo().getName());
                } else {
                    HeadImgCreate.getAvatarBitmap(mContext, workMomentViewHolder.ivAvatar, contact);
                }

            workMomentViewHolder.tvTime.setText(TimeUtil.getTime(moment.getCreate_time()));

            // Visibility is set in both branches because holders are recycled and may carry the
            // previous row's state.
            if (TextUtils.isEmpty(moment.getContent())) {
                workMomentViewHolder.tvNewContent.setVisibility(View.GONE);
            }else {
                workMomentViewHolder.tvNewContent.setVisibility(View.VISIBLE);
                workMomentViewHolder.tvNewContent.setText(moment.getContent());
            }

            // Zero or negative counts show blank text rather than "0"; the else branch also clears
            // a recycled value.
            if( moment.getComment_num() > 0 ){
                workMomentViewHolder.tvComment.setText(""+moment.getComment_num() );
            } else {
                workMomentViewHolder.tvComment.setText("");
            }

            if(moment.getLike_num() > 0 ){
                workMomentViewHolder.tvPraise.setText(""+moment.getLike_num() );
            } else {
                workMomentViewHolder.tvPraise.setText("");
            }

            int imgResId = R.drawable.like_nm;
            // Only the exact string "1" shows the pressed icon; any other value shows the normal
            // one. getLiked must be non-null.
            if(moment.getLiked().equals("1")){
                //已点赞
                imgResId = R.drawable.like_presd;
            } else {
                //未点赞
                imgResId = R.drawable.like_nm;
            }
            workMomentViewHolder.imgPraise.setImageResource(imgResId);

            // The picture block gets an 8dp top margin only when there is no text above it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(TextUtils.isEmpty(moment.getContent())) {
                layoutParams.setMargins(0, ThemeUtil.dpToPx(mContext, 8), 0, 0);
            }else{
                layoutParams.setMargins(0, 0, 0, 0);
            }
            workMomentViewHolder.llPics.setLayoutParams(layoutParams);
            //没有图片列表时，从 img 字段的 json 中解析图片地址


            ImageBean imageBean = null;
            if (moment.getImageUrls() != null && !moment.getImageUrls().isEmpty()){
                imageBean = moment.getImageUrls().get(0);
            }else if (!TextUtils.isEmpty(moment.getImg())){
                try {
                    JSONObject temp = JSON.parseObject(moment.getImg());
                    if (temp != null){
                        imageBean = new ImageBean();
                        imageBean.setOriginal_link(temp.getString("original_link"));
                        imageBean.setReal_link(temp.getString("large_link"));
                        imageBean.setMiddle_link(temp.getString("middle_link"));
                        imageBean.setSmall_link(temp.getString("small_link"));

                    }
                }catch (Exception e){
                    MyLogger.getLogger(TAG).e("parseObject error,"+e);
                }
            }

            if (imageBean != null && !TextUtils.isEmpty(imageBean.getReal_link())){

                // Allows a slightly taller picture when there is no text.
                if(TextUtils.isEmpty(moment.getContent())){
                    max_image_height = 430;
                }else {
                    max_image_height = 418;
                }
                int imgHight;
                workMomentViewHolder.llPics.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) workMomentViewHolder.pic.getLayoutParams(); //取图片控件当前的布局参数
                if(!TextUtils.isEmpty(imageBean.getImg_height()) && !TextUtils.isEmpty(imageBean.getImg_width())) {

                    // Height scales the width-to-height ratio to the screen width, with both sizes
                    // truncated to int and multiplication done first to keep precision; e.g. width
                    // 1080, img_height "800.0", img_width "600" gives 1080*800/600 = 1440 px, then
                    // capped at dpToPx(max_image_height).
                    imgHight = (screenWidth * Float.valueOf(imageBean.getImg_height()).intValue() / Float.valueOf(imageBean.getImg_width()).intValue());

                    if( imgHight > ThemeUtil.dpToPx(mContext, max_image_height) ){
                        linearParams.height = ThemeUtil.dpToPx(mContext, max_image_height);
                    } else {
                        linearParams.height = imgHight;
                    }


                }else{
                    // Without stored dimensions the picture gets the full capped height.
                    linearParams.height = ThemeUtil.dpToPx(mContext, max_image_height);
                }

                workMomentViewHolder.pic.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件

                ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(imageBean.getReal_link()), workMomentViewHolder.pic,IMG_LOAD_OPTIONS);
            }else{
                workMomentViewHolder.llPics.setVisibility(View.GONE);
                // Loading an empty URI puts the empty-URI placeholder into a recycled ImageView so
                // an earlier row's bitmap does not linger in the hidden view.
                ImageLoader.getInstance().displayImage("", workMomentViewHolder.pic,IMG_LOAD_OPTIONS);
            }

            // Listeners are reassigned on each bind so recycled views capture this row's moment.
            workMomentViewHolder.item_moment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });

            // The position passed on is the one captured at bind time, not re-read on click.
            workMomentViewHolder.imgPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCirclePraise");
                    if (onLikeClickListener != null) {
                        onLikeClickListener.onLikeClick(moment, position, v);
                    }
                }
            });

            // Opens the viewer on the first entry of the image list at index 0; a picture that
            // came only from the img field is not in that list, so clicking it logs an error
            // instead.
            workMomentViewHolder.pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCirclePic");
                    List<ImageBean> mList = moment.getImageUrls();
                    if (mList == null || mList.isEmpty()){
                        MyLogger.getLogger(TAG).e("ImageBean list is null, return ");
                    }else{
                        Map<String,Object> map = new HashMap<String,Object>();
                        map.put("image_path",mList.get(0).getReal_link());
                        map.put("image_position",0);
                        LCRouters.open(mContext,"app_imageShowActivity",map);
                    }
                }
            });
            workMomentViewHolder.tvNewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleContent");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });

            workMomentViewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleAvatar");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });

            workMomentViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleName");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment);
                }
            });
            // Unlike the other entries into the detail screen, this one passes an extra true
            // argument.
            workMomentViewHolder.imgComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "YiQiCircleCommentImg");
                    WorkMomentDetailActivity.startWorkMomentDetailActivity(mContext, moment, true);
                }
            });

        }



    }

    /**
     * Counts every list entry, including a publish sentinel item if the list holds one.
     */
    @Override
    public int getItemCount() {
        return momentBeanList.size();
    }

    /**
     * Receives the liked moment, its bind-time position and the clicked like icon view.
     */
    public interface OnLikeClickListener {
        public void onLikeClick(MomentBean clickedMoment, int position, View itemView);
    }

    /**
     * Holds the publish row's views, looked up once when the holder is created.
     */
    public static class PublishViewItemHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_share_new_things;
        ImageView iv_avatar;
        TextView tv_share_new_things;

        public PublishViewItemHolder(View itemView) {
            super(itemView);
            ll_share_new_things = (LinearLayout)itemView.findViewById(R.id.ll_share_new_things);
            iv_avatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
            tv_share_new_things = (TextView)itemView.findViewById(R.id.tv_share_new_things);
        }
    }

    /**
     * Caches the card's child views so binding skips repeated findViewById lookups; every id must
     * exist in item_moment or the field stays null.
     */
    public static class WorkMomentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvPraise;
        TextView tvComment;
        TextView tvTime;
        RecyclerView lvComment;
        TextView tvNewContent;

        LinearLayout llPics;
        ImageView pic;
        LinearLayout item_moment;
        ImageView imgPraise;
        ImageView imgComment;
        TextView tvCompany;


        public WorkMomentViewHolder(View itemView) {
            super(itemView);

            ivAvatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            tvPraise = (TextView)itemView.findViewById(R.id.tv_praise);
            tvComment = (TextView)itemView.findViewById(R.id.tv_comment);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            lvComment = (RecyclerView)itemView.findViewById(R.id.lv_comment);
            tvNewContent = (TextView)itemView.findViewById(R.id.tv_new_content);

            llPics = (LinearLayout)itemView.findViewById(R.id.llPics);
            pic = (ImageView)itemView.findViewById(R.id.img_pic);
            item_moment = (LinearLayout)itemView.findViewById(R.id.item_moment);
            imgPraise = (ImageView)itemView.findViewById(R.id.img_praise);
            imgComment = (ImageView)itemView.findViewById(R.id.img_comment);
            tvCompany = (TextView)itemView.findViewById(R.id.tv_company);
        }
    }

}
