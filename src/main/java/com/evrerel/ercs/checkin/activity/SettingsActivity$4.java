/*
 * Dialog builder whose positive button runs only the base SimpleDialog.Builder handling and
 * changes no activity state in the code shown.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

class SettingsActivity$4 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        super.onPositiveActionClicked(dialogFragment);

    }

    SettingsActivity$4(SettingsActivity activity, int styleId)
    {
        super(styleId);
        settingsActivity = activity;
    }
}
