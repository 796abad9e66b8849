/*
 * Drives a logged-in chat end to end. Two PNGs of different widths are sent through the chat's
 * image button and the chooser's result. Tapping the second message's picture then opens
 * ImageShowActivity, paged over both pictures and starting at the tapped one. The widths 40 and 50
 * let shownWidth tell which bitmap each page shows once the pager is measured and laid out. From
 * the viewer's grid button, ImageGridShowActivity lists both pictures, and the intent its first
 * cell starts is handed back to the same viewer's onNewIntent, which moves the pager to position
 * 0.
 */
package com.evrerel.ercs.base.sendimage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** A chat's pictures opened full screen from the one tapped, and the grid of all of them. */
@RunWith(RobolectricTestRunner.class)
public class ChatPicturesTest {
    /**
     * Made fresh in setUp and stopped in tearDown; the tests use it to open the chat, to get each
     * newly started activity and to wait on conditions through until.
     */
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Writes a bitmap of the given width and a height of 30 as lossless PNG into dir. The width is
     * what later tells the pictures apart on screen, e.g. 40 for the first send and 50 for the
     * second.
     */
    private static File png(File dir, String name, int width) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        File file = new File(dir, name);
        FileUtils.writeByteArrayToFile(file, out.toByteArray());
        return file;
    }

    /** The width of the bitmap the pager's page at that position shows, once loaded (0 before). */
    private static int shownWidth(ViewPager pager, int position) {
        // Lays the pager out at a fixed 1080x1920 so its children get real positions; without this
        // getLeft and the scroll stay zero and no page could be matched by offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // pages lie side by side, the current one where the pager has scrolled to
            if (pager.getChildAt(i).getLeft() - pager.getScrollX() == (position - pager.getCurrentItem()) * 1080) {
                ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.pv_img_browser);
                // Yields 0 while the page has no BitmapDrawable yet, so callers keep waiting until
                // the value turns positive.
                return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
            }
        }
        // No laid-out child sits at that offset, e.g. when the page is outside the pager's kept
        // range.
        return 0;
    }

    /** A picture sent from the chat's image plug (the chooser answering with it), once the colleague has that many messages. */
    private void send(Activity chat, File picture, final int messages) throws Exception {
        // The chooser's answer is a path list under select_imgs, holding just this picture.
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        chat.findViewById(com.evrerel.ercs.base.chatinput.R.id.send_plus_image_btn).performClick();
        // The plus-image button must have started ImageChooserActivity; run.next returns that
        // started activity.
        Activity chooser = run.next(com.evrerel.ercs.yqx.message.activity.ImageChooserActivity.class);
        // Delivers RESULT_OK with the path straight to the chat, as if the chooser had returned
        // it; the chooser's own selection never runs.
        shadowOf(chat).receiveResult(chooser.getIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_imgs", picked));
        chooser.finish();
        // The colleague's inbox count is cumulative, so the second send waits for 2, not 1.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return run.starter.im.inbox(run.colleague.userId).size() == messages;
            }
        }));
    }

    @Test
    public void theTappedPictureOpensAmongTheChatsPicturesAndTheGridJumpsToAnother() throws Exception {
        MessageActivity2 chat = run.chatWithColleague();
        send(chat, png(chat.getFilesDir(), "first.png", 40), 1);
        send(chat, png(chat.getFilesDir(), "second.png", 50), 2);
        final RecyclerView list = (RecyclerView) chat.findViewById(com.evrerel.ercs.yqx.R.id.lv_message);
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        }));
        // Children exist only after layout, so the list is sized exactly to the screen before
        // getChildAt(1) is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Child 1 is the second message, the 50-wide picture, so the viewer should open at item 1.
        list.getChildAt(1).findViewById(com.evrerel.ercs.biz.chat.R.id.biv_msg_list_item_pic_to_pic).performClick();
        ImageShowActivity show = run.next(ImageShowActivity.class);
        final ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager);
        // Both chat pictures are paged, and the current item is the tapped one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, show.findViewById(R.id.show_more_iv).getVisibility());
        // Both neighbouring pages load their bitmaps asynchronously, so this waits until each one
        // holds a bitmap.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return shownWidth(pager, 1) > 0 && shownWidth(pager, 0) > 0;
            }
        }));
        // The widths prove the order: page 1 shows the second picture (50) and page 0 shows the
        // first (40).
        assertEquals(50, shownWidth(pager, 1));
        assertEquals(40, shownWidth(pager, 0));

        // the grid of the chat's pictures; a cell brings the viewer (one task) back at that picture
        show.findViewById(R.id.show_more_iv).performClick();
        ImageGridShowActivity grid = run.next(ImageGridShowActivity.class);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.gv_msg_image_chooser);
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 1920);
        assertEquals(2, cells.getAdapter().getItemCount());
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        // The intent the cell started is taken from the application's shadow.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), back.getComponent().getClassName());
        // Calls onNewIntent reflectively, since it is protected in Activity, so that the existing
        // viewer and the pager read earlier handle the jump.
        ReflectionHelpers.callInstanceMethod(show, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        assertEquals(0, pager.getCurrentItem());
    }
}
