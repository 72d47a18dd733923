package com.dalralix.auth.client;

import com.dalralix.auth.client.response.ServerResponseObject;
import com.dalralix.auth.client.response.Step1ServerResponse;
import com.dalralix.auth.client.response.Step2ServerResponse;
import com.dalralix.auth.client.response.Step3ServerResponse;

import java.math.BigInteger;

/*
 * 1. call beforeAuthentication();
 * 2. call performStep1();
 * 3. if performStep1() returns a response call performStep2();
 * 4. if performStep2() returns a response call performStep3();
 * 5. call afterAuthentication();
 * 
 * If (for any reason you want to cancelAuthentication) 
 *    setCanceled(true); 
 */

public interface ISRPClientProtocol {
	String getLoginHash();
	String getPasswordHash();
	String getCaptchaId();
	String getPin();
	
	/**
	 * In milliseconds. 0 turns off the timeout check; SRPAuthClient rejects negative values.
	 */
	int getServerResponseTimeout();

	ServerResponseObject<Step1ServerResponse> performStep1(String loginHash, String captchaId) throws Exception;
	/**
	 * a and m1 are the password session's A and M1. a2 and m12 are the PIN session's values, and
	 * both are null when no PIN is used.
	 */
	ServerResponseObject<Step2ServerResponse> performStep2(BigInteger a, BigInteger m1, BigInteger a2, BigInteger m12) throws Exception;
	/**
	 * pinSessionKey is null when no PIN is used.
	 */
	ServerResponseObject<Step3ServerResponse> performStep3(String passwordSessionKey, String pinSessionKey) throws Exception;
	
	void setCanceled(boolean canceled);
	
	boolean isCanceled();
	
	void beforeAuthentication() throws Exception;
	void afterAuthentication() throws Exception;
}
