/*
 * A runnable that moves the given horizontal scroll view back to its left edge at x 0, y 0; the
 * activity field is held but not read.
 */
package com.evrerel.ercs.biz.contact.view;

import android.widget.HorizontalScrollView;

class ScrollResetRunnable implements Runnable {

    final ContactDetailActivity activity;

    final HorizontalScrollView scrollView;

    ScrollResetRunnable(ContactDetailActivity activity, HorizontalScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.scrollTo(0, 0);
    }
}
