/*
 * Static accessors that route SDK values through the inherited preference helpers. Generic strings
 * and longs go to the store named by getSdkPrefName, and the host-site entry lives in the separate
 * CONFIG_FILE store.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

public class SdkInfoSp extends LCPreferenceUtils {
    private final static String CONFIG_FILE = "selrilin_config";

    private static String getSdkPrefName() {
        return "selrilin_sdkinfo";
    }

    public static void putString(String key, String value) {
        putString(key, value, getSdkPrefName());
    }

    public static String getString(String key, String defValue) {
        return getString(key, defValue, getSdkPrefName());
    }

    public static void putLong(String key, long value) {
        putLong(key, value, getSdkPrefName());
    }

    public static long getLong(String key) {
        return getLong(key, getSdkPrefName());
    }

    /**
     * getHostSite and setHostSite share the key host_port_site in CONFIG_FILE, so getHostSite only
     * sees what setHostSite wrote there, never values written through putString.
     */
    public static String getHostSite(String defValue) {
        return getString("host_port_site", defValue, CONFIG_FILE);
    }

    public static void setHostSite(String host) {
        putString("host_port_site", host, CONFIG_FILE);
    }
}
