/*
 * Keeps the activity passed in and calls finish on it from onClick. The clicked view is ignored,
 * so any view can carry this listener.
 */
package com.evrerel.ercs.yqx.reminder;

import android.view.View;

/**
 * Confirming the success dialog closes the screen.
 */
class PersonalReminderActivity$10 implements View.OnClickListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$10(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
