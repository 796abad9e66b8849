/*
 * Click listener that closes the settings screen by calling finish on the activity passed to its
 * constructor.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

class SettingsActivity$1 implements View.OnClickListener
{

    final SettingsActivity settingsActivity;

    SettingsActivity$1(SettingsActivity activity)
    {
        settingsActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        settingsActivity.finish();
    }
}
