/*
 * The dialog fragment is kept in the field behind access$400 and access$402. It is built on the
 * first click only; later clicks show the same fragment under the tag DATETIME_FRAGMENT. The
 * pending time, in milliseconds, is read through access$700 and formatted by access$800. The time
 * row is the TextView from access$900.
 */
package com.evrerel.ercs.yqx.reminder;

import android.view.View;

import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.evrerel.ercs.yqx.R;

import java.util.Date;

/**
 * Opens the date and time picker on the reminder time (built once, then reused). Turning the
 * wheels moves the pending time and the dialog title; confirming shows it in the time row.
 */
class PersonalReminderActivity$5 implements View.OnClickListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$5(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final PersonalReminderActivity a = activity;
        if (PersonalReminderActivity.access$400(a) == null) {
            // The builder is subclassed so the picker can be wired once its content view exists,
            // and so that confirming can update the time row.
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
                @Override
                protected void onBuildDone(final Dialog dialog) {
                    DateTimePicker picker = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                    // The picker starts at the pending time; the "time" argument is passed to
                    // DateTimePicker as it stands.
                    picker.setDate(PersonalReminderActivity.access$700(a), "time");
                    picker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DateTimePicker view, long dateTime) {
                            // Every wheel change stores the new millis through access$702 and
                            // gives its result to the calendar from access$500. So the pending
                            // time moves whether or not the dialog is later confirmed.
                            PersonalReminderActivity.access$500(a).setTimeInMillis(PersonalReminderActivity.access$702(a, dateTime));
                            dialog.setTitle(PersonalReminderActivity.access$800(a).format(new Date(dateTime)));
                        }
                    });
                }

                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    // Only confirming writes the time row, and the base handling runs after the
                    // text is set.
                    PersonalReminderActivity.access$900(a).setText(PersonalReminderActivity.access$800(a)
                            .format(new Date(PersonalReminderActivity.access$700(a))));
                    super.onPositiveActionClicked(fragment);
                }
            };
            builder.title(PersonalReminderActivity.access$800(a).format(new Date(PersonalReminderActivity.access$700(a))))
                    .line(true, true)
                    .positiveAction(a.getString(R.string.dialog_ok))
                    .positiveColor(R.color.bgcor3)
                    .negativeAction(a.getString(R.string.dialog_cancel))
                    .contentView(R.layout.dialog_select_datetime);
            PersonalReminderActivity.access$402(a, DialogFragment.newInstance(builder));
        }
        PersonalReminderActivity.access$400(a).show(a.getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }
}
