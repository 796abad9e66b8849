/*
 * Turns a plain click listener into one callback: the clicked view is ignored, and subclasses only
 * implement leftClickCallBack.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

/**
 * Click handler of the toolbar's navigation (left) button, as initNavigation takes it: a click
 * there calls leftClickCallBack.
 */
public abstract class AppBarCallback implements View.OnClickListener {

    public abstract void leftClickCallBack();

    @Override
    public void onClick(View v) {
        leftClickCallBack();
    }
}
