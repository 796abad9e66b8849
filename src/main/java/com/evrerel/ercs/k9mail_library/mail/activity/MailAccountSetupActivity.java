/*
 * A settings screen for an IMAP and SMTP mail account. showActivity starts it for a result with
 * prefilled values in intent extras. onCreate lays out the form and fills it, the save menu item
 * checks and returns the edited values under the same keys with RESULT_OK, and navigation returns
 * RESULT_CANCELED. Each lifecycle, setup and accessor method is split in two. A wrapper builds an
 * AspectJ JoinPoint from a static part made in the static initializer, packs its arguments with
 * that point into a closure and passes it to LogAspect.testDebugLog. The matching Body method
 * holds the real logic. The listeners reach the private views through static Access wrappers that
 * follow the same pattern.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>类描述
 * <p>   配置邮箱服务器
 * </p>
 */
public class MailAccountSetupActivity extends BaseEventActivity {


    /**
     * These keys serve both the launching intent's extras and the result bundle, so a caller reads
     * the saved values back under the same names it passed to showActivity.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String IMAP_SERVER = "imapserver";
    public static final String SMTP_SERVER = "smtpserver";
    public static final String IMAP_SSL = "imapssl";
    public static final String SMTP_SSL = "smtpssl";
    public static final String IMAP_PORT = "imapPort";
    public static final String SMTP_PORT = "smtpPort";

    // 各方法在 LogAspect 中的连接点
    private static final JoinPoint.StaticPart SHOW_ACTIVITY_PART;
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart INIT_VIEW_PART;
    private static final JoinPoint.StaticPart SET_UP_LISTENERS_PART;
    private static final JoinPoint.StaticPart ON_CREATE_OPTIONS_MENU_PART;
    private static final JoinPoint.StaticPart ON_EVENT_MAIN_THREAD_PART;
    private static final JoinPoint.StaticPart IS_INFO_COMPLETED_PART;
    static final JoinPoint.StaticPart IS_INFO_COMPLETED_ACCESS_PART;
    static final JoinPoint.StaticPart IMAP_SERVER_ET_ACCESS_PART;
    static final JoinPoint.StaticPart USER_NAME_ET_ACCESS_PART;
    static final JoinPoint.StaticPart PASSWORD_ET_ACCESS_PART;
    static final JoinPoint.StaticPart IMAP_PORT_ET_ACCESS_PART;
    static final JoinPoint.StaticPart IMAP_SET_SSL_ACCESS_PART;
    static final JoinPoint.StaticPart SMTP_SERVER_ET_ACCESS_PART;
    static final JoinPoint.StaticPart SMTP_PORT_ET_ACCESS_PART;
    static final JoinPoint.StaticPart SMTP_SET_SSL_ACCESS_PART;

    static {
        // Builds one static part per wrapped method. Each signature gives modifiers, name,
        // declaring type, parameter types, parameter names, exceptions and return type, and it
        // must stay in step with the arguments its wrapper passes to makeJP. For example,
        // showActivity's nine types pair with its nine boxed values.
        Factory factory = new Factory("MailAccountSetupActivity.java", MailAccountSetupActivity.class);
        SHOW_ACTIVITY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "android.content.Context:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:boolean:int:int",
                "context:username:password:imapServer:smtpServer:useImapSSL:useSmtpSSl:imapPort:smtpPort", "", "void"),
                56);
        ON_CREATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 70);
        // The accessor parts each take the activity as their single parameter and declare the view
        // type their Body method returns: EditText for text fields and Switch for the SSL toggles.
        PASSWORD_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$300",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
        IMAP_PORT_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$400",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
        IMAP_SET_SSL_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$500",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.Switch"), 25);
        SMTP_SERVER_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$600",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
        SMTP_PORT_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$700",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
        SMTP_SET_SSL_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$800",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.Switch"), 25);
        INIT_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "", "", "", "void"), 79);
        SET_UP_LISTENERS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setUpListeners",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "", "", "", "void"), 99);
        ON_CREATE_OPTIONS_MENU_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateOptionsMenu",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "android.view.Menu", "menu", "",
                "boolean"), 159);
        ON_EVENT_MAIN_THREAD_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "java.lang.Object", "iEventType",
                "", "void"), 169);
        IS_INFO_COMPLETED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isInfoCompleted",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "", "", "", "boolean"), 172);
        IS_INFO_COMPLETED_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "", "boolean"), 25);
        IMAP_SERVER_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$100",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
        USER_NAME_ET_ACCESS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailAccountSetupActivity", "x0", "",
                "android.widget.EditText"), 25);
    }

    /**
     * The view fields stay null until initViewBody runs after setContentView. isInfoCompletedBody
     * and the listeners dereference them, so any use before that point throws
     * NullPointerException.
     */
    private EditText imapServerEt;//imap服务器
    private EditText userNameEt;//用户名
    private EditText passwordEt;//密码
    private EditText imapPortEt;//imap端口号
    private Switch imapSetSSL;

    private EditText smtpServerEt;//smtp服务器
    private EditText smtpPortEtEt;//smtp端口号
    private Switch smtpSetSSL;//是否使用ssl

    private boolean useImapSSL = true;//是否使用ssl 默认true
    private boolean useSmtpSSL = true;//是否使用ssl 默认true

    private int imapPort = 993;//推荐ImapPort  993
    private int smtpPort = 465;//推荐smtpPort 465

    /**
     * Request code given to startActivityForResult in showActivityBody; the launching activity can
     * match it in its result callback to pick out this screen's bundle.
     */
    public static int REQUEST_FOR_SETUP_ACCOUNT = 1234;

    // 供监听器使用的访问方法，同样经 LogAspect 包裹执行
    static boolean isInfoCompletedAccess(MailAccountSetupActivity activity) {
        // Each static accessor has the same shape. It builds a JoinPoint with null this and target
        // and the activity as its only argument, then packs {activity, point} in the order the
        // closure's run reads them back. It hands the linked closure to LogAspect, and here the
        // boxed boolean result is unboxed with Conversions.booleanValue.
        try {
            JoinPoint point = Factory.makeJP(IS_INFO_COMPLETED_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return Conversions.booleanValue(LogAspect.aspectOf().testDebugLog(new IsInfoCompletedAccessClosure(args)
                    .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body leaves through rethrow unchanged,
            // including checked ones this method does not declare.
            throw rethrow(throwable);
        }
    }

    static final boolean isInfoCompletedAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        // Delegates to isInfoCompleted, which has its own wrapper, so a single check from a
        // listener passes through the logging aspect twice.
        return activity.isInfoCompleted();
    }

    static EditText imapServerEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(IMAP_SERVER_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            // The advice result is typed Object and is cast back to EditText; anything else
            // returned by the advice would raise ClassCastException here.
            return (EditText) LogAspect.aspectOf().testDebugLog(new ImapServerEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The Body methods receive the join point only to match the closure's call. This one reads the
     * field with no check, so it yields null before initViewBody has run.
     */
    static final EditText imapServerEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.imapServerEt;
    }

    static EditText userNameEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(USER_NAME_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (EditText) LogAspect.aspectOf().testDebugLog(new UserNameEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final EditText userNameEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.userNameEt;
    }

    static EditText passwordEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(PASSWORD_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (EditText) LogAspect.aspectOf().testDebugLog(new PasswordEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final EditText passwordEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.passwordEt;
    }

    static EditText imapPortEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(IMAP_PORT_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (EditText) LogAspect.aspectOf().testDebugLog(new ImapPortEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Read by the save handler for parsing and overwritten by the IMAP switch listener, so its
     * text may be user input or a default port.
     */
    static final EditText imapPortEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.imapPortEt;
    }

    static Switch imapSetSSLAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(IMAP_SET_SSL_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (Switch) LogAspect.aspectOf().testDebugLog(new ImapSetSSLAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Its checked state goes into the result under IMAP_SSL; toggling it also rewrites the IMAP
     * port field through the listener set in setUpListenersBody.
     */
    static final Switch imapSetSSLAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.imapSetSSL;
    }

    static EditText smtpServerEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(SMTP_SERVER_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (EditText) LogAspect.aspectOf().testDebugLog(new SmtpServerEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final EditText smtpServerEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.smtpServerEt;
    }

    static EditText smtpPortEtAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(SMTP_PORT_ET_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (EditText) LogAspect.aspectOf().testDebugLog(new SmtpPortEtAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the field spelled smtpPortEtEt, which initViewBody binds to R.id.et_smtp_port.
     */
    static final EditText smtpPortEtAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.smtpPortEtEt;
    }

    static Switch smtpSetSSLAccess(MailAccountSetupActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(SMTP_SET_SSL_ACCESS_PART, null, null, activity);
            Object[] args = {activity, point};
            return (Switch) LogAspect.aspectOf().testDebugLog(new SmtpSetSSLAccessClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final Switch smtpSetSSLAccessBody(MailAccountSetupActivity activity, JoinPoint point) {
        return activity.smtpSetSSL;
    }

    /**
     * Primitive booleans and ints are boxed with Conversions because both the join point arguments
     * and the closure state are Object arrays. The closure state adds the join point as a tenth
     * entry after the nine values.
     */
    public static void showActivity(Context context, String username, String password, String imapServer, String smtpServer, boolean useImapSSL, boolean useSmtpSSl, int imapPort, int smtpPort) {
        try {
            JoinPoint point = Factory.makeJP(SHOW_ACTIVITY_PART, null, null,
                    new Object[]{context, username, password, imapServer, smtpServer,
                    Conversions.booleanObject(useImapSSL), Conversions.booleanObject(useSmtpSSl),
                    Conversions.intObject(imapPort), Conversions.intObject(smtpPort)});
            Object[] args = {context, username, password, imapServer, smtpServer, Conversions.booleanObject(useImapSSL),
                    Conversions.booleanObject(useSmtpSSl), Conversions.intObject(imapPort),
                    Conversions.intObject(smtpPort), point};
            LogAspect.aspectOf().testDebugLog(new ShowActivityClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The context must be an Activity, since the cast before startActivityForResult throws
     * ClassCastException for any other Context. Every value is stored as an extra, so
     * initViewBody's defaults of 993, 465 and true apply only when the screen is started without
     * these extras.
     */
    static final void showActivityBody(Context context, String username, String password, String imapServer, String smtpServer, boolean useImapSSL, boolean useSmtpSSl, int imapPort, int smtpPort, JoinPoint point) {
        Intent intent = new Intent(context, MailAccountSetupActivity.class);
        intent.putExtra(USERNAME, username);
        intent.putExtra(PASSWORD, password);
        intent.putExtra(IMAP_SERVER, imapServer);
        intent.putExtra(SMTP_SERVER, smtpServer);
        intent.putExtra(IMAP_SSL, useImapSSL);
        intent.putExtra(SMTP_SSL, useSmtpSSl);
        intent.putExtra(IMAP_PORT, imapPort);
        intent.putExtra(SMTP_PORT, smtpPort);
        ((Activity) context).startActivityForResult(intent, REQUEST_FOR_SETUP_ACCOUNT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Instance wrappers pass this as both this and target, followed by the method's own
            // argument, and pack {this, savedInstanceState, point} for the closure in that order.
            JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
            Object[] args = {this, savedInstanceState, point};
            LogAspect.aspectOf().testDebugLog(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        // super.onCreate runs first, and setContentView must come before initView, since
        // findViewById in initViewBody finds nothing until the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_account_setup);
        // initView runs before setUpListeners, so the switches get their intent values before the
        // change listeners attach; the first setChecked calls therefore leave the ports from the
        // extras in place.
        initView();
        setTitle("服务器设置");
        setUpListeners();
    }

    private void initView() {
        try {
            JoinPoint point = Factory.makeJP(INIT_VIEW_PART, this, this);
            Object[] args = {this, point};
            LogAspect.aspectOf().testDebugLog(new InitViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void initViewBody(JoinPoint point) {
        // Each lookup is cast to the widget type the layout is expected to hold. A wrong type
        // gives ClassCastException, and a missing id gives null, which fails at the setText calls
        // below.
        imapServerEt = (EditText) findViewById(R.id.et_imap_server);
        userNameEt = (EditText) findViewById(R.id.et_username);
        passwordEt = (EditText) findViewById(R.id.et_password);
        imapPortEt = (EditText) findViewById(R.id.et_imap_port);
        imapSetSSL = (Switch) findViewById(R.id.switch_imap_SSL);

        smtpServerEt = (EditText) findViewById(R.id.et_smtp_server);
        smtpPortEtEt = (EditText) findViewById(R.id.et_smtp_port);
        smtpSetSSL = (Switch) findViewById(R.id.switch_smtp_SSL);

        // getStringExtra gives null for an absent key, and that value goes straight into setText.
        imapServerEt.setText(getIntent().getStringExtra(IMAP_SERVER));
        userNameEt.setText(getIntent().getStringExtra(USERNAME));
        passwordEt.setText(getIntent().getStringExtra(PASSWORD));
        // Ports arrive as ints and become text by string concatenation. With no IMAP_PORT extra
        // the field shows 993; with 143 in the extras it shows 143.
        imapPortEt.setText(getIntent().getIntExtra(IMAP_PORT, 993) + "");
        // Missing SSL extras default to checked, which pairs with the 993 and 465 port defaults in
        // the same way the switch listeners pair them.
        imapSetSSL.setChecked(getIntent().getBooleanExtra(IMAP_SSL, true));

        smtpServerEt.setText(getIntent().getStringExtra(SMTP_SERVER));
        smtpPortEtEt.setText(getIntent().getIntExtra(SMTP_PORT, 465) + "");
        smtpSetSSL.setChecked(getIntent().getBooleanExtra(SMTP_SSL, true));

    }

    private void setUpListeners() {
        try {
            JoinPoint point = Factory.makeJP(SET_UP_LISTENERS_PART, this, this);
            Object[] args = {this, point};
            LogAspect.aspectOf().testDebugLog(new SetUpListenersClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void setUpListenersBody(JoinPoint point) {
        // The navigation listener passed to initNavigation ends the screen with RESULT_CANCELED
        // and no data, so the caller gets none of the edited values.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        // mToolbar comes from BaseEventActivity; this listener reacts only to the item whose id is
        // action_save and ignores the others.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_save) { //保存
                    // Listener code uses the static Access wrappers rather than the fields, so
                    // each read of a view is also a join point seen by LogAspect.
                    if (isInfoCompletedAccess(MailAccountSetupActivity.this)) {
                        int imapPortValue, smtpPortValue;
                        // Both ports are parsed before anything is written, so a bad value stops
                        // the save with no result set. For example, "abc", a port with surrounding
                        // spaces or a number beyond int range throws NumberFormatException, while
                        // "993" parses to 993.
                        try {
                            imapPortValue = Integer.parseInt(imapPortEtAccess(MailAccountSetupActivity.this).getText().toString());
                            smtpPortValue = Integer.parseInt(smtpPortEtAccess(MailAccountSetupActivity.this).getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(MailAccountSetupActivity.this, "端口号无效！", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // The result bundle reuses the launching keys, storing ports as ints and
                        // the SSL flags as the switches stand at the moment of saving.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(IMAP_SERVER, imapServerEtAccess(MailAccountSetupActivity.this).getText().toString());
                        bundle.putString(USERNAME, userNameEtAccess(MailAccountSetupActivity.this).getText().toString());
                        bundle.putString(PASSWORD, passwordEtAccess(MailAccountSetupActivity.this).getText().toString());
                        bundle.putInt(IMAP_PORT, imapPortValue);
                        bundle.putBoolean(IMAP_SSL, imapSetSSLAccess(MailAccountSetupActivity.this).isChecked());
                        bundle.putString(SMTP_SERVER, smtpServerEtAccess(MailAccountSetupActivity.this).getText().toString());
                        bundle.putInt(SMTP_PORT, smtpPortValue);
                        bundle.putBoolean(SMTP_SSL, smtpSetSSLAccess(MailAccountSetupActivity.this).isChecked());
                        intent.putExtras(bundle);
                        // setResult has to come before finish so the caller receives RESULT_OK
                        // together with the bundle.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // Reached when any of the six text fields is empty; the two switches are
                        // not part of the check.
                        Toast.makeText(MailAccountSetupActivity.this, "请填写完整的信息！", Toast.LENGTH_SHORT).show();
                    }
                }
                // The handler returns false on every path, including a completed save.
                return false;
            }
        });
        // Toggling replaces any port the user typed with the usual port for that mode: 993 when
        // checked, 143 when unchecked.
        imapSetSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    imapPortEtAccess(MailAccountSetupActivity.this).setText("993");
                } else {
                    imapPortEtAccess(MailAccountSetupActivity.this).setText("143");
                }
            }
        });
        // SMTP follows the same rule with 465 when checked and 25 when unchecked, so a custom SMTP
        // port is lost on each toggle.
        smtpSetSSL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    smtpPortEtAccess(MailAccountSetupActivity.this).setText("465");
                } else {
                    smtpPortEtAccess(MailAccountSetupActivity.this).setText("25");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            JoinPoint point = Factory.makeJP(ON_CREATE_OPTIONS_MENU_PART, this, this, menu);
            Object[] args = {this, menu, point};
            return Conversions.booleanValue(LogAspect.aspectOf().testDebugLog(new OnCreateOptionsMenuClosure(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets the base class add its items first, then inflates R.menu.menu_update_corpname into the
     * same menu; returning true makes the menu shown.
     */
    final boolean onCreateOptionsMenuBody(Menu menu, JoinPoint point) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_update_corpname, menu);
        return true;

    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(ON_EVENT_MAIN_THREAD_PART, this, this, iEventType);
            Object[] args = {this, iEventType, point};
            LogAspect.aspectOf().testDebugLog(new OnEventMainThreadClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final void onEventMainThreadBody(Object iEventType, JoinPoint point) {

    }

    private boolean isInfoCompleted() {
        try {
            JoinPoint point = Factory.makeJP(IS_INFO_COMPLETED_PART, this, this);
            Object[] args = {this, point};
            return Conversions.booleanValue(LogAspect.aspectOf().testDebugLog(new IsInfoCompletedClosure(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final boolean isInfoCompletedBody(JoinPoint point) {
        // Checks only that each of the six text fields is non-empty. A field holding only spaces
        // counts as filled and is rejected later only if it is a port that parseInt refuses. The
        // chain stops at the first empty field; for example, an empty IMAP server skips the other
        // five reads.
        return !TextUtils.isEmpty(imapServerEt.getText().toString()) && !TextUtils.isEmpty(userNameEt.getText().toString())
                && !TextUtils.isEmpty(passwordEt.getText().toString()) && !TextUtils.isEmpty(imapPortEt.getText().toString())
                && !TextUtils.isEmpty(smtpServerEt.getText().toString()) && !TextUtils.isEmpty(smtpPortEtEt.getText().toString());
    }

    // 原样抛出切面中的异常，不包装受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets each catch block end in a throw statement and need no
        // return value.
        throw (T) thrown;
    }
}
