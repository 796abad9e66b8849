/*
 * A plain mutable holder for a WebDAV connection's status code, redirect URL and authentication
 * details.
 */
package com.evrerel.ercs.k9mail_library.store.webdav;

class ConnectionInfo {
    public int statusCode;
    public String redirectUrl;
    public String guessedAuthUrl;
    public short requiredAuthType;
}
