/*
 * When the popup is dismissed, sets the activity's background alpha back to 1f, which is fully
 * opaque.
 */
package com.evrerel.ercs.biz.contact.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ContactDetailActivity activity;

    PopupDismissListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.backgroundAlpha(1f);
    }
}
