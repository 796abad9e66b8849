/*
 * Hashes text with MD5 and writes the 16-byte digest as hex, high nibble first for each byte.
 */
package com.evrerel.ercs.tech.net.temphttp.http;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * The 32-character lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5Digest32(String text) {
        try {
            StringBuilder sb = new StringBuilder(32);
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                // The 0xf mask after the shift drops the sign bits of a negative byte, so each
                // byte gives exactly two digits: -1 (0xff) becomes ff.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
