/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the digest as hex.
 */
package com.ralmero.big.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制。
     */
    public static String md5(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the value positive, and %032x restores leading zeros. A digest whose
            // first byte is 0x00 therefore still yields 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
