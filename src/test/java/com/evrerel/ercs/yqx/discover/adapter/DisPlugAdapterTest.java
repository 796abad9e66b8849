package com.evrerel.ercs.yqx.discover.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.yqx.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The discover plug-in grid: its rows and what a tap on one does. */
@RunWith(RobolectricTestRunner.class)
public class DisPlugAdapterTest {
    private Activity screen;
    private RecyclerView grid;

    @Before
    public void setUp() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new RecyclerView(screen);
        grid.setLayoutManager(new GridLayoutManager(screen, 4));
        screen.setContentView(grid);
    }

    @Test
    public void aNoticePlugInIsARowWhoseTapClearsItsUnreadBadge() {
        DisPlug notice = new DisPlug(17494, "", "tongzhi", "", 17494);
        notice.title = "通知";
        notice.appUnreadCount = 3;
        List<DisPlug> plugs = new ArrayList<>();
        plugs.add(notice);
        grid.setAdapter(new DisPlugAdapter(plugs, screen));
        shadowOf(Looper.getMainLooper()).idle();

        View row = grid.getChildAt(0).findViewById(R.id.main_rl);
        assertNotNull("the notice plug-in is shown as a title row", row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.count_tv).getVisibility());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notice.appUnreadCount);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.count_tv).getVisibility());
    }
}
