// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves. Opens "<scheme>://<route>?<query>" URLs: the route (host and path) picks the activity
// mapped to it, the query becomes typed extras, and the callback (the given one, else the
// Application's as RouterCallbackProvider) hears of each step. The routes come from the project's
// RouterInit (built from the modules the Application names), reached by name on first use.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final String ROUTER_INIT = "com.github.mzule.activityrouter.router.RouterInit";
    private static final Map<String, Class<? extends Activity>> sActivities = new HashMap<String, Class<? extends Activity>>();
    private static final Map<String, ExtraTypes> sExtraTypes = new HashMap<String, ExtraTypes>();
    private static boolean sInitialized;

    /**
     * Maps a route to an activity. handler is for routes served by a method rather than an
     * activity, which this program has none of: its mappings pass null.
     */
    public static synchronized void map(String route, Class<? extends Activity> activity, Object handler, ExtraTypes extraTypes) {
        sActivities.put(route, activity);
        sExtraTypes.put(route, extraTypes != null ? extraTypes : new ExtraTypes());
    }

    private static synchronized void init() {
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        try {
            Class.forName(ROUTER_INIT).getMethod("init").invoke(null);
        } catch (ClassNotFoundException e) {
            // No module is built yet: no routes.
        } catch (Exception e) {
            throw new IllegalStateException("router mapping failed", e);
        }
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url), null);
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, Uri.parse(url), callback);
    }

    public static boolean open(Context context, Uri uri, RouterCallback callback) {
        return open(context, uri, -1, callback);
    }

    public static boolean openForResult(Activity activity, Uri uri, int requestCode) {
        return open(activity, uri, requestCode, null);
    }

    public static boolean openForResult(Activity activity, Uri uri, int requestCode, RouterCallback callback) {
        return open(activity, uri, requestCode, callback);
    }

    /** requestCode < 0 starts the activity without waiting for a result. */
    private static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        init();
        if (callback == null && context.getApplicationContext() instanceof RouterCallbackProvider) {
            callback = ((RouterCallbackProvider) context.getApplicationContext()).provideRouterCallback();
        }
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false;
        }
        String route = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        Class<? extends Activity> activity;
        ExtraTypes extraTypes;
        synchronized (Routers.class) {
            activity = sActivities.get(route);
            extraTypes = sExtraTypes.get(route);
        }
        if (activity == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        try {
            Intent intent = new Intent(context, activity);
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                String key = extraTypes.keyOf(name);
                Object typed = extraTypes.valueOf(name, value);
                if (typed instanceof Integer) {
                    intent.putExtra(key, (Integer) typed);
                } else if (typed instanceof Boolean) {
                    intent.putExtra(key, (Boolean) typed);
                } else if (typed instanceof Double) {
                    intent.putExtra(key, (Double) typed);
                } else if (typed instanceof Float) {
                    intent.putExtra(key, (Float) typed);
                } else {
                    intent.putExtra(key, value);
                }
            }
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.afterOpen(context, uri);
        }
        return true;
    }
}
