/*
 * Two stateless static helpers for the login digests: a lower-case hex MD5 of text encoded as
 * UTF-8, and Android's Base64 encoding of raw bytes.
 */
package com.selrilin.sdk.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The digests of the HTTP digest login of the XMPP client's tasks. */
public class CommonUtils {

    /** The MD5 of the text (UTF-8) as 32 lower-case hex digits. */
    public static String md5Digest32(String text) {
        try {
            // Java platforms must support both MD5 and UTF-8, so the catch below only turns the
            // checked exceptions into an unchecked one.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned and %02x pads it, so each of the 16 digest bytes
                // gives exactly two digits, e.g. 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(byte[] data) {
        // With DEFAULT the text is padded and wrapped into lines ending in a newline, and callers
        // receive those newlines as part of the string.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
