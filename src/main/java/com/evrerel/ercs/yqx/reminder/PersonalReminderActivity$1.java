/*
 * Holds the activity it was created for and, when run, passes it to
 * PersonalReminderActivity.access$000; it does nothing else.
 */
package com.evrerel.ercs.yqx.reminder;

/**
 * Posted to the toolbar in onCreate for type 3: shows the new-reminder guide once laid out.
 */
class PersonalReminderActivity$1 implements Runnable {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$1(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PersonalReminderActivity.access$000(activity);
    }
}
