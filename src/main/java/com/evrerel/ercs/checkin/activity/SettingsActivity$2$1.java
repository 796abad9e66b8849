/*
 * Picker listener for the begin-time dialog that writes each time the user scrolls to into the
 * activity's workBeginTime as an "HH:mm" string.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;

class SettingsActivity$2$1
    implements DateTimePicker.OnDateChangedListener
{

    final SettingsActivity$2 dialogBuilder;

    @Override
    public void onDateChanged(DateTimePicker dateTimePicker, long time)
    {
        // Only the pending workBeginTime changes here; beginTime and its label change only if the
        // dialog's positive button accepts the value.
        dialogBuilder.settingsActivity.workBeginTime = DateUtils.getDateString(time, "HH:mm");
    }

    SettingsActivity$2$1(SettingsActivity$2 builder)
    {
        dialogBuilder = builder;
    }
}
