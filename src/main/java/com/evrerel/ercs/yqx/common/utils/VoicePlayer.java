/*
 * Plays a recorded voice file through one shared MediaPlayer on the voice-call stream. Unless
 * RCSApp.VOICE_PLAY_IN_CELL is set, it uses the proximity sensor to switch between earpiece and
 * speakerphone. playVoice checks the path and then stops, toggles or starts playback. doPlay
 * prepares and starts the player, posts onStart to the UI thread and may start a thread that
 * counts elapsed seconds. stopPlayVoice undoes all of this and then calls reSetPlayDefault. All
 * paths share isPlaying, voiceSource, mMediaPlayer and mMediaPlayerCallback, and the timer thread
 * polls them.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrerel.ercs.yqx.app.event.message.RecordEvent;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.app.RCSApp;

import de.greenrobot.event.EventBus;

import java.io.File;

public class VoicePlayer implements SensorEventListener {
    public final static String TAG = "VoicePlayer:";
    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static VoicePlayer mVoicePlayer = null;

    private MediaPlayer mMediaPlayer;
    private MediaPlayerCallback mMediaPlayerCallback;
    /**
     * Set true in doPlay before prepare and cleared only by reSetPlayDefault, so it stays true
     * while paused.
     */
    private boolean isPlaying;
    /**
     * Path of the current clip, "" when idle; playVoice compares it with a new path to decide
     * whether a call toggles playback off.
     */
    private String voiceSource;
    /**
     * Whole seconds counted by the duration timer, reset to 0 at each doPlay.
     */
    private int mVoiceDuration = 0;
    private AudioManager mAudioManager;
    private SensorManager mSensorManager = null;
    private PlayTimer mDurationTimer;
    private boolean isWithDurationTimer = false;
    private PowerManager localPowerManager;
    private PowerManager.WakeLock localWakeLock;

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Asks the MediaPlayer itself, so a paused clip reads false here while isPlaying() still reads
     * true.
     */
    public boolean isMediaPlaying() {
        return mMediaPlayer.isPlaying();
    }

    private VoicePlayer() {
        mSensorManager = (SensorManager) RCSApp.getInstance().getSystemService(Context.SENSOR_SERVICE);
        reSetPlayDefault();
    }

    /**
     * The same player as getInstance(): it works on the application, so the caller's context is
     * not kept.
     */
    public static VoicePlayer getInstance(Context context) {
        return getInstance();
    }

    /**
     * Double-checked locking, so concurrent first calls still build only one player.
     */
    public static VoicePlayer getInstance() {
        if (mVoicePlayer == null) {
            synchronized (VoicePlayer.class) {
                if (mVoicePlayer == null) {
                    mVoicePlayer = new VoicePlayer();
                }
            }
        }

        return mVoicePlayer;
    }

    /**
     * isComplete is true only from the completion listener and false when a user or a new clip
     * stops playback. onStop and the sensor and wake-lock cleanup run only if a player exists, but
     * reSetPlayDefault always runs.
     */
    public void stopPlayVoice(boolean isComplete) {
        MyLogger.getLogger(TAG).d(TAG + voiceSource + " stop play");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;

            mMediaPlayerCallback.onStop(isComplete);
            if (mDurationTimer != null) {
                mDurationTimer.cancel();
            }
            if (mSensorManager != null && !RCSApp.VOICE_PLAY_IN_CELL) {
                mSensorManager.unregisterListener(this);
                // The lock is acquired only when the sensor reports covered, so it may not be
                // held; any exception from release is swallowed.
                try {
                    localWakeLock.release();
                } catch (Exception localException) {

                }
            }
        }
        reSetPlayDefault();
    }

    /**
     * For example, while a.amr plays, calling with a.amr only stops it, and calling with b.amr
     * stops it and runs doPlay on the calling thread. When idle, doPlay runs on a pool thread.
     */
    public void playVoice(final String filePath, boolean isWithDurationTimer, final MediaPlayerCallback callback) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            MyLogger.getLogger(TAG).d(TAG + "filePath is " + filePath + " not exits");
            return;
        }

        this.isWithDurationTimer = isWithDurationTimer;
        if (isPlaying) {
            if (voiceSource.equals(filePath)) {
                stopPlayVoice(false);
            } else {
                stopPlayVoice(false);
                doPlay(filePath, callback);
            }
        } else {
            Utility.runInThreadPool(new Runnable() {
                @Override
                public void run() {
                    doPlay(filePath, callback);
                }
            });
        }
    }

    /**
     * Toggles between pause and resume without changing isPlaying, so the duration timer stops
     * counting while paused.
     */
    public void pausePlay() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        }
    }


    /**
     * Forces the speakerphone off and replaces the wake lock with a new, unheld one, so a held
     * lock must be released before this runs, as stopPlayVoice does.
     */
    private void reSetPlayDefault() {
        isPlaying = false;
        voiceSource = "";
        mAudioManager = (AudioManager) RCSApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setSpeakerphoneOn(false);
        localPowerManager = (PowerManager) RCSApp.getInstance().getSystemService(Context.POWER_SERVICE);
        localWakeLock = this.localPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyPower");
    }

    /**
     * Synchronized so that two pool threads starting clips cannot build players at the same time.
     */
    private synchronized void doPlay(final String filePath, MediaPlayerCallback callback) {
        if (mMediaPlayer != null) {
            // This runs on a pool thread, so the stopped player's caller hears onStop on the UI
            // thread.
            final MediaPlayerCallback lastCallback = mMediaPlayerCallback;
            mMediaPlayerCallback = new MediaPlayerCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop(final boolean isComplete) {
                    Utility.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            lastCallback.onStop(isComplete);
                        }
                    });
                }
            };
            stopPlayVoice(false);
        }
        // Registers for proximity events, which drive the speakerphone and wake lock in
        // onSensorChanged.
        if (!RCSApp.VOICE_PLAY_IN_CELL) {
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        mMediaPlayerCallback = callback;
        mMediaPlayer = new MediaPlayer();
        // Voice-call stream, so sound starts on the earpiece because speakerphone was turned off
        // by reSetPlayDefault.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        try {
            // State is set before prepare; if prepare or start throws, the catch block resets it.
            isPlaying = true;
            mVoiceDuration = 0;
            voiceSource = filePath;

            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    MyLogger.getLogger(TAG).d(TAG + voiceSource + " play complete");
                    stopPlayVoice(true);
                }
            });
            mMediaPlayer.start();

            // The field is read when the runnable runs, so it uses whichever callback is current
            // then.
            Utility.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayerCallback.onStart();
                }
            });

            // Each tick sleeps one second and then checks isPlaying again, so a stop during the
            // sleep posts no extra second. The third tick posts a RecordEvent carrying 3.
            if (isWithDurationTimer) {
                mDurationTimer = new PlayTimer() {
                    @Override
                    public void doTask() {
                        while (isPlaying) {
                            try {
                                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                    mDurationTimer.sleep(1000);
                                    if (isPlaying) {
                                        mVoiceDuration++;
                                        EventBus.getDefault().post(new RecordEvent(0, mVoiceDuration));
                                    }
                                } else {
                                    break;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                };
                mDurationTimer.start();
            }
            MyLogger.getLogger(TAG).d(TAG + filePath + " begin to play");
        } catch (Exception e) {
            // On failure the player and sensor are released quietly, and the caller's callback
            // hears neither onStart nor onStop.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (!RCSApp.VOICE_PLAY_IN_CELL) {
                mSensorManager.unregisterListener(this);
            }
            reSetPlayDefault();
            MyLogger.getLogger(TAG).e(TAG + e.toString());
        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float[] CaughtValue = sensorEvent.values;
        if (CaughtValue == null) {
            return;
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading of 1.0 or less counts as covered: speakerphone goes off and the screen
            // wake lock is acquired once.
            if (CaughtValue[0] <= 1.0D) {
                if (mAudioManager != null) {
                    mAudioManager.setSpeakerphoneOn(false);
                    if (localWakeLock.isHeld())
                        return;
                    localWakeLock.acquire();
                }
                MyLogger.getLogger(TAG).d(TAG + " sensor covered");
            } else {
                // Uncovered: speakerphone goes on. If the lock is held, only a short toast is
                // shown; otherwise the lock is released with reference counting turned off.
                if (mAudioManager != null) {
                    mAudioManager.setSpeakerphoneOn(true);
                    if (localWakeLock.isHeld()) {
                        Toast.makeText(RCSApp.getInstance(), "已切换为扬声器模式",Toast.LENGTH_SHORT).show();
                    } else {
                        localWakeLock.setReferenceCounted(false);
                        localWakeLock.release();
                        MyLogger.getLogger(TAG).d(TAG + " sensor uncovered");
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * onStop receives true when the clip ran to its end and false when it was cut off.
     */
    public interface MediaPlayerCallback {
        public void onStart();

        public void onStop(boolean isComplete);
    }

    /**
     * Calls doTask again and again on its own thread until cancel sets isCancel.
     */
    private abstract class PlayTimer extends Thread {
        private boolean isCancel = false;

        @Override
        public void run() {
            while (!isCancel) {
                doTask();
            }
        }

        public abstract void doTask();

        public void cancel() {
            isCancel = true;
        }
    }
}
