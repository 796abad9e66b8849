/*
 * Shows a floating panel over the call screen with the directory details of the number in a call,
 * and removes it when the call ends. Each start intent carries a number and a call state, and
 * onStart uses the state to decide whether to show the panel, keep it, or dismiss it. To show it,
 * showOrUpdateCaller finds matching contacts either by full number or VTeam code, or by short
 * number, then fills the reused views. The views and window layout are built once in onCreate, and
 * mViewCounts records whether the panel is attached so it is never added twice. Dragging the panel
 * moves it and stores its corner in preferences, and initWindow reads that corner back the next
 * time the service is created.
 */
package com.evrerel.ercs.yqx.contact.callpop;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.conference.constant.ConferenceStatus;
import com.evrerel.ercs.biz.conference.event.TeleconfStatusChangeEvent;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 来电时候显示与该号码的联系人信息 CallerDisplayService ,以服务的形式强制显示在通话界面的上面
 *
 * @see <uses-permission
 * android:name="android.permission.SYSTEM_ALERT_WINDOW" />
 */
public class CallerDisplayService extends Service implements OnTouchListener {
    public static final String TAG = "CallerDisplayService";
    // views
    private View mCallerDisplayView = null;
    private ImageView mAvatarImageView = null;
    private TextView mNameTextView = null;
    private TextView mPostTextView = null;
    private TextView mDepartmentTextView = null;
    private TextView mTeleTextView = null;
    private TextView mCompanyTextView = null;
    // view help prop
    private WindowManager mWindowManager = null;
    private LayoutParams mLayoutParams = null;
    // the number of call notification windows, if have one window, can not add
    // view again
    private int mViewCounts = 0;
    // prop of interface data :
    public static final String EXTAR_CALLER_PHONENUMBER = "phonenum";
    public static final String EXTAR_CALLER_PHONESTATE = "phonestate";
    // help prop for touch callerDisplayView menu
    private float mTouchStartX, mTouchStartY, x, y;
    // Preferences for save last position of CallerDisplayView
    public static final String CALL_SHOW_POSITION_X = "call_show_position_x";
    /**
     * Both keys are read in initWindow as the panel's starting offset, and written after each drag
     * step while the panel is attached.
     */
    public static final String CALL_SHOW_POSITION_Y = "call_show_position_y";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by startService intents from the
        // receiver.
        return null;
    }

    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Any exception during lookup or display is swallowed, so a failed lookup leaves the panel
        // as it was.
        if (null != intent) {
            try {
                String phonenum = intent.getStringExtra(EXTAR_CALLER_PHONENUMBER);
                // A missing state extra defaults to 0, which equals CALL_STATE_IDLE, so such an
                // intent dismisses the panel and stops the service.
                int state = intent.getIntExtra(EXTAR_CALLER_PHONESTATE, 0);
                MyLogger.getLogger(TAG).d("onStart call state: " + state);
                // Idle is handled before the number check so that a hang-up with an empty number
                // still removes the panel.
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    dismissCallerDisplayView();
                    stopSelf();
                }
                if (null != phonenum && !phonenum.equals("")) {
                    switch (state) {
                        // CALL_STATE_NEW_OUTGOING is the -1 that CallerStatusReceiver sends for
                        // dialing, so outgoing and ringing calls share the same path.
                        case CallerStatusReceiver.CALL_STATE_NEW_OUTGOING:// 拨号
                        case TelephonyManager.CALL_STATE_RINGING:// 响铃
                            showOrUpdateCaller(phonenum);
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:// 挂断
                            dismissCallerDisplayView();
                            stopSelf();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:// 通话
                            // For an ordinary answered call the panel stays up; only a conference
                            // number updates the conference status, posts the event and removes
                            // the panel.
                            if (TeleConferenceManager.getInstance().isGroupCallTele(phonenum)) {
                                TeleConferenceManager.getInstance().setStatus(ConferenceStatus.OFF_HOOK);
                                EventBus.getDefault().post(new TeleconfStatusChangeEvent());
                                // 去掉通话时候的电话弹屏功能
                                dismissCallerDisplayView();
                                stopSelf();
                            }
                            break;
                        default:
                            dismissCallerDisplayView();
                            stopSelf();
                            break;
                    }
                } else {
                    MyLogger.getLogger(TAG).e("intent phonenum is empty");
                }
            } catch (Exception ex) {
                // errors are ignored
            }
        }

    }

    /**
     * init view and windowManager
     */
    private void init() {
        initWindow();
        initCallerDisplayView();
    }

    private void initCallerDisplayView() {
        mCallerDisplayView = View.inflate(this, R.layout.contact_callpop, null);
        findCallerDisplayViews();
    }

    private void findCallerDisplayViews() {
        mAvatarImageView = (ImageView) mCallerDisplayView.findViewById(R.id.iv_avatar);
        mNameTextView = (TextView) mCallerDisplayView.findViewById(R.id.tv_name);
        mDepartmentTextView = (TextView) mCallerDisplayView.findViewById(R.id.tv_department);
        mPostTextView = (TextView) mCallerDisplayView.findViewById(R.id.tv_position);
        mCompanyTextView = (TextView) mCallerDisplayView.findViewById(R.id.tv_company);
        mTeleTextView = (TextView) mCallerDisplayView.findViewById(R.id.tv_tele);
        // The close button only removes the panel; the service keeps running until an idle or
        // unknown state stops it.
        mCallerDisplayView.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCallerDisplayView();
            }
        });

        // The whole panel is the drag handle, which is why the service implements OnTouchListener.
        mCallerDisplayView.setOnTouchListener(this);
    }

    private void initWindow() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new LayoutParams();
        // The error-window type lets the panel float above other apps, including the in-call
        // screen.
        mLayoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // Not-touch-modal passes touches outside the panel to the call screen; the lock-screen
        // flags make it show and wake the display for a call on a locked device.
        mLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_KEEP_SCREEN_ON
                | LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_TURN_SCREEN_ON
                | LayoutParams.FLAG_DISMISS_KEYGUARD;
        // Left-top gravity makes x and y plain offsets from the screen's top-left corner, so
        // stored preference values can be applied directly; both default to 0.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.x = RCSApp.getInstance().getPreferences().getInt(CALL_SHOW_POSITION_X, 0);
        mLayoutParams.y = RCSApp.getInstance().getPreferences().getInt(CALL_SHOW_POSITION_Y, 0);
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: a press at (40, 30) inside the panel and a move to raw (300, 525) gives y =
        // 500, so the panel's corner goes to (260, 470).
        x = event.getRawX();
        y = event.getRawY() - 25; // 25是系统状态栏的高度 状态栏的高度
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                updateViewPosition();
                mTouchStartX = 0;
                mTouchStartY = 0;
                break;
            default:
                break;
        }
        // Returning true consumes the gesture so that the later move and up events are delivered
        // here.
        return true;
    }

    private void updateViewPosition() {
        mLayoutParams.x = (int) (x - mTouchStartX);
        mLayoutParams.y = (int) (y - mTouchStartY);
        // The position is applied and saved only while the panel is attached; commit writes
        // synchronously on every move step.
        if (mViewCounts > 0) {
            mWindowManager.updateViewLayout(mCallerDisplayView, mLayoutParams); // 刷新显示
            RCSApp.getInstance().getPreferences().edit().putInt(CALL_SHOW_POSITION_X, mLayoutParams.x).putInt
                    (CALL_SHOW_POSITION_Y, mLayoutParams.y).commit();
        }
    }

    private void dismissCallerDisplayView() {
        // The counter guard keeps removeView from being called on a panel that was never added or
        // is already gone.
        if (mViewCounts != 0) {
            mWindowManager.removeView(mCallerDisplayView);
            mViewCounts--;
        }
    }

    /**
     * 显示或更新详细对话信息
     *
     * @param phonenum 电话号码
     */
    private void showOrUpdateCaller(String phonenum) {
        MyLogger.getLogger(TAG).d("showOrUpdateCaller");
        // Without a logged-in account or a ready database the method returns quietly, leaving any
        // earlier panel unchanged.
        if (AccountManager.getInstance().getAccount() == null) {
            MyLogger.getLogger(TAG).e("getAccount() is null");
            return;
        }

        // 保证数据库初始化完成，且可用，才进行后续操作
        if (TextUtils.isEmpty(DbManager.getDbName()) || DbManager.getStaticInstance() == null) {
            MyLogger.getLogger(TAG).e("DbManager has not init, return");
            return;
        }

        List<Contact> result = new ArrayList<Contact>();
        // In full-number mode a contact matches on its phone or on any of its VTeam codes; the
        // method returns early if the number has no candidates at all.
        if (!Initor.isUseShortPhone()) {
            // 使用长号
            MyLogger.getLogger(TAG).d("isUseShortPhone ：false");
            List<Contact> contacts = ContactDaoHelper.getInstance().getContactsByNumber(phonenum, false);
            if (null == contacts || contacts.isEmpty()) {
                MyLogger.getLogger(TAG).e("find contacts is null");
                return;
            }
            MyLogger.getLogger(TAG).d("find contacts size:" + contacts.size());
            for (Contact contact : contacts) {
                // A contact with a null phone does not match here and goes on to the VTeam check.
                if (phonenum.equals(contact.getPhone())) {// 如果和手机号相等那结果就有他了
                    result.add(contact);
                } else { // 不等，再次判断vt号是否相等
                    List<VTeamBean> vteams = VTool.getVTeamBeanList(contact);
                    if (null == vteams || vteams.isEmpty()) {
                        continue;
                    }
                    for (VTeamBean vt : vteams) {
                        if (vt.getVcode().equals(phonenum)) {
                            result.add(contact);
                        }
                    }
                }
            }

        } else {  // 使用短号
            MyLogger.getLogger(TAG).d("isUseShortPhone ：true");
            // In short-number mode whatever the helper returns is used as the match list without
            // further filtering.
            List<Contact> contact = ContactDaoHelper.getInstance().getCallerDisplayByNum(phonenum);
            if (contact != null) {
                result.addAll(contact);
            }
        }
        showContactDetail(result, phonenum);
    }

    /**
     * 有可能根据这个号码获得多个结果，就把多个人名显示出来
     */
    private void showContactDetail(List<Contact> contactList, String phonenum) {
        // Several matches are shown as one line of names, because the number cannot be tied to a
        // single contact.
        if (contactList.isEmpty()) {
            MyLogger.getLogger(TAG).e("find contacts result is Empty()");
            return;
        }
        if (contactList.size() == 1) {
            Contact c = contactList.get(0);
            showContactDetail(c, phonenum);
            return;
        }
        // With no single contact to show, a fixed drawable image is used as the avatar.
        HeadImgCreate.getAvatarBitmap(RCSApp.getInstance(), mAvatarImageView, "drawable://2131165752", null);
        StringBuilder sb = new StringBuilder();
        for (Contact c : contactList) {
            sb.append(c.getName()).append("或");
        }
        // Example: names A and B give "A或B或"; deleting the last char gives "A或B". The list is
        // non-empty here, so at least one separator exists.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(" 短号重复，无法判断");
        mNameTextView.setText(sb.toString());
        mNameTextView.setSelected(true); // 可以跑马灯显示
        mDepartmentTextView.setText("");
        // The company shown is always the logged-in account's corporation, not a field of the
        // matched contacts.
        mCompanyTextView.setText(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        mPostTextView.setText("");
        mTeleTextView.setText(phonenum);
        addView();
    }

    /**
     * 添加联系人信息面板
     */
    private void showContactDetail(Contact contacts, String phonenum) {
        if (null == contacts) {
            MyLogger.getLogger(TAG).e("showContactDetail， contacts is null");
            return;
        }
        HeadImgCreate.getAvatarBitmap(RCSApp.getInstance(), mAvatarImageView, contacts);
        mNameTextView.setText(contacts.getName());
        // getDepartmentInfo may return null when the contact has no organizations, and TextView
        // shows null as empty text.
        mDepartmentTextView.setText(getDepartmentInfo(contacts.getUid()));
        mCompanyTextView.setText(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name());
        mPostTextView.setText(contacts.getDuty());
        mTeleTextView.setText(phonenum);
        // If the panel is already attached, the views have been updated in place and addView does
        // nothing more.
        addView();
    }

    /**
     * 记录权限状态，延时后将信息面板添加到窗口
     */
    private void addView() {
        PackageManager pkgManager = this.getPackageManager();
        // The permission result is only logged; it does not affect whether the panel is added.
        int result = pkgManager.checkPermission("android.permission.ACCESS_CHECKIN_PROPERTIES", this.getPackageName());
        MyLogger.getLogger(TAG).d(" alert  ACCESS_CHECKIN_PROPERTIES permission = " + result);
        MyLogger.getLogger(TAG).d("try to addView, mViewCounts: " + mViewCounts);
        if (mViewCounts == 0) {
            try {
                // The sleep holds the calling thread for 1.5 s before the panel is added; if
                // addView fails, the count stays 0 and a later call retries.
                Thread.sleep(1500);
                mWindowManager.addView(mCallerDisplayView, mLayoutParams);
                mViewCounts++;
            } catch (RuntimeException e) {
                MyLogger.getLogger(TAG).e("addView error :", e);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取部门信息
     */
    private String getDepartmentInfo(Long uid) {
        // Each of the contact's organizations yields one entry, and the entries are joined with ",
        // ". No organizations gives null.
        List<Organization> orgsList = ContactOrgDaoHelper.getInstance().getDataByUid(uid);
        if (null == orgsList || orgsList.size() == 0) {
            return null;
        } else {
            AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
            StringBuilder sb = new StringBuilder();
            int size = orgsList.size();
            for (int i = 0; i < size; i++) {
                Organization org = orgsList.get(i);
                Stack<Organization> orgs = OrgDaoHelper.getInstance().getParentOrgs(org);
                if (orgs == null) {
                    // A null parent stack for any organization makes the whole result "",
                    // discarding entries already built.
                    return "";
                }
                // With two or fewer levels the organization's own name is used; otherwise
                // Stack.get counts from the bottom, so example [P, Q, R] gives "Q-P".
                if (orgs.size() <= 2) {
                    sb.append(org.getName());
                } else {
                    Organization org0 = orgs.get(1);
                    Organization org1 = orgs.get(0);
                    sb.append(org0.getName()).append("-").append(org1.getName());
                }
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            return sb.toString();
        }

    }

}
