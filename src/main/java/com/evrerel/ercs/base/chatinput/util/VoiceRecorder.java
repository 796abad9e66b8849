/*
 * Keeps one shared recorder that owns at most one MediaRecorder at a time: startRecording builds
 * and starts it, stopRecoding or discardRecording end it, and release drops it, so a null recorder
 * means nothing is recording. Duration and volume are read from the live recorder and fall back to
 * 0 once it is gone. The methods that change or read recorder state are synchronized on the one
 * instance, so a start, a stop and a reading never interleave.
 */
package com.evrerel.ercs.base.chatinput.util;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileUtil;

import java.io.File;

/**
 * Records one voice message at a time from the microphone into an AMR file under the account's
 * voice folder. The volume is given in decibels, 0 to getMaxVoice_volume().
 */
public class VoiceRecorder {
    private static final String TAG = "VoiceRecorder";
    private static final int MAX_VOLUME = 90;
    private static VoiceRecorder instance;

    private MediaRecorder recorder;
    private String file;
    private long startTime;

    public static synchronized VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    /**
     * Starts a new recording (dropping one still running). "success" when the microphone records,
     * "start failed." when it can't be started (no permission or in use), else the error's text.
     */
    public synchronized String startRecording() {
        // Stops and deletes any recording still running before file is overwritten, so the old
        // path is not lost while its file stays on disk.
        discardRecording();
        file = FileUtil.getVoiceOutPutPath();
        new File(file).getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file);
            recorder.prepare();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("prepare failed: " + e);
            // Frees the half-built recorder and nulls it, so later calls see nothing recording.
            release();
            return "prepare failed: " + e.getMessage();
        }
        try {
            recorder.start();
        } catch (RuntimeException e) {
            MyLogger.getLogger(TAG).e("start failed: " + e);
            release();
            return "start failed.";
        }
        // Taken only after start succeeds, and getVoiceDuration counts from here.
        startTime = SystemClock.elapsedRealtime();
        return "success";
    }

    /** Whole seconds recorded so far (0 when nothing records). */
    public synchronized int getVoiceDuration() {
        // Integer division truncates, so 2500 ms reads as 2.
        return recorder == null ? 0 : (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** Ends the recording and returns its file, or null when nothing was recording or it could not be ended. */
    public synchronized String stopRecoding() {
        if (recorder == null) {
            return null;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            MyLogger.getLogger(TAG).e("stop failed: " + e);
            release();
            // The file of a failed stop is removed, so a null result never leaves a file behind.
            new File(file).delete();
            return null;
        }
        release();
        return file;
    }

    /** Ends the recording and deletes its file. */
    public synchronized void discardRecording() {
        String path = stopRecoding();
        if (path != null) {
            new File(path).delete();
        }
    }

    /** The loudness now, in decibels (0 when silent or not recording). */
    public synchronized int getVoice_volume() {
        if (recorder == null) {
            return 0;
        }
        int amplitude = recorder.getMaxAmplitude();
        // getMaxAmplitude gives the peak since the previous call, up to 32767, and 20·log10 of
        // that is about 90.3, hence the cap. An amplitude of 1000 gives 60. Amplitudes 0 and 1 map
        // to 0, which also keeps log10(0) out.
        return amplitude <= 1 ? 0 : Math.min(MAX_VOLUME, (int) (20 * Math.log10(amplitude)));
    }

    public int getMaxVoice_volume() {
        return MAX_VOLUME;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
