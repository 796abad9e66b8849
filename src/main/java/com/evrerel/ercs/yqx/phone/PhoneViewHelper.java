/*
 * Static helpers for the system-level side effects of a call: a small floating window shown over
 * other apps, waking and unlocking the screen, switching between earpiece and speaker, ringing and
 * vibrating, and tracking whether the app is in the foreground. All state is static, so the
 * process has one floating view, one wake lock, one keyguard lock, one player and one vibrator.
 * Each start call needs its matching stop: wakeAndUnlock(true) with wakeAndUnlock(false),
 * startNotify with stopNotify, and createFloatView with cancelFloatView. Foreground state is
 * polled from the top running task only when asked, and registered listeners are told only when
 * the value flips.
 */
package com.evrerel.ercs.yqx.phone;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.biz.conference.asynctask.CommonUtil;
import com.evrerel.ercs.yqx.phone.view.FloatWindowSmallView;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;

import java.util.List;
import java.util.WeakHashMap;

public class PhoneViewHelper {


    /**
     * The single floating window, null when none is shown; updateCallState creates it on demand
     * and cancelFloatView clears it.
     */
    private static FloatWindowSmallView view;

    /**
     * 唤醒屏幕
     */
    private static PowerManager.WakeLock wl = null;
    /**
     * 屏幕解锁
     */
    private static KeyguardManager.KeyguardLock kl = null;

    /**
     * 外放模式，默认为听筒模式
     */
    public static boolean isSpeakeron = false;

    /**
     * 设备操作锁，每次的操作都要一次执行完成
     */
    public static Object lockObj = new Object();

    /**
     * 应用是否处于前台显示，默认为处在前台
     */
    private static boolean _isAppOnForeground = true;

    /**
     * Keys are held weakly, so an entry disappears once its key has no other strong reference. The
     * listener value is held strongly, so a listener that refers to its own key keeps its entry
     * alive.
     */
    public static WeakHashMap<Object, OnAppFrogroundStateChanged> _callback = new WeakHashMap<Object, OnAppFrogroundStateChanged>();


    /**
     * 播放铃声和震动
     */
    private static MediaPlayer mMediaPlayer = null;
    /**
     * Kept so that stopNotify can cancel the repeating pattern; null when not vibrating.
     */
    private static Vibrator vibrator = null;

    /**
     * 构建音频通话的通知（构建后并不发出）
     *
     * @param name    标题
     * @param number  号码（未使用）
     * @param content 内容
     */
    public static void showNotification(String name, String number, String content) {
        // Uses the application context, so the notification does not depend on any activity.
        Context mContext = RCSApp.getInstance();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // 通过NotificationCompat.Builder来创建通知
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                mContext);
        // LargeIcon图标
        notificationBuilder.setLargeIcon(BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources().getDrawable(R.drawable.public_msg_notify_big)))
                // SmallIcon图标
                .setSmallIcon(R.drawable.public_notify_small);
        notificationBuilder.setContentTitle(name);
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        notificationBuilder.setOngoing(true);
        notificationBuilder.getNotification().flags |= Notification.FLAG_NO_CLEAR;
        notificationBuilder.setContentText(content);
        notificationBuilder.setTicker("音频通话");
        notificationBuilder.setAutoCancel(false);
    }

    /**
     * Cancels by the fixed id 105, which has to match the id the notification was posted with.
     */
    public static void cancelNotification() {
        ((NotificationManager) RCSApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(105);
    }

    /**
     * Creates the floating window lazily before handing it the conference id to display.
     */
    public static void updateCallState(String conferenceID) {
        if (view == null) {
            createFloatView(RCSApp.getInstance());
        }
        view.updateContent(conferenceID);
    }

    /**
     * The settings hint runs only when CommonUtil.isMIOSPhone() is true, and at most once,
     * recorded by has_show_float_notify in the task preferences. It runs before, and regardless
     * of, whether a floating view already exists.
     */
    public static void createFloatView(Context context) {
        if (CommonUtil.isMIOSPhone()) {
            final SharedPreferences preferences = TaskMgr.getInstance().getTaskPreferences();
            boolean has_show_float_notify = preferences.getBoolean("has_show_float_notify", false);
            if (!has_show_float_notify) {
                //第一次弹此窗口
                preferences.edit().putBoolean("has_show_float_notify", true).commit();
                // 提示：请到系统设置里开启悬浮窗。

                ContextWrapper cw = FrameworkActivityManager.getInstance().currentActivity();
                // A toast is used when there is no current activity or the app is in the
                // background, because a dialog needs a visible activity window.
                // isAppOnForeground(true) polls the system and may notify listeners.
                if (cw == null || !PhoneViewHelper.isAppOnForeground(true)) {
                    Toast.makeText(cw == null ? RCSApp.getInstance() : cw, "MIUI系统用户请到“系统设置”里开启悬浮窗。", Toast.LENGTH_LONG).show();
                } else {

                    DialogFactory.getSingleConfirmDialog(cw, "MIUI系统用户请到“系统设置”里开启悬浮窗。", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }

                    }).show();
                }
            }
        }
        // Adding a view only when none exists keeps a single overlay; otherwise each call would
        // add another window.
        if (view == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getWidth();
            int screenHeight = windowManager.getDefaultDisplay().getHeight();
            // If it is first time to create small window, then make a new instance and assgin it to view
            FloatWindowSmallView smallWindow = new FloatWindowSmallView(context);
            WindowManager.LayoutParams smallWindowParams = new WindowManager.LayoutParams();
            // TYPE_PHONE places the window above other apps, which needs the overlay permission.
            // FLAG_NOT_TOUCH_MODAL and FLAG_NOT_FOCUSABLE let touches outside the square and all
            // key input go to the windows underneath.
            smallWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            smallWindowParams.format = PixelFormat.RGBA_8888;
            smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
            // At density 3, for example, the window is 180 x 180 px, sits 15 px from the left
            // edge, and its top is at half the screen height.
            smallWindowParams.width = CommonUtil.dip2px(RCSApp.getInstance(), 60);
            smallWindowParams.height = CommonUtil.dip2px(RCSApp.getInstance(), 60);
            smallWindowParams.x = CommonUtil.dip2px(context, 5);
            smallWindowParams.y = screenHeight / 2;
            smallWindow.setParams(smallWindowParams);
            windowManager.addView(smallWindow, smallWindowParams);
            view = smallWindow;
        }
    }

    /**
     * Can be called when nothing is shown. The view is set to null either way, so the next
     * updateCallState recreates it.
     */
    public static void cancelFloatView() {
        if (view != null) {
            view.remove();
        }
        view = null;
    }

    /**
     * 屏幕唤醒和解锁
     *
     * @param wakeAndUnlock
     */
    public static void wakeAndUnlock(boolean wakeAndUnlock) {
        // Calls must alternate true and false. Each true call creates and acquires a new wake lock
        // and keyguard lock and replaces the static references, so a false call releases only the
        // latest pair.
        if (wakeAndUnlock) {
            // 获取电源管理器对象
            Context context = RCSApp.getInstance();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, and
            // ON_AFTER_RELEASE keeps it lit briefly after release; the tag is only a label.
            wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "SimpleTimer");
            // 点亮屏幕
            wl.acquire();
            // 得到键盘锁管理器对象
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // The keyguard stays disabled until reenableKeyguard is called on this same lock
            // object.
            kl = km.newKeyguardLock("unLock");
            // 解锁
            kl.disableKeyguard();
        } else {
            // 还原解锁
            if (kl != null) {
                kl.reenableKeyguard();
            }
            // 释放wakeLock，关灯
            if (wl != null) {
                wl.release();
            }
            // Clearing both references makes a repeated false call do nothing.
            kl = null;
            wl = null;
        }
    }

    /**
     * 听筒/外放模式切换
     *
     * @param context
     * @param value
     */
    public static void changeAudioMode(Context context, boolean value) {
        // Serialises speaker switching for every thread that goes through this method; isSpeakeron
        // is written inside the lock.
        synchronized (lockObj) {
            isSpeakeron = value;
            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            if (isSpeakeron) {
                try {
                    // Volume is raised to the maximum only when the speaker was actually switched
                    // on, so a repeated true call leaves the volume alone.
                    if (!audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_VOICE_CALL,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Switching back to the earpiece also sets the voice-call stream to its maximum,
                // whether or not the speaker was on.
                if (audioManager != null) {
                    try {
                        if (audioManager.isSpeakerphoneOn()) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                        int currVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                currVolume,
                                0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * With isForeceUpdate false, the cached value is returned without querying the system; it
     * stays true until the first poll.
     */
    public static boolean isAppOnForeground(boolean isForeceUpdate) {
        if (isForeceUpdate) {
            updateAppOnForeground();
        }
        return _isAppOnForeground;
    }

    /**
     * Listeners fire before the cache is updated, so a listener that calls
     * isAppOnForeground(false) still sees the old value. Nothing fires when the polled value
     * equals the cached one.
     */
    public static void updateAppOnForeground() {
        boolean res = getAppIsForeground();
        if (res != _isAppOnForeground) {
            if (_callback != null) {
                // Each registered listener receives the newly polled value.
                for (Object key : _callback.keySet()) {
                    OnAppFrogroundStateChanged callback = _callback.get(key);
                    if (callback != null) {
                        callback.OnStateChanged(res);
                    }
                }
            }
        }
        _isAppOnForeground = res;
    }

    public static void addFrogroundStateListener(Object key, OnAppFrogroundStateChanged listener) {
        _callback.put(key, listener);
    }

    public static void removeFrogroundStateListener(Object key) {
        _callback.remove(key);
    }


    /**
     * 检测应用是否前台显示
     *
     * @return
     */
    private static boolean getAppIsForeground() {
        boolean isForeground;
        ActivityManager am = (ActivityManager) RCSApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. The app counts as foreground when that task's top activity
        // belongs to this package, and an empty or null list counts as background.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.size() == 0) {
            isForeground = false;
        } else {
            String topActivity = RCSApp.getInstance().getPackageName();
            ComponentName f = tasks.get(0).topActivity;//当前栈顶的activity组件名
            String currentPackageName = f.getPackageName();
            if (currentPackageName.equals(topActivity))
                isForeground = true;
            else
                isForeground = false;
        }
        return isForeground;
    }


    /**
     * 开始播放铃声和震动
     */
    public static void startNotify() {
        // Each call creates a new player and replaces the reference, then loops the default
        // ringtone on the ring stream until stopNotify. A player failure, such as a missing
        // default ringtone, is printed and does not stop the vibration below.
        try {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(RCSApp.getInstance(), alert);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);//STREAM_RING--铃声
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            vibrator = (Vibrator) RCSApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern alternates off and on: wait 800 ms, vibrate 150, wait 400, vibrate 130.
            // Repeat index 2 then loops the 400/130 pair until cancel.
            long[] pattern = {800, 150, 400, 130};
            vibrator.vibrate(pattern, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放铃声和震动
     */
    public static void stopNotify() {
        // stop is called only while playing, release then frees the player, and setting the field
        // to null makes a second stopNotify do nothing.
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (null != vibrator) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the newly polled foreground flag from updateAppOnForeground.
     */
    public interface OnAppFrogroundStateChanged {
        void OnStateChanged(boolean isFrontground);
    }
}
