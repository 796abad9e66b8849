/*
 * Logs in through DiscoverApp with a Robolectric shadow sensor and checks how StepService's
 * readings become StepConfigManager's daily count and what lands in the per-user prefs. start()
 * adds a sensor of the requested type and waits until StepService listens to it; send() fires one
 * event; stored() parses the saved JSON. Both singletons are cleared before each run, and a day
 * change is forced through StepConfigManager's static date field.
 */
package com.evrerel.ercs.biz.movement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.discover.DiscoverApp;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Step counting as the program runs it: the message service, started by the login, starts the
 * movement module's StepService, which turns the step sensor's events into StepConfigManager's
 * count for the day, saved per user and per day.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private DiscoverApp run;
    /**
     * Shadow of the application's SensorManager, through which sensors are added and events are
     * sent.
     */
    private ShadowSensorManager sensors;

    @Before
    public void setUp() throws Exception {
        // both singletons hold the Application of the run that made them
        reset(StepService.class, "mInstance");
        reset(StepConfigManager.class, "instance");
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        run = new DiscoverApp();
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    /**
     * Clears a static field by reflection; here it drops a cached singleton.
     */
    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private Sensor start(int type) throws Exception {
        final Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        // The login starts the message service, which starts StepService; the poll waits for it to
        // register as a listener on this sensor.
        run.login();
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sensors.hasListener(StepService.getInstance(), sensor);
            }
        }));
        return sensor;
    }

    private void send(Sensor sensor, float value) {
        // One event with a single value, timestamped with the current time.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value})
                .setTimestamp(System.nanoTime()).build());
    }

    private static String today() {
        // Same yyyy-MM-dd form as the saved current_date, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JSONObject stored() throws Exception {
        // Read from the file StepConfigManager names; with nothing saved, the default "{}" parses
        // to an empty object.
        return new JSONObject(SharedPrefsUtil.getValue(RuntimeEnvironment.getApplication(),
                StepConfigManager.getInstance().getFileName(), "step_data", "{}"));
    }

    @Test
    public void theStepCounterCountsFromItsFirstReadingAndTheCountIsSavedForToday() throws Exception {
        Sensor counter = start(Sensor.TYPE_STEP_COUNTER);
        send(counter, 5000);
        send(counter, 5010);
        send(counter, 5025);

        // The first reading, 5000, is the baseline: 5025 − 5000 = 25.
        assertEquals(25, StepConfigManager.getInstance().getCurrentSetp());
        // save writes today's date and the count as the step_data JSON.
        StepConfigManager.getInstance().save();
        assertEquals(today(), stored().getString("current_date"));
        assertEquals(25, stored().getInt("STEP_NUM"));
    }

    @Test
    public void aLogOutStopsTheMessageServiceAndTheStepSensorIsNoLongerListenedTo() throws Exception {
        final Sensor counter = start(Sensor.TYPE_STEP_COUNTER);
        LoginManager.getInstance().logOut(RCSApp.getInstance());
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sensors.hasListener(StepService.getInstance(), counter);
            }
        }));
    }

    @Test
    public void withoutACounterEachDetectedStepCounts() throws Exception {
        Sensor detector = start(Sensor.TYPE_STEP_DETECTOR);
        // Each detector event adds one step: three events, count 3.
        send(detector, 1);
        send(detector, 1);
        send(detector, 1);

        assertEquals(3, StepConfigManager.getInstance().getCurrentSetp());
    }

    @Test
    public void aLoginTheSameDayGoesOnFromTheSavedCount() throws Exception {
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "movement_prefs_" + run.alice.userId, "step_data",
                new JSONObject().put("current_date", today()).put("STEP_NUM", 120).toString());
        Sensor counter = start(Sensor.TYPE_STEP_COUNTER);
        // the service started with the login, before the account was known; its half-minute save
        // loads the account's count of today while it has counted nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The first reading again sets a baseline, so 705 − 700 = 5 steps are added to the loaded
        // 120, giving 125.
        send(counter, 700);
        send(counter, 705);

        assertEquals(125, StepConfigManager.getInstance().getCurrentSetp());
    }

    @Test
    public void anotherDaysCountIsNotLoadedAndANewDayStartsFromNothing() throws Exception {
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "movement_prefs_" + run.alice.userId, "step_data",
                new JSONObject().put("current_date", "2000-01-01").put("STEP_NUM", 999).toString());
        Sensor counter = start(Sensor.TYPE_STEP_COUNTER);
        // The saved date is not today, so the 999 is not loaded.
        assertEquals(0, StepConfigManager.getInstance().getCurrentSetp());

        // the service has counted 300 steps on the day before, and the date changes
        send(counter, 100);
        send(counter, 400);
        // currentdate is static, so it is set on null; save then writes the 300 counted so far
        // under 2000-01-02.
        Field day = StepConfigManager.class.getDeclaredField("currentdate");
        day.setAccessible(true);
        day.set(null, "2000-01-02");
        StepConfigManager.getInstance().save();
        // isNewDay resets the count to 0 and keeps the last reading, 400, as the baseline: 410 −
        // 400 = 10.
        StepConfigManager.getInstance().isNewDay();

        assertEquals(0, StepConfigManager.getInstance().getCurrentSetp());
        send(counter, 410);
        assertEquals(10, StepConfigManager.getInstance().getCurrentSetp());
        // The stored record still holds what save wrote, 300 under 2000-01-02; isNewDay did not
        // overwrite it.
        assertEquals("2000-01-02", stored().getString("current_date"));
        assertEquals(300, stored().getInt("STEP_NUM"));
    }
}
