package com.evrerel.ercs.base.sendimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskActivity;
import com.evrerel.ercs.tech.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;

/** Showing an image full screen through IImage: a picture on the sky disk, opened from its list. */
@RunWith(RobolectricTestRunner.class)
public class ImageFromSkyDiskTest {
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aPictureOnTheSkyDiskIsDownloadedAndShownFullScreen() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String link = run.starter.http.putFile(png.toByteArray());
        run.starter.http.skyDisk.add(run.me.corpId, run.colleague.userId, "Bob", "photo.png", png.size(), link, 1000L);

        // the discover tab's sky disk entry
        SkyDiskActivity.showActivity(run.main, "云盘");
        SkyDiskActivity disk = run.next(SkyDiskActivity.class);
        final RecyclerView rows = (RecyclerView) disk.findViewById(com.evrerel.ercs.biz.skydisk.R.id.sky_rv);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        }));
        assertEquals("photo.png", ((TextView) rows.getChildAt(0).findViewById(com.evrerel.ercs.biz.skydisk.R.id.name_tv)).getText().toString());
        rows.getChildAt(0).findViewById(com.evrerel.ercs.biz.skydisk.R.id.main_rl).performClick();

        ImageShowActivity show = run.next(ImageShowActivity.class);
        File saved = new File(FileUtil.ACCOUNT_SKYDISK + link + "photo.png");
        assertEquals(png.size(), saved.length());
        final ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() == 1
                        && ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser)).getDrawable() != null;
            }
        }));
        Bitmap shown = ((BitmapDrawable) ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
