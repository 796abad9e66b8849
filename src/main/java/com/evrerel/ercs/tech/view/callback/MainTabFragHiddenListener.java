/*
 * Callback for a main tab's child fragment being hidden or shown again; the TAB_ constants number
 * the tabs 1 to 6.
 */
package com.evrerel.ercs.tech.view.callback;

public interface MainTabFragHiddenListener {
    public final static int TAB_CONVERSATION = 1;
    public final static int TAB_CONTACT = 2;
    public final static int TAB_TASK = 3;
    public final static int TAB_TELEPHONE = 4;
    public final static int TAB_DISPLUG = 5;
    public final static int TAB_WORKFLOW = 6;

    public void childFragmentHiddenChange(int position,boolean isHidden);
}
