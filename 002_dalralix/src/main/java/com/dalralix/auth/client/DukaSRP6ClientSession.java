/*
 * Wraps a Nimbus SRP-6 client session so that its u, client-evidence, server-evidence and x
 * routines are hex-hash variants, and so that callers pass hex strings instead of big integers.
 * Callers must run step1 with the login and password hashes, then step2 with the server's crypto
 * parameters, salt and public value B, then step3 with the server evidence M2. Only after that
 * sequence does getSessionKey have a key to return. step2 also stores the crypto parameters so
 * that getSessionKey can reuse their message digest.
 */
package com.dalralix.auth.client;

import com.dalralix.auth.client.hex.HexHashedClientEvidenceRoutine;
import com.dalralix.auth.client.hex.HexHashedRoutines;
import com.dalralix.auth.client.hex.HexHashedServerEvidenceRoutine;
import com.dalralix.auth.client.hex.HexHashedURoutine;
import com.dalralix.auth.client.hex.HexHashedXRoutine;
import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;

import java.lang.reflect.Field;

public class DukaSRP6ClientSession {
	private final SRP6ClientSession srp6ClientSession;
	private SRP6CryptoParams config;

	public DukaSRP6ClientSession(int serverResponseTimeout) {
		srp6ClientSession = new SRP6ClientSession(serverResponseTimeout);
		srp6ClientSession.setHashedKeysRoutine(new HexHashedURoutine());
		srp6ClientSession.setClientEvidenceRoutine(new HexHashedClientEvidenceRoutine());
		srp6ClientSession.setServerEvidenceRoutine(new HexHashedServerEvidenceRoutine());
		srp6ClientSession.setXRoutine(new HexHashedXRoutine());
	}

	/**
	 * Searches the class's own declared fields first, then each superclass in turn, so a field in
	 * a subclass hides one of the same name higher up. It throws only after the top of the
	 * hierarchy, where getSuperclass() is null, has been searched.
	 */
	public static Field getField(Class<?> c, String name) throws NoSuchFieldException {
        Field[] fields = c.getDeclaredFields();
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }

        if (c.getSuperclass() != null) {
            Field field = getField(c.getSuperclass(), name);
            return field;
        }

        throw new NoSuchFieldException("Field " + name + " for class " + c + " is not found");
    }
	
	public void step3(String serverM2) throws SRP6Exception {
		srp6ClientSession.step3(BigIntegerUtils.fromHex(serverM2));
	}

	public SRP6ClientCredentials step2(SRP6CryptoParams srp6CryptoParams, String saltS,
			String serverPublicValueB) throws SRP6Exception {
		config = srp6CryptoParams;
		return srp6ClientSession.step2(srp6CryptoParams, BigIntegerUtils.fromHex(saltS),
				BigIntegerUtils.fromHex(serverPublicValueB));
	}

	public void step1(String loginHash, String passwordHash) {
		srp6ClientSession.step1(loginHash, passwordHash);
	}
	
	/**
	 * With isCrc true, it hashes the UTF-8 bytes of the hex key string using the digest from the
	 * parameters stored by step2, so step2 must have run first. With isCrc false, it returns the
	 * hex key unchanged.
	 */
	public String getSessionKey(boolean isCrc) {
		String sessionK = BigIntegerUtils.toHex(srp6ClientSession.getSessionKey(false));
		if (isCrc) {
			String s = HexHashedRoutines.toHexString(config.getMessageDigestInstance().digest(sessionK.getBytes(HexHashedRoutines.utf8)));
			return s;
		} else {
			return sessionK;
		}
	}

}
