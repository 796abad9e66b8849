/*
 * Only afterTextChanged does any work: after every edit, the TextView returned by access$300 gets
 * the new length as its text.
 */
package com.evrerel.ercs.yqx.reminder;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the character count under the content field up to date.
 */
class PersonalReminderActivity$4 implements TextWatcher {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$4(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts UTF-16 chars, so "abc" shows 3, while a character outside the basic
        // plane counts as 2.
        PersonalReminderActivity.access$300(activity).setText(String.valueOf(s.length()));
    }
}
