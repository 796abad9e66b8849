/*
 * Nothing happens when the guide appears. onDismiss builds a fresh PersonalReminderActivity$3 and
 * calls its onClick with null, which works because that handler never reads its view argument.
 */
package com.evrerel.ercs.yqx.reminder;

import com.evrerel.ercs.tech.view.guideview.GuideBuilder;

/**
 * Guide visibility: once the guide is gone, the content field takes the focus and the keyboard.
 */
class PersonalReminderActivity$2 implements GuideBuilder.OnVisibilityChangedListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$2(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        new PersonalReminderActivity$3(activity).onClick(null);
    }
}
