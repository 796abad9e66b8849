/*
 * Shows the screen where the user picks a mail provider, and sends each pick to a login screen or
 * a further chooser. Each lifecycle, setup and event method is split in two. The outer method
 * builds a join point from a static description. It then wraps the receiver, the arguments and
 * that join point in a closure and hands the closure to LogAspect.testDebugLog. The matching Body
 * method holds the real work and runs when the closure's run is called. The screen stays
 * registered with EventBus while it is alive and closes itself when a MailLoginSuicideEvent
 * arrives.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.yqx.app.event.mail.MailLoginSuicideEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 邮箱账号选择界面
 */
public class ChooseMailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point descriptions, one for each wrapped method. The static initializer fills
     * them before the class can be used, so makeJP never receives a null part.
     */
    private static JoinPoint.StaticPart onCreatePart = null;
    private static JoinPoint.StaticPart onDestroyPart = null;
    private static JoinPoint.StaticPart showChooseMailActivityPart = null;
    private static JoinPoint.StaticPart findViewsPart = null;
    private static JoinPoint.StaticPart initViewsPart = null;
    private static JoinPoint.StaticPart initToolbarPart = null;
    private static JoinPoint.StaticPart setUpListenersPart = null;
    private static JoinPoint.StaticPart onClickPart = null;
    private static JoinPoint.StaticPart onEventMainThreadPart = null;

    /**
     * The four provider rows. findViewsBody sets them and setUpListenersBody reads them, so
     * findViews must run first or the listener calls throw NullPointerException.
     */
    private View qqMail;
    private View cm139Mail;
    private View otherMail;
    private View chinaMobileMail;

    static {
        initJoinPoints();
    }

    // Join point descriptions handed to LogAspect for each logged method
    private static void initJoinPoints() {
        // Each makeSJP call pairs the method-execution kind with one method's name, owning class,
        // parameter type and name, and return type, all under this file name and class.
        Factory factory = new Factory("ChooseMailActivity.java", ChooseMailActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 32);
        onDestroyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "", "", "", "void"), 42);
        showChooseMailActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showChooseMailActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity", "android.content.Context", "context",
                "", "void"), 47);
        findViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "findViews", "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "", "", "", "void"), 52);
        initViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "", "", "", "void"), 60);
        initToolbarPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initToolbar",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity", "", "", "", "void"), 65);
        setUpListenersPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setUpListeners",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity", "", "", "", "void"), 76);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "android.view.View", "v", "", "void"), 92);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.k9mail_library.mail.activity.ChooseMailActivity",
                "com.evrerel.ercs.tech.db.daohelper.IEventType", "eventType", "", "void"), 115);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The array order (receiver, argument, join point) must match the indexes that
            // OnCreateClosure casts in run, or run fails with ClassCastException.
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect.aspectOf().testDebugLog(
                    new OnCreateClosure(new Object[]{this, savedInstanceState, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked ones included, leaves onCreate as it is,
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        // super.onCreate must come first. The layout is set before findViews because findViewById
        // searches the content view and would return null without it.
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroyBody, so the bus stops
        // delivering events to this screen once it is destroyed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.mail_add_account);
        findViews();
        initViews();
        setUpListeners();
    }

    @Override
    protected void onDestroy(){
        try {
            JoinPoint point = Factory.makeJP(onDestroyPart, this, this);
            LogAspect.aspectOf().testDebugLog(
                    new OnDestroyClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void onDestroyBody(JoinPoint point) {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public static void showChooseMailActivity(Context context){
        try {
            // A static method has no receiver, so both this and target are null and the closure
            // holds the context at index 0.
            JoinPoint point = Factory.makeJP(showChooseMailActivityPart, null, null, context);
            LogAspect.aspectOf().testDebugLog(
                    new ShowChooseMailActivityClosure(new Object[]{context, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void showChooseMailActivityBody(Context context, JoinPoint point){
        // A plain explicit intent with no extras, so the screen needs no input from the caller.
        Intent intent = new Intent(context,ChooseMailActivity.class);
        context.startActivity(intent);
    }

    private void findViews() {
        try {
            JoinPoint point = Factory.makeJP(findViewsPart, this, this);
            LogAspect.aspectOf().testDebugLog(
                    new FindViewsClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void findViewsBody(JoinPoint point) {
        qqMail = findViewById(R.id.mail_qq_rl);
        cm139Mail = findViewById(R.id.mail_139_rl);
        otherMail = findViewById(R.id.mail_other_rl);
        chinaMobileMail = findViewById(R.id.mail_chinamobile_rl);
    }

    private void initViews() {
        try {
            JoinPoint point = Factory.makeJP(initViewsPart, this, this);
            LogAspect.aspectOf().testDebugLog(
                    new InitViewsClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void initViewsBody(JoinPoint point) {
        initToolbar();
    }

    private void initToolbar() {
        try {
            JoinPoint point = Factory.makeJP(initToolbarPart, this, this);
            LogAspect.aspectOf().testDebugLog(
                    new InitToolbarClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void initToolbarBody(JoinPoint point) {
        // Sets the fixed "add mail account" title. The navigation click only finishes this screen,
        // which returns to whatever started it.
        setTitle("添加邮箱账号");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setUpListeners() {
        try {
            JoinPoint point = Factory.makeJP(setUpListenersPart, this, this);
            LogAspect.aspectOf().testDebugLog(
                    new SetUpListenersClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void setUpListenersBody(JoinPoint point) {
        qqMail.setOnClickListener(this);
        cm139Mail.setOnClickListener(this);
        otherMail.setOnClickListener(this);
        chinaMobileMail.setOnClickListener(this);

        // mToolbar is inherited from BaseActivity and must be non-null by this point. The listener
        // returns false for every item, so no menu click is treated as handled here.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            LogAspect.aspectOf().testDebugLog(
                    new OnClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void onClickBody(View view, JoinPoint point) {
        if (view.getId() == R.id.mail_qq_rl) {
            MobclickAgent.onEvent(this,"QQMail");
            MailLoginActivity.showMailLoginActivity(this, "@qq.com", "QQ邮箱");
        } else if (view.getId() == R.id.mail_139_rl) {
            MobclickAgent.onEvent(this,"139Mail");
            MailLoginActivity.showMailLoginActivity(this, "@139.com", "139邮箱");
        } else if (view.getId() == R.id.mail_chinamobile_rl) {
            MobclickAgent.onEvent(this,"ChinaMobileMail");
            // This row opens a further chooser instead of the login screen.
            ChinaMobileMailChooseActivity.showActivity(this);
        } else if (view.getId() == R.id.mail_other_rl) {
            MobclickAgent.onEvent(this,"OtherMail");
            MailLoginActivity.showMailLoginActivity(this, "", "其它邮箱");
        }
    }

    public void onEventMainThread(IEventType eventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, eventType);
            LogAspect.aspectOf().testDebugLog(
                    new OnEventMainThreadClosure(new Object[]{this, eventType, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void onEventMainThreadBody(IEventType eventType, JoinPoint point) {
        // Only a MailLoginSuicideEvent closes the screen; every other event type posted to the bus
        // is ignored here.
        if (eventType instanceof MailLoginSuicideEvent) {
            finish();
        }
    }

    // Rethrows any throwable from the advice without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is inferred as RuntimeException at each call site, so
        // the original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...); the method never actually returns.
        throw (T) thrown;
    }
}
