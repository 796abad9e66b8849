package com.evrerel.ercs.yqx.cycle.activity;

import static com.evrerel.ercs.yqx.discover.DiscoverTestEnv.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.cycle.R;
import com.evrerel.ercs.yqx.cycle.event.MomentEvent;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import standin.server.EnterpriseHttpServer;

/** Publishing a work circle moment to the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkMomentPublishActivityTest {
    private EnterpriseHttpServer http;
    private final List<MomentEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DiscoverTestEnv.registerModules();
        http = DiscoverTestEnv.startHttp();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        http.stop();
    }

    public void onEvent(MomentEvent event) {
        events.add(event);
    }

    private WorkMomentPublishActivity open() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        WorkMomentPublishActivity.showWorkMomentPublishActivity(launcher);
        return Robolectric.buildActivity(WorkMomentPublishActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTextMomentIsPublishedAndTheScreenCloses() throws Exception {
        final WorkMomentPublishActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("周五团建");
        activity.findViewById(R.id.tv_publish).performClick();

        assertTrue(until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        List<JSONObject> kept = http.moments.moments();
        assertEquals(1, kept.size());
        assertEquals("周五团建", kept.get(0).getString("content"));
        assertEquals(String.valueOf(DiscoverTestEnv.UID), kept.get(0).getString("owner_id"));
        assertEquals(String.valueOf(DiscoverTestEnv.CORP), kept.get(0).getString("gid"));
        assertEquals(1, events.size());
        assertEquals(MomentEvent.MOMENT_PUBLISH, events.get(0).getType());
    }

    @Test
    public void withNothingWrittenPublishingIsOff() throws Exception {
        WorkMomentPublishActivity activity = open();
        assertFalse(activity.findViewById(R.id.tv_publish).isClickable());
        ((EditText) activity.findViewById(R.id.et_comment)).setText("   ");
        assertFalse(activity.findViewById(R.id.tv_publish).isClickable());
        ((EditText) activity.findViewById(R.id.et_comment)).setText("ok");
        assertTrue(activity.findViewById(R.id.tv_publish).isClickable());
    }
}
