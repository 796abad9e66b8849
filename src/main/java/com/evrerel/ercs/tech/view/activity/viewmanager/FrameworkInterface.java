/*
 * Declares one method per activity lifecycle step, create through destroy, with the same names as
 * the static hooks of FrameworkActivityManager.
 */
package com.evrerel.ercs.tech.view.activity.viewmanager;

import android.app.Activity;

public interface FrameworkInterface {
    public abstract void onActivityCreate(Activity activity);
    public abstract void onActivityStart(Activity activity);
    public abstract void onActivityResume(Activity activity);
    public abstract void onActivityPause(Activity activity);
    public abstract void onActivityStop(Activity activity);
    public abstract void onActivityDestroy(Activity activity);
}
