/*
 * Runs ImageChooserActivity on its own under Robolectric, against a stub media store holding three
 * files, in both single and multi choice. setUp mounts external storage, initialises the shared
 * ImageLoader once, writes c.jpg, b.png and a.jpg, and registers MediaProvider under the media
 * store authority. open then waits until the grid has an adapter, which appears only after the
 * background scan reports to the main looper. Grid position 0 is the camera cell, so images.get(i)
 * sits at position i+1. The tests read the button text, the result intent, the latest toast and
 * the static mSelectedImage list.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrerel.ercs.base.sendimage.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing images from the device's media and handing them back, as a chat screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class ImageChooserActivityTest {
    /** The device's media store: the images' rows, newest first as the chooser asks. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static and public so that setUp here and SkyDiskImagesTest can fill it before the
         * provider is registered; it outlives each test, so every fill clears it first.
         */
        public static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Offers only the DATA column and ignores the projection, selection and sort order, so
            // rows come back in list order; the list is already written newest first.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookup, insert, delete and update do nothing here and answer null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private List<String> images;

    @Before
    public void setUp() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ImageLoader is a process-wide singleton; the check avoids a second init when several
        // tests run in one process.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        images = new ArrayList<>();
        // Rows are listed in this order, so images.get(0) (c.jpg) is the newest row, shown at grid
        // position 1, and a.jpg ends up at position 3.
        for (String name : new String[]{"c.jpg", "b.png", "a.jpg"}) {
            File file = new File(dir, name);
            FileOutputStream out = new FileOutputStream(file);
            // Three arbitrary bytes; the files only need to exist for the scan to list them.
            out.write(new byte[]{1, 2, 3});
            out.close();
            images.add(file.getAbsolutePath());
        }
        // Clears what earlier tests, including SkyDiskImagesTest, left in the shared static list.
        MediaProvider.paths.clear();
        MediaProvider.paths.addAll(images);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private ImageChooserActivity open(int checkType, int surplus) throws InterruptedException {
        // checkType selects single or multi choice and surplus caps how many images may be picked;
        // the back info string is expected back unchanged in the result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageChooserActivity.class)
                .putExtra(ImageChooserActivity.INTENT_BUTTON_TEXT, "发送")
                .putExtra(ImageChooserActivity.INTENT_CHECK_TYPE, checkType)
                .putExtra(ImageChooserActivity.INTENT_SURPLUS_SIZE, surplus)
                .putExtra(ImageChooserActivity.INTENT_BACK_INFO, "chat");
        ImageChooserActivity activity = Robolectric.buildActivity(ImageChooserActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.gv_msg_image_chooser);
        // The media scan runs on a pool thread and hands its result to the main looper.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            // At most 100 rounds of 20 ms, about two seconds, each idling the main looper so the
            // posted scan result can set the adapter. If time runs out the loop simply ends, and
            // the tests' own assertions fail afterwards.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Raw sizes rather than MeasureSpecs; the layout creates the view holders that tapImage
        // looks up by adapter position.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    private void tapImage(ImageChooserActivity activity, int position) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.gv_msg_image_chooser);
        grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        // Runs whatever the click posted to the main looper, such as updating the button's count,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextText(ImageChooserActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_msg_image_chooser_title_bar_next)).getText().toString();
    }

    @Test
    public void chosenImagesAreHandedBackInTheOrderPicked() throws InterruptedException {
        ImageChooserActivity activity = open(ImageChooserActivity.START_FOR_MULTI, 9);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.gv_msg_image_chooser);
        // The camera cell comes first, then the images newest first.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("所有图片", ((TextView) activity.findViewById(R.id.tv_msg_image_chooser_current_choose)).getText().toString());

        // Position 3 (images 2) is picked before position 1 (images 0), and the result must keep
        // that order rather than the grid's order.
        tapImage(activity, 3);
        tapImage(activity, 1);
        assertEquals("发送(2)", nextText(activity));

        activity.findViewById(R.id.tv_msg_image_chooser_title_bar_next).performClick();
        // A confirmed choice finishes the chooser with RESULT_OK, the paths and the echoed back
        // info.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList(images.get(2), images.get(0)),
                result.getStringArrayListExtra(ImageChooserActivity.RESPONSE_TAKE_PIC_DATA));
        assertEquals("chat", result.getStringExtra(ImageChooserActivity.RESPONSE_BACK_INFO_DATA));
    }

    @Test
    public void multiChoiceStopsAtTheLimitAndATapAgainUnpicks() throws InterruptedException {
        // With a limit of 2, the third tap is refused with a toast and the first two picks, images
        // 0 and 1, stay selected.
        ImageChooserActivity activity = open(ImageChooserActivity.START_FOR_MULTI, 2);
        tapImage(activity, 1);
        tapImage(activity, 2);
        tapImage(activity, 3);
        assertEquals("你最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(images.get(0), images.get(1)), ImageChooserActivity.mSelectedImage);

        // Tapping position 1 again unpicks images 0, leaving only images 1 and a count of one.
        tapImage(activity, 1);
        assertEquals(Arrays.asList(images.get(1)), ImageChooserActivity.mSelectedImage);
        assertEquals("发送(1)", nextText(activity));
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastPickAndNothingChosenIsNotSent() throws InterruptedException {
        ImageChooserActivity activity = open(ImageChooserActivity.START_FOR_SINGLE, 9);
        // Confirming with nothing chosen shows a toast and leaves the chooser open.
        activity.findViewById(R.id.tv_msg_image_chooser_title_bar_next).performClick();
        assertEquals("至少选择一张图片发送", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // In single mode the second tap replaces the first, so only images 1 (position 2) stays
        // and the button text carries no count.
        tapImage(activity, 1);
        tapImage(activity, 2);
        assertEquals(Arrays.asList(images.get(1)), ImageChooserActivity.mSelectedImage);
        assertEquals("发送", nextText(activity));

        // The back button finishes with RESULT_CANCELED.
        activity.findViewById(R.id.iv_msg_image_chooser_title_bar_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
