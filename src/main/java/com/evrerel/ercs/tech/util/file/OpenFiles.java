/*
 * Builds ACTION_VIEW intents for local files, with a MIME type chosen for each kind of file.
 * FileSuffix decides which builder to call from the file's ending and starts the result. Every
 * intent carries a file uri and FLAG_ACTIVITY_NEW_TASK.
 */
package com.evrerel.ercs.tech.util.file;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents that hand a local file to an app able to show or play it.
 */
public class OpenFiles {

    /**
     * Package-private, so that FileSuffix can build the image intent with a wildcard type.
     */
    static Intent viewIntent(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setDataAndType sets both values together; setData and setType called separately would
        // each clear the other.
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }

    public static Intent getHtmlFileIntent(File file) {
        return viewIntent(file, "text/html");
    }

    public static Intent getApkFileIntent(File file) {
        return viewIntent(file, "application/vnd.android.package-archive");
    }

    /** Players take the file as a one-shot track. */
    public static Intent getAudioFileIntent(File file) {
        Intent intent = viewIntent(file, "audio/*");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getVideoFileIntent(File file) {
        // Carries the same two extras as the audio intent.
        Intent intent = viewIntent(file, "video/*");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        return intent;
    }

    public static Intent getTextFileIntent(File file) {
        return viewIntent(file, "text/plain");
    }

    public static Intent getPdfFileIntent(File file) {
        return viewIntent(file, "application/pdf");
    }

    public static Intent getWordFileIntent(File file) {
        return viewIntent(file, "application/msword");
    }

    public static Intent getExcelFileIntent(File file) {
        return viewIntent(file, "application/vnd.ms-excel");
    }

    public static Intent getPPTFileIntent(File file) {
        return viewIntent(file, "application/vnd.ms-powerpoint");
    }
}
