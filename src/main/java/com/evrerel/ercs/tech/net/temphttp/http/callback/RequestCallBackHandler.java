/*
 * Progress callback taking total and current counts plus a force flag, returning a boolean.
 */
package com.evrerel.ercs.tech.net.temphttp.http.callback;

public interface RequestCallBackHandler {
    boolean updateProgress(long total, long current, boolean forceUpdateUI);
}
