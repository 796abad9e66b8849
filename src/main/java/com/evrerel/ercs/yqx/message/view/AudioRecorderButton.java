/*
 * Press-and-hold voice recording button. A long click marks the button ready, calls the callback's
 * onPrepare and posts a message; the handler for that message shows the recording dialog, sets
 * isRecording and starts a background ticker that adds 0.1 s to mTime every 100 ms and posts
 * volume updates. Finger moves switch between the recording and cancel looks depending on whether
 * the finger has left the button's bounds. Lifting the finger reports onFinish with the elapsed
 * time or onCancel, then dismisses the dialog and resets. The touch code, the UI handler and the
 * ticker thread all share isRecording and mTime.
 */
package com.evrerel.ercs.yqx.message.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.base.chatinput.util.VoiceRecorder;
import com.evrerel.ercs.yqx.message.manager.AudioDialogManager;

/**
 * 按钮录音
 */
public class AudioRecorderButton extends Button {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_CANCEL = 3;
    /**
     * Extra margin, in touch-coordinate pixels, above and below the button before a move counts as
     * cancel; there is no horizontal margin.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;

    /**
     * Controls the button's look and what stopRecrord reports. It starts at STATE_NORMAL, so the
     * first ACTION_DOWN counts as a change.
     */
    private int mCurrentState = STATE_NORMAL;

    /**
     * Set only by the MSG_AUDIO_PREPARED handler and cleared by reset. It keeps the ticker loop
     * running, so clearing it ends that thread after at most one more 100 ms sleep, and move
     * events are ignored until it is true.
     */
    private boolean isRecording = false;

    private AudioDialogManager mDialogManager;

    /**
     * Elapsed seconds, counted in 0.1 steps by the ticker rather than measured; for example, 23
     * ticks give about 2.3, which is passed to onFinish.
     */
    private float mTime;
    private boolean mReady; // 是否触发OnLongClick

    VoiceRecorder mVoiceRecorder;


    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new AudioDialogManager(context);
        mVoiceRecorder = VoiceRecorder.getInstance();

        // Recording starts only on a long press, not on ACTION_DOWN. Returning false leaves the
        // long click unconsumed.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mReady = true;
                if (finishRecorderCallBack != null)
                    finishRecorderCallBack.onPrepare();
                // Showing the dialog and starting the ticker are handed to the handler instead of
                // being done inside the listener.
                mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
                return false;
            }
        });
    }

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    private Runnable mGetVoiceLevelRunnable = new Runnable() {

        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Uses the looper of the thread that constructs the view, so dialog updates run there while
     * the ticker runs on its own thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    mDialogManager.showRecordingDialog();
                    isRecording = true;
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
                case MSG_VOICE_CHANGED:
                    // Reads the recorder's current volume on each tick; any scaling is left to the
                    // dialog manager.
                    mDialogManager.updateVoiceLevel(mVoiceRecorder.getVoice_volume());
                    break;
                case MSG_DIALOG_DIMISS:
                    mDialogManager.dimissDialog();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack listener) {
        finishRecorderCallBack = listener;
    }

    /**
     * 录音完成后的回调
     *
     */
    public interface AudioFinishRecorderCallBack {
        void onFinish(float second, String filePath);

        void onCancel();

        void onPrepare();
    }

    private AudioFinishRecorderCallBack finishRecorderCallBack;

    /**
     * Always delegates to super afterwards so that press and long-click detection still work; the
     * long click that starts recording is detected there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only changes the look: isRecording is still false, so the dialog is not told it
                // is recording.
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive before the long click has fired are ignored.
                if (isRecording) {
                    // 根据x,y的坐标，判断是否想要取消
                    if (wantToCancle(x, y)) {
                        changeState(STATE_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                stopRecrord();
                break;
            // A gesture cancelled by the system always reports onCancel, even from
            // STATE_RECORDING.
            case MotionEvent.ACTION_CANCEL:
                if (finishRecorderCallBack != null)
                    finishRecorderCallBack.onCancel();
                mDialogManager.dimissDialog();
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 停止录音
     */
    public void stopRecrord() {
        // A tap released before the long click is still in STATE_RECORDING, so onFinish is called
        // with mTime 0. In STATE_NORMAL neither callback fires, but the dialog is still dismissed
        // and the state reset.
        if (mCurrentState == STATE_RECORDING) {
            if (finishRecorderCallBack != null)
                finishRecorderCallBack.onFinish(mTime, "");

        } else if (mCurrentState == STATE_CANCEL) {
            if (finishRecorderCallBack != null)
                finishRecorderCallBack.onCancel();
        }
        mDialogManager.dimissDialog();
        reset();
    }

    /**
     * Clearing isRecording ends the ticker loop, and resetting mTime to 0 prepares the next press.
     */
    private void reset() {
        isRecording = false;
        mTime = 0;
        mReady = false;
        changeState(STATE_NORMAL);
    }

    /**
     * Coordinates are relative to the button. For example, on a 100-px-tall button a y of -60 or
     * 160 cancels while -40 does not; any x outside 0..width cancels.
     */
    private boolean wantToCancle(int x, int y) {
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the state is unchanged, so repeated move events don't redo the background,
     * text or dialog.
     */
    private void changeState(int state) {
        if (mCurrentState != state) {
            mCurrentState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.btn_recorder_normal);
                    setText(R.string.str_recorder_normal);
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.btn_recorder_recording);
                    setText(R.string.str_recorder_recording);
                    // This guard leaves the dialog alone on ACTION_DOWN, before the dialog has
                    // been shown.
                    if (isRecording) {
                        mDialogManager.recording();
                    }
                    break;
                // Cancel keeps the recording background and text; only the dialog shows the
                // difference.
                case STATE_CANCEL:
                    setBackgroundResource(R.drawable.btn_recorder_recording);
                    mDialogManager.wantToCancel();
                    setText(R.string.str_recorder_recording);
                    break;
            }
        }
    }
}
