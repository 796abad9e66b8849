/*
 * Checked exception with the fixed message "not connected", raised when there is no open session
 * stream to write to.
 */
package com.evrerel.ercs.tech.net.grpc.entity;

/**
 * Thrown when a packet is to be written while no session stream is open.
 */
public class NotConnectedException extends Exception {
    public NotConnectedException() {
        super("not connected");
    }
}
