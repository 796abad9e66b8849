/*
 * Only plain sending of the user name and password is offered.
 */
package com.evrerel.ercs.k9mail_library;

/** How the user name and password are sent to the server. */
public enum AuthType {
    PLAIN
}
