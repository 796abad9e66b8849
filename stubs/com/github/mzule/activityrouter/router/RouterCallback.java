// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves: what the router tells about each URL it opens.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {
    /** No route matches the URL. */
    void notFound(Context context, Uri uri);

    /** Before the activity starts; true stops the opening. */
    boolean beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    /** Starting the activity failed. */
    void error(Context context, Uri uri, Throwable e);
}
