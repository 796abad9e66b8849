/*
 * Holds the look of one swipe-menu button as plain settable fields: background drawable, width,
 * title text, title size and title color, plus the context it was created with. Nothing is checked
 * or derived here; whatever reads the item decides how the values are drawn.
 */
package com.evrerel.ercs.k9mail_library.mail.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a swipe menu: its width (px), background and title. */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    /**
     * Stays 0 until setWidth is called; mTitleSize and mTitleColor also default to 0, and
     * mBackground and mTitle to null.
     */
    private int mWidth;
    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }
}
