/*
 * Converts a string to Base64 of its DES-CBC cipher text and back, building a new Cipher on every
 * call from the class's constant key bytes and IV.
 */
package com.evrerel.ercs.tech.log;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES in CBC mode with a fixed key and IV: the encoding that passwords, phone numbers and member
 * lists travel in between the app and its servers. Text is UTF-8; the cipher text is Base64.
 */
public class DESEncrypt_iv {
    private static final String KEY = "ercs@key";
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * A Cipher carries state, so each call creates and initialises its own Cipher. This way no
     * Cipher is ever shared between calls.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String message) throws Exception {
        // PKCS5 padding rounds up to a multiple of 8 bytes. A 5-byte message becomes 8 bytes, or
        // 12 Base64 characters. A 13-byte message becomes 16 bytes, or 24 characters.
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(message.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String message) throws Exception {
        // Expects NO_WRAP Base64 as produced by encrypt. Input that is not valid Base64, or whose
        // padding does not check out after decryption, throws.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(message, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
