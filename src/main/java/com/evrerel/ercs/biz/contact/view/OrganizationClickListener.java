/*
 * When a department entry is tapped, records an analytics event and opens the list of contacts for
 * the organization given at construction.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

import com.evrerel.ercs.tech.db.bean.Organization;
import com.umeng.analytics.MobclickAgent;

class OrganizationClickListener implements View.OnClickListener {
    final ContactDetailActivity activity;

    final Organization org;

    OrganizationClickListener(ContactDetailActivity activity, Organization org) {
        this.activity = activity;
        this.org = org;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "AddressDepartment");
        // The true flag is passed unchanged to showActivity, which decides what it controls.
        ContactsWithOrganizationListActivity.showActivity(activity, org, true);
    }
}
