/*
 * Keeps the activity passed in and calls finish on it from onClick, without reaching any save
 * path; the view argument is ignored.
 */
package com.evrerel.ercs.yqx.reminder;

import android.view.View;

/**
 * The toolbar back button closes the screen unsaved.
 */
class PersonalReminderActivity$9 implements View.OnClickListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$9(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
