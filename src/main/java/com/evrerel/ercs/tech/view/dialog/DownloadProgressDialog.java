/*
 * Dialog that shows download progress as a percentage and then opens the package installer for the
 * finished file. Its label, progress bar and buttons are not created here: callers inject them
 * through the setters before updateProgress or complementUpdate use them. setCancelable keeps a
 * copy of the flag so complementUpdate can decide whether to close the dialog.
 */
package com.evrerel.ercs.tech.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

public class DownloadProgressDialog extends Dialog {
    private TextView text;
    private ProgressBar progress;

    private Button okBtn;

    private Button cancelButton;

    private boolean cancelable;

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    public DownloadProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * p is a percentage and the maximum is fixed at 100, so 42 shows "42%" and a bar filled to 42
     * of 100; the progress bar must be set first, while the label may stay null.
     */
    public void updateProgress(int p) {
        if (text != null) {
            text.setText(p + "%");
        }
        progress.setProgress(p);
        progress.setMax(100);
    }

    public void complementUpdate(File file) {
        okBtn.setText("安装");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from the dialog's context even when that
        // context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // A dialog that cannot be cancelled closes itself here; a cancelable one stays open.
        if (!cancelable) {
            dismiss();
        }
    }

    public TextView getText() {
        return text;
    }

    public void setText(TextView text) {
        this.text = text;
    }

    public ProgressBar getProgress() {
        return progress;
    }

    public void setProgress() {
        this.progress = progress;
    }

    public void setProgress(ProgressBar progress) {
        this.progress = progress;
    }

    public Button getOkBtn() {
        return okBtn;
    }

    public void setOkBtn(Button okBtn) {
        this.okBtn = okBtn;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(Button cancelButton) {
        this.cancelButton = cancelButton;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Also stores the flag so isCancelable and complementUpdate can read it.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
}
