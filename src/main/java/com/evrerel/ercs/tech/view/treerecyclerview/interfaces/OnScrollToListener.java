/*
 * Callback asking the receiver to scroll to the given position.
 */
package com.evrerel.ercs.tech.view.treerecyclerview.interfaces;

public interface OnScrollToListener {
    void scrollTo(int position);
}
