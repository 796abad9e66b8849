/*
 * Runs the work-moment picture flow end to end under Robolectric. It writes a 40×30 PNG into the
 * cache folder and lists its path in the shared ImageChooserActivityTest.MediaProvider. The test
 * then picks that picture in the chooser, opens it full screen from the publish screen, and
 * long-presses it to save a copy. LoggedIn supplies the main screen plus `next` and `until`, which
 * bring up started screens and poll a condition. tearDown empties the provider's static path list
 * before stopping the run, so later tests see no leftover pictures.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.sendimage.view.ImageChooserActivity;
import com.evrerel.ercs.base.sendimage.view.ImageChooserActivityTest;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.cycle.activity.WorkMomentPublishActivity;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The picture chosen for a work moment, opened full screen from the publish screen through the router. */
@RunWith(RobolectricTestRunner.class)
public class MomentPictureViewerTest {
    /**
     * The logged-in program, built fresh for each test and stopped in tearDown.
     */
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() {
        // paths is a static list on the provider class, so without this the picture added here
        // would show up in the chooser of every later test.
        ImageChooserActivityTest.MediaProvider.paths.clear();
        run.stop();
    }

    @Test
    public void theChosenPictureShowsFullScreenAndALongPressSavesIt() throws Exception {
        // External storage is reported mounted so that code checking it before saving finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/team.png");
        FileUtils.writeByteArrayToFile(photo, png.toByteArray());
        ImageChooserActivityTest.MediaProvider.paths.add(photo.getAbsolutePath());
        // Registering under MediaStore.AUTHORITY routes the chooser's media queries to the
        // provider, which answers them from paths.
        Robolectric.setupContentProvider(ImageChooserActivityTest.MediaProvider.class, MediaStore.AUTHORITY);

        // the publish screen as the moments list's entry opens it; its picture from the router's chooser
        WorkMomentPublishActivity.showWorkMomentPublishActivity(run.main);
        WorkMomentPublishActivity publish = run.next(WorkMomentPublishActivity.class);
        publish.findViewById(com.evrerel.ercs.yqx.cycle.R.id.iv_select_pic).performClick();
        ImageChooserActivity chooser = run.next(ImageChooserActivity.class);
        final RecyclerView grid = (RecyclerView) chooser.findViewById(com.evrerel.ercs.base.sendimage.R.id.gv_msg_image_chooser);
        // The grid's adapter is attached asynchronously. With one picture in the provider the grid
        // has two children, and the test taps the image of the second one.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() != null && grid.getChildCount() == 2;
            }
        }));
        grid.getChildAt(1).findViewById(com.evrerel.ercs.base.sendimage.R.id.iv_msg_image_chooser_item_image).performClick();
        chooser.findViewById(com.evrerel.ercs.base.sendimage.R.id.tv_msg_image_chooser_title_bar_next).performClick();
        // Robolectric does not hand a finished screen's result back on its own, so the chooser's
        // intent, result code and result data are delivered to publish as onActivityResult would
        // receive them.
        shadowOf(publish).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        publish.findViewById(com.evrerel.ercs.yqx.cycle.R.id.iv_publish_pic).performClick();
        final ImageShowActivity show = run.next(ImageShowActivity.class);
        final ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager);
        // One page, because only the one chosen picture is passed on; the more button stays hidden
        // for this viewer.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, show.findViewById(R.id.show_more_iv).getVisibility());
        // The picture loads asynchronously, so the test polls until the single page's view holds a
        // BitmapDrawable rather than a placeholder.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() == 1
                        && ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser)).getDrawable() instanceof BitmapDrawable;
            }
        }));
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser);
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // a long press offers saving; the picture goes to the save folder
        long down = SystemClock.uptimeMillis();
        // A long press is built by hand. ACTION_DOWN is sent, then the main looper's clock moves
        // past the long-press and tap timeouts plus a 50 ms margin, so the pending long-press
        // callback fires before ACTION_UP.
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The long-press menu shows; choosing save must hide it again.
        assertEquals(View.VISIBLE, show.findViewById(R.id.long_click_view).getVisibility());
        show.findViewById(R.id.long_click_for_save).performClick();
        assertEquals(View.GONE, show.findViewById(R.id.long_click_view).getVisibility());
        // The toast names FileUtil.MTC_SAVE_PATH. The folder must then hold exactly one file whose
        // byte length equals the source PNG's.
        assertEquals("图片已保存至" + FileUtil.MTC_SAVE_PATH + "下", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(FileUtil.MTC_SAVE_PATH).listFiles();
        assertEquals(1, saved.length);
        assertEquals(photo.length(), saved[0].length());
    }
}
