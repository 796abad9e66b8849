/*
 * Starts the app on AppDriver with one registered user and runs the login calls the login screen
 * would make, in order: the access token, the corporation list, the corporation choice, then
 * account data and the message service, until MainTabActivity is on top. Login results arrive as
 * EventBus LoginResponseEvents, which onEvent collects into a shared list that awaitLogin polls
 * under the same lock while the driver settles. Once the constructor returns, tests use await,
 * awaitScreen and tapConversation to drive screens, and stop to end the driver.
 */
package com.evrerel.ercs.k9mail_library;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * The mail part's program session on AppDriver (the program behind the signature check, the
 * stand-ins on 127.0.0.1): a user logged in through the LoginManager calls the login screen makes,
 * up to MainTabActivity.
 */
public class MailProgram {
    public final AppDriver driver;
    private final List<LoginResponseEvent> logins = new ArrayList<>();

    public MailProgram() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        // Registered before the first request so that no response event is missed; events are
        // added under the list's lock because they may be posted from another thread.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().getLoginAccessTokenAsync("13800000001", "secret1",
                Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
        awaitLogin(0);
        LoginManager.getInstance().getCorporationListAsync();
        awaitLogin(2);
        // Takes the first corporation from the list that step 2 loaded into the account; an empty
        // list fails here with an index exception.
        LoginManager.getInstance().setLogingetCorporation(AccountManager.getInstance().getAccount().getCorporationList().get(0).getCorp_id());
        awaitLogin(3);
        LoginManager.getInstance().initAccountDataAfterLogin(RCSApp.getInstance(), false);
        LoginManager.getInstance().startMessageServiceWithUI(RCSApp.getInstance(), false);
        // Unregistered once the last login step has been seen, so later LoginResponseEvents are no
        // longer collected.
        EventBus.getDefault().unregister(this);
        awaitScreen(MainTabActivity.class);
    }

    public void onEvent(LoginResponseEvent e) {
        synchronized (logins) {
            logins.add(e);
        }
    }

    /**
     * Passes when any collected event has a request type equal to step, and asserts that this
     * event's response type is 0, putting its response message in the failure text. Events from
     * earlier steps stay in the list, so a step is matched by its type, not by its order.
     */
    private void awaitLogin(final int step) {
        await("login step " + step, () -> {
            synchronized (logins) {
                for (LoginResponseEvent e : logins) {
                    if (e.getRequest_type() == step) {
                        assertTrue("login step " + step + ": " + e.getResponse_msg(), e.getResponse_type() == 0);
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** Runs the program until the condition holds (at most 20 s). */
    public void await(String what, BooleanSupplier condition) {
        // If settleUntil returns false after 20000 ms, the failure message names the activity that
        // is on top at that moment.
        assertTrue("timed out waiting for " + what + ", on top: " + driver.current(), driver.settleUntil(condition, 20000));
    }

    public <T extends Activity> T awaitScreen(final Class<T> cls) {
        await(cls.getSimpleName(), () -> cls.isInstance(driver.current()));
        return cls.cast(driver.current());
    }

    /** Taps the row of the messages tab whose preview is the given text (the mail conversation's). */
    public void tapConversation(final String preview) {
        final MainTabActivity main = awaitScreen(MainTabActivity.class);
        // The one-slot array lets the lambda hand the found row out; if several rows match, the
        // last one wins.
        final View[] row = {null};
        await("conversation " + preview, () -> {
            RecyclerView list = (RecyclerView) main.findViewById(com.evrerel.ercs.yqx.R.id.list_converstaion);
            // Only the list's current child views are searched, so a row that has not been laid
            // out is never found.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = (TextView) list.getChildAt(i).findViewById(com.evrerel.ercs.yqx.R.id.tv_conv_list_item_content);
                if (preview.equals(content.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Taps the item of the screen's toolbar menu as the user does. */
    public static boolean tapMenu(BaseActivity a, int itemId) {
        // Returns whether the menu handled the item id; flags 0 asks for the default handling.
        return a.mToolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    public void stop() {
        driver.stop();
    }
}
