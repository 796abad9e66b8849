// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves: an Application implementing it gives the callback for openings that name none.
package com.github.mzule.activityrouter.router;

public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}
