/*
 * Lets a user sign in to a mail account. It takes an address and a password, then picks IMAP and
 * SMTP server settings either from the domain or from a server settings screen. It checks both
 * servers on a background task, saves the account as the default, and opens the mail list or the
 * compose screen. Every method is a thin wrapper: it builds a JoinPoint from a static part made in
 * ajc$preClinit and hands a closure to advise, which runs LogAspect's testDebugLog around the
 * matching _aroundBody method that holds the real work. The state lives in instance fields, which
 * the listener classes and CheckAccountTask read and write through the static access$ methods.
 * Calls run in this order: onCreate (initData, initViews, setListeners), then onManualSetup,
 * optionally a round trip through onActivityResult, then CheckAccountTask's doInBackground and
 * onPostExecute.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.k9mail_library.AuthType;
import com.evrerel.ercs.k9mail_library.AuthenticationFailedException;
import com.evrerel.ercs.k9mail_library.CertificateValidationException;
import com.evrerel.ercs.k9mail_library.ConnectionSecurity;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.ServerSettings;
import com.evrerel.ercs.k9mail_library.Transport;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.k9mail_library.store.RemoteStore;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.yqx.app.event.mail.MailLoginSuicideEvent;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 邮箱登录界面: the user gives an address (or the name part, for a screen opened with a domain)
 * and a password; the servers come from the domain, or from the server settings screen for other
 * domains; the account is checked against both servers, saved, and the mail list (or, when a
 * recipient was handed in, the compose screen) opens. Each method runs through LogAspect as its
 * closures (MailLoginActivity$AjcClosureN) call the advised bodies; the listeners are the
 * MailLoginActivity$N classes, which reach the fields through the access$ methods.
 */
public class MailLoginActivity extends BaseEventActivity {
    /**
     * Tag under which MyLogger writes the server check steps and the failure messages from
     * CheckAccountTask.
     */
    private static final String TAG = "MailLoginActivity";
    /**
     * Intent extra keys written by the five-argument showMailLoginActivity and read back by
     * initData and initViews. Both sides must use these same constants, or the values arrive as
     * null.
     */
    private static final String EXTRA_DOMAIN = "domain";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_TO_MAIL = "toMail";
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** Domains whose servers are imap./smtp. plus the domain, as the address suggestions offer them. */
    static final List<String> DEFAULT_DOMAINS = Arrays.asList("qq.com", "139.com", "163.com", "126.com",
            "sina.com", "chinamobile.com");

    private AutoCompleteTextView mEmailEt;
    private ImageView mEmailClearIv;
    private EditText mPasswordEt;
    private ImageView mPasswordClearIv;
    private Button mLoginBtn;
    private String mDomain;
    private String mTitle;
    private String mToMail;
    /**
     * Suggestion list for the address box. autoAddEmails appends to it, and the listeners reach it
     * through access$500.
     */
    private ArrayList<String> mEmails = new ArrayList<>();
    private SimpleDialogFragment mLoadingDialog;
    private SimpleDialogFragment mTipsDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which for an activity is the main thread. So posts from doInBackground through
     * showErrorDialong or access$1400 run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Account built by the latest onManualSetup call and handed to CheckAccountTask.
     * setupFolderNames and checkIncoming both work on it, so it must be set before either runs.
     */
    private MailAccount mAccount;
    /**
     * Server settings returned by the server settings screen. mImapServer stays null until
     * onActivityResult fills it; once it is set, every later onManualSetup uses these fields
     * instead of deriving servers from the domain. The starting ports and SSL flags match the
     * defaults onActivityResult falls back on when an extra is missing.
     */
    private String mUserName;
    private String mImapServer;
    private String mSmtpServer;
    private boolean mImapSSL = true;
    private boolean mSmtpSSL = true;
    private int mImapPort = 993;
    private int mSmtpPort = 465;

    /**
     * One static part per advised method and accessor, each created once in ajc$preClinit. Each
     * call combines its static part with the live target and arguments in Factory.makeJP, so
     * LogAspect can report the method's signature and values.
     */
    private static JoinPoint.StaticPart ajc$tjp_init;
    private static JoinPoint.StaticPart ajc$tjp_show3;
    private static JoinPoint.StaticPart ajc$tjp_show5;
    private static JoinPoint.StaticPart ajc$tjp_onCreate;
    private static JoinPoint.StaticPart ajc$tjp_onStop;
    private static JoinPoint.StaticPart ajc$tjp_onDestroy;
    private static JoinPoint.StaticPart ajc$tjp_initData;
    private static JoinPoint.StaticPart ajc$tjp_initViews;
    private static JoinPoint.StaticPart ajc$tjp_setListeners;
    private static JoinPoint.StaticPart ajc$tjp_isEmail;
    private static JoinPoint.StaticPart ajc$tjp_autoAddEmails;
    private static JoinPoint.StaticPart ajc$tjp_onManualSetup;
    private static JoinPoint.StaticPart ajc$tjp_isUseDefaultDomain;
    private static JoinPoint.StaticPart ajc$tjp_splitEmail;
    private static JoinPoint.StaticPart ajc$tjp_setupFolderNames;
    private static JoinPoint.StaticPart ajc$tjp_checkIncoming;
    private static JoinPoint.StaticPart ajc$tjp_checkOutgoint;
    private static JoinPoint.StaticPart ajc$tjp_showErrorDialong;
    private static JoinPoint.StaticPart ajc$tjp_generateDialog;
    private static JoinPoint.StaticPart ajc$tjp_gotoList;
    private static JoinPoint.StaticPart ajc$tjp_gotoCompose;
    private static JoinPoint.StaticPart ajc$tjp_onEvent;
    private static JoinPoint.StaticPart ajc$tjp_createMailFile;
    private static JoinPoint.StaticPart ajc$tjp_dismissDialog;
    private static JoinPoint.StaticPart ajc$tjp_onActivityResult;
    private static JoinPoint.StaticPart ajc$tjp_access000;
    private static JoinPoint.StaticPart ajc$tjp_access100;
    private static JoinPoint.StaticPart ajc$tjp_access200;
    private static JoinPoint.StaticPart ajc$tjp_access300;
    private static JoinPoint.StaticPart ajc$tjp_access400;
    private static JoinPoint.StaticPart ajc$tjp_access500;
    private static JoinPoint.StaticPart ajc$tjp_access600;
    private static JoinPoint.StaticPart ajc$tjp_access700;
    private static JoinPoint.StaticPart ajc$tjp_access802;
    private static JoinPoint.StaticPart ajc$tjp_access800;
    private static JoinPoint.StaticPart ajc$tjp_access900;
    private static JoinPoint.StaticPart ajc$tjp_access1100;
    private static JoinPoint.StaticPart ajc$tjp_access1200;
    private static JoinPoint.StaticPart ajc$tjp_access1300;
    private static JoinPoint.StaticPart ajc$tjp_access1400;
    private static JoinPoint.StaticPart ajc$tjp_access1500;
    private static JoinPoint.StaticPart ajc$tjp_access1600;
    private static JoinPoint.StaticPart ajc$tjp_access1700;
    private static JoinPoint.StaticPart ajc$tjp_access1702;
    private static JoinPoint.StaticPart ajc$tjp_access1800;
    private static JoinPoint.StaticPart ajc$tjp_access1900;
    private static JoinPoint.StaticPart ajc$tjp_access2000;
    private static JoinPoint.StaticPart ajc$tjp_access2100;
    private static JoinPoint.StaticPart ajc$tjp_access2200;
    private static JoinPoint.StaticPart ajc$tjp_access2300;
    private static JoinPoint.StaticPart ajc$tjp_access2400;
    private static JoinPoint.StaticPart ajc$tjp_access2500;
    private static JoinPoint.StaticPart ajc$tjp_access2602;
    private static JoinPoint.StaticPart ajc$tjp_access2700;

    static {
        // Runs during class initialization, before any instance exists, so every static part is
        // ready before the first advised call, including the constructor's.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // CLASS and MAIL_ACCOUNT are declared further down but are compile-time constants, so
        // their text is already in place here. A field with a non-constant initializer declared
        // below would still be null at this point.
        Factory f = new Factory("MailLoginActivity.java", MailLoginActivity.class);
        ajc$tjp_init = f.makeSJP("constructor-execution", f.makeConstructorSig("1", CLASS, "", "", ""), 60);
        ajc$tjp_show3 = method(f, "9", "showMailLoginActivity", "android.content.Context:java.lang.String:java.lang.String", "void");
        ajc$tjp_show5 = method(f, "9", "showMailLoginActivity",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "void");
        ajc$tjp_onCreate = method(f, "4", "onCreate", "android.os.Bundle", "void");
        ajc$tjp_onStop = method(f, "4", "onStop", "", "void");
        ajc$tjp_onDestroy = method(f, "4", "onDestroy", "", "void");
        ajc$tjp_initData = method(f, "2", "initData", "", "void");
        ajc$tjp_initViews = method(f, "2", "initViews", "", "void");
        ajc$tjp_setListeners = method(f, "2", "setListeners", "", "void");
        ajc$tjp_isEmail = method(f, "9", "isEmail", "java.lang.String", "boolean");
        ajc$tjp_autoAddEmails = method(f, "2", "autoAddEmails", "java.lang.String", "void");
        ajc$tjp_onManualSetup = method(f, "2", "onManualSetup", "", "void");
        ajc$tjp_isUseDefaultDomain = method(f, "2", "isUseDefaultDomain", "java.lang.String", "boolean");
        ajc$tjp_splitEmail = method(f, "2", "splitEmail", "java.lang.String", "[Ljava.lang.String;");
        ajc$tjp_setupFolderNames = method(f, "2", "setupFolderNames", "java.lang.String", "void");
        ajc$tjp_checkIncoming = method(f, "2", "checkIncoming", "", "void");
        ajc$tjp_checkOutgoint = method(f, "2", "checkOutgoint", "", "void");
        ajc$tjp_showErrorDialong = method(f, "2", "showErrorDialong", "java.lang.String:java.lang.String", "void");
        ajc$tjp_generateDialog = method(f, "2", "generateDialog", "java.lang.String:java.lang.String", "void");
        ajc$tjp_gotoList = method(f, "2", "gotoMailListActivity", MAIL_ACCOUNT, "void");
        ajc$tjp_gotoCompose = method(f, "2", "gotoMailComposeActivity", MAIL_ACCOUNT, "void");
        ajc$tjp_onEvent = method(f, "1", "onEventMainThread", "com.evrerel.ercs.tech.db.daohelper.IEventType", "void");
        ajc$tjp_createMailFile = method(f, "2", "createMailFile", "java.lang.String", "void");
        ajc$tjp_dismissDialog = method(f, "2", "dismissDialog", "", "void");
        ajc$tjp_onActivityResult = method(f, "4", "onActivityResult", "int:int:android.content.Intent", "void");
        ajc$tjp_access000 = access(f, "000", "AutoCompleteTextView");
        ajc$tjp_access100 = access(f, "100", "ImageView");
        ajc$tjp_access200 = access(f, "200", "EditText");
        ajc$tjp_access300 = access(f, "300", "ImageView");
        ajc$tjp_access400 = access(f, "400", "String");
        ajc$tjp_access500 = access(f, "500", "ArrayList<String>");
        ajc$tjp_access600 = access(f, "600", "void");
        ajc$tjp_access700 = access(f, "700", "Button");
        ajc$tjp_access802 = access(f, "802", "SimpleDialogFragment");
        ajc$tjp_access800 = access(f, "800", "SimpleDialogFragment");
        ajc$tjp_access900 = access(f, "900", "void");
        ajc$tjp_access1100 = access(f, "1100", "MailAccount");
        ajc$tjp_access1200 = access(f, "1200", "void");
        ajc$tjp_access1300 = access(f, "1300", "void");
        ajc$tjp_access1400 = access(f, "1400", "Handler");
        ajc$tjp_access1500 = access(f, "1500", "void");
        ajc$tjp_access1600 = access(f, "1600", "void");
        ajc$tjp_access1700 = access(f, "1700", "SimpleDialogFragment");
        ajc$tjp_access1702 = access(f, "1702", "SimpleDialogFragment");
        ajc$tjp_access1800 = access(f, "1800", "String");
        ajc$tjp_access1900 = access(f, "1900", "void");
        ajc$tjp_access2000 = access(f, "2000", "String");
        ajc$tjp_access2100 = access(f, "2100", "String");
        ajc$tjp_access2200 = access(f, "2200", "boolean");
        ajc$tjp_access2300 = access(f, "2300", "boolean");
        ajc$tjp_access2400 = access(f, "2400", "int");
        ajc$tjp_access2500 = access(f, "2500", "int");
        ajc$tjp_access2602 = access(f, "2602", "String");
        ajc$tjp_access2700 = access(f, "2700", "void");
    }

    private static final String CLASS = "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity";
    private static final String MAIL_ACCOUNT = "com.evrerel.ercs.k9mail_library.mail.account.MailAccount";

    /**
     * Builds an execution static part for a method of this class from colon-separated parameter
     * types. The names string turns each type into "arg", so "int:int:android.content.Intent"
     * gives "arg:arg:arg" and an empty list stays empty, which keeps names and types the same
     * count.
     */
    private static JoinPoint.StaticPart method(Factory f, String modifiers, String name, String types, String ret) {
        // LogAspect prints each argument under its parameter's name
        return f.makeSJP("method-execution", f.makeMethodSig(modifiers, name, CLASS, types,
                types.isEmpty() ? "" : types.replaceAll("[^:]+", "arg"), "", ret), 0);
    }

    /** The synthetic accessor named; its type is what it hands back. */
    private static JoinPoint.StaticPart access(Factory f, String number, String type) {
        // The accessor's name is built from the number, so "802" gives access$802 and "1100" gives
        // access$1100, matching the static accessor methods further down.
        return f.makeSJP("method-execution", f.makeMethodSig("1008", "access$" + number, CLASS, CLASS, "x0:x1:x2", "",
                type), 0);
    }

    /**
     * Runs a closure through LogAspect.testDebugLog, which proceeds into the closure's _aroundBody
     * method and returns its result as an Object. Callers unbox it with a cast or with
     * Conversions. The flags value is handed to linkClosureAndJoinPoint unchanged.
     */
    static Object advise(AroundClosure closure, int flags) {
        try {
            return LogAspect.aspectOf().testDebugLog(closure.linkClosureAndJoinPoint(flags));
        } catch (Throwable t) {
            // Whatever the aspect or the body throws is rethrown as the same object, not wrapped.
            // So a MessagingException from checkIncoming still reaches CheckAccountTask's catch,
            // and its instanceof tests still match.
            throw MailLoginActivity.<RuntimeException>rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The constructor body is empty; building the join point and advising it only lets LogAspect
     * see each construction.
     */
    public MailLoginActivity() {
        JoinPoint point = Factory.makeJP(ajc$tjp_init, this, this);
        advise(new MailLoginActivity$AjcClosure1(new Object[]{this, point}), 69648);
    }

    static final void init$_aroundBody0(MailLoginActivity activity, JoinPoint point) {
    }

    /** Opens the login for a mail domain ("@qq.com"; empty for any address) under the given title. */
    public static void showMailLoginActivity(Context context, String domain, String title) {
        // A static method has no this, so the join point is made with null target and null this;
        // the same holds for isEmail and every access$ method.
        JoinPoint point = Factory.makeJP(ajc$tjp_show3, null, null, new Object[]{context, domain, title});
        advise(new MailLoginActivity$AjcClosure3(new Object[]{context, domain, title, point}), 65536);
    }

    static final void showMailLoginActivity_aroundBody2(Context context, String domain, String title, JoinPoint point) {
        // Delegates with no address to fill in and no recipient, so a successful login opens the
        // mail list rather than compose.
        showMailLoginActivity(context, domain, title, null, null);
    }

    /**
     * As above with the address filled in, and with toMail the address to write to once logged in
     * (the compose screen opens instead of the mail list).
     */
    public static void showMailLoginActivity(Context context, String domain, String title, String email, String toMail) {
        JoinPoint point = Factory.makeJP(ajc$tjp_show5, null, null, new Object[]{context, domain, title, email, toMail});
        advise(new MailLoginActivity$AjcClosure5(new Object[]{context, domain, title, email, toMail, point}), 65536);
    }

    static final void showMailLoginActivity_aroundBody4(Context context, String domain, String title, String email,
                                                        String toMail, JoinPoint point) {
        // No task flag is added, so context should be an Activity, because Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting from other contexts. A null email or toMail is
        // stored as a null extra and treated as absent by initViews and onPostExecute.
        Intent intent = new Intent(context, MailLoginActivity.class);
        intent.putExtra(EXTRA_DOMAIN, domain);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_TO_MAIL, toMail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_onCreate, this, this, savedInstanceState);
        advise(new MailLoginActivity$AjcClosure7(new Object[]{this, savedInstanceState, point}), 69648);
    }

    static final void onCreate_aroundBody6(MailLoginActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // The order matters. The layout must be set before initViews looks up views, and initData
        // must run first because initViews reads mTitle and mDomain. setListeners needs the views
        // that initViews stored in the fields.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.mail_login);
        activity.initData();
        activity.initViews();
        activity.setListeners();
    }

    /**
     * A static _aroundBody method cannot call super, so each overridden lifecycle method gets a
     * private instance helper that does. superOnStop, superOnDestroy and superOnActivityResult
     * follow the same pattern.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        JoinPoint point = Factory.makeJP(ajc$tjp_onStop, this, this);
        advise(new MailLoginActivity$AjcClosure9(new Object[]{this, point}), 69648);
    }

    static final void onStop_aroundBody8(MailLoginActivity activity, JoinPoint point) {
        activity.superOnStop();
    }

    private void superOnStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        JoinPoint point = Factory.makeJP(ajc$tjp_onDestroy, this, this);
        advise(new MailLoginActivity$AjcClosure11(new Object[]{this, point}), 69648);
    }

    static final void onDestroy_aroundBody10(MailLoginActivity activity, JoinPoint point) {
        // Dismisses only the loading dialog, and does so before the activity is torn down; the
        // tips dialog is left alone here.
        activity.dismissDialog();
        activity.superOnDestroy();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void initData() {
        JoinPoint point = Factory.makeJP(ajc$tjp_initData, this, this);
        advise(new MailLoginActivity$AjcClosure13(new Object[]{this, point}), 69648);
    }

    static final void initData_aroundBody12(MailLoginActivity activity, JoinPoint point) {
        Intent intent = activity.getIntent();
        activity.mDomain = intent.getStringExtra(EXTRA_DOMAIN) == null ? "" : intent.getStringExtra(EXTRA_DOMAIN);
        activity.mTitle = intent.getStringExtra(EXTRA_TITLE);
        activity.mToMail = intent.getStringExtra(EXTRA_TO_MAIL);
    }

    private void initViews() {
        JoinPoint point = Factory.makeJP(ajc$tjp_initViews, this, this);
        advise(new MailLoginActivity$AjcClosure15(new Object[]{this, point}), 69648);
    }

    static final void initViews_aroundBody14(MailLoginActivity activity, JoinPoint point) {
        // Falls back to the built-in title when the title extra is null or empty.
        activity.setTitle(TextUtils.isEmpty(activity.mTitle) ? "登录邮箱" : activity.mTitle);
        activity.mEmailEt = (AutoCompleteTextView) activity.findViewById(R.id.mail_login_email_et);
        activity.mEmailClearIv = (ImageView) activity.findViewById(R.id.mail_login_email_clear_iv);
        activity.mPasswordEt = (EditText) activity.findViewById(R.id.mail_login_password_et);
        activity.mPasswordClearIv = (ImageView) activity.findViewById(R.id.mail_login_password_clear_iv);
        activity.mLoginBtn = (Button) activity.findViewById(R.id.mail_login_btn);
        // With a domain, the hint shows it after the name part, matching onManualSetup, which
        // appends mDomain to whatever is typed.
        if (!TextUtils.isEmpty(activity.mDomain)) {
            activity.mEmailEt.setHint("邮箱账号" + activity.mDomain);
        }
        String email = activity.getIntent().getStringExtra(EXTRA_EMAIL);
        if (!TextUtils.isEmpty(email)) {
            activity.mEmailEt.setText(email);
        }
        // The button starts disabled even when an address was filled in; enabling it is left to
        // the listeners registered in setListeners.
        activity.mLoginBtn.setEnabled(false);
    }

    private void setListeners() {
        JoinPoint point = Factory.makeJP(ajc$tjp_setListeners, this, this);
        advise(new MailLoginActivity$AjcClosure17(new Object[]{this, point}), 69648);
    }

    static final void setListeners_aroundBody16(MailLoginActivity activity, JoinPoint point) {
        // Registers the MailLoginActivity$N listeners, which reach the fields through the access$
        // methods. It must run after initViews, because every view field used here is null until
        // then.
        activity.mEmailEt.setOnFocusChangeListener(new MailLoginActivity$5(activity));
        activity.initNavigation(0, new MailLoginActivity$2(activity));
        activity.mEmailClearIv.setOnClickListener(new MailLoginActivity$3(activity));
        activity.mPasswordClearIv.setOnClickListener(new MailLoginActivity$4(activity));
        activity.mEmailEt.setOnItemClickListener(new MailLoginActivity$6(activity));
        activity.mEmailEt.addTextChangedListener(new MailLoginActivity$7(activity));
        activity.mPasswordEt.setOnFocusChangeListener(new MailLoginActivity$8(activity));
        activity.mPasswordEt.addTextChangedListener(new MailLoginActivity$9(activity));
        activity.mLoginBtn.setOnClickListener(new MailLoginActivity$10(activity));
        activity.mLoginBtn.setOnFocusChangeListener(new MailLoginActivity$1(activity));
    }

    /**
     * Static and public, so other screens can check an address without an instance. The boolean
     * comes back boxed from advise and is unboxed by Conversions.booleanValue.
     */
    public static boolean isEmail(String email) {
        JoinPoint point = Factory.makeJP(ajc$tjp_isEmail, null, null, email);
        return Conversions.booleanValue(advise(new MailLoginActivity$AjcClosure19(new Object[]{email, point}), 65536));
    }

    /** name@domain.tld, as a person types it. */
    static final boolean isEmail_aroundBody18(String email, JoinPoint point) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    private void autoAddEmails(String text) {
        JoinPoint point = Factory.makeJP(ajc$tjp_autoAddEmails, this, this, text);
        advise(new MailLoginActivity$AjcClosure21(new Object[]{this, text, point}), 69648);
    }

    /** Suggests the typed name at each common domain: "li" gives li@qq.com, li@139.com ... */
    static final void autoAddEmails_aroundBody20(MailLoginActivity activity, String text, JoinPoint point) {
        int at = text.indexOf('@');
        String name = at >= 0 ? text.substring(0, at) : text;
        String typedDomain = at >= 0 ? text.substring(at + 1) : "";
        for (String domain : DEFAULT_DOMAINS) {
            if (domain.startsWith(typedDomain) && !name.isEmpty()) {
                activity.mEmails.add(name + "@" + domain);
            }
        }
    }

    private void onManualSetup() {
        JoinPoint point = Factory.makeJP(ajc$tjp_onManualSetup, this, this);
        advise(new MailLoginActivity$AjcClosure23(new Object[]{this, point}), 69648);
    }

    /**
     * Builds the account's servers and checks them. A known domain uses imap./smtp. plus the domain
     * (plain ports for chinamobile, TLS otherwise); another domain asks for the servers first.
     */
    static final void onManualSetup_aroundBody22(MailLoginActivity activity, JoinPoint point) {
        String email = activity.mEmailEt.getText().toString().trim() + activity.mDomain;
        String password = activity.mPasswordEt.getText().toString();
        String[] parts = activity.splitEmail(email);
        if (activity.mImapServer == null && !activity.isUseDefaultDomain(parts[1])) {
            activity.dismissDialog();
            activity.mLoginBtn.setEnabled(true);
            MailAccountSetupActivity.showActivity(activity, email, password, "imap." + parts[1], "smtp." + parts[1],
                    true, true, 993, 465);
            return;
        }
        ServerSettings incoming;
        ServerSettings outgoing;
        // Servers from the settings screen take priority over the domain rules. The login name is
        // the one entered there, or the full address when it was left empty. Each SSL flag chooses
        // between TLS-required and no security.
        if (activity.mImapServer != null) {
            String user = TextUtils.isEmpty(activity.mUserName) ? email : activity.mUserName;
            incoming = new ServerSettings(ServerSettings.Type.IMAP, activity.mImapServer, activity.mImapPort,
                    activity.mImapSSL ? ConnectionSecurity.SSL_TLS_REQUIRED : ConnectionSecurity.NONE, AuthType.PLAIN,
                    user, password, null);
            outgoing = new ServerSettings(ServerSettings.Type.SMTP, activity.mSmtpServer, activity.mSmtpPort,
                    activity.mSmtpSSL ? ConnectionSecurity.SSL_TLS_REQUIRED : ConnectionSecurity.NONE, AuthType.PLAIN,
                    user, password, null);
        } else if (parts[1].contains("chinamobile")) {
            incoming = new ServerSettings(ServerSettings.Type.IMAP, "imap." + parts[1], 143, ConnectionSecurity.NONE,
                    AuthType.PLAIN, parts[0], password, null);
            outgoing = new ServerSettings(ServerSettings.Type.SMTP, "smtp." + parts[1], 25, ConnectionSecurity.NONE,
                    AuthType.PLAIN, parts[0], password, null);
        } else {
            incoming = new ServerSettings(ServerSettings.Type.IMAP, "imap." + parts[1], 993,
                    ConnectionSecurity.SSL_TLS_REQUIRED, AuthType.PLAIN, email, password, null);
            outgoing = new ServerSettings(ServerSettings.Type.SMTP, "smtp." + parts[1], 465,
                    ConnectionSecurity.SSL_TLS_REQUIRED, AuthType.PLAIN, email, password, null);
        }
        // A fresh account object from Preferences is made on every attempt and replaces mAccount.
        // Its store and transport URIs come from the two settings built above.
        activity.mAccount = Preferences.getIntance(activity).newAccount();
        activity.mAccount.setEmail(email);
        activity.mAccount.setStoreUri(RemoteStore.createStoreUri(incoming));
        activity.mAccount.setTransportUri(Transport.createTransportUri(outgoing));
        activity.setupFolderNames(parts[1]);
        // execute runs doInBackground off the main thread and onPostExecute back on it, so this
        // method returns before either server has been checked.
        new CheckAccountTask(activity, activity.mAccount, email, password).execute();
    }

    private boolean isUseDefaultDomain(String domain) {
        JoinPoint point = Factory.makeJP(ajc$tjp_isUseDefaultDomain, this, this, domain);
        return Conversions.booleanValue(advise(new MailLoginActivity$AjcClosure25(new Object[]{this, domain, point}), 69648));
    }

    static final boolean isUseDefaultDomain_aroundBody24(MailLoginActivity activity, String domain, JoinPoint point) {
        // Lowercases with a fixed locale, so "QQ.COM" matches "qq.com" whatever the device
        // language; any domain outside DEFAULT_DOMAINS gives false.
        return DEFAULT_DOMAINS.contains(domain.toLowerCase(Locale.US));
    }

    private String[] splitEmail(String email) {
        JoinPoint point = Factory.makeJP(ajc$tjp_splitEmail, this, this, email);
        return (String[]) advise(new MailLoginActivity$AjcClosure27(new Object[]{this, email, point}), 69648);
    }

    /** name and domain of an address; "" for a missing half. */
    static final String[] splitEmail_aroundBody26(MailLoginActivity activity, String email, JoinPoint point) {
        // String.split drops trailing empty strings, so "li@" gives ["li"] and the result ["li",
        // ""]. "" gives [""], hence ["", ""], and "@qq.com" gives ["", "qq.com"]. Anything after a
        // second @ is dropped, so callers always get exactly two entries.
        String[] parts = email.split("@");
        return new String[]{parts.length > 0 ? parts[0] : "", parts.length > 1 ? parts[1] : ""};
    }

    private void setupFolderNames(String domain) {
        JoinPoint point = Factory.makeJP(ajc$tjp_setupFolderNames, this, this, domain);
        advise(new MailLoginActivity$AjcClosure29(new Object[]{this, domain, point}), 69648);
    }

    /** The special folders as the domain's server names them. */
    static final void setupFolderNames_aroundBody28(MailLoginActivity activity, String domain, JoinPoint point) {
        // Only qq.com, matched case-insensitively, gets its own sent and trash names; other
        // domains keep the folder names newAccount gave the account.
        if ("qq.com".equalsIgnoreCase(domain)) {
            activity.mAccount.setSentFolderName("Sent Messages");
            activity.mAccount.setTrashFolderName("Deleted Messages");
        }
    }

    private void checkIncoming() {
        JoinPoint point = Factory.makeJP(ajc$tjp_checkIncoming, this, this);
        advise(new MailLoginActivity$AjcClosure31(new Object[]{this, point}), 69648);
    }

    static final void checkIncoming_aroundBody30(MailLoginActivity activity, JoinPoint point) {
        // Runs on CheckAccountTask's background thread. The SMTP check starts only after the IMAP
        // check returns, so a wrong password or an unreachable IMAP server fails before any SMTP
        // connection is made.
        try {
            MyLogger.getLogger(TAG).d("check incoming setting!");
            activity.mAccount.getRemoteStore().checkSettings();
            activity.checkOutgoint();
        } catch (MessagingException e) {
            // Passes the MessagingException on unchanged, including its subclass, so
            // CheckAccountTask can tell an authentication failure from a certificate or connection
            // failure.
            throw MailLoginActivity.<RuntimeException>rethrow(e);
        }
    }

    private void checkOutgoint() {
        JoinPoint point = Factory.makeJP(ajc$tjp_checkOutgoint, this, this);
        advise(new MailLoginActivity$AjcClosure33(new Object[]{this, point}), 69648);
    }

    static final void checkOutgoint_aroundBody32(MailLoginActivity activity, JoinPoint point) {
        MyLogger.getLogger(TAG).d("check smtp transport setting!");
        try {
            // Opening and closing the transport is the whole check. Success means the SMTP server
            // accepted a connection with the account's transport settings; nothing is sent.
            Transport transport = Transport.getInstance(activity, activity.mAccount);
            transport.open();
            transport.close();
        } catch (MessagingException e) {
            throw MailLoginActivity.<RuntimeException>rethrow(e);
        }
    }

    private void showErrorDialong(String title, String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_showErrorDialong, this, this, title, message);
        advise(new MailLoginActivity$AjcClosure35(new Object[]{this, title, message, point}), 69648);
    }

    static final void showErrorDialong_aroundBody34(MailLoginActivity activity, String title, String message, JoinPoint point) {
        // Posted to mHandler, so doInBackground can call it from its background thread; the dialog
        // is built by MailLoginActivity$11 on the main thread.
        activity.mHandler.post(new MailLoginActivity$11(activity, title, message));
    }

    private void generateDialog(String title, String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_generateDialog, this, this, title, message);
        advise(new MailLoginActivity$AjcClosure37(new Object[]{this, title, message, point}), 69648);
    }

    static final void generateDialog_aroundBody36(MailLoginActivity activity, String title, String message, JoinPoint point) {
        // Drops any previous tips dialog first, dismissing it only if it is still attached, so
        // mTipsDialog holds at most one dialog at a time.
        if (activity.mTipsDialog != null) {
            if (activity.mTipsDialog.isAdded()) {
                activity.mTipsDialog.dismiss();
            }
            activity.mTipsDialog = null;
        }
        activity.mTipsDialog = DialogFactory.getConfirmDialog(activity, message, "取消", "确定",
                new MailLoginActivity$12(activity), new MailLoginActivity$13(activity));
        activity.mTipsDialog.show();
    }

    private void gotoMailListActivity(MailAccount account) {
        JoinPoint point = Factory.makeJP(ajc$tjp_gotoList, this, this, account);
        advise(new MailLoginActivity$AjcClosure39(new Object[]{this, account, point}), 69648);
    }

    static final void gotoMailListActivity_aroundBody38(MailLoginActivity activity, MailAccount account, JoinPoint point) {
        // Opens the mail list; onPostExecute takes this path when no recipient was handed in.
        MailListActivity.showMailListActivity(activity);
    }

    private void gotoMailComposeActivity(MailAccount account) {
        JoinPoint point = Factory.makeJP(ajc$tjp_gotoCompose, this, this, account);
        advise(new MailLoginActivity$AjcClosure41(new Object[]{this, account, point}), 69648);
    }

    static final void gotoMailComposeActivity_aroundBody40(MailLoginActivity activity, MailAccount account, JoinPoint point) {
        // Opens compose for the saved account with mToMail as the recipient. onPostExecute takes
        // this path only when mToMail is non-empty.
        ComposeMailActivity.actionCompose(activity, account, activity.mToMail);
    }

    public void onEventMainThread(IEventType eventType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_onEvent, this, this, eventType);
        advise(new MailLoginActivity$AjcClosure43(new Object[]{this, eventType, point}), 69648);
    }

    /** Closed with the other mail setup screens once an account is in. */
    static final void onEventMainThread_aroundBody42(MailLoginActivity activity, IEventType eventType, JoinPoint point) {
        // Other event types are ignored. onPostExecute posts this event before finishing, so every
        // screen listening for it closes along with this one.
        if (eventType instanceof MailLoginSuicideEvent) {
            activity.finish();
        }
    }

    private void createMailFile(String uuid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_createMailFile, this, this, uuid);
        advise(new MailLoginActivity$AjcClosure45(new Object[]{this, uuid, point}), 69648);
    }

    /** The account's folder for downloaded mail and attachments. */
    static final void createMailFile_aroundBody44(MailLoginActivity activity, String uuid, JoinPoint point) {
        // The folder sits under the app's external files directory, in its DIRECTORY_ALARMS
        // subfolder, named by the account's uuid. mkdirs creates missing parents; its false result
        // for a folder that already exists is not looked at.
        new File(activity.getExternalFilesDir(Environment.DIRECTORY_ALARMS), uuid).mkdirs();
    }

    private void dismissDialog() {
        JoinPoint point = Factory.makeJP(ajc$tjp_dismissDialog, this, this);
        advise(new MailLoginActivity$AjcClosure47(new Object[]{this, point}), 69648);
    }

    static final void dismissDialog_aroundBody46(MailLoginActivity activity, JoinPoint point) {
        // isAdded guards against dismissing a dialog that is not attached. The field is cleared
        // either way, so a later check sees no dialog.
        if (activity.mLoadingDialog != null && activity.mLoadingDialog.isAdded()) {
            activity.mLoadingDialog.dismiss();
        }
        activity.mLoadingDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both ints are boxed once for the join point and again for the closure, which unboxes
        // them before calling onActivityResult_aroundBody48.
        JoinPoint point = Factory.makeJP(ajc$tjp_onActivityResult, this, this,
                new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        advise(new MailLoginActivity$AjcClosure49(new Object[]{this, Conversions.intObject(requestCode),
                Conversions.intObject(resultCode), data, point}), 69648);
    }

    /** The servers the user set on the server settings screen; the login then goes on with them. */
    static final void onActivityResult_aroundBody48(MailLoginActivity activity, int requestCode, int resultCode,
                                                    Intent data, JoinPoint point) {
        // The super call runs first for every result. Anything other than an OK answer with data
        // from the server settings request is ignored, leaving the form as it was.
        activity.superOnActivityResult(requestCode, resultCode, data);
        if (requestCode != MailAccountSetupActivity.REQUEST_FOR_SETUP_ACCOUNT || resultCode != Activity.RESULT_OK
                || data == null) {
            return;
        }
        // Stores the returned servers in the fields onManualSetup reads. A missing port or SSL
        // flag falls back to 993, 465 or TLS. The password field is overwritten, so onManualSetup
        // picks up the password entered on the settings screen.
        activity.mUserName = data.getStringExtra(MailAccountSetupActivity.USERNAME);
        activity.mPasswordEt.setText(data.getStringExtra(MailAccountSetupActivity.PASSWORD));
        activity.mImapServer = data.getStringExtra(MailAccountSetupActivity.IMAP_SERVER);
        activity.mImapPort = data.getIntExtra(MailAccountSetupActivity.IMAP_PORT, 993);
        activity.mImapSSL = data.getBooleanExtra(MailAccountSetupActivity.IMAP_SSL, true);
        activity.mSmtpServer = data.getStringExtra(MailAccountSetupActivity.SMTP_SERVER);
        activity.mSmtpPort = data.getIntExtra(MailAccountSetupActivity.SMTP_PORT, 465);
        activity.mSmtpSSL = data.getBooleanExtra(MailAccountSetupActivity.SMTP_SSL, true);
        // The in-progress state is shown here because onManualSetup does not show it itself. The
        // email box is left unchanged, so onManualSetup still reads the address from it.
        activity.mLoginBtn.setEnabled(false);
        activity.mLoadingDialog = DialogFactory.getLoadingDialog(activity, "正在登录...");
        activity.mLoadingDialog.show();
        activity.onManualSetup();
    }

    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These accessors give the listener classes and CheckAccountTask reach to private members,
     * each through advise like the rest. Names ending in 00 read a field or call a method; names
     * ending in 02 assign a field and return the value assigned.
     */
    static AutoCompleteTextView access$000(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access000, null, null, x0);
        return (AutoCompleteTextView) advise(new MailLoginActivity$AjcClosure51(new Object[]{x0, point}), 65536);
    }

    static final AutoCompleteTextView _access$000_aroundBody50(MailLoginActivity x0, JoinPoint point) {
        return x0.mEmailEt;
    }

    static ImageView access$100(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access100, null, null, x0);
        return (ImageView) advise(new MailLoginActivity$AjcClosure53(new Object[]{x0, point}), 65536);
    }

    static final ImageView _access$100_aroundBody52(MailLoginActivity x0, JoinPoint point) {
        return x0.mEmailClearIv;
    }

    static EditText access$200(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access200, null, null, x0);
        return (EditText) advise(new MailLoginActivity$AjcClosure55(new Object[]{x0, point}), 65536);
    }

    static final EditText _access$200_aroundBody54(MailLoginActivity x0, JoinPoint point) {
        return x0.mPasswordEt;
    }

    static ImageView access$300(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access300, null, null, x0);
        return (ImageView) advise(new MailLoginActivity$AjcClosure57(new Object[]{x0, point}), 65536);
    }

    static final ImageView _access$300_aroundBody56(MailLoginActivity x0, JoinPoint point) {
        return x0.mPasswordClearIv;
    }

    static String access$400(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access400, null, null, x0);
        return (String) advise(new MailLoginActivity$AjcClosure59(new Object[]{x0, point}), 65536);
    }

    static final String _access$400_aroundBody58(MailLoginActivity x0, JoinPoint point) {
        return x0.mDomain;
    }

    static ArrayList<String> access$500(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access500, null, null, x0);
        return (ArrayList<String>) advise(new MailLoginActivity$AjcClosure61(new Object[]{x0, point}), 65536);
    }

    static final ArrayList<String> _access$500_aroundBody60(MailLoginActivity x0, JoinPoint point) {
        return x0.mEmails;
    }

    static void access$600(MailLoginActivity x0, String x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access600, null, null, x0, x1);
        advise(new MailLoginActivity$AjcClosure63(new Object[]{x0, x1, point}), 65536);
    }

    static final void _access$600_aroundBody62(MailLoginActivity x0, String x1, JoinPoint point) {
        x0.autoAddEmails(x1);
    }

    static Button access$700(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access700, null, null, x0);
        return (Button) advise(new MailLoginActivity$AjcClosure65(new Object[]{x0, point}), 65536);
    }

    static final Button _access$700_aroundBody64(MailLoginActivity x0, JoinPoint point) {
        return x0.mLoginBtn;
    }

    /**
     * Sets mLoadingDialog and returns it; onPostExecute passes null here after dismissing the
     * dialog.
     */
    static SimpleDialogFragment access$802(MailLoginActivity x0, SimpleDialogFragment x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access802, null, null, x0, x1);
        return (SimpleDialogFragment) advise(new MailLoginActivity$AjcClosure67(new Object[]{x0, x1, point}), 65536);
    }

    static final SimpleDialogFragment _access$802_aroundBody66(MailLoginActivity x0, SimpleDialogFragment x1, JoinPoint point) {
        return x0.mLoadingDialog = x1;
    }

    static SimpleDialogFragment access$800(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access800, null, null, x0);
        return (SimpleDialogFragment) advise(new MailLoginActivity$AjcClosure69(new Object[]{x0, point}), 65536);
    }

    static final SimpleDialogFragment _access$800_aroundBody68(MailLoginActivity x0, JoinPoint point) {
        return x0.mLoadingDialog;
    }

    /**
     * Starts a login attempt from a listener by calling onManualSetup, which reads the current
     * email box, password box and stored servers.
     */
    static void access$900(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access900, null, null, x0);
        advise(new MailLoginActivity$AjcClosure71(new Object[]{x0, point}), 65536);
    }

    static final void _access$900_aroundBody70(MailLoginActivity x0, JoinPoint point) {
        x0.onManualSetup();
    }

    /**
     * Returns mAccount, which stays null until an onManualSetup call reaches the account-building
     * step.
     */
    static MailAccount access$1100(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1100, null, null, x0);
        return (MailAccount) advise(new MailLoginActivity$AjcClosure73(new Object[]{x0, point}), 65536);
    }

    static final MailAccount _access$1100_aroundBody72(MailLoginActivity x0, JoinPoint point) {
        return x0.mAccount;
    }

    /**
     * Called from CheckAccountTask's background thread. A failed IMAP or SMTP check comes out of
     * this call as the thrown MessagingException.
     */
    static void access$1200(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1200, null, null, x0);
        advise(new MailLoginActivity$AjcClosure75(new Object[]{x0, point}), 65536);
    }

    static final void _access$1200_aroundBody74(MailLoginActivity x0, JoinPoint point) {
        x0.checkIncoming();
    }

    /**
     * Creates the mail folder named by the uuid passed in; doInBackground passes the saved
     * account's uuid.
     */
    static void access$1300(MailLoginActivity x0, String x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1300, null, null, x0, x1);
        advise(new MailLoginActivity$AjcClosure77(new Object[]{x0, x1, point}), 65536);
    }

    static final void _access$1300_aroundBody76(MailLoginActivity x0, String x1, JoinPoint point) {
        x0.createMailFile(x1);
    }

    /**
     * Gives CheckAccountTask the main-thread handler so it can post UI work from doInBackground.
     */
    static Handler access$1400(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1400, null, null, x0);
        return (Handler) advise(new MailLoginActivity$AjcClosure79(new Object[]{x0, point}), 65536);
    }

    static final Handler _access$1400_aroundBody78(MailLoginActivity x0, JoinPoint point) {
        return x0.mHandler;
    }

    /**
     * The two navigation accessors below are chosen by onPostExecute according to whether mToMail
     * is empty.
     */
    static void access$1500(MailLoginActivity x0, MailAccount x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1500, null, null, x0, x1);
        advise(new MailLoginActivity$AjcClosure81(new Object[]{x0, x1, point}), 65536);
    }

    static final void _access$1500_aroundBody80(MailLoginActivity x0, MailAccount x1, JoinPoint point) {
        x0.gotoMailListActivity(x1);
    }

    static void access$1600(MailLoginActivity x0, MailAccount x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1600, null, null, x0, x1);
        advise(new MailLoginActivity$AjcClosure83(new Object[]{x0, x1, point}), 65536);
    }

    static final void _access$1600_aroundBody82(MailLoginActivity x0, MailAccount x1, JoinPoint point) {
        x0.gotoMailComposeActivity(x1);
    }

    /**
     * Read and assign mTipsDialog for the dialog listeners, using the same 00/02 pattern as the
     * loading dialog accessors.
     */
    static SimpleDialogFragment access$1700(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1700, null, null, x0);
        return (SimpleDialogFragment) advise(new MailLoginActivity$AjcClosure85(new Object[]{x0, point}), 65536);
    }

    static final SimpleDialogFragment _access$1700_aroundBody84(MailLoginActivity x0, JoinPoint point) {
        return x0.mTipsDialog;
    }

    static SimpleDialogFragment access$1702(MailLoginActivity x0, SimpleDialogFragment x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1702, null, null, x0, x1);
        return (SimpleDialogFragment) advise(new MailLoginActivity$AjcClosure87(new Object[]{x0, x1, point}), 65536);
    }

    static final SimpleDialogFragment _access$1702_aroundBody86(MailLoginActivity x0, SimpleDialogFragment x1, JoinPoint point) {
        return x0.mTipsDialog = x1;
    }

    /**
     * Returns mToMail. onPostExecute chooses compose over the list when this is non-empty.
     */
    static String access$1800(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1800, null, null, x0);
        return (String) advise(new MailLoginActivity$AjcClosure89(new Object[]{x0, point}), 65536);
    }

    static final String _access$1800_aroundBody88(MailLoginActivity x0, JoinPoint point) {
        return x0.mToMail;
    }

    /**
     * Can be called from the background thread, because showErrorDialong posts its work to
     * mHandler.
     */
    static void access$1900(MailLoginActivity x0, String x1, String x2) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access1900, null, null, new Object[]{x0, x1, x2});
        advise(new MailLoginActivity$AjcClosure91(new Object[]{x0, x1, x2, point}), 65536);
    }

    static final void _access$1900_aroundBody90(MailLoginActivity x0, String x1, String x2, JoinPoint point) {
        x0.showErrorDialong(x1, x2);
    }

    /**
     * The server, SSL and port accessors below return null or the starting defaults until
     * onActivityResult has stored values from the settings screen.
     */
    static String access$2000(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2000, null, null, x0);
        return (String) advise(new MailLoginActivity$AjcClosure93(new Object[]{x0, point}), 65536);
    }

    static final String _access$2000_aroundBody92(MailLoginActivity x0, JoinPoint point) {
        return x0.mImapServer;
    }

    static String access$2100(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2100, null, null, x0);
        return (String) advise(new MailLoginActivity$AjcClosure95(new Object[]{x0, point}), 65536);
    }

    static final String _access$2100_aroundBody94(MailLoginActivity x0, JoinPoint point) {
        return x0.mSmtpServer;
    }

    static boolean access$2200(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2200, null, null, x0);
        return Conversions.booleanValue(advise(new MailLoginActivity$AjcClosure97(new Object[]{x0, point}), 65536));
    }

    static final boolean _access$2200_aroundBody96(MailLoginActivity x0, JoinPoint point) {
        return x0.mImapSSL;
    }

    static boolean access$2300(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2300, null, null, x0);
        return Conversions.booleanValue(advise(new MailLoginActivity$AjcClosure99(new Object[]{x0, point}), 65536));
    }

    static final boolean _access$2300_aroundBody98(MailLoginActivity x0, JoinPoint point) {
        return x0.mSmtpSSL;
    }

    static int access$2400(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2400, null, null, x0);
        return Conversions.intValue(advise(new MailLoginActivity$AjcClosure101(new Object[]{x0, point}), 65536));
    }

    static final int _access$2400_aroundBody100(MailLoginActivity x0, JoinPoint point) {
        return x0.mImapPort;
    }

    static int access$2500(MailLoginActivity x0) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2500, null, null, x0);
        return Conversions.intValue(advise(new MailLoginActivity$AjcClosure103(new Object[]{x0, point}), 65536));
    }

    static final int _access$2500_aroundBody102(MailLoginActivity x0, JoinPoint point) {
        return x0.mSmtpPort;
    }

    /**
     * Sets mUserName and returns it; onManualSetup falls back to the full address when it is
     * empty.
     */
    static String access$2602(MailLoginActivity x0, String x1) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2602, null, null, x0, x1);
        return (String) advise(new MailLoginActivity$AjcClosure105(new Object[]{x0, x1, point}), 65536);
    }

    static final String _access$2602_aroundBody104(MailLoginActivity x0, String x1, JoinPoint point) {
        return x0.mUserName = x1;
    }

    /**
     * Unlike access$1900, generateDialog touches the dialog directly instead of posting, so this
     * must be called on the main thread.
     */
    static void access$2700(MailLoginActivity x0, String x1, String x2) {
        JoinPoint point = Factory.makeJP(ajc$tjp_access2700, null, null, new Object[]{x0, x1, x2});
        advise(new MailLoginActivity$AjcClosure107(new Object[]{x0, x1, x2, point}), 65536);
    }

    static final void _access$2700_aroundBody106(MailLoginActivity x0, String x1, String x2, JoinPoint point) {
        x0.generateDialog(x1, x2);
    }

    /**
     * Checks the account against its IMAP and SMTP servers in the background and saves it. On
     * success the setup screens close and the mail list (or compose) opens; a refused password
     * offers the IMAP guide; other failures show a message.
     */
    static class CheckAccountTask extends AsyncTask<Void, Integer, Void> {
        /**
         * The activity that started the task, held for the task's whole life. Every private member
         * of it is reached through the access$ methods.
         */
        final MailLoginActivity this$0;
        final MailAccount account;
        final String emailAddress;
        final String password;
        /**
         * Becomes true only after the last step of doInBackground succeeds, and onPostExecute does
         * nothing while it is false. AsyncTask runs onPostExecute after doInBackground has
         * finished, so the background write is seen there.
         */
        boolean saved;
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;
        private static JoinPoint.StaticPart ajc$tjp_3;

        static {
            // The nested class needs its own Factory and static parts for its constructor and its
            // three AsyncTask callbacks, because the outer class's parts name only the outer
            // methods.
            Factory f = new Factory("MailLoginActivity.java", CheckAccountTask.class);
            String type = CLASS + "$CheckAccountTask";
            ajc$tjp_0 = f.makeSJP("constructor-execution", f.makeConstructorSig("0", type,
                    CLASS + ":" + MAIL_ACCOUNT + ":java.lang.String:java.lang.String", "this$0:account:emailAddress:password", ""), 0);
            ajc$tjp_1 = f.makeSJP("method-execution", f.makeMethodSig("4", "doInBackground", type, "[Ljava.lang.Void;",
                    "params", "", "java.lang.Void"), 0);
            ajc$tjp_2 = f.makeSJP("method-execution", f.makeMethodSig("4", "onPreExecute", type, "", "", "", "void"), 0);
            ajc$tjp_3 = f.makeSJP("method-execution", f.makeMethodSig("4", "onPostExecute", type, "java.lang.Void",
                    "aVoid", "", "void"), 0);
        }

        CheckAccountTask(MailLoginActivity activity, MailAccount account, String emailAddress, String password) {
            this.this$0 = activity;
            this.account = account;
            this.emailAddress = emailAddress;
            this.password = password;
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{activity, account, emailAddress, password});
            // The fields are assigned before advise, so the aspect sees a fully set task; the
            // advised constructor body itself is empty.
            advise(new MailLoginActivity$CheckAccountTask$AjcClosure1(
                    new Object[]{this, activity, account, emailAddress, password, point}), 69648);
        }

        static final void init$_aroundBody0(CheckAccountTask task, MailLoginActivity activity, MailAccount account,
                                            String emailAddress, String password, JoinPoint point) {
        }

        @Override
        protected Void doInBackground(Void... params) {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, params);
            return (Void) advise(new MailLoginActivity$CheckAccountTask$AjcClosure3(new Object[]{this, params, point}),
                    69648);
        }

        static final Object doInBackground_aroundBody2(CheckAccountTask task, Void[] params, JoinPoint point) {
            MailLoginActivity activity = task.this$0;
            try {
                // Each step runs only if the one before succeeded: IMAP and SMTP checks, then the
                // name, save, default account and folder. A failed check therefore leaves the
                // account unsaved and not the default.
                MailLoginActivity.access$1200(activity);
                Preferences preferences = Preferences.getIntance(activity);
                // The account name comes from the IMain module when one is registered; with none,
                // the name is left as newAccount made it.
                IMain main = MediatorHelper.getModuleApi(IMain.class);
                if (main != null) {
                    task.account.setName(main.getUName());
                }
                task.account.save(preferences);
                preferences.setDefaultAccount(task.account);
                MailLoginActivity.access$1300(activity, task.account.getUuid());
                task.saved = true;
            } catch (Throwable t) {
                // Catching Throwable means every failure, runtime errors included, ends in one of
                // three outcomes. Only authentication and certificate failures are told apart;
                // everything else gets the cannot-connect message. The instanceof tests rely on
                // advise and checkIncoming rethrowing the original exception.
                if (t instanceof AuthenticationFailedException) {
                    MyLogger.getLogger(TAG).e("AuthenticationFailedException:" + t.getMessage());
                    // The authentication case posts MailLoginActivity$CheckAccountTask$1 to the
                    // main thread. The other two cases go through showErrorDialong, which also
                    // posts.
                    MailLoginActivity.access$1400(activity).post(new MailLoginActivity$CheckAccountTask$1(task));
                } else if (t instanceof CertificateValidationException) {
                    MyLogger.getLogger(TAG).e("CertificateValidationException:" + t.getMessage());
                    MailLoginActivity.access$1900(activity, "提示", "验证失败，请重试！");
                } else {
                    MyLogger.getLogger(TAG).e("Throwable error message:" + t.getMessage());
                    MailLoginActivity.access$1900(activity, "提示", "无法连接到服务器！");
                }
            }
            // The task reports success through the saved field, not its Void result.
            return null;
        }

        @Override
        protected void onPreExecute() {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            advise(new MailLoginActivity$CheckAccountTask$AjcClosure5(new Object[]{this, point}), 69648);
        }

        /**
         * This hook does nothing. On the settings-screen path, onActivityResult has already shown
         * the loading dialog before the task starts.
         */
        static final void onPreExecute_aroundBody4(CheckAccountTask task, JoinPoint point) {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, aVoid);
            advise(new MailLoginActivity$CheckAccountTask$AjcClosure7(new Object[]{this, aVoid, point}), 69648);
        }

        static final void onPostExecute_aroundBody6(CheckAccountTask task, Void aVoid, JoinPoint point) {
            // On failure this returns at once, so the activity stays open and the error posted by
            // doInBackground is what the user sees.
            if (!task.saved) {
                return;
            }
            MailLoginActivity activity = task.this$0;
            // The dialog is dismissed and then cleared, so onDestroy's dismissDialog later finds
            // nothing to dismiss.
            if (MailLoginActivity.access$800(activity) != null) {
                MailLoginActivity.access$800(activity).dismiss();
                MailLoginActivity.access$802(activity, null);
            }
            // A null or empty recipient opens the mail list; anything else opens compose addressed
            // to it.
            if (TextUtils.isEmpty(MailLoginActivity.access$1800(activity))) {
                MailLoginActivity.access$1500(activity, task.account);
            } else {
                MailLoginActivity.access$1600(activity, task.account);
            }
            // Posted before finish so other setup screens listening for MailLoginSuicideEvent
            // close too. finish then closes this activity whether or not it receives the event
            // itself.
            EventBus.getDefault().post(new MailLoginSuicideEvent());
            activity.finish();
        }
    }
}
