/*
 * Shows the mail folder list screen. A static launcher starts it for a result with a folder name
 * and id, onCreate sets the layout, init reads the default account and the intent extras, and
 * createFragment places a MailFoldersFragment built from those extras. Each of these methods, plus
 * getMailAccount and onEventMainThread, is split in two parts. The wrapper builds an AspectJ join
 * point and passes a closure to LogAspect.testDebugLog, and the matching static ...Impl method,
 * reached through that closure's run, holds the real body. init must run before createFragment,
 * since the fragment reads the folder fields that init fills.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.FoldersDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.fragment.MailFoldersFragment;
import com.evrerel.ercs.k9mail_library.mail.preferences.Preferences;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 邮件文件夹列表界面
 */
public class MailFoldersActivity extends BaseEventActivity {

    /**
     * Request code passed to startActivityForResult, so the launching activity can match this
     * screen's result in onActivityResult.
     */
    public final static int REQUEST_OPEN_FOLDER = 9832;
    /**
     * Intent extra keys that showMailFoldersActivityImpl writes and initImpl reads back; both
     * sides must use the same constants.
     */
    public static final String FOLDER_NAME = "folder_name";
    public static final String FOLDER_ID = "folder_id";
    /**
     * Static join point descriptions, filled once by initJoinPoints from the static block; each
     * wrapper call makes its per-call JoinPoint from one of them.
     */
    private static JoinPoint.StaticPart showJoinPoint = null;
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart initJoinPoint = null;
    private static JoinPoint.StaticPart createFragmentJoinPoint = null;
    private static JoinPoint.StaticPart getMailAccountJoinPoint = null;
    private static JoinPoint.StaticPart onEventJoinPoint = null;
    private String folderName;
    private ArrayList<String> folderList;
    private FoldersDaoHelper daoHelper;
    private MailAccount mAccount;
    /**
     * Folder id taken from the intent: -1 when the extra is missing, and it keeps the int default
     * 0 if getIntent returned null.
     */
    private int folderId;

    static {
        initJoinPoints();
    }

    // Describes the methods that are routed through LogAspect
    private static void initJoinPoints() {
        // The Factory records this source file and class, and every static part made below carries
        // them for the aspect to report.
        Factory factory = new Factory("MailFoldersActivity.java", MailFoldersActivity.class);
        showJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showMailFoldersActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity",
                "android.content.Context:java.lang.String:int", "context:folderName:folderId", "", "void"), 38);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 46);
        initJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "init", "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity", "",
                "", "", "void"), 53);
        createFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "createFragment",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity", "", "", "", "void"), 69);
        getMailAccountJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMailAccount",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity", "", "", "",
                "com.evrerel.ercs.k9mail_library.mail.account.MailAccount"), 79);
        onEventJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity", "java.lang.Object", "iEventType", "",
                "void"), 89);
    }

    /**
     * Static entry that opens the folder list for a result; the real work is in
     * showMailFoldersActivityImpl, which runs only if the advice in LogAspect proceeds on the
     * closure.
     */
    public static void showMailFoldersActivity(Context context, String name, int id) {
        try {
            // No this or target is passed because the method is static; the id is boxed so it fits
            // the Object[] state, and the closure unboxes it again.
            JoinPoint point = Factory.makeJP(showJoinPoint, null, null,
                    new Object[]{context, name, Conversions.intObject(id)});
            LogAspect aspect = LogAspect.aspectOf();
            // The order here must match the indexes the closure's run reads: context at 0, name at
            // 1, id at 2, join point at 3.
            Object[] os = {context, name, Conversions.intObject(id), point};
            aspect.testDebugLog(new MailFoldersActivityShowClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            // Anything thrown by the advice or the body leaves this method unwrapped, checked
            // exceptions included.
            throw rethrow(e);
        }
    }

    /**
     * The context must be an Activity, because it is cast to start the screen for a result; any
     * other Context fails the cast with ClassCastException.
     */
    static final void showMailFoldersActivityImpl(Context context, String name, int id, JoinPoint point) {
        Intent intent = new Intent(context, MailFoldersActivity.class);
        intent.putExtra(FOLDER_NAME, name);
        intent.putExtra(FOLDER_ID, id);
        ((Activity) context).startActivityForResult(intent, REQUEST_OPEN_FOLDER);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new MailFoldersActivityOnCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The order matters. The base onCreate runs first, and the layout must exist before
     * createFragment looks up R.id.fragment_container. init also fills folderName and folderId,
     * which createFragment reads.
     */
    static final void onCreateImpl(MailFoldersActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super.onCreate, so superOnCreate forwards the call.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.mail_folder_list);
        activity.init();
        activity.createFragment();
    }

    private void init() {
        try {
            JoinPoint point = Factory.makeJP(initJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new MailFoldersActivityInitClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void initImpl(final MailFoldersActivity activity, JoinPoint point) {
        // Cached so that getMailAccount normally skips a second Preferences lookup.
        activity.mAccount = Preferences.getIntance(activity).getDefaultAccount();
        // The navigation button closes the screen; the listener captures the final activity
        // parameter because this method is static.
        activity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        activity.setTitle("邮箱");
        if (activity.getIntent() != null) {
            activity.folderName = activity.getIntent().getStringExtra(FOLDER_NAME);
            // -1 marks a launch that carried no id extra.
            activity.folderId = activity.getIntent().getIntExtra(FOLDER_ID, -1);
        }
    }

    private void createFragment() {
        try {
            JoinPoint point = Factory.makeJP(createFragmentJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new MailFoldersActivityCreateFragmentClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void createFragmentImpl(MailFoldersActivity activity, JoinPoint point) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the earlier fragment into the
        // container from saved state. A new one is added only when none is there, so two lists
        // never stack.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            // For example, launched with name "INBOX" and id 3, the fragment is built with exactly
            // those two values.
            fragment = MailFoldersFragment.newInstance(activity.folderName, activity.folderId);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * 获取邮箱账号的类
     */
    public MailAccount getMailAccount() {
        try {
            JoinPoint point = Factory.makeJP(getMailAccountJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            return (MailAccount) aspect.testDebugLog(new MailFoldersActivityGetMailAccountClosure(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns the account cached by init. If this is called before init has run, or init stored
     * null, it asks Preferences again, and that result is not cached.
     */
    static final MailAccount getMailAccountImpl(MailFoldersActivity activity, JoinPoint point) {
        if (activity.mAccount != null) {
            return activity.mAccount;
        }
        return Preferences.getIntance(activity).getDefaultAccount();
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventJoinPoint, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, iEventType, point};
            aspect.testDebugLog(new MailFoldersActivityOnEventClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // No events are handled on this screen
    static final void onEventMainThreadImpl(MailFoldersActivity activity, Object iEventType, JoinPoint point) {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the same Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateImpl reach the base class onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
