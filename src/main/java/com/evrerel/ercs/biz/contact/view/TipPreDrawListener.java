/*
 * Waits until the department view has been laid out, then shows the tip dialog fragment if one is
 * not already present, and unregisters itself.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.ViewTreeObserver;

import com.evrerel.ercs.biz.contact.view.fragment.ContactDetailVwangTipFragment;

class TipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ContactDetailActivity activity;

    TipPreDrawListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {

        // A width of 0 means the view has no size yet; returning false below cancels this draw
        // pass, so the check runs again on the next pass.
        if (activity.mDepartmentView.getWidth() > 0) {
            ContactDetailVwangTipFragment fragment = (ContactDetailVwangTipFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("tip");
            // Looking up the tag "tip" first keeps a second copy from being added when one is
            // already showing.
            if (fragment == null) {
                ContactDetailVwangTipFragment contactDetailVwangTipFragment = new ContactDetailVwangTipFragment();
                contactDetailVwangTipFragment.show(
                        activity.getSupportFragmentManager(), "tip");
            }
            // Removing the listener here stops the check from running on every later draw.
            activity.mDepartmentView.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
