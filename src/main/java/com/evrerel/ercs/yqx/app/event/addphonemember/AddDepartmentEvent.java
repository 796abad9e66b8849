/*
 * Carries one Organization, fixed when the event is built and read back unchanged through getOrg;
 * a null organization passes through as null.
 */
package com.evrerel.ercs.yqx.app.event.addphonemember;

import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The department picked for a member being added; null when none was picked.
 */
public class AddDepartmentEvent implements IEventType {
    private final Organization org;

    public AddDepartmentEvent(Organization org) {
        this.org = org;
    }

    public Organization getOrg() {
        return org;
    }
}
