/*
 * Supplies the SRP-6 client evidence M1 as the digest of the hex strings of A, B and the shared
 * secret S, taken in that order.
 */
package com.dalralix.auth.client.hex;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.ClientEvidenceRoutine;
import com.nimbusds.srp6.SRP6ClientEvidenceContext;
import com.nimbusds.srp6.SRP6CryptoParams;

import java.io.Serializable;
import java.math.BigInteger;

public class HexHashedClientEvidenceRoutine implements ClientEvidenceRoutine, Serializable {

    private static final long serialVersionUID = 514520909658167615L;

    @Override
    public BigInteger computeClientEvidence(SRP6CryptoParams cryptoParams, SRP6ClientEvidenceContext ctx) {  //NOSONAR
        return HexHashedRoutines.hashValues(cryptoParams.getMessageDigestInstance(),
                BigIntegerUtils.toHex(ctx.A), BigIntegerUtils.toHex(ctx.B), BigIntegerUtils.toHex(ctx.S));
    }
}
