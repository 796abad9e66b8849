/*
 * Checks that MD5.Md5 gives fixed lower-case hex digests for the empty string, ASCII text and a
 * multi-byte UTF-8 character, and that md5Digest32 matches Md5.
 */
package com.evrerel.ercs.tech.util.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {

    @Test
    public void digestsUtf8TextToLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.Md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.Md5("abc"));
        // "中" is E4 B8 AD in UTF-8.
        assertEquals("aed1dfbc31703955e64806b799b67645", MD5.Md5("中"));
        assertEquals(MD5.Md5("abc"), MD5.md5Digest32("abc"));
    }
}
