/*
 * map() registers no routes, so calling it changes nothing.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_contact {
    public static final void map() {
    }
}
