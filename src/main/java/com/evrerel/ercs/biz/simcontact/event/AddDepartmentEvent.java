/*
 * Immutable carrier for the chosen Organization. A subscriber reads getOrg and must handle null,
 * which means nothing was picked.
 */
package com.evrerel.ercs.biz.simcontact.event;

import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * The department picked in the department dialog for the phone contacts being invited; null when
 * none was picked.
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
