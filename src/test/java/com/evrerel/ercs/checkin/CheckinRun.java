/*
 * Adds attendance helpers to LoggedIn. A catcher on the default EventBus records every posted
 * event, and next and posted run an action and poll for the first event of a type. The constructor
 * waits until the contacts are stored. The helpers build rule beans, fix the clock of the server's
 * AttendanceApi, place the mock location relative to the office coordinates, open the check-in
 * screen, log in again through the login form, and post a check-in request directly. stop undoes
 * the global state this class touches: the catcher, the mock location, the geocoder places, the
 * contact sync and the AttendanceMgr singleton.
 */
package com.evrerel.ercs.checkin;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.checkin.activity.AttendanceActivity;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.GestureLockActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import standin.server.AttendanceApi;
import standin.server.ImServer;

/**
 * The attendance jobs from the program's start: LoggedIn (Alice, the team's admin, at the main
 * tab; Bob and Carol of her team) with the attendance paths of the HTTP stand-in, whose clock the
 * test sets, once the team's contacts are in; the events the attendance posts are caught. The device stands nowhere until told.
 */
public class CheckinRun extends LoggedIn {
    /**
     * Office coordinates shared by rules(place) and stand, so stand(d) puts the device d degrees
     * of latitude north of the office.
     */
    public static final double LAT = 26.0745, LON = 119.2965;
    public final AttendanceApi api;
    /**
     * Shared with the catcher and cleared at the start of every next; copy-on-write so first can
     * walk it while events are added.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final Catcher catcher = new Catcher(posted);

    /** Keeps the events posted (EventBus calls only public classes' methods). */
    public static class Catcher {
        private final List<Object> posted;

        Catcher(List<Object> posted) {
            this.posted = posted;
        }

        /**
         * The parameter type is Object, so events of every type are kept, in posting order.
         */
        public void onEvent(Object event) {
            posted.add(event);
        }
    }

    public CheckinRun() throws Exception {
        api = starter.http.attendance;
        // Registered before the contact wait, so events from then on are kept.
        EventBus.getDefault().register(catcher);
        // the team's contacts are in (the account's own phone and the colleagues' names come from them)
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ContactDaoHelper.getInstance().getDataById(other.userId) != null
                        && ContactDaoHelper.getInstance().getDataById(me.userId) != null;
            }
        });
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(catcher);
        // Clears the global mock location and geocoder places set by stand, so the next test
        // starts with no fix.
        AMapLocationClient.setMockLocation(null);
        GeocodeSearch.clearPlaces();
        super.stop();
        // a sync still under way when the servers stop would hold off every later one (as a logout does)
        ContactSyncHelper.getInstance().clear();
        // Clears AttendanceMgr's static instance by reflection, so getInstance in the next test
        // builds a new manager; a missing field becomes an IllegalStateException.
        try {
            Field f = AttendanceMgr.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The check-in screen as the work tab's 签到 entry opens it, its records and rules in. */
    public AttendanceActivity attendance() throws Exception {
        return attendance(main);
    }

    public AttendanceActivity attendance(final Activity from) throws Exception {
        // The array carries the screen out of the anonymous Runnable; a checked exception from
        // waiting is rethrown unchecked.
        final AttendanceActivity[] a = {null};
        next(AttendanceRecordsLoadEvent.class, new Runnable() {
            public void run() {
                AttendanceActivity.showActivity(from);
                try {
                    a[0] = CheckinRun.this.next(AttendanceActivity.class);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // the screen also fetches the rules; a late answer would land later
        posted(AttendanceGetRulesEvent.class);
        return a[0];
    }

    /** Logs out as the settings do and in as the account on the login form; its main tab. */
    public MainTabActivity loginAs(ImServer.Account account) throws Exception {
        // Logs out, fills the login form and skips the gesture lock; the finished screens are
        // destroyed before the skip so that the main tab can start.
        LoginManager.getInstance().logOut(main);
        Activity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(account.phone);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(account.password);
        login.findViewById(R.id.btn_login_login).performClick();
        GestureLockActivity lock = next(GestureLockActivity.class);
        destroyFinished();
        tap(lock.findViewById(R.id.tv_gesture_skip));
        return next(MainTabActivity.class);
    }

    /** Ends the screens the program finished, as the device would (the main tab is started only when none is left). */
    @SuppressWarnings("unchecked")
    private void destroyFinished() throws Exception {
        // Reads LoggedIn's private screens list by reflection and drives each finishing, not yet
        // destroyed screen through pause, stop and destroy.
        Field f = LoggedIn.class.getDeclaredField("screens");
        f.setAccessible(true);
        for (ActivityController<? extends Activity> c : (List<ActivityController<? extends Activity>>) f.get(this)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** The team's rules: begin to end on those days (Sunday 1), with the office when place. */
    public static AttendanceRulesBean rules(String begin, String end, boolean place, int... days) {
        AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin(begin);
        time.setEnd(end);
        // Each given day becomes one time detail under the same begin and end times.
        for (int d : days) {
            AttendanceRulesBean.TimeBean.TimeDetailsBean detail = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
            detail.setWeek_day(d);
            time.getTime_details().add(detail);
        }
        rules.setTime(time);
        if (place) {
            // The one office has id 3, which checkInAs sends as location_id, and a 200 scope
            // around LAT and LON; its MAC is what the Wi-Fi test connects to.
            AttendanceRulesBean.LocationWifisBean office = new AttendanceRulesBean.LocationWifisBean();
            office.setId(3);
            office.setLocation_name("总部");
            office.setAddress("五四路1号");
            office.setLatitude(LAT);
            office.setLongitude(LON);
            office.setScope(200);
            office.setWifi_name("office");
            office.setMac("aa:bb:cc:00:00:01");
            rules.setLocation_wifis(new ArrayList<>(Collections.singletonList(office)));
        }
        return rules;
    }

    /** The admin's rules sent through the manager, as the settings screen sends them. */
    public void setRules(final AttendanceRulesBean rules) throws Exception {
        next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                AttendanceMgr.getInstance().setRules(rules);
            }
        });
    }

    /** The device stands that far north of the office. */
    public static void stand(double northOfOffice) {
        // Only the latitude moves; 0.001 degree of latitude is about 110 m, as the tests' notes
        // say.
        AMapLocationClient.setMockLocation(new AMapLocation(LAT + northOfOffice, LON, "福建省", "福州市", "福建省福州市鼓楼区五四路1号", "五四大厦"));
    }

    /** What the member's own client sends to check in at the office by location; the answer. */
    public String checkInAs(ImServer.Account member, String device) throws Exception {
        // Filled by the handler: the response body on success, or the status code as a string on
        // failure.
        final String[] result = {null};
        RequestParams p = new RequestParams();
        p.put("corp_id", String.valueOf(member.corpId));
        p.put("user_id", String.valueOf(member.userId));
        p.put("location_id", "3");
        p.put("signin_type", "14");
        p.put("address", "五四路1号");
        p.put("device_id", device);
        HttpEqClient.post(HttpEqClient.Attendance.getAttendanceSignIn(), p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                result[0] = response;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                result[0] = String.valueOf(statusCode);
            }
        });
        // The result of until is ignored, so null is returned if no answer comes in time.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result[0];
    }

    /** Taps the view as a user would, after the double-tap guard's half second. */
    public static void tap(View view) {
        // 600 ms is past the half second the guard waits.
        SystemClock.sleep(600);
        view.performClick();
    }

    /** The next event of that type posted from now on. */
    public <T> T next(final Class<T> type, Runnable action) throws Exception {
        return next(type, action, 20000);
    }

    /** As next, waiting timeoutMs at most (null: none came). */
    public <T> T next(final Class<T> type, Runnable action, long timeoutMs) throws Exception {
        // Clearing before the action means only events posted by the action or later are found.
        posted.clear();
        action.run();
        return posted(type, timeoutMs);
    }

    /** Waits for an event of the type among those posted since the last next. */
    public <T> T posted(Class<T> type) throws Exception {
        return posted(type, 20000);
    }

    private <T> T posted(final Class<T> type, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        // Each round gives until a condition that is already met, then sleeps 10 ms, until an
        // event of the type is in or timeoutMs has passed; first is checked once more after the
        // loop, so null means none came.
        while (first(type) == null && System.currentTimeMillis() < end) {
            until(new Callable<Boolean>() {
                public Boolean call() {
                    return true;
                }
            });
            Thread.sleep(10);
        }
        return first(type);
    }

    private <T> T first(Class<T> type) {
        for (Object event : posted) {
            // isInstance also matches subclasses, and the earliest match in posting order is
            // returned.
            if (type.isInstance(event)) return type.cast(event);
        }
        return null;
    }

    /** The stand-in's clock at that day (0 today, -1 yesterday) and time. */
    public void at(int dayOffset, int hour, int minute) {
        // For example, at(0, 8, 55) gives today at 08:55:00, keeping the current milliseconds;
        // now() then returns that same instant until at is called again.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        final long at = c.getTimeInMillis();
        api.clock = new AttendanceApi.Clock() {
            @Override
            public long now() {
                return at;
            }
        };
    }
}
