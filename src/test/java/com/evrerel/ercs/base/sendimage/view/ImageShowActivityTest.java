/*
 * Runs ImageShowActivity on its own. showActivity and showCardActivity are called on a plain
 * caller activity, and the intent each one starts is fed to a freshly built ImageShowActivity. The
 * first test pages over three file URLs, opens ImageGridShowActivity from the grid button, and
 * returns the intent its first cell starts through the controller's newIntent, expecting the same
 * pager to move to 0. The second opens a single card photo, checks that the grid button is hidden
 * and the action bar is shown, and records the PhotoActionEvents posted on the default EventBus
 * through onEvent.
 */
package com.evrerel.ercs.base.sendimage.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evrerel.ercs.base.sendimage.R;
import com.evrerel.ercs.base.sendimage.event.PhotoActionEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening images full screen, paging through them and going through the grid of all of them. */
@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {
    /**
     * The paths need not exist; the tests check only counts and positions.
     */
    private final ArrayList<String> urls = new ArrayList<>(Arrays.asList(
            "file:///sdcard/a.jpg", "file:///sdcard/b.jpg", "file:///sdcard/c.jpg"));
    /**
     * Filled by onEvent, in posting order, while this test is registered with the EventBus.
     */
    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void setUp() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
    }

    /**
     * The public onEvent method is the handler the greenrobot EventBus calls for each
     * PhotoActionEvent posted while this object is registered.
     */
    public void onEvent(PhotoActionEvent event) {
        actions.add(event.getAction());
    }

    /**
     * Takes the next intent the given activity started from its shadow, or null if there is none.
     */
    private Intent started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void pagesThroughSeveralAndJumpsBackFromTheGrid() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Index 1 makes the pager open on the second of the three images.
        ImageShowActivity.showActivity(caller, urls, 1);
        ActivityController<ImageShowActivity> controller =
                Robolectric.buildActivity(ImageShowActivity.class, started(caller)).setup();
        ImageShowActivity show = controller.get();
        ViewPager pager = (ViewPager) show.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());

        // The grid button lists all images; tapping a cell shows that one in the same viewer.
        show.findViewById(R.id.show_more_iv).performClick();
        Intent gridIntent = started(show);
        assertEquals(ImageGridShowActivity.class.getName(), gridIntent.getComponent().getClassName());
        ImageGridShowActivity grid = Robolectric.buildActivity(ImageGridShowActivity.class, gridIntent).setup().get();
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.gv_msg_image_chooser);
        cells.measure(1080, 1920);
        cells.layout(0, 0, 1080, 1920);
        assertEquals(3, cells.getAdapter().getItemCount());
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_msg_image_chooser_item_image).performClick();
        Intent back = started(grid);
        assertEquals(ImageShowActivity.class.getName(), back.getComponent().getClassName());
        // newIntent delivers the grid's intent to the existing viewer, so the pager read earlier
        // moves from 2 to 0.
        controller.newIntent(back);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void oneImageHasNoGridAndACardPhotoIsUsedOrRetaken() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Registered before the card opens and unregistered in finally, so a failed assertion
        // cannot leave this test subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            ImageShowActivity.showCardActivity(caller, urls.get(0));
            ImageShowActivity card = Robolectric.buildActivity(ImageShowActivity.class, started(caller)).setup().get();
            assertEquals(android.view.View.GONE, card.findViewById(R.id.show_more_iv).getVisibility());
            assertEquals(android.view.View.VISIBLE, card.findViewById(R.id.llAction).getVisibility());
            // Use finishes the card; the event it posts is recorded in actions.
            card.findViewById(R.id.tvUse).performClick();
            assertTrue(card.isFinishing());

            ImageShowActivity.showCardActivity(caller, urls.get(0));
            ImageShowActivity again = Robolectric.buildActivity(ImageShowActivity.class, started(caller)).setup().get();
            again.findViewById(R.id.tvRetake).performClick();
            // Idles the main looper so that any event delivery still queued there completes before
            // the check.
            shadowOf(Looper.getMainLooper()).idle();
            // Use posted action 2 and Retake posted action 1, in that order.
            assertEquals(Arrays.asList(2, 1), actions);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
