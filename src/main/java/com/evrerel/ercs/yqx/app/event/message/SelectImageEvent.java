/*
 * A signal with no fields; listeners react only to its type.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class SelectImageEvent  implements IEventType {
    public SelectImageEvent() {
    }
}
