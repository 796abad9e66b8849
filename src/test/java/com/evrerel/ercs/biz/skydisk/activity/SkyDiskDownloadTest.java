package com.evrerel.ercs.biz.skydisk.activity;

import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;

/** Downloading and previewing a sky disk file from the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SkyDiskDownloadTest {
    private EnterpriseHttpServer http;
    private final AtomicReference<String> shownImage = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        DiscoverTestEnv.registerModules();
        http = DiscoverTestEnv.startHttp();
        MediatorHelper.registerModule(IImage.class, (IImage) Proxy.newProxyInstance(IImage.class.getClassLoader(),
                new Class<?>[]{IImage.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startImageShowActivity")) {
                        shownImage.set((String) args[1]);
                    }
                    return null;
                }));
    }

    @After
    public void tearDown() {
        http.stop();
    }

    private SkyDisk file(String name, String link) {
        SkyDisk d = new SkyDisk();
        d.fileName = name;
        d.filePath = link;
        d.fileSize = "5B";
        d.bytes = 5;
        d.uploadCreator = "42";
        d.version = "1";
        d.createTime = 1000L;
        d.status = SkyDisk.FILE_DONE;
        return d;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Context launcher) {
        return shadowOf((Activity) launcher).getNextStartedActivity();
    }

    @Test
    public void downloadSavesTheFileThenTheButtonOpensIt() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        String link = http.putFile("hello".getBytes("UTF-8"));
        SkyDiskDownFileActivity.showActivity(launcher, file("note.txt", link));
        final SkyDiskDownFileActivity activity = open(SkyDiskDownFileActivity.class, started(launcher));
        final Button button = (Button) activity.findViewById(R.id.download_btn);
        assertEquals("下载（5B）", button.getText().toString());

        button.performClick();
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打开".equals(button.getText().toString());
            }
        }));
        File saved = new File(FileUtil.ACCOUNT_SKYDISK + link + "note.txt");
        assertEquals("hello", FileUtils.readFileToString(saved, "UTF-8"));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("note.txt"));
    }

    @Test
    public void aFailedDownloadGivesTheButtonBack() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SkyDiskDownFileActivity.showActivity(launcher, file("gone.txt", "/upload/others/missing"));
        final SkyDiskDownFileActivity activity = open(SkyDiskDownFileActivity.class, started(launcher));
        final Button button = (Button) activity.findViewById(R.id.download_btn);

        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals("下载（5B）", button.getText().toString());
        assertTrue(!new File(FileUtil.ACCOUNT_SKYDISK + "/upload/others/missinggone.txt").isFile());
    }

    @Test
    public void anImageIsDownloadedAndShownInTheViewer() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        String link = http.putFile(new byte[]{1, 2, 3, 4, 5});
        SkyDiskDownImageActivity.showActivity(launcher, file("photo.jpg", link));
        final SkyDiskDownImageActivity activity = open(SkyDiskDownImageActivity.class, started(launcher));

        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownImage.get() != null;
            }
        }));
        assertEquals("file://" + new File(FileUtil.ACCOUNT_SKYDISK + link + "photo.jpg").getAbsolutePath(), shownImage.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewLoadsTheLocationTheServerGives() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        final String link = http.putFile("doc".getBytes("UTF-8"));
        SkyDiskPreviewActivity.showActivity(launcher, file("plan.doc", link));
        final SkyDiskPreviewActivity activity = open(SkyDiskPreviewActivity.class, started(launcher));
        final WebView web = (WebView) activity.findViewById(R.id.rcs_web);

        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadedUrl() != null;
            }
        }));
        assertEquals("http://" + http.getHostPort() + link, shadowOf(web).getLastLoadedUrl());
    }
}
