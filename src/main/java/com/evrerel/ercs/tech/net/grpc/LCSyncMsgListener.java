/*
 * Declares two no-argument callbacks, onSyncing and onSyncFinished, for a sync in progress and for
 * its end.
 */
package com.evrerel.ercs.tech.net.grpc;

public interface LCSyncMsgListener {
    void onSyncing();

    void onSyncFinished();
}
