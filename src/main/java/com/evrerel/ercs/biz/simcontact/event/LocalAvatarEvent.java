/*
 * Event object (an IEventType) that carries a Bitmap in the field named path; the constructor sets
 * it and setPath can replace it.
 */
package com.evrerel.ercs.biz.simcontact.event;

import android.graphics.Bitmap;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LocalAvatarEvent implements IEventType {

    Bitmap path;

    public LocalAvatarEvent(Bitmap path){
        this.path = path;
    }


    public Bitmap getPath() {

        return path;
    }

    public void setPath(Bitmap path) {
        this.path = path;
    }
}
