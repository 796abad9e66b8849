/*
 * Event carrying a Bitmap in its mutable path field, which listeners read through getPath and
 * setPath can replace.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.event;

import android.graphics.Bitmap;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LocalAvatarEvent implements IEventType {

    Bitmap path;

    public LocalAvatarEvent(Bitmap path) {
        this.path = path;
    }

    public Bitmap getPath() {
        return path;
    }

    public void setPath(Bitmap path) {
        this.path = path;
    }
}
