/*
 * Checks that DESEncrypt_iv.encrypt is deterministic and produces Base64 that decrypt turns back
 * into the input, including Chinese text and the empty string. Also checks that decrypt throws on
 * input that is not its own output.
 */
package com.evrerel.ercs.tech.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DESEncrypt_ivTest {

    @Test
    public void encryptsToStableBase64ThatDecryptsBack() throws Exception {
        String members = "[13800000000,13900000000]张三";
        String once = DESEncrypt_iv.encrypt(members);

        // Equal inputs encrypt to equal outputs, and padded Base64 is always a multiple of 4
        // characters long.
        assertEquals(once, DESEncrypt_iv.encrypt(members));
        assertNotEquals(members, once);
        assertEquals(0, once.length() % 4);
        assertEquals(members, DESEncrypt_iv.decrypt(once));
        assertEquals("", DESEncrypt_iv.decrypt(DESEncrypt_iv.encrypt("")));
    }

    @Test
    public void plainTextIsRefusedOnDecrypt() {
        try {
            DESEncrypt_iv.decrypt("13800000000");
            fail("plain text decrypted");
        } catch (Exception expected) {
            // callers fall back to their default value
        }
    }
}
