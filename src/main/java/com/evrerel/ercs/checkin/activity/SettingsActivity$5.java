/*
 * Builds the dialog for picking attendance days. On confirm, each selected label becomes a
 * TimeDetailsBean whose week_day comes from the activity's parseWeekDay. That list then replaces
 * the timeBean's time_details, and the labels, joined by a separator, are shown in
 * selectDayValueView. If nothing is selected, a toast is shown and the base positive handler is
 * not called.
 */
package com.evrerel.ercs.checkin.activity;

import android.widget.Toast;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

class SettingsActivity$5 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        CharSequence selectedDays[] = getSelectedValues();
        // A null result from getSelectedValues is treated as no selection, and no activity state
        // is changed.
        if(selectedDays == null)
        {
            Toast.makeText(settingsActivity, "\u8BF7\u9009\u62E9\u8003\u52E4\u65E5", 0).show();
        } else
        {
            List<AttendanceRulesBean.TimeBean.TimeDetailsBean> list = new ArrayList<AttendanceRulesBean.TimeBean.TimeDetailsBean>();
            // timeBean is created on first use so that setTime_details below always has a target.
            if(settingsActivity.timeBean == null)
            {
                settingsActivity.timeBean = new AttendanceRulesBean.TimeBean();
            }
            StringBuffer stringBuffer = new StringBuffer();
            for(int i = 0; i < selectedDays.length; i++)
            {
                // The separator goes after every label except the last: labels A, B, C give A,
                // sep, B, sep, C, with nothing trailing.
                String separator = i != selectedDays.length - 1 ? "\u3001" : "";
                stringBuffer.append(selectedDays[i]).append(separator);
                AttendanceRulesBean.TimeBean.TimeDetailsBean timeDetailsBean = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
                timeDetailsBean.setWeek_day(settingsActivity.parseWeekDay(selectedDays[i].toString()));
                list.add(timeDetailsBean);
            }

            // The new list replaces any earlier time_details instead of adding to them, so days no
            // longer selected drop out.
            settingsActivity.timeBean.setTime_details(list);
            settingsActivity.selectDayValueView.setText(stringBuffer.toString());
            // The base handler runs only after the activity state and label have been updated.
            super.onPositiveActionClicked(dialogFragment);
        }
    }

    SettingsActivity$5(SettingsActivity activity, int styleId)
    {
        super(styleId);
        settingsActivity = activity;
    }
}
