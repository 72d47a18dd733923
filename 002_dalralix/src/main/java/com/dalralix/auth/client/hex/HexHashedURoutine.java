/*
 * Supplies the SRP-6 scrambling parameter u as the digest of the hex strings of the public values
 * A and B.
 */
package com.dalralix.auth.client.hex;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.URoutine;
import com.nimbusds.srp6.URoutineContext;

import java.io.Serializable;
import java.math.BigInteger;

public class HexHashedURoutine implements URoutine, Serializable {

    private static final long serialVersionUID = -2041787925113762310L;

    @Override
    public BigInteger computeU(SRP6CryptoParams cryptoParams, URoutineContext ctx) {  //NOSONAR
        return HexHashedRoutines.hashValues(cryptoParams.getMessageDigestInstance(),
                BigIntegerUtils.toHex(ctx.A), BigIntegerUtils.toHex(ctx.B));
    }
}
