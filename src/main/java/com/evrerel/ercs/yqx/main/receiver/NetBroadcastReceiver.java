/*
 * Reacts to connectivity-change broadcasts by restarting the message service when it appears to be
 * down. It does nothing when MessageService is running and an RPC channel exists, or when the
 * device is offline. Otherwise it restarts only if MainTabActivity is in the activity stack, the
 * current activity exists and is not FullScreenActivity, and LCConnectManager reports no usable
 * connection. The current activity is then passed to LoginManager.startMessageService. Any
 * exception, including one from a null action, is logged and dropped.
 */
package com.evrerel.ercs.yqx.main.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.RpcChannelManager;
import com.evrerel.ercs.tech.util.app.NetUtils;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.yqx.common.utils.xutils.ServiceUtil;
import com.evrerel.ercs.yqx.main.activity.FullScreenActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

/**
 * Description: app网络广播
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NetBroadcastReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                MyLogger.getLogger(TAG).d("onReceive CONNECTIVITY_ACTION");
                // Both conditions must hold to skip the restart. A running service with a null
                // channel still falls through to the restart path.
                if (ServiceUtil.isServiceRun(context, "com.evrerel.ercs.yqx.message.service.MessageService") && RpcChannelManager.getInstance().getChannel() != null) {   //进程存在&&连接有效
                    MyLogger.getLogger(TAG).d("MessageService is running");
                } else {    //进程不存在||连接失效
                    if (!NetUtils.isConnected(context)) {
                        MyLogger.getLogger(TAG).e("net not connect");
                    } else {
                        MyLogger.getLogger(TAG).e("MessageService is not running or channel"
                                        + " is null, then start services");
                        // The presence of MainTabActivity in the stack is treated as the logged-in
                        // state.
                        boolean isLogin = FrameworkActivityManager.getInstance()
                                .isExistTargetClass(MainTabActivity.class);
                        Activity mainActivity = FrameworkActivityManager.getInstance().currentActivity();
                        if (isLogin && mainActivity != null && !(mainActivity instanceof FullScreenActivity)) {
                            // A final check on the gRPC connection prevents a restart while the
                            // connection is still usable, even though the service or channel check
                            // failed.
                            boolean grpcContected = LCSingletonFactory.getInstance(LCConnectManager.class)
                                    .isConnectAvailable();
                            MyLogger.getLogger(TAG).d("grpc connected：" + grpcContected);
                            if (!grpcContected) {
                                MyLogger.getLogger(TAG).e("startMessageService");
                                LoginManager.getInstance().startMessageService(mainActivity);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(TAG + " e ：" + e);
        }
    }
}
