/*
 * Drives one Dialog whose only content is a centered TextView label. The call order is
 * showRecordingDialog first, then any mix of recording, wantToCancel and updateVoiceLevel, then
 * dimissDialog. Every label update first checks that the dialog is showing, so calls before show
 * or after dismiss do nothing.
 */
package com.evrerel.ercs.yqx.message.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The floating hint shown while a voice message is being recorded by AudioRecorderButton: the
 * volume while recording, and the cancel hint once the finger slides out of the button.
 */
public class AudioDialogManager {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mLabel;
    /**
     * Set by wantToCancel and cleared by recording. While it is set, volume updates are dropped,
     * so the cancel hint is not overwritten.
     */
    private boolean mCanceling;

    public AudioDialogManager(Context context) {
        mContext = context;
    }

    public void showRecordingDialog() {
        mDialog = new Dialog(mContext);
        mLabel = new TextView(mContext);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setPadding(40, 40, 40, 40);
        mDialog.setContentView(mLabel);
        mDialog.show();
        recording();
    }

    public void recording() {
        mCanceling = false;
        if (mDialog != null && mDialog.isShowing()) {
            mLabel.setText("手指上滑，取消发送");
        }
    }

    public void wantToCancel() {
        mCanceling = true;
        if (mDialog != null && mDialog.isShowing()) {
            mLabel.setText("松开手指，取消发送");
        }
    }

    /**
     * level is the recorder's current volume; shown only while not canceling.
     */
    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing() && !mCanceling) {
            mLabel.setText("手指上滑，取消发送\n音量 " + level);
        }
    }

    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next session must start again with
        // showRecordingDialog.
        mDialog = null;
    }
}
