/*
 * Watches connectivity broadcasts and drives reconnection of the shared LCConnectManager
 * connection. start registers one static receiver for connectivity changes. When the network is
 * lost, the receiver reports a disconnect, destroys the connection and arms a reconnect flag. When
 * the network is available, it first compares the previous state with the current one in
 * dealNetStateChange. It then starts a ping if the flag was armed, the connection is down and the
 * user is logged in. Every broadcast ends by recording the current state, which the next broadcast
 * compares against.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络变化监听类
 */
class NetworkMonitor {
    private static MyLogger logger = MyLogger.getLogger("NetworkMonitor");
    /**
     * 网络变化需要重新登陆
     */
    private static AtomicBoolean needInitConnection = new AtomicBoolean(false);
    /**
     * The state recorded at the end of the previous broadcast. It is volatile so that a read on
     * another thread sees the latest write.
     */
    private static volatile LCNetworkUtil.NetState net_state = LCNetworkUtil.NetState.NET_UNKNOWN;

    /**
     * Lets other code arm or clear the reconnect flag. The receiver consumes it with
     * compareAndSet(true, false), so each arming leads to at most one ping from that check.
     */
    public static void setIsNeedInitConnection(boolean needInitConnectionValue) {
        needInitConnection.set(needInitConnectionValue);
    }

    private static BroadcastReceiver mReceiver;

    static {
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(
                        ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    logger.e("onReceive net changed ,state value：" + String.valueOf(net_state));
                    if (info != null && info.isAvailable()) {
                        String name = info.getTypeName();
                        logger.d("available ,net name:" + name);
                        // This runs before the flag check. If it starts a ping it also clears the
                        // flag, so the compareAndSet below fails and a second ping is not started
                        // for the same broadcast.
                        dealNetStateChange(context);
                        // All three conditions must hold. A live connection or a "login_flag" that
                        // is false leaves the flag cleared without pinging, because compareAndSet
                        // is evaluated first.
                        if (needInitConnection.compareAndSet(true, false) && !LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable() && UserInfoSP.getBoolean("login_flag")) {
                            logger.d("startPing false");
                            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
                        }

                    } else {
                        logger.d("no network");
                        // Losing the network tears down the connection. The flag is armed so that
                        // the next available-network broadcast can start a ping.
                        LCGrpcClient.getInstance().getConnectionListener().onDisConnected();
                        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
                        needInitConnection.compareAndSet(false, true);
                    }
                    // The state is updated after handling, so dealNetStateChange above still saw
                    // the previous value.
                    net_state = LCNetworkUtil.getNetType(context);
                }
            }
        };

    }

    /**
     * A null context only logs and returns. Otherwise the shared receiver is registered with the
     * given context.
     */
    public static void start(Context context) {
        if (null == context) {
            logger.e("start error，context is null!");
            return;
        } else {
            logger.e("registerReceiver");
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * Reconnects when the network type changes. Only a previous number of 1, 2 or 3 can trigger
     * this. Example: previous 2 and current 3 destroys a live connection and, if logged in, pings
     * and clears the flag. A current value of 5 or 0 does nothing.
     */
    private static void dealNetStateChange(Context mContext) {
        logger.d("dealNetStateChange");
        LCNetworkUtil.NetState currentNetType = LCNetworkUtil.getNetType(mContext);
        // If either state is null, nothing is compared and no reconnect happens.
        if (net_state == null || currentNetType == null) {
            return;
        }
        switch (net_state.getNetNum()) {
            case 1:
            case 2:
            case 3:
                if (!currentNetType.equals(net_state) && currentNetType.getNetNum() < 5 && currentNetType.getNetNum() > 0) {
                    if (LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
                        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
                    }
                    if(UserInfoSP.getBoolean("login_flag")) {
                        logger.d("network change,start ping false");
                        LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
                        needInitConnection.set(false);
                    }
                }
                break;
            // A previous number of 4 or 5 never triggers a reconnect here.
            case 4:
            case 5:
                break;
            default:
                logger.d("无法确定的网络类型");
        }
    }
}
