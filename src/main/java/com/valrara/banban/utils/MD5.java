/*
 * Hashes text with MD5 and reuses CipherUtil's hex encoding.
 */
package com.valrara.banban.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 of the UTF-8 bytes of text, as lowercase hex (32 characters).
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return CipherUtil.toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are both required on every Java platform, so failure is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
