/*
 * Single-method callback that is given a SwipeMenu through create.
 */
package com.evrerel.ercs.k9mail_library.mail.swipemenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
