/*
 * Drives the incoming-call panel under Robolectric. ContactsApp logs in, phoneState sets the call
 * state and sends the phone-state broadcast, and the window manager shadow's view list shows
 * whether a panel was added. The view count taken before ringing is the baseline, so the checks
 * hold whatever windows the login itself left.
 */
package com.evrerel.ercs.yqx.contact.callpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** An incoming call from a colleague: the phone-state broadcast brings up the panel naming the caller, hanging up takes it away. */
@RunWith(RobolectricTestRunner.class)
public class CallerDisplayTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        // A fresh ContactsApp for each test, stopped in tearDown so that nothing of one run
        // reaches the next.
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The number is given twice: once as the TelephonyManager shadow's state, which is set before
     * the broadcast goes out, and once as the broadcast's incoming_number extra. Then app.step()
     * is called, so the windows are only inspected afterwards.
     */
    private void phoneState(int state, String number) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number));
        app.step();
    }

    @Test
    public void aColleagueCallingIsNamedWithTheirDepartmentAndDuty() throws Exception {
        app.login();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // The count before ringing; every later check compares against it rather than against an
        // absolute number.
        int before = windows.getViews().size();
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13800000002");
        List<View> shown = windows.getViews();
        assertEquals(before + 1, shown.size());
        // The count grew by exactly one, so the newest view in the list is taken to be the panel.
        View panel = shown.get(shown.size() - 1);
        assertEquals("吴二", ((TextView) panel.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("研发部", ((TextView) panel.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("经理", ((TextView) panel.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("测试公司", ((TextView) panel.findViewById(R.id.tv_company)).getText().toString());

        // Going idle with the same number must remove the panel again, bringing the count back to
        // the baseline.
        phoneState(TelephonyManager.CALL_STATE_IDLE, "13800000002");
        assertEquals(before, windows.getViews().size());
        // A stranger's call shows nothing.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "13912345678");
        assertEquals(before, windows.getViews().size());
    }
}
