/*
 * Checked exception that carries an authentication server response. Its message is the response's
 * getResponse() text, and toString() prints only the response, with no exception class name.
 */
package com.dalralix.auth.client;

public class AuthServerException extends Exception {
	private static final long serialVersionUID = 1L;
	private final AuthServerResponse authServerResponse;

	public AuthServerException(AuthServerResponse authServerResponse) {
		super(authServerResponse.getResponse());
		this.authServerResponse = authServerResponse;
	}
	
	public AuthServerResponse getAuthServerResponse() {
		return authServerResponse;
	}
	
	public String toString() {
		StringBuilder fezzStringBulder = new StringBuilder();
		fezzStringBulder.append(authServerResponse);
		return fezzStringBulder.toString();
	}
}
