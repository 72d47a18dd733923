package com.dalralix.auth.client.hex;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.XRoutine;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Computes the private key x = H(hex(s) | hex(H(I | ":" | P))). The salt is read as a positive
 * number, so a leading sign byte does not change its hex form; the verifier on the server must be
 * made with this same routine.
 */
public class HexHashedXRoutine implements XRoutine, Serializable {

    private static final long serialVersionUID = 4466862787498313470L;

    @Override
    public BigInteger computeX(MessageDigest digest, byte[] salt, byte[] username, byte[] password) {
        String identity = new String(username, HexHashedRoutines.utf8) + ":" + new String(password, HexHashedRoutines.utf8);
        String identityHash = HexHashedRoutines.toHexString(digest.digest(identity.getBytes(HexHashedRoutines.utf8)));
        return HexHashedRoutines.hashValues(digest, BigIntegerUtils.toHex(new BigInteger(1, salt)), identityHash);
    }
}
