/*
 * Picker listener for the end-time dialog that writes each time the user scrolls to into the
 * activity's workEndTime as an "HH:mm" string.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;

class SettingsActivity$3$1
    implements DateTimePicker.OnDateChangedListener
{

    final SettingsActivity$3 dialogBuilder;

    @Override
    public void onDateChanged(DateTimePicker dateTimePicker, long time)
    {
        // Only the pending workEndTime changes here; endTime and its label change only if the
        // dialog's positive button accepts the value.
        dialogBuilder.settingsActivity.workEndTime = DateUtils.getDateString(time, "HH:mm");
    }

    SettingsActivity$3$1(SettingsActivity$3 builder)
    {
        dialogBuilder = builder;
    }
}
