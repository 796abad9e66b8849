/*
 * Immutable options made by a builder. Only the log level is carried, and a builder that never
 * sets it yields 0.
 */
package com.evrerel.ercs.tech.net.grpc.entity;

/**
 * Options handed to LCGrpcClient.init; a log level of 0 keeps LCChatConfig's default.
 */
public class LCAppOptions {
    private final int logLevel;

    private LCAppOptions(Builder builder) {
        this.logLevel = builder.logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int logLevel;

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LCAppOptions build() {
            return new LCAppOptions(this);
        }
    }
}
