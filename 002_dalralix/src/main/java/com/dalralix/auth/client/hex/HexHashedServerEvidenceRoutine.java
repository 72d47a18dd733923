/*
 * Supplies the SRP-6 server evidence M2 as the digest of the hex strings of A, the client evidence
 * M1 and the shared secret S.
 */
package com.dalralix.auth.client.hex;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6ServerEvidenceContext;
import com.nimbusds.srp6.ServerEvidenceRoutine;

import java.io.Serializable;
import java.math.BigInteger;

public class HexHashedServerEvidenceRoutine implements ServerEvidenceRoutine, Serializable {

    private static final long serialVersionUID = 3243998651178428263L;

    @Override
    public BigInteger computeServerEvidence(SRP6CryptoParams cryptoParams, SRP6ServerEvidenceContext ctx) {  //NOSONAR
        return HexHashedRoutines.hashValues(cryptoParams.getMessageDigestInstance(),
                BigIntegerUtils.toHex(ctx.A), BigIntegerUtils.toHex(ctx.M1), BigIntegerUtils.toHex(ctx.S));
    }
}
