/*
 * Checks the about and share screens of the side menu after MainLogin.toMenu logs in Alice, whom
 * setUp puts in Acme on a fresh AppDriver for each test. The about screen's update check is
 * answered from the version the server publishes, which publishVersion changes halfway through the
 * test; the share screen is judged by its toasts and the system clipboard.
 */
package com.evrerel.ercs.yqx.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.MainLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's about and share screens, against the stand-ins on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void aboutTellsTheVersionIsTheLatestUntilTheServerPublishesANewerOne() {
        Activity main = MainLogin.toMenu(driver, "13800000001", "secret1");
        AppDriver.tap(main, R.id.rl_menu_left_about);
        Activity about = driver.settle(AboutRcsActivity.class, 10000);
        // The about screen shows version 1.7.3, and with nothing newer published the check ends in
        // the already-latest toast.
        assertEquals("1.7.3", AppDriver.text(about, R.id.about_content_tv));
        AppDriver.tap(about, R.id.about_go_update);
        assertTrue(driver.settleUntil(() -> "当前已是最新版本！".equals(driver.latestToast()), 10000));

        // Once a newer 1.8.0 is published on the server, the same button leads to text announcing
        // it, read through AppDriver.describe of the about screen.
        driver.im.work.publishVersion("android", 100, "1.8.0", "/upload/others/rcs.apk", 20000, false, "更快;更稳");
        AppDriver.tap(about, R.id.about_go_update);
        assertTrue(driver.settleUntil(() -> AppDriver.describe(about).contains("发现新版本 1.8.0"), 10000));
    }

    @Test
    public void shareTellsWeChatIsMissingAndCopiesTheLink() {
        Activity main = MainLogin.toMenu(driver, "13800000001", "secret1");
        AppDriver.tap(main, R.id.rl_menu_left_share);
        Activity share = driver.settle(ShareRcsActivity.class, 10000);
        // Sharing to a friend ends in the not-installed toast, since the app it shares through is
        // absent.
        AppDriver.tap(share, R.id.share_wx_friend);
        assertEquals("您没有安装应用，无法分享", driver.latestToast());
        AppDriver.tap(share, R.id.share_link);
        assertEquals("链接已复制", driver.latestToast());
        // Copying the link leaves exactly R.string.share_url as the first item of the primary
        // clip.
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(share.getString(R.string.share_url), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
