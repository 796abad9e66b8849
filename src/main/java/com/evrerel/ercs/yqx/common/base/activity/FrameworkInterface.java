/*
 * Lifecycle hooks that ActivityEx implements and calls with itself from each lifecycle method,
 * forwarding every stage to FrameworkActivityManager.
 */
package com.evrerel.ercs.yqx.common.base.activity;

import android.app.Activity;

public interface FrameworkInterface {

    public void onActivityCreate(Activity activity);

    public void onActivityDestroy(Activity activity);

    public void onActivityPause(Activity activity);

    public void onActivityResume(Activity activity);

    public void onActivityStart(Activity activity);

    public void onActivityStop(Activity activity);

}
