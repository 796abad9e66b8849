package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Eec;
import com.cmcc.selrilin.proto.outer.Ems;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.base.selector.Selector;
import com.evrerel.ercs.biz.chat.activity.AdminApproveActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.biz.chat.manager.GroupManager;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.conference.activity.TeleConfLeftTimeNotifyActivity;
import com.evrerel.ercs.biz.conference.activity.TeleConferenceSdActivity;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.event.ContactFirstLoadEvent;
import com.evrerel.ercs.biz.contact.event.OrganizationRefreshEvent;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment.RcsCallRecordsFragment;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.sign.event.FirstLoginEvent;
import com.evrerel.ercs.biz.todo.activity.TaskActivity;
import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.yqx.app.event.notice.DisplugEvent;
import com.evrerel.ercs.biz.todo.event.DynamicDataEvent;
import com.evrerel.ercs.biz.todo.event.DynamicDbEvent;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.event.TaskDataEvent;
import com.evrerel.ercs.biz.todo.event.TaskDbEvent;
import com.evrerel.ercs.biz.todo.fragment.TaskTabFragment;
import com.evrerel.ercs.checkin.activity.AttendanceActivity;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.mail.service.MailPollService;
import com.evrerel.ercs.tech.aop.annotation.IgnoreLog;
import com.evrerel.ercs.tech.aop.annotation.WorkThread;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.StreamInterruptObserver;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.core.LCGrpcManager;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.util.app.DeferUpdateUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.activity.ActivityEx;
import com.evrerel.ercs.tech.view.callback.MainTabFragHiddenListener;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.DownloadProgressDialog;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.guideview.Guide;
import com.evrerel.ercs.tech.view.guideview.GuideBuilder;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.conference.TeleconfTimeInsufficientEvent;
import com.evrerel.ercs.yqx.app.event.discover.DiscoverChangeEvent;
import com.evrerel.ercs.yqx.app.event.discover.DiscoverUnreadCountEvent;
import com.evrerel.ercs.yqx.app.event.main.AuthoGrantEvent;
import com.evrerel.ercs.yqx.app.event.main.ChangeCropEvent;
import com.evrerel.ercs.yqx.app.event.main.FullScreenEvent;
import com.evrerel.ercs.yqx.app.event.main.KickedOutEvent;
import com.evrerel.ercs.yqx.app.event.main.LoginSuicideEvent;
import com.evrerel.ercs.yqx.app.event.main.MainSuicideEvent;
import com.evrerel.ercs.yqx.app.event.main.RedChangeEvent;
import com.evrerel.ercs.yqx.app.event.main.UpdateCropInfoEvent;
import com.evrerel.ercs.yqx.app.event.notice.ClearDisplugEvenet;
import com.evrerel.ercs.yqx.auth.activity.AuthoExplainActivity;
import com.evrerel.ercs.yqx.common.view.slidingmenu.SlidingMenu;
import com.evrerel.ercs.yqx.contact.activity.ContactIndexFragment;
import com.evrerel.ercs.yqx.contact.bean.OrgNode;
import com.evrerel.ercs.yqx.cycle.DiscoverManager;
import com.evrerel.ercs.yqx.cycle.event.DiscoverUnreadInfoEvent;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.yqx.discover.fragment.DisPlugCategoryFragment;
import com.evrerel.ercs.yqx.discover.manager.DisPlugManager;
import com.evrerel.ercs.yqx.ex.OnClickListenerEx;
import com.evrerel.ercs.yqx.main.activity.member.TeamManageActivity;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.evrerel.ercs.yqx.main.manager.NoticeManager;
import com.evrerel.ercs.yqx.main.view.RedPointDrawable;
import com.evrerel.ercs.yqx.main.view.guidecompent.AddComponent;
import com.evrerel.ercs.yqx.main.view.guidecompent.MainComponent;
import com.evrerel.ercs.yqx.main.view.guidecompent.NewReminderComponent;
import com.evrerel.ercs.yqx.message.activity.ConversationActivity;
import com.evrerel.ercs.yqx.message.fragment.ConversationFragment;
import com.evrerel.ercs.yqx.message.fragment.FlowDayConversationFragment;
import com.evrerel.ercs.yqx.message.fragment.FlowNCalendarConversationFragment;
import com.evrerel.ercs.yqx.payroll.PayrollActivity;
import com.evrerel.ercs.yqx.reminder.PersonalReminderActivity;
import com.evrerel.ercs.yqx.search.activity.SearchActivity;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.grpc.stub.StreamObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

@IgnoreLog
@Router("app_mainTabActivity")
public class MainTabActivity extends ActivityEx implements View.OnClickListener, DeferUpdateUtil.IDeferUpdate,
        Selector.SelectorCallback, CompoundButton.OnCheckedChangeListener {

    public static final String UPDATE_VERSION_PW_NOTIFY = "update_version_pw_notify";

    private static final String TAG = "MainTabActivity";
    private static final int FLOW_DAY_CONVERSATION_TAB_ID = 0;
    private static final int FLOW_MONTH_CONVERSATION_TAB_ID = 1;
    private static final int CONTACT_TAB_ID = 2;
    private static final int DAIL_TAB_ID = 3;
    private static final int DISCOVER_TAB_ID = 4;
    @Deprecated
    private static final int CONVERSATION_TAB_ID = 5;
    @Deprecated
    private static final int TASK_TAB_ID = 6;

    private ImageView iv_tab_flow_conv, iv_tab_contact, iv_tab_dial, iv_tab_discover, iv_tab_conv, iv_tab_task;
    private TextView tv_tab_flow_conv, tv_tab_contact, tv_tab_dial, tv_tab_discover, tv_tab_conv, tv_tab_task;

    private ImageView iv_conv_item_notify_dot, tv_tab_discover_notify, iv_version_notify_sliding;

    private View view_top_line;

    private RadioButton rb_day, rb_month;

    private RelativeLayout rl_menu_account, rl_menu_left_set, operateLayout2;

    private int[] mTabUnselected = {R.drawable.main_icon_workflow_nor,
            R.drawable.main_icon_workflow_nor, R.drawable.public_icon_tabbar_ads_nm,
            R.drawable.main_phone_nor, R.drawable.public_icon_tabbar_more_nm,
            R.drawable.public_icon_tabbar_msg_nm, R.drawable.public_icon_tabbar_task_nm};
    private int[] mTabSelected = {R.drawable.main_icon_workflow_press,
            R.drawable.main_icon_workflow_press, R.drawable.public_icon_tabbar_ads_pre,
            R.drawable.main_phone_pressed, R.drawable.public_icon_tabbar_more_pre,
            R.drawable.public_icon_tabbar_msg_pre, R.drawable.public_icon_tabbar_task_pre};

    private FlowDayConversationFragment flowDayConversationFragment;
    private FlowNCalendarConversationFragment flowMonthConversationFragment;
    private ConversationFragment conversationFragment;
    private ContactIndexFragment contactsFragment;
    private DisPlugCategoryFragment discoverTabFragment;
    private RcsCallRecordsFragment dailTabFragment;
    private TaskTabFragment taskTabFragment;
    private FragmentManager fragmentManager;
    private Dialog mLoadingDialog;
    private boolean isResetTab = false, isCreate = true;

    private Toolbar mToolbar;
    private RedPointDrawable icon = null;

    private SlidingMenu slidingMenu;

    private PopupWindow generalPopUpWindow;

    private View contentView = null;

    private int mUnreadCount;

    // 当前位置标示
    private int currentIndex = -1; // 初值置为非法值


    private Handler _handler = new Handler();
    private boolean isBackOnePressed = false;

    private SimpleDialogFragment newUpdateDialog = null;
    private HttpUtils httpUtils = null;
    OnClickListenerEx listenerEx = new OnClickListenerEx() {

        @Override
        public void onSingleClick() {
            // 单击返回列表首
            onToogle2First();
        }

        @Override
        public void onDoubleClick() {
            // 双击切换位置
            onToogle();
        }
    };


    private MainTabFragHiddenListener changeListener = new MainTabFragHiddenListener() {

        @Override
        public void childFragmentHiddenChange(int tab, boolean hidden) {

            if (currentIndex == -1) { // 初始化时
                if (mToolbar != null) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
                invalidateOptionsMenu();
            } else {
                if (hidden) {
                    if (tab != DISCOVER_TAB_ID && currentIndex == DAIL_TAB_ID) {
                        if (mToolbar != null) {
                            mToolbar.setVisibility(View.GONE);
                        }
                    }

                    if (tab == DISCOVER_TAB_ID && currentIndex != DAIL_TAB_ID) {
                        if (mToolbar != null) {
                            mToolbar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (!hidden) {
                    if (tab == FLOW_DAY_CONVERSATION_TAB_ID) {
                        if (mToolbar != null) {
                            mToolbar.setVisibility(View.VISIBLE);
                        }
                    }
                    if (tab != DISCOVER_TAB_ID) {
                        invalidateOptionsMenu(); // 刷新菜单
                    }
                }
            }
        }
    };

    /**
     * 存放首次登录弹框数据
     */
    private List<User.Popup> popupList;

    /**
     * 跳转MainActivity活动
     *
     * @param context
     */
    public static void startActivity(Context context, String startFrom) {
        MyLogger.getLogger(TAG).d("MainTabActivity startFrom:" + startFrom);
        Intent i = new Intent(context, MainTabActivity.class);
        // 用程序context启动界面，必须加NEW_TASK标记
        if (context == RCSApp.getInstance()) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger(TAG).d("MainTabActivity onCreate");
        setContentView(R.layout.activity_maintab);
        init();
        EventBus.getDefault().post(new LoginSuicideEvent());
    }

    /**
     * 作用：初始化工作
     */
    private void init() {
        EventBus.getDefault().register(this);
        findViews();
        initViews();
        initMenus();
        setListeners();
        processExtraData();
        initMailData();
        // 置标志
        RCSApp.getInstance().getPreferences().edit().putBoolean("MainTabActivate", true)
                .putInt("TRANSITION_AD_CODE", 1).commit();
        initOrgNodes();
        // 获取发现页面的数据
        NoticeManager.getInstance().updateDisPlugsFromServer();

        checkVersion();

        // 初始化第一次登录弹出数据
        initFirstLoginPopWindowData();
        // 根据第一次登录弹出数据 弹出弹框
        showFirstLoginPopwindow();

        // 增加第一次登录引导页
        Account account = AccountManager.getInstance().getAccount();
        long timeStamp = SharedAccountPrefUtil.getLong("" + account.getUserId(), "tip_work_flow");
        if (timeStamp <= 0) {
            view_top_line.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                }
            });
        }
    }

    private void showGuideView() {
        MyLogger.getLogger(TAG).d("showGuideView");
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view_top_line)
                .setAlpha(180)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(
                new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        MyLogger.getLogger(TAG).d("showGuideView，onDismiss");
                        showAddGuideView();
                    }
                });
        MainComponent component = new MainComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    /**
     * 显示 + 添加提示框
     */
    private void showAddGuideView() {
        MyLogger.getLogger(TAG).d("showAddGuideView");
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetViewId(R.id.action_add)
                .setAlpha(180)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(
                new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showNewReminderGuideView();
                    }
                });
        AddComponent component2 = new AddComponent();
        builder.addComponent(component2);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    /**
     * 显示 新建提醒提示框
     */
    private void showNewReminderGuideView() {
        MyLogger.getLogger(TAG).d("showNewReminderGuideView");
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view_top_line)
                .setAlpha(180)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(
                new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        PersonalReminderActivity.showActivity(MainTabActivity.this, PersonalReminderActivity.TYPE_PERSONAL_REMINDER_NEW_NEED_TIP);
                    }
                });
        com.evrerel.ercs.yqx.main.view.guidecompent.NewReminderComponent component3 = new NewReminderComponent();
        builder.addComponent(component3);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    private void checkVersion() {
        if (SdkInfoSp.getLong(UPDATE_VERSION_PW_NOTIFY) == 0) {
            icon.setShowRedPoint(true);
            iv_version_notify_sliding.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new RedChangeEvent(100, true));
        }
    }





    /**
     * 接口发现取未读
     */
    private void getDiscoverUnreadCount() {
        try {
            Account account = AccountManager.getInstance().getAccount();
            if (account == null) {
                MyLogger.getLogger(TAG).e("account is null");
                return;
            }
            MyLogger.getLogger(TAG).e("getDiscoverUnreadCount");
            DiscoverManager.getDiscoverUnreadCount(NoticeManager.getInstance().getConfig());
        } catch (Exception e) {
        }
    }

    /**
     * 初始化第一次登录弹框数据 增加至私有变量中
     */
    public void initFirstLoginPopWindowData() {
        MyLogger.getLogger(TAG).d("initFirstLoginPopWindowData");
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        LoginManager.getInstance().updataLoginedCorpList(corporation.getCorp_id());
        List<User.Popup> tempList = corporation.getPopupList();
        if (tempList != null && tempList.size() != 0) {
            if (popupList == null) {
                popupList = new ArrayList<>();
            } else {
                popupList.clear();
            }
            MyLogger.getLogger(TAG).d("initFirstLoginPopWindowData,size:" + tempList.size());
            popupList.addAll(tempList);
            corporation.setPopupList(null);
            AccountManager.getInstance().getAccount().save();
        } else {
            MyLogger.getLogger(TAG).e("initFirstLoginPopWindowData getPopupList empty return");
        }
    }

    public void getPoints(String method) {
        long corp_id = Initor.getCid();
        long user_id = Initor.getUid();
        Ems.ChoiceRequest.Builder builder = Ems.ChoiceRequest.newBuilder().setCorpId(corp_id).setUserId(user_id).setType(method);
        Connector.UnaryRequest unaryRequest = Connector.UnaryRequest.newBuilder().setServiceName("selrilin-ems").setMethodName("getChoice")
                .setData(builder.build().toByteString()).build();
        LCGrpcClient.getInstance().sendAynRequest(unaryRequest, new StreamObserver<Connector.UnaryResponse>() {

            @Override
            public void onError(final Throwable t) {
                Utility.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        String error = t.getMessage();
                        Toast.makeText(MainTabActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(final Connector.UnaryResponse value) {
                Utility.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value.getRet() != ErrorCode.EErrorCode.OK) {
                            String error = getString(R.string.no_internet);
                            Toast.makeText(MainTabActivity.this, error, Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                Ems.ChoiceResponse response = Ems.ChoiceResponse.parseFrom(value.getData());
                                String error = response.getDesc();
                                Toast.makeText(MainTabActivity.this, error, Toast.LENGTH_LONG).show();
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 展示第一次登陆弹框
     */
    public void showFirstLoginPopwindow() {
        MyLogger.getLogger(TAG).d("showFirstLoginPopwindow");
        if (popupList == null || popupList.size() == 0) {
            closeFirstLogin();
            MyLogger.getLogger(TAG).e("showFirstLoginPopwindow popupList empty ，hide 弹框");
            return;
        }
        final User.Popup popup = popupList.get(0);
        if (popup == null) {
            closeFirstLogin();
            MyLogger.getLogger(TAG).e("showFirstLoginPopwindow popupList not empty ，but get index 0 null");
            return;
        }


        operateLayout2 = (RelativeLayout) findViewById(R.id.operate2);
        operateLayout2.setOnClickListener(this);
        operateLayout2.setVisibility(View.VISIBLE);

        LinearLayout llClose = (LinearLayout) operateLayout2.findViewById(R.id.llClose);
        ImageView check_close_iv = (ImageView) operateLayout2.findViewById(R.id.check_close_iv);

        RelativeLayout rl_show = (RelativeLayout) operateLayout2.findViewById(R.id.operate_show);
        ImageView contentView = (ImageView) operateLayout2.findViewById(R.id.check_iv);
        ImageView check_btn = (ImageView) operateLayout2.findViewById(R.id.check_btn);

        MyLogger.getLogger(TAG).d("showFirstLoginPopwindow bg:" + CommonUtils.getFullLink(popup.getBackground()));
        String fullLink = CommonUtils.getFullLink(popup.getBackground());
        float[] wh = CommonUtils.getServiceImageSize(fullLink);

        float width = 0;
        float height = 0;
        try {
            {
                width = wh[0];
                height = wh[1];
            }
        } catch (Exception e) {
        }

        ViewGroup.LayoutParams params = rl_show.getLayoutParams();

        int[] w_h = BitmapUtil.layoutImgRectHandle(getApplicationContext(), ThemeUtil.dpToPx(
                getApplicationContext(), 230), ThemeUtil.dpToPx(getApplicationContext(), 230), width,
                height, true);
        if (w_h[1] > 0) {
            params.height = w_h[1];
        }
        if (w_h[0] > 0) {
            params.width = w_h[0];
        }
        rl_show.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(fullLink, contentView);
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(popup.getButton()), check_btn);

        if (popup.getCanBeClosed()) {
            llClose.setVisibility(View.VISIBLE);
        } else {
            llClose.setVisibility(View.GONE);
        }

        check_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MainTabActivity.this, "LoginPopView_Forward");
                try {
                    User.Popup popup = popupList.get(0);
                    popupList.remove(0);
                    if (popup.getType() == User.EPopupType.ADVERTISEMENT) {
                        User.AdvertisementPopup advertisementPopup = User.AdvertisementPopup.parseFrom(popup.getData());
                        String link = CommonUtils.getFullLink(advertisementPopup.getLink());
                        if (!TextUtils.isEmpty(link)) {
                            RcsPlugActivity.showActivity(MainTabActivity.this, "", link);
                        }
                    } else if (popup.getType() == User.EPopupType.H5) {
                        User.H5Popup h5Popup = User.H5Popup.parseFrom(popup.getData());
                        String link = CommonUtils.getFullLink(h5Popup.getLink());
                        if (!TextUtils.isEmpty(link)) {
                            RcsPlugActivity.showActivity(MainTabActivity.this, "", link);
                        }
                    } else if (popup.getType() == User.EPopupType.NATIVE) {
                        User.NativePopup nativePopup = User.NativePopup.parseFrom(popup.getData());
                        try {
                            getPoints(nativePopup.getCallType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showFirstLoginPopwindow();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        });
        check_close_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MainTabActivity.this, "LoginPopView_Close");
                popupList.remove(0);
                showFirstLoginPopwindow();
            }
        });

    }

    /**
     * 隐藏第一次登录弹框
     */
    private void closeFirstLogin() {
        if (operateLayout2 != null) {
            operateLayout2.setVisibility(View.GONE);
        }
        operateLayout2 = null;
    }

    /**
     * 作用：获取上次选择的tab
     */
    private void doOnResumeDelayed() {

        MyLogger.getLogger(TAG).d("MainTabActivity doOnResumeDelayed");
        if (getIntent().getIntExtra("default_tab", -1) == FLOW_DAY_CONVERSATION_TAB_ID || isResetTab) {
            isResetTab = false;
            if (flowMonthConversationFragment != null)
                flowMonthConversationFragment.scrollToDefaultDay();
            setTabSelection(FLOW_DAY_CONVERSATION_TAB_ID);
        } else if (getIntent().getIntExtra("default_tab", -1) == TASK_TAB_ID) {
            setTabSelection(TASK_TAB_ID);
        }

        // 唤醒jimao服务
        JiMaoManager.getInstance(MainTabActivity.this).appOnResume();

        // 确定mail未读消息数量
        initMailUnreadCount();

        // 设置视图可见性
        configViewVisibility();

        // 发现红点可见性
        refreshDiscoverUnreadCount();

    }

    /**
     * 作用：唤醒的逻辑处理，延迟执行tab恢复等工作并检查更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.getLogger(TAG).d("MainTabActivity onResume" + " needSync:" + ContactSyncHelper.getInstance().isNeedSync()
                + ",isFullSync:" + ContactSyncHelper.getInstance().isFullSync());
        if (ContactSyncHelper.getInstance().checkContactSync(this)) {
            return;// 同步通讯录
        }
        MyLogger.getLogger(TAG).d("MainTabActivity onResume");

        // 设置友盟统计
        MobclickAgent.onResume(this);

        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                doOnResumeDelayed();
            }
        }, 500);

        // 非首次唤醒时触发垃圾回收
        if (!isCreate) {
            System.gc();
        }
        isCreate = false;

        checkUpForUpdate();
        MyLogger.getLogger(TAG).d("MainTabActivity onResume over,isCreate:" + isCreate);
    }

    /**
     * 作用：设置分享按钮可见性
     */
    private void configViewVisibility() {
        if (AccountManager.getInstance().isShareVisible()) {
            findViewById(R.id.rl_menu_left_share).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_menu_left_share).setVisibility(View.GONE);
        }
    }

    /**
     * 作用：暂停清除来自通知的逻辑
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyLogger.getLogger(TAG).d("MainTabActivity onPause");
        if (getIntent().hasExtra("default_tab")) {
            getIntent().removeExtra("default_tab");
        }
        if (generalPopUpWindow != null && generalPopUpWindow.isShowing()) {
            // 程序切换后台时收起下拉框
            generalPopUpWindow.dismiss();
        }
        MobclickAgent.onPause(this);
    }

    /**
     * 作用：切换到后台通知jimao
     */
    @Override
    protected void onStop() {
        super.onStop();
        MyLogger.getLogger(TAG).d("MainTabActivity onStop");
        // 切换到后台，通知jimao
        JiMaoManager.getInstance(this).appOnPause();
    }

    /**
     * 作用：退出程序的逻辑
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("MainTabActivity onDestroy");
        // 停止邮件同步服务
        MailPollService.stopService(this);
        EventBus.getDefault().unregister(this);
        RCSApp.getInstance().getPreferences().edit().putBoolean("MainTabActivate", false).commit();
    }

    /**
     * 作用：初始化Optionmenu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_miantab, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 作用：根据当前tab设置菜单项可见性
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        switch (currentIndex) {
            case -1:
            case FLOW_DAY_CONVERSATION_TAB_ID:
            case FLOW_MONTH_CONVERSATION_TAB_ID:
            case CONTACT_TAB_ID:
            case DISCOVER_TAB_ID:
            case CONVERSATION_TAB_ID:
            case TASK_TAB_ID:
                menu.findItem(R.id.action_search).setVisible(true);
                menu.findItem(R.id.action_add).setVisible(true);
                menu.findItem(R.id.action_plug).setVisible(false);
                break;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void showPopWindow() {
        if (generalPopUpWindow == null) {
            initPopupWindow();
        }
        if (!generalPopUpWindow.isShowing()) {
            generalPopUpWindow.showAsDropDown(mToolbar.findViewById(R.id.action_add),
                    mToolbar.findViewById(R.id.action_add).getWidth() - ThemeUtil.dpToPx(this, 138), -1);
        }
    }

    /**
     * 作用：处理菜单项点击：添加、插件、搜索
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                showPopWindow();
                break;
            case R.id.action_plug:
                ConversationActivity.showActivity(this);
                break;
            case R.id.action_search:
                MobclickAgent.onEvent(this, "Search");
                SearchActivity.showActivity(this);

                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 作用：按返回键逻辑
     * 1、关闭侧边滑动菜单
     * 2、再按一次回到桌面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle();
            } else {
                if (isBackOnePressed) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    isBackOnePressed = true;
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    _handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isBackOnePressed = false;
                        }
                    }, 2000);
                }

            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 作用：初始化所有视图
     */
    public void findViews() {
        // 下方tab按钮的布局
        iv_tab_conv = (ImageView) findViewById(R.id.iv_tab_conv);
        iv_tab_flow_conv = (ImageView) findViewById(R.id.iv_tab_flow_conv);
        iv_tab_contact = (ImageView) findViewById(R.id.iv_tab_contact);
        iv_tab_task = (ImageView) findViewById(R.id.iv_tab_task);
        iv_tab_dial = (ImageView) findViewById(R.id.iv_tab_dail);
        iv_tab_discover = (ImageView) findViewById(R.id.iv_tab_discover);

        tv_tab_conv = (TextView) findViewById(R.id.tv_tab_conv);
        tv_tab_flow_conv = (TextView) findViewById(R.id.tv_tab_flow_conv);
        tv_tab_contact = (TextView) findViewById(R.id.tv_tab_contact);
        tv_tab_task = (TextView) findViewById(R.id.tv_tab_task);
        tv_tab_dial = (TextView) findViewById(R.id.tv_tab_dail);
        tv_tab_discover = (TextView) findViewById(R.id.tv_tab_discover);

        iv_conv_item_notify_dot = (ImageView) findViewById(R.id.iv_conv_item_notify_dot);
        tv_tab_discover_notify = (ImageView) findViewById(R.id.tv_tab_discover_notify);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        rb_day = (RadioButton) mToolbar.findViewById(R.id.day);
        rb_month = (RadioButton) mToolbar.findViewById(R.id.month);

        view_top_line = findViewById(R.id.view_top_line);

    }

    /**
     * 作用： 显示账号信息
     *
     * @param menu
     */
    private void initAccountView(final SlidingMenu menu) {
        try {
            MyLogger.getLogger(TAG).d("MainTabActivity initAccountView:");
            if (AccountManager.getInstance().getAccount() == null) {
                return;
            }
            MyLogger.getLogger(TAG).d("MainTabActivity initAccountView:contact != null && " + AccountManager.getInstance().getAccount().getName());
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(AccountManager.getInstance().getAccount().getUserId());
            if (contact != null) {
                ImageView ivProtrait = (ImageView) menu.getMenu().findViewById(R.id.riv_menu_portrait);
                HeadImgCreate.getAvatarBitmap(this, ivProtrait, contact.getThumb(), AccountManager.getInstance()
                        .getAccount().getName());
            }
            ((TextView) menu.getMenu().findViewById(R.id.tv_menu_note)).setText(AccountManager.getInstance()
                    .getAccount().getPhone());
            ((TextView) menu.getMenu().findViewById(R.id.tv_menu_name)).setText(AccountManager.getInstance()
                    .getAccount().getName());
        } catch (Exception e) {
        }
    }

    public void findMenuViews(SlidingMenu menu) {
        rl_menu_account = (RelativeLayout) menu.getMenu().findViewById(R.id.rl_menu_account);
        rl_menu_left_set = (RelativeLayout) menu.getMenu().findViewById(R.id.rl_menu_left_set);

        iv_version_notify_sliding = (ImageView) menu.getMenu().findViewById(R.id.iv_version_notify_sliding);

        MyLogger.getLogger(TAG).d("Account is null?" + (AccountManager.getInstance().getAccount() == null));
        if (AccountManager.getInstance().getAccount() != null) {
            ((TextView) menu.getMenu().findViewById(R.id.tv_menu_left_accounts)).setText(""
                    + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        }


        initAccountView(menu);

    }

    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        // add left icon
        icon = new RedPointDrawable(this, 	// 该类继承Drawable
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.main_menu_icon,
                        null));	// 这个是Drawable
        mToolbar.setNavigationIcon(icon);

        mToolbar.setOnClickListener(new OnClickListenerEx() {

            @Override
            public void onDoubleClick() {
                onToogle2First();
            }
        });


        setTabSelection(FLOW_DAY_CONVERSATION_TAB_ID);
        updateUnReaded();
    }

    @WorkThread
    public void refreshDiscoverUnreadCount() {
        MyLogger.getLogger(TAG).d("refreshDiscoverUnreadCount");

        mUnreadCount = 0;
        Utility.runInUIThread(new Runnable() {
            @Override
            public void run() {
                refreshDiscoverNotify();

            }
        });
    }

    public void addUnreadCount() {
        addUnreadCouont(1);
    }

    public void addUnreadCouont(int count) {
        MyLogger.getLogger(TAG).d("count=" + count);
        mUnreadCount = mUnreadCount + count;
        refreshDiscoverNotify();
    }

    public void initMenus() {
        slidingMenu = new SlidingMenu(this);
        // 设置SlidingMenu显示方式0->左边展示，1->右边，2->左右
        slidingMenu.setMode(0);
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(0);
        // 设置滑动窗口伸出的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.menu_offset);
        // 设置渐变值
        slidingMenu.setFadeDegree(0.35f);
        // 作用于Activity
        slidingMenu.attachToActivity(this, 1, true);

        // 设置menu布局
        slidingMenu.setMenu(R.layout.fragment_sliding_menu);
        slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                initAccountView(slidingMenu); // 账号信息变更
                EventBus.getDefault().post(new TaskChangeEvent(-5, null));
            }
        });
        findMenuViews(slidingMenu);

    }

    private void onToogle2First() {
        if (conversationFragment != null && conversationFragment.isAdded()
                && conversationFragment.isVisible()) {
            conversationFragment.scrollToFirst();
        }
    }

    private void onToogle() {
        if (conversationFragment != null && conversationFragment.isAdded()
                && conversationFragment.isVisible()) {
            conversationFragment.tooglePos();
        }
    }


    private void initPopupWindow() {
        contentView = getLayoutInflater().inflate(R.layout.flow_popup_window, null, true);
        contentView.setContentDescription("this is for test");
        generalPopUpWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        generalPopUpWindow.setWidth(ThemeUtil.dpToPx(this, 135));
        generalPopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.public_bg_light_nm));
        generalPopUpWindow.setOutsideTouchable(true);
        generalPopUpWindow.setFocusable(true);
        generalPopUpWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        contentView.findViewById(R.id.btn_create_personal_notice).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (generalPopUpWindow.isShowing()) {
                    generalPopUpWindow.dismiss();
                }
                PersonalReminderActivity.showActivity(MainTabActivity.this, PersonalReminderActivity.TYPE_PERSONAL_REMINDER_NEW);
                MobclickAgent.onEvent(MainTabActivity.this, "Create_PersonReminder");
            }
        });
        contentView.findViewById(R.id.btn_create_conf_assisant).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (generalPopUpWindow.isShowing()) {
                    generalPopUpWindow.dismiss();
                }
                LCRouters.open(MainTabActivity.this, "confassistant_createConfActivity");
                MobclickAgent.onEvent(MainTabActivity.this, "Create_ConfAssistant");
            }
        });
        contentView.findViewById(R.id.btn_create_todo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (generalPopUpWindow.isShowing()) {
                    generalPopUpWindow.dismiss();
                }
                TaskActivity.showActivity(MainTabActivity.this);
                MobclickAgent.onEvent(MainTabActivity.this, "Create_Todo");
            }
        });
        contentView.findViewById(R.id.btn_create_shenpi).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (generalPopUpWindow.isShowing()) {
                    generalPopUpWindow.dismiss();
                }
                MobclickAgent.onEvent(MainTabActivity.this, "Create_Approval");
                String link = DisPlugManager.getDisPlugLinkByAppId(3, 5L);
                if (!TextUtils.isEmpty(link)) {
                    RcsPlugActivity.showActivity(MainTabActivity.this, "审批", link);
                } else {
                    MyLogger.getLogger(TAG).e("shenpi link is empty");
                    setTabSelection(DISCOVER_TAB_ID);
                }
            }
        });
    }

    @Override
    public void onSelected(Activity context, int type, List<Contact> contacts, List<GroupEQ> groups,
                           List<Organization> depts) {
        if (contacts != null) {
            if (contacts.size() == 1) {
                // 不与自己发起会话
                if (contacts.get(0).getUid() != AccountManager.getInstance().getAccount().getContact()
                        .getUid()) {
                    MessageActivity2.startMessageActivityFromContactDetail(MainTabActivity.this, contacts.get(0));
                }
            } else {
                // 统一生成标题格式
                String title = MsgUtils.getGroupName(contacts);
                GroupManager.getInstance(this).creatGroupChat(title, "", contacts);
            }

            context.finish();// 关闭选择页面
        }
    }

    public void setListeners() {
        findViewById(R.id.conv_tab_layout).setOnClickListener(this);
        findViewById(R.id.flow_conv_tab_layout).setOnClickListener(this);
        findViewById(R.id.contact_tab_layout).setOnClickListener(this);
        findViewById(R.id.task_tab_layout).setOnClickListener(this);
        findViewById(R.id.discover_tab_layout).setOnClickListener(this);
        findViewById(R.id.dail_tab_layout).setOnClickListener(this);

        findViewById(R.id.rl_menu_left_about).setOnClickListener(this);
        findViewById(R.id.rl_menu_left_share).setOnClickListener(this);
        findViewById(R.id.rl_menu_left_switch).setOnClickListener(this);
        findViewById(R.id.rl_menu_left_accounts).setOnClickListener(this);
        findViewById(R.id.rl_menu_left_feedback).setOnClickListener(this);
        rb_day.setOnCheckedChangeListener(this);
        rb_month.setOnCheckedChangeListener(this);
        rl_menu_account.setOnClickListener(this);
        rl_menu_left_set.setOnClickListener(this);

        mToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 友盟统计点击左边menu事件
                if (slidingMenu.isMenuShowing()) {
                    MobclickAgent.onEvent(MainTabActivity.this, "CloseSlidingMenuByClick");
                } else {
                    MobclickAgent.onEvent(MainTabActivity.this, "OpenSlidingMenuByClick");
                }
                slidingMenu.toggle();
            }
        });

    }

    public void onEventMainThread(IEventType event) {
        if (event instanceof FirstLoginEvent) {

        } else if (event instanceof AccountUpdateEvent) {
            MyLogger.getLogger(TAG).d("MainTabActivity receive AccountUpdateEvent");
            initAccountView(slidingMenu);

        } else if (event instanceof MainSuicideEvent) {
            MyLogger.getLogger(TAG).e("MainTabActivity received MainSuicideEvent,so finish MainTab");
            finish();
        } else if (event instanceof TaskDbEvent || event instanceof TaskDataEvent
                || event instanceof DynamicDbEvent || event instanceof DynamicDataEvent) {

        } else if (event instanceof ConvChangeEvent) {
            // 会话有所增删改时，更新未读信息数量
            MyLogger.getLogger(TAG).d("MainTabReceived ConvChangeEvent ,so do onUpdate");
            updateDatas();
        } else if (event instanceof DiscoverChangeEvent) {
            // 新的应用推送或者更新
            DiscoverChangeEvent changeEvent = (DiscoverChangeEvent) event;
            if (changeEvent.isShowRedPoint()) {
                tv_tab_discover_notify.setVisibility(View.VISIBLE);
            } else {
                tv_tab_discover_notify.setVisibility(View.GONE);
            }

        } else if (event instanceof ChangeCropEvent) {
            // 切换组织后回到第一个tab并重新加载数据
            setTabSelection(0);
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle();
            }
            isResetTab = true; // 设置重置标记true
            updateDatas();

            if (rb_day != null) {
                rb_day.setChecked(true);
            }

            // 初始化第一次登录弹出数据 切换企业登录
            initFirstLoginPopWindowData();
            // 根据第一次登录弹出数据 弹出弹框
            showFirstLoginPopwindow();
        } else if (event instanceof UpdateCropInfoEvent || event instanceof AuthoGrantEvent) {
            updateCropName();

            if (event instanceof AuthoGrantEvent) {
                boolean requestSuccessful = ((AuthoGrantEvent) event).isRequestSuccess();
                if (requestSuccessful) {
                    // 初始化第一次登录弹出数据 切换转让管理员
                    initFirstLoginPopWindowData();
                    // 根据第一次登录弹出数据 弹出弹框
                    showFirstLoginPopwindow();
                }
            }
        } else if (event instanceof FullScreenEvent) {
            MyLogger.getLogger(TAG).d("MainTabActivity fullScreenEvent");
            FullScreenEvent conflictEvent = (FullScreenEvent) event;
            FullScreenActivity.startConflictActivity(this, conflictEvent.getType(), conflictEvent.getDesc());
        } else if (event instanceof KickedOutEvent) {
            // 被踢出和团队解散的处理
            if (((KickedOutEvent) event).getType() == 0) {
                KickOutActivity.startKickedOutActivity(this);
            } else if (((KickedOutEvent) event).getType() == 1) {
                KickOutActivity.startTeamDissolveActivity(this);
            }

        } else if (event instanceof TeleconfTimeInsufficientEvent) {
            // 电话会议时长不足
            TeleConfLeftTimeNotifyActivity.showTeleConfLeftTimeNotifyActivity(this);
        } else if (event instanceof ContactFirstLoadEvent) {
            // 通讯录的数据加载完成后更新账号信息
            if (((ContactFirstLoadEvent) event).getType() == 1) {
                HttpEqClient.get("/neas2/v1/user", null, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        initAccountView(slidingMenu);
                    }
                });
            }

        } else if (event instanceof DiscoverUnreadCountEvent) {
            // 累加未读数目
            int count = ((DiscoverUnreadCountEvent) event).getUnreadCount();
            mUnreadCount = (mUnreadCount + count);
            refreshDiscoverNotify();

        } else if (event instanceof DiscoverUnreadInfoEvent) {
            String info = ((DiscoverUnreadInfoEvent) event).getUnreadInfo();
            if (!TextUtils.isEmpty(info)) {
                if (discoverTabFragment != null) {
                    discoverTabFragment.updateUnreadCount(info);
                }

                checkInfo(info);
            }
        } else if (event instanceof OrganizationRefreshEvent) {
            initOrgNodes();
        } else if (event instanceof ContactDaoEvent) {
            initAccountView(slidingMenu);
        } else if (event instanceof RedChangeEvent) {
            RedChangeEvent redChangeEvent = (RedChangeEvent) event;
            if (redChangeEvent.getCode() == 100) {
                iv_version_notify_sliding.setVisibility(redChangeEvent.getShowOrNot() ? View.VISIBLE : View.GONE);
                icon.setShowRedPoint(redChangeEvent.getShowOrNot());
            }
        } else if (event instanceof ClearDisplugEvenet) {
            long appId = ((ClearDisplugEvenet) event).getAppId();
            NoticeManager.getInstance().clearDisplug(appId);

            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(appId + "");
            if (conversation != null) {
                conversation.setUnread_count(0);
                ConversationDaoHelper.getInstance().updateData(conversation);
            }
        } else if (event instanceof DisplugEvent) {
            if (((DisplugEvent) event).getAppId() != 86L
                    && ((DisplugEvent) event).getAppId() != 72L
                    && ((DisplugEvent) event).getAppId() != 5L
                    && ((DisplugEvent) event).getAppId() != 66L
                    && ((DisplugEvent) event).getAppId() != 75L) {
                mUnreadCount = mUnreadCount + 1;
                tv_tab_discover_notify.setVisibility(View.VISIBLE);
                refreshDiscoverNotify();
            }
        }
    }

    private void checkInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            int unreadCount = 0;
            JSONArray apps = JSON.parseArray(info);
            int length = apps.size();
            for (int i = 0; i < length; i++) {
                JSONObject object = apps.getJSONObject(i);
                if (object.containsKey("app_id") && object.containsKey("unreads")) {
                    String appId = object.getString("app_id");
                    if (!appId.equals(86)) {
                        int unreads = object.getInteger("unreads");
                        if (!appId.equals(5)) {
                            int sum = unreads + unreads;
                        }
                    }
                }
            }
            mUnreadCount = mUnreadCount + unreadCount;
            refreshDiscoverNotify();
        }
    }

    @WorkThread
    private void initOrgNodes() {

        OrgNode node = SearchMgr.buildOrgTree();
        Account account = AccountManager.getInstance().getAccount();
        if (account != null) {
            account.setOrgTreeCache(node);
        }

    }

    private void updateCropName() {
        if (AccountManager.getInstance().getAccount() != null) {
            ((TextView) slidingMenu.getMenu().findViewById(R.id.tv_menu_left_accounts)).setText(
                    AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        }
    }

    private void refreshDiscoverNotify() {

        if (mUnreadCount > 0) {
            tv_tab_discover_notify.setVisibility(View.VISIBLE);
        } else {
            tv_tab_discover_notify.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flow_conv_tab_layout:
                // 选中的tab
                if (rb_day.isChecked()) {
                    setTabSelection(FLOW_DAY_CONVERSATION_TAB_ID);
                } else {
                    setTabSelection(FLOW_MONTH_CONVERSATION_TAB_ID);
                }
                break;
            case R.id.contact_tab_layout:
                // 选中的tab
                setTabSelection(CONTACT_TAB_ID);
                break;
            case R.id.dail_tab_layout:
                // 选中的tab
                setTabSelection(DAIL_TAB_ID);
                break;
            case R.id.discover_tab_layout:
                // 选中的tab
                MobclickAgent.onEvent(this, "DiscoverTab");
                setTabSelection(DISCOVER_TAB_ID);
                break;
            case R.id.conv_tab_layout:
                // 选中的tab
                setTabSelection(CONVERSATION_TAB_ID);
                break;
            case R.id.task_tab_layout:
                // 选中的tab
                setTabSelection(TASK_TAB_ID);
                break;
            case R.id.grant_info_rl:
                // 管理员授权提示：管理员查看说明，其他人查看管理员详情
                if (AccountManager.getInstance().getAccount() != null) {
                    boolean isAdmin = false;
                    Account account = AccountManager.getInstance().getAccount();
                    if (account != null && DbManager.getInstance() != null
                            && ContactDaoHelper.getInstance().isAdmin(Long.parseLong(account.getUserId()))) {
                        isAdmin = true;
                    }
                    if (isAdmin) {
                        AuthoExplainActivity.showActivity(this);
                        break;
                    }
                    String admin_content = AccountManager.getInstance().getAccount().getLoginCorporation().getAdmins();
                    if (TextUtils.isEmpty(admin_content)) {
                        List<Contact> adminContacts = ContactDaoHelper.getInstance().getAdmins();
                        List<Long> admins = new ArrayList<>();
                        if (adminContacts != null) {
                            for (Contact contact : adminContacts) {
                                admins.add(contact.getUid());
                            }
                        }
                        admin_content = admins.toString();
                    }
                    JSONArray jsonArray = JSONArray.parseArray(admin_content);
                    ContactDetailActivity.showDetailActivity(this, Long.valueOf(Long.parseLong(jsonArray.getString(0))));
                    findViewById(R.id.grant_info_rl).setVisibility(View.GONE);
                    RCSApp.getInstance().getPreferences().edit().putBoolean("grant_info_rl", true).commit();
                }
                break;
            case R.id.rl_menu_account:
                // 进入个人账号页面,从左滑菜单进入
                // 友盟统计
                MobclickAgent.onEvent(this, "PersonalAccount");
                AccountActivity.startAccountActivityFromMenu(this);
                break;
            case R.id.rl_menu_left_share: // 分享
                // 友盟统计
                MobclickAgent.onEvent(this, "Share");
                ShareRcsActivity.showActivity(this);
                break;
            case R.id.rl_menu_left_switch: // 切换团队
                // 友盟统计
                MobclickAgent.onEvent(this, "SwitchTeam");
                ChangeRcsActivity.showActivity(this);
                break;
            case R.id.rl_menu_left_accounts: // 团队管理
                // 友盟统计
                MobclickAgent.onEvent(this, "ClickTeam");
                if (!AccountManager.getInstance().isTeamCantEdit()) {
                    TeamManageActivity.showTeamManagerActivity(this);
                }
                break;
            case R.id.rl_menu_left_about: // 关于我们
                // 友盟统计
                MobclickAgent.onEvent(this, "About");
                AboutRcsActivity.showActivity(this);
                break;
            case R.id.rl_menu_left_set: // 设置
                // 友盟统计
                MobclickAgent.onEvent(this, "Setting");
                SetActivity.startSetActivity(this);
                break;
            case R.id.rl_menu_left_feedback:
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 作用：处理新的通知intent
     *
     * @param intent
     */

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLogger.getLogger(TAG).d("MainTabActivity onNewIntent");
        setIntent(intent);
        int requestCode = getIntent().getIntExtra("notification_type", -1);
        switch (requestCode) {
            // 打开会话列表
            case 2:
            case 3:
            case 5:
            case 11:
            case 14:
                ConversationActivity.showActivity(this);
                break;
            case 12:
                PayrollActivity.showActivity(this);
                break;
            case 0:// 任务详情、电话会议、会议通知：与启动时一样打开
            case 6:
            case 10:
                processExtraData();
                break;
            // 保证从后台唤起的页面能够回到首页tab
            default:
                // 取消通讯录的指引页面
                if (contactsFragment != null) {
                    contactsFragment.dismissYinDao();
                }
                setTabSelection(FLOW_DAY_CONVERSATION_TAB_ID);
                break;
        }

    }

    /**
     * 作用：根据通知类型打开对应页面
     */
    private void processExtraData() {
        int requestCode = getIntent().getIntExtra("notification_type", -1);
        MyLogger.getLogger(TAG).d("MainTab processExtraData: requestCode is:" + requestCode);
        switch (requestCode) {
            case 0:// 任务详情
                long taskId = getIntent().getLongExtra("task_id", 0);
                TaskDetailActivity.showActivity(this, taskId, false);
                break;
            case 1:
                setTabSelection(CONVERSATION_TAB_ID);
                break;
            case 2:// 打开对应会话
                String groupId = getIntent().getStringExtra("conv_id");
                Conversation conversation = ConversationDaoHelper.getInstance().getDataByAddress(groupId);
                if (conversation != null) {
                    MessageActivity2.startMessageActivityFromConversation(this, conversation.getId());
                }
                break;
            case 3:// 打开对应会话
                String convId = getIntent().getStringExtra("conv_id");
                Conversation conv = ConversationDaoHelper.getInstance().getDataByAddress(convId);
                if (conv != null) {
                    MessageActivity2.startMessageActivityFromConversation(this, conv.getId());
                }
                break;
            case 9:// 考勤
                AttendanceActivity.showActivity(this);
                break;
            case 6:// 电话会议
                TeleConferenceSdActivity.showActivity(this);
                break;
            case 8:
                String title = getIntent().getStringExtra("web_title");
                String url = getIntent().getStringExtra("web_url");
                long appId = getIntent().getLongExtra("web_app_id", -1000L);
                RcsPlugActivity.showActivity(this, title, url, appId);
                EventBus.getDefault().post(new ClearDisplugEvenet(appId));

                break;
            case 10:
                LCRouters.open(this, "confassistant_conversationActivity");
                break;
            case 11:
                Conversation movementConv = ConversationDaoHelper.getInstance().getConversationByType(8);
                if (movementConv != null && movementConv.getUnread_count() != 0) {
                    movementConv.setUnread_count(0);
                    ConversationDaoHelper.getInstance().updateData(movementConv);
                }
                EventBus.getDefault().post(new ClearDisplugEvenet(75L));
                LCRouters.open(this, "movement_mm_comment_activity");
                break;
            case 13:
                setTabSelection(FLOW_DAY_CONVERSATION_TAB_ID);
                break;
            case 5:
                String convidGroup = getIntent().getStringExtra("conv_id");
                Conversation groupConversation = ConversationDaoHelper.getInstance().getDataByAddress(convidGroup);
                if (groupConversation != null) {
                    MessageActivity2.startMessageActivityFromGroupTeam(this, groupConversation.getId());
                }
                break;
            case 4:
                AdminApproveActivity.startAdminApproveActivity(this);
                break;
            default:
                break;
        }

    }

    /**
     * 邮件初始化
     */
    private void initMailData() {
        MailAccount account = Preferences.getIntance(this).getDefaultAccount();
        if (account != null) {
            inboxId = FoldersDaoHelper.getInstance().getFolderId(account.getInboxFolderName());
            MailPollService.startService(this);
        }
    }

    private int inboxId = -1;

    //初始化邮件未读
    public void initMailUnreadCount() {
        // 此处要更新mail
        if (inboxId > 0) {
            long num = MailMessageDaoHelper.getInstance().getUnreadCount(0, inboxId);
            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(3);
            if (conversation != null) {
                if (conversation.getUnread_count() == null || conversation.getUnread_count() != num) {
                    conversation.setUnread_count((int) num);
                    ConversationDaoHelper.getInstance().updateData(conversation);
                }
            }
        } else {
            initMailData();
        }
    }

    /**
     * 作用：Tab选择的
     *
     * @param index
     */
    public synchronized void setTabSelection(int index) {
        MyLogger.getLogger(TAG).d("setTabSelection index:" + index + ",currentIndex:" + currentIndex);
        // 消息tab被再次选中时通过这个方式滚动至合适的位置
        if (index == currentIndex) {
            if (index == CONVERSATION_TAB_ID && conversationFragment.isAdded() && conversationFragment.isVisible()) {
                listenerEx.onClick(null);
            }
            return;
        }

        // 设置当前索引
        currentIndex = index;

        if (index == FLOW_DAY_CONVERSATION_TAB_ID || index == FLOW_MONTH_CONVERSATION_TAB_ID) {
            mToolbar.findViewById(R.id.rg_buttons).setVisibility(View.VISIBLE);
        } else {
            mToolbar.findViewById(R.id.rg_buttons).setVisibility(View.GONE);
        }

        clearSelection();  // 将所有的Image和text均置成未选中状态
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction); // 首先隐藏除了选中页的所有Fragment,具体显示逻辑到对应case

        switch (index) {
            case FLOW_DAY_CONVERSATION_TAB_ID:
                iv_tab_flow_conv.setImageResource(mTabSelected[FLOW_DAY_CONVERSATION_TAB_ID]);
                tv_tab_flow_conv.setTextColor(getResources().getColor(R.color.cor7));
                if (flowDayConversationFragment == null) {
                    flowDayConversationFragment = new FlowDayConversationFragment();
                    flowDayConversationFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, flowDayConversationFragment);
                } else {
                    flowDayConversationFragment.initDatas();
                    transaction.show(flowDayConversationFragment);
                }
                break;

            case FLOW_MONTH_CONVERSATION_TAB_ID:
                iv_tab_flow_conv.setImageResource(mTabSelected[FLOW_MONTH_CONVERSATION_TAB_ID]);
                tv_tab_flow_conv.setTextColor(getResources().getColor(R.color.cor7));
                if (flowMonthConversationFragment == null) {
                    flowMonthConversationFragment = new FlowNCalendarConversationFragment();
                    flowMonthConversationFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, flowMonthConversationFragment);
                } else {
                    flowMonthConversationFragment.scrollToSelectedDay();
                    transaction.show(flowMonthConversationFragment);
                }
                break;

            case CONTACT_TAB_ID:
                iv_tab_contact.setImageResource(mTabSelected[CONTACT_TAB_ID]);
                tv_tab_contact.setTextColor(getResources().getColor(R.color.cor7));
                if (contactsFragment == null) {
                    MyLogger.getLogger(TAG).d("contactsFragment is null");
                    contactsFragment = new ContactIndexFragment();
                    contactsFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, contactsFragment);
                } else {
                    MyLogger.getLogger(TAG).d("contactsFragment show");
                    transaction.show(contactsFragment);
                }

                break;
            case DAIL_TAB_ID:
                iv_tab_dial.setImageResource(mTabSelected[DAIL_TAB_ID]);
                tv_tab_dial.setTextColor(getResources().getColor(R.color.cor7));
                if (dailTabFragment == null) {
                    dailTabFragment = new RcsCallRecordsFragment();
                    dailTabFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, dailTabFragment);
                } else {
                    transaction.show(dailTabFragment);
                }
                break;
            case DISCOVER_TAB_ID:
                iv_tab_discover.setImageResource(mTabSelected[DISCOVER_TAB_ID]);
                tv_tab_discover.setTextColor(getResources().getColor(R.color.cor7));
                MobclickAgent.onEvent(this, "service page");
                if (discoverTabFragment == null) {
                    discoverTabFragment = new DisPlugCategoryFragment();
                    discoverTabFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, discoverTabFragment);
                } else {
                    transaction.show(discoverTabFragment);
                    discoverTabFragment.getDisPlugsFromServer();
                }
                break;
            case CONVERSATION_TAB_ID:
                iv_tab_conv.setImageResource(mTabSelected[CONVERSATION_TAB_ID]);
                tv_tab_conv.setTextColor(getResources().getColor(R.color.cor7));
                if (conversationFragment == null) {
                    conversationFragment = new ConversationFragment();
                    conversationFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, conversationFragment);
                } else {
                    transaction.show(conversationFragment);
                }
                break;
            case TASK_TAB_ID:
                iv_tab_task.setImageResource(mTabSelected[TASK_TAB_ID]);
                tv_tab_task.setTextColor(getResources().getColor(R.color.cor7));
                if (taskTabFragment == null) {
                    taskTabFragment = new TaskTabFragment();
                    taskTabFragment.setHiddenListener(changeListener);
                    transaction.add(R.id.fl_main_content, taskTabFragment);
                } else {
                    transaction.show(taskTabFragment);
                }

                break;
        }
        MyLogger.getLogger(TAG).d("commitAllowingStateLoss");
        transaction.commitAllowingStateLoss();
    }

    private void clearSelection() {
        iv_tab_flow_conv.setImageResource(mTabUnselected[FLOW_DAY_CONVERSATION_TAB_ID]);
        tv_tab_flow_conv.setTextColor(getResources().getColor(R.color.cor4));
        iv_tab_contact.setImageResource(mTabUnselected[CONTACT_TAB_ID]);
        tv_tab_contact.setTextColor(getResources().getColor(R.color.cor4));
        iv_tab_dial.setImageResource(mTabUnselected[DAIL_TAB_ID]);
        tv_tab_dial.setTextColor(getResources().getColor(R.color.cor4));
        iv_tab_discover.setImageResource(mTabUnselected[DISCOVER_TAB_ID]);
        tv_tab_discover.setTextColor(getResources().getColor(R.color.cor4));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        MyLogger.getLogger(TAG).d("hide all Fragments");
        if (flowDayConversationFragment != null) {
            transaction.hide(flowDayConversationFragment);
        }

        if (flowMonthConversationFragment != null) {
            transaction.hide(flowMonthConversationFragment);
        }

        if (conversationFragment != null) {
            transaction.hide(conversationFragment);
        }
        if (contactsFragment != null) {
            transaction.hide(contactsFragment);
        }

        if (taskTabFragment != null) {
            transaction.hide(taskTabFragment);
        }
        if (dailTabFragment != null) {
            transaction.hide(dailTabFragment);
        }
        if (discoverTabFragment != null) {
            transaction.hide(discoverTabFragment);
        }
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    private void checkUpForUpdate() {
        if (AccountManager.getInstance().getAccount() == null || AccountManager.getInstance().getAccount().getLoginCorporation() == null) {
            return;
        }
        if (!LCNetworkUtil.isNetworkConnected(this)) {
            return;
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            MyLogger.getLogger(TAG).e("isConnectAvailable false");
            return;
        }
        if (LCGrpcManager.getInstance().getChannel() == null || LCGrpcManager.getInstance().getChannel().isShutdown()) {
            MyLogger.getLogger(TAG).e("checkUpForUpdate getChannel null or channel is shutDown");
            return;
        }
        LoginManager.checkforUpdate(MainTabActivity.this, new StreamInterruptObserver<Connector.UnaryResponse>() {
            @Override
            public void onNext(Connector.UnaryResponse unaryResponse) {
                MyLogger.getLogger(TAG).d("checkUpForUpdate onNext");
                if (unaryResponse.getRet() != ErrorCode.EErrorCode.OK) {
                    MyLogger.getLogger(TAG).e("checkUpForUpdate error：" + unaryResponse.getRet());
                } else {
                    try {
                        ByteString byteString = unaryResponse.getData();
                        final Eec.GetVersionResponse response = Eec.GetVersionResponse.parseFrom(byteString);
                        if (response.getRet() != ErrorCode.EErrorCode.OK) {
                            MyLogger.getLogger(TAG).d("checkUpForUpdate error code=" + response.getRetValue());
                        } else {

                            ThreadUtil.runInUIThread(new Runnable() {
                                @Override
                                public void run() {

                                    Eec.VersionInfo versionInfo = response.getVersionInfo();
                                    String version = versionInfo.getVersion();
                                    MyLogger.getLogger(TAG).d("checkUpForUpdate build:" + versionInfo.getBuild());
                                    int is_force = versionInfo.getIsForce();
                                    String description = versionInfo.getDescription();
                                    String file_url = versionInfo.getFileUrl();
                                    long size = versionInfo.getSize();

                                    final String fileName = "/yunqixin" + version + ".apk";
                                    String[] data = {"无更新日志"};
                                    if (!TextUtils.isEmpty(description)) {
                                        if (description.contains(";")) {
                                            data = description.split(";");
                                        } else if (description.contains("；")) {
                                            data = description.split("；");
                                        } else {
                                            data[0] = description;
                                        }
                                    }

                                    showUpdateDialog(is_force == 1 ? true : false, version, size, data, file_url, fileName);
                                }
                            });
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void showUpdateDialog(boolean forceUpdate, final String version, final long size, final String[] data, final String file_url, final String fileName) {
        if (newUpdateDialog != null && newUpdateDialog.isShowing()) {
            Dialog dialog = newUpdateDialog.getDialog();
            if (dialog != null && dialog instanceof DownloadProgressDialog) {
                ViewParent view = ((DownloadProgressDialog) dialog).getProgress().getParent();
                if (view instanceof ViewGroup && ((ViewGroup) view).getVisibility() == View.VISIBLE) {
                    return;
                }
            }
            newUpdateDialog.dismiss();
        }
        newUpdateDialog = DialogFactory.getNewUpdateConfirmDialog(MainTabActivity.this,
                String.format(getResources().getString(R.string.upgrade_version_tip), version),
                String.format(getResources().getString(R.string.upgrade_size), (size * 1.0f / 1000) + " MB"),
                data,
                forceUpdate ? null : getResources().getString(R.string.cancel),
                getResources().getString(R.string.upgrade), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoadFile(newUpdateDialog, file_url, FileUtil.MTC_DOWN_PATH + fileName);
                    }
                });

        if (newUpdateDialog != null && !newUpdateDialog.isShowing())
            newUpdateDialog.show();
    }

    public void downLoadFile(final SimpleDialogFragment newUpdateDialog2, final String url, final String filePath) {
        if (httpUtils == null) {
            httpUtils = HttpUtils.getInstance();
        }

        final Dialog progressDialog = newUpdateDialog2.getDialog();
        httpUtils.download(HttpEqClient.getAbsoluteUrl(url), filePath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                MyLogger.getLogger(TAG).d(url + " down Success, localFile=" + responseInfo.result.getAbsolutePath());
                if (progressDialog != null && progressDialog instanceof DownloadProgressDialog) {
                    ((DownloadProgressDialog) progressDialog).complementUpdate(new File(filePath));
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                float progressValue = (float) (current * 1.0 / total);
                if (progressDialog != null && progressDialog instanceof DownloadProgressDialog) {
                    ((DownloadProgressDialog) progressDialog).updateProgress((int) (progressValue * 100));
                }
            }


            @Override
            public void onFailure(HttpException e, String s) {
                MyLogger.getLogger(TAG).d(url + " down Failure, exception=" + e.getMessage());
                if (newUpdateDialog2 != null && newUpdateDialog2.isShowing()) {
                    newUpdateDialog2.dismiss();
                }
            }
        });
    }


    private void updateDatas() {
        MyLogger.getLogger(TAG).e("MainTabActivity updateDatas");
        updateUnReaded();
        updateCropName();
    }

    @Override
    public void onUpdate() {
        MyLogger.getLogger(TAG).e("MainTabActivity onUpdate");
        updateDatas();
    }

    private void updateUnReaded() {
        int unread_count = ConversationDaoHelper.getInstance().getConversationUnreadNum();
        iv_conv_item_notify_dot.setVisibility(unread_count > 0 ? View.VISIBLE : View.GONE);
    }

    public int[] getIndex() {
        return contactsFragment.getIndex();
    }

    public RecyclerView getRecyclerView() {
        return contactsFragment.getRecyclerView();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.day:
                    setTabSelection(0);
                    break;
                case R.id.month:
                    setTabSelection(1);
                    break;
            }
        }
    }
}
