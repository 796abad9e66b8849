/*
 * Registers one route, chat_messageActivity2, to MessageActivity2; the extra named from is read as
 * an int, and the transfer map is null.
 */
package com.github.mzule.activityrouter.router;

import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import java.util.Map;

public final class RouterMapping_chat {
    public static final void map() {
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        extraTypes.setIntExtra("from".split(","));
        Routers.map("chat_messageActivity2", MessageActivity2.class, null, extraTypes);

    }
}
