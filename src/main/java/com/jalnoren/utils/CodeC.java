/*
 * Decrypts Base64 text with AES and returns the plaintext as UTF-8. The key is the UTF-8 bytes of
 * the static sk.
 */
package com.jalnoren.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，密钥为sk的UTF-8字节，输入为Base64
 */
public class CodeC {

    /**
     * Must be set before decode is called; a null value fails with NullPointerException. Its UTF-8
     * length must be a valid AES key size of 16, 24 or 32 bytes, or cipher init throws.
     */
    public static String sk;

    static String decode(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
