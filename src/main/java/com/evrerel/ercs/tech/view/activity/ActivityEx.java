/*
 * Base activity that fixes the font scale at the standard size when created and passes each of its
 * six lifecycle callbacks to FrameworkActivityManager through its FrameworkInterface methods.
 * Subclasses share one loading dialog, held in dialogFragment, which showLoading replaces and
 * dismissLoading clears. Both dialog methods catch and log any exception instead of throwing it.
 * getVisibleFragment searches a fragment manager for the first visible fragment.
 */
package com.evrerel.ercs.tech.view.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkInterface;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.Iterator;
import java.util.List;

public class ActivityEx extends AppCompatActivity implements FrameworkInterface {
    private static final String TAG = "ActivityEx";
    /**
     * The loading dialog currently held, or null when none; showLoading dismisses the old one
     * before storing a new one, so at most one is referenced.
     */
    private SimpleDialogFragment dialogFragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置字体大小不变
        initFontScale();
        // Runs after super.onCreate and initFontScale, so the manager is told about an activity
        // whose resources already use the fixed font scale.
        onActivityCreate(ActivityEx.this);

    }

    /**
     * Sets fontScale to 1 and derives scaledDensity from density, so sp sizes match dp sizes
     * whatever the system font setting is. For example, a density of 2.0 gives a scaledDensity of
     * 1 × 2.0 = 2.0.
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale=(float)1;    //0.85 小, 1 标准大小, 1.15大，1.3超大
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Writes the changed configuration and metrics back to the base context's resources, so
        // views inflated afterwards use the fixed scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }


    @Override
    protected void onResume() {
        super.onResume();
        onActivityResume(ActivityEx.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        onActivityStart(ActivityEx.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityPause(ActivityEx.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        onActivityStop(ActivityEx.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onActivityDestroy(ActivityEx.this);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        FrameworkActivityManager.onActivityCreate(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        FrameworkActivityManager.onActivityDestroy(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        FrameworkActivityManager.onActivityPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        FrameworkActivityManager.onActivityResume(activity);
    }

    @Override
    public void onActivityStart(Activity activity) {
        FrameworkActivityManager.onActivityStart(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        FrameworkActivityManager.onActivityStop(activity);
    }


    @MainThread
    public void showLoading(String msg) {
        try {
            // Dismisses any earlier dialog first, so repeated calls do not stack dialogs or drop
            // the reference to one that is still showing.
            if (null != dialogFragment) {
                dialogFragment.dismiss();
            }
            dialogFragment = DialogFactory.getLoadingDialog(ActivityEx.this, msg);
            dialogFragment.show();
            MyLogger.getLogger(TAG).e("showDialog");
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
        }
    }

    @MainThread
    public void dismissLoading() {
        try {
            if (null != dialogFragment) {
                dialogFragment.dismiss();
            }
            // Reached only if dismiss did not throw; otherwise the field keeps the old dialog.
            dialogFragment = null;
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
        }
    }

    /**
     * A null manager falls back to the support fragment manager. The first non-null visible
     * fragment is returned in list order. When none is visible, a new, unattached Fragment is
     * returned instead of null.
     */
    public Fragment getVisibleFragment(FragmentManager manager) {
        if(manager == null) {
           manager = getSupportFragmentManager();
        }
        List<Fragment> fragments = manager.getFragments();
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return new Fragment();
    }

}
