/*
 * Builds the dialog for choosing the work begin time. Once the dialog is built, the picker starts
 * at the committed beginTime, and a listener records each pick into the pending workBeginTime. On
 * the positive button, the pending value is accepted only if endTime is at least 0x36ee80
 * (3,600,000, one hour in milliseconds) later. If it is not, the pending value is reset and a
 * warning is shown. The beginTime, workBeginTime and endTime fields are shared with the activity
 * and the end-time dialog.
 */
package com.evrerel.ercs.checkin.activity;

import android.text.TextUtils;

import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;

import weex.test.com.moudle_checkin.R;

class SettingsActivity$2 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;

    @Override
    protected void onBuildDone(Dialog dialog)
    {
        DateTimePicker dateTimePicker = (DateTimePicker)dialog.findViewById(R.id.select_dt);
        // The picker shows the committed beginTime, not any earlier pending pick; the "singletime"
        // mode string is passed through unchanged.
        dateTimePicker.setDate(DateUtils.parse(settingsActivity.beginTime, "HH:mm"), "singletime");
        dateTimePicker.setOnDateChangedListener(new SettingsActivity$2$1(this));
    }

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        super.onPositiveActionClicked(dialogFragment);
        // TextUtils.isEmpty covers both null and "", for example when no pick has been recorded,
        // so the committed value is checked instead.
        if(TextUtils.isEmpty(settingsActivity.workBeginTime))
        {
            settingsActivity.workBeginTime = settingsActivity.beginTime;
        }
        // begin time must be at least one hour before the end time
        if(DateUtils.parse(settingsActivity.endTime, "HH:mm") >= DateUtils.parse(settingsActivity.workBeginTime, "HH:mm") + 0x36ee80L)
        {
            // Example: endTime "18:00" and pick "09:00" pass because the end is nine hours later,
            // so both the label and beginTime take the pick.
            settingsActivity.beginTimeValueView.setText(settingsActivity.workBeginTime);
            settingsActivity.beginTime = settingsActivity.workBeginTime;
        } else
        {
            // Example: endTime "18:00" and pick "17:30" fail; resetting the pending value stops a
            // later confirm without a new pick from reusing the rejected time.
            settingsActivity.workBeginTime = settingsActivity.beginTime;
            settingsActivity.showDialogWarming("\u4E0A\u73ED\u65F6\u95F4\u5E94\u65E9\u4E8E\u4E0B\u73ED\u65F6\u95F4\u81F3\u5C111\u5C0F\u65F6\uFF0C\u8BF7\u91CD\u65B0\u8BBE\u7F6E\u4E0A\u73ED\u65F6\u95F4");
        }
    }

    @Override
    public void onNegativeActionClicked(DialogFragment dialogFragment)
    {
        super.onNegativeActionClicked(dialogFragment);
    }

    SettingsActivity$2(SettingsActivity activity, int styleId)
    {
        super(styleId);
        settingsActivity = activity;
    }
}
