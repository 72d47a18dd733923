package com.dalralix.auth.client.hex;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Shared helpers of the hex-hashed SRP routines: values are hashed as the UTF-8 bytes of their
 * hex strings, one after another, with no separator.
 */
public final class HexHashedRoutines {

    public static final Charset utf8 = StandardCharsets.UTF_8;

    private HexHashedRoutines() {
    }

    /**
     * Resets the digest, hashes the values in the given order and returns the digest as a
     * positive number.
     */
    public static BigInteger hashValues(MessageDigest digest, String... values) {
        digest.reset();
        for (String value : values) {
            digest.update(value.getBytes(utf8));
        }
        return new BigInteger(1, digest.digest());
    }

    /**
     * Two lower-case hex characters per byte, leading zeros kept.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >>> 4) & 0x0F, 16));
            sb.append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
