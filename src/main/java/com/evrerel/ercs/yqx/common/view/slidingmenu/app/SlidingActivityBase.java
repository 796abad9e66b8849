/*
 * Methods an activity implements to host a SlidingMenu: switching between content, primary menu
 * and secondary menu, reaching the menu itself, and setting the view behind the content by layout
 * id or by View with optional layout params.
 */
package com.evrerel.ercs.yqx.common.view.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.evrerel.ercs.yqx.common.view.slidingmenu.SlidingMenu;

/**
 * SlidingActivityBase接口，使一般的Application的Activity也可以引用SlidingMenu。
 */
public interface SlidingActivityBase {

    public void showContent();

    public void showMenu();

    public void showSecondaryMenu();

    public void toggle();

    public SlidingMenu getSlidingMenu();

    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

    public void setBehindContentView(int id);

    public void setBehindContentView(View v);

    public void setBehindContentView(View v, ViewGroup.LayoutParams params);
}
