package com.evrerel.ercs.k9mail_library;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Where and how to reach one mail server. Accounts keep it as a URI:
 * scheme[+tls+|+ssl+]://authType:user:password@host:port, for example
 * imap+ssl+://PLAIN:me:secret@imap.example.com:993.
 */
public class ServerSettings {
    public enum Type {
        IMAP, SMTP
    }

    public final Type type;
    public final String host;
    public final int port;
    public final ConnectionSecurity connectionSecurity;
    public final AuthType authenticationType;
    public final String username;
    public final String password;
    public final String clientCertificateAlias;

    public ServerSettings(Type type, String host, int port, ConnectionSecurity connectionSecurity,
                          AuthType authenticationType, String username, String password,
                          String clientCertificateAlias) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.connectionSecurity = connectionSecurity;
        this.authenticationType = authenticationType;
        this.username = username;
        this.password = password;
        this.clientCertificateAlias = clientCertificateAlias;
    }

    String toUri() {
        String scheme = type.name().toLowerCase();
        if (connectionSecurity == ConnectionSecurity.SSL_TLS_REQUIRED) {
            scheme += "+ssl+";
        } else if (connectionSecurity == ConnectionSecurity.STARTTLS_REQUIRED) {
            scheme += "+tls+";
        }
        return scheme + "://" + authenticationType.name() + ":" + encode(username) + ":" + encode(password)
                + "@" + host + ":" + port;
    }

    static ServerSettings fromUri(String uri) throws MessagingException {
        try {
            int schemeEnd = uri.indexOf("://");
            String scheme = uri.substring(0, schemeEnd);
            String rest = uri.substring(schemeEnd + 3);
            int at = rest.lastIndexOf('@');
            String[] user = rest.substring(0, at).split(":", -1);
            String hostPort = rest.substring(at + 1);
            int colon = hostPort.lastIndexOf(':');
            ConnectionSecurity security = scheme.endsWith("+ssl+") ? ConnectionSecurity.SSL_TLS_REQUIRED
                    : scheme.endsWith("+tls+") ? ConnectionSecurity.STARTTLS_REQUIRED : ConnectionSecurity.NONE;
            Type type = Type.valueOf(scheme.replace("+ssl+", "").replace("+tls+", "").toUpperCase());
            return new ServerSettings(type, hostPort.substring(0, colon), Integer.parseInt(hostPort.substring(colon + 1)),
                    security, AuthType.valueOf(user[0]), decode(user[1]), decode(user[2]), null);
        } catch (RuntimeException e) {
            throw new MessagingException("Invalid server URI " + uri.replaceAll(":[^:@]*@", ":***@"), e);
        }
    }

    private static String encode(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
