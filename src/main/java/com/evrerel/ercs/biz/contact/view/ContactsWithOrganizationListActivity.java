/*
 * Shows one department's view in a ContactsWithOrganizationFragment hosted in this screen's
 * fragment container. showActivity packs the starting department and the noBack flag into the
 * intent. onCreate reads them back, falls back to the root department from OrgDaoHelper when none
 * was passed, and hands both to the fragment. Key-up events reach the fragment first, so the
 * fragment decides whether a key is absorbed by a level change before the activity's own handling
 * runs.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.view.activity.BaseActivity;

/**
 * The company's organisation: departments and members level by level (ContactsWithOrganizationFragment),
 * from the root department or from the one given. Back climbs to the parent department first; with
 * noBack it closes the screen once the starting level is reached again.
 */
public class ContactsWithOrganizationListActivity extends BaseActivity {

    private static final String EXTRA_ORG = "current_org";
    private static final String EXTRA_NO_BACK = "no_back";

    private ContactsWithOrganizationFragment fragment;

    /**
     * Starts at the root department: the null organization makes onCreate load the root, and
     * noBack is false.
     */
    public static void showActivity(Context context) {
        showActivity(context, null, false);
    }

    public static void showActivity(Context context, Organization org, boolean noBack) {
        Intent intent = new Intent(context, ContactsWithOrganizationListActivity.class);
        // Organization travels as a Serializable extra, which is why onCreate reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_ORG, org);
        intent.putExtra(EXTRA_NO_BACK, noBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_organize_list);
        // The title comes from the main module's API, looked up through MediatorHelper rather than
        // from this module's resources.
        setTitle(MediatorHelper.getModuleApi(IMain.class).getCName());
        // The navigation button closes the whole screen at once, whatever level the fragment is
        // showing.
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Organization org = (Organization) getIntent().getSerializableExtra(EXTRA_ORG);
        if (org == null) {
            org = OrgDaoHelper.getInstance().getRootOrg();
        }
        fragment = ContactsWithOrganizationFragment.newInstance(org);
        // Set before the commit so the fragment already holds the flag when it is added to the
        // container.
        fragment.setNoBack(getIntent().getBooleanExtra(EXTRA_NO_BACK, false));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // fragment is null until onCreate has run; a true answer from the fragment means it
        // consumed the key, and the activity's default handling is skipped.
        if (fragment != null && fragment.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
