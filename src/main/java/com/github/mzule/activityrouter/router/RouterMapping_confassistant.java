/*
 * Registers two routes, one to the conversation activity and one to the create activity, and
 * neither declares typed extras.
 */
package com.github.mzule.activityrouter.router;

import com.evrerel.ercs.biz.conferencenotice.activity.ConfAssistantConversationActivity;
import com.evrerel.ercs.biz.conferencenotice.activity.CreateConfAssistantActivity;

import java.util.Map;

public final class RouterMapping_confassistant {
    public static final void map() {
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // Each route gets its own ExtraTypes object even though both are empty, and transfer stays
        // null for both.
        Routers.map("confassistant_conversationActivity", ConfAssistantConversationActivity.class, null, extraTypes);
        transfer = null;
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(transfer);
        Routers.map("confassistant_createConfActivity", CreateConfAssistantActivity.class, null, extraTypes1);

    }
}
