/*
 * Checks LCRouters against Routers' mapping: a route name or a full ercs URL opens the mapped
 * activity, map arguments become typed intent extras, and the callback's hooks run in a fixed
 * order. Each hook appends to calls, which is fresh for each test because JUnit makes a new
 * instance per test; mapRoute registers the route before every test.
 */
package com.evrerel.ercs.biz.mediator.activityrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.mzule.activityrouter.router.ExtraTypes;
import com.github.mzule.activityrouter.router.Routers;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LCRoutersTest {
    private final List<String> calls = new ArrayList<String>();

    private final SimpleRouterCallback callback = new SimpleRouterCallback() {
        @Override
        public void notFound(Context context, Uri uri) {
            calls.add("notFound " + uri);
        }

        @Override
        public boolean beforeOpen(Context context, Uri uri) {
            calls.add("beforeOpen " + uri);
            // Returning false lets the opening go on, as the afterOpen entry in the first test
            // shows.
            return false;
        }

        @Override
        public void afterOpen(Context context, Uri uri) {
            calls.add("afterOpen " + uri);
        }
    };

    /** The detail screen's route, mapped the way the RouterMapping_* classes map theirs. */
    @Before
    public void mapRoute() {
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        // Only the names listed here are converted from the query string to int or boolean;
        // button_text is left as a string.
        extraTypes.setIntExtra("check_type,surplus_size".split(","));
        extraTypes.setBooleanExtra("isFromAttendance".split(","));
        Routers.map("test_detailActivity", Activity.class, null, extraTypes);
    }

    @Test
    public void openStartsTheMappedActivityWithTypedExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // A LinkedHashMap keeps insertion order, which is the order of the query parameters in the
        // URL asserted below.
        Map<String, Object> args = new LinkedHashMap<String, Object>();
        // This constant becomes the query value 1 and the int extra 1.
        args.put("check_type", LCRouters.ModuleSendImage.START_FOR_SINGLE);
        args.put("isFromAttendance", true);
        args.put("button_text", "send");

        assertTrue(LCRouters.open(app, "test_detailActivity", args, callback));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("check_type", -1));
        assertTrue(intent.getBooleanExtra("isFromAttendance", false));
        assertEquals("send", intent.getStringExtra("button_text"));
        // Started from the Application rather than from an activity; the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        String url = "ercs://test_detailActivity?check_type=1&isFromAttendance=true&button_text=send";
        assertEquals("[beforeOpen " + url + ", afterOpen " + url + "]", calls.toString());
    }

    @Test
    public void openForResultStartsForTheRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A full URL works as well as a bare route name, and the request code 7 reaches the
        // started activity unchanged.
        assertTrue(LCRouters.openForResult(activity, "ercs://test_detailActivity", 7));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void anUnmappedRouteOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();

        // beforeOpen still runs for an unmapped route, then notFound instead of afterOpen, and
        // open returns false.
        assertFalse(LCRouters.open(app, "chat_noSuchActivity", callback));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("[beforeOpen ercs://chat_noSuchActivity, notFound ercs://chat_noSuchActivity]", calls.toString());
    }
}
