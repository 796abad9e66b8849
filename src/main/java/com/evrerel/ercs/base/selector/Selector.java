/*
 * Builds the intent for SelectContactActivity from a request code, the uids already chosen, an
 * optional title and optional groups, then starts it from the given context. The selection does
 * not come back through the intent. Instead, a callback taking the activity, request code,
 * contacts, groups and departments is kept in a static field that is read through
 * getSelectorCallback.
 */
package com.evrerel.ercs.base.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Organization;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the contact selector (SelectContactActivity) for a request type, with the members already
 * chosen, and holds the callback that receives the selection.
 */
public class Selector {

    public interface SelectorCallback {
        void onSelected(Activity activity, int requestCode, List<Contact> contacts, List<GroupEQ> groups, List<Organization> departments);
    }

    /**
     * Static, so it outlives any one activity and is shared by every selector request, and setting
     * a new one replaces the old.
     */
    private static SelectorCallback sSelectorCallback;

    public static void setSelectorCallback(SelectorCallback callback) {
        sSelectorCallback = callback;
    }

    public static SelectorCallback getSelectorCallback() {
        return sSelectorCallback;
    }

    static Intent intent(Context context, int requestCode, ArrayList<String> ids, String showText) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra("key_request_from", requestCode);
        // A null ids list or title leaves its extra out rather than putting null.
        if (ids != null) {
            intent.putStringArrayListExtra("key_selected_uid_list", ids);
        }
        if (showText != null) {
            intent.putExtra("title_name", showText);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task, or
            // Android refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startSelectContactActivityByType(Context context, int requestCode, ArrayList<String> ids) {
        startSelectContactActivityByType(context, requestCode, ids, null);
    }

    public static void startSelectContactActivityByType(Context context, int requestCode, ArrayList<String> ids, String showText) {
        context.startActivity(intent(context, requestCode, ids, showText));
    }

    public static void startSelectActivityWithContactAndGroup(Context context, int requestCode, ArrayList<String> ids,
                                                              ArrayList<GroupEQ> groups, String showText) {
        Intent intent = intent(context, requestCode, ids, showText);
        // Groups are added only by this entry point, and the other starters never put this extra.
        if (groups != null) {
            intent.putExtra("selected_group_list", groups);
        }
        context.startActivity(intent);
    }
}
