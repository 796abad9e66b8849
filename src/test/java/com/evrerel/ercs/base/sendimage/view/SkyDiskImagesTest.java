package com.evrerel.ercs.base.sendimage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskActivity;
import com.evrerel.ercs.tech.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RobolectricTestRunner;

import org.apache.commons.io.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The sky disk's pictures: one on the disk shown full screen through IImage, and new ones chosen
 * from the device's media through the router's image chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class SkyDiskImagesTest {
    /**
     * Made fresh per test and stopped in tearDown.
     */
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        // The media list is static and shared with ImageChooserActivityTest, so it is emptied here
        // to keep these pictures out of later tests.
        ImageChooserActivityTest.MediaProvider.paths.clear();
        run.stop();
    }

    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 40x30, so the size of the full-screen bitmap proves which image is shown.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The sky disk as the discover tab's entry opens it, once it lists that many files. */
    private SkyDiskActivity disk(final int files) throws Exception {
        // Opens the disk from run.main with the given title; run.next then returns the started
        // disk activity.
        SkyDiskActivity.showActivity(run.main, "云盘");
        SkyDiskActivity disk = run.next(SkyDiskActivity.class);
        final RecyclerView rows = (RecyclerView) disk.findViewById(com.evrerel.ercs.biz.skydisk.R.id.sky_rv);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                // Counts laid-out rows, so files is the number of rows expected once the listing
                // arrives, 0 for an empty disk.
                return rows.getChildCount() == files;
            }
        }));
        return disk;
    }

    @Test
    public void aPictureOnTheSkyDiskIsDownloadedAndShownFullScreen() throws Exception {
        byte[] png = png();
        // putFile hosts the bytes and returns the link the disk entry points to, which also forms
        // part of the saved copy's path.
        String link = run.starter.http.putFile(png);
        run.starter.http.skyDisk.add(run.me.corpId, run.colleague.userId, "Bob", "photo.png", png.length, link, 1000L);
        RecyclerView rows = (RecyclerView) disk(1).findViewById(com.evrerel.ercs.biz.skydisk.R.id.sky_rv);
        assertEquals("photo.png", ((TextView) rows.getChildAt(0).findViewById(com.evrerel.ercs.biz.skydisk.R.id.name_tv)).getText().toString());
        rows.getChildAt(0).findViewById(com.evrerel.ercs.biz.skydisk.R.id.main_rl).performClick();

        ImageShowActivity show = run.next(ImageShowActivity.class);
        // The download lands at ACCOUNT_SKYDISK, then the link, then the file name; an equal
        // length shows that the whole file arrived.
        File saved = new File(FileUtil.ACCOUNT_SKYDISK + link + "photo.png");
        assertEquals(png.length, saved.length());
        final ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the single page and its drawable, which load asynchronously.
                return pager.getChildCount() == 1
                        && ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser)).getDrawable() != null;
            }
        }));
        Bitmap shown = ((BitmapDrawable) ((ImageView) pager.getChildAt(0).findViewById(R.id.pv_img_browser)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    /** Pictures of the device's media (newest first), as png files of these names. */
    private File[] media(String... names) throws Exception {
        // Each call resets the shared list, writes the PNGs under the cache's DCIM folder and
        // registers the provider, so the chooser's scan sees exactly these files in the given
        // order.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageChooserActivityTest.MediaProvider.paths.clear();
        File[] photos = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            photos[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + names[i]);
            FileUtils.writeByteArrayToFile(photos[i], png());
            ImageChooserActivityTest.MediaProvider.paths.add(photos[i].getAbsolutePath());
        }
        Robolectric.setupContentProvider(ImageChooserActivityTest.MediaProvider.class, MediaStore.AUTHORITY);
        return photos;
    }

    /** The image chooser as the disk's add menu opens it through the router, its grid filled. */
    private ImageChooserActivity chooser(SkyDiskActivity disk, final int cells) throws Exception {
        // The add menu opens a dialog; the wait ends once that dialog has its list view.
        shadowOf(disk).clickMenuItem(com.evrerel.ercs.biz.skydisk.R.id.action_add);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.evrerel.ercs.tech.view.R.id.dialog_list) != null;
            }
        }));
        RecyclerView choices = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.evrerel.ercs.tech.view.R.id.dialog_list);
        // Exact width and a height of at most 800 give the dialog's list view holders to click;
        // item 0 is expected to start the image chooser.
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 600, 800);
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();

        final ImageChooserActivity chooser = run.next(ImageChooserActivity.class);
        final RecyclerView grid = (RecyclerView) chooser.findViewById(R.id.gv_msg_image_chooser);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                // cells counts the camera cell plus one per media picture, e.g. 3 for two
                // pictures.
                return grid.getAdapter() != null && grid.getChildCount() == cells;
            }
        }));
        return chooser;
    }

    @Test
    public void picturesChosenFromTheDevicesMediaAreUploadedToTheSkyDisk() throws Exception {
        File photo = media("beach.png")[0];
        SkyDiskActivity disk = disk(0);
        ImageChooserActivity chooser = chooser(disk, 2);
        RecyclerView grid = (RecyclerView) chooser.findViewById(R.id.gv_msg_image_chooser);
        // the camera cell, then the picture
        grid.getChildAt(1).findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        TextView upload = (TextView) chooser.findViewById(R.id.tv_msg_image_chooser_title_bar_next);
        // The label here differs from the chat's and carries the pick count, 1, in brackets.
        assertEquals("上传(1)", upload.getText().toString());
        upload.performClick();
        // Hands the chooser's result to the disk, which must then upload the picture.
        shadowOf(disk).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // the upload ends with the picture listed as a file of the disk
        final RecyclerView rows = (RecyclerView) disk.findViewById(com.evrerel.ercs.biz.skydisk.R.id.sky_rv);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                // The upload counts as done only when there is a single row and its content text
                // matches the expected sender line.
                TextView from = rows.getChildCount() == 1 ? (TextView) rows.getChildAt(0).findViewById(com.evrerel.ercs.biz.skydisk.R.id.content_tv) : null;
                return from != null && "来自Alice".equals(from.getText().toString());
            }
        }));
        // The server's record keeps the media file's name and its exact byte size.
        assertEquals("beach.png", run.starter.http.skyDisk.files().getJSONObject(0).getString("filename"));
        assertEquals(photo.length(), run.starter.http.skyDisk.files().getJSONObject(0).getLongValue("sizeLong"));
    }

    @Test
    public void chosenPicturesPreviewedInTheBrowserAndOneDroppedThereLeaveTheOtherToUpload() throws Exception {
        File[] photos = media("sea.png", "hill.png");
        SkyDiskActivity disk = disk(0);
        ImageChooserActivity chooser = chooser(disk, 3);
        RecyclerView grid = (RecyclerView) chooser.findViewById(R.id.gv_msg_image_chooser);
        // Positions 1 and 2 are sea.png and hill.png, in the order the media list gave them.
        grid.getChildAt(1).findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        grid.getChildAt(2).findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        // Preview opens ImageBrowserActivity over the picked pictures.
        chooser.findViewById(R.id.tv_msg_image_chooser_current_preview).performClick();

        ImageBrowserActivity browser = run.next(ImageBrowserActivity.class);
        TextView title = (TextView) browser.findViewById(R.id.tv_title_bar_title);
        TextView confirm = (TextView) browser.findViewById(R.id.tv_title_bar_next);
        // The title shows page of total, and the confirm button shows the picked count over the
        // limit of 9.
        assertEquals("1/2", title.getText().toString());
        assertEquals("完成(2/9)", confirm.getText().toString());
        ((ViewPager) browser.findViewById(R.id.vp_img_browser)).setCurrentItem(1);
        // Paging to the second picture updates the title to 2/2.
        assertEquals("2/2", title.getText().toString());
        CheckBox select = (CheckBox) browser.findViewById(R.id.cb_msg_image_preview_bottom_select);
        assertTrue(select.isChecked());
        // Unchecking drops hill.png, leaving 1 of 9.
        select.performClick();
        assertEquals("完成(1/9)", confirm.getText().toString());
        confirm.performClick();
        assertTrue(browser.isFinishing());

        // The browser's result goes back to the chooser, which finishes with only sea.png.
        shadowOf(chooser).receiveResult(browser.getIntent(), shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        assertTrue(chooser.isFinishing());
        assertEquals(Arrays.asList(photos[0].getAbsolutePath()),
                shadowOf(chooser).getResultIntent().getStringArrayListExtra(ImageChooserActivity.RESPONSE_TAKE_PIC_DATA));
        // The chooser's result goes on to the disk, which uploads that one file.
        shadowOf(disk).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return run.starter.http.skyDisk.files().size() == 1;
            }
        }));
        assertEquals("sea.png", run.starter.http.skyDisk.files().getJSONObject(0).getString("filename"));
    }
}
