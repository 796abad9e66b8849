/*
 * Shows and edits one card and saves it through BusinessCardManager, whose answers return as
 * events to onEventMainThread. initData reads the card and the type from the intent, fills both
 * the read-only texts and the edit fields, and picks the mode; setEditMode switches modes by
 * swapping which of the two sets is visible. clickRight checks the input, then either updates a
 * stored card when checkList finds a change or uploads a new one, keeping the sent copy in mSaving
 * until a CardConfirmEvent or ErrorEvent arrives. Most methods are a thin wrapper that packs its
 * arguments and a JoinPoint for weave, plus a static _aroundBody method that holds the logic and
 * gets the activity as a.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.share.ShareCardPopupWindow;
import com.evrerel.ercs.biz.share.ShareHandler;
import com.evrerel.ercs.biz.sms.activity.BaseSMSActivity;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.daohelper.BusinessCardDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardConfirmEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardUploadEvent;
import com.evrerel.ercs.yqx.businesscard.BusinessCardManager;
import com.evrerel.ercs.yqx.businesscard.window.ConfirmWindow;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.common.utils.PinYinUtility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * One business card: the card photo, name, numbers, mail, company, department, duty, address, fax
 * and site. Type 1 (a card from the list or the search) opens for viewing, with call, SMS and
 * share; the title's right button turns editing on and later saves the changes to the server.
 * Type 0 (a new card, empty or taken from a phone contact) and type 2 (the card read from a
 * scanned photo) open in editing, and saving confirms the card on the server. Each method runs
 * through LogAspect by its closure, as the woven build did.
 */
public class BusinessCardDetailActivity extends BaseSMSActivity implements TextWatcher {

    /**
     * Intent extra keys that initData reads back: CARD_CONTACT carries a Serializable CardContact,
     * and CARD_TYPE carries one of the TYPE_ values.
     */
    public static final String CARD_CONTACT = "card_contact";
    public static final String CARD_TYPE = "card_type";
    /**
     * Values for mType; initData falls back to TYPE_SHOW when the intent has no type extra.
     */
    public static final int TYPE_NEW = 0;
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_SCAN = 2;

    /**
     * The static join-point descriptions are built once when the class loads, one for each wrapped
     * method, and all come from the single AJC factory below.
     */
    private static final String CLASS = "com.evrerel.ercs.yqx.businesscard.activity.BusinessCardDetailActivity";
    private static final Factory AJC = new Factory("BusinessCardDetailActivity.java", BusinessCardDetailActivity.class);
    /**
     * Each description spells out the method's real name, its colon-separated parameter types and
     * names, and its return type, so a change to a wrapped method's signature must be copied here
     * by hand.
     */
    private static final JoinPoint.StaticPart START_BY_DATA = sjp("9", "startBusinessCardDetaiByDatal", "android.content.Context:com.evrerel.ercs.tech.db.bean.CardContact:int", "context:contact:type", "void");
    private static final JoinPoint.StaticPart START_BY_ID = sjp("9", "startBusinessCardDetail", "android.content.Context:java.lang.String:int", "context:cardId:type", "void");
    private static final JoinPoint.StaticPart SET_DATA = sjp("2", "setData", "", "", "void");
    private static final JoinPoint.StaticPart SHOW_HEAD = sjp("2", "showHeadInfo", "", "", "void");
    private static final JoinPoint.StaticPart SET_ITEM = sjp("2", "setItem", "android.widget.TextView:java.lang.String", "tv:value", "void");
    private static final JoinPoint.StaticPart SET_EDIT = sjp("2", "setEditMode", "boolean", "edit", "void");
    private static final JoinPoint.StaticPart CLICK_RIGHT = sjp("4", "clickRight", "", "", "void");
    private static final JoinPoint.StaticPart CHECK_INPUT = sjp("2", "checkInput", "", "", "boolean");
    private static final JoinPoint.StaticPart CHECK_LIST = sjp("2", "checkList", "", "", "boolean");
    private static final JoinPoint.StaticPart UPDATE = sjp("2", "updateCard", "", "", "void");
    private static final JoinPoint.StaticPart EDIT_GONE = sjp("2", "setEditTextVisibilityGone", "boolean", "gone", "void");
    private static final JoinPoint.StaticPart UPLOAD = sjp("2", "uploadCard", "", "", "void");
    private static final JoinPoint.StaticPart ON_EVENT = sjp("1", "onEventMainThread", "java.lang.Object", "iEventType", "void");
    private static final JoinPoint.StaticPart ON_CLICK = sjp("1", "onClick", "android.view.View", "v", "void");
    private static final JoinPoint.StaticPart BEFORE_TEXT = sjp("1", "beforeTextChanged", "java.lang.CharSequence:int:int:int", "s:start:count:after", "void");
    private static final JoinPoint.StaticPart ON_TEXT = sjp("1", "onTextChanged", "java.lang.CharSequence:int:int:int", "s:start:before:count", "void");
    private static final JoinPoint.StaticPart AFTER_TEXT = sjp("1", "afterTextChanged", "android.text.Editable", "s", "void");
    private static final JoinPoint.StaticPart BACK = sjp("1", "onBackPressed", "", "", "void");
    private static final JoinPoint.StaticPart NEW_CARD = sjp("2", "getNewCardContact", "", "", "com.evrerel.ercs.tech.db.bean.CardContact");
    private static final JoinPoint.StaticPart CALL = sjp("2", "showCallConfirmDialog", "java.lang.String", "phone", "void");
    private static final JoinPoint.StaticPart SMS = sjp("2", "showWrireSmsConfirmDialog", "java.lang.String", "phone", "void");
    private static final JoinPoint.StaticPart DO_CALL = sjp("0", "doCall", "java.lang.String", "phone", "void");

    /** The card as stored; null for a new empty card until it is saved. */
    private CardContact mCard;
    /** The edited card sent to the server, kept until the server confirms it. */
    private CardContact mSaving;
    /** Whether a new card photo was taken since the card was last saved. */
    private boolean mPhotoChanged;
    /**
     * Set once in initData. It decides whether a save updates a stored card or confirms a new one,
     * and whether a confirmation closes the screen.
     */
    private int mType;
    /**
     * True while the edit fields are shown, and only setEditMode changes it. setItem, clickRight,
     * afterTextChanged, onClick and onBackPressed all branch on it.
     */
    private boolean isEditMode;
    /**
     * This class only reads the path, in onActivityResult, and uploads it only when the path is
     * non-null and the file exists.
     */
    String mPicPath;
    /**
     * Built on the first share from the card as it was then; later shares reuse it unchanged.
     */
    ShareHandler shareHandler;
    /**
     * Both popups are created on first use and kept for later taps, together with their listeners.
     */
    private ShareCardPopupWindow mShareWindow;
    private ConfirmWindow mPhotoWindow;
    /**
     * Non-null only between showWaiting and dismissWaiting. onEventMainThread relies on this to
     * treat an ErrorEvent as an answer to this screen's request.
     */
    private Dialog mWaitingDialog;

    ImageView ivCard;
    View llDetailInfo;
    /**
     * Hidden by setEditMode while editing and shown while viewing.
     */
    View llCardAction;
    /** The bar with the cancel button, shown while a stored card is being edited. */
    private View llEditAction;
    private TextView tvHeadName, tvHeadInfo;
    /**
     * Each tv field has an et twin. setData fills both, and setEditTextVisibilityGone, edits() and
     * checkList all use the same fixed field order: name, phone, fix phone, mail, company,
     * department, duty, address, fax, site.
     */
    private TextView tvName, tvPhone, tvFixPhone, tvEmail, tvCorpName, tvDepartment, tvDuty, tvCorpAddress, tvFax, tvOfficialSite;
    EditText etName;
    private EditText etPhone, etFixPhone, etEmail, etCorpName, etDepartment, etDuty, etCorpAddress, etFax, etOfficialSite;

    /**
     * Builds a method-execution description for a method of this class; the empty string in the
     * exceptions slot means the method declares none.
     */
    private static JoinPoint.StaticPart sjp(String modifiers, String name, String types, String names, String ret) {
        return AJC.makeSJP("method-execution", AJC.makeMethodSig(modifiers, name, CLASS, types, names, "", ret), 0);
    }

    /**
     * Passes the closure, linked to its join point with the given flags, to LogAspect's
     * testDebugLog and returns whatever that returns; the wrappers cast it to the body's result.
     * Runtime exceptions and errors are rethrown as they are, and any other Throwable is wrapped
     * in a RuntimeException so that no caller needs a throws clause.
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

    public static void startBusinessCardDetaiByDatal(Context context, CardContact contact, int type) {
        // A static method has no this or target, so both are null; the int is boxed because the
        // argument array holds only objects.
        JoinPoint jp = Factory.makeJP(START_BY_DATA, null, null, new Object[]{context, contact, Conversions.intObject(type)});
        weave(new BusinessCardDetailActivity$AjcClosure1(new Object[]{context, contact, Conversions.intObject(type), jp}), 65536);
    }

    /**
     * The static body holds the real work; the public method above only packs its arguments for
     * weave.
     */
    static final void startBusinessCardDetaiByDatal_aroundBody0(Context context, CardContact contact, int type, JoinPoint jp) {
        // The contact travels as a Serializable extra that initData reads back with
        // getSerializableExtra. A null contact leaves mCard null, which initData treats as a new
        // card that opens in editing.
        Intent intent = new Intent(context, BusinessCardDetailActivity.class);
        intent.putExtra(CARD_CONTACT, contact);
        intent.putExtra(CARD_TYPE, type);
        context.startActivity(intent);
    }

    /** Opens a stored card by its id, as the search results hold it. */
    public static void startBusinessCardDetail(Context context, String cardId, int type) {
        JoinPoint jp = Factory.makeJP(START_BY_ID, null, null, new Object[]{context, cardId, Conversions.intObject(type)});
        weave(new BusinessCardDetailActivity$AjcClosure3(new Object[]{context, cardId, Conversions.intObject(type), jp}), 65536);
    }

    static final void startBusinessCardDetail_aroundBody2(Context context, String cardId, int type, JoinPoint jp) {
        // Looks the card up in the local store by its id and opens whatever comes back. When the
        // lookup gives null, the screen opens as an empty card in editing, because initData treats
        // a null card that way.
        startBusinessCardDetaiByDatal(context, BusinessCardDaoHelper.getInstance().getDataById(cardId), type);
    }

    // ---- life cycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_detail);
        // Views must be bound before initData runs, because setData and setEditMode write into
        // them.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // tvTitle, and tvRight used by setEditMode, are inherited; they are not declared in this
        // class.
        tvTitle.setText(R.string.detail_card);
        ivCard = (ImageView) findViewById(R.id.ivCard);
        llDetailInfo = findViewById(R.id.llDetailInfo);
        llCardAction = findViewById(R.id.llCardAction);
        llEditAction = findViewById(R.id.llEditAction);
        tvHeadName = (TextView) findViewById(R.id.tvHeadName);
        tvHeadInfo = (TextView) findViewById(R.id.tvHeadInfo);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvFixPhone = (TextView) findViewById(R.id.tvFixPhone);
        tvEmail = (TextView) findViewById(R.id.tvEmail);
        tvCorpName = (TextView) findViewById(R.id.tvCorpName);
        tvDepartment = (TextView) findViewById(R.id.tvDepartment);
        tvDuty = (TextView) findViewById(R.id.tvDuty);
        tvCorpAddress = (TextView) findViewById(R.id.tvCorpAddress);
        tvFax = (TextView) findViewById(R.id.tvFax);
        tvOfficialSite = (TextView) findViewById(R.id.tvOfficialSite);
        etName = (EditText) findViewById(R.id.etName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etFixPhone = (EditText) findViewById(R.id.etFixPhone);
        etEmail = (EditText) findViewById(R.id.etEmail);
        etCorpName = (EditText) findViewById(R.id.etCorpName);
        etDepartment = (EditText) findViewById(R.id.etDepartment);
        etDuty = (EditText) findViewById(R.id.etDuty);
        etCorpAddress = (EditText) findViewById(R.id.etCorpAddress);
        etFax = (EditText) findViewById(R.id.etFax);
        etOfficialSite = (EditText) findViewById(R.id.etOfficialSite);
        // Only the name field is watched, because enabling the save button depends on the name
        // alone; the phone number is checked only when saving.
        etName.addTextChangedListener(this);
        // The activity itself listens for the photo, call, SMS and share taps, and onClick tells
        // them apart by view id.
        ivCard.setOnClickListener(this);
        findViewById(R.id.tvCall).setOnClickListener(this);
        findViewById(R.id.tvSms).setOnClickListener(this);
        findViewById(R.id.tvShare).setOnClickListener(this);
        // The cancel bar's listener. onBackPressed creates another instance of the same listener
        // class so that back cancels the same way.
        findViewById(R.id.tvCancelEdit).setOnClickListener(new BusinessCardDetailActivity$5(this));
        llDetailInfo.getViewTreeObserver().addOnPreDrawListener(new BusinessCardDetailActivity$1(this));
    }

    @Override
    protected void initData() {
        // A missing extra gives null, so mCard stays null.
        mCard = (CardContact) getIntent().getSerializableExtra(CARD_CONTACT);
        mType = getIntent().getIntExtra(CARD_TYPE, TYPE_SHOW);
        // setData runs before setEditMode so the fields already hold the card when their
        // visibility is set. For a type-1 card, setEditMode(false) then calls setData a second
        // time.
        setData();
        // A stored card opens for viewing; a new or scanned one opens for editing.
        setEditMode(mType != TYPE_SHOW || mCard == null);
        // The cancel bar belongs only to editing a stored card, so every screen starts without it;
        // clickRight shows it when editing begins from viewing.
        llEditAction.setVisibility(View.GONE);
    }

    // ---- showing the card ----

    private void setData() {
        weave(new BusinessCardDetailActivity$AjcClosure11(new Object[]{this, Factory.makeJP(SET_DATA, this, this)}), 69648);
    }

    static final void setData_aroundBody10(BusinessCardDetailActivity a, JoinPoint jp) {
        // A missing card is shown as an empty CardContact so the getters below need no null check;
        // the nulls they return become empty text in setText.
        CardContact c = a.mCard == null ? new CardContact() : a.mCard;
        // setItem reads isEditMode, so row visibility follows the mode at the time of this call;
        // this is why setEditMode sets the flag before calling setData.
        a.setItem(a.tvName, c.getName());
        a.setItem(a.tvPhone, c.getPhone());
        a.setItem(a.tvFixPhone, c.getFixPhone());
        a.setItem(a.tvEmail, c.getEmail());
        a.setItem(a.tvCorpName, c.getCorpName());
        a.setItem(a.tvDepartment, c.getDepartment());
        a.setItem(a.tvDuty, c.getDuty());
        a.setItem(a.tvCorpAddress, c.getCorpAddress());
        a.setItem(a.tvFax, c.getFax());
        a.setItem(a.tvOfficialSite, c.getOfficialSite());
        // The edit fields get the same values, so editing starts from the stored card. Setting
        // etName fires afterTextChanged, which updates the save button while editing.
        a.etName.setText(c.getName());
        a.etPhone.setText(c.getPhone());
        a.etFixPhone.setText(c.getFixPhone());
        a.etEmail.setText(c.getEmail());
        a.etCorpName.setText(c.getCorpName());
        a.etDepartment.setText(c.getDepartment());
        a.etDuty.setText(c.getDuty());
        a.etCorpAddress.setText(c.getCorpAddress());
        a.etFax.setText(c.getFax());
        a.etOfficialSite.setText(c.getOfficialSite());
        a.showHeadInfo();
    }

    private void showHeadInfo() {
        weave(new BusinessCardDetailActivity$AjcClosure13(new Object[]{this, Factory.makeJP(SHOW_HEAD, this, this)}), 69648);
    }

    /** The name over the card, the duty and company under it, and the card photo when there is one. */
    static final void showHeadInfo_aroundBody12(BusinessCardDetailActivity a, JoinPoint jp) {
        CardContact c = a.mCard == null ? new CardContact() : a.mCard;
        a.tvHeadName.setText(c.getName());
        // Duty and company are joined with two spaces only when both are present: duty D with
        // company C gives 'D  C', while the company alone gives just 'C'.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(c.getDuty())) {
            info.append(c.getDuty());
        }
        if (!TextUtils.isEmpty(c.getCorpName())) {
            info.append(info.length() > 0 ? "  " : "").append(c.getCorpName());
        }
        a.tvHeadInfo.setText(info.toString());
        // The big photo is preferred and the small one is the fallback; with neither, ivCard keeps
        // whatever it showed before.
        String photo = !TextUtils.isEmpty(c.getImg_big_link()) ? c.getImg_big_link() : c.getImg_small_link();
        if (!TextUtils.isEmpty(photo)) {
            ImageLoader.getInstance().displayImage(photo, a.ivCard);
        }
    }

    private void setItem(TextView tv, String value) {
        weave(new BusinessCardDetailActivity$AjcClosure15(new Object[]{this, tv, value, Factory.makeJP(SET_ITEM, this, this, tv, value)}), 69648);
    }

    /** An empty value hides its row while viewing. */
    static final void setItem_aroundBody14(BusinessCardDetailActivity a, TextView tv, String value, JoinPoint jp) {
        // Hiding acts on the text's parent, so each tv must sit directly inside its own row. While
        // editing, every row stays visible even when its value is empty.
        tv.setText(value);
        ((View) tv.getParent()).setVisibility(TextUtils.isEmpty(value) && !a.isEditMode ? View.GONE : View.VISIBLE);
    }

    private void setEditMode(boolean edit) {
        weave(new BusinessCardDetailActivity$AjcClosure17(new Object[]{this, Conversions.booleanObject(edit), Factory.makeJP(SET_EDIT, this, this, Conversions.booleanObject(edit))}), 69648);
    }

    static final void setEditMode_aroundBody16(BusinessCardDetailActivity a, boolean edit, JoinPoint jp) {
        // The flag is set first because setData below, through setItem, reads it.
        a.isEditMode = edit;
        // The right button is always visible: it says save while editing and edit while viewing.
        a.tvRight.setVisibility(View.VISIBLE);
        a.tvRight.setText(edit ? R.string.card_save : R.string.card_edit);
        a.llCardAction.setVisibility(edit ? View.GONE : View.VISIBLE);
        a.setEditTextVisibilityGone(!edit);
        if (edit) {
            // Save is enabled only for a non-empty trimmed name, and afterTextChanged keeps this
            // current while typing. Example: a name of three spaces trims to '' and leaves save
            // disabled.
            a.tvRight.setEnabled(!TextUtils.isEmpty(a.etName.getText().toString().trim()));
        } else {
            a.tvRight.setEnabled(true);
            // Returning to viewing re-runs setData from mCard. This resets every edit field to the
            // stored values, dropping unsaved edits, and hides the empty rows again.
            a.setData();
        }
    }

    private void setEditTextVisibilityGone(boolean gone) {
        weave(new BusinessCardDetailActivity$AjcClosure27(new Object[]{this, Conversions.booleanObject(gone), Factory.makeJP(EDIT_GONE, this, this, Conversions.booleanObject(gone))}), 69648);
    }

    /** Viewing shows the texts, editing the fields in their place. */
    static final void setEditTextVisibilityGone_aroundBody26(BusinessCardDetailActivity a, boolean gone, JoinPoint jp) {
        // texts and edits must list the fields in the same order, because index i pairs each text
        // with its field.
        TextView[] texts = {a.tvName, a.tvPhone, a.tvFixPhone, a.tvEmail, a.tvCorpName, a.tvDepartment, a.tvDuty, a.tvCorpAddress, a.tvFax, a.tvOfficialSite};
        EditText[] edits = a.edits();
        for (int i = 0; i < texts.length; i++) {
            texts[i].setVisibility(gone ? View.VISIBLE : View.GONE);
            edits[i].setVisibility(gone ? View.GONE : View.VISIBLE);
            // While editing, every row is forced visible so that empty fields can be filled in;
            // while viewing, rows keep the visibility setItem gave them.
            if (!gone) {
                ((View) texts[i].getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

    private EditText[] edits() {
        // Returns a new array on each call, in the same field order as the text array and the
        // stored values in checkList.
        return new EditText[]{etName, etPhone, etFixPhone, etEmail, etCorpName, etDepartment, etDuty, etCorpAddress, etFax, etOfficialSite};
    }

    // ---- editing and saving ----

    /** Viewing: start editing (a stored card gets the cancel bar). Editing: save. */
    @Override
    protected void clickRight() {
        weave(new BusinessCardDetailActivity$AjcClosure19(new Object[]{this, Factory.makeJP(CLICK_RIGHT, this, this)}), 69648);
    }

    static final void clickRight_aroundBody18(BusinessCardDetailActivity a, JoinPoint jp) {
        // From viewing, any card enters editing. The cancel bar is shown only here, so it appears
        // only when editing started from viewing and never for new or scanned cards.
        if (!a.isEditMode) {
            a.setEditMode(true);
            a.llEditAction.setVisibility(View.VISIBLE);
            return;
        }
        // A failed check has already shown its own toast, and editing continues.
        if (!a.checkInput()) {
            return;
        }
        // A stored card opened as type 1 is updated; new, scanned or missing cards are confirmed
        // as new through uploadCard. Example: type 1 with a card and an unchanged form ends
        // editing without any request.
        if (a.mType == TYPE_SHOW && a.mCard != null) {
            if (a.checkList()) {
                a.updateCard();
            } else {
                // Nothing changed: editing just ends.
                a.llEditAction.setVisibility(View.GONE);
                a.setEditMode(false);
            }
        } else {
            a.uploadCard();
        }
    }

    private boolean checkInput() {
        return Conversions.booleanValue(weave(new BusinessCardDetailActivity$AjcClosure21(new Object[]{this, Factory.makeJP(CHECK_INPUT, this, this)}), 69648));
    }

    /** A card needs a name and a mobile number. */
    static final boolean checkInput_aroundBody20(BusinessCardDetailActivity a, JoinPoint jp) {
        // Both checks trim first, so '  ' counts as empty. The name is checked first, so a form
        // missing both shows only the name message.
        if (TextUtils.isEmpty(a.etName.getText().toString().trim())) {
            Toast.makeText(a, R.string.card_name_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(a.etPhone.getText().toString().trim())) {
            Toast.makeText(a, R.string.null_phone, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean checkList() {
        return Conversions.booleanValue(weave(new BusinessCardDetailActivity$AjcClosure23(new Object[]{this, Factory.makeJP(CHECK_LIST, this, this)}), 69648));
    }

    /** Whether any field differs from the stored card. */
    static final boolean checkList_aroundBody22(BusinessCardDetailActivity a, JoinPoint jp) {
        // A new photo counts as a change even when every field matches the stored card.
        if (a.mPhotoChanged) {
            return true;
        }
        // Reached only with mCard non-null, because clickRight checks that before calling.
        CardContact c = a.mCard;
        String[] old = {c.getName(), c.getPhone(), c.getFixPhone(), c.getEmail(), c.getCorpName(), c.getDepartment(), c.getDuty(), c.getCorpAddress(), c.getFax(), c.getOfficialSite()};
        EditText[] edits = a.edits();
        for (int i = 0; i < edits.length; i++) {
            String now = edits[i].getText().toString().trim();
            // A stored null compares as '' and the field text is trimmed. So a stored null against
            // an empty field is no change, but a stored ' Ann ' against the field text 'Ann'
            // counts as a change.
            if (!now.equals(old[i] == null ? "" : old[i])) {
                return true;
            }
        }
        return false;
    }

    private void updateCard() {
        weave(new BusinessCardDetailActivity$AjcClosure25(new Object[]{this, Factory.makeJP(UPDATE, this, this)}), 69648);
    }

    static final void updateCard_aroundBody24(BusinessCardDetailActivity a, JoinPoint jp) {
        // mSaving is kept until the answer arrives, so onEventMainThread can recognise its own
        // confirmation and adopt the saved values. The stored card is passed alongside the edited
        // copy.
        a.mSaving = a.getNewCardContact();
        a.showWaiting();
        // The answer arrives later, as a CardConfirmEvent or an ErrorEvent in onEventMainThread,
        // and the waiting dialog stays up until then.
        BusinessCardManager.getInstance().updateCardContact(a.mSaving, a.mCard);
    }

    private void uploadCard() {
        weave(new BusinessCardDetailActivity$AjcClosure29(new Object[]{this, Factory.makeJP(UPLOAD, this, this)}), 69648);
    }

    static final void uploadCard_aroundBody28(BusinessCardDetailActivity a, JoinPoint jp) {
        a.mSaving = a.getNewCardContact();
        a.showWaiting();
        // Uses the same answer path as updateCard. On success the screen closes, because here
        // either mType is not TYPE_SHOW or mCard is null.
        BusinessCardManager.getInstance().uploadCardContact(a.mSaving);
    }

    private CardContact getNewCardContact() {
        return (CardContact) weave(new BusinessCardDetailActivity$AjcClosure43(new Object[]{this, Factory.makeJP(NEW_CARD, this, this)}), 69648);
    }

    /** The stored card's id, owner and photos with the fields as edited. */
    static final CardContact getNewCardContact_aroundBody42(BusinessCardDetailActivity a, JoinPoint jp) {
        CardContact c = new CardContact();
        // The id, owner, alterPhone, photo links and creation date come from the stored card, and
        // a new card leaves them unset. Links from a CardUploadEvent were already written into
        // mCard, so they travel with the save.
        if (a.mCard != null) {
            c.setCard_id(a.mCard.getCard_id());
            c.setUser_id(a.mCard.getUser_id());
            c.setAlterPhone(a.mCard.getAlterPhone());
            c.setImg_small_link(a.mCard.getImg_small_link());
            c.setImg_big_link(a.mCard.getImg_big_link());
            c.setCreate_date(a.mCard.getCreate_date());
        }
        // Every editable value is taken trimmed from its field, so empty fields become '' rather
        // than null.
        c.setName(a.etName.getText().toString().trim());
        c.setPhone(a.etPhone.getText().toString().trim());
        c.setFixPhone(a.etFixPhone.getText().toString().trim());
        c.setEmail(a.etEmail.getText().toString().trim());
        c.setCorpName(a.etCorpName.getText().toString().trim());
        c.setDepartment(a.etDepartment.getText().toString().trim());
        c.setDuty(a.etDuty.getText().toString().trim());
        c.setCorpAddress(a.etCorpAddress.getText().toString().trim());
        c.setFax(a.etFax.getText().toString().trim());
        c.setOfficialSite(a.etOfficialSite.getText().toString().trim());
        // The pinyin is derived from the trimmed name just set.
        c.setPinyin(PinYinUtility.converterToPinYin(c.getName()));
        return c;
    }

    // ---- server answers ----

    @Override
    public void onEventMainThread(Object iEventType) {
        weave(new BusinessCardDetailActivity$AjcClosure31(new Object[]{this, iEventType, Factory.makeJP(ON_EVENT, this, this, iEventType)}), 69648);
    }

    static final void onEventMainThread_aroundBody30(BusinessCardDetailActivity a, Object event, JoinPoint jp) {
        // A confirmation counts only while a save is pending, that is, while mSaving is non-null;
        // otherwise it is ignored.
        if (event instanceof CardConfirmEvent && a.mSaving != null) {
            a.dismissWaiting();
            Toast.makeText(a, R.string.card_saved, Toast.LENGTH_SHORT).show();
            // A stored type-1 card takes the saved copy as its new state, clears the pending save
            // and the photo mark, and returns to viewing. New and scanned cards close the screen
            // instead.
            if (a.mType == TYPE_SHOW && a.mCard != null) {
                a.mCard = a.mSaving;
                a.mSaving = null;
                a.mPhotoChanged = false;
                a.llEditAction.setVisibility(View.GONE);
                a.setEditMode(false);
            } else {
                a.finish();
            }
        } else if (event instanceof ErrorEvent && a.mWaitingDialog != null) {
            a.dismissWaiting();
            a.mSaving = null;
            String error = ((ErrorEvent) event).getErrorStr();
            // An empty error text shows no toast.
            if (!TextUtils.isEmpty(error)) {
                Toast.makeText(a, error, Toast.LENGTH_SHORT).show();
            }
        } else if (event instanceof CardUploadEvent && ((CardUploadEvent) event).getFrom() == CardUploadEvent.FROM_DETAIL) {
            // The new photo of this card: only its links are taken from what the server read.
            CardContact photo = ((CardUploadEvent) event).getContact();
            // The dialog is closed even when no contact came back; in that case the card stays as
            // it was.
            a.dismissWaiting();
            if (photo != null) {
                // A card with no stored copy gets one built from the current fields, so the links
                // have somewhere to live. For a type-1 screen opened without a card, this also
                // sends later saves down the update path in clickRight.
                if (a.mCard == null) {
                    a.mCard = a.getNewCardContact();
                }
                a.mCard.setImg_small_link(photo.getImg_small_link());
                a.mCard.setImg_big_link(photo.getImg_big_link());
                // Marks the card as changed, so checkList lets a save through even when the fields
                // are unchanged.
                a.mPhotoChanged = true;
                a.showHeadInfo();
            }
        }
    }

    private void showWaiting() {
        // dismissWaiting clears the field, so each request gets a freshly built dialog.
        if (mWaitingDialog == null) {
            mWaitingDialog = DialogFactory.getLoadingDialog(this, getString(R.string.card_saving));
        }
        mWaitingDialog.show();
    }

    private void dismissWaiting() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        // Clearing the field, even when the dialog was not showing, is what tells
        // onEventMainThread that no request is pending.
        mWaitingDialog = null;
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        weave(new BusinessCardDetailActivity$AjcClosure33(new Object[]{this, v, Factory.makeJP(ON_CLICK, this, this, v)}), 69648);
    }

    static final void onClick_aroundBody32(BusinessCardDetailActivity a, View v, JoinPoint jp) {
        // The base class handles its own clicks first; the branches below act only on this
        // screen's ids.
        a.superOnClick(v);
        int id = v.getId();
        if (id == R.id.ivCard) {
            // Tapping the photo while editing opens the photo chooser. While viewing it opens the
            // big photo, and does nothing when there is no big link.
            if (a.isEditMode) {
                // Editing: a new photo of the card.
                if (a.mPhotoWindow == null) {
                    a.mPhotoWindow = new ConfirmWindow(a);
                    a.mPhotoWindow.setOnDismissListener(new BusinessCardDetailActivity$3(a));
                    a.mPhotoWindow.setOnSelectListener(new BusinessCardDetailActivity$4(a));
                }
                // Dims the whole window to half while the popup is open.
                a.backgroundAlpha(0.5f);
                a.mPhotoWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else if (a.mCard != null && !TextUtils.isEmpty(a.mCard.getImg_big_link())) {
                CardBigPhotoActivity.showCardBitPhoto(a, a.mCard.getImg_big_link());
            }
        } else if (id == R.id.tvCall) {
            // Uses the number shown in tvPhone, which setData filled from mCard, rather than the
            // edit field. These buttons are reachable only while viewing, because llCardAction is
            // hidden while editing.
            new BusinessCardDetailActivity$6(a, a.tvPhone.getText().toString()).onClick(v);
        } else if (id == R.id.tvSms) {
            new BusinessCardDetailActivity$7(a, a.tvPhone.getText().toString()).onClick(v);
        } else if (id == R.id.tvShare) {
            a.showShareWindow(v);
        }
    }

    private void superOnClick(View v) {
        super.onClick(v);
    }

    private void showShareWindow(View anchor) {
        // Sharing needs a stored card; without one the tap does nothing.
        if (mCard == null) {
            return;
        }
        if (shareHandler == null) {
            shareHandler = new ShareHandler(this);
            // The share text, title and link are fixed at the first share and reused by later
            // shares.
            shareHandler.initShare(shareText(), mCard.getName(), getString(R.string.share_url));
        }
        if (mShareWindow == null) {
            mShareWindow = new ShareCardPopupWindow(this);
            mShareWindow.setOnDismissListener(new BusinessCardDetailActivity$8(this));
            mShareWindow.setSelectMoedListener(new BusinessCardDetailActivity$9(this));
        }
        backgroundAlpha(0.5f);
        mShareWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** The card as text: company, department and the mobile number, one a line. */
    private String shareText() {
        StringBuilder sb = new StringBuilder();
        // Empty parts are skipped and the rest are joined by line breaks: company C, no department
        // and phone P give C, a line break, then P. With all three empty, the noCardDetail text is
        // used.
        for (String s : new String[]{mCard.getCorpName(), mCard.getDepartment(), mCard.getPhone()}) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(sb.length() > 0 ? "\n" : "").append(s);
            }
        }
        return sb.length() > 0 ? sb.toString() : getString(R.string.noCardDetail);
    }

    private void shareSms() {
        // Without an account the sender is empty rather than null in the message.
        String sender = AccountManager.getInstance().getAccount() == null ? "" : AccountManager.getInstance().getAccount().getName();
        // Department and phone each bring their own leading line break only when present, so
        // missing parts leave no empty lines in the shareCard text.
        String department = TextUtils.isEmpty(mCard.getDepartment()) ? "" : "\n" + mCard.getDepartment();
        String phone = TextUtils.isEmpty(mCard.getPhone()) ? "" : "\n" + mCard.getPhone();
        String body = getString(R.string.shareCard, sender, mCard.getName(), mCard.getCorpName() == null ? "" : mCard.getCorpName(),
                department, phone, getString(R.string.share_url));
        // An smsto: URI with no number opens a message that has no recipient; the text goes in the
        // sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        startActivity(intent);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f dims it, and 1f would restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0: the camera wrote the new card photo to mPicPath; the server keeps it.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && mPicPath != null && new File(mPicPath).exists()) {
            // The photo is uploaded at once. Its CardUploadEvent, marked FROM_DETAIL, closes the
            // waiting dialog and writes the links into the card, and they are saved with the next
            // save.
            showWaiting();
            BusinessCardManager.getInstance().uploadPhoto(mPicPath, CardUploadEvent.FROM_DETAIL);
        }
    }

    // ---- the name field: saving needs a name ----

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The three TextWatcher callbacks are wrapped like the other methods; only
        // afterTextChanged does any work.
        weave(new BusinessCardDetailActivity$AjcClosure35(new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after),
                Factory.makeJP(BEFORE_TEXT, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)})}), 69648);
    }

    /**
     * Nothing needs doing before the text changes.
     */
    static final void beforeTextChanged_aroundBody34(BusinessCardDetailActivity a, CharSequence s, int start, int count, int after, JoinPoint jp) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        weave(new BusinessCardDetailActivity$AjcClosure37(new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count),
                Factory.makeJP(ON_TEXT, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)})}), 69648);
    }

    /**
     * All the work happens in afterTextChanged, once the text is final.
     */
    static final void onTextChanged_aroundBody36(BusinessCardDetailActivity a, CharSequence s, int start, int before, int count, JoinPoint jp) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        weave(new BusinessCardDetailActivity$AjcClosure39(new Object[]{this, s, Factory.makeJP(AFTER_TEXT, this, this, s)}), 69648);
    }

    static final void afterTextChanged_aroundBody38(BusinessCardDetailActivity a, Editable s, JoinPoint jp) {
        // Outside editing the button means edit and stays enabled, so the name is ignored.
        if (a.isEditMode) {
            a.tvRight.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    /** While a stored card is being edited, back cancels the editing instead of closing. */
    @Override
    public void onBackPressed() {
        weave(new BusinessCardDetailActivity$AjcClosure41(new Object[]{this, Factory.makeJP(BACK, this, this)}), 69648);
    }

    static final void onBackPressed_aroundBody40(BusinessCardDetailActivity a, JoinPoint jp) {
        // For a stored type-1 card being edited, back runs the cancel bar's listener class with
        // the bar as its view. In every other case, new and scanned cards included, back leaves
        // the screen.
        if (a.isEditMode && a.mType == TYPE_SHOW && a.mCard != null) {
            new BusinessCardDetailActivity$5(a).onClick(a.llEditAction);
        } else {
            a.superOnBackPressed();
        }
    }

    /**
     * Lets the static body reach the overridden super method, which it cannot call directly;
     * superOnClick exists for the same reason.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    // ---- call and SMS ----

    private void showCallConfirmDialog(String phone) {
        weave(new BusinessCardDetailActivity$AjcClosure45(new Object[]{this, phone, Factory.makeJP(CALL, this, this, phone)}), 69648);
    }

    static final void showCallConfirmDialog_aroundBody44(final BusinessCardDetailActivity a, final String phone, JoinPoint jp) {
        // Confirming dials through CallUtils.doCall; phone and a are final so the inner listener
        // can capture them.
        DialogFactory.getConfirmDialog(a, a.getString(R.string.card_call, phone), a.getString(android.R.string.cancel), a.getString(android.R.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallUtils.doCall(a, phone);
            }
        }).show();
    }

    private void showWrireSmsConfirmDialog(String phone) {
        weave(new BusinessCardDetailActivity$AjcClosure47(new Object[]{this, phone, Factory.makeJP(SMS, this, this, phone)}), 69648);
    }

    static final void showWrireSmsConfirmDialog_aroundBody46(final BusinessCardDetailActivity a, final String phone, JoinPoint jp) {
        // An empty number stops here with a toast, before any dialog is shown.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(a, R.string.null_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogFactory.getConfirmDialog(a, a.getString(R.string.card_sms, phone), a.getString(android.R.string.cancel), a.getString(android.R.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallUtils.sendSMS(a, phone);
            }
        }).show();
    }

    void doCall(String phone) {
        weave(new BusinessCardDetailActivity$AjcClosure49(new Object[]{this, phone, Factory.makeJP(DO_CALL, this, this, phone)}), 69648);
    }

    /** A card without a number has nothing to call. */
    static final void doCall_aroundBody48(BusinessCardDetailActivity a, String phone, JoinPoint jp) {
        // The empty check is made here, because showCallConfirmDialog does not repeat it.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(a, R.string.null_phone, Toast.LENGTH_SHORT).show();
        } else {
            a.showCallConfirmDialog(phone);
        }
    }

    // ---- what the listeners reach ----

    static View access$000(BusinessCardDetailActivity a) {
        // Bridge for the listener classes: returns the private cancel bar as it is.
        return a.llEditAction;
    }

    static void access$100(BusinessCardDetailActivity a, boolean edit) {
        // Bridge to the private setEditMode; the flag is passed on unchanged.
        a.setEditMode(edit);
    }

    static void access$200(BusinessCardDetailActivity a) {
        // Bridge to the private setData.
        a.setData();
    }

    static void access$300(BusinessCardDetailActivity a, String phone) {
        // Bridge to the private showWrireSmsConfirmDialog, which checks the number itself.
        a.showWrireSmsConfirmDialog(phone);
    }

    static void access$400(BusinessCardDetailActivity a) {
        // Bridge to shareSms, which reads mCard without a null check, so the caller needs a stored
        // card; showShareWindow only opens when one exists.
        a.shareSms();
    }
}
