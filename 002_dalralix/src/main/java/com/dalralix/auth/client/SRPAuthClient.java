/*
 * Runs an SRP-6 login through a pluggable protocol, with an optional second SRP exchange for a PIN
 * alongside the password one. authenticate reads and validates the credentials, then calls step1,
 * step2 and step3 in order. Each step uses the client sessions that step1 created and the previous
 * server response. The cancel flag is checked between steps, and beforeAuthentication and
 * afterAuthentication bracket the exchange. The two session fields are overwritten at the start of
 * each run and read by the later steps.
 */
package com.dalralix.auth.client;

import com.dalralix.auth.client.response.ServerResponseObject;
import com.dalralix.auth.client.response.Step1ServerResponse;
import com.dalralix.auth.client.response.Step2ServerResponse;
import com.dalralix.auth.client.response.Step3ServerResponse;
import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;

import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class SRPAuthClient {
	private final ISRPClientProtocol authProtocol;
	private final Logger logger;
	/**
	 * Both sessions are created by step1 and used by step2 and step3. pinClientSession stays null
	 * when no PIN hash is given, and that null is what withPin() tests.
	 */
	private DukaSRP6ClientSession passwordClientSession;
	private DukaSRP6ClientSession pinClientSession;
	
	public SRPAuthClient(ISRPClientProtocol authProtocol) {
		this(authProtocol, null);
	}

	public SRPAuthClient(ISRPClientProtocol authProtocol, Logger logger) {
		super();
		this.authProtocol = authProtocol;
		this.logger = logger == null ? NOPLogger.NOP_LOGGER : logger;
	}

	/**
	 * Returns null when canceled, and throws if any step yields a null response, or a null PIN
	 * part while a PIN is in use. Otherwise it returns the step 3 response with the session keys
	 * attached. Because of the finally block, afterAuthentication runs on every outcome once the
	 * try is entered, even when beforeAuthentication throws, but not for the cancel check before
	 * it.
	 */
	public final ServerResponseObject<Step3ServerResponse> authenticate() throws Exception {
		int serverResponseTimeout = authProtocol.getServerResponseTimeout();
		String loginHash = authProtocol.getLoginHash();
		String passwordHash = authProtocol.getPasswordHash();
		String captchaId = authProtocol.getCaptchaId();
		String pinHash = authProtocol.getPin();
		// Only the timeout, login hash and password hash are validated. A null PIN simply disables
		// the PIN exchange.
		validateParams(
				serverResponseTimeout,
				loginHash,
				passwordHash
		);

		if (authProtocol.isCanceled()) {
			return null;
		}

		try {
			authProtocol.beforeAuthentication();

			if (authProtocol.isCanceled()) {
				return null;
			}

			ServerResponseObject<Step1ServerResponse> step1ServerResponse = step1(serverResponseTimeout, loginHash, passwordHash, captchaId, pinHash);
			// withPin() is meaningful here because step1 has just set pinClientSession. Since &&
			// binds tighter than ||, the PIN part is required only when a PIN is in use.
			if (step1ServerResponse == null || step1ServerResponse.getPasswordServerResponse() == null || withPin() && step1ServerResponse.getPinServerResponse() == null) {
				throw new Exception("Server response on step 1 is null");
			}

			if (authProtocol.isCanceled()) {
				return null;
			}

			ServerResponseObject<Step2ServerResponse> step2ServerResponse = step2(step1ServerResponse, serverResponseTimeout);
			if (step2ServerResponse == null || step2ServerResponse.getPasswordServerResponse() == null || withPin() && step2ServerResponse.getPinServerResponse() == null) {
				throw new Exception("Server response on step 2 is null");
			}

			if (authProtocol.isCanceled()) {
				return null;
			}

			ServerResponseObject<Step3ServerResponse> step3ServerResponse = step3(step2ServerResponse, serverResponseTimeout);
			if (step3ServerResponse == null) {
				throw new Exception("Server response on step 3 is null");
			}
			return step3ServerResponse;
		} finally {
			authProtocol.afterAuthentication();
		}
	}
	
	/**
	 * Checks each server's M2 locally before sending anything, so a bad M2 makes the library throw
	 * and step 3 is never requested. The keys sent are the hashed forms produced by
	 * getSessionKey(true).
	 */
	private ServerResponseObject<Step3ServerResponse> step3(ServerResponseObject<Step2ServerResponse> step2ServerResponse, int serverResponseTimeout) throws Exception {
		passwordClientSession.step3(step2ServerResponse.getPasswordServerResponse().getServerEvidenceMessageM2());
		String passwordSessionKey = passwordClientSession.getSessionKey(true);
		String pinSessionKey = null;
		if (withPin()) {
			pinClientSession.step3(step2ServerResponse.getPinServerResponse().getServerEvidenceMessageM2());
			pinSessionKey = pinClientSession.getSessionKey(true);
		}		

		logger.info("Auth step 3 request");
		long start = System.currentTimeMillis();
		ServerResponseObject<Step3ServerResponse> step3ServerResponse = authProtocol.performStep3(passwordSessionKey, pinSessionKey);
		// The timeout is measured only after the call returns, so a slow server is never
		// interrupted. Elapsed milliseconds are compared with serverResponseTimeout, and 0 skips
		// the check. Example: with a timeout of 5000, a reply after 6200 ms throws TIMEOUT even
		// though a response arrived.
		if (serverResponseTimeout > 0 && Math.abs(System.currentTimeMillis() - start) > serverResponseTimeout) {
			throw new SRP6Exception("Server response timeout " + serverResponseTimeout,
					SRP6Exception.CauseType.TIMEOUT);
		}
		logger.info("Auth step 3 response [{}]", step3ServerResponse);
		if (step3ServerResponse == null) {
			return null;
		}

		// Stores the locally derived hashed keys on the response objects so that callers receive
		// them with the result.
		step3ServerResponse.getPasswordServerResponse().setSessionKey(passwordSessionKey);
		if (withPin()) {
			step3ServerResponse.getPinServerResponse().setSessionKey(pinSessionKey);
		}
		return step3ServerResponse;
	}

	/**
	 * Builds crypto parameters (N, g and the hash algorithm name) from the hex values in each step
	 * 1 response. It feeds salt and B into the matching session to compute A and M1, then sends
	 * both pairs in one request, with nulls for the PIN values when no PIN is used.
	 */
	private ServerResponseObject<Step2ServerResponse> step2(ServerResponseObject<Step1ServerResponse> step1ServerResponse, int serverResponseTimeout) throws Exception {
		Step1ServerResponse passwordStep1ServerResponse = step1ServerResponse.getPasswordServerResponse();
		Step1ServerResponse pinStep1ServerResponse = step1ServerResponse.getPinServerResponse();

		SRP6CryptoParams passwordSrp6CryptoParams = new SRP6CryptoParams(BigIntegerUtils.fromHex(passwordStep1ServerResponse.getSafePrimeN()),
				BigIntegerUtils.fromHex(passwordStep1ServerResponse.getCorrespondingGeneratorG()),
				passwordStep1ServerResponse.getHashAlgorithmH());
		SRP6ClientCredentials passwordClientCredentials = passwordClientSession.step2(passwordSrp6CryptoParams, passwordStep1ServerResponse.getSaltS(),
				passwordStep1ServerResponse.getServerPublicValueB());

		SRP6ClientCredentials pinClientCredentials = null;
		if (withPin()) {
			SRP6CryptoParams pinSrp6CryptoParams = new SRP6CryptoParams(BigIntegerUtils.fromHex(pinStep1ServerResponse.getSafePrimeN()),
					BigIntegerUtils.fromHex(pinStep1ServerResponse.getCorrespondingGeneratorG()),
					pinStep1ServerResponse.getHashAlgorithmH());
			pinClientCredentials = pinClientSession.step2(pinSrp6CryptoParams, pinStep1ServerResponse.getSaltS(),
					pinStep1ServerResponse.getServerPublicValueB());
			logger.info("Auth step 2 request pwd A [{}], pwd M1 [{}], pin A [{}], pin M1 [{}]", passwordClientCredentials.A, passwordClientCredentials.M1, pinClientCredentials.A, pinClientCredentials.M1);
		} else {
			logger.info("Auth step 2 request A [{}], M1 [{}]", passwordClientCredentials.A, passwordClientCredentials.M1);
		}
		long start = System.currentTimeMillis();
		ServerResponseObject<Step2ServerResponse> step2ServerResponse = authProtocol.performStep2(
				passwordClientCredentials.A, 
				passwordClientCredentials.M1, 
				pinClientCredentials != null ? pinClientCredentials.A : null,
				pinClientCredentials != null ? pinClientCredentials.M1 : null); 

		if (serverResponseTimeout > 0 && Math.abs(System.currentTimeMillis() - start) > serverResponseTimeout) {
			throw new SRP6Exception("Server response timeout " + serverResponseTimeout, SRP6Exception.CauseType.TIMEOUT);
		}
		logger.info("Auth step 2 response [{}]", step2ServerResponse);
		return step2ServerResponse;
	}

	/**
	 * Creates new sessions on every call, so state from any earlier authentication is discarded.
	 * The PIN session uses the captcha id as its identity instead of the login. Only the login
	 * hash and captcha id go to the server; the password and PIN hashes stay local.
	 */
	private ServerResponseObject<Step1ServerResponse> step1(int serverResponseTimeout, String loginHash, String passwordHash, String captchaId, String pinHash) throws Exception {
		passwordClientSession = new DukaSRP6ClientSession(serverResponseTimeout);
		passwordClientSession.step1(loginHash, passwordHash);
		pinClientSession = null;
		if (pinHash != null) {
			pinClientSession = new DukaSRP6ClientSession(serverResponseTimeout);
			pinClientSession.step1(captchaId, pinHash);
		}
		logger.info("Auth step 1 request [{}]", loginHash);
		long start = System.currentTimeMillis();
		ServerResponseObject<Step1ServerResponse> step1ServerResponse = authProtocol.performStep1(loginHash, captchaId);
		if (serverResponseTimeout > 0 && Math.abs(System.currentTimeMillis() - start) > serverResponseTimeout) {
			throw new SRP6Exception("Server response timeout " + serverResponseTimeout, SRP6Exception.CauseType.TIMEOUT);
		}
		logger.info("Auth step 1 response [{}]", step1ServerResponse);
		if (step1ServerResponse == null) {
			return null;
		}
		return step1ServerResponse;
	}

	/**
	 * A timeout of 0 passes validation and turns off the per-step timeout checks; negative values
	 * are rejected.
	 */
	private final void validateParams(int serverResponseTimeout, String loginHash,
			String passwordHash) {
		if (serverResponseTimeout < 0) {
			throw new IllegalArgumentException("serverResponseTimout < 0");
		}
		if (loginHash == null) {
			throw new NullPointerException("login hash is null");
		}
		if (passwordHash == null) {
			throw new NullPointerException("password hash is null");
		}		
	}

	/**
	 * Reflects the current authentication only after step1 has run for it.
	 */
	private boolean withPin() {
		return pinClientSession != null;
	}
}
