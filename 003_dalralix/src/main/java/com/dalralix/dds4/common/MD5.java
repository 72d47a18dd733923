package com.dalralix.dds4.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility methods to calculate MD5 digest of byte array or string.
 */
public class MD5 {
    /**
     * Calculates MD5 digest of given byte array.
     * @param b array to calculate digest
     * @return MD5 digest
     */
    public static String getDigest(byte[] b) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(b);
            result = toHexString(md.digest());
        } catch (NoSuchAlgorithmException nsae) {}
        return result;
    }

    /**
     * Calculates MD5 digest of given string. Uses UTF-8 encoding.
     * @param s string to calculate digest
     * @return MD5 digest
     */
    public static String getDigest(String s) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null string throws NullPointerException, which is not caught.
            md.update(s.getBytes("UTF-8"));
            result = toHexString(md.digest());
        } catch (NoSuchAlgorithmException nsae) {
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    /**
     * Converts byte array to string representation of its hex values. 1 byte -> 2 chars
     * @param bytes array to convert to hex string
     * @return representation of bytes as hex string
     */
    public static String toHexString(byte[] bytes) {
        String hex = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // The masks keep a negative byte from sign-extending. For example, byte 0xAB gives hi
            // 10 and lo 11, which produce "ab".
            int hi = 0xff & (b & 0xf0) >> 4;
            int lo = b & 0x0f;
            sb.append(hex.charAt(hi)).append(hex.charAt(lo));
        }
        return sb.toString();
    }
}
