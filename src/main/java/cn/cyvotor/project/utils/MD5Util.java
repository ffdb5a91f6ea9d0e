/*
 * Hashes a string with MD5 and returns 32 lower-case hex characters. Any failure, such as a bad
 * charset name or a null origin, is wrapped in IllegalStateException.
 */
package cn.cyvotor.project.utils;

import java.security.MessageDigest;

/**
 * Lower-case hex MD5.
 */
public class MD5Util {
    /**
     * @param charsetName encoding of origin; null or "" uses the platform default
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = charsetName == null || charsetName.isEmpty() ? origin.getBytes() : origin.getBytes(charsetName);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints "ff" and 5 prints "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
