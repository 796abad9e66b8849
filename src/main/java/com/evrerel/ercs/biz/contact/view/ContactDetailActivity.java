/*
 * Shows one colleague's detail card and carries out the actions offered on it. The contact arrives
 * either as a bean, which is bound at once, or as a uid, which is read on the thread pool and
 * bound on the main thread. bindData fills every view from mSelectedContact and the masking rules.
 * Click handlers then read the displayed text back, so a masked or empty field decides which
 * dialog appears. Every method enters through weave, which passes a closure and a join point to
 * LogAspect, and the static *_aroundBody methods hold the real bodies. Contact and
 * frequent-contact events reload the card by contactUid.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.VTeamBean;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.FrequentContactDaoHelper;
import com.evrerel.ercs.biz.contact.event.ContactDaoEvent;
import com.evrerel.ercs.biz.contact.event.FrequentContactDaoEvent;
import com.evrerel.ercs.biz.contact.favorite.FrequentContactMgr;
import com.evrerel.ercs.biz.contact.sync.VTool;
import com.evrerel.ercs.biz.contact.util.ContactSaveUtils;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ISms;
import com.evrerel.ercs.biz.share.ShareCardPopupWindow;
import com.evrerel.ercs.biz.share.ShareHandler;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.alibaba.fastjson.JSON;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * A colleague's card: name, duty, departments, mobile, short and fixed numbers, mail, with call,
 * SMS, mail and chat, the frequent-contact star, saving to the phone's contacts and sharing. The
 * numbers and mail show only as far as Initor's visibility rules allow; a hidden number is masked
 * with "*" and the call or SMS then explains why it is not offered. Each method runs through
 * LogAspect by its closure, as the woven build did.
 */
public class ContactDetailActivity extends BaseEventActivity implements View.OnClickListener {

    /**
     * CONTACT_INFO carries either a Contact bean or a Long uid, and the REQUEST_TYPE extra says
     * which one initData should read.
     */
    public static final String CONTACT_INFO = "contactInfo";
    public static final String CONTACT_ORG = "contactOrg";
    public static final String REQUEST_TYPE = "request_type";
    public static final int REQUEST_TYPE_BEAN = 1;
    public static final int REQUEST_TYPE_ID = 2;

    /**
     * The class name used in every method signature built by sjp below.
     */
    private static final String CLASS = "com.evrerel.ercs.biz.contact.view.ContactDetailActivity";
    private static final Factory AJC = new Factory("ContactDetailActivity.java", ContactDetailActivity.class);
    /**
     * One static join-point description per method. Each is made once when the class loads and
     * reused by every call that builds a JoinPoint for that method.
     */
    private static final JoinPoint.StaticPart SHOW_BEAN = sjp("9", "showDetailActivity", "android.content.Context:com.evrerel.ercs.tech.db.bean.Contact", "context:contact", "void");
    private static final JoinPoint.StaticPart SHOW_ORG = sjp("9", "showDetailActivity", "android.content.Context:com.evrerel.ercs.tech.db.bean.Contact:com.evrerel.ercs.tech.db.bean.Organization", "context:contact:org", "void");
    private static final JoinPoint.StaticPart SHOW_ID = sjp("9", "showDetailActivity", "android.content.Context:java.lang.Long", "context:uid", "void");
    private static final JoinPoint.StaticPart ON_CREATE = sjp("4", "onCreate", "android.os.Bundle", "savedInstanceState", "void");
    private static final JoinPoint.StaticPart INIT_TOOLBAR = sjp("2", "initToolBar", "", "", "void");
    private static final JoinPoint.StaticPart INIT_VIEW = sjp("2", "initView", "", "", "void");
    private static final JoinPoint.StaticPart INIT_DATA = sjp("2", "initData", "", "", "void");
    private static final JoinPoint.StaticPart INIT_SHARE = sjp("2", "initShare", "", "", "void");
    private static final JoinPoint.StaticPart ON_RESUME = sjp("4", "onResume", "", "", "void");
    private static final JoinPoint.StaticPart LOAD_CONTACT = sjp("2", "loadContact", "java.lang.Long", "uid", "void");
    private static final JoinPoint.StaticPart BIND_DATA = sjp("2", "bindData", "", "", "void");
    private static final JoinPoint.StaticPart INIT_SHORT_PHONE = sjp("2", "initShortPhone", "", "", "void");
    private static final JoinPoint.StaticPart INIT_FREQUENT = sjp("2", "initFrequecyContactView", "java.lang.Long", "uid", "void");
    private static final JoinPoint.StaticPart ADD_ORG_ITEM = sjp("2", "addOrgItem", "com.evrerel.ercs.tech.db.bean.Organization:boolean", "org:isLast", "void");
    private static final JoinPoint.StaticPart SET_SCROLLER = sjp("2", "setScrollerPosition", "", "", "void");
    private static final JoinPoint.StaticPart SHARE_DEPT_INFO = sjp("2", "getShareDepartmentInfo", "java.lang.String", "userId", "java.lang.String");
    private static final JoinPoint.StaticPart CREATE_MENU = sjp("1", "onCreateOptionsMenu", "android.view.Menu", "menu", "boolean");
    private static final JoinPoint.StaticPart MENU_SELECTED = sjp("1", "onOptionsItemSelected", "android.view.MenuItem", "item", "boolean");
    private static final JoinPoint.StaticPart SHOW_SHARE = sjp("2", "showShareWindow", "", "", "void");
    private static final JoinPoint.StaticPart NO_USER = sjp("2", "showNoUserDialog", "", "", "void");
    private static final JoinPoint.StaticPart SHARE_SMS = sjp("2", "shareSms", "", "", "void");
    private static final JoinPoint.StaticPart ON_CLICK = sjp("1", "onClick", "android.view.View", "view", "void");
    private static final JoinPoint.StaticPart CALL = sjp("2", "showCallConfirmDialog", "java.lang.String", "phone", "void");
    private static final JoinPoint.StaticPart CALL_LABEL = sjp("2", "showCallConfirmDialog", "java.lang.String:java.lang.String", "phone:label", "void");
    private static final JoinPoint.StaticPart SMS = sjp("2", "showWrireSmsConfirmDialog", "java.lang.String", "phone", "void");
    private static final JoinPoint.StaticPart MAIL = sjp("2", "showWrireEmailConfirmDialog", "", "", "void");
    private static final JoinPoint.StaticPart ADD_FREQUENT = sjp("2", "addToFrequencyContact", "", "", "void");
    private static final JoinPoint.StaticPart FREQUENT_HANDLED = sjp("2", "onFrequentHandled", "java.lang.String:boolean", "tip:state", "void");
    private static final JoinPoint.StaticPart SET_FREQUENT = sjp("2", "setFrequencyContactView", "boolean", "isFre", "void");
    private static final JoinPoint.StaticPart DELETE_FREQUENT = sjp("2", "deleteFrequencyContact", "", "", "void");
    private static final JoinPoint.StaticPart SAVE_LOCAL = sjp("2", "saveToLocal", "", "", "void");
    private static final JoinPoint.StaticPart ON_EVENT = sjp("1", "onEventMainThread", "java.lang.Object", "event", "void");
    private static final JoinPoint.StaticPart SHOW_WAITING = sjp("2", "showWaitingDialog", "java.lang.String", "msg", "void");
    private static final JoinPoint.StaticPart DISMISS_WAITING = sjp("2", "dismissWaitingDialog", "", "", "void");
    private static final JoinPoint.StaticPart BACKGROUND_ALPHA = sjp("1", "backgroundAlpha", "float", "bgAlpha", "void");
    private static final JoinPoint.StaticPart BACK = sjp("1", "onBackPressed", "", "", "void");
    private static final JoinPoint.StaticPart GET_VMARK = sjp("1", "getVmark", "", "", "android.view.View");
    private static final JoinPoint.StaticPart GET_SEND = sjp("1", "getSendBtn", "", "", "android.view.View");
    private static final JoinPoint.StaticPart GET_CONTACT = sjp("1", "getContact", "", "", "com.evrerel.ercs.tech.db.bean.Contact");

    /** The contact shown; null until loaded, and null for good when the uid has no row. */
    Contact mSelectedContact;
    /** The department the screen was opened from (its duty is shown), or null. */
    private Organization mSelectedOrg;
    /**
     * Set by both opening paths and read by onEventMainThread for reloads. It stays null when the
     * bean path got no contact, and then events never reload.
     */
    private Long contactUid;
    /**
     * Created lazily the first time the share window is asked for, then kept for the life of the
     * screen.
     */
    ShareHandler mShareHelper;
    private ShareCardPopupWindow mShareWindow;
    /** The row of department names; the v-net tip waits until it has been laid out. */
    View mDepartmentView;

    private TextView nameTv;
    private TextView positionTv;
    private TextView phoneTv;
    private TextView fixedPhoneTv;
    private TextView mailTv;
    private ImageView avatar;
    private ImageView iconOrg;
    private ImageView ivVmark;
    private ImageView frequencyContactStar;
    private TextView frequencyContactsText;
    private LinearLayout llShortPhone;
    private LinearLayout orgTextLayout;
    private Button startMessageBtn;
    /**
     * Mirrors the star and its label. It is written only by setFrequencyContactView, and onClick
     * uses it to choose between adding and removing.
     */
    private boolean isFrequencyContact = false;

    /**
     * Builds a method-execution static part from the modifier code, name, parameter types,
     * parameter names and return type, always for this class.
     */
    private static JoinPoint.StaticPart sjp(String modifiers, String name, String types, String names, String ret) {
        return AJC.makeSJP("method-execution", AJC.makeMethodSig(modifiers, name, CLASS, types, names, "", ret), 0);
    }

    /**
     * LogAspect's testDebugLog receives the closure linked to its join point and is responsible
     * for running the real body. Runtime exceptions and errors pass through unchanged. Any other
     * throwable is wrapped in a RuntimeException, because none of the calling methods declare
     * checked exceptions.
     */
    private static Object weave(AroundClosure closure, int flags) {
        try {
            return LogAspect.aspectOf().testDebugLog(closure.linkClosureAndJoinPoint(flags));
        } catch (RuntimeException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    // ---- opening the screen ----

    public static void showDetailActivity(Context context, Contact contact) {
        // Static entry points have no this or target, so both are null in the join point.
        JoinPoint jp = Factory.makeJP(SHOW_BEAN, null, null, context, contact);
        weave(new ContactDetailActivity$AjcClosure1(new Object[]{context, contact, jp}), 65536);
    }

    static final void showDetailActivity_aroundBody0(Context context, Contact contact, JoinPoint jp) {
        // Delegates with a null department, so the card later shows the contact's general duty
        // instead of a department-specific one.
        showDetailActivity(context, contact, (Organization) null);
    }

    public static void showDetailActivity(Context context, Contact contact, Organization org) {
        JoinPoint jp = Factory.makeJP(SHOW_ORG, null, null, new Object[]{context, contact, org});
        weave(new ContactDetailActivity$AjcClosure3(new Object[]{context, contact, org, jp}), 65536);
    }

    static final void showDetailActivity_aroundBody2(Context context, Contact contact, Organization org, JoinPoint jp) {
        // The bean path also carries the department, which bindData uses to look up a
        // department-specific duty.
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra(REQUEST_TYPE, REQUEST_TYPE_BEAN);
        intent.putExtra(CONTACT_INFO, contact);
        intent.putExtra(CONTACT_ORG, org);
        context.startActivity(intent);
    }

    public static void showDetailActivity(Context context, Long uid) {
        JoinPoint jp = Factory.makeJP(SHOW_ID, null, null, context, uid);
        weave(new ContactDetailActivity$AjcClosure5(new Object[]{context, uid, jp}), 65536);
    }

    static final void showDetailActivity_aroundBody4(Context context, Long uid, JoinPoint jp) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra(REQUEST_TYPE, REQUEST_TYPE_ID);
        // The uid goes under the same CONTACT_INFO key, and initData tells the two cases apart by
        // REQUEST_TYPE.
        intent.putExtra(CONTACT_INFO, uid);
        context.startActivity(intent);
    }

    // ---- life cycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(ON_CREATE, this, this, savedInstanceState);
        weave(new ContactDetailActivity$AjcClosure7(new Object[]{this, savedInstanceState, jp}), 69648);
    }

    static final void onCreate_aroundBody6(ContactDetailActivity a, Bundle savedInstanceState, JoinPoint jp) {
        // Order matters here. initView must run before initData, because initData can call
        // bindData at once, and bindData writes to the views that initView looks up.
        a.superOnCreate(savedInstanceState);
        a.setContentView(R.layout.activity_contact_detail);
        a.initToolBar();
        a.initView();
        a.initData();
    }

    /**
     * The static body methods cannot call super themselves, so every super call goes through a
     * private forwarding method like this one.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initToolBar() {
        weave(new ContactDetailActivity$AjcClosure9(new Object[]{this, Factory.makeJP(INIT_TOOLBAR, this, this)}), 69648);
    }

    static final void initToolBar_aroundBody8(ContactDetailActivity a, JoinPoint jp) {
        a.setTitle(a.getString(R.string.detail_card));
        a.initNavigation(0, new FinishClickListener(a));
    }

    private void initView() {
        weave(new ContactDetailActivity$AjcClosure11(new Object[]{this, Factory.makeJP(INIT_VIEW, this, this)}), 69648);
    }

    static final void initView_aroundBody10(ContactDetailActivity a, JoinPoint jp) {
        a.llShortPhone = (LinearLayout) a.findViewById(R.id.llShortPhone);
        a.nameTv = (TextView) a.findViewById(R.id.contact_name);
        a.positionTv = (TextView) a.findViewById(R.id.contact_position);
        a.orgTextLayout = (LinearLayout) a.findViewById(R.id.org_list);
        // The department row and mDepartmentView are the same layout. The v-net tip listener is
        // attached to it.
        a.mDepartmentView = a.orgTextLayout;
        a.phoneTv = (TextView) a.findViewById(R.id.contact_phone);
        a.mailTv = (TextView) a.findViewById(R.id.contact_mail);
        a.fixedPhoneTv = (TextView) a.findViewById(R.id.contact_fixed_phone);
        a.avatar = (ImageView) a.findViewById(R.id.contact_avatar);
        a.iconOrg = (ImageView) a.findViewById(R.id.iconOrg);
        a.ivVmark = (ImageView) a.findViewById(R.id.ivVmark);
        a.startMessageBtn = (Button) a.findViewById(R.id.start_message_btn);
        a.frequencyContactStar = (ImageView) a.findViewById(R.id.contact_ar_frequency_iv);
        a.frequencyContactsText = (TextView) a.findViewById(R.id.contact_ar_frequency_tv);
        // All of these views share this activity as their listener, and onClick tells them apart
        // by view id.
        int[] clickable = {R.id.contact_phone_btn, R.id.contact_sms_btn, R.id.contact_mail_btn, R.id.start_message_btn,
                R.id.free_sms_btn, R.id.contact_avatar, R.id.contact_fixed_phone_btn, R.id.contact_add_frequency_ll,
                R.id.contact_add_to_local_ll};
        for (int id : clickable) {
            a.findViewById(id).setOnClickListener(a);
        }
    }

    /**
     * REQUEST_TYPE_ID reads the contact from the database first; REQUEST_TYPE_BEAN shows the one
     * handed over at once.
     */
    private void initData() {
        weave(new ContactDetailActivity$AjcClosure13(new Object[]{this, Factory.makeJP(INIT_DATA, this, this)}), 69648);
    }

    static final void initData_aroundBody12(ContactDetailActivity a, JoinPoint jp) {
        Intent intent = a.getIntent();
        // A missing REQUEST_TYPE extra is treated as the bean path.
        if (intent.getIntExtra(REQUEST_TYPE, REQUEST_TYPE_BEAN) == REQUEST_TYPE_ID) {
            a.contactUid = (Long) intent.getSerializableExtra(CONTACT_INFO);
            a.loadContact(a.contactUid);
        } else {
            a.mSelectedContact = (Contact) intent.getSerializableExtra(CONTACT_INFO);
            a.mSelectedOrg = (Organization) intent.getSerializableExtra(CONTACT_ORG);
            // A null bean leaves contactUid and the views unset. Every later click then finds no
            // contact and shows the no-user dialog.
            if (a.mSelectedContact != null) {
                a.contactUid = a.mSelectedContact.getUid();
                a.bindData();
            }
        }
    }

    /** The share text: company, departments and (where visible) the mobile number. */
    private void initShare() {
        weave(new ContactDetailActivity$AjcClosure15(new Object[]{this, Factory.makeJP(INIT_SHARE, this, this)}), 69648);
    }

    static final void initShare_aroundBody14(ContactDetailActivity a, JoinPoint jp) {
        // Assumes a contact is loaded. showShareWindow checks for one before it calls this method.
        Contact contact = a.mSelectedContact;
        a.mShareHelper = new ShareHandler(a);
        StringBuilder sb = new StringBuilder();
        String corporation = MediatorHelper.getModuleApi(IMain.class).getCName();
        // A null or "" result (no departments, or only the top-level company) is skipped by the
        // isEmpty test below.
        String department = a.getShareDepartmentInfo(String.valueOf(contact.getUid()));
        if (!TextUtils.isEmpty(corporation)) {
            sb.append(corporation).append("\n");
        }
        if (!TextUtils.isEmpty(department)) {
            sb.append(department).append("\n");
        }
        // The mobile number is shared only when the visibility rules would also show it on the
        // card.
        if (!TextUtils.isEmpty(contact.getPhone()) && Initor.getContactLongNumShow(contact)) {
            sb.append(contact.getPhone());
        }
        // When company, departments and a visible mobile are all missing, a fallback text is
        // shared so the body is never empty.
        if (sb.length() == 0) {
            sb.append(a.getString(R.string.noCardDetail));
        }
        // A contact without a name is shared under the generic user title.
        String title = TextUtils.isEmpty(contact.getName()) ? a.getString(R.string.yqx_user) : contact.getName();
        a.mShareHelper.initShare(sb.toString(), title, a.getPortal());
    }

    /** The company's portal link from its configuration, else the default share link. */
    private String getPortal() {
        String config = MediatorHelper.getModuleApi(IMain.class).getConfigInfo();
        // The configuration JSON is parsed once to test for the key and again to read it. Without
        // a configuration or a portal key, the share_url string is used.
        if (!TextUtils.isEmpty(config) && JSON.parseObject(config).containsKey("portal")) {
            return JSON.parseObject(config).getString("portal");
        }
        return getString(R.string.share_url);
    }

    @Override
    protected void onResume() {
        weave(new ContactDetailActivity$AjcClosure17(new Object[]{this, Factory.makeJP(ON_RESUME, this, this)}), 69648);
    }

    static final void onResume_aroundBody16(ContactDetailActivity a, JoinPoint jp) {
        a.superOnResume();
        // Runs on every resume, not only the first, so the department row starts at its beginning
        // each time the screen returns.
        a.setScrollerPosition();
    }

    private void superOnResume() {
        super.onResume();
    }

    /** Reads the contact on the thread pool and binds it on the main thread. */
    private void loadContact(Long uid) {
        weave(new ContactDetailActivity$AjcClosure19(new Object[]{this, uid, Factory.makeJP(LOAD_CONTACT, this, this, uid)}), 69648);
    }

    static final void loadContact_aroundBody18(final ContactDetailActivity a, final Long uid, JoinPoint jp) {
        // The database read happens on the pool thread. The result is applied on the UI thread, so
        // the views are touched only there.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                final Contact contact = ContactDaoHelper.getInstance().getDataById(uid);
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is assigned even when the result is null, so a deleted contact
                        // makes later clicks show the no-user dialog. The views keep what they
                        // showed before.
                        a.mSelectedContact = contact;
                        if (contact != null) {
                            a.bindData();
                        }
                    }
                });
            }
        });
    }

    /** Same body as loadContact_aroundBody18: the second closure of the same method. */
    static final void loadContact_aroundBody20(ContactDetailActivity a, Long uid, JoinPoint jp) {
        // Forwards to loadContact_aroundBody18 with the same arguments.
        loadContact_aroundBody18(a, uid, jp);
    }

    private void bindData() {
        weave(new ContactDetailActivity$AjcClosure23(new Object[]{this, Factory.makeJP(BIND_DATA, this, this)}), 69648);
    }

    static final void bindData_aroundBody22(ContactDetailActivity a, JoinPoint jp) {
        Contact contact = a.mSelectedContact;
        // Both callers normally check for null first. This guard also covers any other caller.
        if (contact == null) {
            return;
        }
        a.nameTv.setText(contact.getName());
        // An empty value shows "" and a hidden one shows stars. For example, a hidden 11-digit
        // mobile reads "***********". The dialogs later tell masked numbers from missing ones by
        // the "*".
        a.phoneTv.setText(mask(contact.getPhone(), Initor.getContactLongNumShow(contact), "***********"));
        a.fixedPhoneTv.setText(mask(contact.getFixphone(), Initor.getContactFixedNumShow(contact), "********"));
        // A hidden or missing mail shows "", so the mail button later reports that there is no
        // address.
        a.mailTv.setText(Initor.getContactEmailShow(contact) && contact.getMail() != null ? contact.getMail() : "");
        a.initShortPhone();

        String duty = contact.getDuty();
        // With a department given, that department's duty for this contact replaces the general
        // duty, but only when it is non-empty.
        if (a.mSelectedOrg != null) {
            ContactOrg contactOrg = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid(), a.mSelectedOrg.getOrg_id());
            if (contactOrg != null && !TextUtils.isEmpty(contactOrg.getDuty())) {
                duty = contactOrg.getDuty();
            }
        }
        if (TextUtils.isEmpty(duty)) {
            // INVISIBLE rather than GONE keeps the space the duty line takes, so the layout does
            // not shift.
            a.positionTv.setVisibility(View.INVISIBLE);
        } else {
            a.positionTv.setVisibility(View.VISIBLE);
            a.positionTv.setText(duty);
        }

        // bindData runs again on every reload event. Clearing the row first stops the departments
        // from being added twice.
        a.orgTextLayout.removeAllViews();
        List<Organization> orgs = ContactOrgDaoHelper.getInstance().getDataByUid(contact.getUid());
        if (orgs != null && !orgs.isEmpty()) {
            a.iconOrg.setVisibility(View.VISIBLE);
            for (int i = 0; i < orgs.size(); i++) {
                // Only the last department is added without the "、" separator.
                a.addOrgItem(orgs.get(i), i == orgs.size() - 1);
            }
        } else {
            a.iconOrg.setVisibility(View.INVISIBLE);
        }

        HeadImgCreate.getAvatarBitmap(a, a.avatar, contact);
        a.initFrequecyContactView(contact.getUid());

        // The v-net mark (and its one-time tip) shows only where v-net numbers are used.
        int state = VTool.isHasV(contact);
        // The state comes from VTool.isHasV. A state of 1, or short-phone mode, hides the mark. A
        // state of 0 picks the light icon and the green key, and any other value picks the dark
        // icon and the gray key.
        if (Initor.isUseShortPhone() || state == 1) {
            a.ivVmark.setVisibility(View.GONE);
            return;
        }
        a.ivVmark.setVisibility(View.VISIBLE);
        a.ivVmark.setImageResource(state == 0 ? R.drawable.find_icon_vwang_nor_big : R.drawable.find_icon_vwang_dark_big);
        String key = state == 0 ? "first_vwang_detail_green" : "first_vwang_detail_gray";
        // Preferences are kept per user id. A missing key counts as true, so the tip is scheduled
        // on every bind until false is stored under that key.
        if (a.getSharedPreferences("vwang" + Initor.getUid(), Context.MODE_PRIVATE).getBoolean(key, true)) {
            // A pre-draw listener waits until the department row has been laid out, so the tip can
            // be placed against real view positions.
            a.mDepartmentView.getViewTreeObserver().addOnPreDrawListener(new TipPreDrawListener(a));
        }
    }

    /**
     * Emptiness is checked before visibility, so a missing value always shows "" and never stars.
     * For example, ("", false, "***") gives "", while ("123", false, "***") gives "***".
     */
    private static String mask(String value, boolean visible, String stars) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return visible ? value : stars;
    }

    /**
     * One row per short number: the v-net numbers the user may see (where v-net is used), else
     * the contact's short number; "0" counts as none.
     */
    private void initShortPhone() {
        weave(new ContactDetailActivity$AjcClosure25(new Object[]{this, Factory.makeJP(INIT_SHORT_PHONE, this, this)}), 69648);
    }

    static final void initShortPhone_aroundBody24(ContactDetailActivity a, JoinPoint jp) {
        Contact contact = a.mSelectedContact;
        boolean visible = Initor.getContactShortNumShow(contact);
        // Rebinding on reload starts from an empty list of short-number rows.
        a.llShortPhone.removeAllViews();
        // When short-phone mode is off, v-net team codes take the place of the single short
        // number.
        if (!Initor.isUseShortPhone()) {
            List<VTeamBean> vcodes = new ArrayList<VTeamBean>();
            List<VTeamBean> teams = VTool.getVTeamBeanList(contact);
            if (teams != null) {
                for (VTeamBean bean : teams) {
                    // Teams without a v-net code are dropped, so a contact with only such teams
                    // gets the single empty row below.
                    if (!TextUtils.isEmpty(bean.getVcode())) {
                        vcodes.add(bean);
                    }
                }
            }
            if (!vcodes.isEmpty()) {
                for (VTeamBean bean : vcodes) {
                    TextView tv = a.addShortPhoneRow(mask(bean.getVcode(), visible, "******"));
                    // The row keeps its VTeamBean as its tag, so the click listener can read the
                    // team that belongs to the number.
                    tv.setTag(bean);
                    ((View) tv.getParent()).findViewById(R.id.contact_short_phone_btn).setOnClickListener(new ShortPhoneClickListener1(a, tv));
                }
            } else {
                // Even with no code, one empty row is added so the short-number line and its
                // button still appear.
                TextView tv = a.addShortPhoneRow("");
                ((View) tv.getParent()).findViewById(R.id.contact_short_phone_btn).setOnClickListener(new ShortPhoneClickListener2(a, tv));
            }
        } else {
            String shortPhone = contact.getShortphone();
            // "0" is treated as no number. For example, a shortphone of "0" shows an empty row
            // instead of "0" or "******".
            if (TextUtils.isEmpty(shortPhone) || shortPhone.equals("0")) {
                shortPhone = "";
            }
            TextView tv = a.addShortPhoneRow(mask(shortPhone, visible, "******"));
            ((View) tv.getParent()).findViewById(R.id.contact_short_phone_btn).setOnClickListener(new ShortPhoneClickListener3(a, tv));
        }
    }

    private TextView addShortPhoneRow(String text) {
        // The row is inflated against llShortPhone without being attached, so it picks up that
        // parent's layout params, and is then added explicitly.
        View itemView = LayoutInflater.from(this).inflate(R.layout.view_short_phone, llShortPhone, false);
        TextView tv = (TextView) itemView.findViewById(R.id.contact_short_phone);
        tv.setText(text);
        llShortPhone.addView(itemView);
        return tv;
    }

    private void initFrequecyContactView(Long uid) {
        weave(new ContactDetailActivity$AjcClosure27(new Object[]{this, uid, Factory.makeJP(INIT_FREQUENT, this, this, uid)}), 69648);
    }

    static final void initFrequecyContactView_aroundBody26(ContactDetailActivity a, Long uid, JoinPoint jp) {
        // The star is on exactly when the frequent-contact table has a row for this uid.
        a.setFrequencyContactView(FrequentContactDaoHelper.getInstance().getDataById(uid) != null);
    }

    /** A department name in the row; a tap opens that department. Names are joined by "、". */
    private void addOrgItem(Organization org, boolean isLast) {
        weave(new ContactDetailActivity$AjcClosure29(new Object[]{this, org, Conversions.booleanObject(isLast),
                Factory.makeJP(ADD_ORG_ITEM, this, this, org, Conversions.booleanObject(isLast))}), 69648);
    }

    static final void addOrgItem_aroundBody28(ContactDetailActivity a, Organization org, boolean isLast, JoinPoint jp) {
        // A null department adds nothing, and the previous item keeps its trailing separator.
        if (org == null) {
            return;
        }
        TextView tv = new TextView(a);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The dimension is already in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getResources().getDimensionPixelSize(R.dimen.contact_siz13));
        tv.setText(isLast ? org.getName() : org.getName() + "、");
        tv.setTextColor(a.getResources().getColor(R.color.cor11));
        tv.setIncludeFontPadding(false);
        tv.setSingleLine(true);
        tv.setOnClickListener(new OrganizationClickListener(a, org));
        a.orgTextLayout.addView(tv);
    }

    /** Scrolls the department row back to its start once it has been laid out. */
    private void setScrollerPosition() {
        weave(new ContactDetailActivity$AjcClosure31(new Object[]{this, Factory.makeJP(SET_SCROLLER, this, this)}), 69648);
    }

    static final void setScrollerPosition_aroundBody30(ContactDetailActivity a, JoinPoint jp) {
        // Assumes the department layout sits directly inside a HorizontalScrollView. Posting with
        // a 100 ms delay lets the row finish its layout before it is scrolled.
        HorizontalScrollView scrollView = (HorizontalScrollView) a.orgTextLayout.getParent();
        scrollView.postDelayed(new ScrollResetRunnable(a, scrollView), 100);
    }

    /**
     * The contact's departments joined by ",", "" when the only one is the company itself (no
     * parent), null when there is none.
     */
    private String getShareDepartmentInfo(String userId) {
        return (String) weave(new ContactDetailActivity$AjcClosure33(new Object[]{this, userId,
                Factory.makeJP(SHARE_DEPT_INFO, this, this, userId)}), 69648);
    }

    static final String getShareDepartmentInfo_aroundBody32(ContactDetailActivity a, String userId, JoinPoint jp) {
        // The id comes in as the string form of the uid and is turned back into a Long for the
        // query.
        List<Organization> orgs = ContactOrgDaoHelper.getInstance().getDataByUid(Long.valueOf(userId));
        if (orgs == null || orgs.isEmpty()) {
            return null;
        }
        // A single department with a null or 0 parent_id is the top level itself. For example, a
        // contact listed only under the company gives "".
        if (orgs.size() == 1 && (orgs.get(0).getParent_id() == null || orgs.get(0).getParent_id() == 0)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Names are joined without a trailing comma. For example, two departments A and B give
        // "A,B".
        for (int i = 0; i < orgs.size(); i++) {
            sb.append(orgs.get(i).getName());
            if (i < orgs.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // ---- menu and sharing ----

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return Conversions.booleanValue(weave(new ContactDetailActivity$AjcClosure35(new Object[]{this, menu,
                Factory.makeJP(CREATE_MENU, this, this, menu)}), 69648));
    }

    static final boolean onCreateOptionsMenu_aroundBody34(ContactDetailActivity a, Menu menu, JoinPoint jp) {
        a.getMenuInflater().inflate(R.menu.menu_contact_share, menu);
        // The share menu is inflated first, and super's answer decides whether the menu is shown.
        return a.superOnCreateOptionsMenu(menu);
    }

    private boolean superOnCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return Conversions.booleanValue(weave(new ContactDetailActivity$AjcClosure37(new Object[]{this, item,
                Factory.makeJP(MENU_SELECTED, this, this, item)}), 69648));
    }

    static final boolean onOptionsItemSelected_aroundBody36(ContactDetailActivity a, MenuItem item, JoinPoint jp) {
        // Share is handled here, and super still receives every item, including share.
        if (item.getItemId() == R.id.action_share) {
            a.showShareWindow();
        }
        return a.superOnOptionsItemSelected(item);
    }

    private boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void showShareWindow() {
        weave(new ContactDetailActivity$AjcClosure39(new Object[]{this, Factory.makeJP(SHOW_SHARE, this, this)}), 69648);
    }

    static final void showShareWindow_aroundBody38(ContactDetailActivity a, JoinPoint jp) {
        // Without a contact there is nothing to share, and the no-user dialog closes the screen
        // instead.
        if (a.mSelectedContact == null) {
            a.showNoUserDialog();
            return;
        }
        // The share text is built only the first time, from the contact loaded then. Later reloads
        // do not rebuild it.
        if (a.mShareHelper == null) {
            a.initShare();
        }
        // The popup and its listeners are created once and reused for every later share.
        if (a.mShareWindow == null) {
            a.mShareWindow = new ShareCardPopupWindow(a);
            a.mShareWindow.setOnDismissListener(new PopupDismissListener(a));
            a.mShareWindow.setSelectMoedListener(new ShareSelectListener(a));
        }
        // The window is dimmed to half opacity while the popup shows. The popup is anchored to the
        // bottom of the root layout.
        a.backgroundAlpha(0.5f);
        a.mShareWindow.showAtLocation((View) a.findViewById(R.id.llParent), Gravity.BOTTOM, 0, 0);
    }

    /** The contact is gone: the dialog's button closes the screen. */
    private void showNoUserDialog() {
        weave(new ContactDetailActivity$AjcClosure41(new Object[]{this, Factory.makeJP(NO_USER, this, this)}), 69648);
    }

    static final void showNoUserDialog_aroundBody40(ContactDetailActivity a, JoinPoint jp) {
        // The dialog's single button finishes this screen through FinishClickListener.
        DialogFactory.getSingleCanceableConfirmDialog(a, a.getString(R.string.user_del), a.getString(android.R.string.ok),
                new FinishClickListener(a)).show();
    }

    /** The card as an SMS: sender, contact, company, departments, visible mobile, portal link. */
    private void shareSms() {
        weave(new ContactDetailActivity$AjcClosure43(new Object[]{this, Factory.makeJP(SHARE_SMS, this, this)}), 69648);
    }

    static final void shareSms_aroundBody42(ContactDetailActivity a, JoinPoint jp) {
        Contact contact = a.mSelectedContact;
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        String departmentInfo = a.getShareDepartmentInfo(String.valueOf(contact.getUid()));
        // The department line and the phone line each get their leading newline only when they are
        // present, so absent parts leave no blank lines.
        departmentInfo = TextUtils.isEmpty(departmentInfo) ? "" : "\n" + departmentInfo;
        // The phone is read from the card, so a masked number contains "*" and is left out of the
        // message.
        String phone = a.phoneTv.getText().toString();
        phone = TextUtils.isEmpty(phone) || phone.contains("*") ? "" : "\n" + phone;
        // The six format arguments of shareCard go in this order: sender name, contact name,
        // company name, department line, phone line, portal link.
        String data = a.getString(R.string.shareCard, main.getUName(), contact.getName(), main.getCName(),
                departmentInfo, phone, a.getPortal());
        // An smsto URI without a number opens the SMS composer with only the body filled in, and
        // the recipient is chosen there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", data);
        a.startActivity(intent);
    }

    // ---- actions ----

    @Override
    public void onClick(View view) {
        weave(new ContactDetailActivity$AjcClosure45(new Object[]{this, view, Factory.makeJP(ON_CLICK, this, this, view)}), 69648);
    }

    static final void onClick_aroundBody44(ContactDetailActivity a, View view, JoinPoint jp) {
        Contact contact = a.mSelectedContact;
        // Every clickable view depends on a loaded contact. Without one, any tap shows the no-user
        // dialog.
        if (contact == null) {
            a.showNoUserDialog();
            return;
        }
        int id = view.getId();
        if (id == R.id.contact_avatar) {
            BigAvatarActivity.showBigAvatarActivity(a, contact);
        } else if (id == R.id.contact_add_frequency_ll) {
            if (a.isFrequencyContact) {
                a.deleteFrequencyContact();
            } else {
                a.addToFrequencyContact();
            }
        } else if (id == R.id.contact_add_to_local_ll) {
            // Saving to the phone's contacts is allowed only when the mobile number is visible.
            // Otherwise a toast is shown.
            if (Initor.getContactLongNumShow(contact)) {
                a.saveToLocal();
            } else {
                Toast.makeText(a, "尚不具备保存该联系人的权限！", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.contact_phone_btn) {
            // The call and SMS dialogs get the displayed text, which may be a number, stars or "",
            // and decide from that what to show.
            a.showCallConfirmDialog(a.phoneTv.getText().toString());
        } else if (id == R.id.contact_sms_btn) {
            a.showWrireSmsConfirmDialog(a.phoneTv.getText().toString());
        } else if (id == R.id.contact_fixed_phone_btn) {
            a.showCallConfirmDialog(a.fixedPhoneTv.getText().toString(), "固话");
        } else if (id == R.id.contact_mail_btn) {
            a.showWrireEmailConfirmDialog();
        } else if (id == R.id.start_message_btn) {
            // Conversations are addressed by the uid as a string. An existing one is reopened,
            // otherwise a new chat with the contact starts.
            Conversation conversation = ConversationDaoHelper.getInstance().getConversationByAddress("" + contact.getUid());
            if (conversation == null) {
                MessageActivity2.startMessageActivityFromContactDetail(a, contact, true);
            } else {
                MessageActivity2.startMessageActivityFromConversation(a, conversation.getId(), true);
            }
        } else if (id == R.id.free_sms_btn) {
            // The free-SMS module receives a list holding only this contact's uid.
            ArrayList<String> members = new ArrayList<String>();
            members.add(String.valueOf(contact.getUid()));
            MediatorHelper.getModuleApi(ISms.class).startActivity(a, members);
        }
    }

    private void showCallConfirmDialog(String phone) {
        weave(new ContactDetailActivity$AjcClosure47(new Object[]{this, phone, Factory.makeJP(CALL, this, this, phone)}), 69648);
    }

    static final void showCallConfirmDialog_aroundBody46(ContactDetailActivity a, String phone, JoinPoint jp) {
        // An empty label means the prompt shows just the call word followed by the number.
        a.showCallConfirmDialog(phone, "");
    }

    /**
     * Asks before calling. A masked number (the contact is above the user's visibility) explains
     * that only a message or mail can reach them; an empty one says there is no number.
     */
    private void showCallConfirmDialog(String phone, String label) {
        weave(new ContactDetailActivity$AjcClosure49(new Object[]{this, phone, label,
                Factory.makeJP(CALL_LABEL, this, this, phone, label)}), 69648);
    }

    static final void showCallConfirmDialog_aroundBody48(ContactDetailActivity a, String phone, String label, JoinPoint jp) {
        // The call is offered only for a real number. Empty, "0" and masked values fall through to
        // the explanations below.
        if (!TextUtils.isEmpty(phone) && !phone.equals("0") && !phone.contains("*")) {
            DialogFactory.getConfirmDialog(a, "呼叫" + label + phone, "取消", "呼叫", new EmptyClickListener(a),
                    new PhoneCallClickListener(a, phone)).show();
        } else if ((phone != null && phone.contains("*")) || !Initor.resultOfVisbility(a.mSelectedContact)) {
            String mail = a.mSelectedContact.getMail();
            DialogFactory.getSingleConfirmDialog(a, a.getString(R.string.can_not_contact_leader,
                    TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息"), "确定", null).show();
        } else {
            DialogFactory.getSingleConfirmDialog(a, a.getString(R.string.phone_is_null), "确定", null).show();
        }
    }

    private void showWrireSmsConfirmDialog(String phone) {
        weave(new ContactDetailActivity$AjcClosure51(new Object[]{this, phone, Factory.makeJP(SMS, this, this, phone)}), 69648);
    }

    static final void showWrireSmsConfirmDialog_aroundBody50(ContactDetailActivity a, String phone, JoinPoint jp) {
        if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
            DialogFactory.getConfirmDialog(a, "发送短信至" + phone, "取消", "发送", new EmptyClickListener(a),
                    new SmsClickListener(a, phone)).show();
        } else if (!TextUtils.isEmpty(phone)) {
            String mail = a.mSelectedContact.getMail();
            DialogFactory.getSingleConfirmDialog(a, a.getString(R.string.can_not_sms_leader,
                    TextUtils.isEmpty(mail) ? "发送消息" : "发送邮件或消息"), "确定", null).show();
        } else {
            DialogFactory.getSingleConfirmDialog(a, a.getString(R.string.phone_is_null), "确定", null).show();
        }
    }

    /** Asks before writing a mail to the contact; the mail screen (or mail login) opens on yes. */
    private void showWrireEmailConfirmDialog() {
        weave(new ContactDetailActivity$AjcClosure53(new Object[]{this, Factory.makeJP(MAIL, this, this)}), 69648);
    }

    static final void showWrireEmailConfirmDialog_aroundBody52(ContactDetailActivity a, JoinPoint jp) {
        // The address is taken from the card, so a hidden mail reads "" and only the toast
        // appears.
        String mail = a.mailTv.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            Toast.makeText(a, "该联系人没有邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogFactory.getConfirmDialog(a, "发送邮件至" + mail, "取消", "发送", new EmptyClickListener(a),
                new MailClickListener(a)).show();
    }

    private void addToFrequencyContact() {
        weave(new ContactDetailActivity$AjcClosure55(new Object[]{this, Factory.makeJP(ADD_FREQUENT, this, this)}), 69648);
    }

    static final void addToFrequencyContact_aroundBody54(ContactDetailActivity a, JoinPoint jp) {
        // The waiting dialog stays up until dismissWaitingDialog runs. The listener-facing
        // dismissProgressDialog reaches that method.
        a.showWaitingDialog("");
        FrequentContactMgr.addFrequent(a.mSelectedContact, new FavoriteAddCallback(a));
    }

    /** The frequent-contact answer may come on any thread: the star and the toast follow on the main one. */
    private void onFrequentHandled(String tip, boolean state) {
        weave(new ContactDetailActivity$AjcClosure57(new Object[]{this, tip, Conversions.booleanObject(state),
                Factory.makeJP(FREQUENT_HANDLED, this, this, tip, Conversions.booleanObject(state))}), 69648);
    }

    static final void onFrequentHandled_aroundBody56(ContactDetailActivity a, String tip, boolean state, JoinPoint jp) {
        // The tip, the state and this screen are handed together to a runnable posted to the UI
        // thread.
        ThreadUtil.runInUIThread(new ShowTipRunnable(a, state, tip));
    }

    private void setFrequencyContactView(boolean isFre) {
        weave(new ContactDetailActivity$AjcClosure59(new Object[]{this, Conversions.booleanObject(isFre),
                Factory.makeJP(SET_FREQUENT, this, this, Conversions.booleanObject(isFre))}), 69648);
    }

    static final void setFrequencyContactView_aroundBody58(ContactDetailActivity a, boolean isFre, JoinPoint jp) {
        // The flag, the star and the label change together, so the next tap on the star row picks
        // the opposite action.
        a.isFrequencyContact = isFre;
        a.frequencyContactStar.setBackgroundResource(isFre ? R.drawable.contact_icon_frequency : R.drawable.contact_icon_not_frequency);
        a.frequencyContactsText.setText(isFre ? "取消常用联系人" : "添加到常用");
    }

    private void deleteFrequencyContact() {
        weave(new ContactDetailActivity$AjcClosure61(new Object[]{this, Factory.makeJP(DELETE_FREQUENT, this, this)}), 69648);
    }

    static final void deleteFrequencyContact_aroundBody60(ContactDetailActivity a, JoinPoint jp) {
        a.showWaitingDialog("");
        FrequentContactMgr.removeFrequent(a.mSelectedContact, new FavoriteRemoveCallback(a));
    }

    /** Writes the contact into the phone's own contacts (ContactSaveUtils). */
    private void saveToLocal() {
        weave(new ContactDetailActivity$AjcClosure63(new Object[]{this, Factory.makeJP(SAVE_LOCAL, this, this)}), 69648);
    }

    static final void saveToLocal_aroundBody62(ContactDetailActivity a, JoinPoint jp) {
        // The save goes through ContactSaveUtils, and the waiting dialog shown first stays up
        // until dismissWaitingDialog runs.
        a.showWaitingDialog("");
        ContactSaveUtils.saveContact(a, a.mSelectedContact, new ContactSaveCallback(a));
    }

    /** A change to the contacts or the frequent contacts reloads the contact shown. */
    @Override
    public void onEventMainThread(Object event) {
        weave(new ContactDetailActivity$AjcClosure65(new Object[]{this, event, Factory.makeJP(ON_EVENT, this, this, event)}), 69648);
    }

    static final void onEventMainThread_aroundBody64(ContactDetailActivity a, Object event, JoinPoint jp) {
        // Other events are ignored, and so is every event while contactUid is null. A reload reads
        // the contact from the database again, even when the screen was opened with a bean.
        if ((event instanceof ContactDaoEvent || event instanceof FrequentContactDaoEvent) && a.contactUid != null) {
            a.loadContact(a.contactUid);
        }
    }

    private void showWaitingDialog(String msg) {
        weave(new ContactDetailActivity$AjcClosure67(new Object[]{this, msg, Factory.makeJP(SHOW_WAITING, this, this, msg)}), 69648);
    }

    static final void showWaitingDialog_aroundBody66(ContactDetailActivity a, String msg, JoinPoint jp) {
        // Routed through the base activity's loading indicator, with the message passed unchanged.
        a.showLoading(msg);
    }

    private void dismissWaitingDialog() {
        weave(new ContactDetailActivity$AjcClosure69(new Object[]{this, Factory.makeJP(DISMISS_WAITING, this, this)}), 69648);
    }

    static final void dismissWaitingDialog_aroundBody68(ContactDetailActivity a, JoinPoint jp) {
        a.dismissLoading();
    }

    /** Dims the whole window (1.0 is fully opaque) while the share window is up. */
    public void backgroundAlpha(float bgAlpha) {
        weave(new ContactDetailActivity$AjcClosure71(new Object[]{this, Conversions.floatObject(bgAlpha),
                Factory.makeJP(BACKGROUND_ALPHA, this, this, Conversions.floatObject(bgAlpha))}), 69648);
    }

    static final void backgroundAlpha_aroundBody70(ContactDetailActivity a, float bgAlpha, JoinPoint jp) {
        // Changing the window's alpha attribute dims the whole screen, the card included.
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        a.getWindow().setAttributes(lp);
    }

    /** Back first closes an open share window. */
    @Override
    public void onBackPressed() {
        weave(new ContactDetailActivity$AjcClosure73(new Object[]{this, Factory.makeJP(BACK, this, this)}), 69648);
    }

    static final void onBackPressed_aroundBody72(ContactDetailActivity a, JoinPoint jp) {
        // With the share popup showing, back only dismisses it. Otherwise back works as usual.
        if (a.mShareWindow != null && a.mShareWindow.isShowing()) {
            a.mShareWindow.dismiss();
        } else {
            a.superOnBackPressed();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public View getVmark() {
        return (View) weave(new ContactDetailActivity$AjcClosure75(new Object[]{this, Factory.makeJP(GET_VMARK, this, this)}), 69648);
    }

    static final View getVmark_aroundBody74(ContactDetailActivity a, JoinPoint jp) {
        // Exposes the v-net mark view to callers outside this class. The mark may be GONE,
        // depending on the last bind.
        return a.ivVmark;
    }

    public View getSendBtn() {
        return (View) weave(new ContactDetailActivity$AjcClosure77(new Object[]{this, Factory.makeJP(GET_SEND, this, this)}), 69648);
    }

    static final View getSendBtn_aroundBody76(ContactDetailActivity a, JoinPoint jp) {
        return a.startMessageBtn;
    }

    public Contact getContact() {
        return (Contact) weave(new ContactDetailActivity$AjcClosure79(new Object[]{this, Factory.makeJP(GET_CONTACT, this, this)}), 69648);
    }

    static final Contact getContact_aroundBody78(ContactDetailActivity a, JoinPoint jp) {
        // May return null while the uid path is still loading, or when no contact exists.
        return a.mSelectedContact;
    }

    // ---- what the listeners of this screen call ----

    void onContactMissing() {
        showNoUserDialog();
    }

    void call(String phone, String label) {
        showCallConfirmDialog(phone, label);
    }

    void shareDepartmentBySMS() {
        shareSms();
    }

    void dismissProgressDialog() {
        dismissWaitingDialog();
    }

    void showTip(String tip, boolean state) {
        onFrequentHandled(tip, state);
    }

    void setFavorite(boolean state) {
        setFrequencyContactView(state);
    }

    // The bodies of the accessors the woven build gave the listeners above (ContactDetailActivity$AjcClosure81..99).

    static final Contact _access$000_aroundBody80(ContactDetailActivity a, JoinPoint jp) {
        return a.mSelectedContact;
    }

    static final void _access$100_aroundBody82(ContactDetailActivity a, JoinPoint jp) {
        a.showNoUserDialog();
    }

    static final ShareHandler _access$200_aroundBody84(ContactDetailActivity a, JoinPoint jp) {
        return a.mShareHelper;
    }

    static final void _access$300_aroundBody86(ContactDetailActivity a, JoinPoint jp) {
        a.shareSms();
    }

    static final void _access$400_aroundBody88(ContactDetailActivity a, String phone, String label, JoinPoint jp) {
        a.showCallConfirmDialog(phone, label);
    }

    static final View _access$500_aroundBody90(ContactDetailActivity a, JoinPoint jp) {
        return a.mDepartmentView;
    }

    static final void _access$600_aroundBody92(ContactDetailActivity a, JoinPoint jp) {
        a.dismissWaitingDialog();
    }

    static final void _access$700_aroundBody94(ContactDetailActivity a, String tip, boolean state, JoinPoint jp) {
        a.onFrequentHandled(tip, state);
    }

    static final void _access$800_aroundBody96(ContactDetailActivity a, JoinPoint jp) {
        a.bindData();
    }

    static final void _access$900_aroundBody98(ContactDetailActivity a, boolean state, JoinPoint jp) {
        a.setFrequencyContactView(state);
    }
}
