/*
 * Shows one colleague's card and lets the user act on it: calling, SMS, mail, chat, free SMS,
 * sharing, marking as frequent and saving to the phone's address book. A caller starts it through
 * showDetailActivity with either a Contact object or a uid. An object is bound at once, while a
 * uid is read from ContactDaoHelper on a pool thread and handed back through handler, which then
 * runs bindData. The contact field is shared by every action, and while it is null each click and
 * the share menu open a dialog that closes the screen. Numbers are masked with asterisks when
 * ContactMgr.resultOfVisbility denies visibility, and the call, SMS and share paths read the
 * displayed text, so a masked number blocks them.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.FrequentContact;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.event.FrequentContactDaoEvent;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.BigAvatarActivity;
import com.evrerel.ercs.biz.contact.view.ContactsWithOrganizationListActivity;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.contact.ContactMgr;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.view.fragment.ContactDetailVwangTipFragment;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.ComposeMailActivity;
import com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.share.ShareCardPopupWindow;
import com.evrerel.ercs.yqx.main.share.ShareHandler;
import com.evrerel.ercs.yqx.main.utils.TextUtil;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.sms.activity.SMSMessageActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 联系人详情
 */
public class ContactDetailActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Extra key for the payload: a serialized Contact when the request type is REQUEST_TYPE_BEAN,
     * and a uid string when it is REQUEST_TYPE_ID.
     */
    public static final String CONTACT_INFO = "contactInfo";
    /**
     * initData compares the stored type against these values, so the literal 1 and 2 written by
     * showDetailActivity must stay equal to them.
     */
    public static final int REQUEST_TYPE_BEAN = 1;
    public static final int REQUEST_TYPE_ID = 2;
    /**
     * Its value matches the literal key written in showDetailActivity, which initData reads back
     * through this constant.
     */
    public static final String REQUEST_TYPE = "request_type";

    private static final String TAG = "ContactDetailActivity";
    private static final MyLogger logger = MyLogger.getLogger(TAG);

    private ImageView iconOrg;
    private TextView nameTv;
    private TextView phoneTv;
    private TextView mailTv;
    private TextView fixedPhoneTv;
    private ImageView phoneBtn;
    private ImageView smsBtn;
    private ImageView mailBtn;
    private ImageView fixPhoneIv;
    private ImageView avatar;
    private ImageView frequencyContactStar;
    private TextView positionTv;
    private TextView departmentTv;
    private TextView frequencyContactsText;

    private Button startMessageBtn;
    private Button freeSmsBtn;

    private LinearLayout addFrequencyLl;
    private LinearLayout addLocalLl;
    private LinearLayout orgTextLayout;

    /**
     * Holds the latest no-user dialog so that its own OK listener can dismiss it; each
     * showNoUserDialog call replaces it.
     */
    Dialog mDialog;
    /**
     * Assigned only in bindData when the V mark is shown, to read the one-time tip flag.
     */
    SharedPreferences mSharedPreferences;

    /**
     * Null until loaded. Every action checks it and falls back to showNoUserDialog when it is
     * missing.
     */
    private Contact contact;
    /**
     * Mirrors the star state last set by setFrequencyContactView and decides whether the next tap
     * adds or removes the frequent contact.
     */
    private boolean isFrequencyContact = false;
    /**
     * Created on the thread that builds the activity. This lets loadContact's pool thread post
     * message 0 here, so bindData touches views on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (contact != null) {
                        try {
                            // Any exception from binding is swallowed, and the views keep whatever
                            // they showed before.
                            bindData();
                        } catch (Exception e) {

                        }
                    }
                    break;
            }
        }
    };
    /**
     * Shared loading dialog. dismissWaitingDialog nulls it, so the next show builds a fresh one
     * with the new message.
     */
    private Dialog waitingDialog;
    /**
     * The uid kept as a string for reloads. It stays empty when no request type matched, and then
     * event-driven reloads do nothing.
     */
    private String contactUid = "";
    /**
     * Set after a successful frequent-contact change. The next bindData after the first one
     * consumes it and skips reloading the avatar.
     */
    private boolean isInitedFromSelf = false;
    /**
     * Built on the first share request and reused for later ones.
     */
    ShareCardPopupWindow mShareWindow;
    /**
     * Makes the first bindData always load the avatar, even if isInitedFromSelf is already true by
     * then.
     */
    private boolean isFirstInit = true;
    private ImageView ivVmark;
    private LinearLayout llShortPhone;
    /**
     * Built lazily by initShare on the first share request, so it keeps the card text of the
     * contact as it was at that moment.
     */
    ShareHandler shareHandler;

    /**
     * 打开联系人详情页面
     */
    public static void showDetailActivity(Context mContext, Contact contact) {
        // Passes the whole Contact, so the detail screen can bind it without a database read.
        Intent intent = new Intent(mContext, ContactDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("request_type", 1);
        bundle.putSerializable(CONTACT_INFO, contact);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void showDetailActivity(Context mContext, String uid) {
        // Passes only the uid. The screen reads the contact from the local database on a
        // background thread, so its views stay empty until that load posts back.
        Intent intent = new Intent(mContext, ContactDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("request_type", 2);
        bundle.putSerializable(CONTACT_INFO, uid);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initView looks up every view by id.
        setContentView(R.layout.activity_contact_detail);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the department row back to its left edge each time the screen returns to the
        // foreground.
        setScrollerPosition();
        if (contact == null) {
        }

    }

    private void init() {
        // Order matters: the views must exist before initData, because the bean path binds them
        // straight away.
        initToolBar();
        initView();
        initData();
    }

    private void initView() {
        llShortPhone = (LinearLayout) findViewById(R.id.llShortPhone);
        nameTv = (TextView) findViewById(R.id.contact_name);
        positionTv = (TextView) findViewById(R.id.contact_position);
        orgTextLayout = (LinearLayout) findViewById(R.id.org_list);
        phoneTv = (TextView) findViewById(R.id.contact_phone);
        mailTv = (TextView) findViewById(R.id.contact_mail);
        avatar = (ImageView) findViewById(R.id.contact_avatar);
        phoneBtn = (ImageView) findViewById(R.id.contact_phone_btn);
        mailBtn = (ImageView) findViewById(R.id.contact_mail_btn);
        smsBtn = (ImageView) findViewById(R.id.contact_sms_btn);
        ivVmark = (ImageView) findViewById(R.id.ivVmark);
        startMessageBtn = (Button) findViewById(R.id.start_message_btn);
        freeSmsBtn = (Button) findViewById(R.id.free_sms_btn);
        iconOrg = (ImageView) findViewById(R.id.iconOrg);

        fixedPhoneTv = (TextView) findViewById(R.id.contact_fixed_phone);
        fixPhoneIv = (ImageView) findViewById(R.id.contact_fixed_phone_btn);
        addFrequencyLl = (LinearLayout) findViewById(R.id.contact_add_frequency_ll);
        addLocalLl = (LinearLayout) findViewById(R.id.contact_add_to_local_ll);
        frequencyContactStar = (ImageView) findViewById(R.id.contact_ar_frequency_iv);
        frequencyContactsText = (TextView) findViewById(R.id.contact_ar_frequency_tv);
        // All these views share onClick. It refuses every action while contact is null and
        // otherwise switches on the view id.
        phoneBtn.setOnClickListener(this);
        smsBtn.setOnClickListener(this);
        mailBtn.setOnClickListener(this);
        startMessageBtn.setOnClickListener(this);
        freeSmsBtn.setOnClickListener(this);
        avatar.setOnClickListener(this);
        fixPhoneIv.setOnClickListener(this);
        addFrequencyLl.setOnClickListener(this);
        addLocalLl.setOnClickListener(this);
    }

    private void initShare() {
        // Builds the share text once: corporation, then departments, then the phone only when
        // visible, each on its own line, with noCardDetail when all three are empty. Example:
        // corporation North, departments Sales,Support and a visible phone 12345 give North,
        // newline, Sales,Support, newline, 12345.
        shareHandler = new ShareHandler(this);
        String temp = "";
        if (AccountManager.getInstance().getAccount() != null) {
            temp = AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
        }

        String title = "";
        String url;
        // The corporation's config JSON may carry a portal link. It is parsed with fastjson and
        // used when the key exists; otherwise the share_url resource becomes the link.
        if (!TextUtils.isEmpty(temp) && JSON.parseObject(temp) != null && JSON.parseObject(temp).containsKey("portal")) {
            url = JSON.parseObject(temp).getString("portal");
        } else {
            url = getResources().getString(R.string.share_url);
        }

        // Unlike the config read above, this reads the account without a null check, so a
        // logged-in account is a precondition here.
        String corporation = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name();
        corporation = TextUtil.subWXShare(corporation);
        String department = TextUtil.subWXShare(getShareDepartmentInfo(contact.getUid()));
        String testTel = TextUtil.subWXShare(contact.getPhone());
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(corporation)) {
            sb.append(corporation).append("\n");
        }
        if (!TextUtils.isEmpty(department)) {
            sb.append(department).append("\n");
        }
        // The phone is left out when the contact's numbers are hidden from this user, so the
        // shared card never carries a hidden number.
        if (!TextUtils.isEmpty(testTel) && ContactMgr.getInstance().resultOfVisbility(contact)) {
            sb.append(testTel);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(getString(R.string.noCardDetail));
        }

        // A contact without a name is shared under the generic yqx_user title.
        title = contact.getName();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.yqx_user);
        }

        shareHandler.initShare(sb.toString(), title, url);
    }

    private void initToolBar() {
        setTitle(getResources().getString(R.string.detail_card));
        // The navigation button only finishes the screen.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing or unknown type reads as 0, which matches neither branch. Contact then stays
        // null and contactUid empty, the screen stays blank, and every action shows the no-user
        // dialog.
        int type = bundle.getInt(REQUEST_TYPE);
        if (type == REQUEST_TYPE_ID) {
            // The uid path loads asynchronously, and bindData runs later through handler.
            contactUid = bundle.getString(CONTACT_INFO);
            loadContact(contactUid);
        } else if (type == REQUEST_TYPE_BEAN) {
            contact = (Contact) bundle.getSerializable(CONTACT_INFO);
            // contactUid is filled on both paths, so event-driven reloads can read the contact
            // again from the database.
            contactUid = String.valueOf(contact.getUid());
            try {
                bindData();
            } catch (Exception e) {

            }
        }
    }

    private void loadContact(final String uid) {
        // Reads on a pool thread to keep the database query off the UI thread. The result is
        // written to contact before message 0 is posted, and a null result makes handler skip
        // binding.
        Utility.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                contact = ContactDaoHelper.getInstance().getDataById(uid);
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void bindData() {
        // Fills every view from contact. It may run several times, once per reload, so the row
        // containers are cleared before they are rebuilt.
        if (contact != null) {
            nameTv.setText(contact.getName());
            // When visibility is denied, the mobile number is replaced by eleven asterisks. The
            // call, SMS and share paths read this text and treat any asterisk as masked.
            if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                phoneTv.setText(contact.getPhone());
            } else {
                phoneTv.setText("***********");
            }
            initShortPhone();
            // 固话
            if (TextUtils.isEmpty(contact.getFixphone())) {
                fixedPhoneTv.setText("");
            } else if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                fixedPhoneTv.setText(contact.getFixphone());
            } else if (contact.getFixphone().length() > 0) {
                fixedPhoneTv.setText("********");
            } else {
                fixedPhoneTv.setText("");
            }

            if (TextUtils.isEmpty(contact.getMail())) {
                mailTv.setText("");
            } else {
                mailTv.setText(contact.getMail());
            }

            String postionString = null;
            postionString = contact.getDuty();
            // An empty duty hides the position text but keeps its space in the layout.
            if (TextUtils.isEmpty(postionString)) {
                positionTv.setVisibility(View.INVISIBLE);
            } else {
                positionTv.setText("" + postionString);
            }
            //取出联系人对应的组织架构id
            List<Organization> contactOrgs = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid());
            // Cleared first because bindData reruns on each reload and would otherwise append
            // duplicate department entries.
            orgTextLayout.removeAllViews();
            if (contactOrgs != null) {
                for (int i = 0; i < contactOrgs.size(); i++) {
                    Organization organization = contactOrgs.get(i);
                    if (organization != null) {
                        // Only the last department gets no separator. For example, departments A,
                        // B and C read A、 B、 C.
                        if (i == contactOrgs.size() - 1) {
                            addOrgItem(organization, true);
                        } else {
                            addOrgItem(organization, false);
                        }
                    }
                }
            } else {
                iconOrg.setVisibility(View.INVISIBLE);
            }

            // After a frequent-contact change, the next bind keeps the current avatar instead of
            // loading it again. The flag is reset here, so later binds reload the avatar.
            if (isInitedFromSelf && !isFirstInit) {
                isInitedFromSelf = false;
            } else {
                HeadImgCreate.getAvatarBitmap(this, avatar, contact);
                isFirstInit = false;
            }

            initFrequecyContactView(contact.getUid());
            // The V mark starts visible and is then narrowed by the corporation's short-number
            // setting and the VTool state.
            ivVmark.setVisibility(View.VISIBLE);
            if (AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum()) {
                // 是否具有V网短号
                int state = VTool.isHasV(contact);
                // State 0 shows the normal icon, state 2 shows the dark one, and any other value
                // hides the mark.
                if (state == 0) {
                    ivVmark.setVisibility(View.VISIBLE);
                    ivVmark.setImageResource(R.drawable.find_icon_vwang_nor_big);
                } else if (state == 2) {
                    ivVmark.setVisibility(View.VISIBLE);
                    ivVmark.setImageResource(R.drawable.find_icon_vwang_dark_big);
                } else {
                    ivVmark.setVisibility(View.GONE);
                }

                // 显示V网标记时，才显示v网指示弹窗
                if (state != 1) {
                    // 弹窗，是不是第一次显示
                    mSharedPreferences = getSharedPreferences("vwang", Context.MODE_PRIVATE);
                    // The tip flag defaults to true when it was never stored, so a user who has
                    // never stored it sees the tip.
                    boolean isFirst = mSharedPreferences.getBoolean("first_vwang_detail", true);
                    if (isFirst) {
                        // The tip is tied to laid-out views, so it waits until the message button
                        // has a width before showing.
                        ViewTreeObserver vto = startMessageBtn.getViewTreeObserver();
                        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Returning false cancels the current frame while the button has
                                // no width. Once the tip is shown, the listener removes itself and
                                // lets drawing go on.
                                boolean result = false;
                                if (startMessageBtn.getWidth() > 0) {
                                    // Looks up the tag first, so repeated binds do not stack a
                                    // second tip dialog.
                                    ContactDetailVwangTipFragment fg = (ContactDetailVwangTipFragment) getSupportFragmentManager().findFragmentByTag("tip");
                                    if (fg == null) {
                                        fg = new ContactDetailVwangTipFragment();
                                        fg.show(getSupportFragmentManager(), "tip");
                                    }
                                    startMessageBtn.getViewTreeObserver().removeOnPreDrawListener(this);
                                    result = true;
                                }
                                return result;
                            }
                        });
                    }
                }
            } else {
                // With short numbers turned off for the corporation, no V mark is shown at all.
                ivVmark.setVisibility(View.GONE);
            }
        }
    }

    private void initShortPhone() {
        // Rebuilds the short-number rows from scratch on each bind. With short numbers on, each V
        // team entry that has a non-empty vcode gets its own row, and if none remain a single
        // empty row is shown. With short numbers off, one row shows the contact's own shortphone.
        llShortPhone.removeAllViews();
        if (AccountManager.getInstance().getAccount().getLoginCorporation().isUseShortNum()) {
            List<VTeamBean> tempList = VTool.getVTeamBeanList(contact);
            List<VTeamBean> vcodes = new ArrayList<VTeamBean>();
            if (tempList != null && !tempList.isEmpty()) {
                // 移除vcode为空的
                for (VTeamBean bean : tempList) {
                    // Entries with an empty vcode are dropped, so they never get a row.
                    if (!TextUtils.isEmpty(bean.getVcode())) {
                        vcodes.add(bean);
                    }
                }
            }
            if (vcodes != null && !vcodes.isEmpty()) {
                for (VTeamBean bean : vcodes) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.view_short_phone, null);
                    TextView shortPhoneTv = (TextView) itemView.findViewById(R.id.contact_short_phone);
                    ImageView shortPhoneBtn = (ImageView) itemView.findViewById(R.id.contact_short_phone_btn);

                    // A hidden short number is shown as six asterisks.
                    if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                        shortPhoneTv.setText(bean.getVcode());
                    } else if (bean.getVcode().length() > 0) {
                        shortPhoneTv.setText("******");
                    } else {
                        shortPhoneTv.setText("");
                    }

                if (TextUtils.isEmpty(bean.getVcode())) {
                    if (llShortPhone.getChildCount() == 0) {
                        llShortPhone.addView(itemView);
                    }
                } else {
                    llShortPhone.addView(itemView);
                }

                    // Each row's call button dials the text shown in that same row. A masked row
                    // therefore leads to the cannot-contact dialog in showCallConfirmDialog.
                    shortPhoneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (contact == null) {
                                showNoUserDialog();
                            } else {
                                showCallConfirmDialog(shortPhoneTv.getText().toString());
                            }
                        }
                    });
                }


            } else {
                // 没有V网短号时，添加一个空的短号项
                View itemView = LayoutInflater.from(this).inflate(R.layout.view_short_phone, null);
                TextView shortPhoneTv = (TextView) itemView.findViewById(R.id.contact_short_phone);
                ImageView shortPhoneBtn = (ImageView) itemView.findViewById(R.id.contact_short_phone_btn);
                shortPhoneTv.setText("");
                // The empty row still answers taps, and an empty number makes
                // showCallConfirmDialog show a hint instead of dialling.
                shortPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contact == null) {
                            showNoUserDialog();
                        } else {
                            showCallConfirmDialog(shortPhoneTv.getText().toString());
                        }
                    }
                });
                llShortPhone.addView(itemView);
            }
        } else {
            // Short numbers off: one row, whose listener is attached before its text is set; the
            // listener reads the text only at tap time.
            View itemView = LayoutInflater.from(this).inflate(R.layout.view_short_phone, null);
            final TextView shortPhoneTv = (TextView) itemView.findViewById(R.id.contact_short_phone);
            ImageView shortPhoneBtn = (ImageView) itemView.findViewById(R.id.contact_short_phone_btn);
            // 显示短号
            shortPhoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contact == null) {
                        showNoUserDialog();
                    } else {
                        showCallConfirmDialog(shortPhoneTv.getText().toString());
                    }
                }
            });
            llShortPhone.addView(itemView);
            String shortPhone = contact.getShortphone();
            // A stored value of 0 counts as no short number and is shown as empty.
            if (TextUtils.isEmpty(shortPhone) || shortPhone.equals("0")) {
                shortPhone = "";
            }
            if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                shortPhoneTv.setText(shortPhone);
            } else if (!TextUtils.isEmpty(contact.getShortphone())) {
                shortPhoneTv.setText("******");
            } else {
                shortPhoneTv.setText("");
            }
        }
    }

    //判断是否有是常用联系人
    private void initFrequecyContactView(Long uid) {
        // The presence of a stored FrequentContact row for the uid alone decides the star state
        // when binding.
        FrequentContact frequentContact = FrequentContactDaoHelper.getInstance().getDataById(uid);
        setFrequencyContactView(frequentContact != null);
    }

    // 设置常用联系人
    private void setFrequencyContactView(boolean isFre) {
        // Remembers the state so onClick knows whether the next tap adds or removes.
        isFrequencyContact = isFre;
        if (isFrequencyContact) {
            frequencyContactStar.setBackgroundResource(R.drawable.contact_icon_frequency);
            frequencyContactsText.setText("取消常用联系人");
        } else {
            frequencyContactStar.setBackgroundResource(R.drawable.contact_icon_not_frequency);
            frequencyContactsText.setText("添加到常用");
        }
    }

    private void addOrgItem(final Organization org, boolean isLast) {
        if (org != null) {
            // Each department becomes a single-line, clickable text in the horizontal row. Tapping
            // it logs an analytics event and opens that organization's member list.
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Text size is applied in raw pixels taken from the dimension resource, so it does not
            // scale a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.contact_siz13));

            if (!isLast) {
                tv.setText(org.getName() + "、");
            } else {
                tv.setText(org.getName());
            }

            tv.setTextColor(getResources().getColor(R.color.cor11));
            tv.setIncludeFontPadding(false);
            tv.setSingleLine(true);
            orgTextLayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(ContactDetailActivity.this, "AddressDepartment");
                    ContactsWithOrganizationListActivity.showActivity(ContactDetailActivity.this, org, true);
                }
            });
        }
    }

    private void setScrollerPosition() {

        // Measures the row with no size limit before scrolling.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        orgTextLayout.measure(width, height);
        // The row's parent must be a HorizontalScrollView, or this cast fails.
        final HorizontalScrollView scrollView = (HorizontalScrollView) orgTextLayout.getParent();
        orgTextLayout.getMeasuredWidth();
        // Delayed by 100 ms, so the scroll applies after pending layout passes and leaves the row
        // at its left edge.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);
    }

    private String getDepartmentInfo(Long userId) {
        // Joins all department names with commas. For example, Sales and Support give
        // Sales,Support, and a contact with no departments gives null. The uid is taken from
        // contact rather than from the parameter.
        String result = null;
        List<Organization> orgs = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid());
        if (orgs != null && orgs.size() != 0) {
            StringBuilder sb = new StringBuilder();
            Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
            long corporationId = corporation.getCorp_id();
            for (int i = 0; i < orgs.size(); i++) {
                Organization organization = orgs.get(i);
                String departmentName = organization.getName();
                sb.append(departmentName);
                if (i < orgs.size() - 1) {
                    sb.append(",");
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private String getShareDepartmentInfo(Long userId) {
        // The same join as getDepartmentInfo, tuned for sharing. A single department whose
        // parent_id is 0, or a single null entry, yields an empty string. Two departments still
        // give Sales,Support, and no departments give null.
        String result = null;
        List<Organization> orgs = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid());
        if (orgs != null && orgs.size() != 0) {
            StringBuilder sb = new StringBuilder();

            if (orgs.size() == 1) {//如果只是一条且没有上级，不显示
                Organization organization = orgs.get(0);
                if(organization == null){
                    return "";
                }
                if (Long.valueOf(0).equals(organization.getParent_id())) {
                    return "";
                }
            }
            for (int i = 0; i < orgs.size(); i++) {
                Organization organization = orgs.get(i);
                String departmentName = organization.getName();
                sb.append(departmentName);
                if (i < orgs.size() - 1) {
                    sb.append(",");
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share action to the toolbar.
        getMenuInflater().inflate(R.menu.menu_contact_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Logs the share tap to analytics before opening the share window.
                MobclickAgent.onEvent(this, "bbusiness card share");
                showShareWindow();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showShareWindow() {
        // Without a contact there is nothing to share, so the no-user dialog closes the screen.
        if (contact == null) {
            showNoUserDialog();
        } else {
            // Share content is built only on the first request and then reused.
            if (shareHandler == null) {
                initShare();
            }
            if (mShareWindow == null) {
                mShareWindow = new ShareCardPopupWindow(this, true);
                // Dismissing the window restores full window opacity through backgroundAlpha.
                mShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
                mShareWindow.setSelectMoedListener(new ShareCardPopupWindow.OnSelectModeListener() {
                    @Override
                    public void onShareWX_Friend() {
                        // Only the WEIXIN friend and SMS choices do anything; the circle and
                        // delete callbacks are empty.
                        shareHandler.share(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void onShareCircle() {
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onShareSMS() {
                        shareSms();
                    }
                });
            }
            // Anchored to the bottom of the root llParent view.
            mShareWindow.showAtLocation((View) findViewById(R.id.llParent), Gravity.BOTTOM, 0, 0);
        }
    }

    private void showNoUserDialog() {
        // Shows the user_del message. Confirming it both closes the dialog and finishes the
        // screen, since there is no contact to show.
        mDialog = DialogFactory.getSingleCanceableConfirmDialog(
                ContactDetailActivity.this,
                getString(R.string.user_del),
                getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        finish();
                    }
                });
        mDialog.show();
    }

    private void shareSms() {
        // Opens the SMS app through an empty smsto: URI with the card text as sms_body, so the
        // user picks the recipient.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        String temp = "";
        if (AccountManager.getInstance().getAccount() != null) {
            temp = AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
        }
        String url;
        if (!TextUtils.isEmpty(temp) && JSON.parseObject(temp) != null && JSON.parseObject(temp).containsKey("portal")) {
            url = JSON.parseObject(temp).getString("portal");
        } else {
            url = getResources().getString(R.string.share_url);
        }

        // The department text gets a leading newline only when it is non-empty, so a missing
        // department adds no blank line.
        String departmentInfo = getShareDepartmentInfo(contact.getUid());
        if (!TextUtils.isEmpty(departmentInfo)) {
            departmentInfo = "\n" + departmentInfo;
        }
        // The phone comes from the shown text. If it is masked (contains an asterisk), it is
        // dropped entirely instead of being sent as stars.
        String phone = "\n" + phoneTv.getText().toString();
        if (phone.contains("*")) {
            phone = "";
        }
        // shareCard is filled, in order, with the sender's account name, the contact's name, the
        // corporation, the department line, the phone line and the link.
        String data = getString(R.string.shareCard, AccountManager.getInstance().getAccount().getName(),
                contact.getName(),
                AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_name(),
                departmentInfo,
                phone,
                url);

        intent.putExtra("sms_body", data);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Every button on this screen needs a contact. Without one, the no-user dialog closes the
        // screen.
        if (contact == null) {
            showNoUserDialog();
        } else {
            switch (view.getId()) {
                case R.id.contact_avatar:
                    BigAvatarActivity.showBigAvatarActivity(ContactDetailActivity.this, contact);
                    break;
                case R.id.contact_add_frequency_ll:
                    // Toggles based on isFrequencyContact. Both directions go through the server
                    // first and change the star only on success.
                    if (isFrequencyContact) {
                        MobclickAgent.onEvent(ContactDetailActivity.this, "AddressAddFrequentContacts");
                        deleteFrequencyContact();// 删除
                    } else {
                        MobclickAgent.onEvent(ContactDetailActivity.this, "AddressDeleteFrequentContacts");
                        addToFrequencyContact();//添加为常用联系人
                    }
                    break;
                case R.id.contact_add_to_local_ll:
                    MobclickAgent.onEvent(ContactDetailActivity.this, "AddressSaveToLocal");
                    // Saving to the device is allowed only when the contact's numbers are visible.
                    // Any exception from the insert sequence closes the waiting dialog and shows a
                    // failure toast.
                    if (ContactMgr.getInstance().resultOfVisbility(contact)) {
                        try {
                            saveToLocal(); // 添加联系人到本地
                        } catch (Exception e) {
                            dismissWaitingDialog();
                            Toast.makeText(this, "添加到本地联系人失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "尚不具备保存该联系人的权限！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.contact_phone_btn: //打电话

                    MobclickAgent.onEvent(ContactDetailActivity.this, "ContactDoCall");
                    // Calls read the displayed text, so a masked or empty number ends in an
                    // explanation dialog instead of a call.
                    showCallConfirmDialog(phoneTv.getText().toString());
                    break;
                case R.id.contact_sms_btn:  //发短信
                    // SMS also reads the shown mobile text, so masking applies here too.
                    showWrireSmsConfirmDialog(phoneTv.getText().toString());
                    break;
                case R.id.contact_fixed_phone_btn:
                    // The fixed line is dialled through the same confirmation rules as the mobile.
                    showCallConfirmDialog(fixedPhoneTv.getText().toString());
                    break;
                case R.id.contact_mail_btn:  // 发送邮件
                    MobclickAgent.onEvent(ContactDetailActivity.this, "ContactWriteMail");

                    // With a default mail account, the composer opens addressed to the contact.
                    // Without one, the mail login screen opens and the contact's address is passed
                    // along.
                    String mailAccount = AccountManager.getInstance().getAccount().getEmail();
                    MailAccount mail = Preferences.getIntance(this).getDefaultAccount();
                    if (mail != null) {//邮箱帐号存在
                        ComposeMailActivity.actionCompose(this, mail, contact.getMail());
                    } else {
                        if (TextUtils.isEmpty(mailAccount)) {// 邮箱帐号不存在
                            MailLoginActivity.showMailLoginActivity(this, "", "登录邮箱", "", contact.getMail());
                        } else {// 存在邮箱帐号
                            MailLoginActivity.showMailLoginActivity(this, "", "登录邮箱", "", contact.getMail());
                        }
                    }
                    break;

                case R.id.start_message_btn:  //发消息
                    // A userstate of 128 or 127 opens the chat through
                    // MsgUtils.createConvertionIfNoExits with type 2. If no conversation comes
                    // back, -1 is passed as the conversation id.
                    if (Integer.valueOf(128).equals(contact.getUserstate()) || Integer.valueOf(127).equals(contact.getUserstate())) {
                        MobclickAgent.onEvent(ContactDetailActivity.this, "ContactSMYiqiTeam");
                        Conversation conversation = MsgUtils.createConvertionIfNoExits(String.valueOf(contact.getUid()), 2);//创建不存在的会话
                        if (null == conversation) {
                            MessageActivity2.startMessageActivityFromGroupTeam(ContactDetailActivity.this, -1L, String.valueOf(contact.getUid()), true);
                        } else {
                            MessageActivity2.startMessageActivityFromGroupTeam(ContactDetailActivity.this, conversation.getId(), String.valueOf(contact.getUid()), true);
                        }
                    } else { //单聊
                        MobclickAgent.onEvent(ContactDetailActivity.this, "ContactSMPerson");
                        AccountManager.getInstance().getAccount();
                        // Other contacts use a one-to-one chat whose address is the contact uid
                        // and the corporation id joined by an underscore; for example, uid 42 in
                        // corporation 7 gives 42_7. An existing conversation is reopened,
                        // otherwise the chat starts from the contact.
                        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress(contact.getUid() + "_" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
                        if (null == conversation) {
                            MessageActivity2.startMessageActivityFromContactDetail(ContactDetailActivity.this, contact, true);
                        } else {
                            MessageActivity2.startMessageActivityFromConversation(ContactDetailActivity.this, conversation.getId(), true);
                        }
                    }
                    break;
                case R.id.free_sms_btn:
                    // Free SMS gets a one-member list holding this contact's uid.
                    ArrayList<String> memberList = new ArrayList<String>();
                    memberList.add(String.valueOf(contact.getUid()));
                    SMSMessageActivity.startActivity(this, memberList);
                    break;
            }
        }
    }

    private void showCallConfirmDialog(final String phone) {
        // A number is dialled only after confirmation, and only if it is non-empty, not 0 and not
        // masked. A masked number shows can_not_contact_leader, offering mail or message when the
        // contact has a mail address and message alone otherwise. An empty or 0 number shows the
        // same hint when visibility is denied and phone_is_null when it is granted.
        if (!TextUtils.isEmpty(phone) && !phone.equals("0") && !phone.contains("*")) {
            DialogFactory.getConfirmDialog(ContactDetailActivity.this, "呼叫" + phone, "取消", "呼叫", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CallUtils.doCall(ContactDetailActivity.this, phone);
                }
            }).show();
        } else {
            if (phone.contains("*")) {
                if (contact != null) {
                    String mail = contact.getMail();
                    String mailSrt = getString(R.string.can_not_contact_leader, TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息");
                    DialogFactory.getSingleConfirmDialog(ContactDetailActivity.this, mailSrt, "确定", null).show();
                } else {
                    DialogFactory.getSingleConfirmDialog(ContactDetailActivity.this, getString(R.string.can_not_contact_leader, "发送邮件或消息"), "确定", null).show();
                }
            } else {
                if (contact != null) {
                    if (!ContactMgr.getInstance().resultOfVisbility(contact)){
                        String mail = contact.getMail();
                        String mailSrt = getString(R.string.can_not_contact_leader, TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息");
                        DialogFactory.getSingleConfirmDialog(ContactDetailActivity.this, mailSrt, "确定", null).show();
                    }else {
                        DialogFactory.getSingleConfirmDialog(ContactDetailActivity.this, getString(R.string.phone_is_null), "确定", null).show();
                    }
                }
            }
        }
    }

    private void showWrireSmsConfirmDialog(final String phone) {
        // Unlike calls, 0 is accepted as a number here. A masked number shows can_not_sms_leader,
        // and an empty number does nothing.
        if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
            DialogFactory.getConfirmDialog(ContactDetailActivity.this, "发送短信至" + phone, "取消", "发送", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CallUtils.sendSMS(ContactDetailActivity.this, phone);
                }
            }).show();
        } else {
            if (phone.contains("*") && contact != null) {
                String mail = contact.getMail();
                String mailSrt = getString(R.string.can_not_sms_leader, TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息");
                DialogFactory.getSingleConfirmDialog(ContactDetailActivity.this, mailSrt, "确定", null).show();
            }
        }
    }

    private void addToFrequencyContact() {
        // Posts the uid to the corporation's frequent-contact URL. Only on success is the local
        // FrequentContact row written and the star turned on, so a failed request leaves both
        // unchanged.
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        if (contact != null) {
            showWaitingDialog("");
            RequestParams params = new RequestParams();
            params.add("user_id", String.valueOf(contact.getUid()));
            HttpEqClient.post(HttpEqClient.getFrequencyContactUrl(corporation.getCorp_id()), params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissWaitingDialog();
                    Toast.makeText(ContactDetailActivity.this, "添加常用联系人失败！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    Toast.makeText(ContactDetailActivity.this, "添加常用联系人成功！", Toast.LENGTH_SHORT).show();
                    // Set before the local write, so the next bindData keeps the current avatar.
                    isInitedFromSelf = true;
                    dismissWaitingDialog();
                    FrequentContactDaoHelper.getInstance().addData(new FrequentContact(contact.getUid(), contact.getName(), null));

                    setFrequencyContactView(true);
                }
            });
        }
    }

    private void deleteFrequencyContact() {
        // Sends a DELETE with the same user_id parameter to the same URL. On success the star is
        // cleared and the local row is removed by its uid string.
        showWaitingDialog("");
        RequestParams params = new RequestParams();
        params.add("user_id", String.valueOf(contact.getUid()));
        HttpEqClient.delete(HttpEqClient.getFrequencyContactUrl(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()),
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        MyLogger.getLogger().e("取消常用联系人失败");
                        dismissWaitingDialog();
                        Toast.makeText(ContactDetailActivity.this, "取消常用联系人失败！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Toast.makeText(ContactDetailActivity.this, "取消常用联系人成功！", Toast.LENGTH_SHORT).show();
                        dismissWaitingDialog();
                        setFrequencyContactView(false);
                        if (contact != null) {
                            isInitedFromSelf = true;
                            FrequentContactDaoHelper.getInstance().deleteData(String.valueOf(contact.getUid()));
                        }
                    }
                });

    }

    private boolean isLocalContactExist(String phone) {
        // Looks for an exact string match of the number among the device's phone data rows, and a
        // null cursor counts as not found. A number stored in another form, such as with spaces,
        // does not match.
        Cursor cursor = null;
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        String where = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, where, new String[]{String.valueOf(phone)}, null);
        return cursor == null ? false : cursor.getCount() > 0;
    }

    private void saveToLocal() {
        // Checked first, so a number already on the device is not saved a second time.
        if (isLocalContactExist(contact.getPhone())) {
            Toast.makeText(this, "本地联系人已存在！", Toast.LENGTH_SHORT).show();
            return;
        }
        showWaitingDialog("");

        long rawContactId = -1;
        ContentValues values = new ContentValues();
        // An empty raw contact is inserted first, and its id links the name, mail and phone rows
        // below. If the id cannot be parsed, it stays -1.
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        try {
            rawContactId = ContentUris.parseId(rawContactUri);
        } catch (Exception e) {
        }
        values.clear();

        //add name
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // The whole name is stored as the given name.
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getName());

        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        //add mail
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Email.DATA, contact.getMail());
        // The mail address is filed as a work address.
        values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        //add phone
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone());
        // The phone is filed as a mobile number.
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        // All inserts run synchronously on the UI thread, so the waiting dialog is shown and
        // dismissed within this one call.
        dismissWaitingDialog();

        Toast.makeText(this, "添加到本地联系人成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Contact, account and frequent-contact events all reload the contact by contactUid and rebind
     * it. Any other event type is ignored, and an empty contactUid skips the reload.
     */
    public void onEventMainThread(IEventType event) {
        AccountManager.getInstance().getAccount();
        if (event instanceof ContactDaoEvent) {
            if (!TextUtils.isEmpty(contactUid)) {
                loadContact(contactUid);
            }
        } else if (event instanceof AccountUpdateEvent) {
            if (!TextUtils.isEmpty(contactUid)) {
                loadContact(contactUid);
            }
        } else if (event instanceof FrequentContactDaoEvent) {//常用联系人情况
            if (!TextUtils.isEmpty(contactUid)) {
                loadContact(contactUid);
            }
        }
    }

    private void showWaitingDialog(String msg) {
        // Created on first use; a dialog that is already showing is not shown twice.
        if (waitingDialog == null) {
            waitingDialog = DialogFactory.getLoadingDialog(ContactDetailActivity.this, msg);
        }
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        // Cleared even when not showing, so the next showWaitingDialog builds a new dialog with
        // its own message.
        waitingDialog = null;
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha; the share window's dismiss listener calls this with
        // 1.0 to restore full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open share window first, and only otherwise leaves the screen.
        if (mShareWindow != null && mShareWindow.isShowing()) {
            mShareWindow.dismiss();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Exposes the V mark icon view to other code.
     */
    public View getVmark() {
        return ivVmark;
    }

    /**
     * Exposes the message button view to other code.
     */
    public View getSendBtn() {
        return startMessageBtn;
    }

    /**
     * Returns the current contact, which is null until loading finishes or when the contact was
     * not found.
     */
    public Contact getContact() {
        return contact;
    }
}
