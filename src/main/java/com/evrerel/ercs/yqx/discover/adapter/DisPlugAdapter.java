package com.evrerel.ercs.yqx.discover.adapter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.conference.activity.TeleConfListActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskActivity;
import com.evrerel.ercs.biz.sms.activity.SMSListActivity;
import com.evrerel.ercs.biz.todo.activity.TaskActivity;
import com.evrerel.ercs.checkin.activity.AttendanceActivity;
import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.notice.ClearDisplugEvenet;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentMainActivity;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.payroll.PayrollActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现插件列表适配器
 *
 */
@Deprecated
public class DisPlugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. Positions, the item count and view types all read this list
     * directly, so changes to it need a notify call to show.
     */
    private List<DisPlug> list;
    private Activity mContext;
    /**
     * View types come from appCategory in getItemViewType: 1 and 17494 are application items, 0 is
     * a service item, and any other value is a title row.
     */
    public int TYPE_TITLE = -1;
    public int TYPE_SERVICE_MODULE = 0;//服务模块
    public int TYPE_APPLICATION_MODULE = 1;//应用模块

    /**
     * Shared by all remote icon loads. An empty URI or a failed load shows find_circle. RGB_565
     * stores 2 bytes per pixel instead of 4, with no alpha channel.
     */
    public static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.find_circle)
            .showImageOnFail(R.drawable.find_circle)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .considerExifParams(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public DisPlugAdapter(List<DisPlug> list, Activity context) {
        this.list = list;
        this.mContext = context;
        // Stable ids are on, and getItemId returns the position, so an item's id is its current
        // index.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_plug_title, parent, false);
            TitleViewHolder titleViewHolder = new TitleViewHolder(view);
            return titleViewHolder;
        }
        if (viewType == TYPE_SERVICE_MODULE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_plug_item, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Service items sit three to a row, and the height is 29/90 of the screen width. At
            // 1080 px wide this gives 360 x 348 (1080*116/360 = 348). Integer division truncates.
            if (RCSApp.SCREEN_WIDTH > 0) {
                layoutParams.width = ((RCSApp.SCREEN_WIDTH) / 3);
                layoutParams.height = (((RCSApp.SCREEN_WIDTH * 116) / 360));
            } else {
                // Used when the cached width is not set yet. 87/270 is the same 29/90 ratio, so
                // 1080 px again gives 360 x 348.
                layoutParams.width = (ScreenUtil.getScreenWidth(mContext) / 3);
                layoutParams.height = ((ScreenUtil.getScreenWidth(mContext) * 87) / 270);
            }
            view.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_plug_item, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Application items sit four to a row. At 1080 px wide this gives 270 x 261
            // (1080*116/480 = 261).
            if (RCSApp.SCREEN_WIDTH > 0) {
                layoutParams.width = ((RCSApp.SCREEN_WIDTH) / 4);
                layoutParams.height = (((RCSApp.SCREEN_WIDTH * 116) / 480));
            } else {
                // 87/360 equals 116/480, so the fallback gives the same 270 x 261 at 1080 px.
                layoutParams.width = (ScreenUtil.getScreenWidth(mContext) / 4);
                layoutParams.height = ((ScreenUtil.getScreenWidth(mContext) * 87) / 360);
            }
            view.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }
    }


    /**
     * 跳转tipurl
     */
    private boolean isGotoTipUrl(DisPlug disPlug) {
        // A non-empty appTipUrl takes priority over the item's normal screen. Returning true tells
        // the caller to skip its own navigation. A null plug returns false.
        if (disPlug != null && !TextUtils.isEmpty(disPlug.appTipUrl)) {
            RcsPlugActivity.showActivity(mContext, disPlug.title, disPlug.appTipUrl);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Title rows use TitleViewHolder and bind nothing, so only plugin items get here.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final DisPlug disPlug = list.get(position);
            // Built-in names get a fixed label only when the server title is empty. A non-empty
            // title always wins. appName must be non-null because equals is called on it.
            if (disPlug.appName.equals("yunpan") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("云盘");
            } else if (disPlug.appName.equals("shenpi") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("审批");
            } else if (disPlug.appName.equals("gongzuoquan") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("工作圈");
            } else if (disPlug.appName.equals("kaoqin") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("签到");
            } else if (disPlug.appName.equals("gonggao") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("公告");
            } else if (disPlug.appName.equals("daiban") && TextUtils.isEmpty(disPlug.title)) {
                viewHolder.mAppName.setText("待办");
            } else {
                viewHolder.mAppName.setText(disPlug.title);
            }
            if (disPlug.appName.equals("yunpan") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_yunpan, viewHolder.mAppIcon);
            } else if (disPlug.appName.equals("shenpi") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_shenpi, viewHolder.mAppIcon);
            } else if (disPlug.appName.equals("gongzuoquan") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_gongzuoquan, viewHolder.mAppIcon);
            } else if (disPlug.appName.equals("kaoqin") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_kaoqin, viewHolder.mAppIcon);
            } else if (disPlug.appName.equals("gonggao") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_gonggao, viewHolder.mAppIcon);
            } else if (disPlug.appName.equals("daiban") && TextUtils.isEmpty(disPlug.appImg)) {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.discover_app_daiban, viewHolder.mAppIcon);
            } else {
                ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(disPlug.appImg), viewHolder.mAppIcon, IMG_LOAD_OPTIONS);
            }

            // disPlug and position are captured at bind time. The click uses them even if the list
            // changed since.
            viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outside listener gets the appId first, for every item, before any
                    // routing.
                    if (null != disCoverItemClickListener) {
                        disCoverItemClickListener.onItemClick(disPlug.appId);
                    }

                    if (disPlug.appName.equals("yunpan")) {
                        MobclickAgent.onEvent(mContext, "YunPan");
                        if (!isGotoTipUrl(disPlug)) {
                            SkyDiskActivity.showActivity(mContext, disPlug.title);
                        }
                    } else if (disPlug.appName.equals("gongzuoquan")) {
                        MobclickAgent.onEvent(mContext, "YiQiGongZuoQuan");
                        if (!isGotoTipUrl(disPlug)) {
                            WorkMomentMainActivity.showActivity(mContext, TextUtils.isEmpty(disPlug.title) ? "工作圈" : disPlug.title);
                        }
                    } else if (disPlug.appName.equals("shenpi")) {
                        MobclickAgent.onEvent(mContext, "examine and approve");
                        if (!isGotoTipUrl(disPlug)) {
                            RcsPlugActivity.showActivity(mContext, TextUtils.isEmpty(disPlug.title) ? "审批" : disPlug.title, disPlug.appLink);
                        }
                    } else if (disPlug.appName.equals("kaoqin")) {
                        if (!isGotoTipUrl(disPlug)) {
                            AttendanceActivity.showActivity(mContext);
                        }
                    } else if (disPlug.appName.equals("groupsms")) {
                        if (!isGotoTipUrl(disPlug)) {
                            SMSListActivity.startActivity(mContext);
                        }
                    } else if (disPlug.appName.equals("teleconf")) {
                        if (!isGotoTipUrl(disPlug)) {
                            TeleConfListActivity.showActivity(mContext);
                        }
                    } else if (disPlug.appName.equals("daiban")) {
                        MobclickAgent.onEvent(mContext, " backlog ");
                        if (!isGotoTipUrl(disPlug)) {
                            TaskActivity.showActivity(mContext);
                        }
                    } else if (disPlug.appName.equals("huiyitongzhi")) {
                        MobclickAgent.onEvent(mContext, " conf assistant ");
                        // The cancel uses the hashCode of a fixed string, so it only clears a
                        // notification posted under that same hash. It runs even when a tip URL is
                        // then opened.
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        int notificationId = "会议通知".hashCode();
                        notificationManager.cancel(notificationId);
                        if (!isGotoTipUrl(disPlug)) {
                            Map<String, Object> params = new HashMap<>();
                            // title is only put in the map when it is non-empty.
                            if (!TextUtils.isEmpty(disPlug.title)) {
                                params.put("title", disPlug.title);
                            }
                            LCRouters.open(mContext, "confassistant_conversationActivity", params);
                        }
                    } else if (disPlug.appName.equals("fuwurexian")) {
                        // For this item, appLink holds the number to dial, with 10086 when it is
                        // empty. No tip URL check is made. The call and its analytics event only
                        // happen after the user confirms.
                        final String number = TextUtils.isEmpty(disPlug.appLink) ? "10086" : disPlug.appLink;
                        DialogFactory.getConfirmDialog
                                (mContext, "将为您拨打移动集团服务热线" + number + "（移动用户免费），是否继续？", "取消", "确定"
                                        , null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MobclickAgent.onEvent(mContext, " service number");
                                        CallUtils.doCall(mContext, number);
                                    }
                                }
                                ).show();
                    } else if (disPlug.appName.equals("aiyundong")) {
                        MobclickAgent.onEvent(mContext, " aiyundong ");
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        int notificationId = "爱运动".hashCode();
                        notificationManager.cancel(notificationId);
                        if (!isGotoTipUrl(disPlug)) {
                            // The prefs file is per user (the uid is in its name), and the switch
                            // defaults to false. When it is true, the service screen opens;
                            // otherwise the main screen opens.
                            boolean aBoolean = SharedPrefsUtil.getValue(RCSApp.getInstance().getApplicationContext(), "movement_prefs_" + MediatorHelper.getModuleApi(IMain.class).getUid(), "switch_ai_yun_dong", false);
                            LCRouters.open(mContext, aBoolean ? "movement_mm_service_activity" : "movement_mm_mainactivity");
                        }
                    } else if (disPlug.appName.equals("gongzidan")) {
                        MobclickAgent.onEvent(mContext, " gongzidan ");
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        int notificationId = "工资单".hashCode();
                        notificationManager.cancel(notificationId);
                        if (!isGotoTipUrl(disPlug)) {
                            PayrollActivity.showActivity(mContext);
                        }
                    } else {
                        // Only for this category, the unread count is cleared in memory and the
                        // whole list is rebound.
                        if (disPlug.appCategory == 17494) {
                            disPlug.appUnreadCount = 0;
                            notifyDataSetChanged();
                        }
                        if (!isGotoTipUrl(disPlug)) {
                            // A generic item with neither a tip URL nor an appLink does nothing on
                            // click, apart from the event below.
                            if (!TextUtils.isEmpty(disPlug.appLink)) {
                                RcsPlugActivity.showActivity(mContext, disPlug.title, disPlug.appLink);
                            }
                        }
                    }
                    // Posted after every branch, including the hotline branch, where only a dialog
                    // has been shown. It carries the bind-time position.
                    EventBus.getDefault().post(new ClearDisplugEvenet(disPlug.appId, position));
                }
            });

            // Built-in names never show the warning icon. Other items show it only when appLink is
            // empty.
            if (disPlug.appName.equals("yunpan")
                    || disPlug.appName.equals("shenpi")
                    || disPlug.appName.equals("gonggao")
                    || disPlug.appName.equals("gongzuoquan")
                    || disPlug.appName.equals("kaoqin")
                    || disPlug.appName.equals("teleconf")
                    || disPlug.appName.equals("groupsms")
                    || disPlug.appName.equals("daiban")
                    || disPlug.appName.equals("fuwurexian")
                    || disPlug.appName.equals("huiyitongzhi")
                    || disPlug.appName.equals("aiyundong")
                    || disPlug.appName.equals("gongzidan")) {
                viewHolder.mAppIconNo.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(disPlug.appLink)) {
                viewHolder.mAppIconNo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAppIconNo.setVisibility(View.GONE);
            }

            // Zero or negative counts hide both badges. huiyitongzhi and aiyundong show the number
            // itself. All others show mAppNewMsgCount without setting its text.
            int count = disPlug.appUnreadCount;
            if (count <= 0) {
                viewHolder.mAppNewMsgCount.setVisibility(View.GONE);
                viewHolder.mAppNewMsgNum.setVisibility(View.GONE);
            } else if (disPlug.appName.equals("huiyitongzhi") || disPlug.appName.equals("aiyundong")) {
                viewHolder.mAppNewMsgCount.setVisibility(View.GONE);
                viewHolder.mAppNewMsgNum.setVisibility(View.VISIBLE);
                viewHolder.mAppNewMsgNum.setText(String.valueOf(count));
            } else {
                viewHolder.mAppNewMsgCount.setVisibility(View.VISIBLE);
                viewHolder.mAppNewMsgNum.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the TYPE_ fields above, since onCreateViewHolder picks layouts by
        // comparing against them.
        return list.get(position).appCategory == 1 || list.get(position).appCategory == 17494 ? TYPE_APPLICATION_MODULE :
                (list.get(position).appCategory == 0 ? TYPE_SERVICE_MODULE : TYPE_TITLE);
    }

    /**
     * Used for both service_plug_item and discover_plug_item, so both layouts need all six ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mCardView;//item 根布局
        private ImageView mAppIcon;//app头像
        private ImageView mAppIconNo;//app头像叹号
        private TextView mAppName;//app名称
        private TextView mAppNewMsgCount;//未读消息数
        private TextView mAppNewMsgNum; //未读消息数

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = (RelativeLayout) itemView.findViewById(R.id.main_rl);
            mAppIcon = (ImageView) itemView.findViewById(R.id.icon_iv);
            mAppIconNo = (ImageView) itemView.findViewById(R.id.icon_no_iv);
            mAppName = (TextView) itemView.findViewById(R.id.name_tv);
            mAppNewMsgCount = (TextView) itemView.findViewById(R.id.count_tv);
            mAppNewMsgNum = (TextView) itemView.findViewById(R.id.tv_notify);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnDisCoverItemClickListener disCoverItemClickListener;

    public void setDisCoverItemClickListener(OnDisCoverItemClickListener disCoverItemClickListener) {
        this.disCoverItemClickListener = disCoverItemClickListener;
    }

    /**
     * Gets the plug's appId, which is passed even when routing happens elsewhere.
     */
    public interface OnDisCoverItemClickListener {
        void onItemClick(long disPlugId);
    }
}
