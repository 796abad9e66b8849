/*
 * Registers the route tables of six modules by calling each module's map() once, in a fixed order.
 */
package com.selrilin.sdk;

import com.selrilin.sdk.constants.SDKSharedPreferences;

/**
 * Settings of the XMPP client: the app key, and where its servers are. httpHost ("host" or
 * "host:port") is the SDK's HTTP server (server configuration, port adapter, history, password
 * reset) that a run points at; the IM host is the one the server configuration named (the HTTP
 * host's name until then), the port the one the port adapter gave (5222 until then).
 */
public class CMChatConfig {
    /**
     * Holds the app key and the server locations as static state, shared by every part of the SDK
     * that builds a request address.
     */
    public static String appKey;

    public static class ServerConfig {
        public static String httpHost = "";
        public static String xmppServiceName;
        public static String xmppConferenceServiceName;

        public static String getIM_HOST() {
            // Drops the port part, if there is one: "host:8080" becomes "host", and "host" stays
            // "host".
            String host = httpHost.contains(":") ? httpHost.substring(0, httpHost.indexOf(':')) : httpHost;
            // A stored "im_host" value takes precedence, so the HTTP host's name is used only when
            // none has been saved.
            return SDKSharedPreferences.getString("im_host", host);
        }

        public static int getImPort() {
            // Returns 5222 when no port has been stored.
            return SDKSharedPreferences.getPort(5222);
        }

        public static String getServerConfigAddress() {
            // appKey has to be set first; string concatenation turns a null key into the text
            // "null".
            return "http://" + httpHost + "/sdk/config?appkey=" + appKey;
        }

        public static String getPortAdapterAddress() {
            return "http://" + httpHost + "/sdk/port?appkey=" + appKey;
        }

        /** History of a chat (type 0), of a group (1), or the read receipts (any other type). */
        public static String getHistoryServerAddress(int type) {
            // For example, type 0 gives "/history/chat", 1 gives "/history/groupchat", and 2 or -1
            // gives "/history/receipts".
            return "http://" + httpHost + "/history/" + (type == 0 ? "chat" : type == 1 ? "groupchat" : "receipts");
        }

        public static String getForgotPasswordAddress(String userName) {
            // The userName is appended exactly as given, with no encoding applied, so a caller
            // must pass it in URL-safe form.
            return "http://" + httpHost + "/sdk/password/forgot?appkey=" + appKey + "&username=" + userName;
        }
    }
}
