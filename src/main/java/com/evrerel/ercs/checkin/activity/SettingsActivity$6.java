/*
 * Builds the dialog for choosing the scope of one LocationWifisBean held by the activity. On
 * confirm, it drops the last character of the selected value, parses the rest as an int, stores
 * that as the bean's scope, and refreshes sAdapter so the list shows the change.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

class SettingsActivity$6 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;
    final AttendanceRulesBean.LocationWifisBean locationWifisBean;

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        super.onPositiveActionClicked(dialogFragment);
        String value = (String)getSelectedValue();
        // the selected value carries a one-character unit suffix
        int scope = Integer.parseInt(value.substring(0, value.length() - 1));
        locationWifisBean.setScope(scope);
        settingsActivity.sAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNegativeActionClicked(DialogFragment dialogFragment)
    {
        super.onNegativeActionClicked(dialogFragment);
    }

    SettingsActivity$6(SettingsActivity activity, int styleId, AttendanceRulesBean.LocationWifisBean bean)
    {
        super(styleId);
        settingsActivity = activity;
        locationWifisBean = bean;
    }
}
