// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves: a callback that lets every opening go ahead; subclasses take what they need.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public class SimpleRouterCallback implements RouterCallback {
    @Override
    public void notFound(Context context, Uri uri) {
    }

    @Override
    public boolean beforeOpen(Context context, Uri uri) {
        return false;
    }

    @Override
    public void afterOpen(Context context, Uri uri) {
    }

    @Override
    public void error(Context context, Uri uri, Throwable e) {
    }
}
