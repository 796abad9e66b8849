/*
 * Registers three routes to the main, message and service activities, each with an empty
 * ExtraTypes and a null transfer map.
 */
package com.github.mzule.activityrouter.router;

import com.evrerel.ercs.biz.movement.activity.MMMainActivity;
import com.evrerel.ercs.biz.movement.activity.MMMessageActivity;
import com.evrerel.ercs.biz.movement.activity.MMServiceActivity;

import java.util.Map;

public final class RouterMapping_movement {
    public static final void map() {
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("movement_mm_mainactivity", MMMainActivity.class, null, extraTypes);
        transfer = null;
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(transfer);
        // The key says comment but targets MMMessageActivity, so callers must use this exact key
        // and not one built from the class name.
        Routers.map("movement_mm_comment_activity", MMMessageActivity.class, null, extraTypes1);
        transfer = null;
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(transfer);
        Routers.map("movement_mm_service_activity", MMServiceActivity.class, null, extraTypes2);

    }
}
