package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.core.LCGrpcManager;
import com.evrerel.ercs.tech.net.grpc.entity.NotConnectedException;
import com.evrerel.ercs.tech.net.grpc.utils.ArrayBlockingQueueWithShutdown;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends out packets to the server.
 */
public class LCPacketWriter {
    /**
     * Capacity of both the request queue and the result queue. put() blocks while 500 requests are
     * waiting.
     */
    public static final int QUEUE_SIZE = 500;
    private static final MyLogger Logger = MyLogger.getLogger(LCPacketWriter.class.getName());

    private final ArrayBlockingQueueWithShutdown<Connector.UnaryRequest> queue;
    private ArrayBlockingQueue<Connector.UnaryResponse> resultQueue;

    private volatile boolean done;
    /**
     * Upper bound on how long shutdown() waits for the writer thread to finish draining.
     */
    private static int defaultPacketReplyTimeout = 8000;
    private AtomicBoolean shutdownDone;

    // Thread which waits for the next packet to write.
    private Thread writerThread;

    protected LCPacketWriter() {
        this.queue = new ArrayBlockingQueueWithShutdown<>(QUEUE_SIZE, true);
        resultQueue = new ArrayBlockingQueue<>(QUEUE_SIZE);
        this.shutdownDone = new AtomicBoolean(false);
        init();
    }

    /**
     * Resets the state for a new run and creates a new thread without starting it. startup() must
     * follow.
     */
    public void init() {
        done = false;
        shutdownDone.set(false);

        queue.start();

        // The thread passes itself in, so that after a later init() replaces writerThread, the old
        // loop sees a mismatch and exits.
        writerThread = new Thread() {
            @Override
            public void run() {
                writePackets(this);
            }
        };
        writerThread.setName("MessageWriter");
        writerThread.setDaemon(true);
    }

    /**
     * Returns null at once when no result is queued.
     */
    public Connector.UnaryResponse pollResult() {
        return resultQueue.poll();
    }

    public Connector.UnaryResponse nextResultBlockForever() {
        try {
            return resultQueue.take();
        } catch (InterruptedException ie) {
            throw new RuntimeException(ie);
        }
    }

    /**
     * Returns null if nothing arrives within timeout milliseconds. An interrupt becomes a
     * RuntimeException.
     */
    public Connector.UnaryResponse nextResult(long timeout) {
        try {
            return resultQueue.poll(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
            Logger.e(ie.getMessage(), ie);
            throw new RuntimeException(ie);
        }
    }

    /**
     * Results are not tied to requests. Readers take them in arrival order, and a late reply stays
     * queued for the next reader.
     */
    private void receiveResult(Connector.UnaryResponse result) {
        if (result != null) {
            // When the queue is full, drop the oldest result
            while (!resultQueue.offer(result)) {
                resultQueue.poll();
            }
        }
    }

    /**
     * Sends the specified packet to the server.
     *
     * @param packet the packet to send.
     * @throws NotConnectedException
     */
    public void sendPacket(Connector.UnaryRequest packet) throws NotConnectedException {
        // Once shutdown() has run, new packets are rejected instead of queued.
        if (done) {
            throw new NotConnectedException();
        }
        try {
            queue.put(packet);
        } catch (InterruptedException e) {
            throw new NotConnectedException();
        }
    }

    public void startup() {
        writerThread.start();
    }

    /**
     * Shuts the packet writer down. Once this method has been called, no further packets can be written
     * to the connection.
     */
    public void shutdown() {
        // done is set first so that sendPacket rejects new packets while the queue is being
        // drained.
        done = true;
        queue.shutdown();
        synchronized (shutdownDone) {
            // The flag is checked under the same lock used for notify, and the writer sets it
            // before locking. Because of this, a writer that finishes early is never waited on for
            // the full 8000 ms.
            if (!shutdownDone.get()) {
                try {
                    shutdownDone.wait(defaultPacketReplyTimeout);
                } catch (InterruptedException e) {
                    Logger.e("shutdown", e);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Returns the next available packet from the queue for writing.
     *
     * @return the next packet for writing.
     */
    private Connector.UnaryRequest nextPacket() {
        // Returns null when done or when interrupted. The caller's loop then re-checks done
        // instead of sending.
        Connector.UnaryRequest packet = null;
        // Wait until there's a packet or we're done.
        if (done) {
            packet = null;
        } else {
            try {
                packet = queue.take();
            } catch (InterruptedException ie) {
                // The thread was interrupted; return no packet.
            }
        }
        return packet;
    }

    /**
     * Constantly writes packets while this thread is the current {@link #writerThread},
     * then sends whatever is left in the queue.
     */
    private void writePackets(Thread thisThread) {

        // Write out packets from the queue.
        while (!done && (writerThread == thisThread)) {
            // Runs until shutdown or until a newer init() replaces writerThread.
            Connector.UnaryRequest packet = nextPacket();
            if (packet != null) {
                try {
                    // Every packet produces exactly one entry in the result queue, so a waiting
                    // reader receives either the reply or a failure marker.
                    Connector.UnaryResponse response = LCGrpcManager.getInstance().sendUnaryRequest(packet);
                    receiveResult(response);
                } catch (Exception e) {
                    Logger.e( e.getMessage(),e);
                    // Any send failure is turned into the "Exception" marker response, which
                    // MessageServiceImpl checks by method name.
                    Connector.UnaryResponse response = createResponse();
                    receiveResult(response);
                }
            }
        }

        // Send any packets still left in the queue.
        while (!queue.isEmpty()) {
            // After shutdown, packets already queued are still sent, and their responses still go
            // to the result queue.
            Connector.UnaryRequest packet = queue.remove();
            try {
                Connector.UnaryResponse response = LCGrpcManager.getInstance().sendUnaryRequest(packet);
                receiveResult(response);
            } catch (Exception e) {
                Logger.e( e.getMessage(),e);
                Connector.UnaryResponse response = createResponse();
                receiveResult(response);
            }
        }

        // Set before notify. shutdown() either sees true and skips waiting, or is already waiting
        // and receives the notify.
        shutdownDone.set(true);
        synchronized (shutdownDone) {
            shutdownDone.notify();
        }
    }

    /**
     * Failure marker. Both its method name and service name are "Exception".
     */
    private Connector.UnaryResponse createResponse() {
        return Connector.UnaryResponse.newBuilder().setMethodName("Exception").setServiceName("Exception").build();
    }
}
