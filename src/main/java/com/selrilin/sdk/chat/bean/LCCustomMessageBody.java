/*
 * Message body with sender-chosen string pairs and a notification text, which turns into a JSON
 * object string when sent.
 */
package com.selrilin.sdk.chat.bean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Key-value content chosen by the sender, with the text to show in a notification. */
public class LCCustomMessageBody extends LCMessageBody {
    private final HashMap<String, String> customMap;
    private final String notification;

    public LCCustomMessageBody(HashMap<String, String> customMap, String notification) {
        this.contentType = LCMessage.ContentType.CUSTOM;
        // A null map is replaced by an empty one, so getContent then returns "{}".
        this.customMap = customMap == null ? new HashMap<String, String>() : customMap;
        this.notification = notification;
    }

    /**
     * Returns the stored map itself, so later changes made through it show up in getContent.
     */
    public Map<String, String> getCustomMap() { return customMap; }
    public String getNotification() { return notification; }

    /** The entries as a JSON object string. */
    public String getContent() {
        // For example, the map {k=v} gives {"k":"v"}; org.json escapes quotes and backslashes
        // inside the values.
        return new JSONObject(customMap).toString();
    }
}
