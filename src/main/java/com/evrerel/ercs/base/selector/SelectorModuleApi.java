/*
 * Lets other modules open the contact-selection screen and receive what was picked. The plain
 * start builds its own Intent to SelectContactActivity and forwards the caller's Bundle. The typed
 * and add-mail starts get their launch or their Intent from Selector. setCallback adapts the
 * module-level Callback into Selector's own callback type, so the results Selector reports reach
 * the caller.
 */
package com.evrerel.ercs.base.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.ArrayList;
import java.util.List;

/**
 * The selector module (ISelector) that the other modules reach through MediatorHelper.
 */
public class SelectorModuleApi implements ISelector {

    @Override
    public void startSelectContactActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws. An Activity context launches into its
        // own task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startSelectContactActivityByType(Context context, int requestCode, ArrayList<String> ids, String showText) {
        Selector.startSelectContactActivityByType(context, requestCode, ids, showText);
    }

    @Override
    public void startSelectContactActivityByAddMailForResult(Activity activity, int req, ArrayList<String> ids, String showText, PriorShow prior) {
        Intent intent = Selector.intent(activity, req, ids, showText);
        // The same req is also the request code for startActivityForResult, so the result comes
        // back to this activity's onActivityResult under that code.
        intent.putExtra("intent_prior_show", prior);
        activity.startActivityForResult(intent, req);
    }

    @Override
    public void setCallback(final Callback callback) {
        // A null callback clears Selector's callback rather than wrapping null.
        Selector.setSelectorCallback(callback == null ? null : new Selector.SelectorCallback() {
            @Override
            public void onSelected(Activity activity, int requestCode, List<Contact> contacts, List<GroupEQ> groups, List<Organization> departments) {
                callback.onSelected(activity, requestCode, contacts, groups, departments);
            }
        });
    }
}
