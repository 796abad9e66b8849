/*
 * Builds the dialog for choosing the work end time, mirroring the begin-time dialog with the
 * comparison reversed. Once the dialog is built, the picker starts at the committed endTime, and a
 * listener records each pick into the pending workEndTime. On the positive button, the pick is
 * kept only if it is at least 0x36ee80 (3,600,000 ms, one hour) after the committed beginTime.
 * Otherwise the pending value is reset and a warning is shown. The endTime and workEndTime fields
 * are shared with the activity.
 */
package com.evrerel.ercs.checkin.activity;

import android.text.TextUtils;

import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;

import weex.test.com.moudle_checkin.R;

class SettingsActivity$3 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;

    @Override
    protected void onBuildDone(Dialog dialog)
    {
        DateTimePicker dateTimePicker = (DateTimePicker)dialog.findViewById(R.id.select_dt);
        // The picker shows the committed endTime, not any earlier pending pick; the "singletime"
        // mode string is passed through unchanged.
        dateTimePicker.setDate(DateUtils.parse(settingsActivity.endTime, "HH:mm"), "singletime");
        dateTimePicker.setOnDateChangedListener(new SettingsActivity$3$1(this));
    }

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        super.onPositiveActionClicked(dialogFragment);
        // With no recorded pick (null or ""), the committed endTime is checked, so confirming
        // without scrolling re-validates the current value.
        if(TextUtils.isEmpty(settingsActivity.workEndTime))
        {
            settingsActivity.workEndTime = settingsActivity.endTime;
        }
        // end time must be at least one hour after the begin time
        if(DateUtils.parse(settingsActivity.workEndTime, "HH:mm") >= DateUtils.parse(settingsActivity.beginTime, "HH:mm") + 0x36ee80L)
        {
            // Example: beginTime "09:00" and pick "18:00" pass because the gap is nine hours, so
            // both the label and endTime take the pick.
            settingsActivity.endTimeValueView.setText(settingsActivity.workEndTime);
            settingsActivity.endTime = settingsActivity.workEndTime;
        } else
        {
            // Example: beginTime "09:00" and pick "09:30" fail; resetting the pending value stops
            // a later confirm without a new pick from reusing the rejected time.
            settingsActivity.workEndTime = settingsActivity.endTime;
            settingsActivity.showDialogWarming("\u4E0B\u73ED\u65F6\u95F4\u5E94\u665A\u4E8E\u4E0A\u73ED\u65F6\u95F4\u81F3\u5C111\u5C0F\u65F6\uFF0C\u8BF7\u91CD\u65B0\u8BBE\u7F6E\u4E0B\u73ED\u65F6\u95F4");
        }
    }

    @Override
    public void onNegativeActionClicked(DialogFragment dialogFragment)
    {
        super.onNegativeActionClicked(dialogFragment);
    }

    SettingsActivity$3(SettingsActivity activity, int styleId)
    {
        super(styleId);
        settingsActivity = activity;
    }
}
