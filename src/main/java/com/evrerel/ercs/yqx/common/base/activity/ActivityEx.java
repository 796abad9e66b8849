/*
 * Base activity that reports each lifecycle step to FrameworkActivityManager through its own
 * FrameworkInterface methods, so the shared activity stack gains this activity in onCreate and
 * loses it in onDestroy. It also owns one lazily built loading dialog, which onStop hides, and a
 * helper that finds the currently visible support fragment.
 */
package com.evrerel.ercs.yqx.common.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;

import java.util.List;

@IgnoreAopLog
public class ActivityEx extends AppCompatActivity implements FrameworkInterface {

    /**
     * Null until the first showLoading call builds it; that same dialog is reused afterwards.
     */
    private Dialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.tryStartStrictMode();
        // Registration runs after super.onCreate, so a newly created activity becomes the top of
        // the shared stack.
        onActivityCreate(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onActivityStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityPause(this);
    }

    @Override
    protected void onStop() {
        // Dismissed before the activity stops so a dialog opened by showLoading is not left
        // showing while the activity is hidden.
        dismissLoading();
        super.onStop();
        onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utility.tryWatch(this);
        // Removes this activity from the shared stack; calling finish() alone leaves it listed
        // until this runs.
        onActivityDestroy(this);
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

    /**
     * The message is used only when the dialog is first built; later calls reuse that dialog with
     * its original text and just show it again if hidden.
     */
    public  void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.getLoadingDialog(this, msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public  void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Falls back to the support fragment manager when given null and returns the first visible
     * fragment in list order; when none is visible it returns a new, unattached Fragment rather
     * than null.
     */
    public Fragment getVisibleFragment(FragmentManager fragmentManager) {
        FragmentManager fragmentManager1 = fragmentManager;
        if (fragmentManager1 == null) {
            fragmentManager1 = getSupportFragmentManager();
        }
        List<Fragment> fragments = fragmentManager1.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return new Fragment();
    }
}
