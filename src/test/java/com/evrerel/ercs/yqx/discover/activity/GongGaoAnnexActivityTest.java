package com.evrerel.ercs.yqx.discover.activity;

import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

import standin.server.EnterpriseHttpServer;

/** A notice's attachment downloaded from the HTTP stand-in, then opened. */
@RunWith(RobolectricTestRunner.class)
public class GongGaoAnnexActivityTest {
    private EnterpriseHttpServer http;

    @Before
    public void setUp() throws Exception {
        DiscoverTestEnv.registerModules();
        http = DiscoverTestEnv.startHttp();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void theAttachmentIsDownloadedOnceAndThenOpened() throws Exception {
        String url = "http://" + http.getHostPort() + http.putFile("minutes".getBytes("UTF-8"));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        GongGaoAnnexActivity.showActivity(launcher, url, "minutes.txt", "7B");
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        GongGaoAnnexActivity activity = Robolectric.buildActivity(GongGaoAnnexActivity.class, intent).setup().get();
        final Button button = (Button) activity.findViewById(R.id.download_btn);
        assertEquals("下载（7B）", button.getText().toString());

        button.performClick();
        assertTrue(until(new Callable<Boolean>() {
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
        GongGaoAnnexActivity again = Robolectric.buildActivity(GongGaoAnnexActivity.class, intent).setup().get();
        assertEquals("打开", ((Button) again.findViewById(R.id.download_btn)).getText().toString());
    }
}
