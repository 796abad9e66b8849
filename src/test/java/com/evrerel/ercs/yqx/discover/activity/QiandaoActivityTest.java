/*
 * Drives the web check-in screen under Robolectric, with a fresh CheckinRun for each test that
 * tearDown stops again. The run supplies the main screen and the signed-in member. showActivity
 * opens the screen, and the test then reads the URL the WebView loaded and the cookies written for
 * that URL. askPlace plays the page's script: it calls the "approval" interface and returns the
 * javascript: URL the screen loads in answer. The page must be loaded and the location set or
 * cleared before askPlace is called.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocationClient;
import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.yqx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web check-in page: it knows the member from its cookies and asks the app for the device's
 * place. Nothing in the program opens the screen; it is opened from the main tab as its
 * showActivity is called.
 */
@RunWith(RobolectricTestRunner.class)
public class QiandaoActivityTest {
    private static final String PAGE = "http://127.0.0.1/qiandao/index.html";
    private CheckinRun run;

    @Before
    public void setUp() throws Exception {
        run = new CheckinRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** What the page's script is handed when it asks for the place. */
    private String askPlace(WebView web) throws Exception {
        // getGeoLocation answers later, so the method waits through run.until until the last
        // loaded URL turns from the page into a javascript: call, and only then reads it.
        final org.robolectric.shadows.ShadowWebView page = shadowOf(web);
        ((QiandaoActivity.MyJsInterface) page.getJavascriptInterface("approval")).getGeoLocation();
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return page.getLastLoadedUrl().startsWith("javascript:");
            }
        });
        return page.getLastLoadedUrl();
    }

    @Test
    public void thePageKnowsTheAdminAndGetsTheDevicesPlaceOrAFailure() throws Exception {
        QiandaoActivity.showActivity(run.main, "签到", PAGE);
        QiandaoActivity screen = run.next(QiandaoActivity.class);
        FrameLayout container = (FrameLayout) screen.findViewById(R.id.container);
        // The WebView is taken to be the container's last child; the cast fails if another view
        // follows it.
        WebView web = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        // Besides phone, userid and groupcode, the member from run.me is expected to be marked
        // isadmin=1.
        assertTrue(cookies, cookies.contains("phone=" + run.me.phone) && cookies.contains("userid=" + run.me.userId)
                && cookies.contains("groupcode=" + run.me.corpId) && cookies.contains("isadmin=1"));

        // With stand(0), the success callback is expected to carry CheckinRun.LAT and LON as two
        // quoted strings.
        CheckinRun.stand(0);
        assertEquals("javascript:angular.element(document.getElementById('mainCtrl')).scope().androidSuccess('"
                + CheckinRun.LAT + "','" + CheckinRun.LON + "')", askPlace(web));

        // Clearing the mock location leaves the screen no fix, so the failure callback is
        // expected.
        AMapLocationClient.setMockLocation(null);
        // Reloading the page first is needed: otherwise the last loaded URL would still be the
        // earlier androidSuccess call, and askPlace would return it at once.
        web.loadUrl(PAGE);
        assertEquals("javascript:angular.element(document.getElementById('mainCtrl')).scope().androidFail()", askPlace(web));
    }
}
