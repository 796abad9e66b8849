/*
 * Keeps the activity passed in and, on any click, calls access$200 on it, ignoring which view was
 * clicked.
 */
package com.evrerel.ercs.yqx.reminder;

import android.view.View;

/**
 * The finish button saves the reminder.
 */
class PersonalReminderActivity$6 implements View.OnClickListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$6(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonalReminderActivity.access$200(activity);
    }
}
