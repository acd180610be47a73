/*
 * Hashes text with SHA-1, and provides the hex encoder that MD5.hash also uses.
 */
package com.valrara.banban.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherUtil {

    /**
     * SHA-1 of the UTF-8 bytes of text, as lowercase hex (40 characters).
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide SHA-1 and UTF-8, so these exceptions are treated as
            // impossible and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble goes first, then the low one. Masking with 0xf drops the sign bits,
            // so byte -1 (0xff) gives "ff" rather than a negative digit.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16));
            hex.append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
