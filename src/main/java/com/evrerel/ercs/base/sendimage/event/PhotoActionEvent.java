/*
 * Carries one int action code, fixed at construction, and is an IEventType like the app's other
 * events.
 */
package com.evrerel.ercs.base.sendimage.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * What was chosen on a taken photo's preview (retake or use it), posted to the screen that took
 * it.
 */
public class PhotoActionEvent implements IEventType {
    private final int action;

    public PhotoActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
