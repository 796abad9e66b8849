/*
 * Shows a list of plug-in app entries (DisPlug records) and launches the one the user taps.
 * onBindViewHolder fills each cell's label and icon, using bundled text and drawables for built-in
 * app names that lack their own, and routes the cell's click to gotToDisPlugApp. That method
 * dispatches on app_type: a built-in screen, an installed or downloadable phone app, a web page,
 * or a web page opened with a freshly fetched auth code. For most targets, isGotoTipUrl lets a tip
 * URL replace the normal launch. After any dispatch, a ClearDisplugEvenet with the app id and
 * position is posted on the default EventBus.
 */
package com.evrerel.ercs.yqx.discover.adapter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Ability;
import com.evrerel.ercs.biz.conference.activity.TeleConfListActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskActivity;
import com.evrerel.ercs.biz.sms.activity.SMSListActivity;
import com.evrerel.ercs.biz.todo.activity.TaskActivity;
import com.evrerel.ercs.checkin.activity.AttendanceActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity;
import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.notice.ClearDisplugEvenet;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentMainActivity;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.discover.manager.AbilityManager;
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
 * Abstract because onCreateViewHolder is left to subclasses. Nothing here assigns mContext or
 * list, so both must be set before binding or clicks happen.
 */
public abstract class BaseDisPlugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BaseDisPlugAdapter";
    /**
     * Shared by every remote icon load. An empty or failed URL shows the find_circle placeholder,
     * and images are cached in memory and on disk as RGB_565 to halve bitmap memory.
     */
    protected static final DisplayImageOptions IMG_LOAD_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.find_circle) // resource or
                                                          // drawable
            .showImageOnFail(R.drawable.find_circle) // resource or drawable
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Used both to start activities and as the context for analytics, notifications and dialogs.
     */
    protected Activity mContext;
    /**
     * The rows being shown, read by position. A null list is treated as empty.
     */
    protected List<DisPlug> list;

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final DisPlug disPlug = list.get(position);
            // The built-in names get a fixed label only when the server sent no title. Any other
            // app, or a built-in one with a title, shows disPlug.title as it is.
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

            // Captures this bind's item and position. The position goes into the clear event after
            // the launch.
            viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotToDisPlugApp(disPlug, position);
                }
            });

            // These twelve names open without needing appLink, so their unavailable marker is
            // always hidden. Any other app shows the marker only when it has no appLink to open.
            if (disPlug.appName.equals("yunpan") || disPlug.appName.equals("shenpi") || disPlug.appName.equals("gonggao") || disPlug.appName.equals("gongzuoquan")
                    || disPlug.appName.equals("kaoqin") || disPlug.appName.equals("teleconf") || disPlug.appName.equals("groupsms") || disPlug.appName.equals("daiban")
                    || disPlug.appName.equals("fuwurexian") || disPlug.appName.equals("huiyitongzhi") || disPlug.appName.equals("aiyundong") || disPlug.appName.equals("gongzidan")) {
                viewHolder.mAppIconNo.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(disPlug.appLink)) {
                    viewHolder.mAppIconNo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mAppIconNo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * For app_type values other than 0–3, nothing is launched, but the clear event is still
     * posted. The same happens when an unknown built-in name is logged as an error.
     */
    protected void gotToDisPlugApp(DisPlug disPlug, int position) {
        switch (disPlug.app_type) {
            case 0:
                // Type 0 opens in-app screens chosen by appName. Each branch first checks
                // isGotoTipUrl, so a non-empty appTipUrl opens that page instead of the screen.
                if (disPlug.appName.equals("yunpan")) {
                    MobclickAgent.onEvent(mContext, "YunPan");
                    if (!isGotoTipUrl(disPlug)) {
                        SkyDiskActivity.showActivity(mContext, disPlug.title);
                    }
                } else {
                    if (disPlug.appName.equals("gongzuoquan")) {
                        MobclickAgent.onEvent(mContext, "YiQiGongZuoQuan");
                        if (!isGotoTipUrl(disPlug)) {
                            WorkMomentMainActivity.showActivity(mContext, TextUtils.isEmpty(disPlug.title)?"工作圈":disPlug.title);
                        }
                    } else {
                        if (disPlug.appName.equals("kaoqin")) {
                            if (!isGotoTipUrl(disPlug)) {
                                AttendanceActivity.showActivity(mContext);
                            }
                        } else {
                            if (disPlug.appName.equals("groupsms")) {
                                if (!isGotoTipUrl(disPlug)) {
                                    SMSListActivity.startActivity(mContext);
                                }
                            } else {
                                if (disPlug.appName.equals("teleconf")) {
                                    if (!isGotoTipUrl(disPlug)) {
                                        TeleConfListActivity.showActivity(mContext);
                                    }
                                } else {
                                    if (disPlug.appName.equals("daiban")) {
                                        MobclickAgent.onEvent(mContext," backlog ");
                                        if (!isGotoTipUrl(disPlug)) {
                                            TaskActivity.showActivity(mContext);
                                        }
                                    } else if(disPlug.appName.equals("huiyitongzhi")) {
                                        MobclickAgent.onEvent(mContext," conf assistant ");
                                        // Clears the pending notification whose id is the hashCode
                                        // of the label text, so the label must match the one used
                                        // when posting it. The cancel happens before the tip-URL
                                        // check, so the notification is cleared even when the tip
                                        // page opens instead.
                                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                        String notifyContent = "会议通知";
                                        int notifyId = notifyContent.hashCode();
                                        notificationManager.cancel(notifyId);
                                        if (!isGotoTipUrl(disPlug)) {
                                            Map<String, Object> params = new HashMap<>();
                                            // The title is passed to the router only when present,
                                            // leaving the target to use its own default otherwise.
                                            if (!TextUtils.isEmpty(disPlug.title)) {
                                                params.put("title",disPlug.title);
                                            }
                                            LCRouters.open(mContext, "confassistant_conversationActivity",params);
                                        }
                                    } else if(disPlug.appName.equals("aiyundong")) {
                                        MobclickAgent.onEvent(mContext," aiyundong ");
                                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                        String notifyContent = "爱运动";
                                        int notifyId = notifyContent.hashCode();
                                        notificationManager.cancel(notifyId);
                                        if (!isGotoTipUrl(disPlug)) {
                                            // Reads a per-user flag stored under a preferences
                                            // file named with the current uid; the default is
                                            // false. True opens the service route and false the
                                            // main route.
                                            boolean switch_ai_yun_dong = SharedPrefsUtil.getValue(RCSApp.getInstance().getApplicationContext(), "movement_prefs_" + MediatorHelper.getModuleApi(IMain.class).getUid(), "switch_ai_yun_dong", false);
                                            LCRouters.open(mContext, switch_ai_yun_dong ? "movement_mm_service_activity" : "movement_mm_mainactivity");
                                        }
                                    } else if(disPlug.appName.equals("gongzidan")) {
                                        MobclickAgent.onEvent(mContext," gongzidan ");
                                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                        String notifyContent = "工资单";
                                        int notifyId = notifyContent.hashCode();
                                        notificationManager.cancel(notifyId);
                                        if (!isGotoTipUrl(disPlug)) {
                                            PayrollActivity.showActivity(mContext);
                                        }
                                    } else if(disPlug.appName.equals("yqxmail")) {
                                        MobclickAgent.onEvent(mContext, "yqxmail");
                                        if (!isGotoTipUrl(disPlug)) {
                                            MailListActivity.showMailListActivity(mContext);
                                        }
                                    } else {
                                        MyLogger.getLogger(TAG).e("error disPlug appName" + disPlug.appName);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            //手机app
            case 1:
                // Type 1 treats scheme_tag as a package name. An installed package is started
                // through its launch intent; otherwise appLink is opened with ACTION_VIEW, for
                // example a download page. The tip URL is not consulted here.
                boolean isAppInstalled = appInstalledOrNot(disPlug.scheme_tag);
                if (isAppInstalled) {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent LaunchIntent = packageManager.getLaunchIntentForPackage(disPlug.scheme_tag);
                    mContext.startActivity(LaunchIntent);
                } else {
                    Uri uri = Uri.parse(disPlug.appLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                }
                break;
            //WAP
            case 2:
                if (disPlug.appName.equals("fuwurexian")) {
                    // Type 2 handles the hotline first: it dials appLink, or the built-in default
                    // number when appLink is empty. The call is made only after the user confirms.
                    final String callNumber = TextUtils.isEmpty(disPlug.appLink) ? "10086" : disPlug.appLink;
                    // The cancel button has a null listener, so it only dismisses. Confirming
                    // records the analytics event and dials.
                    DialogFactory.getConfirmDialog(mContext, "将为您拨打移动集团服务热线" + callNumber + "（移动用户免费），是否继续？", "取消", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MobclickAgent.onEvent(mContext," service number");
                            CallUtils.doCall(mContext, callNumber);
                        }
                    }).show();
                } else {
                    // Other web entries yield to a tip URL first. Approval pages get a default
                    // title, and the train-query entry goes to an external viewer instead of the
                    // in-app page.
                    if (!isGotoTipUrl(disPlug)) {
                        if (disPlug.appName.equals("shenpi")) {
                            MobclickAgent.onEvent(mContext, "shenpi");
                            RcsPlugActivity.showActivity(mContext, TextUtils.isEmpty(disPlug.title) ? "审批" : disPlug.title, disPlug.appLink);
                        } else {
                            if (disPlug.appName.equals("liechechaxun")) {
                                Uri uri = Uri.parse(disPlug.appLink);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                            } else {
                                // With no appLink, an unknown web entry opens nothing.
                                if (!TextUtils.isEmpty(disPlug.appLink)) {
                                    RcsPlugActivity.showActivity(mContext, disPlug.title, disPlug.appLink);
                                }
                            }
                        }
                    }
                }

                break;
            // wap opened with an auth code
            case 3:
                // Type 3 fetches the auth code off the calling thread because getAuthCode is a
                // network request. The click returns at once, and the clear event below is posted
                // before this task finishes.
                ThreadUtil.runInThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Ability.GetAuthCodeResponse response = AbilityManager.getAuthCode(disPlug.app_key);
                            if (!TextUtils.isEmpty(disPlug.appLink)) {
                                String url;
                                // Appends the key and code with "&" if the link already has a
                                // query and "?" otherwise. For example, "p?a=1" becomes
                                // "p?a=1&appkey=K&client_auth_code=C", and "p" becomes
                                // "p?appkey=K&client_auth_code=C".
                                if (disPlug.appLink.contains("?")) {
                                    url = disPlug.appLink + "&appkey=" + disPlug.app_key + "&client_auth_code="
                                            + response.getClientAuthCode();
                                } else {
                                    url = disPlug.appLink + "?appkey=" + disPlug.app_key + "&client_auth_code="
                                            + response.getClientAuthCode();
                                }
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                            }
                        } catch (LCException e) {
                            // On LCException the failure is only printed and logged, and no page
                            // is opened.
                            e.printStackTrace();
                            MyLogger.getLogger(TAG).d("deletePersonalRemind LCException");
                        }

                    }
                });

                break;
        }
        // Runs after every app_type branch, including unknown types and the asynchronous auth-code
        // case, so listeners clear the entry's state whether or not a launch succeeded.
        EventBus.getDefault().post(new ClearDisplugEvenet(disPlug.appId, position));
    }

    /**
     * Returns true after opening appTipUrl in the in-app page, which tells the caller to skip its
     * normal launch. Returns false for a null item or an empty tip URL.
     */
    private boolean isGotoTipUrl(DisPlug disPlug) {
        if (disPlug != null && !TextUtils.isEmpty(disPlug.appTipUrl)) {
            RcsPlugActivity.showActivity(mContext, disPlug.title, disPlug.appTipUrl);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The argument is a package name, not a URI. Any NameNotFoundException is reported as not
     * installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Looks up the cell's views by layout id once per holder, so binding does no further lookups.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mAppNewMsgCount;
        public TextView mAppName;
        public ImageView mAppIcon,mAppIconNo;
        public RelativeLayout mCardView;
        public TextView mAppNewMsgNum;

        public ViewHolder(View view) {
            super(view);
            mCardView = (RelativeLayout) view.findViewById(R.id.main_rl);
            mAppIcon = (ImageView) view.findViewById(R.id.icon_iv);
            mAppIconNo = (ImageView) view.findViewById(R.id.icon_no_iv);
            mAppName = (TextView) view.findViewById(R.id.name_tv);
            mAppNewMsgCount = (TextView) view.findViewById(R.id.count_tv);
            mAppNewMsgNum = (TextView) view.findViewById(R.id.tv_notify);
        }
    }
}
