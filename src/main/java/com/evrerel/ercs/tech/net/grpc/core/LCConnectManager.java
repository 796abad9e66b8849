/*
 * Runs the keep-alive of the logged-in session. startPing schedules ping every 30 seconds on a
 * single timer thread, and each ping records a fresh UUID in pendingPings before sending it;
 * removeMsgId drops the id when the answer comes back. When MAX_UNANSWERED_PINGS ids are still
 * pending at a tick, ping tears the connection down through onDestroy, tells the connection
 * listener, and asks LCGrpcClient for a token login. The timer thread, the answer path and callers
 * share pendingPings, pingTask and connected. startPing and onDestroy are synchronized, so
 * starting and cancelling a schedule do not interleave.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.RpcChannelManager;
import com.cmcc.selrilin.proto.common.UserInfo;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the logged-in session alive: pings the connector on the session stream and counts the
 * pings not answered. Too many unanswered pings mean the connection is gone; then it logs in
 * again with the stored token.
 */
public class LCConnectManager {
    private static final String TAG = "LCConnectManager";
    /**
     * Also the delay before the first ping, so the first one goes out 30 seconds after startPing.
     */
    static final long PING_INTERVAL_SECONDS = 30;
    /**
     * With no answers, pings go out at 30, 60 and 90 seconds; the tick at 120 seconds finds 3
     * pending and reconnects.
     */
    static final int MAX_UNANSWERED_PINGS = 3;

    /**
     * A concurrent set, because ids are added on the timer thread and removed from whichever
     * thread delivers the answers.
     */
    private final Set<String> pendingPings = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> pingTask;
    /**
     * Volatile because isConnectAvailable reads it without the lock.
     */
    private volatile boolean connected;

    private LCConnectManager() {
    }

    /**
     * True while a login on the session stream holds.
     */
    public boolean isConnectAvailable() {
        return connected;
    }

    /**
     * After a login (logined true) the pings start; otherwise the connection is first made again
     * by a token login, whose success starts them.
     */
    public synchronized void startPing(boolean logined) {
        if (!logined) {
            reconnect();
            return;
        }
        connected = true;
        // Ids from an earlier session are dropped so they cannot count against the new one.
        pendingPings.clear();
        // Cancelling the old task first keeps a second startPing from leaving two schedules
        // running.
        if (pingTask != null) {
            pingTask.cancel(false);
        }
        pingTask = timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ping();
            }
        }, PING_INTERVAL_SECONDS, PING_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    void ping() {
        if (pendingPings.size() >= MAX_UNANSWERED_PINGS) {
            MyLogger.getLogger(TAG).e("no answer to " + pendingPings.size() + " pings, reconnect");
            // Runs inside the scheduled task. cancel(false) lets this tick finish while stopping
            // later ones, and the channel is shut before the listener is told and the login
            // starts.
            onDestroy();
            LCGrpcClient.getInstance().getConnectionListener().onDisConnected();
            reconnect();
            return;
        }
        String msgId = CommonUtils.getUUID();
        // The id is added before sending, so an answer that comes back quickly still finds its id
        // to remove.
        pendingPings.add(msgId);
        LCGrpcManager.getInstance().sendPing(msgId);
    }

    private void reconnect() {
        LCGrpcClient.getInstance().refreshTokenAndLogin(new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                LCGrpcClient.getInstance().getConnectionListener().onReConnected();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                MyLogger.getLogger(TAG).e("reconnect failed " + code + " " + errorMsg);
            }
        });
    }

    /**
     * The answer to a ping arrived.
     */
    public void removeMsgId(String msgId) {
        // Ids that are unknown or already removed leave the set unchanged.
        pendingPings.remove(msgId);
    }

    int unansweredPings() {
        return pendingPings.size();
    }

    /**
     * Stops the pings and closes the connection.
     */
    public synchronized void onDestroy() {
        connected = false;
        if (pingTask != null) {
            pingTask.cancel(false);
            pingTask = null;
        }
        pendingPings.clear();
        RpcChannelManager.getInstance().shutdownChannel();
    }
}
