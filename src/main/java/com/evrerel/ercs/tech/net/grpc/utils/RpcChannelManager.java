/*
 * Owns the process's single gRPC channel to the connector. initChannel builds or reuses a
 * grpc-okhttp channel for a host:port target, getChannel hands out the current one, and
 * shutdownChannel closes it, as LCConnectManager does when pings go unanswered. All three are
 * synchronized on the eagerly made instance, so a channel is not replaced while another thread is
 * closing it. A separate method builds a TLS socket factory that trusts one given certificate.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import com.evrerel.ercs.tech.log.MyLogger;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.NegotiationType;
import io.grpc.okhttp.OkHttpChannelBuilder;

/**
 * Holds the one gRPC channel (grpc-okhttp) to the connector server.
 */
public class RpcChannelManager {
    private static final String TAG = "RpcChannelManager";
    private static final RpcChannelManager instance = new RpcChannelManager();
    private ManagedChannel channel;
    private String address;

    public static RpcChannelManager getInstance() {
        return instance;
    }

    /**
     * A channel to "host:port": the open one when it already goes there, else a new one (the old
     * one is shut down). Plaintext unless a TLS socket factory is given through
     * getSslSocketFactory's caller.
     */
    public synchronized ManagedChannel initChannel(String address, boolean plaintext) {
        // Reuse needs the same target and a channel that is not shut down. shutdownChannel leaves
        // the field set, so a closed channel is noticed here and replaced.
        if (channel != null && !channel.isShutdown() && address.equals(this.address)) {
            return channel;
        }
        // The old channel is closed first, with a wait of up to 2 seconds, before the new one is
        // built.
        shutdownChannel();
        MyLogger.getLogger(TAG).d("initChannel " + address);
        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forTarget(address);
        // When plaintext is false, the channel negotiates TLS.
        builder.negotiationType(plaintext ? NegotiationType.PLAINTEXT : NegotiationType.TLS);
        channel = builder.build();
        this.address = address;
        return channel;
    }

    public synchronized ManagedChannel getChannel() {
        return channel;
    }

    public synchronized void shutdownChannel() {
        if (channel != null && !channel.isShutdown()) {
            // shutdownNow cancels calls in flight instead of letting them finish.
            channel.shutdownNow();
            try {
                channel.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the flag is restored for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * TLS socket factory that trusts the X.509 certificate read from the stream.
     */
    public SSLSocketFactory getSslSocketFactory(InputStream certificate) throws Exception {
        try {
            Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null makes an empty in-memory key store. The trust manager then accepts
            // only chains leading to the one certificate stored under "server".
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", cert);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } finally {
            // The stream is closed even when parsing fails.
            certificate.close();
        }
    }
}
