/*
 * Collects the buttons of one row's swipe menu in a list kept in the order they are added,
 * together with the context they were made for.
 */
package com.evrerel.ercs.k9mail_library.mail.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The buttons a list row shows when swiped left, in the order the creator adds them. */
public class SwipeMenu {
    private final Context mContext;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes the menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
