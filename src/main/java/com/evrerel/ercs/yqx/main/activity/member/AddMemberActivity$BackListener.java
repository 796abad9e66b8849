/*
 * Click handler that finishes the activity it was built with; initBody passes one to
 * initNavigation.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.view.View;

class AddMemberActivity$BackListener implements View.OnClickListener {
    AddMemberActivity$BackListener(AddMemberActivity addMemberActivity) {
        this.activity = addMemberActivity;
    }

    final AddMemberActivity activity;

    public void onClick(View v) {
        this.activity.finish();
    }
}
