package com.evrerel.ercs.biz.skydisk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** Downloading and previewing a sky disk file from the HTTP stand-in, from the sky disk list. */
@RunWith(RobolectricTestRunner.class)
public class SkyDiskDownloadTest {
    private DiscoverApp run;

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
        run.offer("individualApp", 12, "yunpan", "");
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /** Puts the file on the corporation's disk, opens the disk from the discover tab and taps the file. */
    private <A extends Activity> A tap(String name, byte[] data, String link, Class<A> screen) throws Exception {
        if (link == null) {
            link = run.http.putFile(data);
        }
        run.http.skyDisk.add(run.alice.corpId, 43, "Bob", name, data.length, link, 1000L);
        final SkyDiskActivity disk = run.open("云盘", SkyDiskActivity.class);
        final RecyclerView rv = (RecyclerView) disk.findViewById(R.id.sky_rv);
        boolean listed = run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getChildCount() == 1;
            }
        });
        assertTrue(rv.getChildCount() + " rows of " + rv.getAdapter().getItemCount() + " on " + run.current()
                + ", last toast " + ShadowToast.getTextOfLatestToast(), listed);
        assertEquals(name, ((TextView) rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.main_rl).performClick();
        Activity a = run.settle(screen);
        assertTrue(String.valueOf(a), screen.isInstance(a));
        return screen.cast(a);
    }

    @Test
    public void downloadSavesTheFileThenTheButtonOpensIt() throws Exception {
        byte[] hello = "hello".getBytes("UTF-8");
        String link = run.http.putFile(hello);
        final SkyDiskDownFileActivity activity = tap("song.mp3", hello, link, SkyDiskDownFileActivity.class);
        final Button button = (Button) activity.findViewById(R.id.download_btn);
        assertEquals("下载（5B）", button.getText().toString());

        button.performClick();
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打开".equals(button.getText().toString());
            }
        }));
        File saved = new File(FileUtil.ACCOUNT_SKYDISK + link + "song.mp3");
        assertEquals("hello", FileUtils.readFileToString(saved, "UTF-8"));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("song.mp3"));
    }

    @Test
    public void aFailedDownloadGivesTheButtonBack() throws Exception {
        final SkyDiskDownFileActivity activity = tap("gone.zip", "hello".getBytes("UTF-8"), "/upload/others/missing", SkyDiskDownFileActivity.class);
        final Button button = (Button) activity.findViewById(R.id.download_btn);

        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE;
            }
        }));
        assertEquals("下载（5B）", button.getText().toString());
        assertTrue(!new File(FileUtil.ACCOUNT_SKYDISK + "/upload/others/missinggone.zip").isFile());
    }

    @Test
    public void anImageIsDownloadedAndShownInTheViewer() throws Exception {
        byte[] photo = {1, 2, 3, 4, 5};
        String link = run.http.putFile(photo);
        // the download screen hands the saved picture to the viewer and closes
        ImageShowActivity viewer = tap("photo.jpg", photo, link, ImageShowActivity.class);
        assertEquals("file://" + new File(FileUtil.ACCOUNT_SKYDISK + link + "photo.jpg").getAbsolutePath(),
                viewer.getIntent().getStringArrayListExtra(ImageShowActivity.INTENT_IMAGE_LIST).get(0));
        assertTrue(run.back() instanceof SkyDiskActivity);
    }

    @Test
    public void previewLoadsTheLocationTheServerGives() throws Exception {
        byte[] doc = "doc".getBytes("UTF-8");
        String link = run.http.putFile(doc);
        SkyDiskPreviewActivity activity = tap("plan.doc", doc, link, SkyDiskPreviewActivity.class);
        final WebView web = (WebView) activity.findViewById(R.id.rcs_web);

        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadedUrl() != null;
            }
        }));
        assertEquals("http://" + run.http.getHostPort() + link, shadowOf(web).getLastLoadedUrl());
    }
}
