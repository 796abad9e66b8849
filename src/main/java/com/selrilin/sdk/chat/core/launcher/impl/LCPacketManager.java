/*
 * Base class that owns one LCPacketWriter and a reference to the LCGrpcManager singleton. The
 * constructor creates the writer and starts its daemon thread, so subclasses such as
 * MessageServiceImpl can queue requests and read results at once. shutdown stops the writer and
 * destroys the gRPC manager. It also releases the LCGrpcManager and MessageServiceImpl entries
 * cached in LCSingletonFactory.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.core.LCGrpcManager;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

/**
 * 管理消息流的发送与接收管理器
 */
public abstract class LCPacketManager {
    private static final String TAG = "LCPacketManager";
    protected LCPacketWriter writer;
    protected LCGrpcManager grpcManager = LCGrpcManager.getInstance();

    protected LCPacketManager() {
        initWriter();
    }

    /**
     * 初始化清空消息包队列
     */
    private synchronized void initWriter() {
        if (grpcManager == null) {
            grpcManager = LCGrpcManager.getInstance();
        }
        boolean isFirstInitialization;
        // A new writer has already run init in its constructor. An existing one is re-initialised
        // with init, which builds a fresh thread, because a Thread can be started only once.
        if (writer == null) {
            isFirstInitialization = true;
        } else {
            isFirstInitialization = false;
        }
        if (isFirstInitialization) {
            writer = new LCPacketWriter();
        } else {
            writer.init();
        }
        // Start the writer thread.
        writer.startup();
    }

    /**
     * 断开链接时 清除
     */
    protected void shutdown() {
        MyLogger.getLogger(TAG).e("shutdown");
        if (writer != null) {
            // Waits up to 8000 ms for the writer thread to send what is left in its queue.
            writer.shutdown();
            writer = null;
        }
        if (grpcManager != null) {
            grpcManager.onDestroy();
            grpcManager = null;
        }
        LCSingletonFactory.releaseSingleCache(LCGrpcManager.class.getName());
        LCSingletonFactory.releaseSingleCache(MessageServiceImpl.class.getName());
    }
}
