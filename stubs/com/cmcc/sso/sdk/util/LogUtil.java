/*
 * Stand-in for the operator's SIM sign-in SDK (com.cmcc.sso), which is not served: its log switch.
 */
package com.cmcc.sso.sdk.util;

public class LogUtil {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }
}
