package com.evrerel.ercs.yqx.discover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * A notice's attachment: the notice app the IM stand-in lists on the discover tab opens its page,
 * whose rcsplug interface opens the attachment, downloaded from the HTTP stand-in, then opened.
 */
@RunWith(RobolectricTestRunner.class)
public class GongGaoAnnexActivityTest {
    private DiscoverApp run;

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    private GongGaoAnnexActivity annex(String url) {
        WebView page = (WebView) run.current().findViewById(R.id.rcs_plug_web);
        ((RcsPlugActivity.PlugJsInterface) shadowOf(page).getJavascriptInterface("rcsplug")).openAnnex(url, "minutes.txt", "7B");
        Activity a = run.settle(GongGaoAnnexActivity.class);
        assertTrue(String.valueOf(a), a instanceof GongGaoAnnexActivity);
        return (GongGaoAnnexActivity) a;
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePlugInsSiteInThePage() throws Exception {
        String page = "http://" + run.http.getHostPort() + "/notice/list";
        run.im.work.addNoticeApp(run.alice.corpId, "通知公告", page, "");
        RcsPlugActivity notices = run.open("通知公告", RcsPlugActivity.class);
        WebView web = (WebView) notices.findViewById(R.id.rcs_plug_web);
        WebViewClient client = shadowOf(web).getWebViewClient();

        String own = "http://" + run.http.getHostPort() + "/notice/2";
        assertTrue(client.shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(notices).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(web, "http://news.example/today"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(notices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://news.example/today"), browser.getData());
    }

    @Test
    public void theAttachmentIsDownloadedOnceAndThenOpened() throws Exception {
        String page = "http://" + run.http.getHostPort() + "/notice/list";
        run.im.work.addNoticeApp(run.alice.corpId, "通知公告", page, "");
        RcsPlugActivity notices = run.open("通知公告", RcsPlugActivity.class);
        assertEquals(page, shadowOf((WebView) notices.findViewById(R.id.rcs_plug_web)).getLastLoadedUrl());

        String url = "http://" + run.http.getHostPort() + run.http.putFile("minutes".getBytes("UTF-8"));
        GongGaoAnnexActivity activity = annex(url);
        final Button button = (Button) activity.findViewById(R.id.download_btn);
        assertEquals("下载（7B）", button.getText().toString());

        button.performClick();
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打开".equals(button.getText().toString());
            }
        }));
        assertEquals("minutes", FileUtils.readFileToString(new File(FileUtil.getGongGaoAnnexPath("minutes.txt")), "UTF-8"));

        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("minutes.txt"));

        // opened again later, the saved copy is offered at once
        assertTrue(run.back() == notices);
        assertEquals("打开", ((Button) annex(url).findViewById(R.id.download_btn)).getText().toString());
    }
}
