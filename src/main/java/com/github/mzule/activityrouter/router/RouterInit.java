/*
 * Passes an around advice's proceed call on to
 * PersonalReminderActivity.onEventMainThread_aroundBody8, together with the received event object.
 */
package com.github.mzule.activityrouter.router;

/**
 * Maps the routes of the modules that RCSApp names in @Modules, in that order: what the router
 * library's annotation processor would generate. Routers calls init() on its first use.
 */
public final class RouterInit {
    /**
     * Nothing here guards against a second call, so each call runs every module's map() again.
     */
    public static void init() {
        RouterMapping_app.map();
        RouterMapping_chat.map();
        RouterMapping_contact.map();
        RouterMapping_confassistant.map();
        RouterMapping_send_image.map();
        RouterMapping_movement.map();
    }
}
