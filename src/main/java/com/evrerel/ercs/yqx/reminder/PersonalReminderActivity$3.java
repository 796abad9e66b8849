/*
 * Usable by any caller, including PersonalReminderActivity$2 passing null, since the view is
 * unused. The EditText comes from access$100 on the activity.
 */
package com.evrerel.ercs.yqx.reminder;

import android.view.View;
import android.widget.EditText;

import com.evrerel.ercs.tech.util.app.KeyBoardUtil;

/**
 * A tap anywhere on the content area focuses the content field and opens the keyboard.
 */
class PersonalReminderActivity$3 implements View.OnClickListener {
    private final PersonalReminderActivity activity;

    PersonalReminderActivity$3(PersonalReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText editText = PersonalReminderActivity.access$100(activity);
        editText.requestFocus();
        // Puts the caret after the last character, e.g. at 12 for a 12-character text, before the
        // keyboard is opened.
        editText.setSelection(editText.getText().length());
        KeyBoardUtil.openKeybord(editText, activity);
    }
}
