/*
 * Asks for the camera permission only when it is not yet granted. Only an Activity can show the
 * request, so any other Context gets nothing. The answer comes back to that Activity's
 * onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
 */
package com.evrerel.ercs.tech.util.mail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Utility {
    public static final int REQUEST_CAMERA_PERMISSION = 0x100;

    /** Asks the user for the camera when the app may not use it yet. */
    public static void checkPhotoPemission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }
}
