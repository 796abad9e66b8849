/*
 * Single-method callback that receives an int type value on a change.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.ui.fragment;

public interface ModeChangeListener {
    void onChange(int type);
}
