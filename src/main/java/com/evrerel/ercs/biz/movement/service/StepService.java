/*
 * Turns hardware step-sensor events into increments of StepConfigManager's count, and uses a
 * broadcast receiver to drive periodic saves, day rollover and the save period. startStepService
 * keeps the context, registers the receiver, picks a sensor on a background thread, starts the
 * save timer and loads today's stored count. With the step counter sensor, the first reading
 * becomes a baseline and each later reading adds only the growth since the previous one. With the
 * step detector sensor, each event adds one step. stopStepService unregisters everything and
 * resets the baseline so the next start measures again from scratch.
 */
package com.evrerel.ercs.biz.movement.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

public class StepService implements SensorEventListener {

    private static final String TAG = "StepService";
    private static volatile StepService mInstance = null;
    /**
     * Stays false until the first step counter event sets the baseline.
     */
    private boolean hasRecord = false; //是否是第一次开启
    /**
     * The counter reading at the first event; later readings are measured from it.
     */
    private int hasStepCount = 0;
    /**
     * Steps since the baseline that have already been added to StepConfigManager.
     */
    private int previousStepCount = 0;
    private BroadcastReceiver mBatInfoReceiver;
    private Context context;
    private SensorManager sensorManager;
    //0代表使用计步传感器，1代表使用步行检测传感器，-1代表均不可用
    private static int stepSensor = -1;

    public static StepService getInstance() {
        if (mInstance == null) {
            synchronized (StepService.class) {
                if (mInstance == null) {
                    mInstance = new StepService();
                }
            }
        }
        return mInstance;
    }

    /**
     * The context is kept because stopStepService unregisters the receiver through it.
     */
    public void startStepService(Context context) {
        this.context = context;
        initBroadcastReceiver();
        new Thread(new Runnable() {
            public void run() {
                startStepDetector();
            }
        }).start();
        // The timer is started before today's count is loaded; the first save happens only when a
        // full period has passed.
        StepConfigManager.getInstance().startTimeCount();
        StepConfigManager.getInstance().initTodayData();
    }


    public void stopStepService() {
        // Resetting the baseline fields means a restart treats its first counter reading as a new
        // baseline instead of adding the whole counter value.
        stepSensor = -1;
        hasRecord = false;
        hasStepCount = 0;
        previousStepCount = 0;
        if (mBatInfoReceiver != null) {
            context.unregisterReceiver(mBatInfoReceiver);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorManager = null;
        StepConfigManager.getInstance().onDestroy();
    }

    private void initBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //关机广播
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        //关闭系统广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        //日期改变
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        //系统时间修改
        filter.addAction(Intent.ACTION_TIME_CHANGED);

        // Arrives every minute. Each tick saves the count and checks for a day change.
        filter.addAction(Intent.ACTION_TIME_TICK);

        //屏幕解锁广播
        filter.addAction(Intent.ACTION_USER_PRESENT);

        mBatInfoReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.d(TAG, "screen on");
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // The new period applies once the current timer finishes and a new one starts.
                    Log.d(TAG, "screen off");
                    // 改为60秒一存储
                    StepConfigManager.getInstance().setDuration(60000);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Log.d(TAG, "screen unlock");
                    // 改为30秒一存储
                    StepConfigManager.getInstance().setDuration(30000);
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    Log.i(TAG, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                    StepConfigManager.getInstance().save();
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                    Log.i(TAG, " receive ACTION_SHUTDOWN");
                    StepConfigManager.getInstance().save();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    // Saving before isNewDay writes the old day's count under its own date before
                    // the count is reset for the new day.
                    StepConfigManager.getInstance().save();
                    StepConfigManager.getInstance().isNewDay();
                } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                    StepConfigManager.getInstance().save();
                    StepConfigManager.getInstance().isNewDay();
                } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                    StepConfigManager.getInstance().save();
                    StepConfigManager.getInstance().isNewDay();
                }
            }
        };
        context.registerReceiver(mBatInfoReceiver, filter);
    }

    private void startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        // 获取传感器管理器的实例
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        //android4.4以后可以使用计步传感器
        int VERSION_CODES = Build.VERSION.SDK_INT;
        // Below KITKAT no listener is registered and stepSensor stays -1, so onSensorChanged
        // ignores every event.
        if (VERSION_CODES >= Build.VERSION_CODES.KITKAT) {
            addCountStepListener();
        }
    }


    private void addCountStepListener() {
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // The cumulative counter is preferred over the detector when both sensors exist.
        if (countSensor != null) {
            stepSensor = 0;
            Log.v(TAG, "countSensor");
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else if (detectorSensor != null) {
            stepSensor = 1;
            Log.v(TAG, "detectorSensor");
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.v(TAG, "Count sensor not available!");
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (stepSensor == 0) {
            // For example, a first reading of 5000 becomes the baseline. A reading of 5010 gives
            // 10 and adds 10 − 0 = 10. A reading of 5013 gives 13 and adds 13 − 10 = 3.
            int tempStep = (int) event.values[0];
            if (!hasRecord) {
                hasRecord = true;
                hasStepCount = tempStep;
            } else {
                int thisStepCount = tempStep - hasStepCount;
                StepConfigManager.getInstance().setCurrenStepAppend(thisStepCount - previousStepCount);
                previousStepCount = thisStepCount;
            }
        } else if (stepSensor == 1) {
            // The detector reports 1.0 for each step, so each such event adds one.
            if (event.values[0] == 1.0) {
                StepConfigManager.getInstance().setCurrenStepAppend(1);
            }
        }
    }
}
